/*
 * Shows blog search results for a keyword in a two-column staggered grid, with paging and an
 * empty-state panel. A keyword arrives through onSearchClick or onVisible and is stored in
 * lastSearchText. It is then passed to the presenter's first-page request. The presenter calls
 * back onBlogListGetSuccess with a page number: page 1 replaces the list and later pages append to
 * it. Scrolling to the end asks for the next page with the stored keyword, and pull-to-refresh
 * reruns the first page. Views are bound in onViewCreated, and the presenter and adapter are
 * created in onActivityCreated, so the search and refresh methods rely on both having run.
 */
package com.pridabex.views.home.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvivik.recycleview.AppRecyclerView;
import com.renvivik.recycleview.OnVerticalScrollListener;
import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.BlogItem;

import java.util.ArrayList;
import java.util.List;

public class BlogsFragment extends BaseFragment implements GetSearchedBlogContract.View,
        SwipeRefreshLayout.OnRefreshListener, AppRecyclerView.OnLoadMoreListener, OnVerticalScrollListener
        , SearchKeywordListener {

    protected SwipeRefreshLayout srlPeopleRefresh;

    protected View vBlogsEmptyState;

    protected ImageView ivEmptyStateImage;

    protected AppSpannableTextView tvNoVideosFound;

    protected AppRecyclerView rvBlogsList;

    private SearchBlogAdapter blogListAdapter;
    private List<BlogItem> mBlogList = new ArrayList<>();
    private GetSearchedBlogContract.Presenter presenter;
    /**
     * Keyword of the current search, where empty means no search is active. onLoadMore and
     * onRefresh check this before calling the presenter, and starting empty lets onVisible detect
     * the first non-empty keyword.
     */
    private String lastSearchText = "";

    public BlogsFragment() {
    }

    public static Fragment getFragment() {
        return new BlogsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_blogs, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        srlPeopleRefresh = (SwipeRefreshLayout) view.findViewById(R.id.fragment_my_blogs_swipe_refresh_layout);
        srlPeopleRefresh.setOnRefreshListener(this);
        vBlogsEmptyState = view.findViewById(R.id.fragment_my_blogs_empty_state);
        ivEmptyStateImage = (ImageView) view.findViewById(R.id.layout_video_empty_state_iv);
        tvNoVideosFound = (AppSpannableTextView) view.findViewById(R.id.layout_video_empty_state_tv);
        tvNoVideosFound.setVisibility(View.VISIBLE);
        rvBlogsList = (AppRecyclerView) view.findViewById(R.id.fragment_my_blogs_rv_blogs_list);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);
        presenter = new GetSearchedBlogPresenter(getBaseActivity(), this);
        blogListAdapter = new SearchBlogAdapter(mBlogList, getBaseActivity());
        rvBlogsList.setLayoutManager(mStaggeredLayoutManager);
        rvBlogsList.setAdapter(blogListAdapter);
        // Passes this fragment twice because it implements both OnLoadMoreListener and
        // OnVerticalScrollListener.
        rvBlogsList.setLoadMoreListener(this, this);
        // Starts on the search prompt (flag false) because nothing has been searched yet; the
        // adapter must already exist because showEmptyState notifies it.
        showEmptyState(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Other host activities get no bottom-bar call.
        if (getBaseActivity() instanceof HomeActivity)
            ((HomeActivity) getBaseActivity()).toggleBottomBar(false);
    }

    @Override
    public void onVerticalScrolled(int dy) {
        if (getBaseActivity() != null && getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).connectWithBottomBar(dy);
        }
    }

    @Override
    public void onLoadMore() {
        // With an empty keyword no search is active, so no page is requested and the presenter's
        // page counter is left untouched.
        if (!lastSearchText.isEmpty())
            presenter.getNextBlog(lastSearchText);
    }

    @Override
    public void onRetryClick() {
        refreshFragment(getBaseActivity().getCurrentFragment().getFragmentManager());
    }

    private void hideEmptyState() {
        rvBlogsList.setVisibility(View.VISIBLE);
        vBlogsEmptyState.setVisibility(View.GONE);
    }

    /**
     * Clears the shown results, notifies the adapter of the shared list change and swaps the grid
     * for the empty-state panel. With flag true it reports that lastSearchText found nothing and
     * styles that keyword. With flag false it shows the search prompt and styles the blogs and
     * interest words. It must run after onActivityCreated, since it uses blogListAdapter.
     */
    void showEmptyState(boolean flag) {
        mBlogList.clear();
        blogListAdapter.notifyDataSetChanged();
        rvBlogsList.setVisibility(View.GONE);
        vBlogsEmptyState.setVisibility(View.VISIBLE);
        if (flag) {
            String stringToReplace = lastSearchText;
            // For the keyword "travel" the text is the localized phrase followed by " travel!",
            // and only "travel" is passed for styling.
            String text = getLangString(R.string.key_we_could_not_find) + " " + lastSearchText + "!";
            String[] stringToStyle = new String[]{stringToReplace};
            tvNoVideosFound.setText(new AppStringUtil().getFormattedTextFromLast(getBaseActivity(),
                    text, stringToStyle, 2, R.color.colorLightBlack));
            ivEmptyStateImage.setImageResource(R.drawable.ic_no_results);
        } else {
            ivEmptyStateImage.setImageResource(R.drawable.ic_search_empty);

            String text1 = getLangString(R.string.key_search_popular_blogs)
                    + "\n " + getLangString(R.string.key_topic_of_interest) + "!";
            String[] strings = new String[]{getLangString(R.string.key_blogs), getLangString(R.string.key_interest)};
            tvNoVideosFound.setText(new AppStringUtil().getFormattedText(getBaseActivity(),
                    text1, strings, 2, R.color.colorLightBlack, null, null));
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; the presenter shows its own progress dialog while the
        // request runs.
        srlPeopleRefresh.setRefreshing(false);

        if (!lastSearchText.isEmpty()) {
            presenter.getBlog(lastSearchText);
        } else {
            showEmptyState(false);
        }
    }

    /**
     * Single entry point for a new keyword. It stores the keyword, then either shows the prompt
     * for an empty keyword or shows the grid and asks for page 1.
     */
    void getSearchedKeyWordData(String keyword) {
        lastSearchText = keyword;
        if (keyword.isEmpty()) showEmptyState(false);
        else {
            hideEmptyState();
            presenter.getBlog(keyword);
        }
    }

    @Override
    public void onVisible(String keyword) {
        // Does nothing when there is no activity or no view yet.
        if (getBaseActivity() != null && getView() != null) {
            // Comparison ignores case, so returning with "Travel" after "travel" does not refetch.
            if (!lastSearchText.equalsIgnoreCase(keyword))
                getSearchedKeyWordData(keyword);
        }
    }

    @Override
    public void onBlogListGetSuccess(List<BlogItem> topicItemList, int pageNo) {
        // Resets the recycler's loading state before the page is handled, whatever the result.
        rvBlogsList.setLoading(false);
        if (topicItemList != null && !topicItemList.isEmpty()) {
            // Page 1 replaces old results and later pages append. An empty or null page 1 shows
            // the no-results state, while an empty later page leaves the list as it is.
            if (pageNo == 1) {
                hideEmptyState();
                mBlogList.clear();
            }
            mBlogList.addAll(topicItemList);
            blogListAdapter.notifyDataSetChanged();
        } else if (pageNo == 1) showEmptyState(true);
    }

    @Override
    public void onSearchClick(String keyword) {
        if (getBaseActivity() != null && getView() != null) {
            getSearchedKeyWordData(keyword);
            // The keyboard stays open for an empty search.
            if (!keyword.isEmpty()) hideKeyBoard();
        }
    }

}

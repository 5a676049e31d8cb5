/*
 * Lets the user search YouTube videos by keyword and shows the results in a two-column grid with
 * paging and an empty state. Typed text reaches onSearchClick from the search key, the cancel icon
 * or the field being cleared. That method records the query in lastSearchText and asks
 * SearchVideosPresenter for results. The presenter answers through onSuccess, which replaces or
 * extends the list shared with the adapter, and onLoadMore asks it for the next page. The adapter
 * is built in onActivityCreated, so the empty-state and result methods need that step to have run
 * first.
 */
package com.pridabex.views.home.addvideo.searchyoutube;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivik.recycleview.AppRecyclerView;
import com.google.api.services.youtube.model.SearchResult;
import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.widgets.AppSpannableTextView;

import java.util.ArrayList;
import java.util.List;

public class SearchYouTubeVideosFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, SearchVideosContract.View, View.OnClickListener,
        TextView.OnEditorActionListener, TextWatcher, AppRecyclerView.OnLoadMoreListener {

    private SwipeRefreshLayout srlRefresh;
    private AppRecyclerView rvVideosList;
    private View vEmptyState;
    private AppSpannableTextView tvNoVideosFound;
    private ImageView ivEmptyStateImage;
    private SearchVideosContract.Presenter presenter;
    private View ivCancel;

    /**
     * Shared by reference with the adapter. It is only cleared or appended to in place, each time
     * followed by notifyDataSetChanged, so it must not be reassigned.
     */
    private List<SearchResult> searchYouTubeResults;
    private SearchYouTubeVideosAdapter searchYouTubeAdapter;
    private EditText etSearch;
    /**
     * Empty means there is no active query: searchVideos then shows the search prompt instead of
     * calling the presenter, and onLoadMore does nothing.
     */
    private String lastSearchText = "";

    public static Fragment getFragment() {
        return new SearchYouTubeVideosFragment();
    }

    public SearchYouTubeVideosFragment() {
        searchYouTubeResults = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_youtube_video, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        srlRefresh = view.findViewById(R.id.fragment_search_youtube_video_swipe_refresh_layout);
        srlRefresh.setOnRefreshListener(this);
        vEmptyState = view.findViewById(R.id.fragment_search_youtube_video_empty_state);
        ivEmptyStateImage = view.findViewById(R.id.layout_video_empty_state_iv);
        tvNoVideosFound = view.findViewById(R.id.layout_video_empty_state_tv_empty_text);
        tvNoVideosFound.setVisibility(View.VISIBLE);
        rvVideosList = view.findViewById(R.id.fragment_search_youtube_video_rv_video_list);

        etSearch = view.findViewById(R.id.et_search);
        ivCancel = view.findViewById(R.id.iv_search_cancel);
        ivCancel.setOnClickListener(this);
        etSearch.setText("");
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here, before the first searchVideos call, because that call with
        // an empty query goes straight to showEmptyState, which notifies the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 2);
        rvVideosList.setLayoutManager(layoutManager);
        searchYouTubeAdapter = new SearchYouTubeVideosAdapter(searchYouTubeResults, getBaseActivity());
        rvVideosList.setAdapter(searchYouTubeAdapter);
        rvVideosList.setLoadMoreListener(this);
        searchVideos();
    }

    private void searchVideos() {
        if (!lastSearchText.isEmpty()) {
            // The presenter is created lazily on the first non-empty query and reused for later
            // queries and for paging.
            if (presenter == null) {
                presenter = new SearchVideosPresenter(this, getBaseActivity());
            }
            presenter.searchVideos(lastSearchText);
        } else {
            showEmptyState();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once, then the last query is run again; with no query
        // this just redraws the search prompt.
        srlRefresh.setRefreshing(false);
        searchVideos();
    }

    private void hideEmptyState() {
        rvVideosList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        searchYouTubeResults.clear();
        searchYouTubeAdapter.notifyDataSetChanged();
        rvVideosList.setVisibility(View.GONE);
        vEmptyState.setVisibility(View.VISIBLE);
        // A non-empty query here means a search returned nothing, so the no-results text and image
        // are shown; otherwise the user is prompted to search.
        if (!lastSearchText.isEmpty()) {
            AppStringUtil appString = new AppStringUtil();

            tvNoVideosFound.setText(appString.getFormattedTextFromLast(getBaseActivity(),
                    getLangString(R.string.key_we_could_not_find) + " " + lastSearchText + "!",
                    new String[]{lastSearchText}, 2, R.color.colorLightBlack));
            ivEmptyStateImage.setImageResource(R.drawable.ic_no_results);
        } else {
            AppStringUtil appString = new AppStringUtil();
            tvNoVideosFound.setText(appString.getFormattedText(getBaseActivity(),
                    getLangString(R.string.key_search_for) + " " +
                            getLangString(R.string.key_you_tube_videos)
                            + "!", new String[]{
                            getLangString(R.string.key_you_tube_videos)},
                    2, R.color.colorLightBlack,
                    null, null));
            ivEmptyStateImage.setImageResource(R.drawable.ic_search_empty);
        }
    }

    @Override
    public void onRetryClick() {
        searchVideos();
    }

    private void onSearchClick(String searchKeyWord) {
        if (getBaseActivity() == null || getView() == null) {
            return;
        }
        // The duplicate check ignores case. Typing "Cats" after a search for "cats" starts no new
        // request, and clearing an already empty field is ignored.
        if (lastSearchText.equalsIgnoreCase(searchKeyWord)) {
            return;
        }
        getSearchedKeyWordData(searchKeyWord);
        if (!searchKeyWord.isEmpty()) {
            hideKeyBoard();
        }
    }

    void getSearchedKeyWordData(String searchedWord) {
        lastSearchText = searchedWord;
        // The grid is shown before the request; searchVideos switches back to the prompt at once
        // if the word is empty.
        hideEmptyState();
        searchVideos();
    }

    @Override
    public void onSuccess(List<SearchResult> results, String nextPageToken) {
        rvVideosList.setLoading(false);
        if (results != null && !results.isEmpty()) {
            // An empty next-page token makes the batch replace the current list, while a non-empty
            // token appends it, as when paging. For example, 20 results with token "" leave
            // exactly 20 items in the grid.
            if (nextPageToken.isEmpty()) {
                hideEmptyState();
                searchYouTubeResults.clear();
            }
            searchYouTubeResults.addAll(results);
            searchYouTubeAdapter.notifyDataSetChanged();
        } else {
            // No results with an empty token shows the not-found state; an empty later page leaves
            // the list as it is.
            if (nextPageToken.isEmpty()) {
                showEmptyState();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v != null && v.getId() == R.id.iv_search_cancel) {
            if (etSearch != null) {
                // Clearing the text already triggers afterTextChanged, which runs the empty
                // search. The following onSearchClick("") then returns early because
                // lastSearchText is already empty.
                etSearch.setText("");
            }
            onSearchClick(getTextFromSearch());
        }
    }

    public String getTextFromSearch() {
        if (etSearch != null) {
            return etSearch.getText().toString().trim();
        }
        return "";
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any key-down event also counts, such as Enter from a hardware keyboard. Returning false
        // leaves the editor's default handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
            onSearchClick(getTextFromSearch());
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting all text acts as a search for the empty string, which resets the screen to the
        // search prompt.
        if (etSearch != null && etSearch.getText().toString().isEmpty()) {
            onSearchClick(getTextFromSearch());
        }
        if (ivCancel != null && etSearch != null) {
            ivCancel.setVisibility(etSearch.getText().toString()
                    .isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        // Paging is skipped without a query, which also means the presenter has been created
        // before it is used here.
        if (!lastSearchText.isEmpty()) {
            presenter.onNextVideos();
        }
    }
}

package com.pridabex.views.home.search;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvivik.recycleview.AppRecyclerView;
import com.renvivik.recycleview.OnVerticalScrollListener;
import com.wooclub.R;
import com.pridabex.broadcast.OnFollowRelationChangeReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.otheruserprofile.SetFollowContract;
import com.pridabex.views.home.otheruserprofile.SetFollowPresenter;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.UserFollower;

import java.util.ArrayList;
import java.util.List;

/**
 * Search tab that lists users for a keyword. It keeps the last keyword so paging, pull-to-refresh
 * and tab switches reuse it. An empty keyword shows the search prompt instead of sending a
 * request.
 */
public class PeopleSearchFragment extends BaseFragment implements GetSearchedPeopleContract.View,
        AppRecyclerView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        SetFollowContract.View, SearchKeywordListener, OnVerticalScrollListener {

    protected AppRecyclerView rvVideosList;
    protected SwipeRefreshLayout srlPeopleRefresh;
    protected View vPeopleEmptyState;
    protected ImageView ivEmptyStateImage;
    protected AppSpannableTextView tvNoVideosFound;

    private SearchedUsersAdapter userListAdapter;
    /**
     * The adapter is handed this same list, so it is cleared and appended in place rather than
     * replaced.
     */
    private List<UserFollower> mFollowersList = new ArrayList<>();
    private GetSearchedPeopleContract.Presenter presenter;
    /**
     * Starts empty, so load-more and refresh do nothing until a keyword is set.
     */
    private String lastSearchText = "";
    private OnFollowRelationChangeReceiver followChangeReceiver;

    public static Fragment getFragment() {
        return new PeopleSearchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_video, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        //Toggle visibility of Bottom Bar.
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        srlPeopleRefresh = (SwipeRefreshLayout) view.findViewById(R.id.fragment_my_videos_swipe_refresh_layout);
        srlPeopleRefresh.setOnRefreshListener(this);

        vPeopleEmptyState = view.findViewById(R.id.fragment_my_video_empty_state);
        ivEmptyStateImage = view.findViewById(R.id.layout_video_empty_state_iv);
        tvNoVideosFound = view.findViewById(R.id.layout_video_empty_state_tv);
        tvNoVideosFound.setVisibility(View.VISIBLE);

        rvVideosList = (AppRecyclerView) view.findViewById(R.id.fragment_my_video_rv_video_list);
    }

    /**
     * Used to update the follow/unfollow relation of user from network response.
     */
    @Override
    public void onFollowSuccess(int id) {
        int userPosition = getUserPosition(id);
        if (userPosition != -1) {
            // isFollow toggles between 1 and 2. After the flip, 1 means now following, so the next
            // line adds one follower; otherwise it removes one. For example, isFollow 2 with 10
            // followers becomes 1 with 11.
            mFollowersList.get(userPosition).setIsFollow(Integer.valueOf(Constants.FollowRelationship.FOLLOWING).equals(mFollowersList.get(userPosition).getIsFollow()) ? Constants.FollowRelationship.FOLLOW : Constants.FollowRelationship.FOLLOWING);
            // Reads the already flipped flag, so this must stay after the line above.
            if (mFollowersList.get(userPosition).getFollowersCount() != null)
                mFollowersList.get(userPosition).setFollowersCount(mFollowersList.get(userPosition).getIsFollow() == Constants.FollowRelationship.FOLLOWING ? (mFollowersList.get(userPosition).getFollowersCount() + 1) : mFollowersList.get(userPosition).getFollowersCount() - 1);
        }
        userListAdapter.notifyItemChanged(userPosition);
    }

    /**
     * Used to get the position of User.
     *
     * @return position of user
     */
    private int getUserPosition(int id) {
        // Matches by user id and returns the first match, or -1 when the user is not in the
        // current results.
        for (UserFollower followers : mFollowersList) {
            if (followers.getId() == id) {
                return mFollowersList.indexOf(followers);
            }
        }
        return -1;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //Initialize presenter of Search People.
        presenter = new GetSearchedPeoplePresenter(getBaseActivity(), this);

        //Initialize Follow presenter.
        SetFollowPresenter setFollowPresenter = new SetFollowPresenter(getBaseActivity(), this);

        //Set adapter of user list.
        userListAdapter = new SearchedUsersAdapter(mFollowersList, getBaseActivity(), setFollowPresenter);

        //Initialize layout manager and attach it to recycler view.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        rvVideosList.setLayoutManager(layoutManager);
        rvVideosList.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL));
        rvVideosList.setAdapter(userListAdapter);

        //Set on load more listener.
        rvVideosList.setLoadMoreListener(this, this);

        followChangeReceiver = new OnFollowRelationChangeReceiver(followRelationChangeListener);
        // Follow changes made on other screens arrive through this broadcast and go through
        // onFollowSuccess. The receiver is unregistered in onDestroyView.
        getContext().registerReceiver(followChangeReceiver, new IntentFilter("com.wooclub.USER_FOLLOW_CHANGE"));

        // show empty search view since we don't have search keyword to search.
        showEmptyState(false);
    }

    //Used to get followRelationChangeListener response.
    private OnFollowRelationChangeReceiver.FollowRelationChangeListener followRelationChangeListener = new OnFollowRelationChangeReceiver.FollowRelationChangeListener() {
        @Override
        public void onRelationChangeListener(int id) {
            onFollowSuccess(id);
        }
    };

    /**
     * User searched any keyword to search people on it.
     *
     * @param searchKeyword Keyword that should be searched on people
     */
    @Override
    public void onSearchClick(String searchKeyword) {
        // Calls that arrive with no activity or no view are ignored. A blank keyword still goes
        // through so the prompt is shown, but the keyboard is only hidden for a real keyword.
        if (getBaseActivity() != null && getView() != null) {
            getSearchedKeyWordData(searchKeyword);
            if (!searchKeyword.isEmpty()) {
                hideKeyBoard();
            }
        }
    }

    @Override
    public void onVerticalScrolled(int dy) {
        if (getBaseActivity() != null && getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).connectWithBottomBar(dy);
        }
    }

    /**
     * Used to refresh the fragment on any error occured.
     */
    @Override
    public void onRetryClick() {
        refreshFragment(getBaseActivity().getCurrentFragment().getFragmentManager());
    }

    /**
     * Used to get searched user list.
     *
     * @param followerList List of users
     * @param listPageNo   Page no. from which pagination should start
     */
    @Override
    public void onPeopleSearchedSuccess(List<UserFollower> followerList, int listPageNo) {
        // The loading flag is cleared first, so another page can be requested even when this one
        // comes back empty.
        rvVideosList.setLoading(false);
        if (followerList != null && !followerList.isEmpty()) {
            // Page 1 is a fresh search, so old results are dropped only once new ones arrive. An
            // empty later page leaves the list as it is. An empty first page shows the not-found
            // state.
            if (listPageNo == 1) {
                hideEmptyState();
                mFollowersList.clear();
            }
            mFollowersList.addAll(followerList);
            userListAdapter.notifyDataSetChanged();
        } else if (listPageNo == 1) {
            showEmptyState(true);
        }
    }

    /**
     * Used to hide the empty state, when data is coming from the network or cache.
     */
    private void hideEmptyState() {
        rvVideosList.setVisibility(View.VISIBLE);
        vPeopleEmptyState.setVisibility(View.GONE);
    }

    /**
     * Used to show the empty state, when no users are available.
     *
     * @param isNoDataFound If NO DATA FOUND string to be used for empty state.
     */
    void showEmptyState(boolean isNoDataFound) {
        //Hide recyclerView with user list & show empty state view.
        mFollowersList.clear();
        userListAdapter.notifyDataSetChanged();
        rvVideosList.setVisibility(View.GONE);
        vPeopleEmptyState.setVisibility(View.VISIBLE);
        // The true branch puts lastSearchText into the message, so the keyword must be stored
        // before this runs. The false branch shows the search prompt.
        if (isNoDataFound) {
            tvNoVideosFound.setText(new AppStringUtil().getFormattedTextFromLast(getBaseActivity(), getLangString(R.string.key_we_could_not_find) + " " + lastSearchText + "!",
                    new String[]{lastSearchText}, 2, R.color.colorLightBlack));
            ivEmptyStateImage.setImageResource(R.drawable.ic_no_results);
        } else {
            tvNoVideosFound.setText(new AppStringUtil().getFormattedText(getBaseActivity(), getLangString(R.string.key_search_other) + " " + getLangString(R.string.key_woo_club_users) + "\n " +
                            getLangString(R.string.key_to) + " " + getLangString(R.string.key_follow_in_small) + " " + getLangString(R.string.key_and) + " " + getLangString(R.string.key_connect_in_small) + "!",
                    new String[]{getLangString(R.string.key_woo_club_users), getLangString(R.string.key_follow_in_small), getLangString(R.string.key_connect_in_small)},
                    2, R.color.colorLightBlack, null, null));
            ivEmptyStateImage.setImageResource(R.drawable.ic_search_empty);
        }

    }

    /**
     * Used to load more data from the server.
     */
    @Override
    public void onLoadMore() {
        // Without a keyword there is nothing to page through.
        if (!lastSearchText.isEmpty()) {
            presenter.getNextPeopleList(lastSearchText);
        }
    }

    /**
     * Used to refresh the data when page is swiped from top.
     */
    @Override
    public void onRefresh() {
        // The spinner stops at once; refreshed results arrive through onPeopleSearchedSuccess.
        srlPeopleRefresh.setRefreshing(false);
        if (!lastSearchText.isEmpty()) {
            presenter.getPeople(lastSearchText);
        } else {
            showEmptyState(false);
        }
    }

    @Override
    public void onDestroyView() {
        //Unregister the receiver.
        getContext().unregisterReceiver(followChangeReceiver);
        super.onDestroyView();
    }

    // Used to search the searched keyword in people.
    void getSearchedKeyWordData(String searchedText) {
        // Stored before branching, so showEmptyState, onLoadMore and onRefresh all use this
        // keyword.
        lastSearchText = searchedText;
        if (lastSearchText.isEmpty()) {
            // show empty search view since we don't have search keyword to search.
            showEmptyState(false);
        } else {
            hideEmptyState();
            presenter.getPeople(lastSearchText);
        }
    }

    // when this search page becomes visible with a changed keyword, search again.
    @Override
    public void onVisible(String searchedText) {
        // The comparison ignores case, so switching back to this tab after only a case change does
        // not search again.
        if (getBaseActivity() != null && getView() != null && !lastSearchText.equalsIgnoreCase(searchedText)) {
            getSearchedKeyWordData(searchedText);
        }
    }

}

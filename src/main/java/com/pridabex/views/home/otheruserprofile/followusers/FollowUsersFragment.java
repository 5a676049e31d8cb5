/*
 * Shows a searchable, paged list of one user's followers or followings and keeps it in step with
 * follow changes. Arguments set by getFragment pick the list type, the user and a country code.
 * onActivityCreated reads them, builds the adapter over the shared mFollowersList and registers a
 * follow-change broadcast receiver, which onDestroyView unregisters. Search edits, pull-to-refresh
 * and retry all restart at page 1 through GetFollowersPresenter, while reaching the end of the
 * list asks it for the next page. Follow results from the adapter's buttons and from the broadcast
 * both end in onFollowSuccess, which either toggles a row or removes it.
 */
package com.pridabex.views.home.otheruserprofile.followusers;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvivik.recycleview.AppRecyclerView;
import com.wooclub.R;
import com.pridabex.broadcast.OnFollowRelationChangeReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.otheruserprofile.SetFollowContract;
import com.pridabex.views.home.otheruserprofile.SetFollowPresenter;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.UserFollower;

import java.util.ArrayList;
import java.util.List;

public class FollowUsersFragment extends BaseFragment implements GetFollowersContract.View,
        AppRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        TextWatcher, SetFollowContract.View, View.OnClickListener {

    private static final String FOLLOWER_TYPE = "FOLLOWER_TYPE";
    private static final String USER_COUNTRY = "";
    private static final String USER_ID = "USER_ID";
    private static final String SEARCH_KEY = "SEARCH_KEY";
    /**
     * Shared by reference with UsersListAdapter, so every change made here needs
     * notifyDataSetChanged before it shows.
     */
    private List<UserFollower> mFollowersList = new ArrayList<>();
    private AppRecyclerView rvVideosList;
    private SwipeRefreshLayout srlRefresh;

    private ImageView ivCrossIcon;
    private UsersListAdapter userListAdapter;
    private GetFollowersContract.Presenter presenter;
    private int followersType;
    private int mUserId;
    private AppSpannableTextView tvToolBarTitle;
    private AppEditText etSearchName;
    private ImageView ivEmptyStateImage;
    private AppSpannableTextView tvEmptyStateText;

    private View vEmptyState;
    private FrameLayout flSearchSection;
    private OnFollowRelationChangeReceiver followChangeReceiver;

    /**
     * The list type, user id and country code go into the arguments, which survive recreation and
     * are read in onActivityCreated; no search text is stored here, so SEARCH_KEY falls back to
     * empty on first show.
     */
    public static Fragment getFragment(int followerType, int userId, int countryCode) {
        Fragment fragment = new FollowUsersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FOLLOWER_TYPE, followerType);
        bundle.putInt(USER_ID, userId);
        bundle.putInt(USER_COUNTRY, countryCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Follow changes broadcast from elsewhere take the same path as results of this screen's own
     * follow buttons.
     */
    private OnFollowRelationChangeReceiver.FollowRelationChangeListener followRelationChangeListener =
            new OnFollowRelationChangeReceiver.FollowRelationChangeListener() {
                @Override
                public void onRelationChangeListener(int userId) {
                    onFollowSuccess(userId);
                }
            };

    @Override
    public void onFollowSuccess(int userId) {
        //Finding User Position by user Id
        int position = getUserPosition(userId);

        // Example: in a followers list, a row with isFollow FOLLOWING becomes FOLLOW and the other
        // way round; in the current user's own followings list the row is dropped instead, and the
        // empty state is checked because that may have been the last row.
        if (position != -1) {
            //Followers lists and other users' following lists keep the user and only toggle the follow state
            if (followersType == Constants.FollowersType.FOLLOWERS_TYPE
                    || (followersType == Constants.FollowersType.FOLLOWINGS_TYPE && mUserId != getPreferenceManager().getInt("KEY_USER_ID", -1))) {
                //Setting user selected follow action
                int followAction = mFollowersList.get(position).getIsFollow() == Constants.FollowRelationship.FOLLOWING ? Constants.FollowRelationship.FOLLOW : Constants.FollowRelationship.FOLLOWING;
                mFollowersList.get(position).setIsFollow(followAction);
            } else {
                //Removing user from current user's own list
                mFollowersList.remove(position);
                checkForEmptyState();
            }
            userListAdapter.notifyDataSetChanged();
        } else {
            //Checking this fragment displays the followers of the user whose follow relation changed
            if (followersType == Constants.FollowersType.FOLLOWERS_TYPE && userId == mUserId) {
                //Removing current user from this user's followers list
                int myPosition = getUserPosition(getPreferenceManager().getInt("KEY_USER_ID", -1));
                if (myPosition != -1) {
                    mFollowersList.remove(myPosition);
                    userListAdapter.notifyDataSetChanged();
                    checkForEmptyState();
                }
            }
        }

    }

    /**
     * Passes true, so with no search text showEmptyState requests page 1 again and lets that reply
     * decide the view; with search text it shows the no-user-found message.
     */
    private void checkForEmptyState() {
        if (mFollowersList.isEmpty()) {
            showEmptyState(true);
        }
    }

    /**
     * Compare user ID of current users list to user has performed follow action
     * @param userId Id of user to be find
     * @return User position in current list
     */
    private int getUserPosition(int userId) {
        // Matches on id and then takes indexOf, the first equal element; -1 means no row has that
        // id, which callers treat as not shown.
        for (UserFollower user : mFollowersList) {
            if (user.getId() == userId) {
                return mFollowersList.indexOf(user);
            }
        }
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom bar is only toggled when the host is HomeActivity; other hosts are left
        // alone.
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow_users, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etSearchName = view.findViewById(R.id.fragment_follow_users_et_search_name);
        flSearchSection = view.findViewById(R.id.fragment_follow_users_fl_search_name);
        // The search box stays hidden until a non-empty first page arrives (hideEmptyState), and
        // the plain empty state hides it again.
        flSearchSection.setVisibility(View.GONE);
        ivCrossIcon = view.findViewById(R.id.fragment_follow_users_iv_search_name_cross);
        vEmptyState = view.findViewById(R.id.fragment_follow_users_empty_state);
        ivEmptyStateImage = view.findViewById(R.id.layout_empty_state_iv);
        tvEmptyStateText = view.findViewById(R.id.layout_empty_state_tv_empty_text);
        // Attached here, before onActivityCreated sets the initial text, so that setText goes
        // through afterTextChanged.
        etSearchName.addTextChangedListener(this);

        View toolbarTView = view.findViewById(R.id.toolbar);
        tvToolBarTitle = toolbarTView.findViewById(R.id.toolbar_title);
        view.findViewById(R.id.toolbar_back_settings).setOnClickListener(this);
        view.findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
        rvVideosList = view.findViewById(R.id.fragment_follow_users_rv_follow_users);
        srlRefresh = view.findViewById(R.id.fragment_followers_swipe_refresh_layout);
        srlRefresh.setOnRefreshListener(this);
        ivCrossIcon.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Type and user are read before the setText below, since afterTextChanged uses them for
        // the first request; -1 is used when an argument is missing.
        followersType = getArguments().getInt(FOLLOWER_TYPE, -1);
        mUserId = getArguments().getInt(USER_ID, -1);
        if (followersType == Constants.FollowersType.FOLLOWERS_TYPE) {
            tvToolBarTitle.setText(getLangString(R.string.key_followers));
        } else {
            tvToolBarTitle.setText(getLangString(R.string.key_following));
        }
        // Restores any search saved by onRetryClick; this setText reaches afterTextChanged, which
        // creates the presenter and requests page 1.
        etSearchName.setText(getArguments().getString(SEARCH_KEY, ""));

        // The fragment is the follow presenter's view, so follow results from the list buttons
        // arrive in onFollowSuccess.
        SetFollowPresenter setFollowPresenter = new SetFollowPresenter(getBaseActivity(), this);
        // The country code defaults to 0 when absent; the adapter compares it with the stored
        // catalog country to decide whether follow buttons show.
        userListAdapter = new UsersListAdapter(mFollowersList, getBaseActivity(),
                setFollowPresenter, getArguments().getInt(USER_COUNTRY, 0));
        rvVideosList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvVideosList.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL));
        rvVideosList.setAdapter(userListAdapter);
        rvVideosList.setLoadMoreListener(this);

        //Broadcast for user follow or un follow from following or followers list
        followChangeReceiver = new OnFollowRelationChangeReceiver(followRelationChangeListener);
        // Registered each time the activity is created and undone in onDestroyView, so each view
        // lifetime holds one registration.
        getContext().registerReceiver(followChangeReceiver, new IntentFilter(
                "com.wooclub.USER_FOLLOW_CHANGE"));

    }

    /**
     * Creates the presenter only if afterTextChanged has not already, then restarts from page 1
     * with the current trimmed search text.
     */
    private void getFollowers() {
        if (presenter == null) {
            presenter = new GetFollowersPresenter(getBaseActivity(), this);
        }
        presenter.getFollowers(mUserId, followersType, etSearchName.getTrimmedText());
    }

    @Override
    public void onRetryClick() {
        // The search text is saved into the arguments so the recreated fragment puts it back in
        // onActivityCreated.
        getArguments().putString(SEARCH_KEY, etSearchName.getTrimmedText());
        refreshFragment(getBaseActivity().getCurrentFragment().getFragmentManager());
    }

    @Override
    public void onFollowersSuccess(List<UserFollower> followers, int currentPageNo) {
        // The loading flag is cleared first so further load-more events can fire, even when the
        // page came back empty.
        rvVideosList.setLoading(false);
        // An empty page 1 means there are no results and shows the empty state; an empty later
        // page only means the end was reached, and the current rows stay.
        if (followers == null || followers.isEmpty()) {
            if (currentPageNo == 1) {
                showEmptyState(false);
            }
            return;
        }
        // Page 1 replaces the rows (new search or refresh) while later pages append, e.g. 20 rows
        // plus a second page of 20 gives 40.
        if (currentPageNo == 1) {
            hideEmptyState();
            mFollowersList.clear();
        }
        mFollowersList.addAll(followers);
        userListAdapter.notifyDataSetChanged();
    }

    private void hideEmptyState() {
        flSearchSection.setVisibility(View.VISIBLE);
        rvVideosList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
    }

    private void showEmptyState(boolean showSearchEmptyState) {
        rvVideosList.setVisibility(View.GONE);
        vEmptyState.setVisibility(View.VISIBLE);
        // With search text the no-user-found message is shown whatever the flag says.
        if (etSearchName.getTrimmedText() != null && !etSearchName.getTrimmedText().isEmpty()) {
            ivEmptyStateImage.setImageResource(R.drawable.ic_no_user_found);
            String[] user = {getLangString(R.string.key_user)};
            tvEmptyStateText.setText(new AppStringUtil().getFormattedText(getBaseActivity(), getLangString(R.string.key_no_user_found),
                    user, 2, R.color.colorLightBlack, null, null));
        } else {
            // After a local removal has emptied the list, page 1 is fetched again and its reply
            // decides what is shown.
            if (showSearchEmptyState) {
                presenter.getFollowers(mUserId, followersType, etSearchName.getTrimmedText());
            } else {
                showEmptyState();
            }
        }
    }

    /**
     * The message depends on the list type and, for followings, on whether the list belongs to the
     * current user.
     */
    private void showEmptyState() {
        flSearchSection.setVisibility(View.GONE);
        if (followersType == Constants.FollowersType.FOLLOWERS_TYPE) {
            ivEmptyStateImage.setImageResource(R.drawable.ic_no_followers_yet);
            String[] user = {getLangString(R.string.key_followers).toLowerCase()};
            tvEmptyStateText.setText(new AppStringUtil().getFormattedText(getBaseActivity(), getLangString(R.string.key_there_are_no_followers_yet),
                    user, 2, R.color.colorBlackish, null, null));
        } else {
            ivEmptyStateImage.setImageResource(R.drawable.ic_no_following_user);
            String[] user = {getLangString(R.string.key_following).toLowerCase()};
            if (mUserId == getPreferenceManager().getInt("KEY_USER_ID", -1)) {
                tvEmptyStateText.setText(new AppStringUtil().getFormattedText(getBaseActivity(), getLangString(R.string.key_you_are_not_following_anyone_yet),
                        user, 2, R.color.colorLightBlack, null, null));
            } else {
                tvEmptyStateText.setText(new AppStringUtil().getFormattedText(getBaseActivity(), getLangString(R.string.key_message_not_following),
                        user, 2, R.color.colorLightBlack, null, null));
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The presenter reuses the user, type and search from the last getFollowers call and asks
        // for the following page.
        presenter.getNextFollowers();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; the presenter shows its own progress dialog only on its
        // first request.
        srlRefresh.setRefreshing(false);
        getFollowers();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The cross shows only for non-empty trimmed text, and every edit, including clearing
        // through the cross, restarts the list at page 1 with that text.
        ivCrossIcon.setVisibility(s.toString().trim().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (presenter == null) {
            presenter = new GetFollowersPresenter(getBaseActivity(), this);
        }
        presenter.getFollowers(mUserId, followersType, s.toString().trim());
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onActivityCreated before the base class tears the view
        // down.
        getContext().unregisterReceiver(followChangeReceiver);
        super.onDestroyView();

    }

    @Override
    public void onClick(View v) {
        // Any other click comes from the cross icon; clearing the text then reloads the unfiltered
        // list through afterTextChanged.
        if (v.getId() == R.id.toolbar_back_settings) {
            getBaseActivity().onBackPressed();
        } else {
            etSearchName.getText().clear();
        }
    }

}

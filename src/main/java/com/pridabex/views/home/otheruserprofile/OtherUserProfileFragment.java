/*
 * Shows another user's profile with a paged list of their boards. onResume and swipe refresh fetch
 * the profile through FetchUserDetailPresenter, using the string stored under OTHER_USER_NAME.
 * onUserDetailSuccess stores the profile, asks GetBoardsPresenter for page 1 and sets the featured
 * board. onGetBoardsSuccess fills userBoards for UserBoardsAdapter. A receiver registered in
 * onActivityCreated and unregistered in onDestroyView applies board edits, deletions and featured
 * changes made elsewhere to the shown list.
 */
package com.pridabex.views.home.otheruserprofile;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvivik.recycleview.AppRecyclerView;
import com.wooclub.R;
import com.pridabex.broadcast.UpdateBoardReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.boards.boardshome.GetBoardsContract;
import com.pridabex.views.boards.boardshome.GetBoardsPresenter;
import com.pridabex.views.boards.boardshome.UserBoardsAdapter;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.myprofile.ProfileBaseFragment;
import com.pridabex.views.home.otheruserprofile.followusers.FollowUsersFragment;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.FeaturedBoard;
import io.swagger.client.model.UserBoard;
import io.swagger.client.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * In this fragment other users' profile details will be shown on the basis of provided id.
 * Here, other users' details along with his/her boards will be shown.
 * */

public class OtherUserProfileFragment extends ProfileBaseFragment implements FetchUserProfileContract.View, GetBoardsContract.View, AppRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, UpdateBoardReceiver.UpdateBoardListener {

    /**
     * It is id of the user whose profile needs to open  and it is passed as an argument
     */
    private static final String OTHER_USER_NAME = "OTHER_USER_NAME";
    /**
     * Object of FetchUserProfileContract.Presenter
     */
    private FetchUserProfileContract.Presenter mPresenter;

    /**
     * Adapter instance
     */
    private UserBoardsAdapter otherUserBoardsAdapter;

    /**
     * This is list containing user related boards
     */
    private List<UserBoard> userBoards = new ArrayList<>();

    private AppRecyclerView rvVideosList;

    private View vEmptyState;

    private ImageView ivEmptyStateImage;

    private AppSpannableTextView tvEmptyStateText;

    private GetBoardsContract.Presenter boardPresenter;

    private SwipeRefreshLayout srlRefresh;

    /**
     * Null when the adapter is built; set from the loaded profile and cleared when that board
     * loses its featured flag.
     */
    private FeaturedBoard featuredBoard;

    /**
     * Kept in a field so onDestroyView can unregister the same instance it registered.
     */
    private UpdateBoardReceiver updateBoardReceiver;

    /**
     * Must be the way this fragment is created, because getUserProfile reads OTHER_USER_NAME back
     * from the arguments.
     */
    public static Fragment getFragment(String otherUserName) {
        OtherUserProfileFragment otherUserProfileFragment = new OtherUserProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString(OTHER_USER_NAME, otherUserName);
        otherUserProfileFragment.setArguments(bundle);
        return otherUserProfileFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a HomeActivity host is touched; it gets toggleBottomBar(true).
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
        }
        // The profile is fetched again on every resume, and each success restarts the boards from
        // page 1.
        getUserProfile();
    }

    /**
     * this will get user profile on the basis of user id
     */
    private void getUserProfile() {
        // onActivityCreated normally runs first and sets the presenter; this check covers any call
        // made before that.
        if (mPresenter == null) {
            mPresenter = new FetchUserDetailPresenter(getBaseActivity(), this);
        }
        mPresenter.getUserDetail(getArguments().getString(OTHER_USER_NAME));
    }

    @Override
    public void onRetryClick() {
        refreshFragment(getBaseActivity().getCurrentFragment().getFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound here because onActivityCreated and the callbacks dereference them
        // without null checks.
        rvVideosList = (AppRecyclerView) view.findViewById(R.id.fragment_user_profile_rv_videos);
        vEmptyState = view.findViewById(R.id.fragment_user_profile_empty_state);
        ivEmptyStateImage = (ImageView) view.findViewById(R.id.layout_video_empty_state_iv);
        tvEmptyStateText = (AppSpannableTextView) view.findViewById(R.id.layout_video_empty_state_tv_empty_text);
        srlRefresh = (SwipeRefreshLayout) view.findViewById(R.id.fragment_user_profile_refresh_layout);
        srlRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Replaces any presenter made earlier, so later fetches use this instance.
        mPresenter = new FetchUserDetailPresenter(getBaseActivity(), this);
        boardPresenter = new GetBoardsPresenter(getBaseActivity(), OtherUserProfileFragment.this);

        // check if  is guest user then hide setting button
        if (getBaseActivity().isPublicAccess()) {
            ivSettingsBtn.setVisibility(View.GONE);
        }

        updateBoardReceiver = new UpdateBoardReceiver(this);
        // Registered on the activity, which is why onDestroyView must unregister it there.
        getBaseActivity().registerReceiver(updateBoardReceiver, new IntentFilter("com.wooclub.BOARD_UPDATE_BOARDCAST"));

        // Span count 1 makes the grid a single column.
        GridLayoutManager followingUserLayoutManager = new GridLayoutManager(getBaseActivity(), 1);
        // featuredBoard is still null here on first creation; onUserDetailSuccess supplies it
        // later through setFeaturedBoard.
        otherUserBoardsAdapter = new UserBoardsAdapter(userBoards, featuredBoard, getBaseActivity(), Constants.ByScreenName.OTHER_PROFILE, null);
        rvVideosList.setLayoutManager(followingUserLayoutManager);
        // boardPresenter is already set at this point, which onLoadMore relies on since it does
        // not null-check.
        rvVideosList.setLoadMoreListener(this);
        rvVideosList.setAdapter(otherUserBoardsAdapter);

    }

    @Override
    public void onUserDetailSuccess(UserProfile mUserDetail) {
        // Assigned before the null check, so a null answer also clears any profile shown before.
        this.mUserDetail = mUserDetail;
        if (this.mUserDetail != null) {
            //get user's boards
            if (boardPresenter != null) {
                // Always page 1, so a reload replaces the board list.
                boardPresenter.getBoards(this.mUserDetail.getId(), 1, "");
            }

            if (this.mUserDetail.getFeaturedBoard() != null) {
                featuredBoard = this.mUserDetail.getFeaturedBoard();
                // The field takes the board even when it is empty, but the adapter only receives
                // it when it has at least one item; with 0 items the adapter keeps its previous
                // featured board.
                if (featuredBoard.getItemsCount() > 0) {
                    if (otherUserBoardsAdapter != null) {
                        otherUserBoardsAdapter.setFeaturedBoard(featuredBoard);
                    }
                }
            }
            setViews();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering is skipped when the fragment has no activity.
        if (getBaseActivity() != null) {
            getBaseActivity().unregisterReceiver(updateBoardReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void openFollowersList(int followType, String title) {
        // A tap does nothing unless the activity, profile, user id and residence country id are
        // all present.
        if (getBaseActivity() != null && mUserDetail != null && mUserDetail.getId() != null && mUserDetail.getResidenceCountryId() != null) {
            getBaseActivity().pushFragments(FollowUsersFragment.getFragment(followType, mUserDetail.getId(), mUserDetail.getResidenceCountryId()), null, true, false);
        }
    }

    @Override
    public void onGetBoardsSuccess(List<UserBoard> boardList, int pageNo) {
        // The load-more flag is reset on every answer so the next scroll can page again.
        rvVideosList.setLoading(false);
        // For example, page 1 with 4 boards replaces the list with 4; page 2 with 4 more makes 8.
        // An empty later page is ignored, and an empty page 1 shows the empty state.
        if (boardList != null && !boardList.isEmpty()) {
            if (pageNo == 1) {
                userBoards.clear();
                hideEmptyState();
            }
            userBoards.addAll(boardList);
            otherUserBoardsAdapter.notifyDataSetChanged();
        } else if (pageNo == 1) {
            showEmptyState();
        }
    }

    /**
     * This method will hide the empty state screen and show listing screen
     */
    private void hideEmptyState() {
        vEmptyState.setVisibility(View.GONE);
    }

    /**
     * shows empty state after clearing board list
     */
    private void showEmptyState() {
        // Stale boards are cleared so they do not remain behind the empty state.
        userBoards.clear();
        otherUserBoardsAdapter.notifyDataSetChanged();
        vEmptyState.setVisibility(View.VISIBLE);
        // Both words are lowercased and passed to getFormattedText for styling inside the
        // no-boards sentence.
        String[] boardText = {getLangString(R.string.key_boards).toLowerCase(), getLangString(R.string.key_user).toLowerCase()};
        ivEmptyStateImage.setImageResource(R.drawable.ic_no_board_items_available);
        tvEmptyStateText.setText(new AppStringUtil().getFormattedText(getBaseActivity(), getLangString(R.string.key_no_board_available), boardText, 2, R.color.colorLightBlack, null, null));
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once; reloading the profile then reloads the boards through
        // onUserDetailSuccess.
        srlRefresh.setRefreshing(false);
        getUserProfile();
    }


    @Override
    public void onLoadMore() {
        boardPresenter.getNextBoards();
    }

    @Override
    public void goBack() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onBoardUpdateListener(UserBoard board) {
        if (board != null) {
            // The matching board is updated in place, copying five fields, and only its row is
            // redrawn; unknown ids are ignored.
            int boardId = board.getId();
            for (UserBoard otherUserBoard : userBoards) {
                if (otherUserBoard.getId() == boardId) {
                    otherUserBoard.setName(board.getName());
                    otherUserBoard.setThumbnail(board.getThumbnail());
                    otherUserBoard.setSlug(board.getSlug());
                    otherUserBoard.setCategory(board.getCategory());
                    otherUserBoard.setDescription(board.getDescription());
                    otherUserBoardsAdapter.notifyItemChanged(userBoards.indexOf(otherUserBoard));
                    break;
                }
            }
        }
    }

    @Override
    public void onBoardDeleteListener(int deleteBoardId) {
        // break right after remove ends the loop before it can continue over the changed list.
        for (UserBoard userBoard : userBoards) {
            if (userBoard.getId() == deleteBoardId) {
                userBoards.remove(userBoard);
                break;
            }
        }
        otherUserBoardsAdapter.notifyDataSetChanged();

        if (userBoards.isEmpty()) {
            showEmptyState();
        }
    }

    @Override
    public void onBoardFeaturedPropertyChangeListener(int boardId, boolean isFeatured) {
        // Clears the featured board only when the changed board is the featured one and has just
        // been unfeatured; a board becoming featured is not promoted here.
        for (UserBoard userBoard : userBoards) {
            if (userBoard.getId() == boardId) {
                userBoard.setIsFeatured(isFeatured);
                break;
            }
        }
        if (otherUserBoardsAdapter != null && featuredBoard != null) {
            if (featuredBoard.getId() == boardId) {
                if (!isFeatured) {
                    featuredBoard = null;
                    otherUserBoardsAdapter.setFeaturedBoard(null);
                }
            }
        }
        if (otherUserBoardsAdapter != null) {
            otherUserBoardsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBoardActDeactivate(String slug, boolean activate) {
        /*do not handle here this is for outside the board*/
    }

    @Override
    public void onBoardSubscribed(int boardId, boolean isSubscribe) {
        /*do not handle here this is for outside the board*/
    }
}

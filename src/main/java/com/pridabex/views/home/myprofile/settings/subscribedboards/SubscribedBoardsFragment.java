/*
 * Shows the user's subscribed boards in a refreshable, endlessly scrolling list and lets the user
 * share each board or unsubscribe from it. onViewCreated looks up the views. onActivityCreated
 * then builds the presenter and the adapter over the shared userBoards list, registers a
 * board-update receiver and requests page 1. Pages arrive in onBoardsGetSuccess, where page 1
 * replaces the list and later pages append to it. Tapping a card's options stores the board in
 * mUserBoard and opens a bottom sheet; the chosen option then drives sharing or an unsubscribe,
 * and a reported subscription change for that id removes the board from the list.
 */
package com.pridabex.views.home.myprofile.settings.subscribedboards;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvivik.recycleview.AppRecyclerView;
import com.renvivik.recycleview.OnVerticalScrollListener;
import com.wooclub.R;
import com.pridabex.broadcast.UpdateBoardReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.boards.board.CustomBottomSheetDialog;
import com.pridabex.views.boards.board.SubscribeBoardContract;
import com.pridabex.views.boards.board.SubscribeBoardPresenter;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.myprofile.settings.manageboards.OnCallBoardsOptions;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.UserBoard;
import io.swagger.client.model.UserBoardsList;

import java.util.ArrayList;
import java.util.List;

public class SubscribedBoardsFragment extends BaseFragment implements View.OnClickListener, GetSubscribedBoardsContract.View,
        SwipeRefreshLayout.OnRefreshListener, AppRecyclerView.OnLoadMoreListener, SubscribeBoardContract.View,
        UpdateBoardReceiver.UpdateBoardListener, OnVerticalScrollListener, OnCallBoardsOptions,
        CustomBottomSheetDialog.OptionSelectListener {
    private GetSubscribedBoardsContract.Presenter presenter;
    private AppRecyclerView rvBoardsList;
    private SwipeRefreshLayout srlRefresh;
    private View vEmptyState;
    private ImageView vEmptyStateImage;
    private AppSpannableTextView tvNoBoardsFound;
    private UpdateBoardReceiver updateBoardReceiver;
    /**
     * Backing list shared with the adapter by reference; every change here is followed by
     * notifyDataSetChanged so the adapter sees it.
     */
    private List<UserBoard> userBoards = new ArrayList<>();
    private SubscribedBoardsAdapter userBoardsAdapter;
    /**
     * Board whose options sheet was last opened; onOptionSelect and unSubscribeBoard act on it.
     */
    private UserBoard mUserBoard;

    public static Fragment getFragment() {
        return new SubscribedBoardsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_boards, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppSpannableTextView tvToolbarTitle
                = view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        tvToolbarTitle.setText(getLangString(R.string.key_subscribed_boards));
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);

        //setting up swipe refresh layout
        srlRefresh = view.findViewById(R.id.fragment_boards_swipe_refresh_layout);
        srlRefresh.setOnRefreshListener(this);

        //Empty State View
        vEmptyState = view.findViewById(R.id.fragment_boards_empty_state);
        vEmptyStateImage = view.findViewById(R.id.layout_video_empty_state_iv);
        tvNoBoardsFound = view.findViewById(R.id.layout_video_empty_state_tv);
        tvNoBoardsFound.setText(getLangString(R.string.key_no_videos_found));
        tvNoBoardsFound.setVisibility(View.VISIBLE);

        rvBoardsList = view.findViewById(R.id.fragment_boards_rv_boards_list);
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onActivityCreated and relies on that having run, since
        // updateBoardReceiver is null until then.
        getContext().unregisterReceiver(updateBoardReceiver);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        rvBoardsList.setLayoutManager(layoutManager);
        presenter = new GetSubscribedBoardsPresenter(getBaseActivity(), this);
        userBoardsAdapter = new SubscribedBoardsAdapter(userBoards, getBaseActivity(), this);
        // This fragment serves as both the load-more and the vertical-scroll listener, so reaching
        // the list's end calls onLoadMore and scrolling drives the bottom bar.
        rvBoardsList.setLoadMoreListener(this, this);
        rvBoardsList.setAdapter(userBoardsAdapter);
        updateBoardReceiver = new UpdateBoardReceiver(this);
        // Board-update broadcasts are received, but the listener methods below ignore them.
        getContext().registerReceiver(updateBoardReceiver, new IntentFilter("com.wooclub.BOARD_UPDATE_BOARDCAST"));
        if (presenter != null) {
            presenter.getSubscribedBoards();
        }
    }

    private void hideEmptyState() {
        rvBoardsList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        // Clears the list as well as showing the empty view, so stale boards are not left in the
        // adapter behind it.
        userBoards.clear();
        userBoardsAdapter.notifyDataSetChanged();
        vEmptyState.setVisibility(View.VISIBLE);
        String args[] = {getLangString(R.string.key_none_board)};
        vEmptyStateImage.setImageResource(R.drawable.ic_no_board_items_available);
        tvNoBoardsFound.setText(new AppStringUtil().getFormattedText(getBaseActivity(),
                getLangString(R.string.key_no_board_to_display), args, 2, R.color.colorLightBlack,
                null, null));
    }

    @Override
    public void onLoadMore() {
        // Delegates paging to the presenter, which advances its page counter before requesting.
        presenter.getNextSubscribedBoards();
    }

    @Override
    public void onVerticalScrolled(int distance) {
        if (getBaseActivity() != null && getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).connectWithBottomBar(distance);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; the presenter's progress dialog covers the reload,
        // which restarts at page 1.
        srlRefresh.setRefreshing(false);
        if (presenter != null) {
            presenter.getSubscribedBoards();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_back_settings) {
            getBaseActivity().onBackPressed();
        }
    }

    @Override
    public void onBoardsGetSuccess(UserBoardsList userVideoList, int pageNo) {
        // Ends the recycler's loading state before either outcome, including empty results.
        rvBoardsList.setLoading(false);
        // Null or empty results: on page 1 the screen switches to the empty state; on a later page
        // the loaded boards stay, so page 4 coming back empty leaves pages 1 to 3 shown.
        if (userVideoList.getResults() == null || userVideoList.getResults().isEmpty()) {
            if (pageNo == 1) {
                showEmptyState();
            }
            return;
        }

        // Page 1 means a fresh load or a refresh, so the list is replaced rather than appended to.
        if (pageNo == 1) {
            hideEmptyState();
            userBoards.clear();
        }

        userBoards.addAll(userVideoList.getResults());
        userBoardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBoardUpdateListener(UserBoard userBoard) {
        //Do Nothing
    }

    @Override
    public void onBoardDeleteListener(int boardId) {
        //Do Nothing
    }

    @Override
    public void onBoardFeaturedPropertyChangeListener(int boardId, boolean feature) {
        //Do Nothing
    }

    @Override
    public void onBoardActDeactivate(String boardSlug, boolean publish) {
        //Do Nothing
    }

    @Override
    public void callBoardsOptions(UserBoard userBoard) {
        this.mUserBoard = userBoard;
        // Without working internet the tap does nothing, though mUserBoard has already been
        // updated.
        if (getBaseActivity().isInternetWorking()) {
            // The dialog gets this fragment as its option listener, the board, the
            // subscribed-board screen tag and the stored user id, with -1 when none is stored.
            BottomSheetDialogFragment dialog = CustomBottomSheetDialog.getDialog(SubscribedBoardsFragment.this,
                    mUserBoard, Constants.ByScreenName.SUBSCRIBED_BOARD, getBaseActivity().getPreferenceManager().getInt("KEY_USER_ID", -1));
            dialog.show(getFragmentManager(), dialog.getTag());
        }
    }

    @Override
    public void onSuccessSubscribeBoard(int boardId, boolean isSubscribed) {

    }

    @Override
    public void onOptionSelect(int selectedOption) {
        switch (selectedOption) {
            case Constants.Boards.OPTION_SHARE:
                if (mUserBoard != null)
                    doShareLink("https://www.app.example/boards/" + mUserBoard.getOwner().getUsername() +
                            "/" + mUserBoard.getSlug() + "/");
                break;
            case Constants.Boards.OPTION_SUBSCRIBE:
                // On this screen the subscribe option triggers an unsubscribe of the stored board.
                if (mUserBoard != null) {
                    unSubscribeBoard();
                }
                break;
        }
    }

    private void unSubscribeBoard() {
        // A new SubscribeBoardPresenter is built per request, with this fragment as its view, and
        // given the stored board's id.
        SubscribeBoardContract.Presenter presenter = new SubscribeBoardPresenter(this, getBaseActivity());
        presenter.subscribeBoard(mUserBoard.getId(), false, true);
    }

    @Override
    public void onBoardSubscribed(int id, boolean isVisible) {
        // Removes the first board with a matching id; breaking right after remove is required
        // because continuing a for-each over a modified ArrayList throws
        // ConcurrentModificationException.
        for (UserBoard userBoard : userBoards) {
            if (userBoard.getId() == id) {
                userBoards.remove(userBoard);
                break;
            }
        }
        userBoardsAdapter.notifyDataSetChanged();
        // Removing the last board switches the screen to the empty state.
        if (userBoards.isEmpty()) {
            showEmptyState();
        }
    }
}

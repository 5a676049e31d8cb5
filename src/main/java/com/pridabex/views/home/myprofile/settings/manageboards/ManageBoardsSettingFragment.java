/*
 * Shows the signed-in user's boards in a paged, pull-to-refresh, drag-sortable list, and routes
 * actions on one board (edit, delete, activate or deactivate) through a bottom sheet and
 * confirmation dialogs. The presenter's callbacks fill userBoards: page 1 replaces its contents
 * and later pages append to it. A broadcast receiver, registered with the view and unregistered
 * when the view is destroyed, patches or removes boards that change elsewhere. mBoardDetail holds
 * the board whose options were opened last, and the confirm and success handlers act on it, so
 * callBoardsOptions must run before them.
 */
package com.pridabex.views.home.myprofile.settings.manageboards;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvivik.helper.OnStartDragListener;
import com.renvivik.helper.SimpleItemTouchHelperCallback;
import com.renvivik.recycleview.AppRecyclerView;
import com.renvivik.recycleview.OnVerticalScrollListener;
import com.wooclub.R;
import com.pridabex.broadcast.UpdateBoardReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.ConfirmDeleteDialog;
import com.pridabex.views.boards.addboard.AddBoardFragment;
import com.pridabex.views.boards.board.ActivateBoardContract;
import com.pridabex.views.boards.board.ActivateBoardPresenter;
import com.pridabex.views.boards.board.CustomBottomSheetDialog;
import com.pridabex.views.boards.board.DeleteBoardContract;
import com.pridabex.views.boards.board.DeleteBoardPresenter;
import com.pridabex.views.boards.board.FeaturedBoardContract;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.addvideo.tagproducts.products.OnSortClickListener;
import com.pridabex.views.home.myprofile.mywishlist.WishListSortFragment;
import com.pridabex.views.home.myprofile.videodetail.VideoDialogDismissListener;
import com.pridabex.views.home.myprofile.videodetail.editdetails.EditVideoDetailFragment;
import com.pridabex.views.login.signin.forgotpassword.resetpassword.DialogDismissListener;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.UserBoard;
import io.swagger.client.model.UserVideo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ManageBoardsSettingFragment extends BaseFragment implements
        UpdateBoardReceiver.UpdateBoardListener, OnCallBoardsOptions, View.OnClickListener, GetManageBoardsContract.View,
        SwipeRefreshLayout.OnRefreshListener, AppRecyclerView.OnLoadMoreListener, OnVerticalScrollListener,
        OnSortClickListener, CustomBottomSheetDialog.OptionSelectListener, OnStartDragListener,
        VideoDialogDismissListener, DeleteBoardContract.View, DialogDismissListener, FeaturedBoardContract.View,
        ActivateBoardContract.View {

    private GetManageBoardsContract.Presenter presenter;
    private ManageBoardsAdapter userBoardsAdapter;
    /**
     * The one list behind the adapter. It is changed in place, and each change is followed by
     * notifyDataSetChanged rather than by a new adapter.
     */
    private List<UserBoard> userBoards = new ArrayList<>();

    private View vEmptyState;
    private SwipeRefreshLayout srlRefresh;
    private AppRecyclerView rvVideosList;
    private AppSpannableTextView tvNoVideosFound;
    private UpdateBoardReceiver updateBoardReceiver;
    private ImageView ivOnEmptyStateImage;
    /**
     * Only 0 or 1 is ever stored. The value is passed to the sort screen and reused by onSortClick
     * for the reload.
     */
    private int sortType = 0;
    private LinearLayout sortView;
    private ItemTouchHelper mItemTouchHelper;
    private BottomSheetDialogFragment bottomSheetDialogFragment;
    /**
     * Null until callBoardsOptions runs. The delete and activate flows read it when their dialogs
     * are confirmed.
     */
    private UserBoard mBoardDetail;

    public static Fragment getFragment() {
        return new ManageBoardsSettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manage_videos, container, false);
    }

    @Override
    public void onSortClick(int type) {
        // Any non-zero type collapses to 1; for example, type 2 reloads with sort 1. The user id
        // comes from preferences and defaults to 0 if it is missing.
        if (type == 0)
            sortType = 0;
        else {
            sortType = 1;
        }
        presenter.getBoards(SharedPreferenceManager.getInstance(getBaseActivity()).getInt(
                "KEY_USER_ID", 0), sortType);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        AppSpannableTextView tvTitle;
        tvTitle = (AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        tvTitle.setText(getLangString(R.string.key_manage_boards));
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).
                setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setVisibility
                (View.VISIBLE);

        srlRefresh = (SwipeRefreshLayout) view.findViewById(R.id.fragment_my_videos_swipe_refresh_layout);
        srlRefresh.setOnRefreshListener(this);
        vEmptyState = view.findViewById(R.id.fragment_my_video_empty_state);
        ivOnEmptyStateImage = (ImageView) view.findViewById(R.id.layout_video_empty_state_iv);
        tvNoVideosFound = (AppSpannableTextView) view.findViewById(R.id.layout_video_empty_state_tv);
        tvNoVideosFound.setText(getLangString(R.string.key_no_videos_found));
        tvNoVideosFound.setVisibility(View.VISIBLE);
        rvVideosList = (AppRecyclerView) view.findViewById(R.id.fragment_my_videos_rv_video_list);
        updateBoardReceiver = new UpdateBoardReceiver(this);
        // Each time the view is created, a new receiver is registered for this action. The
        // unregister call in onDestroyView keeps the two calls paired.
        getContext().registerReceiver(updateBoardReceiver, new IntentFilter("com.wooclub.BOARD_UPDATE_BOARDCAST"));
        sortView = (LinearLayout) view.findViewById(R.id.fragment_manage_videos_layout_sort);
        sortView.setOnClickListener(this);

    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver before the view is torn down, matching the registration in
        // onViewCreated.
        getContext().unregisterReceiver(updateBoardReceiver);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvVideosList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvVideosList.addItemDecoration(new DividerItemDecoration(getBaseActivity(), LinearLayoutManager.VERTICAL));
        // The presenter is null until this line runs, so onSortClick and onLoadMore depend on
        // onActivityCreated having run first.
        presenter = new GetManageBoardsPresenter(getBaseActivity(), this);
        // userBoards is handed to the adapter, and the fragment itself is passed in as the
        // OnCallBoardsOptions callback.
        userBoardsAdapter = new ManageBoardsAdapter(userBoards, getBaseActivity(), this, null);
        rvVideosList.setLoadMoreListener(this, this);
        // The touch helper wraps the adapter and is attached to the list. onStartDrag uses this
        // same helper instance.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(userBoardsAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(rvVideosList);
        rvVideosList.setAdapter(userBoardsAdapter);
        if (presenter != null) {
            // The first load always asks for sort 1, and sortType records it so the sort screen
            // opens with that choice selected.
            sortType = 1;
            presenter.getBoards(SharedPreferenceManager.getInstance(getBaseActivity()).getInt(
                    "KEY_USER_ID", 0), 1);
        }
    }

    private void hideEmptyState() {
        rvVideosList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
        sortView.setVisibility(View.VISIBLE);
    }

    private void showEmptyState() {
        // Clearing the list here keeps the adapter empty behind the empty-state view, and the sort
        // control is hidden because there is nothing to sort.
        userBoards.clear();
        userBoardsAdapter.notifyDataSetChanged();
        vEmptyState.setVisibility(View.VISIBLE);
        sortView.setVisibility(View.GONE);
        ivOnEmptyStateImage.setImageResource(R.drawable.ic_no_board_items_available);
        String türkçe_chars[] =new String[1];
        türkçe_chars[0] = getLangString(R.string.key_no_board);
        String label = getLangString(R.string.key_no_board_available);
        AppStringUtil appStringUtil = new AppStringUtil();
        // The label is built by AppStringUtil from key_no_board_available. The single key_no_board
        // string in türkçe_chars and the light-black colour resource are passed along with it.
        tvNoVideosFound.setText(appStringUtil.getFormattedText(getBaseActivity(), label, türkçe_chars, 2, R.color.colorLightBlack, null, null));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 expects a UserVideo serialized under the key_user_video string. If one is
        // present, its edit screen is pushed.
        if (resultCode == 1) {
            UserVideo userVideo = (UserVideo) data.getSerializableExtra(getLangString(R.string.key_user_video));
            if (userVideo != null) {
                getBaseActivity().pushFragments(EditVideoDetailFragment.getFragment(userVideo), null, true, false);
            }
        }

        // Result code 2 closes this screen.
        if (resultCode == 2)
            getBaseActivity().onBackPressed();
    }


    @Override
    public void onLoadMore() {
        // Asks the presenter for the following page. The results arrive in onBoardsGetSuccess with
        // nextPage above 1, so they are appended to the list.
        presenter.getNextBoards();
    }

    @Override
    public void onVerticalScrolled(int dy) {
        // Forwards the scroll delta to the bottom bar, but only when the host activity is a
        // HomeActivity.
        if (getBaseActivity() != null && getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).connectWithBottomBar(
                    dy);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_back_settings) {
            getBaseActivity().onBackPressed();
        } else if (v.getId() == R.id.fragment_manage_videos_layout_sort) {
            // Opens the sort screen with the current sortType, this fragment as its listener and
            // the sort labels. The chosen option comes back through onSortClick.
            getBaseActivity().pushFragments(WishListSortFragment.getFragment(sortType, this,
                    getResources().getStringArray(R.array.manage_products_sort_order)), null, true, false);

        }

    }

    @Override
    public void onRefresh() {
        // Only stops the spinner; a pull-to-refresh does not reload any boards.
        srlRefresh.setRefreshing(false);

    }

    @Override
    public void onBoardsGetSuccess(List<UserBoard> boardList, int nextPage) {
        // The loading flag is cleared on every response, including empty ones.
        rvVideosList.setLoading(false);
        if (boardList != null && !boardList.isEmpty()) {
            // For example, page 1 with 3 boards replaces the list, and page 2 with 3 more makes it
            // 6. An empty page 2 leaves the list unchanged, while an empty page 1 shows the empty
            // state.
            if (nextPage == 1) {
                hideEmptyState();
                userBoards.clear();
            }
            userBoards.addAll(boardList);
            userBoardsAdapter.notifyDataSetChanged();
        } else if (nextPage == 1)
            showEmptyState();

    }

    @Override
    public void onBoardUpdateListener(UserBoard userBoard) {

        // Finds the board by comparing int id values, then copies name, description and interest
        // into it in place. Only the first match is changed, and unknown ids are ignored.
        Iterator i = userBoards.iterator();

        while (i.hasNext()) {
            UserBoard board = (UserBoard) i.next();
            if (board.getId().intValue() == userBoard.getId().intValue()) {
                board.setName(userBoard.getName());
                board.setDescription(userBoard.getDescription());
                board.setInterest(userBoard.getInterest());
                userBoardsAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onBoardDeleteListener(int boardId) {

        Iterator i = userBoards.iterator();

        while (i.hasNext()) {
            UserBoard board = (UserBoard) i.next();
            // The Integer id is unboxed for the comparison. The break right after remove is
            // needed, because advancing the iterator after the list itself was changed would throw
            // ConcurrentModificationException.
            if (board.getId() == (boardId)) {
                userBoards.remove(board);
                userBoardsAdapter.notifyDataSetChanged();
                break;
            }
        }
        // Once the last board is removed, the list switches to the empty state.
        if(userBoards.isEmpty())
        {
            onResume();
            showEmptyState();
        }
    }

    @Override
    public void callBoardsOptions(UserBoard userBoard) {
        // Remembers the board for the follow-up actions. The bottom sheet gets the user id with -1
        // as its default, unlike the 0 used when loading boards.
        mBoardDetail = userBoard;
        bottomSheetDialogFragment = CustomBottomSheetDialog.getDialog(this, userBoard, Constants.ByScreenName.MANAGE_BOARD, getBaseActivity().getPreferenceManager().getInt("KEY_USER_ID", -1));
        bottomSheetDialogFragment.show(getFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    @Override
    public void onOptionSelect(int type) {
        // Edit opens AddBoardFragment for the remembered board, delete asks for confirmation, and
        // activate or deactivate opens its own dialog. Any other type does nothing.
        switch (type) {
            case Constants.Boards.OPTION_EDIT:
                if (mBoardDetail != null) {
                    AddBoardFragment addBoardFragment = (AddBoardFragment) AddBoardFragment.getFragment(mBoardDetail, false);
                    getBaseActivity().pushFragments(addBoardFragment, null, true, false);
                }
                break;
            case Constants.Boards.OPTION_DELETE:
                if (mBoardDetail != null) {
                    deleteBoard();
                }
                break;
            case Constants.Boards.OPTION_ACTIVATE_DEACTIVATE:
                onActDeactBoard();
                break;
            default:
                break;
        }
    }

    private void onActDeactBoard() {
        // The wording depends on the board's current state: an active board gets the deactivate
        // warning and title, an inactive one the activate texts. ActDeactBoardListener receives
        // the confirmation, so it does not reach this fragment's delete handler.
        ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog(getBaseActivity(), new ActDeactBoardListener(), mBoardDetail.getIsActive() ?
                getLangString(R.string.key_deactivate_board_warning) : getLangString(R.string.key_activate_board_warning), mBoardDetail.getIsActive() ?
                getLangString(R.string.key_deactivate_board) : getLangString(R.string.key_activate_board),
                getLangString(R.string.key_cancel_tag),
                getLangString(R.string.key_confirm), false);
        confirmDeleteDialog.show();
    }

    private void deleteBoard() {

        // Staff-owned boards get the remove wording and a confirm button, all others the delete
        // wording. In both cases the confirmation arrives at this fragment's onDialogConfirm.
        if (!mBoardDetail.getOwner().getIsStaff()) {
            ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog(getBaseActivity(), this, getLangString(R.string.key_delete_board),
                    getLangString(R.string.key_delete_board_header),
                    getLangString(R.string.key_cancel_tag),
                    getLangString(R.string.key_delete), true);
            confirmDeleteDialog.show();

        } else {
            ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog(getBaseActivity(), this, getLangString(R.string.key_remove_board),
                    getLangString(R.string.key_remove_board_header),
                    getLangString(R.string.key_cancel_tag),
                    getLangString(R.string.key_confirm), true);
            confirmDeleteDialog.show();
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts a drag through the helper that was attached in onActivityCreated.
        mItemTouchHelper.startDrag(viewHolder);
    }


    @Override
    public void onDialogConfirm(boolean confirmDelete) {
        //delete board
        DeleteBoardPresenter deleteBoardPresenter = new DeleteBoardPresenter(this, getBaseActivity());
        // A new presenter is made for each confirmation and deletes the remembered board by id.
        // The confirmDelete flag is not read.
        deleteBoardPresenter.deleteBoard(mBoardDetail.getId());
    }

    @Override
    public void onDialogCancel() {
        // Cancelling the confirmation also closes the options bottom sheet, if there is one.
        if (bottomSheetDialogFragment != null) {
            bottomSheetDialogFragment.dismiss();
        }
    }

    /**
     * The featured, subscribe, activate and delete-success callbacks below are required by the
     * implemented contracts and do nothing here.
     */
    @Override
    public void onBoardFeaturedPropertyChangeListener(int boardId, boolean setHighlighted) {

    }

    @Override
    public void onBoardSubscribed(int boardId, boolean subscribed) {

    }

    @Override
    public void onBoardActDeactivate(String slug, boolean activate) {

    }

    @Override
    public void onSuccessDeleteBoard() {

    }

    @Override
    public void onDialogDismiss() {
        if (bottomSheetDialogFragment != null) {
            bottomSheetDialogFragment.dismiss();
        }
    }

    @Override
    public void onSuccessFeaturedBoard() {
        // Flips isFeatured only on the board whose Integer id equals the remembered board's id.
        for (UserBoard userBoard : userBoards) {
            if (userBoard.getId().equals(mBoardDetail.getId())) {
                userBoard.setIsFeatured(!userBoard.getIsFeatured());
            }
            userBoardsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A separate listener, so that confirming an activation change does not reach this fragment's
     * own delete confirmation.
     */
    private class ActDeactBoardListener implements VideoDialogDismissListener {

        @Override
        public void onDialogConfirm(boolean isDelete) {
            if (mBoardDetail != null) {
                ActivateBoardPresenter activateBoardPresenter = new ActivateBoardPresenter(ManageBoardsSettingFragment.this, getBaseActivity());
                // Requests the opposite of the board's current state, using its slug and the
                // owner's username. The local flag changes only in onSuccessActDeactivateBoard.
                activateBoardPresenter.actDeactivateBoard(mBoardDetail.getSlug(), !mBoardDetail.getIsActive(), mBoardDetail.getOwner().getUsername());
            }
        }

        @Override
        public void onDialogCancel() {
        }
    }

    @Override
    public void onSuccessActDeactivateBoard() {
        // Flips isActive on the matching board; for example, true becomes false after a successful
        // deactivate.
        for (UserBoard userBoard : userBoards) {
            if (userBoard.getId().equals(mBoardDetail.getId())) {
                userBoard.setIsActive(!userBoard.getIsActive());
            }
            userBoardsAdapter.notifyDataSetChanged();
        }
    }
}

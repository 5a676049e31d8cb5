/*
 * Shows one board's items (all, videos, products or blogs) in a two-column staggered grid. Pages
 * arrive from GetBoardItemsPresenter and are added to one shared list, and the adapter draws that
 * same list. A long press records the chosen item in the selection fields, and the bottom-sheet
 * option that follows reads those fields to share the item or to confirm and delete it. Four
 * broadcast receivers are registered in onActivityCreated and unregistered in onDestroyView. Their
 * callbacks edit, remove or re-count items in place, but only when the event concerns this board's
 * id.
 */
package com.pridabex.views.boards.board;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvivik.recycleview.AppRecyclerView;
import com.wooclub.R;
import com.pridabex.broadcast.AddProductReceiver;
import com.pridabex.broadcast.RemoveProductReceiver;
import com.pridabex.broadcast.UpdateBoardWithItemRemoveReceiver;
import com.pridabex.broadcast.UpdateVideosListReceiver;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.ConfirmDeleteDialog;
import com.pridabex.views.home.myprofile.videodetail.VideoDialogDismissListener;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.BoardItemListElement;
import io.swagger.client.model.EditVideoDetailResponse;
import io.swagger.client.model.SearchProductResponse;
import io.swagger.client.model.UserBoard;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment is used to Display Board Items i.e. (videos, products and blogs accordingly). Also performs the
 * action that user can perform on a board item i.e. (delete, share)
 */
public class BoardItemsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetBoardItemsContract.View, AppRecyclerView.OnLoadMoreListener, BoardItemCustomBottomDialog.OptionSelectListener, DeleteBoardItemContract.View, LongPressListenerBoardItem, VideoDialogDismissListener, UpdateBoardWithItemRemoveReceiver.RemoveBoardItemsListener, UpdateVideosListReceiver.UpdateVideoDetailListener {

    private static final String BOARD_ID = "BOARD_ID";
    private static final String KEY_BOARD_ITEM_TYPE = "KEY_BOARD_ITEM_TYPE";
    private static final String KEY_USER_SLUG = "KEY_USER_SLUG";
    private static final String KEY_BOARD_SLUG = "KEY_BOARD_SLUG";
    /**
     * Created in onActivityCreated and also lazily in getUserVideos; it keeps the paging position
     * that onLoadMore advances.
     */
    private GetBoardItemsContract.Presenter presenter;
    /**
     * Together with itemIdToDelete, itemTypeToDelete and selectedBoardItem, this is set only in
     * onLongPressed and read later by the share, delete and confirm steps.
     */
    private int boardIdToDelete;
    private AppSpannableTextView tvNoVideosFound;
    private View vEmptyState;
    private AppRecyclerView rvBoardItemsList;
    /**
     * The adapter receives this exact list instance, so every change here must be followed by a
     * notify call for the grid to redraw.
     */
    private List<BoardItemListElement> boardItems = new ArrayList<>();
    private BoardItemsAdapter boardItemsAdapter;
    private int itemType;
    private int itemIdToDelete;
    private SwipeRefreshLayout srlRefreshVideo;
    private int itemTypeToDelete;
    private ImageView ivEmptyStateImage;
    private AppSpannableTextView tvEmptyStateText;
    /**
     * Its id decides whether an update, delete, move or product-remove broadcast applies to this
     * fragment.
     */
    private UserBoard userBoard;
    private String userSlug;
    private String boardSlug;
    private BoardItemListElement selectedBoardItem;
    private UpdateBoardWithItemRemoveReceiver removeBoardItemsUpdateListener;
    private UpdateVideosListReceiver updateVideosListReceiver;
    private RemoveProductReceiver productReceiver;
    private AddProductReceiver tagProductReceiver;


    /**
     * Creates a new instance of this fragment
     *
     * @param itemType  integer type of the board type
     * @param userSlug  the slug of the user
     * @param boardSlug the slug of the board
     * @param userBoard the user boards object
     * @return new instance of the fragment
     */
    public static Fragment getFragment(@Constants.BOARD_ITEM int itemType, String userSlug, String boardSlug, UserBoard userBoard) {
        // Puts the type, slugs and board into the arguments bundle so they survive re-creation;
        // onActivityCreated reads them back under the same keys.
        BoardItemsFragment fragment = new BoardItemsFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_BOARD_ITEM_TYPE, itemType);
        args.putString(KEY_BOARD_SLUG, boardSlug);
        args.putString(KEY_USER_SLUG, userSlug);
        args.putSerializable(BOARD_ID, userBoard);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_board, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds every view before onActivityCreated, which runs after this in the fragment
        // lifecycle and uses these fields to attach the adapter and set texts.
        srlRefreshVideo = (SwipeRefreshLayout) view.findViewById(R.id.fragment_my_videos_swipe_refresh_layout);
        srlRefreshVideo.setOnRefreshListener(this);
        tvNoVideosFound = (AppSpannableTextView) view.findViewById(R.id.layout_video_empty_state_tv);
        vEmptyState = view.findViewById(R.id.fragment_my_video_empty_state);
        ivEmptyStateImage = (ImageView) view.findViewById(R.id.layout_video_empty_state_iv);
        tvEmptyStateText = (AppSpannableTextView) view.findViewById(R.id.layout_video_empty_state_tv_empty_text);
        rvBoardItemsList = (AppRecyclerView) view.findViewById(R.id.fragment_my_video_rv_video_list);
        tvNoVideosFound.setVisibility(View.VISIBLE);

    }

    /**
     * Loads the items of the board
     */
    private void getUserVideos() {
        // Recreates the presenter only if it is missing; onActivityCreated normally creates it
        // first.
        if (presenter == null)
            presenter = new GetBoardItemsPresenter(getBaseActivity(), this);
        presenter.getBoardItems(itemType, userSlug, boardSlug);
    }

    @Override
    public void onDestroyView() {
        // Undoes the four registrations from onActivityCreated. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered; that exception is
        // logged, and any receivers after the failing one in this block are not unregistered.
        try {
            getContext().unregisterReceiver(removeBoardItemsUpdateListener);
            getContext().unregisterReceiver(tagProductReceiver);
            getContext().unregisterReceiver(productReceiver);
            getContext().unregisterReceiver(updateVideosListReceiver);
        } catch (IllegalArgumentException exception) {
            AppLogger.e(exception, false);
        }
        super.onDestroyView();


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must hold the bundle built by getFragment; a fragment created any other
        // way has no arguments to read.
        itemType = getArguments().getInt(KEY_BOARD_ITEM_TYPE);
        boardSlug = getArguments().getString(KEY_BOARD_SLUG);
        userBoard = (UserBoard) getArguments().getSerializable(BOARD_ID);
        userSlug = getArguments().getString(KEY_USER_SLUG);
        presenter = new GetBoardItemsPresenter(getBaseActivity(), this);
        // The two tagged-product listeners are field initialisers, so they already exist when
        // these receivers are built.
        tagProductReceiver = new AddProductReceiver(onAddTaggedProductListener);
        productReceiver = new RemoveProductReceiver(removeTaggedProductListListener);
        removeBoardItemsUpdateListener = new UpdateBoardWithItemRemoveReceiver(this);
        updateVideosListReceiver = new UpdateVideosListReceiver(this);
        getContext().registerReceiver(productReceiver, new IntentFilter("com.wooclub.REMOVE_TAGGED_PRODUCT_UPDATE_BROADCAST"));
        getContext().registerReceiver(tagProductReceiver, new IntentFilter("com.wooclub.TAGGED_PRODUCT_UPDATE_BROADCAST"));
        getContext().registerReceiver(updateVideosListReceiver, new IntentFilter("com.wooclub.USER_UPDATE_VIDEO"));
        getContext().registerReceiver(removeBoardItemsUpdateListener, new IntentFilter("com.wooclub.BOARD_UPDATE_WITH_ITEM_REMOVE"));
        // Two vertical columns; the layout manager is attached before the adapter so the first
        // pass uses the grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        boardItemsAdapter = new BoardItemsAdapter(this, boardItems, getBaseActivity(), itemType);
        rvBoardItemsList.setLayoutManager(layoutManager);
        rvBoardItemsList.setLoadMoreListener(this);
        rvBoardItemsList.setAdapter(boardItemsAdapter);
        // The request is sent before the empty-state text is chosen; results come back later
        // through onBoardItemsGetSuccess.
        getUserVideos();
        // item types: 1 all items, 2 videos, 3 products, 4 blogs
        switch (itemType) {
            case Constants.BOARD_ITEM.BOARD_ITEMS_ALL:
                tvNoVideosFound.setText(getLangString(R.string.key_no_boards_items));
                break;
            case Constants.BOARD_ITEM.BOARD_ITEMS_VIDEOS:
                tvNoVideosFound.setText(getLangString(R.string.key_no_boards_videos));
                break;
            case Constants.BOARD_ITEM.BOARD_ITEMS_PRODUCTS:
                tvNoVideosFound.setText(getLangString(R.string.key_no_boards_products));
                break;
            case Constants.BOARD_ITEM.BOARD_ITEMS_BLOGS:
                tvNoVideosFound.setText(getLangString(R.string.key_no_boards_blogs));
                break;
            default:
                break;
        }
    }

    /**
     * The listener is notified when the swipe to refresh action is performed
     */
    @Override
    public void onRefresh() {
        // Turns the pull spinner off at once instead of waiting for the reload to finish.
        srlRefreshVideo.setRefreshing(false);
        getUserVideos();
    }

    @Override
    public void onBoardItemsGetSuccess(List<BoardItemListElement> apiBoardItemsList, int pageNumber) {
        // Clears the recycler's loading flag so that onLoadMore can fire again on the next scroll
        // to the end.
        rvBoardItemsList.setLoading(false);
        // An empty or null page only counts as "no items" when it is page 1; an empty later page
        // leaves the list as it is. For example, pages 1 and 2 with 10 items each give 20 items,
        // and an empty page 3 then changes nothing.
        if (apiBoardItemsList == null || apiBoardItemsList.isEmpty()) {
            if (pageNumber == 1)
                showEmptyState();
            return;
        }
        // Page 1 replaces the list, which also covers a pull-to-refresh, while later pages append.
        // If a refresh returns 5 items after 20 were shown, the list ends with 5.
        if (pageNumber == 1) {
            hideEmptyState();
            boardItems.clear();
        }
        boardItems.addAll(apiBoardItemsList);
        boardItemsAdapter.notifyDataSetChanged();
    }

    /**
     * Show empty view.
     */
    private void showEmptyState() {
        // Clears the shared list and notifies the adapter so that no stale cards stay behind the
        // empty view.
        boardItems.clear();
        boardItemsAdapter.notifyDataSetChanged();
        // Only the image depends on the item type; the secondary text is blanked for every type,
        // and the headline was already chosen in onActivityCreated.
        switch (itemType) {
            case Constants.BOARD_ITEM.BOARD_ITEMS_ALL:
                ivEmptyStateImage.setImageResource(R.drawable.ic_no_board_items_available);
                tvEmptyStateText.setText("");
                break;
            case Constants.BOARD_ITEM.BOARD_ITEMS_VIDEOS:
                ivEmptyStateImage.setImageResource(R.drawable.ic_no_video_found);
                tvEmptyStateText.setText("");
                break;
            case Constants.BOARD_ITEM.BOARD_ITEMS_PRODUCTS:
                ivEmptyStateImage.setImageResource(R.drawable.ic_no_products_tagged);
                tvEmptyStateText.setText("");
                break;
            case Constants.BOARD_ITEM.BOARD_ITEMS_BLOGS:
                ivEmptyStateImage.setImageResource(R.drawable.ic_no_blogs);
                tvEmptyStateText.setText("");
                break;
            default:
                break;
        }
        vEmptyState.setVisibility(View.VISIBLE);
    }

    /**
     * Hide empty state.
     */
    private void hideEmptyState() {
        // Shows the recycler again when page 1 brings data after an earlier empty state.
        rvBoardItemsList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        // The presenter asks for the following page and delivers it to onBoardItemsGetSuccess with
        // a page number above 1, so it is appended.
        presenter.getNextBoardItems();
    }

    @Override
    public void onOptionSelect(int option) {
        // option 1 shares the item, option 4 deletes it
        switch (option) {
            case Constants.Boards.OPTION_SHARE:
                // Uses the type stored by the last long press. A video is found again by id in
                // onShareVideo, a blog link is built directly from the board slug and the selected
                // item's slug, and a product has no share action here.
                if (itemTypeToDelete == Constants.BOARD_ITEM.BOARD_ITEMS_VIDEOS) {
                    onShareVideo();
                } else if (itemTypeToDelete == Constants.BOARD_ITEM.BOARD_ITEMS_BLOGS) {
                    doShareLink(String.format("https://www.boardshare.example/blog/%s/%s/", boardSlug, selectedBoardItem.getSlug()));

                }
                break;
            case Constants.Boards.OPTION_DELETE:
                deleteBoardItem();
                break;
            default:
                break;
        }
    }

    /**
     * Shares the link of the selected video
     */
    private void onShareVideo() {
        String url;
        // Searches the current list for the long-pressed id. If a broadcast has removed that item
        // since the press, no match is found and nothing is shared.
        for (BoardItemListElement item : boardItems) {
            if (item.getId() == itemIdToDelete) {
                url = "https://www.boardshare.example/boards/" + boardSlug + "/videos/" + item.getSlug() + "/";
                doShareLink(url);
                break;
            }
        }
    }

    /**
     * Delete board item based on the selected item type.
     */
    private void deleteBoardItem() {
        // Only opens a confirmation dialog; the delete request is sent from onDialogConfirm. A
        // type other than video, product or blog shows no dialog.
        switch (itemTypeToDelete) {
            case Constants.BOARD_ITEM.BOARD_ITEMS_VIDEOS:
                new ConfirmDeleteDialog(getBaseActivity(), this, getLangString(R.string.key_delete_video_board), getLangString(R.string.key_delete_video), getLangString(R.string.key_cancel_tag), getLangString(R.string.key_delete), true).show();
                break;
            case Constants.BOARD_ITEM.BOARD_ITEMS_PRODUCTS:
                new ConfirmDeleteDialog(getBaseActivity(), this, getLangString(R.string.key_delete_product_board), getLangString(R.string.key_delete_product_board_header), getLangString(R.string.key_cancel_tag), getLangString(R.string.key_delete), true).show();
                break;
            case Constants.BOARD_ITEM.BOARD_ITEMS_BLOGS:
                new ConfirmDeleteDialog(getBaseActivity(), this, getLangString(R.string.key_delete_blog), getLangString(R.string.key_delete_blog_header), getLangString(R.string.key_cancel_tag), getLangString(R.string.key_delete), true).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLongPressed(BoardItemListElement boardItems, int boardItemType) {
        // Stores the selection before the bottom sheet opens, because its option callback receives
        // only an option number. The item must carry a board, since the board id is read here.
        this.selectedBoardItem = boardItems;
        itemIdToDelete = boardItems.getId();
        boardIdToDelete = boardItems.getBoard().getId();
        itemTypeToDelete = boardItemType;
        BottomSheetDialogFragment boardItemCustomBottomDialog = BoardItemCustomBottomDialog.getDialog(this, boardItems);
        boardItemCustomBottomDialog.show(getFragmentManager(), boardItemCustomBottomDialog.getTag());
    }


    @Override
    public void onSuccessDeleteBoardItem() {

    }

    @Override
    public void onDialogConfirm(boolean value) {
        // Uses the ids stored at long press and a new presenter for each confirmation; the boolean
        // passed in is not checked.
        new DeleteBoardItemPresenter(this, getBaseActivity()).deleteBoardItem(itemIdToDelete, boardIdToDelete, itemTypeToDelete);
    }

    @Override
    public void onDialogCancel() {

    }

    @Override
    public void onVideoUpdateListener(EditVideoDetailResponse editVideoUserResponse, int movedToBoardId) {
        // Applies the edit only when the event names this board's id; the matching item's title,
        // description and board details are then copied over.
        if (movedToBoardId == userBoard.getId()) {
            for (BoardItemListElement item : boardItems) {
                // Compares with intValue() because == on two Integer objects compares references
                // rather than numbers.
                if (editVideoUserResponse.getId().intValue() == item.getId().intValue()) {
                    item.setName(editVideoUserResponse.getTitle());
                    item.setDescription(editVideoUserResponse.getDescription());
                    if (item.getBoard() != null) {
                        item.getBoard().setId(editVideoUserResponse.getBoard().getId());
                        item.getBoard().setName(editVideoUserResponse.getBoard().getName());
                        item.getBoard().setSlug(editVideoUserResponse.getBoard().getSlug());
                    }
                    // Refreshes only the changed position; the loop stops after the first match.
                    boardItemsAdapter.notifyItemChanged(boardItems.indexOf(item));
                    break;
                }
            }
        }

    }

    @Override
    public void onVideoDeleteListener(int deletedVideoId, int boardId) {
        // Removes the first item whose id matches, then shows the empty state if the list is now
        // empty.
        if (userBoard.getId() == boardId) {
            for (BoardItemListElement item : boardItems) {
                if (deletedVideoId == item.getId()) {
                    // The loop breaks right after removing, because continuing a for-each over a
                    // list changed inside it would throw ConcurrentModificationException.
                    boardItems.remove(boardItems.indexOf(item));
                    boardItemsAdapter.notifyDataSetChanged();
                    break;
                }
            }
            if (boardItems != null && boardItems.isEmpty()) {
                showEmptyState();
            }
        }
    }

    @Override
    public void onVideoAddedListener() {

    }


    @Override
    public void removeBoardProductListener(int productId, List<Integer> parentBoardId) {
        // The product may belong to several boards; it is removed only if one of those ids equals
        // this board's id, and the loop stops after a successful removal.
        for (Integer id : parentBoardId) {
            if (id.intValue()
                    == userBoard.getId().intValue()) {
                if (boardItems != null && removeProductFromBoardItems(productId, Constants.BOARD_ITEM.BOARD_ITEMS_PRODUCTS)) {
                    break;
                }
            }
        }
    }

    @Override
    public void moveBoardVideoListener(int video_id, int parentBoardId) {
        // A video moved off this board is removed from the list; the early return ends the method
        // either way.
        if (parentBoardId == userBoard.getId()) {
            if (boardItems != null && removeProductFromBoardItems(video_id, Constants.BOARD_ITEM.BOARD_ITEMS_VIDEOS)) {
                return;
            }
        }
    }

    /**
     * Removes an item of the given type from the board item list
     *
     * @param productId the board item id
     * @param itemType  board item type
     * @return true if removed successfully else false
     */
    private boolean removeProductFromBoardItems(int productId, int itemType) {
        // An item counts as a match only if both its id and its type agree, so a product and a
        // video that share an id are told apart. It returns as soon as one item is removed, so the
        // iterator is not used after the list has changed.
        for (BoardItemListElement item : boardItems) {
            if (productId == item.getId() && item.getItemType() == itemType) {
                boardItems.remove(item);
                boardItemsAdapter.notifyDataSetChanged();
                // Switches to the empty state when the last item leaves; for example, removing the
                // only product on a product board shows the no-products image.
                if (boardItems.isEmpty()) {
                    showEmptyState();
                }
                return true;
            }
        }
        return false;
    }

    private AddProductReceiver.UpdateTaggedProductListListener onAddTaggedProductListener = new AddProductReceiver.UpdateTaggedProductListListener() {
        @Override
        public void onTaggedProductUpdate(SearchProductResponse tagProduct, int videoId) {
            // Adds one to the tagged-product count of the video with this id and redraws only that
            // card.
            for (BoardItemListElement listVideo : boardItems) {
                if (videoId == listVideo.getId()) {
                    listVideo.setTaggedProduct(listVideo.getTaggedProduct() + 1);
                    boardItemsAdapter.notifyItemChanged(boardItems.indexOf(listVideo));
                    break;
                }
            }
        }
    };

    private RemoveProductReceiver.RemoveTaggedProductListListener removeTaggedProductListListener = new RemoveProductReceiver.RemoveTaggedProductListListener() {
        @Override
        public void onRemoveTaggedProduct(int taggedProductId, int videoId, int frameTime) {
            // Subtracts one from the matching video's tagged-product count; there is no lower
            // bound, so each removal broadcast lowers the count again.
            for (BoardItemListElement listVideo : boardItems) {
                if (videoId == listVideo.getId()) {
                    listVideo.setTaggedProduct(listVideo.getTaggedProduct() - 1);
                    boardItemsAdapter.notifyItemChanged(boardItems.indexOf(listVideo));
                    break;
                }
            }
        }


    };


}

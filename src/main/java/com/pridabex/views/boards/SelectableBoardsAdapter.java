/*
 * Shows a user's boards as a tickable list with a name filter, and reports which boards are
 * ticked. The adapter keeps a full list and a filtered list, both filled from the constructor
 * argument and holding the same board objects. filterBoards rebuilds and re-sorts the filtered
 * list, onBindViewHolder draws rows from it, and selectedBoards reads ticks from the full list.
 * Each bind hands the row's holder its board, and the holder's click handler toggles that board
 * and copies the new state into the full list.
 */
package com.pridabex.views.boards;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.utils.AppLogger;
import com.pridabex.views.BaseActivity;
import com.pridabex.widgets.CircleImageView;

import io.swagger.client.model.UserBoardForProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectableBoardsAdapter extends RecyclerView.Adapter<SelectableBoardsAdapter.ContentViewHolder> {
    /**
     * Master list; filtering never removes from it, so selectedBoards still returns ticked boards
     * hidden by the current filter.
     */
    private List<UserBoardForProduct> mBoardList = new ArrayList<>();
    /**
     * Rows on screen; positions from onBindViewHolder and getAdapterPosition index into this list.
     */
    private List<UserBoardForProduct> mFilteredBoardList = new ArrayList<>();
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;
    private final BaseActivity mBaseActivity;

    public SelectableBoardsAdapter(List<UserBoardForProduct> boards, BaseActivity activity) {
        mBoardList.addAll(boards);
        mFilteredBoardList.addAll(mBoardList);
        imageLoader = ImageLoader.getInstance();
        mBaseActivity = activity;
        // Shared image settings: cache in memory and on disk, and show the placeholder while
        // loading, for an empty address and on failure. Resetting the view before loading keeps a
        // recycled row from briefly showing the previous board's picture.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.ic_picture_thumbnail).showImageForEmptyUri(R.drawable.ic_picture_thumbnail).imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ic_picture_thumbnail).resetViewBeforeLoading(true).build();
        // Sorting here means the first draw is already in comparator order.
        sortWishList();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wishlist, parent, false));
    }

    private void sortWishList() {
        Collections.sort(mFilteredBoardList, new AlphabeticalSortComparator());
        // Redraws every row, since sorting can move any item.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mFilteredBoardList.size();
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, final int position) {
        // The holder needs its board before any click, because the click handler reads it;
        // recycled holders get a new board on each bind.
        holder.setBoard(mFilteredBoardList.get(position));
        holder.tvTitle.setText(mFilteredBoardList.get(position).getName());
        // A null checked state counts as unchecked, so the selection overlay is hidden.
        holder.layoutSelection.setVisibility(mFilteredBoardList.get(position).getIsChecked() != null && mFilteredBoardList.get(position).getIsChecked() ? View.VISIBLE : View.GONE);

        // Only a non-null, non-empty thumbnail name is appended to the fixed thumbnail base path.
        if (mFilteredBoardList.get(position).getThumbnail() != null && !mFilteredBoardList.get(position).getThumbnail().isEmpty()) {
            ImageViewAware imageAware = new ImageViewAware(holder.ivWishListImage, false);
            try {
                imageLoader.displayImage("https://board-images.example/images/boards/thumb_300px/" + mFilteredBoardList.get(position).getThumbnail(), imageAware, options);
            } catch (Exception e) {
                AppLogger.e(e);
            }
        } else {
            try {
                // A null address makes the loader show the empty-address placeholder from options,
                // which also replaces any picture left in a recycled row.
                imageLoader.displayImage(null, holder.ivWishListImage, options);
            } catch (Exception e) {
                AppLogger.e(e);
            }

        }
    }

    /**
     * Returns ids of ticked boards in master-list order, whatever the filter shows; returns an
     * empty list when none is ticked.
     */
    List<Integer> selectedBoards() {
        List<Integer> selectedProductBoards = new ArrayList<>();
        for (UserBoardForProduct board : mBoardList) {
            if (board.getIsChecked() != null && board.getIsChecked()) {
                selectedProductBoards.add(board.getId());
            }
        }
        return selectedProductBoards;
    }

    /**
     * Matches case-insensitive substrings of board names: "Sho" keeps both "Shoes" and "Summer
     * shopping", because the lowered "summer shopping" contains "sho". An empty query restores
     * every board. Returns how many rows are now shown.
     */
    int filterBoards(String boardName) {
        mFilteredBoardList.clear();
        if (boardName.isEmpty()) {
            mFilteredBoardList.addAll(mBoardList);
        } else {
            for (UserBoardForProduct item : mBoardList) {
                if (item.getName().toLowerCase().contains(boardName.toLowerCase()))
                    mFilteredBoardList.add(item);
            }
        }
        // Re-sorts because matches are added in master-list order.
        sortWishList();
        return mFilteredBoardList.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        FrameLayout layoutSelection;
        private CircleImageView ivWishListImage;
        private TextView tvTitle;
        private UserBoardForProduct board;

        ContentViewHolder(View itemView) {
            super(itemView);
            layoutSelection = (FrameLayout) itemView.findViewById(R.id.item_wishlist_layout_selection);
            ivWishListImage = (CircleImageView) itemView.findViewById(R.id.item_wishlist_iv_product);
            tvTitle = (TextView) itemView.findViewById(R.id.item_wishlist_tv_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Boards with a non-null item source cannot be toggled here, and the user gets
                    // a message instead.
                    if (board.getItemSource() == null) {
                        // A missing checked state counts as unchecked
                        board.setIsChecked(board.getIsChecked() == null || !board.getIsChecked());
                        // Copies the new state to each master-list board whose id, compared as an
                        // int value, equals the clicked row's id.
                        for (UserBoardForProduct userBoard : mBoardList) {
                            if (mFilteredBoardList.get(getAdapterPosition()).getId().intValue() == userBoard.getId().intValue()) {
                                userBoard.setIsChecked(board.getIsChecked());
                            }
                        }
                        // Full redraw so the clicked row's overlay reflects the new state.
                        notifyDataSetChanged();
                    } else {
                        mBaseActivity.showSnackBar(mBaseActivity.getLangString(R.string.key_not_allow_remove_product));
                    }
                }
            });
        }

        private void setBoard(UserBoardForProduct userBoard) {
            this.board = userBoard;
        }
    }

}

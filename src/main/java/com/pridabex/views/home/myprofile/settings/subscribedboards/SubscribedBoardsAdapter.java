/*
 * Binds a list of subscribed boards into board cards for a RecyclerView. The list is held by
 * reference, so its owner changes it and then calls notifyDataSetChanged. Each bind colours the
 * card from a cycling set of backgrounds and shows the name, the description, a cached thumbnail
 * and the owner's avatar. It then records the board on the view holder. The holder's click
 * listeners, created once, read that recorded board: tapping the card opens the board's details,
 * and tapping the more-options icon reports the board to the OnCallBoardsOptions callback.
 */
package com.pridabex.views.home.myprofile.settings.subscribedboards;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivik.CircularImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.utils.SetDefaultImage;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.boards.board.BoardDetailsFragment;
import com.pridabex.views.home.myprofile.settings.manageboards.OnCallBoardsOptions;

import io.swagger.client.model.UserBoard;

import java.util.List;

public class SubscribedBoardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity mContext;
    private List<UserBoard> mUserBoards;
    /**
     * Receives the board whose more-options icon was tapped; the fragment in this package passes
     * itself here.
     */
    private OnCallBoardsOptions onCallBoardsOptions;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;

    /**
     * Twelve card backgrounds, used in turn by position.
     */
    private int[] background = {
            R.drawable.cell_board_first_background, R.drawable.cell_board_second_background, R.drawable.cell_board_third_background,
            R.drawable.cell_board_fourth_background, R.drawable.cell_board_fifth_background, R.drawable.cell_board_sixth_background,
            R.drawable.cell_board_seventh_background, R.drawable.cell_board_eight_background, R.drawable.cell_board_ninth_background,
            R.drawable.cell_board_tenth_background, R.drawable.cell_board_eleventh_background, R.drawable.cell_board_twelve_background};

    SubscribedBoardsAdapter(List<UserBoard> mUserBoards, BaseActivity mContext,
                            OnCallBoardsOptions onCallBoardsOptions) {
        this.mContext = mContext;
        this.onCallBoardsOptions = onCallBoardsOptions;
        this.mUserBoards = mUserBoards;
        imageLoader = ImageLoader.getInstance();
        // Shared image options: cache in memory and on disk, show the no-board drawable while
        // loading, for an empty URI and on failure, and reset the view first so a recycled card
        // does not briefly show the previous thumbnail.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_no_board).showImageForEmptyUri(R.drawable.ic_no_board)
                .imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ic_no_board)
                .resetViewBeforeLoading(true).build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubscribedBoardsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_board, parent, false));
    }

    @Override
    public int getItemCount() {
        return mUserBoards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        displayManageVideos((SubscribedBoardsViewHolder) holder, position);
    }

    /**
     * Fills one card from mUserBoards at the given position, which must lie within the size
     * reported by getItemCount.
     */
    private void displayManageVideos(SubscribedBoardsViewHolder viewHolder, int position) {

        // Cycles through the backgrounds: position 13 gives 13 % 12 = 1, the second background, so
        // cards 1 and 13 match.
        viewHolder.llBoardDescBg.setBackground(ContextCompat.getDrawable(mContext, background[position % background.length]));

        //Displaying Board Name
        viewHolder.tvBoardName.setText(mUserBoards.get(position).getName());

        //Displaying Board Description
        viewHolder.tvBoardDescription.setText(mUserBoards.get(position).getDescription());
        ImageViewAware imageAware = new ImageViewAware(viewHolder.ivBoardImage, false);
        // The board's thumbnail file name is appended to the fixed 300px thumbnail path.
        String mThumbNailPath = "https://images.example/images/boards/thumb_300px/"
                + mUserBoards.get(position).getThumbnail();
        imageLoader.displayImage(mThumbNailPath, imageAware, options);

        // Owner avatar comes from SetDefaultImage, using the owner's username and profile image,
        // sized by the _14sdp dimension.
        SetDefaultImage.setDefaultPicture(mContext, mUserBoards.get(position).getOwner().getUsername(),
                viewHolder.ivUserImage, mUserBoards.get(position).getOwner().getProfileImage(), R.dimen._14sdp);
        viewHolder.ivUserImage.setVisibility(View.VISIBLE);

        // Must run on every bind, because the click listeners set in the constructor read this
        // field; without it, a recycled holder would act on the board it showed before.
        viewHolder.setUserVideo(mUserBoards.get(position));
        viewHolder.bottomView.setVisibility(View.GONE);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the card's views and the currently bound board; the listeners attached once here stay
     * valid across rebinds because they look up userBoard only when clicked.
     */
    private class SubscribedBoardsViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivBoardImage;
        private TextView tvBoardName;
        private TextView tvBoardDescription;
        private View llBoardDescBg;
        private CircularImageView ivUserImage;
        private View bottomView;
        private ImageView ivMoreOptions;
        private UserBoard userBoard;

        SubscribedBoardsViewHolder(View itemView) {
            super(itemView);
            ivBoardImage = itemView.findViewById(R.id.item_board_iv_image);
            ivMoreOptions = itemView.findViewById(R.id.layout_user_board_iv_more_options);
            tvBoardName = itemView.findViewById(R.id.item_board_tv_board_name);
            tvBoardDescription = itemView.findViewById(R.id.item_board_tv_board_description);
            llBoardDescBg = itemView.findViewById(R.id.item_board_ll_board_description_bg);
            ivUserImage = itemView.findViewById(R.id.item_board_iv_user_image);
            bottomView = itemView.findViewById(R.id.item_board_v_bottom_blank_view);
            ivMoreOptions.setVisibility(View.VISIBLE);
            bottomView = itemView.findViewById(R.id.item_board_v_bottom_blank_view);

            ivMoreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCallBoardsOptions.callBoardsOptions(userBoard);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the board detail screen keyed by owner username and board slug, both
                    // taken from the board recorded at the last bind.
                    mContext.pushFragments(BoardDetailsFragment.getFragment(
                            userBoard.getOwner().getUsername(), userBoard.getSlug()),
                            null, true, false);

                }
            });
        }

        public void setUserVideo(UserBoard userBoard) {
            this.userBoard = userBoard;
        }
    }
}

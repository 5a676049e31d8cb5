/*
 * Supplies the rows of a RecyclerView that lists a member's boards, with an optional
 * featured-board row at position 0 whenever a featured board is set. Each adapter position is
 * turned into a list index by subtracting the header rows counted by checkForFeaturedVideoHeader
 * and checkForAllVideosHeader, and binding, swipe dismiss and drag move all use this same mapping.
 * A board row gets its name, description, a rotating background, a thumbnail loaded through the
 * shared image loader, and visibility rules for the owner picture, the deactivated overlay, the
 * options button and the staff marker. Taps push a board-details or profile fragment through the
 * base activity, and the options button hands the row's board to the OnCallBoardsOptions callback.
 * notifyData and setFeaturedBoard replace state and redraw every row.
 */
package com.pridabex.views.boards.boardshome;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivik.CircularImageView;
import com.renvivik.helper.ItemTouchHelperAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SetDefaultImage;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.boards.board.BoardDetailsFragment;
import com.pridabex.views.home.myprofile.settings.manageboards.OnCallBoardsOptions;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;

import io.swagger.client.model.FeaturedBoard;
import io.swagger.client.model.UserBoard;

import java.util.Collections;
import java.util.List;

/**
 * Implementing ItemTouchHelperAdapter lets a touch helper drive onItemMove and onItemDismiss from
 * drag and swipe gestures.
 */
public class UserBoardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * other than 0 and 1 gets a board row.
     */
    private static final int HEADER_VIEW = 0;

    private static final int CONTENT_VIEW_HEADER = 1;

    private static final int CONTENT_VIEW = 2;

    /**
     * Used as the context for drawables and language strings, and to push fragments when a row is
     * tapped.
     */
    private BaseActivity baseActivity;

    /**
     * Held by reference and replaced by notifyData; it must not be null, since getItemCount and
     * the header check call methods on it.
     */
    private List<UserBoard> mUserBoards;

    private final ImageLoader imageLoader;

    /**
     * Null means no featured row; a non-null board adds one row at position 0 and moves every
     * board row down by one.
     */
    private FeaturedBoard featuredBoard;

    /**
     * Built once and shared by every image load; resetViewBeforeLoading clears a recycled row's
     * old picture before the new one arrives.
     */
    private final DisplayImageOptions options;

    private OnCallBoardsOptions callBoardsOptions;

    /**
     * Compared with Constants.ByScreenName values to decide whether the owner picture and the
     * options button are shown.
     */
    private int fromScreen;

    /**
     * When true and the list is not empty, one more header row is counted before the boards.
     */
    private boolean mIsHeaderRequired;

    /**
     * Twelve backgrounds used in turn: the board at list index 13 gets 13 % 12 = 1, the second
     * drawable.
     */
    private int[] background = new int[]{
            R.drawable.cell_board_first_background,
            R.drawable.cell_board_second_background,
            R.drawable.cell_board_third_background,
            R.drawable.cell_board_fourth_background,
            R.drawable.cell_board_fifth_background,
            R.drawable.cell_board_sixth_background,
            R.drawable.cell_board_seventh_background,
            R.drawable.cell_board_eight_background,
            R.drawable.cell_board_ninth_background,
            R.drawable.cell_board_tenth_background,
            R.drawable.cell_board_eleventh_background,
            R.drawable.cell_board_twelve_background};

    public UserBoardsAdapter(List<UserBoard> userBoards, FeaturedBoard featuredBoard, BaseActivity baseActivity, int fromScreen, OnCallBoardsOptions onCallBoardsOptions) {
        this.baseActivity = baseActivity;
        this.fromScreen = fromScreen;
        this.callBoardsOptions = onCallBoardsOptions;
        this.mUserBoards = userBoards;
        this.imageLoader = ImageLoader.getInstance();
        this.featuredBoard = featuredBoard;
        // Loading, empty-URI and failure states all show the same no-board drawable, and results
        // are cached in memory and on disk.
        this.options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_no_board)
                .showImageForEmptyUri(R.drawable.ic_no_board)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_no_board)
                .resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView, while the
        // parent still supplies layout params.
        switch (viewType) {
            case HEADER_VIEW:
                return new FeaturedVideoHeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.header_user_featured_board, parent, false));

            case CONTENT_VIEW_HEADER:
                return new ContentHeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_user_all_videos, parent, false));

            // Covers CONTENT_VIEW and any other code, so every non-header row gets a board layout.
            default:
                return new ContentViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_board, parent, false));
        }
    }


    /**
     * public function to notify data
     *
     * @param userBoards list of boards
     */
    public void notifyData(List<UserBoard> userBoards) {
        // A full refresh is used because the row count and every index can change with the new
        // list.
        this.mUserBoards = userBoards;
        notifyDataSetChanged();
    }

    /**
     * to get the view type
     *
     * @param position - position
     * @return - viewtype
     */
    @Override
    public int getItemViewType(int position) {
        // Only position 0 with a featured board set is a header row; every other position is a
        // board row.
        if (isFeaturedVideoPosition(position)) {
            return HEADER_VIEW;
        } else {
            return CONTENT_VIEW;
        }
    }

    /**
     * @param position position of the dismissed item
     */
    @Override
    public void onItemDismiss(int position) {
        // The header rows are subtracted from the adapter position to get the list index. The list
        // is the caller's own reference, so the removal also shows in the caller's list.
        mUserBoards.remove(position - checkForAllVideosHeader() - checkForFeaturedVideoHeader());
        // The removal is announced with the adapter position, not the list index, because
        // RecyclerView counts header rows too.
        notifyItemRemoved(position);
    }

    /**
     * @param fromPosition drag position
     * @param toPosition   drop position
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The header rows are subtracted from the positions to get the list indices. The swap
        // changes the caller's list in place.
        int headers = checkForAllVideosHeader() + checkForFeaturedVideoHeader();
        // Example: with a featured board and no other header, dragging from row 3 to row 1 swaps
        // list indices 2 and 0.
        Collections.swap(mUserBoards, fromPosition - headers, toPosition - headers);
        // Returning true tells the touch helper the move was carried out.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * to check for the featured video header
     *
     * @return - 1 if there is a featured board else 0
     */
    private int checkForFeaturedVideoHeader() {
        return (featuredBoard != null) ? 1 : 0;
    }

    /**
     * method to check is featured board position
     *
     * @param position - position to check
     * @return true if featured board position else false
     */
    private boolean isFeaturedVideoPosition(int position) {
        return position == 0 && featuredBoard != null;
    }

    /**
     * method to check for the all videos header
     *
     * @return 1 if there is one else 0
     */
    private int checkForAllVideosHeader() {
        // An empty list yields 0, so no heading row is counted without boards under it.
        return mIsHeaderRequired && !mUserBoards.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Example: four boards, a featured board and the flag off give 4 + 0 + 1 = 5 rows.
        return mUserBoards.size() + checkForAllVideosHeader() + checkForFeaturedVideoHeader();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on getItemViewType having chosen the matching holder type for the same
        // position.
        if (isFeaturedVideoPosition(position)) {
            displayFeaturedVideo(((FeaturedVideoHeaderViewHolder) holder));
        } else {
            setSimpleBoard((ContentViewHolder) holder, position);
        }
    }


    /**
     * Captures the board at bind time, so a tap opens the board that was bound to that row.
     */
    class BoardViewClickListener implements View.OnClickListener {
        UserBoard userBoard;

        BoardViewClickListener(UserBoard userBoard) {
            this.userBoard = userBoard;
        }

        @Override
        public void onClick(View v) {
            baseActivity.pushFragments(BoardDetailsFragment.getFragment(userBoard.getOwner().getUsername(),
                    userBoard.getSlug()), null, true, false);
        }
    }

    class UserImageClickListener implements View.OnClickListener {
        UserBoard userBoard;

        UserImageClickListener(UserBoard userBoard) {
            this.userBoard = userBoard;
        }

        @Override
        public void onClick(View v) {
            // A null or false staff flag opens the owner's profile; a tap on a staff owner's
            // picture does nothing.
            if (userBoard.getOwner().getIsStaff() == null || !userBoard.getOwner().getIsStaff())
                baseActivity.pushFragments(OtherUserProfileFragment.getFragment(userBoard.getOwner().getUsername()),
                        null, true, false);
        }
    }

    private void setSimpleBoard(final ContentViewHolder holder, int position) {
        // Example: with a featured board and no other header, adapter position 3 gives list index
        // 2.
        final int pos = position - checkForAllVideosHeader() - checkForFeaturedVideoHeader();

        holder.llBoardDescBg.setBackground(ContextCompat.getDrawable(baseActivity, background[pos % background.length]));

        //To set Board Name
        holder.tvBoardName.setText(mUserBoards.get(pos).getName());

        //To Set Board Description
        holder.tvBoardDescription.setText(mUserBoards.get(pos).getDescription());

        //Click listener on board view
        holder.itemView.setOnClickListener(new BoardViewClickListener(mUserBoards.get(pos)));

        //Set Board Image
        ImageViewAware imageAware = new ImageViewAware(holder.ivBoardImage, false);
        // The board's thumbnail name is appended to a fixed base path; the image-aware wrapper
        // lets the loader target the recycled view.
        imageLoader.displayImage("https://board-images.example/images/boards/thumb_300px/" + mUserBoards.get(pos).getThumbnail(), imageAware, options);

        // To Set User Profile Image
        holder.ivUserImage.setVisibility(fromScreen == Constants.ByScreenName.SEARCH_SCREEN ? View.VISIBLE : View.GONE);
        // Runs even when the owner picture is hidden, so the view always holds this board's owner
        // image.
        SetDefaultImage.setDefaultPicture(baseActivity, mUserBoards.get(pos).getOwner().getUsername(), holder.ivUserImage, mUserBoards.get(pos).getOwner().getProfileImage(),
                R.dimen._14sdp);

        //To set bottom blank space
        holder.bottomView.setVisibility(pos == mUserBoards.size() - 1 ? View.VISIBLE : View.GONE);

        //To show Deactivate overlay
        holder.vwDeactivateBoard.setVisibility(mUserBoards.get(pos).getIsActive() != null && !mUserBoards.get(pos).getIsActive() ? View.VISIBLE : View.GONE);

        /* To show More options*/
        boolean moreOptionVisibility = checkForMoreOptionVisibility(pos) && !Boolean.FALSE.equals(mUserBoards.get(pos).getIsActive());
        // The button shows only when the screen rule allows it and the board is not explicitly
        // inactive; a null active flag counts as active.
        holder.ivBoardOptions.setVisibility(moreOptionVisibility ? View.VISIBLE : View.GONE);

        //To pass UserBoard
        holder.setUserBoard(mUserBoards.get(pos));

        //To set Click listener on UserImage
        holder.ivUserImage.setOnClickListener(new UserImageClickListener(mUserBoards.get(pos)));

        // The staff marker is set last, from the same list index.
        setAdminVideo(holder, pos);

    }

    private boolean checkForMoreOptionVisibility(int position) {
        // The member's own boards (5, or 6 on the profile's My board tab) offer the options; the
        // index is the list index, so the first board never shows them. A null staff flag counts
        // as not staff.
        if ((fromScreen == Constants.ByScreenName.MY_BOARD || fromScreen == Constants.ByScreenName.MY_PROFILE) && position != 0) {
            return mUserBoards.get(position).getOwner().getIsStaff() == null || !mUserBoards.get(position).getOwner().getIsStaff();
        } else {
            return false;
        }
    }

    private void setAdminVideo(ContentViewHolder holder, int position) {
        // Both branches set visibility, since a recycled holder may still show the marker from an
        // earlier board; a null flag hides it.
        if (mUserBoards.get(position).getOwner().getIsStaff() != null && mUserBoards.get(position).getOwner().getIsStaff()) {
            holder.ivAdminVideo.setVisibility(View.VISIBLE);
        } else {
            holder.ivAdminVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the header row from the featuredBoard field, so it must only run while that field is
     * non-null.
     */
    private void displayFeaturedVideo(FeaturedVideoHeaderViewHolder holder) {
        ImageViewAware imageAware = new ImageViewAware(holder.ivVideoImage, false);
        imageLoader.displayImage("https://board-images.example/images/boards/thumb_300px/" + featuredBoard.getThumbnail(), imageAware, options);
        // A null or empty name sets empty text, so a recycled header never keeps an old name.
        if (featuredBoard.getName() != null && !featuredBoard.getName().isEmpty()) {
            holder.tvVideoName.setText(featuredBoard.getName());
        } else {
            holder.tvVideoName.setText("");
        }
        {
            Integer count = featuredBoard.getItemsCount();
            String string = baseActivity.getLangString(R.string.key_board_items);
            // The count is passed as a string, so the language pattern must take a string
            // placeholder; a null count shows 0, and 7 items put "7" into the text.
            String product = String.format(string, String.valueOf(count == null ? 0 : count));
            holder.ivVideoImage.setVisibility(View.VISIBLE);
            holder.tvTaggedProductsCount.setText(product);
        }

        // The listener reads featuredBoard when tapped, so it follows later changes made through
        // setFeaturedBoard.
        holder.itemView.setOnClickListener(new FeaturedVideoClickListener());

    }

    /**
     * Passing null removes the header row and shifts every board up by one, which is why every row
     * is refreshed.
     */
    public void setFeaturedBoard(FeaturedBoard featuredBoard) {
        this.featuredBoard = featuredBoard;
        notifyDataSetChanged();
    }

    private class FeaturedVideoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Uses the featured board's owner username and slug, the same pair a board row passes
            // for its own board.
            baseActivity.pushFragments(BoardDetailsFragment.getFragment(featuredBoard.getOwnerUsername(),
                    featuredBoard.getSlug()), null, true, false);

        }
    }

    /**
     * Holds no view references; the inflated all-videos layout is shown without binding.
     */
    private class ContentHeaderViewHolder extends RecyclerView.ViewHolder {
        ContentHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up its three views once at creation so each bind only sets their content.
     */
    private class FeaturedVideoHeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivVideoImage;
        private TextView tvVideoName;
        private TextView tvTaggedProductsCount;

        FeaturedVideoHeaderViewHolder(View itemView) {
            super(itemView);
            this.ivVideoImage = (ImageView) itemView.findViewById(R.id.layout_user_featured_iv_video);
            this.tvVideoName = (TextView) itemView.findViewById(R.id.layout_user_featured_video_tv_video_name);
            this.tvTaggedProductsCount = (TextView) itemView.findViewById(R.id.layout_product_count_tv_count);
        }
    }


    /**
     * ViewHolder class
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout vwDeactivateBoard;
        private ImageView ivBoardImage, ivAdminVideo;
        private TextView tvBoardName, tvBoardDescription;
        private View bottomView;
        private CircularImageView ivUserImage;
        private View llBoardDescBg;
        private ImageView ivBoardOptions;
        /**
         * Set on every bind and read by the options listener when tapped.
         */
        private UserBoard userBoard;

        ContentViewHolder(View view) {
            super(view);
            ivBoardImage = (ImageView) view.findViewById(R.id.item_board_iv_image);
            ivAdminVideo = (ImageView) view.findViewById(R.id.layout_user_board_iv_admin_video);
            tvBoardName = (TextView) view.findViewById(R.id.item_board_tv_board_name);
            tvBoardDescription = (TextView) view.findViewById(R.id.item_board_tv_board_description);
            llBoardDescBg = view.findViewById(R.id.item_board_ll_board_description_bg);
            ivUserImage = (CircularImageView) view.findViewById(R.id.item_board_iv_user_image);
            ivBoardOptions = (ImageView) view.findViewById(R.id.layout_user_board_iv_more_options);
            bottomView = view.findViewById(R.id.item_board_v_bottom_blank_view);
            vwDeactivateBoard = (FrameLayout) view.findViewById(R.id.item_board_vw_blur);
            // Attached once per holder and reads userBoard at tap time, so it stays correct as the
            // holder is rebound to other boards.
            ivBoardOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBoardsOptions.callBoardsOptions(userBoard);
                }
            });
        }

        /**
         * Must be called on each bind; otherwise the options button would report the board the
         * holder showed before.
         */
        public void setUserBoard(UserBoard userBoard) {
            this.userBoard = userBoard;
        }
    }
}

/*
 * Shows board suggestions as list cards with name, owner, counts, category, two thumbnails and a
 * subscribe button. Each bind stores the entry in its holder, so later clicks act on the board
 * currently shown and not on one bound before the view was recycled. Taps on the image or name
 * open board details. Taps on the owner's picture or name open the owner's profile. Subscribe taps
 * go to the subscribe presenter. All three paths are gated by the same check on the board's owner.
 */
package com.pridabex.views.login.suggestions;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.utils.FormatMatch;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.boards.board.BoardDetailsFragment;
import com.pridabex.views.boards.board.SubscribeBoardContract;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;

import io.swagger.client.model.BoardSuggestion;

import java.util.List;

class SuggestedBoardsAdapter extends RecyclerView.Adapter<SuggestedBoardsAdapter.BoardViewHolder> {

    /**
     * Held by reference; binding and getItemCount read the caller's list directly.
     */
    private List<BoardSuggestion> mBoardList;
    private BaseActivity mBaseActivity;
    /**
     * Board thumbnails use the no-board drawable while loading, for an empty URI and on failure.
     * resetViewBeforeLoading clears a recycled view so that an earlier board's image does not
     * linger.
     */
    private DisplayImageOptions mOptions;
    /**
     * Same settings with the profile-picture drawable, used for the owner's avatar.
     */
    private DisplayImageOptions mProfileOptions;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private SubscribeBoardContract.Presenter mPresenter;

    SuggestedBoardsAdapter(List<BoardSuggestion> boardList, BaseActivity baseActivity, SubscribeBoardContract.Presenter presenter) {
        mBoardList = boardList;
        mBaseActivity = baseActivity;
        mPresenter = presenter;
        mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_no_board)
                .showImageForEmptyUri(R.drawable.ic_no_board)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_no_board)
                .resetViewBeforeLoading(true)
                .build();

        mProfileOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_profile_pic)
                .showImageForEmptyUri(R.drawable.ic_profile_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_profile_pic)
                .resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public BoardViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        return new BoardViewHolder(LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_boards_suggestions, parent,
                        false));
    }

    @Override
    public void onBindViewHolder(BoardViewHolder boardViewHolder, int i) {
        // Edge spacers: vLeft appears only on the first card and vRight only on the last, and a
        // single item shows both. Both are set on every bind because recycled holders keep the
        // visibility from their earlier position.
        if (i == 0) {
            boardViewHolder.vLeft.setVisibility(View.VISIBLE);
        } else {
            boardViewHolder.vLeft.setVisibility(View.GONE);
        }
        if (i == getItemCount() - 1) {
            boardViewHolder.vRight.setVisibility(View.VISIBLE);
        } else {
            boardViewHolder.vRight.setVisibility(View.GONE);
        }
        BoardSuggestion board = mBoardList.get(i);
        // A null subscription flag is written back into the model as false, so the button state
        // below and the click handler read the same value.
        board.setIsSubscribed(board.getIsSubscribed() == null ? false : board.getIsSubscribed());
        boardViewHolder.setBoard(board);
        boardViewHolder.tvBoardName.setText(board.getName());
        boardViewHolder.tvBoardOwnerName.setText(board.getOwner().getUsername());
        // A null count shows 0; otherwise FormatMatch.withSuffix formats the count.
        boardViewHolder.tvBoardSubscribersCount.setText(String.valueOf(board.getSubscriptionCount() == null ? 0 : FormatMatch.withSuffix(board.getSubscriptionCount(), mBaseActivity)));
        boardViewHolder.tvBoardItemsCount.setText(String.valueOf(board.getItems() == null ? 0 : FormatMatch.withSuffix(board.getItems(), mBaseActivity)));
        boardViewHolder.tvBoardCategory.setText(board.getCategoryLocale());
        ImageViewAware imageViewAware = new ImageViewAware(boardViewHolder.ivBoardImage, false);
        mImageLoader.displayImage("https://media.example/images/boards/thumb_300px/" + board.getThumbnail(), imageViewAware, mOptions);
        ImageViewAware profileImageAware = new ImageViewAware(boardViewHolder.ivProfilePic, false);
        mImageLoader.displayImage("https://media.example/images/profiles/thumb_100px/" + board.getOwner().getProfileImage(), profileImageAware, mProfileOptions);
        // Unsubscribed boards get an outlined button with green text and the subscribe label.
        // Subscribed boards get a filled button with white text and the unsubscribe label.
        if (board.getIsSubscribed() == null || !board.getIsSubscribed()) {
            boardViewHolder.tvSubscribe.setBackground(ContextCompat.getDrawable(mBaseActivity, R.drawable.cell_green_outlined_background));
            boardViewHolder.tvSubscribe.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.colorGreenTheme));
            boardViewHolder.tvSubscribe.setText(mBaseActivity.getLangString(R.string.key_subscribe));
        } else {
            boardViewHolder.tvSubscribe.setBackground(ContextCompat.getDrawable(mBaseActivity, R.drawable.cell_green_without_shadow_background));
            boardViewHolder.tvSubscribe.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.colorWhite));
            boardViewHolder.tvSubscribe.setText(mBaseActivity.getLangString(R.string.key_un_subscribe));
        }
    }


    @Override
    public int getItemCount() {
        return mBoardList.size();
    }

    class BoardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvBoardName, tvBoardOwnerName, tvBoardSubscribersCount, tvBoardItemsCount;
        private TextView tvBoardCategory;
        private ImageView ivBoardImage, ivProfilePic;
        private View vRight, vLeft;
        private TextView tvSubscribe;
        /**
         * Replaced on each bind, so clicks always refer to the board this holder currently
         * displays.
         */
        private BoardSuggestion board;

        BoardViewHolder(View itemView) {
            super(itemView);
            tvBoardName = itemView.findViewById(R.id.item_boards_suggestions_tv_board_name);
            tvBoardOwnerName = itemView.findViewById(R.id.item_boards_suggestions_tv_owner_username);
            tvBoardSubscribersCount = itemView.findViewById(R.id.item_boards_suggestions_tv_followers_count);
            ivBoardImage = itemView.findViewById(R.id.item_boards_suggestions_iv_board_image);
            ivProfilePic = itemView.findViewById(R.id.item_boards_suggestions_iv_owner_profile_pic);
            tvBoardItemsCount = itemView.findViewById(R.id.item_boards_suggestions_tv_items_count);
            vRight = itemView.findViewById(R.id.item_boards_suggestions_v_right);
            vLeft = itemView.findViewById(R.id.item_boards_suggestions_v_left);
            tvBoardCategory = itemView.findViewById(R.id.item_boards_suggestions_tv_category);
            tvSubscribe = itemView.findViewById(R.id.item_boards_suggestions_tv_subscribe);
            // Five child views share this holder as their click listener, and onClick routes by
            // view id.
            tvSubscribe.setOnClickListener(this);
            tvBoardName.setOnClickListener(this);
            ivBoardImage.setOnClickListener(this);
            ivProfilePic.setOnClickListener(this);
            tvBoardOwnerName.setOnClickListener(this);
        }

        void setBoard(BoardSuggestion board) {
            this.board = board;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_boards_suggestions_iv_board_image:
                case R.id.item_boards_suggestions_tv_board_name:
                    goToBoardDetail();
                    break;
                case R.id.item_boards_suggestions_iv_owner_profile_pic:
                case R.id.item_boards_suggestions_tv_owner_username:
                    goToUserProfile();
                    break;
                case R.id.item_boards_suggestions_tv_subscribe:
                    if (isAuthenticUser()) {
                        // Requests the opposite state: true when the board is not subscribed,
                        // false when it is. Nothing here redraws the button, so its look changes
                        // only when the item is bound again.
                        mPresenter.subscribeBoard(board.getId(), board.getIsSubscribed() == null || !board.getIsSubscribed(), false);
                    }
                    break;
            }
        }

        private void goToBoardDetail() {
            // Opening details needs the owner check plus a non-empty owner username and slug,
            // because both are passed to BoardDetailsFragment.getFragment.
            if (isAuthenticUser() && isBoardOwnerNotEmpty() && isBoardSlugNotEmpty()) {
                mBaseActivity.pushFragments(BoardDetailsFragment.getFragment(board.getOwner().getUsername(), board.getSlug()), null, true, false);
            }
        }

        /**
         * Null and empty slugs are both rejected.
         */
        private boolean isBoardSlugNotEmpty() {
            return board.getSlug() != null && !board.getSlug().isEmpty();
        }

        private boolean isBoardOwnerNotEmpty() {
            return board.getOwner().getUsername() != null && !board.getOwner().getUsername().isEmpty();
        }

        /**
         * Checks the board's owner, not the signed-in user. It is true only when the owner's
         * active flag is true and the staff flag is null or false. Example: active true with staff
         * null passes; active null fails.
         */
        private boolean isAuthenticUser() {
            return (board.getOwner().getIsActive() != null && board.getOwner().getIsActive()) && (board.getOwner().getIsStaff() == null || !board.getOwner().getIsStaff());
        }

        private void goToUserProfile() {
            // Opening the profile needs only the owner check and a non-empty username; a missing
            // slug does not block it.
            if (isAuthenticUser() && isBoardOwnerNotEmpty()) {
                mBaseActivity.pushFragments(OtherUserProfileFragment.getFragment(board.getOwner().getUsername()), null, true, false);
            }
        }
    }
}

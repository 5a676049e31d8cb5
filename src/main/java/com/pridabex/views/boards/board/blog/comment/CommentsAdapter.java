/*
 * Binds each BlogComment to a swipeable row showing the author's picture, the name, the relative
 * time and the expandable text. Staff authors show a localized label in place of their username.
 * The list is held by reference, so the owning fragment changes it and then calls the notify
 * methods. Swipe-to-delete is enabled only for the comment's author or the blog owner, and never
 * under public access. Taps on the delete button open a confirmation dialog and then report the
 * comment id through DeleteItemListener, while taps on the avatar or name open the author's
 * profile.
 */
package com.pridabex.views.boards.board.blog.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.renvivik.CircularImageView;
import com.daimajia.swipe.SwipeLayout;
import com.wooclub.R;
import com.pridabex.utils.SetDefaultImage;
import com.pridabex.utils.Time;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.ConfirmDeleteDialog;
import com.pridabex.views.home.myprofile.videodetail.VideoDialogDismissListener;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;
import com.pridabex.widgets.AppExpandableTextView;

import io.swagger.client.model.BlogComment;
import io.swagger.client.model.BlogDetail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Comments adapter
 */
public class CommentsAdapter extends
        RecyclerView.Adapter<CommentsAdapter.ContentViewHolder> {

    private List<BlogComment> mCommentsList;
    private Context mContext;
    /**
     * Parses server timestamps that carry six fractional digits and are read as UTC; Locale.US
     * keeps the digits from depending on the device language.
     */
    private final SimpleDateFormat dateOldFormat;
    private final DeleteItemListener mDeleteCommentListener;
    private BaseActivity mBaseActivity;
    private final BlogDetail mBlogDetail;

    public CommentsAdapter(List<BlogComment> commentsList, BaseActivity baseActivity, BlogDetail blogDetail, DeleteItemListener deleteCommentListener) {
        this.mCommentsList = commentsList;
        this.mBaseActivity = baseActivity;
        this.mDeleteCommentListener = deleteCommentListener;
        dateOldFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.US);
        dateOldFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.mBlogDetail = blogDetail;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved on each holder creation so that displayComment can load images. Binding always
        // follows creation, so it is set before first use.
        mContext = parent.getContext();
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_item_comment, parent, false));
    }

    @Override
    public int getItemCount() {
        return mCommentsList.size();
    }

    /**
     * Item ids are just positions, so they follow the row rather than the comment.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a row layout is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Position 0 hides its vBelow view; in the fragment's reversed layout that is the bottom row.
     */
    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        displayComment(holder, mCommentsList.get(position));
        if (position == 0) {
            holder.vBelow.setVisibility(View.GONE);
        } else {
            holder.vBelow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The holder keeps the comment for its click handlers. Picture and name are set only when the
     * author is known; otherwise the views keep whatever they showed before.
     */
    private void displayComment(ContentViewHolder holder, BlogComment comment) {
        holder.setComment(comment);
        if(comment.getCommentBy() != null) {
            SetDefaultImage.setDefaultPicture(mContext, comment.getCommentBy().getUsername(), holder.ivUserImage, comment.getCommentBy().getProfileImage(), R.dimen._14sdp);
            // A null isStaff counts as not staff, so the username is shown.
            String username = comment.getCommentBy().getIsStaff() != null && comment.getCommentBy().getIsStaff() ? mBaseActivity.getLangString(R.string.key_woo_club) : comment.getCommentBy().getUsername();
            holder.tvUserName.setText(username);
            holder.tvUserName.setVisibility(View.VISIBLE);
        }
        // Closes any swipe left open on this row before it shows new data.
        holder.swipeLayout.close();
        setTimeInFormat(holder, comment.getCreateDate());
        holder.tvCommentDescription.setTrim(true);
        holder.tvCommentDescription.setText(comment.getComment());
        // A user may swipe only when not in public access and when canDelete passes.
        holder.swipeLayout.setSwipeEnabled(!mBaseActivity.isPublicAccess() && canDelete(comment));
    }

    /**
     * On any parse or format failure the exception is logged to Crashlytics and the time text is
     * set to an empty string.
     */
    private void setTimeInFormat(ContentViewHolder holder, String date) {
        String time = "";
        try {
            Date mCreateDate = dateOldFormat.parse(Time.toMillisPrecision(date));
            time = new Time().getDate(mCreateDate, mBaseActivity);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        holder.tvCommentTime.setText(time);
    }

    /**
     * True when the current user wrote the comment or owns the blog.
     */
    private boolean canDelete(BlogComment comment) {
        return isCommentator(comment) || isBlogOwner();
    }

    private boolean isCommentator(BlogComment comment) {
        // The stored user id defaults to -1 when it is missing.
        return (comment != null && comment.getCommentBy() != null && comment.getCommentBy().getId() == mBaseActivity.getPreferenceManager().getInt("KEY_USER_ID", -1));
    }

    private boolean isBlogOwner() {
        // Every link up to the owner's id is null-checked before it is compared with the stored
        // user id.
        return (mBlogDetail != null && mBlogDetail.getOwner() != null && mBlogDetail.getOwner().getId() != null &&
                mBlogDetail.getOwner().getId() == mBaseActivity.getPreferenceManager().getInt("KEY_USER_ID", -1));
    }

    /**
     * Caches the row's views and handles its three clickable parts. mComment is set again on every
     * bind.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SwipeLayout swipeLayout;
        private CircularImageView ivUserImage;
        private TextView tvUserName;
        private TextView tvCommentTime;
        private AppExpandableTextView tvCommentDescription;
        private View vBelow;
        private BlogComment mComment;

        ContentViewHolder(View itemView) {
            super(itemView);
            vBelow = itemView.findViewById(R.id.layout_item_comment_v_below);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_parent);
            ivUserImage = itemView.findViewById(R.id.layout_item_comment_iv_user_image);
            tvUserName = itemView.findViewById(R.id.layout_item_comment_tv_user_name);
            tvCommentTime = itemView.findViewById(R.id.layout_item_comment_tv_date);
            tvCommentDescription = itemView.findViewById(R.id.layout_item_comment_tv_description);
            ivUserImage.setOnClickListener(this);
            tvUserName.setOnClickListener(this);
            itemView.findViewById(R.id.layout_item_comment_iv_delete_comment).setOnClickListener(this);
        }

        private void setComment(BlogComment comment) {
            this.mComment = comment;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.layout_item_comment_iv_delete_comment:
                    deleteComment();
                    break;
                case R.id.layout_item_comment_iv_user_image:
                case R.id.layout_item_comment_tv_user_name:
                    goToUserProfile();
                    break;
            }
        }

        /**
         * Confirming closes the swipe and sends the comment id to the listener if one exists.
         * Cancelling only closes the swipe.
         */
        private void deleteComment() {
            ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog(mBaseActivity, new VideoDialogDismissListener() {
                @Override
                public void onDialogConfirm(boolean isConfirmed) {
                    if (isConfirmed && mDeleteCommentListener != null) {
                        swipeLayout.close(true);
                        mDeleteCommentListener.onDelete(mComment.getId());
                    }
                }

                @Override
                public void onDialogCancel() {
                    swipeLayout.close(true);
                }

            }, mBaseActivity.getLangString(R.string.key_warning_delete_comment), mBaseActivity.getLangString(R.string.key_delete_comment), mBaseActivity.getLangString(R.string.key_cancel_tag), mBaseActivity.getLangString(R.string.key_delete), true);
            confirmDeleteDialog.show();
        }

        private void goToUserProfile() {
            // Opens the profile only for a non-staff author with a username, so staff rows and
            // rows without an author do nothing when tapped.
            if (mComment != null && mComment.getCommentBy() != null && mComment.getCommentBy().getUsername() != null && (mComment.getCommentBy().getIsStaff() == null || !mComment.getCommentBy().getIsStaff())) {
                mBaseActivity.pushFragments(OtherUserProfileFragment.getFragment(mComment.getCommentBy().getUsername()), null, true, false);
            }
        }
    }
}

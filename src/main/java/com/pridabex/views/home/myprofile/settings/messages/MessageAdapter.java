/*
 * Binds message entries to swipeable rows that show the sender's avatar and name, the message text
 * with its HTML stripped, and a localized sent time. The adapter keeps the caller's list by
 * reference, so the owner changes that list and then notifies the adapter. Each row's holder
 * remembers the entry it last bound. Tapping the sender opens that user's profile, and tapping the
 * remove icon asks for confirmation before passing the message id to the DeleteItemListener. The
 * date formatters are built once in the constructor from the stored device language.
 */
package com.pridabex.views.home.myprofile.settings.messages;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.daimajia.swipe.SwipeLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.wooclub.R;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.utils.Time;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.ConfirmDeleteDialog;
import com.pridabex.views.boards.board.blog.comment.DeleteItemListener;
import com.pridabex.views.home.myprofile.videodetail.VideoDialogDismissListener;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;
import com.pridabex.widgets.AppExpandableTextView;

import io.swagger.client.model.MessageListElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    /**
     * Starts empty so that a null list given to the constructor still yields a count of zero.
     */
    private List<MessageListElement> mMessageList = new ArrayList<>();
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private BaseActivity mBaseActivity;
    private final DeleteItemListener mDeleteMessageListener;
    private SimpleDateFormat dateNewFormat;
    private SimpleDateFormat dateOldFormat;

    MessageAdapter(List<MessageListElement> messageList, BaseActivity baseActivity, DeleteItemListener deleteItemListener) {

        // When the list is null, the empty default stays, so getItemCount returns 0 instead of
        // throwing.
        if (messageList != null) {
            // Shares the caller's list without copying it. The fragment adds and removes entries
            // there and then notifies this adapter.
            mMessageList = messageList;
        }

        imageLoader = ImageLoader.getInstance();
        mBaseActivity = baseActivity;
        // Every avatar uses the same profile placeholder while loading, for an empty address and
        // on failure. resetViewBeforeLoading clears a recycled row's old picture first.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_profile_pic)
                .showImageForEmptyUri(R.drawable.ic_profile_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_profile_pic)
                .resetViewBeforeLoading(true).build();

        mDeleteMessageListener = deleteItemListener;
        // The language defaults to en when none is stored. The values ko, en and vi choose
        // matching locales for month names and the AM/PM marker, and any other value falls back to
        // English.
        String favouriteLanguage = SharedPreferenceManager.getInstance(mBaseActivity).getString("DEVICE_LANGUAGE", "en");
        if ("ko".equalsIgnoreCase(favouriteLanguage)) {
            dateNewFormat = new SimpleDateFormat("MMMM dd yyyy, h:mm a", Locale.KOREA);
        } else if ("en".equalsIgnoreCase(favouriteLanguage)) {
            dateNewFormat = new SimpleDateFormat("MMMM dd yyyy, h:mm a", Locale.US);
        } else if ("vi".equalsIgnoreCase(favouriteLanguage)) {
            dateNewFormat = new SimpleDateFormat("MMMM dd yyyy, h:mm a", new Locale("vi"));
        }else {
            dateNewFormat = new SimpleDateFormat("MMMM dd yyyy, h:mm a", Locale.ENGLISH);
        }
        // Server timestamps carry milliseconds and are read as UTC. The formatter above then
        // renders them in the device's default zone, so 14:07 UTC shows as 2:07 PM on a device set
        // to UTC.
        dateOldFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        dateOldFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broadcast_messages, parent, false);
        return new MessageViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        MessageListElement messageListElement = mMessageList.get(position);
        displayMessage(holder, messageListElement);

    }

    private void displayMessage(MessageViewHolder holder, MessageListElement messageListElement) {
        // The holder must know its entry before any click, because openProfile and deleteMessage
        // read this entry rather than the adapter position.
        holder.setMessage(messageListElement);

        if (messageListElement.getSender() != null) {

            imageLoader.displayImage("https://media.example/images/profiles/thumb_100px/" + messageListElement.getSender().getProfileImage(), holder.ivProfileImage, options);
            // Only a sender who is not staff, is active (null counts as active) and is not the
            // signed-in user gets a clickable name and avatar. The username check ignores case.
            if (!messageListElement.getSender().getIsStaff() && (messageListElement.getSender().getIsActive() == null || messageListElement.getSender().getIsActive())
                    && !messageListElement.getSender().getUsername().equalsIgnoreCase(mBaseActivity.getPreferenceManager().getString("KEY_USER_NAME", ""))) {
                holder.tvSenderName.setText(messageListElement.getSender().getUsername());
                holder.tvSenderName.setOnClickListener(holder);
                holder.ivProfileImage.setOnClickListener(holder);

            } else {
                // Staff senders show the app's label. The remaining cases, inactive senders and
                // the user's own messages, show the username followed by the by-you text.
                if (messageListElement.getSender().getIsStaff()) {
                    holder.tvSenderName.setText(mBaseActivity.getLangString(R.string.key_woo_club));
                } else {
                    holder.tvSenderName.setText(messageListElement.getSender().getUsername() + " " + mBaseActivity.getLangString(R.string.key_by_you));
                }
                // Rows are recycled, so the listeners must be cleared here. Otherwise a row once
                // bound to a clickable sender would keep opening that profile.
                holder.tvSenderName.setOnClickListener(null);
                holder.ivProfileImage.setOnClickListener(null);

            }
        } else {
            holder.tvSenderName.setText("");
            imageLoader.displayImage("", holder.ivProfileImage, options);
            holder.tvSenderName.setOnClickListener(null);
            holder.ivProfileImage.setOnClickListener(null);
        }
        holder.tvMessages.setTrim(true);
        // With the none allow-list, Jsoup drops every tag and keeps only the text, without
        // reflowing it. The escapes it adds for <, > and & are then turned back into plain
        // characters for display.
        String message = Jsoup.clean(messageListElement.getMessage(), "",
                Whitelist.none(), new Document.OutputSettings().prettyPrint(false));
        message = message.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
        holder.tvMessages.setText(message);
        setSentTime(holder, messageListElement);
        // A recycled row may have been left swiped open, so it is closed on every bind.
        holder.swipeLayout.close();
    }

    private void setSentTime(MessageViewHolder holder, MessageListElement messageListElement) {

        String createDate = "";

        // A missing or empty date hides the time view. A date that fails to parse still shows the
        // view, but blank, and the exception is logged.
        if (messageListElement.getCreateDate() != null && !messageListElement.getCreateDate().isEmpty()) {
            try {
                // The raw value goes through Time.toMillisPrecision before it is matched against
                // the three-digit fraction pattern.
                Date sentDate = dateOldFormat.parse(Time.toMillisPrecision(messageListElement.getCreateDate()));
                createDate = dateNewFormat.format(sentDate);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            holder.tvSentTime.setVisibility(View.VISIBLE);
            holder.tvSentTime.setText(createDate);
        } else {
            holder.tvSentTime.setVisibility(View.GONE);
        }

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
     * The holder handles clicks on the remove icon, which is wired once here, and on the sender
     * name and avatar, which displayMessage turns on or off for each entry.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvSenderName;
        private ImageView ivProfileImage;
        private TextView tvSentTime;
        private AppExpandableTextView tvMessages;
        private SwipeLayout swipeLayout;
        /**
         * Entry last bound to this row. setMessage sets it and the click handlers read it.
         */
        private MessageListElement message;

        MessageViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe_parent);
            tvSenderName = itemView.findViewById(R.id.item_broadcast_messages_tv_sender_name);
            ivProfileImage = itemView.findViewById(R.id.item_broadcast_messages_iv_sender_profile_image);
            tvSentTime = itemView.findViewById(R.id.item_broadcast_messages_tv_sent_date);
            tvMessages = itemView.findViewById(R.id.item_broadcast_messages_tv_message);
            itemView.findViewById(R.id.item_broadcast_messages_iv_remove_product).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_broadcast_messages_tv_sender_name:
                case R.id.item_broadcast_messages_iv_sender_profile_image:
                    openProfile();
                    break;
                case R.id.item_broadcast_messages_iv_remove_product:
                    deleteMessage();
                    break;
            }
        }

        /**
         * The row closes its swipe on either answer. Only a confirmed answer, with a listener
         * present, passes the message id on for removal.
         */
        private void deleteMessage() {
            new ConfirmDeleteDialog(mBaseActivity, new VideoDialogDismissListener() {
                @Override
                public void onDialogConfirm(boolean confirm) {
                    if (confirm && mDeleteMessageListener != null) {
                        swipeLayout.close(true);
                        mDeleteMessageListener.onDelete(message.getId());
                    }
                }

                @Override
                public void onDialogCancel() {
                    swipeLayout.close(true);

                }
            }, mBaseActivity.getLangString(R.string.key_warning_delete_message), mBaseActivity.getLangString(R.string.key_delete_message), mBaseActivity.getLangString(R.string.key_cancel_tag),
                    mBaseActivity.getLangString(R.string.key_delete),
                    true).show();
        }

        private void openProfile() {
            // A sender with a username is required; without one the tap does nothing.
            if (message.getSender() != null && message.getSender().getUsername() != null) {
                mBaseActivity.pushFragments(OtherUserProfileFragment.getFragment(message.getSender().getUsername()), null, true, false);
            }
        }

        void setMessage(MessageListElement message) {
            this.message = message;
        }
    }
}

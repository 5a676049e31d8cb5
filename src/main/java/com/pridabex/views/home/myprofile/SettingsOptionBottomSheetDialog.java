/*
 * Shows the same profile options layout as a bottom sheet and forwards the chosen option to an
 * OptionSelectListener as a Constants.Settings code. getDialog builds it with two flags in its
 * arguments (whether this is the user's own profile and whether a new broadcast message is
 * waiting), while the listener is kept only in a field. setupDialog inflates the layout and binds
 * the rows; onActivityCreated then reads the arguments to hide rows for other profiles and pick
 * the broadcast icon. A receiver registered in onActivityCreated and unregistered in onDestroyView
 * switches the broadcast row to its new-message icon while the sheet is showing.
 */
package com.pridabex.views.home.myprofile;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.wooclub.R;
import com.pridabex.WooClubApplication;
import com.pridabex.broadcast.NewNotificationReceiver;
import com.pridabex.utils.Constants;
import com.pridabex.widgets.AppSpannableTextView;

public class SettingsOptionBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener, NewNotificationReceiver.NewNotificationListListener {
    private TextView vBroadCastMessage;
    /**
     * Row views are cached when setupDialog runs so that onActivityCreated and the notification
     * callback can change their visibility and icons later.
     */
    private View vPurchase, vAnalytics, vSettings, vLogout, vMyEarnings, vBelowSubscribeBoard, vBelowBroadCastMessage;
    private static final String IS_NEW_MESSAGE = "IS_NEW_MESSAGE";
    private View vSubscribed;
    private NewNotificationReceiver newNotificationReceiver;

    private AppSpannableTextView tvShare;

    @FunctionalInterface
    public interface OptionSelectListener {
        void onOptionSelect(int value);
    }

    private OptionSelectListener mListener;

    /**
     * Use this factory rather than the constructor: onActivityCreated calls getArguments()
     * directly, and without the bundle built here that call returns null and throws.
     */
    public static BottomSheetDialogFragment getDialog(OptionSelectListener optionSelectListener, boolean isUser, boolean isNewMessage) {
        BottomSheetDialogFragment bottomSheetDialogFragment = new SettingsOptionBottomSheetDialog();
        ((SettingsOptionBottomSheetDialog) bottomSheetDialogFragment).setListener(optionSelectListener);
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_USER, isUser);
        bundle.putBoolean(IS_NEW_MESSAGE, isNewMessage);
        bottomSheetDialogFragment.setArguments(bundle);
        return bottomSheetDialogFragment;
    }

    public void setListener(OptionSelectListener mListener) {
        this.mListener = mListener;
    }

    private static final String IS_USER = "IS_USER";

    /**
     * The sheet is dismissed whether or not a listener is set, so an option tap with no listener
     * just closes it.
     */
    private void onOptionClick(int option) {
        if (mListener != null)
            mListener.onOptionSelect(option);
        dismiss();
    }


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The layout is inflated with no parent, so it takes its size from the dialog's content
        // area.
        View contentView = View.inflate(getContext(), R.layout.activity_settings_options, null);
        dialog.setContentView(contentView);

        tvShare = contentView.findViewById(R.id.activity_settings_option_share);
        vPurchase = contentView.findViewById(R.id.activity_settings_option_purchase);
        vAnalytics = contentView.findViewById(R.id.activity_settings_option_analytics);
        vSettings = contentView.findViewById(R.id.activity_settings_option_settings);
        vLogout = contentView.findViewById(R.id.activity_settings_option_logout);
        vBroadCastMessage = contentView.findViewById(R.id.activity_settings_option_broadcast_messages);
        vMyEarnings = contentView.findViewById(R.id.activity_settings_option_my_earnings);
        vBelowSubscribeBoard = contentView.findViewById(R.id.activity_settings_option_v_subscribed_boards);
        vBelowBroadCastMessage = contentView.findViewById(R.id.activity_settings_option_v_broadcast_messages);
        vSubscribed = contentView.findViewById(R.id.activity_settings_option_subscribed_boards);

        tvShare.setOnClickListener(this);
        vPurchase.setOnClickListener(this);
        vAnalytics.setOnClickListener(this);
        vSettings.setOnClickListener(this);
        vLogout.setOnClickListener(this);
        vSubscribed.setOnClickListener(this);
        vMyEarnings.setOnClickListener(this);
        vBroadCastMessage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_settings_option_share:
                onOptionClick(Constants.Settings.SHARE);
                break;
            case R.id.activity_settings_option_purchase:
                onOptionClick(Constants.Settings.MY_PURCHASE);
                break;
            case R.id.activity_settings_option_analytics:
                onOptionClick(Constants.Settings.ANALYTICS);
                break;
            case R.id.activity_settings_option_settings:
                onOptionClick(Constants.Settings.USER_SETTINGS);
                break;
            // Logout here does not log out; it only passes LOGOUT to the listener, which decides
            // what to do.
            case R.id.activity_settings_option_logout:
                onOptionClick(Constants.Settings.LOGOUT);
                break;
            case R.id.activity_settings_option_subscribed_boards:
                onOptionClick(Constants.Settings.USER_SUBSCRIBED_BOARD);
                break;
            case R.id.activity_settings_option_my_earnings:
                onOptionClick(Constants.Settings.USER_EARNINGS);
                break;
            case R.id.activity_settings_option_broadcast_messages:
                onOptionClick(Constants.Settings.BROADCAST_MESSAGES);
                break;

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        newNotificationReceiver = new NewNotificationReceiver(this);
        // Registered each time the activity is created and paired with unregisterReceiver in
        // onDestroyView; calling that unregister without this registration would throw
        // IllegalArgumentException.
        getContext().registerReceiver(newNotificationReceiver, new IntentFilter("com.wooclub.NEW_NOTIFICATION_BROADCAST"));
        // For another person's profile every row except share is hidden, including the divider
        // views below the subscribed boards and broadcast rows, so no stray separators remain.
        if (!getArguments().getBoolean(IS_USER, false)) {
            tvShare.setText(((WooClubApplication) FacebookSdk.getApplicationContext()).getLanguageString(getResources().getString(R.string.key_share_this_profile)));
            vPurchase.setVisibility(View.GONE);
            vAnalytics.setVisibility(View.GONE);
            vSettings.setVisibility(View.GONE);
            vLogout.setVisibility(View.GONE);
            vSubscribed.setVisibility(View.GONE);
            vMyEarnings.setVisibility(View.GONE);
            vBelowSubscribeBoard.setVisibility(View.GONE);
            vBroadCastMessage.setVisibility(View.GONE);
            vBelowBroadCastMessage.setVisibility(View.GONE);
        } else {
            tvShare.setText(((WooClubApplication) FacebookSdk.getApplicationContext()).getLanguageString(getResources().getString(R.string.key_share_my_profile)));
            // The icon chosen here shows the unread state only at the moment the sheet opened;
            // getNewNotification changes it if a broadcast arrives afterwards.
            if (getArguments().getBoolean(IS_NEW_MESSAGE)) {
                vBroadCastMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new_broadcast_message,0,0,0);
            } else {
                vBroadCastMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_broadcast_message,0,0,0);
            }

        }

    }

    @Override
    public void getNewNotification(int data) {
        vBroadCastMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new_broadcast_message,0,0,0);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView() keeps the receiver from calling into the
        // cached views after they are torn down.
        getContext().unregisterReceiver(newNotificationReceiver);
        super.onDestroyView();
    }
}

package com.pridabex.views.fcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.views.home.HomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to listen notification from FCM.
 */
public class AppInstanceMessagingService extends FirebaseMessagingService {

    //Notification ID
    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
    private static final String TAG = AppInstanceMessagingService.class.getSimpleName();

    /**
     * Here FCM receive notification in foreground and background
     * Data messages will handle here else notification will automatically
     * show in system tray.
     *
     * @param remoteMessage Object type of RemoteMessage send by FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());
        Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());
        try {
            // FCM data values are all strings; any failure here or in parsing is logged and the
            // message is dropped.
            JSONObject json = new JSONObject(remoteMessage.getData());
            handleDataMessage(json);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Here data message will handle completely.
     *
     * @param jsonObject Object type of Json and parse complete json in this.
     */
    private void handleDataMessage(JSONObject jsonObject) {
        Log.e(TAG, "push json: " + jsonObject.toString());
        try {
            // getInt converts numeric strings, so "5" becomes 5; a missing or non-numeric field
            // throws, and no notification is shown.
            int notification_type = jsonObject.getInt("notification_type");
            String title = jsonObject.getString("title");
            String message = jsonObject.getString("message");
            int notification_id = jsonObject.getInt("notification_id");
            Log.e(TAG, "message: " + message);

            // A foreground app also gets a broadcast, but the tray notification below is posted
            // either way.
            if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                // app is in foreground, broadcast the push message
                Intent pushNotification = new Intent("com.wooclub.NEW_NOTIFICATION_BROADCAST");
                pushNotification.putExtra("NOTIFICATION_TYPE", notification_type);
                sendBroadcast(pushNotification);
            }
            sendNotification(jsonObject, notification_type, notification_id, title, message);
        } catch (Exception e) {
            AppLogger.e(e);
            Crashlytics.logException(e);
        }
    }

    /**
     * Here notification will show in system tray.
     *
     * @param jsonObject      Object type of Json and parse complete json in this.
     * @param notificationId  int type Notification Id of the video.
     * @param notificationType int type Notification Type of the video.
     * @param message         String type message of notification.
     * @param title           String type Title of notification.
     */
    private void sendNotification(JSONObject jsonObject, int notificationType, int notificationId, String title, String message) throws JSONException {
        // A null intent means the type is unknown or the user has no access token, and no
        // notification is posted.
        Intent resultIntent = getIntent(jsonObject, notificationType, notificationId);
        if (resultIntent != null)
            showNotificationMessage(getApplicationContext(), notificationId, title, message, resultIntent);

    }

    /**
     * Here we decide what to do , when tap and notification as per notification type.
     *
     * @param jsonObject      Object type of Json and parse complete json in this.
     * @param notificationId  int type Notification Id of the video.
     * @param notificationType int type Notification Type of the video.
     */
    private Intent getIntent(JSONObject jsonObject, int notificationType, int notificationId) throws JSONException {
        // The type sets below don't overlap, so at most one branch builds the intent.
        Intent resultIntent = null;
        try {
            SharedPreferenceManager sharedPreferenceManager = SharedPreferenceManager.getInstance(this);
            if (notificationType == Constants.NotificationType.PRICE_DROP) {
                // Type 1 yields null for a logged-out user.
                resultIntent = checkForPriceDropNotification(sharedPreferenceManager);
            }

            if (isItRelatedToVideo(notificationType, sharedPreferenceManager)) {
                // A missing video_slug throws, the catch below logs it, and null is returned, so
                // nothing is shown.
                String video_slug = jsonObject.getString("video_slug");
                resultIntent = new Intent(getApplicationContext(), HomeActivity.class);
                resultIntent.putExtra(NOTIFICATION_ID, notificationId);
                resultIntent.putExtra("VIDEO_SLUG", video_slug);
                // Types 2 and 3 both reach HomeActivity as type 2.
                resultIntent.putExtra("KEY_NOTIFICATION_TYPE", Constants.NotificationType.USER_TAGGED_PRODUCT_PURCHASE_VIDEO);
            }
            if (isItRelatedToBoard(notificationType, sharedPreferenceManager)) {
                // username and board_slug are both required; a missing one drops the notification.
                String username = jsonObject.getString("username");
                String board_slug = jsonObject.getString("board_slug");
                resultIntent = new Intent(getApplicationContext(), HomeActivity.class);
                resultIntent.putExtra(NOTIFICATION_ID, notificationId);
                resultIntent.putExtra("BOARD_SLUG", board_slug);
                resultIntent.putExtra("USERNAME", username);
                // Types 4, 5 and 7 all reach HomeActivity as type 5.
                resultIntent.putExtra("KEY_NOTIFICATION_TYPE", Constants.NotificationType.SUBSCRIBED_BOARD);
            }


            if (isItRelatedToBroadcast(sharedPreferenceManager, notificationType == Constants.NotificationType.BROADCAST_MESSAGE)) {
                // Type 6 carries no extras besides its type and no NOTIFICATION_ID.
                resultIntent = new Intent(getApplicationContext(), HomeActivity.class);
                resultIntent.putExtra("KEY_NOTIFICATION_TYPE", Constants.NotificationType.BROADCAST_MESSAGE);
            }

        } catch (Exception e) {
            AppLogger.e(e);
            Crashlytics.logException(e);
        }
        return resultIntent;
    }

    /**
     * Here we decide, is notification related to broadcast or not, by notification type.
     *
     * @param isBroadcast            boolean is notification of type broadcast or not.
     * @param sharedPreferenceManager Object type of SharedPreferenceManager
     */
    private boolean isItRelatedToBroadcast(SharedPreferenceManager sharedPreferenceManager, boolean isBroadcast) {
        // Requires a non-empty access token, like the other types.
        return isBroadcast && !sharedPreferenceManager.getString("key_private_access_token", "").isEmpty();
    }

    /**
     * Here we decide, is notification related to video or not, by notification type.
     *
     * @param notificationType int type Notification Type of the video.
     */
    private boolean isItRelatedToVideo(int notificationType, SharedPreferenceManager sharedPreferenceManager) {
        return (notificationType == Constants.NotificationType.USER_TAGGED_PRODUCT_PURCHASE_VIDEO || notificationType == Constants.NotificationType.VIDEO_OWNER_PRODUCT_PURCHASE)
                && !sharedPreferenceManager.getString("key_private_access_token", "").isEmpty();
    }

    /**
     * Here we decide, is notification related to board or not, by notification type.
     *
     * @param notificationType int type Notification Type of the video.
     */
    private boolean isItRelatedToBoard(int notificationType, SharedPreferenceManager sharedPreferenceManager) {
        return (notificationType == Constants.NotificationType.SUBSCRIBED_BOARD || notificationType == Constants.NotificationType.BOARD_PRODUCT_PURCHASE || notificationType == Constants.NotificationType.COPIED_BOARD_PRODUCT_PURCHASE)
                && !sharedPreferenceManager.getString("key_private_access_token", "").isEmpty();
    }

    /**
     * Here we build the price drop intent, only for a logged in user.
     *
     * @param sharedPreferenceManager Object type of SharedPreferenceManager
     */
    private Intent checkForPriceDropNotification(SharedPreferenceManager sharedPreferenceManager) {
        Intent resultIntent = null;
        // An empty stored token means no logged-in user.
        if (!sharedPreferenceManager.getString("key_private_access_token", "").isEmpty()) {
            resultIntent = new Intent(getApplicationContext(), HomeActivity.class);
            // Opens HomeActivity on tab index 3.
            resultIntent.putExtra("Tab_Index", 3);
            resultIntent.putExtra("KEY_NOTIFICATION_TYPE", Constants.NotificationType.PRICE_DROP);
        }
        return resultIntent;
    }


    /**
     * Here Notification Message will Show in system Tray.
     *
     * @param context      Object type of Context.
     * @param message      String type message of notification.
     * @param notificationCode  int type Notification Id of the video.
     * @param resultIntent Intent to open when the notification is tapped.
     * @param title        String type Title of notification.
     */
    private void showNotificationMessage(Context context, int notificationCode, String title, String message, Intent resultIntent) {
        if (resultIntent != null) {
            NotificationUtils notificationUtils = new NotificationUtils(context);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationUtils.showNotificationMessage(notificationCode, title, message, resultIntent);
        }
    }
}

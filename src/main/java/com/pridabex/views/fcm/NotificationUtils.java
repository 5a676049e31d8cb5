/*
 * Posts system-tray notifications and tells whether this app's package runs in the foreground.
 * isAppIsInBackground checks process importance on newer SDKs and the top running task on older
 * ones. showNotificationMessage wraps the caller's intent in a PendingIntent keyed by the
 * notification code. showSmallNotification builds a big-text notification and posts it under that
 * same code, so a later notification with an equal code replaces the earlier one.
 */
package com.pridabex.views.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;

import com.wooclub.R;

import java.util.List;

/**
 * Class to show notification in system tray.
 */
class NotificationUtils {


    /**
     * Used for resources, the package name, system services and the PendingIntent.
     */
    private Context mContext;

    NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Method checks if the app is in background or not
     */
    static boolean isAppIsInBackground(Context context) {
        // Starts true, so a process list with no foreground entry for this package reports
        // background.
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Above KITKAT_WATCH (API 20), process importance decides; on older versions, the top
            // activity of the most recent task decides.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
                // Each call can only turn the flag to false, never back to true, so one match
                // anywhere in the list is enough.
                for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                    isInBackground = isInBackground(context, isInBackground, processInfo);
                }
            } else {
                // Asks for at most one task, the most recent.
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                ComponentName componentInfo = taskInfo.get(0).topActivity;
                if (componentInfo.getPackageName().equals(context.getPackageName())) {
                    return false;
                }
            }
            return isInBackground;
        }
        // With no ActivityManager, the app is treated as being in the background.
        return true;
    }

    /**
     * Method checks if the app is in background or not
     */
    private static boolean isInBackground(Context context, boolean isInBackground, ActivityManager.RunningAppProcessInfo processInfo) {
        // Only foreground processes count; pkgList can name several packages sharing the process.
        if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            for (String activeProcess : processInfo.pkgList) {
                if (activeProcess.equals(context.getPackageName())) {
                    isInBackground = false;
                }
            }
        }
        return isInBackground;
    }

    /**
     * Showing notification with text only
     */
    void showNotificationMessage(int code, String title, String message, Intent resultIntent) {
        // A null or empty message posts nothing.
        if (!TextUtils.isEmpty(message)) {
            // notification icon
            final int icon = R.mipmap.ic_launcher;
            // setFlags replaces the caller's flags, so a CLEAR_TASK set earlier becomes NEW_TASK
            // with CLEAR_TOP.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The notification id is the request code, so FLAG_UPDATE_CURRENT replaces the extras
            // only of the PendingIntent for the same id, and FLAG_ONE_SHOT lets it fire only once.
            final PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(
                            mContext,
                            code,
                            resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT
                    );
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
            // Plays the raw resource named notification from this package.
            Uri alarmSound = Uri.parse("android.resource://" + mContext.getPackageName() + "/raw/notification");
            showSmallNotification(builder, code, icon, title, message, resultPendingIntent, alarmSound);
        }
    }

    /**
     * Show a small notification
     */
    private void showSmallNotification(NotificationCompat.Builder mBuilder, int id, int icon, String title, String message, PendingIntent resultPendingIntent, Uri alarmSound) {
        // Lets a long message expand past one line.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);

        Notification notification;
        // setSmallIcon runs twice and the later call wins, so ic_notification is the small icon
        // and the launcher icon appears only as the large one.
        notification = mBuilder.setSmallIcon(icon)
                .setTicker(title)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(resultPendingIntent)
                .setSound(alarmSound)
                .setStyle(bigTextStyle)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), icon))
                .setContentText(message)
                .setShowWhen(true)
                .build();

        NotificationManager notificationService = (NotificationManager)
                mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no NotificationManager, nothing is posted.
        if (notificationService != null) {
            notificationService.notify(id, notification);
        }
    }
}

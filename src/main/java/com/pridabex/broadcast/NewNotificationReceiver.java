/*
 * Reports an incoming notification's type, read as an int extra, to the listener set at
 * construction. Nothing is called when the listener or intent is null.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NewNotificationReceiver extends BroadcastReceiver {
    public static final String NOTIFICATION_TYPE = "NOTIFICATION_TYPE";

    private NewNotificationListListener mListener;

    public NewNotificationReceiver(NewNotificationListListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null && intent != null) {
            // A value of -1 marks a broadcast that carried no int NOTIFICATION_TYPE extra.
            mListener.getNewNotification(intent.getIntExtra(NOTIFICATION_TYPE, -1));
        }
    }

    @FunctionalInterface
    public interface NewNotificationListListener {
        void getNewNotification(int notificationType);
    }
}

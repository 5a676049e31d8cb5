package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Relays the id of the user whose follow relation changed to the listener.
 */
public class OnFollowRelationChangeReceiver extends BroadcastReceiver {
    public static final String USER_ID = "USER_ID";

    private FollowRelationChangeListener mListener;

    public OnFollowRelationChangeReceiver(FollowRelationChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null && intent != null) {
            // A missing USER_ID is passed as -1.
            mListener.onRelationChangeListener(intent.getIntExtra(USER_ID, -1));
        }
    }

    @FunctionalInterface
    public interface FollowRelationChangeListener {
        void onRelationChangeListener(int userId);
    }
}

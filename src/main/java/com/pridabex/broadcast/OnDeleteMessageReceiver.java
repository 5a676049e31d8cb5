package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Relays the id of a deleted broadcast message to the listener.
 */
public class OnDeleteMessageReceiver extends BroadcastReceiver {
    public static final String MESSAGE_ID = "MESSAGE_ID";

    private OnDeleteMessageListener mListener;

    public OnDeleteMessageReceiver(OnDeleteMessageListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null && intent != null) {
            // A missing MESSAGE_ID is passed as -1.
            mListener.onDeleteMessage(intent.getIntExtra(MESSAGE_ID, -1));
        }
    }

    @FunctionalInterface
    public interface OnDeleteMessageListener {
        void onDeleteMessage(int messageId);
    }
}

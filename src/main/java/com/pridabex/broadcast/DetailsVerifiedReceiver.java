package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the listener that the user's account details were verified. The broadcast carries no
 * extras.
 */
public class DetailsVerifiedReceiver extends BroadcastReceiver {

    private DetailsVerifiedListener mListener;

    public DetailsVerifiedReceiver(DetailsVerifiedListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null) {
            mListener.onDetailsVerified();
        }
    }

    @FunctionalInterface
    public interface DetailsVerifiedListener {
        void onDetailsVerified();
    }
}

/*
 * Turns any broadcast into a parameterless call that asks the listener to fetch frames. The
 * intent's action and extras are never read; only whether the intent is non-null matters.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CallFramesApiReceiver extends BroadcastReceiver {
    private ApiListener mListener;

    public CallFramesApiReceiver(ApiListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null && intent != null) {
            mListener.onGetFramesApi();
        }
    }

    @FunctionalInterface
    public interface ApiListener {
        void onGetFramesApi();
    }
}

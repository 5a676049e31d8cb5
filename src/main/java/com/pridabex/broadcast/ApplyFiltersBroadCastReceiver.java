/*
 * Hands any received intent, unread, to a listener that runs the filter API call, so the listener
 * alone decides which extras matter.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ApplyFiltersBroadCastReceiver extends BroadcastReceiver {

    private ApplyFiltersBroadCastListener mListener;

    public ApplyFiltersBroadCastReceiver(ApplyFiltersBroadCastListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing happens when either the listener or the intent is null.
        if (mListener != null && intent != null) {
            mListener.onApplyFilterApiCall(intent);
        }
    }

    @FunctionalInterface
    public interface ApplyFiltersBroadCastListener {
        void onApplyFilterApiCall(Intent intent);
    }
}

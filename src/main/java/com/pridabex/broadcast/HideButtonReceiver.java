/*
 * Tells the listener to hide the tag-product button for the video id carried in the broadcast.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HideButtonReceiver extends BroadcastReceiver {
    public static final String VIDEO_ID = "VIDEO_ID";
    private HideTagProductButtonListener mListener;

    public HideButtonReceiver(HideTagProductButtonListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null && intent != null) {
            // A broadcast without VIDEO_ID, or with a non-int value under that key, yields -1 as
            // the video id.
            mListener.onHideButton(intent.getIntExtra(VIDEO_ID, -1));
        }
    }

    @FunctionalInterface
    public interface HideTagProductButtonListener {
        void onHideButton(int videoId);
    }
}

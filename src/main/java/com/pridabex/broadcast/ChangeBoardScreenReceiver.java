/*
 * Relays a board slug from a broadcast to the listener that changes the board screen.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ChangeBoardScreenReceiver extends BroadcastReceiver {

    public static final String BOARD_SLUG = "BOARD_SLUG";

    private ChangeBoardListener mListener;

    public ChangeBoardScreenReceiver(ChangeBoardListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(mListener != null && intent != null) {
            // getStringExtra yields null when BOARD_SLUG is absent, so the listener must accept a
            // null slug.
            mListener.onChangeBoard(intent.getStringExtra(BOARD_SLUG));
        }
    }

    @FunctionalInterface
    public interface ChangeBoardListener {
        void onChangeBoard(String boardSlug);
    }
}

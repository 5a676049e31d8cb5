/*
 * Relays the removal of a tagged product to the listener, passing the tagged product id, the video
 * id and the frame time, all read as int extras.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RemoveProductReceiver extends BroadcastReceiver {

    public static final String TAGGED_PRODUCT_ID = "TAGGED_PRODUCT_ID";
    public static final String VIDEO_ID = "VIDEO_ID";
    /**
     * The frame time is read with getIntExtra, so it must be sent as an int.
     */
    public static final String FRAME_TIME = "FRAME_TIME";

    private RemoveTaggedProductListListener mListener;

    public RemoveProductReceiver(RemoveTaggedProductListListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null && intent != null) {
            // Any of the three values missing from the intent arrives as -1.
            mListener.onRemoveTaggedProduct(intent.getIntExtra(TAGGED_PRODUCT_ID, -1), intent.getIntExtra(VIDEO_ID, -1), intent.getIntExtra(FRAME_TIME, -1));
        }
    }

    @FunctionalInterface
    public interface RemoveTaggedProductListListener {
        void onRemoveTaggedProduct(int taggedProductId, int videoId, int frameTime);
    }
}

/*
 * Forwards a newly tagged product and its video id from a broadcast to the listener given at
 * construction, skipping the call when the listener or intent is null.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.swagger.client.model.SearchProductResponse;

public class AddProductReceiver extends BroadcastReceiver {

    public static final String TAGGED_PRODUCT = "KEY_INTENT_TAGGED_PRODUCT";
    public static final String VIDEO_ID = "VIDEO_ID";

    private UpdateTaggedProductListListener mListener;

    public AddProductReceiver(UpdateTaggedProductListListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null && intent != null) {
            // A missing VIDEO_ID arrives as -1. A missing product extra arrives as null, and a
            // product extra of another Serializable type makes the cast throw ClassCastException.
            mListener.onTaggedProductUpdate((SearchProductResponse) intent.getSerializableExtra(TAGGED_PRODUCT), intent.getIntExtra(VIDEO_ID, -1));
        }
    }

    @FunctionalInterface
    public interface UpdateTaggedProductListListener {
        void onTaggedProductUpdate(SearchProductResponse searchProductResponse, int videoId);
    }
}

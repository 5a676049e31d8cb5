/*
 * Routes product updates from a broadcast to one of two listeners, chosen by the int
 * PRODUCT_UPDATE_STATUS extra. Status 0 means a thumbs like or dislike change, and any other value
 * means a wish list change. The wish list listener is required for either path. The like/dislike
 * listener is optional and set only by the two-argument constructor.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * A class for Product like/dislike Broadcast Receiver
 */

public class UpdateProductsListReceiver extends BroadcastReceiver implements Serializable {

    public static final String WISH_LIST_STATUS = "WISH_LIST_STATUS";
    public static final String PRODUCT_ID = "PRODUCT_ID";
    public static final String TAGGED_ID = "TAGGED_ID";
    public static final String PRODUCT_UPDATE_STATUS = "PRODUCT_UPDATE_STATUS";
    public static final String THUMBS_UP_DOWN_STATUS = "THUMBS_UP_DOWN_STATUS";
    public static final String THUMBS_STATUS = "THUMBS_STATUS";

    /**
     * Both listeners are transient, so a deserialized receiver has neither and ignores all
     * broadcasts.
     */
    private transient UpdateProductListener mListener;
    private transient UpdateLikeDislikeProductListener updateLikeDislikeProductListener;

    public UpdateProductsListReceiver(UpdateProductListener listener) {
        this.mListener = listener;
    }

    public UpdateProductsListReceiver(UpdateProductListener listener, UpdateLikeDislikeProductListener updateLikeDislikeProductListener) {
        this.mListener = listener;
        this.updateLikeDislikeProductListener = updateLikeDislikeProductListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null && intent != null) {
            // The -1 default sends a broadcast without a status to the wish list branch. For
            // example, an intent holding only WISH_LIST_STATUS and PRODUCT_ID reaches
            // productWishListStatusChangeListener.
            int status = intent.getIntExtra(PRODUCT_UPDATE_STATUS, -1);
            if (status == 0) {
                if (updateLikeDislikeProductListener != null) {
                    // The second argument is read from THUMBS_UP_DOWN_STATUS and the third from
                    // THUMBS_STATUS, all defaulting to 0. With the one-argument constructor, this
                    // branch drops the broadcast.
                    updateLikeDislikeProductListener.productLikeDislikeStatusChangeListener(intent.getIntExtra(TAGGED_ID, 0), intent.getIntExtra(THUMBS_UP_DOWN_STATUS, 0), intent.getIntExtra(THUMBS_STATUS, 0));
                }
            } else {
                mListener.productWishListStatusChangeListener(intent.getIntExtra(WISH_LIST_STATUS, 0), intent.getIntExtra(PRODUCT_ID, 0), intent.getIntExtra(TAGGED_ID, 0));
            }
        }
    }

    @FunctionalInterface
    public interface UpdateProductListener {
        void productWishListStatusChangeListener(int wishListStatus, int productId, int taggedId);
    }

    @FunctionalInterface
    public interface UpdateLikeDislikeProductListener {
        void productLikeDislikeStatusChangeListener(int taggedId, int thumbsStatus, int thumbsLikeDislikeStatus);
    }
}

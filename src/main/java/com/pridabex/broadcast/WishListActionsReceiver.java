/*
 * Relays wish-list broadcasts to one of two callbacks, chosen by the status extra. A status equal
 * to STATUS_CHANGE_COUNT goes to the remove-product listener with the count, the list id and the
 * image. Any other status goes to the update listener with the serialized wish-list detail.
 * Senders put their extras under the key constants declared here.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pridabex.utils.Constants;

import io.swagger.client.model.UserWishListResponse;

public class WishListActionsReceiver extends BroadcastReceiver {

    public static final String WISH_LIST_UPDATE_STATUS = "WISH_LIST_UPDATE_STATUS";
    public static final String WISH_LIST_DETAIL = "WISH_LIST_DETAIL";
    public static final String WISH_LIST_PRODUCT_COUNT = "WISH_PRODUCT_COUNT";
    public static final String WISH_LIST_ID = "WISH_LIST_ID";
    private UpdateWishListListener mListener;
    private RemoveProductWishListListener mRemoveProductListener;

    public static final String WISH_LIST_IMAGE = "WISH_LIST_IMAGE";

    /**
     * With this constructor there is no remove-product listener, so count-change broadcasts are
     * dropped.
     */
    public WishListActionsReceiver(UpdateWishListListener listener) {
        mListener = listener;
    }

    public WishListActionsReceiver(UpdateWishListListener listener, RemoveProductWishListListener removeProductListener) {
        mListener = listener;
        mRemoveProductListener = removeProductListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // status 4 means a product was removed from a wish list
            if (mRemoveProductListener != null && intent.getIntExtra(WISH_LIST_UPDATE_STATUS, 0) == Constants.UpdateStatus.STATUS_CHANGE_COUNT) {
                // A missing count or id extra arrives as -1, and a missing image arrives as null.
                mRemoveProductListener.onWishListUpdateListener(intent.getIntExtra(WISH_LIST_PRODUCT_COUNT, -1), intent.getIntExtra(WISH_LIST_ID, -1), intent.getStringExtra(WISH_LIST_IMAGE));
            } else if (mListener != null && intent.getIntExtra(WISH_LIST_UPDATE_STATUS, 0) != Constants.UpdateStatus.STATUS_CHANGE_COUNT) {
                // Reached only for statuses other than the count change. An absent status extra is
                // read as 0 in the checks above but is passed to the listener as -1.
                mListener.onWishListUpdateListener((UserWishListResponse) intent.getSerializableExtra(WISH_LIST_DETAIL), intent.getIntExtra(WISH_LIST_UPDATE_STATUS, -1));
            }
        }
    }

    @FunctionalInterface
    public interface UpdateWishListListener {
        void onWishListUpdateListener(UserWishListResponse response, int status);
    }

    @FunctionalInterface
    public interface RemoveProductWishListListener {
        void onWishListUpdateListener(int count, int wishListId, String image);
    }
}

/*
 * Reports that a product was added to one or more boards, passing the product id and the list of
 * board ids from the broadcast to the listener.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.List;

/**
 * A class for Product added in Board Broadcast Receiver
 */
public class ProductAddedToBoardReceiver extends BroadcastReceiver implements Serializable {

    public static final String PRODUCT_ID = "PRODUCT_ID";
    public static final String LIST_OF_BOARDS = "LIST_OF_BOARDS";

    /**
     * The listener is transient, so a deserialized copy of this receiver has a null listener and
     * its onReceive does nothing.
     */
    private transient ProductAddedToBoardListener mListener;

    public ProductAddedToBoardReceiver(ProductAddedToBoardListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null) {
            // A missing product id reads as 0, and a missing board list arrives as null.
            mListener.productAddedToBoard(intent.getIntExtra(PRODUCT_ID, 0), intent.getIntegerArrayListExtra(LIST_OF_BOARDS));
        }
    }

    @FunctionalInterface
    public interface ProductAddedToBoardListener {
        void productAddedToBoard(int productId, List<Integer> listOfBoards);
    }
}

/*
 * Passes a board, carried as a serialized UserBoardForProduct extra, to the listener supplied at
 * construction, skipping the call when the intent or listener is null.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.swagger.client.model.UserBoardForProduct;

public class BoardAddReceiver extends BroadcastReceiver {

    public static final String BOARD_DETAIL = "BOARD_DETAIL";
    private AddBoardListener mListener;

    public BoardAddReceiver(AddBoardListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null && mListener != null) {
            // A missing extra reaches the listener as null, and an extra of another type makes the
            // cast throw ClassCastException.
            mListener.onAddBoard((UserBoardForProduct) intent.getSerializableExtra(BOARD_DETAIL));
        }
    }

    @FunctionalInterface
    public interface AddBoardListener {
        void onAddBoard(UserBoardForProduct userBoardForProduct);
    }
}

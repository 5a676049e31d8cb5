/*
 * Handles two kinds of board item change, chosen by an int status extra: removing a product from a
 * list of boards, or moving a video to a board. Any status other than these two constants is
 * ignored.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pridabex.utils.Constants;

import java.io.Serializable;
import java.util.List;

/**
 * A class for Board item remove or move Broadcast Receiver
 */
public class UpdateBoardWithItemRemoveReceiver extends BroadcastReceiver implements Serializable {

    public static final String PRODUCT_ID = "PRODUCT_ID";
    public static final String BOARD_ITEM_UPDATE_STATUS = "BOARD_ITEM_UPDATE_STATUS";
    public static final String LIST_OF_BOARDS = "LIST_OF_BOARDS";
    public static final String VIDEO_ID = "VIDEO_ID";
    public static final String BOARD_ID = "BOARD_ID";
    /**
     * The listener is transient, so after deserialization it is null and onReceive ignores every
     * broadcast.
     */
    private transient RemoveBoardItemsListener mListener;

    public UpdateBoardWithItemRemoveReceiver(RemoveBoardItemsListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null && intent != null && intent.getIntExtra(BOARD_ITEM_UPDATE_STATUS, 0) == Constants.BoardItemUpdateStatus.STATUS_REMOVE_PRODUCT) {
            // Removal passes the product id, which defaults to 0, and the board id list, which is
            // null when absent.
            mListener.removeBoardProductListener(intent.getIntExtra(PRODUCT_ID, 0), intent.getIntegerArrayListExtra(LIST_OF_BOARDS));
        } else if (mListener != null && intent != null && intent.getIntExtra(BOARD_ITEM_UPDATE_STATUS, 0) == Constants.BoardItemUpdateStatus.STATUS_REMOVE_VIDEO) {
            // The video id and the target board id each default to 0 when absent.
            mListener.moveBoardVideoListener(intent.getIntExtra(VIDEO_ID, 0), intent.getIntExtra(BOARD_ID, 0));
        }
    }

    public interface RemoveBoardItemsListener {
        void removeBoardProductListener(int productId, List<Integer> listOfBoards);

        void moveBoardVideoListener(int videoId, int boardId);
    }
}

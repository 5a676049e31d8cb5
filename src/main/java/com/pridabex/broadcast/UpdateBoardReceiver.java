/*
 * Dispatches board changes to one listener: an int status extra picks which of five callbacks runs
 * and which extras are read. Edits carry the whole UserBoard; deletions and feature or
 * subscription changes carry a board id; activation changes carry the board slug. A status
 * matching none of the five cases is ignored.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pridabex.utils.Constants;

import io.swagger.client.model.UserBoard;

public class UpdateBoardReceiver extends BroadcastReceiver {

    /**
     * The key string is BOARD_ITEM_UPDATE_STATUS, the same one UpdateBoardWithItemRemoveReceiver
     * reads its status from.
     */
    public static final String BOARD_UPDATE_STATUS = "BOARD_ITEM_UPDATE_STATUS";
    public static final String BOARD_DETAIL = "BOARD_DETAIL";
    public static final String BOARD_SLUG = "BOARD_SLUG";
    public static final String BOARD_ID = "BOARD_ID";
    public static final String IS_FEATURED = "IS_FEATURED";
    public static final String IS_SUBSCRIBED = "IS_SUBSCRIBED";
    public static final String IS_ACTIVE = "IS_ACTIVE";

    private UpdateBoardListener mListener;

    public UpdateBoardReceiver(UpdateBoardListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null && intent != null) {
            int updateStatus = intent.getIntExtra(BOARD_UPDATE_STATUS, 0);
            switch (updateStatus) {
                case Constants.UpdateStatus.STATUS_EDIT:
                    // A missing BOARD_DETAIL reaches the listener as null, and a value of another
                    // type makes the cast throw ClassCastException.
                    mListener.onBoardUpdateListener((UserBoard) intent.getSerializableExtra(BOARD_DETAIL));
                    break;
                case Constants.UpdateStatus.STATUS_DELETE:
                    // A missing board id arrives as 0, here and in the two cases below.
                    mListener.onBoardDeleteListener(intent.getIntExtra(BOARD_ID, 0));
                    break;
                case Constants.UpdateStatus.STATUS_FEATURE_CHANGED:
                    mListener.onBoardFeaturedPropertyChangeListener(intent.getIntExtra(BOARD_ID, 0), intent.getBooleanExtra(IS_FEATURED, false));
                    break;
                case Constants.UpdateStatus.STATUS_SUBSCRIPTION_CHANGED:
                    mListener.onBoardSubscribed(intent.getIntExtra(BOARD_ID, 0), intent.getBooleanExtra(IS_SUBSCRIBED, false));
                    break;
                case Constants.UpdateStatus.STATUS_ACTIVATION_CHANGED:
                    // Unlike the other cases, this one identifies the board by its slug, which is
                    // null if BOARD_SLUG was not sent.
                    mListener.onBoardActDeactivate(intent.getStringExtra(BOARD_SLUG), intent.getBooleanExtra(IS_ACTIVE, false));
                    break;
            }
        }
    }

    public interface UpdateBoardListener {
        void onBoardUpdateListener(UserBoard userBoard);

        void onBoardDeleteListener(int boardId);

        void onBoardSubscribed(int boardId, boolean isSubscribed);

        void onBoardFeaturedPropertyChangeListener(int boardId, boolean isFeatured);

        void onBoardActDeactivate(String boardSlug, boolean isActive);
    }
}

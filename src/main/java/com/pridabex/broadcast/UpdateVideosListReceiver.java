/*
 * Dispatches video changes by an int status extra. An edit passes the edited video detail and a
 * board id, a deletion passes a video id and a board id, and an addition triggers a callback with
 * no data. Statuses matching none of the three cases are ignored.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pridabex.utils.Constants;

import io.swagger.client.model.EditVideoDetailResponse;

public class UpdateVideosListReceiver extends BroadcastReceiver {

    public static final String VIDEO_UPDATE_STATUS = "VIDEO_UPDATE_STATUS";
    public static final String VIDEO_DETAIL = "VIDEO_DETAIL";
    /**
     * The key string is KEY_INTENT_TAGGED_PRODUCT, so senders must store the video id under this
     * constant, and as an int.
     */
    public static final String VIDEO_ID = "KEY_INTENT_TAGGED_PRODUCT";
    public static final String BOARD_ID = "BOARD_ID";

    private UpdateVideoDetailListener mListener;

    public UpdateVideosListReceiver(UpdateVideoDetailListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null && intent != null) {
            int updateStatus = intent.getIntExtra(VIDEO_UPDATE_STATUS, 0);
            switch (updateStatus) {
                case Constants.UpdateStatus.STATUS_EDIT:
                    // A missing VIDEO_DETAIL arrives as null and a missing board id as 0, while a
                    // detail of another type makes the cast throw ClassCastException.
                    mListener.onVideoUpdateListener((EditVideoDetailResponse) intent.getSerializableExtra(VIDEO_DETAIL), intent.getIntExtra(BOARD_ID, 0));
                    break;
                case Constants.UpdateStatus.STATUS_DELETE:
                    mListener.onVideoDeleteListener(intent.getIntExtra(VIDEO_ID, 0), intent.getIntExtra(BOARD_ID, 0));
                    break;
                case Constants.UpdateStatus.STATUS_ADD:
                    mListener.onVideoAddedListener();
                    break;
            }
        }
    }

    public interface UpdateVideoDetailListener {
        void onVideoUpdateListener(EditVideoDetailResponse videoDetail, int boardId);

        void onVideoDeleteListener(int videoId, int boardId);

        void onVideoAddedListener();
    }
}

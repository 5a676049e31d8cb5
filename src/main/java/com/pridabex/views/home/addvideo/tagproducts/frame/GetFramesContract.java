/*
 * Pairs a presenter that requests video frames around a given time with a view that receives the
 * frame response along with the shared base view callbacks.
 */
package com.pridabex.views.home.addvideo.tagproducts.frame;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.VideoFrameResponce;

public interface GetFramesContract {
    @FunctionalInterface
    interface Presenter {
        void getFrames(int frameTime, String youtubeVideoId, int totalVideoDuration, int videoId);
    }

    interface View extends BaseViews {
        void onGetFramesSuccess(VideoFrameResponce frames);
    }
}

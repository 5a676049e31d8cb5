/*
 * Lets a presenter send a video-view record as VideoViewPatchData; the view needs only the
 * BaseViews callbacks.
 */
package com.pridabex.views.home.myprofile.videodetail;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.VideoViewPatchData;

interface VideoViewContract {

    interface View extends BaseViews {

    }

    @FunctionalInterface
    interface Presenter {
        void setVideoViews(VideoViewPatchData videoViewPatchData);
    }
}

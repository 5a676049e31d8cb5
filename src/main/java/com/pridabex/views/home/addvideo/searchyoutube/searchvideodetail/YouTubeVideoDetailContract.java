/*
 * Pairs the video-detail screen, which receives the fetched videos, with a presenter that loads
 * details for one video id.
 */
package com.pridabex.views.home.addvideo.searchyoutube.searchvideodetail;

import com.google.api.services.youtube.model.Video;
import com.pridabex.views.BaseViews;

import java.util.List;

public interface YouTubeVideoDetailContract {

    interface View extends BaseViews{
        void onSuccess(List<Video> videoList);
    }

    @FunctionalInterface
    interface Presenter{
        void getVideoDetail(String videoId);
    }
}

package com.pridabex.views.home.addvideo;

import com.pridabex.views.BaseViews;

/**
 * Pairs the video URL step with the presenter that checks the URL and reads the video from
 * YouTube.
 */
interface FetchYouTubeVideoInfoContract {

    interface View extends BaseViews {
        /**
         * The video was found and copied into YouTubeVideoInfo.getInstance().
         */
        void onSuccess();

        /**
         * No video id could be read from the URL.
         */
        void onInvalidUrl();

        /**
         * YouTube knows no video with the id read from the URL.
         */
        void onInvalidYouTubeVideoId();
    }

    @FunctionalInterface
    interface Presenter {
        void getYouTubeVideoInfo(String url, int boardId);
    }
}

package com.pridabex.views.home.addvideo;

import com.pridabex.views.BaseViews;
import com.pridabex.views.model.YouTubeVideoInfo;

import io.swagger.client.model.SearchProductResponse;

import java.util.List;

/**
 * <h1>A contract for add Videos</h1>
 * <p>This interface defines the communication between the add video view and its presenter</p>
 */

interface AddVideoContract {

    /**
     * View the presenter reports back to. onAddVideoSuccess is called once the server answers with
     * status 200.
     */
    interface View extends BaseViews {
        void onAddVideoSuccess();
    }


    /**
     * A single method, so a lambda can stand in for the presenter.
     */
    @FunctionalInterface
    interface Presenter {
        /***
         * <p>Adds the video together with its tagged products</p>
         * @param youTubeVideoInfo holds video data
         * @param taggedProductList products tagged in the video
         */
        void addVideo(YouTubeVideoInfo youTubeVideoInfo, List<SearchProductResponse> taggedProductList);
    }
}

/*
 * Links the tagged-product presenter with its view: the presenter loads a video's tagged products
 * and, driven by a playback timer, tells the view which tags to show and the seconds left before
 * the first.
 */
package com.pridabex.views.home.myprofile.videodetail;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.SearchProductResponse;

import java.util.List;

public interface VideoTaggedProductContract {
    interface View extends BaseViews {

        void onGetAllTagsToScreen(List<SearchProductResponse> searchProductResponses);

        void onAddTagToScreen(List<SearchProductResponse> searchProductResponses);

        void displayTimeOnScreen(int time);

    }

    interface Presenter {
        void getTaggedProductForVideo();

        void getNextTaggedProducts();

        void stopTimer();

        /**
         * totalTime is the timer length in milliseconds; seekedTime is added as whole seconds to
         * each computed position.
         */
        void startTimer(int totalTime, int seekedTime);

        void setProductResponseList(List<SearchProductResponse> productResponseList);

        void seekTo(int seekedTime);

    }
}

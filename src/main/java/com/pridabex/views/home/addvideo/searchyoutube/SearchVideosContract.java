/*
 * Pairs the search screen's callback, which receives one page of results with its page token, with
 * the presenter's calls for a new search and the next page.
 */
package com.pridabex.views.home.addvideo.searchyoutube;

import com.google.api.services.youtube.model.SearchResult;
import com.pridabex.views.BaseViews;

import java.util.List;

public interface SearchVideosContract {
    interface View extends BaseViews {

        /**
         * Success call backs methods
         *
         * @param searchResultList
         */

        void onSuccess(List<SearchResult> searchResultList, String token);
    }

    interface Presenter {

        void searchVideos(String videoName);

        void onNextVideos();
    }

}

package com.pridabex.views.home.search;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserVideo;

import java.util.List;

/**
 * Same paging contract as blog and people search. Pages are numbered from 1.
 */
public interface GetSearchedVideoContract {
    interface Presenter {

        //get video from server with search query
        void getVideo(String searchText);

        //get next video to display in pagination
        void getNextVideo(String searchText);

    }

    /**
     * When pageNo is 1 the view replaces its list. Higher pages are appended.
     */
    interface View extends BaseViews {

        //after getting searched video successfully
        void onVideoListGetSuccess(List<UserVideo> searchedVideoList, int pageNo);

    }
}

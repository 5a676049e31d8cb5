/*
 * Pairs the tagged-videos screen with its presenter: the presenter loads the first or next page,
 * and the view receives date-grouped videos with the page number.
 */
package com.pridabex.views.home.myprofile.taggedvideos;

import com.pridabex.views.BaseViews;

import java.util.List;

public interface FetchTaggedVideosContract {

    interface View extends BaseViews {

        void onGetTaggedVideos(List<TaggedVideo> taggedVideosList, int pageNo);
    }

    interface Presenter {

        void getTaggedProductVideos();

        void getNextTaggedProductVideos();
    }
}

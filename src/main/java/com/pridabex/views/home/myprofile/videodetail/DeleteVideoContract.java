/*
 * Pairs the delete-video screen with its presenter: the presenter takes a video id, and the view
 * is called back once the deletion succeeds.
 */
package com.pridabex.views.home.myprofile.videodetail;

import com.pridabex.views.BaseViews;

interface DeleteVideoContract {
    interface View extends BaseViews {
        void onSuccessDeleteVideo();
    }

    @FunctionalInterface
    interface Presenter {
        void deleteVideo(int videoId);
    }
}

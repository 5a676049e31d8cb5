/*
 * Pairs the report-video screen with its presenter: the presenter takes a video id, and the view
 * hears onSuccessReport afterward.
 */
package com.pridabex.views.home.myprofile.videodetail;

import com.pridabex.views.BaseViews;

public interface ReportVideoContract {
    interface View extends BaseViews {
        void onSuccessReport();
    }

    @FunctionalInterface
    interface Presenter {
        void reportVideo(int videoId);
    }
}

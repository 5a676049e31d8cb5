/*
 * Pairs the video-detail view with its presenter: getVideoDetail reports through
 * successVideoDetail or errorVideoDetail, and the presenter also exposes its tagged-product
 * presenter.
 */
package com.pridabex.views.home.myprofile.videodetail;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.VideoDetailResponse;

interface VideoDetailContract {

    interface View extends BaseViews {

        void successVideoDetail(VideoDetailResponse videoDetailResponse);

        void errorVideoDetail();


    }

    interface Presenter {
        void getVideoDetail();

        VideoTaggedProductContract.Presenter getTaggedProductsPresenter();

    }
}

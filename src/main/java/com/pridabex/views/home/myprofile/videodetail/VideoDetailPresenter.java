/*
 * Fetches a video's details by slug and, on success, starts the tagged-product load through a
 * VideoTaggedProductPresenter built in the constructor on the same view and slug. The presenter is
 * its own success and error listener, so requests report back through onResponse or
 * onErrorResponse.
 */
package com.pridabex.views.home.myprofile.videodetail;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.VideoDetailResponse;

class VideoDetailPresenter extends ApiBasePresenter implements VideoDetailContract.Presenter, Response.Listener<BaseModel<VideoDetailResponse>>, Response.ErrorListener {

    private VideoDetailContract.View mView;
    private Context context;
    private String slug;
    private VideoTaggedProductContract.Presenter videoTaggedProductPresenter;

    VideoDetailPresenter(VideoDetailContract.View mView, Context context, String slug) {
        super(context, mView);
        this.mView = mView;
        this.context = context;
        this.slug = slug;
        // The view passed in must also implement VideoTaggedProductContract.View, or this cast
        // throws ClassCastException during construction.
        this.videoTaggedProductPresenter = new VideoTaggedProductPresenter(context, (VideoTaggedProductContract.View) mView, slug);
    }

    @Override
    public void getVideoDetail() {
        if (context == null || mView == null) {
            throw new NullPointerException();
        }
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            new VideosApi().getVideoDetailBySlug(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), slug, this, this);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        mView.closeProgressDialog();
        mView.showMessage(error.getMessage());
    }

    @Override
    public void onResponse(BaseModel<VideoDetailResponse> response) {
        // Statuses other than the three handled are ignored, leaving the progress dialog as it is.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.closeProgressDialog();
                mView.errorVideoDetail();
                mView.showMessage(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_SUCCESS:
                // The progress dialog is not closed here; the tagged-product load that follows
                // shows it again and its own response handling closes it.
                mView.successVideoDetail(response.getResponse());
                videoTaggedProductPresenter.getTaggedProductForVideo();
                break;


            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.closeProgressDialog();
                mView.onTokenExpired();
                break;
        }
    }

    @Override
    public VideoTaggedProductContract.Presenter getTaggedProductsPresenter() {
        return videoTaggedProductPresenter;
    }
}

/*
 * Sends a video-view record to the server through VideosApi, acting as its own listener:
 * successful replies are ignored and a Volley error shows its message on the view.
 */
package com.pridabex.views.home.myprofile.videodetail;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.VideoViewPatchData;

class VideoViewsPresenter extends ApiBasePresenter implements VideoViewContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {

    private VideoViewContract.View mView;
    private Context context;

    VideoViewsPresenter(VideoViewContract.View mView, Context context) {
        super(context, mView);
        this.mView = mView;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        mView.showMessage(error.getMessage());
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        //NO Code Needed
    }

    @Override
    public void setVideoViews(VideoViewPatchData videoViewPatchData) {
        // Throws NullPointerException when built without a context or view.
        if (context == null || mView == null) {
            throw new NullPointerException();
        }
        if (isInternetConnectionAvailable()) {
            // Sent only when the connection check passes, with the token and country code but no
            // device language.
            new VideosApi().setVideoView(getToken(), getCountryCode(), videoViewPatchData, this, this);
        }
    }
}

/*
 * Deletes a video through the videos API and reports the outcome to the view. deleteVideo
 * remembers the id, shows a progress dialog and sends the request with this presenter as both
 * success and error listener. onResponse closes the dialog and branches on the status code. On
 * success, a broadcast carrying the deleted id and a delete status goes out before the view is
 * told, so other receivers can drop the video.
 */
package com.pridabex.views.home.myprofile.videodetail;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.SetFeaturedVideo;

class DeleteVideoPresenter extends ApiBasePresenter implements DeleteVideoContract.Presenter,
        Response.Listener<BaseModel<String>>, Response.ErrorListener {
    private DeleteVideoContract.View mView;
    private Context context;
    /**
     * Kept from the latest deleteVideo call so the success broadcast can name the deleted video.
     */
    private int videoId;

    DeleteVideoPresenter(DeleteVideoContract.View mView, Context context) {
        super(context, mView);
        this.mView = mView;
        this.context = context;
    }

    @Override
    public void deleteVideo(int videoId) {
        // Both references are used later in the response path, so a missing one fails at the call
        // instead of inside the callback.
        if (context == null || mView == null) {
            throw new NullPointerException();
        }
        this.videoId = videoId;
        SetFeaturedVideo setFeaturedVideo = new SetFeaturedVideo();
        setFeaturedVideo.setIsFeatured(true);
        // Without a connection no request is sent and no dialog is shown, so onResponse does not
        // run for this call.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            VideosApi videosApi = new VideosApi();
            // A missing stored token or language is sent as an empty string rather than stopping
            // the request.
            videosApi.deleteVideo(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), videoId, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        // Closing first dismisses the dialog whatever status comes back; a status matching none of
        // the cases only closes the dialog.
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onDeleteVideoSuccess();
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
        }
    }

    private void onDeleteVideoSuccess() {
        Intent intent = new Intent("com.wooclub.USER_UPDATE_VIDEO");
        // The video id travels under the KEY_INTENT_TAGGED_PRODUCT extra, so receivers must read
        // it with that key.
        intent.putExtra("KEY_INTENT_TAGGED_PRODUCT", videoId);
        intent.putExtra("VIDEO_UPDATE_STATUS", Constants.UpdateStatus.STATUS_DELETE);
        // The broadcast is sent before the view callback, so receivers are notified before the
        // view reacts.
        context.sendBroadcast(intent);
        mView.onSuccessDeleteVideo();
    }
}

/*
 * Builds a frame request from the time, the video player id, the duration and an optional video
 * id, and sends it through the swagger client's ProfileApi with the token and language from shared
 * preferences and the country code. Nothing happens when there is no connection. Otherwise a
 * progress dialog opens, and onResponse closes it before acting on the status.
 */
package com.pridabex.views.home.addvideo.tagproducts.frame;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProfileApi;
import io.swagger.client.model.VideoFrameRequest;
import io.swagger.client.model.VideoFrameResponce;

public class GetFramesPresenter extends ApiBasePresenter implements GetFramesContract.Presenter, Response.Listener<BaseModel<VideoFrameResponce>>, Response.ErrorListener {


    private GetFramesContract.View mView;
    private int pageNo = 1;

    public GetFramesPresenter(Context context, GetFramesContract.View view) {
        super(context, view);
        this.mView = view;
    }

    @Override
    public void getFrames(int frameTime, String youtubeVideoId, int totalVideoDuration, int videoId) {
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();

            VideoFrameRequest videoFrameRequest = new VideoFrameRequest();
            videoFrameRequest.setCurrentTime(frameTime);

            // -1 means there is no video id, and the field is left unset.
            if (videoId != -1)
                videoFrameRequest.setVideoId(videoId);

            videoFrameRequest.setVideoDuration(totalVideoDuration);
            videoFrameRequest.setVideoPlayerUrl(youtubeVideoId);

            // This presenter is passed as both the success and the error listener. A missing token
            // or language is sent as an empty string.
            new ProfileApi().getFrames(
                    getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    videoFrameRequest,
                    this,
                    this);
        }
    }

    @Override
    public void onResponse(BaseModel<VideoFrameResponce> result) {
        mView.closeProgressDialog();
        VideoFrameResponce videoFrameResponce = result.getResponse();
        // On success the response is passed on as it is, even if null, so the view has to check
        // it. An expired token goes to onTokenExpired, and any other status only closes the
        // dialog.
        if (result.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS) {
            mView.onGetFramesSuccess(videoFrameResponce);
        } else if (result.getStatus() == Constants.ResponseStatus.STATUS_ERROR) {
            if (pageNo != 1)
                pageNo--;
        } else if (result.getStatus() == Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED) {
            mView.onTokenExpired();
        }
    }
}

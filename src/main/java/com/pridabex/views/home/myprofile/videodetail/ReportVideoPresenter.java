/*
 * Reports a video through the videos API and passes the result to the view. reportVideo wraps the
 * id in a request, shows a progress dialog and sends it with this presenter as both listeners.
 * onResponse closes the dialog, then on success shows the server message and calls
 * onSuccessReport; other handled statuses expire the session or show the message.
 */
package com.pridabex.views.home.myprofile.videodetail;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.ReportVideoRequest;

public class ReportVideoPresenter extends ApiBasePresenter implements ReportVideoContract.Presenter,
        Response.Listener<BaseModel<String>>, Response.ErrorListener {
    private ReportVideoContract.View mView;
    private Context context;

    public ReportVideoPresenter(ReportVideoContract.View mView, Context context) {
        super(context, mView);
        this.mView = mView;
        this.context = context;
    }

    @Override
    public void reportVideo(int videoId) {
        // Fails at the call instead of inside the response callback when either reference is
        // missing.
        if (context == null || mView == null) {
            throw new NullPointerException();
        }
        // The request object is built even when there is no connection; it is only sent when one
        // is available.
        ReportVideoRequest reportVideoRequest = new ReportVideoRequest();
        reportVideoRequest.setVideoId(videoId);
        // Without a connection no dialog is shown and onResponse does not run for this call.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            VideosApi videosApi = new VideosApi();
            videosApi.reportVideo(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), reportVideoRequest, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        // The dialog is closed before branching, so it is dismissed for every status, including
        // ones no case matches.
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                // On success the server's message is shown first, then the view is told the report
                // went through.
                mView.showMessage(response.getMessage());
                mView.onSuccessReport();
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;

        }
    }
}

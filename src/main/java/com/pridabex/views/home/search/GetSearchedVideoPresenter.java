/*
 * Runs paged video searches and reports each page to a GetSearchedVideoContract view. getVideo
 * resets pageNo to 1 and getNextVideo increments it. Both show the progress dialog and URL-encode
 * the search text before calling the video search API with this object as both listeners. The
 * first-page request uses the stored private access token, or the public one if the private token
 * is empty. The next-page request uses getToken(). onResponse closes the dialog, forwards results
 * with pageNo on success, and steps pageNo back after an error on a later page.
 */
package com.pridabex.views.home.search;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.UserVideoList;

import java.net.URLEncoder;

public class GetSearchedVideoPresenter extends ApiBasePresenter implements GetSearchedVideoContract.Presenter, Response.Listener<BaseModel<UserVideoList>>, Response.ErrorListener {

    private GetSearchedVideoContract.View mView;
    /**
     * Page number of the most recent request. onResponse reads it when labelling results and
     * decrements it after a failed later page.
     */
    private int pageNo = 1;

    public GetSearchedVideoPresenter(Context context, GetSearchedVideoContract.View mView) {
        super(context, mView);
        this.mView = mView;
    }


    @Override
    public void getVideo(String searchText) {

        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            pageNo = 1;
            String url = "";
            try {
                url = URLEncoder.encode(searchText, "UTF-8");
            } catch (Exception e) {
                AppLogger.e(e);
            }

            // Falls back to the public access token when no private token is stored or the stored
            // one is empty.
            String bearerToken = getSharedPreferences().getString("key_private_access_token", "").isEmpty() ?
                    getSharedPreferences().getString("key_public_access_token", "") :
                    getSharedPreferences().getString("key_private_access_token", "");
            VideosApi videosApi = new VideosApi();
            videosApi.searchVideos(bearerToken,
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    url.isEmpty() ? searchText : url,
                    pageNo, this, this);

        }
    }

    @Override
    public void getNextVideo(String searchText) {

        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            // Incremented before the request is sent, so onResponse labels the results with the
            // new page number.
            pageNo++;
            String url = "";
            try {
                url = URLEncoder.encode(searchText, "UTF-8");
            } catch (Exception e) {
                AppLogger.e(e);
            }

            VideosApi videosApi = new VideosApi();
            videosApi.searchVideos(getToken(),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    url.isEmpty() ? searchText : url,
                    pageNo, this, this);

        }
    }


    @Override
    public void onResponse(BaseModel<UserVideoList> response) {
        mView.closeProgressDialog();
        // Read before the status check but used only on the success path, where a null body
        // produces no callback.
        UserVideoList searchVideoList = response.getResponse();
        if (response.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS) {
            if (searchVideoList != null) {
                mView.onVideoListGetSuccess(searchVideoList.getResults(), pageNo);
            }
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ERROR && pageNo != 1) {
            // Example: a request for page 2 fails and pageNo returns to 1, so the next load
            // requests page 2 again.
            pageNo--;
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED) {
            mView.onTokenExpired();
        }
    }


}

/*
 * Runs paged blog searches over the network and reports each page to a GetSearchedBlogContract
 * view. getBlog resets the page counter to 1 and getNextBlog increments it. Both URL-encode the
 * text and send the same request, with this object as both success and error listener. onResponse
 * tags results with the current counter, so page 1 replaces the view's list. On an error status
 * for a later page it rolls the counter back. Without a connection neither method sends anything
 * or changes the counter.
 */
package com.pridabex.views.home.search;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BlogApi;
import io.swagger.client.model.SearchBlogList;

import java.net.URLEncoder;

public class GetSearchedBlogPresenter extends ApiBasePresenter implements GetSearchedBlogContract.Presenter, Response.ErrorListener, Response.Listener<BaseModel<SearchBlogList>> {
    private GetSearchedBlogContract.View mView;
    /**
     * Page number of the most recent request. onResponse reads it when the response arrives and
     * labels the results with it.
     */
    private int pageNo = 1;
    private boolean isFirstTime = true;

    public GetSearchedBlogPresenter(Context context, GetSearchedBlogContract.View mView) {
        super(context, mView);
        this.mView = mView;
    }

    @Override
    public void getBlog(String searchText) {
        if (isInternetConnectionAvailable()) {
            if (isFirstTime) {
                mView.showProgressDialog();
                isFirstTime = false;
            }
            mView.showProgressDialog();
            pageNo = 1;
            String url = "";
            try {
                // Uses form encoding, so "red shoes" becomes "red+shoes". If encoding throws, url
                // stays empty and the raw text is sent instead.
                url = URLEncoder.encode(searchText, "UTF-8");
            } catch (Exception e) {
                AppLogger.e(e);
            }

            BlogApi blogApi = new BlogApi();
            blogApi.searchBlog(getToken(),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(),
                    url.isEmpty() ? searchText : url,
                    pageNo, this, this);

        }
    }

    @Override
    public void getNextBlog(String searchText) {

        if (isInternetConnectionAvailable()) {

            pageNo++;
            String url = "";
            try {
                url = URLEncoder.encode(searchText, "UTF-8");
            } catch (Exception e) {
                AppLogger.e(e);
            }
            BlogApi blogApi = new BlogApi();
            blogApi.searchBlog(getToken(),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    url.isEmpty() ? searchText : url, pageNo, this, this);

        }
    }


    @Override
    public void onResponse(BaseModel<SearchBlogList> response) {

        mView.closeProgressDialog();
        // A success status with a null body matches none of the branches, so the view gets no
        // callback.
        if (response.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS && response.getResponse() != null) {
            SearchBlogList blogList = response.getResponse();
            mView.onBlogListGetSuccess(blogList.getResults(), pageNo);
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ERROR && pageNo != 1) {
            pageNo--;
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED) {
            mView.onTokenExpired();
        }
    }
}

/*
 * Runs paged people searches and reports each page to a GetSearchedPeopleContract view. getPeople
 * restarts at page 1, getNextPeopleList moves to the following page, and onResponse tags the
 * results with the current page. The first-page request uses getToken(). The next-page request
 * instead reads a token from shared preferences, taking the private access token and falling back
 * to the public one. After an error status on a later page the counter steps back, so the same
 * page is requested next time. Without a connection nothing is sent and the counter does not
 * change.
 */
package com.pridabex.views.home.search;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProfileApi;
import io.swagger.client.model.SearchUserList;

import java.net.URLEncoder;

public class GetSearchedPeoplePresenter extends ApiBasePresenter implements GetSearchedPeopleContract.Presenter, Response.ErrorListener, Response.Listener<BaseModel<SearchUserList>> {
    private GetSearchedPeopleContract.View mView;
    /**
     * Page number of the most recent request. getPeople resets it, getNextPeopleList advances it,
     * and onResponse reads it to label the results.
     */
    private int page = 1;
    private boolean isFirstTime = true;

    public GetSearchedPeoplePresenter(Context context, GetSearchedPeopleContract.View mView) {
        super(context, mView);
        this.mView = mView;
    }

    @Override
    public void getPeople(String searchText) {
        if (isInternetConnectionAvailable()) {
            if (isFirstTime) {
                mView.showProgressDialog();
                isFirstTime = false;
            }
            mView.showProgressDialog();
            page = 1;
            String url = "";
            try {
                // Form encoding turns "anna lee" into "anna+lee". If encoding throws, the
                // unencoded text is sent.
                url = URLEncoder.encode(searchText, "UTF-8");
            } catch (Exception e) {
                AppLogger.e(e);
            }

            ProfileApi profileApi = new ProfileApi();
            profileApi.searchUser(getToken(),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    url.isEmpty() ? searchText : url,
                    page,
                    this, this);

        }
    }

    @Override
    public void getNextPeopleList(String searchText) {

        if (isInternetConnectionAvailable()) {

            page++;
            String url = "";
            try {
                url = URLEncoder.encode(searchText, "UTF-8");
            } catch (Exception e) {
                AppLogger.e(e);
            }
            // Uses the private access token when it is stored and non-empty, and otherwise uses
            // the public one.
            String bearerToken = getSharedPreferences().getString("key_private_access_token", "").isEmpty() ?
                    getSharedPreferences().getString("key_public_access_token", "") :
                    getSharedPreferences().getString("key_private_access_token", "");
            ProfileApi profileApi = new ProfileApi();
            profileApi.searchUser(bearerToken,
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    url.isEmpty() ? searchText : url, page, this, this);

        }
    }


    @Override
    public void onResponse(BaseModel<SearchUserList> response) {

        mView.closeProgressDialog();
        // The results list is forwarded even if it is empty or null, so the view must handle that
        // case. A null body on success gives no callback at all.
        if (response.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS) {
            SearchUserList searchUserList = response.getResponse();
            if (searchUserList != null) {
                mView.onPeopleSearchedSuccess(searchUserList.getResults(), page);
            }
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ERROR && page != 1) {
            page--;
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED) {
            mView.onTokenExpired();
        }
    }

}

/*
 * Requests analytics for a date range from the user API and passes the result back to the view.
 * The request carries the stored access token, the device language and the country code, and a
 * progress dialog is shown while it runs. This presenter acts as both success and error listener.
 * onResponse closes the dialog, then either delivers the response or reports an expired token; any
 * other status closes the dialog only.
 */
package com.pridabex.views.home.myprofile.settings.useranalytics;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.BaseActivity;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.AnalyticsResponse;

class AnalyticsPresenter extends ApiBasePresenter implements AnalyticsContract.Presenter, Response.Listener<BaseModel<AnalyticsResponse>>, Response.ErrorListener {

    private AnalyticsContract.View view;

    AnalyticsPresenter(AnalyticsContract.View view, BaseActivity activity) {
        super(activity, view);
        this.view = view;
    }

    @Override
    public void getAnalyticsData(String startDate, String endDate) {
        // Without a connection nothing is sent and no progress dialog is shown.
        if (isInternetConnectionAvailable()) {
            view.showProgressDialog();
            UserApi userApi = new UserApi();
            // An empty string is sent when the token or the language preference is missing.
            userApi.getAnalytics(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), startDate, endDate, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<AnalyticsResponse> response) {
        view.closeProgressDialog();
        if (response.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS) {
            view.getResponseAnalyticsData(response.getResponse());
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED) {
            view.onTokenExpired();
        }
    }
}

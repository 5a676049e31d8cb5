/*
 * Fetches the counts of new notifications and new messages from NotificationApi and reports them
 * to the view. getNewNotificationCount shows a progress dialog and sends the request only when a
 * connection is available. onResponse closes the dialog first and then branches on status: success
 * with a body passes both counts, error shows the server message in a snackbar, and an expired
 * token triggers onTokenExpired.
 */
package com.pridabex.views.home;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.NotificationApi;
import io.swagger.client.model.NotificationCount;

public class GetNewNotificationCountPresenter extends ApiBasePresenter implements GetNotificationCountContract.Presenter, Response.Listener<BaseModel<NotificationCount>>, Response.ErrorListener {

    private GetNotificationCountContract.View mView;

    public GetNewNotificationCountPresenter(Context mContext, GetNotificationCountContract.View view) {
        super(mContext, view);
        this.mView = view;
    }



    @Override
    public void getNewNotificationCount() {
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            NotificationApi mApi = new NotificationApi();
            // The access token and device language come from shared preferences, with an empty
            // string when a key is absent.
            mApi.newNotificationCount(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), this, this);

        }
    }

    @Override
    public void onResponse(BaseModel<NotificationCount> response) {

        // Closed before the status check so the dialog goes away whatever status arrives.
        mView.closeProgressDialog();

        if (response.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS && response.getResponse() != null) {

            // Null counts become 0, e.g. notifications 3 and messages null reach the view as (3,
            // 0).
            mView.onGetNewNotificationCount(response.getResponse().getNewNotificationCount() != null
                    ? response.getResponse().getNewNotificationCount()
                    : 0,
                    response.getResponse().getNewMessageCount() != null
                            ? response.getResponse().getNewMessageCount()
                            : 0);

        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ERROR) {

            mView.showSnackBar(response.getMessage());

        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED) {

            mView.onTokenExpired();

        }
    }
}

/*
 * Sends a delete-notification request and reports the outcome to a
 * RemoveNotificationContract.View. removeNotification keeps the id and loader flag in fields.
 * onResponse receives only the server body, so it uses those fields to close the dialog it opened
 * and to return the same id. A second call overwrites both fields, so each instance should carry
 * one request; the notification screen creates a new presenter per removal.
 */
package com.pridabex.views.home.notification;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.NotificationApi;
import io.swagger.client.model.NotificationRequest;

/**
 * This is a presenter class for removing the notification
 */
class RemoveNotificationPresenter extends ApiBasePresenter implements RemoveNotificationContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {

    @NonNull
    private RemoveNotificationContract.View mView;
    private int notificationId;
    private boolean showLoader;

    RemoveNotificationPresenter(@NonNull RemoveNotificationContract.View view, @NonNull Context context) {
        super(context, view);
        mView = view;
    }

    @Override
    public void removeNotification(final int notificationId, @Constants.PriceAlert final int isAllDelete, boolean showLoader) {
        // Precondition: a null context or view ends the call with a NullPointerException before
        // anything is stored or sent.
        if (getContext() == null || mView == null) {
            throw new NullPointerException();
        }

        // Stored before the network check so onResponse can echo them.
        this.notificationId = notificationId;
        this.showLoader = showLoader;

        // Check for network connection
        if (isInternetConnectionAvailable()) {

            // call showProgressDialog if loader is enabled to show
            if (showLoader) {
                mView.showProgressDialog();
            }

            // notificationId is -1 when isAllDelete asks for clear-all, as the fragment sends it.
            NotificationRequest removeNotificationRequest = new NotificationRequest();
            removeNotificationRequest.setNotificationId(notificationId);
            removeNotificationRequest.setIsAllDelete(isAllDelete);

            // Token and language come from shared preferences with empty defaults. When offline no
            // request is made, no loader shows and the view is never called back.
            new NotificationApi().deleteNotification(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), removeNotificationRequest, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<String> response) {

        // call closeProgressDialog if loader is enabled to hide
        if (showLoader) {
            // Closed only when removeNotification opened it, keeping the dialog calls paired.
            mView.closeProgressDialog();
        }

        switch (response.getStatus()) {

            case Constants.ResponseStatus.STATUS_SUCCESS:
                // Returns the stored id, so a clear-all answer arrives as -1 and the view empties
                // its whole list.
                mView.onRemoveNotificationSuccess(notificationId);
                break;

            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;

            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }
    }

}

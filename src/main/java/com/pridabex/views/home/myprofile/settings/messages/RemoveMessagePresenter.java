/*
 * Deletes one message through UserApi and reports the outcome to a RemoveMessageContract.View.
 * removeMessage stores the id, shows a progress dialog and sends the request, with this object as
 * both the success and the error callback. onResponse closes the dialog and maps the status to
 * token expiry, success or an error message. Transport failures go to the onErrorResponse
 * inherited from ApiBasePresenter.
 */
package com.pridabex.views.home.myprofile.settings.messages;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;

class RemoveMessagePresenter extends ApiBasePresenter implements RemoveMessageContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {
    private RemoveMessageContract.View mView;
    /**
     * Kept from removeMessage so onResponse can tell the view which id was removed. It holds only
     * the latest id passed in.
     */
    private int messageId;

    RemoveMessagePresenter(RemoveMessageContract.View mView, Context context) {
        super(context, mView);
        this.mView = mView;
    }

    @Override
    public void removeMessage(int messageId) {
        if (getContext() == null || mView == null)
            throw new NullPointerException();
        this.messageId = messageId;
        // Without a connection no dialog is shown and no request is sent.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            new UserApi().deleteMessage(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), messageId, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.showMessage(response.getMessage());
                mView.onRemoveMessageSuccess(messageId);
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
        }
    }
}

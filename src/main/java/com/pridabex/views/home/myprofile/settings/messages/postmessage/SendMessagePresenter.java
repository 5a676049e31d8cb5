/*
 * Posts a broadcast message through UserApi and reports the result to a SendMessageContract.View.
 * postMessage wraps the text in a BroadcastMessageRequest and sends it, with this object as both
 * the success and the error callback. onResponse closes the progress dialog and acts on the
 * status. Network failures go to the inherited onErrorResponse.
 */
package com.pridabex.views.home.myprofile.settings.messages.postmessage;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.BroadcastMessageRequest;
import io.swagger.client.model.MessageListElement;

class SendMessagePresenter extends ApiBasePresenter implements SendMessageContract.Presenter, Response.Listener<BaseModel<MessageListElement>>, Response.ErrorListener {
    private SendMessageContract.View mView;

    SendMessagePresenter(SendMessageContract.View mView, Context context) {
        super(context, mView);
        this.mView = mView;
    }

    @Override
    public void postMessage(String message) {
        // A missing context or view fails at once, before any dialog or request.
        if (getContext() == null || mView == null)
            throw new NullPointerException();
        // Calls made offline do nothing here: no dialog appears and the text is not sent.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            BroadcastMessageRequest request = new BroadcastMessageRequest();
            request.setMessage(message);
            new UserApi().sendBroadcast(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), request, this, this);
        }
    }


    @Override
    public void onResponse(BaseModel<MessageListElement> response) {
        mView.closeProgressDialog();
        // A status other than the three handled ones only closes the dialog. On success the
        // server's message is shown before the view receives the created element.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.showMessage(response.getMessage());
                mView.onPostMessageSuccess(response.getResponse());
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
        }
    }
}

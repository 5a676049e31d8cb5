/*
 * Sends the user's interest ids to the settings API and passes the reply to the view. On success
 * the view shows the message and gets onInterestUpdate. An expired token calls onTokenExpired, and
 * any other status only shows the message. This presenter is registered as both the success
 * listener and the error listener for the request.
 */
package com.pridabex.views.home.myprofile.settings.interest;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.SettingsApi;
import io.swagger.client.model.UpdateUserInterests;

public class UpdateInterestsPresenter extends ApiBasePresenter implements UpdateInterestContract.Presenter,
        Response.Listener<BaseModel<String>>, Response.ErrorListener {
    private UpdateInterestContract.View mView;

    public UpdateInterestsPresenter(Context context, UpdateInterestContract.View view) {
        super(context, view);
        this.mView = view;
    }

    @Override
    public void onUpdateProfile(UpdateUserInterests updateUserInterests) {
        // Without a connection no progress dialog is shown and nothing is sent.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            SettingsApi settingsApi = new SettingsApi();
            // The access token and device language come from shared preferences and fall back to
            // empty strings when they are missing.
            settingsApi.updateUserInterests(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(),
                    updateUserInterests, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        // The progress dialog is closed before any status branch, so it never stays open after a
        // reply.
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.showMessage(response.getMessage());
                mView.onInterestUpdate();
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            default:
                mView.showMessage(response.getMessage());
                break;
        }

    }

}

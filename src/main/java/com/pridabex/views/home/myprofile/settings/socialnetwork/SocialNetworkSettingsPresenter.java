/*
 * Sends edited social links to the settings API and reports the outcome to the view. setSettings
 * shows a progress dialog and calls updateSocialUrls, passing itself as both the success listener
 * and the error listener. Both callbacks then close the dialog. When isInternetConnectionAvailable
 * returns false, this class sends nothing and shows nothing.
 */
package com.pridabex.views.home.myprofile.settings.socialnetwork;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.SettingsApi;
import io.swagger.client.model.Social;

public class SocialNetworkSettingsPresenter extends ApiBasePresenter implements SocialNetworkSettingsContract.Presenter,
        Response.Listener<BaseModel<String>>, Response.ErrorListener {

    private SocialNetworkSettingsContract.View mView;

    public SocialNetworkSettingsPresenter(Context context, SocialNetworkSettingsContract.View view) {
        super(context, view);
        this.mView = view;
    }

    @Override
    public void onResponse(BaseModel<String> baseModel) {
        mView.closeProgressDialog();
        // A status that matches no case only closes the dialog. On success the screen is closed
        // before showMessage is called.
        switch (baseModel.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.onSettingsSuccess();
                mView.showMessage(baseModel.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(baseModel.getMessage());
                break;
        }
    }

    @Override
    public void setSettings(Social social) {
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            SettingsApi settingsApi = new SettingsApi();
            // The access token and language are read from shared preferences; a missing value is
            // sent as an empty string.
            settingsApi.updateSocialUrls(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), social, this, this);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The base class handles the error first; then the dialog is closed and Volley's message,
        // which may be null, is shown.
        super.onErrorResponse(volleyError);
        mView.closeProgressDialog();
        mView.showMessage(volleyError.getMessage());
    }
}

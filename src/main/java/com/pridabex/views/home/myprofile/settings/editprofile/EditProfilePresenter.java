/*
 * Sends an edited user bio to the settings API and relays the reply to the edit-profile screen.
 * The presenter is its own response and error listener, so onUpdateProfile must run first, and its
 * reply then arrives in onResponse or onErrorResponse.
 */
package com.pridabex.views.home.myprofile.settings.editprofile;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.SettingsApi;
import io.swagger.client.model.SetUserBio;

public class EditProfilePresenter extends ApiBasePresenter implements EditProfileContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {

    private EditProfileContract.View mView;

    public EditProfilePresenter(Context context, EditProfileContract.View view) {
        super(context, view);
        this.mView = view;
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            // On success the server message is shown before the view is told the profile changed,
            // so the user sees both.
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.showMessage(response.getMessage());
                mView.onProfileUpdate();
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
        }
    }

    @Override
    public void onUpdateProfile(SetUserBio userBio) {
        // When offline, nothing is sent and no progress dialog opens from here; unlike the contact
        // form, the bio is not validated before sending.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            SettingsApi settingsApi = new SettingsApi();
            settingsApi.updateUserBio(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), userBio, this, this);

        }


    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The base class handling runs first, and then the error text is shown to the user.
        super.onErrorResponse(error);
        mView.showMessage(error.getMessage());
    }
}

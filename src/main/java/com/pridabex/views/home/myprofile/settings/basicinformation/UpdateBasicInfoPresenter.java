/*
 * Validates an UserInfoUpdateRequest, sends it through SettingsApi with the stored access token,
 * device language and country code, and reports the outcome to the view. On success it keeps the
 * server message so the view can show it later through displaySuccessMessage.
 */
package com.pridabex.views.home.myprofile.settings.basicinformation;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.SettingsApi;
import io.swagger.client.model.UserInfoUpdateRequest;

class UpdateBasicInfoPresenter extends ApiBasePresenter implements UpdateBasicInfoContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {
    private UpdateBasicInfoContract.View updateBasicInfo;
    private String successMessage;
    private Context context;

    /**
     * Keeps both the view and the context because the base class gets them too, while this class
     * still calls the view directly.
     */
    UpdateBasicInfoPresenter(UpdateBasicInfoContract.View updateBasicInfo, Context context) {
        super(context, updateBasicInfo);
        this.updateBasicInfo = updateBasicInfo;
        this.context = context;
    }

    @Override
    public void updateBasicInfo(UserInfoUpdateRequest userInfoUpdateRequest) {
        if (context == null || updateBasicInfo == null) {
            throw new NullPointerException();
        }
        // The connection check runs only if validation passes, because the && stops at the first
        // false; nothing is sent unless both hold.
        if (validations(userInfoUpdateRequest) && isInternetConnectionAvailable()) {
            updateBasicInfo.showProgressDialog();
            new SettingsApi().updateUserInfo(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    userInfoUpdateRequest,
                    this, this);
        }
    }

    /**
     * Shows the request error's message first and then closes the progress dialog that
     * updateBasicInfo opened.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        updateBasicInfo.showMessage(error.getMessage());
        updateBasicInfo.closeProgressDialog();
    }

    /**
     * Runs every check instead of stopping at the first failure, so an empty first name, last name
     * and country are all flagged in one pass.
     */
    private boolean validations(UserInfoUpdateRequest updateRequest) {
        boolean isEmpty = false;
        if (updateRequest.getFirstname().isEmpty()) {
            updateBasicInfo.onError(Constants.AccountValidation.EMPTY_FIRST_NAME);
            isEmpty = true;
        }
        if (updateRequest.getLastname().isEmpty()) {
            updateBasicInfo.onError(Constants.AccountValidation.EMPTY_LAST_NAME);
            isEmpty = true;
        }
        if (updateRequest.getResidentialCountry().isEmpty()) {
            updateBasicInfo.onError(Constants.AccountValidation.EMPTY_COUNTRY);
            isEmpty = true;
        }
        return !isEmpty;
    }

    /**
     * Closes the progress dialog before dispatching on status; any status other than the three
     * that are handled is ignored silently.
     */
    @Override
    public void onResponse(BaseModel<String> response) {
        updateBasicInfo.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                successMessage = response.getMessage();
                updateBasicInfo.onUpdateBasicInfoSuccess();
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                updateBasicInfo.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                updateBasicInfo.showMessage(response.getMessage());
                break;
        }
    }

    /**
     * Shows the message saved by the last successful response, which is null if no success has
     * arrived yet.
     */
    @Override
    public void displaySuccessMessage() {
        updateBasicInfo.showMessage(successMessage);
    }
}

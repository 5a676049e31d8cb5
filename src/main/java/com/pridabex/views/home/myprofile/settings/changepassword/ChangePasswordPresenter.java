/*
 * Validates the three password inputs from the change-password screen in a fixed order and reports
 * the first failure through one view callback. Only when every check passes does it send an
 * old/new password request through SettingsApi. The presenter registers itself as that request's
 * listener, so onResponse runs later with the server status. It then shows the server message,
 * reports success to the view, or hands an expired token to the view.
 */
package com.pridabex.views.home.myprofile.settings.changepassword;

import android.text.TextUtils;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.wooclub.R;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.BaseActivity;

import io.swagger.client.BaseModel;
import io.swagger.client.api.SettingsApi;
import io.swagger.client.model.ChangePasswordRequest;

class ChangePasswordPresenter extends ApiBasePresenter implements ChangePasswordContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {

    private BaseActivity baseActivity;
    private ChangePasswordContract.View resetPasswordView;


    ChangePasswordPresenter(ChangePasswordContract.View resetPasswordView, BaseActivity baseActivity) {
        super(baseActivity, resetPasswordView);
        this.resetPasswordView = resetPasswordView;
        this.baseActivity = baseActivity;
    }

    @Override
    public void resetPassword(String oldPassword, String newPassword, String confirmPassword) {
        // Both references are required: the activity supplies the minimum-length resource and the
        // view receives every outcome.
        if (baseActivity == null || resetPasswordView == null)
            throw new NullPointerException();
        if (TextUtils.isEmpty(oldPassword)) {
            resetPasswordView.onOldPassword();
        } else if (TextUtils.isEmpty(newPassword)) {
            resetPasswordView.onNewPasswordError();
        } else if (TextUtils.isEmpty(confirmPassword)) {
            resetPasswordView.onConfirmPassword();
        } else if (newPassword.length() < baseActivity.getResources().getInteger(R.integer.min_length_password) || confirmPassword.length() < baseActivity.getResources().getInteger(R.integer.min_length_password)) {
            resetPasswordView.onPasswordError();
        } else if (!newPassword.equals(confirmPassword)) {
            resetPasswordView.onPasswordNotMatch();
        } else {
            ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
            changePasswordRequest.setNewPassword(newPassword);
            changePasswordRequest.setOldPassword(oldPassword);
            // The progress dialog shown here is closed in onResponse; the token and device
            // language are read from shared preferences, and the presenter is passed as both
            // success and error listener.
            resetPasswordView.showProgressDialog();
            new SettingsApi().changePassword(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), changePasswordRequest, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<String> stringBaseModel) {
        // Closed before the status switch so it goes away for every status, including ones no case
        // handles.
        resetPasswordView.closeProgressDialog();
        switch (stringBaseModel.getStatus()) {
            case Constants.ResponseStatus.STATUS_ERROR:
                resetPasswordView.showMessage(stringBaseModel.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_SUCCESS:
                resetPasswordView.showMessage(baseActivity.getLangString(R.string.key_password_updated));
                resetPasswordView.onResetPasswordSuccess();
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                resetPasswordView.onTokenExpired();
                break;
        }
    }
}

/*
 * Asks the server to send a one-time code again for an email address and reports the outcome on a
 * view. The caller builds the presenter with the activity and the view, then calls resendOtp. The
 * request's callbacks come back to this same object. onResponse closes the progress dialog opened
 * before the request, then turns the status into a toast, a token-expiry call or a message.
 */
package com.pridabex.views.login.signup.verifywithotp;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.wooclub.R;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.BaseActivity;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.SignupUser;

class ResendOtpPresenter extends ApiBasePresenter implements ResendOtpContract.Presenter,
        Response.Listener<BaseModel<String>>, Response.ErrorListener {

    private ResendOtpContract.View mView;
    private BaseActivity baseActivity;

    ResendOtpPresenter(BaseActivity baseActivity, ResendOtpContract.View mView) {
        super(baseActivity, mView);
        this.baseActivity = baseActivity;
        this.mView = mView;
    }

    @Override
    public void resendOtp(String email, boolean isFromSignUpScreen) {
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            SignupUser signupRequest = new SignupUser();
            signupRequest.setEmail(email);
            UserApi userApi = new UserApi();
            // The flag picks the endpoint: the signup path asks for an email verification code,
            // and the other path uses the forgot-password endpoint. Both send a SignupUser holding
            // only the email.
            if (isFromSignUpScreen) {
                userApi.emailverify(getSharedPreferences().getString("key_public_access_token", ""),
                        getSharedPreferences().getString("DEVICE_LANGUAGE", "en"),
                        getCountryCode(), signupRequest, this, this);
            } else {
                userApi.forgotPassword(getSharedPreferences().getString("key_public_access_token", ""),
                        getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                        getCountryCode(), signupRequest, this, this);
            }
        }
    }

    @Override
    public void onResponse(BaseModel<String> baseModelStringResponse) {
        mView.closeProgressDialog();
        switch (baseModelStringResponse.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.showLongToastMessage(baseActivity.getLangString(R.string.key_success_code_resent));
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(baseModelStringResponse.getMessage());
                break;
            // Any other status leaves the screen as it is, with the dialog already closed.
            default:
                // Do nothing.
        }
    }
}

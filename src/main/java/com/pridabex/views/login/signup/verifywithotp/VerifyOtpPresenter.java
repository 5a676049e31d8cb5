package com.pridabex.views.login.signup.verifywithotp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.wooclub.R;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.SignupUser;

/**
 * This class has some methods which value is passed by
 * {@link VerifyOtpFragment} and dispatch these method and value to {@link VerifyOtpFragment}
 */
class VerifyOtpPresenter extends ApiBasePresenter implements VerifyOtpContract.Presenter,
        Response.Listener<BaseModel<String>>,
        Response.ErrorListener {
    private VerifyOtpContract.View mView;

    /**
     * Prepare new instance of {@link VerifyOtpPresenter} with specified view.
     *
     * @param mView view which should be managed
     */
    VerifyOtpPresenter(@NonNull Context context, @NonNull VerifyOtpContract.View mView) {
        super(context, mView);
        this.mView = mView;
    }

    /**
     * Checks otp field and calls Api using entered data
     *
     * @param otpCode otp code for validation
     */
    @Override
    public void verifyOtp(String emailAddress, String otpCode) {
        // Nothing is sent unless the code passes the length check and a connection is available.
        if (validateOtp(true, otpCode)
                && isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            SignupUser verifyOtpModel = new SignupUser();
            // The request body carries both the code and the email. The server checks the code
            // against that address.
            verifyOtpModel.setOtp(otpCode);
            verifyOtpModel.setEmail(emailAddress);
            new UserApi().validateotp(getSharedPreferences()
                            .getString("key_public_access_token", ""),
                    getSharedPreferences()
                            .getString("DEVICE_LANGUAGE", ""), getCountryCode(), verifyOtpModel, this, this);
        }
    }

    /**
     * Validate all the Otp values
     *
     * @param isOtp initial validity flag.
     * @param otp   otp for validation.
     */
    private boolean validateOtp(boolean isOtp, String otp) {
        boolean valid = isOtp;
        // Some OTP Validation
        if (valid && otp == null || otp.length() < 4) {
            mView.showMessage(getLangString(R.string.key_otp_must_be_of_four_characters));
            valid = false;
        }
        return valid;
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                // On 200 the response body goes to the view; in the forgot-password flow it
                // becomes the reset token.
                mView.onOtpVerificationSuccess(response.getResponse());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            // Every status other than 200 and 401 shows the server's message text.
            default:
                mView.showMessage(response.getMessage());
        }
    }

}

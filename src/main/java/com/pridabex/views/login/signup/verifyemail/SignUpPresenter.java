/*
 * Validates the email and then the password, and sends only the email to the email-verify
 * endpoint. The password is used here for validation only. If no public access token is stored
 * yet, it fetches one first; the token view's success callback then calls signUpUser again. The
 * response status is mapped to success, token-expiry or message callbacks on the view.
 */
package com.pridabex.views.login.signup.verifyemail;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.Response;
import com.pridabex.codes.ErrorCode;
import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.splash.token.AuthTokenContract;
import com.pridabex.views.splash.token.AuthTokenPresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.SignupUser;

class SignUpPresenter extends ApiBasePresenter implements SignUpContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {

    private Context mContext;
    private SignUpContract.View mView;
    private AuthTokenContract.View mTokenView;

    SignUpPresenter(@NonNull Context context, @NonNull SignUpContract.View view, AuthTokenContract.View mTokenView) {
        super(context, view);
        this.mView = view;
        this.mContext = context;
        this.mTokenView = mTokenView;
    }

    /**
     * The flag chains the checks: once false, later checks are skipped. An empty email reports
     * EMPTY and makes validatingPassword return false at once, so only one error shows at a time.
     */
    private boolean validatingEmail(boolean isEnable, String email) {
        if (isEnable) {
            if (email.isEmpty()) {
                mView.onEmailError(ErrorCode.Code.EMPTY);
                isEnable = false;
            } else if (!new AppStringUtil().isValidEmailAddress(email)) {
                mView.onEmailError(ErrorCode.Code.INVALID);
                isEnable = false;
            }
        }
        return isEnable;
    }

    private boolean validatingPassword(boolean isEnable, String password) {
        if (isEnable) {
            if (password.isEmpty()) {
                mView.onPasswordError(ErrorCode.Code.EMPTY);
                isEnable = false;
            } else if (password.length() < mContext.getResources().getInteger(R.integer.min_length_password)) {
                mView.onPasswordError(ErrorCode.Code.INVALID);
                isEnable = false;
            }
        }
        return isEnable;
    }

    @Override
    public void signUpUser(String email, String password) {
        if (validatingPassword(validatingEmail(true, email), password)) {
            if (isInternetConnectionAvailable()) {
                mView.showProgressDialog();
                // An empty stored token triggers a token fetch instead of the request, and the
                // progress dialog shown above stays open for that fetch.
                if ("".equals(getSharedPreferences().getString("key_public_access_token", ""))) {
                    new AuthTokenPresenter(mContext, mTokenView).getAccessToken();
                } else {
                    SignupUser signupUser = new SignupUser();
                    signupUser.setEmail(email);
                    // This presenter serves as both the success and error listener for the
                    // request.
                    new UserApi().emailverify(getSharedPreferences().getString("key_public_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", "en"), getCountryCode(), signupUser, this, this);
                }
            }
        }
    }

    @Override
    public void onResponse(BaseModel<String> emailSuccess) {
        // The dialog closes for every status, including those not listed below, which leave no
        // other feedback.
        mView.closeProgressDialog();
        switch (emailSuccess.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.onSignUpSuccess();
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_ERROR_USER_DEACTIVATED:
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(emailSuccess.getMessage());
                break;
        }
    }
}

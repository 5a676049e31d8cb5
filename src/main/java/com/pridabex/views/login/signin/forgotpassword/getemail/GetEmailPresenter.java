/*
 * Validates a forgot-password email and posts it through the generated UserApi, using the stored
 * public access token, the device language and the country code. If no token is stored yet, it
 * asks AuthTokenPresenter for one instead, and the token view is expected to call sendEmailAddress
 * again. Volley delivers the reply to onResponse, which closes the progress dialog and routes the
 * status to success, token expiry or a server message.
 */
package com.pridabex.views.login.signin.forgotpassword.getemail;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.codes.ErrorCode;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.splash.token.AuthTokenContract;
import com.pridabex.views.splash.token.AuthTokenPresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.SignupUser;

public class GetEmailPresenter extends ApiBasePresenter implements GetEmailContract.Presenter,
        Response.Listener<BaseModel<String>>, Response.ErrorListener {

    private GetEmailContract.View mView;
    private AuthTokenContract.View mTokenView;
    private Context mContext;

    public GetEmailPresenter(Context context, GetEmailContract.View view, AuthTokenContract.View tokenView) {
        super(context, view);
        this.mView = view;
        this.mContext = context;
        this.mTokenView = tokenView;
    }

    @Override
    public void sendEmailAddress(String email) {
        // The progress dialog appears only once the email passes the checks and a connection
        // exists; failed checks report through onEmailError instead.
        if (validateEmail(true, email) && isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            // An empty stored token means none has been issued yet, so the request is not sent and
            // a token is requested first.
            if (!"".equals(getSharedPreferences().getString("key_public_access_token", ""))) {
                SignupUser user = new SignupUser();
                user.setEmail(email);
                UserApi userApi = new UserApi();
                userApi.forgotPassword(getSharedPreferences().getString("key_public_access_token", ""),
                        getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(),
                        user, this, this);
            } else {
                new AuthTokenPresenter(mContext, mTokenView).getAccessToken();
            }
        }
    }

    /**
     * validate email address
     *
     * @param isReset      if true email address will be validated
     * @param emailAddress email address
     * @return if true email address is valid
     */
    private boolean validateEmail(boolean isReset, String emailAddress) {
        // Only the true branch checks anything, and false returns false without reporting an
        // error. Emptiness is tested first, so "" reports EMPTY rather than INVALID.
        if (isReset) {
            if (emailAddress.isEmpty()) {
                mView.onEmailError(ErrorCode.Code.EMPTY);
                return false;
            } else if (!new AppStringUtil().isValidEmailAddress(emailAddress)) {
                mView.onEmailError(ErrorCode.Code.INVALID);
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        mView.closeProgressDialog();
        // A status matching none of the three constants does nothing further after the dialog is
        // closed.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.onSuccess();
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
        }
    }
}

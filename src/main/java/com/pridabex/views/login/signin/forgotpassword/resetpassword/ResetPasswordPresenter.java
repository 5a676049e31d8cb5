/*
 * Checks the two new passwords and, when they pass and a connection exists, sends the email, OTP
 * and new password to the reset call of the generated UserApi. The request uses the stored public
 * access token, the device language and the country code. Volley returns the reply to onResponse,
 * which closes the progress dialog and then passes the parsed integer result to the view, reports
 * token expiry, or shows the server message.
 */
package com.pridabex.views.login.signin.forgotpassword.resetpassword;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.codes.ErrorCode;
import com.pridabex.utils.Constants;
import com.wooclub.R;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.SignupUser;

class ResetPasswordPresenter extends ApiBasePresenter implements ResetPasswordContract.Presenter,
        Response.Listener<BaseModel<String>>, Response.ErrorListener {
    private ResetPasswordContract.View mView;
    private Context mContext;

    ResetPasswordPresenter(Context context, ResetPasswordContract.View view) {
        super(context, view);
        mView = view;
        mContext = context;
    }

    @Override
    public void resetPassword(String newPassword, String confirmPassword, String emailAddress,
                              String otp) {
        // Nothing is shown or sent when validation fails or there is no connection; validation
        // errors reach the view through verifyPasswords.
        if (verifyPasswords(newPassword, confirmPassword) && isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            SignupUser user = new SignupUser();
            user.setEmail(emailAddress);
            user.setOtp(otp);
            user.setPassword(newPassword);

            UserApi userApi = new UserApi();
            userApi.resetpassword(getSharedPreferences().getString("key_public_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    user,
                    this, this);
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one error appears:
     * empty new, empty confirm, new too short, then mismatch. For example, "abc" and "abd" with a
     * minimum of 6 report INVALID on the new field, not NOT_MATCH.
     */
    private boolean verifyPasswords(String newPassword, String confirmPassword) {
        if (newPassword.isEmpty()) {
            mView.onNewPasswordError(ErrorCode.Code.EMPTY);
            return false;
        } else if (confirmPassword.isEmpty()) {
            mView.onConfirmPasswordError(ErrorCode.Code.EMPTY);
            return false;
        } else if (newPassword.length() < mContext.getResources().getInteger(R.integer.min_length_password)) {
            mView.onNewPasswordError(ErrorCode.Code.INVALID);
            return false;
        } else if (!newPassword.equals(confirmPassword)) {
            mView.onConfirmPasswordError(ErrorCode.Code.NOT_MATCH);
            return false;
        }
        return true;
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                // The response body is parsed as an integer and passed on; the fragment gives the
                // value 2 its own path.
                mView.onResetPasswordSuccess(Integer.parseInt(response.getResponse()));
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

/*
 * Turns email and password validation error codes into inline error text on the subclass's email
 * and password fields, then moves focus to the failing field. Subclasses must assign
 * etEmailAddress and etPassword; until they do, both callbacks do nothing. Showing or hiding the
 * password is handled by the parent class, always on etPassword.
 */
package com.pridabex.views.login;

import android.widget.ImageView;

import com.pridabex.codes.ErrorCode;
import com.wooclub.R;
import com.pridabex.views.login.signup.EmailPasswordBaseViews;
import com.pridabex.widgets.AppEditText;

public abstract class EmailPasswordErrorBaseFragment extends PasswordErrorBaseFragment
        implements EmailPasswordBaseViews {

    protected AppEditText etEmailAddress;
    protected AppEditText etPassword;

    @Override
    public void onEmailError(int errorCode) {
        if(etEmailAddress != null) {
            // Codes other than EMPTY and INVALID set no error text, but the field still gets focus
            // below.
            switch (errorCode) {
                case ErrorCode.Code.EMPTY:
                    etEmailAddress.setError(getLangString(R.string.key_error_email_empty));
                    break;
                case ErrorCode.Code.INVALID:
                    etEmailAddress.setError(getLangString(R.string.key_error_enter_valid_email));
                    break;
            }
            requestFocus(etEmailAddress);
        }
    }

    @Override
    public void onPasswordError(int errorCode) {
        if(etPassword != null) {
            switch (errorCode) {
                case ErrorCode.Code.EMPTY:
                    etPassword.setError(getLangString(R.string.key_error_password_empty));
                    break;
                case ErrorCode.Code.INVALID:
                    etPassword.setError(getLangString(R.string.key_error_enter_valid_password));
                    break;
            }
            requestFocus(etPassword);
        }
    }

    /**
     * etPassword must be assigned before the first click, because the parent calls methods on the
     * field directly.
     */
    protected void onPasswordShowOrHideClick(ImageView ivIconShowOrHide) {
        super.onPasswordShowOrHideClick(etPassword, ivIconShowOrHide);
    }
}

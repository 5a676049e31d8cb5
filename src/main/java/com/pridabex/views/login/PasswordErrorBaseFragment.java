/*
 * Base fragment for forms with a new-password field and a confirm-password field. It turns error
 * codes into inline messages on whichever of the two is set and focuses it. It also switches a
 * password field between its two input modes. One flag, starting as hidden, holds the visibility
 * state for every field toggled through this instance.
 */
package com.pridabex.views.login;

import android.text.InputType;
import android.widget.ImageView;

import com.pridabex.codes.ErrorCode;
import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.login.signup.VerifyPasswordBaseViews;
import com.pridabex.widgets.AppEditText;

public abstract class PasswordErrorBaseFragment extends BaseFragment
        implements VerifyPasswordBaseViews {

    protected AppEditText etNewPassword;
    protected AppEditText etConfirmPassword;

    /**
     * Shared by all fields passed to onPasswordShowOrHideClick, so toggling two different fields
     * flips one common state.
     */
    private boolean isHidePassword = true;

    @Override
    public void onNewPasswordError(int errorCode) {
        if (etNewPassword != null) {
            switch (errorCode) {
                case ErrorCode.Code.EMPTY:
                    etNewPassword.setError(getLangString(R.string.key_error_enter_password));
                    break;
                case ErrorCode.Code.INVALID:
                    etNewPassword.setError(getLangString(R.string.key_error_enter_valid_password));
                    break;
            }
            requestFocus(etNewPassword);
        }
    }

    @Override
    public void onConfirmPasswordError(int errorCode) {
        if (etConfirmPassword != null) {
            switch (errorCode) {
                case ErrorCode.Code.EMPTY:
                    etConfirmPassword.setError(getLangString(R.string.key_error_enter_password));
                    break;
                case ErrorCode.Code.INVALID:
                    etConfirmPassword.setError(getLangString(R.string.key_error_enter_valid_password));
                    break;
                // NOT_MATCH is handled only for the confirm field. Any other unhandled code leaves
                // the error text unchanged but still moves focus.
                case ErrorCode.Code.NOT_MATCH:
                    etConfirmPassword.setError(getLangString(R.string.key_error_verify_password));
                    break;
            }
            requestFocus(etConfirmPassword);
        }
    }

    protected void onPasswordShowOrHideClick(AppEditText editText, ImageView ivIconShowOrHide) {
        // The first call, with the flag true, switches to the show icon and an input type without
        // TYPE_CLASS_TEXT. The next call puts back the class-text password type and the hide icon.
        if (isHidePassword) {
            isHidePassword = false;
            ivIconShowOrHide.setImageResource(R.drawable.ic_show_password);

            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // setFont(3) is applied again after each input-type change, because changing an
            // Android text field's input type can reset its typeface.
            editText.setFont(3);
        } else {
            isHidePassword = true;
            ivIconShowOrHide.setImageResource(R.drawable.ic_hide_password);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            editText.setFont(3);
        }
        // Puts the cursor after the last character so typing continues at the end after the
        // toggle.
        editText.setSelection(editText.getText().length());
    }
}

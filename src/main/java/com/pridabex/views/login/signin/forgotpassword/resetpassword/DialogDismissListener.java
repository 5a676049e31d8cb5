/*
 * ResetPasswordFragment passes itself to SuccessDialog as this listener and opens sign-in in its
 * callback.
 */
package com.pridabex.views.login.signin.forgotpassword.resetpassword;

@FunctionalInterface
public interface DialogDismissListener {
    void onDialogDismiss();
}

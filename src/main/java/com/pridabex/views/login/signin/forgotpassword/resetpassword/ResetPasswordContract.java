/*
 * Declares the reset screen's callbacks, which add a success carrying an integer status to the
 * shared password errors, and a single reset call taking both passwords, the email and the OTP.
 */
package com.pridabex.views.login.signin.forgotpassword.resetpassword;

import com.pridabex.views.login.signup.VerifyPasswordBaseViews;

interface ResetPasswordContract {
    interface View extends VerifyPasswordBaseViews {
        void onResetPasswordSuccess(int status);
    }

    @FunctionalInterface
    interface Presenter {
        void resetPassword(String newPassword, String confirmPassword, String emailAddress,
                           String otp);
    }
}

package com.pridabex.views.login.signup.verifywithotp;

import com.pridabex.views.BaseViews;

/**
 * Contract between the resend presenter and the verify screen; its View adds nothing beyond
 * BaseViews.
 */
interface ResendOtpContract {

    @FunctionalInterface
    interface Presenter {
        /**
         * Resend Otp to the user email address
         *
         * @param email   email to which resend Otp
         * @param isFromSignUpScreen checks whether request is from forgot password or signup activity
         */
        void resendOtp(String email, boolean isFromSignUpScreen);
    }

    interface View extends BaseViews {
    }
}

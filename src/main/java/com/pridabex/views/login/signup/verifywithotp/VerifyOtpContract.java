package com.pridabex.views.login.signup.verifywithotp;

import com.pridabex.views.BaseViews;

interface VerifyOtpContract {
    @FunctionalInterface
    interface Presenter {
        /**
         * Calls Api to verify Otp and checks empty string
         *
         * @param emailAddress the email address to be verified,
         * @param otpCode      the otp code to be verified.
         */
        void verifyOtp(String emailAddress, String otpCode);
    }

    interface View extends BaseViews {

        /**
         * Called when Api is successful
         */
        void onOtpVerificationSuccess(String message);
    }
}

/*
 * Pairs a one-method password-change presenter with the view it drives: a success callback plus
 * one callback for each input check that can fail.
 */
package com.pridabex.views.home.myprofile.settings.changepassword;

import com.pridabex.views.BaseViews;

interface ChangePasswordContract {

    @FunctionalInterface
    interface Presenter {
        void resetPassword(String password, String newPassword, String confirmPassword);
    }

    interface View extends BaseViews {

        void onResetPasswordSuccess();

        void onNewPasswordError();

        void onConfirmPassword();

        void onOldPassword();

        void onPasswordNotMatch();

        void onPasswordError();
    }
}

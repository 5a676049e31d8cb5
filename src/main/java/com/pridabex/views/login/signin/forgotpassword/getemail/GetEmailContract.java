/*
 * Pairs the email screen's callbacks, which add onSuccess to the shared email errors, with a
 * single send operation.
 */
package com.pridabex.views.login.signin.forgotpassword.getemail;

import com.pridabex.views.login.signup.EmailPasswordBaseViews;

public interface GetEmailContract {
    interface View extends EmailPasswordBaseViews {
        void onSuccess();
    }

    @FunctionalInterface
    interface Presenter {
        void sendEmailAddress(String email);
    }
}

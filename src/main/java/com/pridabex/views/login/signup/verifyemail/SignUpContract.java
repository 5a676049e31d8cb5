/*
 * Links the sign-up screen to its presenter: the presenter receives the email and password, and
 * the view is told on success.
 */
package com.pridabex.views.login.signup.verifyemail;

import com.pridabex.views.login.signup.EmailPasswordBaseViews;

interface SignUpContract {
    interface View extends EmailPasswordBaseViews {
        void onSignUpSuccess();
    }

    @FunctionalInterface
    interface Presenter {
        void signUpUser(String email, String password);
    }
}

/*
 * Declares the email and password sign-in contract: the presenter takes credentials, and the view,
 * beyond the shared email and password views, handles success and navigation to account creation
 * or password reset.
 */
package com.pridabex.views.login.signin;

import com.pridabex.views.login.signup.EmailPasswordBaseViews;

import io.swagger.client.model.User;

/**
 * contract of the sign in
 */
interface SignInContract {

    /**
     * Presenter class for SignIn
     */
    public interface Presenter {
        void login(String email, String password);
    }

    /**
     * interface for SignIn Viewer
     */
    public interface View extends EmailPasswordBaseViews {
        void onLoginSuccess();

        void goToCreateAccount();

        void goToCreateAccountWithUser(User signupUser);

        void goToResetPassword();
    }
}

/*
 * Contract for the sign-up call: the presenter submits the SignupUser with the social flag, and
 * the view is given the user and token on success.
 */
package com.pridabex.views.login.signup.createaccount.socialchannels.addinterests;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.SignupUser;
import io.swagger.client.model.User;

/**
 * Signup process from server
 */

interface SignUpContract {

    @FunctionalInterface
    interface Presenter {
        void signUp(SignupUser signupUser, boolean isSocial);
    }

    interface View extends BaseViews {

        void onSignUpSuccess(User user, String token);
    }
}

/*
 * Declares social sign-in: a login taking a social id, email and provider flag, a network check,
 * and view callbacks for signed-in or new users.
 */
package com.pridabex.views.login.signin;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.SignupUser;

interface SocialSignInContract {

  interface View extends BaseViews {

    void onSocialLoginSuccess();

    void onSocialLoginNewUser(SignupUser signupUser);
  }

  interface Presenter {
    void login(String id, String email, boolean isGoogle);

    boolean isNetworkAvailable();
  }
}

/*
 * Signs a user in with a Google or Facebook id and routes the server's reply to the social sign-in
 * view. login starts either a public token request or callLoginApi, which builds the body in
 * signupUser and sends it with this as listener. onResponse then either stores the session and
 * loads the user's language, or hands the same signupUser back to the view so it can continue as a
 * new user. LanguageListener forwards display calls to the view and reports success once the
 * language request is done.
 */
package com.pridabex.views.login.signin;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.LanguageContract;
import com.pridabex.views.LanguagePresenter;
import com.pridabex.views.splash.token.AuthTokenContract;
import com.pridabex.views.splash.token.AuthTokenPresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.SignupUser;
import io.swagger.client.model.User;

class SocialSignInPresenter extends ApiBasePresenter implements SocialSignInContract.Presenter,
        Response.Listener<BaseModel<User>>, Response.ErrorListener {

  private SocialSignInContract.View mSocialSignInView;
  private Context mContext;
  private AuthTokenContract.View mTokenView;
  /**
   * Body of the last social login request. onResponse passes it to the view for new users, so it
   * carries the social id and email used to sign in.
   */
  private SignupUser signupUser;

  SocialSignInPresenter(Context context, SocialSignInContract.View view, AuthTokenContract.View
          tokenView) {
    super(context, view);
    mSocialSignInView = view;
    mContext = context;
    mTokenView = tokenView;
  }

  @Override
  public void login(String socialId, String email, boolean isGoogle) {
    if (isInternetConnectionAvailable()) {
      mSocialSignInView.showProgressDialog();
      // With no public access token stored, only a token request reporting to mTokenView is
      // started, and the social login is not sent on this path.
      if ("".equals(getSharedPreferences().getString("key_public_access_token", ""))) {
        new AuthTokenPresenter(mContext, mTokenView).getAccessToken();
      } else {
        callLoginApi(socialId, email, isGoogle);
      }
    }
  }

  @Override
  public boolean isNetworkAvailable() {
    return isInternetConnectionAvailable();
  }

  private void callLoginApi(String id, String email, boolean isGoogle) {
    signupUser = new SignupUser();
    signupUser.setDeviceId(Settings.Secure.getString(mContext.getContentResolver(),
            Settings.Secure.ANDROID_ID));
    String deviceToken = getSharedPreferences().getString("key_fcm_token", "");
    // When no FCM token has been stored, the literal "FCMTOKEN" is sent instead of an empty value.
    signupUser.setDeviceToken(deviceToken.isEmpty() ? "FCMTOKEN" : deviceToken);
    signupUser.setDeviceType(Integer.parseInt("1"));
    signupUser.setEmail(email);
    // Exactly one id field is filled and the other is set to an empty string. For example, a
    // Google sign-in sends googleId=id and fbId="".
    if (isGoogle) {
      signupUser.setGoogleId(id);
      signupUser.setFbId("");
    } else {
      signupUser.setFbId(id);
      signupUser.setGoogleId("");
    }

    UserApi api = new UserApi();
    api.socialLogin(getSharedPreferences().getString("key_public_access_token", ""),
            getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), signupUser,
            this, this);
  }

  @Override
  public void onResponse(BaseModel<User> response) {
    // The dialog opened in login is closed before any branch runs.
    mSocialSignInView.closeProgressDialog();
    switch (response.getStatus()) {
      case Constants.ResponseStatus.STATUS_SUCCESS:
        onSocialSignInSuccess(response);
        break;
      case Constants.ResponseStatus.STATUS_ERROR:
      // Both an error status and an incomplete profile are handled as a new user: the view gets
      // the request body so it can go on with sign-up.
      case Constants.ResponseStatus.STATUS_COMPLETE_USER_PROFILE:
        mSocialSignInView.onSocialLoginNewUser(signupUser);
        break;
      case Constants.ResponseStatus.STATUS_ERROR_USER_DEACTIVATED:
        Log.i(">>>>>", ">" + response.getStatus());
        mSocialSignInView.showSnackBar(response.getMessage());
        break;
      case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
        mSocialSignInView.onTokenExpired();
        break;
      // Any other status shows the server's message in a snackbar.
      default:
        mSocialSignInView.showSnackBar(response.getMessage());
        break;
    }
  }

  private void onSocialSignInSuccess(BaseModel<User> responseUser) {
    // Stores the same session keys as the email sign-in, except that IS_SOCIAL_LOGIN is set to
    // true here.
    getSharedPreferences().setString("key_private_access_token", "Bearer " + responseUser.getResponse()
            .getAccessToken());
    getSharedPreferences().setString("key_user_email", responseUser.getResponse().getEmail());
    getSharedPreferences().setString("DEVICE_LANGUAGE", responseUser.getResponse()
            .getLanguageCode().toLowerCase());
    getSharedPreferences().setInt("KEY_USER_ID", responseUser.getResponse().getId());
    getSharedPreferences().setInt("KEY_CATALOG_COUNTRY", responseUser.getResponse().getCatalogCountry());

    getSharedPreferences().setString("KEY_USER_NAME", responseUser.getResponse().getUsername());
    getSharedPreferences().setBoolean("IS_SOCIAL_LOGIN", true);

    getSharedPreferences().setBoolean("IS_ALL_PRODUCTS", true);
    getSharedPreferences().setString("KEY_RESIDENTIAL_COUNTRY", responseUser.getResponse()
            .getResidentialCountry());
    getSharedPreferences().setInt("KEY_MEMBER_TYPE", responseUser.getResponse().getMembershipType());

    // A missing verification flag is saved as false.
    getSharedPreferences().setBoolean("IS_NICE_ID_VERIFIED", responseUser.getResponse().getNiceidVerified() == null ?
            false : responseUser.getResponse().getNiceidVerified());
    getSharedPreferences().setLong("SUGGESTIONS_ON_FEED_HIDE_TIME", 0);

    // onSocialLoginSuccess is only called from LanguageListener.onLanguageDone, so success is
    // reported once the language request is done.
    new LanguagePresenter(getContext(), new LanguageListener(responseUser)).getLanguage(responseUser.getResponse().getLanguageCode());

    // Setting crashlytics
    Crashlytics.setString("Email", responseUser.getResponse().getEmail());
    Crashlytics.setInt("UserId", responseUser.getResponse().getId());
    Crashlytics.setString("Username", responseUser.getResponse().getUsername());
    // The whole user object is serialized with Gson and attached as a single value.
    Crashlytics.setString("UserModel", new Gson().toJson(responseUser.getResponse()));
  }

  /**
   * Receives the result of the language request. It forwards every BaseViews call except
   * hideKeyBoard to mSocialSignInView, so the helper's dialogs and messages show on the social
   * sign-in screen.
   */
  private class LanguageListener implements LanguageContract.View {

    BaseModel<User> response;

    LanguageListener(BaseModel<User> response) {
      this.response = response;
    }

    @Override
    public void onLanguageDone() {
      mSocialSignInView.onSocialLoginSuccess();
    }

    @Override
    public void showProgressDialog() {
      mSocialSignInView.showProgressDialog();
    }

    @Override
    public void closeProgressDialog() {
      mSocialSignInView.closeProgressDialog();
    }

    @Override
    public void showMessage(String message) {
      mSocialSignInView.showMessage(message);
    }

    @Override
    public void showLongToastMessage(String message) {
      mSocialSignInView.showLongToastMessage(message);
    }

    @Override
    public void showSnackBar(String message) {
      mSocialSignInView.showSnackBar(message);
    }

    @Override
    public void showSnackBar(int messageId) {
      mSocialSignInView.showSnackBar(messageId);
    }

    @Override
    public void onTokenExpired() {
      mSocialSignInView.onTokenExpired();
    }

    @Override
    public void showNoInternetConnectionDialog() {
      mSocialSignInView.showNoInternetConnectionDialog();
    }

    @Override
    public void hideKeyBoard(View view) {

    }
  }
}

/*
 * Signs a user in with email and password and routes the server's reply to the sign-in view. login
 * checks both fields, then either starts a public access token request or sends the login through
 * callLoginApi. The reply arrives in onResponse. On success it stores the session in shared
 * preferences and loads the user's language, and only then is the view told the login finished.
 * mSignupUser, built by callLoginApi, is read again in onResponse for the password-reset case, and
 * the inner view classes forward helper presenters' display calls to the sign-in view.
 */
package com.pridabex.views.login.signin;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import com.android.volley.Response;
import com.pridabex.codes.ErrorCode;
import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.BaseViews;
import com.pridabex.views.LanguageContract;
import com.pridabex.views.LanguagePresenter;
import com.pridabex.views.login.signin.forgotpassword.getemail.GetEmailContract;
import com.pridabex.views.login.signin.forgotpassword.getemail.GetEmailPresenter;
import com.pridabex.views.splash.token.AuthTokenContract;
import com.pridabex.views.splash.token.AuthTokenPresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.SignupUser;
import io.swagger.client.model.User;

/**
 * Acts as its own request listener: callLoginApi passes this as both the success and the error
 * listener, so login replies land in onResponse.
 */
class SignInPresenter extends ApiBasePresenter implements SignInContract.Presenter, Response.Listener<BaseModel<User>>,
        Response.ErrorListener {

  private SignInContract.View mSignInView;
  private Context mContext;
  private AuthTokenContract.View mTokenView;
  /**
   * Request body of the last login call. The password-reset branch of onResponse reads its email,
   * which works because a reply only comes after callLoginApi has set it.
   */
  private SignupUser mSignupUser;

  SignInPresenter(Context context, SignInContract.View signInView, AuthTokenContract.View tokenView) {
    super(context, signInView);
    mSignInView = signInView;
    mContext = context;
    mTokenView = tokenView;
  }

  @Override
  public void login(String emailId, String password) {
    // The email result feeds the password check, so a failed email skips every password rule and
    // only one field error is shown. For example, an empty email gives onEmailError(EMPTY), then
    // validatePassword receives false and returns false without looking at the password.
    boolean isValidate = validatePassword(validateEmail(true, emailId), password);
    // Because of the && short-circuit, connectivity is only checked once both fields have passed.
    if (isValidate && isInternetConnectionAvailable()) {
      mSignInView.showProgressDialog();
      // With no public access token stored, only a token request reporting to mTokenView is
      // started, and the login request is not sent on this path.
      if ("".equals(getSharedPreferences().getString("key_public_access_token", ""))) {
        new AuthTokenPresenter(mContext, mTokenView).getAccessToken();
      } else {
        callLoginApi(emailId, password);
      }
    }
  }

  @Override
  public void onResponse(BaseModel<User> response) {
    // The dialog opened in login is closed before any branch runs; the reset branch opens it again
    // for its own request.
    mSignInView.closeProgressDialog();
    switch (response.getStatus()) {
      case Constants.ResponseStatus.STATUS_SUCCESS:
        onServiceSuccess(response);
        break;
      case Constants.ResponseStatus.STATUS_ERROR_USER_DEACTIVATED:
      case Constants.ResponseStatus.STATUS_ERROR:
        mSignInView.showMessage(response.getMessage());
        break;
      case Constants.ResponseStatus.STATUS_COMPLETE_USER_PROFILE:
        mSignInView.goToCreateAccount();
        break;
      case Constants.ResponseStatus.STATUS_RESET_USER_PASSWORD:
        // Starts a second request that sends a reset email to the address used for this login. Its
        // success reaches ForgotPasswordView.onSuccess, which opens the reset-password screen.
        mSignInView.showProgressDialog();
        new GetEmailPresenter(mContext, new ForgotPasswordView(),
                new AuthTokenContractView()).sendEmailAddress(mSignupUser.getEmail());
        break;
      case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
        mSignInView.onTokenExpired();
        break;
      default:
        break;
    }
  }

  private void onServiceSuccess(BaseModel<User> responseUser) {
    // A user with an incomplete profile is not stored as signed in; the view moves to account
    // creation with the returned user instead.
    if (responseUser.getResponse().getIsProfileComplete()) {
      onSignInSuccess(responseUser);
    } else {
      mSignInView.goToCreateAccountWithUser(responseUser.getResponse());
    }
  }

  private void onSignInSuccess(BaseModel<User> responseUser) {
    // The token is saved with a "Bearer " prefix, so a returned "abc" is stored as "Bearer abc".
    getSharedPreferences().setString("key_private_access_token", "Bearer " + responseUser.getResponse()
            .getAccessToken());
    getSharedPreferences().setString("key_user_email", responseUser.getResponse().getEmail());
    // The language code is lowercased before saving, e.g. "EN" is stored as "en".
    getSharedPreferences().setString("DEVICE_LANGUAGE", responseUser.getResponse()
            .getLanguageCode().toLowerCase());
    getSharedPreferences().setInt("KEY_USER_ID", responseUser.getResponse().getId());
    getSharedPreferences().setInt("KEY_MEMBER_TYPE", responseUser.getResponse().getMembershipType());
    getSharedPreferences().setBoolean("IS_ALL_PRODUCTS", true);
    getSharedPreferences().setString("KEY_USER_NAME", responseUser.getResponse().getUsername());
    getSharedPreferences().setInt("KEY_CATALOG_COUNTRY", responseUser.getResponse().getCatalogCountry());
    getSharedPreferences().setString("KEY_RESIDENTIAL_COUNTRY", responseUser.getResponse()
            .getResidentialCountry());
    // A missing verification flag is saved as false rather than left unset.
    getSharedPreferences().setBoolean("IS_NICE_ID_VERIFIED", responseUser.getResponse().getNiceidVerified() ==
            null ? false : responseUser.getResponse().getNiceidVerified());
    // Marks this as a password sign-in and resets the feed suggestions hide time to zero.
    getSharedPreferences().setBoolean("IS_SOCIAL_LOGIN", false);
    getSharedPreferences().setLong("SUGGESTIONS_ON_FEED_HIDE_TIME", 0);
    // onLoginSuccess is only reached through LanguageListenerView.onLanguageDone, so the view
    // learns of success after the language request reports done.
    new LanguagePresenter(getContext(), new LanguageListenerView(responseUser)).getLanguage(responseUser.getResponse().getLanguageCode());

  }

  private void callLoginApi(String email, String password) {
    mSignupUser = new SignupUser();
    mSignupUser.setDeviceId(Settings.Secure.getString(mContext.getContentResolver(),
            Settings.Secure.ANDROID_ID));
    String deviceToken = getSharedPreferences().getString("key_fcm_token", "");
    // When no FCM token has been stored, the literal "FCMTOKEN" is sent instead of an empty value.
    mSignupUser.setDeviceToken(deviceToken.isEmpty() ? "FCMTOKEN" : deviceToken);
    // Parses "1" into the device type 1.
    mSignupUser.setDeviceType(Integer.parseInt("1"));
    mSignupUser.setEmail(email);
    mSignupUser.setPassword(password);

    UserApi api = new UserApi();
    // Sends the public access token, the stored device language and the country code along with
    // the body.
    api.login(getSharedPreferences().getString("key_public_access_token", ""),
            getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), mSignupUser,
            this, this);
  }

  /**
   * Returns false after reporting the first rule that fails, otherwise returns the incoming flag
   * unchanged. With false passed in, nothing is checked.
   */
  private boolean validateEmail(boolean isValidate, String email) {
    if (isValidate) {
      if (email.isEmpty()) {
        mSignInView.onEmailError(ErrorCode.Code.EMPTY);
        return false;
      } else if (!new AppStringUtil().isValidEmailAddress(email)) {
        mSignInView.onEmailError(ErrorCode.Code.INVALID);
        return false;
      }
    }
    return isValidate;
  }

  private boolean validatePassword(boolean isValidate, String pass) {
    if (isValidate) {
      if (pass.isEmpty()) {
        mSignInView.onPasswordError(ErrorCode.Code.EMPTY);
        return false;
      } else if (pass.length() < mContext.getResources().getInteger(R.integer.min_length_password)) {
        mSignInView.onPasswordError(ErrorCode.Code.INVALID);
        return false;
      }
    }
    return isValidate;
  }

  /**
   * Waits for the language request started in onSignInSuccess. It extends BaseViewContract, so
   * that request's dialogs and messages appear on the sign-in view.
   */
  private class LanguageListenerView extends BaseViewContract implements LanguageContract.View {

    BaseModel<User> response;

    LanguageListenerView(BaseModel<User> response) {
      this.response = response;
    }

    @Override
    public void onLanguageDone() {
      mSignInView.onLoginSuccess();
    }
  }

  /**
   * Forwards every BaseViews call except hideKeyBoard to mSignInView, letting helper presenters
   * show progress and messages on the sign-in screen.
   */
  class BaseViewContract implements BaseViews {

    @Override
    public void showProgressDialog() {
      mSignInView.showProgressDialog();
    }

    @Override
    public void closeProgressDialog() {
      mSignInView.closeProgressDialog();
    }

    @Override
    public void showMessage(String message) {
      mSignInView.showMessage(message);
    }

    @Override
    public void showLongToastMessage(String message) {
      mSignInView.showLongToastMessage(message);
    }

    @Override
    public void showSnackBar(String message) {
      mSignInView.showSnackBar(message);
    }

    @Override
    public void showSnackBar(int messageId) {
      mSignInView.showSnackBar(messageId);
    }

    @Override
    public void onTokenExpired() {
      mSignInView.onTokenExpired();
    }

    @Override
    public void showNoInternetConnectionDialog() {
      mSignInView.showNoInternetConnectionDialog();
    }

    @Override
    public void hideKeyBoard(View view) {

    }
  }

  /**
   * Token view handed to the reset-email request made in onResponse.
   */
  private class AuthTokenContractView extends BaseViewContract implements AuthTokenContract.View {

    private AuthTokenContractView() {
    }

    @Override
    public void onAccessTokenSuccess() {

    }
  }

  /**
   * Receives the result of the reset-email request started for the reset-password status.
   */
  private class ForgotPasswordView extends BaseViewContract implements GetEmailContract.View {

    private ForgotPasswordView() {
    }

    @Override
    public void onEmailError(int emailErrorType) {

    }

    @Override
    public void onPasswordError(int passwordErrorType) {

    }

    @Override
    public void onSuccess() {
      mSignInView.goToResetPassword();
    }
  }
}

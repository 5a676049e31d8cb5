/*
 * Logs the user out in two network steps. logOut works out the phone's language, stores it and
 * asks LanguagePresenter to load it. LogoutLanguageListener.onLanguageDone then sends the sign-out
 * request with this presenter as both response and error listener. onResponse closes the progress
 * dialog and routes the status to the view, and the language step's other view callbacks are
 * forwarded to the same logout view.
 */
package com.pridabex.views.home.myprofile;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.LanguageContract;
import com.pridabex.views.LanguagePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.SignOut;

import java.util.Arrays;

class LogOutPresenter extends ApiBasePresenter implements LogOutContract.Presenter, Response.Listener<BaseModel<String>>,
    Response.ErrorListener {

  private LogOutContract.View logOutContractView;

  LogOutPresenter(Context context, LogOutContract.View logOutContractView) {
    super(context, logOutContractView);
    this.logOutContractView = logOutContractView;
  }

  @Override
  public void logOut() {
    // Without a connection logOut does nothing here.
    if (isInternetConnectionAvailable()) {
      logOutContractView.showProgressDialog();
      // From Nougat on this is the first locale's language code; before that it is the locale's
      // country code.
      String language = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getContext().getResources()
          .getConfiguration().getLocales().get(0).getLanguage() :
          getContext().getResources().getConfiguration().locale.getCountry();
      language = language.toLowerCase();
      // Any code containing kr or kpr becomes ko; for example, the pre-Nougat country KR
      // lowercases to kr and is stored as ko.
      if (language.contains("kr")
          || language.contains("kpr")) {
        language = "ko";
      }
      // A code absent from Constants.getCOUNTRIES() is replaced by en.
      language = Arrays.asList(Constants.getCOUNTRIES()).contains(language) ? language : "en";
      getSharedPreferences().setString("KEY_PHONE_DEFAULT_LANGUAGE", language);
      // Sign out only after the device language has been loaded
      LanguagePresenter languagePresenter = new LanguagePresenter(getContext(), new LogoutLanguageListener());
      languagePresenter.getLanguage(getSharedPreferences().getString("KEY_PHONE_DEFAULT_LANGUAGE", "en"));
    }
  }

  @Override
  public void onResponse(BaseModel<String> response) {
    logOutContractView.closeProgressDialog();
    // Statuses other than these three only close the dialog.
    switch (response.getStatus()) {

      case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
        logOutContractView.onTokenExpired();
        break;
      case Constants.ResponseStatus.STATUS_SUCCESS:
        logOutContractView.onLogOutSuccess();
        break;
      case Constants.ResponseStatus.STATUS_ERROR:
        logOutContractView.showMessage(response.getMessage());
        break;

    }

  }

  /**
   * Language-loading callbacks; every method except onLanguageDone forwards to the logout view.
   */
  private class LogoutLanguageListener implements LanguageContract.View {
    @Override
    public void onLanguageDone() {
      logOutContractView.showProgressDialog();
      SignOut signOut = new SignOut();
      signOut.setDeviceId(Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
      // Sends the stored access token, the DEVICE_LANGUAGE preference, the country code and the
      // device's ANDROID_ID.
      new UserApi().signOutUser(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences()
          .getString("DEVICE_LANGUAGE", ""), getCountryCode(), signOut, LogOutPresenter.this, LogOutPresenter
          .this);
    }

    @Override
    public void showProgressDialog() {
      logOutContractView.showProgressDialog();
    }

    @Override
    public void closeProgressDialog() {
      logOutContractView.closeProgressDialog();
    }

    @Override
    public void hideKeyBoard(View view) {
      logOutContractView.hideKeyBoard(view);
    }

    @Override
    public void showMessage(String message) {
      logOutContractView.showMessage(message);
    }

    @Override
    public void showLongToastMessage(String s) {
      logOutContractView.showLongToastMessage(s);
    }

    @Override
    public void showSnackBar(String message) {
      logOutContractView.showSnackBar(message);
    }

    @Override
    public void showSnackBar(int messageResId) {
      logOutContractView.showSnackBar(messageResId);
    }

    @Override
    public void onTokenExpired() {
      logOutContractView.onTokenExpired();
    }

    @Override
    public void showNoInternetConnectionDialog() {
      logOutContractView.showNoInternetConnectionDialog();
    }
  }
}

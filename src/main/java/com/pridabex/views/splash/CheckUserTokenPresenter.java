/*
 * Renews the stored user session. getNewAccessToken sends the device id, push token, device type
 * and stored user id to checkUserToken, together with the saved private access token and language,
 * and this presenter receives the result. onResponse dispatches on the status. Success writes the
 * returned user details into shared preferences, tags Crashlytics, then calls the view's
 * getNewAppToken. An error status shows the server message, an expired token calls onTokenExpired,
 * and any other status is ignored.
 */
package com.pridabex.views.splash;

import android.content.Context;
import android.provider.Settings;

import com.android.volley.Response;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.CheckUserTokenRequest;
import io.swagger.client.model.User;

public class CheckUserTokenPresenter extends ApiBasePresenter implements CheckUserTokenContract.Presenter,
        Response.Listener<BaseModel<User>>, Response.ErrorListener {

    private CheckUserTokenContract.View mView;
    private Context mContext;

    CheckUserTokenPresenter(Context context, CheckUserTokenContract.View view) {
        super(context, view);
        mView = view;
        mContext = context;
    }

    @Override
    public void getNewAccessToken() {
        // With no connection nothing is sent and the view gets no callback.
        if (isInternetConnectionAvailable()) {
            CheckUserTokenRequest request = new CheckUserTokenRequest();
            request.setDeviceId(Settings.Secure.getString(mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID));

            String token = getSharedPreferences().getString("key_fcm_token", "");
            // An empty or absent push token is replaced by the literal "FCMTOKEN", so the request
            // always carries a non-empty device token.
            if (token.isEmpty()) {
                token = "FCMTOKEN";
            }
            request.setDeviceToken(token);
            // This always sends device type 1.
            request.setDeviceType(Integer.parseInt("1"));
            // Sends 0 when no user id has been stored yet.
            request.setUserId(getSharedPreferences().getInt("KEY_USER_ID", 0));

            UserApi userApi = new UserApi();
            userApi.checkUserToken(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE",""),
                    request, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<User> response) {
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onCheckUserTokenSuccess(response);
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }
    }

    private void onCheckUserTokenSuccess(BaseModel<User> checkUserTokenResponse) {
        // Stored with the "Bearer " prefix because the next getNewAccessToken call passes this
        // value directly as the token argument.
        getSharedPreferences().setString("key_private_access_token",
                "Bearer" + " " + checkUserTokenResponse.getResponse().getAccessToken());
        getSharedPreferences().setString("key_user_email", checkUserTokenResponse.getResponse().getEmail());
        // The language is stored lower-cased and later sent with every request that reads
        // DEVICE_LANGUAGE.
        getSharedPreferences().setString("DEVICE_LANGUAGE",checkUserTokenResponse.getResponse().getLanguageCode().toLowerCase());
        getSharedPreferences().setInt("KEY_USER_ID", checkUserTokenResponse.getResponse().getId());
        getSharedPreferences().setInt("KEY_MEMBER_TYPE", checkUserTokenResponse.getResponse().getMembershipType());
        getSharedPreferences().setString("KEY_USER_NAME", checkUserTokenResponse.getResponse().getUsername());
        // Written only when present, so a catalog country stored earlier, for example by
        // GetCountryIdPresenter, survives a response without one.
        if(checkUserTokenResponse.getResponse().getCatalogCountry() != null){
            getSharedPreferences().setInt("KEY_CATALOG_COUNTRY", checkUserTokenResponse.getResponse().getCatalogCountry());
        }
        getSharedPreferences().setString("KEY_RESIDENTIAL_COUNTRY", checkUserTokenResponse.getResponse().getResidentialCountry());
        //Add user details to Crashlytics
        Crashlytics.setString("Email", checkUserTokenResponse.getResponse().getEmail());
        Crashlytics.setInt("UserId", checkUserTokenResponse.getResponse().getId());
        Crashlytics.setString("Username", checkUserTokenResponse.getResponse().getUsername());
        Crashlytics.setString("UserModel", new Gson().toJson(checkUserTokenResponse.getResponse()));
        // The view is told only after every preference is written, so it reads the new token and
        // user details.
        mView.getNewAppToken();
    }

}

/*
 * Sends a sign-up request through one of three user API calls and handles the reply. signUp fills
 * the device fields on the model, shows a progress dialog and picks completeProfile,
 * socialRegister or signUp, with this presenter as both the success and the error listener.
 * onResponse closes the dialog and branches on the status. On success, onSignUpSuccess writes the
 * new session into shared preferences and crash-report keys before it tells the view. isSocial is
 * set by signUp and read back on success, so a signUp call must come before any reply it handles.
 */
package com.pridabex.views.login.signup.createaccount.socialchannels.addinterests;

import android.content.Context;
import android.provider.Settings;

import com.android.volley.Response;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.SignupUser;
import io.swagger.client.model.User;

class SignUpPresenter extends ApiBasePresenter implements SignUpContract.Presenter, Response.Listener<BaseModel<User>>, Response.ErrorListener {
    private SignUpContract.View mView;
    /**
     * Social flag of the latest signUp call, kept so that onSignUpSuccess can store it with the
     * session.
     */
    private boolean isSocial;
    private Context mContext;

    SignUpPresenter(Context mContext, SignUpContract.View view) {
        super(mContext, view);
        mView = view;
        this.mContext = mContext;
    }

    @Override
    public void onResponse(BaseModel<User> response) {
        // The dialog is closed before the status check, so every status ends the dialog that
        // signUp opened, not just success.
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onSignUpSuccess(response);
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            // Any status other than success or expired token shows the server's message text.
            default:
                mView.showMessage(response.getMessage());
                break;
        }
    }

    private void onSignUpSuccess(BaseModel<User> response) {
//            Save access token
        getSharedPreferences().setString("key_private_access_token", "Bearer " + response.getResponse().getAccessToken());
        getSharedPreferences().setString("key_user_email", response.getResponse().getEmail());
        getSharedPreferences().setInt("KEY_USER_ID", response.getResponse().getId());
        getSharedPreferences().setBoolean("IS_ALL_PRODUCTS", true);
        getSharedPreferences().setString("KEY_USER_NAME", response.getResponse().getUsername());
        getSharedPreferences().setBoolean("IS_SOCIAL_LOGIN", isSocial);
        getSharedPreferences().setInt("KEY_CATALOG_COUNTRY", response.getResponse().getCatalogCountry());
        // These values are written fresh at each successful sign-up, so values left by an earlier
        // session on the device are replaced.
        getSharedPreferences().setLong("SUGGESTIONS_ON_FEED_HIDE_TIME", 0L);
        getSharedPreferences().setBoolean("IS_NICE_ID_VERIFIED", false);
        // The same user fields, plus the whole user as JSON, are attached as crash-report keys.
        Crashlytics.setString("Email", response.getResponse().getEmail());
        Crashlytics.setInt("UserId", response.getResponse().getId());
        Crashlytics.setString("Username", response.getResponse().getUsername());
        Crashlytics.setString("UserModel", new Gson().toJson(response.getResponse()));
        mView.onSignUpSuccess(response.getResponse(), response.getMessage());
    }

    @Override
    public void signUp(SignupUser user, boolean aIsSocial) {
        // With no connection nothing happens: no dialog is shown, no request is sent and no
        // callback follows.
        if (isInternetConnectionAvailable()) {
            isSocial = aIsSocial;
            user.setDeviceId(Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
            String sToken = getSharedPreferences().getString("key_fcm_token", "");
            // An empty stored FCM token is replaced by the fixed literal FCMTOKEN, so this field
            // is never sent empty.
            user.setDeviceToken(sToken.isEmpty() ? "FCMTOKEN" : sToken);
            user.setDeviceType(1);
            mView.showProgressDialog();
            // A non-null logged-in id sends the model to completeProfile. Password, device fields,
            // token and id are cleared from a copy of the model before it goes out as the body. The
            // token and id travel as separate arguments.
            if (user.getLogginedUserId() != null) {
                String authToken = user.getUserAccessToken();
                StringBuilder sb = new StringBuilder();
                // The token is padded with spaces here and trimmed at the call, so surrounding
                // spaces are dropped; for example, token abc becomes Bearer abc.
                sb.append(" ");
                sb.append(authToken);
                sb.append(" ");
                // userId - 1 is passed at the call, so the id that reaches completeProfile is
                // exactly the logged-in id.
                int userId = user.getLogginedUserId() + 1;
                // The JSON round trip builds a separate object, so clearing fields on body leaves
                // the caller's user model unchanged.
                SignupUser body = new Gson().fromJson(new Gson().toJson(user), SignupUser.class);
                body.setPassword(null);
                body.setCreateProfile(null);
                body.setDeviceId(null);
                body.setDeviceToken(null);
                body.setDeviceType(null);
                body.setUserAccessToken(null);
                body.setLogginedUserId(null);
                new UserApi().completeProfile("Bearer " + sb.toString().trim(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), userId - 1, body, this, this);
            } else if (aIsSocial) {
                // Social registration always sends an empty password, whatever the model held.
                user.setPassword("");
                new UserApi().socialRegister(getSharedPreferences().getString("key_public_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), user, this, this);
            } else
                new UserApi().signUp(getSharedPreferences().getString("key_public_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), user, this, this);
        }
    }
}

/*
 * Requests an app-level access token using fixed client credentials and the client credentials
 * grant, then saves it for later requests. Volley calls back onResponse with the parsed reply.
 * Only a reply that contains a token moves the view on; any other reply closes the progress dialog
 * and shows the server's message.
 */
package com.pridabex.views.splash.token;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.AuthApi;
import io.swagger.client.model.AuthClient;

/**
 * Fetches the public access token with the app's client credentials and stores it, with the
 * "Bearer " prefix, under key_public_access_token.
 */
public class AuthTokenPresenter extends ApiBasePresenter implements AuthTokenContract.Presenter,
        Response.Listener<BaseModel<AuthClient>>, Response.ErrorListener {

    /**
     * Fixed client credentials for the token request; the grant type asks for a token for the app
     * rather than for a member.
     */
    private static final String CLIENT_ID = "wooclub-android";
    private static final String CLIENT_SECRET = "wooclub-android-secret";
    private static final String GRANT_TYPE = "client_credentials";

    /**
     * Receives the success callback, or the progress and message calls on failure.
     */
    private AuthTokenContract.View mView;

    public AuthTokenPresenter(Context context, AuthTokenContract.View view) {
        super(context, view);
        mView = view;
    }

    @Override
    public void getAccessToken() {
        // Without a connection no request is made, and this method gives the view no callback.
        if (isInternetConnectionAvailable()) {
            // No member credentials: empty form values are left out of the request body.
            new AuthApi().token(CLIENT_ID, CLIENT_SECRET, "", "", GRANT_TYPE, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<AuthClient> response) {
        if (response.getResponse() != null && response.getResponse().getAccessToken() != null) {
            // The token is stored with the "Bearer " prefix already added, so readers can use the
            // stored value as it is.
            getSharedPreferences().setString("key_public_access_token",
                    "Bearer " + response.getResponse().getAccessToken());
            mView.onAccessTokenSuccess();
        } else {
            mView.closeProgressDialog();
            mView.showMessage(response.getMessage());
        }
    }
}

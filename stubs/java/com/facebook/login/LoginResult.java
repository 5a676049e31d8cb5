package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Stand-in for the Facebook SDK (not served here): the result of a successful Facebook login.
 */
public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}

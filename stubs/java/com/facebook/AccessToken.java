package com.facebook;

/**
 * Stand-in for the Facebook SDK (not served here): the access token of the signed-in Facebook
 * user. The stand-in LoginManager sets the current token when it signs an account in.
 */
public final class AccessToken {

    private static volatile AccessToken currentAccessToken;

    private final String userId;

    /**
     * The SDK's constructor also needs the token string and the application id.
     */
    public AccessToken(String userId) {
        this.userId = userId;
    }

    /**
     * @return the token of the signed-in user, or null when nobody is signed in
     */
    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }
}

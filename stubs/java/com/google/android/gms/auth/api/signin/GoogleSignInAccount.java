package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In (not served here): the Google account that signed in.
 */
public final class GoogleSignInAccount {

    private final String id;
    private final String email;
    private final String displayName;

    public GoogleSignInAccount(String id, String email, String displayName) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    /**
     * @return the email, or null when the sign-in did not request it
     */
    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}

package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In (not served here): what a sign-in asks for. The default asks for
 * the user id and the basic profile; the email only when requested.
 */
public final class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);

    private final boolean emailRequested;

    private GoogleSignInOptions(boolean emailRequested) {
        this.emailRequested = emailRequested;
    }

    public boolean isEmailRequested() {
        return emailRequested;
    }

    /**
     * Builds GoogleSignInOptions instances.
     */
    public static final class Builder {

        private boolean emailRequested;

        public Builder(GoogleSignInOptions options) {
            emailRequested = options.emailRequested;
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(emailRequested);
        }
    }
}

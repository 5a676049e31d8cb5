package com.google.android.gms.auth.api;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Sign-In (not served here): the entry point of the sign-in API. There is no
 * Google account service here: the sign-in intent carries the account handed with
 * setTestAccount, as the answer its screen would give, and getSignInResultFromIntent turns result
 * data carrying an account into a success and anything else into a cancel.
 */
public final class Auth {

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>();

    public static final GoogleSignInApi GoogleSignInApi = new SignInApi();

    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final String EXTRA_ACCOUNT = "googleSignInAccount";
    private static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount testAccount;

    private Auth() {
    }

    /**
     * Hands the Google account that the next sign-ins sign in.
     *
     * @param id          Google user id
     * @param displayName full name
     * @param email       email, given to sign-ins that request it
     */
    public static synchronized void setTestAccount(String id, String displayName, String email) {
        testAccount = new GoogleSignInAccount(id, email, displayName);
    }

    /**
     * Takes back the account handed with setTestAccount, so sign-ins are cancelled again.
     */
    public static synchronized void clearTestAccount() {
        testAccount = null;
    }

    private static synchronized GoogleSignInAccount getTestAccount() {
        return testAccount;
    }

    private static final class SignInApi implements GoogleSignInApi {

        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            Intent intent = new Intent(ACTION_SIGN_IN);
            GoogleSignInAccount account = getTestAccount();
            if (account != null) {
                GoogleSignInOptions options = client.getApiOptions(GOOGLE_SIGN_IN_API);
                boolean withEmail = options != null && options.isEmailRequested();
                Bundle extra = new Bundle();
                extra.putString("id", account.getId());
                extra.putString("displayName", account.getDisplayName());
                extra.putString("email", withEmail ? account.getEmail() : null);
                intent.putExtra(EXTRA_ACCOUNT, extra);
            }
            return intent;
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            Bundle extra = data == null ? null : data.getBundleExtra(EXTRA_ACCOUNT);
            if (extra == null || extra.getString("id") == null) {
                return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED, "Sign in cancelled"));
            }
            GoogleSignInAccount account = new GoogleSignInAccount(extra.getString("id"),
                    extra.getString("email"), extra.getString("displayName"));
            return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> signOut(GoogleApiClient client) {
            // Sign-out clears nothing here: the handed account stays and the next sign-in gives it
            // again, whereas Google Sign-In forgets the signed-in account.
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }
    }
}

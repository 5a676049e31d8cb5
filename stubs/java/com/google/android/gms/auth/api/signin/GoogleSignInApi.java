package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Sign-In (not served here): the sign-in calls, reached through
 * Auth.GoogleSignInApi.
 */
public interface GoogleSignInApi {

    /**
     * @return the intent of the sign-in screen, to start for a result
     */
    Intent getSignInIntent(GoogleApiClient client);

    /**
     * @return the sign-in outcome carried by the sign-in screen's result data
     */
    GoogleSignInResult getSignInResultFromIntent(Intent data);

    PendingResult<Status> signOut(GoogleApiClient client);
}

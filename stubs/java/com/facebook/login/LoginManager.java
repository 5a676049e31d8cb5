package com.facebook.login;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK (not served here): Facebook login. There is no Facebook app or
 * server here, so a login signs in the account handed with setTestAccount and reports onSuccess;
 * without one it reports onCancel. The answer reaches the registered callback through the main
 * looper, as the real login does once its screen closes.
 */
public class LoginManager {

    private static LoginManager instance;
    private static JSONObject testAccount;

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Hands the Facebook account that the next logins sign in.
     *
     * @param id    Facebook user id
     * @param name  full name, as the Graph API answers it
     * @param email email, or null for an account that shares none
     */
    public static synchronized void setTestAccount(String id, String name, String email) {
        try {
            JSONObject account = new JSONObject();
            account.put("id", id);
            account.put("name", name);
            if (email != null) {
                account.put("email", email);
            }
            testAccount = account;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Takes back the account handed with setTestAccount, so logins are cancelled again.
     */
    public static synchronized void clearTestAccount() {
        testAccount = null;
    }

    /**
     * @return a copy of the profile of the handed account if it has the given user id, else null
     */
    public static synchronized JSONObject getProfile(String userId) {
        if (testAccount == null || userId == null || !userId.equals(testAccount.optString("id"))) {
            return null;
        }
        try {
            return new JSONObject(testAccount.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Registers the callback that gets the login result.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The CallbackManager is ignored here; in the Facebook SDK the result reaches this
        // callback only when the activity passes its onActivityResult to that CallbackManager.
        this.callback = callback;
    }

    /**
     * Logs in with the given read permissions and reports the result to the registered callback.
     */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        final JSONObject account;
        synchronized (LoginManager.class) {
            account = testAccount;
        }
        final AccessToken token = account == null ? null : new AccessToken(account.optString("id"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token != null) {
                    AccessToken.setCurrentAccessToken(token);
                }
                if (callback == null) {
                    return;
                }
                if (token != null) {
                    // The result is empty here, unlike the SDK's LoginResult, which carries the
                    // token and the granted permissions; the fragment and permissions passed in
                    // are ignored.
                    callback.onSuccess(new LoginResult());
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * Signs the current user out.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}

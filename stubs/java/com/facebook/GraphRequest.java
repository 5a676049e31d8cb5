package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK (not served here): a Graph API request. Only the "me" request
 * exists; it is answered from the account handed to LoginManager.setTestAccount, when the token
 * belongs to that account. Without "fields" in the parameters it answers id and name, like the
 * Graph API.
 */
public class GraphRequest {

    private static final String FIELDS = "fields";

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /**
     * Callback of a request that answers a JSON object.
     */
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    /**
     * Creates a request for the user the token belongs to.
     */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    /**
     * Runs the request on the calling thread.
     */
    public GraphResponse executeAndWait() {
        JSONObject profile = accessToken == null ? null : LoginManager.getProfile(accessToken.getUserId());
        if (profile == null) {
            return new GraphResponse(null);
        }
        String fields = parameters.getString(FIELDS);
        String[] names = fields == null ? new String[]{"id", "name"} : fields.split(",");
        JSONObject answer = new JSONObject();
        try {
            for (String name : names) {
                String field = name.trim();
                if (profile.has(field)) {
                    answer.put(field, profile.get(field));
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(null);
        }
        return new GraphResponse(answer);
    }

    /**
     * Runs the request and hands the answer to the callback on the main thread.
     */
    public void executeAsync() {
        // The request also runs on the main thread here, whereas the Facebook SDK runs it on a
        // background executor and only hands the callback to the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GraphResponse response = executeAndWait();
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }
}

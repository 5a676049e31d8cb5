package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services (not served here): the client of Google APIs. Connecting
 * always succeeds at once; a client with auto manage is connected when it is built.
 */
public class GoogleApiClient {

    private final Map<Api<?>, Object> apis;
    private FragmentActivity autoManageActivity;
    private boolean connected;

    GoogleApiClient(Map<Api<?>, Object> apis, FragmentActivity autoManageActivity) {
        this.apis = apis;
        this.autoManageActivity = autoManageActivity;
    }

    /**
     * Told when connecting fails.
     */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /**
     * @return the options the API was added with, or null when it was not added
     */
    @SuppressWarnings("unchecked")
    public <O> O getApiOptions(Api<O> api) {
        return (O) apis.get(api);
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Stops managing the client with the activity's lifecycle.
     */
    public void stopAutoManage(FragmentActivity activity) {
        // Only the link to the activity is dropped and the client stays connected, whereas Play
        // services' stopAutoManage also disconnects it.
        if (activity == autoManageActivity) {
            autoManageActivity = null;
        }
    }

    /**
     * Builds GoogleApiClient instances.
     */
    public static final class Builder {

        private final Map<Api<?>, Object> apis = new HashMap<>();
        private FragmentActivity autoManageActivity;

        public Builder(Context context) {
            if (context == null) {
                throw new NullPointerException("Null context is not permitted.");
            }
        }

        /**
         * Manages the client with the activity's lifecycle, so it connects without a connect call.
         */
        public Builder enableAutoManage(FragmentActivity activity, int clientId,
                                        OnConnectionFailedListener listener) {
            if (activity == null) {
                throw new NullPointerException("Null activity is not permitted.");
            }
            // Only the activity is kept; clientId and listener are ignored, and the client is not
            // disconnected when the activity stops, unlike Play services, which connects and
            // disconnects with the activity's start and stop.
            autoManageActivity = activity;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            if (apis.isEmpty()) {
                throw new IllegalArgumentException("must call addApi() to add at least one API");
            }
            GoogleApiClient client = new GoogleApiClient(new HashMap<>(apis), autoManageActivity);
            if (autoManageActivity != null) {
                client.connect();
            }
            return client;
        }
    }
}

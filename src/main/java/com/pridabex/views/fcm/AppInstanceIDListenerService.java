package com.pridabex.views.fcm;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.pridabex.utils.SharedPreferenceManager;

/**
 * Class to get FCM instance id.
 */
public class AppInstanceIDListenerService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        // Saved before the broadcast, so a receiver that reads the preference sees the new token.
        super.onTokenRefresh();
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Saving reg id to shared preferences
        storeRegIdInPref(refreshedToken);
        //broadcast to get value in activity immediately.
        Intent registrationComplete = new Intent("price_purchased");
        // Receivers registered for "price_purchased" get the token in the "token" extra.
        registrationComplete.putExtra("token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    // Storing the registration id that comes from the Firebase
    private void storeRegIdInPref(String token) {
        SharedPreferenceManager sp;
        sp = SharedPreferenceManager.getInstance(this);
        sp.setString("key_fcm_token", token);
        // Only the event is logged, not the token value.
        Log.d("FCM token", "Refreshed token");
    }
}

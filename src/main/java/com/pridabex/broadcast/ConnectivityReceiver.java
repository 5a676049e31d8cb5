/*
 * Tracks network availability. Each broadcast recomputes whether an active network is connected or
 * connecting and saves that flag to shared preferences. From the second broadcast onward, it also
 * reports the flag to the listener. The saved flag can be read under its preference key without
 * registering a listener.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pridabex.utils.SharedPreferenceManager;

public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * The flag belongs to each instance, so every new receiver object again skips its own first
     * notification.
     */
    private boolean firstTime = true;

    private ConnectivityReceiverListener connectivityReceiverListener;

    public ConnectivityReceiver(ConnectivityReceiverListener connectivityReceiverListener) {
        this.connectivityReceiverListener = connectivityReceiverListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;

        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }

        // A missing connectivity service and a missing active network both count as disconnected.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        // The flag is written before the first-time check, so the stored value is current even on
        // the silent first broadcast.
        SharedPreferenceManager.getInstance(context).setBoolean("IS_NETWORK_CONNECTION_AVAILABLE", isConnected);

        // The first broadcast only records the current state without notifying the listener
        if (firstTime) {
            firstTime = false;
            return;
        }

        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected);
        }
    }

    @FunctionalInterface
    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}

package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the Crashlytics SDK (not served here): reports go to the Android log instead of a
 * crash reporting server.
 */
public final class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    /**
     * Records a caught exception.
     */
    public static void logException(Throwable throwable) {
        Log.w(TAG, "logException", throwable);
    }

    /**
     * Sets a string key that would be sent along with later reports. Only the key is logged.
     */
    public static void setString(String key, String value) {
        Log.d(TAG, "setString " + key);
    }

    /**
     * Sets an int key that would be sent along with later reports. Only the key is logged.
     */
    public static void setInt(String key, int value) {
        Log.d(TAG, "setInt " + key);
    }
}

package com.pridabex.utils;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class AppLogger {

    private static final String WOO_CLUBS_TAG = "pridabex  ";

    private AppLogger() {
    }

    /**
     * Log message at info level
     *
     * @param message Message which you need to log
     */
    public static void d(String message) {
        // Appending an empty string turns a null message into the text "null".
        Log.i(WOO_CLUBS_TAG, message + "");
    }

    /**
     * Log the exception and report it to Crashlytics,
     * unless any flag is passed.
     *
     * @param e exception logged.
     */
    public static void e(Exception e, boolean... isLogOnly) {
        if (e == null) return;
        // Passing any flag, even false, skips both the log line and the Crashlytics report.
        if (isLogOnly != null && isLogOnly.length != 0) {
            return;
        }
        Log.e(WOO_CLUBS_TAG, WOO_CLUBS_TAG + e.getMessage());
        Crashlytics.logException(e);
    }

}

package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK (not served here): keeps the application context that the app
 * hands it at start.
 */
public final class FacebookSdk {

    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    /**
     * Initializes the SDK with the application context of the given context.
     */
    public static synchronized void sdkInitialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        Context app = context.getApplicationContext();
        // The SDK's sdkInitialize also reads the app id from the manifest; this stub keeps only
        // the context.
        applicationContext = app != null ? app : context;
    }

    /**
     * @return the application context handed to sdkInitialize
     */
    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call "
                    + "FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }
}

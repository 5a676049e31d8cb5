package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK (not served here): the object a screen registers its Facebook
 * callbacks with and forwards activity results to. The stand-in login answers without starting
 * an activity, so no activity result is meant for it and onActivityResult handles none.
 */
public interface CallbackManager {

    /**
     * @return whether the result was meant for a Facebook callback and was handled
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Creates CallbackManager instances.
     */
    class Factory {

        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false here; the SDK's manager handles results carrying Facebook
                    // request codes.
                    return false;
                }
            };
        }
    }
}

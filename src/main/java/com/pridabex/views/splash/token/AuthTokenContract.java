/*
 * Pairs the public token presenter with the screen that waits for it. The screen calls
 * getAccessToken, and the presenter calls onAccessTokenSuccess once a token has been saved.
 */
package com.pridabex.views.splash.token;

import com.pridabex.views.BaseViews;

/**
 * Public access token: the presenter asks the auth server for a token, and the view is told once
 * it is stored.
 */
public interface AuthTokenContract {
    /**
     * BaseViews also supplies the progress and message calls the presenter uses when a request
     * fails.
     */
    interface View extends BaseViews {
        void onAccessTokenSuccess();
    }

    @FunctionalInterface
    interface Presenter {
        void getAccessToken();
    }
}

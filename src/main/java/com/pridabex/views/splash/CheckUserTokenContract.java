/*
 * Pairs a splash view that receives a refreshed app token with a presenter that requests it.
 */
package com.pridabex.views.splash;

import com.pridabex.views.BaseViews;

public interface CheckUserTokenContract {
    interface View extends BaseViews {
        void getNewAppToken();
    }

    @FunctionalInterface
    interface Presenter {
        void getNewAccessToken();
    }
}

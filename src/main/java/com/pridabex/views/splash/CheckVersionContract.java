/*
 * Pairs a splash view that takes a version-check result with a presenter requesting it.
 */
package com.pridabex.views.splash;

import com.pridabex.views.BaseViews;

interface CheckVersionContract {
    interface View extends BaseViews {
        void onVersionSuccess(int versionCheck);
    }

    @FunctionalInterface
    interface Presenter {
        void isVersionUpToDate();
    }
}

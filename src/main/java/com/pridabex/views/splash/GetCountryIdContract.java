/*
 * Pairs a splash view that is told the caller's country id with a presenter that fetches it.
 */
package com.pridabex.views.splash;

import com.pridabex.views.BaseViews;

interface GetCountryIdContract {
    interface View extends BaseViews {
        void onGettingCountryIdSuccess(int countryId);

        void onErrorGettingCountryId();
    }

    @FunctionalInterface
    interface Presenter {
        void getCountryId();
    }
}

package com.pridabex.views.home.myprofile.settings.accountdetails;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.AccountDetailRequest;

/**
 * This interface provides the communication b/w AccountPresenter and Account
 */

interface FetchAccountDetailContract {

    @FunctionalInterface
    interface Presenter {
        /**
         * Pass false when a progress dialog is already showing. The response still closes it.
         */
        void fetchDetails(boolean showProgress);
    }

    interface View extends BaseViews {
        /**
         * data may be null when no details are saved.
         */
        void onSuccess(AccountDetailRequest data);
    }

}

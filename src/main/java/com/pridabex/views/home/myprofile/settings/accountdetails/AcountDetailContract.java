/*
 * Defines the save exchange: the presenter takes the form values, with -1 meaning no bank, and the
 * view gets either an error code for the first empty field or a success callback.
 */
package com.pridabex.views.home.myprofile.settings.accountdetails;

import com.pridabex.utils.Constants;
import com.pridabex.views.BaseViews;

/**
 * This interface provides the communication b/w AccountPresenter and Account
 */

interface AcountDetailContract {

    @FunctionalInterface
    interface Presenter {
        void saveData(String accountNumber, String accountHolder, int bank, String bankName);
    }

    interface View extends BaseViews {
        void onError(@Constants.AccountDetails int error);

        void onSaveDetailsSuccess();
    }

}

/*
 * Pairs the personal verification presenter with its view: the presenter takes a name and a
 * residence registration number, and the view gets success or an error code for an empty field.
 */
package com.pridabex.views.home.myprofile.settings.transferdetails;

import com.pridabex.utils.Constants;
import com.pridabex.views.BaseViews;

interface PersonalDataVerificationContract {

    @FunctionalInterface
    interface Presenter {
        void verifyData(String name, String residenceRegNumber);
    }

    interface View extends BaseViews {
        void onVerificationSuccess();
        void onError(@Constants.TransferDetailsValidation int errorCode);
    }

}

/*
 * Pairs the corporate verification presenter with its view: the presenter takes the three
 * corporate fields, and the view receives either success or an error code for an empty field.
 */
package com.pridabex.views.home.myprofile.settings.transferdetails;

import com.pridabex.utils.Constants;
import com.pridabex.views.BaseViews;

interface CorporateDataVerificationContract {

    @FunctionalInterface
    interface Presenter {
        void verifyData(String businessRegNumber, String ceoName, String companyName);
    }

    interface View extends BaseViews {
        void onCorporateVerificationSuccess();
        void onError(@Constants.TransferDetailsValidation int errorCode);
    }

}

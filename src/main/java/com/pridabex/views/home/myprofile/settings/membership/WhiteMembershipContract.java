/*
 * Declares the two sides of the membership upgrade form: the presenter takes one request, and the
 * view receives either a success message or a field validation code.
 */
package com.pridabex.views.home.myprofile.settings.membership;

import com.pridabex.utils.Constants;
import com.pridabex.views.BaseViews;

import io.swagger.client.model.UpgradeMemberShipRequest;

interface WhiteMembershipContract {

    interface View extends BaseViews {
        void onWhiteMembershipSuccess(String message);

        void onError(@Constants.AccountValidation int accountValidation);
    }


    @FunctionalInterface
    interface Presenter {
        void onSaveMembershipInfo(UpgradeMemberShipRequest userInfoUpdateRequest);

    }

}

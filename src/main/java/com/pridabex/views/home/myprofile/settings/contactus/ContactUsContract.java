/*
 * Declares the contact-form presenter, which takes a filled ContactFormInfo, and the view
 * callbacks for a success message or one AccountValidation error code.
 */
package com.pridabex.views.home.myprofile.settings.contactus;

import com.pridabex.utils.Constants;
import com.pridabex.views.BaseViews;

import io.swagger.client.model.ContactFormInfo;

interface ContactUsContract {


    @FunctionalInterface
    interface Presenter {

        void onSaveContactInfo(ContactFormInfo contactInfo);
    }

    interface View extends BaseViews {

        void onContactUsSuccess(String s);

        void onError(@Constants.AccountValidation int accountValidaion);
    }
}

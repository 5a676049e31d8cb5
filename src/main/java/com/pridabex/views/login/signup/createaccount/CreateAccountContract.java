/*
 * Declares the two sides of the create-account screen: the presenter validates a SignupUser,
 * checks the username and picks a default country, and the view receives the outcome through its
 * success and error callbacks.
 */
package com.pridabex.views.login.signup.createaccount;

import com.pridabex.utils.Constants;
import com.pridabex.views.BaseViews;

import io.swagger.client.model.Countries;
import io.swagger.client.model.SignupUser;

import java.util.List;

/**
 * This contract act as a bridge between presenter and view
 */

interface CreateAccountContract {

    interface View extends BaseViews {
        void onSuccess(SignupUser userModel);
        void onError(@Constants.AccountValidation int errorCode);
        void onSuccessValidateUser();
        void onErrorValidateUser();
    }

    interface Presenter {
        void validateUserName(String userName, boolean navigate);
        Countries getDefaultValues(List<Countries> listCountries, int id);
        void validations(SignupUser userModel);
    }
}

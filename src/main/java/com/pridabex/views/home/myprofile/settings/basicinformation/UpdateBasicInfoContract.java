/*
 * Pairs the basic-information screen with its presenter: the presenter validates and sends the
 * update, then reports success or a validation code back to the view.
 */
package com.pridabex.views.home.myprofile.settings.basicinformation;

import com.pridabex.utils.Constants;
import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserInfoUpdateRequest;

interface UpdateBasicInfoContract {
    interface View extends BaseViews {
        void onUpdateBasicInfoSuccess();

        void onError(@Constants.AccountValidation int error);
    }

    interface Presenter {

        void updateBasicInfo(UserInfoUpdateRequest userInfoUpdateRequest);

        void displaySuccessMessage();
    }
}

/*
 * Links the purchases screen to its presenter: getMyPurchaseListDetail loads the list, optionally
 * with a progress dialog, and onSuccess receives the result.
 */
package com.pridabex.views.home.myprofile.settings.purchase;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserPurchasesResponse;

import java.util.List;

public interface MyPurchaseSettingContract {
    interface View extends BaseViews {
        void onSuccess(List<UserPurchasesResponse> userPurchasesResponse);
    }

    @FunctionalInterface
    interface Presenter {
        void getMyPurchaseListDetail(boolean isShow);
    }
}

/*
 * Links a presenter that sends the chosen interest ids with a view that is told when the update
 * succeeds, on top of the BaseViews behaviour.
 */
package com.pridabex.views.home.myprofile.settings.interest;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UpdateUserInterests;

public interface UpdateInterestContract {
    @FunctionalInterface
    interface Presenter {
        void onUpdateProfile(UpdateUserInterests updateUserInterests);
    }

    interface View extends BaseViews {
        void onInterestUpdate();
    }
}

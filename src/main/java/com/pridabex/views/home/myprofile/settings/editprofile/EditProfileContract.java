/*
 * Pairs the edit-profile screen with its presenter: the presenter takes the bio to submit and the
 * view is told of updates.
 */
package com.pridabex.views.home.myprofile.settings.editprofile;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.SetUserBio;

public interface EditProfileContract {
    interface View extends BaseViews {
        void onProfileUpdate();
    }

    @FunctionalInterface
    interface Presenter {
        void onUpdateProfile(SetUserBio userBio);
    }
}

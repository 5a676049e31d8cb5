/*
 * Pairs the social-links settings screen with its presenter: the view submits a Social and the
 * presenter reports success back.
 */
package com.pridabex.views.home.myprofile.settings.socialnetwork;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.Social;

public interface SocialNetworkSettingsContract {

    @FunctionalInterface
    interface Presenter {
        void setSettings(Social social);
    }

    interface View extends BaseViews {
        void onSettingsSuccess();
    }
}

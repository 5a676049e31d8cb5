package com.pridabex.views.home.otheruserprofile;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserProfile;

/**
 * Contract for loading another user's profile screen.
 */
public interface FetchUserProfileContract {

    /**
     * goBack is called when the profile request is answered with status 111.
     */
    interface View extends BaseViews {

        /**
         * This method will be invoked when user detail will be fetched
         *
         * @param mUserDetail object of type UserProfile
         */
        void onUserDetailSuccess(UserProfile mUserDetail);

        /**
         * this method will be invoked when user id is invalid
         */
        void goBack();
    }

    @FunctionalInterface
    interface Presenter {

        /**
         * This method is responsible for fetching user detail while opening other user profile screen
         *
         * @param userId id of user whose profile is to be opened
         */
        void getUserDetail(String userId);
    }
}

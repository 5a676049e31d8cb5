/*
 * Declares the contract for asking how many followers the user has and receiving that number.
 */
package com.pridabex.views.home.myprofile.settings.messages;

import com.pridabex.views.BaseViews;

public interface GetUserFollowerContract {


    interface View extends BaseViews {
        void onFollowerCountSuccess(int followerCount);

    }

    @FunctionalInterface
    interface Presenter {


        void getFollowersCount();
    }
}

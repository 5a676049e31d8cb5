package com.pridabex.views.home.otheruserprofile;

import com.pridabex.views.BaseViews;

/**
 * Contract for following or unfollowing a user.
 */
public interface SetFollowContract {

    interface View extends BaseViews {

        void onFollowSuccess(int isFollow);
    }

    /**
     * Single-method presenter interface.
     */
    @FunctionalInterface
    interface Presenter {

        /**
         * This method is responsible for following or unfollowing the given user
         *
         * @param userId   id of user to follow or unfollow
         * @param isFollow follow state to set
         */
        void setFollow(int userId, int isFollow);
    }
}

/*
 * Contract between the follower list screen and its loader: the presenter starts or continues a
 * paged query, and the view gets each page with its number.
 */
package com.pridabex.views.home.otheruserprofile.followusers;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserFollower;

import java.util.List;

public interface GetFollowersContract {
    interface View extends BaseViews {
        void onFollowersSuccess(List<UserFollower> followers, int pageNo);

    }

    interface Presenter {
        void getFollowers(int userId, int followType, String searchString);

        void getNextFollowers();
    }

}

/*
 * Pairs the subscribed-boards screen with its loader: the presenter fetches the first or next
 * page, and the view receives each page with its number.
 */
package com.pridabex.views.home.myprofile.settings.subscribedboards;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserBoardsList;

public interface GetSubscribedBoardsContract {

    interface View extends BaseViews {
        void onBoardsGetSuccess(UserBoardsList userVideoList, int pageNo);
    }

    interface Presenter {
        void getSubscribedBoards();

        void getNextSubscribedBoards();
    }
}

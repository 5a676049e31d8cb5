/*
 * Defines paged board loading: getBoards starts at the first page for a user and sort order,
 * getNextBoards asks for the page after it, and the view receives each page's boards with that
 * page's number.
 */
package com.pridabex.views.home.myprofile.settings.manageboards;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserBoard;

import java.util.List;

public interface GetManageBoardsContract {

    interface Presenter {
        void getBoards(int userId, int sortBy);

        void getNextBoards();
    }

    interface View extends BaseViews {
        void onBoardsGetSuccess(List<UserBoard> userVideos,
                                int currentPage);
    }

}

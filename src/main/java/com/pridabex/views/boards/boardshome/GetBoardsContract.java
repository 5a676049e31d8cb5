/*
 * Defines how the boards screen and its presenter talk: first-page and next-page requests, and
 * delivery of each page with its number.
 */
package com.pridabex.views.boards.boardshome;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserBoard;

import java.util.List;

public interface GetBoardsContract {

    interface View extends BaseViews {
        void onGetBoardsSuccess(List<UserBoard> userBoards, int pageNo);
    }

    interface Presenter {
        void getBoards(int userId, int boardType, String searchTag);

        void getNextBoards();
    }
}

package com.pridabex.views.home.addvideo;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserBoard;

import java.util.List;

/**
 * Pairs a screen that lets the user pick one of his boards with the presenter that loads them.
 */
public interface GetUserAllBoardsContract {

    interface View extends BaseViews {
        void onGetBoardsSuccess(List<UserBoard> boards);
    }

    @FunctionalInterface
    interface Presenter {
        void getAllBoards();
    }
}

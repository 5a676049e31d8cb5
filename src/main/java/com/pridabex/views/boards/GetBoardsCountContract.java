/*
 * Declares the request for the user's total board count and the view callback that receives it.
 */
package com.pridabex.views.boards;

import com.pridabex.views.BaseViews;

public interface GetBoardsCountContract {
    interface View extends BaseViews{
        void onGetBoardsCountSuccess(int boardsCount);
    }

    @FunctionalInterface
    interface Presenter{
        void getBoardsCount();
    }
}

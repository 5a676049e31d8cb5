/*
 * Pairs a delete-board presenter, which takes only the board id, with a view that is told when the
 * delete succeeded.
 */
package com.pridabex.views.boards.board;

import com.pridabex.views.BaseViews;

public interface DeleteBoardContract {
    interface View extends BaseViews {
        void onSuccessDeleteBoard();
    }

    @FunctionalInterface
    interface Presenter {
        void deleteBoard(int boardId);
    }
}

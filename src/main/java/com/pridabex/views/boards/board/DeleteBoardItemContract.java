/*
 * Pairs a presenter that removes one item, identified by item id, board id and item type, with a
 * view told of success.
 */
package com.pridabex.views.boards.board;

import com.pridabex.views.BaseViews;

public interface DeleteBoardItemContract {
    interface View extends BaseViews {
        void onSuccessDeleteBoardItem();
    }

    @FunctionalInterface
    interface Presenter {
        void deleteBoardItem(int itemId, int boardId, int itemType);
    }
}

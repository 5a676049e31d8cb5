/*
 * Describes paged loading of a board's items. getBoardItems starts for a board with country and
 * currency filters, and getNextBoardItems takes no arguments, so an implementation must keep the
 * board and filters from the first call. The view receives each list together with a total count.
 */
package com.pridabex.views.boards.board;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.BoardItemListElement;

import java.util.List;

public interface GetBoardItemsContract {
    interface View extends BaseViews {
        void onBoardItemsGetSuccess(List<BoardItemListElement> boardList, int totalBoardCount);
    }

    interface Presenter {
        void getBoardItems(int boardId, String country, String currency);

        void getNextBoardItems();
    }
}

/*
 * Pairs a one-method presenter that asks for a board's item count with a view that gets either the
 * count or a missing-board notice.
 */
package com.pridabex.views.boards.board;

import com.pridabex.views.BaseViews;

public interface GetBoardsItemCountContract {

	@FunctionalInterface
	interface Presenter {
		 void getBoardItemsCount(String boardSlug, String username);
	}

	interface View extends BaseViews{
		void onBoardDoestNotExist();
		void onGetBoardsItemCountSuccess(int itemCount);
	}
}

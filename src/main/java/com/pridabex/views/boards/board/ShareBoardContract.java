/*
 * Contract for sharing a board with a named user; its view declares nothing beyond the base view
 * methods.
 */
package com.pridabex.views.boards.board;

import com.pridabex.views.BaseViews;

public interface ShareBoardContract {

	@FunctionalInterface
	interface Presenter {
		 void shareBoard(String boardId, String username);
	}

	interface View extends BaseViews{

	}
}

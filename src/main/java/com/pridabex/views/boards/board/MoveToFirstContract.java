/*
 * Contract for asking the server to move a board to the first position and reporting success to
 * the view.
 */
package com.pridabex.views.boards.board;

import com.pridabex.views.BaseViews;

public interface MoveToFirstContract {
	@FunctionalInterface
	interface Presenter{
		 void moveBoardToFirstPosition(String boardSlug);
	}
	interface View extends BaseViews{
		void onMoveToBoardSuccess();
	}
}

/*
 * Contract for reporting a board by its numeric id and telling the view once the report succeeds.
 */
package com.pridabex.views.boards.board;

import com.pridabex.views.BaseViews;

public interface ReportBoardContract {

	@FunctionalInterface
	interface Presenter {
		void reportBoard(int boardId);
	}

	interface View extends BaseViews {
		void onSuccessReport();
	}
}

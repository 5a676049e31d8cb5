/*
 * Contract for subscribing to or unsubscribing from a board by id; the view callback receives the
 * board id and the resulting subscription state.
 */
package com.pridabex.views.boards.board;

import com.pridabex.views.BaseViews;

public interface SubscribeBoardContract {

	@FunctionalInterface
	interface Presenter {
		 void subscribeBoard(int boardId,boolean isSubscribed,boolean isShowSuccessMessage);
	}

	interface View extends BaseViews{
	   void onSuccessSubscribeBoard(int boardId,boolean isSubscribed);
	}
}

package com.pridabex.views.boards.board;

import io.swagger.client.model.BoardItemListElement;

/**
 * {@link LongPressListenerBoardItem}
 * Callback invoked when a board item is long pressed.
 */
@FunctionalInterface
interface LongPressListenerBoardItem {

	/**
	 * {@link LongPressListenerBoardItem#onLongPressed(BoardItemListElement, int)}
	 * <br>
	 *
	 * @param boardItemListElement
	 *        {@link BoardItemListElement}
	 * @param boardItemType
	 *        int
	 */
	void onLongPressed(BoardItemListElement boardItemListElement, int boardItemType);
}

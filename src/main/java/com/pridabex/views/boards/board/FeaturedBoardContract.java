/*
 * Pairs a presenter that sets or clears a board's featured flag with a view told when that
 * succeeded.
 */
package com.pridabex.views.boards.board;

import com.pridabex.views.BaseViews;

public interface FeaturedBoardContract {
    interface View extends BaseViews {
        void onSuccessFeaturedBoard();
    }

    @FunctionalInterface
    interface Presenter {
        void featureBoard(int boardId, boolean isFeatured);
    }
}

/*
 * Pairs a one-method presenter that starts a board copy with a view that also receives the copied
 * board's slug.
 */
package com.pridabex.views.boards.copyboard;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.BoardDetailCopy;

/**
 * Contract for copy board modules.
 */
public interface CopyBoardContract {

    @FunctionalInterface
    interface Presenter {

        void copyBoard(BoardDetailCopy boardData);
    }

    interface View extends BaseViews {

        void onSuccessCopyBoard(String sharedBoardSlug);
    }
}

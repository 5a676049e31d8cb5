package com.pridabex.views.boards.board;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserBoard;

interface BoardDetailContract {
    interface View extends BaseViews {
        void successBoardDetail(UserBoard userBoard);

        /**
         * Called when the server answers with status 111, after its message has been shown.
         */
        void errorBoardDetail();
    }

    /**
     * Use this to call the boards details
     */
    @FunctionalInterface
    interface Presenter {
        /**
         * @param ownerUsername board owner name
         * @param boardSlug     Board slug
         */
        void getBoardDetail(String boardSlug, String ownerUsername);

    }
}

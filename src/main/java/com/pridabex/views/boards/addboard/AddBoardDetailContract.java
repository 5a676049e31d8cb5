/*
 * Defines the calls between the add-or-edit board screen and its presenter: the presenter receives
 * the board fields, and the view receives the saved board's slug.
 */
package com.pridabex.views.boards.addboard;

import com.pridabex.views.BaseViews;

interface AddBoardDetailContract {
    interface View extends BaseViews {
        void onAddBoardSuccess(String slug);
    }

    @FunctionalInterface
    interface Presenter {
        void addBoard(int boardId, String imageUrl, String boardName, String boardDesc, int boardCategory, boolean isPublicBoard);
    }
}

package com.pridabex.views.boards.board;

import com.pridabex.views.BaseViews;

public interface ActivateBoardContract {
    interface View extends BaseViews {
        /**
         * Called only after the server confirms the activate or deactivate request with status
         * 200.
         */
        void onSuccessActDeactivateBoard();
    }

    @FunctionalInterface
    interface Presenter {
        /**
         * @param boardSlug    board slug
         * @param isActivate   boolean value for flag
         * @param ownerUsername board owners username
         */
        void actDeactivateBoard(String boardSlug, boolean isActivate, String ownerUsername);

    }
}

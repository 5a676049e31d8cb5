/*
 * Pairs the single presenter call that saves a product's board membership with the view callback
 * for a successful save.
 */
package com.pridabex.views.boards;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.AddProductToBoard;

interface AddProductToBoardsContract {

    interface View extends BaseViews {
        void onSuccess();
    }

    @FunctionalInterface
    interface Presenter {
        void addProductToBoards(AddProductToBoard addProductToBoard);
    }
}

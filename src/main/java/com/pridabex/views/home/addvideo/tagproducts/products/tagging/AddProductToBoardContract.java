/*
 * Pairs a single presenter request, adding one product to one board, with the view callback fired
 * when that succeeds.
 */
package com.pridabex.views.home.addvideo.tagproducts.products.tagging;

import com.pridabex.views.BaseViews;

interface AddProductToBoardContract {

    @FunctionalInterface
    interface Presenter {
        void addProductToBoard(int boardId, int productId);
    }

    interface View extends BaseViews {
        void onAddToBoardSuccess();
    }
}

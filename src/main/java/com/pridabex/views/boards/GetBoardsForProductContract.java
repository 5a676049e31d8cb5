/*
 * Declares the request for the user's boards as they relate to one product, and the callback that
 * receives that list.
 */
package com.pridabex.views.boards;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserBoardForProduct;

import java.util.List;

interface GetBoardsForProductContract {

    interface View extends BaseViews {
        void onBoardListSuccess(List<UserBoardForProduct> boardList);
    }

    @FunctionalInterface
    interface Presenter {
        void getBoards(int productId);
    }
}

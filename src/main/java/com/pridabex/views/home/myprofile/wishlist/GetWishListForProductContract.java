/*
 * Pairs the request for a user's wish lists, each flagged for one product, with view callbacks for
 * the loaded lists and for a tagged product that no longer exists.
 */
package com.pridabex.views.home.myprofile.wishlist;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserWishListResponse;

import java.util.List;

/**
 * GetWishListForProductContract to API calls
 */

interface GetWishListForProductContract {

    @FunctionalInterface
    interface Presenter {
        void getWishLists(int productId, int taggedId, int boardId);
    }

    interface View extends BaseViews {
        void onSuccess(List<UserWishListResponse> userWishListResponses);
        void tagNotAvailable(int taggedId);
    }
}

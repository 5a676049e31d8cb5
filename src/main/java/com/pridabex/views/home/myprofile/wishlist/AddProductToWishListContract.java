/*
 * Pairs the call that sends a product's wish-list additions and removals with the view callback
 * fired once the server accepts them.
 */
package com.pridabex.views.home.myprofile.wishlist;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.AddProductToWishList;

/**
 * AddProductToWishListContract to API calls
 */

interface AddProductToWishListContract {

    @FunctionalInterface
    interface Presenter {
        void addProductToWishList(AddProductToWishList addProductToWishList);
    }

    interface View extends BaseViews {
        void onSuccess();
    }
}

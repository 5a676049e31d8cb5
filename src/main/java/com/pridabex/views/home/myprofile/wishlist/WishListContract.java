/*
 * Connects the wish list screen to its presenter, which creates, edits and deletes by id and
 * reports back with the returned wish list or an empty-title error.
 */
package com.pridabex.views.home.myprofile.wishlist;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserWishListResponse;

interface WishListContract {

	interface View extends BaseViews {

		void onSuccess(UserWishListResponse userWishList);

		void onEmptyTitleError();
	}

	interface Presenter {

		void createWishList(String wishListName);

		void editWishList(int wishListId, String wishListName);

		void deleteWishList(int wishListId);
	}
}

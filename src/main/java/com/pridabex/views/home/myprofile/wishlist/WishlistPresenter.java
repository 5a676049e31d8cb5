/*
 * Sends create, edit and delete wish list requests through WishlistApi, registering itself as both
 * success and error listener. Before each request it stores the operation in action, and for
 * delete the id, because onResponse receives only the server's model. On success it broadcasts the
 * change with the action code and wish list data, then shows the server message and calls
 * onSuccess. The fields hold the latest request's state, which onResponse reads back.
 */
package com.pridabex.views.home.myprofile.wishlist;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.WishlistApi;
import io.swagger.client.model.CreateWishlistRequest;
import io.swagger.client.model.UserWishListResponse;

class WishlistPresenter extends ApiBasePresenter implements WishListContract.Presenter
	, Response.Listener<BaseModel<UserWishListResponse>>, Response.ErrorListener {

	private WishListContract.View mView;
	/**
	 * -1 until the first request; afterwards one of the UpdateStatus codes.
	 */
	private int action = -1;
	/**
	 * Written only by deleteWishList and read only for the delete broadcast.
	 */
	private int wishListId = -1;

	WishlistPresenter(WishListContract.View view, Context context) {

		super(context, view);
		mView = view;
	}

	@Override
	public void onResponse(BaseModel<UserWishListResponse> wishListResponse) {

		// The dialog is closed for every status, including ones the switch ignores.
		mView.closeProgressDialog();
		switch (wishListResponse.getStatus()) {
			case Constants.ResponseStatus.STATUS_SUCCESS:
				onWishListSuccess(wishListResponse);
				break;
			case Constants.ResponseStatus.STATUS_ERROR:
				mView.showMessage(wishListResponse.getMessage());
				break;
			case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
				mView.onTokenExpired();
				break;
			default:
				break;
		}
	}

	private void onWishListSuccess(BaseModel<UserWishListResponse> baseWishModel) {

		Intent intent;
		// Delete action: only the removed wish list id is broadcast
		if (action == Constants.UpdateStatus.STATUS_DELETE) {
			UserWishListResponse userWishListResponse = new UserWishListResponse();
			userWishListResponse.setId(wishListId);
			intent = new Intent("com.wooclub.USER_UPDATE_WISH_LIST");
			intent.putExtra("WISH_LIST_UPDATE_STATUS", action);
			intent.putExtra("WISH_LIST_DETAIL", userWishListResponse);
			getContext().sendBroadcast(intent);
		} else {
			intent = new Intent("com.wooclub.USER_UPDATE_WISH_LIST");
			intent.putExtra("WISH_LIST_UPDATE_STATUS", action);
			// For add and edit the broadcast carries the wish list the server returned.
			intent.putExtra("WISH_LIST_DETAIL", baseWishModel.getResponse());
			getContext().sendBroadcast(intent);
		}
		mView.showMessage(baseWishModel.getMessage());
		// Even after a delete, the view receives the server's response rather than the id-only
		// object built for the broadcast.
		mView.onSuccess(baseWishModel.getResponse());
	}

	@Override
	public void deleteWishList(int wishListId) {

		if (isInternetConnectionAvailable()) {
			mView.showProgressDialog();
			this.wishListId = wishListId;
			action = Constants.UpdateStatus.STATUS_DELETE;
			new WishlistApi().deleteWishlist(getSharedPreferences().getString("key_private_access_token", "")
				, getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), wishListId, this
				, this);
		}
	}

	@Override
	public void createWishList(String wishListName) {

		// The request object is built before validation but is sent only if both checks pass.
		CreateWishlistRequest createWishlistRequest = new CreateWishlistRequest();
		createWishlistRequest.setWishlistName(wishListName);

		// Connectivity is checked first; without a connection checkTitleWishlist never runs, so no
		// empty-title error is reported.
		if (isInternetConnectionAvailable() && checkTitleWishlist(wishListName)) {
			mView.showProgressDialog();
			action = Constants.UpdateStatus.STATUS_ADD;
			new WishlistApi().createWishlist(getSharedPreferences().getString("key_private_access_token", "")
				, getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode()
				, createWishlistRequest, this, this);
		}
	}

	@Override
	public void editWishList(int wishListId, String wishListName) {

		if (isInternetConnectionAvailable() && checkTitleWishlist(wishListName)) {
			mView.showProgressDialog();
			action = Constants.UpdateStatus.STATUS_EDIT;
			CreateWishlistRequest createWishlistRequest = new CreateWishlistRequest();
			createWishlistRequest.setWishlistName(wishListName);
			new WishlistApi().editWishlist(getSharedPreferences().getString("key_private_access_token", "")
				, getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode()
				, wishListId, createWishlistRequest, this, this);
		}
	}

	private boolean checkTitleWishlist(String title) {

		// Only an exactly empty string is rejected; a name of spaces passes, and a null name
		// throws.
		if (title.isEmpty()) {
			mView.onEmptyTitleError();
			return false;
		}
		return true;
	}
}

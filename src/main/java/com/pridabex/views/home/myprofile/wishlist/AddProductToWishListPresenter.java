/*
 * Sends a product's wish-list changes to the server and reports the result to a view.
 * addProductToWishList records the product and tagged ids, shows progress and starts the request
 * with this object as both response and error listener. onResponse closes progress and routes by
 * status. On success, a broadcast carrying the recorded ids tells other screens of the change
 * before the view is told.
 */
package com.pridabex.views.home.myprofile.wishlist;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.WishlistApi;
import io.swagger.client.model.AddProductToWishList;
import io.swagger.client.model.AddedWishList;

/**
 * AddProductToWishListPresenter provide hooks to update view on UI for API Calls
 */

class AddProductToWishListPresenter extends ApiBasePresenter implements
        AddProductToWishListContract.Presenter,
        Response.Listener<BaseModel<AddedWishList>>,
        Response.ErrorListener {

    private AddProductToWishListContract.View mView;
    private Context context;
    /**
     * Recorded for each request so the success broadcast can name the product; it is read only
     * after a request has been sent.
     */
    private int productId;
    // Tagged id coming from video to maintain video tagging.
    private int taggedId = 0;

    AddProductToWishListPresenter(AddProductToWishListContract.View view, Context context) {
        super(context, view);
        mView = view;
        this.context = context;
    }

    @Override
    public void onResponse(BaseModel<AddedWishList> response) {
        mView.closeProgressDialog();

        // An expired token only notifies the view; statuses not matched here are ignored.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onAddProductToWishListSuccess(response);
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
            default:
                break;
        }
    }

    private void onAddProductToWishListSuccess(BaseModel<AddedWishList> baseModel) {
        Intent intent = new Intent("com.wooclub.USER_UPDATE_PRODUCT");
        // 1: product added to a wish list, 2: product removed from wish lists
        intent.putExtra("WISH_LIST_STATUS", (!baseModel.getResponse().getAddWishlist().isEmpty()) ?
                1 : 2);
        // Example: an add list of [3] yields status 1, and an empty add list yields 2.
        intent.putExtra("PRODUCT_ID", productId);
        intent.putExtra("TAGGED_ID", taggedId);
        context.sendBroadcast(intent);
        mView.showMessage(baseModel.getMessage());
        mView.onSuccess();
    }

    @Override
    public void addProductToWishList(AddProductToWishList addProductToWishList) {
        // Without a connection nothing is sent and no progress dialog appears.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            this.productId = addProductToWishList.getProduct();

            // A null tag leaves taggedId at its previous value, which is 0 before any tagged
            // request.
            if (addProductToWishList.getTagged() != null) {
                this.taggedId = addProductToWishList.getTagged();
            }
            // The access token and language are read from shared preferences and are empty strings
            // when unset.
            new WishlistApi().addProductToWishList(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), addProductToWishList, this, this);
        }
    }
}

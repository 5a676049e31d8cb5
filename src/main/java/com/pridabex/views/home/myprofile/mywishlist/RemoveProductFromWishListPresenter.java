/*
 * Removes a product from a wish list and reports the result to the view. removeProductFromWishList
 * checks connectivity, shows progress, remembers the product id and sends the request with this
 * presenter as the listener. onResponse closes the dialog and, on success, passes the remembered
 * id to the view before showing the server message.
 */
package com.pridabex.views.home.myprofile.mywishlist;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.WishlistApi;

/**
 * the presenter class to remove product from wish list.
 */
public class RemoveProductFromWishListPresenter extends ApiBasePresenter implements RemoveProductFromWishListContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {

  private RemoveProductFromWishListContract.View mView;
  /**
   * Set for each request and read in onResponse, so only the id of the most recent request is
   * held.
   */
  private int productId;


  RemoveProductFromWishListPresenter(RemoveProductFromWishListContract.View view, Context context) {
    super(context, view);
    mView = view;
  }

  @Override
  public void onResponse(BaseModel<String> response) {
    mView.closeProgressDialog();
    switch (response.getStatus()) {
      case Constants.ResponseStatus.STATUS_ERROR:
        mView.showMessage(response.getMessage());
        break;
      case Constants.ResponseStatus.STATUS_SUCCESS:
        // On success the view is given the id first, and the server message is then shown as well.
        mView.onSuccess(productId);
        mView.showMessage(response.getMessage());
        break;
      case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
        mView.onTokenExpired();
        break;
      default:
        break;
    }
  }


  @Override
  public void removeProductFromWishList(int productId, int wishListId,
                                        Integer varientId, Integer childId, int actionType) {
    if (isInternetConnectionAvailable()) {
      mView.showProgressDialog();
      // Stored before the call so the id is already in place when the reply is handled.
      this.productId = productId;
      WishlistApi wishlistApi = new WishlistApi();
      wishlistApi.removeProductWishList(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), wishListId, productId, varientId, childId, actionType, this, this);
    }
  }
}

/*
 * Loads the products of one wish list page by page and keeps them in one growing list.
 * getWishListDetail resets to page 1 and starts a fresh query, while getNextWishList increments
 * the page and asks for the next one. onResponse appends each page's results and hands the whole
 * accumulated list, plus the page number, to the view. pageNo is shared state that is read when
 * the reply arrives, so it reflects the most recently requested page.
 */
package com.pridabex.views.home.myprofile.mywishlist;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.WishlistApi;
import io.swagger.client.model.WishListProduct;
import io.swagger.client.model.WishListProductResponse;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * the presenter class to get user wish list detail.
 */
public class GetWishListDetailPresenter extends ApiBasePresenter implements WishListDetailContract.Presenter, Response.Listener<BaseModel<WishListProductResponse>>, Response.ErrorListener {

  private WishListDetailContract.View mView;
  /**
   * Starts at 1, is set back to 1 by each new query and goes up by one on each next-page call.
   */
  private int pageNo = 1;
  /**
   * The same list instance is passed to the view every time; a page-1 reply replaces its contents
   * and later pages append to it.
   */
  private List<WishListProduct> wishListProducts = new ArrayList<>();


  GetWishListDetailPresenter(WishListDetailContract.View view, Context context) {
    super(context, view);
    mView = view;
  }

  @Override
  public void onResponse(BaseModel<WishListProductResponse> response) {
    mView.closeProgressDialog();
    // A first-page reply discards the products of any earlier query before anything is added, even
    // when that reply is an error.
    if (pageNo == 1) {
      wishListProducts.clear();
    }
    switch (response.getStatus()) {

      case Constants.ResponseStatus.STATUS_ERROR:
        // The error message only appears while no products are listed, so a failed later page
        // leaves the shown list as it is, without a message.
        if (wishListProducts.isEmpty()) {
          mView.showMessage(response.getMessage());
        }
        break;
      case Constants.ResponseStatus.STATUS_SUCCESS:
        wishListProducts.addAll(response.getResponse().getResults());
        mView.onSuccess(wishListProducts, pageNo);
        break;
      case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
        mView.onTokenExpired();
        break;
    }
  }

  @Override
  public void getWishListDetail(int wishListId, boolean showProgress, String keyword, int sort) {
    if (isInternetConnectionAvailable()) {
      if (showProgress) {
        mView.showProgressDialog();
      }
      String encodedKeyword = "";
      try {
        // Example: "red shoes" becomes "red+shoes". If encoding throws, encodedKeyword stays empty
        // and the raw keyword is sent instead.
        encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
      } catch (Exception e) {
        AppLogger.e(e);
      }
      // Reset before the call so that onResponse treats the reply as page 1 and clears the list.
      pageNo = 1;
      new WishlistApi().getProductsOfWishlist(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), wishListId, encodedKeyword.isEmpty() ? keyword : encodedKeyword, pageNo, sort, newQueryListener(this), this);
    }
  }

  @Override
  public void getNextWishList(int wishListId, String keyword, int sort) {
    if (isInternetConnectionAvailable()) {
      // Incremented before the request, so a call made after page 1 asks for page 2.
      pageNo += 1;
      String encodedKeyword = "";
      try {
        encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
      } catch (Exception e) {
        AppLogger.e(e);
      }
      new WishlistApi().getProductsOfWishlist(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), wishListId, encodedKeyword.isEmpty() ? keyword : encodedKeyword, pageNo, sort, currentQueryListener(this), this);
    }
  }
}

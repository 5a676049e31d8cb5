package com.pridabex.views.home.myprofile.mywishlist;

import com.pridabex.views.BaseViews;

public interface RemoveProductFromWishListContract {

  @FunctionalInterface
  interface Presenter {
    /**
     * The last int is forwarded to the API as the action type.
     */
    void removeProductFromWishList(int productId, int wishListId,
                                   Integer varientId, Integer childId, int isChecked);
  }

  /**
   * onSuccess receives the product id from the request that was sent.
   */
  interface View extends BaseViews {

    /**
     * called on success of removing the product.
     * @param productId product id
     */
    void onSuccess(int productId);
  }
}

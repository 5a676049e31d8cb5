package com.pridabex.views.home.myprofile.mywishlist;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.WishListProduct;

import java.util.List;

/**
 * Interface for contract between presenter and view
 */

public interface WishListDetailContract {
  interface Presenter {

    /**
     * To get wishlist products details
     *
     * @param wishListId id of wishlist
     * @param isLoader whether a loader is shown
     * @param keyword search keyword
     */
    void getWishListDetail(int wishListId, boolean isLoader, String keyword, int page);


    /**
     * Loads a further page of the same wishlist for the same keyword, with no loader flag.
     */
    void getNextWishList(int wishListId, String keyword, int page);
  }

  interface View extends BaseViews {

    /**
     * Called when the wishlist products are loaded
     *
     * @param wishLists        list of products
     * @param totalWishLists total products
     */
    void onSuccess(List<WishListProduct> wishLists, int totalWishLists);

  }
}

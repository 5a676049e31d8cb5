package com.pridabex.views.home.myprofile.mywishlist;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserWishListResponse;

import java.util.List;

/**
 * Pairs the presenter that fetches the user's wish lists with the view that receives them.
 */
public interface GetUserWishlistContract {

  @FunctionalInterface
  interface Presenter {

    void getUserWishList();

  }

  interface View extends BaseViews {

    /**
     * on get user wish list success
     *
     * @param mUserWishLists wish list array.
     */
    void onSuccess(List<UserWishListResponse> mUserWishLists);

  }

}

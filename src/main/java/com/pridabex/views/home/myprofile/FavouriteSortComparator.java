/*
 * Orders wishlists by getIsDefault in reverse natural order, comparing t1 to result, so the larger
 * value sorts first.
 */
package com.pridabex.views.home.myprofile;

import io.swagger.client.model.UserWishListResponse;

import java.util.Comparator;

public class FavouriteSortComparator implements Comparator<UserWishListResponse> {
  @Override
  public int compare(UserWishListResponse result, UserWishListResponse t1) {
    return t1.getIsDefault().compareTo(result.getIsDefault());
  }
}

/*
 * Orders wishlists by name, ignoring case by lowercasing both; both names must be non-null.
 */
package com.pridabex.views.home.myprofile;

import io.swagger.client.model.UserWishListResponse;

import java.util.Comparator;

public class AlphabeticalSortComparator implements Comparator<UserWishListResponse> {
  @Override
  public int compare(UserWishListResponse result, UserWishListResponse t1) {
    return result.getWishlistName().toLowerCase().compareTo(t1.getWishlistName().toLowerCase());
  }
}

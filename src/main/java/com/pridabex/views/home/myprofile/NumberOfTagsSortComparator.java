/*
 * Orders wishlists newest first by product create date. A null date is set to 0 on the object
 * itself, so it sorts last.
 */
package com.pridabex.views.home.myprofile;

import io.swagger.client.model.UserWishListResponse;

import java.util.Comparator;

public class NumberOfTagsSortComparator implements Comparator<UserWishListResponse> {
  @Override
  public int compare(UserWishListResponse result, UserWishListResponse t1) {
    if(result.getProductCreateDate()==null)
      result.setProductCreateDate(0);
    if(t1.getProductCreateDate()==null)
      t1.setProductCreateDate(0);
    // For example, with dates 5 and null, null becomes 0 and 5 comes first.
    return  t1.getProductCreateDate().compareTo(result.getProductCreateDate());
  }
}

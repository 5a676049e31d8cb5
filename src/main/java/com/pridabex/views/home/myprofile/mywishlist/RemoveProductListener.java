/*
 * Single-method callback for asking that a product be removed.
 */
package com.pridabex.views.home.myprofile.mywishlist;

@FunctionalInterface
public interface RemoveProductListener {
  void onRemoveProduct(int varientId, Integer childId, Integer wishListId, int isChecked);
}

/*
 * Contract for removing one tagged product from a video frame; the view gets a success callback.
 */
package com.pridabex.views.home.myprofile.alltaggedproduct;

import com.pridabex.views.BaseViews;

interface RemoveTaggedProductContract {

  interface View extends BaseViews {

    void onRemoveProductsSuccess(String message);
  }

  @FunctionalInterface
  interface Presenter {

    void removeTaggedProduct(int videoId, int productId, int frameTime, int boardId);
  }
}

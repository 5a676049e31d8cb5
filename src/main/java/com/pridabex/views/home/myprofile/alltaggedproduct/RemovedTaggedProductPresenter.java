/*
 * Removes one tagged product from a video frame through the products API and announces success
 * with a broadcast carrying the product id, video id and frame time. The ids are stored when the
 * request is made so that the response handler can put them into that broadcast.
 */
package com.pridabex.views.home.myprofile.alltaggedproduct;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProductsApi;

class RemovedTaggedProductPresenter extends ApiBasePresenter implements
    RemoveTaggedProductContract.Presenter,
    Response.Listener<BaseModel<String>>, Response.ErrorListener {

  private RemoveTaggedProductContract.View mView;
  private int productId;
  private int videoId;
  private int frameTime;

  RemovedTaggedProductPresenter(RemoveTaggedProductContract.View mView, Context
      context) {
    super(context, mView);
    this.mView = mView;
  }

  @Override
  public void removeTaggedProduct(int videoId, int productId, int frameTime, int
      boardId) {

    // Requires both a context and a view; with either missing, the method throws
    // NullPointerException.
    if (getContext() != null && mView != null) {
      // Stored before the connection check, so a later response broadcasts the values from the
      // latest call.
      this.productId = productId;
      this.videoId = videoId;
      this.frameTime = frameTime;
      if (isInternetConnectionAvailable()) {
        mView.showProgressDialog();
        ProductsApi api = new ProductsApi();
        String language = getSharedPreferences().getString("DEVICE_LANGUAGE", "");
        // The access token is read straight from shared preferences.
        api.removeTaggedProduct(getSharedPreferences().getString
                ("key_private_access_token", ""), language,
            getCountryCode(), boardId, productId, videoId,
            frameTime, this, this);
      }
    } else {
      throw new NullPointerException();
    }
  }

  @Override
  public void onResponse(BaseModel<String> response) {
    mView.closeProgressDialog();
    // Statuses other than these three are ignored once the progress dialog closes.
    switch (response.getStatus()) {
      case Constants.ResponseStatus.STATUS_SUCCESS:
        onRemovedTaggedProductSuccess();
        break;

      case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
        mView.onTokenExpired();
        break;

      case Constants.ResponseStatus.STATUS_ERROR:
        mView.showMessage(response.getMessage());
        break;
    }
  }

  private void onRemovedTaggedProductSuccess() {
    // Receivers registered for this action get the removed product id, video id and frame time as
    // int extras.
    Intent intent = new Intent("com.wooclub.REMOVE_TAGGED_PRODUCT_UPDATE_BROADCAST");
    intent.putExtra("TAGGED_PRODUCT_ID",
        productId);
    intent.putExtra("VIDEO_ID", videoId);
    intent.putExtra("FRAME_TIME", frameTime);
    getContext().sendBroadcast(intent);
  }
}

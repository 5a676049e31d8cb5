/*
 * Asks the products API for a purchase link and hands the returned string to the view.
 * getProductPurchaseUrl checks the context and view, shows a progress dialog and sends the request
 * with this presenter as both listeners. onResponse closes the dialog and branches on status,
 * while onErrorResponse first runs the base handler and then shows the error text.
 */
package com.pridabex.views.home.addvideo.tagproducts.products.tagging;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProductsApi;

class ProductPurchasePresenter extends ApiBasePresenter implements ProductPurchaseContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {

    private ProductPurchaseContract.View mView;

    ProductPurchasePresenter(ProductPurchaseContract.View mView, Context mContext) {
        super(mContext, mView);
        this.mView = mView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        mView.showMessage(error.getMessage());
    }

    /**
     * The second and third arguments are forwarded in the order received; a video id or frame
     * index of zero or less is passed as null, so videoId 0 and frameIndex 5 send null and 5.
     */
    @Override
    public void getProductPurchaseUrl(String brand, String productUrl, String productPrice, int videoId, int frameIndex) {
        // Fails before any connection check when the context or view is missing.
        if (getContext() == null || mView == null) {
            throw new NullPointerException();
        }
        if (isInternetConnectionAvailable()) {

            mView.showProgressDialog();
            ProductsApi productsApi = new ProductsApi();
            productsApi.getPurchaseUrl(getToken(),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), brand, productUrl, productPrice, (videoId > 0 ? videoId : null), (frameIndex > 0 ? frameIndex : null), this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        mView.closeProgressDialog();
        // Statuses not listed only close the progress dialog; success hands the raw response
        // string straight to the view.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showSnackBar(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.successGetProductPurchase(response.getResponse());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }
    }

}

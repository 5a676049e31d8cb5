/*
 * Fetches one product's details for a video frame and routes the reply to the view.
 * getProductDetail needs a context and a view, shows a progress dialog and issues the request with
 * this presenter as both listeners. onResponse closes the dialog and maps each status to a view
 * call. A success reply with no payload and a status-301 reply both end in tagNotAvailable.
 */
package com.pridabex.views.home.addvideo.tagproducts.products.tagging;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProductsApi;
import io.swagger.client.model.ProductDetail;

class FetchProductDetailPresenter extends ApiBasePresenter implements FetchProductDetailContract.Presenter,
        Response.Listener<BaseModel<ProductDetail>>, Response.ErrorListener {

    private FetchProductDetailContract.View mView;


    FetchProductDetailPresenter(FetchProductDetailContract.View mView, Context mContext) {
        super(mContext, mView);
        this.mView = mView;
    }

    /**
     * Runs the inherited error handling first, then shows the Volley error text, which comes from
     * Throwable.getMessage and can be null.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        mView.showMessage(error.getMessage());
    }

    /**
     * A frame value of zero or less is sent as null, so the request carries no frame; for example
     * 0 sends null and 12 sends 12.
     */
    @Override
    public void getProductDetail(final int productId, final String brand, final int videoId, final int frameSeconds) {
        // Fails before any connection check or dialog when the context or view is missing.
        if (getContext() == null || mView == null) {
            throw new NullPointerException();
        }
        if (isInternetConnectionAvailable()) {

            mView.showProgressDialog();
            ProductsApi productsApi = new ProductsApi();
            productsApi.getProductDetail(getToken(),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), productId, brand, videoId, (frameSeconds > 0 ? frameSeconds : null), this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<ProductDetail> response) {
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showSnackBar(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onFetchProductDetailSuccess(response);
                break;
            // Status 301 is matched as a literal: the view is told the tag is unavailable and the
            // server message is shown as a long toast.
            case 301:
                mView.tagNotAvailable();
                mView.showLongToastMessage(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }

    }

    /**
     * A success status whose payload is null is treated the same as an unavailable tag.
     */
    private void onFetchProductDetailSuccess(BaseModel<ProductDetail> response) {
        if (response.getResponse() != null) {
            mView.successProductDetail(response.getResponse());
        } else {
            mView.tagNotAvailable();
        }
    }


}

/*
 * Runs a paged product search through ProductsApi and hands each page of results to a
 * GetProductsContract.View. getProducts resets paging to page 1 and stores the filter and the
 * encoded keyword. getNextProducts reuses that stored state for the following page, so it must
 * only be called after getProducts has run while online. On an error status the page counter is
 * rolled back, so the same page can be requested again.
 */
package com.pridabex.views.home.addvideo.tagproducts.products;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProductsApi;
import io.swagger.client.model.ProductList;

import java.net.HttpURLConnection;
import java.net.URLEncoder;

public class GetProductsPresenter extends ApiBasePresenter implements GetProductsContract.Presenter, Response.Listener<BaseModel<ProductList>>, Response.ErrorListener {

    private GetProductsContract.View mView;
    /**
     * URL-encoded keyword from the last getProducts call, reused by every later page request.
     */
    private String searchKeyword;
    /**
     * Page most recently requested; it starts at 1 and is advanced before each next-page request.
     */
    private int pageNo = 1;
    private ProductFilter productFilter;

    public GetProductsPresenter(Context context, GetProductsContract.View view) {
        super(context, view);
        this.mView = view;
    }

    @Override
    public void getProducts(ProductFilter productFilter) {

        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            // Page and filter are reset only when online, so a call made offline leaves the
            // previous search state as it was.
            this.pageNo = 1;
            this.productFilter = productFilter;
            try {
                searchKeyword = URLEncoder.encode(productFilter.getSearchKeyword(), "UTF-8");
            } catch (Exception ex) {
                AppLogger.e(ex);
            }
            // The private token is preferred; the public token is used only when the private one
            // is unset or empty.
            String accessToken = getSharedPreferences().getString("key_private_access_token", "");
            if (accessToken.isEmpty())
                accessToken = getSharedPreferences().getString("key_public_access_token", "");
            new ProductsApi().searchProducts(
                    accessToken,
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    searchKeyword.isEmpty() ? productFilter.getSearchKeyword() : searchKeyword,
                    pageNo,
                    productFilter.getSort(),
                    productFilter.getStart(),
                    productFilter.getEnd(),
                    productFilter.getDelivery(),
                    productFilter.getInStock(),
                    productFilter.getBrands(),
                    productFilter.getCategories(),
                    this,
                    this);

        }

    }

    @Override
    public void getNextProducts() {

        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            // The counter moves forward before the reply arrives, and onError moves it back if
            // that page fails.
            pageNo = pageNo + 1;
            new ProductsApi().searchProducts(
                    getToken(),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    searchKeyword.isEmpty() ? productFilter.getSearchKeyword() : searchKeyword,
                    pageNo,
                    productFilter.getSort(),
                    productFilter.getStart(),
                    productFilter.getEnd(),
                    productFilter.getDelivery(),
                    productFilter.getInStock(),
                    productFilter.getBrands(),
                    productFilter.getCategories(),
                    this,
                    this);
        }

    }

    @Override
    public void onResponse(BaseModel<ProductList> response) {
        mView.closeProgressDialog();
        ProductList productList = response.getResponse();
        switch (response.getStatus()) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                mView.onTokenExpired();
                break;

            case HttpURLConnection.HTTP_OK:
                // Passes the page number current at reply time along with the results.
                mView.onProductsGetSuccess(productList.getResults(), pageNo);
                break;

            case Constants.ResponseStatus.STATUS_ERROR:
                onError(response);
                break;
        }
    }

    private void onError(BaseModel<ProductList> response) {
        // Example: a failed request for page 3 sets pageNo back to 2, so the next getNextProducts
        // asks for page 3 again; a failure on page 1 shows the server message instead.
        if (pageNo != 1) {
            pageNo = pageNo - 1;
        } else {
            mView.showSnackBar(response.getMessage());
        }
    }

}

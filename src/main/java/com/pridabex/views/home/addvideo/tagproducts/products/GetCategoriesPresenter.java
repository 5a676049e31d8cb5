/*
 * Fetches categories through ProductsApi for one tree node and reports the outcome to a
 * GetCategoriesContract.View. getCategories encodes the keyword, shows a progress dialog and sends
 * the request with this presenter as both success and error listener. onResponse closes the dialog
 * and routes by status. The node given at construction is held unchanged and handed back with each
 * successful list, so the view knows which node the results belong to.
 */
package com.pridabex.views.home.addvideo.tagproducts.products;

import android.content.Context;

import com.android.volley.Response;
import com.unnamed.b.atv.model.TreeNode;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProductsApi;
import io.swagger.client.model.FilterValuesResponse;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.List;

public class GetCategoriesPresenter extends ApiBasePresenter implements GetCategoriesContract.Presenter, Response.Listener<BaseModel<List<FilterValuesResponse>>>, Response.ErrorListener {

    private GetCategoriesContract.View mView;
    /**
     * Tree node the categories are loaded for; it is only read to pass back in
     * getCategoriesSuccess.
     */
    private TreeNode node;

    public GetCategoriesPresenter(Context context, GetCategoriesContract.View view, TreeNode node) {
        super(context, view);
        this.node = node;
        this.mView = view;
    }

    @Override
    public void onResponse(BaseModel<List<FilterValuesResponse>> response) {
        // The dialog is closed before the status check, so it goes away for every status,
        // including statuses not matched below, which produce no other callback.
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                mView.onTokenExpired();
                break;

            case HttpURLConnection.HTTP_OK:
              mView.getCategoriesSuccess(response.getResponse(),node);
                break;

            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showSnackBar(response.getMessage());
                break;
        }

    }

    @Override
    public void getCategories(String filter, String keyword) {

        // A missing context or view fails here, before any request is sent.
        if (getContext() == null || mView == null)
            throw new NullPointerException();

        try {
            // If encoding throws, the error is only logged and the raw keyword is sent as it is.
            keyword = URLEncoder.encode(keyword, "UTF-8");

        } catch (Exception ex) {
            AppLogger.e(ex);
        }

        // When offline, the method returns without a dialog or any callback to the view.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();

            // The public access token and device language come from shared preferences, and each
            // defaults to an empty string when unset.
            new ProductsApi().getCategories( getSharedPreferences().getString("key_public_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(),
                    filter,keyword, this, this);

        }

    }

}

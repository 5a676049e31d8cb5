/*
 * Loads the filter options for a keyword through ProductsApi and reports them to a
 * GetFiltersContract.View. getFilters encodes the keyword, shows a progress dialog and sends the
 * request with this presenter as both listeners. onResponse closes the dialog and dispatches on
 * the returned status: unauthorized, OK or the app's error status.
 */
package com.pridabex.views.home.addvideo.tagproducts.products;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProductsApi;
import io.swagger.client.model.FilterResponse;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.List;

class GetFiltersPresenter extends ApiBasePresenter implements GetFiltersContract.Presenter, Response.Listener<BaseModel<List<FilterResponse>>>, Response.ErrorListener {

    private GetFiltersContract.View mView;

    GetFiltersPresenter(Context context, GetFiltersContract.View view) {
        super(context, view);
        this.mView = view;
    }

    @Override
    public void onResponse(BaseModel<List<FilterResponse>> response) {
        // Closed first, so every status, matched or not, ends the progress dialog.
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                mView.onTokenExpired();
                break;

            case HttpURLConnection.HTTP_OK:
              mView.onFilterSuccess(response.getResponse());
                break;

            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showSnackBar(response.getMessage());
                break;
        }

    }

    @Override
    public void getFilters(String keyword) {

        // Fails at once when the presenter has no context or view.
        if (getContext() == null || mView == null)
            throw new NullPointerException();

        try {
            // A failed encoding is only logged, and the unencoded keyword is then sent.
            keyword = URLEncoder.encode(keyword, "UTF-8");

        } catch (Exception ex) {
            AppLogger.e(ex);
        }

        // Without a connection nothing is shown and no callback reaches the view.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();

            new ProductsApi().getFilters( getSharedPreferences().getString("key_public_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(),keyword, this, this);

        }

    }

}

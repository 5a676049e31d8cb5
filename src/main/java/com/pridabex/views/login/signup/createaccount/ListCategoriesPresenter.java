/*
 * Loads the master data for the account-creation screen: countries first, then languages, chained
 * so that the languages request is sent only after the countries request succeeds. getCategories
 * checks connectivity, opens the progress dialog and sends the countries request, with
 * GetCountries as both its success and error listener. A successful countries response fills the
 * view and starts the languages request, whose result GetLanguages handles. Both requests send the
 * public access token and the device language from shared preferences, each an empty string when
 * absent, plus the country code. A Volley error at either step goes to the presenter's
 * onErrorResponse.
 */
package com.pridabex.views.login.signup.createaccount;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.MasterDataApi;
import io.swagger.client.model.Countries;
import io.swagger.client.model.Language;

import java.util.List;

public class ListCategoriesPresenter extends ApiBasePresenter implements ListCategoriesContract.Presenter {

    private ListCategoriesContract.View mView;

    public ListCategoriesPresenter(Context context, ListCategoriesContract.View view) {
        super(context, view);
        mView = view;
    }

    private class GetCountries implements Response.Listener<BaseModel<List<Countries>>>, Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            ListCategoriesPresenter.this.onErrorResponse(error);
        }

        @Override
        public void onResponse(BaseModel<List<Countries>> response) {

            // The progress dialog opened in getCategories is closed here for any status other
            // than 200; on 200 it is closed in GetLanguages.
            if (response.getStatus() != Constants.ResponseStatus.STATUS_SUCCESS) mView.closeProgressDialog();
            // A status other than the three handled here only closes the dialog and shows nothing.
            switch (response.getStatus()) {
                case Constants.ResponseStatus.STATUS_SUCCESS:
                    // The same country list is handed to both listCountries and listPhones.
                    mView.listCountries(response.getResponse());
                    mView.listPhones(response.getResponse());
                    MasterDataApi masterDataApi = new MasterDataApi();
                    // Inside this class, this is the GetCountries instance, so it is also the
                    // error listener of the languages request; both listeners forward errors to
                    // the same presenter method.
                    masterDataApi.listLanguages(getSharedPreferences().getString("key_public_access_token",""), getSharedPreferences().getString("DEVICE_LANGUAGE",""), getCountryCode(), new GetLanguages(), this);
                    break;
                case Constants.ResponseStatus.STATUS_ERROR:
                    mView.showMessage(response.getMessage());
                    break;
                case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                    mView.onTokenExpired();
                    break;
            }
        }
    }

    private class GetLanguages implements Response.Listener<BaseModel<List<Language>>>, Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            ListCategoriesPresenter.this.onErrorResponse(error);
        }

        @Override
        public void onResponse(BaseModel<List<Language>> response) {
            // Closes the dialog whatever the status, ending the progress shown since
            // getCategories; a status outside the three cases is dropped silently.
            mView.closeProgressDialog();
            switch (response.getStatus()) {
                case Constants.ResponseStatus.STATUS_SUCCESS:
                    mView.listLanguages(response.getResponse());
                    break;
                case Constants.ResponseStatus.STATUS_ERROR:
                    mView.showMessage(response.getMessage());
                    break;
                case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                    mView.onTokenExpired();
                    break;
            }
        }
    }

    @Override
    public void getCategories() {
        // With no connection, no dialog is opened and no request is sent.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            MasterDataApi masterDataApi = new MasterDataApi();
            masterDataApi.listCountries(getSharedPreferences().getString("key_public_access_token",""), getSharedPreferences().getString("DEVICE_LANGUAGE",""), getCountryCode(), new GetCountries(), this);
        }
    }
}

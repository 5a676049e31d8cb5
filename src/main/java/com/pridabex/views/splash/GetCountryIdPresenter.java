/*
 * Looks up the caller's country with the public access token. When both the body and the country
 * id are present, it hands the id to the view and stores it as KEY_CATALOG_COUNTRY, with the
 * country code as KEY_COUNTRY_CODE_IP. CheckUserTokenPresenter also writes KEY_CATALOG_COUNTRY. A
 * response lacking either gives no callback.
 */
package com.pridabex.views.splash;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.pridabex.utils.AppLogger;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.CurrentCountry;

class GetCountryIdPresenter extends ApiBasePresenter implements GetCountryIdContract.Presenter,
        Response.Listener<BaseModel<CurrentCountry>>, Response.ErrorListener {

    private GetCountryIdContract.View gView;

    GetCountryIdPresenter(Context context, GetCountryIdContract.View gView) {
        super(context, gView);
        this.gView = gView;
    }

    @Override
    public void getCountryId() {
        // With no connection nothing is sent; any exception while building or sending the call is
        // logged and swallowed.
        try {
            if (isInternetConnectionAvailable()) {
                Log.d(">>>GetCountryIdPresenter>>>", String.valueOf(System.currentTimeMillis()));
                UserApi userApi = new UserApi();
                userApi.getCountryId(
                        getSharedPreferences().getString("key_public_access_token", ""),
                        this,
                        this);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    @Override
    public void onResponse(BaseModel<CurrentCountry> response) {
        Log.d(">>>GetCountryIdPresenter>>>", String.valueOf(System.currentTimeMillis()));
        if (response.getResponse() != null && response.getResponse().getCountryId() != null) {
            // The view is called before the two preferences are written, so inside this callback
            // KEY_CATALOG_COUNTRY still holds its previous value.
            gView.onGettingCountryIdSuccess(response.getResponse().getCountryId());
            getSharedPreferences().setInt("KEY_CATALOG_COUNTRY", response.getResponse().getCountryId());
            getSharedPreferences().setString("KEY_COUNTRY_CODE_IP", response.getResponse().getCountryCode());
        }
    }

}

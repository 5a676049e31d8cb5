/*
 * Loads the bank list with MasterDataApi.listBanks and passes it to the view. getBanks opens the
 * progress dialog only when a connection is available and sends no request otherwise. On success
 * the dialog stays open, because the fragment's listBanks then starts the account detail fetch,
 * whose response closes it.
 */
package com.pridabex.views.home.myprofile.settings.accountdetails;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.MasterDataApi;
import io.swagger.client.model.Bank;

import java.util.List;

public class ListBanksPresenter extends ApiBasePresenter implements ListBanksContract.Presenter, Response.Listener<BaseModel<List<Bank>>> {

    private ListBanksContract.View mView;

    public ListBanksPresenter(Context context, ListBanksContract.View view) {
        super(context, view);
        this.mView = view;
    }

    @Override
    public void getBanks() {
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            new MasterDataApi().listBanks(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<List<Bank>> response) {
        // The dialog is closed here for any status other than 200; on 200 the follow-up account
        // detail fetch closes it. Statuses other than 200, 111 and 401 make no other view call.
        if (response.getStatus() != Constants.ResponseStatus.STATUS_SUCCESS) mView.closeProgressDialog();
        // Success hands the list over, and the view replaces its copy with it. An error shows the
        // server message. An expired token is left to the view's onTokenExpired.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.listBanks(response.getResponse());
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

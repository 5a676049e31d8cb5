/*
 * Fetches the saved account details with UserApi.getAccountDetail and hands the payload to the
 * view. The caller decides whether to open the progress dialog. onResponse closes it whatever the
 * status, which also ends a dialog opened earlier by the bank list request. Success passes the
 * payload through, possibly null. An expired token goes to onTokenExpired, and other statuses make
 * no further view call. Without a connection no request is sent.
 */
package com.pridabex.views.home.myprofile.settings.accountdetails;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.AccountDetailRequest;

class FetchAccountDetailPresenter extends ApiBasePresenter implements FetchAccountDetailContract.Presenter, Response.Listener<BaseModel<AccountDetailRequest>>, Response.ErrorListener {

    private FetchAccountDetailContract.View mView;

    FetchAccountDetailPresenter(Context context, FetchAccountDetailContract.View view) {
        super(context, view);
        this.mView = view;
    }

    @Override
    public void fetchDetails(boolean show) {
        if (isInternetConnectionAvailable()) {
            if (show)
                mView.showProgressDialog();
            new UserApi().getAccountDetail(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<AccountDetailRequest> response) {
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.onSuccess(response.getResponse());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }
    }
}

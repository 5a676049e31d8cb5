/*
 * Requests one year's earning graph and hands the result back through UserEarningContract.View.
 * When offline, getEarningGraph sends nothing and shows no dialog. Otherwise it shows a progress
 * dialog and calls UserApi with the token, the stored device language, the country code and the
 * year, registering itself as listener. onResponse closes the dialog and dispatches on the status.
 */
package com.pridabex.views.home.myprofile.userearnings;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.EarningData;

class UserEarningPresenter extends ApiBasePresenter implements UserEarningContract.Presenter,
        Response.Listener<BaseModel<EarningData>> {
    private UserEarningContract.View mView;

    UserEarningPresenter(Context context, UserEarningContract.View view) {
        super(context, view);
        mView = view;
    }

    @Override
    public void onResponse(BaseModel<EarningData> response) {
        mView.closeProgressDialog();
        // Any status other than these three is ignored once the dialog has closed.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.onGetEarnedData(response.getResponse());
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showSnackBar(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }
    }

    @Override
    public void getEarningGraph(int year) {
        if (isInternetConnectionAvailable()) {
            if (mView != null)
                mView.showProgressDialog();
            new UserApi().getEarningGraph(getToken(),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), year, this, this);
        }
    }
}

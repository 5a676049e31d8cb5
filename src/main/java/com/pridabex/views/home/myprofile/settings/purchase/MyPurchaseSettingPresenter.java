/*
 * Fetches the user's purchase list through UserApi and hands it to a
 * MyPurchaseSettingContract.View. The view calls getMyPurchaseListDetail, and its isShow flag
 * decides whether a progress dialog appears. onResponse always closes the dialog and routes the
 * success, error and expired-token statuses. onErrorResponse runs the base handling and then logs
 * the error.
 */
package com.pridabex.views.home.myprofile.settings.purchase;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.UserPurchasesResponse;

import java.util.List;

public class MyPurchaseSettingPresenter extends ApiBasePresenter implements MyPurchaseSettingContract.Presenter, Response.Listener<BaseModel<List<UserPurchasesResponse>>>, Response.ErrorListener {
    private MyPurchaseSettingContract.View mView;

    public MyPurchaseSettingPresenter(MyPurchaseSettingContract.View mView, Context mContext) {
        super(mContext, mView);
        this.mView = mView;
    }
    @Override
    public void getMyPurchaseListDetail(boolean isShow) {
        // With no connection, neither the dialog nor the request happens.
        if (isInternetConnectionAvailable()) {
            // Passing false for isShow gives a quiet refresh with no dialog; onResponse still
            // calls closeProgressDialog either way.
            if(isShow)
            mView.showProgressDialog();
            new UserApi().userPurchases(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<List<UserPurchasesResponse>> response) {
        mView.closeProgressDialog();
        switch (response.getStatus()){
            case Constants.ResponseStatus.STATUS_SUCCESS:
                // The list is forwarded as the server returned it, with no copying or filtering.
                mView.onSuccess(response.getResponse());
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }


        }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        AppLogger.e(error);
    }
}

/*
 * Loads the user's earned-product items page by page for a month range. getEarnedProducts resets
 * to page 1 and stores the range, and getNextEarnedProducts reuses that range for the following
 * page, so it must be called first. Every response closes the progress dialog and is sent by
 * status to the view, which gets the page number on success.
 */
package com.pridabex.views.home.myprofile.userearnings;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.EarnedProductData;

class GetEarningProductsPresenter extends ApiBasePresenter implements GetEarningProductsContract.Presenter, Response.Listener<BaseModel<EarnedProductData>> {
    private int mStartYear;
    private int mStartMonth;
    private int mEndYear;
    private int mEndMonth;
    private GetEarningProductsContract.View mView;
    /**
     * Page of the last request; it goes up before a next-page request and back down when that
     * request fails.
     */
    private int pageNo = 1;

    GetEarningProductsPresenter(Context context, GetEarningProductsContract.View view) {
        super(context, view);
        mView = view;
    }

    @Override
    public void onResponse(BaseModel<EarnedProductData> response) {
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_ERROR:
                onEarningProductsError(response);
                break;
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.onEarnedProductData(response.getResponse(), pageNo);
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            default:
                break;
        }
    }

    private void onEarningProductsError(BaseModel<EarnedProductData> response) {
        // A failed later page is undone silently, so the next call asks for the same page again;
        // only a first-page error is shown to the user.
        if (pageNo != 1) {
            pageNo--;
        } else {
            mView.showMessage(response.getMessage());
        }
    }

    @Override
    public void getEarnedProducts(int startMonth, int startYear, int endMonth, int endYear) {
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            pageNo = 1;
            // The API takes year before month for each end, the reverse of this method's parameter
            // order.
            mStartYear = startYear;
            mStartMonth = startMonth;
            mEndYear = endYear;
            mEndMonth = endMonth;
            /*Request the first page of commission items*/
            new UserApi().getCommissionItems(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), startYear, startMonth, endYear, endMonth, pageNo, newQueryListener(this), this);
        }
    }

    @Override
    public void getNextEarnedProducts() {
        if (isInternetConnectionAvailable()) {
            // With no connection nothing is sent and pageNo stays unchanged.
            pageNo++;
            new UserApi().getCommissionItems(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), mStartYear, mStartMonth, mEndYear, mEndMonth, pageNo, currentQueryListener(this), this);
        }
    }
}

/*
 * Fetches the interest list and routes the outcome to its view. The presenter is itself the Volley
 * success and error listener of the request; Volley errors go to the onErrorResponse it inherits.
 * The request carries the public access token and the device language from shared preferences,
 * each an empty string when absent, plus the country code.
 */
package com.pridabex.views.login.signup.createaccount.socialchannels.addinterests;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.MasterDataApi;
import io.swagger.client.model.Interests;

import java.util.List;

/**
 * Fetch interest for UI
 */
public class FetchInterestsPresenter extends ApiBasePresenter implements FetchInterestContract.Presenter, Response
        .Listener<BaseModel<List<Interests>>>, Response
        .ErrorListener {

    private FetchInterestContract.View mView;

    public FetchInterestsPresenter(Context mContext, FetchInterestContract.View mView) {
        super(mContext, mView);
        this.mView = mView;
    }


    /**
     * To get all interests
     */
    @Override
    public void getAllInterests() {
        // When offline, neither the dialog nor the request happens, so the view gets no callback.
        if (!isInternetConnectionAvailable()) {
            return;
        }
        mView.showProgressDialog();
        MasterDataApi masterDataApi = new MasterDataApi();
        masterDataApi.listInterest(getSharedPreferences().getString("key_public_access_token", ""),
                getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), this, this);
    }

    /**
     * Called when a response is received.
     *
     * @param response Parsed response from the network
     */
    @Override
    public void onResponse(BaseModel<List<Interests>> response) {
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.onInterestListSuccess(response.getResponse());

                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            // Any status other than success or token expiry, including an error, shows the
            // server's message.
            default:
                mView.showMessage(response.getMessage());
                break;
        }
    }

}

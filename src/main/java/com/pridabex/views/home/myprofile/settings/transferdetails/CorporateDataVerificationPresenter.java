/*
 * Validates the three corporate fields and, when they pass and a connection is available, sends
 * them to the server through UserApi.checkCorporateNiceId. Validation stops at the first empty
 * field and reports it through mView.onError. The presenter registers itself as both the response
 * and the error listener, so the reply arrives in onResponse. There it closes the progress dialog
 * and maps the status to a view callback.
 */
package com.pridabex.views.home.myprofile.settings.transferdetails;

import android.content.Context;

import com.android.volley.Response;
import com.crashlytics.android.Crashlytics;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.CorporateDataRequest;

class CorporateDataVerificationPresenter extends ApiBasePresenter implements CorporateDataVerificationContract.Presenter,
        Response.Listener<BaseModel<String>>, Response.ErrorListener {

    private CorporateDataVerificationContract.View mView;

    CorporateDataVerificationPresenter(Context context, CorporateDataVerificationContract.View view) {
        super(context, view);
        mView = view;
    }

    @Override
    public void verifyData(String businessRegNumber, String ceoName, String companyName) {
        // Nothing is sent when a field is empty or when isInternetConnectionAvailable returns
        // false, and in either case no progress dialog is shown from here.
        if (verifyFields(businessRegNumber, ceoName, companyName)) {
            if (isInternetConnectionAvailable()) {
                mView.showProgressDialog();
                CorporateDataRequest request = new CorporateDataRequest();
                request.setCeoName(ceoName);
                request.setBusinessRegisNumber(businessRegNumber);
                request.setCompanyName(companyName);

                UserApi userApi = new UserApi();
                // The access token and device language come from shared preferences and fall back
                // to an empty string when not stored.
                userApi.checkCorporateNiceId(getSharedPreferences().getString("key_private_access_token", ""),
                        getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(),
                        request, this, this);
            }
        }
    }

    // error codes: 2 company name, 3 business registration number, 1 CEO name
    private boolean verifyFields(String businessRegNumber, String ceoName, String companyName) {
        // Fields are checked in a fixed order, so only the first empty one is reported. For
        // example, with the company name filled and both the registration number and the CEO name
        // empty, only EMPTY_BUSINESS_REG_NUMBER reaches the view.
        if (companyName.isEmpty()) {
            mView.onError(Constants.TransferDetailsValidation.EMPTY_COMPANY_NAME);
            return false;
        }
        if (businessRegNumber.isEmpty()) {
            mView.onError(Constants.TransferDetailsValidation.EMPTY_BUSINESS_REG_NUMBER);
            return false;
        }
        if (ceoName.isEmpty()) {
            mView.onError(Constants.TransferDetailsValidation.EMPTY_CEO_NAME);
            return false;
        }
        return true;
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        // The dialog is closed before the switch, so it goes away for every status. A status with
        // no case gets no further callback.
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onSuccessMessage(response);
                break;
            // Handled like success, except that the message is shown directly, without the
            // exception guard in onSuccessMessage.
            case 303:
                mView.showMessage(response.getMessage());
                mView.onCorporateVerificationSuccess();
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
        }
    }

    private void onSuccessMessage(BaseModel<String> response) {
        // A failure while showing the message is logged to Crashlytics and does not stop the
        // success callback below.
        try {
            mView.showMessage(response.getMessage());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        mView.onCorporateVerificationSuccess();
    }

}

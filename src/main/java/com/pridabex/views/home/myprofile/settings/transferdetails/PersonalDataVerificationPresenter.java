/*
 * Validates the personal name and residence registration number and, when both are filled and a
 * connection is available, sends them through UserApi.checkPersonalNiceId. The presenter is its
 * own response and error listener, so the server reply comes back to onResponse, which closes the
 * progress dialog and turns the status into a view callback. It follows the same flow as the
 * corporate presenter, with two fields instead of three.
 */
package com.pridabex.views.home.myprofile.settings.transferdetails;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.PersonalNiceIdRequest;

class PersonalDataVerificationPresenter extends ApiBasePresenter implements PersonalDataVerificationContract.Presenter,
        Response.Listener<BaseModel<String>>, Response.ErrorListener {

    private PersonalDataVerificationContract.View mView;

    PersonalDataVerificationPresenter(Context context, PersonalDataVerificationContract.View view) {
        super(context, view);
        mView = view;
    }

    @Override
    public void verifyData(String name, String residenceRegNumber) {
        // With an empty field or no connection, nothing is sent and no progress dialog is shown.
        if (verifyPasswords(name, residenceRegNumber)) {
            if (isInternetConnectionAvailable()) {
                mView.showProgressDialog();
                PersonalNiceIdRequest request = new PersonalNiceIdRequest();
                request.setName(name);
                request.setResidenceRegisNumber(residenceRegNumber);

                UserApi userApi = new UserApi();
                // The token and language are read from shared preferences and are empty strings
                // when absent.
                userApi.checkPersonalNiceId(getSharedPreferences().getString("key_private_access_token", ""),
                        getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(),
                        request, this, this);
            }
        }
    }

    // error codes: 4 name, 5 residence registration number
    private boolean verifyPasswords(String name, String residenceRegNumber) {
        // The name is checked before the registration number, so when both are empty only
        // EMPTY_PRIVATE_ACCOUNT_NAME is reported and focus goes to the name field.
        if (name.isEmpty()) {
            mView.onError(Constants.TransferDetailsValidation.EMPTY_PRIVATE_ACCOUNT_NAME);
            return false;
        }
        if (residenceRegNumber.isEmpty()) {
            mView.onError(Constants.TransferDetailsValidation.EMPTY_RESIDENCE_REG_NUMBER);
            return false;
        }
        return true;
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        // Runs for every status, so a status without a case closes the dialog and does nothing
        // else.
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            // Unlike status 303 below, plain success shows no server message before calling the
            // view.
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.onVerificationSuccess();
                break;
            case 303:
                mView.showMessage(response.getMessage());
                mView.onVerificationSuccess();
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
        }
    }

}

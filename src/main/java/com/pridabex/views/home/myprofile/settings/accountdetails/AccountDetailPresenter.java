/*
 * Validates the account form, builds an AccountDetailRequest and sends it through
 * UserApi.updateaccountdetails, then passes the server's status back to the view. A save stops at
 * the first empty required field and reports it to the view by code through onError. No request is
 * made when validation or the connectivity check fails. The progress dialog opened before the
 * request is closed first thing in onResponse.
 */
package com.pridabex.views.home.myprofile.settings.accountdetails;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.AccountDetailRequest;

/**
 * Presenter for saving account details
 */

class AccountDetailPresenter extends ApiBasePresenter implements AcountDetailContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {

    private AcountDetailContract.View mView;

    AccountDetailPresenter(Context context, AcountDetailContract.View view) {
        super(context, view);
        this.mView = view;
    }

    @Override
    public void saveData(String number, String accountHolder, int bank, String bankName) {
        // Because of the && order, connectivity is checked only after every field passes, so an
        // invalid form never reaches the network check.
        if (verifyFields(number, accountHolder, bank, bankName) && isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            AccountDetailRequest request = new AccountDetailRequest();
            request.setAccountHolder(accountHolder);
            request.setAccountNumber(number);
            // -1 is the fragment's "no bank picked" value. In that case the bank id is left unset,
            // and an empty bank name is likewise left unset, so only values the user supplied are
            // sent.
            if (bank != -1)
                request.setBank(bank);
            if (!bankName.isEmpty())
                request.setBankName(bankName);
            new UserApi().updateaccountdetails(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), request, this, this);
        }
    }

    /**
     * Checks the account number, then the holder, then the bank, and returns false at the first
     * failure, so only one error is shown per save. When bank is -1 in the bank-list country, the
     * id is required even if bankName is filled. Elsewhere an empty bankName fails. A picked bank
     * id skips both bank checks.
     */
    private boolean verifyFields(String number, String accountHolder, int bank, String bankName) {
        if (number.isEmpty()) {
            mView.onError(Constants.AccountDetails.EMPTY_ACCOUNT_NUMBER);
            return false;
        } else if (accountHolder.isEmpty()) {
            mView.onError(Constants.AccountDetails.EMPTY_ACCOUNT_HOLDER);
            return false;
        } else if (bank == -1) {
            // country 113 picks the bank from a list, others type the bank name
            if (getSharedPreferences().getInt("KEY_CATALOG_COUNTRY", 0) == Constants.KOREA_COUNTRY_CODE) {
                mView.onError(Constants.AccountDetails.EMPTY_BANK_ID);
                return false;
            } else if (bankName.isEmpty()) {
                mView.onError(Constants.AccountDetails.EMPTY_BANK_NAME);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        mView.closeProgressDialog();
        // Success shows the server message and then lets the view finish. An error only shows the
        // message. Any other status leaves just the closed dialog.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.showMessage(response.getMessage());
                mView.onSaveDetailsSuccess();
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

/*
 * Checks a membership upgrade request and, if it passes, sends it through ProfileApi, then reports
 * the result to the view. Each failing field is reported through the view's onError, not only the
 * first. The presenter is both the success listener and the error listener of the call, and both
 * callbacks close the progress dialog that onSaveMembershipInfo opened.
 */
package com.pridabex.views.home.myprofile.settings.membership;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProfileApi;
import io.swagger.client.model.UpgradeMemberShipRequest;

class WhiteMembershipPresenter extends ApiBasePresenter implements WhiteMembershipContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {
    private WhiteMembershipContract.View mView;
    private UpgradeMemberShipRequest userInfoUpdateRequest;
    private Context context;

    WhiteMembershipPresenter(WhiteMembershipContract.View view, Context context) {
        super(context, view);
        this.mView = view;
        this.context = context;
    }

    @Override
    public void onSaveMembershipInfo(UpgradeMemberShipRequest userInfoUpdateRequest) {
        // The view and the context are both needed below, so a missing one fails here instead of
        // partway through.
        if (context == null || this.mView == null)
            throw new NullPointerException();

        this.userInfoUpdateRequest = userInfoUpdateRequest;
        // Validation runs first, so field errors still appear when offline; because of the
        // short-circuit, connectivity is checked only once the form is valid.
        if (validations(userInfoUpdateRequest) && isInternetConnectionAvailable()) {
            this.mView.showProgressDialog();
            ProfileApi profileApi = new ProfileApi();
            // The access token and the language are read from shared preferences and become empty
            // strings when they are not set.
            profileApi.upgradeMemberShip(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), userInfoUpdateRequest, this, this);
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Shows the network error text as a general message rather than as a field error.
        this.mView.closeProgressDialog();
        this.mView.showMessage(error.getMessage());
    }

    // Error codes are Constants.AccountValidation values
    private boolean validations(UpgradeMemberShipRequest userInfoUpdateRequest) {
        // Every check runs even after an earlier one fails, so one call can flag several fields. A
        // country of null or -1 counts as empty; -1 is the fragment's value when no country has
        // been chosen.
        this.userInfoUpdateRequest = userInfoUpdateRequest;
        boolean isValidated = true;
        if (this.userInfoUpdateRequest.getFirstname().isEmpty()) {
            this.mView.onError(Constants.AccountValidation.EMPTY_FIRST_NAME);
            isValidated = false;
        }

        if (this.userInfoUpdateRequest.getLastname().isEmpty()) {
            this.mView.onError(Constants.AccountValidation.EMPTY_LAST_NAME);
            isValidated = false;
        }
        if (this.userInfoUpdateRequest.getMessage().isEmpty()) {
            this.mView.onError(Constants.AccountValidation.EMPTY_MESSAGE);
            isValidated = false;
        }
        if ((this.userInfoUpdateRequest.getCountry() == null) || this.userInfoUpdateRequest.getCountry() == -1) {
            this.mView.onError(Constants.AccountValidation.EMPTY_COUNTRY);
            isValidated = false;
        }
        // Email gets at most one error, because the format check runs only when the field is not
        // empty.
        if (this.userInfoUpdateRequest.getEmail().isEmpty()) {
            this.mView.onError(Constants.AccountValidation.EMPTY_EMAIL);
            isValidated = false;
        } else if (!new AppStringUtil().isValidEmailAddress(this.userInfoUpdateRequest.getEmail())) {
            this.mView.onError(Constants.AccountValidation.INVALID_EMAIL);
            isValidated = false;
        }

        return isValidated;
    }


    @Override
    public void onResponse(BaseModel<String> userUpdateInfoBaseModel) {
        this.mView.closeProgressDialog();
        // Any status other than the three handled here only closes the progress dialog.
        switch (userUpdateInfoBaseModel.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                this.mView.onWhiteMembershipSuccess(userUpdateInfoBaseModel.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                this.mView.showMessage(userUpdateInfoBaseModel.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                this.mView.onTokenExpired();
                break;


        }
    }
}

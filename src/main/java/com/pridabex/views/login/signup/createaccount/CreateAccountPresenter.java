/*
 * Validates the create-account form and checks the chosen username with the server. validations
 * checks the fields in a fixed order, reports the first empty or invalid one to the view, and only
 * when all pass calls validateUserName with navigate set to true. The server reply arrives in
 * onResponse, which tells the view the username is valid and, for a navigating check, also passes
 * on the saved SignupUser. getDefaultValues picks a country by id or by the device locale.
 */
package com.pridabex.views.login.signup.createaccount;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.MasterDataApi;
import io.swagger.client.model.Countries;
import io.swagger.client.model.SignupUser;

import java.util.List;
import java.util.Locale;

/**
 * Presenter which makes implementation for all the action to be performed in View
 */

class CreateAccountPresenter extends ApiBasePresenter implements CreateAccountContract.Presenter,
        Response.Listener<BaseModel<String>>, Response.ErrorListener{

    private Context mContext;
    /**
     * Set only in validations; onSuccess passes it on after a navigating username check.
     */
    private SignupUser userModel;
    private CreateAccountContract.View mView;
    /**
     * Set on every check, so a later check without navigate keeps the reply from moving the view
     * forward.
     */
    private boolean validateUsernameOnContinue = false;

    CreateAccountPresenter(Context context, CreateAccountContract.View baseView) {
        super(context, baseView);
        mView = baseView;
        mContext = context;
    }

    @Override
    public void validateUserName(String userName, boolean navigate) {
        validateUsernameOnContinue = navigate;
        // With no connection no request is sent, and neither view callback follows.
        if (isInternetConnectionAvailable()) {
            // Only the username is set on the request body; this local object is separate from the
            // userModel field.
            SignupUser userModel = new SignupUser();
            userModel.setUsername(userName);
            MasterDataApi masterDataApi = new MasterDataApi();
            // The token and language come from shared preferences, with an empty string when
            // unset; this presenter is both the success and the error listener.
            masterDataApi.validateusername(getSharedPreferences().getString("key_public_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), userModel, this, this);
        }
    }

    @TargetApi(24)
    public Locale getCurrentLocale() {
        // From API 24 the configuration holds a list of locales, and the first one is used.
        if (Build.VERSION.SDK_INT >= 24) {
            return mContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            return mContext.getResources().getConfiguration().locale;
        }

    }

    @Override
    public Countries getDefaultValues(List<Countries> listCountries, int id) {
        // An id of -1 means no stored choice, so the country whose code matches the locale's
        // country ignoring case is taken; e.g. locale country "DE" matches code "de".
        if (id != -1) {
            for (Countries value : listCountries) {
                if (value.getId() == id) {
                    return value;
                }
            }
        } else {
            String countryCode = mContext.getResources().getConfiguration().locale.getCountry();
            for (Countries value : listCountries) {
                if (value.getCountryCode().equalsIgnoreCase(countryCode)) {
                    return value;
                }
            }
        }
        // When nothing matches, an empty Countries is returned rather than null.
        return new Countries();
    }

    @Override
    public void validations(SignupUser userModel) {

        this.userModel = userModel;

        boolean validate = true;

        // Only the first failing check is reported per call; e.g. username "a" with both names
        // filled gives INVALID_USER_NAME, and language and country are not looked at.
        if (userModel.getFirstname().isEmpty()) {
            validate = false;
            mView.onError(Constants.AccountValidation.EMPTY_FIRST_NAME);
        } else if (userModel.getLastname().isEmpty()) {
            validate = false;
            mView.onError(Constants.AccountValidation.EMPTY_LAST_NAME);
        } else if (userModel.getUsername().isEmpty()) {
            validate = false;
            mView.onError(Constants.AccountValidation.EMPTY_USER_NAME);
        } else if (userModel.getUsername().length() < 2) {
            validate = false;
            mView.onError(Constants.AccountValidation.INVALID_USER_NAME);
        } else if (userModel.getPreferredLanguage() == -1){
            validate = false;
            mView.onError(Constants.AccountValidation.EMPTY_LANGUAGE);
        } else if (userModel.getResidentialCountry() == -1) {
            validate = false;
            mView.onError(Constants.AccountValidation.EMPTY_COUNTRY);
        }

        if (validate) {
            validateUserName(userModel.getUsername(), true);
        }
    }

    /**
     * Response from server
     *
     * @param baseModel includes response values
     */
    @Override
    public void onResponse(BaseModel<String> baseModel) {
        // Statuses other than these three produce no view callback.
        switch (baseModel.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onCreateAccountSuccess();
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.onErrorValidateUser();
                break;
        }
    }

    /**
     * Success response after the username validation call
     */
    private void onCreateAccountSuccess() {
        // The validity callback fires on every success, while onSuccess fires only for a check
        // started with navigate set.
        mView.onSuccessValidateUser();
        if (validateUsernameOnContinue) {
            mView.onSuccess(userModel);
        }
    }
}

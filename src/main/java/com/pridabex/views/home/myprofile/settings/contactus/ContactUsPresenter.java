/*
 * Checks a contact form filled in on the settings screen and, if every field passes and the device
 * is online, sends it through the user API with the stored access token, device language and
 * country code. The presenter is itself the success and error listener, so each reply first closes
 * the progress dialog it opened and then reports the outcome to the view.
 */
package com.pridabex.views.home.myprofile.settings.contactus;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.ContactFormInfo;

/***
 *Presentar class for contact us option in settings screen.
 ***/
class ContactUsPresenter extends ApiBasePresenter implements ContactUsContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {

    private ContactUsContract.View mView;
    private Context context;
    private ContactFormInfo contactUsRequest;

     ContactUsPresenter(ContactUsContract.View view, Context context) {
        super(context, view);
        this.mView = view;
        this.context = context;
    }

    @Override
    public void onSaveContactInfo(ContactFormInfo contactUsRequest) {

        // Fails fast before touching the form, since both the validation messages and the request
        // need the view and the context.
        if (context == null || mView == null) {
            throw new NullPointerException();
        }
        this.contactUsRequest = contactUsRequest;

        // Nothing is sent unless every check passes, and when offline no request starts and no
        // progress dialog opens from here.
        if (validations(contactUsRequest)) {

            if (isInternetConnectionAvailable()) {
                mView.showProgressDialog();
                UserApi userApi = new UserApi();
                // Missing preferences fall back to empty strings, so the request is still sent
                // with a blank token or language.
                userApi.saveContactForm(getSharedPreferences().getString("key_private_access_token", ""),
                        getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), contactUsRequest, this, this);
            }
        }
    }

    /*Error validation for input details and input details.*/
    private boolean validations(ContactFormInfo contactUsRequest) {
        this.contactUsRequest = contactUsRequest;
        // Every check runs even after an earlier failure, so the view can receive several errors
        // in one pass; for example, an empty name and an empty subject give two onError calls and
        // a result of false.
        boolean isFlag = true;
        if (this.contactUsRequest.getName().isEmpty()) {
            mView.onError(Constants.AccountValidation.EMPTY_NAME);
            isFlag = false;
        }
        if (this.contactUsRequest.getMessage().isEmpty()) {
            mView.onError(Constants.AccountValidation.EMPTY_MESSAGE);
            isFlag = false;

        }
        if (this.contactUsRequest.getSubject().isEmpty()) {
            mView.onError(Constants.AccountValidation.EMPTY_SUBJECT);
            isFlag = false;
        }
        if (this.contactUsRequest.getMobileNumber().isEmpty()) {
            mView.onError(Constants.AccountValidation.EMPTY_MOBILE_NUMBER);
            isFlag = false;
        }
        if (this.contactUsRequest.getEmail().isEmpty()) {
            mView.onError(Constants.AccountValidation.EMPTY_EMAIL);
            isFlag = false;
        } else if (!new AppStringUtil().isValidEmailAddress(this.contactUsRequest.getEmail())) {
            mView.onError(Constants.AccountValidation.INVALID_EMAIL);
            isFlag = false;
        }
        // A country of -1 counts as unset, the same as null.
        if (this.contactUsRequest.getCountry() == null || this.contactUsRequest.getCountry() == -1 ) {
            mView.onError(Constants.AccountValidation.EMPTY_COUNTRY);
            isFlag = false;
        }
        return isFlag;
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        mView.closeProgressDialog();
        // Statuses other than the three handled cases only close the dialog and show nothing.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.onContactUsSuccess(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
        }
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        mView.closeProgressDialog();
        mView.showMessage(error.getMessage());

    }
}

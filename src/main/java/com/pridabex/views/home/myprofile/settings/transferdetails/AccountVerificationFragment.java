/*
 * Collects and submits the verification details for the account type chosen on the previous
 * screen. The type arrives in the fragment arguments, and onViewCreated uses it to show either the
 * corporate or the personal form from one shared layout. Tapping continue runs callApi, which
 * clears old field errors and hands the trimmed text to a new CorporateDataVerificationPresenter
 * or PersonalDataVerificationPresenter. The fragment implements both contracts, so either
 * presenter reports back through onError for an empty field or through a success callback. Success
 * broadcasts an intent, pushes the account details screen and sets a stored flag.
 */
package com.pridabex.views.home.myprofile.settings.transferdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.myprofile.settings.accountdetails.AccountDetailsFragment;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;

public class AccountVerificationFragment extends BaseFragment implements View.OnClickListener, CorporateDataVerificationContract.View, PersonalDataVerificationContract.View {
    /**
     * Bundle key under which getFragment stores the account type and onViewCreated reads it back.
     */
    private static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";
    /**
     * Set in onViewCreated and read again in callApi on every continue or retry, so the form shown
     * and the presenter used always come from the same branch.
     */
    private int accountType;

    private View llCorporate, llPrivate;
    private AppEditText etCompanyName, etBusinessRegNumber, etCorporateCeoName;
    private AppEditText etPersonalName, etPersonalRegNum;

    /**
     * This is the only place arguments are set; creating the fragment any other way leaves
     * getArguments null, and reading the type in onViewCreated would then fail.
     */
    public static Fragment getFragment(@Constants.AccountType int accountType) {
        Bundle args = new Bundle();
        args.putInt(ACCOUNT_TYPE, accountType);
        AccountVerificationFragment fragment = new AccountVerificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_corporate_transfer_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppSpannableTextView tvTitle = (AppSpannableTextView) view.findViewById(R.id.toolbar)
                .findViewById(R.id.toolbar_title);
        tvTitle.setText(getLangString(R.string.key_provide_details));

        // callApi can only run after this line, because the continue button gets its listener
        // further down in this method.
        accountType = getArguments().getInt(ACCOUNT_TYPE);

        // Both forms live in the same inflated layout, so switching type means hiding one
        // container rather than inflating another view.
        llCorporate = view.findViewById(R.id.fragment_corporate_layout);
        llPrivate = view.findViewById(R.id.fragment_personal_layout);

        // account type 1 is corporate, anything else personal
        if (accountType == Constants.AccountType.CORPORATE_TYPE) {
            llCorporate.setVisibility(View.VISIBLE);
            llPrivate.setVisibility(View.GONE);
        } else {
            llPrivate.setVisibility(View.VISIBLE);
            llCorporate.setVisibility(View.GONE);
        }

        // All five fields are looked up for both account types, but only those in the visible form
        // are read by callApi.
        etCompanyName = (AppEditText) view.findViewById(R.id.fragment_corporate_transfer_details_et_company_name);
        etBusinessRegNumber = (AppEditText) view.findViewById(R.id.fragment_corporate_transfer_details_et_brn);
        etCorporateCeoName = (AppEditText) view.findViewById(R.id.fragment_corporate_transfer_details_et_ceo);

        etPersonalName = (AppEditText) view.findViewById(R.id.fragment_corporate_personal_details_et_name);
        etPersonalRegNum = (AppEditText) view.findViewById(R.id.fragment_corporate_personal_details_et_residence_registration_number);

        view.findViewById(R.id.fragment_corporate_transfer_details_tv_continue).setOnClickListener(this);
        view.findViewById(R.id.toolbar_back_settings).setOnClickListener(this);
        view.findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_settings:
                getBaseActivity().onBackPressed();
                break;
            case R.id.fragment_corporate_transfer_details_tv_continue:
                callApi();
                break;

        }
    }

    /**
     * Every error of the active form is cleared first, so after validation only the field the
     * presenter flags carries a message. A fresh presenter is created on each call and given this
     * fragment as its view, so its results come back through the callbacks below.
     */
    private void callApi() {
        if (accountType == Constants.AccountType.CORPORATE_TYPE) {
            etBusinessRegNumber.setError(null);
            etCorporateCeoName.setError(null);
            etCompanyName.setError(null);
            (new CorporateDataVerificationPresenter(getActivity(), this))
                    .verifyData(etBusinessRegNumber.getTrimmedText(), etCorporateCeoName.getTrimmedText(),
                            etCompanyName.getTrimmedText());
        } else {
            etPersonalName.setError(null);
            etPersonalRegNum.setError(null);
            (new PersonalDataVerificationPresenter(getActivity(), this))
                    .verifyData(etPersonalName.getTrimmedText(), etPersonalRegNum.getTrimmedText());
        }
    }

    @Override
    public void onCorporateVerificationSuccess() {
        onSuccess();
    }

    /**
     * Sends the broadcast, then pushes AccountDetailsFragment with TransferDetailsFragment's
     * simple class name as the second argument of pushFragments, then stores IS_NICE_ID_VERIFIED
     * as true. Both presenters end here, so corporate and personal success behave the same.
     */
    private void onSuccess() {
        Intent intent = new Intent("com.wooclub.DETAILS_VERIFIED_BOARDCAST");
        getBaseActivity().sendBroadcast(intent);

        getBaseActivity().pushFragments(AccountDetailsFragment.getFragment(), TransferDetailsFragment.class.getSimpleName(), true, false);

        getPreferenceManager().setBoolean("IS_NICE_ID_VERIFIED", true);
    }


    @Override
    public void onVerificationSuccess() {
        onSuccess();
    }

    // 1: CEO name, 2: company name, 3: business registration number,
    // 4: personal name, 5: residence registration number
    @Override
    public void onError(@Constants.TransferDetailsValidation int errorCode) {
        // One method serves both contracts because their onError signatures match. Each case moves
        // focus to the flagged field and sets the shared mandatory-field message there. Codes
        // without a case change nothing.
        switch (errorCode) {
            case Constants.TransferDetailsValidation.EMPTY_CEO_NAME:
                etCorporateCeoName.requestFocus();
                etCorporateCeoName.setError(getLangString(R.string.key_error_mandatory_field));
                break;
            case Constants.TransferDetailsValidation.EMPTY_COMPANY_NAME:
                etCompanyName.requestFocus();
                etCompanyName.setError(getLangString(R.string.key_error_mandatory_field));
                break;
            case Constants.TransferDetailsValidation.EMPTY_BUSINESS_REG_NUMBER:
                etBusinessRegNumber.requestFocus();
                etBusinessRegNumber.setError(getLangString(R.string.key_error_mandatory_field));
                break;
            case Constants.TransferDetailsValidation.EMPTY_PRIVATE_ACCOUNT_NAME:
                etPersonalName.requestFocus();
                etPersonalName.setError(getLangString(R.string.key_error_mandatory_field));
                break;
            case Constants.TransferDetailsValidation.EMPTY_RESIDENCE_REG_NUMBER:
                etPersonalRegNum.requestFocus();
                etPersonalRegNum.setError(getLangString(R.string.key_error_mandatory_field));
                break;

        }
    }

    /**
     * Re-runs the same validation and request with whatever the fields hold at that moment.
     */
    @Override
    public void onRetryClick() {
        callApi();
    }
}

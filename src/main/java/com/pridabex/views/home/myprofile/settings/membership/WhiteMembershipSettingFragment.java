/*
 * Shows the membership upgrade form, fills it in from the profile it is given, and submits it
 * through WhiteMembershipPresenter. On start it asks ListCategoriesPresenter for data, and the
 * countries that come back through listCountries feed both the residence-country picker and the
 * phone-code picker. The chosen residence country is kept in countryCode, and the chosen phone
 * country is kept in the tag of the phone-code field. updateValues copies both, along with the
 * text fields, into one request object that is reused across submits. Validation codes come back
 * through onError as field errors, and a successful upgrade shows a dialog.
 */
package com.pridabex.views.home.myprofile.settings.membership;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.SuccessDialog;
import com.pridabex.views.login.signin.forgotpassword.resetpassword.DialogDismissListener;
import com.pridabex.views.login.signup.createaccount.CategoriesDialog;
import com.pridabex.views.login.signup.createaccount.ListCategoriesContract;
import com.pridabex.views.login.signup.createaccount.ListCategoriesPresenter;
import com.pridabex.views.login.signup.createaccount.SelectedCategoryListener;
import com.pridabex.views.model.CategoryInfo;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.Countries;
import io.swagger.client.model.Language;
import io.swagger.client.model.UpgradeMemberShipRequest;
import io.swagger.client.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class WhiteMembershipSettingFragment extends BaseFragment implements View.OnClickListener, ListCategoriesContract.View, WhiteMembershipContract.View, DialogDismissListener {


    private UserProfile userProfile;
    private AppSpannableTextView tvTitle;
    private EditText etFirstName, etLastName, etEmail, etMobileNumber, etComments, etMobileNumberCode;
    private TextView tvCountry;
    /**
     * Created in onActivityCreated and reused by every submit, so values set by the pickers or by
     * an earlier submit stay until they are overwritten.
     */
    private UpgradeMemberShipRequest upgradeMemberShipRequest;
    /**
     * Empty until listCountries runs; the country picker will not open before then.
     */
    private List<Countries> listCountriesList = new ArrayList<>();
    /**
     * -1 means no residence country has been chosen; the presenter rejects it as an empty country.
     */
    private int countryCode = -1;

    /**
     * The upgrade type stored here picks the title and is sent as the request type on submit.
     */
    public static Fragment getFragment(UserProfile userProfile, @Constants.UpgradeType int upgradeType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_profile", userProfile);
        bundle.putInt("upgrade_type", upgradeType);
        Fragment fragment = new WhiteMembershipSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_white_membership, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title and the cancel button are found inside the included toolbar layout.
        tvTitle = (AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_iv_cancel).setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_iv_cancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.fragment_white_membership_layout_country).setOnClickListener(this);
        etFirstName = (AppEditText) view.findViewById(R.id.fragment_white_membership_et_first_name);
        etLastName = (AppEditText) view.findViewById(R.id.fragment_white_membership_et_last_name);
        tvCountry = (TextView) view.findViewById(R.id.fragment_white_membership_tv_country);
        etEmail = (AppEditText) view.findViewById(R.id.fragment_white_membership_et_email);
        etMobileNumber = (AppEditText) view.findViewById(R.id.fragment_white_membership_et_mobile_number);
        etMobileNumberCode = (AppEditText) view.findViewById(R.id.fragment_white_membership_et_mobile_number_code);
        etComments = (AppEditText) view.findViewById(R.id.fragment_white_membership_comments);
        view.findViewById(R.id.fragment_white_membership_tv_continue).setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        etMobileNumberCode.setOnClickListener(this);
        // Any upgrade type other than WHITE_MEMBERSHIP gets the purple membership title.
        tvTitle.setText(getLangString(getArguments().getInt("upgrade_type", 0) == Constants.UpgradeType.WHITE_MEMBERSHIP ? R.string.key_white_membership : R.string.key_purple_membership));
        upgradeMemberShipRequest = new UpgradeMemberShipRequest();
        userProfile = (UserProfile) getArguments().getSerializable("user_profile");

        // The form is filled in only when a profile was passed; otherwise countryCode stays -1.
        if (userProfile != null) {
            etFirstName.setText(userProfile.getFirstname());
            etEmail.setText(userProfile.getEmail());
            etFirstName.setText(userProfile.getFirstname());
            etLastName.setText(userProfile.getLastname());
            etMobileNumber.setText(userProfile.getMobileNumber());
            etComments.setText("");
            tvCountry.setText(userProfile.getResidentialCountry());
            countryCode = userProfile.getResidenceCountryId();
            // The tag holds the preferred country id, and updateValues sends it whenever a mobile
            // number is given.
            etMobileNumberCode.setTag(userProfile.getPreferredCountryId());
        }
        // The countries come back through listCountries, which overwrites the tag set above.
        new ListCategoriesPresenter(getActivity(), this).getCategories();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_white_membership_layout_country:
                // Taps are ignored until the countries have loaded.
                if (!listCountriesList.isEmpty())
                    callCountrySelectionDialog();
                break;
            case R.id.fragment_white_membership_et_mobile_number_code:
                callPhoneCodeDialog();
                break;
            case R.id.fragment_white_membership_tv_continue:
                updateValues();
                break;
            case R.id.toolbar_iv_cancel:
                getBaseActivity().onBackPressed();
                break;

        }
    }

    /**
     * Builds the picker from the loaded countries and marks as selected the one whose name matches
     * the shown country text, ignoring case. A pick stores its id in countryCode and clears any
     * error that onError put on the field.
     */
    private void callCountrySelectionDialog() {
        List<CategoryInfo> categoryInfos = new ArrayList<>(listCountriesList.size());

        for (Countries category : listCountriesList) {
            CategoryInfo categoryInfo = new CategoryInfo();
            categoryInfo.setName(category.getName());
            categoryInfo.setId(category.getId());
            categoryInfo.setSelected(tvCountry.getText().toString().equalsIgnoreCase(category.getName()));
            categoryInfos.add(categoryInfo);

        }
        new CategoriesDialog(getBaseActivity(), categoryInfos, getLangString(R.string.key_choose_country), new SelectedCategoryListener() {
            @Override
            public void selectedValue(CategoryInfo selectedCategory) {
                if (selectedCategory != null) {
                    countryCode = selectedCategory.getId();
                    tvCountry.setError(null);
                    tvCountry.setText(selectedCategory.getName());
                }
            }
        }, true).show();

    }

    /**
     * Handles a phone-code pick. It shows the code using the key_phone_code format, stores the
     * country id in the field's tag for updateValues, and sets the id on the request right away.
     */
    private class ShowMobileCode implements SelectedCategoryListener {
        @Override
        public void selectedValue(CategoryInfo selectedCategory) {
            if (selectedCategory != null) {
                etMobileNumberCode.setVisibility(View.VISIBLE);
                etMobileNumberCode.setText(String.format(getLangString(R.string.key_phone_code), selectedCategory.getPhoneCode()));
                etMobileNumberCode.setTag(selectedCategory.getId());
                upgradeMemberShipRequest.setPreferredCountry(selectedCategory.getId());
            }
        }
    }


    /**
     * Copies the form into the shared request and hands it to a new presenter, which validates and
     * sends it.
     */
    private void updateValues() {
        UpgradeMemberShipRequest userInfoUpdateRequest = upgradeMemberShipRequest;
        userInfoUpdateRequest.setFirstname(etFirstName.getText().toString().trim());
        userInfoUpdateRequest.setLastname(etLastName.getText().toString().trim());
        // The preferred phone country is sent only together with a mobile number. For example, a
        // number typed as " 555 " is sent as "555", with the country id taken from the field's
        // tag.
        if (!etMobileNumber.getText().toString().isEmpty()) {
            userInfoUpdateRequest.setMobileNumber(etMobileNumber.getText().toString().isEmpty() ? "" : etMobileNumber.getText().toString().trim());
            userInfoUpdateRequest.setPreferredCountry((Integer) etMobileNumberCode.getTag());
        } else userInfoUpdateRequest.setPreferredCountry(null);
        userInfoUpdateRequest.setCountry(countryCode);
        userInfoUpdateRequest.setEmail(etEmail.getText().toString().trim());
        // Text fields are trimmed, so a comment made only of spaces is sent as empty and fails
        // validation.
        userInfoUpdateRequest.setMessage(etComments.getText().toString().trim());
        userInfoUpdateRequest.setRequestType(getArguments().getInt("upgrade_type", 0));
        new WhiteMembershipPresenter(this, getBaseActivity()).onSaveMembershipInfo(upgradeMemberShipRequest);
    }

    /**
     * Stores the countries and sets the phone code to the first one as a default, so the list must
     * hold at least one entry. The loop then switches to the profile's preferred country when its
     * id matches. If an id is missing, intValue throws; the exception is logged and the
     * first-country default stays.
     */
    @Override
    public void listCountries(List<Countries> listCountries) {
        listCountriesList.clear();
        listCountriesList.addAll(listCountries);
        etMobileNumberCode.setTag(listCountries.get(0).getId());
        upgradeMemberShipRequest.setPreferredCountry(listCountries.get(0).getId());
        etMobileNumberCode.setText(String.format(getLangString(R.string.key_phone_code), String.valueOf(listCountries.get(0).getPhoneCode())));
        try {
            for (Countries countries : listCountries)
                if (userProfile != null && (countries.getId().intValue() == userProfile.getPreferredCountryId().intValue())) {
                    etMobileNumberCode.setTag(countries.getId());
                    upgradeMemberShipRequest.setPreferredCountry(countries.getId());
                    etMobileNumberCode.setText(String.format(getLangString(R.string.key_phone_code), String.valueOf(countries.getPhoneCode())));
                }
        } catch (Exception ex) {
            AppLogger.e(ex);
        }


    }

    /**
     * Languages are not used by this form.
     */
    @Override
    public void listLanguages(List<Language> listLanguages) {

    }

    @Override
    public void listPhones(List<Countries> listPhones) {

    }

    /**
     * Marks as selected the country whose id equals the phone-code tag, using 0 when no tag is
     * set, and sends picks to ShowMobileCode. Unlike the country picker, it opens even when no
     * countries have loaded.
     */
    private void callPhoneCodeDialog() {
        List<CategoryInfo> categoryInfos = new ArrayList<>(listCountriesList.size());

        int tagCode = etMobileNumberCode.getTag() != null ? (Integer) etMobileNumberCode.getTag() : 0;
        for (Countries category : listCountriesList) {
            CategoryInfo categoryInfo = new CategoryInfo();
            categoryInfo.setName(category.getName());
            categoryInfo.setPhoneCode(category.getPhoneCode());
            categoryInfo.setId(category.getId());
            categoryInfo.setSelected((tagCode == category.getId()));
            categoryInfos.add(categoryInfo);
        }

        new CategoriesDialog(getActivity(), categoryInfos, getLangString(R.string.key_choose_phone_code), new ShowMobileCode(), true).show();
    }


    /**
     * Steps back twice through the activity when a dismiss is reported.
     */
    @Override
    public void onDialogDismiss() {
        getBaseActivity().onBackPressed();
        getBaseActivity().onBackPressed();

    }

    @Override
    public void onWhiteMembershipSuccess(String message) {
        // Clears the message on the reused request; the next submit reads it again from the
        // comments field.
        upgradeMemberShipRequest.setMessage("");
        new SuccessDialog(getBaseActivity(), this, message).show();
    }

    // Codes are Constants.AccountValidation values
    @Override
    public void onError(@Constants.AccountValidation int accountValidation) {
        // Called once for each failing field, so several fields can show errors at the same time;
        // only the country field also requests focus.
        switch (accountValidation) {
            case Constants.AccountValidation.EMPTY_FIRST_NAME:
                this.etFirstName.setError(getLangString(R.string.key_first_name_is_required));
                break;
            case Constants.AccountValidation.EMPTY_LAST_NAME:
                this.etLastName.setError(getLangString(R.string.key_last_name_is_required));
                break;

            case Constants.AccountValidation.EMPTY_EMAIL:
                this.etEmail.setError(getLangString(R.string.key_email_is_required));
                break;
            case Constants.AccountValidation.INVALID_EMAIL:
                this.etEmail.setError(getLangString(R.string.key_error_enter_valid_email));
                break;

            case Constants.AccountValidation.EMPTY_COUNTRY:
                this.tvCountry.setError(getLangString(R.string.key_error_mandatory_field));
                this.tvCountry.requestFocus();
                break;
            case Constants.AccountValidation.EMPTY_MESSAGE:
                this.etComments.setError(getLangString(R.string.key_enter_message));
                break;

        }
    }

    @Override
    public void onRetryClick() {
        // Rebuilds the request from the current fields and submits it again.
        updateValues();
    }
}

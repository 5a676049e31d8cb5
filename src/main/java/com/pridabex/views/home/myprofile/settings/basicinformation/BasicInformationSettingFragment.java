/*
 * Shows and edits the signed-in user's basic profile (names, mobile number with phone code,
 * language, country) and saves it through UpdateBasicInfoPresenter. onCreate seeds an
 * UserInfoUpdateRequest from the profile passed in the arguments. Dialog picks and text fields
 * then overwrite that shared request until Save sends it. ListCategoriesPresenter delivers the
 * country and language lists through callbacks, and those lists feed the pickers. After a
 * successful save, a changed language stores the new code, reloads language data and restarts
 * HomeActivity; otherwise the screen closes.
 */
package com.pridabex.views.home.myprofile.settings.basicinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.utils.GetLanguageDetails;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.LanguageContract;
import com.pridabex.views.LanguagePresenter;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.myprofile.settings.changepassword.ChangePasswordSettingFragment;
import com.pridabex.views.login.signup.createaccount.CategoriesDialog;
import com.pridabex.views.login.signup.createaccount.ListCategoriesContract;
import com.pridabex.views.login.signup.createaccount.ListCategoriesPresenter;
import com.pridabex.views.login.signup.createaccount.SelectedCategoryListener;
import com.pridabex.views.model.CategoryInfo;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.Countries;
import io.swagger.client.model.Language;
import io.swagger.client.model.UserInfoUpdateRequest;
import io.swagger.client.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class BasicInformationSettingFragment extends BaseFragment implements
        View.OnClickListener,
        ListCategoriesContract.View,
        UpdateBasicInfoContract.View, LanguageContract.View {

    private EditText etFirstName, etLastName, etMobileNumber, etMobileNumberCode;
    private TextView tvCountry;
    private AppSpannableTextView etEmail, etUserName, tvLanguage;
    private LinearLayout llChangePassword;
    private List<Countries> listCountries = new ArrayList<>();
    private List<Language> listLanguages = new ArrayList<>();
    private String langCode = "en";

    private UserProfile userProfile;
    private UserInfoUpdateRequest updateRequest;
    UpdateBasicInfoContract.Presenter presenter;

    /**
     * Puts the profile into the arguments under "user_profile", which onCreate reads back, so the
     * fragment should be created through this factory.
     */
    public static Fragment getFragment(UserProfile userProfile) {
        Fragment fragment = new BasicInformationSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_profile", userProfile);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the request from the stored profile so that fields the screen never edits are still
     * sent unchanged on save.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.userProfile = (UserProfile) getArguments().getSerializable("user_profile");

        updateRequest = new UserInfoUpdateRequest();
        if (this.userProfile != null) {
            updateRequest.setFirstname(this.userProfile.getFirstname());
            updateRequest.setLastname(this.userProfile.getLastname());
            updateRequest.setMobileNumber(this.userProfile.getMobileNumber());
            // A missing preferred country id is sent as -1.
            updateRequest.setPreferredCountry(this.userProfile.getPreferredCountryId() != null ? this.userProfile.getPreferredCountryId().intValue() : -1);
            updateRequest.setPreferredLanguage(this.userProfile.getLanguageId());
            updateRequest.setResidentialCountry(this.userProfile.getResidenceCountryId().toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_basic_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_basic_information_tag));
        llChangePassword = (LinearLayout) view.findViewById(R.id.fragment_settings_ll_change_password_woo_clubs);
        view.findViewById(R.id.fragment_basic_profile_layout_language).setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_cancel).setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_save).setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_cancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_save).setVisibility(View.VISIBLE);

        etFirstName = (AppEditText) view.findViewById(R.id.fragment_basic_profile_et_first_name);
        etLastName = (AppEditText) view.findViewById(R.id.fragment_basic_profile_et_last_name);
        etUserName = (AppSpannableTextView) view.findViewById(R.id.fragment_basic_profile_et_user_name);
        etEmail = (AppSpannableTextView) view.findViewById(R.id.fragment_basic_profile_et_user_email);
        etMobileNumber = (AppEditText) view.findViewById(R.id.fragment_basic_profile_et_mobile_number);
        etMobileNumberCode = (AppEditText) view.findViewById(R.id.fragment_basic_profile_et_mobile_number_code);
        tvLanguage = (AppSpannableTextView) view.findViewById(R.id.fragment_basic_profile_tv_language);
        tvCountry = (AppSpannableTextView) view.findViewById(R.id.fragment_basic_profile_tv_country);

        llChangePassword.setOnClickListener(this);
    }

    /**
     * When the fragment becomes visible, the change-password row is made focusable; the null check
     * covers calls that come before onViewCreated has bound the view.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible && llChangePassword != null) {
            llChangePassword.setFocusable(true);
        }
    }

    /**
     * Fills the views once the activity exists, then asks for the country and language lists,
     * which arrive later through listCountries and listLanguages.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        etMobileNumberCode.setOnClickListener(this);
        if (userProfile != null) {
            etFirstName.setText(userProfile.getFirstname());
            etEmail.setText(userProfile.getEmail());
            etUserName.setText(userProfile.getUsername());
            etFirstName.setText(userProfile.getFirstname());
            etLastName.setText(userProfile.getLastname());
            etMobileNumber.setText(userProfile.getMobileNumber());
            // Holds the preferred country id as text only until listCountries replaces it with the
            // Integer id of the matching country.
            etMobileNumberCode.setTag(String.valueOf(userProfile.getPreferredCountryId()));
            tvCountry.setText(userProfile.getResidentialCountry());
            tvLanguage.setText(userProfile.getPreferredLanguage());
            langCode = userProfile.getLanguageCode();
            // Email and username are shown but cannot be typed into.
            etEmail.setKeyListener(null);
            etUserName.setKeyListener(null);
        }
        new ListCategoriesPresenter(getActivity(), this).getCategories();
    }

    /**
     * Save only gathers the fields and hands them to the presenter; the language and phone-code
     * pickers write into updateRequest as soon as a choice is made.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_cancel:
                getBaseActivity().onBackPressed();
                break;
            case R.id.toolbar_save:
                updateValues();
                break;

            case R.id.fragment_basic_profile_layout_language:
                // The language picker stays closed until listLanguages has delivered at least one
                // entry.
                if (!listLanguages.isEmpty()) {
                    callLanguageDialog();
                }
                break;

            case R.id.fragment_settings_ll_change_password_woo_clubs:
                getBaseActivity().pushFragments(ChangePasswordSettingFragment.getFragment(userProfile), null, true, false);
                break;

            case R.id.fragment_basic_profile_et_mobile_number_code:
                callPhoneCodeDialog();
                break;
        }
    }

    /**
     * Copies only the three typed fields into the shared request; language and country were
     * already set by the pickers. A new presenter is made on each save, and onLanguageDone later
     * relies on this field being set.
     */
    private void updateValues() {
        updateRequest.setFirstname(etFirstName.getText().toString().trim());
        updateRequest.setLastname(etLastName.getText().toString().trim());
        updateRequest.setMobileNumber(etMobileNumber.getText().toString().trim());
        presenter = new UpdateBasicInfoPresenter(this, getBaseActivity());
        presenter.updateBasicInfo(updateRequest);
    }

    /**
     * Defaults the phone code to the first country, then moves it to the one whose id matches the
     * profile's preferred country. For example, with countries A (id 5) and B (id 9) and preferred
     * id 9, the tag becomes 9 and B's phone code is shown.
     */
    @Override
    public void listCountries(List<Countries> listCountries) {
        this.listCountries.clear();
        this.listCountries.addAll(listCountries);
        etMobileNumberCode.setTag(listCountries.get(0).getId());
        etMobileNumberCode.setText(String.format(getLangString(R.string.key_phone_code), String.valueOf(listCountries.get(0).getPhoneCode())));
        try {
            // Preselect the user's preferred country, if present in the list
            for (Countries countries : listCountries) {
                if (countries.getId().intValue() == userProfile.getPreferredCountryId().intValue()) {
                    etMobileNumberCode.setTag(countries.getId());
                    updateRequest.setPreferredCountry(countries.getId());
                    etMobileNumberCode.setText(String.format(getLangString(R.string.key_phone_code), String.valueOf(countries.getPhoneCode())));
                    break;
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }


    @Override
    public void listLanguages(List<Language> list) {
        listLanguages.clear();
        listLanguages.addAll(list);
    }

    @Override
    public void listPhones(List<Countries> list) {
    }

    /**
     * Marks as selected the country whose id equals the current tag, falling back to 0 when no tag
     * is set.
     */
    private void callPhoneCodeDialog() {
        if (!listCountries.isEmpty()) {
            List<CategoryInfo> categoryTypes = new ArrayList<>(listCountries.size());
            int id = etMobileNumberCode.getTag() != null ? (int) etMobileNumberCode.getTag() : 0;
            for (Countries obj : listCountries) {
                CategoryInfo info = new CategoryInfo();
                info.setName(obj.getName());
                info.setPhoneCode(obj.getPhoneCode());
                info.setId(obj.getId());
                info.setSelected(id == obj.getId());
                categoryTypes.add(info);
            }
            new CategoriesDialog(getActivity(), categoryTypes, getLangString(R.string.key_choose_phone_code), new ShowMobileCode(), true).show();
        }
    }

    /**
     * Copies the sent values into the in-memory profile so that other screens holding it see the
     * update.
     */
    @Override
    public void onUpdateBasicInfoSuccess() {
        userProfile.setFirstname(updateRequest.getFirstname());
        userProfile.setLastname(updateRequest.getLastname());
        userProfile.setMobileNumber(updateRequest.getMobileNumber());
        userProfile.setPreferredCountryId(updateRequest.getPreferredCountry());
        userProfile.setPreferredLanguage(tvLanguage.getText().toString().trim());
        userProfile.setResidentialCountry(tvCountry.getText().toString());
        userProfile.setResidenceCountryId(Integer.parseInt(updateRequest.getResidentialCountry()));
        // Must be computed before setLanguageId overwrites the old id, or a change would never be
        // detected.
        final boolean hasLanguageChanged = userProfile.getLanguageId().intValue() != updateRequest.getPreferredLanguage().intValue();
        userProfile.setLanguageId(updateRequest.getPreferredLanguage());
        if (hasLanguageChanged) {
            // The lowercased code is stored before the language fetch; LanguagePresenter then
            // calls back onLanguageDone.
            getPreferenceManager().setString("DEVICE_LANGUAGE", langCode.toLowerCase());
            new LanguagePresenter(getBaseActivity(), this).getLanguage(langCode);
        } else {
            getBaseActivity().onBackPressed();
        }
    }

    /**
     * Maps each validation code from the presenter to an inline error on the matching field; codes
     * that are not listed are ignored.
     */
    @Override
    public void onError(@Constants.AccountValidation int error) {
        switch (error) {
            case Constants.AccountValidation.EMPTY_FIRST_NAME:
                etFirstName.setError(getLangString(R.string.key_error_mandatory_field));
                break;
            case Constants.AccountValidation.EMPTY_LAST_NAME:
                etLastName.setError(getLangString(R.string.key_error_mandatory_field));
                break;
            case Constants.AccountValidation.EMPTY_MOBILE_NUMBER:
                etMobileNumber.setError(getLangString(R.string.key_error_mandatory_field));
                break;
            case Constants.AccountValidation.INVALID_MOBILE_NUMBER:
                etMobileNumber.setError(getLangString(R.string.key_error_enter_mobile_number));
                break;
            case Constants.AccountValidation.EMPTY_LANGUAGE:
                tvLanguage.setError(getLangString(R.string.key_error_mandatory_field));
                break;
            case Constants.AccountValidation.EMPTY_COUNTRY:
                tvCountry.setError(getLangString(R.string.key_error_mandatory_field));
                break;
        }
    }

    /**
     * A retry resends the current field values through a fresh presenter.
     */
    @Override
    public void onRetryClick() {
        updateValues();
    }

    /**
     * Handles a phone-code pick by showing the code, tagging the field with the country id and
     * storing that id as the preferred country in the request.
     */
    private class ShowMobileCode implements SelectedCategoryListener {

        @Override
        public void selectedValue(CategoryInfo info) {
            if (info != null) {
                etMobileNumberCode.setVisibility(View.VISIBLE);
                etMobileNumberCode.setText(String.format(getLangString(R.string.key_phone_code), info.getPhoneCode()));
                etMobileNumberCode.setTag(info.getId());
                updateRequest.setPreferredCountry(info.getId());
            }
        }
    }

    /**
     * Once the language details task finishes, restarts HomeActivity with the task cleared, so
     * every screen is rebuilt in the new language, and then finishes the current activity.
     */
    private class LanguageChangeListenerImplementor extends GetLanguageDetails {

        private LanguageChangeListenerImplementor(Context context, String languageCode) {
            super(context, languageCode);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            closeProgressDialog();
            Intent intent = new Intent(getBaseActivity(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getBaseActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            getBaseActivity().finish();
        }
    }

    /**
     * Preselects the language whose name equals the label currently shown, ignoring case, because
     * the label is all the screen holds for the current choice.
     */
    private void callLanguageDialog() {
        List<CategoryInfo> categoryTypes = new ArrayList<>(listLanguages.size());
        for (Language obj : listLanguages) {
            CategoryInfo info = new CategoryInfo();
            info.setName(obj.getName());
            info.setId(obj.getId());
            info.setLangCode(obj.getCode());
            info.setSelected(tvLanguage.getText().toString().equalsIgnoreCase(obj.getName()));
            categoryTypes.add(info);
        }
        new CategoriesDialog(getActivity(), categoryTypes, getLangString(R.string.key_choose_language),
                new SelectedCategoryListener() {
                    @Override
                    public void selectedValue(CategoryInfo info) {
                        // Clears any earlier empty-language error and keeps the picked code in
                        // langCode for the possible reload after saving.
                        if (null != info) {
                            tvLanguage.setError(null);
                            updateRequest.setPreferredLanguage(info.getId());
                            tvLanguage.setText(info.getName());
                            langCode = info.getLangCode();
                        }
                    }
                }, false).show();
    }

    /**
     * Runs only after a save that changed the language; it shows the server's stored success
     * message before starting the language details task.
     */
    @Override
    public void onLanguageDone() {
        showProgressDialog();
        presenter.displaySuccessMessage();
        new LanguageChangeListenerImplementor(getBaseActivity(), langCode).execute();
    }
}

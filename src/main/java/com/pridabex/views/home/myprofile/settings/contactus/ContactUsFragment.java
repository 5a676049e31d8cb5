/*
 * Shows the contact form, prefilled from the user profile in the arguments, plus a header with a
 * tappable email link and a tappable telephone footer. onActivityCreated starts a
 * ListCategoriesPresenter whose listCountries callback fills the country list and picks a default
 * phone code; the country and phone-code dialogs both read that list. Continue copies the fields
 * into the shared contactFormInfo and hands it to a new ContactUsPresenter. That presenter reports
 * back through onError for one field or through onContactUsSuccess, whose dialog pops the screen
 * when dismissed. The phone-code field's tag holds the selected country id, and residenceCountry
 * holds the residence country id.
 */
package com.pridabex.views.home.myprofile.settings.contactus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.AppStringUtil;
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

import io.swagger.client.model.ContactFormInfo;
import io.swagger.client.model.Countries;
import io.swagger.client.model.Language;
import io.swagger.client.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class ContactUsFragment extends BaseFragment implements View.OnClickListener, ListCategoriesContract.View, ContactUsContract.View, DialogDismissListener {

    private EditText etName;
    private EditText etEmail;
    private EditText etMobileNumberCode;
    private EditText etMobileNumber;
    private EditText etComments;
    private TextView tvCountry;
    private EditText etSubject;
    /**
     * Filled only by listCountries; both dialogs build their entries from it, and the country
     * dialog is not opened while it is empty.
     */
    private List<Countries> listCountriesList = new ArrayList<>();
    /**
     * Residence country id sent with the form; stays -1 until the profile or the country dialog
     * sets it.
     */
    private int residenceCountry = -1;
    /**
     * Created in onActivityCreated and reused for every submit and retry, so listCountries and the
     * phone-code dialog can set its preferred country before updateValues fills the rest.
     */
    private ContactFormInfo contactFormInfo;
    private AppSpannableTextView tvFooterTagLine;
    private AppSpannableTextView tvFooterTelephone;
    private UserProfile userProfile;
    private AppSpannableTextView tvFooterAddressFooter;
    private AppSpannableTextView tvFooterAddressHeader;
    private AppSpannableTextView tvHeader;

    /**
     * The profile travels in the arguments under "user_profile" and is read back in
     * onActivityCreated; a null profile leaves the form unfilled.
     */
    public static Fragment getFragment(UserProfile userProfile) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_profile", userProfile);
        Fragment fragment = new ContactUsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_contact_us));
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
        view.findViewById(R.id.fragment_contact_us_layout_country).setOnClickListener(this);

        etName = (AppEditText) view.findViewById(R.id.fragment_contact_us_et_first_name);
        etEmail = (AppEditText) view.findViewById(R.id.fragment_contact_us_et_email);
        etMobileNumber = (AppEditText) view.findViewById(R.id.fragment_contact_us_et_mobile_number);
        etMobileNumberCode = (AppEditText) view.findViewById(R.id.fragment_contact_us_et_mobile_number_code);
        etComments = (AppEditText) view.findViewById(R.id.fragment_contact_us_comments);
        tvCountry = (TextView) view.findViewById(R.id.fragment_contact_us_tv_country);
        etSubject = (AppEditText) view.findViewById(R.id.fragment_contact_us_et_subject);

        tvHeader = (AppSpannableTextView) view.findViewById(R.id.fragment_contact_us_tv_header);
        tvFooterTagLine = (AppSpannableTextView) view.findViewById(R.id.fragment_contact_us_tv_footer_tag);
        tvFooterTelephone = (AppSpannableTextView) view.findViewById(R.id.fragment_contact_us_tv_footer_contact);
        tvFooterAddressFooter = (AppSpannableTextView) view.findViewById(R.id.fragment_contact_us_tv_footer_address_line);
        tvFooterAddressHeader = (AppSpannableTextView) view.findViewById(R.id.fragment_contact_us_tv_footer_address);

        view.findViewById(R.id.fragment_contact_us_tv_continue).setOnClickListener(this);
        tvFooterTelephone.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on the views bound in onViewCreated, which runs before this callback.
        etMobileNumberCode.setOnClickListener(this);
        contactFormInfo = new ContactFormInfo();
        userProfile = (UserProfile) getArguments().getSerializable("user_profile");
        // The one-entry args array carries the localized email label, handed to getFormattedText
        // with index 0, a colour and the clickable span below.
        String[] args = new String[1];
        args[0] = getLangString(R.string.key_contact_us_email);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Builds an email intent with a fixed recipient and subject and starts it through
                // a chooser; NEW_TASK is set on the intent.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                email.setType("vnd.android.cursor.item/email");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@support.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "From Contact Us");
                startActivity(Intent.createChooser(email, "Send mail using..."));
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                // Removes the default underline of the clickable span.
                textPaint.setUnderlineText(false);
            }
        };
        tvHeader.setText(new AppStringUtil().getFormattedText(getBaseActivity(), getLangString(R.string.key_contact_us_header),
                args, 0, R.color.colorInvalidCode, clickableSpan, null));
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        tvHeader.setMovementMethod(LinkMovementMethod.getInstance());
        tvFooterTagLine.setText(getLangString(R.string.key_contact_us_footer));
        tvFooterTelephone.setText(getLangString(R.string.key_contact_us_telephone));
        tvFooterAddressHeader.setText(getLangString(R.string.key_contact_us_head_office_address));
        tvFooterAddressFooter.setText(getLangString(R.string.key_contact_us_address_header));

        if (userProfile != null) {
            etName.setText(userProfile.getFirstname());
            etEmail.setText(userProfile.getEmail());
            etName.setText(userProfile.getFirstname());
            tvCountry.setText(userProfile.getResidentialCountry());
            // Prefilling also sets the residence country id, so a submit without opening the
            // dialog still sends the profile's country.
            residenceCountry = userProfile.getResidenceCountryId();
            etMobileNumber.setText(userProfile.getMobileNumber());
            etComments.setText("");
            // The tag is provisional; listCountries overwrites it with the first country and then
            // with the matching preferred one.
            etMobileNumberCode.setTag(userProfile.getPreferredCountryId());
        }
        // Countries arrive asynchronously through listCountries; until then the country dialog
        // stays closed and the phone-code dialog lists nothing.
        new ListCategoriesPresenter(getActivity(), this).getCategories();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_settings:
                getBaseActivity().onBackPressed();
                break;
            case R.id.fragment_contact_us_et_mobile_number_code:
                callPhoneCodeDialog();
                break;
            case R.id.fragment_contact_us_tv_continue:
                updateValues();
                break;
            case R.id.fragment_contact_us_layout_country:
                if (!listCountriesList.isEmpty()) {
                    callCountryDialog();
                }
                break;
            case R.id.fragment_contact_us_tv_footer_contact:
                // The dial intent only prefills the dialer; an ActivityNotFoundException, when no
                // dialer exists, is logged instead of crashing.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+ 10(0)55501234", null));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AppLogger.e(e);
                }
                break;
        }
    }


    private void callCountryDialog() {
        // Converts each country into a dialog entry, marking as selected the one whose name
        // matches the shown country text ignoring case, e.g. shown "france" selects "France".
        List<CategoryInfo> categoriesList = new ArrayList<>(listCountriesList.size());
        for (Countries countries : listCountriesList) {
            CategoryInfo categoryInfo = new CategoryInfo();
            categoryInfo.setName(countries.getName());
            categoryInfo.setId(countries.getId());
            categoryInfo.setSelected(tvCountry.getText().toString().equalsIgnoreCase(countries.getName()));
            categoriesList.add(categoryInfo);
        }
        new CategoriesDialog(getBaseActivity(), categoriesList, getLangString(R.string.key_choose_country), new SelectedCategoryListener() {
            @Override
            public void selectedValue(CategoryInfo categoryInfo) {
                // A null choice changes nothing; otherwise the error is cleared and both the id
                // and the shown name are updated.
                if (categoryInfo != null) {
                    tvCountry.setError(null);
                    residenceCountry = categoryInfo.getId();
                    tvCountry.setText(categoryInfo.getName());
                }
            }
        }, true).show();
    }

    /**
     * Copies every field into the shared contactFormInfo and lets a new presenter validate and
     * send it; onRetryClick calls this again with the current field values.
     */
    private void updateValues() {
        contactFormInfo.setName(etName.getText().toString().trim());
        contactFormInfo.setMobileNumber(etMobileNumber.getText().toString().isEmpty() ? "" : etMobileNumber.getText().toString().trim());
        // The tag must hold an Integer country id; it is set by prefilling, listCountries and
        // ShowMobileCode.
        contactFormInfo.setPreferredCountry((Integer) etMobileNumberCode.getTag());
        contactFormInfo.setEmail(etEmail.getText().toString().trim());
        contactFormInfo.setMessage(etComments.getText().toString().trim());
        contactFormInfo.setSubject(etSubject.getText().toString().trim());
        contactFormInfo.setCountry(residenceCountry);
        new ContactUsPresenter(this, getBaseActivity()).onSaveContactInfo(contactFormInfo);
    }

    /**
     * Languages and phones are not used by this screen, so their callbacks are empty.
     */
    @Override
    public void listLanguages(List<Language> languages) {

    }

    /**
     * Sets the first country as the default phone code, then overrides it with the country whose
     * id equals the profile's preferred id; example: ids 4, 7, 9 with preferred 7 leave tag 7 and
     * its phone code. A null profile or preferred id throws inside the try, is logged, and leaves
     * the first-country default.
     */
    @Override
    public void listCountries(List<Countries> list) {
        listCountriesList.clear();
        listCountriesList.addAll(list);
        etMobileNumberCode.setTag(list.get(0).getId());
        contactFormInfo.setPreferredCountry(list.get(0).getId());
        etMobileNumberCode.setText(String.format(getLangString(R.string.key_phone_code), String.valueOf(list.get(0).getPhoneCode())));
        try {
            for (Countries countries : list) {
                if (countries.getId().intValue() == userProfile.getPreferredCountryId().intValue()) {
                    etMobileNumberCode.setTag(countries.getId());
                    contactFormInfo.setPreferredCountry(countries.getId());
                    etMobileNumberCode.setText(String.format(getLangString(R.string.key_phone_code), String.valueOf(countries.getPhoneCode())));
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    @Override
    public void listPhones(List<Countries> list) {

    }

    private void callPhoneCodeDialog() {
        List<CategoryInfo> categoriesList = new ArrayList<>(listCountriesList.size());
        // A missing tag becomes 0; otherwise the stored country id decides which entry is
        // pre-selected.
        int phoneCode = etMobileNumberCode.getTag() != null ? (int) etMobileNumberCode.getTag() : 0;
        for (Countries countries : listCountriesList) {
            CategoryInfo categoryInfo = new CategoryInfo();
            categoryInfo.setName(countries.getName());
            categoryInfo.setPhoneCode(countries.getPhoneCode());
            categoryInfo.setId(countries.getId());
            // Comparing the int against the boxed id unboxes it, so equal ids match by value
            // rather than by reference.
            categoryInfo.setSelected(phoneCode == countries.getId());
            categoriesList.add(categoryInfo);
        }
        new CategoriesDialog(getActivity(), categoriesList, getLangString(R.string.key_choose_phone_code), new ShowMobileCode(), true).show();
    }

    /**
     * Called when the success dialog closes, leaving the contact screen.
     */
    @Override
    public void onDialogDismiss() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onRetryClick() {
        updateValues();
    }

    @Override
    public void onContactUsSuccess(String message) {
        // Only the message in the form object is cleared; the comments field keeps its text.
        contactFormInfo.setMessage("");
        new SuccessDialog(getBaseActivity(), this, message).show();
    }

    /**
     * Each validation code marks the matching field with a localized error; codes without a case
     * show nothing.
     */
    @Override
    public void onError(@Constants.AccountValidation int accountValidaion) {
        switch (accountValidaion) {
            case Constants.AccountValidation.EMPTY_NAME:
                etName.setError(getLangString(R.string.key_name_is_required));
                etName.requestFocus();
                break;
            case Constants.AccountValidation.EMPTY_MOBILE_NUMBER:
                etMobileNumber.setError(getLangString(R.string.key_error_mandatory_field));
                etName.requestFocus();
                break;
            case Constants.AccountValidation.INVALID_MOBILE_NUMBER:
                etMobileNumber.setError(getLangString(R.string.key_error_enter_mobile_number));
                etName.requestFocus();
                break;

            case Constants.AccountValidation.EMPTY_EMAIL:
                etEmail.setError(getLangString(R.string.key_email_is_required));
                etName.requestFocus();
                break;
            case Constants.AccountValidation.INVALID_EMAIL:
                etEmail.setError(getLangString(R.string.key_error_enter_valid_email));
                etName.requestFocus();
                break;
            case Constants.AccountValidation.EMPTY_COUNTRY:
                tvCountry.setError(getLangString(R.string.key_error_mandatory_field));
                tvCountry.requestFocus();
                break;
            case Constants.AccountValidation.EMPTY_MESSAGE:
                etComments.setError(getLangString(R.string.key_enter_message));
                etName.requestFocus();
                break;
            case Constants.AccountValidation.EMPTY_SUBJECT:
                etSubject.setError(getLangString(R.string.key_enter_subject));
                etName.requestFocus();
                break;
        }
    }

    /**
     * Handles a phone-code choice: shows the code field, writes the formatted phone code, and
     * stores the country id both in the tag and in the form.
     */
    private class ShowMobileCode implements SelectedCategoryListener {

        @Override
        public void selectedValue(CategoryInfo categoryInfo) {
            if (categoryInfo != null) {
                etMobileNumberCode.setVisibility(View.VISIBLE);
                etMobileNumberCode.setText(String.format(getLangString(R.string.key_phone_code), categoryInfo.getPhoneCode()));
                etMobileNumberCode.setTag(categoryInfo.getId());
                contactFormInfo.setPreferredCountry(categoryInfo.getId());
            }
        }
    }
}

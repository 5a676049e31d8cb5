/*
 * Shows an about screen whose rows each open another screen when tapped. The back button pops this
 * screen and the contact row pushes ContactUsFragment with the user profile. The remaining rows
 * push TermConditionFragment with a URL and a title, and the URL is picked from the stored
 * "DEVICE_LANGUAGE" preference. getFragment stores the profile in the arguments, and
 * onActivityCreated reads it back. onViewCreated routes every row's clicks to onClick, which
 * dispatches by view id.
 */
package com.pridabex.views.home.myprofile.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.myprofile.settings.contactus.ContactUsFragment;
import com.pridabex.views.login.signup.termsnconditions.TermConditionFragment;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.UserProfile;

public class AboutWoClubSettingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Language codes matched case-insensitively against the stored device language. EN is also the
     * fallback when no language has been stored.
     */
    private static final String EN = "en";
    private static final String KO = "ko";
    private static final String VI = "vi";
    /**
     * Stays null until onActivityCreated runs; only the contact row reads it.
     */
    private UserProfile userProfile;

    /**
     * The "user_profile" key written here must match the key read in onActivityCreated, or the
     * profile comes back null.
     */
    public static Fragment getFragment(UserProfile userProfile) {
        AboutWoClubSettingFragment fragment = new AboutWoClubSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_profile", userProfile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_about_woo_club));
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
        // All six rows and the back button share this fragment as listener, so every tap ends up
        // in the onClick switch.
        view.findViewById(R.id.fragment_settings_ll_about_us_about).setOnClickListener(this);
        view.findViewById(R.id.fragment_settings_ll_about_us_membership).setOnClickListener(this);
        view.findViewById(R.id.fragment_settings_ll_about_us_terms_of_service).setOnClickListener(this);
        view.findViewById(R.id.fragment_settings_ll_about_us_privacy_policy).setOnClickListener(this);
        view.findViewById(R.id.fragment_settings_ll_about_us__partner_with_us).setOnClickListener(this);
        view.findViewById(R.id.fragment_settings_ll_about_us_contract).setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the contact row depends on this having run before it is
        // tapped.
        userProfile = (UserProfile) getArguments().getSerializable("user_profile");
    }

    @Override
    public void onClick(View v) {
        // Each id registered in onViewCreated has a case here. Ids without a case are ignored.
        switch (v.getId()) {
            case R.id.toolbar_back_settings:
                getBaseActivity().onBackPressed();
                break;

            case R.id.fragment_settings_ll_about_us_membership:
                // The stored language code is inserted as a path segment. For example, "ko" gives
                // an address ending in ko/membership/, and a missing preference gives
                // en/membership/. Unlike the about and partner rows, any stored value is used
                // as-is, not only en, ko or vi.
                getBaseActivity().pushFragments(TermConditionFragment.getFragment("https://www.app.example/api/app/" +
                        getPreferenceManager().getString("DEVICE_LANGUAGE", EN) + "/membership/", getLangString(R.string.key_membership)), null, true, false);
                break;
            case R.id.fragment_settings_ll_about_us_terms_of_service:
                getBaseActivity().pushFragments(TermConditionFragment.getFragment("https://www.app.example/api/app/" +
                        getPreferenceManager().getString("DEVICE_LANGUAGE", EN) + "/terms-of-services/", getLangString(R.string.key_terms_of_service)), null, true, false);
                break;
            case R.id.fragment_settings_ll_about_us_privacy_policy:
                getBaseActivity().pushFragments(TermConditionFragment.getFragment("https://www.app.example/api/app/" + getPreferenceManager().getString("DEVICE_LANGUAGE", EN) + "/privacy-policies/", getLangString(R.string.key_privacy_policy)), null, true, false);
                break;
            case R.id.fragment_settings_ll_about_us__partner_with_us:
                onPartnerWithUsClick();
                break;
            case R.id.fragment_settings_ll_about_us_contract:
                // Hands the profile read in onActivityCreated to the contact screen.
                getBaseActivity().pushFragments(ContactUsFragment.getFragment(userProfile), null, true, false);
                break;
            case R.id.fragment_settings_ll_about_us_about:
                onAboutUsClick();
                break;

        }
    }

    private void onAboutUsClick() {
        String devicesLanguage = getPreferenceManager().getString("DEVICE_LANGUAGE", EN);
        // First pass picks the Korean page for "ko" in any case, otherwise the default page.
        String aboutUsUrl = devicesLanguage.equalsIgnoreCase(KO) ? "https://www.app.example/static/mobile-pages/about-us-KR.html" : "https://www.app.example/static/mobile-pages/about-us.html";
        // The second pass overrides only for "vi"; no value can match both codes, so the order of
        // the two checks does not matter. For example, "VI" gives the Vietnamese page, while "fr"
        // keeps the default page from the first pass.
        aboutUsUrl = devicesLanguage.equalsIgnoreCase(VI) ? "https://www.app.example/static/mobile-pages/about-us-VI.html" : aboutUsUrl;

        getBaseActivity().pushFragments(TermConditionFragment.getFragment(aboutUsUrl, getLangString(R.string.key_about_us)), null, true, false);
    }

    private void onPartnerWithUsClick() {
        // Same two-step language choice as onAboutUsClick, applied to the partner pages.
        String devicesLanguage = getPreferenceManager().getString("DEVICE_LANGUAGE", EN);
        String partnersUrl = devicesLanguage.equalsIgnoreCase(KO) ? "https://www.app.example/static/mobile-pages/partnersKR.html" : "https://www.app.example/static/mobile-pages/partners.html";
        partnersUrl = devicesLanguage.equalsIgnoreCase(VI) ? "https://www.app.example/static/mobile-pages/partnersVI.html" : partnersUrl;
        getBaseActivity().pushFragments(TermConditionFragment.getFragment(partnersUrl, getLangString(R.string.key_partner_with_us)), null, true, false);

    }


}

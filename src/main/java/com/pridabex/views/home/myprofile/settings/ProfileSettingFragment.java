/*
 * Builds the main settings screen. Most rows push a child settings fragment through the base
 * activity; the back button pops, and the membership row opens a page chosen by language. In
 * onActivityCreated it reads the profile from its arguments and treats a missing verification flag
 * as false. It then shows exactly one of the transfer-details and account-details rows, based on
 * verification and the stored catalog country. It also registers a DetailsVerifiedReceiver whose
 * onDetailsVerified callback switches the screen to account details; onDestroyView unregisters it.
 * As a LogOutContract view, onLogOutSuccess clears the stored token and restarts the app at the
 * splash screen.
 */
package com.pridabex.views.home.myprofile.settings;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wooclub.R;
import com.pridabex.broadcast.DetailsVerifiedReceiver;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.myprofile.LogOutContract;
import com.pridabex.views.home.myprofile.settings.accountdetails.AccountDetailsFragment;
import com.pridabex.views.home.myprofile.settings.basicinformation.BasicInformationSettingFragment;
import com.pridabex.views.home.myprofile.settings.editprofile.EditProfileSettingFragment;
import com.pridabex.views.home.myprofile.settings.interest.InterestSettingsFragment;
import com.pridabex.views.home.myprofile.settings.manageboards.ManageBoardsSettingFragment;
import com.pridabex.views.home.myprofile.settings.socialnetwork.SocialNetworkSettingFragment;
import com.pridabex.views.home.myprofile.settings.subscribedboards.SubscribedBoardsFragment;
import com.pridabex.views.home.myprofile.settings.transferdetails.TransferDetailsFragment;
import com.pridabex.views.login.signup.termsnconditions.TermConditionFragment;
import com.pridabex.views.splash.SplashActivity;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.UserProfile;

public class ProfileSettingFragment extends BaseFragment implements View.OnClickListener, LogOutContract.View, DetailsVerifiedReceiver.DetailsVerifiedListener {

    private static final String EN = "en";
    private static final String KO = "ko";
    private static final String VI = "vi";
    /**
     * Read from the arguments in onActivityCreated. The same instance is passed to the child
     * settings screens.
     */
    private UserProfile userProfile;
    /**
     * Assigned in onViewCreated and toggled later in onActivityCreated and onDetailsVerified, so
     * those must run after the view exists.
     */
    private View llTransferDetails;
    private View llAccountDetails;
    /**
     * Kept as a field because unregisterReceiver needs the same instance that was registered.
     */
    private DetailsVerifiedReceiver detailsVerifiedReceiver;

    public static Fragment getFragment(UserProfile userProfile) {
        ProfileSettingFragment fragment = new ProfileSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_profile", userProfile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_settings));
        // Both rows are kept as fields because their visibility is set after inflation.
        llTransferDetails = view.findViewById(R.id.fragment_settings_ll_transfer_details);

        llAccountDetails = view.findViewById(R.id.fragment_settings_ll_account_details);

        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
        view.findViewById(R.id.fragment_settings_ll_basic).setOnClickListener(this);
        view.findViewById(R.id.fragment_settings_ll_basic_profile).setOnClickListener(this);
        // These two rows use their own listeners instead of the onClick switch, so their ids have
        // no case there.
        llTransferDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBaseActivity().pushFragments(TransferDetailsFragment.getFragment(), null, true, false);
            }
        });
        llAccountDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().pushFragments(AccountDetailsFragment.getFragment(), null, true, false);
            }
        });
        view.findViewById(R.id.fragment_settings_ll_social_network).setOnClickListener(this);
        view.findViewById(R.id.fragment_settings_ll_interest).setOnClickListener(this);
        view.findViewById(R.id.fragment_settings_ll_membership).setOnClickListener(this);
        view.findViewById(R.id.fragment_settings_ll_about_woo_clubs).setOnClickListener(this);
        view.findViewById(R.id.fragment_settings_tv_manage_videos).setOnClickListener(this);
        view.findViewById(R.id.fragment_settings_ll_subscribed_boards).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userProfile = (UserProfile) getArguments().getSerializable("user_profile");
        detailsVerifiedReceiver = new DetailsVerifiedReceiver(this);
        // Filling null with false keeps the unboxing in the check below from throwing. The change
        // is written into the shared profile object, so child screens also see false.
        if (userProfile.getNiceidVerified() == null)
            userProfile.setNiceidVerified(false);

        // Unverified users of catalog country 113 see transfer details instead of account details
        if (!userProfile.getNiceidVerified() && getPreferenceManager().getInt("KEY_CATALOG_COUNTRY", 0) == Constants.KOREA_COUNTRY_CODE) {
            // Example: an unverified user whose KEY_CATALOG_COUNTRY equals
            // Constants.KOREA_COUNTRY_CODE gets this branch. A verified user, any other country,
            // or a missing preference (read as 0) gets the else branch.
            llTransferDetails.setVisibility(View.VISIBLE);
            llAccountDetails.setVisibility(View.GONE);
        } else {
            llAccountDetails.setVisibility(View.VISIBLE);
            llTransferDetails.setVisibility(View.GONE);
        }
        // Registers on the activity for the "com.wooclub.DETAILS_VERIFIED_BOARDCAST" action. A
        // broadcast with that action leads to onDetailsVerified.
        getBaseActivity().registerReceiver(detailsVerifiedReceiver, new IntentFilter("com.wooclub.DETAILS_VERIFIED_BOARDCAST"));
    }

    @Override
    public void onClick(View v) {
        // Covers every id registered with this listener in onViewCreated.
        switch (v.getId()) {
            case R.id.toolbar_back_settings:
                getBaseActivity().onBackPressed();
                break;
            case R.id.fragment_settings_ll_social_network:
                getBaseActivity().pushFragments(SocialNetworkSettingFragment.getFragment(userProfile), null, true, false);
                break;
            case R.id.fragment_settings_ll_interest:
                getBaseActivity().pushFragments(InterestSettingsFragment.getFragment(userProfile), null, true, false);
                break;
            case R.id.fragment_settings_ll_basic:
                getBaseActivity().pushFragments(BasicInformationSettingFragment.getFragment(userProfile), null, true, false);
                break;
            case R.id.fragment_settings_ll_basic_profile:
                getBaseActivity().pushFragments(EditProfileSettingFragment.getFragment(userProfile), null, true, false);
                break;
            case R.id.fragment_settings_ll_membership:
                openMemberShipScreen();
                break;
            case R.id.fragment_settings_ll_about_woo_clubs:
                // Passes the profile on to the about screen, which forwards it only to its contact
                // row.
                getBaseActivity().pushFragments(AboutWoClubSettingFragment.getFragment(userProfile), null, true, false);
                break;
            case R.id.fragment_settings_tv_manage_videos:
                getBaseActivity().pushFragments(ManageBoardsSettingFragment.getFragment(), null, true, false);
                break;
            case R.id.fragment_settings_ll_subscribed_boards:
                getBaseActivity().pushFragments(SubscribedBoardsFragment.getFragment(), null, true, false);
                break;

        }
    }

    private void openMemberShipScreen() {
        String devicesLanguage = getPreferenceManager().getString("DEVICE_LANGUAGE", EN);
        // A stored "ko" in any case selects the Korean page; anything else keeps the default page.
        String memberShipUrl = devicesLanguage.equalsIgnoreCase(KO) ? "https://www.app.example/static/mobile-pages/membershipKR.html" : "https://www.app.example/static/mobile-pages/membership.html";
        // Only "vi" replaces the first choice. For example, a missing preference reads as "en" and
        // keeps the default page.
        memberShipUrl = devicesLanguage.equalsIgnoreCase(VI) ? "https://www.app.example/static/mobile-pages/membershipVI.html" : memberShipUrl;

        // Unlike the about screen's membership row, this call also passes userProfile to
        // TermConditionFragment.
        getBaseActivity().pushFragments(TermConditionFragment.getFragment(memberShipUrl, getLangString(R.string.key_membership), userProfile), null, true, false);
    }

    @Override
    public void onLogOutSuccess() {
        // The token is overwritten with an empty string rather than removed.
        getPreferenceManager().setString("key_private_access_token", "");
        getPreferenceManager().setBoolean("IS_SOCIAL_LOGIN", false);
        // The current activity is finished, and the splash screen is started in a cleared new
        // task. With these flags, pressing back cannot return to the logged-in screens.
        getBaseActivity().finish();
        Intent intent = new Intent(getBaseActivity(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onDetailsVerified() {
        // Gives the same visibility as the else branch in onActivityCreated, once verification
        // arrives.
        llTransferDetails.setVisibility(View.GONE);
        llAccountDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super, pairing with the registration in onActivityCreated.
        getBaseActivity().unregisterReceiver(detailsVerifiedReceiver);
        super.onDestroyView();
    }
}

/*
 * Drives bank transfer setup from settings. The transfer details row leads to a set-up button,
 * then to a choice of corporate or personal account, then to a verification form. A successful
 * check swaps the settings rows and opens account details. The tests also cover the screen labels,
 * a business number already taken by another member, and which empty field is flagged first. The
 * settings fragment is kept when opening, so its rows can be read while later screens are on top.
 */
package com.pridabex.views.home.myprofile.settings.transferdetails;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.WooClubApplication;
import com.pridabex.views.home.myprofile.settings.ProfileSettingFragment;
import com.pridabex.views.home.myprofile.settings.SettingsTest;
import com.pridabex.views.home.myprofile.settings.accountdetails.AccountDetailsFragment;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountVerificationFragmentTest extends SettingsTest {

    private ProfileSettingFragment settings;

    /** A member of the catalog that pays out by bank transfer, not verified yet. */
    @Before
    public void transferCountry() {
        // With this catalog country set, openVerification expects the transfer details row on the
        // settings screen to be visible.
        preferences().setInt("KEY_CATALOG_COUNTRY", 113);
    }

    private void openVerification(int accountRow) throws Exception {
        openSettings();
        // This reference is saved before navigating away, because settingsRow reads this
        // fragment's view after other screens have been pushed over it.
        settings = (ProfileSettingFragment) activity.getCurrentFragment();
        assertEquals(View.VISIBLE, settingsRow(R.id.fragment_settings_ll_transfer_details));
        click(R.id.fragment_settings_ll_transfer_details);
        awaitScreen(TransferDetailsFragment.class);
        click(R.id.fragment_transfer_details_tv_setup_account);
        awaitScreen(AccountTypeFragment.class);
        click(accountRow);
        awaitScreen(AccountVerificationFragment.class);
    }

    @Test
    public void theScreensNameTheButtonTheChoicesAndTheFields() throws Exception {
        openSettings();
        click(R.id.fragment_settings_ll_transfer_details);
        awaitScreen(TransferDetailsFragment.class);
        assertEquals("Set up account", text(R.id.fragment_transfer_details_tv_setup_account));
        click(R.id.fragment_transfer_details_tv_setup_account);
        awaitScreen(AccountTypeFragment.class);
        // Each account choice is identified by the text of its row.
        assertEquals("Corporate", text(R.id.fragment_select_account_type_ll_corporate));
        assertEquals("Personal", text(R.id.fragment_select_account_type_ll_personal));
        click(R.id.fragment_select_account_type_ll_corporate);
        awaitScreen(AccountVerificationFragment.class);
        // The business number field is identified by its hint.
        assertEquals("Business registration number", String.valueOf(field(R.id.fragment_corporate_transfer_details_et_brn).getHint()));
    }

    @Test
    public void personalDetailsVerifyTheMemberAndShowAccountDetails() throws Exception {
        openVerification(R.id.fragment_select_account_type_ll_personal);
        type(R.id.fragment_corporate_personal_details_et_name, "Anna Berg");
        type(R.id.fragment_corporate_personal_details_et_residence_registration_number, "900101-2345678");
        click(R.id.fragment_corporate_transfer_details_tv_continue);

        awaitScreen(AccountDetailsFragment.class);
        // Verification hides the transfer row and shows the account details row on the kept
        // settings screen. It also stores a flag in preferences and marks the profile as verified.
        assertEquals(View.GONE, settingsRow(R.id.fragment_settings_ll_transfer_details));
        assertEquals(View.VISIBLE, settingsRow(R.id.fragment_settings_ll_account_details));
        assertTrue(preferences().getBoolean("IS_NICE_ID_VERIFIED", false));
        assertTrue(profile().getNiceidVerified());
    }

    @Test
    public void corporateNumberOfAnotherMemberIsRefused() throws Exception {
        JsonObject bob = backend.store().addMember("bob", "bob@example.com", "secret123");
        JsonObject body = new JsonObject();
        body.addProperty("company_name", "Sola");
        body.addProperty("ceo_name", "Bob");
        body.addProperty("business_regis_number", "123-45-67890");
        // The signed-in member's token is saved so the other member's requests can go out with
        // their own token, and then it is restored.
        String annaToken = preferences().getString("key_private_access_token", "");
        preferences().setString("key_private_access_token", "Bearer " + bob.get("access_token").getAsString());
        // The first check of the number returns 200. Repeating the same body returns 303 instead,
        // so the number now belongs to the other member.
        assertEquals(200, call("POST", "/api/user/checkcorporateniceid/", body).get("status").getAsInt());
        assertEquals(303, call("POST", "/api/user/checkcorporateniceid/", body).get("status").getAsInt());
        preferences().setString("key_private_access_token", annaToken);

        openVerification(R.id.fragment_select_account_type_ll_corporate);
        type(R.id.fragment_corporate_transfer_details_et_company_name, "Tova");
        // These are the same digits as the other member's number without the dashes, and the test
        // expects the check to refuse them.
        type(R.id.fragment_corporate_transfer_details_et_brn, "1234567890");
        type(R.id.fragment_corporate_transfer_details_et_ceo, "Anna");
        click(R.id.fragment_corporate_transfer_details_tv_continue);

        await(activity, () -> "These details could not be verified".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.getCurrentFragment() instanceof AccountVerificationFragment);
        assertEquals(View.VISIBLE, settingsRow(R.id.fragment_settings_ll_transfer_details));
        // After the refusal the transfer row stays visible and the profile stays unverified.
        assertFalse(profile().getNiceidVerified());
    }

    @Test
    public void emptyFieldIsFlaggedFirstInFormOrder() throws Exception {
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_error_mandatory_field", "Required");
        openVerification(R.id.fragment_select_account_type_ll_corporate);
        type(R.id.fragment_corporate_transfer_details_et_company_name, "Tova");
        // Only the company name is filled. The business number comes next in the form, so it alone
        // gets the error and the CEO field stays clear.
        click(R.id.fragment_corporate_transfer_details_tv_continue);

        assertEquals("Required", String.valueOf(field(R.id.fragment_corporate_transfer_details_et_brn).getError()));
        assertEquals(null, field(R.id.fragment_corporate_transfer_details_et_ceo).getError());
        assertFalse(profile().getNiceidVerified());
    }

    private int settingsRow(int id) {
        // This reads the kept settings fragment, not the current one, so it works while later
        // screens are shown.
        return settings.getView().findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) activity.getCurrentFragment().getView().findViewById(id)).getText().toString();
    }

    private EditText field(int id) {
        Fragment current = activity.getCurrentFragment();
        return (EditText) current.getView().findViewById(id);
    }
}

/*
 * Exercises the membership upgrade form, which is opened from settings with an upgrade type and
 * counts as ready once its phone code field shows a "+" prefix. One test submits a filled form and
 * expects the success dialog and a changed membership type in the next profile read. Another
 * leaves fields blank and expects errors on each field with the type unchanged. The last posts
 * straight to the upgrade endpoint with an unknown country id and expects status 111.
 */
package com.pridabex.views.home.myprofile.settings.membership;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.pridabex.WooClubApplication;
import com.pridabex.utils.Constants;
import com.pridabex.views.SuccessDialog;
import com.pridabex.views.home.myprofile.settings.SettingsTest;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class WhiteMembershipSettingFragmentTest extends SettingsTest {

    /** The form as the membership page's buttons open it, once its countries have arrived. */
    private void openUpgrade(int upgradeType) throws Exception {
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_phone_code", "+%s");
        openSettings();
        activity.pushFragments(WhiteMembershipSettingFragment.getFragment(profile(), upgradeType), null, true, false);
        awaitScreen(WhiteMembershipSettingFragment.class);
        TextView phoneCode = (TextView) activity.getCurrentFragment().getView().findViewById(R.id.fragment_white_membership_et_mobile_number_code);
        await(activity, () -> phoneCode.getText().toString().startsWith("+"));
    }

    @Test
    public void whiteUpgradeMakesTheMemberWhiteInTheNextProfileRead() throws Exception {
        openUpgrade(Constants.UpgradeType.WHITE_MEMBERSHIP);
        type(R.id.fragment_white_membership_et_last_name, "Berg");
        type(R.id.fragment_white_membership_comments, "I post every week");
        click(R.id.fragment_white_membership_tv_continue);

        // Both the type and isShowing are checked, because the latest dialog can exist before it
        // is shown.
        await(activity, () -> ShadowDialog.getLatestDialog() instanceof SuccessDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You are now a white member", ((TextView) dialog.findViewById(R.id.dialog_app_tv_message)).getText().toString());
        // The membership type moves from 1, which the other tests still see, to 5 once the upgrade
        // has gone through.
        assertEquals(5, profile().getMembershipType().intValue());
    }

    @Test
    public void missingFieldsAreFlaggedAndNothingIsSent() throws Exception {
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_last_name_is_required", "Last name?");
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_enter_message", "Message?");
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_error_enter_valid_email", "Email?");
        openUpgrade(Constants.UpgradeType.PURPLE_MEMBERSHIP);
        // The typed address has no domain, so the email field is flagged even though it is not
        // blank.
        type(R.id.fragment_white_membership_et_email, "anna@");
        click(R.id.fragment_white_membership_tv_continue);

        assertEquals("Last name?", String.valueOf(field(R.id.fragment_white_membership_et_last_name).getError()));
        assertEquals("Message?", String.valueOf(field(R.id.fragment_white_membership_comments).getError()));
        assertEquals("Email?", String.valueOf(field(R.id.fragment_white_membership_et_email).getError()));
        assertNull(field(R.id.fragment_white_membership_et_first_name).getError());
        // The membership type is still 1, which shows that the invalid form sent no upgrade.
        assertEquals(1, profile().getMembershipType().intValue());
    }

    @Test
    public void unknownCountryIsRefusedByTheServer() throws Exception {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("firstname", "anna");
        body.addProperty("lastname", "Berg");
        body.addProperty("email", "anna@example.com");
        // 999 stands in as a country id the server does not know. The request comes back with
        // status 111, and the profile keeps type 1.
        body.addProperty("country", 999);
        body.addProperty("message", "hi");
        body.addProperty("request_type", 1);
        assertEquals(111, call("POST", "/api/accounts/upgrademembership/", body).get("status").getAsInt());
        assertEquals(1, profile().getMembershipType().intValue());
    }

    private EditText field(int id) {
        return (EditText) activity.getCurrentFragment().getView().findViewById(id);
    }
}

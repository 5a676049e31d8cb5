/*
 * Tests of the account-details screen opened from settings. Each test opens it, types the bank
 * fields and presses the toolbar button. It then checks the member's account_details record, the
 * texts shown, or a field error. A saved account is shown read-only with the button reading
 * "Edit". The first press makes the fields editable and the next press saves. A listed bank is
 * shown by name in a separate text view.
 */
package com.pridabex.views.home.myprofile.settings.accountdetails;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.WooClubApplication;
import com.pridabex.views.home.myprofile.settings.ProfileSettingFragment;
import com.pridabex.views.home.myprofile.settings.SettingsTest;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class AccountDetailsFragmentTest extends SettingsTest {

    /**
     * The toolbar labels come from the application's language map, so known texts are set before
     * the screen is built; a test may add more entries before opening.
     */
    @Before
    public void texts() {
        WooClubApplication application = (WooClubApplication) RuntimeEnvironment.getApplication();
        application.setLanguageMap("key_save", "Save");
        application.setLanguageMap("key_edit", "Edit");
    }

    private void openAccountDetails() throws Exception {
        openSettings();
        click(R.id.fragment_settings_ll_account_details);
        awaitScreen(AccountDetailsFragment.class);
    }

    /**
     * Also reads the toolbar button's label, since the toolbar sits inside the fragment's view.
     */
    private String text(int id) {
        return ((TextView) activity.getCurrentFragment().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void savedAccountIsShownReadOnlyOnTheNextVisit() throws Exception {
        openAccountDetails();
        type(R.id.fragment_account_details_et_account_number, "12345678");
        type(R.id.fragment_account_details_et_account_holder, "Anna Berg");
        type(R.id.fragment_account_details_et_bank_name, "Own Bank");
        toolbar(R.id.toolbar_save).performClick();

        awaitScreen(ProfileSettingFragment.class);
        // The saved record is read from the member object after the screen has gone back to the
        // settings list.
        JsonObject saved = member.getAsJsonObject("account_details");
        assertEquals("12345678", saved.get("account_number").getAsString());
        assertEquals("Own Bank", saved.get("bank_name").getAsString());

        click(R.id.fragment_settings_ll_account_details);
        awaitScreen(AccountDetailsFragment.class);
        // The details load asynchronously; the "Edit" label marks the read-only view of a saved
        // account.
        await(activity, () -> "Edit".equals(text(R.id.toolbar_save)));
        assertEquals("Anna Berg", text(R.id.fragment_account_details_et_account_holder));
        assertEquals("Own Bank", text(R.id.fragment_account_details_et_bank_name));
    }

    @Test
    public void listedBankIsShownByNameAndKeptOnEdit() throws Exception {
        // Country 113 with niceid_verified set, and an account naming a bank by id 2 instead of by
        // name, makes the screen show the bank in tv_bank_name.
        preferences().setInt("KEY_CATALOG_COUNTRY", 113);
        member.addProperty("niceid_verified", true);
        JsonObject details = new JsonObject();
        details.addProperty("account_number", "999");
        details.addProperty("account_holder", "Anna");
        details.addProperty("bank", 2);
        member.add("account_details", details);
        openAccountDetails();
        await(activity, () -> "Edit".equals(text(R.id.toolbar_save)));
        assertEquals("City Savings Bank", text(R.id.fragment_account_details_tv_bank_name));

        // The first press only switches to editing; the second saves.
        toolbar(R.id.toolbar_save).performClick();
        type(R.id.fragment_account_details_et_account_holder, "Anna Berg");
        toolbar(R.id.toolbar_save).performClick();

        awaitScreen(ProfileSettingFragment.class);
        JsonObject saved = member.getAsJsonObject("account_details");
        assertEquals("Anna Berg", saved.get("account_holder").getAsString());
        // The bank id survives the edit, and the saved record also carries its name.
        assertEquals(2, saved.get("bank").getAsInt());
        assertEquals("City Savings Bank", saved.get("bank_name").getAsString());
    }

    @Test
    public void missingBankNameIsRefusedOnTheField() throws Exception {
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_error_mandatory_field", "Required");
        openAccountDetails();
        type(R.id.fragment_account_details_et_account_number, "12345678");
        type(R.id.fragment_account_details_et_account_holder, "Anna Berg");
        toolbar(R.id.toolbar_save).performClick();

        TextView bankName = (TextView) activity.getCurrentFragment().getView().findViewById(R.id.fragment_account_details_et_bank_name);
        // String.valueOf turns a null error into "null", so a missing error fails the comparison
        // instead of throwing.
        assertEquals("Required", String.valueOf(bankName.getError()));
        // The refused save sent nothing, so the member still has no account_details.
        assertEquals(null, member.get("account_details"));
    }
}

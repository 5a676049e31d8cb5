/*
 * Tests of the contact-us form, reached from settings through the about screen. One test checks
 * the field hints. Another sends a message and reads what the backend store kept from it. A third
 * leaves fields bad or empty and checks that the errors show on them and nothing reaches the
 * store.
 */
package com.pridabex.views.home.myprofile.settings.contactus;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pridabex.WooClubApplication;
import com.pridabex.views.home.myprofile.settings.AboutWoClubSettingFragment;
import com.pridabex.views.home.myprofile.settings.SettingsTest;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ContactUsFragmentTest extends SettingsTest {

    private void openContactUs() throws Exception {
        openSettings();
        click(R.id.fragment_settings_ll_about_woo_clubs);
        awaitScreen(AboutWoClubSettingFragment.class);
        click(R.id.fragment_settings_ll_about_us_contract);
        awaitScreen(ContactUsFragment.class);
    }

    @Test
    public void fieldsSayWhatGoesInThem() throws Exception {
        openContactUs();
        // No language entries are set here, so the hints are compared as English texts.
        assertEquals("Name", hint(R.id.fragment_contact_us_et_first_name));
        assertEquals("Email", hint(R.id.fragment_contact_us_et_email));
        assertEquals("Choose phone code", hint(R.id.fragment_contact_us_et_mobile_number_code));
        assertEquals("Mobile number", hint(R.id.fragment_contact_us_et_mobile_number));
    }

    /**
     * getHint returns a CharSequence; a field without a hint would throw here.
     */
    private String hint(int field) {
        return ((EditText) activity.getCurrentFragment().getView().findViewById(field)).getHint().toString();
    }

    @Test
    public void messageIsKeptByTheBackend() throws Exception {
        openContactUs();
        // Name and email are not typed, yet the kept message carries the member's email.
        type(R.id.fragment_contact_us_et_mobile_number, "5550100");
        type(R.id.fragment_contact_us_et_subject, "Payout");
        type(R.id.fragment_contact_us_comments, "When is the next payout?");
        click(R.id.fragment_contact_us_tv_continue);

        // Waits for the stored message and a dialog together, so the assertions run after the app
        // has handled the answer.
        await(activity, () -> !backend.store().contactMessages().isEmpty() && ShadowDialog.getLatestDialog() != null);
        List<JsonObject> messages = backend.store().contactMessages();
        assertEquals(1, messages.size());
        JsonObject message = messages.get(0);
        assertEquals("anna@example.com", message.get("email").getAsString());
        assertEquals("Payout", message.get("subject").getAsString());
        assertEquals("When is the next payout?", message.get("message").getAsString());
        // Country id 1 and the member's id are sent along with the text.
        assertEquals(1, message.get("country").getAsInt());
        assertEquals(member.get("id").getAsInt(), message.get("user_id").getAsInt());
    }

    @Test
    public void missingSubjectAndBadEmailAreRefusedOnTheFields() throws Exception {
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_error_enter_valid_email", "Bad email");
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_enter_subject", "Subject needed");
        openContactUs();
        type(R.id.fragment_contact_us_et_mobile_number, "5550100");
        // "anna@" has no domain part, so it fails the email check.
        type(R.id.fragment_contact_us_et_email, "anna@");
        type(R.id.fragment_contact_us_comments, "Hello");
        // The subject is left empty, so both errors should show from a single tap.
        click(R.id.fragment_contact_us_tv_continue);

        EditText email = (EditText) activity.getCurrentFragment().getView().findViewById(R.id.fragment_contact_us_et_email);
        EditText subject = (EditText) activity.getCurrentFragment().getView().findViewById(R.id.fragment_contact_us_et_subject);
        assertEquals("Bad email", String.valueOf(email.getError()));
        assertEquals("Subject needed", String.valueOf(subject.getError()));
        // Neither refused field let a message through to the backend.
        assertTrue(backend.store().contactMessages().isEmpty());
    }
}

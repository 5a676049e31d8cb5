/*
 * Tests of the basic-information screen: names, mobile number and language. Each test opens
 * settings, taps the basic row and waits for the fragment. It types into fields and saves from the
 * toolbar, then reads the profile back over HTTP. A failed check keeps the screen open with the
 * error on the field and nothing sent. A language change also stores the device language and
 * restarts HomeActivity.
 */
package com.pridabex.views.home.myprofile.settings.basicinformation;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.pridabex.WooClubApplication;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.login.signup.createaccount.CategoriesDialog;
import com.pridabex.views.home.myprofile.settings.ProfileSettingFragment;
import com.pridabex.views.home.myprofile.settings.SettingsTest;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import io.swagger.client.model.UserProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BasicInformationSettingFragmentTest extends SettingsTest {

    private void openBasicInformation() throws Exception {
        openSettings();
        click(R.id.fragment_settings_ll_basic);
        awaitScreen(BasicInformationSettingFragment.class);
    }

    @Test
    public void savedNamesAndNumberAreInTheNextProfileRead() throws Exception {
        openBasicInformation();
        type(R.id.fragment_basic_profile_et_first_name, "Anna");
        // The last name is typed with surrounding spaces and read back as "Berg", so it is trimmed
        // before sending.
        type(R.id.fragment_basic_profile_et_last_name, " Berg ");
        type(R.id.fragment_basic_profile_et_mobile_number, "5550100");
        toolbar(R.id.toolbar_save).performClick();

        awaitScreen(ProfileSettingFragment.class);
        UserProfile profile = profile();
        assertEquals("Anna", profile.getFirstname());
        assertEquals("Berg", profile.getLastname());
        assertEquals("5550100", profile.getMobileNumber());
        // Fields the test does not touch keep the values the profile already had.
        assertEquals("United States", profile.getResidentialCountry());
        assertEquals(1, profile.getLanguageId().intValue());
    }

    @Test
    public void emptyLastNameIsRefusedOnTheField() throws Exception {
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_error_mandatory_field", "Required");
        openBasicInformation();
        type(R.id.fragment_basic_profile_et_first_name, "Anna");
        // The last name is left empty, which the screen refuses before any request.
        toolbar(R.id.toolbar_save).performClick();

        EditText lastName = (EditText) activity.getCurrentFragment().getView().findViewById(R.id.fragment_basic_profile_et_last_name);
        assertEquals("Required", String.valueOf(lastName.getError()));
        assertTrue(activity.getCurrentFragment() instanceof BasicInformationSettingFragment);
        // The first name is still the one from before, so the save was not sent.
        assertEquals("anna", profile().getFirstname());
    }

    /**
     * Looks through every shown dialog and returns the first CategoriesDialog, or null when none
     * has been shown.
     */
    private Dialog languageDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CategoriesDialog) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void newLanguageIsKeptAndHomeRestartsInIt() throws Exception {
        openBasicInformation();
        // The click sits inside the polling condition, so the language row is tapped again on each
        // poll until the dialog appears.
        await(activity, () -> {
            click(R.id.fragment_basic_profile_layout_language);
            return languageDialog() != null;
        });
        RecyclerView languages = (RecyclerView) languageDialog().findViewById(R.id.layout_move_options_rv_values);
        // The dialog's list binds asynchronously; row 1 needs a view holder before it can be
        // clicked.
        await(activity, () -> languages.findViewHolderForAdapterPosition(1) != null);
        languages.findViewHolderForAdapterPosition(1).itemView.performClick(); // Korean
        // A last name is needed, or the empty-last-name check would refuse the save.
        type(R.id.fragment_basic_profile_et_last_name, "Berg");
        toolbar(R.id.toolbar_save).performClick();

        // peekNextStartedActivity leaves the intent in place; getNextStartedActivity below then
        // takes it.
        await(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The preference holds the code in lower case, while the profile reports "KO".
        assertEquals("ko", preferences().getString("DEVICE_LANGUAGE", ""));
        UserProfile profile = profile();
        assertEquals("KO", profile.getLanguageCode());
        assertEquals("Korean", profile.getPreferredLanguage());
    }
}

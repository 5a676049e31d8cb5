package com.pridabex.views.home.myprofile.settings.basicinformation;

import android.widget.EditText;

import com.pridabex.WooClubApplication;
import com.pridabex.views.home.myprofile.settings.ProfileSettingFragment;
import com.pridabex.views.home.myprofile.settings.SettingsTest;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.swagger.client.model.UserProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        type(R.id.fragment_basic_profile_et_last_name, " Berg ");
        type(R.id.fragment_basic_profile_et_mobile_number, "5550100");
        toolbar(R.id.toolbar_save).performClick();

        awaitScreen(ProfileSettingFragment.class);
        UserProfile profile = profile();
        assertEquals("Anna", profile.getFirstname());
        assertEquals("Berg", profile.getLastname());
        assertEquals("5550100", profile.getMobileNumber());
        assertEquals("United States", profile.getResidentialCountry());
        assertEquals(1, profile.getLanguageId().intValue());
    }

    @Test
    public void emptyLastNameIsRefusedOnTheField() throws Exception {
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_error_mandatory_field", "Required");
        openBasicInformation();
        type(R.id.fragment_basic_profile_et_first_name, "Anna");
        toolbar(R.id.toolbar_save).performClick();

        EditText lastName = (EditText) activity.getCurrentFragment().getView().findViewById(R.id.fragment_basic_profile_et_last_name);
        assertEquals("Required", String.valueOf(lastName.getError()));
        assertTrue(activity.getCurrentFragment() instanceof BasicInformationSettingFragment);
        assertEquals("anna", profile().getFirstname());
    }
}

package com.pridabex.views.home.myprofile.settings.editprofile;

import com.google.gson.JsonObject;
import com.pridabex.views.home.myprofile.settings.ProfileSettingFragment;
import com.pridabex.views.home.myprofile.settings.SettingsTest;
import com.pridabex.views.splash.SplashActivity;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class EditProfileSettingFragmentTest extends SettingsTest {

    @Test
    public void savedBioIsInTheNextProfileRead() throws Exception {
        openSettings();
        click(R.id.fragment_settings_ll_basic_profile);
        awaitScreen(EditProfileSettingFragment.class);
        type(R.id.fragment_edit_profile_about_person, "I film unboxings.");
        toolbar(R.id.toolbar_save).performClick();

        awaitScreen(ProfileSettingFragment.class);
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("I film unboxings.", profile().getBio());
    }

    @Test
    public void emptyBioClearsTheOldOne() throws Exception {
        member.addProperty("bio", "Old bio");
        openSettings();
        click(R.id.fragment_settings_ll_basic_profile);
        awaitScreen(EditProfileSettingFragment.class);
        type(R.id.fragment_edit_profile_about_person, "");
        toolbar(R.id.toolbar_save).performClick();

        awaitScreen(ProfileSettingFragment.class);
        assertEquals("", profile().getBio());
    }

    @Test
    public void revokedTokenEndsTheSessionAtSplash() throws Exception {
        openSettings();
        click(R.id.fragment_settings_ll_basic_profile);
        awaitScreen(EditProfileSettingFragment.class);
        // The session is signed out elsewhere in the meantime.
        call("POST", "/api/user/signout/", new JsonObject());
        type(R.id.fragment_edit_profile_about_person, "Too late");
        toolbar(R.id.toolbar_save).performClick();

        await(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", preferences().getString("key_private_access_token", "x"));
        assertFalse(member.has("bio"));
    }
}

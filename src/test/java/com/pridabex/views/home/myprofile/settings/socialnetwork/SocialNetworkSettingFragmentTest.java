/*
 * Tests the social network links screen reached from settings. The opener puts a Twitter link into
 * the member record before settings opens, so the form starts filled. One test saves changed links
 * and reads them back from the profile. The other types an invalid link and expects a field error
 * with nothing saved.
 */
package com.pridabex.views.home.myprofile.settings.socialnetwork;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pridabex.WooClubApplication;
import com.pridabex.views.home.myprofile.settings.ProfileSettingFragment;
import com.pridabex.views.home.myprofile.settings.SettingsTest;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.swagger.client.model.Social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SocialNetworkSettingFragmentTest extends SettingsTest {

    private void openSocialNetworks() throws Exception {
        JsonObject urls = new JsonObject();
        urls.addProperty("twitter_url", "https://twitter.com/anna");
        // This is set before openSettings so the loaded profile already carries the link.
        member.add("social_urls", urls);
        openSettings();
        click(R.id.fragment_settings_ll_social_network);
        awaitScreen(SocialNetworkSettingFragment.class);
    }

    @Test
    public void savedLinksAreInTheNextProfileRead() throws Exception {
        openSocialNetworks();
        EditText twitter = (EditText) activity.getCurrentFragment().getView().findViewById(R.id.fragment_social_network_et_twitter);
        assertEquals("https://twitter.com/anna", twitter.getText().toString());
        // The trailing space is gone from the saved value checked below.
        type(R.id.fragment_social_network_et_facebook, "https://www.facebook.com/anna ");
        // A cleared field is saved as an empty string, not a missing value, as the Twitter
        // assertion shows.
        type(R.id.fragment_social_network_et_twitter, "");
        toolbar(R.id.toolbar_save).performClick();

        // A successful save leaves the links screen and returns to the profile settings screen.
        awaitScreen(ProfileSettingFragment.class);
        Social social = profile().getSocialUrls();
        assertEquals("https://www.facebook.com/anna", social.getFacebookUrl());
        assertEquals("", social.getTwitterUrl());
    }

    @Test
    public void invalidLinkIsRefusedOnTheField() throws Exception {
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_error_not_valid_url", "Not a link");
        openSocialNetworks();
        type(R.id.fragment_social_network_et_instagram, "not a link");
        toolbar(R.id.toolbar_save).performClick();

        EditText instagram = (EditText) activity.getCurrentFragment().getView().findViewById(R.id.fragment_social_network_et_instagram);
        assertEquals("Not a link", String.valueOf(instagram.getError()));
        assertTrue(activity.getCurrentFragment() instanceof SocialNetworkSettingFragment);
        // The earlier link is still stored, so the refused save sent nothing.
        assertEquals("https://twitter.com/anna", profile().getSocialUrls().getTwitterUrl());
    }
}

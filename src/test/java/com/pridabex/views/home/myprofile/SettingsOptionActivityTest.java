/*
 * Covers the settings options screen, opened for the member's own profile or for another one as
 * the IsUser extra chooses. On the own profile, logout revokes the token in the backend's store,
 * clears the stored session and starts the splash screen in a fresh task. On another profile only
 * sharing is offered, and it returns a result at once. Each test signs a member in through
 * preferences first.
 */
package com.pridabex.views.home.myprofile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.pridabex.views.splash.SplashActivity;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsOptionActivityTest extends AppTest {

    /**
     * The member whose token logout must revoke.
     */
    private JsonObject member;

    @Before
    public void signIn() {
        member = backend.store().addMember("anna", "anna@example.com", "secret123");
        preferences().setString("key_private_access_token", "Bearer " + member.get("access_token").getAsString());
        preferences().setInt("KEY_USER_ID", member.get("id").getAsInt());
        preferences().setBoolean("IS_FIRST_TIME", false);
    }

    private SettingsOptionActivity open(boolean isUser) {
        // True opens the options for the member's own profile, false for someone else's.
        Intent intent = new Intent().putExtra("IsUser", isUser);
        SettingsOptionActivity activity = Robolectric.buildActivity(SettingsOptionActivity.class, intent).setup().get();
        connect(activity);
        return activity;
    }

    @Test
    public void logOutRevokesTheTokenClearsTheSessionAndGoesToSplash() throws Exception {
        SettingsOptionActivity activity = open(true);
        String token = member.get("access_token").getAsString();

        activity.findViewById(R.id.activity_settings_option_logout).performClick();

        // Logout waits on the backend, so the splash start is awaited.
        await(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The store no longer finds any member by the old token.
        assertNull(backend.store().memberByToken(token));
        // Defaults "x" and -1 would come back if the keys were removed; "" and 0 show they were
        // overwritten with empty values.
        assertEquals("", preferences().getString("key_private_access_token", "x"));
        assertEquals(0, preferences().getInt("KEY_USER_ID", -1));
    }

    @Test
    public void logOutStartsSplashInANewClearedTask() throws Exception {
        SettingsOptionActivity activity = open(true);

        activity.findViewById(R.id.activity_settings_option_logout).performClick();

        await(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Both flags are set, so splash starts in a new task with the old screens cleared.
        assertTrue("new task", (splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue("clear task", (splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void anotherProfileOffersOnlySharingWhichIsReturnedAsCode0() {
        SettingsOptionActivity activity = open(false);
        // Logout is hidden on another member's profile.
        assertEquals(View.GONE, activity.findViewById(R.id.activity_settings_option_logout).getVisibility());

        activity.findViewById(R.id.activity_settings_option_share).performClick();

        ShadowActivity shadow = shadowOf(activity);
        // The share click returns at once with no wait: RESULT_OK and 0 under the key_settings
        // string.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(0, shadow.getResultIntent().getIntExtra(activity.getString(R.string.key_settings), -1));
    }
}

/*
 * Drives the splash screen against the test backend and checks where each start leads. Texts are
 * not preloaded for this class, so the splash fetches them itself; a new install ends on login
 * with a public token, the catalog country and the English texts saved. Stored member tokens are
 * renewed and open home, an unknown token is cleared and the splash restarts itself, an inactive
 * account shows the server's toast and stays, and a raised minimum version brings an update dialog
 * whose button opens the store page.
 */
package com.pridabex.views.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.pridabex.WooClubApplication;
import com.pridabex.utils.Constants;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.login.LoginActivity;
import com.pridabex.views.login.signin.SignInFragment;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    @Override
    protected boolean startsWithTexts() {
        // Turned off here so the texts checked below must be fetched by the splash itself.
        return false;
    }

    private SplashActivity launch() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        connect(activity);
        return activity;
    }

    /**
     * Waits for the next intent, then pops it, so repeated calls on the same activity each return
     * a fresh screen.
     */
    private Intent nextScreen(final SplashActivity activity) throws Exception {
        await(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void newInstallFetchesTokenAndTextsThenShowsOnboarding() throws Exception {
        SplashActivity activity = launch();

        assertEquals(LoginActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        assertTrue(preferences().getString("key_public_access_token", "").startsWith("Bearer "));
        // The new install stores the catalog country; the zero default shows that a value was
        // written.
        assertEquals(1, preferences().getInt("KEY_CATALOG_COUNTRY", 0));
        assertEquals("Token expired", ((WooClubApplication) activity.getApplication()).getLanguageString("key_token_expired"));
    }

    @Test
    public void laterStartsWithCurrentTextsReachTheirScreen() throws Exception {
        // Two launches are drained first, so the third starts with texts already fetched and must
        // still reach login.
        nextScreen(launch());
        nextScreen(launch());

        assertEquals(LoginActivity.class.getName(), nextScreen(launch()).getComponent().getClassName());
    }

    @Test
    public void languageWithoutTextsOfItsOwnShowsTheEnglishTexts() throws Exception {
        // This language has no texts of its own, so the English text below must be shown.
        preferences().setString("DEVICE_LANGUAGE", "ko");
        SplashActivity activity = launch();

        nextScreen(activity);
        assertEquals("Token expired", ((WooClubApplication) activity.getApplication()).getLanguageString("key_token_expired"));
    }

    @Test
    public void storedMemberTokenIsRenewedAndOpensHome() throws Exception {
        JsonObject member = backend.store().addMember("anna", "anna@example.com", "secret123");
        String oldToken = member.get("access_token").getAsString();
        preferences().setString("key_private_access_token", "Bearer " + oldToken);
        // A stored member token with onboarding done models a member who is already signed in.
        preferences().setBoolean("IS_FIRST_TIME", false);

        SplashActivity activity = launch();

        assertEquals(HomeActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        String newToken = preferences().getString("key_private_access_token", "");
        assertEquals("Bearer " + member.get("access_token").getAsString(), newToken);
        // The stored token matches the backend record's current token and differs from the old
        // one, so the token was renewed and not just kept.
        assertNotEquals("Bearer " + oldToken, newToken);
        assertEquals("anna", preferences().getString("KEY_USER_NAME", ""));
        assertEquals(member.get("id").getAsInt(), preferences().getInt("KEY_USER_ID", 0));
    }

    @Test
    public void loggedOutMemberGetsTheSignInScreenAndSignsInAgain() throws Exception {
        backend.store().addMember("anna", "anna@example.com", "secret123");
        preferences().setBoolean("IS_FIRST_TIME", false);

        Intent login = nextScreen(launch());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertTrue(activity.getCurrentFragment() instanceof SignInFragment);
        ((EditText) activity.findViewById(R.id.fragment_sign_in_et_email)).setText("anna@example.com");
        ((EditText) activity.findViewById(R.id.layout_password_view_et_password)).setText("secret123");
        activity.findViewById(R.id.fragment_sign_in_tv_sign_in).performClick();

        await(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverStatus111ShowsItsMessageAndStays() throws Exception {
        JsonObject member = backend.store().addMember("ben", "ben@example.com", "secret123");
        // The inactive flag on the member makes the start stop with the server's message instead
        // of moving on.
        member.addProperty("is_active", false);
        preferences().setString("key_private_access_token", "Bearer " + member.get("access_token").getAsString());
        preferences().setBoolean("IS_FIRST_TIME", false);

        SplashActivity activity = launch();

        await(activity, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This account has been deactivated", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownMemberTokenIsDroppedAndSplashRestarts() throws Exception {
        preferences().setString("key_private_access_token", "Bearer not-a-token");
        preferences().setBoolean("IS_FIRST_TIME", false);

        SplashActivity activity = launch();

        assertEquals(SplashActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        // The default "x" separates a key that was written as an empty string from a key that is
        // missing.
        assertEquals("", preferences().getString("key_private_access_token", "x"));
        // The splash starts a new splash and finishes itself, so the restart runs with the token
        // cleared.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outdatedVersionAsksForTheUpdateInTheStore() throws Exception {
        // Raising the minimum version to 2 is what makes this launch stop at the update dialog.
        backend.store().setMinimumAppVersion(2);
        SplashActivity activity = launch();

        await(activity, () -> ShadowAlertDialog.getLatestDialog() != null);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Update available", shadowOf(dialog).getTitle());
        assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // While the dialog shows the splash stays open; it finishes only after the update button
        // is pressed.
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent store = nextScreen(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is ACTION_VIEW on the store page address kept in Constants.
        assertEquals(Constants.PLAY_STORE_URL, store.getDataString());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Drives the email sign-in screen of the login activity through Robolectric against one member
 * seeded in the test backend. Setup marks onboarding as done before the activity is built, and the
 * signIn helper fills the email and password fields and clicks sign-in. Each test then checks one
 * outcome: home started with the member's bearer token and id stored, the field hints, the search
 * icon bringing up the search fragment, a server error shown as a toast with nothing stored, or a
 * too-short password refused on the field.
 */
package com.pridabex.views.login.signin;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.pridabex.WooClubApplication;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.search.SearchFragment;
import com.pridabex.views.login.LoginActivity;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInFragmentTest extends AppTest {

    /**
     * The seeded member's JSON record; its access_token and id are what a successful sign-in must
     * copy into preferences.
     */
    private JsonObject member;
    private LoginActivity activity;

    @Before
    public void openSignIn() {
        member = backend.store().addMember("anna", "anna@example.com", "secret123");
        // Onboarding is behind, no token is stored yet.
        preferences().setBoolean("IS_FIRST_TIME", false);
        // Built only after the preference is written, so the activity starts with onboarding
        // already marked as done.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        connect(activity);
    }

    private void signIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.fragment_sign_in_et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.layout_password_view_et_password)).setText(password);
        activity.findViewById(R.id.fragment_sign_in_tv_sign_in).performClick();
    }

    @Test
    public void memberSignsInAndReachesHome() throws Exception {
        // The email differs from the seeded one only in letter case, so this passes only if
        // sign-in matches emails without regard to case.
        signIn("Anna@Example.com", "secret123");

        // Sign-in answers asynchronously. peek leaves the intent queued, so the get on the next
        // line still finds it.
        await(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stored value is the member's raw access token with "Bearer " in front.
        assertEquals("Bearer " + member.get("access_token").getAsString(),
                preferences().getString("key_private_access_token", ""));
        assertEquals(member.get("id").getAsInt(), preferences().getInt("KEY_USER_ID", 0));
    }

    @Test
    public void fieldsSayWhatGoesInThem() {
        assertEquals("Email", ((EditText) activity.findViewById(R.id.fragment_sign_in_et_email)).getHint().toString());
        assertEquals("Password", ((EditText) activity.findViewById(R.id.layout_password_view_et_password)).getHint().toString());
    }

    @Test
    public void visitorReachesSearchFromTheSearchIcon() {
        activity.findViewById(R.id.fragment_sign_in_iv_search).performClick();
        // Idling the main looper runs the pending fragment transaction before the current fragment
        // is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(activity.getCurrentFragment() instanceof SearchFragment);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        signIn("anna@example.com", "secret124");

        await(activity, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The password is incorrect", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The empty default shows that no member token was written after the refused password.
        assertEquals("", preferences().getString("key_private_access_token", ""));
    }

    @Test
    public void shortPasswordIsRefusedOnTheField() throws Exception {
        ((WooClubApplication) activity.getApplication()).setLanguageMap("key_error_enter_valid_password", "Too short");
        signIn("anna@example.com", "abc");

        EditText password = (EditText) activity.findViewById(R.id.layout_password_view_et_password);
        assertEquals("Too short", String.valueOf(password.getError()));
        // The public token key stays empty, so the three-letter password was refused without any
        // token being stored.
        assertEquals("", preferences().getString("key_public_access_token", ""));
    }
}

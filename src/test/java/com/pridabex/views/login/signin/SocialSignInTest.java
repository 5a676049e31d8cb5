/*
 * Exercises sign-in through Facebook and Google, with test accounts set on LoginManager and Auth
 * and one seeded member linked to a Facebook id. Setup stores a public token and grants
 * GET_ACCOUNTS before opening login, and the after step clears both test accounts so none carries
 * into the next test. A known account goes straight to home with the private token and the social
 * flag saved. An unknown one goes through the profile pages to suggestions and leaves its social
 * id on the new member. With no account, the Facebook sign-in is cancelled with a toast.
 */
package com.pridabex.views.login.signin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.gson.JsonObject;
import com.pridabex.WooClubApplication;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.login.LoginTest;
import com.pridabex.views.login.signup.createaccount.CreateAccountFragment;
import com.pridabex.views.login.signup.registeruser.RegisterUserFragment;
import com.pridabex.views.login.suggestions.SuggestionsFragment;
import com.wooclub.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SocialSignInTest extends LoginTest {

    private JsonObject anna;

    @Before
    public void open() {
        anna = backend.store().addMember("anna", "anna@example.com", "secret123");
        // This fb_id is what lets the Facebook test account fb-anna be matched to the seeded
        // member.
        anna.addProperty("fb_id", "fb-anna");
        // The start has fetched the public token before the sign-in screen shows.
        preferences().setString("key_public_access_token", "Bearer " + backend.store().newPublicToken());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        openLogin();
    }

    @After
    public void clearAccounts() {
        // The test accounts are set through static calls, so they are cleared after every test.
        LoginManager.clearTestAccount();
        Auth.clearTestAccount();
    }

    /**
     * Clicks the Google button, takes the request started for a result, and answers it with
     * RESULT_OK, passing the request's own intent back as the result data.
     */
    private void googleSignIn() throws Exception {
        click(await(SignInFragment.class), R.id.layout_fb_n_google_tv_google_login);
        await(activity, () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Also pops the same request from the plain started-activity queue, so a later wait on
        // peekNextStartedActivity sees only the screen that follows.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, request.intent);
    }

    @Test
    public void knownFacebookAccountSignsInToHome() throws Exception {
        LoginManager.setTestAccount("fb-anna", "Anna Lind", "anna@example.com");
        click(await(SignInFragment.class), R.id.layout_fb_n_google_tv_fb_login);

        await(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Bearer " + anna.get("access_token").getAsString(), preferences().getString("key_private_access_token", ""));
        // A sign-in through Facebook also sets the social-login flag, which defaults to false when
        // it is missing.
        assertEquals(true, preferences().getBoolean("IS_SOCIAL_LOGIN", false));
    }

    @Test
    public void unknownFacebookAccountGivesItsEmailToTheNewMember() throws Exception {
        LoginManager.setTestAccount("fb-dora", "Dora Holm", "dora@example.com");
        click(await(SignInFragment.class), R.id.layout_fb_n_google_tv_fb_login);

        // With null names only the username is typed; the rest comes from what the Facebook
        // account supplied.
        makeProfile(null, null, "dorah");
        await(SuggestionsFragment.class);
        // The new member is found by the account's email and carries the Facebook id, so a later
        // Facebook sign-in can match it.
        assertEquals("fb-dora", backend.store().memberByEmail("dora@example.com").get("fb_id").getAsString());
    }

    @Test
    public void unknownGoogleAccountMakesItsAccountAndSignsInNextTime() throws Exception {
        Auth.setTestAccount("g-carl", "Carl Berg", "carl@example.com");
        googleSignIn();

        RegisterUserFragment register = await(RegisterUserFragment.class);
        // Page 0 of the register pager is the create-account form; its view is awaited because
        // pager pages are built later than the fragment.
        CreateAccountFragment account = (CreateAccountFragment) pageOf(register, 0);
        await(activity, () -> account.getView() != null);
        // The first-name field arrives already filled from the Google account's name.
        assertEquals("Carl", ((EditText) view(account, R.id.fragment_create_account_et_first_name)).getText().toString());
        // Null names keep the names filled in from the account, which is why the stored last name
        // below matches the account's last name.
        makeProfile(null, null, "carlb");
        await(SuggestionsFragment.class);
        JsonObject carl = backend.store().memberByEmail("carl@example.com");
        assertEquals("g-carl", carl.get("google_id").getAsString());
        assertEquals("Berg", carl.get("lastname").getAsString());
        assertEquals("Bearer " + carl.get("access_token").getAsString(), preferences().getString("key_private_access_token", ""));

        // The second round finishes the activity, empties the private token and reopens login. The
        // same Google account then matches the stored google_id and goes straight to home.
        activity.finish();
        preferences().setString("key_private_access_token", "");
        openLogin();
        googleSignIn();
        await(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAnAccountTheSignInIsCancelled() throws Exception {
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_activity_fb_login", "Facebook sign-in cancelled");
        // No Facebook test account is set here, so the login ends as cancelled instead of
        // returning an account.
        click(await(SignInFragment.class), R.id.layout_fb_n_google_tv_fb_login);

        await(activity, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Facebook sign-in cancelled", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Checks that a member whose record has an empty username and is marked incomplete is sent through
 * the profile pages after signing in with email and password. Once the profile is made, the
 * suggestions screen shows. The record the test holds is then seen updated with the flag, username
 * and last name, and the member's bearer token is stored.
 */
package com.pridabex.views.login.signup;

import com.google.gson.JsonObject;
import com.pridabex.views.login.LoginTest;
import com.pridabex.views.login.signin.SignInFragment;
import com.pridabex.views.login.suggestions.SuggestionsFragment;
import com.wooclub.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CompleteProfileTest extends LoginTest {

    @Test
    public void memberWithoutProfileMakesItAfterSigningIn() throws Exception {
        JsonObject dana = backend.store().addMember("", "dana@example.com", "secret123");
        dana.addProperty("is_profile_complete", false);
        openLogin();
        SignInFragment signIn = await(SignInFragment.class);
        type(signIn, R.id.fragment_sign_in_et_email, "dana@example.com");
        type(signIn, R.id.layout_password_view_et_password, "secret123");
        click(signIn, R.id.fragment_sign_in_tv_sign_in);

        makeProfile("Dana", "Holm", "danah");

        await(SuggestionsFragment.class);
        // The record was fetched only once, before sign-in, so these checks pass only if the
        // backend updates that same object.
        assertTrue(dana.get("is_profile_complete").getAsBoolean());
        assertEquals("danah", dana.get("username").getAsString());
        assertEquals("Holm", dana.get("lastname").getAsString());
        assertEquals("Bearer " + dana.get("access_token").getAsString(), preferences().getString("key_private_access_token", ""));
    }
}

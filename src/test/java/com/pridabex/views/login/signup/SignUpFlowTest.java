/*
 * Robolectric tests that drive the sign-up path of the login screen against the fake backend
 * inherited from LoginTest. Each test starts on the sign-up page with one member already stored.
 * It types into fields, clicks views and awaits each expected fragment, then checks toasts, hints,
 * started activities and the backend store. The base-class helpers share the activity, its
 * controller and the backend, and every step waits for its screen to appear before touching it.
 */
package com.pridabex.views.login.signup;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.login.LoginTest;
import com.pridabex.views.login.signin.SignInFragment;
import com.pridabex.views.login.signin.forgotpassword.getemail.ForgotPasswordFragment;
import com.pridabex.views.login.signup.registeruser.RegisterUserFragment;
import com.pridabex.views.login.signup.termsnconditions.TermConditionFragment;
import com.pridabex.views.login.signup.verifyemail.SignUpFragment;
import com.pridabex.views.login.signup.verifywithotp.VerifyOtpFragment;
import com.pridabex.views.login.suggestions.SuggestionsFragment;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignUpFlowTest extends LoginTest {

    @Before
    public void open() throws Exception {
        // Anna is stored first so the registered-email test has a taken address and the
        // suggestions check has a second member to act as.
        backend.store().addMember("anna", "anna@example.com", "secret123");
        openLogin();
        // Tests look the sign-up page up by the tab content container id, so it must already be
        // shown there when each test body starts.
        push(SignUpFragment.getFragment());
    }

    /** Signs up with the email and enters the code sent to it, which opens the profile pages. */
    private void signUpAndVerify(String email) throws Exception {
        // The page is found through its container rather than awaited, which relies on open()
        // having shown it.
        Fragment signUp = activity.getSupportFragmentManager().findFragmentById(R.id.activity_login_tab_content);
        type(signUp, R.id.fragment_sign_up_et_email, email);
        type(signUp, R.id.layout_password_view_et_password, "secret123");
        click(signUp, R.id.fragment_sign_up_tv_sign_up);
        // The code is read from what the backend stored for this email, so the address must match
        // the one typed above.
        enterCodeSentTo(await(VerifyOtpFragment.class), email);
    }

    @Test
    public void newMemberVerifiesTheEmailMakesTheProfileAndReachesHome() throws Exception {
        signUpAndVerify("carl_berg@example.com");

        // The assertions below expect these profile steps to leave exactly one interest saved for
        // Carl.
        makeProfile("Carl", "Berg", "carlb");

        SuggestionsFragment suggestions = await(SuggestionsFragment.class);
        JsonObject carl = backend.store().memberByEmail("carl_berg@example.com");
        assertEquals("carlb", carl.get("username").getAsString());
        assertTrue(carl.get("is_profile_complete").getAsBoolean());
        assertEquals(1, carl.getAsJsonArray("interests").size());
        // The saved preference carries the backend token with a "Bearer " prefix, so a token abc
        // must be stored as "Bearer abc".
        assertEquals("Bearer " + carl.get("access_token").getAsString(), preferences().getString("key_private_access_token", ""));

        click(suggestions, R.id.toolbar_skip);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The new member is suggested to the others.
        preferences().setString("key_private_access_token", "Bearer " + backend.store().memberByEmail("anna@example.com").get("access_token").getAsString());
        // Swapping the saved token to Anna's makes this new suggestions page load as her, not as
        // Carl.
        SuggestionsFragment annas = new SuggestionsFragment();
        push(annas);
        RecyclerView rows = (RecyclerView) view(annas, R.id.fragment_suggestions_rv_list);
        // The list is nested: row 0 of the outer list holds an inner list whose first item must
        // show carlb. Any step can be null until the adapters bind, so the check returns false and
        // waits instead of throwing.
        await(activity, () -> {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
            RecyclerView members = row == null ? null : (RecyclerView) row.itemView.findViewById(R.id.item_suggestions_rv_list);
            RecyclerView.ViewHolder first = members == null ? null : members.findViewHolderForAdapterPosition(0);
            return first != null && "carlb".equals(((TextView) first.itemView.findViewById(R.id.item_member_suggestions_tv_username)).getText().toString());
        });
    }

    /** The sign-up pages that the system rebuilds still hand each step on. */
    @Test
    public void aRebuiltSignUpStillMovesOnToItsNextSteps() throws Exception {
        signUpAndVerify("carl@example.com");
        await(RegisterUserFragment.class);

        // The activity is rebuilt as on a configuration change, and the field is replaced so later
        // helpers act on the new instance.
        activity = controller.recreate().get();
        // After the rebuild the sign-in page shows on top. Going back must reach the restored
        // profile page, which still has to hand on to suggestions.
        await(SignInFragment.class);
        activity.onBackPressed();
        makeProfile("Carl", "Berg", "carlb");
        await(SuggestionsFragment.class);
        assertTrue(backend.store().memberByEmail("carl@example.com").get("is_profile_complete").getAsBoolean());
    }

    @Test
    public void fieldsSayWhatGoesInThem() throws Exception {
        Fragment signUp = await(SignUpFragment.class);
        assertEquals("Email", ((TextView) view(signUp, R.id.fragment_sign_up_et_email)).getHint().toString());
        assertEquals("Password", ((TextView) view(signUp, R.id.layout_password_view_et_password)).getHint().toString());
    }

    @Test
    public void registeredEmailIsRefusedAndAWrongCodeKeepsTheCodeScreen() throws Exception {
        Fragment signUp = activity.getSupportFragmentManager().findFragmentById(R.id.activity_login_tab_content);
        type(signUp, R.id.fragment_sign_up_et_email, "anna@example.com");
        type(signUp, R.id.layout_password_view_et_password, "secret123");
        click(signUp, R.id.fragment_sign_up_tv_sign_up);
        // The refusal shows as a toast, so the test waits for any toast before checking its text.
        await(activity, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("An account is already registered with this email", ShadowToast.getTextOfLatestToast());
        // A refused address must not be sent a code.
        assertNull(backend.store().lastCodeSentTo("anna@example.com"));

        type(signUp, R.id.fragment_sign_up_et_email, "carl@example.com");
        click(signUp, R.id.fragment_sign_up_tv_sign_up);
        VerifyOtpFragment otp = await(VerifyOtpFragment.class);
        String code = backend.store().lastCodeSentTo("carl@example.com");
        // Picks a code that surely differs from the real one: 2222 if the real code is 1111,
        // otherwise 1111. Each box then gets its first digit, so all four boxes hold the same
        // digit.
        String wrong = code.equals("1111") ? "2222" : "1111";
        for (int box : new int[]{R.id.fragment_verify_account_et_code1, R.id.fragment_verify_account_et_code2,
                R.id.fragment_verify_account_et_code3, R.id.fragment_verify_account_et_code4}) {
            type(otp, box, wrong.substring(0, 1));
        }
        click(otp, R.id.fragment_verify_account_tv_verify);
        await(activity, () -> "The code is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_login_tab_content) instanceof VerifyOtpFragment);
        // The stored code is unchanged, so a wrong entry does not cause a new code to be sent.
        assertEquals(code, backend.store().lastCodeSentTo("carl@example.com"));
    }

    @Test
    public void linksInTheTextsOpenSignUpTermsAndLogIn() throws Exception {
        // Opening the login again starts the link walk from the sign-in page.
        openLogin();
        tapLink(await(SignInFragment.class), R.id.fragment_sign_in_tv_sign_up, "Sign up");
        tapLink(await(SignUpFragment.class), R.id.fragment_sign_up_tv_terms_n_privacy_policy, "Terms of Service");
        await(TermConditionFragment.class);
        // Back leaves the terms page and returns to sign-up for the next link.
        activity.onBackPressed();
        tapLink(await(SignUpFragment.class), R.id.fragment_sign_up_tv_already_an_account, "Log in");
        click(await(SignInFragment.class), R.id.fragment_sign_in_tv_forgot_password);
        tapLink(await(ForgotPasswordFragment.class), R.id.fragment_forgot_password_tv_log_in, "Log in");
        await(SignInFragment.class);
    }
}

/*
 * Walks the password reset from the sign-in screen: the email typed there is carried to the
 * forgot-password screen, sending asks the backend for a code, the code goes into the OTP screen,
 * and the new password is typed twice on the reset screen. The helpers keep these steps in order,
 * since each screen is reached only after the one before it succeeds. Tests cover a full reset
 * followed by signing in with the new password, an unknown email refused with no code recorded,
 * and a mismatched confirmation refused on the field with the stored password unchanged.
 */
package com.pridabex.views.login.signin.forgotpassword;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.pridabex.views.SuccessDialog;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.login.LoginTest;
import com.pridabex.views.login.signin.SignInFragment;
import com.pridabex.views.login.signin.forgotpassword.getemail.ForgotPasswordFragment;
import com.pridabex.views.login.signin.forgotpassword.resetpassword.ResetPasswordFragment;
import com.pridabex.views.login.signup.verifywithotp.VerifyOtpFragment;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ForgotPasswordFlowTest extends LoginTest {

    @Before
    public void open() {
        backend.store().addMember("anna", "anna@example.com", "secret123");
        openLogin();
    }

    /**
     * The email is typed only on the sign-in screen. The send therefore works only if the
     * forgot-password screen takes the email over from sign-in.
     */
    private void askForCode(String email) throws Exception {
        SignInFragment signIn = await(SignInFragment.class);
        type(signIn, R.id.fragment_sign_in_et_email, email);
        click(signIn, R.id.fragment_sign_in_tv_forgot_password);
        ForgotPasswordFragment forgot = await(ForgotPasswordFragment.class);
        click(forgot, R.id.fragment_forgot_password_tv_send_reset_instruction);
    }

    /**
     * Both fields are copies of the shared password layout with the same inner EditText id. Each
     * inner field is looked up under its own container, because a plain lookup by the inner id
     * would find only the first.
     */
    private static void typePasswords(Fragment reset, String password, String confirmation) {
        ((EditText) view(reset, R.id.fragment_reset_password_et_new_password).findViewById(R.id.layout_password_view_et_password)).setText(password);
        ((EditText) view(reset, R.id.fragment_reset_password_et_confirm_password).findViewById(R.id.layout_password_view_et_password)).setText(confirmation);
        click(reset, R.id.fragment_reset_password_tv_set_password);
    }

    @Test
    public void codeFromTheMailResetsThePasswordAndTheNewOneSignsIn() throws Exception {
        askForCode("anna@example.com");
        enterCodeSentTo(await(VerifyOtpFragment.class), "anna@example.com");
        typePasswords(await(ResetPasswordFragment.class), "newsecret1", "newsecret1");

        // The latest dialog must be a SuccessDialog and also showing. The type check alone could
        // pass before the dialog is on screen.
        await(activity, () -> ShadowDialog.getLatestDialog() instanceof SuccessDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog success = ShadowDialog.getLatestDialog();
        // Continue on the success dialog leads back to the sign-in screen, where the new password
        // is tried.
        success.findViewById(R.id.dialog_app_tv_continue).performClick();
        SignInFragment signIn = await(SignInFragment.class);
        type(signIn, R.id.fragment_sign_in_et_email, "anna@example.com");
        type(signIn, R.id.layout_password_view_et_password, "newsecret1");
        click(signIn, R.id.fragment_sign_in_tv_sign_in);

        await(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The backend record now holds the new password, so the reset changed the stored member
        // and not only the screen state.
        assertEquals("newsecret1", backend.store().memberByEmail("anna@example.com").get("password").getAsString());
    }

    @Test
    public void unknownEmailGetsNoCode() throws Exception {
        askForCode("nobody@example.com");

        await(activity, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No account is registered with this email", ShadowToast.getTextOfLatestToast());
        // Null means the backend never recorded a code for this email.
        assertNull(backend.store().lastCodeSentTo("nobody@example.com"));
    }

    @Test
    public void mismatchedPasswordsAreRefusedOnTheFieldAndTheOldOneStays() throws Exception {
        ((com.pridabex.WooClubApplication) activity.getApplication()).setLanguageMap("key_error_verify_password", "No match");
        askForCode("anna@example.com");
        enterCodeSentTo(await(VerifyOtpFragment.class), "anna@example.com");
        ResetPasswordFragment reset = await(ResetPasswordFragment.class);
        typePasswords(reset, "newsecret1", "newsecret2");

        EditText confirmation = (EditText) view(reset, R.id.fragment_reset_password_et_confirm_password).findViewById(R.id.layout_password_view_et_password);
        assertEquals("No match", String.valueOf(confirmation.getError()));
        // The reset was refused on the field, so the member keeps the password seeded in setup.
        assertEquals("secret123", backend.store().memberByEmail("anna@example.com").get("password").getAsString());
    }
}

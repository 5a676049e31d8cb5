/*
 * Tests of the change-password screen, reached from settings through the basic-information screen.
 * change fills the old, new and confirm fields, clears recorded toasts and taps save. login posts
 * the member's email with a password to the backend's login and returns the envelope's status.
 * This lets each test check which password the server accepts.
 */
package com.pridabex.views.home.myprofile.settings.changepassword;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.views.home.myprofile.settings.SettingsTest;
import com.pridabex.views.home.myprofile.settings.basicinformation.BasicInformationSettingFragment;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChangePasswordSettingFragmentTest extends SettingsTest {

    private void change(String oldPassword, String newPassword, String confirm) throws Exception {
        openSettings();
        click(R.id.fragment_settings_ll_basic);
        awaitScreen(BasicInformationSettingFragment.class);
        click(R.id.fragment_settings_ll_change_password_woo_clubs);
        awaitScreen(ChangePasswordSettingFragment.class);
        type(R.id.fragment_change_password_old_password, oldPassword);
        type(R.id.fragment_change_password_new_password, newPassword);
        type(R.id.fragment_change_password_confirm_password, confirm);
        // Cleared so later toast checks see only what this save produced.
        ShadowToast.reset();
        TextView forgot = (TextView) activity.getCurrentFragment().getView().findViewById(R.id.fragment_change_password_tv_forgot);
        // The forgot-password link's text is checked on every change.
        assertEquals("Forgot password?", forgot.getText().toString());
        // As a finger taps: only a shown, enabled button takes the tap.
        ShadowView.clickOn(activity.getCurrentFragment().getView().findViewById(R.id.fragment_change_password_btn_save));
    }

    private int login(String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("email", "anna@example.com");
        body.addProperty("password", password);
        // The status comes from the envelope; the HTTP request itself must succeed for call to
        // return.
        return call("POST", "/api/user/login/", body).get("status").getAsInt();
    }

    @Test
    public void savingShowsAndTheNewPasswordSignsIn() throws Exception {
        change("secret123", "newsecret", "newsecret");

        await(activity, () -> activity.getCurrentFragment() instanceof BasicInformationSettingFragment);
        // The old password now gets status 111 where the new one gets 200.
        assertEquals(111, login("secret123"));
        assertEquals(200, login("newsecret"));
    }

    @Test
    public void wrongOldPasswordIsRefusedByTheServer() throws Exception {
        change("secret124", "newsecret", "newsecret");

        await(activity, () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the server's refusal text.
        assertEquals("The old password is incorrect", ShadowToast.getTextOfLatestToast());
        assertEquals(200, login("secret123"));
    }

    @Test
    public void mismatchedOrShortNewPasswordIsNotSent() throws Exception {
        // The confirmation differs in one letter's case. The retry below uses a three-character
        // password, and the screen stays open both times.
        change("secret123", "newsecret", "newsecreT");
        type(R.id.fragment_change_password_new_password, "abc");
        type(R.id.fragment_change_password_confirm_password, "abc");
        // performClick runs the handler even where clickOn would skip a hidden or disabled button,
        // so only the screen's own checks stop the request.
        click(R.id.fragment_change_password_btn_save);

        assertTrue(activity.getCurrentFragment() instanceof ChangePasswordSettingFragment);
        // The member's stored password is unchanged.
        assertEquals("secret123", member.get("password").getAsString());
    }
}

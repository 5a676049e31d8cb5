/*
 * Gives the boards tests a signed-in member and helpers that drive the screens the way a tap
 * would. signIn must come first: it stores the member, writes the preferences the app reads and
 * builds the LoginActivity that push, snackbar, option and confirm all act on. The finders look up
 * what is on screen on each call instead of keeping references: shown walks the fragment tree for
 * a showing sheet of a type, and confirmDialog scans the shown dialogs for a showing confirm
 * dialog.
 */
package com.pridabex.views.boards;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.pridabex.views.ConfirmDeleteDialog;
import com.pridabex.views.login.LoginActivity;
import com.wooclub.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/** Base of the boards tests: a member signed in, a host activity to push the board screens into. */
public abstract class BoardTest extends AppTest {

    protected JsonObject member;
    protected LoginActivity activity;

    protected void signIn(String username) {
        member = backend.store().addMember(username, username + "@example.com", "secret123");
        preferences().setBoolean("IS_FIRST_TIME", false);
        // Both tokens carry the Bearer prefix: a public one made by the store and the member's own
        // private token. They are written before the activity is built, so they are in place when
        // it starts.
        preferences().setString("key_public_access_token", "Bearer " + backend.store().newPublicToken());
        preferences().setString("key_private_access_token", "Bearer " + member.get("access_token").getAsString());
        preferences().setInt("KEY_USER_ID", member.get("id").getAsInt());
        preferences().setString("KEY_USER_NAME", username);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        connect(activity);
    }

    /** Pushes a screen as the app does and waits until its view is made. */
    protected <T extends Fragment> T push(T fragment) throws Exception {
        activity.pushFragments(fragment, null, false, false);
        await(activity, () -> fragment.getView() != null);
        return fragment;
    }

    /** The text of the snack bar on screen, or null. */
    protected String snackbar() {
        TextView text = (TextView) activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Taps an option of the bottom sheet on screen (of the given type) once it is up. */
    protected void option(Class<? extends DialogFragment> sheet, int id) throws Exception {
        // The sheet and its option view both have to exist before the tap; shown is looked up
        // again for the click because the wait only checked it.
        await(activity, () -> shown(sheet) != null && shown(sheet).getDialog().findViewById(id) != null);
        shown(sheet).getDialog().findViewById(id).performClick();
    }

    private DialogFragment shown(Class<? extends DialogFragment> sheet) {
        return shown(sheet, activity.getSupportFragmentManager().getFragments());
    }

    /**
     * Depth-first: a showing sheet at one level wins, otherwise each fragment's children are
     * searched before its next sibling. Null lists and null slots are skipped.
     */
    private static DialogFragment shown(Class<? extends DialogFragment> sheet, List<Fragment> fragments) {
        for (Fragment fragment : fragments == null ? Collections.<Fragment>emptyList() : fragments) {
            if (fragment == null) {
                continue;
            }
            if (sheet.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
            // getChildFragmentManager needs the fragment attached to a host, so unattached
            // fragments are not descended into.
            DialogFragment child = fragment.getHost() == null ? null : shown(sheet, fragment.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Confirms the confirm dialog on screen. */
    protected void confirm() throws Exception {
        await(activity, () -> confirmDialog() != null);
        confirmDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
    }

    private static Dialog confirmDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs stay in the shown list after closing, so isShowing picks the one still on
            // screen.
            if (dialog instanceof ConfirmDeleteDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    protected int memberId() {
        return member.get("id").getAsInt();
    }
}

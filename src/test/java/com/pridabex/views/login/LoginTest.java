/*
 * Base steps for login-flow tests. openLogin must run first: it marks onboarding as seen, builds
 * and starts LoginActivity and connects it, and the helpers that are not static read the activity
 * it sets. await(Class) finds the fragment shown in the login content container, and the static
 * helpers type into, click and read a fragment's views. enterCodeSentTo and makeProfile string
 * these together into the code check and the three sign-up pages, waiting for each load before the
 * next step.
 */
package com.pridabex.views.login;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridabex.AppTest;
import com.pridabex.views.login.signup.registeruser.RegisterUserFragment;
import com.wooclub.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Base of the login screens' tests: the login activity past onboarding, its fragments and fields. */
public abstract class LoginTest extends AppTest {

    protected ActivityController<LoginActivity> controller;
    protected LoginActivity activity;

    protected void openLogin() {
        // Set before the activity is built, so the flag is in place when the activity starts.
        preferences().setBoolean("IS_FIRST_TIME", false);
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        connect(activity);
    }

    protected void push(Fragment fragment) throws Exception {
        activity.pushFragments(fragment, null, false, false);
        // Waits for the fragment's view so that callers can reach its fields straight away.
        await(activity, () -> fragment.getView() != null);
    }

    /** The shown fragment of the type, once its view exists. */
    protected <T extends Fragment> T await(Class<T> type) throws Exception {
        await(activity, () -> {
            // The container is looked up again on each check, because fragments replace each other
            // there. A fragment of the right type that has no view yet does not count.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.activity_login_tab_content);
            return type.isInstance(fragment) && fragment.getView() != null;
        });
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.activity_login_tab_content));
    }

    /**
     * Sets the text directly, without sending key events.
     */
    protected static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    protected static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
    }

    protected static View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** Taps the link on the word inside the text of the view. */
    protected static void tapLink(Fragment fragment, int id, String word) {
        TextView text = (TextView) view(fragment, id);
        Spanned spanned = (Spanned) text.getText();
        // Takes the first occurrence of the word and the first clickable span over it. For a word
        // at index 10 of length 5, the spans between 10 and 15 are searched.
        int at = spanned.toString().indexOf(word);
        spanned.getSpans(at, at + word.length(), ClickableSpan.class)[0].onClick(text);
    }

    /** Types the code the backend sent to the email into the four boxes and verifies it. */
    protected void enterCodeSentTo(Fragment otpScreen, String email) {
        // The code the backend store last sent to that email. One character goes into each box, so
        // a four-character code is expected.
        String code = backend.store().lastCodeSentTo(email);
        int[] boxes = {R.id.fragment_verify_account_et_code1, R.id.fragment_verify_account_et_code2,
                R.id.fragment_verify_account_et_code3, R.id.fragment_verify_account_et_code4};
        for (int i = 0; i < 4; i++) {
            type(otpScreen, boxes[i], code.substring(i, i + 1));
        }
        click(otpScreen, R.id.fragment_verify_account_tv_verify);
    }

    /**
     * Fills the three sign-up pages (account, social links skipped, first interest) and sends them;
     * null names keep those shown.
     */
    protected void makeProfile(String firstName, String lastName, String username) throws Exception {
        // The sign-up pages live in a pager inside this fragment.
        RegisterUserFragment register = await(RegisterUserFragment.class);
        ViewPager pager = (ViewPager) view(register, R.id.fragment_register_user_vp);
        Fragment account = pageOf(register, 0);
        // Countries (which set the phone code) and then languages are loaded behind a progress dialog.
        await(activity, () -> account.getView() != null
                && view(account, R.id.fragment_create_account_et_mobile_number_code).getTag() != null
                && !ShadowDialog.getLatestDialog().isShowing());
        // The language is chosen before the country.
        chooseFirst(account, R.id.fragment_create_account_layout_language);
        // The chosen language is loaded and the page is drawn again in it.
        await(activity, () -> account.getArguments().getBoolean("KEY_IS_REFRESH"));
        // The view is awaited again, because the redrawn page may not have one yet.
        await(activity, () -> account.getView() != null);
        // The country is picked on the redrawn page, after the language has reloaded.
        chooseFirst(account, R.id.fragment_create_account_layout_country);
        if (firstName != null) {
            type(account, R.id.fragment_create_account_et_first_name, firstName);
            type(account, R.id.fragment_create_account_et_last_name, lastName);
        }
        // The username is typed even when the shown names are kept.
        type(account, R.id.fragment_create_account_et_user_name, username);
        click(account, R.id.fragment_create_account_tv_continue);
        // The pager moving to page 1 is the sign that the account page was accepted.
        await(activity, () -> pager.getCurrentItem() == 1);
        click(pageOf(register, 1), R.id.fragment_add_social_channels_tv_skip_this);
        await(activity, () -> pager.getCurrentItem() == 2);
        Fragment interests = pageOf(register, 2);
        RecyclerView list = (RecyclerView) view(interests, R.id.fragment_add_interests_rv_interests);
        // Waits for the interest list's row at position 1, the second row, which is the one
        // picked.
        await(activity, () -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(interests, R.id.fragment_add_interests_tv_continue);
    }

    protected static Fragment pageOf(RegisterUserFragment register, int page) {
        ViewPager pager = (ViewPager) view(register, R.id.fragment_register_user_vp);
        // Asks the pager's adapter for the page's fragment rather than searching the fragment
        // manager.
        return (Fragment) pager.getAdapter().instantiateItem(pager, page);
    }

    /** Opens the picker of the field and takes its first entry. */
    protected void chooseFirst(Fragment account, int field) throws Exception {
        click(account, field);
        // Waits for the picker dialog, then for its first value row, and after the tap for the
        // dialog to close, which shows that the pick took.
        await(activity, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView values = ShadowDialog.getLatestDialog().findViewById(R.id.layout_move_options_rv_values);
        await(activity, () -> values.findViewHolderForAdapterPosition(0) != null);
        values.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(activity, () -> !ShadowDialog.getLatestDialog().isShowing());
    }
}

package com.pridabex.views.login;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.pridabex.AppTest;
import com.wooclub.R;

import org.robolectric.Robolectric;

/** Base of the login screens' tests: the login activity past onboarding, its fragments and fields. */
public abstract class LoginTest extends AppTest {

    protected LoginActivity activity;

    protected void openLogin() {
        preferences().setBoolean("IS_FIRST_TIME", false);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        connect(activity);
    }

    protected void push(Fragment fragment) throws Exception {
        activity.pushFragments(fragment, null, false, false);
        await(activity, () -> fragment.getView() != null);
    }

    /** The shown fragment of the type, once its view exists. */
    protected <T extends Fragment> T await(Class<T> type) throws Exception {
        await(activity, () -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.activity_login_tab_content);
            return type.isInstance(fragment) && fragment.getView() != null;
        });
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.activity_login_tab_content));
    }

    protected static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    protected static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
    }

    protected static View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** Types the code the backend sent to the email into the four boxes and verifies it. */
    protected void enterCodeSentTo(Fragment otpScreen, String email) {
        String code = backend.store().lastCodeSentTo(email);
        int[] boxes = {R.id.fragment_verify_account_et_code1, R.id.fragment_verify_account_et_code2,
                R.id.fragment_verify_account_et_code3, R.id.fragment_verify_account_et_code4};
        for (int i = 0; i < 4; i++) {
            type(otpScreen, boxes[i], code.substring(i, i + 1));
        }
        click(otpScreen, R.id.fragment_verify_account_tv_verify);
    }
}

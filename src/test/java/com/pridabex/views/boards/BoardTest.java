package com.pridabex.views.boards;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.pridabex.views.login.LoginActivity;

import org.robolectric.Robolectric;

/** Base of the boards tests: a member signed in, a host activity to push the board screens into. */
public abstract class BoardTest extends AppTest {

    protected JsonObject member;
    protected LoginActivity activity;

    protected void signIn(String username) {
        member = backend.store().addMember(username, username + "@example.com", "secret123");
        preferences().setBoolean("IS_FIRST_TIME", false);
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

    protected int memberId() {
        return member.get("id").getAsInt();
    }
}

package com.pridabex.views.home;

import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.wooclub.R;

import org.robolectric.Robolectric;

/** Base of the social screens' tests: anna signed in, the home activity open, fragments pushed on it. */
public abstract class SocialTest extends AppTest {

    protected JsonObject anna;
    protected HomeActivity activity;

    protected void signIn() {
        anna = backend.store().addMember("anna", "anna@example.com", "secret123");
        preferences().setString("key_private_access_token", "Bearer " + anna.get("access_token").getAsString());
        preferences().setInt("KEY_USER_ID", anna.get("id").getAsInt());
        preferences().setInt("KEY_CATALOG_COUNTRY", anna.get("catalog_country").getAsInt());
        preferences().setBoolean("IS_FIRST_TIME", false);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        connect(activity);
    }

    protected <T extends Fragment> T push(T fragment) throws Exception {
        activity.pushFragments(fragment, null, false, false);
        await(activity, () -> fragment.getView() != null);
        return fragment;
    }

    protected static View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    protected static String text(Fragment fragment, int id) {
        return ((android.widget.TextView) view(fragment, id)).getText().toString();
    }

    protected static int id(JsonObject member) {
        return member.get("id").getAsInt();
    }
}

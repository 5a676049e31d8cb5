/*
 * Sets up the home screen for social tests: signIn creates anna in the backend store, writes her
 * session into the preferences, and then builds HomeActivity through its whole lifecycle. The
 * helpers push fragments and wait for their views, read texts, set translations, and wait for
 * lists to fill. The view helpers expect the fragment's view to exist, so they belong after push
 * or an await. TabHostOnDevice is installed for every subclass so the activity's tabs are laid out
 * as on a device.
 */
package com.pridabex.views.home;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.pridabex.WooClubApplication;
import com.wooclub.R;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Base of the social screens' tests: anna signed in, the home activity open, fragments pushed on it. */
@Config(shadows = TabHostOnDevice.class)
public abstract class SocialTest extends AppTest {

    protected JsonObject anna;
    protected HomeActivity activity;

    protected void signIn() {
        anna = backend.store().addMember("anna", "anna@example.com", "secret123");
        // The session must be in the preferences before the activity is built, or it starts as a
        // visitor.
        preferences().setString("key_private_access_token", "Bearer " + anna.get("access_token").getAsString());
        preferences().setInt("KEY_USER_ID", anna.get("id").getAsInt());
        preferences().setString("KEY_USER_NAME", "anna");
        preferences().setInt("KEY_CATALOG_COUNTRY", anna.get("catalog_country").getAsInt());
        preferences().setBoolean("IS_FIRST_TIME", false);
        // setup() runs create, start, resume and visible in one go, so connect comes after the
        // activity is already showing.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        connect(activity);
    }

    protected <T extends Fragment> T push(T fragment) throws Exception {
        activity.pushFragments(fragment, null, false, false);
        // Pushing is not immediate, so this waits until the fragment's view exists and the caller
        // can look views up in it.
        await(activity, () -> fragment.getView() != null);
        return fragment;
    }

    protected static View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    protected static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    protected void translate(String key, String text) {
        ((WooClubApplication) activity.getApplication()).setLanguageMap(key, text);
    }

    /** The list once it shows that many rows. */
    protected RecyclerView list(Fragment fragment, int id, int rows) throws Exception {
        RecyclerView list = (RecyclerView) view(fragment, id);
        // Waits for the adapter, the exact count and the last row to be bound, so every row up to
        // rows - 1 can be read with row(); a count of 0 needs no bound row.
        await(activity, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && (rows == 0 || list.findViewHolderForAdapterPosition(rows - 1) != null));
        return list;
    }

    protected static View row(RecyclerView list, int row, int id) {
        // Answers null if the row is not bound, so callers wait for it first.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    protected static String text(RecyclerView list, int row, int id) {
        return ((TextView) row(list, row, id)).getText().toString();
    }

    protected static int id(JsonObject member) {
        return member.get("id").getAsInt();
    }
}

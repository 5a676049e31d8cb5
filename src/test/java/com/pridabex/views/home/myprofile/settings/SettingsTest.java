/*
 * Base class for settings-screen tests. signIn runs before each test: it adds a member to the
 * backend store and writes public and private tokens, user id, name and catalog country into
 * preferences as a signed-in app holds them. openSettings reads the member's profile over HTTP
 * through call and passes it in the launch intent. It then builds SettingsActivity and connects
 * it. click, type, awaitScreen and toolbar act on whatever fragment is current, so a test must
 * await each new screen before touching it.
 */
package com.pridabex.views.home.myprofile.settings;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pridabex.AppTest;
import com.wooclub.R;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.swagger.client.BaseModel;
import io.swagger.client.model.UserProfile;

/** A signed-in member on the settings screen, opened from the profile with the profile the backend serves. */
public abstract class SettingsTest extends AppTest {

    /**
     * The member record as the store returned it; tests read fields such as id and password from
     * it and add fields to it.
     */
    protected JsonObject member;
    protected SettingsActivity activity;

    @Before
    public void signIn() {
        member = backend.store().addMember("anna", "anna@example.com", "secret123");
        // The splash fetched a public token too; the reference lists are read with it.
        preferences().setString("key_public_access_token", "Bearer " + backend.store().newPublicToken());
        preferences().setString("key_private_access_token", "Bearer " + member.get("access_token").getAsString());
        preferences().setInt("KEY_USER_ID", member.get("id").getAsInt());
        preferences().setString("KEY_USER_NAME", "anna");
        // Copied from the member; a test may overwrite it before opening the settings.
        preferences().setInt("KEY_CATALOG_COUNTRY", member.get("catalog_country").getAsInt());
        preferences().setBoolean("IS_FIRST_TIME", false);
    }

    /** The member's profile as the next profile read (ProfileApi.getUserDetailByUserId) gives it. */
    protected UserProfile profile() throws Exception {
        // The detail path names the member's username. The body is the backend's envelope, parsed
        // into BaseModel and unwrapped.
        BaseModel<UserProfile> answer = new Gson().fromJson(call("GET", "/api/accounts/users/anna/detail/", null),
                new TypeToken<BaseModel<UserProfile>>() {}.getType());
        return answer.getResponse();
    }

    /** A request to the backend with the stored token; answers the envelope. */
    protected JsonObject call(String method, String path, JsonObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        connection.setRequestMethod(method);
        // The private token is read at call time, so a request goes out as whoever the preferences
        // hold then.
        connection.setRequestProperty("Authorization", preferences().getString("key_private_access_token", ""));
        if (body != null) {
            // The body is sent as UTF-8 JSON; setDoOutput must come before getOutputStream, and no
            // Content-Type header is set.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection's getInputStream throws for an HTTP error status, so only successful
        // answers reach the parser. Outcomes such as a refused login come back as the status field
        // inside the envelope.
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Opens the settings screen as the profile's settings option does. */
    protected SettingsActivity openSettings() throws Exception {
        // The intent's "user_profile" extra holds the profile as the backend serves it at this
        // moment, so member changes must be made before this call.
        Intent intent = new Intent().putExtra("user_profile", profile());
        activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        connect(activity);
        return activity;
    }

    protected void click(int id) {
        // Views are looked up in the current fragment's view; an id missing from that screen gives
        // a NullPointerException.
        activity.getCurrentFragment().getView().findViewById(id).performClick();
    }

    protected void type(int id, String text) {
        ((EditText) activity.getCurrentFragment().getView().findViewById(id)).setText(text);
    }

    protected void awaitScreen(Class<?> fragment) throws Exception {
        // Both checks are needed: the fragment can be current before onCreateView has made its
        // view, and lookups on a null view would fail.
        await(activity, () -> fragment.isInstance(activity.getCurrentFragment()) && activity.getCurrentFragment().getView() != null);
    }

    protected View toolbar(int id) {
        // Toolbar buttons are looked up inside the R.id.toolbar view of the current fragment.
        return activity.getCurrentFragment().getView().findViewById(R.id.toolbar).findViewById(id);
    }
}

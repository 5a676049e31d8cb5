/*
 * A Robolectric test of the search screen's video search. Without SocialTest's helpers it signs in
 * by writing the token and user id to preferences, builds HomeActivity, adds three videos through
 * the real VideosApi client, then pushes SearchFragment, turns its pager to page 1 and runs two
 * queries, awaiting the count of result rows each time.
 */
package com.pridabex.views.home.search;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.pridabex.views.home.HomeActivity;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.swagger.client.BaseModel;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.AddVideoRequest;

public class SearchFragmentTest extends AppTest {

    private HomeActivity activity;

    /**
     * Adds one video to board 2 as the token's owner and waits for the client's success callback;
     * errors are ignored, so a failure shows only as done staying empty.
     */
    private void addVideo(String token, String title, String url) throws Exception {
        AddVideoRequest request = new AddVideoRequest();
        request.setTitle(title);
        request.setUrl(url);
        request.setBoard(2);
        final List<BaseModel<String>> done = new ArrayList<>();
        new VideosApi().addNewVideo(token, "en", "1", request, done::add, e -> { });
        await(activity, () -> !done.isEmpty());
    }

    @Test
    public void videosTabFindsVideosByTheirWords() throws Exception {
        JsonObject anna = backend.store().addMember("anna", "anna@example.com", "secret123");
        String token = "Bearer " + anna.get("access_token").getAsString();
        // These preference keys make HomeActivity start signed in as anna, past onboarding and
        // online.
        preferences().setString("key_private_access_token", token);
        preferences().setInt("KEY_USER_ID", anna.get("id").getAsInt());
        preferences().setBoolean("IS_FIRST_TIME", false);
        preferences().setBoolean("IS_NETWORK_CONNECTION_AVAILABLE", true);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        addVideo(token, "Spring outfit ideas", "https://youtu.be/vid0000001");
        addVideo(token, "Skin care routine for spring", "https://youtu.be/vid0000004");
        addVideo(token, "Budget kitchen gadgets", "https://youtu.be/vid0000005");

        activity.pushFragments(SearchFragment.getFragment(), null, true, false);
        await(activity, () -> activity.getCurrentFragment() instanceof SearchFragment && activity.getCurrentFragment().getView() != null);
        View search = activity.getCurrentFragment().getView();
        ((ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(1);
        EditText words = (EditText) search.findViewById(R.id.et_search);
        // "spring outfit" matches only "Spring outfit ideas", because "Skin care routine for
        // spring" lacks "outfit"; upper case in a title still matches.
        words.setText("spring outfit");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView videos = (RecyclerView) search.findViewById(R.id.fragment_my_video_rv_video_list);
        await(activity, () -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 1);
        // "spring" alone matches both spring titles, but not "Budget kitchen gadgets", so the
        // count becomes 2.
        words.setText("spring");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(activity, () -> videos.getAdapter().getItemCount() == 2);
    }
}

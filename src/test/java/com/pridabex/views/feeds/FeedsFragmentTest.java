package com.pridabex.views.feeds;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.SocialTest;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The home feeds: Explore, Following and Trending, their sub tabs and pages, built from what members do. */
public class FeedsFragmentTest extends SocialTest {

    private JsonObject bob, carl;

    /** anna, who follows bob, opens the app; carl is a member she doesn't follow. */
    private void open() {
        anna = backend.store().addMember("anna", "anna@example.com", "secret123");
        bob = backend.store().addMember("bob", "bob@example.com", "secret123");
        carl = backend.store().addMember("carl", "carl@example.com", "secret123");
        backend.store().followed(id(anna)).add(id(bob));
    }

    /** Opens the home screen; the connectivity broadcast (sticky on a device) comes when it registers, before the feed starts. */
    private void launch() {
        preferences().setString("key_private_access_token", "Bearer " + anna.get("access_token").getAsString());
        preferences().setInt("KEY_USER_ID", id(anna));
        preferences().setString("KEY_USER_NAME", "anna");
        preferences().setInt("KEY_CATALOG_COUNTRY", anna.get("catalog_country").getAsInt());
        preferences().setBoolean("IS_FIRST_TIME", false);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
        activity = controller.get();
        connect(activity);
        controller.start().postCreate(null).resume().visible();
    }

    @Test
    public void followingShowsWhatFollowedMembersDoAndExploreShowsEveryones() throws Exception {
        open();
        int board = board(bob, "Summer looks");
        video(bob, board, "Beach outfits");
        board(carl, "Carl shoes");
        launch();

        RecyclerView explore = rows(feed(1, 0), 6);
        assertEquals("Carl shoes", text(explore, 0, R.id.item_feeds_board_or_video_tv_title));
        assertEquals("Beach outfits", text(explore, 1, R.id.item_feeds_board_or_video_tv_title));
        assertEquals("Summer looks", text(explore, 2, R.id.item_feeds_board_or_video_tv_title));

        ((RadioButton) view(activity.getCurrentFragment(), R.id.fragment_feeds_rb_following)).setChecked(true);
        RecyclerView following = rows(feed(2, 0), 2);
        assertEquals("Beach outfits", text(following, 0, R.id.item_feeds_board_or_video_tv_title));
        assertEquals("Summer looks", text(following, 1, R.id.item_feeds_board_or_video_tv_title));
    }

    /** The feed's grid once it holds that many items and shows the first. */
    private RecyclerView rows(FeedItemsFragment feed, int count) throws Exception {
        RecyclerView list = (RecyclerView) view(feed, R.id.fragment_feed_items_rv_video_list);
        await(activity, () -> list.getAdapter().getItemCount() == count && (count == 0 || list.findViewHolderForAdapterPosition(0) != null));
        return list;
    }

    /** The FeedItemsFragment of that feed and sub type once its view is made. */
    private FeedItemsFragment feed(int type, int subType) throws Exception {
        FeedItemsFragment[] found = new FeedItemsFragment[1];
        await(activity, () -> (found[0] = find(activity.getSupportFragmentManager(), type, subType)) != null);
        return found[0];
    }

    private static FeedItemsFragment find(FragmentManager manager, int type, int subType) {
        List<Fragment> fragments = manager.getFragments();
        for (Fragment fragment : fragments == null ? java.util.Collections.<Fragment>emptyList() : fragments) {
            if (fragment == null || fragment.getHost() == null) {
                continue;
            }
            if (fragment instanceof FeedItemsFragment && fragment.getView() != null && fragment.isAdded()
                    && fragment.getArguments().getInt("KEY_FEED_TYPE") == type
                    && fragment.getArguments().getInt("KEY_FEED_SUB_TYPE") == subType) {
                return (FeedItemsFragment) fragment;
            }
            FeedItemsFragment child = find(fragment.getChildFragmentManager(), type, subType);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The member creates a board from their device; answers its id. */
    private int board(JsonObject member, String name) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("description", "");
        body.addProperty("category", 1);
        return call(member, "POST", "/api/board/createboard/", body).getAsJsonObject("response").get("id").getAsInt();
    }

    private void video(JsonObject member, int board, String title) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        body.addProperty("url", "https://www.youtube.com/watch?v=" + title.hashCode());
        body.addProperty("board", board);
        assertEquals(200, call(member, "POST", "/api/videos/addvideo/", body).get("status").getAsInt());
    }

    private JsonObject call(JsonObject member, String method, String path, JsonObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + member.get("access_token").getAsString());
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}

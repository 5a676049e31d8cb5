/*
 * Drives the home feeds end to end: the tests create boards, videos and product tags through the
 * backend's HTTP API as the members would, then launch HomeActivity signed in as anna. They find
 * the FeedItemsFragment for a feed type and sub type anywhere in the fragment tree and wait for
 * its grid to fill. The tests read here that type 1 is Explore, 2 is Following and 3 is Trending.
 * Pager tabs 1, 2, 3 and 4 show sub types 1 (boards), 3 (videos), 4 (products) and 2 (blogs).
 * open() must run before the data is made and launch() after it.
 */
package com.pridabex.views.feeds;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.pridabex.views.boards.board.BoardDetailsFragment;
import com.pridabex.views.boards.board.blog.BlogDetailFragment;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.home.myprofile.videodetail.VideoDetailActivity;
import com.google.gson.JsonParser;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.SocialTest;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;

import backend.Feeds;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home feeds: Explore, Following and Trending, their sub tabs and pages, built from what members do. */
public class FeedsFragmentTest extends SocialTest {

    private JsonObject bob, carl;

    /** anna, who follows bob, opens the app; carl is a member she doesn't follow. */
    private void open() {
        anna = backend.store().addMember("anna", "anna@example.com", "secret123");
        bob = backend.store().addMember("bob", "bob@example.com", "secret123");
        carl = backend.store().addMember("carl", "carl@example.com", "secret123");
        // The follow is added in the store directly, so bob's activities show in anna's Following
        // feed and carl's don't.
        backend.store().followed(id(anna)).add(id(bob));
    }

    /** Opens the home screen; the connectivity broadcast (sticky on a device) comes when it registers, before the feed starts. */
    private void launch() {
        // The preferences must be written before create(), since the activity reads the signed-in
        // member when it is created.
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

        // Newest first: carl's board was made last, so it is row 0, ahead of bob's video and bob's
        // board.
        RecyclerView explore = rows(feed(1, 0), 6);
        assertEquals("Carl shoes", text(explore, 0, R.id.item_feeds_board_or_video_tv_title));
        assertEquals("Beach outfits", text(explore, 1, R.id.item_feeds_board_or_video_tv_title));
        assertEquals("Summer looks", text(explore, 2, R.id.item_feeds_board_or_video_tv_title));

        ((RadioButton) view(activity.getCurrentFragment(), R.id.fragment_feeds_rb_following)).setChecked(true);
        // Following holds only bob's two items; carl's board is missing.
        RecyclerView following = rows(feed(2, 0), 2);
        assertEquals("Beach outfits", text(following, 0, R.id.item_feeds_board_or_video_tv_title));
        assertEquals("Summer looks", text(following, 1, R.id.item_feeds_board_or_video_tv_title));
    }

    @Test
    public void subTabsShowOneKindEach() throws Exception {
        open();
        int board = board(bob, "Summer looks");
        int video = video(bob, board, "Beach outfits");
        tag(bob, video, 101);
        launch();

        rows(feed(1, 0), 6);
        // The pager index is not the sub type: tab 1 holds sub type 1, tab 2 sub type 3, tab 3 sub
        // type 4 and tab 4 sub type 2.
        tab(1);
        assertEquals("Summer looks", text(rows(feed(1, 1), 1), 0, R.id.item_feeds_board_or_video_tv_title));
        tab(2);
        assertEquals("Beach outfits", text(rows(feed(1, 3), 1), 0, R.id.item_feeds_board_or_video_tv_title));
        tab(3);
        assertEquals("Beach outfits", text(rows(feed(1, 4), 1), 0, R.id.item_product_feeds_tv_title));
        tab(4);
        // The blogs tab shows three rows although the test made none, so those rows come from the
        // backend's own store.
        assertEquals("A capsule wardrobe for winter", text(rows(feed(1, 2), 3), 0, R.id.item_feeds_board_or_video_tv_title));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAsItStoodAtTheFirst() throws Exception {
        open();
        for (int i = 1; i <= 12; i++) {
            board(carl, "Board " + i);
        }
        launch();
        tab(1);
        // A page holds 10 of the 12 boards.
        RecyclerView boards = rows(feed(1, 1), 10);
        // Board 13 is made after the first page was served, so the second page must not include
        // it.
        board(carl, "Board 13");

        boards.scrollBy(0, 100000);
        // 12 and not 13: page two is fetched as of the first page's time, giving boards 2 and 1,
        // and row 11 is the oldest, Board 1.
        await(activity, () -> boards.getAdapter().getItemCount() == 12);
        boards.scrollToPosition(11);
        await(activity, () -> boards.findViewHolderForAdapterPosition(11) != null);
        assertEquals("Board 1", text(boards, 11, R.id.item_feeds_board_or_video_tv_title));
    }

    @Test
    public void aFeedPastItsLastPageOrOfNobodyFollowedIsEmpty() throws Exception {
        open();
        board(carl, "Carl shoes");
        JsonObject first = call(anna, "GET", "/api/feed/get-all-feeds/?sub_filter_type=1&filter_type=1&page=1", null);
        assertEquals(1, first.getAsJsonObject("response").getAsJsonArray("results").size());
        // Page 2 of a one-item feed comes back with status 111 in its JSON body rather than an
        // HTTP error, so call() can still parse it.
        assertEquals(111, call(anna, "GET", "/api/feed/get-all-feeds/?sub_filter_type=1&filter_type=1&page=2&start="
                + first.getAsJsonObject("response").get("start_date").getAsString(), null).get("status").getAsInt());
        launch();

        ((RadioButton) view(activity.getCurrentFragment(), R.id.fragment_feeds_rb_following)).setChecked(true);
        // anna follows only bob, who has done nothing, so her Following feed shows its empty state
        // with no items.
        FeedItemsFragment following = feed(2, 0);
        await(activity, () -> view(following, R.id.fragment_feed_items_empty_state).getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, ((RecyclerView) view(following, R.id.fragment_feed_items_rv_video_list)).getAdapter().getItemCount());
    }

    @Test
    public void trendingPutsTheMostSubscribedBoardFirst() throws Exception {
        open();
        board(bob, "Summer looks");
        int popular = board(carl, "Carl shoes");
        board(bob, "Winter coats");
        // anna's one subscription puts carl's board first, although bob made a board after it.
        backend.store().boards.subscribe(popular, id(anna));
        launch();

        ((RadioButton) view(activity.getCurrentFragment(), R.id.fragment_feeds_rb_trending)).setChecked(true);
        RecyclerView trending = rows(feed(3, 0), 6);
        assertEquals("Carl shoes", text(trending, 0, R.id.item_feeds_board_or_video_tv_title));
    }

    @Test
    public void tappingABoardVideoOrBlogRowOpensIt() throws Exception {
        open();
        int board = board(bob, "Summer looks");
        video(bob, board, "Beach outfits");
        String slug = backend.store().boards.itemsOf(board).get(0).get("slug").getAsString();
        launch();

        RecyclerView explore = rows(feed(1, 0), 5);
        // Row 0 is the video, the newest item; it opens VideoDetailActivity as an activity, while
        // the board opens as a fragment in this one.
        explore.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(slug, videoOpened());
        explore.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof BoardDetailsFragment
                && "Summer looks".equals(text(activity.getCurrentFragment().getView().findViewById(R.id.toolbar), R.id.toolbar_title)));

        // Back returns to the feeds so tab() can find FeedsFragment again.
        activity.onBackPressed();
        tab(4);
        rows(feed(1, 2), 3).findViewHolderForAdapterPosition(0).itemView.performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof BlogDetailFragment);
    }

    @Test
    public void tappingATaggedProductRowOpensTheProductOrItsVideo() throws Exception {
        open();
        int board = board(bob, "Summer looks");
        int video = video(bob, board, "Beach outfits");
        tag(bob, video, 101);
        launch();
        tab(3);

        RecyclerView products = rows(feed(1, 4), 1);
        // The inner layout opens the tagged video, while a tap on the row itself opens the product
        // detail.
        row(products, 0, R.id.item_product_feeds_ll).performClick();
        assertEquals(backend.store().boards.itemsOf(board).get(0).get("slug").getAsString(), videoOpened());
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof ProductDetailFragment);
    }

    @Test
    public void anActivityTwoHoursAndEightMinutesOldReadsTwoHrsAgo() throws Exception {
        open();
        board(carl, "Carl shoes");
        // Its time as the backend writes times, with a six-digit fraction.
        Field feeds = Store.class.getDeclaredField("feeds");
        feeds.setAccessible(true);
        Field activities = Feeds.class.getDeclaredField("activities");
        activities.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<JsonObject> recorded = (List<JsonObject>) activities.get(feeds.get(backend.store()));
        // Now minus 128 minutes is 2 h 8 min; the label drops the minutes. withNano(999_999_000)
        // with the pattern writes the fraction as .999999.
        recorded.get(0).addProperty("create_time", LocalDateTime.now(ZoneOffset.UTC).minusMinutes(128).withNano(999_999_000)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")));
        launch();

        RecyclerView explore = rows(feed(1, 0), 4);
        assertEquals("Carl shoes", text(explore, 0, R.id.item_feeds_board_or_video_tv_title));
        assertEquals("2 hrs ago", text(explore, 0, R.id.item_feeds_tv_time));
    }

    /** The slug of the video whose detail screen was just started. */
    private String videoOpened() throws Exception {
        // peek first so the wait leaves the intent in place; getNextStartedActivity then takes it.
        await(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The video's slug travels in the KEY_INTENT_TAGGED_PRODUCT extra.
        return intent.getStringExtra("KEY_INTENT_TAGGED_PRODUCT");
    }

    private static String text(android.view.View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    /** Shows the sub tab at that index of the feed on screen. */
    private void tab(int index) throws Exception {
        // Waits for FeedsFragment to be current again, for example after a back press, before
        // looking up its pager.
        await(activity, () -> activity.getCurrentFragment() instanceof FeedsFragment);
        ViewPager pager = (ViewPager) view(activity.getCurrentFragment(), R.id.fragment_feed_parts_viewpager);
        pager.setCurrentItem(index);
    }

    /** The feed's grid once it holds that many items and shows the first. */
    private RecyclerView rows(FeedItemsFragment feed, int count) throws Exception {
        RecyclerView list = (RecyclerView) view(feed, R.id.fragment_feed_items_rv_video_list);
        // Also waits for row 0 to be bound, so callers can read or click it at once; a count of 0
        // needs no row.
        await(activity, () -> list.getAdapter().getItemCount() == count && (count == 0 || list.findViewHolderForAdapterPosition(0) != null));
        return list;
    }

    /** The FeedItemsFragment of that feed and sub type once its view is made. */
    private FeedItemsFragment feed(int type, int subType) throws Exception {
        // A one-element array lets the await lambda keep the fragment it found.
        FeedItemsFragment[] found = new FeedItemsFragment[1];
        await(activity, () -> (found[0] = find(activity.getSupportFragmentManager(), type, subType)) != null);
        return found[0];
    }

    private static FeedItemsFragment find(FragmentManager manager, int type, int subType) {
        List<Fragment> fragments = manager.getFragments();
        // getFragments() may answer null, which is treated as an empty list.
        for (Fragment fragment : fragments == null ? java.util.Collections.<Fragment>emptyList() : fragments) {
            // Fragments with no host have been detached, and their child managers are not
            // searched.
            if (fragment == null || fragment.getHost() == null) {
                continue;
            }
            if (fragment instanceof FeedItemsFragment && fragment.getView() != null && fragment.isAdded()
                    && fragment.getArguments().getInt("KEY_FEED_TYPE") == type
                    && fragment.getArguments().getInt("KEY_FEED_SUB_TYPE") == subType) {
                return (FeedItemsFragment) fragment;
            }
            // Feed fragments sit inside pager fragments, so each child manager is searched depth
            // first, and the first match is answered.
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
        // The new board's id is read from the response's response object.
        return call(member, "POST", "/api/board/createboard/", body).getAsJsonObject("response").get("id").getAsInt();
    }

    /** The member adds a video to their board; answers its id. */
    private int video(JsonObject member, int board, String title) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        // The title's hash makes a different URL for each title.
        body.addProperty("url", "https://www.youtube.com/watch?v=" + title.hashCode());
        body.addProperty("board", board);
        assertEquals(200, call(member, "POST", "/api/videos/addvideo/", body).get("status").getAsInt());
        // Assumes the new video is item 0 in the board's items, which holds while each board gets
        // a single video.
        return backend.store().boards.itemsOf(board).get(0).get("id").getAsInt();
    }

    private void tag(JsonObject member, int video, int product) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("video", video);
        body.addProperty("product", product);
        body.addProperty("frame_time", 12);
        // The frame time is a fixed 12 because the tests never read it.
        assertEquals(200, call(member, "POST", "/api/videos/tagproductvideo/", body).get("status").getAsInt());
    }

    /**
     * Sends a raw request to the backend as the given member, writing the body as UTF-8 JSON only
     * when there is one. It parses the reply as a JSON object. getInputStream throws on HTTP error
     * codes, so only replies with a 2xx code are parsed.
     */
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

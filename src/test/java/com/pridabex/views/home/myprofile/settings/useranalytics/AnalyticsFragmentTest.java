/*
 * Checks the analytics screen reached from settings. The first test builds activity around the
 * member through HTTP calls to the test backend and through recorded purchases. It then reads each
 * ViewPager page's figures for the default period, and again after choosing the last seven days on
 * the filter screen. Another test walks all five pages and checks the label beside each figure,
 * and the last sends date ranges straight to the analytics endpoint. The helpers find the pager in
 * the current fragment and read the shown page, returning "" while that page has no view.
 */
package com.pridabex.views.home.myprofile.settings.useranalytics;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridabex.WooClubApplication;
import com.pridabex.views.home.myprofile.settings.SettingsTest;
import com.pridabex.views.home.myprofile.settings.useranalytics.analyticsfilters.AnalyticsFilterFragment;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.pridabex.views.home.myprofile.Shop.product;
import static com.pridabex.views.home.myprofile.Shop.video;
import static org.junit.Assert.assertEquals;

public class AnalyticsFragmentTest extends SettingsTest {

    /**
     * This is one day in seconds: 24 × 60 × 60 = 86400. It matches now below, which divides
     * milliseconds by 1000.
     */
    private static final long DAY = 24 * 60 * 60;

    @Test
    public void countsComeFromTheActivityOfTheChosenPeriod() throws Exception {
        WooClubApplication application = (WooClubApplication) RuntimeEnvironment.getApplication();
        application.setLanguageMap("key_last_12_months", "Last 12 months");
        application.setLanguageMap("key_last_7_days", "Last 7 days");
        JsonObject bob = backend.store().addMember("bob", "bob@example.com", "secret123");
        JsonObject carol = backend.store().addMember("carol", "carol@example.com", "secret123");
        // Both other members follow the signed-in member, which the followers figure should count
        // as 2.
        as(bob, "POST", "/api/profiles/setfollow/", "{\"user_id\":" + member.get("id") + ",\"is_follow\":1}");
        as(carol, "POST", "/api/profiles/setfollow/", "{\"user_id\":" + member.get("id") + ",\"is_follow\":1}");
        JsonObject summer = backend.store().boards.addBoard(member.get("id").getAsInt(), "Summer", "Light clothes for hot days", 1, true);
        // The other member's board is also in the store but does not belong to the member, so the
        // boards figure stays at 1.
        backend.store().boards.addBoard(bob.get("id").getAsInt(), "Winter", "Warm clothes for cold days", 1, true);
        // What others do with the member's profile, board, video and tag, as the app reports it.
        as(bob, "GET", "/api/accounts/users/anna/detail/", null);
        as(bob, "POST", "/api/board/subunsubboard/", "{\"board_id\":" + summer.get("id") + ",\"is_subscribe\":true}");
        as(bob, "POST", "/api/board/share-board/", "{\"username\":\"anna\",\"board_slug\":\"summer\"}");
        as(bob, "GET", "/api/board/boarddetail/anna/summer/", null);
        // The subscribe, share, board detail read and copy each happen once, giving the 1 in every
        // board figure on page 1.
        as(bob, "POST", "/api/board/copyboard/", "{\"owner_username\":\"anna\",\"board_slug\":\"summer\",\"name\":\"Summer\",\"category\":1}");
        as(member, "POST", "/api/videos/addvideo/", "{\"title\":\"Beach day\",\"url\":\"https://youtu.be/vid0000001\",\"board\":" + summer.get("id") + "}");
        JsonElement beach = as(member, "GET", "/api/videos/getvideos/" + member.get("id") + "/", null).getAsJsonObject().getAsJsonArray("results").get(0).getAsJsonObject().get("id");
        // The tag id from this response is what the like, dislike and wishlist save refer to. One
        // like, one dislike and one save give the "1 1 1" checked later.
        JsonElement tag = as(member, "POST", "/api/videos/tagproductvideo/", "{\"video\":" + beach + ",\"product\":101,\"frame_time\":5}").getAsJsonObject().get("tagged");
        as(bob, "POST", "/api/videos/productlikedislike/", "{\"tagged\":" + tag + ",\"like\":1,\"status\":1}");
        as(carol, "POST", "/api/videos/productlikedislike/", "{\"tagged\":" + tag + ",\"like\":0,\"status\":1}");
        JsonElement gifts = as(bob, "POST", "/api/profiles/createwishlist/", "{\"wishlist_name\":\"Gifts\"}").getAsJsonObject().get("id");
        as(bob, "POST", "/api/profiles/addproductwishlist/", "{\"product\":101,\"tagged\":" + tag + ",\"add_wishlist\":[" + gifts + "]}");
        // This PATCH goes through as() as a POST with the override header, and it is the single
        // video view counted on the videos page.
        as(bob, "PATCH", "/api/profiles/videoviews/", "{\"video_id\":" + beach + "}");
        long now = System.currentTimeMillis() / 1000;
        JsonObject looks = video(member, 3, "Summer looks");
        // Purchases are recorded 2, 100 and 400 days ago. Under the default last 12 months the
        // 400-day one falls out, and the one tied to the other member's video is not counted,
        // leaving 2 purchases of 2 products. Under last 7 days only the 2-day purchase of the
        // member's video remains, giving 1.
        backend.store().recordPurchase(carol, product(7, "Linen shirt", "Sola", 200), looks, now - 2 * DAY);
        backend.store().recordPurchase(bob, product(8, "Straw hat", "Tova", 50), video(member, 4, "Hats"), now - 100 * DAY);
        backend.store().recordPurchase(bob, product(7, "Linen shirt", "Sola", 200), looks, now - 400 * DAY);
        backend.store().recordPurchase(carol, product(9, "Sandals", "Sola", 60), video(bob, 5, "Beach"), now - 2 * DAY);
        openSettings();
        activity.pushFragments(AnalyticsFragment.getFragment(), null, true, false);
        awaitScreen(AnalyticsFragment.class);

        // The wait is on the followers figure, which is filled once the analytics have arrived;
        // the other figures are read after it.
        await(activity, () -> text(R.id.layout_profile_analytics_tv_acquired_followers).equals("2"));
        assertEquals("Last 12 months", text(R.id.layout_analytics_tv_applied_filter));
        assertEquals("1", text(R.id.layout_profile_analytics_tv_total_views));
        // Page indexes are 0 profile, 1 boards, 2 products, 3 videos and 4 blogs, the same order
        // as in everyFigureIsNamed.
        page(1);
        for (int figure : new int[]{R.id.layout_board_analytics_tv_total_boards, R.id.layout_board_analytics_tv_total_follows,
                R.id.layout_board_analytics_tv_total_shares, R.id.layout_board_analytics_tv_total_copies, R.id.layout_board_analytics_tv_total_views}) {
            assertEquals("1", text(figure));
        }
        page(2);
        assertEquals("2", text(R.id.layout_product_analytics_tv_total_purchases));
        assertEquals("2", text(R.id.layout_product_analytics_tv_total_products));
        assertEquals("1 1 1", text(R.id.layout_product_analytics_tv_total_thumbs_up) + " " + text(R.id.layout_product_analytics_tv_total_thumbs_down)
                + " " + text(R.id.layout_product_analytics_tv_total_saves));
        page(3);
        assertEquals("2", text(R.id.layout_video_analytics_tv_total_videos));
        assertEquals("1", text(R.id.layout_video_analytics_tv_total_views));

        // The products page is shown again so its purchases figure can be re-read after filtering.
        // The filter button sits on the analytics fragment's view, outside the pager.
        page(2);
        activity.getCurrentFragment().getView().findViewById(R.id.fragment_user_analytics_iv_filter).performClick();
        awaitScreen(AnalyticsFilterFragment.class);
        TextView dates = (TextView) activity.getCurrentFragment().getView().findViewById(R.id.fragment_analytics_filter_rb_select_date);
        // The wait holds until the date option has its text, which the test takes as the filter
        // screen being ready for clicks.
        await(activity, () -> "Select dates".equals(dates.getText().toString()));
        click(R.id.fragment_analytics_filter_rb_last_seven);
        click(R.id.fragment_analytics_filter_tv_apply);
        awaitScreen(AnalyticsFragment.class);
        await(activity, () -> text(R.id.layout_analytics_tv_applied_filter).equals("Last 7 days"));
        assertEquals("1", text(R.id.layout_product_analytics_tv_total_purchases));
    }

    @Test
    public void everyFigureIsNamed() throws Exception {
        openSettings();
        activity.pushFragments(AnalyticsFragment.getFragment(), null, true, false);
        awaitScreen(AnalyticsFragment.class);

        // Each row lists one page's figure ids, and names holds that page's labels in the same
        // order, joined by spaces.
        int[][] figures = {
                {R.id.layout_profile_analytics_tv_acquired_followers, R.id.layout_profile_analytics_tv_total_views},
                {R.id.layout_board_analytics_tv_total_boards, R.id.layout_board_analytics_tv_total_shares, R.id.layout_board_analytics_tv_total_views,
                        R.id.layout_board_analytics_tv_total_copies, R.id.layout_board_analytics_tv_total_follows},
                {R.id.layout_product_analytics_tv_total_products, R.id.layout_product_analytics_tv_total_thumbs_up, R.id.layout_product_analytics_tv_total_thumbs_down,
                        R.id.layout_product_analytics_tv_total_purchases, R.id.layout_product_analytics_tv_total_saves},
                {R.id.layout_video_analytics_tv_total_videos, R.id.layout_video_analytics_tv_total_views},
                {R.id.layout_blog_analytics_tv_total_blogs, R.id.layout_blog_analytics_tv_total_likes, R.id.layout_blog_analytics_tv_total_comments}};
        String[] names = {"Followers Views", "Boards Shares Views Copies Follows", "Products Thumbs up Thumbs down Purchases Saves",
                "Videos Views", "Blogs Likes Comments"};
        for (int index = 0; index < figures.length; index++) {
            page(index);
            int first = figures[index][0];
            // A non-empty first label means the page's view exists and its labels are filled.
            await(activity, () -> !label(first).isEmpty());
            StringBuilder shown = new StringBuilder();
            for (int id : figures[index]) {
                shown.append(' ').append(label(id));
            }
            // Every label is appended with a leading space, so trim drops the first one before
            // comparing.
            assertEquals(names[index], shown.toString().trim());
        }
    }

    @Test
    public void datesOutOfOrderAreRefused() throws Exception {
        // A start after the end and a start with no day both return 111. A start equal to the end
        // is accepted with 200, as a one-day range.
        assertEquals(111, call("GET", "/api/user/analytics/?start_date=2026-05-02&end_date=2026-05-01", null).get("status").getAsInt());
        assertEquals(111, call("GET", "/api/user/analytics/?start_date=2026-5&end_date=2026-05-01", null).get("status").getAsInt());
        assertEquals(200, call("GET", "/api/user/analytics/?start_date=2026-05-01&end_date=2026-05-01", null).get("status").getAsInt());
    }

    /** A request of the member to the backend, as the app sends it (PATCH as POST with the override); answers the response. */
    private JsonElement as(JsonObject who, String method, String path, String body) throws Exception {
        // This talks to the backend over HTTP directly, not through the app, and authenticates as
        // the given member with that member's own token.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        // HttpURLConnection rejects PATCH as a request method, so PATCH goes out as POST and the
        // override header carries the real method. The header is sent for every method.
        connection.setRequestMethod(method.equals("PATCH") ? "POST" : method);
        connection.setRequestProperty("X-HTTP-Method-Override", method);
        connection.setRequestProperty("Authorization", "Bearer " + who.get("access_token").getAsString());
        // A null body means no request body at all, and setDoOutput is only switched on when there
        // is one.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = JsonParser.parseReader(in).getAsJsonObject();
            // Any status other than 200 fails the test, with the whole answer as the failure
            // message.
            assertEquals(answer.toString(), 200, answer.get("status").getAsInt());
            // Only the response member is returned. Callers chain from it, as with the video
            // list's results array and the tag id.
            return answer.get("response");
        }
    }

    private void page(int index) throws Exception {
        ViewPager pager = (ViewPager) activity.getCurrentFragment().getView().findViewById(R.id.viewpager);
        // false skips the smooth scroll, and the wait holds until the pager reports the new item.
        pager.setCurrentItem(index, false);
        await(activity, () -> pager.getCurrentItem() == index);
    }

    /** The word that names a figure on the current analytics page: the first view of its row. */
    private String label(int id) {
        ViewPager pager = (ViewPager) activity.getCurrentFragment().getView().findViewById(R.id.viewpager);
        // The fragment for the current position comes from the adapter. Its view is null until
        // created, and the empty string covers that case so callers can poll.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // The label is found as the first child of the figure's parent, so each figure must sit in
        // a row whose first view is a TextView.
        return page == null ? "" : ((TextView) ((ViewGroup) page.findViewById(id).getParent()).getChildAt(0)).getText().toString();
    }

    /** The text of a view on the current analytics page. */
    private String text(int id) {
        ViewPager pager = (ViewPager) activity.getCurrentFragment().getView().findViewById(R.id.viewpager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page == null ? "" : ((TextView) page.findViewById(id)).getText().toString();
    }
}

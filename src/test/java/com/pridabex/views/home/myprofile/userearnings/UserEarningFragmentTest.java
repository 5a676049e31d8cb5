/*
 * Checks the earnings screen against sales recorded in the test backend. Purchases are made
 * through the member's own video, through another member's video and through no video, and only
 * the first kind count. The screen starts on the current year, which has no sales, then the year
 * and start-month pickers are driven through the month-and-year dialog. The pick and done helpers
 * tap rows in that dialog, and view and text read from the current fragment. Sign-in, activity,
 * member and the raw call come from SettingsTest.
 */
package com.pridabex.views.home.myprofile.userearnings;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.JsonObject;
import com.pridabex.WooClubApplication;
import com.pridabex.views.home.myprofile.settings.SettingsTest;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static com.pridabex.views.home.myprofile.Shop.day;
import static com.pridabex.views.home.myprofile.Shop.product;
import static com.pridabex.views.home.myprofile.Shop.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserEarningFragmentTest extends SettingsTest {

    /**
     * Sales are dated in the previous calendar year, so the default view of the current year stays
     * empty whatever day the test runs.
     */
    private final int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;

    /**
     * Gives the app the strings that the assertions compare against, "Sold 3" among them, and the
     * labels the picker buttons read.
     */
    @Before
    public void texts() {
        WooClubApplication application = (WooClubApplication) RuntimeEnvironment.getApplication();
        application.setLanguageMap("key_next", "Next");
        application.setLanguageMap("key_done", "Done");
        application.setLanguageMap("key_products_sold", "Sold");
    }

    private void openEarnings() throws Exception {
        openSettings();
        activity.pushFragments(UserEarningFragment.getFragment(), null, true, false);
        awaitScreen(UserEarningFragment.class);
    }

    @Test
    public void salesThroughTheMembersVideosMakeTheGraphAndTheCommissionList() throws Exception {
        JsonObject bob = backend.store().addMember("bob", "bob@example.com", "secret123");
        JsonObject carol = backend.store().addMember("carol", "carol@example.com", "secret123");
        // The board and video are created through the app's own API so the video gets a backend
        // id. That id is then read back from the member's video list.
        JsonObject summer = backend.store().boards.addBoard(member.get("id").getAsInt(), "Summer", "Light clothes for hot days", 1, true);
        JsonObject added = new JsonObject();
        added.addProperty("title", "Summer looks");
        added.addProperty("url", "https://youtu.be/vid0000001");
        added.add("board", summer.get("id"));
        call("POST", "/api/videos/addvideo/", added);
        int looksId = call("GET", "/api/videos/getvideos/" + member.get("id") + "/", null).getAsJsonObject("response")
                .getAsJsonArray("results").get(0).getAsJsonObject().get("id").getAsInt();
        JsonObject looks = video(member, looksId, "Summer looks");
        // Only the three sales through looks should count: 200 and 50 in March, and 100 in
        // November. The asserted figures match one tenth of each price. March gives 25, November
        // gives 10 and the year total is 35. Carol's sandals come through bob's video and the last
        // shirt through no video, so neither adds anything.
        backend.store().recordPurchase(carol, product(7, "Linen shirt", "Sola", 200), looks, day(lastYear, 3, 2));
        backend.store().recordPurchase(carol, product(8, "Straw hat", "Tova", 50), looks, day(lastYear, 3, 20));
        backend.store().recordPurchase(bob, product(9, "Sandals", "Sola", 100), looks, day(lastYear, 11, 5));
        backend.store().recordPurchase(carol, product(9, "Sandals", "Sola", 300), video(bob, 4, "Beach day"), day(lastYear, 3, 3));
        backend.store().recordPurchase(carol, product(7, "Linen shirt", "Sola", 200), null, day(lastYear, 4, 1));
        openEarnings();

        // This year has no sales yet, nor the current month.
        await(activity, () -> view(R.id.fragment_user_earning_empty_state).getVisibility() == View.VISIBLE);
        // With no sales in the current year, the total shows the zero amount.
        assertEquals("$ 0", text(R.id.fragment_user_earning_tv_total_earnings));

        click(R.id.fragment_user_earnings_ll_year);
        // The row index is lastYear minus 2017, so the test counts picker years from 2017 at row
        // 0.
        pick(lastYear - 2017);
        done();
        await(activity, () -> text(R.id.fragment_user_earning_tv_total_earnings).equals("$ 35"));
        assertEquals("$ 35", text(R.id.fragment_user_earning_tv_total_commission_earnings));
        BarChart chart = (BarChart) view(R.id.chart1);
        assertEquals("$10", chart.getAxisLeft().getValueFormatter().getFormattedValue(10f, chart.getAxisLeft()));
        BarDataSet bars = chart.getData().getDataSetByIndex(0);
        // The bar set has one entry for each month, index 0 to 11. Index 2 (March) holds 25, index
        // 3 (April) holds 0 because the April sale had no video, and index 10 (November) holds 10.
        assertEquals(12, bars.getEntryCount());
        assertEquals(25f, bars.getEntryForIndex(2).getY(), 0f);
        assertEquals(0f, bars.getEntryForIndex(3).getY(), 0f);
        assertEquals(10f, bars.getEntryForIndex(10).getY(), 0f);

        // Start date is a two-step pick: month row 2 and done, then the year row and done. That
        // sets the start to March of last year.
        click(R.id.fragment_user_earnings_ll_start_date);
        pick(2);
        done();
        pick(lastYear - 2017);
        done();
        RecyclerView list = (RecyclerView) view(R.id.fragment_user_earning_rv_product_list);
        // The commission list shows one row for each of the three counted sales, and its first row
        // names the board the video was on.
        await(activity, () -> list.getAdapter().getItemCount() == 3);
        assertEquals("Summer", ((TextView) list.getChildAt(0).findViewById(R.id.item_my_earnings_tv_product_board)).getText().toString());
        assertEquals("Sold 3", text(R.id.fragment_user_earnings_tv_products_sold));
        assertTrue(text(R.id.fragment_user_earnings_tv_earned).endsWith("$ 35"));
        assertEquals(View.GONE, view(R.id.fragment_user_earning_empty_state).getVisibility());
    }

    @Test
    public void endBeforeTheStartIsRefusedInTheApp() throws Exception {
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_end_date_can_not_be_less", "End before start");
        openEarnings();
        await(activity, () -> view(R.id.fragment_user_earning_empty_state).getVisibility() == View.VISIBLE);
        String end = text(R.id.fragment_user_earnings_tv_end_date);

        // The end date is set to the first month row of last year, which falls before the screen's
        // default start. The app must toast the refusal and keep the old end date text, captured
        // above.
        click(R.id.fragment_user_earnings_ll_end_date);
        pick(0);
        done();
        pick(lastYear - 2017);
        done();
        assertEquals("End before start", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(end, text(R.id.fragment_user_earnings_tv_end_date));
    }

    @Test
    public void commissionItemsPastTheLastPageAreRefused() throws Exception {
        JsonObject carol = backend.store().addMember("carol", "carol@example.com", "secret123");
        backend.store().recordPurchase(carol, product(7, "Linen shirt", "Sola", 200), video(member, 3, "Summer looks"), day(lastYear, 3, 2));
        // A range covering all of last year; only the page number changes between the calls below.
        String range = "/api/user/commissionitems/?start_year=" + lastYear + "&start_month=1&end_year=" + lastYear + "&end_month=12&page=";
        JsonObject first = call("GET", range + "1", null);
        assertEquals(1, first.getAsJsonObject("response").get("total_products_sold").getAsInt());
        // The single sale fills page 1, so page 2 gets status 111. The graph endpoint called with
        // no query also gets 111.
        assertEquals(111, call("GET", range + "2", null).get("status").getAsInt());
        assertEquals(111, call("GET", "/api/user/earninggraph/", null).get("status").getAsInt());
    }

    /** Taps a row of the open month and year picker. */
    private void pick(int row) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView values = (RecyclerView) dialog.findViewById(R.id.layout_month_and_year_rv_values);
        // Scrolling first lets the RecyclerView bind the row, because a row off screen has no view
        // holder to click.
        values.scrollToPosition(row);
        await(activity, () -> values.findViewHolderForAdapterPosition(row) != null);
        values.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private void done() {
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_month_and_year_tv_done).performClick();
    }

    /**
     * Reads from the current fragment's view, so after a screen change it looks up views on the
     * new screen.
     */
    private View view(int id) {
        return activity.getCurrentFragment().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}

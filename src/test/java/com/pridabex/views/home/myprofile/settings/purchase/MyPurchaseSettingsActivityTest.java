/*
 * Tests the purchase history activity. Purchases are recorded straight in the backend store, the
 * activity is built with Robolectric and connected to the backend, and a refresh of its fragment
 * loads the list. It checks that only the signed-in member's purchases appear, newest first, with
 * the linked video title and brand. It also checks that the empty state shows when there are none.
 */
package com.pridabex.views.home.myprofile.settings.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.views.home.myprofile.settings.SettingsTest;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.pridabex.views.home.myprofile.Shop.day;
import static com.pridabex.views.home.myprofile.Shop.product;
import static com.pridabex.views.home.myprofile.Shop.video;
import static org.junit.Assert.assertEquals;

public class MyPurchaseSettingsActivityTest extends SettingsTest {

    private MyPurchaseSettingsActivity purchases;

    private void openPurchases() throws Exception {
        // setup() takes the activity through create, start and resume, so its current fragment and
        // view exist before onRefresh is called.
        purchases = Robolectric.buildActivity(MyPurchaseSettingsActivity.class).setup().get();
        connect(purchases);
        ((MyPurchaseSettingsFragment) purchases.getCurrentFragment()).onRefresh();
    }

    private View view(int id) {
        return purchases.getCurrentFragment().getView().findViewById(id);
    }

    @Test
    public void theMembersPurchasesShowNewestFirst() throws Exception {
        JsonObject bob = backend.store().addMember("bob", "bob@example.com", "secret123");
        backend.store().recordPurchase(member, product(7, "Linen shirt", "Sola", 40), video(bob, 3, "Summer looks"), day(2026, 3, 2));
        backend.store().recordPurchase(member, product(8, "Straw hat", "Tova", 25), null, day(2026, 5, 9));
        // This purchase belongs to the other member and must not appear, so the list ends up with
        // two rows.
        backend.store().recordPurchase(bob, product(9, "Sandals", "Sola", 60), null, day(2026, 6, 1));
        openPurchases();

        RecyclerView list = (RecyclerView) view(R.id.fragment_my_purchase_rv_list);
        // The wait also needs two child views, because getChildAt reads laid-out children and the
        // adapter count can be ready first.
        await(purchases, () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // The later-dated purchase sits at the top, and the earlier one with its video link is
        // second.
        assertEquals("Straw hat", text(list.getChildAt(0), R.id.layout_my_purchase_tv_name));
        assertEquals("Linen shirt", text(list.getChildAt(1), R.id.layout_my_purchase_tv_name));
        assertEquals("Summer looks", text(list.getChildAt(1), R.id.layout_my_purchase_tv_pop_style));
        assertEquals("Sola", text(list.getChildAt(1), R.id.layout_my_purchase_tv_desc));
        assertEquals(View.GONE, view(R.id.fragment_my_purchase_detail_empty_state).getVisibility());
    }

    @Test
    public void noPurchasesShowTheEmptyState() throws Exception {
        openPurchases();

        await(purchases, () -> view(R.id.fragment_my_purchase_detail_empty_state).getVisibility() == View.VISIBLE);
        // With no purchases the adapter still exists but holds zero items.
        assertEquals(0, ((RecyclerView) view(R.id.fragment_my_purchase_rv_list)).getAdapter().getItemCount());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

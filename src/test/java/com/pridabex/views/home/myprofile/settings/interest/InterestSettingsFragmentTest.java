/*
 * Tests of the interest settings screen. openInterests gives the member interest 1, opens the
 * screen and waits for all eight interests, listed by name. tap scrolls a row into place and
 * clicks it to toggle that interest. Saves are checked by reading the chosen ids back from the
 * profile. A save with nothing chosen, or one pressed before the list has arrived, leaves the
 * screen open and the member's interests unchanged.
 */
package com.pridabex.views.home.myprofile.settings.interest;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.pridabex.views.home.myprofile.settings.ProfileSettingFragment;
import com.pridabex.views.home.myprofile.settings.SettingsTest;
import com.wooclub.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.swagger.client.model.Interests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class InterestSettingsFragmentTest extends SettingsTest {

    /**
     * Set by openInterests or by the test itself; tap reads it.
     */
    private RecyclerView list;

    /** Opens the interests with Fashion (id 1) chosen; the list shows them sorted by name. */
    private void openInterests() throws Exception {
        JsonArray chosen = new JsonArray();
        chosen.add(1);
        member.add("interests", chosen);
        openSettings();
        click(R.id.fragment_settings_ll_interest);
        awaitScreen(InterestSettingsFragment.class);
        list = (RecyclerView) activity.getCurrentFragment().getView().findViewById(R.id.fragment_add_interests_rv_interests);
        // The list loads asynchronously; all eight entries must be bound before positions are
        // tapped.
        await(activity, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
    }

    private void tap(int position) throws Exception {
        // Scrolling first makes the row get laid out; the wait then covers the holder being bound.
        list.scrollToPosition(position);
        await(activity, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Read from a fresh profile, in the order the backend serves them.
     */
    private List<Integer> chosenIds() throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (Interests interest : profile().getInterests()) {
            ids.add(interest.getId());
        }
        return ids;
    }

    @Test
    public void chosenInterestsAreInTheNextProfileRead() throws Exception {
        openInterests();
        // Positions follow name order: 0 is Beauty (id 2), 2 is Fashion (id 1) and 6 is Sports (id
        // 5).
        tap(6); // Sports
        tap(0); // Beauty
        toolbar(R.id.toolbar_save).performClick();

        awaitScreen(ProfileSettingFragment.class);
        List<Integer> ids = chosenIds();
        assertEquals(3, ids.size());
        // The already chosen 1 plus the two tapped ids 2 and 5.
        assertTrue(ids.contains(1) && ids.contains(2) && ids.contains(5));
        // The name is looked up through the index of id 5, since the served order is not fixed.
        assertEquals("Sports", profile().getInterests().get(ids.indexOf(5)).getName());
    }

    @Test
    public void noInterestLeftIsNotSent() throws Exception {
        openInterests();
        // Tapping the only chosen interest clears it, leaving none, which the screen refuses to
        // send.
        tap(2); // Fashion, the only one chosen
        toolbar(R.id.toolbar_save).performClick();

        assertTrue(activity.getCurrentFragment() instanceof InterestSettingsFragment);
        assertEquals(1, chosenIds().size());
    }

    @Test
    public void saveBeforeTheListArrivesSendsNothing() throws Exception {
        JsonArray chosen = new JsonArray();
        chosen.add(1);
        member.add("interests", chosen);
        openSettings();
        click(R.id.fragment_settings_ll_interest);
        // The screen is made and its list asked for; the main thread has not yet handled the answer.
        activity.getSupportFragmentManager().executePendingTransactions();
        list = (RecyclerView) activity.getCurrentFragment().getView().findViewById(R.id.fragment_add_interests_rv_interests);
        assertNull(list.getAdapter());

        // Save is pressed while the adapter is still missing.
        toolbar(R.id.toolbar_save).performClick();

        // The list still arrives afterwards, and the screen stays open with the interests
        // unchanged.
        await(activity, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        assertTrue(activity.getCurrentFragment() instanceof InterestSettingsFragment);
        assertEquals(Collections.singletonList(1), chosenIds());
    }
}

/*
 * Checks that the subscribed boards screen lists only the active boards the signed-in member
 * subscribes to. anna owns three boards and ben subscribes to two of them. One of those two is
 * then turned inactive in the store, and the test reads the board names off the rendered list.
 */
package com.pridabex.views.boards.boardshome;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.views.boards.BoardTest;
import com.pridabex.views.home.myprofile.settings.subscribedboards.SubscribedBoardsFragment;
import com.wooclub.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class BoardsFragmentTest extends BoardTest {

    /**
     * Pushes the fragment and waits until exactly that many named rows are on screen, so an early
     * or partial render can't pass.
     */
    private RecyclerView list(android.support.v4.app.Fragment fragment, int rows) throws Exception {
        final RecyclerView list = (RecyclerView) push(fragment).getView().findViewById(R.id.fragment_boards_rv_boards_list);
        await(activity, () -> names(list).size() == rows);
        return list;
    }

    /**
     * Only children that contain the board-name text view are counted, so other kinds of child are
     * skipped.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.item_board_tv_board_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void subscribedBoardsListTheActiveOnesSubscribedTo() throws Exception {
        JsonObject anna = backend.store().addMember("anna", "anna@example.com", "secret123");
        JsonObject summer = backend.store().boards.addBoard(anna.get("id").getAsInt(), "Summer", "Light clothes for hot days", 1, false);
        JsonObject winter = backend.store().boards.addBoard(anna.get("id").getAsInt(), "Winter", "Warm clothes for cold days", 1, false);
        backend.store().boards.addBoard(anna.get("id").getAsInt(), "Autumn", "Clothes for rainy days", 1, false);
        signIn("ben");
        // Subscriptions are made in the store directly for ben, whose id memberId() answers after
        // signIn("ben").
        backend.store().boards.subscribe(summer.get("id").getAsInt(), memberId());
        backend.store().boards.subscribe(winter.get("id").getAsInt(), memberId());
        // The flag is changed on the stored board object after the subscription exists, so Winter
        // is subscribed but inactive; Autumn was never subscribed, which leaves only Summer.
        winter.addProperty("is_active", false);

        assertEquals("[Summer]", names(list(SubscribedBoardsFragment.getFragment(), 1)).toString());
    }
}

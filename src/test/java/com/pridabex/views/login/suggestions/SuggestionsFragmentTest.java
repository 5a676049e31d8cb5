/*
 * Checks the suggestions screen as the newly signed-up member. Setup seeds three members, a board
 * owned by another member and one owned by the signed-in member, stores that member's token and
 * id, then pushes the fragment. The screen is an outer list: row 0 holds the suggested members and
 * row 1 the suggested boards, each in an inner list, and the row helper waits until both levels
 * are bound. The test follows a member and subscribes to a board, checks the counts on screen and
 * in the store, then reloads and expects the followed member gone.
 */
package com.pridabex.views.login.suggestions;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.views.login.LoginTest;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SuggestionsFragmentTest extends LoginTest {

    private JsonObject ben;
    private JsonObject board;
    private SuggestionsFragment suggestions;

    @Before
    public void open() throws Exception {
        JsonObject anna = backend.store().addMember("anna", "anna@example.com", "secret123");
        ben = backend.store().addMember("ben", "ben@example.com", "secret123");
        backend.store().addMember("cara", "cara@example.com", "secret123");
        board = backend.store().boards.addBoard(ben.get("id").getAsInt(), "Summer looks", "Looks for the summer days", 1, true);
        // The signed-in member's own board is seeded too. The boards row later holds one item,
        // which shows that own boards are left out.
        backend.store().boards.addBoard(anna.get("id").getAsInt(), "Own board", "A board of my own things", 1, true);
        // Signed up just now: the new member's token is stored.
        preferences().setString("key_private_access_token", "Bearer " + anna.get("access_token").getAsString());
        preferences().setInt("KEY_USER_ID", anna.get("id").getAsInt());
        openLogin();
        suggestions = new SuggestionsFragment();
        push(suggestions);
    }

    /** The inner list of the row (0 members, 1 boards) once it shows that many items. */
    private RecyclerView row(int position, int items) throws Exception {
        RecyclerView rows = (RecyclerView) view(suggestions, R.id.fragment_suggestions_rv_list);
        await(activity, () -> {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
            RecyclerView list = row == null ? null : row.itemView.findViewById(R.id.item_suggestions_rv_list);
            // When items is above zero, the last holder must also be bound, so text() can read
            // every item; row(0, 2) waits until position 1 has a holder.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == items
                    && (items == 0 || list.findViewHolderForAdapterPosition(items - 1) != null);
        });
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_suggestions_rv_list);
    }

    /**
     * Reads an item that is already bound; callers make sure of that through row or await, since
     * an unbound position has no holder.
     */
    private static String text(RecyclerView list, int item, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(item).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void otherMembersAndTheirBoardsAreSuggestedAndCanBeFollowedAndSubscribed() throws Exception {
        RecyclerView members = row(0, 2);
        assertEquals("ben", text(members, 0, R.id.item_member_suggestions_tv_username));
        assertEquals("cara", text(members, 1, R.id.item_member_suggestions_tv_username));
        RecyclerView boards = row(1, 1);
        assertEquals("Summer looks", text(boards, 0, R.id.item_boards_suggestions_tv_board_name));
        assertEquals("Fashion", text(boards, 0, R.id.item_boards_suggestions_tv_category));

        members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_member_suggestions_tv_follow_status).performClick();
        // The count on screen changes only after the server answers, hence the wait for "1".
        await(activity, () -> "1".equals(text(members, 0, R.id.item_member_suggestions_tv_followers_count)));
        assertEquals(1, backend.store().followersOf(ben.get("id").getAsInt()));

        boards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_boards_suggestions_tv_subscribe).performClick();
        // Subscribing is checked in the store first, then on the row's follower count.
        await(activity, () -> backend.store().boards.subscribersOf(board.get("id").getAsInt()).size() == 1);
        await(activity, () -> "1".equals(text(boards, 0, R.id.item_boards_suggestions_tv_followers_count)));

        // Read again, the followed member is no longer suggested.
        View shown = suggestions.getView();
        suggestions.onRetryClick();
        await(activity, () -> suggestions.getView() != null && suggestions.getView() != shown);
        // After the reload the members row holds one item, the member who was not followed.
        assertEquals("cara", text(row(0, 1), 0, R.id.item_member_suggestions_tv_username));
    }
}

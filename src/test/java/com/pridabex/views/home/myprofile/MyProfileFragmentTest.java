/*
 * Checks the signed-in member's own profile: the boards page in its view pager, the featured board
 * header, and moving a board to first. Sign-in, pushing fragments, and the row and text lookups
 * come from SocialTest. Boards are created in the backend's store before the profile is pushed, so
 * its first load sees them. The boards page is reached through the pager's adapter, and header()
 * yields null until every layer exists, so awaits can poll it.
 */
package com.pridabex.views.home.myprofile;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.views.home.SocialTest;
import com.pridabex.views.home.myprofile.settings.manageboards.ManageBoardsSettingFragment;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import static org.junit.Assert.assertEquals;

public class MyProfileFragmentTest extends SocialTest {

    @Test
    public void theFeaturedBoardHeaderStaysOnEveryReturnToTheProfile() throws Exception {
        signIn();
        JsonObject summer = backend.store().boards.addBoard(id(anna), "Summer", "Light clothes for hot days", 1, true);
        // Marking the stored board featured makes it the one the header shows.
        summer.addProperty("is_featured", true);
        backend.store().boards.addBoard(id(anna), "Winter", "Warm clothes for cold days", 1, true);
        MyProfileFragment profile = push((MyProfileFragment) MyProfileFragment.getFragment());
        await(activity, () -> "Summer".equals(header(profile)));

        // Back on the profile, it is read again.
        anna.addProperty("bio", "Back again");
        // onResume stands for returning to the profile; the bio change is how the test sees that
        // the profile was read again.
        profile.onResume();
        await(activity, () -> "Back again".equals(text(profile, R.id.item_user_profile_tv_biography)));
        // After the reload the header must still show the featured board.
        assertEquals("Summer", header(profile));
    }

    @Test
    public void aBoardOfTheMyBoardTabMovesToFirst() throws Exception {
        signIn();
        // Neither board is featured, so the list has no header row.
        backend.store().boards.addBoard(id(anna), "Winter", "Warm clothes for cold days", 1, false);
        backend.store().boards.addBoard(id(anna), "Summer", "Light clothes for hot days", 1, false);
        MyProfileFragment profile = push((MyProfileFragment) MyProfileFragment.getFragment());
        await(activity, () -> boards(profile).getView() != null);
        RecyclerView boards = list(boards(profile), R.id.fragment_boards_rv_boards_list, 2);
        // The first row has its more-options button hidden.
        assertEquals(View.GONE, row(boards, 0, R.id.layout_user_board_iv_more_options).getVisibility());

        // Row 1 holds Winter: the two boards list as Summer, Winter, and moving row 1 to first
        // gives Winter, Summer, as asserted below.
        ShadowView.clickOn(row(boards, 1, R.id.layout_user_board_iv_more_options));
        await(activity, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.layout_boards_option_move_to_first) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_boards_option_move_to_first).performClick();
        await(activity, () -> "Winter".equals(text(boards, 0, R.id.item_board_tv_board_name)));
        assertEquals("Summer", text(boards, 1, R.id.item_board_tv_board_name));

        // The manage-boards screen lists Winter first too, so the new order outlasts this list.
        RecyclerView manage = list(push(ManageBoardsSettingFragment.getFragment()), R.id.fragment_my_videos_rv_video_list, 2);
        assertEquals("Winter", text(manage, 0, R.id.layout_manage_video_tv_video_name));
    }

    /** The boards page, the profile's first tab. */
    private static android.support.v4.app.Fragment boards(MyProfileFragment profile) {
        ViewPager pager = (ViewPager) view(profile, R.id.viewpager);
        // The page comes from the pager's own adapter at position 0.
        return (android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 0);
    }

    /** The name on the featured header of the boards page, or null while it has none. */
    private static String header(MyProfileFragment profile) {
        android.support.v4.app.Fragment boards = boards(profile);
        // Each step is null while the page, its list or the first row is not built yet, so awaits
        // can poll this without throwing.
        RecyclerView list = boards.getView() == null ? null : (RecyclerView) boards.getView().findViewById(R.id.fragment_boards_rv_boards_list);
        RecyclerView.ViewHolder first = list == null ? null : list.findViewHolderForAdapterPosition(0);
        TextView name = first == null ? null : (TextView) first.itemView.findViewById(R.id.layout_user_featured_video_tv_video_name);
        return name == null ? null : name.getText().toString();
    }
}

/*
 * Robolectric tests of the people page of the search screen. The setup adds ben, dana and an
 * inactive evan; people() waits for SearchFragment, moves its pager to page 2 and returns that
 * page's fragment once it has a view, and search types a query and fires the keyboard's search
 * action. Tests check which names come back, the follow buttons for a member or a guest, and the
 * store after a follow.
 */
package com.pridabex.views.home.search;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TabHost;

import com.google.gson.JsonObject;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.SocialTest;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PeopleSearchFragmentTest extends SocialTest {

    /**
     * The people list is looked up under the same view id as the video list.
     */
    private static final int ROWS = R.id.fragment_my_video_rv_video_list;
    private static final int NAME = R.id.layout_item_follower_tv_user_name;
    private static final int FOLLOW = R.id.layout_item_follower_tv__user_following_relationship;

    private JsonObject dana;

    @Before
    public void members() {
        backend.store().addMember("ben", "ben@example.com", "secret123");
        dana = backend.store().addMember("dana", "dana@example.com", "secret123");
        JsonObject eve = backend.store().addMember("evan", "evan@example.com", "secret123");
        // evan is inactive, which the first test relies on.
        eve.addProperty("is_active", false);
    }

    /** The people tab of the search screen, once it is shown. */
    private PeopleSearchFragment people() throws Exception {
        // The pager is read only once the search screen is current and drawn.
        await(activity, () -> activity.getCurrentFragment() instanceof SearchFragment && activity.getCurrentFragment().getView() != null);
        Fragment search = activity.getCurrentFragment();
        ViewPager pager = (ViewPager) view(search, R.id.viewpager);
        pager.setCurrentItem(2);
        // instantiateItem is asked for page 2's fragment; the loop waits until that is the people
        // page and its view exists.
        await(activity, () -> pager.getAdapter().instantiateItem(pager, 2) instanceof PeopleSearchFragment
                && ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView() != null);
        return (PeopleSearchFragment) pager.getAdapter().instantiateItem(pager, 2);
    }

    private void search(String text) {
        EditText box = (EditText) activity.getCurrentFragment().getView().findViewById(R.id.et_search);
        box.setText(text);
        // Sending IME_ACTION_SEARCH runs the query as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aMemberFindsPeopleByNameAndFollowsOne() throws Exception {
        signIn();
        translate("key_follow", "Follow");
        translate("key_following", "Following");
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        PeopleSearchFragment people = people();

        // "an" is in anna, dana and evan, but only two rows come back, so the inactive evan is
        // left out; anna's own row has no follow button.
        search("AN");
        RecyclerView rows = list(people, ROWS, 2);
        assertEquals("anna", text(rows, 0, NAME));
        assertEquals(View.GONE, row(rows, 0, FOLLOW).getVisibility());
        assertEquals("dana", text(rows, 1, NAME));
        assertEquals("Follow", text(rows, 1, FOLLOW));
        assertTrue(text(rows, 1, R.id.layout_item_follower_tv_followers_count).startsWith("0"));

        // Following dana raises her shown count from 0 to 1 and her followers in the store to 1.
        row(rows, 1, FOLLOW).performClick();
        await(activity, () -> "Following".equals(text(rows, 1, FOLLOW)));
        assertTrue(text(rows, 1, R.id.layout_item_follower_tv_followers_count).startsWith("1"));
        assertEquals(1, backend.store().followersOf(id(dana)));

        // "zz" matches no one: the empty state shows and the list is hidden.
        search("zz");
        await(activity, () -> view(people, R.id.fragment_my_video_empty_state).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());
    }

    @Test
    public void aGuestSearchesWithoutFollowButtons() throws Exception {
        // A guest has only a public token; IS_FIRST_TIME false keeps onboarding from showing.
        preferences().setString("key_public_access_token", "Bearer " + backend.store().newPublicToken());
        preferences().setBoolean("IS_FIRST_TIME", false);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        connect(activity);
        // No tab is chosen here, yet people() finds the search screen current.
        PeopleSearchFragment people = people();

        search("dan");
        RecyclerView rows = list(people, ROWS, 1);
        assertEquals("dana", text(rows, 0, NAME));
        // Guests get no follow button on anyone's row.
        assertEquals(View.GONE, row(rows, 0, FOLLOW).getVisibility());
    }
}

/*
 * Robolectric tests of FollowUsersFragment, the follower and following lists. The setup signs in
 * as anna, adds three members and the translations for the follow labels; the follow helper writes
 * relations straight into the store. Tests reach the list either by tapping a profile's follower
 * count or by pushing the fragment, wait for it with shown or list, and check names, follow labels
 * and the store after clicks.
 */
package com.pridabex.views.home.otheruserprofile.followusers;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pridabex.views.home.SocialTest;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FollowUsersFragmentTest extends SocialTest {

    /**
     * Ids of the list, of a row's user name and of a row's follow button.
     */
    private static final int ROWS = R.id.fragment_follow_users_rv_follow_users;
    private static final int NAME = R.id.layout_item_follower_tv_user_name;
    private static final int FOLLOW = R.id.layout_item_follower_tv__user_following_relationship;

    private JsonObject ben;
    private JsonObject cara;
    private JsonObject dan;

    @Before
    public void open() {
        signIn();
        ben = backend.store().addMember("ben", "ben@example.com", "secret123");
        cara = backend.store().addMember("cara", "cara@example.com", "secret123");
        dan = backend.store().addMember("dan", "dan@example.com", "secret123");
        translate("key_you", "(you)");
        translate("key_follow", "Follow");
        translate("key_following", "Following");
    }

    private void follow(JsonObject who, JsonObject whom) {
        // who now follows whom: whom is added to the store's set of members who follows.
        backend.store().followed(id(who)).add(id(whom));
    }

    private FollowUsersFragment shown() throws Exception {
        // The cast below is only valid once the current fragment is the list and its view exists.
        await(activity, () -> activity.getCurrentFragment() instanceof FollowUsersFragment && activity.getCurrentFragment().getView() != null);
        return (FollowUsersFragment) activity.getCurrentFragment();
    }

    @Test
    public void theFollowersOfAMemberOpenFromTheProfileAndCanBeFollowed() throws Exception {
        // ben gets two followers, anna and cara; dan is followed by ben, which adds nothing, so
        // the profile shows 2.
        follow(anna, ben);
        follow(cara, ben);
        follow(ben, dan);
        Fragment profile = push(OtherUserProfileFragment.getFragment("ben"));
        await(activity, () -> text(profile, R.id.item_user_profile_tv_followers_count).startsWith("2"));

        view(profile, R.id.item_user_profile_tv_followers_count).performClick();
        RecyclerView rows = list(shown(), ROWS, 2);
        // anna's own row carries the "(you)" translation and has no follow button.
        assertEquals("anna (you)", text(rows, 0, NAME));
        assertEquals(View.GONE, row(rows, 0, FOLLOW).getVisibility());
        assertEquals("cara", text(rows, 1, NAME));
        assertEquals("Follow", text(rows, 1, FOLLOW));

        // Following cara from ben's follower list turns the label to "Following" and writes the
        // relation into anna's set in the store.
        row(rows, 1, FOLLOW).performClick();
        await(activity, () -> "Following".equals(text(rows, 1, FOLLOW)));
        assertTrue(backend.store().followed(id(anna)).contains(id(cara)));
    }

    @Test
    public void aSearchKeepsTheMatchingNamesAndNoMatchShowsNoUserFound() throws Exception {
        follow(ben, cara);
        follow(ben, dan);
        follow(anna, dan);
        // ben has no followers here, so the two rows are cara and dan, the members he follows;
        // labels are from anna's side: cara "Follow", dan "Following".
        FollowUsersFragment following = push((FollowUsersFragment) FollowUsersFragment.getFragment(1, id(ben), anna.get("catalog_country").getAsInt()));
        RecyclerView rows = list(following, ROWS, 2);
        assertEquals("Follow", text(rows, 0, FOLLOW));
        assertEquals("Following", text(rows, 1, FOLLOW));

        ((EditText) view(following, R.id.fragment_follow_users_et_search_name)).setText("DA");
        // "DA" leaves only dan ("cara" has no "da"), so the filter ignores case; the wait also
        // needs the row bound before reading its name.
        await(activity, () -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null
                && "dan".equals(text(rows, 0, NAME)));

        ((EditText) view(following, R.id.fragment_follow_users_et_search_name)).setText("zed");
        // "zed" matches no one: the empty state shows and the list is hidden.
        await(activity, () -> view(following, R.id.fragment_follow_users_empty_state).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());
    }

    @Test
    public void unfollowingFromOnesOwnFollowingListRemovesTheRow() throws Exception {
        // anna's own following list, holding cara.
        follow(anna, cara);
        FollowUsersFragment following = push((FollowUsersFragment) FollowUsersFragment.getFragment(1, id(anna), anna.get("catalog_country").getAsInt()));
        RecyclerView rows = list(following, ROWS, 1);
        assertEquals("Following", text(rows, 0, FOLLOW));

        // Unfollowing here removes the row, emptying the list, instead of switching the label to
        // "Follow".
        row(rows, 0, FOLLOW).performClick();
        await(activity, () -> view(following, R.id.fragment_follow_users_empty_state).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertFalse(backend.store().followed(id(anna)).contains(id(cara)));
    }
}

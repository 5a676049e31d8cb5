/*
 * Robolectric tests of another member's profile screen, opened by user name through
 * OtherUserProfileFragment.getFragment. The setup signs in and adds ben with a bio; each test
 * pushes the profile, waits for it to fill from the backend, and checks follow clicks against both
 * the shown count and the store's followersOf.
 */
package com.pridabex.views.home.otheruserprofile;

import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.pridabex.views.home.SocialTest;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OtherUserProfileFragmentTest extends SocialTest {

    private JsonObject ben;

    @Before
    public void open() {
        signIn();
        ben = backend.store().addMember("ben", "ben@example.com", "secret123");
        // The bio is set on the store's own object, so the profile's fetch returns it.
        ben.addProperty("bio", "Vintage finds");
    }

    @Test
    public void aMembersProfileShowsAndCanBeFollowedAndUnfollowed() throws Exception {
        Fragment profile = push(OtherUserProfileFragment.getFragment("ben"));
        await(activity, () -> text(profile, R.id.item_user_profile_tv_biography).equals("Vintage finds"));
        assertEquals("ben", text(profile, R.id.toolbar_title));
        assertTrue(text(profile, R.id.item_user_profile_tv_followers_count).startsWith("0"));
        View follow = view(profile, R.id.item_user_profile_tv_follow_status);
        assertEquals(View.VISIBLE, follow.getVisibility());

        // The same button toggles: the first click follows (count 0 to 1), the second unfollows
        // (back to 0).
        follow.performClick();
        await(activity, () -> text(profile, R.id.item_user_profile_tv_followers_count).startsWith("1"));
        assertEquals(1, backend.store().followersOf(id(ben)));

        follow.performClick();
        await(activity, () -> text(profile, R.id.item_user_profile_tv_followers_count).startsWith("0"));
        assertEquals(0, backend.store().followersOf(id(ben)));
    }

    @Test
    public void anUnknownUserNameShowsTheServerMessageAndGoesBack() throws Exception {
        Fragment profile = OtherUserProfileFragment.getFragment("nobody");
        // Pushed without the push helper, so nothing waits for a view; the test waits for the
        // server's toast and then for the fragment to be taken off.
        activity.pushFragments(profile, null, false, false);
        await(activity, () -> "No member has this user name".equals(ShadowToast.getTextOfLatestToast()));
        await(activity, () -> !profile.isAdded());
    }

    @Test
    public void aMemberGoneInactiveCantBeFollowed() throws Exception {
        Fragment profile = push(OtherUserProfileFragment.getFragment("ben"));
        await(activity, () -> view(profile, R.id.item_user_profile_tv_follow_status).getVisibility() == View.VISIBLE);
        // ben is made inactive only after the profile has loaded, so the follow button is still
        // visible but the server refuses the click.
        ben.addProperty("is_active", false);

        view(profile, R.id.item_user_profile_tv_follow_status).performClick();
        await(activity, () -> "This member can't be followed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backend.store().followersOf(id(ben)));
        // The refusal leaves both the store and the shown count at 0.
        assertTrue(text(profile, R.id.item_user_profile_tv_followers_count).startsWith("0"));
    }
}

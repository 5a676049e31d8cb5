/*
 * Tests the blog detail screen against the test backend: the page it loads, liking, commenting, a
 * blog the backend doesn't have, and the blog search. Each test signs anna in with the like and
 * comment labels set, then pushes a fragment onto the home activity. It clicks views and polls
 * with await until the screen reaches the expected state. The likes and comments are also checked
 * in the backend store.
 */
package com.pridabex.views.boards.board.blog;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pridabex.WooClubApplication;
import com.pridabex.views.boards.BoardTest;
import com.pridabex.views.boards.board.blog.blogliker.BlogLikerFragment;
import com.pridabex.views.boards.board.blog.comment.BlogCommentsFragment;
import com.pridabex.views.home.search.BlogsFragment;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BlogDetailFragmentTest extends BoardTest {

    private BlogDetailFragment detail;

    /**
     * Runs before every test: the labels are put in the language map so the like and comment
     * counters have known texts to show.
     */
    @Before
    public void signInAnna() {
        signIn("anna");
        WooClubApplication application = (WooClubApplication) activity.getApplication();
        application.setLanguageMap("key_like", "Like");
        // The counters fill the count into %s, so one like reads "1 like", and one comment reads
        // "1 comments" with no plural handling.
        application.setLanguageMap("key_count_like", "%s like");
        application.setLanguageMap("key_comments", "Comments");
        application.setLanguageMap("key_count_comments", "%s comments");
    }

    private void open(String slug) throws Exception {
        detail = push((BlogDetailFragment) BlogDetailFragment.getFragment(slug));
        // Waits for the toolbar title, which only appears once the blog's data has come back, so
        // the tests never click a screen that is still empty.
        await(activity, () -> "Five summer outfits".equals(text(detail, R.id.toolbar_title)));
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Answers null until the current fragment is of that type and has a view, so awaiting a
     * non-null result waits for the screen to be pushed and built.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        Fragment current = activity.getCurrentFragment();
        return type.isInstance(current) && current.getView() != null ? type.cast(current) : null;
    }

    @Test
    public void blogPageIsFetchedFromTheHostSetting() throws Exception {
        open("five-summer-outfits");

        WebView page = (WebView) detail.getView().findViewById(R.id.fragment_blog_detail_wv);
        // Only the prefix is checked; the pref_lang value that follows depends on the language
        // setting.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(backend.url() + "/api/blog/blog-prev/five-summer-outfits/?pref_lang="));
    }

    @Test
    public void memberLikesTheBlogAndIsAmongItsLikers() throws Exception {
        open("five-summer-outfits");
        // With no likes the counter shows the bare "Like" label, not "0 like".
        assertEquals("Like", text(detail, R.id.fragment_blog_detail_tv_like));

        detail.getView().findViewById(R.id.fragment_blog_detail_iv_like).performClick();
        await(activity, () -> "1 like".equals(text(detail, R.id.fragment_blog_detail_tv_like)));
        // Assumes the blog opened here has id 1 in the store.
        assertEquals(Collections.singleton(memberId()), backend.store().boards.likesOf(1));

        // Tapping the counter rather than the heart opens the list of likers.
        detail.getView().findViewById(R.id.fragment_blog_detail_tv_like).performClick();
        await(activity, () -> shown(BlogLikerFragment.class) != null);
        RecyclerView likers = (RecyclerView) shown(BlogLikerFragment.class).getView().findViewById(R.id.fragment_follow_users_rv_follow_users);
        await(activity, () -> likers.getAdapter().getItemCount() == 1);
    }

    @Test
    public void memberCommentsAndDeletesTheComment() throws Exception {
        open("five-summer-outfits");
        detail.getView().findViewById(R.id.fragment_blog_detail_ll_comment).performClick();
        await(activity, () -> shown(BlogCommentsFragment.class) != null);
        Fragment comments = shown(BlogCommentsFragment.class);
        ((EditText) comments.getView().findViewById(R.id.fragment_blog_comments_et_comment)).setText("Love the linen look");
        comments.getView().findViewById(R.id.fragment_blog_comments_iv_post_comment).performClick();

        RecyclerView list = (RecyclerView) comments.getView().findViewById(R.id.fragment_blog_comments_rv_follow_users);
        // Waits for a bound child view, not just the adapter count, because the assertions read
        // the row's text view.
        await(activity, () -> list.getChildCount() == 1);
        assertEquals("Love the linen look", ((TextView) list.getChildAt(0).findViewById(R.id.layout_item_comment_tv_description)).getText().toString());
        assertEquals("Love the linen look", backend.store().boards.commentsOf(1).get(0).get("comment").getAsString());
        assertEquals("1 comments", text(detail, R.id.fragment_blog_detail_tv_comment));

        list.getChildAt(0).findViewById(R.id.layout_item_comment_iv_delete_comment).performClick();
        // The delete asks for confirmation, so nothing is removed until confirm() answers the
        // dialog.
        confirm();
        await(activity, () -> list.getAdapter().getItemCount() == 0);
        assertTrue(backend.store().boards.commentsOf(1).isEmpty());
        // Once the count is back to zero the counter falls back to the bare "Comments" label.
        assertEquals("Comments", text(detail, R.id.fragment_blog_detail_tv_comment));
    }

    @Test
    public void aBlogThatIsGoneClosesWithTheServersMessage() throws Exception {
        // Pushed directly rather than through push(), because push waits for a view and this
        // fragment is expected to close.
        activity.pushFragments(BlogDetailFragment.getFragment("no-such-blog"), null, false, false);

        await(activity, () -> "This blog is not available".equals(ShadowToast.getTextOfLatestToast()));
        await(activity, () -> shown(BlogDetailFragment.class) == null);
    }

    @Test
    public void searchFindsTheBlogsWithTheText() throws Exception {
        BlogsFragment blogs = push((BlogsFragment) BlogsFragment.getFragment());
        // The query is in capitals, so a match here shows the search ignores letter case.
        blogs.onSearchClick("LEATHER");

        RecyclerView list = (RecyclerView) blogs.getView().findViewById(R.id.fragment_my_blogs_rv_blogs_list);
        await(activity, () -> list.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}

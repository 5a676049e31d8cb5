/*
 * Robolectric tests of the board details screen, seen by the board's owner and by a visiting
 * member. Each test seeds a board with summerBoard, signs a member in and opens the screen with
 * open. It then drives the screen through the options sheet (boardOption), a long press on an item
 * row (hold) or the add menu, and checks toasts, views and the backend store's records. The board
 * field set by summerBoard is what open and the assertions read, so summerBoard must run before
 * open, and detail, set by open, must exist before title, items or boardOption. Assertions on
 * board after an action expect the store's changes to show in that same object.
 */
package com.pridabex.views.boards.board;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.views.boards.BoardTest;
import com.pridabex.views.boards.addboard.AddBoardFragment;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.home.myprofile.alltaggedproduct.AllTaggedProductFragment;
import com.wooclub.R;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.swagger.client.api.BoardsApi;
import io.swagger.client.api.ProductsApi;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.AddProductBoard;
import io.swagger.client.model.AddVideoRequest;
import io.swagger.client.model.TagVideoPoduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inherits the helpers the tests use, such as push, option, confirm, signIn and memberId.
 */
public class BoardDetailsFragmentTest extends BoardTest {

    /**
     * The seeded board's record. Its id keys every store lookup below, and its slug is what open
     * passes to the screen.
     */
    private JsonObject board;
    /**
     * The screen pushed by open; title, items and boardOption all read its view.
     */
    private BoardDetailsFragment detail;

    /**
     * Creates the board for the given owner id, titled "Summer looks", and adds two items keyed by
     * the board's id: a video (item_type 2, id 41) and a product (item_type 3, id 31). It stores
     * the board in the field and also returns it. A fresh seed therefore holds two items, and the
     * first test adds a catalogue product to reach three.
     */
    private JsonObject summerBoard(int ownerId) {
        board = backend.store().boards.addBoard(ownerId, "Summer looks", "Light clothes for hot days", 1, true);
        JsonObject video = new JsonObject();
        video.addProperty("id", 41);
        video.addProperty("item_type", 2);
        video.addProperty("name", "Beach day");
        video.addProperty("image", "");
        video.addProperty("slug", "beach-day");
        backend.store().boards.addItem(board.get("id").getAsInt(), video);
        JsonObject product = new JsonObject();
        product.addProperty("id", 31);
        product.addProperty("item_type", 3);
        product.addProperty("name", "Linen shirt");
        product.addProperty("image", "");
        product.addProperty("price_symbol", "$");
        product.addProperty("Price", 20.0);
        product.addProperty("slug", "linen-shirt");
        backend.store().boards.addItem(board.get("id").getAsInt(), product);
        return board;
    }

    /**
     * Pushes the screen for the owner's username and the board's slug, then waits until the
     * toolbar shows the seeded title, which is the sign that the board has loaded. The owner name
     * need not be the signed-in member: the visitor tests pass the owner's name while another
     * member is signed in. Because it waits for "Summer looks", it only suits boards with that
     * title.
     */
    private void open(String owner) throws Exception {
        detail = push((BoardDetailsFragment) BoardDetailsFragment.getFragment(owner, board.get("slug").getAsString()));
        await(activity, () -> "Summer looks".equals(title()));
    }

    /**
     * Reads the title inside the toolbar of the detail view, so it follows renames such as the one
     * in the edit test.
     */
    private String title() {
        return ((TextView) detail.getView().findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).getText().toString();
    }

    /**
     * Waits until the screen has created its four child pages, takes the one at the given index
     * and waits until its list has at least one row, so callers may use getChildAt(0) at once. In
     * the first test page 0 lists all three items and page 2 lists two, matching the board's two
     * products.
     */
    private RecyclerView items(int page) throws Exception {
        await(activity, () -> detail.getChildFragmentManager().getFragments().size() == 4);
        Fragment fragment = detail.getChildFragmentManager().getFragments().get(page);
        final RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.fragment_my_video_rv_video_list);
        await(activity, () -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Opens the board's options sheet from the settings icon and picks the entry with the given
     * id. Each action needs the sheet opened again, so tests call this once per option.
     */
    private void boardOption(int id) throws Exception {
        detail.getView().findViewById(R.id.fragment_user_profile_iv_settings).performClick();
        option(CustomBottomSheetDialog.class, id);
    }

    /** Presses the row and lifts the finger after the long-press time, as a person does. */
    private void hold(View row) {
        // The down and up events share this down time, so the row sees them as one gesture.
        long start = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advancing the main looper a full second runs the row's pending long-press callback,
        // which opens the item options before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // On a standard view, a lift after a handled long press performs no click; the first test
        // checks this by asserting that no product screen opened.
        row.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs whatever the lift posted before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Worked case: the two seeded items plus product 101 added through the Api give three rows on
     * page 0 and two products on page 2. Deleting row 0 leaves two items and removes 101, so the
     * newest item is expected to come first.
     */
    @Test
    public void ownerSeesTheItemsAndRemovesOne() throws Exception {
        signIn("anna");
        summerBoard(memberId());
        // A catalogue product, put on the board as the product screen does.
        AddProductBoard add = new AddProductBoard();
        add.setBoardId(board.get("id").getAsInt());
        add.setProductId(101);
        // Both callbacks are empty; the wait on the store is what shows that the request has
        // finished.
        new BoardsApi().addProductToBoard(preferences().getString("key_private_access_token", ""), "en", "1", add, r -> { }, e -> { });
        await(activity, () -> backend.store().boards.holds(board.get("id").getAsInt(), 3, 101));
        open("anna");

        // The tab bar is shown for the owner's board.
        assertEquals(android.view.View.VISIBLE, detail.getView().findViewById(R.id.fragment_board_detail_tab_screen).getVisibility());
        RecyclerView all = items(0);
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals(2, items(2).getAdapter().getItemCount());
        // Long-pressing the first row opens the item sheet, where delete is chosen and then
        // confirmed.
        hold(all.getChildAt(0));
        option(BoardItemCustomBottomDialog.class, R.id.layout_boards_option_delete);
        confirm();

        await(activity, () -> "Item removed from the board".equals(ShadowToast.getTextOfLatestToast()));
        // The long press opened the options only, and no product screen came with it.
        assertFalse(activity.getCurrentFragment() instanceof ProductDetailFragment);
        assertEquals(2, backend.store().boards.itemsOf(board.get("id").getAsInt()).size());
        assertFalse(backend.store().boards.holds(board.get("id").getAsInt(), 3, 101));
    }

    /**
     * Publishes a video onto the board, tags two products on it, then expects the video's row to
     * show a count of 2 that opens the tagged-products screen. The done list gathers the video
     * answer and both tag answers, so the waits are for sizes 1 and then 3.
     */
    @Test
    public void videoRowShowsItsProductCountWhichOpensItsTaggedProducts() throws Exception {
        signIn("anna");
        summerBoard(memberId());
        String token = "Bearer " + member.get("access_token").getAsString();
        AddVideoRequest video = new AddVideoRequest();
        video.setTitle("Linen week");
        video.setUrl("https://youtu.be/vid0000001");
        video.setBoard(board.get("id").getAsInt());
        video.setAllowTagging(true);
        final List<Object> done = new ArrayList<>();
        new VideosApi().addNewVideo(token, "en", "1", video, done::add, e -> { });
        await(activity, () -> done.size() == 1);
        for (int product = 101; product <= 102; product++) {
            TagVideoPoduct tag = new TagVideoPoduct();
            // Takes the board's first item as the new video, the same newest-first order that the
            // first test relies on.
            tag.setVideo(backend.store().boards.itemsOf(board.get("id").getAsInt()).get(0).get("id").getAsInt());
            tag.setProduct(product);
            // Frame times 11 and 12 (product id minus 90), one per product.
            tag.setFrameTime(product - 90);
            new ProductsApi().tagProductToVideo(token, "en", "1", tag, done::add, e -> { });
        }
        await(activity, () -> done.size() == 3);
        open("anna");

        RecyclerView all = items(0);
        TextView count = null;
        // Walks the rows until one has the count view, because rows without it give null. The loop
        // needs at least one laid-out row to have that view.
        for (int i = 0; count == null; i++) {
            count = (TextView) all.getChildAt(i).findViewById(R.id.layout_product_count_tv_count);
        }
        assertEquals("2 Products", count.getText().toString());

        count.performClick();
        // Waits for both the fragment and its view, because the uploader label is read from that
        // view right after.
        await(activity, () -> activity.getCurrentFragment() instanceof AllTaggedProductFragment && activity.getCurrentFragment().getView() != null);
        View tagged = activity.getCurrentFragment().getView();
        // The uploader line names the signed-in member and marks that member as the viewer.
        assertEquals("By Anna (you)", ((TextView) tagged.findViewById(R.id.item_user_video_video_tv_user_name)).getText().toString());
    }

    /**
     * Opens the speed-dial menu and reads each action's label, which the assertions take as the
     * first child of the action's view.
     */
    @Test
    public void addMenuNamesItsItems() throws Exception {
        signIn("anna");
        summerBoard(memberId());
        open("anna");

        FabSpeedDial add = (FabSpeedDial) detail.getView().findViewById(R.id.fab_add_options);
        add.openMenu();
        assertEquals("Add product", ((TextView) ((ViewGroup) add.findViewById(R.id.action_add_product)).getChildAt(0)).getText().toString());
        assertEquals("Add video", ((TextView) ((ViewGroup) add.findViewById(R.id.action_add_video)).getChildAt(0)).getText().toString());
    }

    @Test
    public void ownerEditsFeaturesAndDeactivatesTheBoard() throws Exception {
        signIn("anna");
        summerBoard(memberId());
        open("anna");

        // Edit opens the board form. The wait covers the prefilled title and a loaded category
        // before the title is replaced.
        boardOption(R.id.layout_boards_option_edit);
        await(activity, () -> activity.getSupportFragmentManager().findFragmentByTag(AddBoardFragment.class.getSimpleName()) != null
                && "Summer looks".equals(((EditText) activity.findViewById(R.id.fragment_edit_board_et_board_title)).getText().toString())
                && ((TextView) activity.findViewById(R.id.fragment_edit_board_tv_category)).getText().length() > 0);
        ((EditText) activity.findViewById(R.id.fragment_edit_board_et_board_title)).setText("Summer days");
        // Saving renames the board, and the toolbar then shows the new title.
        activity.findViewById(R.id.toolbar_save).performClick();
        await(activity, () -> "Summer days".equals(title()));
        // A rename keeps the slug, so the slug the screen holds still finds the board.
        assertEquals("summer-looks", board.get("slug").getAsString());

        // Featuring needs no confirmation, unlike the deactivation below.
        boardOption(R.id.layout_boards_option_mark_as_featured);
        await(activity, () -> "Board set as featured".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(board.get("is_featured").getAsBoolean());
        // On an active board, the activate option deactivates it after the confirm dialog.
        boardOption(R.id.layout_boards_option_activate);
        confirm();
        await(activity, () -> "Board deactivated".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(board.get("is_active").getAsBoolean());
    }

    @Test
    public void ownerDeletesTheBoard() throws Exception {
        signIn("anna");
        summerBoard(memberId());
        open("anna");

        // After confirming, the member owns no boards and the detail screen leaves the fragment
        // manager, where it is looked up by its class's simple name as tag.
        boardOption(R.id.layout_boards_option_delete);
        confirm();

        await(activity, () -> backend.store().boards.boardsOf(memberId()).isEmpty());
        await(activity, () -> activity.getSupportFragmentManager().findFragmentByTag(BoardDetailsFragment.class.getSimpleName()) == null);
    }

    @Test
    public void visitorSubscribesSharesReportsOnceAndCopiesTheBoard() throws Exception {
        // The owner is created straight in the store and never signed in; a second member signs in
        // and visits the board.
        JsonObject anna = backend.store().addMember("anna", "anna@example.com", "secret123");
        summerBoard(anna.get("id").getAsInt());
        signIn("ben");
        // The visitor takes the owner's catalogue country before the screen opens.
        preferences().setInt("KEY_CATALOG_COUNTRY", anna.get("catalog_country").getAsInt());
        open("anna");

        boardOption(R.id.layout_boards_option_subscribe);
        await(activity, () -> "Subscribed to the board".equals(ShadowToast.getTextOfLatestToast()));
        boardOption(R.id.layout_boards_option_share);
        // The share is expected to be recorded in the store exactly once, under a key built from
        // the board's id and counted over the whole time range from 0.
        await(activity, () -> backend.store().counted("board share " + board.get("id"), 0, Long.MAX_VALUE) == 1);
        boardOption(R.id.layout_boards_option_report);
        confirm();
        await(activity, () -> "Board reported".equals(ShadowToast.getTextOfLatestToast()));
        // A second report of the same board gets the already-reported message instead.
        boardOption(R.id.layout_boards_option_report);
        confirm();
        await(activity, () -> "You have already reported this board".equals(ShadowToast.getTextOfLatestToast()));

        // Copy opens the same board form as edit, prefilled from the visited board.
        boardOption(R.id.layout_boards_option_copy);
        await(activity, () -> activity.getSupportFragmentManager().findFragmentByTag(AddBoardFragment.class.getSimpleName()) != null
                && "Summer looks".equals(((EditText) activity.findViewById(R.id.fragment_edit_board_et_board_title)).getText().toString())
                && ((TextView) activity.findViewById(R.id.fragment_edit_board_tv_category)).getText().length() > 0);
        activity.findViewById(R.id.toolbar_save).performClick();
        await(activity, () -> "Board copied".equals(ShadowToast.getTextOfLatestToast()));
        // Worked case: the visitor's only board is the copy. It has the original's slug (so slugs
        // repeat across owners), holds both seeded items, and its first item's source is the
        // original board's id.
        JsonObject copy = backend.store().boards.boardsOf(memberId()).get(0);
        assertEquals("summer-looks", copy.get("slug").getAsString());
        assertEquals(2, backend.store().boards.itemsOf(copy.get("id").getAsInt()).size());
        assertEquals(board.get("id"), backend.store().boards.itemsOf(copy.get("id").getAsInt()).get(0).get("source"));
    }

    @Test
    public void aVisitorAtTheBoardLimitCannotCopy() throws Exception {
        JsonObject anna = backend.store().addMember("anna", "anna@example.com", "secret123");
        summerBoard(anna.get("id").getAsInt());
        signIn("ben");
        // Worked case: the visitor already owns 20 boards, so a copy would make 21. It is refused
        // with the limit toast before the board form opens.
        for (int i = 0; i < 20; i++) {
            backend.store().boards.addBoard(memberId(), "Board " + i, "Things I like a lot", 1, false);
        }
        preferences().setInt("KEY_CATALOG_COUNTRY", anna.get("catalog_country").getAsInt());
        open("anna");

        boardOption(R.id.layout_boards_option_copy);
        await(activity, () -> "You can have at most 20 boards".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(AddBoardFragment.class.getSimpleName()));
    }

    @Test
    public void aBoardThatIsGoneClosesWithTheServersMessage() throws Exception {
        signIn("anna");
        // Pushed directly with a slug that no board has, because open would wait for a title that
        // never comes. The server's message shows as a toast and the screen closes itself.
        activity.pushFragments(BoardDetailsFragment.getFragment("anna", "no-such-board"), null, false, false);

        await(activity, () -> "This board does not exist".equals(ShadowToast.getTextOfLatestToast()));
        await(activity, () -> activity.getSupportFragmentManager().findFragmentByTag(BoardDetailsFragment.class.getSimpleName()) == null);
    }
}

/*
 * Tests putting catalogue products on a member's boards, through the tagging screens and by
 * calling the generated BoardsApi against the test backend. Setup stores a member with two boards
 * and writes the token, ids and flags that the app reads from preferences. The api calls are
 * asynchronous: call hands a list to the request, waits on the host activity until the success
 * callback has added the response, and returns it. productsOn then reads the backend store
 * directly to see what the server kept.
 */
package com.pridabex.views.boards;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.pridabex.WooClubApplication;
import com.pridabex.views.home.addvideo.tagproducts.TaggingActivity;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.model.ProductModel;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.AddProductBoard;
import io.swagger.client.model.AddProductToBoard;
import io.swagger.client.model.AddedBoards;
import io.swagger.client.model.BoardCount;
import io.swagger.client.model.UserBoardForProduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddProductToBoardFragmentTest extends AppTest {

    private JsonObject anna;
    private String token;
    private Activity host;
    private int summer;
    private int winter;

    @Before
    public void memberWithTwoBoards() {
        anna = backend.store().addMember("anna", "anna@example.com", "secret123");
        // Stored with the Bearer prefix, the form every request in this class sends.
        token = "Bearer " + anna.get("access_token").getAsString();
        preferences().setString("key_private_access_token", token);
        preferences().setInt("KEY_USER_ID", anna.get("id").getAsInt());
        preferences().setInt("KEY_CATALOG_COUNTRY", anna.get("catalog_country").getAsInt());
        preferences().setBoolean("IS_FIRST_TIME", false);
        preferences().setBoolean("IS_NETWORK_CONNECTION_AVAILABLE", true);
        summer = backend.store().boards.addBoard(anna.get("id").getAsInt(), "Summer looks", "", 1, true).get("id").getAsInt();
        winter = backend.store().boards.addBoard(anna.get("id").getAsInt(), "Winter coats", "", 1, true).get("id").getAsInt();
        // A plain activity, used only as the activity passed to await while api callbacks arrive.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_purchase", "Purchase");
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_add_to_board", "Add to board");
    }

    /**
     * Lets each test pass its request as a lambda that adds the response to the given list.
     */
    interface Request {
        void send(List<BaseModel<?>> done);
    }

    /**
     * Only responses given to the success callback are collected, and the first one is returned;
     * the error callbacks in this class do nothing.
     */
    private BaseModel<?> call(Request request) throws Exception {
        final List<BaseModel<?>> done = new ArrayList<>();
        request.send(done);
        await(host, () -> !done.isEmpty());
        return done.get(0);
    }

    private List<String> productsOn(int board) {
        List<String> names = new ArrayList<>();
        for (JsonObject item : backend.store().boards.itemsOf(board)) {
            // Item type 3 marks products, so other items are skipped. Each entry joins name, price
            // as a double and image, e.g. a product priced 99 reads "Trail running shoes 99.0 "
            // followed by its image.
            if (item.get("item_type").getAsInt() == 3) {
                names.add(item.get("name").getAsString() + " " + item.get("Price").getAsDouble() + " " + item.get("image").getAsString());
            }
        }
        return names;
    }

    private void put(int board, int product) throws Exception {
        AddProductBoard add = new AddProductBoard();
        add.setBoardId(board);
        add.setProductId(product);
        // 200 is the status of an accepted add; refusals come back through the same callback with
        // other statuses.
        assertEquals(200, call(done -> new BoardsApi().addProductToBoard(token, "en", "1", add, r -> done.add(r), e -> { })).getStatus());
    }

    @Test
    public void productIsPutOnTheChosenBoardsAndTakenOffTheUnchosen() throws Exception {
        // Product 103 starts on winter only, so the board list opens with just winter ticked.
        put(winter, 103);
        TaggingActivity activity = Robolectric.buildActivity(TaggingActivity.class, new Intent().putExtra("TAGGED_PRODUCT_ID", 103)).setup().get();
        final TextView price = (TextView) activity.findViewById(R.id.fragment_tag_product_tv_sale_price);
        // The sale price being filled shows the product has loaded before the add-to-board button
        // is tapped.
        await(activity, () -> price.getText().length() > 0);
        activity.findViewById(R.id.fragment_tag_products_iv_add_to_board).performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof AddProductToBoardFragment);
        final RecyclerView boards = (RecyclerView) activity.findViewById(R.id.add_product_to_board_rv_boards);
        // Both boards must be listed and the second row laid out before the ticks are read.
        await(activity, () -> boards.getAdapter().getItemCount() == 2 && boards.findViewHolderForAdapterPosition(1) != null);
        List<Integer> checked = ((SelectableBoardsAdapter) boards.getAdapter()).selectedBoards();
        assertEquals(Collections.singletonList(winter), checked);

        // Tapping each row toggles it: winter goes off and summer comes on, which gives the single
        // summer selection checked below.
        for (int row = 0; row < 2; row++) {
            final int position = row;
            // A row can only be clicked once its view holder exists, so each one is awaited.
            await(activity, () -> boards.findViewHolderForAdapterPosition(position) != null);
            boards.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        assertEquals(Collections.singletonList(summer), ((SelectableBoardsAdapter) boards.getAdapter()).selectedBoards());
        // Done sends the change and returns to the product details; the store then holds the
        // product on summer and nothing on winter.
        activity.findViewById(R.id.add_product_to_board_tv_done).performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof ProductDetailFragment);

        assertEquals(Collections.singletonList("Trail running shoes 99.0 https://img.example/RF-SH-01.jpg"), productsOn(summer));
        assertTrue(productsOn(winter).isEmpty());
    }

    @Test
    public void productScreenOfABoardAddsTheProductToThatBoard() throws Exception {
        TaggingActivity activity = Robolectric.buildActivity(TaggingActivity.class).setup().get();
        ProductModel model = new ProductModel();
        model.setBoardId(summer);
        model.setFrameTime(-1);
        activity.pushFragments(ProductDetailFragment.getFragment(101, false, -1, null, model), null, false, false);
        // Waits until the button shows the Add to board text mapped in setup before tapping it.
        await(activity, () -> "Add to board".equals(((TextView) activity.findViewById(R.id.fragment_tag_product_tv_tag_product)).getText().toString()));
        activity.findViewById(R.id.fragment_tag_product_tv_tag_product).performClick();
        await(activity, () -> !productsOn(summer).isEmpty());
        // The backend catalogue stores product 101 under this name.
        assertEquals("Linen spring jacket", backend.store().boards.itemsOf(summer).get(0).get("name").getAsString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void boardsForAProductAndTheBoardsCountFollowTheBoards() throws Exception {
        // The two boards made in setup give a count of 2.
        assertEquals(2, ((BoardCount) call(done -> new BoardsApi().getUserBoardsCount(token, "en", "1", r -> done.add(r), e -> { })).getResponse()).getBoardsCount().intValue());
        put(summer, 102);
        // With 102 on summer, the list for 102 has winter first, not holding it, and summer
        // second, holding it.
        List<UserBoardForProduct> boards = (List<UserBoardForProduct>) call(done -> new BoardsApi().getUserBoardsForProduct(token, "en", "1", 102, r -> done.add(r), e -> { })).getResponse();
        assertEquals("Winter coats", boards.get(0).getName());
        assertFalse(boards.get(0).getIsBoardItem());
        assertTrue(boards.get(1).getIsBoardItem());

        AddProductToBoard save = new AddProductToBoard();
        save.setProduct(102);
        save.setAddBoardIds(Arrays.asList(summer, winter));
        save.setRemoveBoardIds(Collections.<Integer>emptyList());
        // Summer already holds 102, yet both boards come back as added while summer still has one
        // product, so the bulk add does not put a duplicate on it.
        AddedBoards added = (AddedBoards) call(done -> new BoardsApi().addProductToBoards(token, "en", "1", save, r -> done.add(r), e -> { })).getResponse();
        assertEquals(Arrays.asList(summer, winter), added.getAddBoards());
        assertEquals(1, productsOn(summer).size());
    }

    @Test
    public void addingRefusesOthersBoardsUnknownProductsTwiceTheSameAndNoToken() throws Exception {
        // A board owned by a second member, so it is not the caller's.
        int bens = backend.store().boards.addBoard(backend.store().addMember("ben", "ben@example.com", "secret123").get("id").getAsInt(),
                "Ben's picks", "", 1, true).get("id").getAsInt();
        put(summer, 101);
        // Each pair is refused with 111: summer already holds 101, ben's board belongs to someone
        // else, and product 999 is unknown.
        for (int[] boardAndProduct : new int[][]{{summer, 101}, {bens, 101}, {summer, 999}}) {
            AddProductBoard add = new AddProductBoard();
            add.setBoardId(boardAndProduct[0]);
            add.setProductId(boardAndProduct[1]);
            assertEquals(111, call(done -> new BoardsApi().addProductToBoard(token, "en", "1", add, r -> done.add(r), e -> { })).getStatus());
        }
        AddProductToBoard save = new AddProductToBoard();
        save.setProduct(102);
        save.setAddBoardIds(Arrays.asList(summer, bens));
        save.setRemoveBoardIds(Collections.<Integer>emptyList());
        // A bulk add naming a board of someone else is refused as a whole: summer still has only
        // product 101.
        assertEquals(111, call(done -> new BoardsApi().addProductToBoards(token, "en", "1", save, r -> done.add(r), e -> { })).getStatus());
        assertEquals(1, productsOn(summer).size());
        // An unknown token gets 401 rather than the 111 refusal.
        assertEquals(401, call(done -> new BoardsApi().getUserBoardsCount("Bearer nope", "en", "1", r -> done.add(r), e -> { })).getStatus());
    }
}

/*
 * Robolectric tests of the wish-list detail screen against the test backend.
 * openDeskWithTwoProducts does the setup for both tests. It signs a member in through preferences
 * and starts HomeActivity. It then creates a wish list and adds two products through the generated
 * WishlistApi, pushes the detail fragment and waits until both rows show. call turns the API's
 * callbacks into a blocking wait: the success handler adds its answer to a list, and await polls
 * until that list is filled. Each test deletes a row through its icon and the confirmation dialog.
 * It then checks the rows, the backend's count, or the broadcast the screen sends.
 */
package com.pridabex.views.home.myprofile.mywishlist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.pridabex.views.home.HomeActivity;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.swagger.client.BaseModel;
import io.swagger.client.api.WishlistApi;
import io.swagger.client.model.AddProductToWishList;
import io.swagger.client.model.CreateWishlistRequest;
import io.swagger.client.model.UserWishListResponse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WishListDetailFragmentTest extends AppTest {

    /**
     * Set by openDeskWithTwoProducts; call and products both read it, so that setup must run
     * first.
     */
    private HomeActivity activity;

    /**
     * The implementation starts one asynchronous request whose success handler adds the answer to
     * the given list.
     */
    interface Request {
        void send(List<BaseModel<?>> done);
    }

    /**
     * Only the first answer is returned. The tests pass empty error handlers, so a failed request
     * never fills the list and the wait cannot succeed.
     */
    private BaseModel<?> call(Request request) throws Exception {
        final List<BaseModel<?>> done = new ArrayList<>();
        request.send(done);
        // Polls until the success callback has added an answer.
        await(activity, () -> !done.isEmpty());
        return done.get(0);
    }

    private RecyclerView products() {
        return (RecyclerView) activity.findViewById(R.id.fragment_ish_list_detail_rv_wish_list);
    }

    /**
     * Signs anna in on a new HomeActivity and opens her wish list "Desk", which holds products 105
     * and 106. Returns her token.
     */
    private String openDeskWithTwoProducts() throws Exception {
        JsonObject anna = backend.store().addMember("anna", "anna@example.com", "secret123");
        // The stored token carries the "Bearer " prefix, and the same string is passed to every
        // API call below.
        String token = "Bearer " + anna.get("access_token").getAsString();
        preferences().setString("key_private_access_token", token);
        preferences().setInt("KEY_USER_ID", anna.get("id").getAsInt());
        preferences().setBoolean("IS_FIRST_TIME", false);
        preferences().setBoolean("IS_NETWORK_CONNECTION_AVAILABLE", true);
        // The preferences are written before the activity is built, so they are in place when
        // setup() creates it.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CreateWishlistRequest name = new CreateWishlistRequest();
        name.setWishlistName("Desk");
        // The new list's id from the create answer is the target for both product adds and for the
        // fragment.
        final int id = ((UserWishListResponse) call(done -> new WishlistApi().createWishlist(token, "en", "1", name, r -> done.add(r), e -> { })).getResponse()).getId();
        for (int product : Arrays.asList(105, 106)) {
            AddProductToWishList add = new AddProductToWishList();
            add.setProduct(product);
            // Each request adds the product to the new list and removes it from none, so 105 and
            // 106 become its two items.
            add.setAddWishlist(Collections.singletonList(id));
            add.setRemoveWishlist(Collections.<Integer>emptyList());
            call(done -> new WishlistApi().addProductToWishList(token, "en", "1", add, r -> done.add(r), e -> { }));
        }

        activity.pushFragments(WishListDetailFragment.getFragment(id, "Desk", false, 2), null, true, false);
        // Loading is asynchronous, so the wait needs the view, its adapter and two rows before
        // returning.
        await(activity, () -> products() != null && products().getAdapter() != null && products().getAdapter().getItemCount() == 2);
        return token;
    }

    @Test
    public void wishlistShowsItsProductsAndOneIsRemoved() throws Exception {
        String token = openDeskWithTwoProducts();
        // Measuring and laying out at a fixed size makes the RecyclerView create view holders;
        // without this, findViewHolderForAdapterPosition returns null.
        products().measure(0, 0);
        products().layout(0, 0, 1000, 2000);
        products().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_wish_list_detail_iv_wish_list).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        await(activity, () -> products().getAdapter().getItemCount() == 1);
        @SuppressWarnings("unchecked")
        List<UserWishListResponse> wishlists = (List<UserWishListResponse>) call(done -> new WishlistApi().getUserWishlist(token, "en", "1", r -> done.add(r), e -> { })).getResponse();
        assertEquals(1, wishlists.get(0).getProductCount().intValue());
    }

    @Test
    public void removingTheOnlyFoundProductReportsTheRealRemainingCount() throws Exception {
        openDeskWithTwoProducts();
        ((EditText) activity.findViewById(R.id.fragment_wish_list_detail_et_search)).setText("keyboard");
        await(activity, () -> products().getAdapter().getItemCount() == 1);
        products().measure(0, 0);
        products().layout(0, 0, 1000, 2000);
        products().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_wish_list_detail_iv_wish_list).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        // The removal is reported by a broadcast, which arrives asynchronously.
        await(activity, () -> !shadowOf(activity).getBroadcastIntents().isEmpty());

        Intent update = shadowOf(activity).getBroadcastIntents().get(0);
        assertEquals("com.wooclub.USER_UPDATE_WISH_LIST", update.getAction());
        // The count is 1, the products still in the wish list, not 0, the rows still matching the
        // filter.
        assertEquals(1, update.getIntExtra("WISH_PRODUCT_COUNT", -1));
        // The filter now matches nothing, so the empty state shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_wish_list_detail_empty_state).getVisibility());
    }
}

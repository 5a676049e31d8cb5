/*
 * Covers the wishlist flow from a product screen and the wishlist endpoints behind it. The first
 * test goes through the UI. It taps the wish icon on a product's detail screen in TaggingActivity,
 * creates a wishlist and confirms. It then checks on the server that the wishlist holds that
 * product. The second test builds the wishlist through WishlistApi. It renames the wishlist
 * through CreateWishListFragment, removes the product, deletes the wishlist, and checks that each
 * repeated request is refused. Every test builds the activity before its first call, because call
 * waits against it.
 */
package com.pridabex.views.home.myprofile.wishlist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.pridabex.views.home.addvideo.tagproducts.TaggingActivity;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.swagger.client.BaseModel;
import io.swagger.client.api.WishlistApi;
import io.swagger.client.model.AddProductToWishList;
import io.swagger.client.model.CreateWishlistRequest;
import io.swagger.client.model.UserWishListResponse;
import io.swagger.client.model.WishListProductResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddToWishListFragmentTest extends AppTest {

    private String token;
    private TaggingActivity activity;

    /**
     * Signs in as a fresh member by writing the token and id to preferences; the activity each
     * test builds reads them.
     */
    @Before
    public void signIn() {
        JsonObject member = backend.store().addMember("anna", "anna@example.com", "secret123");
        token = "Bearer " + member.get("access_token").getAsString();
        preferences().setString("key_private_access_token", token);
        preferences().setInt("KEY_USER_ID", member.get("id").getAsInt());
        preferences().setBoolean("IS_FIRST_TIME", false);
        preferences().setBoolean("IS_NETWORK_CONNECTION_AVAILABLE", true);
    }

    interface Request {
        void send(List<BaseModel<?>> done);
    }

    /**
     * Returns the first response given to a success callback. The error callbacks add nothing, so
     * a failed call never ends the wait.
     */
    private BaseModel<?> call(Request request) throws Exception {
        final List<BaseModel<?>> done = new ArrayList<>();
        request.send(done);
        await(activity, () -> !done.isEmpty());
        return done.get(0);
    }

    @SuppressWarnings("unchecked")
    private List<UserWishListResponse> wishlists() throws Exception {
        return (List<UserWishListResponse>) call(done -> new WishlistApi().getUserWishlist(token, "en", "1", r -> done.add(r), e -> { })).getResponse();
    }

    private RecyclerView list(int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    @Test
    public void productIsAddedToANewWishlistWhichListsIt() throws Exception {
        activity = Robolectric.buildActivity(TaggingActivity.class, new Intent().putExtra("TAGGED_PRODUCT_ID", 103)).setup().get();
        final TextView price = (TextView) activity.findViewById(R.id.fragment_tag_product_tv_sale_price);
        // The sale price text shows the product detail has loaded, so the wish icon acts on a
        // loaded product.
        await(activity, () -> price.getText().length() > 0);
        activity.findViewById(R.id.fragment_tag_products_iv_wish).performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof AddToWishListFragment);
        activity.findViewById(R.id.dialog_add_product_to_wishlist_layout_create_wishlist).performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof CreateWishListFragment);
        ((EditText) activity.findViewById(R.id.fragment_create_wishlist_et_title)).setText("Running gear");
        activity.findViewById(R.id.toolbar_save).performClick();
        // After saving, the app goes back to the picker, which must now list the single new
        // wishlist.
        await(activity, () -> activity.getCurrentFragment() instanceof AddToWishListFragment
                && list(R.id.dialog_add_product_to_wishlist_rc_wishlist).getAdapter().getItemCount() == 1);
        // The new wishlist comes back already chosen.
        activity.findViewById(R.id.dialog_add_product_to_wishlist_tv_done).performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof ProductDetailFragment);

        // The member's only wishlist carries the typed name and one product, the one whose screen
        // was open.
        UserWishListResponse wishlist = wishlists().get(0);
        assertEquals("Running gear", wishlist.getWishlistName());
        assertEquals(1, wishlist.getProductCount().intValue());
        WishListProductResponse products = (WishListProductResponse) call(done -> new WishlistApi().getProductsOfWishlist(token, "en", "1",
                wishlist.getId(), "", 1, 1, r -> done.add(r), e -> { })).getResponse();
        assertEquals("Trail running shoes", products.getResults().get(0).getProductName());
    }

    @Test
    public void wishlistIsRenamedEmptiedAndDeleted() throws Exception {
        activity = Robolectric.buildActivity(TaggingActivity.class, new Intent().putExtra("TAGGED_PRODUCT_ID", 101)).setup().get();
        CreateWishlistRequest name = new CreateWishlistRequest();
        name.setWishlistName("Jackets");
        final int id = ((UserWishListResponse) call(done -> new WishlistApi().createWishlist(token, "en", "1", name, r -> done.add(r), e -> { })).getResponse()).getId();
        // Creating a second wishlist with the same name gets 111.
        assertEquals(111, call(done -> new WishlistApi().createWishlist(token, "en", "1", name, r -> done.add(r), e -> { })).getStatus());
        AddProductToWishList add = new AddProductToWishList();
        add.setProduct(101);
        add.setAddWishlist(Collections.singletonList(id));
        add.setRemoveWishlist(Collections.<Integer>emptyList());
        call(done -> new WishlistApi().addProductToWishList(token, "en", "1", add, r -> done.add(r), e -> { }));
        // In the member's wishlist list the product flag is unset or false. The per-product query
        // for 101 does mark the wishlist as checked. Each wishlists() call makes a new request.
        assertTrue(wishlists().get(0).getIsProduct() == null || !wishlists().get(0).getIsProduct());
        assertTrue(((List<UserWishListResponse>) call(done -> new WishlistApi().getWishlistForProduct(token, "en", "1", 101, null, null,
                r -> done.add(r), e -> { })).getResponse()).get(0).getIsChecked());

        // Opening CreateWishListFragment with the wishlist's id and current name puts it in rename
        // mode, and saving closes it.
        activity.pushFragments(CreateWishListFragment.getFragment(1, id, "Jackets"), null, true, false);
        await(activity, () -> activity.findViewById(R.id.fragment_create_wishlist_et_title) != null);
        ((EditText) activity.findViewById(R.id.fragment_create_wishlist_et_title)).setText("Coats");
        activity.findViewById(R.id.toolbar_save).performClick();
        await(activity, () -> !(activity.getCurrentFragment() instanceof CreateWishListFragment));
        assertEquals("Coats", wishlists().get(0).getWishlistName());

        // The first removal of product 101 succeeds and leaves a count of 0. The same removal
        // again gets 111.
        assertEquals(200, call(done -> new WishlistApi().removeProductWishList(token, "en", "1", id, 101, 0, 0, 0, r -> done.add(r), e -> { })).getStatus());
        assertEquals(0, wishlists().get(0).getProductCount().intValue());
        assertEquals(111, call(done -> new WishlistApi().removeProductWishList(token, "en", "1", id, 101, 0, 0, 0, r -> done.add(r), e -> { })).getStatus());
        call(done -> new WishlistApi().deleteWishlist(token, "en", "1", id, r -> done.add(r), e -> { }));
        assertTrue(wishlists().isEmpty());
        // After the delete the member has no wishlists, and deleting the same id again does not
        // return 200.
        assertFalse(call(done -> new WishlistApi().deleteWishlist(token, "en", "1", id, r -> done.add(r), e -> { })).getStatus() == 200);
    }
}

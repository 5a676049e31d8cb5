/*
 * Robolectric tests of the video tagging screen and the product Api calls behind it. Before each
 * test a member is made and its token and id go into preferences. A video on board 3 with product
 * 101 tagged at 5 s is then published and found by search, so video holds its id and slug. UI
 * tests open TaggingActivity on frame 30 with openProducts, which moves from the frame list to the
 * six catalogue products. Api tests send requests through call and read the video's tags back with
 * taggedProducts. Every request uses the token field, and call waits on the bare host activity, so
 * it works without the tagging screen.
 */
package com.pridabex.views.home.addvideo.tagproducts;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.pridabex.WooClubApplication;
import com.pridabex.views.home.addvideo.tagproducts.filter.FilterFragment;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.home.addvideo.tagproducts.sort.TagProductSortFragment;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProductsApi;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.AddVideoPoduct;
import io.swagger.client.model.AddVideoRequest;
import io.swagger.client.model.FilterResponse;
import io.swagger.client.model.ProductLikeDislikeRequest;
import io.swagger.client.model.SearchProductResponse;
import io.swagger.client.model.TagVideoPoduct;
import io.swagger.client.model.TaggedProductsDatewise;
import io.swagger.client.model.UserVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TaggingActivityTest extends AppTest {

    /**
     * The member's bearer token, also stored as the private access token so that the screen's own
     * requests act as the same member.
     */
    private String token;
    /**
     * The published video as the search returned it; its id and slug tie intents and requests to
     * it.
     */
    private UserVideo video;
    /**
     * A bare activity for call to wait on.
     */
    private Activity host;

    @Before
    public void memberWithAVideo() throws Exception {
        JsonObject member = backend.store().addMember("anna", "anna@example.com", "secret123");
        token = "Bearer " + member.get("access_token").getAsString();
        // Preferences are filled before TaggingActivity is built, so the screen finds them when it
        // starts.
        preferences().setString("key_private_access_token", token);
        preferences().setInt("KEY_USER_ID", member.get("id").getAsInt());
        preferences().setBoolean("IS_FIRST_TIME", false);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The network state as the connectivity broadcast stored it when the app started.
        preferences().setBoolean("IS_NETWORK_CONNECTION_AVAILABLE", true);
        AddVideoRequest request = new AddVideoRequest();
        request.setTitle("Trail running shoes review");
        request.setUrl("https://youtu.be/vid0000003");
        request.setBoard(3);
        request.setDuration(760);
        request.setAllowTagging(true);
        AddVideoPoduct jacket = new AddVideoPoduct();
        jacket.setProductId(101);
        jacket.setFrameTime(5);
        // One tag starts on the video: product 101 at 5 s. Later tests count this tag and collide
        // with it.
        request.setTaggedProducts(Collections.singletonList(jacket));
        call(done -> new VideosApi().addNewVideo(token, "en", "1", request, r -> done.add(r), e -> { }));
        // The add answer is not read. The video's id and slug come from searching a word of its
        // title and taking the first result.
        List<BaseModel<?>> list = call(done -> new VideosApi().searchVideos(token, "en", "1", "trail", 1, r -> done.add(r), e -> { }));
        video = ((io.swagger.client.model.UserVideoList) list.get(0).getResponse()).getResults().get(0);
    }

    /**
     * Lets call hand each request the list that its success callback adds to.
     */
    interface Request {
        void send(List<BaseModel<?>> done);
    }

    /** Sends one Api call and runs the main looper until its answer arrives. */
    private List<BaseModel<?>> call(Request request) throws Exception {
        final List<BaseModel<?>> done = new ArrayList<>();
        request.send(done);
        await(host, () -> !done.isEmpty());
        return done;
    }

    /**
     * Reads the video's current tags from the backend by its slug. Tests rely on the list's order;
     * in the worked cases the 5 s tag on product 101 comes first.
     */
    private List<SearchProductResponse> taggedProducts() throws Exception {
        return ((io.swagger.client.model.ProductList) call(done -> new VideosApi().getTaggedProducts(token, "en", "1",
                video.getSlug(), 1, 1, 1, r -> done.add(r), e -> { })).get(0).getResponse()).getResults();
    }

    /**
     * May return null, or a list without an adapter, while the product page is still loading, so
     * the waits check both.
     */
    private RecyclerView products(TaggingActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.fragment_products_rv_product_list);
    }

    /** What opens the tagging screen on the video's frame at 30 s. */
    private Intent frameAt30() {
        // The total duration of 760 matches the duration the video was published with.
        return new Intent().putExtra("FRAME_SECOND", 30).putExtra("TOTAL_VIDEO_DURATION", 760)
                .putExtra("YOUTUBE_VIDEO_ID", "vid0000003").putExtra("VIDEO_NAME", video.getTitle()).putExtra("VIDEO_ID", video.getId());
    }

    private TaggingActivity openProducts() throws Exception {
        // Builds and starts the screen on frame 30, then walks it to the product list.
        return openProducts(Robolectric.buildActivity(TaggingActivity.class, frameAt30()).setup());
    }

    /** The tagging screen on its frame, moved on to the catalogue's products. */
    private TaggingActivity openProducts(ActivityController<TaggingActivity> controller) throws Exception {
        final TaggingActivity activity = controller.get();
        final RecyclerView frames = (RecyclerView) activity.findViewById(R.id.fragment_search_frame_rv_frames);
        await(activity, () -> frames.getAdapter() != null && frames.getAdapter().getItemCount() == 3);
        activity.findViewById(R.id.fragment_search_frame_tv_tag_product).performClick();
        await(activity, () -> products(activity) != null && products(activity).getAdapter() != null && products(activity).getAdapter().getItemCount() == 6);
        return activity;
    }

    /**
     * Robolectric draws nothing, so measuring the list and laying it out in a 1000 by 2000 area is
     * what makes it bind view holders; without this the lookup finds none. Only positions that fit
     * in that area get a holder.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void productFoundInTheCatalogueIsTaggedOnAFrameThenLikedAndRemoved() throws Exception {
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_tag_product", "Tag product");
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_purchase", "Purchase");
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_add_to_board", "Add to board");
        // Worked case: searching "running" leaves two products, and the first is the socks.
        // Tagging them at the intent's frame finishes the screen, so the video then has two tags:
        // product 101 at 5 s and the socks at 30 s.
        final TaggingActivity activity = openProducts();

        EditText search = (EditText) activity.findViewById(R.id.layout_search_et_search);
        search.setText("running");
        // The search action sends the query, as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(activity, () -> products(activity).getAdapter().getItemCount() == 2);
        products(activity).measure(0, 0);
        products(activity).layout(0, 0, 1000, 2000);
        products(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof ProductDetailFragment
                && "Tag product".equals(((TextView) activity.findViewById(R.id.fragment_tag_product_tv_tag_product)).getText().toString()));
        activity.findViewById(R.id.fragment_tag_product_tv_tag_product).performClick();
        // Tagging a product closes the screen, so finishing is the sign that tagging is done.
        await(activity, activity::isFinishing);

        List<SearchProductResponse> tags = taggedProducts();
        assertEquals(2, tags.size());
        SearchProductResponse socks = tags.get(1);
        assertEquals("Running socks pack", socks.getProductName());
        assertEquals(30, socks.getFrameTime().intValue());

        // Likes the socks' tag by its tagged id, with like and status both 1.
        ProductLikeDislikeRequest like = new ProductLikeDislikeRequest();
        like.setTagged(socks.getTagged());
        like.setLike(1);
        like.setStatus(1);
        call(done -> new ProductsApi().productLikeDislike(token, "en", "1", like, r -> done.add(r), e -> { }));
        assertTrue(taggedProducts().get(1).getLike());
        // Removes the socks' tag, product 104 at 30 s, which leaves only product 101's tag.
        call(done -> new ProductsApi().removeTaggedProduct(token, "en", "1", 3, 104, video.getId(), 30, r -> done.add(r), e -> { }));
        assertEquals(1, taggedProducts().size());
    }

    /** While a new video is tagged, its products are checked on the device, also after the screen is rebuilt. */
    @Test
    public void aRebuiltScreenStillChecksTheProductsTaggedBeforePublishing() throws Exception {
        // The socks, product 104, are passed in the intent at 27 s as a local tag that is not yet
        // published.
        SearchProductResponse socks = new SearchProductResponse();
        socks.setId(104);
        socks.setFrameTime(27);
        ActivityController<TaggingActivity> controller = Robolectric.buildActivity(TaggingActivity.class,
                frameAt30().putExtra("TAGGED_PRODUCT_LIST", new ArrayList<>(Collections.singletonList(socks)))).setup();
        openProducts(controller);

        // Recreating rebuilds the activity, so the wait is for its restored back stack of three
        // entries.
        final TaggingActivity activity = controller.recreate().get();
        await(activity, () -> activity.getSupportFragmentManager().getBackStackEntryCount() == 3);
        // Back returns to the product search page with its six products.
        activity.onBackPressed();
        await(activity, () -> activity.getCurrentFragment() instanceof SearchProductsFragment && products(activity) != null
                && products(activity).getAdapter() != null && products(activity).getAdapter().getItemCount() == 6);
        // Row 0 holds the socks, as in the first test.
        row(products(activity), 0).performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof ProductDetailFragment
                && ((TextView) activity.findViewById(R.id.fragment_tag_product_tv_tag_product)).getText().length() > 0);
        activity.findViewById(R.id.fragment_tag_product_tv_tag_product).performClick();
        // The wait ends when a dialog appears or when the screen finishes, whichever the screen
        // does.
        await(activity, () -> ShadowDialog.getLatestDialog() != null || activity.isFinishing());

        // Worked case: the screen stayed open and the backend still holds only product 101's tag,
        // so the socks were stopped on the device and no tag reached the backend.
        assertFalse(activity.isFinishing());
        assertEquals(1, taggedProducts().size());
    }

    @Test
    public void productListOpensInTheOrderItsSortScreenShows() throws Exception {
        final TaggingActivity activity = openProducts();
        // Worked case: the unsorted list shows the socks in row 0 and the desk in row 5 of six.
        // The sort screen then has low-to-high checked, matching that order.
        assertEquals("Running socks pack", ((TextView) row(products(activity), 0).findViewById(R.id.item_product_tv_name)).getText().toString());
        assertEquals("Oak standing desk", ((TextView) row(products(activity), 5).findViewById(R.id.item_product_tv_name)).getText().toString());

        activity.findViewById(R.id.fragment_products_rl_sort).performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof TagProductSortFragment
                && "Title".equals(((TextView) activity.findViewById(R.id.fragment_sort_rb_title)).getText().toString()));
        assertTrue(((RadioButton) activity.findViewById(R.id.fragment_sort_rb_low_to_high)).isChecked());
    }

    @Test
    public void priceFilterListsItsRangesInTheCurrencyAndNarrowsTheProducts() throws Exception {
        // The filter screen gets a public access token from the store before the activity starts.
        preferences().setString("key_public_access_token", "Bearer " + backend.store().newPublicToken());
        final TaggingActivity activity = openProducts();
        activity.findViewById(R.id.fragment_products_rl_filter).performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof FilterFragment);
        RecyclerView attributes = (RecyclerView) activity.findViewById(R.id.fragment_filter_rv_attribute);
        // Row 2 of the attributes is the price attribute, the third filter in the order the last
        // test checks.
        row(attributes, 2).findViewById(R.id.item_filter_attribute_tv_name).performClick();

        RecyclerView prices = (RecyclerView) activity.findViewById(R.id.fragment_filter_rv_values);
        assertEquals("$0 - $50", ((TextView) row(prices, 0).findViewById(R.id.item_filter_rb_value)).getText().toString());
        assertEquals("$150 - $1000", ((TextView) row(prices, 2).findViewById(R.id.item_filter_rb_value)).getText().toString());
        // Worked case: picking the $0 - $50 range and applying it leaves one of the six products,
        // the socks.
        row(prices, 0).performClick();
        activity.findViewById(R.id.fragment_filter_tv_apply).performClick();

        await(activity, () -> products(activity).getAdapter().getItemCount() == 1);
        assertEquals("Running socks pack", ((TextView) row(products(activity), 0).findViewById(R.id.item_product_tv_name)).getText().toString());
    }

    @Test
    public void taggingRulesAnswerTheirStatuses() throws Exception {
        // Each call below changes one thing from the one before it, and the expected statuses are
        // checked as numbers.
        TagVideoPoduct tag = new TagVideoPoduct();
        tag.setVideo(video.getId());
        tag.setProduct(101);
        // Product 101 is already tagged at 5 s, so this call tags it again at 9 s.
        tag.setFrameTime(9);
        assertEquals(303, call(done -> new ProductsApi().tagProductToVideo(token, "en", "1", tag, r -> done.add(r), e -> { })).get(0).getStatus());
        // Product 102 at 5 s, the frame that product 101's tag already holds.
        tag.setProduct(102);
        tag.setFrameTime(5);
        assertEquals(302, call(done -> new ProductsApi().tagProductToVideo(token, "en", "1", tag, r -> done.add(r), e -> { })).get(0).getStatus());
        // Moved to 6 s but sent with a token that no member has.
        tag.setFrameTime(6);
        assertEquals(401, call(done -> new ProductsApi().tagProductToVideo("Bearer nobody", "en", "1", tag, r -> done.add(r), e -> { })).get(0).getStatus());
        // A second member tags 102 at 6 s and succeeds, then tries to remove the first member's
        // tag on 101 at 5 s.
        JsonObject other = backend.store().addMember("ben", "ben@example.com", "secret123");
        String otherToken = "Bearer " + other.get("access_token").getAsString();
        assertEquals(200, call(done -> new ProductsApi().tagProductToVideo(otherToken, "en", "1", tag, r -> done.add(r), e -> { })).get(0).getStatus());
        assertEquals(111, call(done -> new ProductsApi().removeTaggedProduct(otherToken, "en", "1", 3, 101, video.getId(), 5, r -> done.add(r), e -> { })).get(0).getStatus());
        // Worked case: product 101's tag and the second member's tag remain, two in all, and both
        // fall into one day group.
        assertEquals(2, taggedProducts().size());
        List<TaggedProductsDatewise> days = (List<TaggedProductsDatewise>) call(done -> new ProductsApi().tagProductDatewise(token, "en", "1",
                video.getSlug(), r -> done.add(r), e -> { })).get(0).getResponse();
        assertEquals(1, days.size());
        assertEquals(2, days.get(0).getProducts().size());
    }

    @Test
    public void filtersAndCategoriesNarrowTheCatalogue() throws Exception {
        List<FilterResponse> filters = (List<FilterResponse>) call(done -> new ProductsApi().getFilters(token, "en", "1", "", r -> done.add(r), e -> { })).get(0).getResponse();
        // The five filters come in this order, and Category has three values.
        assertEquals(Arrays.asList("Category", "Brand", "Price", "Delivery", "Stock"),
                Arrays.asList(filters.get(0).getFilterSlug(), filters.get(1).getFilterSlug(), filters.get(2).getFilterSlug(), filters.get(3).getFilterSlug(), filters.get(4).getFilterSlug()));
        assertEquals(3, filters.get(0).getValues().size());
        assertEquals(2, ((List<?>) call(done -> new ProductsApi().getCategories(token, "en", "1", "100", "", r -> done.add(r), e -> { })).get(0).getResponse()).size());
        // A search with one id in the last list narrows the catalogue to products 102 and 101, in
        // that order.
        List<SearchProductResponse> clothing = ((io.swagger.client.model.ProductList) call(done -> new ProductsApi().searchProducts(token, "en", "1", "", 1, 0, "", "", -1, -1,
                Collections.<Integer>emptyList(), Collections.singletonList(1), r -> done.add(r), e -> { })).get(0).getResponse()).getResults();
        assertEquals(Arrays.asList(102, 101), Arrays.asList(clothing.get(0).getId(), clothing.get(1).getId()));
        // The second search passes the bounds "0" and "150" and a 1 in place of the second -1.
        // Four products come back, and their order is asserted, not just which products they are.
        List<SearchProductResponse> cheapInStock = ((io.swagger.client.model.ProductList) call(done -> new ProductsApi().searchProducts(token, "en", "1", "", 1, 1, "0", "150", -1, 1,
                Collections.<Integer>emptyList(), Collections.<Integer>emptyList(), r -> done.add(r), e -> { })).get(0).getResponse()).getResults();
        List<Integer> ids = new ArrayList<>();
        for (SearchProductResponse product : cheapInStock) {
            ids.add(product.getId());
        }
        assertEquals(Arrays.asList(106, 103, 101, 102), ids);
    }
}

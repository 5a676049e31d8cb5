/*
 * Setup has a second member add a video on a board of their own, with product 103 tagged at frame
 * 5, and reads back that tag's id; only then is the buyer's session written to preferences. The
 * screen test pushes the product's detail fragment onto a tagging screen built without extras,
 * waits for the Purchase label, and reads the link from the view intent it starts. The Api test
 * checks which inputs to the purchase-url call answer a link, 111 or 401.
 */
package com.pridabex.views.home.addvideo.tagproducts.products.tagging;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.pridabex.WooClubApplication;
import com.pridabex.views.home.addvideo.tagproducts.TaggingActivity;
import com.pridabex.views.model.ProductModel;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProductsApi;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.AddVideoPoduct;
import io.swagger.client.model.AddVideoRequest;
import io.swagger.client.model.UserVideo;
import io.swagger.client.model.UserVideoList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Buying from a product tagged on ben's video: the shop's page, carrying the buyer and the tag. */
public class ProductPurchaseTest extends AppTest {

    /**
     * The buyer's token, written to preferences at the end of setup.
     */
    private String token;
    private Activity host;
    private UserVideo video;
    /**
     * The id of the setup's tag, which the shop link and the foreign-tag check carry.
     */
    private int tag;

    @Before
    public void bensVideoWithShoesTagged() throws Exception {
        // Built first, since call() waits on it for every Api call in setup.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        preferences().setBoolean("IS_FIRST_TIME", false);
        preferences().setBoolean("IS_NETWORK_CONNECTION_AVAILABLE", true);
        JsonObject ben = backend.store().addMember("ben", "ben@example.com", "secret123");
        // The owner's token goes into each call directly and is never written to preferences, so
        // screens only see the buyer's session.
        String bens = "Bearer " + ben.get("access_token").getAsString();
        AddVideoRequest request = new AddVideoRequest();
        request.setTitle("Trail running shoes review");
        request.setUrl("https://youtu.be/vid0000003");
        // A board of the owner's own, made just for this video.
        request.setBoard(backend.store().boards.addBoard(ben.get("id").getAsInt(), "Running", "", 1, true).get("id").getAsInt());
        request.setDuration(760);
        request.setAllowTagging(true);
        AddVideoPoduct shoes = new AddVideoPoduct();
        shoes.setProductId(103);
        shoes.setFrameTime(5);
        request.setTaggedProducts(Collections.singletonList(shoes));
        call(done -> new VideosApi().addNewVideo(bens, "en", "1", request, r -> done.add(r), e -> { }));
        // The video's id and slug come from the search, as the add response is not read.
        video = ((UserVideoList) call(done -> new VideosApi().searchVideos(bens, "en", "1", "trail", 1, r -> done.add(r), e -> { })).getResponse()).getResults().get(0);
        // getTagged on the only tag gives the id the purchase link must carry.
        tag = ((io.swagger.client.model.ProductList) call(done -> new VideosApi().getTaggedProducts(bens, "en", "1", video.getSlug(), 1, 1, 1,
                r -> done.add(r), e -> { })).getResponse()).getResults().get(0).getTagged();

        // The buyer is a different member from the video's owner, so the tag sits on someone
        // else's video.
        JsonObject anna = backend.store().addMember("anna", "anna@example.com", "secret123");
        token = "Bearer " + anna.get("access_token").getAsString();
        preferences().setString("key_private_access_token", token);
        preferences().setInt("KEY_USER_ID", anna.get("id").getAsInt());
        // The user name is what the shop link names the buyer by.
        preferences().setString("KEY_USER_NAME", "anna");
        preferences().setInt("KEY_CATALOG_COUNTRY", anna.get("catalog_country").getAsInt());
        ((WooClubApplication) RuntimeEnvironment.getApplication()).setLanguageMap("key_purchase", "Purchase");
    }

    interface Request {
        void send(List<BaseModel<?>> done);
    }

    /**
     * Unlike the call helper in TaggingActivityTest, this returns only the first answer.
     */
    private BaseModel<?> call(Request request) throws Exception {
        final List<BaseModel<?>> done = new ArrayList<>();
        request.send(done);
        await(host, () -> !done.isEmpty());
        return done.get(0);
    }

    @Test
    public void purchaseOpensTheShopPageForTheBuyerAndTheTag() throws Exception {
        TaggingActivity activity = Robolectric.buildActivity(TaggingActivity.class).setup().get();
        ProductModel model = new ProductModel();
        // The model carries the video's slug and frame 5, where the tag sits; the board id is -1.
        model.setBoardId(-1);
        model.setVideoSlug(video.getSlug());
        model.setFrameTime(5);
        // Puts the detail for product 103 on screen; once its product loads the button reads
        // Purchase, which the wait checks.
        activity.pushFragments(ProductDetailFragment.getFragment(103, true, video.getId(), null, model), null, false, false);
        await(activity, () -> activity.findViewById(R.id.fragment_tag_product_tv_tag_product) != null
                && "Purchase".equals(((TextView) activity.findViewById(R.id.fragment_tag_product_tv_tag_product)).getText().toString()));
        activity.findViewById(R.id.fragment_tag_product_tv_tag_product).performClick();
        // The link is opened by starting an activity, so the test reads it from the started intent
        // rather than from a screen.
        await(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        // The link for product 103 carries the buyer's stored user name and the tag id from setup.
        assertEquals("https://shop.example/products/rf-sh-01?buyer=anna&tag=" + tag, shop.getData().toString());
    }

    @Test
    public void purchaseUrlAnswersUnknownProductsAndForeignTagsWith111() throws Exception {
        String shoes = "trail-running-shoes-103";
        // With only board 7 given, the link carries the board instead of a buyer and a tag.
        assertEquals("https://shop.example/products/rf-sh-01?board=7",
                call(done -> new ProductsApi().getPurchaseUrl(token, "en", "1", shoes, null, null, 7, null, r -> done.add(r), e -> { })).getResponse());
        // An unknown product slug answers 111.
        assertEquals(111, call(done -> new ProductsApi().getPurchaseUrl(token, "en", "1", "no-such-product-1", "anna", null, null, null,
                r -> done.add(r), e -> { })).getStatus());
        // The tag belongs to product 103, so asking for product 101's link with it answers 111.
        assertEquals(111, call(done -> new ProductsApi().getPurchaseUrl(token, "en", "1", "linen-spring-jacket-101", "anna", String.valueOf(tag), null, null,
                r -> done.add(r), e -> { })).getStatus());
        // An unknown token answers 401.
        assertEquals(401, call(done -> new ProductsApi().getPurchaseUrl("Bearer nope", "en", "1", shoes, null, null, null, null,
                r -> done.add(r), e -> { })).getStatus());
    }
}

/*
 * Checks that a member's profile list of tagged videos shows only the videos that member tagged
 * products on. ben posts three videos and tags one himself, while anna tags two products on a
 * single video. The test then pushes TaggedProductFragment into a TaggingActivity and waits for
 * its list. It also reads the same data back through VideosApi and pages past the end. The private
 * helpers turn the asynchronous swagger calls into blocking ones, and each needs the activity
 * field set first, because the wait is tied to it.
 */
package com.pridabex.views.home.myprofile.taggedvideos;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.pridabex.views.home.addvideo.tagproducts.TaggingActivity;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProductsApi;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.AddVideoRequest;
import io.swagger.client.model.TagVideoPoduct;
import io.swagger.client.model.TaggedVideoList;
import io.swagger.client.model.UserVideoList;

import static org.junit.Assert.assertEquals;

public class TaggedProductFragmentTest extends AppTest {

    private TaggingActivity activity;

    /**
     * A lambda that starts one asynchronous API call and adds the response it gets to the list
     * passed in.
     */
    interface Request {
        void send(List<BaseModel<?>> done);
    }

    /**
     * Blocks until the first response lands in the list and returns it. The error callbacks add
     * nothing, so only a response given to the success callback ends the wait. Status 111 answers
     * also arrive this way, since the tests read them from the result.
     */
    private BaseModel<?> call(Request request) throws Exception {
        final List<BaseModel<?>> done = new ArrayList<>();
        request.send(done);
        await(activity, () -> !done.isEmpty());
        return done.get(0);
    }

    /**
     * Adds the video, then finds its id by searching for the exact title and taking the first hit.
     * This relies on each title in the test being distinct. The board and the tagging flag are
     * fixed values.
     */
    private int addVideo(String token, String title, String url) throws Exception {
        AddVideoRequest request = new AddVideoRequest();
        request.setTitle(title);
        request.setUrl(url);
        request.setBoard(2);
        request.setAllowTagging(true);
        call(done -> new VideosApi().addNewVideo(token, "en", "1", request, r -> done.add(r), e -> { }));
        return ((UserVideoList) call(done -> new VideosApi().searchVideos(token, "en", "1", title, 1, r -> done.add(r), e -> { }))
                .getResponse()).getResults().get(0).getId();
    }

    /**
     * Asserts status 200, so a tag the backend turns down fails the test here and not later.
     */
    private void tag(String token, int video, int product, int second) throws Exception {
        TagVideoPoduct tag = new TagVideoPoduct();
        tag.setVideo(video);
        tag.setProduct(product);
        tag.setFrameTime(second);
        assertEquals(200, call(done -> new ProductsApi().tagProductToVideo(token, "en", "1", tag, r -> done.add(r), e -> { })).getStatus());
    }

    @Test
    public void profileListsTheVideosTheMemberTaggedProductsOn() throws Exception {
        JsonObject anna = backend.store().addMember("anna", "anna@example.com", "secret123");
        JsonObject ben = backend.store().addMember("ben", "ben@example.com", "secret123");
        String annaToken = "Bearer " + anna.get("access_token").getAsString();
        String benToken = "Bearer " + ben.get("access_token").getAsString();
        // anna's token and id go into preferences before the activity is built, so the fragment's
        // own requests run as anna.
        preferences().setString("key_private_access_token", annaToken);
        preferences().setInt("KEY_USER_ID", anna.get("id").getAsInt());
        preferences().setBoolean("IS_FIRST_TIME", false);
        preferences().setBoolean("IS_NETWORK_CONNECTION_AVAILABLE", true);
        activity = Robolectric.buildActivity(TaggingActivity.class, new Intent().putExtra("TAGGED_PRODUCT_ID", 101)).setup().get();
        int desk = addVideo(benToken, "Home office setup tour", "https://youtu.be/vid0000002");
        int kitchen = addVideo(benToken, "Budget kitchen gadgets", "https://youtu.be/vid0000005");
        addVideo(benToken, "Skin care routine for spring", "https://youtu.be/vid0000004");
        // anna tags the desk video twice and never tags the kitchen video, which only ben tagged.
        // The skin care video stays untagged.
        tag(annaToken, desk, 105, 12);
        tag(annaToken, desk, 106, 40);
        tag(benToken, kitchen, 101, 3);

        // The flag arguments are passed as the other tests in this package pass them. The wait
        // below only ends once the list's adapter holds two items.
        activity.pushFragments(TaggedProductFragment.getFragment(), null, true, false);
        await(activity, () -> activity.findViewById(R.id.fragment_tagged_videos_rv_video_list) != null
                && ((RecyclerView) activity.findViewById(R.id.fragment_tagged_videos_rv_video_list)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.fragment_tagged_videos_rv_video_list)).getAdapter().getItemCount() == 2);

        // Read through the API as anna, page 1 holds one video: the desk video, with a
        // tagged-product count of 2 from her two tags.
        TaggedVideoList list = (TaggedVideoList) call(done -> new VideosApi().getVideosTagProducts(annaToken, "en", "1", 1, r -> done.add(r), e -> { })).getResponse();
        assertEquals(1, list.getResults().size());
        assertEquals(desk, list.getResults().get(0).getId().intValue());
        assertEquals(2, list.getResults().get(0).getTaggedProducts().intValue());
        // Page 2 lies past that single result and is answered with status 111.
        assertEquals(111, call(done -> new VideosApi().getVideosTagProducts(annaToken, "en", "1", 2, r -> done.add(r), e -> { })).getStatus());
    }
}

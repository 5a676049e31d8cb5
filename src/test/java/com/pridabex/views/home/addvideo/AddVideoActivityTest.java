/*
 * Drives the add-video flow through its three fragments: a pasted link is checked, the details
 * step opens prefilled, and publishing finishes the screen. Each test signs a member in by writing
 * the session into preferences, then launches the activity for a board id. The first test reads
 * the saved video back through the videos Api and opens its detail screen by slug. The second
 * checks that bad links keep the flow on its first fragment. Every wait goes through await, since
 * the backend answers asynchronously.
 */
package com.pridabex.views.home.addvideo;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.pridabex.views.home.myprofile.videodetail.VideoDetailActivity;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.swagger.client.api.VideosApi;
import io.swagger.client.model.UserVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddVideoActivityTest extends AppTest {

    /**
     * The member record the backend's store created; its id and access token feed both the
     * preferences and the later Api queries.
     */
    private JsonObject member;
    /**
     * Kept with the "Bearer " prefix, the form that both the preferences and the Api calls take it
     * in.
     */
    private String token;

    @Before
    public void signIn() {
        // Runs before each test, so every activity below is built with the session and the
        // first-run flag already written.
        member = backend.store().addMember("anna", "anna@example.com", "secret123");
        token = "Bearer " + member.get("access_token").getAsString();
        preferences().setString("key_private_access_token", token);
        preferences().setInt("KEY_USER_ID", member.get("id").getAsInt());
        preferences().setBoolean("IS_FIRST_TIME", false);
    }

    /**
     * setup() takes the activity through create, start and resume, so its first fragment's views
     * exist when this returns. The board id rides in the intent under the activity's own BOARD_ID
     * key.
     */
    private AddVideoActivity launch(int boardId) {
        Intent intent = new Intent().putExtra(AddVideoActivity.BOARD_ID, boardId);
        AddVideoActivity activity = Robolectric.buildActivity(AddVideoActivity.class, intent).setup().get();
        connect(activity);
        return activity;
    }

    /**
     * Only types and clicks; the check behind continue may answer later, so callers await its
     * effect themselves.
     */
    private void verifyUrl(AddVideoActivity activity, String url) {
        ((EditText) activity.findViewById(R.id.fragment_add_video_et_youtube_url)).setText(url);
        activity.findViewById(R.id.fragment_add_video_tv_continue).performClick();
    }

    @Test
    public void videoAddedByUrlIsInTheMembersVideosAndItsDetailOpens() throws Exception {
        // The board belongs to the member, and its id is what the saved video must point back to
        // at the end.
        final int boardId = backend.store().boards.addBoard(member.get("id").getAsInt(), "summer_looks", "What to wear this spring", 1, true)
                .get("id").getAsInt();
        final AddVideoActivity activity = launch(boardId);
        verifyUrl(activity, "https://youtu.be/vid0000001");
        await(activity, () -> activity.getCurrentFragment() instanceof EditVideoInfoFragment);
        // The title was never typed: it comes from the link's video, so this confirms the details
        // step was prefilled from the lookup.
        assertEquals("Spring outfit ideas", ((TextView) activity.findViewById(R.id.fragment_edit_video_info_et_title)).getText().toString());
        // The board the screen was opened for shows once the member's boards have loaded; a name
        // with "_" shows as it is and the main thread settles.
        final TextView board = (TextView) activity.findViewById(R.id.fragment_edit_video_info_tv_category);
        await(activity, () -> "summer_looks".equals(board.getText().toString()));
        assertEquals("Let others tag products in this video",
                ((TextView) activity.findViewById(R.id.fragment_edit_video_info_cb_allow_tagging)).getText().toString());
        ((EditText) activity.findViewById(R.id.fragment_edit_video_info_et_title)).setText("My spring outfits");
        // The edited title, not the prefilled one, must reach the backend, as the check on the
        // saved video shows.
        activity.findViewById(R.id.fragment_edit_video_info_tv_continue).performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof TagAndPublishVideoInfoFragment);
        activity.findViewById(R.id.fragment_tag_and_publish_video_tv_continue).performClick();
        // Finishing is the only sign on screen that publishing returned.
        await(activity, activity::isFinishing);

        final List<UserVideo> videos = new ArrayList<>();
        // The error callback is empty, so a failed call leaves the list empty and the await below
        // does not end on it.
        new VideosApi().getUserVideosByUserId(token, "en", "1", member.get("id").getAsInt(), 1,
                response -> videos.addAll(response.getResponse().getResults()), error -> { });
        await(activity, () -> !videos.isEmpty());
        UserVideo video = videos.get(0);
        assertEquals("My spring outfits", video.getTitle());
        assertEquals("https://youtu.be/vid0000001", video.getUrl());
        assertEquals(boardId, video.getBoards().getId().intValue());
        // The board's first item must be this same video, so publishing also filed it under the
        // chosen board.
        assertEquals(video.getId().intValue(), backend.store().boards.itemsOf(boardId).get(0).get("id").getAsInt());

        // The detail screen is opened by the video's slug, passed under KEY_INTENT_TAGGED_PRODUCT.
        Intent open = new Intent().putExtra("KEY_INTENT_TAGGED_PRODUCT", video.getSlug());
        final VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();
        connect(detail);
        final TextView title = (TextView) detail.findViewById(R.id.fragment_video_detail_tv_title);
        await(detail, () -> "My spring outfits".equals(title.getText().toString()));
        // Opening the detail screen does not bring back the add-video screen, which is still
        // finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void urlWithoutVideoIdOrOfNoVideoIsRefused() throws Exception {
        final AddVideoActivity activity = launch(7);
        final EditText url = (EditText) activity.findViewById(R.id.fragment_add_video_et_youtube_url);
        // A link with no video id is refused at once, with no wait, and the flow stays on the link
        // fragment.
        verifyUrl(activity, "https://example.com/nothing");
        assertTrue(url.getError() != null);
        assertTrue(activity.getCurrentFragment() instanceof AddVideoUrlFragment);
        // Clearing the first error means the await below can only pass on a new one.
        url.setError(null);
        // This link has an id in the expected form but no video behind it, so its refusal comes
        // back asynchronously and needs the await.
        verifyUrl(activity, "https://youtu.be/unknown123");
        await(activity, () -> url.getError() != null);
        assertTrue(activity.getCurrentFragment() instanceof AddVideoUrlFragment);
    }
}

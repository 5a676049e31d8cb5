/*
 * Drives VideoDetailActivity for a video that anna owns and ben does not. The tests cover the
 * owner's edit, board move and delete, a report by another member, the tagged-products list with
 * its owner filter, swipe-to-remove, the tagger's profile link, and the feature and view-count
 * endpoints. The setup creates the members, two boards and the video, and keeps the video as
 * returned by the API. open then starts the activity as a chosen member and waits for the title.
 * Server-side checks go through call, which waits against whatever activity the field holds.
 */
package com.pridabex.views.home.myprofile.videodetail;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.AppTest;
import com.pridabex.views.SuccessDialog;
import com.pridabex.views.home.myprofile.alltaggedproduct.AllTaggedProductFragment;
import com.pridabex.views.home.myprofile.videodetail.editdetails.EditVideoDetailFragment;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;
import com.renvivik.swipe.SwipeRecylerViewLayout;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProductsApi;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.AddVideoRequest;
import io.swagger.client.model.ReportVideoRequest;
import io.swagger.client.model.SetFeaturedVideo;
import io.swagger.client.model.TagVideoPoduct;
import io.swagger.client.model.UserVideo;
import io.swagger.client.model.UserVideoList;
import io.swagger.client.model.VideoDetailResponse;
import io.swagger.client.model.VideoViewPatchData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VideoDetailActivityTest extends AppTest {

    private JsonObject anna, ben, outfits, looks;
    private String annaToken;
    private String benToken;
    private UserVideo video;
    private VideoDetailActivity activity;

    @Before
    public void annasVideo() throws Exception {
        anna = backend.store().addMember("anna", "anna@example.com", "secret123");
        ben = backend.store().addMember("ben", "ben@example.com", "secret123");
        annaToken = "Bearer " + anna.get("access_token").getAsString();
        benToken = "Bearer " + ben.get("access_token").getAsString();
        preferences().setBoolean("IS_FIRST_TIME", false);
        preferences().setBoolean("IS_NETWORK_CONNECTION_AVAILABLE", true);
        // An unstarted activity is built only so that call has something to await on before open
        // replaces it. Without it the first call in this method would wait on null.
        activity = Robolectric.buildActivity(VideoDetailActivity.class).get();
        AddVideoRequest request = new AddVideoRequest();
        request.setTitle("Spring outfit ideas");
        request.setDescription("Five outfits");
        request.setUrl("https://youtu.be/vid0000001");
        // Two boards let the edit test move the video from outfits to looks.
        outfits = backend.store().boards.addBoard(anna.get("id").getAsInt(), "Outfits", "What I wear", 1, true);
        looks = backend.store().boards.addBoard(anna.get("id").getAsInt(), "Looks", "Looks I like", 1, true);
        request.setBoard(outfits.get("id").getAsInt());
        request.setAllowTagging(true);
        call(done -> new VideosApi().addNewVideo(annaToken, "en", "1", request, r -> done.add(r), e -> { }));
        // anna has one video, so the first result of her list is the one just added.
        video = ((UserVideoList) call(done -> new VideosApi().getUserVideosByUserId(annaToken, "en", "1", anna.get("id").getAsInt(), 1,
                r -> done.add(r), e -> { })).getResponse()).getResults().get(0);
    }

    interface Request {
        void send(List<BaseModel<?>> done);
    }

    /**
     * Returns the first response handed to a success callback; the error callbacks add nothing and
     * so never end the wait.
     */
    private BaseModel<?> call(Request request) throws Exception {
        final List<BaseModel<?>> done = new ArrayList<>();
        request.send(done);
        await(activity, () -> !done.isEmpty());
        return done.get(0);
    }

    /**
     * Always reads as anna by slug, so it reflects the server state whoever opened the screen.
     */
    private BaseModel<?> detail() throws Exception {
        return call(done -> new VideosApi().getVideoDetailBySlug(annaToken, "en", "1", video.getSlug(), r -> done.add(r), e -> { }));
    }

    /**
     * Preferences must hold the member's token and id before the activity is built, since that is
     * where it reads the viewer from. The wait on the title text shows the detail request has come
     * back.
     */
    private VideoDetailFragment open(JsonObject member) throws Exception {
        preferences().setString("key_private_access_token", "Bearer " + member.get("access_token").getAsString());
        preferences().setInt("KEY_USER_ID", member.get("id").getAsInt());
        activity = Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("KEY_INTENT_TAGGED_PRODUCT", video.getSlug())).setup().get();
        final TextView title = (TextView) activity.findViewById(R.id.fragment_video_detail_tv_title);
        await(activity, () -> video.getTitle().equals(title.getText().toString()));
        return (VideoDetailFragment) activity.getCurrentFragment();
    }

    /** Taps an option of the video's option sheet once it is up; edit and delete show for the owner only. */
    private void option(int id) throws Exception {
        // The options icon is tapped once. The wait then polls the child fragments until the
        // sheet's dialog exists and the requested option is visible, and taps it in that same
        // poll.
        activity.findViewById(R.id.fragment_video_detail_iv_options).performClick();
        await(activity, () -> {
            for (android.support.v4.app.Fragment sheet : activity.getCurrentFragment().getChildFragmentManager().getFragments()) {
                if (sheet instanceof VideoOptionBottomSheetDialog && ((VideoOptionBottomSheetDialog) sheet).getDialog() != null) {
                    android.view.View option = ((VideoOptionBottomSheetDialog) sheet).getDialog().findViewById(id);
                    if (option.getVisibility() == android.view.View.VISIBLE) {
                        option.performClick();
                        return true;
                    }
                }
            }
            return false;
        });
    }

    @Test
    public void ownerEditsThenDeletesTheVideo() throws Exception {
        VideoDetailFragment detail = open(anna);
        option(R.id.activity_video_option_edit);
        // The label text is the check that the edit screen has loaded its strings, not just that
        // the fragment is current.
        await(activity, () -> activity.getCurrentFragment() instanceof EditVideoDetailFragment
                && "Let others tag products in this video".equals(((TextView) activity.findViewById(R.id.fragment_edit_video_cb_allow_people)).getText().toString()));
        // Once the picker lists the member's two boards, the newest (the other board) is chosen.
        await(activity, () -> {
            // The board picker may open before both boards have loaded. Each poll opens it and, if
            // it lists fewer than two, dismisses it so the next poll opens a fresh one.
            activity.findViewById(R.id.fragment_edit_video_layout_category).performClick();
            RecyclerView boards = ShadowDialog.getLatestDialog().findViewById(R.id.layout_move_options_rv_values);
            if (boards.getAdapter().getItemCount() < 2) {
                ShadowDialog.getLatestDialog().dismiss();
                return false;
            }
            return true;
        });
        RecyclerView boards = ShadowDialog.getLatestDialog().findViewById(R.id.layout_move_options_rv_values);
        // The row must be bound before it can be clicked; row 0 is the looks board.
        await(activity, () -> boards.findViewHolderForAdapterPosition(0) != null);
        boards.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) activity.findViewById(R.id.fragment_edit_video_et_title)).setText("Spring looks");
        activity.findViewById(R.id.toolbar_save).performClick();
        final TextView title = (TextView) activity.findViewById(R.id.fragment_video_detail_tv_title);
        // Saving returns to the detail screen, and the wait ends only once the new title is shown
        // there.
        await(activity, () -> activity.getCurrentFragment() instanceof VideoDetailFragment && "Spring looks".equals(title.getText().toString()));
        assertEquals("Looks", ((TextView) activity.findViewById(R.id.fragment_video_detail_tv_category_name)).getText().toString());
        assertEquals("Spring looks", ((VideoDetailResponse) detail().getResponse()).getTitle());
        // The move shows on the server too: the outfits board has no items left, and looks holds
        // the video under its new name.
        assertTrue(backend.store().boards.itemsOf(outfits.get("id").getAsInt()).isEmpty());
        assertEquals("Spring looks", backend.store().boards.itemsOf(looks.get("id").getAsInt()).get(0).get("name").getAsString());

        option(R.id.activity_video_option_delete);
        // Confirms the delete in the dialog the delete option opens; a SuccessDialog marks that
        // the request finished.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        await(activity, () -> ShadowDialog.getLatestDialog() instanceof SuccessDialog);
        // After deletion the slug lookup gets 111, and a title search for "spring" finds nothing.
        assertEquals(111, detail().getStatus());
        assertTrue(((UserVideoList) call(done -> new VideosApi().searchVideos(annaToken, "en", "1", "spring", 1, r -> done.add(r), e -> { }))
                .getResponse()).getResults().isEmpty());
    }

    @Test
    public void tappingTheEditScreensBackgroundSavesNothing() throws Exception {
        open(anna);
        option(R.id.activity_video_option_edit);
        await(activity, () -> activity.getCurrentFragment() instanceof EditVideoDetailFragment
                && "Let others tag products in this video".equals(((TextView) activity.findViewById(R.id.fragment_edit_video_cb_allow_people)).getText().toString()));
        ((EditText) activity.findViewById(R.id.fragment_edit_video_et_title)).setText("Spring looks");

        // Tapping the background layout must not trigger a save.
        activity.getCurrentFragment().getView().findViewById(R.id.parent_layout).performClick();

        // A save shows the loader until its answer is in; none may be under way.
        await(activity, () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertTrue("edit screen closed", activity.getCurrentFragment() instanceof EditVideoDetailFragment);
        assertEquals("Spring outfit ideas", ((VideoDetailResponse) detail().getResponse()).getTitle());
    }

    @Test
    public void anotherMemberReportsTheVideoOnce() throws Exception {
        // ben is not the owner, so this is a report by another member.
        VideoDetailFragment detail = open(ben);
        // The option handler is called straight with 8 rather than through the sheet; the confirm
        // dialog it opens is then accepted.
        detail.onOptionSelect(8);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_delete_tv_confirm).performClick();
        await(activity, () -> "Video reported successfully".equals(ShadowToast.getTextOfLatestToast()));
        final ReportVideoRequest again = new ReportVideoRequest();
        again.setVideoId(video.getId());
        // A second report from ben and a report from anna on her own video both get 111.
        assertEquals(111, call(done -> new VideosApi().reportVideo(benToken, "en", "1", again, r -> done.add(r), e -> { })).getStatus());
        assertEquals(111, call(done -> new VideosApi().reportVideo(annaToken, "en", "1", again, r -> done.add(r), e -> { })).getStatus());
    }

    /**
     * Tags this test's video at the given second and asserts status 200.
     */
    private void tag(String token, int product, int second) throws Exception {
        TagVideoPoduct tag = new TagVideoPoduct();
        tag.setVideo(video.getId());
        tag.setProduct(product);
        tag.setFrameTime(second);
        assertEquals(200, call(done -> new ProductsApi().tagProductToVideo(token, "en", "1", tag, r -> done.add(r), e -> { })).getStatus());
    }

    @Test
    public void tagCountOpensAllTaggedProductsWithOnlyMineSwitch() throws Exception {
        // One tag by anna and two by ben give three rows, of which only one is anna's.
        tag(annaToken, 101, 10);
        tag(benToken, 102, 20);
        tag(benToken, 103, 30);
        open(anna);
        activity.findViewById(R.id.fragment_video_detail_tv_count_tags).performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof AllTaggedProductFragment);
        final RecyclerView products = (RecyclerView) activity.findViewById(R.id.fragment_tagged_products_rv_tagged_products);
        // The adapter is null until the list loads, so the count check waits on both.
        await(activity, () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        ViewGroup onlyMine = (ViewGroup) activity.findViewById(R.id.fragment_tagged_products_ll_switch);
        assertEquals("Only my products", ((TextView) onlyMine.getChildAt(0)).getText().toString());
        ((Switch) activity.findViewById(R.id.fragment_tagged_products_switch)).setChecked(true);
        await(activity, () -> products.getAdapter().getItemCount() == 1);
    }

    /** Anna, the video's owner, on "All tagged products" with Ben's tag as its only row. */
    private View bensTagRow() throws Exception {
        // The wait counts laid-out child views, not adapter items, because the row view itself is
        // returned for touching.
        tag(benToken, 102, 20);
        open(anna);
        activity.findViewById(R.id.fragment_video_detail_tv_count_tags).performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof AllTaggedProductFragment);
        final RecyclerView products = (RecyclerView) activity.findViewById(R.id.fragment_tagged_products_rv_tagged_products);
        await(activity, () -> products.getChildCount() == 1);
        return products.getChildAt(0);
    }

    @Test
    public void ownerSwipesAwayAMembersTag() throws Exception {
        final SwipeRecylerViewLayout row = (SwipeRecylerViewLayout) bensTagRow();
        // A synthetic left swipe on the row. It goes down 10 px from the right edge, then makes
        // ten moves each 10 ms apart that step a tenth of the width leftward. With a width of 1000
        // the moves go 900, 800 and so on to 0, and the lift comes at x 0 after 110 ms.
        long start = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            row.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE, row.getWidth() * (1 - step / 10f), y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, 0, y, 0));
        // The remove button is only tapped once the swipe layout reports the row open.
        await(activity, () -> row.getOpenStatus() == SwipeRecylerViewLayout.Status.Open);

        row.findViewById(R.id.item_tagged_products_iv_remove_product).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        final RecyclerView products = (RecyclerView) activity.findViewById(R.id.fragment_tagged_products_rv_tagged_products);
        await(activity, () -> products.getAdapter().getItemCount() == 0);
        // Removing ben's tag leaves the video with a tagged-product count of 0 on the server.
        assertEquals(0, (int) ((VideoDetailResponse) detail().getResponse()).getTaggedProducts());
    }

    @Test
    public void tagRowNamesItsTaggerAndOpensTheirProfile() throws Exception {
        // The row names the tagger, ben, and his name is the link to his profile.
        TextView tagger = (TextView) bensTagRow().findViewById(R.id.item_tagged_products_tv_user_name);
        assertEquals("By Ben", tagger.getText().toString());

        tagger.performClick();
        await(activity, () -> activity.getCurrentFragment() instanceof OtherUserProfileFragment);
    }

    @Test
    public void onlyTheOwnerFeaturesTheVideoAndAnyViewCounts() throws Exception {
        SetFeaturedVideo featured = new SetFeaturedVideo();
        featured.setIsFeatured(true);
        // ben cannot feature anna's video: he gets 111, and the detail still shows it as not
        // featured. anna's same request gets 200.
        assertEquals(111, call(done -> new VideosApi().setUnsetFeaturedVideo(benToken, video.getId(), "en", "1", featured, r -> done.add(r), e -> { })).getStatus());
        assertFalse(((VideoDetailResponse) detail().getResponse()).getIsFeatured());
        assertEquals(200, call(done -> new VideosApi().setUnsetFeaturedVideo(annaToken, video.getId(), "en", "1", featured, r -> done.add(r), e -> { })).getStatus());
        assertTrue(((VideoDetailResponse) call(done -> new VideosApi().getVideoDetail(annaToken, "en", "1", video.getId(),
                r -> done.add(r), e -> { })).getResponse()).getIsFeatured());

        VideoViewPatchData view = new VideoViewPatchData();
        view.setVideoId(video.getId());
        // A view from a non-owner counts (200). The same request with the video id changed to 999
        // gets 111.
        assertEquals(200, call(done -> new VideosApi().setVideoView(benToken, "1", view, r -> done.add(r), e -> { })).getStatus());
        view.setVideoId(999);
        assertEquals(111, call(done -> new VideosApi().setVideoView(benToken, "1", view, r -> done.add(r), e -> { })).getStatus());
    }
}

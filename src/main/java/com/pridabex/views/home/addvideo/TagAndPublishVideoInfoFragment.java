/*
 * Drives the final step of adding a video. It shows the title, board and description held by the
 * YouTubeVideoInfo singleton, plays the video in an embedded YouTube player, and keeps a
 * horizontal strip of products tagged to it. Tapping the tag button pauses the player and starts
 * TaggingActivity with the current second, the length, the video id and the product list. Tagged
 * products come back through a broadcast receiver that appends them to the adapter. The count
 * text, empty state and tag button look are refreshed together after each add or removal. Continue
 * hands the video info and products to AddVideoPresenter, and success finishes the activity.
 */
package com.pridabex.views.home.addvideo;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.wooclub.R;
import com.pridabex.broadcast.AddProductReceiver;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.MessageDialog;
import com.pridabex.views.home.addvideo.tagproducts.TaggingActivity;
import com.pridabex.views.model.YouTubeVideoInfo;
import com.pridabex.widgets.AppTextView;

import io.swagger.client.model.SearchProductResponse;

import java.util.ArrayList;

public class TagAndPublishVideoInfoFragment extends BaseFragment implements View.OnClickListener,
    AddVideoContract.View, YouTubePlayer.OnInitializedListener, TaggedProductsImagesAdapter.OnCrossClickListener,
    OnProductClickListener
{
    private static final String VIDEO_NAME = "VIDEO_NAME";
    /**
     * Argument key read in onAddVideoSuccess to decide whether the board slug is returned to the
     * calling activity.
     */
    private static final String IS_BOARD_CHANGED = "IS_BOARD_CHANGED";
    private TextView      tvTitle, tvDescription, tvTagProducts, tvTaggedProductsCount;
    private View          llProductsContainer, llTaggedBtn;
    private ImageView     ivTagProducts;
    private AppTextView   tvCategory;
    private YouTubeVideoInfo youTubeVideoInfo;
    private RecyclerView  rvTaggedProducts;
    private TaggedProductsImagesAdapter taggedProductAdapter;
    private YouTubePlayer youTubePlayerForTagAndPublish;
    private String        videoIdToPlay;
    private YouTubePlayerSupportFragment youTubePlayerFragment;
    /**
     * Keys for the extras that onTagProductsClick puts on the TaggingActivity intent; the frame
     * second and duration are whole seconds.
     */
    private static final String     FRAME_SECOND      = "FRAME_SECOND";
    private static final String     TOTAL_VIDEO_DURATION = "TOTAL_VIDEO_DURATION";
    private static final String     YOUTUBE_VIDEO_ID  = "YOUTUBE_VIDEO_ID";
    private static final String     TAGGED_PRODUCT_LIST = "TAGGED_PRODUCT_LIST";
    /**
     * Set only by stopPlayer when it pauses a playing video, and cleared by onResume, so playback
     * resumes only after this fragment paused it itself.
     */
    private boolean               isForcefullyPaused = false;
    /**
     * Follows the player's fullscreen state as reported by the fullscreen listener and is reset by
     * rotateVideoToAppMode; the host reads it through isInFullMode.
     */
    private boolean isInFullMode;

    /**
     * Registered in onActivityCreated and unregistered in onDestroyView, so the two calls must
     * stay paired.
     */
    private AddProductReceiver addTagProductReceiver;

    /**
     * Puts the board-changed flag in the arguments; onAddVideoSuccess reads getArguments() without
     * a null check, so instances should come from here.
     */
    public static Fragment getFragment(boolean isBoardChanged)
    {
        Fragment fragment = new TagAndPublishVideoInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_BOARD_CHANGED, isBoardChanged);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_tag_and_publish_video, container, false);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resumes only when a player exists and this fragment paused it.
        if (youTubePlayerForTagAndPublish != null && isForcefullyPaused) {
            isForcefullyPaused = false;
            // Skips resuming near the end: paused at 42000 of 120000 ms leaves 78000 ms, above
            // 3000, so the video is re-cued; at 118500 ms only 1500 remain and nothing happens.
            if ((youTubePlayerForTagAndPublish.getDurationMillis() - youTubePlayerForTagAndPublish
                .getCurrentTimeMillis()) > 3000) {
                Handler h = new Handler();
                // The 200 ms delay runs the re-cue after onResume returns; YouTubeTaggedProducts
                // saves the position, re-cues and seeks back to it.
                h.postDelayed(new YouTubeTaggedProducts(), 200);
            }
        }
    }

    @Override
    public void onProductClick()
    {
        // Pauses playback when a product is clicked and flags it, so onResume can restore the
        // position.
        stopPlayer();
    }


    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(v, savedInstanceState);

        tvTitle = v.findViewById(R.id.fragment_tag_and_publish_video_tv_title);
        tvDescription = v.findViewById(R.id.fragment_tag_and_publish_video_tv_description);
        tvCategory = v.findViewById(R.id.fragment_tag_and_publish_video_tv_category);
        v.findViewById(R.id.fragment_tag_and_publish_video_tv_continue).setOnClickListener(this);
        llProductsContainer = v.findViewById(R.id.fragment_tag_and_publish_video_ll_tagged_products_container);
        ivTagProducts = v.findViewById(R.id.fragment_tag_and_publish_video_layout_iv_tag_products);
        llTaggedBtn = v.findViewById(R.id.fragment_tag_and_publish_video_layout_tag_products);
        tvTagProducts = v.findViewById(R.id.fragment_tag_and_publish_video_layout_tv_tag_products);
        tvTagProducts.setOnClickListener(this);
        rvTaggedProducts = v.findViewById(R.id.fragment_tag_and_publish_video_rv_products);
        rvTaggedProducts.setHasFixedSize(true);
        rvTaggedProducts.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL,
            false));
        tvTaggedProductsCount = v.findViewById(R.id.fragment_tag_and_publish_video_tv_count_tagged_products);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here rather than in onViewCreated, so every later count check
        // relies on onActivityCreated having run.
        taggedProductAdapter = new TaggedProductsImagesAdapter(this, getBaseActivity(), this, null);
        rvTaggedProducts.setAdapter(taggedProductAdapter);
        // The singular string is chosen for zero or one item and the plural for two or more; the
        // count fills the format placeholder.
        tvTaggedProductsCount.setText(String
            .format(getLangString((taggedProductAdapter.getItemCount() == 0 || taggedProductAdapter.getItemCount() ==
                1) ? R.string.key_taggeed_product_input : R.string.key_tagged_products), taggedProductAdapter
                .getItemCount()));
        checkForEmptyState();
        // Video details come from the shared YouTubeVideoInfo singleton; setMenuVisibility reloads
        // them the same way when the page becomes visible.
        youTubeVideoInfo = YouTubeVideoInfo.getInstance();
        tvTitle.setText(youTubeVideoInfo.getTitle());
        tvCategory.setText(youTubeVideoInfo.getBoardName());
        videoIdToPlay = youTubeVideoInfo.getId();
        // The video id must be set before this call, because the video is cued in the
        // initialization callback.
        initializeYouTubeView();
        tvDescription.setText(youTubeVideoInfo.getDescription());
        addTagProductReceiver = new AddProductReceiver(onAddTaggedProductListener);
        // Tagged products sent by broadcast with this action reach onAddTaggedProductListener.
        getBaseActivity().registerReceiver(addTagProductReceiver,
            new IntentFilter("com.wooclub.TAGGED_PRODUCT_UPDATE_BROADCAST"));
        // Tells a host that listens for tab changes that this is tab index 3.
        if (getBaseActivity() instanceof OnAddVideoTabChangeListener) {
            ((OnAddVideoTabChangeListener) getBaseActivity()).isTabSelected(3);
        }
    }

    /**
     * Runs for each tagged-product broadcast: appends the product, refreshes the count text, shows
     * the strip and re-checks whether more tags are allowed. The frame second is not used here.
     */
    private AddProductReceiver.UpdateTaggedProductListListener onAddTaggedProductListener = new AddProductReceiver
        .UpdateTaggedProductListListener()
    {
        @Override
        public void onTaggedProductUpdate(SearchProductResponse taggedProduct, int frameSecond)
        {
            taggedProductAdapter.addProductsToAdaptor(taggedProduct);
            tvTaggedProductsCount.setText(String
                .format(getLangString(taggedProductAdapter.getItemCount() == 0 || taggedProductAdapter.getItemCount()
                    == 1 ? R.string.key_taggeed_product_input : R.string.key_tagged_products), String.valueOf(
                    taggedProductAdapter.getItemCount())));
            hideEmptyState();
            checkForTagProductEnabledOrDisabled();
            // INVISIBLE rather than GONE keeps the container's space in the layout when it is
            // empty.
            llProductsContainer.setVisibility(taggedProductAdapter.getItemCount() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    };

    /**
     * Hides the product strip with GONE when the adapter is empty and shows it otherwise.
     */
    private void checkForEmptyState()
    {
        if (taggedProductAdapter.getItemCount() == 0)
            showEmptyState();
        else
            hideEmptyState();
    }

    private void hideEmptyState()
    {
        rvTaggedProducts.setVisibility(View.VISIBLE);
    }

    private void showEmptyState()
    {
        rvTaggedProducts.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView()
    {
        // unregister broadcast receiver
        getBaseActivity().unregisterReceiver(addTagProductReceiver);
        // The receiver is unregistered first; Android throws if a receiver that was never
        // registered is unregistered, so this must match the registration in onActivityCreated.
        super.onDestroyView();
    }

    private void initializeYouTubeView()
    {
        // The null check means repeated calls from onActivityCreated and setMenuVisibility add one
        // player fragment and initialize it once.
        if (youTubePlayerFragment == null) {
            youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
            // commitAllowingStateLoss lets the child transaction run even after state was saved,
            // though it may then be lost on restore.
            getChildFragmentManager().beginTransaction().add(R.id
                .fragment_tag_and_publish_video_layout_youtube_player, youTubePlayerFragment).commitAllowingStateLoss();
            youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }


    @Override
    public void setMenuVisibility(final boolean visible)
    {
        super.setMenuVisibility(visible);
        // On becoming visible, the title, board, description and id are reloaded from the
        // singleton to pick up changes made while hidden; the player is not re-created.
        if (visible) {
            youTubeVideoInfo = YouTubeVideoInfo.getInstance();
            tvTitle.setText(youTubeVideoInfo.getTitle());
            tvCategory.setText(youTubeVideoInfo.getBoardName());
            videoIdToPlay = youTubeVideoInfo.getId();
            initializeYouTubeView();
            tvDescription.setText(youTubeVideoInfo.getDescription());
        }
    }

    @Override
    public void onClick(View v)
    {
        // Any click other than the tag button, here only the continue button, submits the video.
        if (v.getId() == R.id.fragment_tag_and_publish_video_layout_tv_tag_products) {
            onTagProductsClick();
        } else {
            onAddVideo();
        }
    }

    /**
     * Opens the tagging screen only when a player exists and the video is at least one second
     * long; for shorter videos the click does nothing.
     */
    private void onTagProductsClick()
    {
        if (youTubePlayerForTagAndPublish != null) {
            if (youTubePlayerForTagAndPublish.getDurationMillis() / 1000 != 0) {
                // Allows one product per whole second plus one: a 59500 ms video gives 59 seconds
                // and a limit of 60, so once 60 are tagged the limit dialog shows instead.
                if (taggedProductAdapter.getItemCount() != ((youTubePlayerForTagAndPublish.getDurationMillis() / 1000) + 1)) {
                    // Pausing first sets isForcefullyPaused, so onResume re-cues the video at the
                    // same spot on return.
                    stopPlayer();
                    Intent i = new Intent(getBaseActivity(), TaggingActivity.class);
                    // Millisecond values are divided by 1000, so positions are sent as whole
                    // seconds, rounded down.
                    i.putExtra(FRAME_SECOND, (youTubePlayerForTagAndPublish.getCurrentTimeMillis() / 1000));
                    i.putExtra(TOTAL_VIDEO_DURATION, (youTubePlayerForTagAndPublish.getDurationMillis() / 1000));
                    i.putExtra(YOUTUBE_VIDEO_ID, videoIdToPlay);
                    i.putExtra(TAGGED_PRODUCT_LIST, (ArrayList) taggedProductAdapter.getAllProducts());
                    i.putExtra(VIDEO_NAME, youTubeVideoInfo.getTitle());
                    getBaseActivity().startActivity(i);
                } else {
                    new MessageDialog(getBaseActivity(), null, getLangString(R.string
                        .key_product_tagging_limit_reached), getLangString(R.string.key_oops), null, getLangString
                        (R.string.key_message_alert_yes), false).show();
                }
            }
        } else {
            showSnackBar(getLangString(R.string.key_you_tube_player_not_working));
        }
    }

    private void stopPlayer()
    {
        // Only a playing video is paused and flagged, so a video that was already paused is not
        // resumed automatically later.
        if (youTubePlayerForTagAndPublish != null && youTubePlayerForTagAndPublish.isPlaying()) {
            youTubePlayerForTagAndPublish.pause();
            isForcefullyPaused = true;
        }
    }

    private void onAddVideo()
    {
        if (youTubeVideoInfo == null)
            youTubeVideoInfo = YouTubeVideoInfo.getInstance();
        // A new presenter is made for each submission; onRetryClick repeats this same submission.
        new AddVideoPresenter(getActivity(), this).addVideo(youTubeVideoInfo, taggedProductAdapter.getAllProducts());
    }

    @Override
    public void onAddVideoSuccess()
    {
        // When the board was changed, the board slug goes back with RESULT_OK before finishing;
        // otherwise the activity finishes without a result set here.
        if (getArguments().getBoolean(IS_BOARD_CHANGED)) {
            Intent i = new Intent();
            i.putExtra("BOARD_SLUG", youTubeVideoInfo.getBoardSlug());
            getBaseActivity().setResult(Activity.RESULT_OK, i);
        }
        getBaseActivity().finish();
    }

    public boolean isInFullMode()
    {
        return isInFullMode;
    }

    public void rotateVideoToAppMode()
    {
        // Leaves fullscreen and clears the flag only when a player exists; without one the flag is
        // left as is.
        if (youTubePlayerForTagAndPublish != null) {
            isInFullMode = false;
            youTubePlayerForTagAndPublish.setFullscreen(false);
        }
    }


    @Override
    public void onRetryClick()
    {
        onAddVideo();
    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b)
    {
        // b is the player's restored flag; the video is cued and listeners installed only on a
        // fresh player, so a restored player keeps its own state.
        if (!b) {
            // cueVideo loads without playing; the state listener's onLoaded then starts playback.
            youTubePlayer.cueVideo(videoIdToPlay);
            isInFullMode = false;
            youTubePlayer.setFullscreen(isInFullMode);
            youTubePlayerForTagAndPublish = youTubePlayer;
            youTubePlayerForTagAndPublish.setPlayerStateChangeListener(new TagAndPublishVideoPlayerStateChangeListener
                ());
            youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener()
            {
                @Override
                public void onFullscreen(boolean b)
                {
                    // Mirrors the player's fullscreen state, so isInFullMode and
                    // rotateVideoToAppMode stay in step.
                    isInFullMode = b;
                    if (b) {
                        youTubePlayer.setFullscreen(true);
                    }
                }
            });
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult
        youTubeInitializationResult)
    {
        // Shows the failure text to the user; the player field stays null, so tag clicks then show
        // the not-working message.
        String errorMessage = youTubeInitializationResult.toString();
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onCrossClick(int position)
    {
        // Removes the product at the tapped position from the list getAllProducts returns and
        // redraws the strip, then refreshes the count, empty state and tag button as an add does.
        taggedProductAdapter.getAllProducts().remove(position);
        taggedProductAdapter.notifyDataSetChanged();
        tvTaggedProductsCount.setText(String.format(getLangString(taggedProductAdapter.getItemCount() == 0 ||
            taggedProductAdapter.getItemCount() == 1 ? R.string.key_taggeed_product_input : R.string
            .key_tagged_products), taggedProductAdapter.getItemCount() + ""));
        checkForEmptyState();
        checkForTagProductEnabledOrDisabled();
        llProductsContainer.setVisibility(taggedProductAdapter.getItemCount() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private void checkForTagProductEnabledOrDisabled()
    {
        // The tag button looks enabled only while a player exists and the count differs from the
        // per-second limit; with no player it always looks disabled.
        if (youTubePlayerForTagAndPublish != null && taggedProductAdapter.getItemCount() != ((youTubePlayerForTagAndPublish
            .getDurationMillis() / 1000) + 1))
            enabledTagProductView();
        else
            disabledTagProductView();
    }

    /**
     * Listener for the first load: starts playback once a non-empty video id is loaded, and greys
     * out the tag button while an ad plays.
     */
    private class TagAndPublishVideoPlayerStateChangeListener implements YouTubePlayer.PlayerStateChangeListener
    {
        @Override
        public void onLoading()
        {
        }

        @Override
        public void onLoaded(String s)
        {
            if (!TextUtils.isEmpty(s) && youTubePlayerForTagAndPublish != null) {
                youTubePlayerForTagAndPublish.play();
            }
        }

        @Override
        public void onAdStarted()
        {
            // During an ad the button is both disabled and greyed; onVideoStarted restores both.
            tvTagProducts.setEnabled(false);
            disabledTagProductView();
        }

        @Override
        public void onVideoStarted()
        {
            tvTagProducts.setEnabled(true);
            enabledTagProductView();
        }

        @Override
        public void onVideoEnded()
        {
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason)
        {
        }
    }

    /**
     * Listener installed when resuming: once the re-cued video loads, it plays and seeks back to
     * the saved position in milliseconds; ads are handled as in the first listener.
     */
    private class ResumeVideoListener implements YouTubePlayer.PlayerStateChangeListener
    {
        private int time;

        ResumeVideoListener(int timeElapsed)
        {
            this.time = timeElapsed;
        }

        @Override
        public void onLoading()
        {
        }

        @Override
        public void onLoaded(String s)
        {
            if (!TextUtils.isEmpty(s) && youTubePlayerForTagAndPublish != null) {
                try {
                    youTubePlayerForTagAndPublish.play();
                    // Seeking after play returns the video to where it was paused, for example
                    // 42000 ms.
                    youTubePlayerForTagAndPublish.seekToMillis(time);
                } catch (Exception ex) {
                    Log.e("TAg", "Video", ex);
                }
            }
        }

        @Override
        public void onAdStarted()
        {
            tvTagProducts.setEnabled(false);
            disabledTagProductView();
        }

        @Override
        public void onVideoStarted()
        {
            tvTagProducts.setEnabled(true);
            enabledTagProductView();
        }

        @Override
        public void onVideoEnded()
        {

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason)
        {
        }
    }

    private void enabledTagProductView()
    {
        // Red text, background and icon mark the tag button as active; disabledTagProductView
        // swaps in the grey set.
        tvTagProducts.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorInvalidCode));
        llTaggedBtn.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.rect_red_round));
        ivTagProducts.setImageResource(R.drawable.ic_tag_product);
    }

    private void disabledTagProductView()
    {
        tvTagProducts.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorTagProductsDisabled));
        llTaggedBtn.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.rect_grey_round));
        ivTagProducts.setImageResource(R.drawable.ic_tag_disabled);
    }

    /**
     * Posted by onResume: reads the position before cueVideo reloads the video, then installs
     * ResumeVideoListener so the position is restored once loading finishes.
     */
    private class YouTubeTaggedProducts implements Runnable
    {
        @Override
        public void run()
        {
            try {
                int timeElapsed = youTubePlayerForTagAndPublish.getCurrentTimeMillis();
                youTubePlayerForTagAndPublish.cueVideo(videoIdToPlay);
                youTubePlayerForTagAndPublish.setPlayerStateChangeListener(new ResumeVideoListener(timeElapsed));
            } catch (Exception ex) {
                // Exceptions from the player are logged rather than thrown out of the posted
                // runnable.
                Log.e("TAg", "Video", ex);
            }
        }
    }
}

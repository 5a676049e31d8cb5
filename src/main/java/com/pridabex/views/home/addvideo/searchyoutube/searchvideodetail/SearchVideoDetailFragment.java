/*
 * Shows one YouTube video: an embedded player cued to the video id passed in the arguments, plus
 * its title and description fetched by YouTubeVideoDetailPresenter. onActivityCreated reads the id
 * first, then starts the player and the detail request, which answer through
 * onInitializationSuccess and onSuccess. The add button returns the id to the calling activity and
 * finishes it. The full-screen flag kept from player callbacks is exposed through isInFullMode and
 * rotateVideoToAppMode.
 */
package com.pridabex.views.home.addvideo.searchyoutube.searchvideodetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.api.services.youtube.model.Video;
import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.widgets.AppSpannableTextView;

import java.util.List;

public class SearchVideoDetailFragment extends BaseFragment implements
        YouTubePlayer.OnInitializedListener, View.OnClickListener, YouTubeVideoDetailContract.View {

    /**
     * Created once per fragment instance by initializeYouTubeView and added as a child fragment.
     */
    private transient YouTubePlayerSupportFragment youTubePlayerFragment;
    /**
     * Set only on first, non-restored initialization; rotateVideoToAppMode needs it to be set.
     */
    private transient YouTubePlayer youTubePlayerTaggedProducts;
    private TextView tvTitle;
    private TextView tvDescription;

    /**
     * Tracks whether the player is full screen, updated by the player's full-screen listener.
     */
    private boolean isInFullMode;
    private static final String VIDEO_ID = "VIDEO_ID";
    private String videoId = "";

    /**
     * The string passed in is stored under VIDEO_ID and later used as-is as the video id for the
     * player and the detail request.
     */
    public static Fragment getFragment(String videoDetailJSON) {
        SearchVideoDetailFragment fragment = new SearchVideoDetailFragment();
        Bundle args = new Bundle();
        args.putString(VIDEO_ID, videoDetailJSON);
        fragment.setArguments(args);
        return fragment;
    }

    public SearchVideoDetailFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_video_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title))
                .setText(getLangString(R.string.key_video_detail));
        tvDescription = view.findViewById(R.id.fragment_search_you_tube_video_detail_tv_description);
        tvTitle = view.findViewById(R.id.fragment_search_you_tube_video_detail_tv_title);

        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);

        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setOnClickListener(this);
        view.findViewById(R.id.fragment_search_you_tube_video_tv_add_video).setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The id must be read before either call below, since both the player callback and the
        // detail request use it.
        videoId = getArguments().getString(VIDEO_ID);
        initializeYouTubeView();
        getVideoDetail();
    }

    private void initializeYouTubeView() {
        if (youTubePlayerFragment == null) {
            youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
            // The transaction is committed allowing state loss, so it does not throw if the state
            // has already been saved; initialization then reports back to this fragment.
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            if (!youTubePlayerFragment.isAdded()) {
                fragmentTransaction.add(R.id.fragment_search_you_tube_video_layout_youtube_player,
                        youTubePlayerFragment).commitAllowingStateLoss();
                youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
            }
        }
    }

    public boolean isInFullMode() {
        return isInFullMode;
    }

    /**
     * Leaves full screen; assumes the player has already been initialized and stored.
     */
    public void rotateVideoToAppMode() {
        isInFullMode = false;
        youTubePlayerTaggedProducts.setFullscreen(isInFullMode);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        final YouTubePlayer youTubePlayer, boolean wasRestored) {
        // On a restored player this whole setup is skipped. cueVideo loads the video without
        // starting playback.
        if (!wasRestored) {
            youTubePlayer.cueVideo(videoId);
            isInFullMode = false;
            youTubePlayer.setFullscreen(isInFullMode);

            youTubePlayerTaggedProducts = youTubePlayer;

            youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean b) {
                    // The flag mirrors every full-screen change, and entering full screen is
                    // confirmed on the player again.
                    isInFullMode = b;
                    if (isInFullMode) {
                        youTubePlayer.setFullscreen(true);
                    }
                }
            });
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult youTubeInitializationResult) {
        // The failure result's text is shown to the user as is.
        showMessage(youTubeInitializationResult.toString());
    }

    private void getVideoDetail() {
        // A new presenter is made for each call, so a retry issues a fresh request.
        new YouTubeVideoDetailPresenter(this, getBaseActivity()).getVideoDetail(videoId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_settings:
                getBaseActivity().onBackPressed();
                break;
            case R.id.fragment_search_you_tube_video_tv_add_video:
                onAddVideoClick();
                break;
        }
    }

    @Override
    public void onRetryClick() {
        super.onRetryClick();
        getVideoDetail();
    }

    private void onAddVideoClick() {
        Intent data = new Intent();
        // The extra named YOU_TUBE_URL carries the bare video id, returned with RESULT_OK before
        // the host activity closes.
        data.putExtra("YOU_TUBE_URL", videoId);
        getBaseActivity().setResult(Activity.RESULT_OK, data);
        getBaseActivity().finish();
    }

    @Override
    public void onSuccess(List<Video> videoList) {
        // Only the first video's snippet is used. An empty or null list, or a missing snippet,
        // leaves the text views unchanged.
        if (videoList != null && !videoList.isEmpty() && videoList.get(0).getSnippet() != null) {
            tvTitle.setText(videoList.get(0).getSnippet().getTitle());
            tvDescription.setText(videoList.get(0).getSnippet().getDescription());
        }
    }
}

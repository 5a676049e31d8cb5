/*
 * Shows one video's detail screen: it loads the video by slug through a presenter, plays it in an
 * embedded YouTube player, and lists the products tagged at the current playback second. Player
 * callbacks start and stop the tagged-products presenter's timer, and the timer feeds back through
 * onAddTagToScreen and displayTimeOnScreen. Broadcast receivers registered in onActivityCreated
 * and unregistered in onDestroyView keep the tag count, the thumbnail strip and the board name in
 * step with other screens. Whenever this screen pauses playback itself it sets isForcefullyPaused,
 * and playVideo later resumes from the same position. Dragging the panel down, the options sheet
 * (edit, delete, report) and the close button all lead off this screen.
 */
package com.pridabex.views.home.myprofile.videodetail;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.renvivik.CircularImageView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.wooclub.R;
import com.pridabex.broadcast.AddProductReceiver;
import com.pridabex.broadcast.HideButtonReceiver;
import com.pridabex.broadcast.RemoveProductReceiver;
import com.pridabex.broadcast.UpdateBoardReceiver;
import com.pridabex.broadcast.UpdateProductsListReceiver;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SetDefaultImage;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.ConfirmDeleteDialog;
import com.pridabex.views.MessageDialog;
import com.pridabex.views.SuccessDialog;
import com.pridabex.views.home.addvideo.OnProductClickListener;
import com.pridabex.views.home.addvideo.TaggedProductsImagesAdapter;
import com.pridabex.views.home.addvideo.tagproducts.TaggingActivity;
import com.pridabex.views.home.myprofile.alltaggedproduct.AllTaggedProductFragment;
import com.pridabex.views.home.myprofile.videodetail.editdetails.EditVideoDetailFragment;
import com.pridabex.views.home.myprofile.wishlist.AddToWishListFragment;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;
import com.pridabex.views.login.signin.forgotpassword.resetpassword.DialogDismissListener;
import com.pridabex.widgets.AppTextView;

import io.swagger.client.model.SearchProductResponse;
import io.swagger.client.model.UserBoard;
import io.swagger.client.model.UserVideo;
import io.swagger.client.model.VideoDetailResponse;
import io.swagger.client.model.VideoViewPatchData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class VideoDetailFragment to display video detail, other users of Wooclub
 */

public class VideoDetailFragment extends BaseFragment implements View.OnTouchListener, VideoDetailContract.View,
        YouTubePlayer.OnInitializedListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        OnAnimationListener, VideoTaggedProductContract.View, ThumbsUpDownListener, VideoViewContract.View,
        OnProductClickListener, UpdateProductsListReceiver.UpdateProductListener, AddToWishListListener,
        UpdateBoardReceiver.UpdateBoardListener, LikeDislikeTaggedProductContract.View, TagNotAvailableListener,
        ReportVideoContract.View, VideoOptionBottomSheetDialog.OptionSelectListener,
        DeleteVideoContract.View, DialogDismissListener, VideoDialogDismissListener {

    /**
     * Argument key under which getFragment stores the video slug; onActivityCreated reads it back.
     */
    private static final String TAGGED_PRODUCT = "KEY_INTENT_TAGGED_PRODUCT";
    /**
     * Intent extra keys for the tagging screen, filled in onTagProductsClick. VIDEO_ID is also
     * reused in the delete broadcast.
     */
    private static final String FRAME_SECOND="FRAME_SECOND";
    private static final String TOTAL_VIDEO_DURATION="TOTAL_VIDEO_DURATION";
    private static final String YOUTUBE_VIDEO_ID="YOUTUBE_VIDEO_ID";
    private static final String VIDEO_NAME="VIDEO_NAME";
    private static final String VIDEO_ID="VIDEO_ID";

    /**
     * Set when this screen pauses playback or the tag list changes under it. playVideo clears it
     * and replays from the saved position, so the video resumes only if this flag was raised.
     */
    private boolean isForcefullyPaused;
    private TextView tvNoProducts;
    private LinearLayout layoutVideoDescription;
    private TextView tvTaggedProductsCount, tvDescription, tvTitle, tvCategoryName, tvNameSuffix, tvUserName, productDelayedTime;
    private CircularImageView ivUserProfile;
    private View mainView, llNotProducts, llDelayTime;
    /**
     * Drag-to-dismiss state. The finger and view positions come from ACTION_DOWN, and
     * defaultViewHeight is the panel height captured at that moment.
     */
    private int previousFingerPosition = 0, baseLayoutPosition = 0, defaultViewHeight;
    /**
     * isVideoPlay is cleared in onCreateView and gates the view-count report in onPlaying.
     */
    private boolean isClosing = false, isVideoPlay = true, isScrollingUp = false, isScrollingDown = false;
    private CheckBox cbDropDown;
    private View llTaggedBtn;
    private boolean isInFullMode;
    private transient RecyclerView rvTaggedProducts, rvTaggedProductsSmall;
    private transient TaggedProductsImagesAdapter taggedProductsImagesAdapter;
    private transient VideoDetailContract.Presenter presenter;
    private transient LikeDislikeTaggedProductContract.Presenter mLikeDisLikePresenter;
    private transient VideoViewContract.Presenter videoViewPresenter;
    private transient YouTubePlayerSupportFragment youTubePlayerFragment;
    private transient YouTubePlayer youTubePlayerTaggedProducts;
    private String videoIdToPlay;
    private UpdateBoardReceiver updateBoardReceiver;
    private transient HideButtonReceiver hideButtonReceiver;
    private transient RemoveProductReceiver removeTaggedProductReceiver;
    private transient AddProductReceiver addTagProductReceiver;
    private ImageView ivTagProducts;
    private TextView tvTagProducts;
    /**
     * Copy of the list last given to the large grid. Wish-list and not-available updates change
     * entries here and then redraw the grid from it.
     */
    private List<SearchProductResponse> taggedProductResponse;
    /**
     * True between the player's onVideoStarted and onAdStarted callbacks, so it separates the real
     * video from ads.
     */
    private boolean isVideoPlaying;
    private VideoDetailResponse videoDetailResponse;
    private UpdateProductsListReceiver updateProductsListReceiver;
    /**
     * Video slug taken from the arguments. It is passed to the presenter and the adapters, and it
     * stays empty until onActivityCreated runs.
     */
    private String videoSlug = "";

    /**
     * Method to get Fragment Instance
     */
    public static Fragment getFragment(String taggedProduct, int itemId) {
        // The slug goes into the arguments rather than a field, so it can be read in
        // onActivityCreated after the fragment is created.
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAGGED_PRODUCT, taggedProduct);
        bundle.putInt("KEY_INTENT_ITEM_ID", itemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hides the tag-products button when a broadcast names this video's id. Broadcasts for other
     * videos are ignored.
     */
    private transient HideButtonReceiver.HideTagProductButtonListener hideTagProductButtonListener = new HideButtonReceiver.HideTagProductButtonListener() {
        @Override
        public void onHideButton(int videoId) {
            if (videoId == videoDetailResponse.getId()) {
                llTaggedBtn.setVisibility(View.GONE);
                tvTagProducts.setVisibility(View.GONE);
            }
        }
    };

    private transient RemoveProductReceiver.RemoveTaggedProductListListener removeTaggedProductListListener
            = new RemoveProductReceiver.RemoveTaggedProductListListener() {
        @Override
        public void onRemoveTaggedProduct(int taggedProductId, int videoId, int frameTime) {
            // Acts only on removals for the video shown here. It drops the thumbnail for that
            // tagged product and frame, lowers the count, and hands the updated list to the
            // tagged-products presenter.
            if (videoId == videoDetailResponse.getId()) {
                taggedProductsImagesAdapter.removeProduct(taggedProductId, frameTime);
                videoDetailResponse.setTaggedProducts(videoDetailResponse.getTaggedProducts() - 1);
                // Uses the singular string for a count of 0 or 1 and the plural otherwise. For
                // example, a count of 2 selects key_tags, formatted with 2.
                tvTaggedProductsCount.setText(String.format(getLangString(videoDetailResponse.getTaggedProducts() == 0
                        || videoDetailResponse.getTaggedProducts() == 1 ? R.string.key_tag : R.string.key_tags), videoDetailResponse.getTaggedProducts()));
                checkForTagProductEnabledOrDisabled();
                presenter.getTaggedProductsPresenter().setProductResponseList(taggedProductsImagesAdapter.getAllProducts());
                // Restarts the timer at the current position so the shown products match the new
                // list. isForcefullyPaused then makes onResume replay from where playback stopped.
                onSeekVideoUpdate();
                isForcefullyPaused = true;
            }
        }
    };

    private transient AddProductReceiver.UpdateTaggedProductListListener onAddTaggedProductListener = new AddProductReceiver.UpdateTaggedProductListListener() {
        @Override
        public void onTaggedProductUpdate(SearchProductResponse searchProductResponse, int videoId) {
            // Mirror of the removal handler: it adds the new tagged product to the strip, raises
            // the count and re-syncs the presenter and timer.
            if (videoId == videoDetailResponse.getId()) {
                taggedProductsImagesAdapter.addProductsToAdaptor(searchProductResponse);
                videoDetailResponse.setTaggedProducts(videoDetailResponse.getTaggedProducts() + 1);
                tvTaggedProductsCount.setText(String.format(getLangString(videoDetailResponse.getTaggedProducts() == 0
                        || videoDetailResponse.getTaggedProducts() == 1 ? R.string.key_tag : R.string.key_tags), videoDetailResponse.getTaggedProducts()));
                checkForTagProductEnabledOrDisabled();
                presenter.getTaggedProductsPresenter().setProductResponseList(taggedProductsImagesAdapter.getAllProducts());
                onSeekVideoUpdate();
                isForcefullyPaused = true;
            }
        }
    };

    /**
     * Disables the button when there is no player yet, or when every whole second already has a
     * tagged product. The adapter count is compared with seconds + 1; a 59500 ms video gives 59 +
     * 1 = 60, so 60 thumbnails disables it.
     */
    private void checkForTagProductEnabledOrDisabled() {
        if (youTubePlayerTaggedProducts == null || taggedProductsImagesAdapter.getItemCount() == youTubePlayerTaggedProducts
                .getDurationMillis() / 1000 + 1) {
            disabledViewForTagProduct();
        } else {
            enabledViewForTagProduct();
        }
    }

    /**
     * Only changes the button's colours and icon. Clicks are blocked elsewhere, through
     * tvTagProducts.setEnabled.
     */
    private void disabledViewForTagProduct() {
        tvTagProducts.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorTagProductsDisabled));
        llTaggedBtn.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.rect_grey_round));
        ivTagProducts.setImageResource(R.drawable.ic_tag_disabled);
    }

    private void enabledViewForTagProduct() {
        tvTagProducts.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorInvalidCode));
        llTaggedBtn.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.rect_red_round));
        ivTagProducts.setImageResource(R.drawable.ic_tag_product);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared on every view creation, so the first onPlaying near the start reports a view.
        isVideoPlay = false;
        return inflater.inflate(R.layout.fragment_video_detail, container, false);
    }

    @Override
    public void onBoardUpdateListener(UserBoard userBoard) {
        // Updates the board only when the broadcast board has the same id as this video's board. A
        // null name shows as an empty string.
        if (videoDetailResponse != null && videoDetailResponse.getBoards() != null
                && userBoard.getId().intValue() == videoDetailResponse.getBoards().getId().intValue()) {
            videoDetailResponse.getBoards().setName(userBoard.getName());
            videoDetailResponse.getBoards().setDescription(userBoard.getDescription());
            videoDetailResponse.getBoards().setCategory(userBoard.getInterest());
            tvCategoryName.setText(videoDetailResponse.getBoards().getName() == null ? ""
                    : videoDetailResponse.getBoards().getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback only if this screen paused it itself; see playVideo.
        playVideo();
    }

    /**
     * Re-cues the same video and installs a listener that seeks back to the captured time once
     * loaded. Cueing loads without playing, so resuming is left to ResumeVideoChangeListener. That
     * call replaces the player's state listener, so YouTubePlayerStateChangeListener stops
     * receiving events after this point.
     */
    private class YouTubeHandler implements Runnable {
        @Override
        public void run() {
            try {
                int time = youTubePlayerTaggedProducts.getCurrentTimeMillis();
                youTubePlayerTaggedProducts.cueVideo(videoIdToPlay);
                youTubePlayerTaggedProducts.setPlayerStateChangeListener(new ResumeVideoChangeListener(time));
            } catch (Exception e) {
                Log.e("TAg", "YouTubeHandler Video", e);
            }
        }
    }

    private void playVideo() {
        // Does nothing without a player or when playback was not paused by this screen. The flag
        // is cleared first so that one pause leads to one resume.
        if (youTubePlayerTaggedProducts != null && isForcefullyPaused) {
            isForcefullyPaused = false;
            // Skips resuming when 3000 ms or less remain. For example, a 60000 ms video paused at
            // 58000 ms has 2000 ms left, so it stays paused.
            if ((youTubePlayerTaggedProducts.getDurationMillis() - youTubePlayerTaggedProducts.getCurrentTimeMillis()) > 3000) {
                // The 200 ms delay lets the resume happen after the current callback has returned.
                new Handler().postDelayed(new YouTubeHandler(), 200);
            }
        }
    }

    @Override
    public void onProductClick() {
        stopYouTubePlayer();
    }

    @Override
    public void productWishListStatusChangeListener(int wishListStatus, int productId, int taggedProductId) {
        //update wish list status
        if (taggedProductResponse != null && !taggedProductResponse.isEmpty()) {
            for (SearchProductResponse searchProductResponse : taggedProductResponse) {
                if (searchProductResponse.getTagged() == taggedProductId) {
                    searchProductResponse.setIsWishlist(wishListStatus == 1);
                    break;
                }
            }
            ((TaggedProductsAdapter) rvTaggedProducts.getAdapter()).showProducts(taggedProductResponse, true);
        }
    }

    @Override
    public void addToWishList(SearchProductResponse searchProductResponse) {
        // Sets isForcefullyPaused only when the video was actually playing, so coming back resumes
        // only a video that was running; pause itself is called either way.
        if (youTubePlayerTaggedProducts.isPlaying()) {
            isForcefullyPaused = true;
        }
        youTubePlayerTaggedProducts.pause();
        getBaseActivity().pushFragments(AddToWishListFragment.getFragment(searchProductResponse.getId(), true, videoSlug, searchProductResponse.getFrameTime(), searchProductResponse.getTagged(), this), null, true, false,R.anim.slide_up_slow,R.anim.slide_down_slow);
    }

    @Override
    public void onThumbsUpDownListener(int taggedProductId, int productId, int thumbStatus) {
        // The like/dislike presenter is created on first use and reused for every later thumb
        // vote.
        if (mLikeDisLikePresenter == null) {
            mLikeDisLikePresenter = new LikeDislikeTaggedProductPresenter(this, getBaseActivity());
        }
        mLikeDisLikePresenter.likeDislikeTaggedProduct(taggedProductId, productId, thumbStatus);
    }

    @Override
    public void tagNotAvailable(int taggedProductId) {
        //set not available
        if (taggedProductResponse != null && !taggedProductResponse.isEmpty()) {
            for (SearchProductResponse searchProductResponse : taggedProductResponse) {
                if (searchProductResponse.getTagged() == taggedProductId) {
                    searchProductResponse.setNotAvailable(true);
                    break;
                }
            }
            ((TaggedProductsAdapter) rvTaggedProducts.getAdapter()).showProducts(taggedProductResponse, true);
        }
    }


    /**
     * Runs one second after a seek while paused: if the player is still not playing, it stops the
     * timer that onSeekVideoUpdate started.
     */
    private class YouTubeHandlerTime implements Runnable {
        @Override
        public void run() {
            try {
                if (!youTubePlayerTaggedProducts.isPlaying()) {
                    presenter.getTaggedProductsPresenter().stopTimer();
                }
            } catch (Exception e) {
                Log.e("TAg", "Video", e);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainView = view.findViewById(R.id.fragment_video_detail_ll_main);
        // Touches on the main panel drive drag-to-dismiss; see onTouch.
        mainView.setOnTouchListener(this);
        llNotProducts = view.findViewById(R.id.fragment_video_detail_ll_no_products);
        view.findViewById(R.id.fragment_video_detail_iv_options).setOnClickListener(this);
        view.findViewById(R.id.fragment_video_detail_iv_close).setOnClickListener(this);
        view.findViewById(R.id.fragment_video_detail_layout_owner_name).setOnClickListener(this);
        tvNoProducts = (AppTextView) view.findViewById(R.id.fragment_video_detail_tv_no_products);
        cbDropDown = (CheckBox) view.findViewById(R.id.fragment_video_detail_cb_dropdown);
        // The checkbox does not react to taps itself; the surrounding row toggles it in onClick.
        cbDropDown.setEnabled(false);
        view.findViewById(R.id.fragment_video_detail_rl_dropdown).setOnClickListener(this);
        tvDescription = (TextView) view.findViewById(R.id.fragment_video_detail_tv_description);
        llDelayTime = view.findViewById(R.id.fragment_video_detail_ll_product_counter);
        tvUserName = (TextView) view.findViewById(R.id.fragment_video_detail_tv_user_name);
        tvNameSuffix = (TextView) view.findViewById(R.id.fragment_video_detail_tv_name_prefix);
        tvTitle = (TextView) view.findViewById(R.id.fragment_video_detail_tv_title);
        tvCategoryName = (TextView) view.findViewById(R.id.fragment_video_detail_tv_category_name);
        tvTaggedProductsCount = (TextView) view.findViewById(R.id.fragment_video_detail_tv_count_tags);
        productDelayedTime = (TextView) view.findViewById(R.id.fragment_video_detail_tv_product_counter);
        ivUserProfile = (CircularImageView) view.findViewById(R.id.fragment_video_detail_iv_profile_pic);
        layoutVideoDescription = (LinearLayout) view.findViewById(R.id.fragment_video_detail_layout_video_description);
        rvTaggedProductsSmall = (RecyclerView) view.findViewById(R.id.fragment_tag_and_publish_video_rv_products_small);
        tvTagProducts = (TextView) view.findViewById(R.id.fragment_video_detail_tv_tag_products);
        ivTagProducts = (ImageView) view.findViewById(R.id.fragment_video_detail_iv_tag_products);
        llTaggedBtn = view.findViewById(R.id.fragment_tag_and_publish_video_layout_tag_products);
        rvTaggedProductsSmall.setHasFixedSize(true);
        rvTaggedProducts = (RecyclerView) view.findViewById(R.id.fragment_tag_and_publish_video_rv_products);
        rvTaggedProducts.setHasFixedSize(true);
        tvUserName.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reading the arguments here requires the fragment to have been created through
        // getFragment.
        videoSlug = getArguments().getString(TAGGED_PRODUCT);
        presenter = new VideoDetailPresenter(this, getBaseActivity(), videoSlug);
        videoViewPresenter = new VideoViewsPresenter(this, getBaseActivity());
        cbDropDown.setOnCheckedChangeListener(this);

        // Hides the tag button for public-access sessions before any detail arrives.
        // setViewVisibility decides again once the detail is loaded.
        llTaggedBtn.setVisibility(getBaseActivity().isPublicAccess() ? View.GONE : View.VISIBLE);
        hideButtonReceiver = new HideButtonReceiver(hideTagProductButtonListener);
        addTagProductReceiver = new AddProductReceiver(onAddTaggedProductListener);
        removeTaggedProductReceiver = new RemoveProductReceiver(removeTaggedProductListListener);
        updateBoardReceiver = new UpdateBoardReceiver(this);
        // Each receiver registered here is unregistered in onDestroyView. Adding a receiver means
        // adding it in both places.
        getBaseActivity().registerReceiver(updateBoardReceiver, new IntentFilter("com.wooclub.BOARD_UPDATE_BOARDCAST"));
        getContext().registerReceiver(hideButtonReceiver, new IntentFilter("com.wooclub.HIDE_BUTTON_BROADCAST"));
        getContext().registerReceiver(addTagProductReceiver, new IntentFilter("com.wooclub.TAGGED_PRODUCT_UPDATE_BROADCAST"));
        getContext().registerReceiver(removeTaggedProductReceiver, new IntentFilter("com.wooclub.REMOVE_TAGGED_PRODUCT_UPDATE_BROADCAST"));
        // The horizontal strip shows every tagged product as a thumbnail. The three-column grid,
        // filled from the bottom because of the reverse layout, shows the products for the current
        // second.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvTaggedProductsSmall.setLayoutManager(layoutManager);
        taggedProductsImagesAdapter = new TaggedProductsImagesAdapter(null, getBaseActivity(), this, videoSlug);
        rvTaggedProductsSmall.setAdapter(taggedProductsImagesAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 3);
        gridLayoutManager.setReverseLayout(true);
        rvTaggedProducts.setLayoutManager(gridLayoutManager);
        rvTaggedProducts.setAdapter(new TaggedProductsAdapter(getBaseActivity(), this, this, this, videoSlug));
        // Starts the detail request, which answers through successVideoDetail or errorVideoDetail.
        presenter.getVideoDetail();
        updateProductsListReceiver = new UpdateProductsListReceiver(this);
        getContext().registerReceiver(updateProductsListReceiver, new IntentFilter("com.wooclub.USER_UPDATE_PRODUCT"));
    }

    private void initializeYouTubeView() {
        // Creates and attaches the player fragment only once. commitAllowingStateLoss avoids an
        // exception if the state is already saved when the detail response arrives.
        if (youTubePlayerFragment == null) {
            youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
            FragmentTransaction fragmentTransactions = getChildFragmentManager().beginTransaction();
            if (youTubePlayerFragment.isAdded()) {
                return;
            }
            fragmentTransactions.add(R.id.fragment_tag_and_publish_video_layout_youtube_player, youTubePlayerFragment).commitAllowingStateLoss();
            // Initialization answers through onInitializationSuccess or onInitializationFailure.
            youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    public boolean isInFullMode() {
        return isInFullMode;
    }

    /**
     * Needs an initialized player; it only turns off fullscreen and the tracked flag.
     */
    public void rotateVideoToAppMode() {
        isInFullMode = false;
        youTubePlayerTaggedProducts.setFullscreen(false);
    }



    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer,
                                        boolean hasPlayerBeenRestored) {
        // Sets up only a fresh player. It cues the video without playing it; playback then starts
        // from YouTubePlayerStateChangeListener.onLoaded.
        if (!hasPlayerBeenRestored) {
            youTubePlayer.cueVideo(videoIdToPlay);
            isInFullMode = false;
            youTubePlayer.setFullscreen(false);
            youTubePlayerTaggedProducts = youTubePlayer;
            youTubePlayerTaggedProducts.setPlaybackEventListener(new YouTubePlaybackEventListener());
            youTubePlayerTaggedProducts.setPlayerStateChangeListener(new YouTubePlayerStateChangeListener());
            youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean isFullscreen) {
                    // Records the fullscreen state so that isInFullMode reflects user changes as
                    // well.
                    isInFullMode = isFullscreen;
                    if (isFullscreen) {
                        youTubePlayer.setFullscreen(true);
                    }
                }
            });
        }
    }

    /**
     * Method to get YouTube video id from URL
     */
    public String getYouTubeVideoInfo(String videoUrl) {
        // A lookbehind matches any of several YouTube URL prefixes, and the id runs until '#',
        // '&', '?' or a newline. For example, youtu.be/abc123?t=5 yields abc123.
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%"
                + "\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(videoUrl);
        // The parameter is reused as the result, so it ends up empty when nothing matches, and the
        // user is then warned through onInvalidUrl.
        videoUrl = "";
        if (matcher.find()) {
            videoUrl = matcher.group();
        }
        if (videoUrl.isEmpty()) {
            onInvalidUrl();
        }
        return videoUrl;
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        showMessage(youTubeInitializationResult.toString());
    }

    @Override
    public void successVideoDetail(VideoDetailResponse videoDetailResponse) {
        this.videoDetailResponse = videoDetailResponse;
        // The id must be set before initializeYouTubeView because onInitializationSuccess cues
        // videoIdToPlay.
        videoIdToPlay = getYouTubeVideoInfo(this.videoDetailResponse.getUrl());
        initializeYouTubeView();
        setVideoDetail(videoDetailResponse);
    }

    @Override
    public void errorVideoDetail() {
        // A failed detail load closes the screen.
        getBaseActivity().onBackPressed();
    }

    private void setVideoDetail(VideoDetailResponse videoDetailResponse) {
        tvTitle.setText(videoDetailResponse.getTitle());
        tvDescription.setText(videoDetailResponse.getDescription());
        setViewVisibility(videoDetailResponse);
        // Staff owners show a fixed label instead of their username, and a null staff flag counts
        // as not staff.
        tvUserName.setText(videoDetailResponse.getOwner().getIsStaff() != null && videoDetailResponse.getOwner().getIsStaff() ?
                getLangString(R.string.key_woo_club) : videoDetailResponse.getOwner().getUsername());
        tvTaggedProductsCount.setText(String.format(getLangString(videoDetailResponse.getTaggedProducts() == 0
                || videoDetailResponse.getTaggedProducts() == 1 ? R.string.key_tag : R.string.key_tags), videoDetailResponse.getTaggedProducts()));
        tvTaggedProductsCount.setOnClickListener(this);
        if(videoDetailResponse.getBoards() != null) {
            tvCategoryName.setText(videoDetailResponse.getBoards().getName() == null ? ""
                    : videoDetailResponse.getBoards().getName());
        }
        // The name suffix appears only when the owner is the signed-in user. A missing stored user
        // id defaults to 0.
        tvNameSuffix.setVisibility(videoDetailResponse.getOwner().getId() !=
                getPreferenceManager().getInt("KEY_USER_ID", 0) ? View.GONE : View.VISIBLE);
        SetDefaultImage.setDefaultPicture(getBaseActivity(), videoDetailResponse.getOwner().getUsername(), ivUserProfile,
                videoDetailResponse.getOwner().getProfileImage(), R.dimen._9sdp);
    }

    private void setViewVisibility(VideoDetailResponse videoDetailResponse) {
        // Tagging is offered when the session is not public access, the tagging rules allow it,
        // and the video's country equals the stored catalog country (0 when none is stored).
        if (!getBaseActivity().isPublicAccess() && checkMoreVideoTaggingAllowedConditions(videoDetailResponse)
                && videoDetailResponse.getCountry() == getPreferenceManager().getInt("KEY_CATALOG_COUNTRY", 0)) {
            llTaggedBtn.setVisibility(View.VISIBLE);
            tvTagProducts.setVisibility(View.VISIBLE);
            tvTagProducts.setOnClickListener(this);
            tvTagProducts.setOnClickListener(this);
        } else {
            llTaggedBtn.setVisibility(View.GONE);
            tvTagProducts.setVisibility(View.GONE);
        }
    }

    private boolean checkMoreVideoTaggingAllowedConditions(VideoDetailResponse videoDetailResponse) {
        // Owners may always tag their own videos; the stored id defaults to -1. Other users may
        // tag only when the owner is not staff (a null staff flag counts as not staff) and the
        // video allows tagging.
        if (videoDetailResponse.getOwner().getId() == getPreferenceManager().getInt("KEY_USER_ID", -1)) {
            return true;
        } else if (!Boolean.TRUE.equals(videoDetailResponse.getOwner().getIsStaff()) && videoDetailResponse.getAllowTagging()) {
            return true;
        } else {
            return false;
        }
    }

    public void onInvalidUrl() {
        showSnackBar(getLangString(R.string.key_error_no_video_with_url));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_video_detail_iv_close:
                // Stops the product timer before leaving so it does not keep running for a closed
                // screen.
                presenter.getTaggedProductsPresenter().stopTimer();
                getBaseActivity().onBackPressed();
                break;
            case R.id.fragment_video_detail_iv_options:
                onOptionsClick();
                break;
            case R.id.fragment_video_detail_layout_owner_name:
            case R.id.fragment_video_detail_tv_user_name:
                goToOthersProfile();
                break;
            case R.id.fragment_video_detail_rl_dropdown:
                // Flips the checkbox, which expands or collapses the description in
                // onCheckedChanged.
                cbDropDown.setChecked(!cbDropDown.isChecked());
                break;
            case R.id.fragment_video_detail_tv_count_tags:
                onTagCountClick();
                break;
            case R.id.fragment_video_detail_tv_tag_products:
                onTagProductsClick();
                break;
            default:
                break;
        }
    }

    private void onOptionsClick() {
        // Pauses first so that the onOptionSelect call to playVideo can resume. The sheet opens
        // only when online and after the detail has loaded.
        stopYouTubePlayer();
        if (getBaseActivity().isInternetWorking() && videoDetailResponse != null) {
            BottomSheetDialogFragment bottomSheetDialogFragment = VideoOptionBottomSheetDialog
                    .getDialog(this, videoDetailResponse, getBaseActivity().isPublicAccess());
            bottomSheetDialogFragment.show(getChildFragmentManager(), bottomSheetDialogFragment.getTag());
        }
    }

    private void onTagCountClick() {
        // Does nothing when the video has no tagged products. Otherwise it copies the detail
        // fields into a UserVideo for the all-tagged-products screen.
        if (videoDetailResponse.getTaggedProducts() != 0) {
            stopYouTubePlayer();
            UserVideo userVideo = new UserVideo();
            userVideo.setId(videoDetailResponse.getId());
            userVideo.setTaggedProducts(videoDetailResponse.getTaggedProducts());
            userVideo.setTitle(videoDetailResponse.getTitle());
            userVideo.setOwner(videoDetailResponse.getOwner().getId());
            userVideo.setAllowTagging(videoDetailResponse.getAllowTagging());
            userVideo.setDescription(videoDetailResponse.getDescription());
            userVideo.setOwnerFirstname(videoDetailResponse.getOwner().getFirstname());
            userVideo.setOwnerLastname(videoDetailResponse.getOwner().getLastname());
            userVideo.setIsActive(videoDetailResponse.getIsActive());
            userVideo.setIsFeatured(videoDetailResponse.getIsFeatured());
            userVideo.setSlug(videoDetailResponse.getSlug());
            userVideo.setIsStaff(videoDetailResponse.getOwner().getIsStaff());
            userVideo.setThumbnail(videoDetailResponse.getThumbnail());
            userVideo.setUrl(videoDetailResponse.getUrl());
            userVideo.setBoards(videoDetailResponse.getBoards());
            userVideo.setOwnerUsername(videoDetailResponse.getOwner().getUsername());
            getBaseActivity().pushFragments(AllTaggedProductFragment.getFragment(userVideo, false), null, true, false);
        }
    }

    private void onTagProductsClick() {
        if (youTubePlayerTaggedProducts != null) {
            // A duration of 0 seconds means the player has not loaded the video yet, so the click
            // is ignored.
            if (youTubePlayerTaggedProducts.getDurationMillis() / 1000 != 0) {
                // Uses the same one-product-per-second limit as
                // checkForTagProductEnabledOrDisabled. It passes the current and total playback
                // time to the tagging screen in whole seconds.
                if (taggedProductsImagesAdapter.getItemCount() != youTubePlayerTaggedProducts.getDurationMillis() / 1000 + 1) {
                    stopYouTubePlayer();
                    Intent intent = new Intent(getBaseActivity(), TaggingActivity.class);
                    intent.putExtra(FRAME_SECOND, youTubePlayerTaggedProducts.getCurrentTimeMillis() / 1000);
                    intent.putExtra(TOTAL_VIDEO_DURATION, youTubePlayerTaggedProducts.getDurationMillis() / 1000);
                    intent.putExtra(YOUTUBE_VIDEO_ID, videoIdToPlay);
                    intent.putExtra(VIDEO_NAME, videoDetailResponse.getTitle());
                    intent.putExtra(VIDEO_ID, videoDetailResponse.getId());
                    getBaseActivity().startActivity(intent);
                } else {
                    new MessageDialog(getBaseActivity(), null,
                            getLangString(R.string.key_product_tagging_limit_reached), getLangString(R.string.key_oops),
                            null,
                            getLangString(R.string.key_message_alert_yes),
                            false).show();
                }
            }
        } else {
            showSnackBar(getLangString(R.string.key_you_tube_player_not_working));
        }
    }

    private void stopYouTubePlayer() {
        // Pauses only a playing video, and flags the pause so playVideo can later resume it.
        if (youTubePlayerTaggedProducts != null && youTubePlayerTaggedProducts.isPlaying()) {
            youTubePlayerTaggedProducts.pause();
            isForcefullyPaused = true;
        }
    }

    private void goToOthersProfile() {
        // No profile is opened for staff owners, for the signed-in user's own videos, or for
        // inactive owners.
        if ((videoDetailResponse.getOwner().getIsStaff() != null
                && videoDetailResponse.getOwner().getIsStaff()) || videoDetailResponse.getOwner().getId() ==
                getPreferenceManager().getInt("KEY_USER_ID", 0)
                || !videoDetailResponse.getOwner().getIsActive()) {
            return;
        }
        stopYouTubePlayer();
        getBaseActivity().pushFragments(OtherUserProfileFragment.getFragment(videoDetailResponse.getOwner()
                .getUsername()), null, true, false);

    }

    @Override
    public void onDestroyView() {
        // Unregisters every receiver from onActivityCreated. They are paired with the view's
        // lifetime, so that registration must run again whenever the view is recreated.
        getContext().unregisterReceiver(hideButtonReceiver);
        getContext().unregisterReceiver(addTagProductReceiver);
        getContext().unregisterReceiver(removeTaggedProductReceiver);
        getContext().unregisterReceiver(updateProductsListReceiver);
        getContext().unregisterReceiver(updateBoardReceiver);
        super.onDestroyView();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Expanded, the title may use as many lines as the integer resource allows; collapsed, it
        // uses one. The description is shown only while expanded.
        tvTitle.setMaxLines(buttonView.isChecked() ? getResources().getInteger(R.integer.min_length_password) : 1);
        layoutVideoDescription.setVisibility(buttonView.isChecked() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setActionDown(y);
                break;
            case MotionEvent.ACTION_UP:
                setActionUp();
                break;
            case MotionEvent.ACTION_MOVE:
                if (setActionMove(y)) return true;
                break;
        }
        return true;
    }

    private boolean setActionMove(int y) {
        // Only downward finger movement, where the new y is not smaller than the previous one,
        // moves the panel.
        if (!isClosing) {
            int currentYPosition = (int) mainView.getY();
            if (previousFingerPosition > y) {
                AppLogger.d("");
            } else {
                if (!isScrollingDown) {
                    isScrollingDown = true;
                }
                // Uses the panel's offset from before this move. For example, with a 1200 px
                // panel, an offset above 600 px closes the screen and stops the timer.
                if ((Math.abs(baseLayoutPosition - currentYPosition) > defaultViewHeight / 2)) {
                    presenter.getTaggedProductsPresenter().stopTimer();
                    getBaseActivity().onBackPressed();
                    return true;
                }
                // Moves the panel by the finger's change since the last event and pins its height,
                // so the layout does not stretch it while it moves.
                mainView.setY(mainView.getY() + (y - previousFingerPosition));
                mainView.getLayoutParams().height = mainView.getHeight();
                mainView.requestLayout();
            }
            previousFingerPosition = y;
        }
        return false;
    }

    private void setActionDown(int y) {
        defaultViewHeight = mainView.getHeight();
        previousFingerPosition = y;
        baseLayoutPosition = (int) mainView.getY();
    }

    /**
     * On release the panel snaps back to the top and its height is restored from the value
     * captured at ACTION_DOWN.
     */
    private void setActionUp() {
        if (isScrollingUp) {
            mainView.setY(0);
            isScrollingUp = false;
        }
        if (isScrollingDown) {
            mainView.setY(0);
            mainView.getLayoutParams().height = defaultViewHeight;
            mainView.requestLayout();
            isScrollingDown = false;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation, RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onAddTagToScreen(List<SearchProductResponse> searchProductResponseList) {
        // The presenter delivers the products for the current second. They are copied into
        // taggedProductResponse, the grid is shown, and the countdown is hidden.
        llNotProducts.setVisibility(View.INVISIBLE);
        rvTaggedProducts.setVisibility(View.VISIBLE);
        taggedProductResponse = new ArrayList<>();
        taggedProductResponse.addAll(searchProductResponseList);
        ((TaggedProductsAdapter) rvTaggedProducts.getAdapter()).showProducts(taggedProductResponse, false);
        productDelayedTime.setText("");
        llDelayTime.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onGetAllTagsToScreen(List<SearchProductResponse> searchProductResponseList) {
        ((TaggedProductsImagesAdapter) rvTaggedProductsSmall.getAdapter()).addProductsToAdaptor(searchProductResponseList);
        checkForTagProductEnabledOrDisabled();
        rvTaggedProductsSmall.scrollToPosition(0);
        llNotProducts.setVisibility(searchProductResponseList.isEmpty() ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public void displayTimeOnScreen(int diff) {
        //UI update
        llNotProducts.setVisibility(View.INVISIBLE);
        // The countdown appears only while the grid has a list that is empty, meaning no product
        // is due yet.
        if (((TaggedProductsAdapter) rvTaggedProducts.getAdapter()).getProductList() != null
                && ((TaggedProductsAdapter) rvTaggedProducts.getAdapter()).getProductList().isEmpty()) {
            llDelayTime.setVisibility(View.VISIBLE);
            // Splits the seconds into h:m:s. For example, diff 3725 gives hr 1, rem 125, min 2 and
            // sec 3725 % 60 = 5, shown as 01:02:05.
            int hr = diff / 3600;
            int rem = diff - (hr * 3600);
            int min = rem / 60;
            int sec = diff % 60;
            rvTaggedProducts.setVisibility(View.INVISIBLE);
            productDelayedTime.setText(String.format(getLangString(R.string.key_video_detail_remaining_time),
                    String.format(Locale.US, "%02d", hr) + ":" +
                            String.format(Locale.US, "%02d", min) + ":" +
                            String.format(Locale.US, "%02d", sec)));
        } else {
            llDelayTime.setVisibility(View.INVISIBLE);
        }
    }

    //-----------------------------------------------------
    //Player EventsInner Classes

    private class YouTubePlaybackEventListener implements YouTubePlayer.PlaybackEventListener {

        @Override
        public void onPlaying() {
            // During an ad the timer is stopped and the ad message replaces the products.
            if (isVideoPlaying) {

                // Reports a view only while isVideoPlay is false and playback is under 1000 ms,
                // which is near the start of the video.
                if (!isVideoPlay && youTubePlayerTaggedProducts.getCurrentTimeMillis() < 1000) {
                    isVideoPlay = false;
                    VideoViewPatchData videoViewPatchData = new VideoViewPatchData();
                    videoViewPatchData.setUserId(SharedPreferenceManager.getInstance(getBaseActivity()).getInt("KEY_USER_ID",
                            0));
                    videoViewPatchData.setVideoId(videoDetailResponse.getId());
                    videoViewPresenter.setVideoViews(videoViewPatchData);
                }
                AppLogger.d("onPlaying >" + youTubePlayerTaggedProducts.getCurrentTimeMillis());
                // Starts the product timer with the duration in ms and the position in whole
                // seconds, but only when more than 1000 ms remain.
                if (youTubePlayerTaggedProducts.getDurationMillis() - youTubePlayerTaggedProducts.getCurrentTimeMillis() > 1000) {
                    presenter.getTaggedProductsPresenter().startTimer(youTubePlayerTaggedProducts.getDurationMillis(), youTubePlayerTaggedProducts.getCurrentTimeMillis() / 1000);
                }

            } else {
                presenter.getTaggedProductsPresenter().stopTimer();
                llNotProducts.setVisibility(View.VISIBLE);
                tvNoProducts.setText(getLangString(R.string.key_ad_playing));
            }
        }

        @Override
        public void onPaused() {
            AppLogger.d("onPaused >" + youTubePlayerTaggedProducts.getCurrentTimeMillis());
            presenter.getTaggedProductsPresenter().stopTimer();
        }

        @Override
        public void onStopped() {
            AppLogger.d("onStopped >" + youTubePlayerTaggedProducts.getCurrentTimeMillis());
            presenter.getTaggedProductsPresenter().stopTimer();
        }


        @Override
        public void onBuffering(boolean b) {
            // Stops the timer while buffering and restarts it at the current second afterwards.
            if (b) {
                presenter.getTaggedProductsPresenter().stopTimer();
            } else {
                presenter.getTaggedProductsPresenter().startTimer(youTubePlayerTaggedProducts.getDurationMillis(),
                        youTubePlayerTaggedProducts.getCurrentTimeMillis() / 1000);
            }
            // Buffering always shows the message. Afterwards the view keeps its current visibility
            // if the strip is empty, and is hidden otherwise.
            llNotProducts.setVisibility(b ? View.VISIBLE : (taggedProductsImagesAdapter.getItemCount() == 0
                    ? llNotProducts.getVisibility() : View.INVISIBLE));
            tvNoProducts.setText(b ? getLangString(R.string.key_video_buffering) : getLangString(R.string.key_no_tagged_product)
            );
        }

        @Override
        public void onSeekTo(int i) {
            // Seeks during the real video re-sync the products; during an ad the timer just stays
            // stopped.
            if (isVideoPlaying) {
                onSeekVideoUpdate();
            } else {
                presenter.getTaggedProductsPresenter().stopTimer();
            }
        }


    }

    /**
     * Restarts the timer at the new position. If the player is paused, YouTubeHandlerTime stops
     * the timer again after 1000 ms, so the timer does not keep running while playback is paused.
     */
    private void onSeekVideoUpdate() {
        presenter.getTaggedProductsPresenter().startTimer(youTubePlayerTaggedProducts.getDurationMillis(),
                youTubePlayerTaggedProducts.getCurrentTimeMillis() / 1000);
        if (!youTubePlayerTaggedProducts.isPlaying()) {
            new Handler().postDelayed(new YouTubeHandlerTime(), 1000);
        }
    }


    private class YouTubePlayerStateChangeListener implements YouTubePlayer.PlayerStateChangeListener {
        @Override
        public void onLoading() {

        }

        @Override
        public void onLoaded(String s) {
            try {
                // Starts playback 150 ms after a non-empty video id has loaded, because
                // onInitializationSuccess only cued it.
                if (!TextUtils.isEmpty(s) && youTubePlayerTaggedProducts != null) {
                    new Handler().postDelayed(new YouTubeHandlerOnLoad(), 150);
                }
            } catch (IllegalStateException e) {
                Crashlytics.logException(e);
                AppLogger.e(e);
            }
        }

        @Override
        public void onAdStarted() {
            // Ads disable tagging and hide products until onVideoStarted sets isVideoPlaying back
            // to true.
            isVideoPlaying = false;

            tvTagProducts.setEnabled(false);
            disabledViewForTagProduct();
            presenter.getTaggedProductsPresenter().stopTimer();
            llNotProducts.setVisibility(View.VISIBLE);
            tvNoProducts.setText(getLangString(R.string.key_ad_playing));
        }

        @Override
        public void onVideoStarted() {
            isVideoPlaying = true;
            tvTagProducts.setEnabled(true);
            enabledViewForTagProduct();
        }

        @Override
        public void onVideoEnded() {

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {

        }
    }

    /**
     * Used after a re-cue to return playback to the position saved by YouTubeHandler.
     */
    private class ResumeVideoChangeListener implements YouTubePlayer.PlayerStateChangeListener {

        private int time;

        ResumeVideoChangeListener(int time) {
            this.time = time;
        }

        @Override
        public void onLoading() {

        }

        @Override
        public void onLoaded(String s) {
            if (!TextUtils.isEmpty(s) && youTubePlayerTaggedProducts != null) {
                try {
                    // The call order is play, seek to the saved ms, play again. It starts playback
                    // and then jumps to the saved position.
                    youTubePlayerTaggedProducts.play();
                    youTubePlayerTaggedProducts.seekToMillis(time);
                    youTubePlayerTaggedProducts.play();
                } catch (Exception e) {
                    Log.e("TAg", "ResumeVideoChangeListener Video", e);

                }
            }
        }

        @Override
        public void onAdStarted() {
            // This listener only toggles the tag button; isVideoPlaying is no longer updated once
            // it replaces the original listener.
            tvTagProducts.setEnabled(false);
            disabledViewForTagProduct();
        }

        @Override
        public void onVideoStarted() {
            tvTagProducts.setEnabled(true);
            enabledViewForTagProduct();
        }

        @Override
        public void onVideoEnded() {

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {

        }
    }

    private class YouTubeHandlerOnLoad implements Runnable {
        @Override
        public void run() {
            try {
                youTubePlayerTaggedProducts.play();
            } catch (Exception e) {
                Log.e("TAg", "Video", e);
            }
        }
    }

    @Override
    public void onBoardDeleteListener(int boardId) {

    }

    @Override
    public void onBoardActDeactivate(String boardId, boolean isActive) {

    }

    @Override
    public void onBoardSubscribed(int boardId, boolean isSubscribed) {

    }

    @Override
    public void onBoardFeaturedPropertyChangeListener(int boardId, boolean isFeatured) {

    }

    /**
     * Applies an edit to the cached detail and redraws the same views that successVideoDetail
     * filled.
     */
    public void onEditVideo(String title, String description, UserBoard board, boolean allowTagging) {
        videoDetailResponse.setTitle(title);
        videoDetailResponse.setDescription(description);
        videoDetailResponse.setBoards(board);
        videoDetailResponse.setAllowTagging(allowTagging);
        setVideoDetail(videoDetailResponse);

    }

    @Override
    public boolean onBackPressed() {
        // Both back paths stop the product timer before the screen closes.
        presenter.getTaggedProductsPresenter().stopTimer();
        return super.onBackPressed();
    }

    @Override
    public void onBackPress() {
        presenter.getTaggedProductsPresenter().stopTimer();
        super.onBackPress();
    }

    /**
     * Methods for video reports
     */

    @Override
    public void onSuccessReport() {
    }

    @Override
    public void onSuccessDeleteVideo() {
        // Tells other screens that the video was removed. The board id is added only when the
        // video belongs to a board.
        Intent intent = new Intent("com.wooclub.BOARD_UPDATE_WITH_ITEM_REMOVE");
        intent.putExtra("BOARD_ITEM_UPDATE_STATUS", Constants.BoardItemUpdateStatus.STATUS_REMOVE_VIDEO);
        intent.putExtra(VIDEO_ID, videoDetailResponse.getId());
        if (videoDetailResponse.getBoards() != null) {
            intent.putExtra("BOARD_ID", videoDetailResponse.getBoards().getId());
        }
        getActivity().sendBroadcast(intent);
        // Passes this fragment as the dialog's listener, so dismissing it runs onDialogDismiss and
        // closes the screen.
        new SuccessDialog(getBaseActivity(), this, getLangString(R.string.key_success_delete_video)).show();
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onDialogConfirm(boolean isConfirm) {
        // Reached only from the delete confirmation, because the report dialog uses
        // ReportVideoClass as its listener.
        if (isConfirm) {
            new DeleteVideoPresenter(this, getBaseActivity())
                    .deleteVideo(videoDetailResponse.getId());
        }
    }

    @Override
    public void onDialogCancel() {
    }

    @Override
    public void onDialogDismiss() {
        // Runs after the delete success dialog: it stops the timer and leaves the now-deleted
        // video's screen.
        presenter.getTaggedProductsPresenter().stopTimer();
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onOptionSelect(int option) {
        // The edit screen gets the current detail and returns changes through onEditVideo.
        switch (option) {
            case Constants.EDIT_VIDEO_CODE:
                getBaseActivity().pushFragments(EditVideoDetailFragment.getFragment(videoDetailResponse),
                        null, true, false);
                break;
            case Constants.DELETE_VIDEO_CODE:
                deleteVideo();
                break;
            case Constants.REPORT_VIDEO_CODE:
                reportVideo();
                break;
        }
        // Runs for every option; it resumes the video that onOptionsClick paused, if any.
        playVideo();

    }

    /**
     * Report video dialog listener
     */
    private class ReportVideoClass implements VideoDialogDismissListener {
        @Override
        public void onDialogConfirm(boolean isConfirm) {
            // A report is sent only after the detail has loaded.
            if (videoDetailResponse != null) {
                new ReportVideoPresenter(VideoDetailFragment.this, getBaseActivity())
                        .reportVideo(videoDetailResponse.getId());
            }
        }

        @Override
        public void onDialogCancel() {

        }
    }

    /**
     * Method to show report video dialog
     */
    private void reportVideo() {
        // Confirming calls ReportVideoClass.onDialogConfirm, which reports the video by id.
        new ConfirmDeleteDialog(getBaseActivity(), new ReportVideoClass(),
                getLangString(R.string.key_report_video_warning),
                getLangString(R.string.key_report_video),
                getLangString(R.string.key_cancel_tag),
                getLangString(R.string.key_confirm), false).show();
    }

    /**
     * Method to delete video
     */
    private void deleteVideo() {
        // Confirming calls this fragment's onDialogConfirm, which deletes the video; success then
        // arrives through onSuccessDeleteVideo.
        new ConfirmDeleteDialog(getBaseActivity(), VideoDetailFragment.this,
                getLangString(R.string.key_warning_remove_video),
                getLangString(R.string.key_delete_video),
                getLangString(R.string.key_cancel_tag),
                getLangString(R.string.key_confirm), true).show();

    }
}

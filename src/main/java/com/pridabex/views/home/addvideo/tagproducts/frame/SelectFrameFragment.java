/*
 * Lets the user choose one of three frames around a video time and then opens product search for
 * that frame. The arguments hold the time, duration, video player id, name, video id and tagged
 * products. onActivityCreated registers a broadcast receiver that asks for frames again, sets up a
 * zooming three-item carousel and requests frames from GetFramesPresenter. onGetFramesSuccess
 * marks frames that share a time with a tagged product as unavailable and centres index 1. From
 * then on the carousel's layout hook tracks the centred index in currentPosition, which drives the
 * adapter overlay, the button background and the no-frame notice.
 */
package com.pridabex.views.home.addvideo.tagproducts.frame;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvivik.carousal.CarouselLayoutManager;
import com.renvivik.carousal.CarouselZoomPostLayoutListener;
import com.renvivik.carousal.CenterScrollListener;
import com.renvivik.carousal.ItemTransformation;
import com.wooclub.R;
import com.pridabex.broadcast.CallFramesApiReceiver;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.addvideo.tagproducts.SearchProductsFragment;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.FrameImage;
import io.swagger.client.model.SearchProductResponse;
import io.swagger.client.model.VideoFrameResponce;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectFrameFragment extends BaseFragment implements View.OnClickListener, GetFramesContract.View {

    private static final String FRAME_TIME = "FRAME_TIME";
    private static final String YOUTUBE_VIDEO_ID = "YOUTUBE_VIDEO_ID";
    private static final String VIDEO_NAME = "VIDEO_NAME";
    private static final String VIDEO_ID = "VIDEO_ID";
    private static final String TOTAL_VIDEO_DURATION = "TOTAL_VIDEO_DURATION";
    private static final String TAGGED_PRODUCT_LIST = "TAGGED_PRODUCT_LIST";


    private GetFramesContract.Presenter presenter;
    private List<SearchProductResponse> taggedProductList;
    private View btnTagProduct;
    private RecyclerView rvFrames;
    private AppSpannableTextView tvVideoName;
    private View noFrameAvailable;


    CallFramesApiReceiver callFramesApiReceiver;
    /**
     * Each frame-API broadcast runs the same request again that the first load and retry use.
     */
    CallFramesApiReceiver.ApiListener apiListener = new CallFramesApiReceiver.ApiListener() {
        @Override
        public void onGetFramesApi() {
            getFrames();
        }
    };
    private List<FrameImage> framesList = new ArrayList<>();


    /**
     * The tagged product list is set directly on the instance and also goes into the arguments
     * bundle, so a recreated fragment still has it.
     */
    public static Fragment getFragment(int frameTime, int totalVideoTime, String youtubeVideoId, String videoName, List<SearchProductResponse> tagProductList, int videoId) {
        SelectFrameFragment fragment = new SelectFrameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FRAME_TIME, frameTime);
        bundle.putInt(TOTAL_VIDEO_DURATION, totalVideoTime);
        bundle.putString(YOUTUBE_VIDEO_ID, youtubeVideoId);
        bundle.putString(VIDEO_NAME, videoName);
        bundle.putInt(VIDEO_ID, videoId);
        bundle.putSerializable(TAGGED_PRODUCT_LIST, (Serializable) tagProductList);
        fragment.setArguments(bundle);

        fragment.setTaggedProductList(tagProductList);
        return fragment;
    }

    public void setTaggedProductList(List<SearchProductResponse> taggedProductList) {
        this.taggedProductList = taggedProductList;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_frame, container, false);
        return view;
    }

    @Override
    public void onRetryClick() {
        getFrames();
    }

    /**
     * Index in framesList of the centred frame; 1 until the carousel reports a centred child.
     */
    private int currentPosition = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvFrames = view.findViewById(R.id.fragment_search_frame_rv_frames);

        ((AppSpannableTextView) view.findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_select_frames));
        view.findViewById(R.id.toolbar_iv_cancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_cancel).setOnClickListener(this);
        tvVideoName = view.findViewById(R.id.fragment_search_frame_tv_video_name);
        noFrameAvailable = view.findViewById(R.id.fragment_search_frame_tv_no_frame);
        btnTagProduct = view.findViewById(R.id.fragment_search_frame_tv_tag_product);
        btnTagProduct.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvVideoName.setText(getArguments().getString(VIDEO_NAME));
        // Replaces the list set directly on the instance with the one in the arguments, which is
        // still there after the fragment is recreated.
        taggedProductList = (List<SearchProductResponse>) getArguments().getSerializable(TAGGED_PRODUCT_LIST);
        callFramesApiReceiver = new CallFramesApiReceiver(apiListener);
        // Must stay paired with the unregister call in onDestroyView, or the activity keeps a
        // receiver that points at this fragment.
        getBaseActivity().registerReceiver(callFramesApiReceiver, new IntentFilter("com.wooclub.CALL_FRAME_API_BROADCAST"));

        // horizontal carousel
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(0, false);
        // The zoom listener subclass also updates currentPosition whenever a child sits exactly at
        // the centre.
        layoutManager.setPostLayoutListener(new AppCarouselZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(3);
        rvFrames.setLayoutManager(layoutManager);
        rvFrames.setHasFixedSize(true);
        rvFrames.addOnScrollListener(new CenterScrollListener());

        getFrames();
    }

    private void getFrames() {
        // Created once and reused for the first load, for retries and for broadcasts.
        if (presenter == null)
            presenter = new GetFramesPresenter(getBaseActivity(), this);

        // Calling this while offline does nothing, because the presenter sends only when a
        // connection is available.
        presenter.getFrames(getArguments().getInt(FRAME_TIME), getArguments().getString(YOUTUBE_VIDEO_ID), getArguments().getInt(TOTAL_VIDEO_DURATION), getArguments().getInt(VIDEO_ID));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_search_frame_tv_tag_product) {
            // Acts only when the centred frame is available. Before any frames arrive the list is
            // empty, so with the starting index 1 the size check skips the lookup. Search gets the
            // frame time, the video id, the tagged products, the frame key, a 1-based position
            // (currentPosition + 1) and -1.
            if (getBaseActivity() != null && framesList.size() >= currentPosition &&
                    framesList.get(currentPosition).getIsAvailable())
                getBaseActivity().pushFragments(SearchProductsFragment.getFragment(framesList.get(currentPosition).getFrameTime(), getArguments().getInt(VIDEO_ID), taggedProductList, framesList.get(currentPosition).getFrameKey(), currentPosition + 1, -1), null, true, false);
        } else {
            // Any other click, meaning the toolbar cancel icon, goes back.
            getBaseActivity().onBackPressed();
        }
    }

    @Override
    public void onGetFramesSuccess(VideoFrameResponce frames) {
        if (frames != null) {
            // With no tagged list, the availability flags stay as the server sent them.
            if (taggedProductList != null) {
                frames.getVideoFrame1().setIsAvailable(checkIfAnyProductIsAtSameFrame(frames.getVideoFrame1().getFrameTime()));
                frames.getVideoFrame2().setIsAvailable(checkIfAnyProductIsAtSameFrame(frames.getVideoFrame2().getFrameTime()));
                frames.getVideoFrame3().setIsAvailable(checkIfAnyProductIsAtSameFrame(frames.getVideoFrame3().getFrameTime()));
            }
            framesList.clear();
            // Stored as frame 2, frame 1, frame 3, so index 1, which is scrolled to and centred,
            // holds frame 1 with the other two on either side.
            framesList.add(frames.getVideoFrame2());
            framesList.add(frames.getVideoFrame1());
            framesList.add(frames.getVideoFrame3());
            // Each successful response gets a new adapter, and the carousel is reset to index 1
            // before the button and notice are updated.
            rvFrames.setAdapter(new FramesAdapter(framesList));
            rvFrames.scrollToPosition(1);
            currentPosition = 1;
            checkAvailabilityOfFrame();
        }
    }

    /**
     * Returns false as soon as any tagged product has exactly this frame time, otherwise true;
     * with tagged times 12 and 30, a frame at 30 is unavailable and one at 31 is available, and an
     * empty list makes every frame available.
     */
    private boolean checkIfAnyProductIsAtSameFrame(int frameTime) {
        for (SearchProductResponse searchProductResponse : taggedProductList)
            if (searchProductResponse.getFrameTime() == frameTime)
                return false;
        return true;
    }


    private class AppCarouselZoomPostLayoutListener extends CarouselZoomPostLayoutListener {
        @NonNull
        @Override
        public ItemTransformation transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation) {
            // A difference of exactly zero means this child is at the centre. Its layout position
            // becomes the current index, and everything is updated during layout, which is why the
            // adapter defers its refresh.
            if (Float.compare(itemPositionToCenterDiff, 0) == 0) {
                currentPosition = rvFrames.getChildLayoutPosition(child);
                checkAvailabilityOfFrame();
            }

            return super.transformChild(child, itemPositionToCenterDiff, orientation);
        }
    }

    @Override
    public void onDestroyView() {
        // Balances the registration made in onActivityCreated.
        getBaseActivity().unregisterReceiver(callFramesApiReceiver);
        super.onDestroyView();
    }

    /**
     * Needs the adapter set and framesList to contain currentPosition. An available frame gives a
     * green button and a hidden notice, and an unavailable one gives a grey button and a visible
     * notice. INVISIBLE keeps the notice's space in the layout.
     */
    private void checkAvailabilityOfFrame() {
        ((FramesAdapter) rvFrames.getAdapter()).updateCurrentPosition(currentPosition);

        btnTagProduct.setBackground(ContextCompat.getDrawable(getBaseActivity(), framesList.get(currentPosition).getIsAvailable() ? R.drawable.cell_green_background : R.drawable.cell_grey_btn_background));
        noFrameAvailable.setVisibility(framesList.get(currentPosition).getIsAvailable() ? View.INVISIBLE : View.VISIBLE);
    }
}

/*
 * Shows three video frame thumbnails in a carousel and covers each one with a white overlay unless
 * it is both centred and available. Images load through Universal Image Loader, which shows a
 * placeholder while loading, for an empty URI and on failure. The fragment calls
 * updateCurrentPosition when the centred item changes. The adapter stores the new index and posts
 * a short delayed full refresh, so onBindViewHolder redraws every overlay against that index.
 */
package com.pridabex.views.home.addvideo.tagproducts.frame;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.utils.AppLogger;

import io.swagger.client.model.FrameImage;

import java.util.ArrayList;
import java.util.List;

class FramesAdapter extends RecyclerView.Adapter<FramesAdapter.ContentViewHolder> {

    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;

    private List<FrameImage> frames = new ArrayList<>();
    /**
     * Starts at 1, the middle of the three frames, which matches the fragment's first scroll
     * position.
     */
    private int currentPosition = 1;

    FramesAdapter(List<FrameImage> frames) {
        // Copies the references, so clearing the fragment's list later leaves this list unchanged,
        // but changes to the FrameImage objects themselves still show here.
        this.frames.addAll(frames);

        imageLoader = ImageLoader.getInstance();

        // Reset before loading stops a recycled view from showing its previous image while the new
        // one loads.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_video_thumbnail)
                .showImageForEmptyUri(R.drawable.ic_video_thumbnail)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_video_thumbnail)
                .resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // A null frame or an empty image URL gets only the placeholder, and its overlay keeps
        // whatever colour it had.
        if (frames.get(position) != null && frames.get(position).getImage() != null && !frames.get(position).getImage().isEmpty()) {
            ImageViewAware imageViewAware = new ImageViewAware(holder.ivFrameImages, false);
            imageLoader.displayImage(frames.get(position).getImage(), imageViewAware, options);

            // A centred, available frame gets a fully transparent overlay; any other frame,
            // including a centred one that is unavailable, gets translucent white.
            holder.topAlphaView.setBackgroundColor(Color.parseColor(currentPosition == position && frames.get(position).getIsAvailable() ? "#00FFFFFF" : "#AAFFFFFF"));
        } else {
            holder.ivFrameImages.setImageResource(R.drawable.ic_video_thumbnail);
        }
    }

    void updateCurrentPosition(int currentPosition) {
        // Acts only when the index really changes. The fragment calls this from its carousel
        // layout hook, so the refresh is posted 10 ms later on the calling thread's looper instead
        // of running during layout. A thread without a Looper makes new Handler() throw, and that
        // is caught and logged.
        if (this.currentPosition != currentPosition) {
            try {
                this.currentPosition = currentPosition;
                new Handler().postDelayed(new OnUpdateCurrentLocation(), 10);
            } catch (Exception e) {
                AppLogger.e(e);
            }
        }
    }

    private class OnUpdateCurrentLocation implements Runnable {
        @Override
        public void run() {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at three whatever the list size, so the list must hold at least three
        // entries or get(position) throws.
        return 3;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A separate view type for each position, so the three holders are never swapped between
        // slots.
        return position;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivFrameImages;
        private View topAlphaView;

        ContentViewHolder(View v) {
            super(v);
            ivFrameImages = v.findViewById(R.id.item_product_image_iv);
            topAlphaView = v.findViewById(R.id.item_product_image_iv_top_alpha);
        }
    }
}

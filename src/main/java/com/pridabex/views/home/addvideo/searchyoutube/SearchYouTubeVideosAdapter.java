/*
 * Lists YouTube search results in a RecyclerView. Each row shows the result's title, its
 * description cut to two lines and its default thumbnail, with left and right views alternating by
 * position. During binding the result is copied into a YouTubeVideoInfo kept on the holder.
 * Tapping the row reads that copy and, when it has an id, pushes SearchVideoDetailFragment for
 * that video through the BaseActivity.
 */
package com.pridabex.views.home.addvideo.searchyoutube;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.api.services.youtube.model.SearchResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.home.addvideo.searchyoutube.searchvideodetail.SearchVideoDetailFragment;
import com.pridabex.views.model.YouTubeVideoInfo;

import java.util.List;

/**
 * Custom Recycler View adapter which shows title, thumbnail and description of YouTube search results.
 */
public class SearchYouTubeVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Kept by reference rather than copied, so getItemCount and every bind read the caller's list,
     * and changes to it show once the caller notifies the adapter.
     */
    private List<SearchResult> mSearchResults;
    private final ImageLoader imageLoader;
    private BaseActivity baseActivity;
    /**
     * Shared by all rows. Images are cached in memory and on disk, and the video placeholder shows
     * while loading, for a missing address and on failure. Each load starts with a reset so a
     * reused view does not flash an older thumbnail.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageOnLoading(R.drawable.ic_video_thumbnail)
            .showImageForEmptyUri(R.drawable.ic_video_thumbnail)
            .imageScaleType(ImageScaleType.EXACTLY)
            .showImageOnFail(R.drawable.ic_video_thumbnail)
            .resetViewBeforeLoading(true)
            .build();

    /**
     * @param searchResults Youtube Response Objects List
     */

    SearchYouTubeVideosAdapter(List<SearchResult> searchResults, BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        this.mSearchResults = searchResults;
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent without attaching keeps the row's layout params;
        // RecyclerView attaches the view itself.
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_search_video, parent, false));
    }

    @Override
    public int getItemCount() {
        return mSearchResults.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ContentViewHolder viewHolder = (ContentViewHolder) holder;


        // A missing snippet, or a null or empty title, sets empty text so the row does not keep an
        // earlier title.
        if (mSearchResults.get(position).getSnippet() != null && mSearchResults.get(position).getSnippet().getTitle() != null && !mSearchResults.get(position).getSnippet().getTitle().isEmpty()) {
            viewHolder.tvVideoName.setText(mSearchResults.get(position).getSnippet().getTitle());
        } else {
            viewHolder.tvVideoName.setText("");

        }
        // Category and tagged-product count are hidden on every search row.
        viewHolder.tvCategoryName.setVisibility(View.GONE);
        viewHolder.tvTagProductCount.setVisibility(View.GONE);

        displayDescriptionAndThumbnail(position, viewHolder);
        // Even positions show the left view and odd positions the right. For example, position 0
        // shows only left and position 3 shows only right.
        viewHolder.left.setVisibility(position % 2 == 1 ? View.GONE : View.VISIBLE);
        viewHolder.right.setVisibility(position % 2 == 0 ? View.GONE : View.VISIBLE);


    }

    /**
     * Adds thumbnail and description of video
     */

    private void displayDescriptionAndThumbnail(int position, ContentViewHolder viewHolder) {
        // The description is set only when present; otherwise the text view keeps whatever text it
        // already had.
        if (mSearchResults.get(position).getSnippet() != null && mSearchResults.get(position).getSnippet().getDescription() != null && !mSearchResults.get(position).getSnippet().getDescription().isEmpty()) {
            viewHolder.tvOwnerName.setText(mSearchResults.get(position).getSnippet().getDescription());
            viewHolder.tvOwnerName.setMaxLines(2);
            viewHolder.tvOwnerName.setEllipsize(TextUtils.TruncateAt.END);
        }
        ImageViewAware videoOwnerImage = new ImageViewAware(viewHolder.ivPic, false);
        // Stored before the thumbnail check so the click listener gets this result even when it
        // has no thumbnail.
        viewHolder.setSearchResult(mSearchResults.get(position));
        // If any link down to the default thumbnail URL is null, no load starts and the image view
        // stays as it was.
        if (mSearchResults.get(position).getSnippet() != null &&
                mSearchResults.get(position).getSnippet().getThumbnails() != null &&
                mSearchResults.get(position).getSnippet().getThumbnails().getDefault() != null &&
                mSearchResults.get(position).getSnippet().getThumbnails().getDefault().getUrl() != null) {
            imageLoader.displayImage(mSearchResults.get(position).getSnippet().getThumbnails().getDefault().getUrl(),
                    videoOwnerImage, options);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes each row its own view type, so holders are reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Initiating all views which inflating cell layout
     */

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTagProductCount;
        private TextView tvVideoName;
        private TextView tvOwnerName;
        private TextView tvCategoryName;
        private ImageView ivPic;
        private View left;
        private View right;
        private YouTubeVideoInfo searchResult;

        ContentViewHolder(View convertView) {
            super(convertView);

            tvTagProductCount = (TextView) convertView.findViewById(R.id.layout_item_user_video_tag_product_count);
            tvOwnerName = (TextView) convertView.findViewById(R.id.layout_item_search_video_owner_name);
            ivPic = (ImageView) convertView.findViewById(R.id.layout_user_featured_iv_video);
            tvVideoName = (TextView) convertView.findViewById(R.id.layout_item_user_video_tv_video_name);
            tvCategoryName = (TextView) convertView.findViewById(R.id.layout_item_user_video_category_title);
            left = convertView.findViewById(R.id.layout_item_user_video_left);
            right = convertView.findViewById(R.id.layout_item_user_video_right);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen opens only when setSearchResult recorded an id, which it
                    // does only for a non-empty video id.
                    if (searchResult.getId() != null) {
                        baseActivity.pushFragments(SearchVideoDetailFragment.getFragment(searchResult.getId()), null, false, false);
                    }

                }
            });
        }

        /**
         * Copies only the video id, description and title into a new YouTubeVideoInfo, each only
         * when non-null and non-empty. A fresh object on every bind means no value carries over
         * from the previous result.
         */
        public void setSearchResult(SearchResult searchResult) {
            this.searchResult = new YouTubeVideoInfo();
            if (searchResult.getId() != null && searchResult.getId().getVideoId() != null && !searchResult.getId().getVideoId().isEmpty()) {
                this.searchResult.setId(searchResult.getId().getVideoId());
            }
            if (searchResult.getSnippet() != null && searchResult.getSnippet().getDescription() != null && !searchResult.getSnippet().getDescription().isEmpty()) {
                this.searchResult.setDescription(searchResult.getSnippet().getDescription());
            }
            if (searchResult.getSnippet() != null && searchResult.getSnippet().getTitle() != null && !searchResult.getSnippet().getTitle().isEmpty()) {
                this.searchResult.setTitle(searchResult.getSnippet().getTitle());
            }
        }
    }
}

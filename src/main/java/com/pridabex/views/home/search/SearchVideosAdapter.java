/*
 * Binds a list of UserVideo search results into a two-column grid of cards, each showing the
 * title, the board name, the tagged-product count, the owner and a thumbnail loaded through the
 * shared ImageLoader. The adapter keeps the caller's list by reference and reads it on every bind
 * and on some clicks, so both share one data set. Tapping a card opens VideoDetailActivity with
 * the video slug. Tapping the owner, board or product count pushes a fragment through the hosting
 * BaseActivity. The holder's video is stored during onBindViewHolder and read by the card click
 * listener, so that listener depends on a bind having run first.
 */
package com.pridabex.views.home.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.boards.board.BoardDetailsFragment;
import com.pridabex.views.home.myprofile.alltaggedproduct.AllTaggedProductFragment;
import com.pridabex.views.home.myprofile.videodetail.VideoDetailActivity;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;

import io.swagger.client.model.UserVideo;

import java.util.List;

public class SearchVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity baseActivity;
    private List<UserVideo> mUserVideos;

    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;

    /**
     * The list is kept as a reference, not copied. Thumbnails are cached in memory and on disk,
     * and one placeholder covers the loading, empty-URI and failure cases. resetViewBeforeLoading
     * clears a recycled view so it does not show the previous item's thumbnail.
     */
    SearchVideosAdapter(List<UserVideo> mUserVideos, BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        this.mUserVideos = mUserVideos;
        this.imageLoader = ImageLoader.getInstance();
        this.options = new DisplayImageOptions.Builder()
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_search_video, parent, false));
    }

    @Override
    public int getItemCount() {
        return mUserVideos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ContentViewHolder viewHolder = ((ContentViewHolder) holder);

        viewHolder.tvVideoName.setText(mUserVideos.get(position).getTitle());


        // The listener is cleared in the else branch because holders are recycled, and a stale
        // listener would open the board of an earlier video.
        if (mUserVideos.get(position).getBoards() != null) {

            viewHolder.tvCategoryName.setVisibility(View.VISIBLE);
            viewHolder.tvCategoryName.setText(mUserVideos.get(position).getBoards().getName());
            viewHolder.tvCategoryName.setOnClickListener(new CategoryBoardClickListener(mUserVideos.get(position)));

        } else {

            viewHolder.tvCategoryName.setVisibility(View.GONE);
            viewHolder.tvCategoryName.setOnClickListener(null);

        }

        // Counts above 1 use the plural string, and any other count uses the singular one. For
        // example, 3 gives the plural format with "3", 1 or 0 gives the singular format with that
        // number, and null gives the singular format with "0".
        String taggedProducts = mUserVideos.get(position).getTaggedProducts() != null
                ? (mUserVideos.get(position).getTaggedProducts() > 1
                ? String.format(baseActivity.getLangString(R.string.key_tagged_products), String.valueOf(mUserVideos.get(position).getTaggedProducts()))
                : String.format(baseActivity.getLangString(R.string.key_taggeed_product_input), String.valueOf(mUserVideos.get(position).getTaggedProducts()))) : String.format(baseActivity.getLangString(R.string.key_taggeed_product_input), String.valueOf(0));

        viewHolder.tvTagProductCount.setText(taggedProducts);

        // Staff videos are credited to the club name and get no owner listener, so a recycled
        // holder cannot keep a profile link.
        if (mUserVideos.get(position).getIsStaff() != null && mUserVideos.get(position).getIsStaff()) {

            viewHolder.tvOwnerName.setText(String.format(baseActivity.getLangString(R.string.key_by_owner), baseActivity.getLangString(R.string.key_woo_club)));
            viewHolder.tvOwnerName.setOnClickListener(null);

        } else {


            viewHolder.tvOwnerName.setText(String.format(baseActivity.getLangString(R.string.key_by_owner), String.valueOf(mUserVideos.get(position).getOwnerUsername())));

            viewHolder.tvOwnerName.setOnClickListener(new UserProfileNameClickListener(mUserVideos.get(position)));

        }


        // setUserVideo runs before the image load so the card click listener uses the video at
        // this position.
        ImageViewAware imageViewAware = new ImageViewAware(viewHolder.ivPic, false);
        viewHolder.setUserVideo(mUserVideos.get(position));
        imageLoader.displayImage(mUserVideos.get(position).getThumbnail(), imageViewAware, options);

        // Spacers depend on whether the item sits in the left or right column
        viewHolder.left.setVisibility(position % 2 == 1 ? View.GONE : View.VISIBLE);
        // For example, position 4 shows left and hides right, while position 5 hides left and
        // shows right.
        viewHolder.right.setVisibility(position % 2 == 0 ? View.GONE : View.VISIBLE);

        // The admin badge uses the same null-safe staff check as the owner line.
        if (mUserVideos.get(position).getIsStaff() != null && mUserVideos.get(position).getIsStaff())

            viewHolder.ivAdminVideo.setVisibility(View.VISIBLE);

        else
            viewHolder.ivAdminVideo.setVisibility(View.GONE);
    }

    /**
     * Ids equal positions, so an item's id changes whenever items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the video captured at bind time and opens that owner's profile by username.
     */
    class UserProfileNameClickListener implements View.OnClickListener {

        UserVideo userVideo;

        UserProfileNameClickListener(UserVideo userVideo) {
            this.userVideo = userVideo;
        }

        @Override
        public void onClick(View v) {
            baseActivity.pushFragments(OtherUserProfileFragment.getFragment(userVideo.getOwnerUsername()), null, true, false);
        }
    }

    /**
     * Only created when getBoards() is non-null, which the board slug lookup in onClick relies on.
     */
    class CategoryBoardClickListener implements View.OnClickListener {

        UserVideo userVideo;

        CategoryBoardClickListener(UserVideo userVideo) {
            this.userVideo = userVideo;
        }

        @Override
        public void onClick(View v) {
            baseActivity.pushFragments(BoardDetailsFragment.getFragment(userVideo.getOwnerUsername(), userVideo.getBoards().getSlug()), null, true, false);
        }
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPic;
        private ImageView ivAdminVideo;
        private TextView tvVideoName;
        private TextView tvCategoryName;
        private TextView tvTagProductCount;
        private TextView tvOwnerName;

        private View left;
        private View right;

        private UserVideo userVideo;

        /**
         * Views are looked up once, and the listeners are attached once for the life of the
         * holder, not on every bind.
         */
        ContentViewHolder(View itemView) {
            super(itemView);
            ivAdminVideo = itemView.findViewById(R.id.layout_user_video_iv_admin_video);
            tvVideoName = itemView.findViewById(R.id.layout_item_user_video_tv_video_name);
            tvCategoryName = itemView.findViewById(R.id.layout_item_user_video_category_title);
            tvTagProductCount = itemView.findViewById(R.id.layout_item_user_video_tag_product_count);
            tvOwnerName = itemView.findViewById(R.id.layout_item_search_video_owner_name);
            ivPic = itemView.findViewById(R.id.layout_user_featured_iv_video);
            left = itemView.findViewById(R.id.layout_item_user_video_left);
            right = itemView.findViewById(R.id.layout_item_user_video_right);

            // Reads the userVideo field that setUserVideo filled during the latest bind, and
            // passes its slug with request code 1.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent openVideoIntent = new Intent(baseActivity, VideoDetailActivity.class);
                    openVideoIntent.putExtra("KEY_INTENT_TAGGED_PRODUCT", userVideo.getSlug());
                    baseActivity.startActivityForResult(openVideoIntent, 1);

                }
            });

            // Looks the video up by the holder's current adapter position at click time. Nothing
            // happens when the count is null or 0.
            tvTagProductCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mUserVideos.get(getAdapterPosition()).getTaggedProducts() != null
                            && mUserVideos.get(getAdapterPosition()).getTaggedProducts() != 0)

                        baseActivity.pushFragments(AllTaggedProductFragment.getFragment(mUserVideos.get(getAdapterPosition()), false), null, true, false);


                }
            });
        }


        public void setUserVideo(UserVideo userVideo) {
            this.userVideo = userVideo;
        }
    }
}

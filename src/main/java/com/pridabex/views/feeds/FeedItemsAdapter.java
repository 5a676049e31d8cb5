/*
 * Binds a mixed list of feed items to two row layouts: product rows for board products and
 * products tagged in a video, and general rows for boards, blogs and videos. getItemViewType picks
 * the layout from each item's activity type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder routes to setProductView or setItemView, which load images through the shared
 * ImageLoader and fill in texts. Each holder keeps the bound FeedItem so its click handler can
 * open a profile, board, blog, video or product detail screen through the BaseActivity. The
 * mainOptions field is rebuilt during each bind, so the placeholder an image load gets depends on
 * the order of steps inside the bind methods.
 */
package com.pridabex.views.feeds;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.utils.Time;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.boards.addboard.AddBoardFragment;
import com.pridabex.views.boards.board.BoardDetailsFragment;
import com.pridabex.views.boards.board.blog.BlogDetailFragment;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.home.myprofile.videodetail.VideoDetailActivity;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;
import com.pridabex.views.model.ProductModel;

import io.swagger.client.model.FeedItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jsoup.Jsoup;

public class FeedItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder; any activity type other than the two product kinds maps to FEED_ITEM.
     */
    private static final int FEED_PRODUCT = 1;
    private static final int FEED_ITEM = 2;


    /**
     * Shared loader singleton used for every avatar, product, board, blog and video image in both
     * holder types.
     */
    private final ImageLoader imageLoader;
    /**
     * Compared with Constants.FEED_SUB_TYPE.ALL to decide whether board and blog rows show a small
     * type indicator icon.
     */
    private int feedSubType;
    /**
     * Reassigned during binding before each load, so each image gets the placeholder that matches
     * its kind; a load uses whatever value the field holds at the moment it is called.
     */
    private DisplayImageOptions mainOptions;
    private DisplayImageOptions profileOptions;
    private List<FeedItem> mFeeds;
    private BaseActivity baseActivity;
    /**
     * Parses the server create time; the instance is reused by every call to getTimeInFormat.
     */
    private SimpleDateFormat responseDateFormat;

    /**
     * Avatar options never change, so they are built once here, while mainOptions is built per
     * bind because its placeholder depends on the item kind.
     */
    FeedItemsAdapter(List<FeedItem> mFeeds, BaseActivity baseActivity, int feedSubType) {
        this.baseActivity = baseActivity;

        this.feedSubType = feedSubType;
        this.mFeeds = mFeeds;
        imageLoader = ImageLoader.getInstance();
        profileOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_profile_pic)
                .showImageForEmptyUri(R.drawable.ic_profile_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_profile_pic)
                .resetViewBeforeLoading(true).build();

        // The pattern has no zone marker, so the UTC zone set on the next line is what tells the
        // parser how to read the timestamp; Locale.US keeps the digits parseable whatever the
        // device locale is.
        responseDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        responseDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so product kinds get the product layout and every
        // other value gets the board/blog/video layout.
        if (viewType == FEED_PRODUCT) {
            return new ProductItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_feeds, parent, false));
        } else {
            return new FeedItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_board_or_video_feeds, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {

        // A null activity type falls through to FEED_ITEM, so such rows are always bound by
        // setItemView.
        if (mFeeds.get(position).getActivityType() != null) {
            switch (mFeeds.get(position).getActivityType()) {
                case Constants.FEED_ITEM_TYPE.PRODUCTS: // board product
                case Constants.FEED_ITEM_TYPE.TAG_PRODUCT: // product tagged in a video
                    return FEED_PRODUCT;
                default:
                    return FEED_ITEM;
            }
        } else {
            return FEED_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return mFeeds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's own view type is checked rather than recomputed from the list, so the cast
        // always matches the holder that onCreateViewHolder built.
        if (holder.getItemViewType() == FEED_PRODUCT) {
            setProductView((ProductItemViewHolder) holder, position);
        } else {
            setItemView((FeedItemViewHolder) holder, position);
        }
    }

    /**
     * This method is used to toggle the hide/show property of any view
     *
     * @param show       View.VISIBLE to show, any other visibility value to hide
     * @param layoutView the view which you want to hide/show
     */
    public void setVisibility(int show, View layoutView) {
        // The cast needs the view to be a direct child of the RecyclerView (a row root), otherwise
        // it throws ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutView.getLayoutParams();
        if (show == View.VISIBLE) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
        } else {
            // A zero size makes a hidden row take no space in the list, and
            // WRAP_CONTENT/MATCH_PARENT restore the normal row size when it is shown again.
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        layoutView.setVisibility(show);
        layoutView.setLayoutParams(layoutParams);
    }

    private void setProductView(ProductItemViewHolder holder, int position) {
        FeedItem item = mFeeds.get(position);

        holder.setProduct(item);
        // Thumbnail placeholder options for the main product image; showTaggedProduct and
        // showBoardProduct load that image first and only then replace mainOptions for the second
        // image.
        mainOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_picture_thumbnail)
                .showImageForEmptyUri(R.drawable.ic_picture_thumbnail)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_picture_thumbnail)
                .resetViewBeforeLoading(true).build();


        // An empty string is shown when the create time cannot be parsed, see getTimeInFormat.
        String formattedDate = getTimeInFormat(item);
        holder.tvFeedTime.setText(formattedDate);

        if (item.getActivityType() != null) {
            holder.llLayout.setVisibility(View.VISIBLE);
            // Only PRODUCTS and TAG_PRODUCT items reach this method, so the else branch handles
            // products tagged in a video.
            if (item.getActivityType() == Constants.FEED_ITEM_TYPE.PRODUCTS)
                showBoardProduct(holder, item);
            else
                showTaggedProduct(holder, item);
        } else {
            holder.llLayout.setVisibility(View.GONE);
        }

        if (item.getActor() != null) {
            ImageViewAware imageViewAware = new ImageViewAware(holder.ivUser, false);
            // The actor's profile image name is appended to a fixed base path for 100px profile
            // thumbnails; an actor with no image name still produces a URL, which the loader
            // resolves or replaces with the fail placeholder.
            String contentURL = "https://media.example/images/profiles/thumb_100px/" + item.getActor().getProfileImage();
            imageLoader.displayImage(contentURL, imageViewAware, profileOptions);
        } else {
            holder.ivUser.setImageResource(R.drawable.ic_profile_pic);
        }
    }

    /**
     * Converts the item's create time with Time.toMillisPrecision, parses it as a UTC timestamp
     * and lets Time.getDate format it for display with the activity as context.
     */
    private String getTimeInFormat(FeedItem item) {
        String formattedDate = "";
        try {
            Date date = responseDateFormat.parse(Time.toMillisPrecision(item.getCreateTime()));
            Time time = new Time();
            formattedDate = time.getDate(date, baseActivity);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return formattedDate;
    }

    /**
     * Fills a tagged-product row: the product image on the left, and the video thumbnail and title
     * in the llLayout block.
     */
    private void showTaggedProduct(ProductItemViewHolder holder, FeedItem item) {
        if (item.getProduct() != null) {
            ImageViewAware imageViewAware = new ImageViewAware(holder.ivFeedImage, false);
            // Uses the thumbnail options set in setProductView; this call has to come before
            // mainOptions is replaced below.
            imageLoader.displayImage(item.getProduct().getProductImage(), imageViewAware, mainOptions);
        } else {
            holder.ivFeedImage.setImageResource(R.drawable.ic_picture_thumbnail);
        }

        if (item.getVideo() != null) {
            holder.ivYouTube.setVisibility(View.VISIBLE);
            // YouTube placeholder for the video thumbnail, and this value stays in mainOptions
            // until the next bind rebuilds it.
            mainOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .showImageOnLoading(R.drawable.ic_youtube_gray)
                    .showImageForEmptyUri(R.drawable.ic_youtube_gray)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .showImageOnFail(R.drawable.ic_youtube_gray)
                    .resetViewBeforeLoading(true).build();
            ImageViewAware viewAware = new ImageViewAware(holder.ivProductFeedImage, false);
            imageLoader.displayImage(item.getVideo().getThumbnail(), viewAware, mainOptions);
            holder.tvFeedDescription.setText(item.getVideo().getTitle());
        } else {
            // Without a video, the video block is hidden, which also removes its click target that
            // opens the video detail.
            holder.llLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Fills a board-product row: the board item's product image, and the board thumbnail and name
     * in the llLayout block.
     */
    private void showBoardProduct(ProductItemViewHolder holder, FeedItem item) {
        // Hidden explicitly because a recycled holder may have been showing a tagged-product row
        // with the icon visible.
        holder.ivYouTube.setVisibility(View.GONE);

        if (item.getBoardItem() != null) {
            ImageViewAware imageViewAware = new ImageViewAware(holder.ivFeedImage, false);
            imageLoader.displayImage(item.getBoardItem().getProductImage(), imageViewAware, mainOptions);
        } else {
            holder.ivFeedImage.setImageResource(R.drawable.ic_picture_thumbnail);
        }

        if (item.getBoard() != null) {
            mainOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .showImageOnLoading(R.drawable.small_empty_board)
                    .showImageForEmptyUri(R.drawable.small_empty_board)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .showImageOnFail(R.drawable.small_empty_board)
                    .resetViewBeforeLoading(true).build();
            ImageViewAware viewAware = new ImageViewAware(holder.ivProductFeedImage, false);
            // The board's thumbnail name is appended to the 300px board thumbnail base path,
            // loaded with the empty-board placeholder just set.
            imageLoader.displayImage("https://media.example/images/boards/thumb_300px/" + item.getBoard().getThumbnail(), viewAware, mainOptions);

            holder.tvFeedDescription.setText(item.getBoard().getName());
        } else {
            holder.llLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Binds the general row: time and avatar for every item, with the content block filled by one
     * handler per activity type.
     */
    private void setItemView(FeedItemViewHolder holder, int position) {
        FeedItem item = mFeeds.get(position);
        // The holder keeps the item so its click handlers can read it; it is set on every bind
        // because recycled holders may still hold a previous item.
        holder.setFeedItem(item);
        String formattedDate = getTimeInFormat(item);

        holder.tvFeedTime.setText(formattedDate);
        // One wrapper around the main image is shared by whichever handler runs below; types other
        // than BOARDS, BLOGS and VIDEOS run no handler.
        ImageViewAware imageViewAware = new ImageViewAware(holder.ivFeedImage, false);
        if (item.getActivityType() != null) {
            switch (item.getActivityType()) {
                case Constants.FEED_ITEM_TYPE.BOARDS:
                    onBoardView(holder, item, imageViewAware);
                    break;
                case Constants.FEED_ITEM_TYPE.BLOGS:
                    onBlogView(holder, item, imageViewAware);
                    break;
                case Constants.FEED_ITEM_TYPE.VIDEOS:
                    onVideoView(holder, item, imageViewAware);
                    break;
            }
        }

        if (item.getActor() != null) {
            ImageViewAware imageViewAware2 = new ImageViewAware(holder.ivUser, false);
            String contentURL = "https://media.example/images/profiles/thumb_100px/" + item.getActor().getProfileImage();
            imageLoader.displayImage(contentURL, imageViewAware2, profileOptions);
        } else {
            holder.ivUser.setImageResource(R.drawable.ic_profile_pic);
        }

    }

    /**
     * Video rows show the large YouTube overlay and the description, and hide the type indicator
     * whatever feedSubType is.
     */
    private void onVideoView(FeedItemViewHolder holder, FeedItem item, ImageAware imageViewAware) {
        holder.ivYouTubeBigView.setVisibility(View.VISIBLE);
        holder.ivIndicator.setVisibility(View.GONE);
        holder.tvFeedDescription.setVisibility(View.VISIBLE);
        mainOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_empty_banner)
                .showImageForEmptyUri(R.drawable.ic_empty_banner)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_empty_banner)
                .resetViewBeforeLoading(true).build();
        // Title, description and thumbnail come from the board item; without one, the text block
        // is hidden and a fixed video thumbnail is shown.
        if (item.getBoardItem() != null) {
            holder.llItemDescriptionLayout.setVisibility(View.VISIBLE);
            holder.tvFeedTitle.setText(item.getBoardItem().getTitle());
            holder.tvFeedDescription.setText(item.getBoardItem().getDescription());
            imageLoader.displayImage(item.getBoardItem().getThumbnail(), imageViewAware, mainOptions);
        } else {
            holder.llItemDescriptionLayout.setVisibility(View.GONE);
            holder.ivFeedImage.setImageResource(R.drawable.ic_video_thumbnail);
        }
    }

    /**
     * Blog rows hide the YouTube overlay and show a plain-text excerpt of the blog description.
     */
    private void onBlogView(FeedItemViewHolder holder, FeedItem item, ImageAware imageViewAware) {
        holder.ivYouTubeBigView.setVisibility(View.GONE);
        // The indicator is shown only in the ALL sub type, where boards and blogs share one list;
        // in other sub types every row is of one kind.
        if (feedSubType == Constants.FEED_SUB_TYPE.ALL) {
            holder.ivIndicator.setVisibility(View.VISIBLE);
            holder.ivIndicator.setImageResource(R.drawable.ic_blog_indicator);
        } else {
            holder.ivIndicator.setVisibility(View.GONE);
        }

        holder.tvFeedDescription.setVisibility(View.VISIBLE);
        mainOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_empty_banner)
                .showImageForEmptyUri(R.drawable.ic_empty_banner)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_empty_banner)
                .resetViewBeforeLoading(true).build();

        if (item.getBoardItem() != null) {
            holder.llItemDescriptionLayout.setVisibility(View.VISIBLE);
            holder.tvFeedTitle.setText(item.getBoardItem().getBlogTitle());
            // Jsoup parses the description as HTML and text() returns only its text content, so
            // tags do not appear in the TextView.
            holder.tvFeedDescription.setText(Jsoup.parse(item.getBoardItem().getDescription()).text());
            imageLoader.displayImage("https://media-regional.example/images/blogs/thumb_300px/" + item.getBoardItem().getCoverImage(), imageViewAware, mainOptions);
        } else {
            holder.llItemDescriptionLayout.setVisibility(View.GONE);
            holder.ivFeedImage.setImageResource(R.drawable.ic_default_blog);
        }
    }

    /**
     * Board rows take the title and thumbnail from the feed item itself rather than from a board
     * item, and hide the description.
     */
    private void onBoardView(FeedItemViewHolder holder, FeedItem item, ImageAware imageViewAware) {
        holder.ivYouTubeBigView.setVisibility(View.GONE);
        if (feedSubType == Constants.FEED_SUB_TYPE.ALL) {
            holder.ivIndicator.setVisibility(View.VISIBLE);
            holder.ivIndicator.setImageResource(R.drawable.board_indicator);
        } else {
            holder.ivIndicator.setVisibility(View.GONE);
        }
        holder.tvFeedDescription.setVisibility(View.GONE);
        mainOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_empty_banner)
                .showImageForEmptyUri(R.drawable.ic_empty_banner)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_empty_banner)
                .resetViewBeforeLoading(true).build();
        holder.llItemDescriptionLayout.setVisibility(View.VISIBLE);
        // The board name and thumbnail are read directly from the item, so this handler needs no
        // null check on a nested object.
        holder.tvFeedTitle.setText(item.getName());
        imageLoader.displayImage("https://media.example/images/boards/thumb_300px/" + item.getThumbnail(), imageViewAware, mainOptions);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the adapter position, e.g. the row at position 3 reports id 3.
        return position;
    }

    /**
     * Holds the views of a board, blog or video row and opens the matching screen when the row or
     * the avatar is clicked.
     */
    class FeedItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivFeedImage;
        private TextView tvFeedTime;
        private TextView tvFeedTitle;
        private TextView tvFeedDescription;

        private ImageView ivUser;
        private FeedItem item;
        private View llItemDescriptionLayout;
        private ImageView ivYouTubeBigView;
        private ImageView ivIndicator;

        FeedItemViewHolder(View view) {
            super(view);
            ivFeedImage = (ImageView) view.findViewById(R.id.item_feeds_iv_image);
            tvFeedTime = (TextView) view.findViewById(R.id.item_feeds_tv_time);
            tvFeedTitle = (TextView) view.findViewById(R.id.item_feeds_board_or_video_tv_title);
            tvFeedDescription = (TextView) view.findViewById(R.id.item_feeds_board_or_video_tv_description);

            ivUser = (ImageView) view.findViewById(R.id.item_feeds_iv_user_profile);
            llItemDescriptionLayout = view.findViewById(R.id.item_feeds_board_or_video_layout);
            ivYouTubeBigView = (ImageView) view.findViewById(R.id.item_feeds_iv_big_you_tube_image);
            ivIndicator = (ImageView) view.findViewById(R.id.item_feeds_iv_indicator);
            // Both the avatar and the whole row use this holder as listener; onClick tells them
            // apart by view id.
            ivUser.setOnClickListener(this);
            view.setOnClickListener(this);

        }

        /**
         * Called from setItemView on each bind; onClick reads this item, so clicks use the row's
         * current data.
         */
        public void setFeedItem(FeedItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // The avatar opens the actor's profile, and a click anywhere else on the row opens the
            // content screen for the item's type.
            switch (v.getId()) {
                case R.id.item_feeds_iv_user_profile:
                    goToUserProfile();
                    break;

                default:
                    goToRelevantScreen();
                    break;
            }
        }

        /**
         * Picks the target screen from the activity type; a null or unknown type makes the click
         * do nothing.
         */
        private void goToRelevantScreen() {
            if (item.getActivityType() != null) {
                switch (item.getActivityType()) {
                    case Constants.FEED_ITEM_TYPE.BOARDS:
                        goToBoardsScreen();
                        break;
                    case Constants.FEED_ITEM_TYPE.BLOGS:
                        goToBlogScreen();
                        break;
                    case Constants.FEED_ITEM_TYPE.VIDEOS:
                        goToVideosScreen();
                        break;
                }
            }
        }

        private void goToBlogScreen() {
            if (item.getBoardItem() != null) {
                // The blog detail fragment is looked up by the board item's blog slug.
                baseActivity.pushFragments(BlogDetailFragment.getFragment(item.getBoardItem().getBlogSlug()), null, true, false);
            }
        }

        private void goToVideosScreen() {
            if (item.getBoardItem() != null) {
                // Opens the video detail activity with the board item's slug under the
                // "KEY_INTENT_TAGGED_PRODUCT" key, using request code 1.
                Intent openVideoIntent = new Intent(baseActivity, VideoDetailActivity.class);
                openVideoIntent.putExtra("KEY_INTENT_TAGGED_PRODUCT", item.getBoardItem().getSlug());
                baseActivity.startActivityForResult(openVideoIntent, 1);
            }
        }

        private void goToBoardsScreen() {
            if (item.getActor() != null)
                baseActivity.pushFragments(BoardDetailsFragment.getFragment(item.getActor().getUsername(), item.getSlug()), AddBoardFragment.class.getSimpleName(), true, false);
        }

        private void goToUserProfile() {
            // Staff actors have no profile to open; a null staff flag counts as not staff, so
            // those actors do open a profile.
            if (item.getActor() != null && (item.getActor().getIsStaff() == null || !item.getActor().getIsStaff()))
                baseActivity.pushFragments(OtherUserProfileFragment.getFragment(item.getActor().getUsername()), null, true, false);
        }
    }

    /**
     * Holds the views of a product row, which has three click targets: the avatar, the board/video
     * block and the rest of the row.
     */
    class ProductItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivFeedImage;
        private ImageView ivProductFeedImage;
        private TextView tvFeedTime;
        private TextView tvFeedDescription;
        private ImageView ivUser;
        private FeedItem product;
        private ImageView ivYouTube;
        private LinearLayout llLayout;

        ProductItemViewHolder(View view) {
            super(view);
            ivFeedImage = (ImageView) view.findViewById(R.id.item_product_feeds_iv_image);
            ivProductFeedImage = (ImageView) view.findViewById(R.id.item_product_feeds_iv_video_or_board_image);
            tvFeedTime = (TextView) view.findViewById(R.id.item_product_feeds_tv_time);
            tvFeedDescription = (TextView) view.findViewById(R.id.item_product_feeds_tv_title);

            ivYouTube = (ImageView) view.findViewById(R.id.item_product_feeds_iv_you_tube_image);
            ivUser = (ImageView) view.findViewById(R.id.item_product_feeds_iv_user_profile);
            llLayout = (LinearLayout) view.findViewById(R.id.item_product_feeds_ll);
            // The row root, the avatar and the board/video block all use this holder as listener,
            // and onClick routes by view id.
            ivUser.setOnClickListener(this);
            view.setOnClickListener(this);
            llLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The llLayout block opens the board or video the product belongs to, while a click
            // elsewhere opens the product itself.
            switch (v.getId()) {
                case R.id.item_product_feeds_iv_user_profile:
                    goToUserProfile();
                    break;
                case R.id.item_product_feeds_ll:
                    goToBoardOrVideoDetailScreen();
                    break;
                default:
                    goToRelevantScreen();
                    break;
            }
        }

        /**
         * Board products open their board and tagged products open their video; other or null
         * types do nothing.
         */
        private void goToBoardOrVideoDetailScreen() {
            if (product.getActivityType() != null) {
                switch (product.getActivityType()) {
                    case Constants.FEED_ITEM_TYPE.PRODUCTS:
                        openBoardDetail();
                        break;
                    case Constants.FEED_ITEM_TYPE.TAG_PRODUCT:
                        openVideoDetail();

                        break;

                }
            }
        }

        private void openBoardDetail() {
            // Needs both the actor's username and the board slug to build the board detail
            // fragment, so either one missing makes the click do nothing.
            if (product.getActor() != null && product.getBoard() != null)
                baseActivity.pushFragments(BoardDetailsFragment.getFragment(product.getActor().getUsername(), product.getBoard().getSlug()), AddBoardFragment.class.getSimpleName(), true, false);
        }

        private void openVideoDetail() {
            if (product.getVideo() != null) {
                Intent openVideoIntent = new Intent(baseActivity, VideoDetailActivity.class);
                // Same intent key and request code 1 as the general row's video click, but the
                // slug comes from the item's video.
                openVideoIntent.putExtra("KEY_INTENT_TAGGED_PRODUCT", product.getVideo().getSlug());
                baseActivity.startActivityForResult(openVideoIntent, 1);
            }
        }

        /**
         * Opens the product detail screen in the board or tagged-video form, matching the activity
         * type.
         */
        private void goToRelevantScreen() {
            if (product.getActivityType() != null) {
                switch (product.getActivityType()) {
                    case Constants.FEED_ITEM_TYPE.PRODUCTS:
                        openBoardProductDetail();
                        break;
                    case Constants.FEED_ITEM_TYPE.TAG_PRODUCT:
                        openTaggedProductDetail();
                        break;
                }
            }
        }

        /**
         * Called from setProductView on each bind so the click handlers read the row's current
         * item.
         */
        public void setProduct(FeedItem product) {
            this.product = product;
        }


        private void openTaggedProductDetail() {
            // Needs both the video and the product; boardId -1 is passed with the video slug, id
            // and tag frame time, and the flag after the product id is true here but false for
            // board products.
            if (product.getVideo() != null && product.getProduct() != null)
                baseActivity.pushFragments(ProductDetailFragment.getFragment(product.getProduct().getProductId(), true, null, true,
                        getProductModel(-1, product.getVideo().getSlug(),
                                product.getVideo().getVideoId(), product.getTagFrameTime()), -1), null, true, false);
        }

        /**
         * Packs the four values into a new ProductModel for ProductDetailFragment; callers pass -1
         * for fields that do not apply to their case.
         */
        private ProductModel getProductModel(int boardId, String videoSlug, int videoId, int frameTime) {
            ProductModel productModel = new ProductModel();
            productModel.setBoardId(boardId);
            productModel.setVideoSlug(videoSlug);
            productModel.setVideoId(videoId);
            productModel.setFrameTime(frameTime);
            return productModel;
        }

        /**
         * Board-product form of the detail screen: the board id is set while the video slug is
         * null and the video id and frame time are -1, the reverse of openTaggedProductDetail.
         */
        private void openBoardProductDetail() {
            if (product.getBoard() != null && product.getBoardItem() != null) {
                ProductModel productModel = new ProductModel();
                productModel.setBoardId(product.getBoard().getId());
                productModel.setVideoSlug(null);
                productModel.setVideoId(-1);
                productModel.setFrameTime(-1);
                baseActivity.pushFragments(ProductDetailFragment.getFragment(product.getBoardItem().getProductId(), false, null, true, productModel, -1), null, true, false);
            }
        }

        private void goToUserProfile() {
            // Same staff rule as the general row: a null flag or a false flag opens the profile,
            // and staff actors do not.
            if (product.getActor() != null && (product.getActor().getIsStaff() == null || !product.getActor().getIsStaff()))
                baseActivity.pushFragments(OtherUserProfileFragment.getFragment(product.getActor().getUsername()), null, true, false);
        }

    }


}

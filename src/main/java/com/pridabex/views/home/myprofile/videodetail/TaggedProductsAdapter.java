/*
 * Binds a video's tagged products into RecyclerView rows showing name, image, wish-list state and
 * a like/dislike pair, and forwards taps to the listeners given at construction. showProducts
 * decides whether a new list replaces the shown one. onBindViewHolder picks a flip-in or flip-out
 * animation, depending on whether a replacement is pending, and onAnimationEnd completes the swap.
 * Like and dislike taps change the product's like flag in place and repaint both icons at once,
 * reaching the sibling icon through view tags set during binding. In public-access mode the wish
 * and like controls are hidden.
 */
package com.pridabex.views.home.myprofile.videodetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.utils.AnimationUtil;
import com.pridabex.utils.AppLogger;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.home.addvideo.OnProductClickListener;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.model.ProductModel;

import io.swagger.client.model.SearchProductResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a video's tagged products. A new list replacing a shown one is not swapped in directly. It
 * is parked in addedSearchProductResponse and the rows flip to the middle. The swap happens when
 * the first row's flip-out ends; later ends find nothing pending.
 */
class TaggedProductsAdapter extends RecyclerView.Adapter<TaggedProductsAdapter.ItemRowHolder> implements OnAnimationListener {
    private BaseActivity context;
    /**
     * Products currently bound to rows; created in the constructor and only cleared and refilled
     * afterwards, never reassigned.
     */
    private List<SearchProductResponse> productList;
    private ThumbsUpDownListener thumbsUpDownListener;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;
    private AddToWishListListener addToWishListListener;
    /**
     * Pending replacement list; while non-null, binding flips rows out with this adapter as end
     * listener, and onAnimationEnd resets it to null after the swap.
     */
    private List<SearchProductResponse> addedSearchProductResponse;
    /**
     * When null, tapping a row still notifies onProductClickListener but opens no product detail.
     */
    private String videoSlug;
    private OnProductClickListener onProductClickListener;

    TaggedProductsAdapter(BaseActivity context, AddToWishListListener addToWishListListener, ThumbsUpDownListener thumbsUpDownListener, OnProductClickListener onProductClickListener, String videoSlug) {
        this.context = context;
        this.addToWishListListener = addToWishListListener;
        this.thumbsUpDownListener = thumbsUpDownListener;
        productList = new ArrayList<>();
        imageLoader = ImageLoader.getInstance();
        this.onProductClickListener = onProductClickListener;
        this.videoSlug = videoSlug;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_picture_thumbnail)
                .showImageForEmptyUri(R.drawable.ic_picture_thumbnail)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_picture_thumbnail)
                .resetViewBeforeLoading(true)
                .build();
    }

    /**
     * Marks every incoming product for animation, then fills an empty list at once or parks the
     * list as pending so the flip-out runs first. Example: with a shown list starting at tagged 7
     * and addToList false, a new list starting at tagged 9 passes the check and is parked, while
     * one starting at 7 is dropped. The parked list is the caller's own list object, so later
     * changes the caller makes to it appear in the swap.
     */
    void showProducts(List<SearchProductResponse> response, boolean addToList) {
        try {
            // Keep the shown products unless forced, empty, or the first tagged product changed
            if (!addToList && !productList.isEmpty() && !checkForOtherCondition(response)) {
                return;
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        for (SearchProductResponse searchProductResponse : response) {
            searchProductResponse.setIsAnimation(true);
        }
        if (productList.isEmpty()) {
            productList.clear();
            productList.addAll(response);
        } else {
            // A second call before the swap overwrites the parked list, so only the latest one is
            // swapped in.
            addedSearchProductResponse = response;
        }
        // When a list is pending, this rebinding is what starts the flip-out on the visible rows.
        notifyDataSetChanged();
    }

    /**
     * True only when both lists are non-empty and their first products carry different tagged ids,
     * so an empty new list never replaces a shown one unless addToList is set.
     */
    private boolean checkForOtherCondition(List<SearchProductResponse> response) {
        return !productList.isEmpty() && !response.isEmpty() && productList.get(0).getTagged().intValue() != response.get(0).getTagged().intValue();
    }

    /**
     * Returns the pending list itself while a swap is waiting, otherwise a new empty list; the
     * products already shown are never returned.
     */
    List<SearchProductResponse> getProductList() {
        List<SearchProductResponse> searchProductResponses = new ArrayList<>();
        if (addedSearchProductResponse != null) {
            searchProductResponses = addedSearchProductResponse;
        }
        return searchProductResponses;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_product_video_detail, null);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder itemRowHolder, int i) {
        // The holder keeps its product so the row click can use it without looking up the adapter
        // position.
        itemRowHolder.searchProductResponse = productList.get(i);
        // Runs before text and icons are set, and it also clears the product's animation flag.
        setAnimation(itemRowHolder, i);
        itemRowHolder.tvProductName.setText(productList.get(i).getProductName());
        setThumbUpImage(itemRowHolder, i);
        setThumbDownImage(itemRowHolder, i);
        ImageViewAware imageAware = new ImageViewAware(itemRowHolder.ivProductImage, false);
        // Cross-linking the two thumb icons through their tags lets each click listener repaint
        // the other icon directly.
        itemRowHolder.ivThumbsDown.setTag(itemRowHolder.ivThumbsUp);
        itemRowHolder.ivThumbsUp.setTag(itemRowHolder.ivThumbsDown);
        setDisplayImage(i, imageAware);
        // A null wish-list flag counts as not wished.
        itemRowHolder.ivIsWished.setImageResource(productList.get(i).getIsWishlist() != null && productList.get(i).getIsWishlist() ? R.drawable.ic_wishlist_active : R.drawable.ic_wishlist);
    }

    /**
     * Prefers the thumbnail URL, then the full image URL; if both are null or empty, an empty URI
     * is passed, and the options show the placeholder thumbnail for it.
     */
    private void setDisplayImage(int i, ImageAware imageAware) {
        if (productList.get(i).getProductThumbImage() != null && !productList.get(i).getProductThumbImage().isEmpty()) {
            imageLoader.displayImage(productList.get(i).getProductThumbImage(), imageAware, options);
        } else {
            imageLoader.displayImage(productList.get(i).getProductImage() != null && !productList.get(i).getProductImage().isEmpty() ? productList.get(i).getProductImage() : "", imageAware, options);
        }
    }

    /**
     * The like flag has three states: true is liked, false is disliked, null is neither; the
     * dislike icon is active only for false.
     */
    private void setThumbDownImage(ItemRowHolder itemRowHolder, int i) {
        if (productList.get(i).getLike() == null) {
            itemRowHolder.ivThumbsDown.setImageResource(R.drawable.ic_dislike);
        } else {
            itemRowHolder.ivThumbsDown.setImageResource(!productList.get(i).getLike() ? R.drawable.ic_dislike_active : R.drawable.ic_dislike);
        }
    }

    /**
     * Active only when the like flag is true; null and false both show the plain icon.
     */
    private void setThumbUpImage(ItemRowHolder itemRowHolder, int i) {
        if (productList.get(i).getLike() == null) {
            itemRowHolder.ivThumbsUp.setImageResource(R.drawable.ic_like);
        } else {
            itemRowHolder.ivThumbsUp.setImageResource(productList.get(i).getLike() ? R.drawable.ic_like_active : R.drawable.ic_like);
        }
    }

    @Override
    public void onViewDetachedFromWindow(ItemRowHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running flip from continuing on a row that has left the screen and may be
        // reused.
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        // productList is set in the constructor, so the null guard only matters if that ever
        // changes.
        return (productList == null ? 0 : productList.size());
    }

    /**
     * Which flip runs depends only on whether a replacement is pending at bind time. With none
     * pending, the row flips in from the middle with no end callback. With one pending, it flips
     * to the middle with this adapter as the end listener.
     */
    private void setAnimation(ItemRowHolder itemRowHolder, int i) {
        if (addedSearchProductResponse == null) {
            new AnimationUtil().flipViewFromMiddle(context, itemRowHolder, null);
        } else {
            // Every row gets the end callback; only the first to finish performs the swap.
            new AnimationUtil().flipViewToMiddle(context, itemRowHolder, this);
        }
        // The flag set by showProducts is cleared as soon as this product's animation has been
        // started.
        itemRowHolder.searchProductResponse.setIsAnimation(false);

    }

    @Override
    public void onAnimationEnd(final Animation animation, final RecyclerView.ViewHolder viewHolder) {
        if (addedSearchProductResponse != null) {
            productList.clear();
            productList.addAll(addedSearchProductResponse);
            addedSearchProductResponse = null;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds one row's views and its bound product. Listeners are attached once here; wish and
     * thumb taps resolve the product by adapter position at click time, while the row tap uses the
     * bound product.
     */
    class ItemRowHolder extends RecyclerView.ViewHolder {
        private TextView tvProductName;
        private ImageView ivProductImage;
        private ImageView ivIsWished;
        private ImageView ivThumbsUp;
        private ImageView ivThumbsDown;
        private SearchProductResponse searchProductResponse;

        ItemRowHolder(View itemView) {
            super(itemView);
            // Rows start invisible; the adapter itself never sets itemView visible again.
            itemView.setVisibility(View.INVISIBLE);
            this.tvProductName = (TextView) itemView.findViewById(R.id.item_product_video_detail_tv_name);
            this.ivProductImage = (ImageView) itemView.findViewById(R.id.item_product_video_detail_iv_image);
            this.ivIsWished = (ImageView) itemView.findViewById(R.id.item_product_video_detail_iv_wish);
            this.ivThumbsUp = (ImageView) itemView.findViewById(R.id.item_product_video_detail_iv_like);
            this.ivThumbsDown = (ImageView) itemView.findViewById(R.id.item_product_video_detail_iv_dislike);

            // In public-access mode these controls are gone, so their click listeners below cannot
            // fire.
            ivIsWished.setVisibility(context.isPublicAccess() ? View.GONE : View.VISIBLE);
            ivThumbsUp.setVisibility(context.isPublicAccess() ? View.GONE : View.VISIBLE);
            ivThumbsDown.setVisibility(context.isPublicAccess() ? View.GONE : View.VISIBLE);

            ivThumbsUp.setOnClickListener(new ThumbsUpClickListener());
            ivThumbsDown.setOnClickListener(new ThumbsDownClickListener());
            ivIsWished.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is being removed or its data changed since layout;
                    // the tap is ignored rather than reading a wrong index.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // An unavailable product shows a toast instead of reaching the wish-list
                    // listener.
                    if (getProductAvailable(getAdapterPosition())) {
                        addToWishListListener.addToWishList(productList.get(getAdapterPosition()));
                    } else {
                        context.showLongToastMessage(context.getLangString(R.string.key_tag_not_available));
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told first, even when videoSlug is null and no screen is
                    // opened.
                    if (onProductClickListener != null) {
                        onProductClickListener.onProductClick();
                    }
                    if (videoSlug != null) {
                        ProductModel productModel = new ProductModel();
                        // The detail screen's model carries the video slug and the product's frame
                        // time, with -1 for board id and frame index and an empty frame image.
                        productModel.setBoardId(-1);
                        productModel.setFrameIndex(-1);
                        productModel.setFrameImage("");
                        productModel.setVideoSlug(videoSlug);
                        productModel.setFrameTime(searchProductResponse.getFrameTime());
                        // Uses the product stored at bind time, not the current adapter position.
                        context.pushFragments(ProductDetailFragment.getFragment(searchProductResponse.getId(), true, -1, null, productModel), null, true, false);
                    }
                }
            });
        }

        /**
         * A null not-available flag counts as available; only an explicit true blocks the wish and
         * thumb actions.
         */
        private boolean getProductAvailable(int position) {
            return productList.get(position).getNotAvailable() == null || !productList.get(position).getNotAvailable();
        }

        /**
         * Toggles the like: a liked product is cleared, and any other state, null or disliked,
         * becomes liked.
         */
        class ThumbsUpClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (getProductAvailable(getAdapterPosition())) {
                    // Example: like true gives status 0 and the flag becomes null; like null or
                    // false gives status 1 and the flag becomes true. The listener gets like 1 and
                    // the status before the local flag changes.
                    int status = productList.get(getAdapterPosition()).getLike() != null && productList.get(getAdapterPosition()).getLike() ? 0 : 1;
                    thumbsUpDownListener.onThumbsUpDownListener(productList.get(getAdapterPosition()).getTagged(), 1, status);
                    // The flag is changed locally right away, and the icons repaint from it
                    // without waiting for any server answer.
                    productList.get(getAdapterPosition()).setLike(status == 1 ? true : null);
                    ImageView ivThumbsUp = (ImageView) v;
                    // Only the two icons are repainted; no notify call is made, so the row is not
                    // rebound.
                    setThumbUpImage(ivThumbsUp);
                    setThumbDownImage(v);
                } else {
                    context.showLongToastMessage(context.getLangString(R.string.key_tag_not_available));
                }
            }

            /**
             * v is the thumbs-up icon, and its tag is the dislike icon set in onBindViewHolder.
             */
            private void setThumbDownImage(View v) {
                try {
                    // The size check and the catch both fall back to the plain icon when the
                    // position no longer fits the list.
                    if (productList.size() > getAdapterPosition()) {
                        ((ImageView) v.getTag()).setImageResource(productList.get(getAdapterPosition()).getLike() != null && !productList.get(getAdapterPosition()).getLike() ? R.drawable.ic_dislike_active : R.drawable.ic_dislike);
                    } else {
                        ((ImageView) v.getTag()).setImageResource(R.drawable.ic_dislike);
                    }
                } catch (Exception e) {
                    AppLogger.e(e);
                    ((ImageView) v.getTag()).setImageResource(R.drawable.ic_dislike);
                }
            }

            private void setThumbUpImage(ImageView ivThumbsUp) {
                try {
                    // Same fallback as for the dislike icon: the plain icon is shown when the
                    // position is out of range or reading fails.
                    if (productList.size() > getAdapterPosition()) {
                        ivThumbsUp.setImageResource(productList.get(getAdapterPosition()).getLike() != null && productList.get(getAdapterPosition()).getLike() ? R.drawable.ic_like_active : R.drawable.ic_like);
                    } else {
                        ivThumbsUp.setImageResource(R.drawable.ic_like);
                    }
                } catch (Exception e) {
                    AppLogger.e(e);
                    ivThumbsUp.setImageResource(R.drawable.ic_like);
                }
            }
        }

        /**
         * Mirrors the like toggle: a disliked product is cleared, any other state becomes
         * disliked, and the listener gets like 0.
         */
        class ThumbsDownClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (getProductAvailable(getAdapterPosition())) {
                    // Example: like false gives status 0 and the flag becomes null; like true or
                    // null gives status 1 and the flag becomes false.
                    int status = productList.get(getAdapterPosition()).getLike() != null && !productList.get(getAdapterPosition()).getLike() ? 0 : 1;
                    thumbsUpDownListener.onThumbsUpDownListener(productList.get(getAdapterPosition()).getTagged(), 0, status);
                    productList.get(getAdapterPosition()).setLike(status == 1 ? false : null);
                    ImageView view = (ImageView) v;
                    // Repaints this icon and, through its tag, the like icon; after any dislike
                    // tap the like icon shows plain, since the flag is then false or null.
                    view.setImageResource(productList.get(getAdapterPosition()).getLike() != null && !productList.get(getAdapterPosition()).getLike() ? R.drawable.ic_dislike_active : R.drawable.ic_dislike);
                    ((ImageView) v.getTag()).setImageResource(productList.get(getAdapterPosition()).getLike() != null && productList.get(getAdapterPosition()).getLike() ? R.drawable.ic_like_active : R.drawable.ic_like);
                } else {
                    context.showLongToastMessage(context.getLangString(R.string.key_tag_not_available));
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so the same id refers to a different product after a swap.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }
}

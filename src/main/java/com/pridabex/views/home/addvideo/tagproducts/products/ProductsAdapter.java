/*
 * Shows product search results in a RecyclerView and opens either a product detail screen or the
 * add-to-wishlist screen when a row or its wish icon is tapped. Frame time, frame image, frame
 * index, board id and video id are copied from a ProductModel once at construction and carried
 * into every detail screen opened from the list. Click listeners are attached once per view
 * holder. onBindViewHolder stores the bound product in the holder, so those listeners act on
 * whichever product the row currently shows.
 */
package com.pridabex.views.home.addvideo.tagproducts.products;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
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
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.FormatMatch;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.home.myprofile.wishlist.AddToWishListFragment;
import com.pridabex.views.model.ProductModel;

import io.swagger.client.model.SearchProductResponse;

import java.util.List;

class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ContentViewHolder> {

    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;
    private List<SearchProductResponse> mProducts;
    private BaseActivity baseActivity;
    /**
     * List passed on to every ProductDetailFragment opened from a row.
     */
    private List<SearchProductResponse> taggedProductList;
    /**
     * The wish icon is shown only when this is -1 and the activity is not in public access.
     */
    private final int frameTime;
    private String frameImage;
    private int frameIndex;
    private final int boardId;
    private int videoId;

    ProductsAdapter(List<SearchProductResponse> mProducts, BaseActivity baseActivity, List<SearchProductResponse> taggedProductList, ProductModel productModel) {
        this.mProducts = mProducts;
        this.baseActivity = baseActivity;
        this.taggedProductList = taggedProductList;
        imageLoader = ImageLoader.getInstance();
        frameTime = productModel.getFrameTime();
        frameImage = productModel.getFrameImage();
        frameIndex = productModel.getFrameIndex();
        boardId = productModel.getBoardId();
        videoId = productModel.getVideoId();
        // Images are cached in memory and on disk, and the same thumbnail placeholder is shown
        // while loading, for an empty URI and on failure; resetting the view before loading keeps
        // a reused row from showing its previous image.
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

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int posit) {

        SearchProductResponse product = mProducts.get(posit);

        // Must run on every bind, because the click listeners read the holder's product field
        // rather than a product captured when they were made.
        holder.setProduct(product);
        holder.tvProductName.setText(product.getProductName());
        // The thumbnail is preferred, the full image is used only when the thumbnail is null or
        // empty, and the placeholder is used only when both are.
        if (product.getProductThumbImage() != null && !product.getProductThumbImage().isEmpty() ) {
            ImageViewAware imageViewAware = new ImageViewAware(holder.ivProductPic, false);
            imageLoader.displayImage(product.getProductThumbImage(), imageViewAware, options);
        } else if (product.getProductImage() != null && !product.getProductImage().isEmpty()) {
            ImageViewAware imageViewAware = new ImageViewAware(holder.ivProductPic, false);
            imageLoader.displayImage(product.getProductImage(), imageViewAware, options);
        } else {
            holder.ivProductPic.setImageResource(R.drawable.ic_picture_thumbnail);
        }

        Spanned symbol = baseActivity.convertHexToCurrency(product.getCurrency());

        AppStringUtil spannableUtil = new AppStringUtil();
        // The price text is the currency symbol, a space and the sale price formatted for the
        // activity; it is then styled by getFormattedCurrency together with the symbol itself.
        String price = symbol + " " + FormatMatch.getNumberFormat(product.getPriceSale(), baseActivity);
        CharSequence spannable = spannableUtil.getFormattedCurrency(baseActivity, (price), symbol + "", 2, R.color.colorInvalidCode, 1.0F);

        holder.tvProductCost.setText(spannable);

        // A null wishlist flag counts as not wishlisted.
        holder.ivProductWish.setImageResource(product.getIsWishlist() != null && product.getIsWishlist() ? R.drawable.ic_wishlist_active : R.drawable.ic_wishlist);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions, not products.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and RecyclerView only reuses holders of the same
        // type, so a holder is only reused for the position it was created for.
        return position;

    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        private TextView tvProductName, tvProductCost;
        private ImageView ivProductPic, ivProductWish;
        private SearchProductResponse product;

        ContentViewHolder(final View itemView) {
            super(itemView);
            tvProductName = (TextView) itemView.findViewById(R.id.item_product_tv_name);
            ivProductPic = (ImageView) itemView.findViewById(R.id.item_product_iv_image);
            tvProductCost = (TextView) itemView.findViewById(R.id.item_product_tv_price);
            ivProductWish = (ImageView) itemView.findViewById(R.id.item_product_iv_wish);
            // Visibility is decided once per holder, when it is created, from the access mode and
            // the frame time.
            ivProductWish.setVisibility(!baseActivity.isPublicAccess() && frameTime == -1 ? View.VISIBLE : View.GONE);
            ivProductWish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the wishlist screen for the product last bound to this holder, with
                    // slide-up and slide-down animations.
                    baseActivity.pushFragments(AddToWishListFragment.getFragment(product.getId(), false, -1, -1), null, true, false, R.anim.slide_up_slow, R.anim.slide_down_slow);

                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Passes the product id, the video id, the tagged list and a fresh
                    // ProductModel built from the adapter's frame fields with no video slug.
                    baseActivity.pushFragments(ProductDetailFragment.getFragment(product.getId(), false, videoId, taggedProductList, getProductModel(frameTime, null, frameImage, frameIndex, boardId)), null, true, false);

                }
            });
        }

        @NonNull
        private ProductModel getProductModel(int frameTime, String videoSlug, String frameImage, int frameIndex, int boardViewId) {
            ProductModel productModel;
            productModel = new ProductModel();
            productModel.setBoardId(boardViewId);
            productModel.setFrameIndex(frameIndex);
            productModel.setFrameImage(frameImage);
            productModel.setVideoSlug(videoSlug);
            productModel.setFrameTime(frameTime);
            return productModel;
        }

        private void setProduct(SearchProductResponse product) {
            this.product = product;
        }
    }

}

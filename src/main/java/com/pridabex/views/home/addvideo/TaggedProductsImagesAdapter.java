/*
 * Shows tagged products as rows, each with an image and a formatted frame time. Entries arrive one
 * at a time, which re-sorts the list, or as a full replacement, and they leave by matching product
 * id and frame time. onBindViewHolder stores each row's product on its holder, and the holder's
 * click handlers read it at click time. The cross reports the product's current index to
 * OnCrossClickListener; a row tap calls OnProductClickListener and, when a video slug was given,
 * opens ProductDetailFragment.
 */
package com.pridabex.views.home.addvideo;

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
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.model.ProductModel;

import io.swagger.client.model.SearchProductResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaggedProductsImagesAdapter extends RecyclerView.Adapter<TaggedProductsImagesAdapter.ItemRowHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder, where list position n is row n.
     * getAllProducts hands out this same list, so changes made through it appear only after a
     * notify call.
     */
    private List<SearchProductResponse> taggedProducts = new ArrayList<>();
    private final ImageLoader imageLoader;
    /**
     * Built once and used for every row. Images are cached in memory and on disk, and the
     * thumbnail placeholder shows while loading, for an empty address and on failure. The view is
     * reset before each load so a reused row does not keep an old picture.
     */
    private final DisplayImageOptions options;
    private OnCrossClickListener onCrossClickListener;
    private BaseActivity baseActivity;
    private String videoSlug;
    private OnProductClickListener onProductClickListener;


    public TaggedProductsImagesAdapter(OnCrossClickListener onCrossClickListener,
                                       BaseActivity baseActivity, OnProductClickListener onProductClickListener,
                                       String videoSlug) {
        imageLoader = ImageLoader.getInstance();
        this.baseActivity = baseActivity;
        this.onCrossClickListener = onCrossClickListener;
        this.videoSlug = videoSlug;
        this.onProductClickListener = onProductClickListener;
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
     * Adds one product, then re-sorts the whole list with SearchProductComparator before
     * notifying, so the new entry may land on any row, not only the last.
     */
    public void addProductsToAdaptor(SearchProductResponse taggedProduct) {
        taggedProducts.add(taggedProduct);
        Collections.sort(taggedProducts, new SearchProductComparator());
        notifyDataSetChanged();
    }

    @Override
    public TaggedProductsImagesAdapter.ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tagged_products, null);
        return new TaggedProductsImagesAdapter.ItemRowHolder(v);
    }


    @Override
    public void onBindViewHolder(TaggedProductsImagesAdapter.ItemRowHolder holder, int position) {
        // The product is stored on the holder so the click handlers set up in ItemRowHolder act on
        // the product bound now, not the one bound when the holder was created.
        final SearchProductResponse product = taggedProducts.get(position);
        holder.setTag(product);
        // A non-empty thumbnail wins, then a non-empty full image; if both are null or empty, the
        // null address makes the loader show the empty-address placeholder.
        if (product.getProductThumbImage() != null && !product.getProductThumbImage().isEmpty()) {
            ImageViewAware imageAware = new ImageViewAware(holder.ivProduct, false);
            imageLoader.displayImage(product.getProductThumbImage(), imageAware, options);
        } else if (product.getProductImage() != null && !product.getProductImage().isEmpty()) {
            ImageViewAware imageAware = new ImageViewAware(holder.ivProduct, false);
            imageLoader.displayImage(product.getProductImage(), imageAware, options);
        } else {
            imageLoader.displayImage(null, holder.ivProduct, options);
        }
        holder.tvProductsTimings.setText(baseActivity.formatTime(product.getFrameTime().intValue()));

    }

    @Override
    public int getItemCount() {
        return taggedProducts.size();
    }

    /**
     * Removes only the first entry matching both id and frame time, so a product tagged at two
     * times goes one entry per call. The break right after remove ends the for-each loop before it
     * steps on the changed list, which would throw ConcurrentModificationException.
     */
    public void removeProduct(int productId, int frameTime) {
        for (final SearchProductResponse product : taggedProducts) {
            if (product.getId().intValue() == productId && product.getFrameTime().intValue() == frameTime) {
                taggedProducts.remove(product);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Replaces the contents with the given list in the given order, without the sort done by the
     * single-item add.
     */
    public void addProductsToAdaptor(List<SearchProductResponse> searchProductResponses) {
        taggedProducts.clear();
        taggedProducts.addAll(searchProductResponses);
        notifyDataSetChanged();
    }

    public List<SearchProductResponse> getAllProducts() {
        if (taggedProducts == null) {
            taggedProducts = new ArrayList<>();
        }
        return taggedProducts;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ItemRowHolder extends RecyclerView.ViewHolder {
        private ImageView ivProduct;
        private TextView tvProductsTimings;
        private View ivCross;
        private SearchProductResponse tag;

        ItemRowHolder(final View itemView) {
            super(itemView);
            ivProduct = (ImageView) itemView.findViewById(R.id.adapter_tagged_products_iv_product);
            tvProductsTimings = (TextView) itemView.findViewById(R.id.adapter_tagged_products_tv_timings);
            ivCross = itemView.findViewById(R.id.adapter_tagged_products_iv_cross);
            // The cross is shown and wired only when a listener was passed to the constructor, and
            // this is decided once per holder.
            if (onCrossClickListener != null) {
                ivCross.setVisibility(View.VISIBLE);
                ivCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index is looked up at click time with indexOf, so it follows later
                        // sorts and removals; it is -1 if the bound product is no longer in the
                        // list.
                        if (onCrossClickListener != null)
                            onCrossClickListener.onCrossClick(taggedProducts.indexOf(tag));
                    }
                });
            } else {
                ivCross.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onProductClickListener != null) {
                        onProductClickListener.onProductClick();
                    }
                    // Without a video slug only the product listener runs. With one, the product
                    // detail screen gets a ProductModel carrying the slug and the tapped product's
                    // frame time, with board id and frame index -1 and an empty frame image.
                    if (videoSlug != null) {
                        ProductModel productModel = new ProductModel();
                        productModel.setBoardId(-1);
                        productModel.setFrameIndex(-1);
                        productModel.setFrameImage("");
                        productModel.setVideoSlug(videoSlug);
                        productModel.setFrameTime(tag.getFrameTime());
                        baseActivity.pushFragments(ProductDetailFragment.getFragment(tag.getId().intValue(),
                                true, -1, null, productModel), null, true, false);
                    }
                }
            });
        }

        private void setTag(SearchProductResponse product) {
            this.tag = product;
        }
    }

    @FunctionalInterface
    public interface OnCrossClickListener {
        public void onCrossClick(int index);
    }
}

/*
 * Shows one date's group of tagged products for a user video as a section of a sectioned
 * RecyclerView, with a date header and one swipeable row per product. The header turns its date
 * string into "today", "yesterday" or a weekday name when it is recent, and otherwise shows the
 * string unchanged. Each row binds the product's name, brand, price, wishlist state and image, and
 * its row holder reads the bound product when clicked. Clicks open the wishlist or product detail
 * fragment, and a confirmed remove runs a presenter that reports back through this section's view
 * methods, which pass everything on to the hosting activity.
 */
package com.pridabex.views.home.myprofile.alltaggedproduct;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.renvivik.sectionrecyclerview.SectionParameters;
import com.renvivik.sectionrecyclerview.StatelessSection;
import com.renvivik.swipe.SwipeRecylerViewLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.FormatMatch;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.ConfirmDeleteDialog;
import com.pridabex.views.SuccessDialog;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.home.myprofile.videodetail.VideoDialogDismissListener;
import com.pridabex.views.home.myprofile.wishlist.AddToWishListFragment;
import com.pridabex.views.model.ProductModel;

import io.swagger.client.model.SearchProductResponse;
import io.swagger.client.model.UserVideo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("DefaultLocale")
class TaggedProductsSection extends StatelessSection implements RemoveTaggedProductContract.View {

    /**
     * Products for this section only; the positions passed to onBindItemViewHolder index straight
     * into this list.
     */
    private List<SearchProductResponse> mTaggedProducts;
    /**
     * Expected in "MMM dd, yyyy" form in the chosen locale; if it can't be parsed, the header
     * shows it unchanged.
     */
    private String dateHeader;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private BaseActivity baseActivity;
    /**
     * Index of this section among its siblings; it is only read to show the top divider on the
     * first section.
     */
    private int mSectionPosition;
    private SimpleDateFormat weekDateFormat;
    private SimpleDateFormat dateNewFormat;
    private UserVideo userVideo;

    /**
     * The item and header layouts given here must contain the view ids that ItemViewHolder and
     * HeaderViewHolder look up.
     */
    TaggedProductsSection(List<SearchProductResponse> taggedProducts, BaseActivity baseActivity, String dateHeader, int mSectionPosition, UserVideo userVideo) {
        super(new SectionParameters.Builder(R.layout.item_tagged_products)
                .headerResourceId(R.layout.layout_header_date_all_tagged_products)
                .build());
        this.baseActivity = baseActivity;
        imageLoader = ImageLoader.getInstance();
        // The same placeholder covers loading, empty URI and failure; resetViewBeforeLoading
        // clears a recycled row's old image before the new one loads.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.ic_picture_thumbnail)
                .showImageForEmptyUri(R.drawable.ic_picture_thumbnail).imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_picture_thumbnail).resetViewBeforeLoading(true)
                .build();
        this.dateHeader = dateHeader;
        mTaggedProducts = taggedProducts;
        this.mSectionPosition = mSectionPosition;
        // Picks the locale for both formats: "ko" uses Korean, "en" uses US, and any other value
        // uses English; a missing preference counts as "en". Month names are parsed in this
        // locale, so a header written in a different language fails to parse and stays raw.
        String deviceLanguage = SharedPreferenceManager.getInstance(baseActivity).getString("DEVICE_LANGUAGE", "en");
        if ("ko".equalsIgnoreCase(deviceLanguage)) {
            weekDateFormat = new SimpleDateFormat("EEEE", Locale.KOREA);
            dateNewFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.KOREA);
        } else if ("en".equalsIgnoreCase(deviceLanguage)) {
            weekDateFormat = new SimpleDateFormat("EEEE", Locale.US);
            dateNewFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        } else {
            weekDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            dateNewFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        }
        this.userVideo = userVideo;
    }

    @Override
    public int getContentItemsTotal() {
        // Row count is the list size, so an empty list gives no product rows.
        return mTaggedProducts.size();
    }

    /**
     * The contract's progress, message, token and network callbacks below all go straight to the
     * hosting activity.
     */
    @Override
    public void showProgressDialog() {
        baseActivity.showProgressDialog();
    }

    @Override
    public void closeProgressDialog() {
        baseActivity.closeProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        baseActivity.showMessage(message);
    }

    @Override
    public void showLongToastMessage(String message) {
        baseActivity.showLongToastMessage(message);
    }

    @Override
    public void showSnackBar(String message) {
        baseActivity.showSnackBar(message);
    }

    @Override
    public void showSnackBar(int messageId) {
        baseActivity.showSnackBar(messageId);
    }

    @Override
    public void onTokenExpired() {
        baseActivity.onTokenExpired();
    }

    @Override
    public void showNoInternetConnectionDialog() {
        baseActivity.showNoInternetConnectionDialog();
    }

    @Override
    public void onRemoveProductsSuccess(String message) {
        // Reached through the presenter created in the remove-confirm handler.
        new SuccessDialog(baseActivity, null, message).show();
    }

    /**
     * Listeners are attached once per holder, but they read the taggedProduct field only when
     * clicked, so each click acts on whichever product was bound most recently.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivTaggedProductImage;
        TextView tvTaggedProductName;
        TextView tvTaggedProductBrand;
        private ImageView ivWishList;
        private SearchProductResponse taggedProduct;
        TextView tvProductProductCost;
        private SwipeRecylerViewLayout swipeLayout;

        ItemViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeRecylerViewLayout) itemView.findViewById(R.id.swipe_parent);
            ivTaggedProductImage = (ImageView) itemView.findViewById(R.id.item_tagged_products_iv_product);
            tvTaggedProductName = (TextView) itemView.findViewById(R.id.item_tagged_products_video_tv_product_name);
            tvTaggedProductBrand = (TextView) itemView.findViewById(R.id.item_tagged_products_video_tv_product_category);
            View tvUserName = itemView.findViewById(R.id.item_tagged_products_tv_user_name);
            tvUserName.setVisibility(View.GONE);
            ivWishList = (ImageView) itemView.findViewById(R.id.item_tagged_products_iv_wish_list);
            tvProductProductCost = (TextView) itemView.findViewById(R.id.item_tagged_products_tv_product_price);
            // In public access mode the wishlist icon is hidden, so its click handler can't fire.
            ivWishList.setVisibility(baseActivity.isPublicAccess() ? View.GONE : View.VISIBLE);
            ivWishList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the product id, the video slug, the frame time and the tagged flag;
                    // the fragment is pushed with slide-up and slide-down animations.
                    baseActivity.pushFragments(AddToWishListFragment.getFragment(taggedProduct.getId(), true, userVideo.getSlug(), taggedProduct.getFrameTime(), taggedProduct.getTagged(), null),
                            null, true, false, R.anim.slide_up_slow, R.anim.slide_down_slow);
                }
            });
            ivTaggedProductImage.setOnClickListener(this);
            tvTaggedProductName.setOnClickListener(this);
            View ivRemoveProduct = itemView.findViewById(R.id.item_tagged_products_iv_remove_product);
            ivRemoveProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The remove icon sits in the swipe layout; the removal only runs after the
                    // user confirms in this dialog.
                    ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog(baseActivity, new VideoDialogDismissListener() {
                        @Override
                        public void onDialogConfirm(boolean isRemove) {
                            if (isRemove) {
                                // A fresh presenter is made for each confirmed remove, using this
                                // section as its view so that progress, errors and success all
                                // reach the activity. It sends the video id, product id, frame
                                // time and the video's board id.
                                new RemovedTaggedProductPresenter(TaggedProductsSection.this, baseActivity)
                                        .removeTaggedProduct(userVideo.getId(), taggedProduct.getId(), taggedProduct.getFrameTime(), userVideo.getBoards().getId());
                            }
                        }

                        @Override
                        public void onDialogCancel() {
                            // On cancel the swipe row animates closed, so the remove action is
                            // hidden again.
                            swipeLayout.close(true);
                        }
                    }
                            , baseActivity.getLangString(R.string.key_warning_remove_tag), baseActivity.getLangString(R.string.key_remove_tag), baseActivity.getLangString(R.string.key_cancel_tag), baseActivity.getLangString(R.string.key_remove), true);
                    confirmDeleteDialog.show();
                }
            });
        }

        void setTaggedProduct(SearchProductResponse taggedProduct) {
            this.taggedProduct = taggedProduct;
        }

        /**
         * Shared by the product image and the name. Only the video slug and the product's frame
         * time come from data; board id and frame index are set to -1 and the frame image to an
         * empty string.
         */
        @Override
        public void onClick(View view) {
            ProductModel productModel = new ProductModel();
            productModel.setBoardId(-1);
            productModel.setFrameIndex(-1);
            productModel.setFrameImage("");
            productModel.setVideoSlug(userVideo.getSlug());
            productModel.setFrameTime(taggedProduct.getFrameTime());

            baseActivity.pushFragments(ProductDetailFragment.getFragment(taggedProduct.getId(), true, -1, null, productModel), null, true, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Storing the product on the holder first lets the click handlers act on this row's
        // product.
        final SearchProductResponse taggedProduct = mTaggedProducts.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.setTaggedProduct(taggedProduct);
        // The currency code is turned into a display symbol that is used both as a prefix and as a
        // separate argument below.
        Spanned unicode = baseActivity.convertHexToCurrency(taggedProduct.getCurrency());
        // Products with no brand object get null text, which leaves the brand line blank.
        String productBrandName = taggedProduct.getProductBrands() != null ? taggedProduct.getProductBrands().getBrandName() : null;
        itemHolder.tvTaggedProductBrand.setText(productBrandName);
        itemHolder.tvTaggedProductName.setText(taggedProduct.getProductName());
        // Builds "symbol price" with the sale price number-formatted, and also passes the symbol
        // alone with a colour and a scale of 1.0 to getFormattedCurrency.
        itemHolder.tvProductProductCost.setText(new AppStringUtil().getFormattedCurrency(baseActivity, (unicode + " " + FormatMatch.getNumberFormat(taggedProduct.getPriceSale(), baseActivity)), (unicode + ""), 0, R.color.colorInvalidCode, 1.0f));

        // A null wishlist flag is treated as false, so the icon shows as inactive.
        itemHolder.ivWishList.setImageResource(taggedProduct.getIsWishlist() != null && taggedProduct.getIsWishlist() ?
                R.drawable.ic_wishlist_active : R.drawable.ic_wishlist);
        // Image choice: the thumbnail if it is non-empty, else the full image if non-empty, else
        // null. For example, an empty thumbnail plus a valid image URL loads the full image.
        if (taggedProduct.getProductThumbImage() != null && !taggedProduct.getProductThumbImage().isEmpty()) {
            ImageViewAware imageViewAware = new ImageViewAware(itemHolder.ivTaggedProductImage, false);
            imageLoader.displayImage(taggedProduct.getProductThumbImage(), imageViewAware, options);
        } else if (taggedProduct.getProductImage() != null && !taggedProduct.getProductImage().isEmpty()) {
            ImageViewAware imageViewAware = new ImageViewAware(itemHolder.ivTaggedProductImage, false);
            imageLoader.displayImage(taggedProduct.getProductImage(), imageViewAware, options);
        } else {
            // A null URI makes the loader show the empty-URI placeholder, so a recycled row
            // doesn't keep an older product's picture.
            imageLoader.displayImage(null, itemHolder.ivTaggedProductImage, options);
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDate;
        private View vTop;

        HeaderViewHolder(View view) {
            super(view);
            tvDate = (TextView) view.findViewById(R.id.layout_header_date_all_tagged_products_tv_date);
            vTop = view.findViewById(R.id.layout_header_date_all_tagged_products_v_top);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        String heading = dateHeader;
        try {
            // Order matters: the checks run from today, through yesterday, to 2–7 days back, and
            // only the first match sets the heading. A date eight or more days back, or in the
            // future, keeps the raw string.
            Date date = dateNewFormat.parse(dateHeader);
            if (isFromLastSevenDays(date, 0)) {
                heading = baseActivity.getLangString(R.string.key_today);
            } else if (isFromLastSevenDays(date, -1)) {
                heading = baseActivity.getLangString(R.string.key_yesterday);
            } else if (isFromLastSevenDays(date, -2) || isFromLastSevenDays(date, -3) || isFromWeek(date)) {
                // For example, a header dated three days ago shows only the weekday name in the
                // chosen locale.
                heading = weekDateFormat.format(date.getTime());
            }
        } catch (Exception e) {
            // Any parse or lookup failure is logged, and the heading falls back to the raw date
            // string.
            Crashlytics.logException(e);
        }
        headerHolder.tvDate.setText(heading);
        // The top view is shown only for the first section; it is hidden on the others, which also
        // resets recycled headers.
        if (mSectionPosition == 0) {
            headerHolder.vTop.setVisibility(View.VISIBLE);
        } else {
            headerHolder.vTop.setVisibility(View.GONE);
        }
    }

    private boolean isFromWeek(Date date) {
        // Covers 4 to 7 days back; together with the -2 and -3 checks in the header binding it
        // spans a full week before yesterday.
        return isFromLastSevenDays(date, -4) || isFromLastSevenDays(date, -5) || isFromLastSevenDays(date, -6) || isFromLastSevenDays(date, -7);
    }

    // True when the date falls on the day that is numberOfDays away from today.
    private boolean isFromLastSevenDays(Date date, int numberOfDays) {
        // Despite its name, "today" holds the date being tested, while "week" holds now shifted by
        // numberOfDays. Only year, month and day are compared, so time of day is ignored.
        // Calendar.add also crosses month and year boundaries, so -1 on the first of a month
        // matches the last day of the previous month.
        Calendar today = Calendar.getInstance();
        today.setTime(date);
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DATE, numberOfDays);

        return (week.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && week.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && week.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void hideKeyBoard(View view) {

    }
}

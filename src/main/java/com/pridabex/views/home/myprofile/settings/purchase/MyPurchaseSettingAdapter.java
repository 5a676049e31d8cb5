/*
 * Lists the user's purchases in a RecyclerView, one row per UserPurchasesResponse. The constructor
 * picks a date formatter from the stored device language and builds shared image-loading options.
 * onBindViewHolder hands each item to displayUser, which fills in the title, brand, video title,
 * thumbnail, purchase date and styled price. Tapping a row's title or image opens
 * ProductDetailFragment through the activity, looking up the item by the holder's current adapter
 * position.
 */
package com.pridabex.views.home.myprofile.settings.purchase;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.FormatMatch;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.model.ProductModel;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.UserPurchasesResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyPurchaseSettingAdapter extends RecyclerView.Adapter<MyPurchaseSettingAdapter.ContentViewHolder> {

    /**
     * The count, bind and click handlers all read this list directly, so changes to it appear only
     * after the caller notifies the adapter.
     */
    private List<UserPurchasesResponse> lvUserPurchaseResponse;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private BaseActivity mBaseActivity;
    /**
     * Shared by every bind and chosen once in the constructor, so a language change needs a new
     * adapter.
     */
    SimpleDateFormat formatter;
    public MyPurchaseSettingAdapter(List<UserPurchasesResponse> lvUserPurchaseResponse,BaseActivity mBaseActivity) {
        this.lvUserPurchaseResponse = lvUserPurchaseResponse;
        imageLoader = ImageLoader.getInstance();
        this.mBaseActivity = mBaseActivity;

        // Falls back to "en" when no language is stored. "ko", "vi" and "en" match regardless of
        // case, and any other code, such as "fr", formats month names with Locale.ENGLISH.
        String deviceLang = SharedPreferenceManager.getInstance(mBaseActivity).getString("DEVICE_LANGUAGE", "en");

        if ("ko".equalsIgnoreCase(deviceLang)) {
            formatter  = new SimpleDateFormat("dd MMM yyyy", Locale.KOREA);
        }else if ("vi".equalsIgnoreCase(deviceLang)) {
            formatter  = new SimpleDateFormat("dd MMM yyyy", new Locale("vi"));
        } else if("en".equalsIgnoreCase(deviceLang)){
            formatter  = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        } else {
            formatter  = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        }

        // Images are cached in memory and on disk. The thumbnail placeholder covers loading, an
        // empty URI and failure, and resetting the view before loading stops a reused view from
        // showing the previous image.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_purchase, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return lvUserPurchaseResponse.size();
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        displayUser(holder,lvUserPurchaseResponse.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the row position, so it is not tied to the purchase itself.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivProductImage;
        private AppSpannableTextView tvTitle;
        private AppSpannableTextView tvCurrency;
        private AppSpannableTextView  tvStyle;
        private AppSpannableTextView  tvMyPurchaseBrandName;
        private AppSpannableTextView  tvProductAddedDate;
        ContentViewHolder(View itemView) {
            super(itemView);
            ivProductImage = itemView.findViewById(R.id.layout_my_purchase_iv_product_image);
            tvTitle       =  itemView.findViewById(R.id.layout_my_purchase_tv_name);
            tvCurrency    = itemView.findViewById(R.id.layout_my_purchase_tv_price);
            tvStyle        = itemView.findViewById(R.id.layout_my_purchase_tv_pop_style);
            tvMyPurchaseBrandName        = itemView.findViewById(R.id.layout_my_purchase_tv_desc);
            tvProductAddedDate        = itemView.findViewById(R.id.layout_my_purchase_tv_added_date);
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both listeners find the item at click time through getAdapterPosition. A
                    // non-null tag marks the product as a request. The detail screen receives a
                    // ProductModel built from the item's video slug and frame time, with the board
                    // id and frame index fixed at -1.
                    boolean isRequestPro = lvUserPurchaseResponse.get(getAdapterPosition()).getTag() != null;
                    mBaseActivity.pushFragments(ProductDetailFragment.getFragment(lvUserPurchaseResponse.get(getAdapterPosition()).getId(), isRequestPro , lvUserPurchaseResponse.get(getAdapterPosition()).getVideoId(), null,getProductModel(-1,-1,"",lvUserPurchaseResponse.get(getAdapterPosition()).getVideoSlug(),lvUserPurchaseResponse.get(getAdapterPosition()).getFrameTime())), null, true, false);
                }
            });
            ivProductImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same navigation as the title listener.
                    boolean isRequestPro = lvUserPurchaseResponse.get(getAdapterPosition()).getTag() != null;
                    mBaseActivity.pushFragments(ProductDetailFragment.getFragment(lvUserPurchaseResponse.get(getAdapterPosition()).getId(), isRequestPro , lvUserPurchaseResponse.get(getAdapterPosition()).getVideoId(), null,getProductModel(-1,-1,"",lvUserPurchaseResponse.get(getAdapterPosition()).getVideoSlug(),lvUserPurchaseResponse.get(getAdapterPosition()).getFrameTime())), null, true, false);
                }
            });
        }
    }



    private void displayUser(ContentViewHolder holder, UserPurchasesResponse userPurchasesResponse) {
        holder.tvTitle.setText(userPurchasesResponse.getProductTitle());
        // Brand and video title fall back to blank text when null; the product title and thumbnail
        // are passed on unchanged.
        holder.tvMyPurchaseBrandName.setText(userPurchasesResponse.getProductBrand() != null ? userPurchasesResponse.getProductBrand() : "");
        holder.tvStyle.setText(userPurchasesResponse.getVideoTitle() != null ? userPurchasesResponse.getVideoTitle(): "");
        imageLoader.displayImage(userPurchasesResponse.getProductThumbnail(), holder.ivProductImage, options);
        // create date is in seconds
        long product_created_date = Long.parseLong(userPurchasesResponse.getCreateDate());
        Date date = new Date(product_created_date * 1000);
        String product_add_date = formatter.format(date);
        holder.tvProductAddedDate.setText(new StringBuilder().append(mBaseActivity.getLangString(R.string.key_purchased)).append(" ").append(product_add_date).toString());
        // The price text is the converted currency symbol, a space, then the number formatted by
        // FormatMatch. The currency text alone is also passed in an array to
        // AppStringUtil.getFormattedText, together with 4 and the colorInvalidCode colour.
        String price = mBaseActivity.convertHexToCurrency(userPurchasesResponse.getCurrency()) + " " + FormatMatch.getNumberFormat(userPurchasesResponse.getActualPrice(), mBaseActivity);
        String[] currencyStrArray = {String.valueOf(mBaseActivity.convertHexToCurrency(userPurchasesResponse.getCurrency()))};

        AppStringUtil util = new AppStringUtil();
        holder.tvCurrency.setText(util.getFormattedText(mBaseActivity, price,
                currencyStrArray, 4,
                R.color.colorInvalidCode, null, null));
    }

    @NonNull
    private ProductModel getProductModel(int boardId, int frameIndex, String frameImage, String videoSlug,int frameTime) {
        ProductModel productModel = new ProductModel();
        productModel.setBoardId(boardId);
        productModel.setFrameIndex(frameIndex);
        productModel.setFrameImage(frameImage);
        productModel.setVideoSlug(videoSlug);
        productModel.setFrameTime(frameTime);
        return productModel;
    }
}

/*
 * Backs a RecyclerView of wish-list products, keeping a full list and a keyword-filtered copy that
 * drives the rows shown. Each row shows the product's name, image, added date, sale price and a
 * board name or video title, plus a price-change note when the saved wish-list price differs from
 * the current sale price. Tapping a row opens a product detail fragment whose arguments depend on
 * the product's board, copied board and tag data. Tapping the row's remove icon opens a
 * confirmation dialog, and a confirmed removal is handed to the RemoveProductListener;
 * removeProduct later drops the product from both lists.
 */
package com.pridabex.views.home.myprofile.mywishlist;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.FormatMatch;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.ConfirmDeleteDialog;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.home.myprofile.videodetail.VideoDialogDismissListener;
import com.pridabex.views.model.ProductModel;
import com.pridabex.widgets.AppSpannableTextView;
import com.pridabex.widgets.CircleImageView;

import io.swagger.client.model.WishListProduct;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class WishListDetailAdapter extends RecyclerView.Adapter<WishListDetailAdapter.WishListViewHolder> {

  /**
   * Master list of every product given by the constructor or showValues; filter always rebuilds
   * filteredWishList from it.
   */
  private List<WishListProduct> wishList;
  /**
   * Products currently shown; positions and item count come from this list, so every click handler
   * indexes it by adapter position.
   */
  private List<WishListProduct> filteredWishList;
  private ImageLoader loader;
  private BaseActivity mActivity;
  private DisplayImageOptions displayImageOptions;
  /**
   * Built once per adapter, so a language change stored after construction only shows up in a new
   * adapter.
   */
  private SimpleDateFormat formatter;
  private RemoveProductListener adapterRemoveProductListener;

  WishListDetailAdapter(List<WishListProduct> values, BaseActivity mActivity,
      RemoveProductListener removeProductListener) {
    // Both lists are fresh copies, so later changes to the caller's list don't alter the rows and
    // the two lists can change independently.
    wishList = new ArrayList<>();
    filteredWishList = new ArrayList<>();
    wishList.addAll(values);
    filteredWishList.addAll(values);
    loader = ImageLoader.getInstance();
    this.mActivity = mActivity;
    this.adapterRemoveProductListener = removeProductListener;
    displayImageOptions = new DisplayImageOptions.Builder().
        cacheInMemory(true).cacheOnDisk(true)
        .showImageForEmptyUri(R.drawable.ic_picture_thumbnail)
        .imageScaleType(ImageScaleType.EXACTLY)
        .showImageOnLoading(R.drawable.ic_picture_thumbnail)
        .showImageOnFail(R.drawable.ic_picture_thumbnail)
        .resetViewBeforeLoading(true)
        .build();
    // A missing language preference falls back to "en", which selects Locale.US; any code other
    // than ko, vi or en falls back to Locale.ENGLISH.
    String deviceCurrentLanguage =
        SharedPreferenceManager.getInstance(this.mActivity).getString("DEVICE_LANGUAGE",
            "en");
    if ("ko".equalsIgnoreCase(deviceCurrentLanguage)) {
      formatter = new SimpleDateFormat("dd MMM yyyy", Locale.KOREA);
    } else if ("vi".equalsIgnoreCase(deviceCurrentLanguage)) {
      formatter = new SimpleDateFormat("dd MMM yyyy", new Locale("vi"));
    } else if ("en".equalsIgnoreCase(deviceCurrentLanguage)) {
      formatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
    } else {
      formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    }
  }

  /**
   * Show data values
   *
   * @param values list of wishlist products
   * @param keyword text the list is filtered by
   */
  void showValues(List<WishListProduct> values, String keyword) {
    // Replaces both lists, then reapplies the keyword, so the visible rows match the current
    // search and filter notifies the RecyclerView.
    wishList.clear();
    filteredWishList.clear();
    this.wishList.addAll(values);
    this.filteredWishList.addAll(values);
    filter(keyword);
  }

  @Override
  public int getItemCount() {
    return filteredWishList.size();
  }

  @Override
  public void onBindViewHolder(WishListViewHolder holder, int position) {
    WishListProduct product = filteredWishList.get(position);
    displayUser(holder, product);
  }

  /**
   * Binds one product; each view gets a value or a visibility on every call because bound rows may
   * be reused.
   */
  private void displayUser(WishListViewHolder holder, WishListProduct item) {
    holder.tvViewTitle.setText(item.getProductName());
    // A board counts only when it has a non-null id, and it takes priority over the video title;
    // with neither, the style line is hidden.
    if (item.getBoard() != null && item.getBoard().getId() != null) {
      holder.tvViewStyle.setVisibility(View.VISIBLE);
      holder.tvViewStyle.setText(item.getBoard().getName());
    } else if(item.getVideoTitle() != null) {
      holder.tvViewStyle.setVisibility(View.VISIBLE);
      holder.tvViewStyle.setText(item.getVideoTitle());
    } else {
      holder.tvViewStyle.setVisibility(View.GONE);
    }
    loader.displayImage(item.getProductImage(), holder.ivViewWishListImage, displayImageOptions);
    // The added date is read as a numeric string of seconds and scaled to milliseconds for Date,
    // so "1500000000" becomes 1500000000000 ms; a non-numeric string makes Long.parseLong throw
    // NumberFormatException.
    String dateString = formatter.format(new Date(Long.parseLong(item.getAddedDate()) * 1000));
    holder.tvViewProductAddedDate.setText(
        mActivity.getLangString(R.string.key_added_on) + " " + dateString);
    String price = mActivity.convertHexToCurrency(item.getCurrency()) +" "+FormatMatch.getNumberFormat(item.getPriceSale(),mActivity);
    // Holds the currency symbol alone, the part of the price text that AppStringUtil styles
    // separately.
    String[] replacedText = {String.valueOf(mActivity.convertHexToCurrency(item.getCurrency()))
    };
    AppStringUtil stringUtil = new AppStringUtil();
    holder.tvViewCurrency.setText(stringUtil.getFormattedTextFromLast(mActivity, price, replacedText,
        4, R.color.colorInvalidCode));
    // A wish-list price of 0 means no saved price to compare, so the change note is hidden;
    // otherwise a higher saved price is shown as a drop and a lower one as a rise.
    if (item.getProductWishlistPrice() != 0) {
      if (item.getProductWishlistPrice() > item.getPriceSale()) {
        setPriceDroppedVariant(holder, item);
      } else if (item.getProductWishlistPrice().equals(item.getPriceSale())) {
        // Both branches that hide the note must run, since a reused row may still show an older
        // drop or rise note.
        holder.tvViewPriceRaiseAndDropped.setVisibility(View.GONE);
      } else if (item.getProductWishlistPrice() < item.getPriceSale()) {
        setPriceRaisedVariant(holder, item);
      }
    } else {
      holder.tvViewPriceRaiseAndDropped.setVisibility(View.GONE);
    }
  }

  @Override
  public WishListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wishlist_detail, parent,
            false);
    return new WishListViewHolder(v);
  }

  class WishListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView ivWishList;
    private CircleImageView ivViewWishListImage;
    private AppSpannableTextView tvViewTitle;
    private AppSpannableTextView tvViewCurrency;
    private AppSpannableTextView tvViewStyle;
    private AppSpannableTextView tvViewPriceRaiseAndDropped;
    private AppSpannableTextView tvViewProductAddedDate;

    WishListViewHolder(View v) {
      super(v);
      ivWishList = v.findViewById(R.id.item_wish_list_detail_iv_wish_list);
      ivViewWishListImage = v.findViewById(R.id.item_wish_list_detail_iv_product);
      tvViewTitle = v.findViewById(R.id.item_wish_list_detail_tv_name);
      tvViewCurrency = v.findViewById(R.id.item_wish_list_detail_tv_price);
      tvViewStyle = v.findViewById(R.id.item_wish_list_detail_tv_style);
      tvViewPriceRaiseAndDropped = v.findViewById(R.id.item_wish_list_detail_tv_price_variant);
      tvViewProductAddedDate = v.findViewById(R.id.item_wish_list_detail_tv_added_date);
      // The remove icon gets its own listener, so tapping it asks for removal, while tapping
      // anywhere else on the row opens the product detail.
      ivWishList.setOnClickListener(new IvWishListCLickListener());
      v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // Routing order: a board with an id wins, then a non-null tagged value (which passes the
      // video slug, id and frame time), and otherwise the detail opens with -1 and null for the
      // board and video arguments.
      boolean hasTagged = filteredWishList.get(getAdapterPosition()).getTagged() !=null;
      if(filteredWishList.get(getAdapterPosition()).getBoard() != null
          && filteredWishList.get(getAdapterPosition()).getBoard().getId() != null) {
        goToProductDetailScreen();
      } else if( hasTagged){
        mActivity.pushFragments(ProductDetailFragment.getFragment(filteredWishList.get(getAdapterPosition()).getId(), true, null, true,getProductModel(-1, filteredWishList.get(getAdapterPosition()).getVideoSlug(),
                filteredWishList.get(getAdapterPosition()).getVideoId(),filteredWishList.get(getAdapterPosition()).getFrameTime()),-1), null, true, false);
      } else {
        mActivity.pushFragments(ProductDetailFragment.getFragment(filteredWishList.get(getAdapterPosition()).getId(), false, null, true,getProductModel(-1, null,
                -1,-1),-1), null, true, false);
      }
    }

    /**
     * Only reached when the product's board id is non-null, so the ternary always passes that id;
     * a copied board with an id adds its id as the last argument, otherwise -1.
     */
    private void goToProductDetailScreen() {
      if(filteredWishList.get(getAdapterPosition()).getCopyBoard() != null
          && filteredWishList.get(getAdapterPosition()).getCopyBoard().getId()!=null) {
        mActivity.pushFragments(ProductDetailFragment.getFragment(filteredWishList.get(getAdapterPosition()).getId(), false, null, true,
                getProductModel(filteredWishList.get(getAdapterPosition()).getBoard().getId() != null ? filteredWishList.get(getAdapterPosition()).getBoard().getId() : -1, null, -1,-1),
                filteredWishList.get(getAdapterPosition()).getCopyBoard().getId()), null, true, false);
      } else {
        mActivity.pushFragments(ProductDetailFragment.getFragment(filteredWishList.get(getAdapterPosition()).getId(), false, null, true,
                getProductModel(filteredWishList.get(getAdapterPosition()).getBoard().getId() != null ? filteredWishList.get(getAdapterPosition()).getBoard().getId() : -1, null, -1,-1),-1), null,
            true, false);
      }
    }

    /**
     * Packs board and video context for ProductDetailFragment; callers pass -1 or null where a
     * value does not apply.
     */
    private ProductModel getProductModel(int boardId,String videoSlug,int videoId,int frameTime){
      ProductModel model = new ProductModel();
      model.setBoardId(boardId);
      model.setVideoSlug(videoSlug);
      model.setVideoId(videoId);
      model.setFrameTime(frameTime);
      return model;
    }

    class IvWishListCLickListener implements View.OnClickListener {
      @Override
      public void onClick(View v) {
        confirmRemoval(getAdapterPosition());
      }

      /**
       * The product is captured when the icon is tapped, so the dialog still refers to the same
       * product if the list changes before the user confirms.
       */
      private void confirmRemoval(int position) {
        new ConfirmDeleteDialog(mActivity,
            new WishListRemovalDialog(filteredWishList.get(position)),
            mActivity.getLangString(R.string.key_are_you_sure_you_want_to_delete_this_product_from_wish_list),
            mActivity.getLangString(R.string.key_remove_product),
            mActivity.getLangString(R.string.key_cancel),
            mActivity.getLangString(R.string.key_confirm), true).show();
      }
    }
  }

  /**
   * Percentage drop relative to the saved price, with the difference cut to a whole number first:
   * saved 200 and sale 150 give 50 * 100 / 200 = 25, shown as "25.00 %".
   */
  private void setPriceDroppedVariant(WishListViewHolder holder, WishListProduct item) {
    double differencePercent = Double.valueOf(item.getProductWishlistPrice() - item.getPriceSale()).intValue()
        * 100 / item.getProductWishlistPrice();
    // Locale.US keeps a dot as the decimal separator whatever the device language is.
    String variance = mActivity.getLangString(R.string.key_dropped_by) + " " + String.format(Locale.US, "%.2f", Double.valueOf(differencePercent))
        + " %";
    // The localized template receives the saved wish-list price with its currency symbol, not the
    // current sale price.
    String buyPrice = String.format(mActivity.getLangString(R.string.key_added_to_whish_list),
        mActivity.convertHexToCurrency(item.getCurrency()) +" "+FormatMatch.getNumberFormat(item.getProductWishlistPrice(),mActivity));
    holder.tvViewPriceRaiseAndDropped.setCompoundDrawablesWithIntrinsicBounds(
        R.drawable.ic_price_drop, 0, 0, 0);
    SpannableStringBuilder str = new SpannableStringBuilder();

    // The percentage part is colored green and the saved-price part gray, joined by a space into
    // one spannable text.
    SpannableString redSpannable = new SpannableString(variance);
    redSpannable.setSpan(new ForegroundColorSpan(Color.rgb(13, 150, 71)), 0, redSpannable.length(), 0);
    str.append(redSpannable);

    SpannableString grayColouredText = new SpannableString(buyPrice);
    grayColouredText.setSpan(new ForegroundColorSpan(Color.rgb(125,125,125)), 0, grayColouredText.length(), 0);
    str.append(" ");
    str.append(grayColouredText);

    holder.tvViewPriceRaiseAndDropped.setText(str, TextView.BufferType.SPANNABLE);
  }

  /**
   * Same steps as the drop variant, with the difference taken the other way: saved 100 and sale
   * 125 give 25 * 100 / 100 = 25, shown as "25.00 %" with the raise icon and red text.
   */
  private void setPriceRaisedVariant(WishListViewHolder holder, WishListProduct item) {
    double differencePercent = Double.valueOf(item.getPriceSale() - item.getProductWishlistPrice()).intValue()
        * 100 / item.getProductWishlistPrice();
    String variance = mActivity.getLangString(R.string.key_raised_by) + " " + String.format(Locale.US, "%.2f", Double.valueOf(differencePercent))
        + " %";
    String buyPrice = String.format(mActivity.getLangString(R.string.key_added_to_whish_list),
        mActivity.convertHexToCurrency(item.getCurrency()) +" "+FormatMatch.getNumberFormat(item.getProductWishlistPrice(),mActivity));
    holder.tvViewPriceRaiseAndDropped.setCompoundDrawablesWithIntrinsicBounds(
        R.drawable.ic_price_raise, 0, 0, 0);
    SpannableStringBuilder str = new SpannableStringBuilder();

    SpannableString redSpannable = new SpannableString(variance);
    redSpannable.setSpan(new ForegroundColorSpan(Color.rgb(237, 29, 43)), 0, redSpannable.length(), 0);
    str.append(redSpannable);

    SpannableString grayColouredText = new SpannableString(buyPrice);
    grayColouredText.setSpan(new ForegroundColorSpan(Color.rgb(125,125,125)), 0, grayColouredText.length(), 0);
    str.append(" ");
    str.append(grayColouredText);

    holder.tvViewPriceRaiseAndDropped.setText(str, TextView.BufferType.SPANNABLE);
  }

  /**
   * Receives the result of the confirm dialog for one product; it only reports the choice and
   * leaves both lists unchanged.
   */
  private class WishListRemovalDialog implements VideoDialogDismissListener {
    private WishListProduct product;

    WishListRemovalDialog(WishListProduct product) {
      this.product = product;
    }

    @Override
    public void onDialogConfirm(boolean confirm) {
      if (confirm) {
        // 0 stands for an absent tagged value or board id, so the listener always gets plain ints.
        int removeViewId =0;
        int removeBoardId =0;
        if(product.getTagged() !=null) {
          removeViewId = product.getTagged();
        }
        if(product.getBoard() !=null &&  product.getBoard().getId() !=null) {
          removeBoardId = product.getBoard().getId();
        }
        // Both lists are left untouched here; the product leaves the screen only when
        // removeProduct is called with its id.
        adapterRemoveProductListener.onRemoveProduct(product.getId(), product.getTaggedType(),removeViewId,removeBoardId);
      }
    }

    @Override
    public void onDialogCancel() {
    }
  }

  /**
   * Remove product from the list
   *
   * @param productId id of the product
   */
  void removeProduct(int productId) {
    // Only the first matching product is removed from each list; the break leaves the for-each
    // loop right after the removal, because continuing the iterator would throw
    // ConcurrentModificationException.
    for (WishListProduct item : filteredWishList) {
      if (item.getId() == productId) {
        filteredWishList.remove(item);
        break;
      }
    }
    for (WishListProduct item : wishList) {
      if (item.getId() == productId) {
        wishList.remove(item);
        break;
      }
    }
    // A full refresh is used, since the filtered position of the removed item is not tracked.
    notifyDataSetChanged();
  }

  /**
   * Filters the list according to the text entered
   *
   * @param text string
   */
  public void filter(String text) {
    // Rebuilds the visible list from the master list, so narrowing and then widening a keyword
    // brings back earlier hidden products.
    filteredWishList.clear();
    if (text.isEmpty()) {
      filteredWishList.addAll(wishList);
    } else {
      // Matching is a case-insensitive substring test on the product name only: "Shoe" matches
      // "Running shoes" but not a product whose board is named Shoe.
      for (WishListProduct item : wishList) {
        if (item.getProductName()
            .toLowerCase()
            .contains(text.toLowerCase())) {
          filteredWishList.add(item);
        }
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, not product ids, so an id follows the row position rather than the
    // product.
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    // Each position gets its own view type, so RecyclerView reuses a holder only for the same
    // position; onCreateViewHolder ignores the type and always inflates the same layout.
    return position;
  }
}

/*
 * Binds one video's tagged products to swipeable rows. Each row shows the image, name, brand,
 * price, wishlist state and owner label, and taps open product detail, the owner's profile or the
 * wishlist screen. Swiping is enabled per row by comparing owners with the signed-in user id kept
 * in preferences. The revealed remove button asks for confirmation in a dialog before a new
 * RemovedTaggedProductPresenter sends the removal. The adapter also acts as that presenter's view
 * and forwards progress, message and token callbacks to the hosting BaseActivity.
 */
package com.pridabex.views.home.myprofile.alltaggedproduct;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvivik.swipe.SwipeRecylerViewLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.FormatMatch;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.ConfirmDeleteDialog;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.home.myprofile.videodetail.VideoDialogDismissListener;
import com.pridabex.views.home.myprofile.wishlist.AddToWishListFragment;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;
import com.pridabex.views.model.ProductModel;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.SearchProductResponse;
import io.swagger.client.model.UserVideo;

import java.util.List;

class AllTaggedProductsAdapter extends RecyclerView.Adapter<AllTaggedProductsAdapter
    .ContentViewHolder> implements RemoveTaggedProductContract.View {

  /**
   * Shared Universal Image Loader singleton, used for every row's product image.
   */
  private ImageLoader imageLoader;
  /**
   * Built once and reused for every row.
   */
  private DisplayImageOptions options;
  /**
   * The video whose tags are listed; its slug, id, owner and board are read when rows are bound
   * and clicked.
   */
  private UserVideo video;
  private BaseActivity baseActivity;
  /**
   * Backing list, held by reference and read by position; the adapter never changes its contents.
   */
  private List<SearchProductResponse> taggedProducts;

  AllTaggedProductsAdapter(List<SearchProductResponse> products, final BaseActivity baseActivity,
      UserVideo video) {
    this.taggedProducts = products;
    this.baseActivity = baseActivity;
    this.video = video;
    imageLoader = ImageLoader.getInstance();
    // Images are cached in memory and on disk, and the thumbnail placeholder shows while loading,
    // for an empty URI and on failure. Resetting the view before each load keeps a recycled row
    // from briefly showing the previous product's picture.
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
  public AllTaggedProductsAdapter.ContentViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.item_tagged_products, parent, false);
    return new ContentViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return taggedProducts.size();
  }

  @Override
  public void onBindViewHolder(AllTaggedProductsAdapter.ContentViewHolder holder, int position) {
    // The holder's tag must be set before any listener can fire, because every click handler reads
    // the product through it.
    holder.setTag(taggedProducts.get(position));
    SearchProductResponse taggedProductToDisplay = taggedProducts.get(position);
    holder.tvProductTitle.setText(taggedProductToDisplay.getProductName());
    // Converts the product's currency code into displayable text, which becomes the price prefix.
    Spanned currency = baseActivity
       .convertHexToCurrency(taggedProductToDisplay.getCurrency());
    // Builds "<currency> <locale-formatted sale price>" and passes it, together with the bare
    // currency text and the styling arguments, to AppStringUtil.
    holder.tvProductCost
       .setText(new AppStringUtil()
           .getFormattedCurrency(baseActivity, currency + " " + FormatMatch.getNumberFormat(
               taggedProductToDisplay.getPriceSale(), baseActivity),
               "" + currency, 0, R.color.colorInvalidCode, 1.0F));
    // With no brand object the category text is set to null, which leaves the view empty.
    holder.tvProductCategory.setText(taggedProductToDisplay.getProductBrands() != null ?
        taggedProductToDisplay.getProductBrands().getBrandName() : null);
    // A null wishlist flag counts as not wishlisted.
    holder.ivWishList.setImageResource(taggedProductToDisplay.getIsWishlist() != null
        && taggedProductToDisplay.getIsWishlist() ? R.drawable.ic_wishlist_active :
        R.drawable.ic_wishlist);
    makeSwipeEnabledOrDisabled(holder, taggedProductToDisplay);
    setProduct(holder, taggedProductToDisplay);
    setProductImage(holder, taggedProductToDisplay);
  }

  /**
   * Uses the thumbnail when it is non-empty, otherwise the full image, otherwise a null URI, which
   * makes the loader show the empty-URI placeholder and clears any image left from a recycled row.
   */
  private void setProductImage(ContentViewHolder holder, SearchProductResponse responseList) {
    if (responseList.getProductThumbImage() != null && !responseList
        .getProductThumbImage().isEmpty()) {
      // Passing false tells the loader not to measure the view's actual size before decoding.
      ImageViewAware imageViewAware = new ImageViewAware(
          holder.ivProductImage, false
      );
      imageLoader.displayImage(responseList.getProductThumbImage(), imageViewAware, options);
    } else if (responseList.getProductImage() != null && !responseList
        .getProductImage().isEmpty()) {
      ImageViewAware imageViewAware = new ImageViewAware(holder.ivProductImage, false);
      imageLoader.displayImage(responseList.getProductImage(), imageViewAware, options);
    } else {
      imageLoader.displayImage(null, holder.ivProductImage, options);
    }
  }

  /**
   * Swipe, which reveals the remove button, is allowed only for rows with no source whose product
   * or whose video's board belongs to the signed-in user, and only when a staff user does not own
   * the product. A missing user id reads as -1.
   */
  private void makeSwipeEnabledOrDisabled(ContentViewHolder holder,
      SearchProductResponse responseList) {
    boolean isSwipeEnabled = responseList.getSource() == null &&
        (
            responseList.getProductOwner().equals
                (baseActivity.getPreferenceManager().getInt("KEY_USER_ID", -1)) ||
            video.getBoards().getOwner().getId().intValue() ==
                baseActivity.getPreferenceManager().getInt("KEY_USER_ID", -1)
        )
        &&
        !Boolean.TRUE.equals(responseList.getIsStaffUserOwner());
    // The row's root view must be a SwipeRecylerViewLayout, or this cast fails.
    SwipeRecylerViewLayout swipeLayout = (SwipeRecylerViewLayout) holder.itemView;
    swipeLayout.setSwipeEnabled(isSwipeEnabled);
  }

  /**
   * Fills the owner label and installs the row tap that opens product detail.
   */
  private void setProduct(ContentViewHolder holder,
      final SearchProductResponse taggedProductToDisplay) {
    // Staff-owned products get a fixed label, and the click listener is cleared so a recycled row
    // cannot keep the previous owner's profile link.
    if (taggedProductToDisplay.getIsStaffUserOwner() != null && taggedProductToDisplay
        .getIsStaffUserOwner()) {
      holder.tvProductUser
          .setText(baseActivity.getLangString(R.string.key_by_woo_club));
      holder.tvProductUser.setOnClickListener(null);
    } else {
      holder.tvProductUser.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // A null active flag counts as active, so only owners marked inactive are not opened.
          if (taggedProductToDisplay.getProductOwnerIsActive() == null ||
              taggedProductToDisplay.getProductOwnerIsActive()) {
            baseActivity.pushFragments(OtherUserProfileFragment
                .getFragment(taggedProductToDisplay.getOwnerUsername()), null, true, false);
          }
        }
      });
      StringBuilder text = new StringBuilder();
      text.append(baseActivity.getLangString(R.string.key_by));
      // Capitalises only the first letter of the username, so "anna" shows as "By Anna" when
      // key_by reads "By".
      if (taggedProductToDisplay.getOwnerUsername() != null) {
        text.append(" " +
            taggedProductToDisplay.getOwnerUsername().toUpperCase().charAt(0) +
            taggedProductToDisplay.getOwnerUsername().substring(1));
      }
      // When the product belongs to the signed-in user, the by-you text is appended after the
      // name.
      if (taggedProductToDisplay.getProductOwner().equals
          (baseActivity.getPreferenceManager().getInt("KEY_USER_ID", -1))) {
        text.append(" " + baseActivity.getLangString(R.string.key_by_you));
      }
      holder.tvProductUser.setText(text);
    }
    // This listener replaces any earlier one on the same layout each time the row is bound.
    holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A tap on a row that is swiped open does not navigate.
        if (holder.swipeLayout.getOpenStatus() == SwipeRecylerViewLayout.Status.Close) {
          ProductModel model = getProductModel(-1, -1, "", video.getSlug()
              , taggedProductToDisplay.getFrameTime());
          baseActivity.pushFragments(ProductDetailFragment
              .getFragment(taggedProductToDisplay.getId(), true, -1, null,
                  model), null, true, false);
        }
      }
    });
  }

  /**
   * Packs the frame context for the detail screen. This adapter always passes -1 for board and
   * frame index and an empty frame image, so only the slug and frame time carry data.
   */
  @NonNull
  private ProductModel getProductModel(int boardId, int frameIndex,
      String frameImage, String videoSlug, int frameTime) {
    ProductModel model = new ProductModel();
    model.setBoardId(boardId);
    model.setFrameIndex(frameIndex);
    model.setFrameImage(frameImage);
    model.setVideoSlug(videoSlug);
    model.setFrameTime(frameTime);
    return model;
  }

  /**
   * Gives each position its own view type, so RecyclerView only reuses a holder for the same
   * position.
   */
  @Override
  public int getItemViewType(int position) {
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  // RemoveTaggedProductContract.View implementation

  @Override
  public void showProgressDialog() {
    baseActivity.showProgressDialog();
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
  public void closeProgressDialog() {
    baseActivity.closeProgressDialog();
  }

  @Override
  public void showSnackBar(String message) {
    baseActivity.showSnackBar(message);
  }

  @Override
  public void showNoInternetConnectionDialog() {
    baseActivity.showNoInternetConnectionDialog();
  }

  @Override
  public void hideKeyBoard(View view) {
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
  public void onRemoveProductsSuccess(String message) {
    // Success is shown through the activity's message display, like any other message.
    showMessage(message);
  }

  /**
   * Holds one row's views and its current product. The image, title, category, owner label and
   * remove button all route through onClick.
   */
  class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView ivProductImage;
    private AppSpannableTextView tvProductTitle;
    private AppSpannableTextView tvProductCategory;
    private AppSpannableTextView tvProductCost;
    private SwipeRecylerViewLayout swipeLayout;
    private ImageView ivWishList;
    /**
     * The product bound to this row, set by setTag on each bind and read at click time.
     */
    private SearchProductResponse tag;
    private AppSpannableTextView tvProductUser;

    ContentViewHolder(View itemView) {
      super(itemView);
      ivProductImage = itemView.findViewById(R.id.item_tagged_products_iv_product);
      ivProductImage.setOnClickListener(this);
      tvProductTitle = itemView
          .findViewById(R.id.item_tagged_products_video_tv_product_name);
      tvProductTitle.setOnClickListener(this);
      tvProductCategory = itemView
          .findViewById(R.id.item_tagged_products_video_tv_product_category);
      tvProductCategory.setOnClickListener(this);
      tvProductUser = itemView.findViewById(R.id.item_tagged_products_tv_user_name);
      tvProductUser.setOnClickListener(this);
      tvProductCost =
          itemView.findViewById(R.id.item_tagged_products_tv_product_price);
      ivWishList = itemView.findViewById(R.id.item_tagged_products_iv_wish_list);
      swipeLayout = itemView.findViewById(R.id.swipe_parent);
      // The wishlist button is hidden entirely in public access mode.
      ivWishList
          .setVisibility(baseActivity.isPublicAccess() ? View.GONE : View.VISIBLE);
      ivWishList.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Opens the wishlist screen for the bound product with a slide-up animation, passing the
          // video slug, frame time and tagged data along.
          baseActivity.pushFragments(
              AddToWishListFragment.getFragment(tag.getId(), true,
                  video.getSlug(), tag.getFrameTime(), tag.getTagged(), null),
              null, true, false,
              R.anim.slide_up_slow, R.anim.slide_down_slow);

        }
      });
      View ivRemove = itemView.findViewById(R.id.item_tagged_products_iv_remove_product);
      ivRemove.setOnClickListener(this);
      swipeLayout.setSwipeEnabled(true);
      swipeLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          baseActivity
              .pushFragments(ProductDetailFragment.getFragment(
                  tag.getId(), true, -1, null,
                  getProductModel(-1, -1, "", video.getSlug(), tag.getFrameTime())),
                  null, true, false);
        }
      });
    }

    @Override
    public void onClick(View view) {
      // Removal needs the signed-in user to own the video, or to own a product that a staff user
      // does not own. Otherwise the tap does nothing.
      if (view.getId() == R.id.item_tagged_products_iv_remove_product) {
        // Captures the product now, so a confirm that arrives after the holder is rebound still
        // removes the product that was tapped.
        final SearchProductResponse productToBeRemoved = tag;
        if (video.getOwner().equals
            (baseActivity.getPreferenceManager().getInt("KEY_USER_ID", -1))
            || (!Boolean.TRUE.equals(productToBeRemoved.getIsStaffUserOwner())
            && productToBeRemoved.getProductOwner().equals
            (baseActivity.getPreferenceManager().getInt("KEY_USER_ID", -1)))) {
          ConfirmDeleteDialog dialog =
              new ConfirmDeleteDialog(baseActivity, new VideoDialogDismissListener() {
                @Override
                public void onDialogConfirm(boolean confirm) {
                  if (confirm) {
                    // A new presenter is made for each removal, with this adapter as its view, so
                    // progress and errors show through the activity.
                    RemovedTaggedProductPresenter
                        presenter = new RemovedTaggedProductPresenter
                        (AllTaggedProductsAdapter.this,
                            baseActivity);
                    presenter.removeTaggedProduct(video.getId(), productToBeRemoved.getId(),
                        productToBeRemoved.getFrameTime(), video.getBoards().getId());
                  }
                }

                @Override
                public void onDialogCancel() {
                  // Cancelling closes the swiped row again.
                  swipeLayout.close(true);
                }
              }, baseActivity.getLangString(R.string.key_warning_remove_tag),
                  baseActivity.getLangString(R.string.key_remove_tag),
                  baseActivity.getLangString(R.string.key_cancel_tag),
                  baseActivity.getLangString(R.string.key_remove), true);
          dialog.show();
        }
      } else {
        // Every other routed view opens the bound product's detail screen.
        baseActivity
            .pushFragments(ProductDetailFragment.getFragment(
                tag.getId(), true, -1, null,
                getProductModel(-1, -1, "", video.getSlug(), tag.getFrameTime())),
                null, true, false);
      }
    }

    public void setTag(SearchProductResponse tag) {
      this.tag = tag;
    }
  }

}

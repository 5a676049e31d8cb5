/*
 * RecyclerView adapter that shows wish lists as rows, each with a name, a product count, a
 * singular or plural label and a thumbnail. It keeps its own copy of the list. sortWishList
 * replaces that copy from the caller's list, orders it and refreshes all rows. Tapping a row opens
 * the detail fragment for that row's wish list through the hosting activity.
 */
package com.pridabex.views.home.myprofile.mywishlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.home.myprofile.AlphabeticalSortComparator;
import com.pridabex.views.home.myprofile.FavouriteSortComparator;
import com.pridabex.views.home.myprofile.NumberOfTagsSortComparator;

import io.swagger.client.model.UserWishListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * the adapter class that show my wish list.
 */
public class MyWishListAdapter extends RecyclerView.Adapter<MyWishListAdapter.ContentViewHolder> {

  private ImageLoader imageLoader;
  private DisplayImageOptions options;
  /**
   * Copy owned by the adapter; entries are copied in with addAll, so the caller's list is never
   * reordered here.
   */
  private List<UserWishListResponse> mWishList = new ArrayList<>();
  private BaseActivity mBaseActivity;

  public MyWishListAdapter(List<UserWishListResponse> userWishListResponses, BaseActivity baseActivity) {
    mWishList.addAll(userWishListResponses);
    imageLoader = ImageLoader.getInstance();
    mBaseActivity = baseActivity;
    // The same placeholder is used while loading, for an empty URI and on failure;
    // resetViewBeforeLoading clears the old image from a reused view before the new one loads.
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
   * Sort wish-list by given sort type.
   *
   * @param sortType       sort type
   * @param wishListDetail wish list detail
   */
  public void sortWishList(@Constants.SortWishListBy int sortType, List<UserWishListResponse> wishListDetail) {
    mWishList.clear();
    mWishList.addAll(wishListDetail);
    // Any sort type other than the two checked here leaves the copied order unchanged before the
    // favourite pass.
    if (sortType == Constants.SortWishListBy.ALPHABETICAL) {
      Collections.sort(mWishList, new AlphabeticalSortComparator());
    } else if (sortType == Constants.SortWishListBy.NUMBER_OF_TAGS) {
      Collections.sort(mWishList, new NumberOfTagsSortComparator());
    }
    // Collections.sort is stable, so this last pass groups entries by the favourite comparator
    // while keeping the alphabetical or tag-count order inside each group.
    Collections.sort(mWishList, new FavouriteSortComparator());
    notifyDataSetChanged();
  }

  @Override
  public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MyWishListAdapter.ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_wishlist, parent, false));
  }

  @Override
  public int getItemCount() {
    return mWishList.size();
  }

  @Override
  public void onBindViewHolder(ContentViewHolder holder, int position) {
    displayUser(holder, mWishList.get(position));
  }

  private void displayUser(ContentViewHolder holder, UserWishListResponse response) {
    holder.tvTitle.setText(response.getWishlistName());
    // A null count is shown as "0".
    holder.tvProductCount.setText(response.getProductCount() != null ? String.valueOf(response.getProductCount()) : "0");
    // Only counts above 1 get the plural label; null, 0 and 1 use the singular. Example: 3 gives
    // the plural label and 1 gives the singular.
    String label = response.getProductCount() != null && response.getProductCount() > 1 ? mBaseActivity.getLangString(R.string.key_products) : mBaseActivity.getLangString(R.string.key_product);
    holder.tvProductLabel.setText(label);
    imageLoader.displayImage(response.getProductImage(), holder.ivWishListImage, options);
  }

  @Override
  public int getItemViewType(int position) {
    // Each position is its own view type, so RecyclerView only reuses a holder for the same
    // position.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * the view holder class of my wish list.
   */
  class ContentViewHolder extends RecyclerView.ViewHolder {

    private ImageView ivWishListImage;
    private TextView tvTitle;
    private TextView tvProductCount;
    private TextView tvProductLabel;


    /**
     * the constructor of view holder.
     * @param itemView the item view
     */
    ContentViewHolder(View itemView) {
      super(itemView);
      ivWishListImage = (ImageView) itemView.findViewById(R.id.item_my_wishlist_iv_wishlist);
      tvTitle = (TextView) itemView.findViewById(R.id.item_my_wishlist_tv_title);
      tvProductCount = (TextView) itemView.findViewById(R.id.item_my_wish_list_tv_product_count);
      tvProductLabel = (TextView) itemView.findViewById(R.id.item_my_wish_list_tv_products);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // getAdapterPosition gives the row's position at click time, so the wish list that opens
          // matches the current sorted copy even after a re-sort.
          mBaseActivity.pushFragments(WishListDetailFragment.getFragment(mWishList.get(getAdapterPosition()).getId(), mWishList.get(getAdapterPosition()).getWishlistName(), mWishList.get(getAdapterPosition()).getIsDefault(), mWishList.get(getAdapterPosition()).getProductCount()), null, true, false);
        }
      });
    }
  }
}

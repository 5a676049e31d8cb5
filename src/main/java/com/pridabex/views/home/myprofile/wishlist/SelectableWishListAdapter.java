/*
 * Shows wish lists in a RecyclerView as rows with a circular image, a title and a selection
 * overlay. Two lists are kept: mWishList holds every entry, and mFilteredWishList is the subset
 * the adapter actually shows and indexes by position. Tapping a row flips isChecked on the shown
 * entry and copies the value to the entry in the full list with the same id. filterWishList
 * rebuilds the shown subset from the full list and re-sorts it. selectedWishList reads ids from
 * the full list, so rows checked before a filter hid them still count.
 */
package com.pridabex.views.home.myprofile.wishlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.views.home.myprofile.AlphabeticalSortComparator;
import com.pridabex.views.home.myprofile.FavouriteSortComparator;
import com.pridabex.widgets.CircleImageView;

import io.swagger.client.model.UserWishListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectableWishListAdapter extends RecyclerView.Adapter<SelectableWishListAdapter.ContentViewHolder> {

	/**
	 * Full list, used as the source for filtering and for collecting selected ids.
	 */
	private List<UserWishListResponse> mWishList = new ArrayList<>();
	/**
	 * Displayed subset; every position the RecyclerView passes in is an index into this list.
	 */
	private List<UserWishListResponse> mFilteredWishList = new ArrayList<>();
	private final ImageLoader imageLoader;
	private final DisplayImageOptions options;

	public SelectableWishListAdapter(List<UserWishListResponse> wishList) {

		mWishList.addAll(wishList);
		mFilteredWishList.addAll(mWishList);

		imageLoader = ImageLoader.getInstance();
		// The thumbnail placeholder appears while loading, for an empty URI and on failure;
		// resetViewBeforeLoading clears a recycled view so it never briefly shows another row's
		// image.
		options = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.showImageOnLoading(R.drawable.ic_picture_thumbnail)
			.showImageForEmptyUri(R.drawable.ic_picture_thumbnail)
			.imageScaleType(ImageScaleType.EXACTLY)
			.showImageOnFail(R.drawable.ic_picture_thumbnail)
			.resetViewBeforeLoading(true)
			.build();

		sortWishList();
	}

	@Override
	public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return new ContentViewHolder(LayoutInflater.from(parent.getContext())
			.inflate(R.layout.item_wishlist, parent, false));
	}

	public void sortWishList() {

		// Collections.sort is stable, so sorting alphabetically first and then by the favourite
		// comparator keeps entries that tie under the second comparator in alphabetical order.
		Collections.sort(mFilteredWishList, new AlphabeticalSortComparator());
		Collections.sort(mFilteredWishList, new FavouriteSortComparator());
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {

		return mFilteredWishList.size();
	}

	@Override
	public void onBindViewHolder(ContentViewHolder holder, int position) {

		holder.tvTitle.setText(mFilteredWishList.get(position).getWishlistName());
		// A null isChecked counts as unchecked, so the overlay shows only for an explicit true.
		holder.layoutSelection.setVisibility(mFilteredWishList.get(position).getIsChecked()
			!= null && mFilteredWishList.get(position).getIsChecked() ? View.VISIBLE : View.GONE);
		if (mFilteredWishList.get(position).getProductImage() != null && !mFilteredWishList
			.get(position).getProductImage().isEmpty()) {
			ImageViewAware imageViewAware = new ImageViewAware(holder.ivWishListImage, false);
			imageLoader.displayImage(mFilteredWishList.get(position).getProductImage(), imageViewAware,
				options);
		} else {
			// A null URI makes the loader show the empty-URI placeholder, so a row without an
			// image does not keep an image from a previous binding.
			imageLoader.displayImage(null, holder.ivWishListImage, options);
		}
	}

	/**
	 * Get wish list item id which is selected.
	 */
	public List<Integer> selectedWishList() {

		List<Integer> selectedItem = new ArrayList<>();
		// Scans the full list rather than the filtered one, so selections hidden by the current
		// search are still returned.
		for (UserWishListResponse wishList : mWishList) {
			if (wishList.getIsChecked() != null && wishList.getIsChecked()) {
				selectedItem.add(wishList.getId());
			}
		}

		return selectedItem;
	}

	/**
	 * Search wish list item.
	 *
	 * @param query String to search in wish list name.
	 * @return List size.
	 */
	public int filterWishList(String query) {

		// query must be non-null; an empty query restores every entry.
		mFilteredWishList.clear();
		if (query.isEmpty()) {
			mFilteredWishList.addAll(mWishList);
		} else {

			for (UserWishListResponse wishlist : mWishList) {

				// Case-insensitive substring match, e.g. "gift" matches "Birthday Gifts"; each
				// wish list name must be non-null.
				if (wishlist.getWishlistName().toLowerCase().contains(query.toLowerCase())) {
					mFilteredWishList.add(wishlist);
				}
			}
		}
		sortWishList();

		// The count after filtering lets the caller react to an empty result.
		return mFilteredWishList.size();
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the id, so ids follow position rather than the wish list.
		return position;
	}

	@Override
	public int getItemViewType(int position) {

		// Every position is its own view type, so a holder is reused only for the same position.
		return position;
	}

	class ContentViewHolder extends RecyclerView.ViewHolder {

		private CircleImageView ivWishListImage;
		private TextView tvTitle;
		FrameLayout layoutSelection;

		ContentViewHolder(View itemView) {

			super(itemView);
			layoutSelection = (FrameLayout) itemView.findViewById(R.id.item_wishlist_layout_selection);
			ivWishListImage = (CircleImageView) itemView.findViewById(R.id.item_wishlist_iv_product);
			tvTitle = (TextView) itemView.findViewById(R.id.item_wishlist_tv_title);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					// -1 is RecyclerView.NO_POSITION, returned while the holder is detached or an
					// update is pending; the tap is ignored then.
					if (getAdapterPosition() != -1) {
						// Null is treated as false, so the first tap on an unset entry checks it.
						mFilteredWishList.get(getAdapterPosition()).setIsChecked(!Boolean.TRUE.equals(mFilteredWishList.get(getAdapterPosition()).getIsChecked()));

						// The flag is matched by id so that selectedWishList, which reads
						// mWishList, sees the change.
						for (UserWishListResponse wishList : mWishList) {
							if (mFilteredWishList.get(getAdapterPosition()).getId().intValue() == wishList.getId().intValue()) {
								wishList.setIsChecked(mFilteredWishList.get(getAdapterPosition()).getIsChecked());
							}
						}
						notifyDataSetChanged();
					}
				}
			});
		}
	}
}

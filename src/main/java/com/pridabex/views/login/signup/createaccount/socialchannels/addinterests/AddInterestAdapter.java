package com.pridabex.views.login.signup.createaccount.socialchannels.addinterests;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.Interests;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Adapter showing a header followed by selectable interests
 */
class AddInterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The header takes position 0, so interest i sits at adapter position i + 1.
     */
    private static final int HEADER_VIEW = 0;
    private static final int CONTENT_VIEW = 1;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;
    private List<Interests> mInterests;

    /**
     * The caller's list is sorted in place by name, so it is reordered too. Every name must be
     * non-null for the sort to succeed.
     */
    AddInterestAdapter(List<Interests> mInterests) {
        this.mInterests = mInterests;
        Collections.sort(this.mInterests, new SortInterest());
        imageLoader = ImageLoader.getInstance();
        // One placeholder covers loading, an empty URI and failure. The reset stops a recycled
        // view from briefly showing its previous image.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_banner_img)
                .showImageForEmptyUri(R.drawable.ic_banner_img)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_banner_img)
                .resetViewBeforeLoading(true)
                .build();
    }

    /**
     * Returns the whole list, not only checked items; callers filter on getIsChecked. It is the
     * same list instance passed to the constructor.
     */
    List<Interests> getSelectedInterests() {
        return mInterests;
    }

    /**
     * Returns the number of interests plus one for the header.
     */
    @Override
    public int getItemCount() {
        // Always at least 1, so the header shows even when there are no interests.
        return mInterests.size() + 1;
    }

    /**
     * Creates a header holder for the header type, otherwise an interest holder.
     *
     * @param parent   The ViewGroup into which the new View will be added
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_interest_header, parent, false));
        } else {
            return new UpdateInterestRecyclerAdapter(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_interests, parent, false));
        }
    }

    /**
     * Binds the interest for every position after the header.
     *
     * @param holder   The ViewHolder to update
     * @param position The adapter position, including the header
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header has nothing to bind. Example: position 3 binds mInterests.get(2).
        if (position > 0) {
            displayInterests((UpdateInterestRecyclerAdapter) holder, position - 1);
        }
    }

    private void displayInterests(UpdateInterestRecyclerAdapter holder, int position) {
        Interests interest = mInterests.get(position);
        holder.setInterest(interest);
        // Shows the locale text when present and falls back to the name when it is null.
        holder.tvUpdateInterestLabel.setText(null == interest.getLocale() ? interest.getName() :
                interest.getLocale());
        // A null isChecked counts as unchecked, so the selection overlay stays hidden.
        holder.frameLayout.setVisibility(null != interest.getIsChecked() && interest.getIsChecked() ? View
                .VISIBLE : View
                .GONE);

        ImageViewAware imageViewAware = new ImageViewAware(holder.ivUpdateInterestImage, false);

        imageLoader.displayImage(mInterests.get(position).getImage(), imageViewAware, options);
    }

    /**
     * Uses the adapter position as the item id.
     *
     * @param position Adapter position to query
     * @return the position itself
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position 0 is the header, all others are interests.
     *
     * @param position position to query
     * @return HEADER_VIEW or CONTENT_VIEW
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW;
        } else {
            return CONTENT_VIEW;
        }
    }

    /**
     * Create custom holder for RecyclerView
     */
    private class UpdateInterestRecyclerAdapter extends RecyclerView.ViewHolder {

        private AppSpannableTextView tvUpdateInterestLabel;
        private ImageView ivUpdateInterestImage;
        private Interests mInterest;
        FrameLayout frameLayout;

        /**
         * Create holder of container view
         *
         * @param itemView Container view
         */
        UpdateInterestRecyclerAdapter(View itemView) {
            super(itemView);

            tvUpdateInterestLabel = (AppSpannableTextView) itemView.findViewById(R.id.item_interest_tv_name);
            ivUpdateInterestImage = (ImageView) itemView.findViewById(R.id.item_interest_iv_image);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.item_interests_layout_selection);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null state counts as unchecked, so the first tap checks the item. The
                    // whole list is then rebound to refresh the overlays.
                    if (mInterest.getIsChecked() != null)
                        mInterest.setIsChecked(!mInterest.getIsChecked());
                    else mInterest.setIsChecked(true);
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Set on every bind because holders are recycled; the click handler toggles whichever
         * interest is bound now.
         */
        public void setInterest(Interests mInterest) {
            this.mInterest = mInterest;
        }
    }

    /**
     * Create header holder of view
     *
     * @see RecyclerView.ViewHolder
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Create ViewHolder of RecyclerView header
         *
         * @param itemView Container view
         */
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class SortInterest implements Comparator<Interests> {

        @Override
        public int compare(Interests o1, Interests o2) {
            // Sorts by raw name, not by the locale text shown, so the visible order can differ
            // from alphabetical.
            return o1.getName().compareTo(o2.getName());
        }
    }

}

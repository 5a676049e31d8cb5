/*
 * Shows interests sorted by name as tiles with an image, a label and a selection overlay. A tap
 * flips the isChecked flag on the tapped Interests object itself and redraws all tiles.
 * getSelectedInterests reads those same flags back for the fragment to save. Because the
 * constructor sorts the list it is given in place, the caller's list ends up in the same order.
 */
package com.pridabex.views.home.myprofile.settings.interest;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Adapter class to inflate the interests in bubble alike view
 */
public class UpdateInterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ImageLoader imageLoader;
    /**
     * Every image shares these options: memory and disk caching, with the banner placeholder shown
     * while loading, for an empty URI and on failure.
     */
    private final DisplayImageOptions options;
    private List<Interests> mInterests;

    /**
     * @param mInterests: list of interest
     */
    public UpdateInterestAdapter(List<Interests> mInterests) {
        this.mInterests = mInterests;
        // Sorting happens once, here; new items are not placed in order unless a new adapter is
        // built.
        Collections.sort(this.mInterests, new InterestComparator());
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).showImageOnLoading(R.drawable.ic_banner_img)
                .showImageForEmptyUri(R.drawable.ic_banner_img)
                .imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ic_banner_img)
                .resetViewBeforeLoading(true).build();
    }

    /**
     * Method return list of all selected interests
     */
    public List<Interests> getSelectedInterests() {
        // Returns the checked interests in the list's current name order, as a new list separate
        // from mInterests.
        List<Interests> interestsSelected = new ArrayList<>();
        for (Interests interest : mInterests) {
            if (interest.getIsChecked())
                interestsSelected.add(interest);
        }
        return interestsSelected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_interests, parent, false);
        return new InterestRecyclerAdapter(mainView);

    }

    @Override
    public int getItemCount() {
        return mInterests.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a recycled holder is only ever rebound to the
        // position it was created for.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InterestRecyclerAdapter interestAdapter = (InterestRecyclerAdapter) holder;
        displayInterests(interestAdapter, position);
    }

    /**
     * Method to display the interests bubble
     */
    private void displayInterests(InterestRecyclerAdapter interestAdapter, int position) {
        /*
         Interest's localized name is shown when available,
         otherwise its default name
         */
        final Interests interest = mInterests.get(position);
        // The holder keeps the bound interest so that its click listener toggles the right object.
        interestAdapter.setInterest(interest);
        // The localized name is shown when present; the plain name is the fallback.
        interestAdapter.tvInterestLabel.setText(interest.getLocale() == null ? interest.getName() : interest.getLocale());
        // A null flag counts as unchecked, so the overlay is hidden.
        interestAdapter.layoutSelection.setVisibility(interest.getIsChecked() != null && interest.getIsChecked() ? View.VISIBLE : View.GONE);

        // The false argument tells the image loader not to measure the view's actual size.
        ImageViewAware imageAware = new ImageViewAware(interestAdapter.ivInterestImage, false);
        imageLoader.displayImage(interest.getImage(), imageAware, options);
    }

    // InterestRecyclerAdapter: bubble alike view for displaying each interest item
    private class InterestRecyclerAdapter extends RecyclerView.ViewHolder {
        private AppSpannableTextView tvInterestLabel;
        private ImageView ivInterestImage;
        FrameLayout layoutSelection;
        private Interests mCurrentInterest;

        InterestRecyclerAdapter(View itemView) {
            super(itemView);
            tvInterestLabel = itemView.findViewById(R.id.item_interest_tv_name);
            ivInterestImage = itemView.findViewById(R.id.item_interest_iv_image);
            layoutSelection = itemView.findViewById(R.id.item_interests_layout_selection);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null flag becomes true, and any other value is inverted, so the first tap
                    // on a never-set interest selects it.
                    if (mCurrentInterest.getIsChecked() != null)
                        mCurrentInterest.setIsChecked(!mCurrentInterest.getIsChecked());
                    else
                        mCurrentInterest.setIsChecked(true);

                    // Rebinding every item makes each tile's overlay match its flag again after
                    // the change.
                    notifyDataSetChanged();
                }
            });
        }

        public void setInterest(Interests currentInterest) {
            this.mCurrentInterest = currentInterest;
        }
    }

    /**
     * Orders by the default name, not the localized label that is shown, so the tiles on screen
     * may not read in alphabetical order.
     */
    private class InterestComparator implements Comparator<Interests> {
        @Override
        public int compare(Interests interest1, Interests interest2) {
            return interest1.getName().compareTo(interest2.getName());
        }
    }
}

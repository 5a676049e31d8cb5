/*
 * Shows category filter values as radio buttons whose checked state mirrors each value's
 * isSelected flag. Each row shows the category name, or its code when the name is null or empty.
 * In filter types 1 and 3, clicking a value clears the last tracked one; in other types, values
 * toggle independently. Types 2 and 3 use a checkbox-style drawable. Only the list is copied, so
 * the flags change on the caller's FilterValuesResponse objects, and each click notifies the
 * OnFilterValueClickListener.
 */
package com.pridabex.views.home.addvideo.tagproducts.filter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wooclub.R;
import com.pridabex.widgets.AppRadioButton;

import io.swagger.client.model.FilterValuesResponse;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoriesValueAdapter extends RecyclerView.Adapter<FilterCategoriesValueAdapter.ItemHolder> {

    private OnFilterValueClickListener mFilterListener;
    /**
     * Starts at -1 and changes only when a selected row is bound or a value is clicked. A value
     * that was selected beforehand but has not been bound yet is not tracked.
     */
    private int lastSelectedFilterValue = -1;
    private List<FilterValuesResponse> mValues;
    private int filterType;
    private Context mContext;

    public FilterCategoriesValueAdapter(final OnFilterValueClickListener filterListener,
                                        final List<FilterValuesResponse> values,
                                        final int filterType) {
        mValues = new ArrayList<>();
        mFilterListener = filterListener;
        this.filterType = filterType;
        mValues.addAll(values);
    }

    @Override
    public ItemHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        mContext = parent.getContext();
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_value, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        if (mValues.get(position).getIsSelected() != null && mValues.get(position).getIsSelected()) {
            // In types 1 and 3, binding a selected row makes it the tracked value, so the last
            // selected row bound is the one a later click clears.
            if (filterType == 3 || filterType == 1) {
                lastSelectedFilterValue = position;
            }
            holder.rbButton.setChecked(true);
            holder.rbButton.setTextColor(ContextCompat.getColor(mContext, R.color.colorSelectedFilterAttribute));
        } else {
            holder.rbButton.setChecked(false);
            holder.rbButton.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintText));
        }

        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.rbButton.setText(mValues.get(position).getName());
        } else {
            holder.rbButton.setText(String.valueOf(mValues.get(position).getCatCode()));
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    private void updateState(final int position) {
        // Null counts as unselected, so the first toggle of a null flag sets it to true.
        if (mValues.get(position).getIsSelected() != null && mValues.get(position).getIsSelected()) {
            mValues.get(position).setIsSelected(false);
        } else {
            mValues.get(position).setIsSelected(true);
        }
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppRadioButton rbButton;

        public ItemHolder(final View itemView) {
            super(itemView);
            rbButton = itemView.findViewById(R.id.item_filter_rb_value);
            // Type 3 gets this drawable and also follows the single-choice rules in onClick.
            if (filterType == 2 || filterType == 3) {
                rbButton.setButtonDrawable(R.drawable.app_checked_drawable);
            }
            itemView.setOnClickListener(this);
            rbButton.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            if (filterType == 3 || filterType == 1) {
                // Example with row 1 tracked: clicking row 4 clears and redraws row 1, toggles row
                // 4 and tracks 4. Clicking row 4 again sets it to false and resets tracking to -1.
                if (lastSelectedFilterValue > -1 && lastSelectedFilterValue != getAdapterPosition()) {
                    mValues.get(lastSelectedFilterValue).setIsSelected(false);
                    notifyItemChanged(lastSelectedFilterValue);
                    updateState(getAdapterPosition());
                    lastSelectedFilterValue = getAdapterPosition();
                } else if (lastSelectedFilterValue == getAdapterPosition()) {
                    mValues.get(lastSelectedFilterValue).setIsSelected(false);
                    lastSelectedFilterValue = -1;
                } else {
                    updateState(getAdapterPosition());
                    lastSelectedFilterValue = getAdapterPosition();
                }
            } else {
                // Each click flips only its own value, so in these types any number of values can
                // end up selected.
                updateState(getAdapterPosition());
            }
            // Redrawn in every branch so the button state and the text colour match the new flag.
            notifyItemChanged(getAdapterPosition());
            if (mFilterListener != null) {
                mFilterListener.onFilterValueClick();
            }
        }
    }
}

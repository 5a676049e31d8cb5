/*
 * Shows brand filter values as radio buttons whose checked state mirrors each value's isSelected
 * flag, and flips that flag on click. filterViewType selects the click rules. In types 1 and 3,
 * choosing another value clears the one tracked in lastSelectedValue; other types toggle each
 * value on its own. Types 2 and 3 draw a checkbox-style button. Only the list is copied, so the
 * flags change on the caller's FilterValuesResponse objects. Every click notifies the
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

class FilterBrandsValueAdapter extends RecyclerView.Adapter<FilterBrandsValueAdapter.ItemHolder> {

    private OnFilterValueClickListener filterListener;
    /**
     * -1 means no value is tracked for types 1 and 3.
     */
    private int lastSelectedValue = -1;
    private List<FilterValuesResponse> brandValues;
    private int filterViewType;
    private Context context;

    FilterBrandsValueAdapter(final OnFilterValueClickListener filterListener, final List<FilterValuesResponse> values,
                             final int filterViewType) {
        brandValues = new ArrayList<>();
        this.filterListener = filterListener;
        this.filterViewType = filterViewType;
        brandValues.addAll(values);
        // Seeds the tracked value from the incoming flags. If several are selected, the highest
        // index wins. Example: flags [true, null, true] give 2.
        for (int i = 0; i < brandValues.size(); i++)
            if ((filterViewType == 3 || filterViewType == 1) && Boolean.TRUE.equals(brandValues.get(i).getIsSelected()))
                lastSelectedValue = i;
    }

    @Override
    public ItemHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        context = parent.getContext();
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_value, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        final FilterValuesResponse value = brandValues.get(position);
        // A null selected flag counts as unselected. In single-select types, a value selected
        // beforehand is tracked from the start, and binding a selected row records it again.
        if (value.getIsSelected() != null && value.getIsSelected()) {
            if (filterViewType == 3 || filterViewType == 1) {
                lastSelectedValue = position;
            }
            holder.rbValue.setTextColor(ContextCompat.getColor(context, R.color.colorSelectedFilterAttribute));
            holder.rbValue.setChecked(true);
        } else {
            holder.rbValue.setTextColor(ContextCompat.getColor(context, R.color.colorHintText));
            holder.rbValue.setChecked(false);
        }

        // Falls back to the brand code when the name is null or empty.
        if (value.getBrandName() != null && !value.getBrandName().isEmpty()) {
            holder.rbValue.setText(value.getBrandName());
        } else {
            holder.rbValue.setText(String.valueOf(value.getBrandCode()));
        }
    }

    @Override
    public int getItemCount() {
        return brandValues.size();
    }

    private void updateState(final int position) {
        // Toggles the flag and treats null as false: null or false becomes true, and true becomes
        // false.
        brandValues.get(position).setIsSelected(brandValues.get(position).getIsSelected() == null || !brandValues.get(position).getIsSelected());
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppRadioButton rbValue;

        ItemHolder(final View itemView) {
            super(itemView);
            rbValue = itemView.findViewById(R.id.item_filter_rb_value);
            // Type 3 gets this drawable and also follows the single-choice click rules in onClick.
            if (filterViewType == 2 || filterViewType == 3) {
                rbValue.setButtonDrawable(R.drawable.app_checked_drawable);
            }
            itemView.setOnClickListener(this);
            rbValue.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            if (filterViewType == 3 || filterViewType == 1) {

                // Example with lastSelectedValue 2: clicking row 5 clears and redraws row 2,
                // toggles row 5 and tracks 5. Clicking row 5 again clears it and resets tracking
                // to -1. With nothing tracked, a click toggles the row and tracks it.
                if (lastSelectedValue > -1 && lastSelectedValue != getAdapterPosition()) {
                    brandValues.get(lastSelectedValue).setIsSelected(false);
                    notifyItemChanged(lastSelectedValue);
                    updateState(getAdapterPosition());
                    lastSelectedValue = getAdapterPosition();
                } else if (lastSelectedValue == getAdapterPosition()) {
                    brandValues.get(lastSelectedValue).setIsSelected(false);
                    lastSelectedValue = -1;
                } else {
                    updateState(getAdapterPosition());
                    lastSelectedValue = getAdapterPosition();
                }
            } else {
                // Other types toggle only the clicked value and leave the rest as they are.
                updateState(getAdapterPosition());
            }
            // The clicked row is redrawn in every branch. The optional listener is told only that
            // some value changed, not which one.
            notifyItemChanged(getAdapterPosition());
            if (filterListener != null) {
                filterListener.onFilterValueClick();
            }
        }
    }
}

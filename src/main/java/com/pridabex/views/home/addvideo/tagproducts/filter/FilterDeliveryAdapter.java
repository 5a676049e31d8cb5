/*
 * Shows filter values as radio-style rows and toggles each value's isSelected flag in place when a
 * row or its button is tapped, then tells the listener that a value changed. The filter type
 * number picks the behaviour: types 1 and 3 keep at most one value selected by tracking its
 * position in lastSelectedFilterValue, other types toggle each value on its own, and types 2 and 3
 * show a checkbox drawable. The list is copied but its elements are not, so selection changes
 * write into the same FilterValuesResponse objects the caller holds.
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

public class FilterDeliveryAdapter extends RecyclerView.Adapter<FilterDeliveryAdapter.ItemHolder> {

    private Context mContext;
    private List<FilterValuesResponse> mDeliveryValues = new ArrayList<>();
    private OnFilterValueClickListener mFilterListener;
    private int filterDeliveryType;
    /**
     * Adapter position of the selected row in single-select mode, or -1 when no value is selected.
     */
    private int lastSelectedFilterValue = -1;

    public FilterDeliveryAdapter(OnFilterValueClickListener filterDeliveryClickListener, List<FilterValuesResponse> attributesDeliveryValues, int mFilterDeliveryType) {
        mDeliveryValues = new ArrayList<>();
        mFilterListener = filterDeliveryClickListener;
        filterDeliveryType = mFilterDeliveryType;
        mDeliveryValues.addAll(attributesDeliveryValues);
        // For types 1 and 3 this finds a value that arrives already selected; if several are, the
        // last one wins, e.g. flags set at 1 and 4 leave 4.
        for (int i = 0; i < mDeliveryValues.size(); i++)
            if ((filterDeliveryType == 3 || filterDeliveryType == 1) && Boolean.TRUE.equals(mDeliveryValues.get(i).getIsSelected()))
                lastSelectedFilterValue = i;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the constructor gets no context and onBindViewHolder needs one for
        // colours, so binding relies on a holder having been created first.
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_value, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        // A null isSelected counts as unselected. For single-select types, the selected row is
        // remembered from the start and again when it is bound.
        if (mDeliveryValues.get(position).getIsSelected() != null && mDeliveryValues.get(position).getIsSelected()){
            if (filterDeliveryType == 3 || filterDeliveryType == 1){
                lastSelectedFilterValue = position;
            }

            holder.filterRbValue.setChecked(true);
            holder.filterRbValue.setTextColor(ContextCompat.getColor(mContext, R.color.colorSelectedFilterAttribute));
        } else {
            holder.filterRbValue.setChecked(false);
            holder.filterRbValue.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintText));
        }

        // A value with null or empty text falls back to showing its numeric id.
        if (mDeliveryValues.get(position).getValue() == null || mDeliveryValues.get(position).getValue().isEmpty())
            holder.filterRbValue.setText(String.valueOf(mDeliveryValues.get(position).getId()));
        else
            holder.filterRbValue.setText(mDeliveryValues.get(position).getValue());

    }

    @Override
    public int getItemCount() {
        return mDeliveryValues.size();
    }

    /**
     * Flips one value's flag; a null flag counts as false, so it becomes true.
     */
    private void updateState(int position) {

        if (mDeliveryValues.get(position).getIsSelected() != null && mDeliveryValues.get(position).getIsSelected()) {
            mDeliveryValues.get(position).setIsSelected(false);
        } else
            mDeliveryValues.get(position).setIsSelected(true);

    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AppRadioButton filterRbValue;

        public ItemHolder(View view) {
            super(view);
            filterRbValue = (AppRadioButton) view.findViewById(R.id.item_filter_rb_value);
            // Types 2 and 3 draw a checkbox instead of a radio button.
            if (filterDeliveryType == 2 || filterDeliveryType == 3)
                filterRbValue.setButtonDrawable(R.drawable.app_checked_drawable);
            // Both the row and the button listen, so a tap on either runs the same toggle logic.
            view.setOnClickListener(this);
            filterRbValue.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Types 1 and 3 keep at most one value selected
            if (filterDeliveryType == 3 || filterDeliveryType == 1) {
                // Another row was selected, so it is cleared and redrawn before this one toggles;
                // e.g. last 2, tap 5: row 2 is cleared, row 5 is selected and last becomes 5.
                if (lastSelectedFilterValue > -1 && lastSelectedFilterValue != getAdapterPosition()) {
                    mDeliveryValues.get(lastSelectedFilterValue).setIsSelected(false);
                    notifyItemChanged(lastSelectedFilterValue);
                    updateState(getAdapterPosition());
                    lastSelectedFilterValue = getAdapterPosition();
                } else if (lastSelectedFilterValue == getAdapterPosition()) {
                    // Tapping the selected row again deselects it and leaves no selection.
                    mDeliveryValues.get(lastSelectedFilterValue).setIsSelected(false);
                    lastSelectedFilterValue = -1;
                } else {
                    // Nothing was selected, so this row becomes the selection.
                    updateState(getAdapterPosition());
                    lastSelectedFilterValue = getAdapterPosition();
                }
            } else {
                updateState(getAdapterPosition());
            }

            // Redraws the tapped row so its check state and colour follow the new flag.
            notifyItemChanged(getAdapterPosition());

            if (mFilterListener != null)
                mFilterListener.onFilterValueClick();
        }
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Each position is its own view type, so a holder is never reused for a different row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}

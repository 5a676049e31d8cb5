/*
 * Binds price filter values to radio-button rows and flips each value's isSelected flag when its
 * row is tapped. The type given to the constructor picks the mode: types 1 and 3 keep at most one
 * value selected, tracked by lastSelectedPriceFilterValue, while other types toggle each row on
 * its own; types 2 and 3 also use a check-style drawable. The constructor copies the values and
 * finds the first single selection, onBindViewHolder draws the checked state, colour and
 * currency-converted label, and each click changes the value objects, asks for rebinds and then
 * calls the listener with no arguments.
 */
package com.pridabex.views.home.addvideo.tagproducts.filter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wooclub.R;
import com.pridabex.views.BaseActivity;
import com.pridabex.widgets.AppRadioButton;

import io.swagger.client.model.FilterValuesResponse;

import java.util.ArrayList;
import java.util.List;

class FilterPriceAdapter extends RecyclerView.Adapter<FilterPriceAdapter.PriceItemHolder> {
    /**
     * Replaced in the constructor by a new list holding the caller's element references, so
     * setIsSelected changes are seen through the caller's value objects as well.
     */
    private List<FilterValuesResponse> priceValues = new ArrayList<>();
    private int priceFilterType;
    /**
     * Taken from the parent in onCreateViewHolder and used for colour lookups in onBindViewHolder,
     * which runs only on holders that were already created.
     */
    private Context contextForPrice;
    /**
     * Position of the single selected value in types 1 and 3, or -1 when none is selected. It is
     * set from the initial values, from bound rows and from clicks.
     */
    private int lastSelectedPriceFilterValue = -1;
    private OnFilterValueClickListener priceFilterListener;
    private BaseActivity activity;

    /**
     * For the single-select types 1 and 3, the scan keeps the last flagged entry, e.g. flags at 0
     * and 2 leave the tracked position at 2.
     */
    FilterPriceAdapter(OnFilterValueClickListener onFilterValueClickListener,
                       List<FilterValuesResponse> filterValues, int priceFilterType,
                       BaseActivity activity) {
        this.priceValues = new ArrayList<>();
        this.priceFilterListener = onFilterValueClickListener;
        this.priceFilterType = priceFilterType;
        this.activity = activity;
        this.priceValues.addAll(filterValues);
        for (int i = 0; i < priceValues.size(); i++)
            if ((priceFilterType == 3 || priceFilterType == 1) && Boolean.TRUE.equals(priceValues.get(i).getIsSelected()))
                lastSelectedPriceFilterValue = i;
    }

    @Override
    public PriceItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        contextForPrice = parent.getContext();
        return new PriceItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_value, parent, false));
    }

    @Override
    public void onBindViewHolder(PriceItemHolder holder, int position) {
        FilterValuesResponse filterValuesResponse = priceValues.get(position);
        // A null flag counts as unselected.
        if (filterValuesResponse.getIsSelected() != null && filterValuesResponse.getIsSelected()) {
            // filter types 3 and 1 allow only a single selected value
            if (priceFilterType == 3 || priceFilterType == 1) {
                lastSelectedPriceFilterValue = position;
            }
            holder.rbValue.setChecked(true);
            holder.rbValue.setTextColor(ContextCompat.getColor(contextForPrice, R.color.colorSelectedFilterAttribute));
        } else {
            holder.rbValue.setChecked(false);
            holder.rbValue.setTextColor(ContextCompat.getColor(contextForPrice, R.color.colorHintText));
        }
        // The currency part runs from the first '&' up to, but not including, the first ';'; it is
        // converted by the activity, put back into the label, and every ';' is removed. The label
        // must contain '&' before ';' or substring throws.
        String currencyString = filterValuesResponse.getLabel().substring(filterValuesResponse.getLabel().indexOf("&"), filterValuesResponse.getLabel().indexOf(";"));
        Spanned spanned = activity.convertHexToCurrency(currencyString);
        holder.rbValue.setText(filterValuesResponse.getLabel().replace(currencyString, spanned.toString()).replaceAll(";", ""));
    }

    @Override
    public int getItemCount() {
        return priceValues.size();
    }

    /**
     * Flips the flag, treating null as false: null or false becomes true, and true becomes false.
     */
    private void updateState(int position) {
        priceValues.get(position).setIsSelected(priceValues.get(position).getIsSelected() == null || !priceValues.get(position).getIsSelected());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so a holder is never reused for another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class PriceItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppRadioButton rbValue;

        PriceItemHolder(View v) {
            super(v);
            rbValue = v.findViewById(R.id.item_filter_rb_value);
            // Types 1 and other values keep the default radio look.
            if (priceFilterType == 2 || priceFilterType == 3)
                rbValue.setButtonDrawable(R.drawable.app_checked_drawable);
            // Both the row and the button send taps here, so a tap anywhere on the row toggles it.
            v.setOnClickListener(this);
            rbValue.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Single-select trace: with row 2 tracked and row 4 tapped, row 2 is cleared and
            // rebound, row 4 flips on and becomes tracked; tapping row 4 again clears it and
            // resets the index to -1; with nothing tracked, the tapped row just flips.
            if (priceFilterType == 3 || priceFilterType == 1) {
                if (lastSelectedPriceFilterValue > -1 && lastSelectedPriceFilterValue != getAdapterPosition()) {
                    priceValues.get(lastSelectedPriceFilterValue).setIsSelected(false);
                    notifyItemChanged(lastSelectedPriceFilterValue);
                    updateState(getAdapterPosition());
                    lastSelectedPriceFilterValue = getAdapterPosition();
                } else if (lastSelectedPriceFilterValue == getAdapterPosition()) {
                    priceValues.get(lastSelectedPriceFilterValue).setIsSelected(false);
                    lastSelectedPriceFilterValue = -1;
                } else {
                    updateState(getAdapterPosition());
                    lastSelectedPriceFilterValue = getAdapterPosition();
                }
            } else {
                updateState(getAdapterPosition());
            }
            // Rebinds the tapped row after its flag changes, then tells the listener.
            notifyItemChanged(getAdapterPosition());
            if (priceFilterListener != null)
                priceFilterListener.onFilterValueClick();
        }
    }

}

/*
 * Lists filter attribute names and highlights the selected one. A click on a name moves the
 * highlight and reports the new position to an AttributeFilterListener. The adapter holds the
 * selection itself in selectedPosition and redraws only the two rows affected when it moves.
 */
package com.pridabex.views.home.addvideo.tagproducts.filter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wooclub.R;

import io.swagger.client.model.FilterResponse;

import java.util.List;

public class FilterAttributeAdapter extends RecyclerView.Adapter<FilterAttributeAdapter.ItemHolder> {

    private List<FilterResponse> mFilter;
    private AttributeFilterListener mAttributeItem;
    private Context mContext;
    /**
     * Defaults to 0, so the first row is highlighted before any click. getSelectedPosition exposes
     * it to the owner.
     */
    private int selectedPosition ;

    public FilterAttributeAdapter(final AttributeFilterListener attributeFilterListener, final List<FilterResponse> filterList, final Context context) {
        mFilter = filterList;
        mAttributeItem = attributeFilterListener;
        mContext = context;
    }


    @Override
    public ItemHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_attribute, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {

        // The colours depend only on the position match, not on any data in FilterResponse.
        if (selectedPosition == position) {
            holder.llParent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorSelectedFilterBg));
            holder.tvAttributeName.setTextColor(ContextCompat.getColor(mContext, R.color.colorSelectedFilterAttribute));
        } else {
            holder.llParent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            holder.tvAttributeName.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintText));
        }
        holder.tvAttributeName.setText(mFilter.get(position).getFilterName());
    }

    @Override
    public int getItemCount() {
        return mFilter.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        // Each position reports its own view type. RecyclerView therefore pools holders per
        // position, and a holder is only reused for the row it was built for.
        return position;
    }


    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout llParent;
        TextView tvAttributeName;

        public ItemHolder(final View itemView) {
            super(itemView);
            llParent = itemView.findViewById(R.id.item_filter_attribute_ll_parent);
            tvAttributeName = itemView.findViewById(R.id.item_filter_attribute_tv_name);
            // Only the name text is clickable; taps elsewhere in the row are not handled.
            tvAttributeName.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // Clicking the row already selected does nothing and does not notify the listener.
            // Example: with 0 selected, clicking row 2 redraws rows 0 and 2, stores 2 and reports
            // 2.
            if (selectedPosition != getAdapterPosition()) {
                notifyItemChanged(selectedPosition);
                selectedPosition = getAdapterPosition();
                notifyItemChanged(selectedPosition);
                mAttributeItem.onAttributeSelect(getAdapterPosition());
            }
        }
    }


    @FunctionalInterface
    public interface AttributeFilterListener {
        /**
         * Receives the adapter position of the newly selected attribute.
         */
        void onAttributeSelect(int position);
    }
}

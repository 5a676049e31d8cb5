/*
 * Shows category rows in a RecyclerView, keeping a full list and a filtered copy of it; binding,
 * counting and clicks all read the filtered copy. filter rebuilds that copy from the full list by
 * search text, and a row click makes the clicked entry the only selected one and reports it to the
 * SelectedCategoryListener passed in. Selected rows are drawn with a different background colour.
 */
package com.pridabex.views.login.signup.createaccount;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wooclub.R;
import com.pridabex.views.model.CategoryInfo;
import com.pridabex.widgets.AppSpannableTextView;

import java.util.ArrayList;
import java.util.List;

class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Both lists hold the same CategoryInfo objects, so a selection flag set through one list is
     * seen through the other.
     */
    private List<CategoryInfo> listValues = new ArrayList<>();
    private List<CategoryInfo> listFilteredValues = new ArrayList<>();
    private SelectedCategoryListener recyclerViewOnItemClickListener;

    /**
     * for list of options
     *
     * @param mContext                        context
     * @param listValues                      list values
     * @param recyclerViewOnItemClickListener {@link SelectedCategoryListener}
     */
    CategoriesAdapter(Context mContext, List<CategoryInfo> listValues,
                             SelectedCategoryListener recyclerViewOnItemClickListener) {
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listValues.addAll(listValues);
        listFilteredValues.addAll(listValues);
        this.recyclerViewOnItemClickListener = recyclerViewOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_categories_adpater,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvName.setText(listFilteredValues.get(position).getName());
        holder.tvValue.setText(listFilteredValues.get(position).getPhoneCode());
        // Selected entries get the colorStepInactive background and all others white, so the
        // current choice stands out.
        holder.itemView.setBackgroundColor(listFilteredValues.get(position).isSelected() ?
                ContextCompat.getColor(mContext, R.color.colorStepInactive) :
                ContextCompat.getColor(mContext, R.color.colorWhite));
    }

    @Override
    public int getItemCount() {
        return listFilteredValues.size();
    }

    /**
     * to filter list values if needed
     *
     * @param charText search text
     */
    void filter(String charText) {
        listFilteredValues.clear();
        // Empty text restores the full list. Otherwise an entry matches when its lower-cased name
        // or phone code contains the text. charText itself is not lower-cased here, so callers
        // pass it lower-cased, as CategoriesDialog does; e.g. "ind" matches the name "India".
        if (charText.length() == 0) {
            listFilteredValues.addAll(listValues);
        } else {
            for (CategoryInfo wp : listValues) {
                if (wp.getName().toLowerCase().contains(charText) ||
                        wp.getPhoneCode().toLowerCase().contains(charText)) {
                    listFilteredValues.add(wp);
                }
            }
        }
        // The whole list is redrawn because rows may appear or vanish anywhere.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        AppSpannableTextView tvValue, tvName;

        MyViewHolder(View itemView) {
            super(itemView);
            tvValue = itemView.findViewById(R.id.layout_categories_adapter_tv_value);
            tvName = itemView.findViewById(R.id.layout_categories_adapter_tv_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the flags in both lists before marking one keeps at most one entry
                    // selected. Because the clicked entry has just been cleared, the toggle below
                    // always sets it to selected.
                    for (CategoryInfo p : listValues) {
                        p.setSelected(false);
                    }
                    for (CategoryInfo p : listFilteredValues) {
                        p.setSelected(false);
                    }
                    listFilteredValues.get(getAdapterPosition()).
                            setSelected(!listFilteredValues.get(getAdapterPosition()).isSelected());
                    // The listener gets the filtered entry at the holder's current adapter
                    // position, not its index in the full list.
                    recyclerViewOnItemClickListener.selectedValue(listFilteredValues.get(getAdapterPosition()));
                    notifyDataSetChanged();
                }
            });
        }
    }


}

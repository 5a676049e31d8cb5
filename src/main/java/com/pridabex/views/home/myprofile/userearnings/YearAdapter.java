/*
 * Shows a list of years as single-choice radio rows and reports the year the user taps. The chosen
 * year is kept in the adapter, not in the items: each bind checks the radio whose year matches it.
 * A tap replaces it, passes the year to the listener and redraws every row, so the previous check
 * clears.
 */
package com.pridabex.views.home.myprofile.userearnings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.wooclub.R;
import com.pridabex.widgets.AppSpannableTextView;

import java.util.ArrayList;
import java.util.List;

class YearAdapter extends RecyclerView.Adapter<YearAdapter.MyViewHolder> {

    private SelectedValueListener recyclerViewOnItemClickListener;
    /**
     * Filled by addAll in the constructor, so later changes to the caller's list do not affect the
     * rows; the argument must not be null, because addAll throws NullPointerException on null.
     */
    private List<YearModel> listValues = new ArrayList<>();
    private LayoutInflater inflater;
    private int mSelectedYear;


    YearAdapter(Context context, List<YearModel> listValues, int selectedYear, SelectedValueListener recyclerViewOnItemClickListener) {
        inflater = LayoutInflater.from(context);
        mSelectedYear = selectedYear;
        this.listValues.addAll(listValues);
        this.recyclerViewOnItemClickListener = recyclerViewOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.layout_month_adapter, parent, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.setYear(listValues.get(position));

        holder.tvName.setText(String.valueOf(listValues.get(position).getYear()));

        // Radio buttons in separate rows form no group, so this rebinding is what unchecks the
        // other rows.
        holder.rbSelected.setChecked(listValues.get(position).getYear() == mSelectedYear);

    }

    @Override
    public int getItemCount() {
        return listValues.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private YearModel year;

        private AppSpannableTextView tvName;
        private RadioButton rbSelected;

        MyViewHolder(View itemView) {
            super(itemView);

            tvName = (AppSpannableTextView) itemView.findViewById(R.id.layout_month_adapter_tv_name);

            rbSelected = (RadioButton) itemView.findViewById(R.id.layout_month_adapter_rb_value);

            // The radio and the whole row share one handler, so a tap on either selects the year.
            // A tap on the radio checks it first; the rebind from notifyDataSetChanged then sets
            // it again from mSelectedYear.
            rbSelected.setOnClickListener(this);

            itemView.setOnClickListener(this);
        }

        void setYear(YearModel year) {
            this.year = year;
        }

        @Override
        public void onClick(View v) {

            // year was stored in onBindViewHolder, so it is the year this row currently shows.
            mSelectedYear = year.getYear();

            recyclerViewOnItemClickListener.selectedValue(year.getYear());

            notifyDataSetChanged();
        }
    }
}

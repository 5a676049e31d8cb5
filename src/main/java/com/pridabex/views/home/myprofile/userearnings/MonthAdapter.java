/*
 * Lists the month names from R.array.month as radio rows and tracks a single selected month. The
 * month is 1-based while rows are 0-based, so row index plus one is what gets stored and reported.
 * A tap updates the selection, reports it to the listener and rebinds every row so only one radio
 * stays checked.
 */
package com.pridabex.views.home.myprofile.userearnings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.wooclub.R;
import com.pridabex.views.BaseActivity;
import com.pridabex.widgets.AppSpannableTextView;

class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private BaseActivity mContext;
    /**
     * 1-based month; 0 or -1 match no row, so nothing is checked.
     */
    private int mSelectedMonth;
    private String[] monthValues;
    private SelectedValueListener recyclerViewOnItemClickListener;

    MonthAdapter(BaseActivity context, int selectedMonth, SelectedValueListener clickListener) {
        super();
        inflater = LayoutInflater.from(context);
        mContext = context;
        mSelectedMonth = selectedMonth;
        monthValues = mContext.getResources().getStringArray(R.array.month);
        recyclerViewOnItemClickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_month_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The array entry is used as the key for the app's localized string, not shown as is.
        holder.tvName.setText(mContext.getLangString(monthValues[position]));
        // Month 3 checks the row at index 2.
        holder.rbSelected.setChecked(position == (mSelectedMonth - 1));
    }

    @Override
    public int getItemCount() {
        return monthValues.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RadioButton rbSelected;
        AppSpannableTextView tvName;

        MyViewHolder(View view) {
            super(view);
            tvName = (AppSpannableTextView) view.findViewById(R.id.layout_month_adapter_tv_name);
            rbSelected = (RadioButton) view.findViewById(R.id.layout_month_adapter_rb_value);
            rbSelected.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks on the radio and on the row both arrive here; the whole list is redrawn so
            // the previous row gets unchecked.
            mSelectedMonth = getAdapterPosition() + 1;
            recyclerViewOnItemClickListener.selectedValue(getAdapterPosition() + 1);
            notifyDataSetChanged();
        }
    }
}

/*
 * A dialog that picks a month and then a year, or only a year, and hands both to a
 * SelectMonthAndYearListener. When a real month is passed in, the month list appears first with a
 * "next" button, and pressing it replaces the list with the year list and turns the button into
 * "done". "Done" reports the current month and year and closes the dialog. The month adapter
 * reports to the dialog itself, and the year adapter reports to a separate inner listener, since
 * both use the same callback signature.
 */
package com.pridabex.views.home.myprofile.userearnings;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.views.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MonthWithYearDialog extends Dialog implements SelectedValueListener {

    private TextView tvTitle;
    private TextView tvContinue;
    private RecyclerView rvValues;
    private List<YearModel> yearValues;
    private BaseActivity context;
    private int selectedMonth;
    private int selectedYear;
    private SelectMonthAndYearListener selectedMonthAndYearListener;

    public MonthWithYearDialog(BaseActivity context, List<YearModel> yearModelList, int selectedMonth, int selectedYear, SelectMonthAndYearListener selectedMonthAndYearListener) {
        super(context);
        // Makes the dialog full width, as tall as its content and centered.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.selectedMonth = selectedMonth;
        this.selectedYear = selectedYear;
        // Copies the given years into a new list, so later changes to the caller's list do not
        // reach the dialog.
        yearValues = new ArrayList<>(yearModelList.size());
        yearValues.addAll(yearModelList);
        this.selectedMonthAndYearListener = selectedMonthAndYearListener;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_month_and_year);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initView();
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step is read from the button text: while it still equals the localized
                // "next" string the year list is shown, otherwise the choice is reported.
                if (tvContinue.getText().toString().equalsIgnoreCase(context.getLangString(R.string.key_next))) {
                    tvTitle.setText(context.getLangString(R.string.key_select_year));
                    setYearDialog();
                } else {
                    selectedMonthAndYearListener.selectedValue(selectedMonth, selectedYear);
                    dismiss();
                }
            }
        });
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.layout_month_and_year_tv_header);
        tvContinue = (TextView) findViewById(R.id.layout_month_and_year_tv_done);
        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.layout_parent);
        rvValues = (RecyclerView) findViewById(R.id.layout_month_and_year_rv_values);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvValues.setLayoutManager(layoutManager);
        rvValues.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvValues.setItemAnimator(new DefaultItemAnimator());
        // 0 and -1 mean no month is wanted, so the dialog opens straight on the year list and
        // reports the month unchanged.
        if (selectedMonth != 0 && selectedMonth != -1) {
            tvContinue.setText(context.getLangString(R.string.key_next));
            tvTitle.setText(context.getLangString(R.string.key_select_month));

            MonthAdapter yearAdapter = new MonthAdapter(context, selectedMonth, this);
            rvValues.setAdapter(yearAdapter);

        } else {
            setYearDialog();
        }
        // A tap on the outer layout outside the card closes the dialog without reporting anything.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void selectedValue(int selectedValue) {
        selectedMonth = selectedValue;
    }

    private void setYearDialog() {

        tvTitle.setText(context.getLangString(R.string.key_select_year));
        YearAdapter yearAdapter = new YearAdapter(context, yearValues, selectedYear, new YearSelection());
        rvValues.setAdapter(yearAdapter);
        tvContinue.setText(context.getLangString(R.string.key_done));
    }

    /**
     * Stores whatever value the year adapter reports as the selected year, kept apart from the
     * month callback on the dialog.
     */
    private class YearSelection implements SelectedValueListener {
        @Override
        public void selectedValue(int index) {
            selectedYear = index;
        }

    }
}

/*
 * Shows a user's earnings as a bar chart of one year's data with totals, plus a paged list of
 * earned products for a chosen start-to-end month range. onActivityCreated sets both to the
 * current year and month, draws an all-zero chart and asks UserEarningPresenter for the year's
 * graph. onGetEarnedData fills the totals and chart and, on its first call only, starts the
 * product request through GetEarningProductsPresenter, whose pages arrive in onEarnedProductData.
 * Year changes refetch only the graph, while validated range changes, pull-to-refresh and
 * load-more refetch only products. maxYLimit is shared by the chart helpers: getBarEntries must
 * set it before getIncrementYBy reads it.
 */
package com.pridabex.views.home.myprofile.userearnings;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivik.recycleview.AppRecyclerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.FormatMatch;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;

import io.swagger.client.model.EarnedProduct;
import io.swagger.client.model.EarnedProductData;
import io.swagger.client.model.EarningData;
import io.swagger.client.model.EarningDataItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class UserEarningFragment extends BaseFragment implements UserEarningContract.View, View.OnClickListener,
        SelectedValueListener, GetEarningProductsContract.View, AppRecyclerView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private int selectedYear;

    private AppRecyclerView rvProductList;

    private int startMonth;
    private int startYear;
    private int endMonth;
    private int endYear;
    private TextView tvTotalEarnings, tvTotalCommissionEarning, tvTotalProductSold, tvProductsEarned, tvYear, tvStartDate,
            tvEndDate, tvNoProductsFound;
    /**
     * Fallback currency, written as an HTML hex character entity, handed to convertHexToCurrency
     * whenever a response carries no currency.
     */
    private String defaultCurrency = "&#x20a9;";

    private View vEmptyState;
    private ImageView ivOnEmptyStateImage;
    /**
     * Makes onGetEarnedData start the product load only once; later graph responses (year changes,
     * retries) leave the product list alone.
     */
    private boolean firstTime = true;
    private int currentYear;

    private List<YearModel> years = new ArrayList<>();
    private String[] months;
    private String[] monthsOnGraph;

    private SwipeRefreshLayout srlRefresh;
    private UserEarningProductAdapter earningProductsAdapter;
    private List<EarnedProduct> earnedProductList = new ArrayList<>();
    private GetEarningProductsContract.Presenter commissionProductsPresenter;
    private BarChart mChart;
    /**
     * Top of the left Y axis. getBarEntries resets it to the largest rounded bar value, and
     * getIncrementYBy then rounds it up to seven equal steps, so the two must run in that order.
     */
    private long maxYLimit;

    private float barWidth = 0.9f;
    private String gridLineColor = "#E9E9E9";
    private String barColor = "#25B9A2";
    private String barValueString = "#000000";
    private float size = 10f;
    /**
     * Last graph response, possibly null; formatValues reads its currency for axis and bar labels.
     */
    private EarningData earningData;
    public static Fragment getFragment() {
        return new UserEarningFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom bar is switched on only when the host is HomeActivity; other hosts are left
        // untouched.
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_earnings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_my_earnings));
        rvProductList = view.findViewById(R.id.fragment_user_earning_rv_product_list);
        tvTotalEarnings = view.findViewById(R.id.fragment_user_earning_tv_total_earnings);
        tvTotalCommissionEarning = view.findViewById(R.id.fragment_user_earning_tv_total_commission_earnings);
        tvTotalProductSold = view.findViewById(R.id.fragment_user_earnings_tv_products_sold);
        tvProductsEarned = view.findViewById(R.id.fragment_user_earnings_tv_earned);
        tvYear = view.findViewById(R.id.fragment_user_earnings_tv_year);
        tvStartDate = view.findViewById(R.id.fragment_user_earnings_tv_start_date);
        tvEndDate = view.findViewById(R.id.fragment_user_earnings_tv_end_date);
        vEmptyState = view.findViewById(R.id.fragment_user_earning_empty_state);
        ivOnEmptyStateImage = view.findViewById(R.id.layout_video_empty_state_iv);
        srlRefresh = view.findViewById(R.id.fragment_user_earning_swipe_refresh_layout);
        srlRefresh.setOnRefreshListener(this);

        months = getResources().getStringArray(R.array.month);
        monthsOnGraph = getResources().getStringArray(R.array.graph_month);

        tvNoProductsFound = view.findViewById(R.id.layout_video_empty_state_tv);
        tvNoProductsFound.setVisibility(View.VISIBLE);

        view.findViewById(R.id.fragment_user_earnings_ll_year).setOnClickListener(this);
        view.findViewById(R.id.fragment_user_earnings_ll_start_date).setOnClickListener(this);
        view.findViewById(R.id.fragment_user_earnings_ll_end_date).setOnClickListener(this);

        mChart = view.findViewById(R.id.chart1);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        // Zooms 1.5x along X only, anchored at the origin, so about two thirds of the bars fit on
        // screen at once; with scaling disabled the user cannot change this zoom.
        mChart.zoom(1.5f, 1f, 0f, 0f);
        mChart.getLegend().setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The X value is the bar index; the modulo keeps any index inside the label array,
                // e.g. index 13 with 12 labels reads label 1.
                return getLangString(monthsOnGraph[(int) (value) % monthsOnGraph.length]);
            }
        });
    }

    @Override
    public void onRetryClick() {
        super.onRetryClick();
        getGraphData();
    }

    private void setMPGraph(List<EarningDataItem> dataSetList) {
        // getBarEntries must run first: it sets maxYLimit, which getIncrementYBy then rounds.
        ArrayList<BarEntry> values = getBarEntries(dataSetList);
        long incrementBy = getIncrementYBy();

        YAxis yLAxis = mChart.getAxisLeft();
        // Forcing 8 labels from 0 to maxYLimit gives exactly 7 intervals, matching the step of
        // maxYLimit / 7 that getIncrementYBy chose.
        yLAxis.setLabelCount(8, true);
        yLAxis.setAxisMinimum(0f);
        yLAxis.setAxisMaximum(maxYLimit);

        yLAxis.setGridColor(Color.parseColor(gridLineColor));

        yLAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int valueInt = (int) value;
                // Zero prints as a bare "0"; every other label gets the currency prefix from
                // formatValues.
                return valueInt == 0 ? "0" : getLangString(formatValues(valueInt));
            }
        });
        yLAxis.setGranularityEnabled(true);
        yLAxis.setGranularity(incrementBy);

        // When a data set already exists, its values are swapped in place, keeping the colour,
        // text size and formatter set up in the else branch on the first call.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setValues(values);

            set1.setColor(Color.parseColor(barColor));
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setValueTextSize(size);

            set1.setDrawIcons(false);

            BarData data = new BarData(set1);
            data.setValueTextColor(Color.parseColor(barValueString));
            data.setValueTextSize(size);
            data.setDrawValues(true);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    int valueInt = (int) value;
                    // Empty text hides labels on zero-height bars, such as months with no
                    // earnings.
                    return valueInt == 0 ? "" : formatValues(valueInt);
                }
            });
            data.setBarWidth(barWidth);
            mChart.setData(data);
        }
        mChart.invalidate();
    }

    @NonNull
    private ArrayList<BarEntry> getBarEntries(List<EarningDataItem> dataSetList) {
        ArrayList<BarEntry> values = new ArrayList<>();
        maxYLimit = 0;
        if (dataSetList == null || dataSetList.isEmpty()) {
            for (int index = 0; index < 12; index++) {
                values.add(new BarEntry(index, 0f));
            }
        } else {
            for (int index = 0, length = dataSetList.size(); index < length; index++) {
                values.add(new BarEntry(index, Math.round(dataSetList.get(index).getValue())));
                if (maxYLimit < dataSetList.get(index).getValue())
                    maxYLimit = Math.round(dataSetList.get(index).getValue());
            }
        }
        return values;
    }

    // Rounds the step of the 7 Y axis intervals up to a round number and widens maxYLimit to match.
    private long getIncrementYBy() {

        // Zero falls back to 140000, whose step of 20000 is already round and is left unchanged.
        maxYLimit = maxYLimit == 0 ? 140000 : maxYLimit;
        long incrementBy = maxYLimit / 7;
        String xValues = String.valueOf(incrementBy);
        int lengthOfValue = xValues.length();
        int placeMultiplier = 1;
        // placeMultiplier becomes 10 to the power (digits − 1), the place value of the step's
        // leading digit, e.g. a step of 142 has three digits and gives 100.
        for (int placeValue = 1; placeValue < lengthOfValue; placeValue++) {
            placeMultiplier *= 10;
        }
        // Steps are never rounded to less than a multiple of 100, so a step of 57 becomes 100
        // rather than 60.
        placeMultiplier = placeMultiplier >= 100 ? placeMultiplier : 100;
        long moduloIncrementBy = incrementBy % placeMultiplier;
        // Rounds up to the next multiple, e.g. maxYLimit 1000 gives step 142, remainder 42, so the
        // step becomes 200 and maxYLimit 1400. A step of 0, from maxYLimit under 7, becomes 100
        // with maxYLimit 700. An exact multiple keeps maxYLimit as is, e.g. 3501 gives step 500
        // and stays 3501.
        if (moduloIncrementBy != 0 || incrementBy == 0) {
            incrementBy += (placeMultiplier - moduloIncrementBy);
            maxYLimit = incrementBy * 7;
        }

        return incrementBy;
    }

    /**
     * Builds a label from the currency symbol plus the formatted number; the symbol is left out
     * until a graph response has been stored, or when no activity is attached.
     */
    private String formatValues(int valueInt) {
        StringBuilder formatValue = new StringBuilder();
        if (getBaseActivity() != null && earningData != null) {
            formatValue.append(String.valueOf(getBaseActivity().convertHexToCurrency(
                    earningData.getCurrency() != null ? earningData.getCurrency() : defaultCurrency)));
        }
        formatValue.append(FormatMatch.getNumberFormat(valueInt, getBaseActivity()));
        return formatValue.toString();
    }


    /**
     * Order matters: the adapter is attached before any data arrives, zero totals come from an
     * empty EarnedProductData, and both ends of the product range start at the current month.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvProductList.setLoadMoreListener(this);
        rvProductList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvProductList.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL));
        earningProductsAdapter = new UserEarningProductAdapter(earnedProductList, getBaseActivity());
        ivOnEmptyStateImage.setImageResource(R.drawable.ic_no_earnings);
        tvNoProductsFound.setText(getLangString(R.string.key_we_could_not_find_anything));
        rvProductList.setAdapter(earningProductsAdapter);
        selectedYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based; adding 1 gives the 1–12 month that setStartDate and
        // setEndDate index as month − 1.
        startMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        setProductData(new EarnedProductData());
        setStartDate(startMonth, selectedYear);
        setEndDate(startMonth, selectedYear);
        // currentYear must be set before createYearList, which builds its range up to it.
        currentYear = selectedYear;
        createYearList();
        tvYear.setText(String.valueOf(selectedYear));
        setMPGraph(null);
        // Re-arms the one-time product load so that the graph response requested next triggers it.
        firstTime = true;
        getGraphData();
    }

    private void createYearList() {
        // Offers every year from 2017 through the current one in the dialogs; the list is appended
        // to, not rebuilt.
        for (int year = 2017; year <= currentYear; year++) {
            years.add(new YearModel(year));
        }
    }

    private void getGraphData() {
        // A new presenter is made for each graph request; its successful response comes back
        // through onGetEarnedData.
        new UserEarningPresenter(getBaseActivity(), this).getEarningGraph(selectedYear);
    }

    @Override
    public void onLoadMore() {
        // Does nothing until getProductData has created the presenter, which then continues the
        // current range.
        if (commissionProductsPresenter != null)
            commissionProductsPresenter.getNextEarnedProducts();
    }

    /**
     * Reached only for a successful graph response. The data may still be null; that redraws the
     * 12 zero bars and keeps the previous totals on screen.
     */
    @Override
    public void onGetEarnedData(EarningData earningData) {
        this.earningData = earningData;
        if (earningData != null) {
            Spanned currencyCode = getBaseActivity().convertHexToCurrency(
                    earningData.getCurrency() != null ? earningData.getCurrency() : defaultCurrency);
            // Each total is rounded to a whole number before formatting. The full text, the bare
            // number and the currency prefix are passed to AppStringUtil separately.
            tvTotalEarnings
                    .setText(new AppStringUtil().getFormattedTextWithCurrency(getBaseActivity(), currencyCode
                            + " " + FormatMatch.getNumberFormat(Math.round(earningData.getTotalEarnings()), getBaseActivity()),
                            String.valueOf(FormatMatch.getNumberFormat(Math.round(earningData.getTotalEarnings()),
                                    getBaseActivity())), currencyCode + " ", 0,
                            R.color.colorLightBlack, 1.2f));
            tvTotalCommissionEarning
                    .setText(new AppStringUtil().getFormattedTextWithCurrency(getBaseActivity(), currencyCode
                                    + " " + FormatMatch.getNumberFormat(Math.round(earningData.getTotalRecievedCommission()), getBaseActivity()),
                            String.valueOf(FormatMatch.
                                    getNumberFormat(Math.round(earningData.getTotalRecievedCommission()),
                                            getBaseActivity())), currencyCode + " ", 0,
                            R.color.colorLightBlack, 1.2f));
            setMPGraph(earningData.getData());

        } else {
            setMPGraph(null);
        }
        // Products load once, after the first successful graph response; if that request fails,
        // the list waits for a refresh or a range change.
        if (firstTime) {
            firstTime = false;
            getProductData();
        }
    }

    private void getProductData() {
        // Created lazily once and then reused, so getNextEarnedProducts in onLoadMore continues
        // the latest range.
        if (commissionProductsPresenter == null)
            commissionProductsPresenter =
                    new GetEarningProductsPresenter(getBaseActivity(), this);
        commissionProductsPresenter.getEarnedProducts(startMonth, startYear, endMonth, endYear);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_user_earnings_ll_year:
                showYearDialog();
                break;
            case R.id.fragment_user_earnings_ll_start_date:
                // Each dialog opens on the current selection; the listener objects validate and
                // apply the choice.
                new MonthWithYearDialog(getBaseActivity(), years, startMonth, startYear,
                        new StartDateSelection()).show();
                break;
            case R.id.fragment_user_earnings_ll_end_date:
                new MonthWithYearDialog(getBaseActivity(), years, endMonth, endYear,
                        new EndDateSelection()).show();
                break;
            default:
                break;
        }
    }

    public void showYearDialog() {
        // A month of −1 asks for a year-only pick.
        new MonthWithYearDialog(getBaseActivity(), years, -1, selectedYear,
                new YearSelection()).show();
    }

    @Override
    public void selectedValue(int year) {
        // Same effect as YearSelection: only the graph is refetched, and the product range stays
        // as it is.
        selectedYear = year;
        tvYear.setText(String.valueOf(selectedYear));
        getGraphData();
    }

    @Override
    public void onEarnedProductData(EarnedProductData earnedProductsData, int page) {
        // Loading is ended before any check, so a null response still ends it.
        rvProductList.setLoading(false);
        if (earnedProductsData != null) {
            // Totals are refreshed from every page, not only the first.
            setProductData(earnedProductsData);
            // An empty first page shows the empty state; an empty later page leaves the list as it
            // is.
            if (earnedProductsData.getResults() == null || earnedProductsData.getResults().isEmpty()) {
                if (page == 1)
                    showEmptyState();
            } else {
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    hideEmptyState();
                    earnedProductList.clear();
                }
                earnedProductList.addAll(earnedProductsData.getResults());
                earningProductsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Missing fields fall back to 0 and the default currency, which is how the empty
     * EarnedProductData passed at start shows zero totals. Commission is rounded to a whole
     * number.
     */
    private void setProductData(EarnedProductData earnedProductsData) {
        Spanned currencyCode = getBaseActivity().convertHexToCurrency(
                earnedProductsData.getCurrency() != null ? earnedProductsData.getCurrency() : defaultCurrency);
        int totalProductSold = earnedProductsData.getTotalProductsSold() != null ?
                earnedProductsData.getTotalProductsSold() : 0;
        double totalCommission = earnedProductsData.getTotalCommission() != null ?
                Math.round(earnedProductsData.getTotalCommission()) : 0;
        tvTotalProductSold
                .setText(new AppStringUtil().getFormattedTextWithCurrency(getBaseActivity(),
                        getLangString(R.string.key_products_sold) + " " + totalProductSold,
                        String.valueOf(totalProductSold), null, 0, R.color.colorWhite, 1.1f));
        tvProductsEarned
                .setText(new AppStringUtil().getFormattedTextWithCurrency(getBaseActivity(),
                        getLangString(R.string.key_earned) + " " + currencyCode + " " +
                                FormatMatch.getNumberFormat(Math.round(totalCommission), getBaseActivity()),
                        currencyCode + " " +
                                FormatMatch.getNumberFormat(Math.round(totalCommission), getBaseActivity()), null,
                        0, R.color.colorWhite, 1.1f));
    }


    private void showEmptyState() {
        // Clearing the list and notifying the adapter stops stale rows from reappearing when
        // hideEmptyState shows the list again.
        earnedProductList.clear();
        rvProductList.setVisibility(View.GONE);
        earningProductsAdapter.notifyDataSetChanged();
        vEmptyState.setVisibility(View.VISIBLE);
    }

    private void hideEmptyState() {
        rvProductList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once; a refresh reloads only the products, not the graph.
        srlRefresh.setRefreshing(false);
        getProductData();
    }

    private class StartDateSelection implements SelectMonthAndYearListener {
        @Override
        public void selectedValue(int month, int year) {
            // A start is valid when its first millisecond precedes the end month's last one. So a
            // start equal to the end month is allowed (March to March), while an April start with
            // a March end is refused.
            long firstMilliOfStartDate = getFirstMilliOfMonth(year, month, TimeZone.getDefault());
            long lastMilliOfEndDate = getLastMilliOfMonth(endYear, endMonth, TimeZone.getDefault());
            if (firstMilliOfStartDate < lastMilliOfEndDate) {
                setStartDate(month, year);
                getProductData();
            } else {
                showMessage(getLangString(R.string.key_start_date_can_not_be_greater));
            }
        }
    }

    private class EndDateSelection implements SelectMonthAndYearListener {

        @Override
        public void selectedValue(int month, int year) {
            // Mirrors the check in StartDateSelection: an end month equal to the start month is
            // accepted, and an earlier one is refused with a message.
            long lastMilliOfEndDate = getLastMilliOfMonth(year, month, TimeZone.getDefault());
            long firstMilliOfStartDate = getFirstMilliOfMonth(startYear, startMonth, TimeZone.getDefault());
            if (firstMilliOfStartDate < lastMilliOfEndDate) {
                setEndDate(month, year);
                getProductData();
            } else {
                showMessage(getLangString(R.string.key_end_date_can_not_be_less));
            }
        }
    }

    private class YearSelection implements SelectMonthAndYearListener {

        @Override
        public void selectedValue(int month, int year) {
            // The month from the dialog is ignored; only the year drives the graph.
            selectedYear = year;
            tvYear.setText(String.valueOf(selectedYear));
            getGraphData();
        }
    }

    private void setStartDate(int startMonth, int startYear) {
        this.startMonth = startMonth;
        this.startYear = startYear;
        // months is indexed by month − 1, so month must run from 1 to 12.
        tvStartDate.setText(getLangString(months[startMonth - 1]) + " " + this.startYear);
    }

    private void setEndDate(int endMonth, int endYear) {
        this.endMonth = endMonth;
        this.endYear = endYear;
        tvEndDate.setText(getLangString(months[endMonth - 1]) + " " + this.endYear);
    }

    private long getLastMilliOfMonth(int year, int month, TimeZone timezone) {
        // GregorianCalendar months are zero-based, hence month − 1. getActualMaximum gives the
        // month's real length, e.g. 29 for February 2024, and the time is then pushed to
        // 23:59:59.999.
        Calendar calendar = new GregorianCalendar(year, month - 1, 1);
        calendar.setTimeZone(timezone);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime().getTime();
    }

    private long getFirstMilliOfMonth(int year, int month, TimeZone timezone) {
        // Midnight at the start of day 1 of the month, as a millisecond timestamp.
        Calendar calendar = new GregorianCalendar(year, month - 1, 1);
        calendar.setTimeZone(timezone);
        return calendar.getTime().getTime();
    }

}

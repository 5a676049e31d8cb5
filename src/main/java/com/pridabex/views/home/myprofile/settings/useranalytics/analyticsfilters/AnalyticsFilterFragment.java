/*
 * Lets the user pick an analytics time filter, either a preset window or a custom start and end
 * range, and hands that filter with a start and end date string to a listener. getFragment packs
 * the initial filter and dates into arguments and attaches the listener. onViewCreated binds the
 * radio buttons, date rows, Apply and cancel controls to onClick, and onActivityCreated then reads
 * the arguments, builds the display format and calls updateUI. The shared state is selectedFilter,
 * mStartDate and mEndDate: clicks and the two date-picker listeners change it, and onApplyClick
 * reads it. Dates are kept as yyyy-MM-dd strings and shown through a language-dependent display
 * format.
 */
package com.pridabex.views.home.myprofile.settings.useranalytics.analyticsfilters;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.myprofile.settings.useranalytics.AnalyticsFilterListener;
import com.pridabex.widgets.AppRadioButton;
import com.pridabex.widgets.AppSpannableTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class AnalyticsFilterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument keys, written by getFragment and read back in onActivityCreated.
     */
    private static final String SELECTED_FILTER = "SELECTED_FILTER";
    private static final String START_DATE = "START_DATE";
    private static final String END_DATE = "END_DATE";

    /**
     * Shown only for the custom range; updateDateRangeUI always toggles this view and
     * llFilterAnalyticsDate together.
     */
    private View vBelowSelectedDateRange;
    private View llFilterAnalyticsDate;

    private AppRadioButton rbSinceJoining;
    private AppRadioButton rbLastSeven;
    private AppRadioButton rbLastMonth;
    private AppRadioButton rbLastYear;
    private AppRadioButton rbSelectDateRange;

    private TextView tvStartDate;
    private TextView tvEndDate;

    @Constants.ANALYTICS_FILTERS
    private int selectedFilter;

    /**
     * Custom range bounds as yyyy-MM-dd strings. They are null until the arguments supply them or
     * updateDateRangeUI fills them with today.
     */
    private String mStartDate;
    private String mEndDate;
    /**
     * Display format for the date labels. It stays null until onActivityCreated chooses it, so no
     * label may be formatted before then.
     */
    private SimpleDateFormat newDateFormat = null;

    /**
     * Receives the result on Apply. It is not stored in the arguments, so only an instance built
     * by getFragment carries it.
     */
    private AnalyticsFilterListener filterListener;

    /**
     * Stores the filter and both date strings as arguments, then sets the listener directly on the
     * new instance.
     */
    public static Fragment getFragment(AnalyticsFilterListener listener, @Constants.ANALYTICS_FILTERS int selectedFilter,
                                       String startDate, String endDate) {

        AnalyticsFilterFragment fragment = new AnalyticsFilterFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(SELECTED_FILTER, selectedFilter);
        bundle.putString(START_DATE, startDate);
        bundle.putString(END_DATE, endDate);

        fragment.setArguments(bundle);
        fragment.setListener(listener);

        return fragment;
    }

    private void setListener(AnalyticsFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_analytics_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View toolbarView = view.findViewById(R.id.toolbar);
        AppSpannableTextView toolbarTitle = toolbarView.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getLangString(R.string.key_filters).toUpperCase());

        View ivCancel = view.findViewById(R.id.toolbar_iv_cancel);
        ivCancel.setVisibility(View.VISIBLE);
        ivCancel.setOnClickListener(this);

        rbSinceJoining = view.findViewById(R.id.fragment_analytics_filter_rb_since_joining);
        rbSinceJoining.setOnClickListener(this);
        rbLastSeven = view.findViewById(R.id.fragment_analytics_filter_rb_last_seven);
        rbLastSeven.setOnClickListener(this);
        rbLastMonth = view.findViewById(R.id.fragment_analytics_filter_rb_last_thirty);
        rbLastMonth.setOnClickListener(this);
        rbLastYear = view.findViewById(R.id.fragment_analytics_filter_rb_last_year);
        rbLastYear.setOnClickListener(this);
        rbSelectDateRange = view.findViewById(R.id.fragment_analytics_filter_rb_select_date);
        rbSelectDateRange.setOnClickListener(this);

        tvStartDate = view.findViewById(R.id.fragment_analytics_filter_tv_start_date);
        view.findViewById(R.id.fragment_analytics_filter_ll_start_date).setOnClickListener(this);
        view.findViewById(R.id.fragment_analytics_filter_ll_end_date).setOnClickListener(this);
        tvEndDate = view.findViewById(R.id.fragment_analytics_filter_tv_end_date);

        llFilterAnalyticsDate = view.findViewById(R.id.fragment_analytics_filter_ll_date);
        vBelowSelectedDateRange = view.findViewById(R.id.fragment_analytics_filter_v_below_date);

        view.findViewById(R.id.fragment_analytics_filter_tv_apply).setOnClickListener(this);

    }

    /**
     * Runs after onViewCreated, so the views that updateUI touches already exist. It relies on the
     * arguments that getFragment set.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        selectedFilter = getArguments().getInt(SELECTED_FILTER);
        mStartDate = getArguments().getString(START_DATE);
        mEndDate = getArguments().getString(END_DATE);
        // The stored device language picks the locale of the MMM dd,yyyy display format. The
        // language defaults to "en" when none is stored, and any unlisted language falls back to
        // English month names.
        SharedPreferenceManager sharedPreferenceManager = SharedPreferenceManager.getInstance(getBaseActivity());
        String languageGet = sharedPreferenceManager.getString("DEVICE_LANGUAGE", "en");
        if ("ko".equalsIgnoreCase(languageGet)) {
            newDateFormat = new SimpleDateFormat("MMM dd,yyyy", Locale.KOREA);
        } else if ("en".equalsIgnoreCase(languageGet)) {
            newDateFormat = new SimpleDateFormat("MMM dd,yyyy", Locale.US);
        } else if ("vi".equalsIgnoreCase(languageGet)) {
            newDateFormat = new SimpleDateFormat("MMM dd,yyyy", new Locale("vi"));
        } else {
            newDateFormat = new SimpleDateFormat("MMM dd,yyyy", Locale.ENGLISH);
        }
        // Must come after newDateFormat is set, because showing the custom range formats the
        // labels with it.
        updateUI();
    }

    /**
     * Shows the restored filter: it checks the matching radio button and shows the date area only
     * for the custom range. A value that matches no case changes nothing on screen.
     */
    public void updateUI() {
        // 1 = since joining, 2 = last seven days, 3 = last thirty days, 4 = last year, 5 = custom range
        switch (selectedFilter) {
            case Constants.ANALYTICS_FILTERS.SINCE_JOINING:
                rbSinceJoining.setChecked(true);
                updateDateRangeUI(View.GONE);
                break;
            case Constants.ANALYTICS_FILTERS.LAST_7_DAYS:
                rbLastSeven.setChecked(true);
                updateDateRangeUI(View.GONE);
                break;
            case Constants.ANALYTICS_FILTERS.LAST_30_DAYS:
                rbLastMonth.setChecked(true);
                updateDateRangeUI(View.GONE);
                break;
            case Constants.ANALYTICS_FILTERS.LAST_12_MONTHS:
                rbLastYear.setChecked(true);
                updateDateRangeUI(View.GONE);
                break;
            case Constants.ANALYTICS_FILTERS.SELECTED_RANGE:
                rbSelectDateRange.setChecked(true);
                updateDateRangeUI(View.VISIBLE);
                break;
        }

    }

    /**
     * Radio clicks only record the choice and toggle the date area; nothing reaches the listener
     * until Apply is pressed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_analytics_filter_rb_since_joining:
                selectedFilter = Constants.ANALYTICS_FILTERS.SINCE_JOINING;
                updateDateRangeUI(View.GONE);
                break;
            case R.id.fragment_analytics_filter_rb_last_seven:
                selectedFilter = Constants.ANALYTICS_FILTERS.LAST_7_DAYS;
                updateDateRangeUI(View.GONE);
                break;
            case R.id.fragment_analytics_filter_rb_last_thirty:
                selectedFilter = Constants.ANALYTICS_FILTERS.LAST_30_DAYS;
                updateDateRangeUI(View.GONE);
                break;
            case R.id.fragment_analytics_filter_rb_last_year:
                selectedFilter = Constants.ANALYTICS_FILTERS.LAST_12_MONTHS;
                updateDateRangeUI(View.GONE);
                break;
            case R.id.fragment_analytics_filter_rb_select_date:
                selectedFilter = Constants.ANALYTICS_FILTERS.SELECTED_RANGE;
                updateDateRangeUI(View.VISIBLE);
                break;
            case R.id.fragment_analytics_filter_ll_start_date:
                // Each date row opens a picker preset to its current bound, with a listener that
                // checks the new value against the other bound.
                showDatePicker(mStartDate, new StartDatePickerListener());
                break;
            case R.id.fragment_analytics_filter_ll_end_date:
                showDatePicker(mEndDate, new EndDatePickerListener());
                break;
            case R.id.fragment_analytics_filter_tv_apply:
                onApplyClick();
                break;
            case R.id.toolbar_iv_cancel:
                // Cancel leaves the screen without calling the listener, so the caller keeps its
                // previous filter.
                getBaseActivity().onBackPressed();
                break;
        }
    }

    /**
     * Accepts the picked end date only if it is not before the stored start date. Both values are
     * midnight in the default time zone, so an end date on the same day as the start passes.
     */
    class EndDatePickerListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                long startDate = dateFormat.parse(mStartDate).getTime();

                    if (startDate <= getTime(year, monthOfYear, dayOfMonth)) {
                        // Picker months are zero-based, hence the +1. For monthOfYear 0 and
                        // dayOfMonth 5, the month and day parts become 01 and 05.
                        mEndDate = String.format("%d-%02d-%02d", year, (monthOfYear + 1), dayOfMonth);
                        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        // Parses the new string back with the storage format so the label can be
                        // rendered in the display format.
                        tvEndDate.setText(newDateFormat.format(dateFormat.parse(mEndDate)));
                    } else {
                        // On rejection, mEndDate and the label keep their previous values.
                        showMessage(getLangString(R.string.key_start_date_can_not_be_greater));
                    }

            } catch (ParseException pe) {
                AppLogger.e(pe, false);
            }
        }
    }

    /**
     * Mirrors EndDatePickerListener: the picked start date is kept only if it does not fall after
     * the stored end date.
     */
    class StartDatePickerListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            try {

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                long endDate = dateFormat.parse(mEndDate).getTime();
                    if (getTime(year, monthOfYear, dayOfMonth) <= endDate) {
                        mStartDate = String.format("%d-%02d-%02d", year, (monthOfYear + 1), dayOfMonth);
                        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        tvStartDate.setText(newDateFormat.format(dateFormat.parse(mStartDate)));
                    } else {
                        // Shows the same message as the end-date check, and mStartDate stays
                        // unchanged.
                        showMessage(getLangString(R.string.key_start_date_can_not_be_greater));
                    }
            } catch (ParseException pe) {
                AppLogger.e(pe, false);
            }
        }
    }

    /**
     * Opens a date dialog that starts on the given yyyy-MM-dd date, or on today when the date is
     * null. Picks are limited to the range between a fixed earliest date and today.
     */
    private void showDatePicker(String selectedDate, DatePickerDialog.OnDateSetListener listener) {
        try {
            Calendar c = Calendar.getInstance();
            if (selectedDate != null) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                c.setTime(df.parse(selectedDate));
            }
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getBaseActivity(), listener, year, month, day);
            // The back key and outside touches do not dismiss the dialog; only its buttons close
            // it.
            datePickerDialog.setCancelable(false);


            DatePicker datePicker = datePickerDialog.getDatePicker();
            // Sets the upper limit to the current time, so no future day can be chosen.
            datePicker.setMaxDate(Calendar.getInstance().getTime().getTime());
            // hardcoded min date
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            datePicker.setMinDate(dateFormat.parse("2017-10-1").getTime());
            datePickerDialog.show();
        } catch (ParseException pe) {
            // A parse failure is logged and the dialog is not shown.
            AppLogger.e(pe, false);
        }
    }


    /**
     * Shows or hides the custom-range area. When showing it, any missing bound is set to today, so
     * the labels, the pickers and Apply always have a string to parse.
     */
    private void updateDateRangeUI(int visible) {
        vBelowSelectedDateRange.setVisibility(visible);
        llFilterAnalyticsDate.setVisibility(visible);
        if (visible == View.VISIBLE) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                String today = dateFormat.format(Calendar.getInstance().getTime());

                if (mStartDate == null) {
                    mStartDate = today;
                }
                if (mEndDate == null) {
                    mEndDate = today;
                }

                // If either string fails to parse, the error is logged and the labels keep their
                // old text.
                tvStartDate.setText(newDateFormat.format(dateFormat.parse(mStartDate)));
                tvEndDate.setText(newDateFormat.format(dateFormat.parse(mEndDate)));
            } catch (ParseException pe) {
                AppLogger.e(pe, false);
            }
        }
    }

    /**
     * Turns the selected filter into yyyy-MM-dd start and end strings, passes them to the
     * listener, then closes the screen. Preset windows count back from now and end today, while
     * the custom range passes the stored strings. With no listener, nothing happens, and the
     * screen does not close either.
     */
    private void onApplyClick() {
        Calendar currentCalendar = Calendar.getInstance();
        Date todayDate = currentCalendar.getTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        if (filterListener != null) {
            switch (selectedFilter) {
                // "since joining" uses a hardcoded start date
                case Constants.ANALYTICS_FILTERS.SINCE_JOINING:
                    filterListener.onFilters(selectedFilter, "1111-11-11", dateFormat.format(todayDate));
                    getBaseActivity().onBackPressed();
                    break;
                case Constants.ANALYTICS_FILTERS.LAST_7_DAYS:
                    // With Calendar.add, DAY_OF_WEEK moves by whole days, so the start falls 7
                    // days before today.
                    currentCalendar.add(Calendar.DAY_OF_WEEK, -7);
                    filterListener.onFilters(selectedFilter, dateFormat.format(currentCalendar.getTime()), dateFormat.format(todayDate));
                    getBaseActivity().onBackPressed();
                    break;
                case Constants.ANALYTICS_FILTERS.LAST_30_DAYS:
                    // Goes back a fixed 30 days rather than one calendar month.
                    currentCalendar.add(Calendar.DAY_OF_MONTH, -30);
                    filterListener.onFilters(selectedFilter, dateFormat.format(currentCalendar.getTime()), dateFormat.format(todayDate));
                    getBaseActivity().onBackPressed();
                    break;
                case Constants.ANALYTICS_FILTERS.LAST_12_MONTHS:
                    // Goes back one year and keeps the same month and day where that day exists.
                    currentCalendar.add(Calendar.YEAR, -1);
                    filterListener.onFilters(selectedFilter, dateFormat.format(currentCalendar.getTime()), dateFormat.format(todayDate));
                    getBaseActivity().onBackPressed();
                    break;
                case Constants.ANALYTICS_FILTERS.SELECTED_RANGE:
                    // Both strings are already set here, because choosing this filter runs
                    // updateDateRangeUI, which fills any null bound.
                    filterListener.onFilters(selectedFilter, mStartDate, mEndDate);
                    getBaseActivity().onBackPressed();
                    break;
            }
        }
    }

    /**
     * Returns midnight at the start of the given day in the default time zone, in epoch
     * milliseconds. This matches how the yyyy-MM-dd strings parse, so days can be compared
     * directly. monthOfYear is zero-based, as the picker supplies it.
     */
    private long getTime(int year, int monthOfYear, int dayOfMonth) {
        GregorianCalendar tempCalendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        tempCalendar.setTimeZone(TimeZone.getDefault());
        return tempCalendar.getTime().getTime();
    }

}

package com.pridabex.views.home.myprofile.userearnings;

/**
 * Called once, when Done is pressed in the dialog, with both chosen values.
 */
@FunctionalInterface
public interface SelectMonthAndYearListener {
    /**
     * Selected value.
     *
     * @param selectedMonth the selected month in integer
     * @param selectedYear  the selected year
     */
    void selectedValue(int selectedMonth, int selectedYear);
}

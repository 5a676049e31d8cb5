/*
 * Wraps one year so it can be listed in the month and year picker.
 */
package com.pridabex.views.home.myprofile.userearnings;

/**
 * One year offered in the month and year picker.
 */
class YearModel {
    private final int year;

    YearModel(int year) {
        this.year = year;
    }

    int getYear() {
        return year;
    }
}

/*
 * Turns dates into relative labels and trims server time text. getDate builds a Joda-Time Period
 * from a past date to now, picks the largest non-zero unit from years down to minutes and appends
 * that unit's localized singular or plural suffix. Anything under a minute, and any future date,
 * becomes the localized moment-ago text. toMillisPrecision is a separate string helper.
 */
package com.pridabex.utils;

import com.wooclub.R;
import com.pridabex.views.BaseActivity;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.Interval;
import org.joda.time.Period;

public class Time {
    public Time() {
    }

    public String getDate(Date dateAct, BaseActivity baseActivity) {
        String timestamp;
        Period nextUpdate = null;

        Date today = Calendar.getInstance().getTime();

        // A future date leaves nextUpdate null, since an Interval cannot end before it starts, and
        // falls to the moment-ago branch.
        if(dateAct.getTime() <= today.getTime()) {
            Interval interval = new Interval(dateAct.getTime(), today.getTime());
            // The period is split across years, months, weeks, days and smaller fields, so 10 days
            // is 1 week and 3 days and reads as "1" and the week-ago text; only the top non-zero
            // field is shown.
            nextUpdate = interval.toPeriod();
        }

        if(nextUpdate != null) {
            timestamp = "";

            if(nextUpdate.getYears() > 1) {
                timestamp = String.valueOf(nextUpdate.getYears() + " " + baseActivity.getLangString(R.string.key_years_ago));
            } else if(nextUpdate.getYears() == 1) {
                timestamp = String.valueOf(nextUpdate.getYears() + " " + baseActivity.getLangString(R.string.key_year_ago));
            } else if(nextUpdate.getMonths() > 1) {
                timestamp = String.valueOf(nextUpdate.getMonths() + " " + baseActivity.getLangString(R.string.key_months_ago));
            } else if(nextUpdate.getMonths() == 1) {
                timestamp = String.valueOf(nextUpdate.getMonths() + " " + baseActivity.getLangString(R.string.key_month_ago));
            } else if(nextUpdate.getWeeks() > 1) {
                timestamp = String.valueOf(nextUpdate.getWeeks() + " " + baseActivity.getLangString(R.string.key_weeks_ago));
            } else if(nextUpdate.getWeeks() == 1) {
                timestamp = String.valueOf(nextUpdate.getWeeks() + " " + baseActivity.getLangString(R.string.key_week_ago));
            } else if(nextUpdate.getDays() > 1) {
                timestamp = String.valueOf(nextUpdate.getDays() + " " + baseActivity.getLangString(R.string.key_days_ago));
            } else if(nextUpdate.getDays() == 1) {
                timestamp = String.valueOf(nextUpdate.getDays() + " " + baseActivity.getLangString(R.string.key_day_ago));
            } else if(nextUpdate.getHours() > 1) {
                timestamp = String.valueOf(nextUpdate.getHours() + " " + baseActivity.getLangString(R.string.key_hrs_ago));
            } else if(nextUpdate.getHours() == 1) {
                timestamp = String.valueOf(nextUpdate.getHours() + " " + baseActivity.getLangString(R.string.key_hr_ago));
            } else if(nextUpdate.getMinutes() > 1) {
                timestamp = String.valueOf(nextUpdate.getMinutes() + " " + baseActivity.getLangString(R.string.key_mins_ago));
            } else if(nextUpdate.getMinutes() == 1) {
                timestamp = String.valueOf(nextUpdate.getMinutes() + " " + baseActivity.getLangString(R.string.key_min_ago));
            } else if(nextUpdate.getSeconds() >= 0) {
                timestamp = String.valueOf(baseActivity.getLangString(R.string.key_a_moment_ago));
            }
        } else {
            timestamp = baseActivity.getLangString(R.string.key_a_moment_ago);
        }

        return timestamp;
    }

    /**
     * Keeps only the first three digits of a server time's fraction, which are the milliseconds,
     * so that a six-digit fraction is not read as milliseconds. "10:05:30.123456" gives
     * "10:05:30.123"; text after the fraction is kept. A null time throws.
     */
    public static String toMillisPrecision(String serverTime) {
        // Only the first fraction is changed, and a fraction of three digits or fewer is left as
        // it is, because at least one more digit must follow the first three.
        return serverTime.replaceFirst("(\\.\\d{3})\\d+", "$1");
    }
}

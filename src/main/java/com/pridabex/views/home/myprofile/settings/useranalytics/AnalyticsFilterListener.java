/*
 * Receives the filter type and date range chosen on the filter screen.
 */
package com.pridabex.views.home.myprofile.settings.useranalytics;

import com.pridabex.utils.Constants;

@FunctionalInterface
public interface AnalyticsFilterListener {
    void onFilters(@Constants.ANALYTICS_FILTERS int filterType, String startDate, String endDate);
}

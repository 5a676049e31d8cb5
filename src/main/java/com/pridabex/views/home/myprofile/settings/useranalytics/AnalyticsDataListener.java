/*
 * Implemented by analytics pages that take the fetched response when shown.
 */
package com.pridabex.views.home.myprofile.settings.useranalytics;

import io.swagger.client.model.AnalyticsResponse;

@FunctionalInterface
public interface AnalyticsDataListener {
    void setData(AnalyticsResponse analyticsResponse);
}

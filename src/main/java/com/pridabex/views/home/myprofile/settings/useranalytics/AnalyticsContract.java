/*
 * Declares the two sides of the analytics screen: the presenter fetches analytics for a start and
 * end date, and the view receives the response.
 */
package com.pridabex.views.home.myprofile.settings.useranalytics;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.AnalyticsResponse;

interface AnalyticsContract {

    @FunctionalInterface
    interface Presenter {
        void getAnalyticsData(String startDate, String endDate);
    }

    interface View extends BaseViews {
        void getResponseAnalyticsData(AnalyticsResponse analyticsResponse);
    }

}

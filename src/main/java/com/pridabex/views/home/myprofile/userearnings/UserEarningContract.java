package com.pridabex.views.home.myprofile.userearnings;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.EarningData;

/**
 * Presenter and view for the yearly earnings graph. The presenter takes only a year and the view
 * gets all the data in one call.
 */
public interface UserEarningContract {

    /**
     * The interface Presenter for view.
     */
    @FunctionalInterface
    interface Presenter {
        /**
         * Get earning graph.
         *
         * @param year the year
         */
        void getEarningGraph(int year);
    }

    /**
     * The interface View base view.
     */
    interface View extends BaseViews {
        /**
         * On get data.
         *
         * @param earningData the earning data
         */
        void onGetEarnedData(EarningData earningData);
    }
}

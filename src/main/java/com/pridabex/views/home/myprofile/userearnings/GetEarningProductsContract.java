package com.pridabex.views.home.myprofile.userearnings;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.EarnedProductData;

public interface GetEarningProductsContract {

    /**
     * The interface Presenter for view.
     */
    interface Presenter {
        /**
         * Gets earned products.
         *
         * @param startMonth the start month
         * @param startYear  the start year
         * @param endMonth   the end month
         * @param endYear    the end year
         */
        void getEarnedProducts(int startMonth, int startYear, int endMonth, int endYear);

        /**
         * Gets next earned products.
         */
        void getNextEarnedProducts();
    }

    /**
     * The interface View base view.
     */
    interface View extends BaseViews {
        /**
         * Delivers one page of results with its page number, so the view can tell a fresh first
         * page (1) from a page to append.
         */
        void onEarnedProductData(EarnedProductData earnedProductData, int mPageNo);
    }
}

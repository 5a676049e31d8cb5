/*
 * Pairs a presenter that requests filters for a search keyword with a view that receives the
 * resulting list of filter responses.
 */
package com.pridabex.views.home.addvideo.tagproducts.products;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.FilterResponse;

import java.util.List;

public interface GetFiltersContract {

    @FunctionalInterface
    interface Presenter {

        void getFilters(String keyword);
    }

    interface View extends BaseViews {

        void onFilterSuccess(List<FilterResponse> filterResponses);

    }

}

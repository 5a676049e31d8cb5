/*
 * Contract for loading a video's tagged products in pages: the presenter fetches, and the view
 * receives either date-grouped pages or a flat result list.
 */
package com.pridabex.views.home.myprofile.alltaggedproduct;

import com.pridabex.utils.Constants;
import com.pridabex.views.BaseViews;

import io.swagger.client.model.SearchProductResponse;

import java.util.List;

public interface FetchTaggedProductContract {

  interface View extends BaseViews {

    /**
     * Receives the whole accumulated list of date groups, not just the new page.
     */
    void onGetTaggedProducts(int page, List<TaggedProducts> productList);

    /**
     * Receives one page's raw results, used for frame-time sorting.
     */
    void onGetTaggedProducts(List<SearchProductResponse> products, int itemCount);
  }

  interface Presenter {

    /**
     * Starts a fresh load from the first page and remembers its arguments for
     * getNextTaggedProducts.
     */
    void getTaggedProductForVideo(String slug, int isAll, @Constants.Sort int sort);

    void getNextTaggedProducts();
  }
}

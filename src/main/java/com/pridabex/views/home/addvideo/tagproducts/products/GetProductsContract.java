/*
 * Defines a paged product search: a presenter that starts from a ProductFilter and fetches further
 * pages, and a view that receives each page with its number.
 */
package com.pridabex.views.home.addvideo.tagproducts.products;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.SearchProductResponse;

import java.util.List;

public interface GetProductsContract {

    interface Presenter {
        void getProducts(ProductFilter productFilter);

        void getNextProducts();

    }

    interface View extends BaseViews {
        void onProductsGetSuccess(List<SearchProductResponse> products, int pageNo);
    }

}

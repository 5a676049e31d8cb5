/*
 * Declares the product-detail lookup, keyed by product, brand, video and frame, and the view
 * callbacks for a found detail or an unavailable tag.
 */
package com.pridabex.views.home.addvideo.tagproducts.products.tagging;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.ProductDetail;

interface FetchProductDetailContract {

    @FunctionalInterface
    interface Presenter {
        void getProductDetail(int productId, String brand, int videoId, int frameIndex);
    }

    interface View extends BaseViews {
        void successProductDetail(ProductDetail productDetail);

        void tagNotAvailable();

    }
}

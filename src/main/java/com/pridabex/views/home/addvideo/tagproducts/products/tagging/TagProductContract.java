/*
 * Declares the tagging request, which carries the product, video, frame time and index, the tagged
 * image and an optional list of existing tags, plus view callbacks for success and for each
 * refusal.
 */
package com.pridabex.views.home.addvideo.tagproducts.products.tagging;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.ProductDetail;
import io.swagger.client.model.SearchProductResponse;

import java.util.List;

interface TagProductContract {

    @FunctionalInterface
    interface Presenter {
        void tagProduct(ProductDetail productDetail, int videoId, int frameSeconds, String taggedImage, int frameIndex, List<SearchProductResponse> productsList);
    }

    interface View extends BaseViews {
        void successProductTagged();

        void openSelectSomeOtherProductDialog(String message);

        void openSelectSomeOtherFrameDialog(String message);

        void openNotAllowedTaggingMessage(String message);

    }
}

/*
 * Declares the request for a product's purchase string, given brand, product fields, video and
 * frame, and the callback that receives it.
 */
package com.pridabex.views.home.addvideo.tagproducts.products.tagging;

import com.pridabex.views.BaseViews;

interface ProductPurchaseContract {

    @FunctionalInterface
    interface Presenter {
        void getProductPurchaseUrl(String brand, String productName, String skuId, int videoId, int frameIndex);
    }

    interface View extends BaseViews {
        void successGetProductPurchase(String response);

    }

}

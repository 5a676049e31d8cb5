/*
 * Callback that receives the tagged product whose wish-list button was tapped in a row;
 * TaggedProductsAdapter calls it only for products not flagged unavailable.
 */
package com.pridabex.views.home.myprofile.videodetail;

import io.swagger.client.model.SearchProductResponse;

import java.io.Serializable;

@FunctionalInterface
public interface AddToWishListListener extends Serializable {
    void addToWishList(SearchProductResponse searchProductResponse);
}

/*
 * Groups the products tagged on one day under that day's date text, so the tagged products list
 * can show a date header followed by its products.
 */
package com.pridabex.views.home.myprofile.alltaggedproduct;

import io.swagger.client.model.SearchProductResponse;

import java.util.List;

/**
 * One date section of the tagged products list: the date text and the products tagged on it.
 */
class TaggedProducts {
    private String date;
    /**
     * Kept by reference; the setter does not copy the list it is given.
     */
    private List<SearchProductResponse> products;

    String getDate() {
        return date;
    }

    void setDate(String date) {
        this.date = date;
    }

    List<SearchProductResponse> getProducts() {
        return products;
    }

    void setProducts(List<SearchProductResponse> products) {
        this.products = products;
    }
}

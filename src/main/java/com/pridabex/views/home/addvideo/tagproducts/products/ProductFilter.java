/*
 * Holds the keyword, sort order, date range, delivery, stock, brand and category choices of one
 * product search in one object. Every field starts in its not-set form, so a new filter asks for
 * an unfiltered, unsorted search. Callers change single choices through the setters and read the
 * whole filter back when building the search request.
 */
package com.pridabex.views.home.addvideo.tagproducts.products;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword, sort and filter choices of a product search. Empty strings and lists and -1 mean the
 * choice is not set.
 */
public class ProductFilter {
    private String searchKeyword = "";
    /**
     * -1 until a sort order is picked; delivery and inStock use the same not-set marker.
     */
    private int sort = -1;
    /**
     * Start and end of a range, kept as text; empty means that end of the range is open.
     */
    private String start = "";
    private String end = "";
    private int delivery = -1;
    private int inStock = -1;
    /**
     * Ids of the chosen brands; an empty list means no brand filter.
     */
    private List<Integer> brands = new ArrayList<>();
    private List<Integer> categories = new ArrayList<>();

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getDelivery() {
        return delivery;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public int getInStock() {
        return inStock;
    }

    public void setInStock(int inStock) {
        this.inStock = inStock;
    }

    public List<Integer> getBrands() {
        // Returns the stored list itself, so adding or removing ids on it changes this filter.
        return brands;
    }

    public void setBrands(List<Integer> brands) {
        // Stores the given list without copying, so later changes to that list show up in the
        // filter.
        this.brands = brands;
    }

    public List<Integer> getCategories() {
        return categories;
    }

    public void setCategories(List<Integer> categories) {
        this.categories = categories;
    }
}

/*
 * Orders boards by name without regard to case by lowercasing both names, so "apple" comes before
 * "Banana".
 */
package com.pridabex.views.boards;

import io.swagger.client.model.UserBoardForProduct;

import java.util.Comparator;

public class AlphabeticalSortComparator implements Comparator<UserBoardForProduct> {

    @Override
    public int compare(UserBoardForProduct o1, UserBoardForProduct o2) {
        return (o1.getName()).toLowerCase().compareTo(o2.getName().toLowerCase());
    }
}

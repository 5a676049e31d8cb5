/*
 * Callback reporting which sort option was chosen, by its index.
 */
package com.pridabex.views.home.addvideo.tagproducts.products;

@FunctionalInterface
public interface OnSortClickListener {

    void onSortClick(int index);
}

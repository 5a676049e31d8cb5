/*
 * A callback with no arguments, called after a filter value's selection changes.
 */
package com.pridabex.views.home.addvideo.tagproducts.filter;

@FunctionalInterface
interface OnFilterValueClickListener {
    void onFilterValueClick();
}

/*
 * Receives the nonzero vertical scroll delta forwarded by AppRecyclerView's scroll listener.
 */
package com.renvivik.recycleview;

@FunctionalInterface
public interface OnVerticalScrollListener {
    void onVerticalScrolled(int dy);
}

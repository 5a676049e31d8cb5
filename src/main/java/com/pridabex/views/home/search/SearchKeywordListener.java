/*
 * Callbacks through which a search tab receives the query: when searched and when shown.
 */
package com.pridabex.views.home.search;

public interface SearchKeywordListener {
    void onSearchClick(String keyword);

    void onVisible(String keyword);
}

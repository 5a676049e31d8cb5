package com.pridabex.views.home.myprofile.settings.useranalytics;

/**
 * The current page receives the selected filter's label, which may be empty.
 */
@FunctionalInterface
public interface FilterChangeListener {
    /**
     * @param filterName display name of the selected filter
     */
    void onFilterChange(String filterName);
}

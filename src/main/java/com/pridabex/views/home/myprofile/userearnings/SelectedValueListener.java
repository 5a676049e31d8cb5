package com.pridabex.views.home.myprofile.userearnings;

/**
 * Single-value callback used by both the month and year lists.
 */
@FunctionalInterface
public interface SelectedValueListener {
    /**
     * Selected value int.
     *
     * @param index the index
     */
    void selectedValue(int index);
}

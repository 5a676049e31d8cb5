/*
 * Callbacks a view holder implements to react when it becomes selected and when that selection is
 * cleared.
 */
package com.renvivik.helper;

public interface ItemTouchHelperViewHolder {
    public void onItemSelected();

    public void onItemClear();

}

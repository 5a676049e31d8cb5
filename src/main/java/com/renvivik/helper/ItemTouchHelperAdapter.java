/*
 * Callbacks an adapter implements to apply an item's move between positions or its dismissal.
 */
package com.renvivik.helper;

public interface ItemTouchHelperAdapter {
    public boolean onItemMove(int fromPosition, int toPosition);

    public void onItemDismiss(int position);

}

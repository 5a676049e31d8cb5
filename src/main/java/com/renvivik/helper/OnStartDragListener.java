package com.renvivik.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Callback used to request that dragging starts for the given RecyclerView item.
 */
public interface OnStartDragListener {
    /**
     * Called with the holder whose drag should begin right now.
     */
    public void onStartDrag(RecyclerView.ViewHolder viewHolder);
}

/*
 * Each time the list goes idle, asks the CarouselLayoutManager how far the nearest item is from
 * the centre. It then smooth-scrolls by that offset along the carousel's axis.
 */
package com.renvivik.carousal;

import android.support.v7.widget.RecyclerView;

/**
 * When scrolling of a CarouselLayoutManager list stops, scrolls on to centre the nearest item.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only the idle state is handled, so the correction starts after a drag or fling ends.
        // When the correcting scroll itself goes idle, the offset is 0 and no further scroll is
        // started.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof CarouselLayoutManager) {
            CarouselLayoutManager carousel = (CarouselLayoutManager) layoutManager;
            int offset = carousel.getOffsetToCenter();
            if (offset != 0) {
                if (carousel.getOrientation() == CarouselLayoutManager.HORIZONTAL) {
                    recyclerView.smoothScrollBy(offset, 0);
                } else {
                    recyclerView.smoothScrollBy(0, offset);
                }
            }
        }
    }
}

/*
 * Turns an item's distance from the carousel centre into a scale and an offset along the scroll
 * axis. It returns them as an ItemTransformation, and the other axis is left at zero.
 */
package com.renvivik.carousal;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Shrinks carousel items by a quarter per item of distance from the centre (down to half size)
 * and pulls them towards the centre so they stay next to the centred item.
 */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @NonNull
    @Override
    public ItemTransformation transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation) {
        // The distance is capped at 2, so the scale goes from 1 down to 0.5. For example, a diff
        // of 1 gives 0.75, and a diff of 3 gives 0.5.
        float scale = 1f - 0.25f * Math.min(Math.abs(itemPositionToCenterDiff), 2f);
        int size = orientation == CarouselLayoutManager.HORIZONTAL ? child.getMeasuredWidth() : child.getMeasuredHeight();
        // The shift is half the size the item lost, and its sign is opposite to the diff. For
        // example, a 200px item at diff 1 moves by -25px.
        float shift = -Math.signum(itemPositionToCenterDiff) * size * (1f - scale) / 2f;
        return orientation == CarouselLayoutManager.HORIZONTAL
                ? new ItemTransformation(scale, scale, shift, 0)
                : new ItemTransformation(scale, scale, 0, shift);
    }
}

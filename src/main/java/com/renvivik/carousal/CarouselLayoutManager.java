/*
 * A layout manager that arranges adapter items in a row or column around the centre of the
 * RecyclerView. scrollOffset is its only scroll state; every layout and scroll pass turns it into
 * a centre position, counted in items, and calls fill. fill lays out the items within reach of
 * that centre and applies the optional per-child transformation. onLayoutChildren must run before
 * any scroll, because it measures item 0 to get the item size that every other calculation divides
 * or multiplies by.
 */
package com.renvivik.carousal;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lays items out in one row (or column), the current item in the middle of the list and its
 * neighbours beside it, all the size of the first item. Scrolling moves the items past the centre
 * one item size at a time; after each layout the PostLayoutListener may scale and shift every
 * child by its distance from the centre. Circular (endless) layout is not supported.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private PostLayoutListener postLayoutListener;
    /**
     * Default of 3 shows the centred item and one neighbour on each side.
     */
    private int maxVisibleItems = 3;
    /** Scroll position in pixels; item i is centred at i * item size. */
    private int scrollOffset;
    private int itemSize;
    /**
     * A position asked for by scrollToPosition, turned into an offset at the next layout because
     * the item size is unknown until then.
     */
    private int pendingPosition = RecyclerView.NO_POSITION;

    /**
     * Gives each child a transformation from its distance to the centre, in items (negative
     * before the centre).
     */
    public interface PostLayoutListener {
        ItemTransformation transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation);
    }

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("orientation should be HORIZONTAL or VERTICAL");
        }
        // Circular layout is turned down at construction, so every instance is a linear layout
        // with hard ends.
        if (circleLayout) {
            throw new IllegalArgumentException("circle layout is not supported");
        }
        this.orientation = orientation;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    /**
     * Items laid out at once, the centred one included.
     */
    public void setMaxVisibleItems(int maxVisibleItems) {
        if (maxVisibleItems <= 0) {
            throw new IllegalArgumentException("maxVisibleItems should be positive");
        }
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    int getOrientation() {
        return orientation;
    }

    /**
     * Pixels to scroll so that the item nearest the centre is exactly centred.
     */
    int getOffsetToCenter() {
        if (itemSize == 0) {
            return 0;
        }
        // Rounds to the nearest item: with item size 100 and offset 260, round(2.6) = 3 gives 300
        // - 260 = 40; an offset of 250 rounds up to item 3 and gives 50.
        return Math.round((float) scrollOffset / itemSize) * itemSize - scrollOffset;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0) {
            // With no items, all views are removed and the offset goes back to the start.
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        // Every item is assumed to be the size of item 0, which is measured here and then returned
        // to scrap for fill to reuse.
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        itemSize = orientation == HORIZONTAL ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
        detachAndScrapView(first, recycler);
        if (pendingPosition != RecyclerView.NO_POSITION) {
            scrollOffset = pendingPosition * itemSize;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        // Clamps to the first and last item; 5 items of size 100 allow offsets 0 to 400, so a
        // pending position past the end lands on the last item.
        scrollOffset = Math.max(0, Math.min(scrollOffset, (count - 1) * itemSize));
        fill(recycler, count);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0 || itemSize == 0) {
            return 0;
        }
        // Scrolling stops at the ends; e.g. offset 380, delta 50 and 5 items of size 100 gives
        // 400, consuming only 20.
        int newOffset = Math.max(0, Math.min(scrollOffset + delta, (count - 1) * itemSize));
        int consumed = newOffset - scrollOffset;
        scrollOffset = newOffset;
        fill(recycler, count);
        // Returning less than asked tells RecyclerView the end was reached, so flings stop there.
        return consumed;
    }

    /**
     * Lays out the items near the centre, farthest first so the centred item is drawn on top.
     */
    private void fill(RecyclerView.Recycler recycler, int count) {
        detachAndScrapAttachedViews(recycler);
        // The centre in item units; offset 250 with size 100 is 2.5, half way between items 2 and
        // 3.
        final float center = (float) scrollOffset / itemSize;
        float reach = maxVisibleItems / 2f;
        List<Integer> positions = new ArrayList<>();
        // Takes items within maxVisibleItems / 2 of the centre: with 3 items, reach is 1.5, so
        // centre 2.5 gives items 1 to 4 and centre 2 gives items 1 to 3.
        for (int i = Math.max(0, (int) Math.ceil(center - reach)); i <= Math.min(count - 1, center + reach); i++) {
            positions.add(i);
        }
        // Sorted by distance, farthest first; views added later draw on top, so the item nearest
        // the centre is drawn last.
        Collections.sort(positions, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Float.compare(Math.abs(b - center), Math.abs(a - center));
            }
        });
        int centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        for (int position : positions) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            float diff = position - center;
            // Each item sits its distance from the centre times the item size away from the middle
            // of the area inside the padding; diff -0.5 with size 100 is 50 pixels before it.
            int shift = Math.round(diff * itemSize);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int left = centerX - width / 2 + (orientation == HORIZONTAL ? shift : 0);
            int top = centerY - height / 2 + (orientation == VERTICAL ? shift : 0);
            layoutDecorated(child, left, top, left + width, top + height);
            ItemTransformation transformation = postLayoutListener == null ? null
                    : postLayoutListener.transformChild(child, diff, orientation);
            // Scale and translation are reset to identity when there is no listener or no
            // transformation, so reused views do not keep an earlier pass's transformation.
            child.setScaleX(transformation == null ? 1f : transformation.scaleX);
            child.setScaleY(transformation == null ? 1f : transformation.scaleY);
            child.setTranslationX(transformation == null ? 0f : transformation.translationX);
            child.setTranslationY(transformation == null ? 0f : transformation.translationY);
        }
        // Views left in scrap after the pass are off screen and are recycled; the list is copied
        // because removing views changes the scrap list.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }
}

/*
 * Swipe-to-reveal row built on ViewDragHelper. The surface can be dragged horizontally between its
 * resting place at the left padding and that place minus the buttons' measured width. Every touch
 * event first passes through trackSwipe, which flags a swipe once horizontal travel passes the
 * touch slop. On release the surface settles open or closed, animated through computeScroll, and
 * onLayout keeps the current offset across layout passes.
 */
package com.renvivik.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row layout of two children: the first (the buttons) sits at the right edge under the last (the
 * surface). Swiping the surface left reveals the buttons. A tap that is not a swipe goes to the
 * layout's own click listener.
 */
public class SwipeRecylerViewLayout extends FrameLayout {

    public enum Status {
        Middle, Open, Close
    }

    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private boolean swipeEnabled = true;
    /**
     * True from the first move past the touch slop until the next ACTION_DOWN.
     */
    private boolean swiping;
    /**
     * X of the last ACTION_DOWN, in this layout's coordinates.
     */
    private float downX;

    public SwipeRecylerViewLayout(Context context) {
        this(context, null);
    }

    public SwipeRecylerViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecylerViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    /**
     * Disabling also closes the row at once.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        if (!swipeEnabled) {
            // close(false) jumps to closed without animation.
            close(false);
        }
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        // The offset is how far the surface sits left of its resting place. 0 means Close, minus
        // the drag distance means Open, and anything in between means Middle.
        int offset = surface == null ? 0 : surface.getLeft() - getPaddingLeft();
        if (offset == 0) {
            return Status.Close;
        }
        return offset == -getDragDistance() ? Status.Open : Status.Middle;
    }

    public void close(boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (smooth) {
            // smoothSlideViewTo returns true while motion remains; later frames are driven by
            // computeScroll.
            if (dragHelper.smoothSlideViewTo(surface, getPaddingLeft(), surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // Stops any settle in progress so that it cannot move the surface after the jump.
            dragHelper.abort();
            surface.offsetLeftAndRight(getPaddingLeft() - surface.getLeft());
            invalidate();
        }
    }

    private View getSurfaceView() {
        // With fewer than two children there is no surface, and the status always reads Close.
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getDragDistance() {
        // The drag distance is 0 until the first child has been measured.
        return getChildCount() > 1 ? getChildAt(0).getMeasuredWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View surface = getSurfaceView();
        // The offset is read before super.onLayout, which puts children back at their FrameLayout
        // positions. A width of 0 means the surface has never been laid out, so there is no offset
        // yet.
        int offset = surface == null || surface.getWidth() == 0 ? 0 : surface.getLeft() - getPaddingLeft();
        super.onLayout(changed, left, top, right, bottom);
        if (surface != null) {
            View buttons = getChildAt(0);
            int end = getWidth() - getPaddingRight();
            // The buttons are pinned to the right edge, whatever their gravity.
            buttons.layout(end - buttons.getMeasuredWidth(), buttons.getTop(), end, buttons.getBottom());
            // Reapplies the old offset, clamped in case the buttons got narrower. For example, an
            // offset of -200 with 120px buttons is restored as -120.
            surface.offsetLeftAndRight(Math.max(offset, -getDragDistance()));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        trackSwipe(ev);
        // trackSwipe runs first, so swiping is up to date before the drag helper decides whether
        // to intercept.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onTouchEvent(ev);
        }
        trackSwipe(ev);
        dragHelper.processTouchEvent(ev);
        if (swiping) {
            // A swipe is not a tap: cancel the pending click.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            // The cancelled copy makes the base class drop its pressed state and pending click,
            // while the original event is not passed on.
            super.onTouchEvent(cancel);
            cancel.recycle();
        } else {
            super.onTouchEvent(ev);
        }
        // Consumes every event so the rest of the drag keeps arriving.
        return true;
    }

    private void trackSwipe(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            swiping = false;
        } else if (!swiping && ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            swiping = true;
            // From here on the parent list cannot intercept, so its scrolling does not take the
            // gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void computeScroll() {
        // Steps the settle animations started by smoothSlideViewTo and settleCapturedViewAt.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Left is kept between padding-left minus the distance and padding-left. For example,
            // with padding 0 and a distance of 120, the range is -120 to 0.
            return Math.max(getPaddingLeft() - getDragDistance(), Math.min(left, getPaddingLeft()));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Vertical position is locked.
            return child.getTop();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int distance = getDragDistance();
            int offset = releasedChild.getLeft() - getPaddingLeft();
            // A fast leftward fling opens the row. Otherwise, unless the row is flung right, it
            // opens only past half the distance: with a distance of 120, a slow release at -70
            // opens and one at -50 closes.
            boolean open = xvel < -dragHelper.getMinVelocity()
                    || (xvel <= dragHelper.getMinVelocity() && offset < -distance / 2);
            dragHelper.settleCapturedViewAt(getPaddingLeft() - (open ? distance : 0), releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRecylerViewLayout.this);
        }
    }
}

package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for daimajia's AndroidSwipeLayout (not served here): a layout whose top (last) child
 * slides left to reveal the bottom (first) child at the right edge. Open reveals the bottom view,
 * close hides it; a horizontal swipe does the same when swiping is enabled.
 */
public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private boolean swipeEnabled = true;
    private Status openStatus = Status.Close;
    private float downX;
    private float downY;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Whether the bottom view is shown.
     */
    public enum Status {
        /**
         * Middle is never set in this stub, while the library reports it when the surface is
         * partway open.
         */
        Middle, Open, Close
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyStatus();
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getCurrentBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void open() {
        open(true);
    }

    /**
     * Reveals the bottom view; the stand-in does not animate.
     */
    public void open(boolean smooth) {
        openStatus = Status.Open;
        applyStatus();
    }

    public void close() {
        close(true);
    }

    /**
     * Hides the bottom view; the stand-in does not animate.
     */
    public void close(boolean smooth) {
        openStatus = Status.Close;
        applyStatus();
    }

    private void applyStatus() {
        View surface = getSurfaceView();
        View bottom = getCurrentBottomView();
        if (surface == null || bottom == null) {
            return;
        }
        boolean open = openStatus == Status.Open;
        bottom.setVisibility(open ? VISIBLE : INVISIBLE);
        surface.setTranslationX(open ? -bottom.getWidth() : 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getCurrentBottomView();
        if (bottomView != null) {
            // The bottom view sits at the right edge, under the slid surface.
            int width = bottomView.getMeasuredWidth();
            bottomView.layout(right - left - width, bottomView.getTop(), right - left, bottomView.getBottom());
        }
        applyStatus();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        trackDrag(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        trackDrag(event);
        int action = event.getActionMasked();
        if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            // The surface does not follow the finger here, and only the release direction picks
            // open or close; the library drags the surface with the finger.
            if (event.getX() < downX) {
                open();
            } else {
                close();
            }
        }
        return true;
    }

    private void trackDrag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                if (!dragging && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                break;
        }
    }
}

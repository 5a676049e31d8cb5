/*
 * Reports the app bar's collapse state to subclasses while it scrolls. onOffsetChanged maps each
 * offset to EXPANDED, COLLAPSED or IDLE and compares it with the last state it reported.
 * onDirection receives every raw offset, always before any state change is reported.
 */
package com.pridabex.views.home.otheruserprofile;

import android.support.design.widget.AppBarLayout;

/**
 * Turns app bar offsets into EXPANDED, COLLAPSED and IDLE states. onStateChanged is called only
 * when the state changes; onDirection gets every offset.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so the first EXPANDED or COLLAPSED offset is reported; a first offset
     * partway along matches IDLE and is not reported.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onDirection(appBarLayout, verticalOffset);
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        // Only a change is reported, so repeated offsets in one state do not call onStateChanged
        // again.
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    /**
     * verticalOffset is 0 when fully expanded and minus the total scroll range when collapsed.
     */
    public abstract void onDirection(AppBarLayout appBarLayout, int verticalOffset);
}

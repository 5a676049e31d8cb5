package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served here): the horizontal axis.
 */
public class XAxis extends AxisBase {

    /**
     * Where the axis is drawn.
     */
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    /**
     * The position is ignored here, while MPAndroidChart draws the axis where it is set.
     */
    public void setPosition(XAxisPosition position) {
    }
}

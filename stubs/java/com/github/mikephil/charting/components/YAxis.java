package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served here): a vertical axis, on the left or the right of the chart.
 */
public class YAxis extends AxisBase {

    /**
     * The side of the chart an axis is on, which data sets are plotted against.
     */
    public enum AxisDependency {
        LEFT, RIGHT
    }
}

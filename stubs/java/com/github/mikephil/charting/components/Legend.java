package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served here): the legend of a chart.
 */
public class Legend extends ComponentBase {
}

package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart (not served here): the zoom of a chart's drawing area.
 */
public class ViewPortHandler {
}

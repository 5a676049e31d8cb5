package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart (not served here): one point of a chart, an x and a y value. Nothing is drawn, so the
 * values are not kept.
 */
public class Entry {

    public Entry(float x, float y) {
    }
}

package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart (not served here): the zoom of a chart's drawing area.
 */
public class ViewPortHandler {

    private float scaleX = 1f;
    private float scaleY = 1f;

    /**
     * Multiplies the zoom, never below 1.
     */
    public void zoom(float scaleX, float scaleY) {
        this.scaleX = Math.max(1f, this.scaleX * scaleX);
        this.scaleY = Math.max(1f, this.scaleY * scaleY);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }
}

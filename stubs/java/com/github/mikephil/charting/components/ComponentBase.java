package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served here): a part of a chart that can be switched off. Nothing is drawn, so
 * switching it off changes nothing.
 */
public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }
}

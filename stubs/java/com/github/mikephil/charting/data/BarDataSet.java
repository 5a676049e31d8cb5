package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/**
 * Stand-in for MPAndroidChart (not served here): a labelled series of bars and how they are drawn. Nothing is drawn,
 * so the entries and settings are ignored.
 */
public class BarDataSet {

    public BarDataSet(List<BarEntry> values, String label) {
    }

    public void setValues(List<BarEntry> values) {
    }

    public void setColor(int color) {
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }
}

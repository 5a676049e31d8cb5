package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/**
 * Stand-in for MPAndroidChart (not served here): a labelled series of bars and how they are drawn. Nothing is drawn,
 * so only the entries are kept and the settings are ignored.
 */
public class BarDataSet {

    private List<BarEntry> values;

    public BarDataSet(List<BarEntry> values, String label) {
        // The label is dropped here, while MPAndroidChart keeps it for the legend.
        this.values = values;
    }

    public void setValues(List<BarEntry> values) {
        this.values = values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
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

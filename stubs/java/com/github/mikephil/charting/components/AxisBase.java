package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Stand-in for MPAndroidChart (not served here): an axis: its range, labels and grid. Nothing is drawn, so the
 * settings are ignored, but for the formatter of the labels.
 */
public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;

    /** The formatter that gives the axis its labels. */
    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGridColor(int color) {
    }

    /**
     * @param force whether exactly count labels are spread evenly over the range
     */
    public void setLabelCount(int count, boolean force) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }
}

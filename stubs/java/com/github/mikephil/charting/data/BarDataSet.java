package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart (not served here): a labelled series of bars and how they are drawn.
 */
public class BarDataSet {

    private List<BarEntry> values;
    private final String label;
    private int color = 0xFF8CEAFF;
    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 17f;
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private IValueFormatter valueFormatter;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values == null ? new ArrayList<BarEntry>() : values;
        this.label = label;
    }

    public void setValues(List<BarEntry> values) {
        this.values = values == null ? new ArrayList<BarEntry>() : values;
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}

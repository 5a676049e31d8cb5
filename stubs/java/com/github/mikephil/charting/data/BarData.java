package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MPAndroidChart (not served here): the data sets of a bar chart. Settings of values apply to every data set.
 */
public class BarData {

    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;
    private float yMin;
    private float yMax;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public BarDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    /**
     * Recomputes the value range after entries changed.
     */
    public void notifyDataChanged() {
        boolean any = false;
        for (BarDataSet set : dataSets) {
            for (BarEntry entry : set.getValues()) {
                yMin = any ? Math.min(yMin, entry.getY()) : entry.getY();
                yMax = any ? Math.max(yMax, entry.getY()) : entry.getY();
                any = true;
            }
        }
        if (!any) {
            yMin = 0f;
            yMax = 0f;
        }
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public int getEntryCount() {
        int count = 0;
        for (BarDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void setValueTextColor(int color) {
        for (BarDataSet set : dataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setValueTextSize(float size) {
        for (BarDataSet set : dataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (BarDataSet set : dataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (BarDataSet set : dataSets) {
            set.setValueFormatter(formatter);
        }
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }
}

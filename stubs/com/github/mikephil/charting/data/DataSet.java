/* Stand-in for MPAndroidChart's com.github.mikephil.charting.data.DataSet (not served): a labelled,
 * coloured series of entries. Own code, written from NewAnalysisChartActivity, the only caller. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    private final List<T> entries;
    private int color = 0xFF1E88E5;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public float getYMax() {
        float max = 0;
        for (T e : entries) max = Math.max(max, e.getY());
        return max;
    }
}

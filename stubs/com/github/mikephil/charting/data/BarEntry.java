/* Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry (not served): one bar.
 * Own code, written from NewAnalysisChartActivity, the only caller. */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}

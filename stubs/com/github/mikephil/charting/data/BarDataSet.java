/* Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (not served). Own
 * code, written from NewAnalysisChartActivity, the only caller. */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}

/* Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (not served). Own
 * code, written from NewAnalysisChartActivity, the only caller. */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}

/* Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (not served). Own code,
 * written from NewAnalysisChartActivity, the only caller. */
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}

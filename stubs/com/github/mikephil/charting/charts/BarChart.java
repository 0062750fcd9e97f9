/* Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (not served): draws the
 * first data set's entries as evenly spaced bars with their values and labels. Own code, written
 * from NewAnalysisChartActivity, the only caller. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarData;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, float left, float top, float right, float bottom, float yMax) {
        BarDataSet set = getData().getDataSetByIndex(0);
        paint.setColor(set.getColor());
        int n = set.getEntryCount();
        float slot = (right - left) / n;
        for (int i = 0; i < n; i++) {
            BarEntry e = set.getEntryForIndex(i);
            float x = left + slot * (i + 0.5f);
            float y = bottom - (bottom - top) * e.getY() / yMax;
            canvas.drawRect(x - slot * 0.3f, y, x + slot * 0.3f, bottom, paint);
            drawLabels(canvas, e, x, y, bottom);
        }
    }
}

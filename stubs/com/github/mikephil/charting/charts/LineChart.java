/* Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (not served): draws
 * each data set as a line through its points, evenly spaced, with their values. Own code, written
 * from NewAnalysisChartActivity, the only caller. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws each data set as a dotted line with value labels, spaced evenly by index; entry x is
 * ignored, unlike MPAndroidChart, which plots points at their x values.
 */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void drawData(Canvas canvas, float left, float top, float right, float bottom, float yMax) {
        for (int s = 0; s < getData().getDataSetCount(); s++) {
            LineDataSet set = getData().getDataSetByIndex(s);
            paint.setColor(set.getColor());
            int n = set.getEntryCount();
            float step = n > 1 ? (right - left) / (n - 1) : 0;
            float px = 0, py = 0;
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = n > 1 ? left + i * step : (left + right) / 2;
                float y = bottom - (bottom - top) * e.getY() / yMax;
                if (i > 0) canvas.drawLine(px, py, x, y, paint);
                canvas.drawCircle(x, y, paint.getStrokeWidth() * 1.5f, paint);
                drawLabels(canvas, e, x, y, bottom);
                px = x;
                py = y;
            }
        }
    }
}

/* Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (not served): a view that
 * draws the data it is given, or its no-data text. Own code, written from NewAnalysisChartActivity,
 * the only caller. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T data;
    private String noDataText = "暂无数据";

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSetCount() == 0 || data.getDataSetByIndex(0).getEntryCount() == 0) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float pad = textPaint.getTextSize() * 1.5f;
        drawData(canvas, pad, pad, getWidth() - pad, getHeight() - pad, Math.max(data.getYMax(), 1f));
    }

    /** Draws the data into the box (left, top, right, bottom), y from 0 at bottom to yMax at top. */
    protected abstract void drawData(Canvas canvas, float left, float top, float right, float bottom, float yMax);

    protected void drawLabels(Canvas canvas, Entry e, float x, float y, float bottom) {
        canvas.drawText(format(e.getY()), x, y - 4, textPaint);
        if (e.getData() != null) canvas.drawText(String.valueOf(e.getData()), x, bottom + textPaint.getTextSize(), textPaint);
    }

    private static String format(float v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}

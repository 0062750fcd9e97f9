/*
 * Draws a pie from two parallel lists given to setData, with a legend to its right. onDraw sums
 * the values, then for each index draws a slice whose sweep is that value's share of 360 degrees,
 * starting at twelve o'clock and going clockwise. Beside each slice it draws a legend row: a
 * square in the slice colour, the name, the formatted value and the rounded percentage. When the
 * total is zero or less, only the empty-data message is drawn.
 */
package com.solrinix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie of named values: one slice per value, its angle the value's share of the total, and a
 * legend (colour, name, value, share) beside it.
 */
public class CustomPieChart extends View {

    /**
     * Colours are picked by index modulo 7, so an eighth slice reuses the first colour.
     */
    private static final int[] COLORS = {0xFF1E88E5, 0xFFFF7F00, 0xFF43A047, 0xFFE53935, 0xFF8E24AA, 0xFF00ACC1, 0xFFFDD835};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<String> names = new ArrayList<>();
    private List<Float> values = new ArrayList<>();

    public CustomPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * onDraw reads names.get(i) for each index of values, so names needs at least as many entries
     * as values.
     */
    public void setData(List<String> names, List<Float> values) {
        this.names = names;
        this.values = values;
        invalidate();
    }

    public List<Float> getValues() {
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text is 11 dp; the pie size and the legend spacing are both derived from it.
        float textSize = 11 * getResources().getDisplayMetrics().density;
        paint.setTextSize(textSize);
        float total = 0;
        for (Float v : values) total += v;
        if (total <= 0) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText("暂无数据", getWidth() / 2f - textSize * 2, getHeight() / 2f, paint);
            return;
        }
        // The pie takes at most the left half of the width and the full height, less one text
        // size; the oval starts half a text size from the left edge and is centred vertically.
        float d = Math.min(getWidth() / 2f, getHeight()) - textSize;
        oval.set(textSize / 2, (getHeight() - d) / 2, textSize / 2 + d, (getHeight() + d) / 2);
        float start = -90;
        for (int i = 0; i < values.size(); i++) {
            // Values 1 and 3 give a total of 4, sweeps of 90 and 270, and legend shares of 25% and
            // 75%.
            float sweep = 360 * values.get(i) / total;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, true, paint);
            // Legend rows sit 1.6 text sizes apart, and the first row's baseline is also at 1.6
            // text sizes.
            float y = textSize * 1.6f * (i + 1);
            canvas.drawRect(oval.right + textSize, y - textSize * 0.8f, oval.right + textSize * 1.8f, y, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(names.get(i) + " " + format(values.get(i)) + " (" + Math.round(100 * values.get(i) / total) + "%)",
                    oval.right + textSize * 2.4f, y, paint);
            start += sweep;
        }
    }

    /**
     * Whole numbers print without a decimal part: 3.0 prints "3", while 2.5 prints "2.5".
     */
    private static String format(float v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}

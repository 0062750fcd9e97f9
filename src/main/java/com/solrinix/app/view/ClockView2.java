/*
 * Draws a gauge: a grey 270-degree track, a blue arc over the part of it given by the rate, and
 * the rounded rate with a percent sign in the middle. setRate clamps the value and asks for a
 * redraw, and onDraw works out all sizes from the current view size on each pass.
 */
package com.solrinix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dial: a 270° track with the share of a rate (0-100) filled in and the rate written in the
 * middle, as the analysis dashboard shows its active-client rate.
 */
public class ClockView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float rate;

    public ClockView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Percent, kept within 0-100. */
    public void setRate(float rate) {
        // Clamping keeps the blue sweep within the track: setRate(130) stores 100 and setRate(-5)
        // stores 0.
        this.rate = Math.max(0, Math.min(100, rate));
        invalidate();
    }

    public float getRate() {
        return rate;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, and the radius leaves one stroke of margin
        // so the round caps stay inside the view: a 240 px square gives a stroke of 20 and a
        // radius of 100.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        // Android angles run clockwise from three o'clock, so starting at 135 and sweeping 270
        // leaves the gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(0xFF1E88E5);
        // A rate of 50 sweeps 135 of the 270 degrees.
        canvas.drawArc(oval, 135, 270 * rate / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 2.5f);
        canvas.drawText(Math.round(rate) + "%", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}

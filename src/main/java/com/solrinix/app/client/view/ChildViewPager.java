/*
 * Reports a touch that lifts within 10 pixels of where it went down, on both axes, to the listener
 * as a tap. Every event still goes on to the pager's own handling, so swiping keeps working.
 */
package com.solrinix.app.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The goods image pager: a tap (no swipe) is reported to the single-touch listener.
 */
public class ChildViewPager extends ViewPager {

    public interface OnSingleTouchListener {
        void onSingleTouch(View v);
    }

    private OnSingleTouchListener onSingleTouchListener;
    /**
     * Where the last ACTION_DOWN landed, in view coordinates; compared against the ACTION_UP
     * point.
     */
    private float downX, downY;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Example: down at (100, 50) and up at (108, 55) differs by 8 and 5, both under 10, so it
        // is a tap; up at (115, 50) is not.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP
                && Math.abs(ev.getX() - downX) < 10 && Math.abs(ev.getY() - downY) < 10
                && onSingleTouchListener != null) {
            onSingleTouchListener.onSingleTouch(this);
        }
        return super.onTouchEvent(ev);
    }
}

/*
 * Lays chips out side by side and turns each into a toggle as it is added. onViewAdded gives each
 * child a click handler that flips its selected state and reports the chip's current index to the
 * optional listener. clearViews removes all chips.
 */
package com.solrinix.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of choice chips (batches). Tapping a chip toggles its selected state and then reports the
 * chip's position to the listener, which reads that state.
 */
public class AutoFlowLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener listener;
    private boolean singleLine;

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public void clearViews() {
        removeAllViews();
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipped before the callback, so the listener sees the new state.
                v.setSelected(!v.isSelected());
                if (listener != null) {
                    // The index is taken at click time, so it stays correct after chips are
                    // removed.
                    listener.onItemClick(indexOfChild(v), v);
                }
            }
        });
    }
}

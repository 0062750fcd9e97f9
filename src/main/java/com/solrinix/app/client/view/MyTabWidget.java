package com.solrinix.app.client.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrinix.app.utils.Mutils;

/**
 * The shop home's bottom bar: five tabs (home, find, discover, cart, mine). A tap reports the tab
 * to the listener; setTabsDisplay marks the current one; a tab can carry a count badge.
 */
public class MyTabWidget extends LinearLayout {
    private static final String[] LABELS = {"首页", "查找", "发现", "购物车", "我的"};
    private final TextView[] tabs = new TextView[LABELS.length];
    private final TextView[] badges = new TextView[LABELS.length];
    private OnTabSelectedListener mOnTabSelectedListener;
    private int mIndex;

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    public MyTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            final int index = i;
            FrameLayout cell = new FrameLayout(context);
            tabs[i] = new TextView(context);
            tabs[i].setText(LABELS[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setPadding(0, 24, 0, 24);
            cell.addView(tabs[i], new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            badges[i] = new TextView(context);
            badges[i].setTextColor(Color.WHITE);
            badges[i].setBackgroundColor(Color.RED);
            badges[i].setVisibility(View.GONE);
            cell.addView(badges[i], new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabsDisplay(getContext(), index);
                    if (mOnTabSelectedListener != null) {
                        mOnTabSelectedListener.onTabSelected(index);
                    }
                }
            });
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setTabsDisplay(context, 0);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mOnTabSelectedListener = onTabSelectedListener;
    }

    /** Marks the tab at index as the current one, in the theme colour. */
    public void setTabsDisplay(Context context, int index) {
        mIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? Mutils.getThemeColor(Color.parseColor("#e41337")) : Color.parseColor("#666666"));
        }
    }

    /** Repaints the tabs, e.g. after the theme changed. */
    public void setmDrawableIds() {
        setTabsDisplay(getContext(), mIndex);
    }

    /** Shows or hides the count badge on the tab at index. */
    public void setIndicateDisplay(Context context, int index, boolean visible, String text) {
        badges[index].setText(text);
        badges[index].setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

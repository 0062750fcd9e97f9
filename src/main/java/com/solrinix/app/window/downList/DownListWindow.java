/*
 * Builds a wrap-content popup with one plain text row for each condition passed to initCondition,
 * and shows it below an anchor. A tapped row stores its text in selectCondition before the
 * listener runs, so the listener can read getSelectCondition straight away.
 */
package com.solrinix.app.window.downList;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrinix.zhichengsoft.R;

/**
 * A drop-down list of conditions (本年, 本月, 今日 ...). A tap remembers the condition, which
 * getSelectCondition returns, and tells the listener; the listener dismisses the window.
 */
public class DownListWindow extends PopupWindow {

    public interface OnClickWindowListener {
        void onClick(View view);
    }

    private Context mContext;
    private LinearLayout mList;
    /**
     * Empty until the first tap, so getSelectCondition returns "" if nothing was chosen. It keeps
     * the last choice across shows and across calls to initCondition.
     */
    private String selectCondition = "";
    private OnClickWindowListener mOnClickWindowListener;

    public DownListWindow(Context context) {
        super(context);
        mContext = context;
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        setContentView(mList);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void initCondition(String[] conditions) {
        // Removes the earlier rows, so calling this again replaces the list instead of adding to
        // it.
        mList.removeAllViews();
        for (final String condition : conditions) {
            TextView item = new TextView(mContext);
            item.setText(condition);
            // Padding is given in pixels, not dp, so the rows look smaller on denser screens.
            item.setPadding(40, 24, 80, 24);
            item.setTextColor(mContext.getResources().getColor(R.color.black));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCondition = condition;
                    if (mOnClickWindowListener != null)
                        mOnClickWindowListener.onClick(v);
                }
            });
            mList.addView(item);
        }
    }

    public void setOnClickWindowListener(OnClickWindowListener listener) {
        mOnClickWindowListener = listener;
    }

    public String getSelectCondition() {
        return selectCondition;
    }

    public void show(View anchor, int xoff, int yoff) {
        showAsDropDown(anchor, xoff, yoff);
    }
}

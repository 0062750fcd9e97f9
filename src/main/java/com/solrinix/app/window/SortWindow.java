/*
 * Pop-up panel for choosing how goods are sorted, built on three framework RadioGroups: monthly
 * sales, historical sales and tag. The constructor checks the first child of each group, and the
 * OK button forwards its click to the listener, which then calls getSelectState to read the String
 * tags of the checked buttons. The window is focusable and touchable outside, and it has a
 * background set, so a tap outside it closes it.
 */
package com.solrinix.app.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods sort window: an order for 月累计销量, 历史累计销量 and 标签, each "2" (none, the start),
 * "1" (high first) or "0" (low first). 确定 tells the listener, which reads getSelectState.
 */
public class SortWindow extends PopupWindow {

    public interface OnClickSearchListener {
        void onClick(View v);
    }

    /**
     * The array order, monthly sales, historical sales, then tag, is also the order of the list
     * from getSelectState.
     */
    private final RadioGroup[] groups = new RadioGroup[3];
    private OnClickSearchListener mOnClickSearchListener;

    public SortWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.window_sort, null);
        groups[0] = (RadioGroup) view.findViewById(R.id.rg_sell_num);
        groups[1] = (RadioGroup) view.findViewById(R.id.rg_history_sell_num);
        groups[2] = (RadioGroup) view.findViewById(R.id.rg_tag);
        for (RadioGroup group : groups) {
            // Checking the first child makes its tag the starting state of each group.
            group.check(group.getChildAt(0).getId());
        }
        view.findViewById(R.id.btn_sort_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap on OK does nothing and the window stays open.
                if (mOnClickSearchListener != null)
                    mOnClickSearchListener.onClick(v);
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnClickSearchListener(OnClickSearchListener listener) {
        mOnClickSearchListener = listener;
    }

    /** The chosen orders of 月累计销量, 历史累计销量 and 标签, in that order. */
    public List<String> getSelectState() {
        List<String> state = new ArrayList<>();
        for (RadioGroup group : groups) {
            // Each group has a checked button from the constructor on, and taps only move that
            // check, so the lookup finds a button; its tag must be a String for this cast.
            state.add((String) group.findViewById(group.getCheckedRadioButtonId()).getTag());
        }
        return state;
    }

    public void show(View anchor, int xoff, int yoff) {
        // The window drops down below the anchor, shifted by the given pixel offsets.
        showAsDropDown(anchor, xoff, yoff);
    }
}

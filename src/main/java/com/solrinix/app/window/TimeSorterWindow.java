/*
 * Shows a bottom popup with two date pickers for picking a start and an end date. setStartEndTime
 * fills both pickers from a range string, and getTimeInterval reads them back in the same form, so
 * a range put in comes out unchanged. The 确定 button only passes its tap on to the listener, which
 * reads the range itself.
 */
package com.solrinix.app.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.solrinix.zhichengsoft.R;

import java.util.Locale;

/**
 * 自定义 time range: a start and an end date. Ranges go in and out as "yyyy.MM.dd-yyyy.MM.dd", the
 * form of the DateUtil intervals. 确定 tells the listener, which reads getTimeInterval.
 */
public class TimeSorterWindow extends PopupWindow {

    public interface OnClickSelectListener {
        void onClick(View view);
    }

    public interface OnDissmissListener {
        void onDissmiss();
    }

    private DatePicker dpStart, dpEnd;
    private OnClickSelectListener mOnClickSelectListener;

    public TimeSorterWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.window_time_sorter, null);
        dpStart = (DatePicker) view.findViewById(R.id.dp_start);
        dpEnd = (DatePicker) view.findViewById(R.id.dp_end);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping 确定 does nothing and the window stays open.
                if (mOnClickSelectListener != null)
                    mOnClickSelectListener.onClick(v);
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        setFocusable(true);
    }

    public void setOnClickSelectListener(OnClickSelectListener listener) {
        mOnClickSelectListener = listener;
    }

    public void setOnDissmissListener(final OnDissmissListener listener) {
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener passed here must not be null; it is only called when the window is
                // dismissed.
                listener.onDissmiss();
            }
        });
    }

    /** "yyyy.MM.dd-yyyy.MM.dd" */
    public void setStartEndTime(String startEndTime) {
        // There must be a "-" between the two dates: with none, range[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] range = startEndTime.split("-");
        setDate(dpStart, range[0]);
        setDate(dpEnd, range[1]);
    }

    public String getTimeInterval() {
        return date(dpStart) + "-" + date(dpEnd);
    }

    public void show(View parent, int xoff, int yoff) {
        showAtLocation(parent, Gravity.BOTTOM, xoff, yoff);
    }

    private static void setDate(DatePicker picker, String date) {
        String[] ymd = date.split("\\.");
        // DatePicker months count from 0, so "2018.06.05" becomes updateDate(2018, 5, 5); a part
        // that is not a number throws NumberFormatException.
        picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
    }

    private static String date(DatePicker picker) {
        // Adds the 1 back to the month and zero-pads, so year 2018, month index 5 and day 5 give
        // "2018.06.05", the form setDate reads.
        return String.format(Locale.CHINA, "%04d.%02d.%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }
}

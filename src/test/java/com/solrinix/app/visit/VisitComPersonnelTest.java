/*
 * Checks the staff visit summary screen: today's totals, a staff row's visit count opening that
 * person's visits, a feedback total opening the feedback detail, and a custom date range widening
 * the totals. The totals and the two windows are private fields of the screen, read by name
 * through Robolectric's ReflectionHelpers, so renaming those fields breaks this test.
 */
package com.solrinix.app.visit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.AppTestBase;
import com.solrinix.app.window.TimeSorterWindow;
import com.solrinix.app.window.downList.DownListWindow;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class VisitComPersonnelTest extends AppTestBase {

    private static String field(Object target, String name) {
        // The named field must hold a TextView, whose current text is returned.
        return ((TextView) ReflectionHelpers.getField(target, name)).getText().toString();
    }

    @Test
    public void todaysVisitsByStaffOpenTheirDetailAndACustomRangeWidensThem() throws Exception {
        VisitComPersonnelActivity a = open("职员拜访");
        // Today's totals are 6 visits and 2 feedbacks.
        waitUntil(() -> "6".equals(field(a, "tv_sumBfCountAll")));
        assertEquals("2", field(a, "tv_sumFeedBackNumAll"));

        // The first row (after the header) is 张三: its visit count opens his visits.
        RecyclerView rows = a.findViewById(R.id.mRecyclerView);
        View root = a.getWindow().getDecorView(); // a tall screen, so the rows below the header lay out
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        assertEquals(4, rows.getChildCount()); // the header and three staff
        // Child 0 is the header, so child 1 is the first staff row, and its count opens a detail
        // screen for staff id 21.
        rows.getChildAt(1).findViewById(R.id.tv_bfCountAll).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("21", detail.getStringExtra("comPersonnelId"));
        VisitComPersonnelDetailActivity d = start(detail);
        waitUntil(() -> ((RecyclerView) d.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 3);
        // The detail shows 3 visits to 2 distinct clients.
        assertEquals("拜访 3 次，客户 2 家", ((TextView) d.findViewById(R.id.tv_count)).getText().toString());

        // The 未开发 feedback total opens the feedback detail filtered by that name, which lists one
        // record.
        ReflectionHelpers.<TextView>getField(a, "tv_sumFeedBackNumWkf").performClick();
        Intent feedback = shadowOf(a).getNextStartedActivity();
        assertEquals("未开发", feedback.getStringExtra("developeSignName"));
        VisitFeedbackDetailActivity f = start(feedback);
        waitUntil(() -> ((RecyclerView) f.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 1);

        // 自定义 from two years back takes in last year's visits too.
        press(a.findViewById(R.id.tv_time));
        DownListWindow down = ReflectionHelpers.getField(a, "mDownListWindow");
        ((ViewGroup) down.getContentView()).getChildAt(4).performClick();
        TimeSorterWindow sorter = ReflectionHelpers.getField(a, "mTimeSorterWindow");
        DatePicker start = sorter.getContentView().findViewById(R.id.dp_start);
        // Sets the start to 1 January two years before the picker's current year; DatePicker
        // months count from 0.
        start.updateDate(start.getYear() - 2, 0, 1);
        sorter.getContentView().findViewById(R.id.btn_ok).performClick();
        assertEquals("自定义", ((TextView) a.findViewById(R.id.tv_time)).getText().toString());
        press(a.findViewById(R.id.btn_search));
        // With last year's visits in range, the total rises from 6 to 8.
        waitUntil(() -> "8".equals(field(a, "tv_sumBfCountAll")));
    }
}

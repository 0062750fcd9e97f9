/*
 * Checks the daily attendance summary. The counts load from the server and reload for the company
 * picked through the query screen. A tap on the leave figure opens a detail list of the people
 * behind it. Each step waits for the asynchronous load before it reads the text views.
 */
package com.solrinix.app.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.AppTestBase;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;

public class AttendanceDailyTest extends AppTestBase {

    /**
     * Reads a TextView's current text; the counts are shown as strings, so the assertions compare
     * strings.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dailyFiguresFollowTheCompanyAndARowListsItsPeople() throws Exception {
        AttendanceDailyActivity a = open("考勤日报");
        // The counts arrive asynchronously; 7 is the total before any company is picked.
        waitUntil(() -> "7".equals(text(a, R.id.tv_num_all)));
        assertEquals("2", text(a, R.id.tv_rest_this));
        assertEquals("1", text(a, R.id.tv_rest_last));

        press(a.findViewById(R.id.tv_select_company));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("公司", pick.getStringExtra("QUERYTITLE"));
        // Hands the picker's answer back: code 2 with the company's Id and Name. The counts then
        // drop from 7 to 5.
        shadowOf(a).receiveResult(pick, 2, new Intent().putExtra("Id", "1").putExtra("Name", "总公司"));
        waitUntil(() -> "5".equals(text(a, R.id.tv_num_all)));
        assertEquals("1", text(a, R.id.tv_rest_this));

        // The leave row starts the detail screen with state 请假. That screen is then started
        // directly so its rows can be counted.
        press(a.findViewById(R.id.ll_rest));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("请假", detail.getStringExtra("state"));
        AttendanceDailyDetailActivity d = start(detail);
        RecyclerView list = d.findViewById(R.id.mRecyclerView);
        // 王强 is on leave today and yesterday in company 1; 孙敏 (company 2) is not listed.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }
}

/*
 * Exercises one client list screen opened under three menu labels. Lost and active clients show a
 * total and matching rows. New clients add a development-mark filter, chosen on
 * NoNetConditionActivity, whose result is passed back by hand before searching. The search then
 * shrinks the total and row count from 3 to 2.
 */
package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.AppTestBase;
import com.solrinix.app.arrears.NoNetConditionActivity;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class LoseClientTest extends AppTestBase {

    /**
     * Counts the RecyclerView's adapter items, which the tests compare with the shown total.
     */
    private static int rows(LoseClientActivity a) {
        return ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount();
    }

    private static String text(LoseClientActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void lostAndActiveClientsOfLastMonth() throws Exception {
        LoseClientActivity lost = open("流失客户");
        waitUntil(() -> "2".equals(text(lost, R.id.tv_totalCount)));
        assertEquals(2, rows(lost));
        assertEquals(View.GONE, lost.findViewById(R.id.rl_developeSign).getVisibility());

        LoseClientActivity active = open("活跃客户");
        waitUntil(() -> "2".equals(text(active, R.id.tv_totalCount)));
        assertEquals(2, rows(active));
    }

    @Test
    public void newClientsOfThisMonthFilteredByTheDevelopmentMark() throws Exception {
        LoseClientActivity a = open("新增客户");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_developeSign).getVisibility());
        // Waiting for the first total makes sure the initial load has finished before the tab tap
        // starts another.
        waitUntil(() -> !text(a, R.id.tv_totalCount).isEmpty());
        press(a.findViewById(R.id.tv_type_0));
        waitUntil(() -> "3".equals(text(a, R.id.tv_totalCount)));
        assertEquals("1", text(a, R.id.tv_already));
        assertEquals("2", text(a, R.id.tv_notAlready));

        press(a.findViewById(R.id.tv_developeSign));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The marks picker is opened with type 6; the test expects exactly that value in the
        // intent.
        assertEquals(6, pick.getIntExtra("type", 0));
        NoNetConditionActivity marks = start(pick);
        ListView list = marks.findViewById(R.id.lv_condition);
        // Picking position 1 is expected to finish the picker with result code 100 and the label
        // 未开发.
        list.performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(marks);
        assertEquals(100, shadow.getResultCode());
        // The picker's result code and intent are handed to the list screen here, which fills the
        // mark text.
        shadowOf(a).receiveResult(pick, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("未开发", text(a, R.id.tv_developeSign));

        // Search reruns the query with the chosen mark; both the total and the adapter must reach
        // 2.
        press(a.findViewById(R.id.btn_search));
        waitUntil(() -> "2".equals(text(a, R.id.tv_totalCount)) && rows(a) == 2);
    }
}

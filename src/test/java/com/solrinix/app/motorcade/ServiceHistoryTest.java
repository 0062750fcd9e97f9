/*
 * Exercises the work-order list in both of its entries, the plain list and the check entry,
 * against the server's fleet_workorder table. Lists are filtered through the status popup or the
 * check toggle, and rows open an add/edit screen or a detail screen. Results come back by handing
 * the request intent and result code to receiveResult, after which the list reloads and the counts
 * are checked. Assertions then read the server table to see what the app wrote.
 */
package com.solrinix.app.motorcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.view.HeaderGridView;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import server.StandInServer;
import ysn.com.view.flowlayout2.FlowLayout2;

public class ServiceHistoryTest extends FleetTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void unfinishedOrdersFilterThroughThePopupAndAreEditedOrAdded() throws Exception {
        ServiceHistoryActivity list = open("施工单");
        waitUntil(() -> rows(list) == 10);
        assertEquals("13", text(list, R.id.tv_all_count));

        tap(list, R.id.tv_status);
        // The status popup is the application's latest PopupWindow. Choosing not finished and
        // confirming leaves 4 orders.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.rb_finish_no).performClick();
        popup.findViewById(R.id.btn_confirm_sort).performClick();
        waitUntil(() -> rows(list) == 4);

        // An unfinished row opens the add screen for editing, with the order's id as an extra. The
        // add button sends no id.
        tapRow(list, 0);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(ConstructionAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("10", edit.getStringExtra("id"));

        tap(list, R.id.tv_add);
        // Peeked rather than taken so that the same intent stays queued for start and can also be
        // passed back to receiveResult.
        Intent request = shadowOf(list).peekNextStartedActivity();
        assertNull(request.getStringExtra("id"));
        ConstructionAddActivity add = start(shadowOf(list).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.et_number)).setText("C099");
        ((EditText) add.findViewById(R.id.et_driver)).setText("吴师傅");
        add.findViewById(R.id.tv_save).performClick();
        waitUntil(add::isFinishing);
        // Passing result code 2 back makes the list reload with the new order, 5 rows. The server
        // puts the new record, id 14, first in its table.
        assertEquals(2, shadowOf(add).getResultCode());
        shadowOf(list).receiveResult(request, 2, null);
        waitUntil(() -> rows(list) == 5);
        assertEquals("14", StandInServer.str(server.table("fleet_workorder").get(0).get("id")));
    }

    @Test
    public void aFinishedOrderShowsItsWorkAndIsConfirmed() throws Exception {
        ServiceHistoryActivity list = open("施工单");
        waitUntil(() -> rows(list) == 10);
        // Row 3 is the finished order SG0004. Its detail lists two services, two pictures and two
        // tags.
        tapRow(list, 3);
        Intent request = shadowOf(list).peekNextStartedActivity();
        ConstructionDetailActivity detail = start(shadowOf(list).getNextStartedActivity());
        waitUntil(() -> "SG0004".equals(text(detail, R.id.tv_number)));
        assertEquals("C004  鲁A12344", text(detail, R.id.tv_cartag));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_service)).getAdapter().getItemCount());
        assertEquals(2, ((HeaderGridView) detail.findViewById(R.id.grid_upload_pictures)).getAdapter().getCount());
        assertEquals(2, ((FlowLayout2) detail.findViewById(R.id.flowlayout_service)).getChildCount());
        assertEquals("确认", text(detail, R.id.tv_operate));

        // Confirming sets affirmSign to 1 on record 4 and finishes with result 2. The reload still
        // shows 10 rows.
        tap(detail, R.id.tv_operate);
        waitUntil(detail::isFinishing);
        assertEquals(2, shadowOf(detail).getResultCode());
        assertEquals("1", StandInServer.byId(server.table("fleet_workorder"), "4").get("affirmSign"));
        shadowOf(list).receiveResult(request, 2, null);
        waitUntil(() -> rows(list) == 10);
    }

    @Test
    public void theCheckEntryAsksForItsOrdersAsTheCheckPage() throws Exception {
        List<Map<String, String>> asked = new java.util.ArrayList<>();
        // Records each paging request's parameters while still answering with a page of the table,
        // so the list loads as usual.
        server.on("PhoneCarTeamWorkOrderAction.pagedQueryModel", p -> {
            asked.add(p);
            return StandInServer.page(server.table("fleet_workorder"), p, "data");
        });
        open("施工单审核");
        waitUntil(() -> !asked.isEmpty());
        assertEquals("1", asked.get(0).get("fromPage"));
    }

    @Test
    public void theCheckEntryChecksAFinishedOrderAndTakesTheCheckBack() throws Exception {
        ServiceHistoryActivity list = open("施工单审核");
        // The check entry lists 7 orders and hides the add button.
        waitUntil(() -> rows(list) == 7);
        assertEquals(View.GONE, list.findViewById(R.id.tv_add).getVisibility());
        List<Map<String, Object>> orders = server.table("fleet_workorder");

        // Checking the first order sets checkSign to 1 on order 3, which then leaves this list, 7
        // to 6. The detail's own result code is passed back.
        tapRow(list, 0);
        Intent request = shadowOf(list).peekNextStartedActivity();
        ConstructionDetailActivity detail = start(shadowOf(list).getNextStartedActivity());
        waitUntil(() -> "SG0003".equals(text(detail, R.id.tv_number)));
        assertEquals("审核", text(detail, R.id.tv_operate));
        tap(detail, R.id.tv_operate);
        waitUntil(detail::isFinishing);
        assertEquals("1", StandInServer.byId(orders, "3").get("checkSign"));
        shadowOf(list).receiveResult(request, shadowOf(detail).getResultCode(), null);
        waitUntil(() -> rows(list) == 6);

        // The check toggle switches to checked orders. The third is order 3: its detail hides the
        // operate button, and cancel resets checkSign to 0 and drops it from that list.
        tap(list, R.id.tv_check);
        waitUntil(() -> rows(list) == 3);
        tapRow(list, 2);
        request = shadowOf(list).peekNextStartedActivity();
        ConstructionDetailActivity checked = start(shadowOf(list).getNextStartedActivity());
        waitUntil(() -> "SG0003".equals(text(checked, R.id.tv_number)));
        assertEquals(View.GONE, checked.findViewById(R.id.tv_operate).getVisibility());
        tap(checked, R.id.tv_cancel);
        waitUntil(checked::isFinishing);
        assertEquals("0", StandInServer.byId(orders, "3").get("checkSign"));
        shadowOf(list).receiveResult(request, shadowOf(checked).getResultCode(), null);
        waitUntil(() -> rows(list) == 2);
    }
}

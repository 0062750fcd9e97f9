package com.solrinix.app.orderaccept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.app.motorcade.FleetTestBase;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import server.StandInServer;

public class OrderAcceptTest extends FleetTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingOrdersPageAndFilterBySourceClientAndState() throws Exception {
        OrderAcceptActivity list = open("订单受理");
        waitUntil(() -> rows(list) == 10);
        // The count and money totals come from the reply, not from the ten rows on screen.
        assertEquals("56", text(list, R.id.tv_totalCount));
        assertEquals("42320.00", text(list, R.id.tv_totalMoney));
        ((SmartRefreshLayout) list.findViewById(R.id.sSmartRefreshLayout)).autoLoadMore();
        // A load-more appends the next page's two rows to the ten already shown.
        waitUntil(() -> rows(list) == 12);

        tap(list, R.id.tv_from);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.pop_recycler);
        tapOption(options, 0);//商城下单
        // Picking a source reloads the list by itself, without the search button.
        waitUntil(() -> "24".equals(text(list, R.id.tv_totalCount)));
        assertEquals(4, rows(list));

        // The source filter is cleared first, so only the client filter applies to the next
        // search.
        tap(list, R.id.iv_clear_from);
        tap(list, R.id.tv_client);
        pick(list, "西城汽修厂");
        tap(list, R.id.btn_search);
        waitUntil(() -> "20".equals(text(list, R.id.tv_totalCount)));
        assertEquals(4, rows(list));

        // The tv_1 state tab narrows the client's four rows to one.
        tap(list, R.id.tv_1);
        waitUntil(() -> rows(list) == 1);
        tapRow(list, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The detail is opened with the order's id and its endSign state as string extras.
        assertEquals("16", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("endSign"));
    }

    /**
     * The popup list has had no layout pass, so it is measured (0 is an unspecified spec) and laid
     * out first; without that, findViewHolderForAdapterPosition returns null and the click fails.
     */
    private static void tapOption(RecyclerView options, int position) {
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void acceptingAnOrderStoresWhatWasSetAndReloadsTheList() throws Exception {
        OrderAcceptActivity list = open("订单受理");
        waitUntil(() -> rows(list) == 10);
        tapRow(list, 0);
        // peek leaves the intent queued for the getNext call below, and keeps it as the request to
        // answer later.
        Intent request = shadowOf(list).peekNextStartedActivity();
        OrderAcceptDetailActivity detail = start(shadowOf(list).getNextStartedActivity());
        waitUntil(() -> "DD0001".equals(text(detail, R.id.tv_number)));
        assertEquals("西城汽修厂", text(detail, R.id.tv_client));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals("3570.00", text(detail, R.id.tv_sumMoney));

        tap(detail, R.id.tv_area);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Runs the dialog's posted work before the next picker opens.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(detail, R.id.tv_dep);
        pick(detail, "销售部");
        tap(detail, R.id.tv_clientPersonnelName);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        tap(detail, R.id.tv_operate);
        waitUntil(detail::isFinishing);
        // Result code 2 is what the list is given below to make it reload.
        assertEquals(2, shadowOf(detail).getResultCode());

        // The accept stored the chosen area, the department and the picked contact's mobile on
        // order 1.
        Map<String, Object> order = StandInServer.byId(server.table("orderaccept"), "1");
        assertEquals("1", order.get("endSign"));
        assertEquals("华南区", order.get("areaName"));
        assertEquals("销售部", order.get("departmentName"));
        assertEquals("13800000042", order.get("clientMobile"));

        shadowOf(list).receiveResult(request, 2, null);
        // The totals drop from 56 to 51 once the accepted order leaves the pending list, and the
        // first page is refilled.
        waitUntil(() -> "51".equals(text(list, R.id.tv_totalCount)));
        assertTrue(rows(list) == 10);
    }
}

package com.solrinix.app.qianzhicang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.app.AppTestBase;
import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The front-warehouse screens and the sale scan-out list, each from its launcher entry. */
public class WarehouseTest extends AppTestBase {

    @Test
    public void allocationOutOrderIsSentOutFromItsDetail() throws Exception {
        Activity list = open("调拨出库");
        waitUntil(() -> rows(list) == 10);
        row(list, 0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        Activity out = start(detail);
        // The out quantity is prefilled with the 5 still to send.
        assertEquals("5", text(out, R.id.et_num));
        ((EditText) out.findViewById(R.id.et_num)).setText("2");
        out.findViewById(R.id.btn_out).performClick();
        // Sending out finishes the detail with result code 2.
        waitUntil(out::isFinishing);
        assertEquals(2, shadowOf(out).getResultCode());

        shadowOf(list).receiveResult(detail, 2, null);
        // The reload shows once a different order heads the default tab.
        waitUntil(() -> rows(list) > 0 && "DB20240002".equals(cell(list, 0, R.id.tv_number)));
        press(list.findViewById(R.id.tv_1));
        // The tv_1 tab lists the order just sent from, with 5 − 2 = 3 remaining.
        waitUntil(() -> rows(list) == 2 && "DB20240001".equals(cell(list, 0, R.id.tv_number)));
        assertEquals("3", cell(list, 0, R.id.tv_remain));
    }

    /** Five lists never read totalPage from the reply, so loading more never passed page 1. */
    @Test
    public void loadMoreFetchesThePagesTheReplyCounts() throws Exception {
        Activity list = open("调拨出库");
        waitUntil(() -> rows(list) == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.sSmartRefreshLayout)).autoLoadMore();
        // The eleventh row can only come from page 2, so this needs the page count the reply
        // gives.
        waitUntil(() -> rows(list) == 11);
    }

    /** A load-more whose request fails is asked for again on the next pull, not skipped. */
    @Test
    public void failedLoadMoreIsFetchedOnTheNextPull() throws Exception {
        Activity list = open("调拨出库");
        waitUntil(() -> rows(list) == 10);
        SmartRefreshLayout more = list.findViewById(R.id.sSmartRefreshLayout);
        // The failed pull must not advance the page, so the next pull asks for page 2 again and
        // brings the eleventh row.
        withServerDown(more::autoLoadMore);
        more.autoLoadMore();
        waitUntil(() -> rows(list) == 11);
    }

    /** A later page that fails leaves the loaded rows' scanned total shown; the next pull loads it. */
    @Test
    public void storeMoveTotalStaysWhenALaterPageFails() throws Exception {
        // Adds eight orders so the list spans two pages.
        moreStoreMoves();
        Activity list = open("移库扫码出库");
        waitUntil(() -> rows(list) == 10);
        // Over all 11 orders, 9 codes are out: 1 from the three seeded orders and one per added
        // order; page 1's ten rows account for 8 of them.
        assertEquals("8", text(list, R.id.allNumTv));
        SmartRefreshLayout more = list.findViewById(R.id.sSmartRefreshLayout);
        withServerDown(more::autoLoadMore);
        // The failed page leaves both the loaded total and the submit bar in place.
        assertEquals("8", text(list, R.id.allNumTv));
        assertEquals(View.VISIBLE, list.findViewById(R.id.submitLayout).getVisibility());
        more.autoLoadMore();
        waitUntil(() -> rows(list) == 11);
        // The eleventh order adds its one scanned code: 8 + 1 = 9.
        assertEquals("9", text(list, R.id.allNumTv));
    }

    /** Eight more store-move orders, each with one of its two codes scanned out: 11 in all. */
    private void moreStoreMoves() {
        // Ids start at 4, after the three orders already in qzcAllotScan; each round builds a new
        // map, so the added rows share no state.
        for (int i = 4; i <= 11; i++) {
            java.util.Map<String, Object> r = new java.util.LinkedHashMap<>();
            r.put("id", String.valueOf(i));
            r.put("number", "YK2024000" + i);
            r.put("num", "2");
            r.put("leaveNum", "1");
            server.table("qzcAllotScan").add(r);
        }
    }

    @Test
    public void storeMoveCodesAreScannedOutAndTakenBack() throws Exception {
        Activity list = open("移库扫码出库");
        waitUntil(() -> rows(list) == 3);
        // One code is out across the three seeded orders.
        assertEquals("1", text(list, R.id.allNumTv));
        row(list, 1).performClick();
        Intent scanning = shadowOf(list).getNextStartedActivity();
        // Row 1 passes its order number to the scanning screen.
        assertEquals("YK20240002", scanning.getStringExtra("number"));
        scan(scanning, "YK002A");
        shadowOf(list).receiveResult(scanning, 2, null);
        // After the list reloads on result 2, the scanned code adds one to the total.
        waitUntil(() -> "2".equals(text(list, R.id.allNumTv)));

        // tv_deldte opens the take-back screen; scanning the same code there brings the total back
        // to 1.
        press(list.findViewById(R.id.tv_deldte));
        Intent delete = shadowOf(list).getNextStartedActivity();
        scan(delete, "YK002A");
        shadowOf(list).receiveResult(delete, 2, null);
        waitUntil(() -> "1".equals(text(list, R.id.allNumTv)));
    }

    @Test
    public void dispatchRecordIsRevoked() throws Exception {
        BaseActivity list = open("发货明细");
        waitUntil(() -> rows(list) == 5);
        assertEquals("7", text(list, R.id.tv_sumNum));
        row(list, 0).findViewById(R.id.tv_cancel).performClick();
        // Revoking asks for confirmation in the BaseActivity dialog, whose message and OK button
        // are read directly from its fields.
        assertEquals("是否撤销?", list.mTextViewMsg.getText().toString());
        list.mButtonOK.performClick();
        // Revoking row 0 leaves three rows totalling 3, down from five rows totalling 7.
        waitUntil(() -> rows(list) == 3);
        assertEquals("3", text(list, R.id.tv_sumNum));
    }

    @Test
    public void inboundOrderIsConfirmedReceived() throws Exception {
        Activity list = open("入库确认");
        waitUntil(() -> rows(list) == 2);
        row(list, 0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The detail is opened with the order's mainId.
        assertEquals("1", detail.getStringExtra("mainId"));
        Activity confirm = start(detail);
        waitUntil(() -> rows(confirm) == 1);
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitUntil(confirm::isFinishing);
        assertEquals(2, shadowOf(confirm).getResultCode());

        shadowOf(list).receiveResult(detail, 2, null);
        // The confirmed order leaves this list, and the tv_receive tab then lists two orders.
        waitUntil(() -> rows(list) == 1);
        press(list.findViewById(R.id.tv_receive));
        waitUntil(() -> rows(list) == 2);
    }

    @Test
    public void receivedOrderIsFoundBySourceAndCancelled() throws Exception {
        BaseActivity list = open("入库查询");
        waitUntil(() -> rows(list) == 2);
        assertEquals("5", text(list, R.id.tv_sumNum));
        press(list.findViewById(R.id.tv_from));
        Intent source = shadowOf(list).getNextStartedActivity();
        assertEquals(2, source.getIntExtra("type", 0));
        // The source picker, opened with type 2, is not started; its answer is faked with code 100
        // and a name extra.
        shadowOf(list).receiveResult(source, 100, new Intent().putExtra("name", "调拨"));
        // The screen clears the list as it sends and reads each reply by its one pending request:
        // wait for this search's reply before the next tap.
        ShadowToast.reset();
        press(list.findViewById(R.id.btn_search));
        waitUntil(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
        // The first source has no received orders.
        assertEquals(0, rows(list));
        shadowOf(list).receiveResult(source, 100, new Intent().putExtra("name", "入库"));
        press(list.findViewById(R.id.btn_search));
        waitUntil(() -> rows(list) == 2);

        row(list, 0).findViewById(R.id.tv_cancel).performClick();
        // Reset so the wait below only accepts a toast raised by the cancel's reload.
        ShadowToast.reset();
        list.mButtonOK.performClick();
        waitUntil(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
        // After the cancel, the reload finds no data and the list is left empty.
        assertEquals(0, rows(list));
    }

    @Test
    public void orderDispatchIsCancelled() throws Exception {
        BaseActivity list = open("订单发货明细");
        waitUntil(() -> rows(list) == 4);
        assertEquals("3", text(list, R.id.tv_sumNum));
        row(list, 0).findViewById(R.id.tv_cancel).performClick();
        list.mButtonOK.performClick();
        // Cancelling row 0 leaves two rows totalling 1, down from four rows totalling 3.
        waitUntil(() -> rows(list) == 2);
        assertEquals("1", text(list, R.id.tv_sumNum));
    }

    @Test
    public void serviceChargesAreTotalledByCompanyAndSource() throws Exception {
        Activity list = open("服务费用");
        waitUntil(() -> rows(list) == 5);
        // The totals read in, out and all: 210 + 120 = 330.
        assertEquals("210 120 330", totals(list));

        press(list.findViewById(R.id.tv_select_company));
        Intent pick = shadowOf(list).getNextStartedActivity();
        // The picker's title carries the company count, 2.
        assertEquals("公司(2)", pick.getStringExtra("QUERYTITLE"));
        Activity picker = start(pick);
        ListView companies = picker.findViewById(R.id.lv_result);
        waitUntil(() -> companies.getCount() == 2);
        shadowOf(companies).performItemClick(0);
        // The picker's result intent for the first company is handed to the list as if the picker
        // had returned it.
        shadowOf(list).receiveResult(pick, 2, shadowOf(picker).getResultIntent());
        press(list.findViewById(R.id.btn_search));
        waitUntil(() -> rows(list) == 3);
        // For that company: 150 + 80 = 230 over three rows.
        assertEquals("150 80 230", totals(list));

        press(list.findViewById(R.id.tv_from));
        View popup = shadowOf(list.getApplication()).getLatestPopupWindow().getContentView();
        // The source popup has not been laid out, so layout runs before the first option is
        // tapped; that source leaves no out amount: 150 + 0 = 150 over two rows.
        layout(popup.findViewById(R.id.pop_recycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> rows(list) == 2);
        assertEquals("150 0 150", totals(list));
    }

    @Test
    public void stockIsFilteredByConditionsAndOpened() throws Exception {
        Activity list = open("库存查询");
        waitUntil(() -> rows(list) == 4);
        // Four rows hold 37 in all.
        assertEquals("37", text(list, R.id.tv_sumNum1));
        press(list.findViewById(R.id.tv_query));
        View window = shadowOf(list.getApplication()).getLatestPopupWindow().getContentView();
        ListView values = window.findViewById(R.id.lv_right);
        // Condition 5 loads its values into lv_right: three of them, beginning with 16寸.
        shadowOf((ListView) window.findViewById(R.id.lv_left)).performItemClick(5);
        waitUntil(() -> values.getCount() == 3 && "16寸".equals(values.getItemAtPosition(0)));
        // 类型's values are not loaded yet: 口寸's are not offered for it meanwhile.
        shadowOf((ListView) window.findViewById(R.id.lv_left)).performItemClick(1);
        assertEquals(0, values.getCount());
        waitUntil(() -> values.getCount() == 3);
        // The first value of condition 1 is applied with btn_enter, leaving three rows totalling
        // 30.
        shadowOf(values).performItemClick(0);
        window.findViewById(R.id.btn_enter).performClick();
        waitUntil(() -> rows(list) == 3);
        assertEquals("30", text(list, R.id.tv_sumNum1));

        row(list, 0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The stock detail is opened with goodsId and lists two rows.
        assertEquals("1", detail.getStringExtra("goodsId"));
        Activity stock = start(detail);
        waitUntil(() -> rows(stock) == 2);
    }

    @Test
    public void frontWarehouseCodeIsScannedOut() throws Exception {
        Activity list = open("前置仓扫码出库");
        waitUntil(() -> rows(list) == 2);
        // Two codes are out; one more scan makes it 3.
        assertEquals("2", text(list, R.id.allNumTv));
        row(list, 1).performClick();
        Intent scanning = shadowOf(list).getNextStartedActivity();
        scan(scanning, "QZ002A");
        shadowOf(list).receiveResult(scanning, 2, null);
        waitUntil(() -> "3".equals(text(list, R.id.allNumTv)));
    }

    @Test
    public void saleCodeIsScannedOutAndTakenBack() throws Exception {
        Activity list = open("销售扫码出库");
        waitUntil(() -> rows(list) == 2);
        assertEquals("1", text(list, R.id.allNumTv));
        row(list, 1).performClick();
        Intent scanning = shadowOf(list).getNextStartedActivity();
        scan(scanning, "XS002A");
        shadowOf(list).receiveResult(scanning, 2, null);
        waitUntil(() -> "2".equals(text(list, R.id.allNumTv)));

        press(list.findViewById(R.id.tv_deldte));
        Intent delete = shadowOf(list).getNextStartedActivity();
        scan(delete, "XS001A");
        shadowOf(list).receiveResult(delete, 2, null);
        waitUntil(() -> "1".equals(text(list, R.id.allNumTv)));
    }

    /** A code the order does not hold, one already out, and taking back one never out are refused. */
    @Test
    public void codesTheOrderCannotGiveAreRefused() throws Exception {
        Activity list = open("销售扫码出库");
        waitUntil(() -> rows(list) == 2);
        row(list, 0).performClick();
        Activity scanning = start(shadowOf(list).getNextStartedActivity());
        // Each refusal arrives as a toast, read by refused.
        assertEquals("条码XS002B不属于此单据", refused(scanning, "XS002B"));
        assertEquals("条码XS001A已扫描出库", refused(scanning, "XS001A"));
        // No code was accepted, so the codes field stays empty and result code 2 is never set.
        assertEquals("", text(scanning, R.id.tv_codes));
        assertNotEquals(2, shadowOf(scanning).getResultCode());

        press(list.findViewById(R.id.tv_deldte));
        Activity delete = start(shadowOf(list).getNextStartedActivity());
        // On the take-back screen, a code never sent out is refused.
        assertEquals("条码XS002B未扫描出库", refused(delete, "XS002B"));
    }

    /** Types the code into the scanning (or delete) screen the intent names and sends it. */
    private void scan(Intent intent, String code) throws Exception {
        Activity scanning = start(intent);
        ((EditText) scanning.findViewById(R.id.et_code)).setText(code);
        scanning.findViewById(R.id.btn_scan).performClick();
        waitUntil(() -> text(scanning, R.id.tv_codes).contains(code));
        assertEquals(2, shadowOf(scanning).getResultCode());
    }

    /**
     * Clears toasts first, so the wait stops at the toast this scan raises, and returns that
     * toast's text.
     */
    private String refused(Activity scanning, String code) throws Exception {
        ShadowToast.reset();
        ((EditText) scanning.findViewById(R.id.et_code)).setText(code);
        scanning.findViewById(R.id.btn_scan).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String totals(Activity a) {
        return text(a, R.id.tv_ruku) + " " + text(a, R.id.tv_chuku) + " " + text(a, R.id.tv_all);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts the adapter's items; unlike the pull-to-refresh lists, there is no header row to
     * subtract.
     */
    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount();
    }

    private static String cell(Activity a, int position, int id) {
        return ((TextView) row(a, position).findViewById(id)).getText().toString();
    }

    /**
     * Lays the list out first, because findViewHolderForAdapterPosition returns null for a
     * position that has not been laid out.
     */
    private static View row(Activity a, int position) {
        return layout(a.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView layout(RecyclerView list) {
        // Measures exactly 1080 by 4000 and lays out at that size, tall enough for every row these
        // tests read; returns the list so calls can chain.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}

/*
 * Drives the quick-order screen: a pull-to-refresh goods list that is searched, filtered by date
 * range, sort and the condition window, then checked with quantities and paid for. Goods positions
 * in the wrapped ListView start at 1, so rows subtracts one and row scans from 1, rebuilding the
 * matching row through its adapter. Batch goods go through a started window whose result code and
 * intent are fed back with receiveResult. The pay intent's extras carry the checked goods to the
 * order screen.
 */
package com.solrinix.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.AppTestBase;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.QuickOrderActivity;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.view.AddBatchGoodsWindow3;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class QuickOrderTest extends AppTestBase {

    static ListView list(Activity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.lvGoodsList)).getRefreshableView();
    }

    static int rows(Activity a) {
        // The refreshable view counts one entry ahead of the goods at position 0, so the goods
        // count is one less.
        return list(a).getCount() - 1;
    }

    /** The row of this goods, as the list draws it. */
    static View row(Activity a, String goodsId) {
        // Matches by goods id from position 1 on. A goods that is not listed throws
        // AssertionError, so a bare row(a, id) asserts that it is present.
        ListView lv = list(a);
        for (int i = 1; i < lv.getCount(); i++) {
            if (goodsId.equals(((GoodsBean.GoodBean) lv.getItemAtPosition(i)).getGoodsId())) {
                return lv.getAdapter().getView(i, null, lv);
            }
        }
        throw new AssertionError("no row " + goodsId);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static PopupWindow popup() {
        // Read right after the tap that opened the popup, since only the latest one is returned.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void pickDate(Activity a, int field, LocalDate date) {
        tap(a.findViewById(field));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(dialog).getView()).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void clientFindsChecksAndPaysForGoods() throws Exception {
        userSetting("SHOWCOMEWAREHOUSE", ""); // rows are checked in the list, not through the warehouse window
        userSetting("ISSHOWGOODSBATCHSORT", "");
        QuickOrderActivity a = open("快速下单");
        // the last month's purchases, the flash-sale row at its minimum quantity with its countdown
        waitUntil(() -> rows(a) == 6);
        waitUntil(() -> "抢购中 先下单先得哦".equals(((TextView) row(a, "304").findViewById(R.id.item_tvState)).getText().toString()));
        assertEquals("2", ((TextView) row(a, "304").findViewById(R.id.item_tvGoodsNmuber)).getText().toString());

        ((EditText) a.findViewById(R.id.etInput)).setText("米其林");
        tap(a.findViewById(R.id.btnSearch));
        waitUntil(() -> ShadowToast.showedToast("暂无数据"));
        assertEquals(0, rows(a));
        ((EditText) a.findViewById(R.id.etInput)).setText("");
        // The day and month shortcuts change the purchase range, giving 4 rows and then 6.
        tap(a.findViewById(R.id.tvDays));
        waitUntil(() -> rows(a) == 4);
        tap(a.findViewById(R.id.tvMonth));
        waitUntil(() -> rows(a) == 6);
        // A range from 13 to 11 days ago leaves only goods 305.
        pickDate(a, R.id.tvStartDate, LocalDate.now().minusDays(13));
        pickDate(a, R.id.tvEndDate, LocalDate.now().minusDays(11));
        tap(a.findViewById(R.id.btnSearch));
        waitUntil(() -> rows(a) == 1);
        row(a, "305");

        // any date, high monthly sales first; the second page on pulling up
        tap(a.findViewById(R.id.iv_revocation_orders_clear));
        tap(a.findViewById(R.id.tvSort));
        View sort = popup().getContentView();
        ((RadioGroup) sort.findViewById(R.id.rg_sell_num)).getChildAt(1).performClick();
        tap(sort.findViewById(R.id.btn_sort_ok));
        waitUntil(() -> rows(a) == 10);
        assertEquals("312", ((GoodsBean.GoodBean) list(a).getItemAtPosition(1)).getGoodsId());
        ((PullToRefreshListView) a.findViewById(R.id.lvGoodsList)).setRefreshing();
        waitUntil(() -> rows(a) == 12);

        // the condition window: brand 玲珑
        tap(a.findViewById(R.id.llSearch));
        View condition = popup().getContentView();
        ListView kinds = condition.findViewById(R.id.lv_left);
        // performItemClick with a null view passes only position and id. Kind 1 loads its brands
        // asynchronously, hence the wait for 2.
        kinds.performItemClick(null, 1, 1);
        ListView brands = condition.findViewById(R.id.lv_right);
        waitUntil(() -> brands.getCount() == 2);
        brands.performItemClick(null, 0, 0);
        tap(condition.findViewById(R.id.btn_enter));
        waitUntil(() -> rows(a) == 6);

        // check a row and step its quantity (priced by the server); a batch goods goes through the batch window
        tap(row(a, "301").findViewById(R.id.rl_Check));
        assertEquals("300.0", text(a, R.id.tvMoney));
        tap(row(a, "301").findViewById(R.id.item_tvAdd));
        waitUntil(() -> "600.0".equals(text(a, R.id.tvMoney)));
        // 305 has batches, so checking it starts the batch window for a result instead of checking
        // the row at once.
        tap(row(a, "305").findViewById(R.id.rl_Check));
        ShadowActivity.IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
        AddBatchGoodsWindow3 window = start(opened.intent);
        waitUntil(() -> "¥380".equals(((TextView) window.findViewById(R.id.tvGoodsPrice)).getText().toString()));
        // Picks the first batch chip, sets 3 and confirms. The window's result intent carries the
        // batch and quantity back to the row.
        tap(((android.view.ViewGroup) window.findViewById(R.id.afl_cotent)).getChildAt(0));
        ((EditText) window.findViewById(R.id.et_buy_amount)).setText("3");
        tap(window.findViewById(R.id.tv_affirm));
        shadowOf(a).receiveResult(opened.intent, shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());
        assertEquals("2024批", ((TextView) row(a, "305").findViewById(R.id.item_goodsBatch)).getText().toString());
        // 2 of 301 plus 3 of 305 make 5 pieces, and 600 + 3 × 380 = 1740.0.
        assertEquals("5", text(a, R.id.tvGoodsNumber));
        assertEquals("1740.0", text(a, R.id.tvMoney));

        // the merch bill lists the checked rows; a quantity raised there reaches the totals
        tap(a.findViewById(R.id.tvMerchBill));
        PopupWindow bill = popup();
        ListView billList = bill.getContentView().findViewById(R.id.lv_merch_bill);
        assertEquals(2, billList.getCount());
        // The plus on the first bill line takes 305 from 3 to 4, which is read once the bill is
        // dismissed.
        billList.getAdapter().getView(0, null, billList).findViewById(R.id.tv_merch_add).performClick();
        bill.dismiss();
        assertEquals("6", text(a, R.id.tvGoodsNumber));

        // pay: the order screen gets the checked goods
        tap(a.findViewById(R.id.ll_payment));
        Intent pay = shadowOf(a).getNextStartedActivity();
        // The size extra counts the checked goods. The order screen lists 305 first at 4 × 380.
        assertEquals(2, pay.getIntExtra("size", 0));
        Activity order = start(pay);
        ListView lines = order.findViewById(R.id.lv_goods);
        assertEquals(2, lines.getCount());
        assertEquals("玲珑 12R22.5 全钢  ¥380 × 4", lines.getItemAtPosition(0));

        // a row opens the goods detail
        pastTapGuard();
        // Position 1 is the first goods row, goods 302 at this point.
        list(a).performItemClick(null, 1, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailFragmentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("302", ((GoodsBean.GoodBean) detail.getSerializableExtra("goodsEntity")).getGoodsId());
    }

    /** Signed in with the warehouse side on: checking a row opens the batch window, whose warehouse the order takes. */
    @Test
    public void withTheWarehouseSideOnCheckedGoodsTakeTheirWarehouseAndAreOrdered() throws Exception {
        QuickOrderActivity a = open("快速下单");
        waitUntil(() -> rows(a) == 6);
        // The screen's own start is queued as a start-for-result, so it is removed before the loop
        // looks for each window.
        shadowOf(a).getNextStartedActivityForResult(); // the launcher's start of this screen
        for (String goodsId : new String[]{"301", "303"}) { // 301 local, 303 kept out of town only
            tap(row(a, goodsId).findViewById(R.id.rl_Check));
            // Waits because the window is started only after the row check's reply.
            waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
            AddBatchGoodsWindow3 window = start(opened.intent);
            // The window's lists are filled only after its loading view hides.
            waitUntil(() -> window.findViewById(R.id.rl_loading).getVisibility() != View.VISIBLE);
            if (goodsId.equals("303")) {
                // The first out-of-town row is selected and one unit added, while 301 keeps the
                // window's default pick.
                RecyclerView out = window.findViewById(R.id.rv_out_store);
                tap(firstRow(out).findViewById(R.id.ll_left));
                tap(firstRow(out).findViewById(R.id.tv_add));
            }
            tap(window.findViewById(R.id.tv_affirm));
            shadowOf(a).receiveResult(opened.intent, shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());
        }
        shadowOf(a).clearNextStartedActivities(); // the windows
        tap(a.findViewById(R.id.ll_payment));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok)); // 303 comes from out of town: "…确定下单吗？"
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(2, pay.getIntExtra("size", 0));
        // The first checked goods, 301, carries warehouse W1_1 from its window into goodBean_0.
        assertEquals("W1_1", ((GoodsBean.GoodBean) pay.getSerializableExtra("goodBean_0")).getMoveoutComeWarehouseId());
        // The placed order's line at index 1 is goods 303.
        assertEquals("303", placeOrder(start(pay)).get("goodsId_1"));
    }

    @Test
    public void aRowWithoutBatchesTakesTheServersBatchesIntoTheBatchWindow() throws Exception {
        // the user's company asks the server for a goods' batches (ISSHOWGOODSBATCHSORT "0")
        QuickOrderActivity a = open("快速下单");
        waitUntil(() -> rows(a) == 6);
        shadowOf(a).getNextStartedActivityForResult(); // the launcher's start of this screen
        // 306 has no batches in its row, so checking it fetches them from the server before the
        // window opens. The window's goodsEntity then holds the fetched list.
        tap(row(a, "306").findViewById(R.id.rl_Check));
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        GoodsBean.GoodBean goods = (GoodsBean.GoodBean) shadowOf(a).getNextStartedActivityForResult().intent.getSerializableExtra("goodsEntity");
        assertEquals("2025批", goods.getGoodsBatchSorts().get(0).getGoodsBatchSort());
    }

    @Test
    public void unpricedGoodsBlockChecking_andNothingCheckedBlocksPaying() throws Exception {
        QuickOrderActivity a = open("快速下单");
        waitUntil(() -> rows(a) == 6);
        // 302 has no price, so both checking it and checking all are refused with toasts, leaving
        // the count at 0.
        tap(row(a, "302").findViewById(R.id.rl_Check));
        assertTrue(ShadowToast.showedToast("商品未设置价格"));
        tap(a.findViewById(R.id.ctCheckAll));
        assertTrue(ShadowToast.showedToast("含有未设置价格商品不能全部选中"));
        assertEquals("0", text(a, R.id.tvGoodsNumber));
        // Paying with nothing checked shows a toast and starts no activity.
        tap(a.findViewById(R.id.ll_payment));
        assertTrue(ShadowToast.showedToast("未选中任何商品"));
        assertNull(shadowOf(a).getNextStartedActivity());

        // one page only: pulling up asks nothing more
        ((PullToRefreshListView) a.findViewById(R.id.lvGoodsList)).setRefreshing();
        pastTapGuard();
        assertTrue(ShadowToast.showedToast("无更多数据"));
        assertEquals(6, rows(a));
    }
}

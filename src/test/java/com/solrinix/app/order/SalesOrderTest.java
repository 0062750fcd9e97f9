package com.solrinix.app.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.app.client.adapter.ReserveQueryItemAdapter;
import com.solrinix.app.supportsale.AddGoodsActivity;
import com.solrinix.app.supportsale.PickerTestBase;
import com.solrinix.app.supportsale.SalesOrderActivity;
import com.solrinix.app.view.AddGoodsWindowYeWuYuan;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import ysn.com.view.flowlayout2.FlowLayout2;

public class SalesOrderTest extends PickerTestBase {

    /** Taps a picker field and picks the record with this name. */
    void pick(Activity a, int field, String name) throws Exception {
        tap(a.findViewById(field));
        pick(a, name);
    }

    /** The rows of a pull-to-refresh list, less its header row. */
    static int rows(Activity a) {
        // The header row counts in getCount, so an empty list gives 0 and a page of ten goods
        // gives 10.
        return ((PullToRefreshListView) a.findViewById(R.id.lv_add_goods)).getRefreshableView().getCount() - 1;
    }

    /**
     * Builds data row i fresh from the adapter at position i + 1, which steps over the header;
     * passing a null convertView means no recycled view is reused.
     */
    static View row(Activity a, int i) {
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.lv_add_goods)).getRefreshableView();
        return lv.getAdapter().getView(i + 1, null, lv);
    }

    void search(Activity a, String text) throws Exception {
        ((EditText) a.findViewById(R.id.et_input)).setText(text);
        // Clears earlier toasts, so a later showedToast check can only match a toast raised after
        // this search.
        ShadowToast.reset();
        tap(a.findViewById(R.id.btn_search));
    }

    /** Adds the i-th row with the given quantity through the salesman's window. */
    void addRow(AddGoodsActivity add, int i, String amount) throws Exception {
        // The cart icon opens the quantity window instead of adding the row at once.
        tap(row(add, i).findViewById(R.id.iv_shopcar));
        Intent intent = shadowOf(add).getNextStartedActivity();
        AddGoodsWindowYeWuYuan window = start(intent);
        ((EditText) window.findViewById(R.id.et_buy_amount)).setText(amount);
        tap(window.findViewById(R.id.tv_affirm));
        // Passes the window's result code and data to the goods screen's onActivityResult, matched
        // to the request by the intent it was started with.
        shadowOf(add).receiveResult(intent, shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());
    }

    @Test
    public void salesmanAddsGoodsAndSavesTheOrder() throws Exception {
        SalesOrderActivity order = open("业务员下单");
        pick(order, R.id.tv_company, "智诚总公司");
        pick(order, R.id.tv_client, "东方轮胎店");
        tap(order.findViewById(R.id.btn_add_goods));
        Intent addIntent = shadowOf(order).getNextStartedActivity();
        AddGoodsActivity add = start(addIntent);
        // Before any search, the first page holds ten goods.
        waitUntil(() -> rows(add) == 10);

        search(add, "米其林");
        waitUntil(() -> ShadowToast.showedToast("暂无数据"));
        // A search with no match empties the list rather than keeping the previous page.
        assertEquals(0, rows(add));
        search(add, "三角");
        waitUntil(() -> rows(add) == 5);

        // the search history: both words, newest first; typing narrows it to the prefix
        EditText input = add.findViewById(R.id.et_input);
        input.setText("");
        input.requestFocus();
        FlowLayout2 history = add.findViewById(R.id.flowlayout_history);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_history).getVisibility());
        assertEquals("三角", ((TextView) history.getChildAt(0)).getText().toString());
        // Both searches are kept, including the one that found nothing.
        assertEquals(2, history.getChildCount());
        input.setText("三");
        assertEquals(1, history.getChildCount());

        // a row's stock by warehouse
        ListView lv = ((PullToRefreshListView) add.findViewById(R.id.lv_add_goods)).getRefreshableView();
        pastTapGuard();
        // Position 1 is the first goods row, because position 0 of this list is its header.
        lv.performItemClick(null, 1, 1);
        Activity detail = start(shadowOf(add).getNextStartedActivity());
        ListView stock = detail.findViewById(R.id.lv_reserve);
        waitUntil(() -> stock.getCount() == 1);
        // Each stock row nests a RecyclerView of name/value pairs; joining name + value for each
        // pair in order gives the expected line.
        RecyclerView prices = stock.getAdapter().getView(0, null, stock).findViewById(R.id.mRecyclerView);
        List<PopuItemBean> rows = ((ReserveQueryItemAdapter) prices.getAdapter()).getData();
        assertEquals("数量：13 在途数量:2 批发价:￥360/条 零售价:￥390/条", rows.stream()
                .map(r -> r.getName() + r.getValue()).collect(java.util.stream.Collectors.joining(" ")));

        // the same goods added twice keeps one line with the last quantity; a discount item adds its money
        addRow(add, 0, "2");
        // The second add of row 0 replaces the quantity 2 with 3 instead of summing to 5.
        addRow(add, 0, "3");
        input.setText("");
        // With the input cleared, the other tab lists two rows; its row 0 is the discount item
        // used below.
        tap(add.findViewById(R.id.tv_product));
        waitUntil(() -> rows(add) == 2);
        // on the last page a pull-up asks for no next one
        ((PullToRefreshListView) add.findViewById(R.id.lv_add_goods)).setRefreshing();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // its toast is a second late
        waitUntil(() -> ShadowToast.showedToast("无更多数据"));
        tap(row(add, 0).findViewById(R.id.iv_shopcar));
        Intent itemIntent = shadowOf(add).getNextStartedActivity();
        AddGoodsWindowYeWuYuan window = start(itemIntent);
        ((EditText) window.findViewById(R.id.et_money)).setText("-50");
        tap(window.findViewById(R.id.tv_affirm));
        shadowOf(add).receiveResult(itemIntent, shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());

        tap(add.findViewById(R.id.ib_baseactivity_back));
        // Leaving by back returns result code 1 with the chosen lines, which the order screen then
        // receives.
        assertEquals(1, shadowOf(add).getResultCode());
        shadowOf(order).receiveResult(addIntent, 1, shadowOf(add).getResultIntent());
        ListView lines = order.findViewById(R.id.lv_lines);
        // There are two lines: the goods added twice, kept as one line, and the discount item.
        assertEquals(2, lines.getCount());
        // The line shows quantity 3, the last one entered, at the price of 360 seen in the stock
        // row.
        assertEquals("三角 11R22.5 AH35  ×3  ￥360", lines.getItemAtPosition(0));

        tap(order.findViewById(R.id.btn_submit));
        waitUntil(() -> ShadowToast.showedToast("提交成功"));
        List<Map<String, Object>> saved = server.table("orderSaved");
        assertEquals(1, saved.size());
        assertEquals("41", saved.get(0).get("clientId"));
        // A successful submit clears the lines, ready for the next order.
        assertEquals(0, lines.getCount());
    }
}

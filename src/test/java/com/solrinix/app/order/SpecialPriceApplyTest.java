package com.solrinix.app.order;

import static com.solrinix.app.order.SalesOrderTest.row;
import static com.solrinix.app.order.SalesOrderTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.bean.TeJiaGoodsListInfo;
import com.solrinix.app.supportsale.AddGoodsActivity2;
import com.solrinix.app.supportsale.PickerTestBase;
import com.solrinix.app.supportsale.SpecialPriceApplyActivity;
import com.solrinix.app.view.AddGoodsWindow2;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import server.StandInServer;

public class SpecialPriceApplyTest extends PickerTestBase {

    /** 特价申请 for 东方轮胎店 of 智诚总公司, applied for by 张三. */
    private SpecialPriceApplyActivity applyOfZhangSan() throws Exception {
        SpecialPriceApplyActivity apply = open("特价申请");
        tap(apply.findViewById(R.id.tv_company));
        pick(apply, "智诚总公司");
        tap(apply.findViewById(R.id.tv_client));
        pick(apply, "东方轮胎店");
        tap(apply.findViewById(R.id.tv_person));
        pick(apply, "张三");
        tap(apply.findViewById(R.id.btn_add_goods));
        return apply;
    }

    @Test
    public void specialPriceLinesAreAppliedFor() throws Exception {
        SpecialPriceApplyActivity apply = applyOfZhangSan();
        Intent addIntent = last(apply);
        AddGoodsActivity2 add = start(addIntent);
        // the applicant's brand (玲珑) gives its goods, a row per batch
        waitUntil(() -> rows(add) == 4);

        ((EditText) add.findViewById(R.id.et_input)).setText("米其林");
        tap(add.findViewById(R.id.btn_search));
        waitUntil(() -> ShadowToast.showedToast("暂无数据"));
        assertEquals(0, rows(add));
        ((EditText) add.findViewById(R.id.et_input)).setText("215");
        tap(add.findViewById(R.id.btn_search));
        waitUntil(() -> rows(add) == 2);

        // a batch out of stock can't be added
        tap(row(add, 1).findViewById(R.id.iv_shopcar));
        assertEquals("当前库存为0,不能添加!", ShadowToast.getTextOfLatestToast());
        // No item window was started, so the refusal happens before any activity is launched.
        assertNull(shadowOf(add).getNextStartedActivityForResult());

        tap(row(add, 0).findViewById(R.id.iv_shopcar));
        Intent windowIntent = shadowOf(add).getNextStartedActivity();
        AddGoodsWindow2 window = start(windowIntent);
        ((EditText) window.findViewById(R.id.et_buy_amount)).setText("3");
        ((EditText) window.findViewById(R.id.et_editPrice)).setText("400");
        tap(window.findViewById(R.id.tv_affirm));
        shadowOf(add).receiveResult(windowIntent, shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());

        tap(add.findViewById(R.id.ib_baseactivity_back));
        // Whatever result code the add screen set is passed through unchanged.
        shadowOf(apply).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        ListView lines = apply.findViewById(R.id.lv_lines);
        assertEquals(1, lines.getCount());
        TextView total = apply.findViewById(R.id.tv_total);
        // 3 × 400 gives 1200.0.
        assertEquals("数量：3  合计：￥1200.0", total.getText().toString());
        // the line's + button
        tap(lines.getAdapter().getView(0, null, lines).findViewById(R.id.iv_item_orders_add));
        assertEquals("数量：4  合计：￥1600.0", total.getText().toString());

        tap(apply.findViewById(R.id.btn_submit));
        waitUntil(() -> ShadowToast.showedToast("提交成功"));
        List<Map<String, Object>> saved = server.table("orderSpecialApply");
        assertEquals(1, saved.size());
        // The applicant picked at the start is saved as the application's personnel id.
        assertEquals("21", saved.get(0).get("comPersonnelId"));
        assertEquals(0, lines.getCount());
    }

    /** The 折扣 tab, chosen while a goods search is still unanswered, lists only its own rows. */
    @Test
    public void aTabChosenBeforeTheSearchAnswersListsOnlyItsRows() throws Exception {
        AddGoodsActivity2 add = start(last(applyOfZhangSan()));
        waitUntil(() -> rows(add) == 4);
        // Counted down only after the tab is tapped, so no goods-info reply can be sent before
        // then.
        CountDownLatch tabChosen = new CountDownLatch(1);
        // Replaces the goods-info answer: each call waits on the latch, then returns a page of
        // orderSpecialGoods under the "result" key, built from the request parameters p.
        server.on("PhoneSpecialPriceApplyAction.getGoodsInfo", p -> {
            try {
                tabChosen.await();
            } catch (InterruptedException e) {
                // An interrupt makes the handler fail instead of letting it answer early.
                throw new IllegalStateException(e);
            }
            return StandInServer.page(server.table("orderSpecialGoods"), p, "result");
        });
        // The search and the tab are both sent while the held reply is still pending, so the tab
        // is chosen with the search unanswered.
        tap(add.findViewById(R.id.btn_search));
        tap(add.findViewById(R.id.tv_product));
        tabChosen.countDown();
        // the 折扣 reply, which comes after the search's, ends with 运费补贴 (row 0 is the list's header)
        ListAdapter list = ((PullToRefreshListView) add.findViewById(R.id.lv_add_goods)).getRefreshableView().getAdapter();
        // Waits for the tab's list, recognised by its last item; a count of 1 is the header alone,
        // so the > 1 check keeps getItem off the header.
        waitUntil(() -> list.getCount() > 1 && "运费补贴".equals(((TeJiaGoodsListInfo.ResultBean) list.getItem(list.getCount() - 1)).getGoodsName()));
        // Two rows means none of the search's rows were appended to the tab's list or left in it.
        assertEquals(2, rows(add));
    }
}

/*
 * Tests the limited-time promotion screen, which shows a grid of time slots and a list of that
 * slot's goods. Row buttons add goods to the cart and take them out again, and each change is
 * checked in the server's goodsCart table. Tapping a row body opens the goods detail, and a slot
 * tap or promotionSlot(n) picks which slot's goods are listed. The last test checks that two add
 * taps sent before the first reply each update their own goods.
 */
package com.solrinix.app.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrinix.app.AppTestBase;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.LimitedPromotionActivity;
import com.solrinix.app.client.adapter.TimeSlotAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;

import java.util.Map;

public class LimitedPromotionTest extends AppTestBase {

    private static View row(ListView list, int position) {
        // A fresh row view is built from the adapter with no recycled view, so clicks on it reach
        // that position's listeners. Because each call makes a new view, the test reads counts
        // back from the adapter items, not from a view.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void slotsListTheirGoodsWhichGoToAndLeaveTheCart() throws Exception {
        LimitedPromotionActivity screen = promotionSlot(0);
        GridView times = screen.findViewById(R.id.gv_time);
        ListView goods = screen.findViewById(R.id.lv_goods);
        // Slot 0 is expected to show two slots in the grid and two goods in the list.
        waitUntil(() -> times.getCount() == 2 && goods.getCount() == 2);
        assertEquals("全天抢购", ((TextView) times.getAdapter().getView(0, null, times).findViewById(R.id.item_tvTime_name)).getText().toString());

        row(goods, 0).findViewById(R.id.rl_add_cart).performClick();
        // the row's count follows the reply
        waitUntil(() -> "1".equals(((GoodsBean.GoodBean) goods.getAdapter().getItem(0)).getCartNum()));
        // One tap is expected to store a single cart line for goods 501. String.valueOf lets the
        // num check pass whether num is stored as a number or a string.
        Map<String, Object> line = server.table("goodsCart").get(0);
        assertEquals("501", line.get("goodsId"));
        assertEquals("1", String.valueOf(line.get("num")));
        // Subtracting from a count of 1 is expected to remove the server's line rather than keep
        // it at 0.
        row(goods, 0).findViewById(R.id.rl_subtractAmount_cart).performClick();
        waitUntil(() -> server.table("goodsCart").isEmpty());

        // Tapping the row body, not its buttons, opens the detail with the row's goods as the
        // serializable "goodsEntity" extra, here goods 502.
        row(goods, 1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailFragmentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("502", ((GoodsBean.GoodBean) detail.getSerializableExtra("goodsEntity")).getGoodsId());

        // Tapping the second slot's view reloads the list with that slot's single goods, 503.
        times.getAdapter().getView(1, null, times).performClick();
        waitUntil(() -> goods.getCount() == 1);
        assertEquals("503", ((GoodsBean.GoodBean) goods.getAdapter().getItem(0)).getGoodsId());
    }

    @Test
    public void aSlotRowOpensThePromotionOnThatSlot() throws Exception {
        LimitedPromotionActivity screen = promotionSlot(1);
        ListView goods = screen.findViewById(R.id.lv_goods);
        // Opened on slot 1, the list shows only goods 503, and the grid's adapter marks index 1 as
        // selected.
        waitUntil(() -> goods.getCount() == 1);
        assertEquals("503", ((GoodsBean.GoodBean) goods.getAdapter().getItem(0)).getGoodsId());
        GridView times = screen.findViewById(R.id.gv_time);
        assertEquals(1, ((TimeSlotAdapter) times.getAdapter()).getSelectItemIndex());
    }

    @Test
    public void twoRowsTappedBeforeTheFirstReplyEachCountTheirOwnGoods() throws Exception {
        LimitedPromotionActivity screen = promotionSlot(0);
        ListView goods = screen.findViewById(R.id.lv_goods);
        waitUntil(() -> goods.getCount() == 2);
        GoodsBean.GoodBean first = (GoodsBean.GoodBean) goods.getAdapter().getItem(0);
        GoodsBean.GoodBean second = (GoodsBean.GoodBean) goods.getAdapter().getItem(1);
        row(goods, 0).findViewById(R.id.rl_add_cart).performClick();
        row(goods, 1).findViewById(R.id.rl_add_cart).performClick();
        // The test waits for the two counts to sum to 2 and then expects each to be "1". If a
        // reply updated whichever row was tapped last, one goods would read 2 and the other 0.
        waitUntil(() -> Mutils.string2int(first.getCartNum()) + Mutils.string2int(second.getCartNum()) == 2);
        assertEquals("1", first.getCartNum());
        assertEquals("1", second.getCartNum());
    }
}

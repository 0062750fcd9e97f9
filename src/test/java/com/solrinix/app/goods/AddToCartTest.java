/*
 * Covers two add-to-cart windows. AddBatchGoodsWindow3 is opened for a result from the goods
 * detail when the goods are given a batch. AddGoodsWindow2 edits the quantity and price of an
 * order line. The first test feeds the window's result back to the detail and reads the cart table
 * on the server. The second reads the OrdersInfo2 that the window returns.
 */
package com.solrinix.app.goods;

import static com.solrinix.app.goods.GoodsDetailTest.detailIntent;
import static com.solrinix.app.goods.GoodsDetailTest.goods101;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solrinix.app.AppTestBase;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.view.AddBatchGoodsWindow3;
import com.solrinix.app.view.AddGoodsWindow2;
import com.solrinix.app.bean.OrdersInfo2;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AddToCartTest extends AppTestBase {

    @Test
    public void batchWindowAddsTheChosenBatchAndQuantity() throws Exception {
        userSetting("SHOWCOMEWAREHOUSE", ""); // no warehouse side: the window takes a plain quantity
        launcher();
        GoodsBean.GoodBean goods = goods101();
        // A single batch 2401 is attached to goods 101 and also set as its current batch, so the
        // join button here opens the batch window instead of adding directly.
        GoodsBean.GoodsBatchSortsBean batch = new GoodsBean.GoodsBatchSortsBean();
        batch.setGoodsId("101");
        batch.setGoodsBatchSort("2401");
        goods.setGoodsBatchSorts(Collections.singletonList(batch));
        goods.setGoodsBatchSort("2401");
        GoodsDetailFragmentActivity detail = start(detailIntent(goods));
        TextView name = detail.findViewById(R.id.tv_goods_name);
        waitUntil(() -> name.getText().length() > 0);

        tap(detail.findViewById(R.id.tv_join_shopp));
        // The join button starts the window for a result; its intent is needed later to pass that
        // result back.
        ShadowActivity.IntentForResult opened = shadowOf(detail).getNextStartedActivityForResult();
        AddBatchGoodsWindow3 window = start(opened.intent);
        EditText amount = window.findViewById(R.id.et_buy_amount);
        amount.setText("3");
        tap(window.findViewById(R.id.tv_affirm)); // the window opened by 加入购物车 confirms with 确定
        // The detail writes the cart line after it receives the window's result, which is passed
        // here by hand.
        shadowOf(detail).receiveResult(opened.intent, shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());

        // The wait below polls this list until the server has added the line.
        List<Map<String, Object>> cart = server.table("goodsCart");
        waitUntil(() -> cart.size() == 1);
        assertEquals("2401", cart.get(0).get("goodsBatchSort"));
        // num is read as any Number and compared as an int, so the numeric type the server stores
        // does not matter.
        assertEquals(3, ((Number) cart.get(0).get("num")).intValue());
    }

    @Test
    public void specialPriceWindowReturnsTheTypedQuantityAndPrice() throws Exception {
        launcher();
        OrdersInfo2 line = new OrdersInfo2();
        line.setGoodsName("轮胎 205/55R16");
        line.setGoodsAmount(1);
        line.setGoodsPrice("450");
        line.setStockNumber("20");
        // Opened with an order line of quantity 1 at price 450 with stock 20. The test then types
        // 4 and 430.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGoodsWindow2.class)
                .putExtra("goodsType", 0).putExtra("goodsEntity1", line);
        AddGoodsWindow2 window = start(intent);
        ((EditText) window.findViewById(R.id.et_buy_amount)).setText("4");
        ((EditText) window.findViewById(R.id.et_editPrice)).setText("430");
        tap(window.findViewById(R.id.tv_affirm));
        // Confirming returns code 1 with the edited line under goodsInfo: quantity 4 and price 430
        // replace 1 and 450.
        assertEquals(1, shadowOf(window).getResultCode());
        OrdersInfo2 back = (OrdersInfo2) shadowOf(window).getResultIntent().getSerializableExtra("goodsInfo");
        assertEquals(4, back.getGoodsAmount());
        assertEquals("430", back.getGoodsPrice());
    }
}

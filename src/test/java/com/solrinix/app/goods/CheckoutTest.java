/*
 * Tests checkout from the cart. Lines are put straight into the server's cart table, the cart is
 * reached through the goods detail's cart button, and its list and total are read once loaded.
 * Paying opens ShopOrderActivity, where the order is placed and the cart emptied. A line short of
 * stock stops at a toast instead. A last test opens the order screen directly with one goods and
 * checks the total to the fen.
 */
package com.solrinix.app.goods;

import static com.solrinix.app.goods.GoodsDetailTest.detailIntent;
import static com.solrinix.app.goods.GoodsDetailTest.goods101;
import static com.solrinix.app.goods.ShopCarTest.putInCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.solrinix.app.AppTestBase;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.ShopOrderActivity;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class CheckoutTest extends AppTestBase {

    /** More lines than a page of 10: the cart lists, totals and orders them all. */
    @Test
    public void placesTheOrderAndEmptiesTheCart() throws Exception {
        List<Map<String, Object>> cart = server.table("goodsCart");
        putInCart(cart, "1", "101", 2);
        putInCart(cart, "2", "102", 1);
        // Ten more lines of one piece each bring the cart to 12 lines, beyond one page of 10.
        for (String goods : new String[]{"301", "304", "305", "306", "307", "308", "309", "310", "311", "312"}) putInCart(cart, goods, goods, 1);
        launcher();
        GoodsDetailFragmentActivity detail = start(detailIntent(goods101()));
        tap(detail.findViewById(R.id.rl_shopCar));
        // The cart button starts the shop home screen, which the test starts from the intent that
        // the button issued.
        Activity home = start(shadowOf(detail).getNextStartedActivity());
        ListView lines = home.findViewById(R.id.lv_carGoods);
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 12);
        TextView total = home.findViewById(R.id.tv_totalMoney);
        // The total covers all 12 lines, so it also shows that the lines past the first page are
        // counted.
        waitUntil(() -> "¥5780.00".equals(total.getText().toString()));

        tap(home.findViewById(R.id.ll_payment));
        // The order screen starts only after the stock check answers, so the wait polls the next
        // started intent until it names ShopOrderActivity.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null
                && ShopOrderActivity.class.getName().equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName()));
        ShopOrderActivity order = start(shadowOf(home).getNextStartedActivity());
        ListView goods = order.findViewById(R.id.lv_goods);
        assertEquals(12, goods.getAdapter().getCount());
        // The placed order is expected to carry addressId 1.
        assertEquals("1", placeOrder(order).get("addressId"));
        // Placing the order must remove every cart line on the server.
        assertEquals(0, cart.size());
    }

    @Test
    public void aLineShortOfStockKeepsTheOrderScreenShut() throws Exception {
        List<Map<String, Object>> cart = server.table("goodsCart");
        // One line of 9 pieces of goods 102, a quantity the stock check rejects.
        putInCart(cart, "1", "102", 9);
        launcher();
        GoodsDetailFragmentActivity detail = start(detailIntent(goods101()));
        tap(detail.findViewById(R.id.rl_shopCar));
        Activity home = start(shadowOf(detail).getNextStartedActivity());
        ListView lines = home.findViewById(R.id.lv_carGoods);
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        TextView total = home.findViewById(R.id.tv_totalMoney);
        // 9 pieces at 620.00 each give ¥5580.00, so the line loaded with its full quantity.
        waitUntil(() -> "¥5580.00".equals(total.getText().toString()));

        tap(home.findViewById(R.id.ll_payment));
        waitUntil(() -> "库存不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // When stock is short, no screen is started and the cart keeps its line.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(1, cart.size());
    }

    /** A quick-order line at a price with cents: the order screen totals it in yuan and fen. */
    @Test
    public void theOrderTotalOfAPriceWithCentsIsShownToTheFen() throws Exception {
        launcher();
        GoodsBean.GoodBean goods = goods101();
        goods.setGoodsName("轮胎 205/55R16");
        goods.setPrice("19.9");
        goods.setBuyNumber(3);
        // The goods are passed as goodBean_<index>, with size giving how many there are; here
        // there is one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderActivity.class)
                .putExtra("goodBean_0", goods).putExtra("size", 1);
        ShopOrderActivity order = start(intent);
        // 3 × 19.9 = 59.70, shown with two decimals after the 合计：¥ prefix.
        assertEquals("合计：¥59.70", ((TextView) order.findViewById(R.id.tv_total)).getText().toString());
    }
}

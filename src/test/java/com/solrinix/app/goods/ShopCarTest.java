/*
 * Drives the shopping-cart tab through Robolectric against the local test server. Each test seeds
 * rows into the server's goodsCart table with putInCart, then reaches the cart by tapping the cart
 * icon on a goods detail and starting the activity that tap requests. It waits for the list
 * adapter before tapping rows rebuilt by row. Quantity, check and delete taps reach the server, so
 * tests poll the shared table or the adapter with waitUntil rather than asserting at once. Other
 * tests cover promotion regrouping, batch and estimated prices, flash-sale lines and their
 * countdown timer threads, and reloading after a failed load.
 */
package com.solrinix.app.goods;

import static com.solrinix.app.goods.GoodsDetailTest.detailIntent;
import static com.solrinix.app.goods.GoodsDetailTest.goods101;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solrinix.app.AppTestBase;
import com.solrinix.app.client.ClientHomeActivity;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShopCarTest extends AppTestBase {

    /**
     * Appends one cart record with its keys in insertion order. comId is fixed at "1" and there is
     * no batch sort, so tests that need another company, batch or policy overwrite those keys on
     * the record just added.
     */
    static void putInCart(List<Map<String, Object>> cart, String id, String goodsId, int num) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("id", id);
        line.put("goodsId", goodsId);
        line.put("comId", "1");
        line.put("goodsBatchSort", "");
        line.put("num", num);
        cart.add(line);
    }

    /** The cart tab as the detail's cart icon opens it. */

    /** One row of the cart list, built by its adapter with the row's listeners. */
    static View row(ListView lines, int position) {
        // Passing null as convertView makes the adapter build and bind a new row for the current
        // item at that position. Callers therefore fetch a row again after the data changes
        // instead of keeping an old view.
        ListAdapter adapter = lines.getAdapter();
        return adapter.getView(position, null, lines);
    }

    /** Waits until the loading dialog the last tap showed has closed: the cart reads every reply by its one shared condition, so its next tap waits for this one. */
    private void waitForTheReply() throws InterruptedException {
        // Reads the latest dialog at once, so this must be called straight after the tap that
        // showed the loading dialog. Called later, it could pick up some other dialog.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
    }

    @Test
    public void changesQuantitiesOpensALineAndDeletesLines() throws Exception {
        // This is the server's live table, so later reads of cart see what the server writes back.
        List<Map<String, Object>> cart = server.table("goodsCart");
        putInCart(cart, "1", "101", 2);
        putInCart(cart, "2", "102", 1);
        launcher();
        GoodsDetailFragmentActivity detail = start(detailIntent(goods101()));
        tap(detail.findViewById(R.id.rl_shopCar));
        Activity home = start(shadowOf(detail).getNextStartedActivity());
        ListView lines = home.findViewById(R.id.lv_carGoods);
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
        TextView total = home.findViewById(R.id.tv_totalMoney);
        waitUntil(() -> "¥1520.00".equals(total.getText().toString()));

        // The plus on the first line takes goods 101 from 2 to 3. The stored value is cast to
        // Number so that any numeric type the server writes back compares by its int value.
        tap(row(lines, 0).findViewById(R.id.tv_addAmount));
        waitForTheReply();
        waitUntil(() -> Integer.valueOf(3).equals(((Number) cart.get(0).get("num")).intValue()));

        // Tapping the quantity opens a typed-entry dialog. Confirming 5 sets the quantity to 5
        // instead of adding it to the 3.
        tap(row(lines, 0).findViewById(R.id.tv_goodsAmount));
        android.app.Dialog typed = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) typed.findViewById(R.id.alert_etgoodsNum)).setText("5");
        tap(typed.findViewById(R.id.alert_btnAffirm));
        waitForTheReply();
        waitUntil(() -> Integer.valueOf(5).equals(((Number) cart.get(0).get("num")).intValue()));

        // The goods area of a row starts the goods detail, passing that line's goods as the
        // serialized goodsEntity extra.
        tap(row(lines, 0).findViewById(R.id.ll_goods));
        android.content.Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsDetailFragmentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", ((GoodsBean.GoodBean) opened.getSerializableExtra("goodsEntity")).getGoodsId());

        // The title action switches the cart to edit mode. There, checking the second line (goods
        // 102), deleting and confirming the dialog removes only that record from the server.
        tap(home.findViewById(R.id.tv_baseactivity_operate));
        tap(row(lines, 1).findViewById(R.id.rl_check));
        tap(home.findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok));
        waitUntil(() -> cart.size() == 1);
        assertEquals("101", cart.get(0).get("goodsId"));
        waitUntil(() -> lines.getAdapter().getCount() == 1);
    }

    /**
     * Shared path to the cart: launcher, then the detail for goods 101, then the activity its cart
     * icon requests. The cart loads asynchronously, so callers still wait for the adapter.
     */
    Activity openCart() throws Exception {
        launcher();
        GoodsDetailFragmentActivity detail = start(detailIntent(goods101()));
        tap(detail.findViewById(R.id.rl_shopCar));
        return start(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void checkoutTakesTheCouponSignOfTheCheckedLine_andAFailedPromotionQuerySaysWhy() throws Exception {
        List<Map<String, Object>> cart = server.table("goodsCart");
        putInCart(cart, "1", "501", 1);
        cart.get(0).put("comId", "101");
        putInCart(cart, "2", "101", 1);
        Activity home = openCart();
        ListView lines = home.findViewById(R.id.lv_carGoods);
        // regrouped by company under the combination promotion: 101 (no coupons) first
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2
                && "101".equals(((ShopCarBean.ShopCar) lines.getAdapter().getItem(0)).getGoodsId()));
        // Checking goods 501's line sends a promotion query.
        tap(row(lines, 1).findViewById(R.id.rl_check));
        waitForTheReply(); // the check's promotion query, before 结算 sends its own
        // With that line checked, paying starts the next screen. getBooleanExtra defaults to true,
        // so the assertion also fails if the extra is missing.
        tap(home.findViewById(R.id.ll_payment));
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertFalse(shadowOf(home).getNextStartedActivity().getBooleanExtra("canUseItegralAndCouponShowSign", true));

        // Without goods 501 in the goods table, the next promotion query sent by tapping the check
        // fails, and the toast names the missing goods.
        server.table("goods").removeIf(g -> "501".equals(g.get("goodsId")));
        tap(row(lines, 1).findViewById(R.id.rl_check));
        waitUntil(() -> ShadowToast.showedToast("商品不存在：501"));
    }

    /** Signed in with the estimated price on: a batch line shows its batch's own delivery and price, a rebated goods its estimated price. */
    @Test
    public void aBatchLineShowsItsBatchsDeliveryAndPrice_andARebatedGoodsItsEstimatedPrice() throws Exception {
        List<Map<String, Object>> cart = server.table("goodsCart");
        putInCart(cart, "1", "102", 2);
        cart.get(0).put("goodsBatchSort", "2402"); // kept out of town only, at ¥600
        cart.get(0).put("moveoutComeWarehouseId", "W2_0");
        putInCart(cart, "2", "501", 1);
        Activity home = openCart();
        ListView lines = home.findViewById(R.id.lv_carGoods);
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
        View batch = row(lines, 0);
        assertEquals("600", ((TextView) batch.findViewById(R.id.tv_goodsPrice)).getText().toString());
        assertEquals("2条3日内送达", ((TextView) batch.findViewById(R.id.tv_send)).getText().toString());
        // Goods 501 is the rebated goods, so its row fills the estimated-price label.
        assertEquals("预估到手价￥400", ((TextView) row(lines, 1).findViewById(R.id.item_estimatedPrice)).getText().toString());
    }

    /** The stand-in's record of goods 304, the one flash sale (policy 901). */
    private Map<String, Object> goods304() {
        // Returns the record from the live table, so puts on it change what the server sends back.
        // get() throws if goods 304 is absent.
        return server.table("goods").stream().filter(r -> "304".equals(r.get("goodsId"))).findFirst().get();
    }

    /** A cart line of the goods under its flash-sale policy. */
    private static void putFlashSaleInCart(List<Map<String, Object>> cart, String id, String goodsId, String policyId) {
        putInCart(cart, id, goodsId, 2);
        // Tags the record just added with the policy id, which makes it a flash-sale line.
        cart.get(cart.size() - 1).put("clientSalesPolicyGoodsNewId", policyId);
    }

    @Test
    public void anEndedFlashSaleLineIsListedOnceAfterEditing() throws Exception {
        // A stop date in the past ends goods 304's sale before the cart loads.
        goods304().put("limitClientSalesPolicyStopDate", "2020-01-01 00:00:00");
        List<Map<String, Object>> cart = server.table("goodsCart");
        putInCart(cart, "1", "101", 1);
        putFlashSaleInCart(cart, "2", "304", "901");
        Activity home = openCart();
        ListView lines = home.findViewById(R.id.lv_carGoods);
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
        // Edit followed by done reloads the cart. The count staying at 2 shows that the ended line
        // is not listed twice after the reload.
        tap(home.findViewById(R.id.tv_baseactivity_operate)); // 编辑
        tap(home.findViewById(R.id.tv_baseactivity_operate)); // 完成
        waitForTheReply();
        assertEquals(2, lines.getAdapter().getCount());
    }

    @Test
    public void aFlashSaleLineOpensWithItsOwnDates() throws Exception {
        // Copies goods 304's record as goods 399 under policy 902 with a later stop date, so the
        // two flash-sale lines differ in policy and dates.
        Map<String, Object> other = new LinkedHashMap<>(goods304());
        other.put("goodsId", "399");
        other.put("limitClientSalesPolicyPriceId", "902");
        other.put("limitClientSalesPolicyStopDate", "2040-06-30 23:59:59");
        server.table("goods").add(other);
        List<Map<String, Object>> cart = server.table("goodsCart");
        putFlashSaleInCart(cart, "1", "399", "902");
        putFlashSaleInCart(cart, "2", "304", "901");
        Activity home = openCart();
        ListView lines = home.findViewById(R.id.lv_carGoods);
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
        // Row 0 is goods 399. Its detail must get 399's stop date rather than 304's, showing that
        // the date follows the line's own policy.
        tap(row(lines, 0).findViewById(R.id.ll_goods));
        android.content.Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("399", ((GoodsBean.GoodBean) opened.getSerializableExtra("goodsEntity")).getGoodsId());
        assertEquals("2040-06-30 23:59:59", opened.getStringExtra("stopDate"));
    }

    /** Countdown threads: timers waiting for their next tick, other than those in `before`. */
    private static Set<Thread> countdownsBut(Set<Thread> before) {
        // A java.util.Timer thread is named Timer-n. It sleeps in TIMED_WAITING while a task is
        // scheduled and in WAITING when it has none, so a state other than WAITING marks a live
        // countdown. Threads in before are excluded so that timers already running do not count.
        Set<Thread> timers = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Timer-") && t.getState() != Thread.State.WAITING && !before.contains(t)) timers.add(t);
        }
        return timers;
    }

    /** Leaving the cart, then the detail its flash-sale line opens, stops each one's countdown. */
    @Test
    public void leavingTheCartOrAFlashSaleDetailStopsItsCountdown() throws Exception {
        // Snapshot of timers running before the cart opens.
        Set<Thread> before = countdownsBut(Collections.emptySet());
        putFlashSaleInCart(server.table("goodsCart"), "1", "304", "901");
        launcher();
        GoodsDetailFragmentActivity detail = start(detailIntent(goods101()));
        tap(detail.findViewById(R.id.rl_shopCar));
        // Built with a controller instead of start so that the test can drive pause, stop and
        // destroy itself.
        ActivityController<ClientHomeActivity> home = Robolectric.buildActivity(ClientHomeActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        ListView lines = home.get().findViewById(R.id.lv_carGoods);
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        // The flash-sale line starts a countdown once the list has loaded.
        waitUntil(() -> !countdownsBut(before).isEmpty());
        tap(row(lines, 0).findViewById(R.id.ll_goods));
        // Kept for the second half, where the flash-sale detail is built from this intent.
        android.content.Intent opened = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop().destroy();
        // After destroy, no new timer is left ticking, which shows the cart cancelled its
        // countdown.
        waitUntil(() -> countdownsBut(before).isEmpty());

        // The detail opened for the flash-sale line starts its own countdown, which must also stop
        // when the detail is destroyed.
        ActivityController<GoodsDetailFragmentActivity> flashSale = Robolectric.buildActivity(GoodsDetailFragmentActivity.class, opened).setup();
        waitUntil(() -> !countdownsBut(before).isEmpty());
        flashSale.pause().stop().destroy();
        waitUntil(() -> countdownsBut(before).isEmpty());
    }

    /** A cart whose load failed loads when its tab is shown again, a second after the request. */
    @Test
    public void cartThatFailedToLoadLoadsWhenShownAgain() throws Exception {
        Activity home = open("商城");
        // Stops the server so the cart's first load fails with a toast, then starts a fresh server
        // from the same records file on the same port the app already uses.
        int port = server.port();
        server.stop();
        shopTab(home, 3);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        server = new server.StandInServer("stubs/server/records.json").start(port);
        // The restarted server has fresh tables, so the cart line is added only after it starts.
        putInCart(server.table("goodsCart"), "1", "101", 2);
        // Waits past the one second after the failed request before showing the tab again.
        Thread.sleep(1100);
        // Switching to tab 0 and back to tab 3 shows the cart tab again, which starts the reload.
        shopTab(home, 0);
        shopTab(home, 3);
        ListView lines = home.findViewById(R.id.lv_carGoods);
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
    }
}

/*
 * Tests the goods detail screen against the in-memory server. It covers the name, cart,
 * favourites, recommendations, banner, store link, car-type and evaluation tabs, and the warehouse
 * and batch choices that decide which stock a cart line draws on. The detail is reached either by
 * an intent built from goods101 or through the launcher's shop pages. Each follow-up screen is
 * started from the intent the previous one issued. The warehouse tests edit goodsWarehouse rows
 * before launching so that quantities, batches and out-of-town warehouses fit each case.
 */
package com.solrinix.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.AppTestBase;
import com.solrinix.app.client.ClientAddGoodsActivity;
import com.solrinix.app.client.ClientHomeActivity;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.LimitedPromotionActivity;
import com.solrinix.app.client.bean.FindBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.fragment.GoodsCarTypeFragment;
import com.solrinix.app.client.fragment.GoodsEvaluateFragment;
import com.solrinix.app.view.AddBatchGoodsWindow3;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailTest extends AppTestBase {

    /** Opens goods 101 the way a cart line or a goods list does. */
    static Intent detailIntent(GoodsBean.GoodBean goods) {
        // goodsEntity is the extra the detail reads its goods from. The goods built here carry
        // little more than ids, so the shown name has to come from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailFragmentActivity.class);
        intent.putExtra("goodsEntity", goods);
        return intent;
    }

    /**
     * Goods 101 of company 1, with nothing else set.
     */
    static GoodsBean.GoodBean goods101() {
        GoodsBean.GoodBean goods = new GoodsBean.GoodBean();
        goods.setGoodsId("101");
        goods.setComId("1");
        return goods;
    }

    @Test
    public void showsTheGoodsAndAddsItToTheCart() throws Exception {
        launcher();
        GoodsDetailFragmentActivity a = start(detailIntent(goods101()));
        TextView name = a.findViewById(R.id.tv_goods_name);
        waitUntil(() -> "轮胎 205/55R16".equals(name.getText().toString()));

        // With no batch given, the join button writes the cart line directly, without a window.
        tap(a.findViewById(R.id.tv_join_shopp));
        List<Map<String, Object>> cart = server.table("goodsCart");
        waitUntil(() -> cart.size() == 1);
        assertEquals("101", cart.get(0).get("goodsId"));
        TextView badge = a.findViewById(R.id.tv_goodsAmount);
        // The badge shows the cart count, which becomes 1 once the line is stored.
        waitUntil(() -> "1".equals(badge.getText().toString()));

        tap(a.findViewById(R.id.ll_collect));
        waitUntil(() -> server.table("goodsCollect").size() == 1);
    }

    /** From the launcher, signed in with the warehouse side on: goods 102 (two batches) opens the batch window, whose batch and warehouse reach the cart. */
    @Test
    public void batchAndWarehouseChosenInTheBatchWindowReachTheCart() throws Exception {
        ClientHomeActivity home = open("商城");
        // Switches the shop to its tab 2, whose query button opens the goods list.
        shopTab(home, 2);
        tap(home.findViewById(R.id.ib_dis_query));
        ClientAddGoodsActivity list = start(shadowOf(home).getNextStartedActivity());
        ListView rows = list.findViewById(R.id.lv_goods);
        waitUntil(() -> rows.getCount() > 1);
        // Position 1 is expected to be goods 102, as the cart line later shows.
        rows.performItemClick(null, 1, 1);
        GoodsDetailFragmentActivity a = start(shadowOf(list).getNextStartedActivity());
        TextView local = a.findViewById(R.id.tv_goodsNum_new);
        waitUntil(() -> "1".equals(local.getText().toString())); // the local warehouse is chosen

        tap(a.findViewById(R.id.tv_join_shopp));
        ShadowActivity.IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
        AddBatchGoodsWindow3 window = start(opened.intent);
        // The batch chips are tapped only after the loading view has hidden.
        waitUntil(() -> window.findViewById(R.id.rl_loading).getVisibility() != View.VISIBLE);
        tap(((ViewGroup) window.findViewById(R.id.afl_cotent)).getChildAt(1)); // batch 2402: kept only out of town
        RecyclerView out = window.findViewById(R.id.rv_out_store);
        waitUntil(() -> out.getAdapter() != null && out.getAdapter().getItemCount() == 1);
        // ll_left ticks the out-of-town warehouse row, and each tv_add raises its quantity, ending
        // at the 2 asserted below.
        tap(firstRow(out).findViewById(R.id.ll_left));
        tap(firstRow(out).findViewById(R.id.tv_add));
        tap(firstRow(out).findViewById(R.id.tv_add));
        tap(window.findViewById(R.id.tv_affirm)); // the window opened by 加入购物车 confirms with 确定
        shadowOf(a).receiveResult(opened.intent, shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());
        List<Map<String, Object>> cart = server.table("goodsCart");
        waitUntil(() -> cart.size() == 1);
        assertEquals("102", cart.get(0).get("goodsId"));
        assertEquals("2402", cart.get(0).get("goodsBatchSort"));
        // The out-of-town warehouse W2_0 is stored as the warehouse the goods move out from.
        assertEquals("W2_0", cart.get(0).get("moveoutComeWarehouseId"));
        assertEquals(2, ((Number) cart.get(0).get("num")).intValue());
    }

    @Test
    public void recommendationsLoadMoreFromTheSecondPage() throws Exception {
        launcher();
        GoodsDetailFragmentActivity a = start(detailIntent(goods101()));
        android.widget.GridView grid = a.findViewById(R.id.gvRecommendGoods);
        // The first recommendation page holds 10 goods.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 10);
        android.widget.ScrollView content = a.findViewById(R.id.sc_content);
        pastTapGuard(); // also lays out the loaded page
        // Scrolling far past the end is clamped to the content, which leaves the bottom line at
        // the lower edge.
        content.scrollTo(0, 100000);
        // a touch on the bottom line, 加载更多, which no child takes
        content.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, content.getHeight() - 1, 0));
        // the other 16 goods: page 2 holds the last 6
        waitUntil(() -> grid.getAdapter().getCount() == 16);
    }

    /** A local stock written as "1,500" covers 16 goods: no out-of-town prompt. */
    @Test
    public void aLocalStockWithAThousandsSeparatorCoversTheQuantity() throws Exception {
        // Row 0 is the local stock of goods 101; its count is written with a comma.
        server.table("goodsWarehouse").get(0).put("goodsNum", "1,500");
        launcher();
        GoodsDetailFragmentActivity a = start(detailIntent(goods101()));
        TextView local = a.findViewById(R.id.tv_goodsNum_new);
        waitUntil(() -> "1".equals(local.getText().toString()));
        // Tapping the local count opens the quantity dialog.
        tap(local);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.alert_etgoodsNum)).setText("16");
        tap(edit.findViewById(R.id.alert_btnAffirm));
        // 16 stays as typed, with no prompt, because 1,500 covers it.
        assertEquals("16", local.getText().toString());
    }

    @Test
    public void aFailedWarehouseRequestClosesTheLoadingDialog() throws Exception {
        server.on("MobilePhoneAction.getOutOfComWarehouse", null); // answered with 404
        launcher();
        GoodsDetailFragmentActivity a = start(detailIntent(goods101()));
        TextView name = a.findViewById(R.id.tv_goods_name);
        waitUntil(() -> "轮胎 205/55R16".equals(name.getText().toString()));
        // Every dialog shown, including the loading one, must be closed once the failed request
        // returns.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** A tap on the banner opens it full screen, a video slide by its cover. */
    @Test
    public void theBannersVideoSlideOpensFullScreenByItsCover() throws Exception {
        Map<String, Object> goods = server.table("goods").stream().filter(g -> "101".equals(g.get("goodsId"))).findFirst().get();
        // Both paths are relative; the slide list is expected to hold the cover's address ending
        // in this path.
        goods.put("videoSrc", "video?goodsId=101");
        goods.put("videoCoverSrc", "cover?goodsId=101");
        launcher();
        GoodsDetailFragmentActivity a = start(detailIntent(goods101()));
        TextView name = a.findViewById(R.id.tv_goods_name);
        waitUntil(() -> "轮胎 205/55R16".equals(name.getText().toString()));
        View banner = a.findViewById(R.id.goods_detail_pager);
        // A press and a release at the same point, 10 ms apart, make a tap on the banner.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        // The first child of the full-screen screen's content is a list of slide addresses.
        ListView slides = (ListView) ((ViewGroup) start(shadowOf(a).getNextStartedActivity()).findViewById(android.R.id.content)).getChildAt(0);
        // The video slide is listed by its cover address.
        assertTrue(((String) slides.getItemAtPosition(0)).contains("/cover?goodsId=101"));
    }

    /** 店铺 lists every goods of the detail's company, more than a page of 10. */
    @Test
    public void theStoreListsAllItsCompanysGoods() throws Exception {
        launcher();
        GoodsDetailFragmentActivity a = start(detailIntent(goods101()));
        tap(a.findViewById(R.id.ll_client_stroe));
        Intent opened = shadowOf(a).getNextStartedActivity();
        // The store opens with the company of the detail's goods, 1.
        assertEquals("1", opened.getStringExtra("comId"));
        ListView goods = start(opened).findViewById(R.id.lv_goods);
        // All 14 goods of company 1 must be listed, more than one page of 10.
        waitUntil(() -> goods.getCount() == 14);
    }

    /** Goods 501's detail as the launcher reaches it: 商城, 发现, the first time slot, its first goods. */
    private GoodsDetailFragmentActivity detail501() throws Exception {
        LimitedPromotionActivity promotion = promotionSlot(0);
        ListView goods = promotion.findViewById(R.id.lv_goods);
        // The first time slot holds 2 goods, and the first of them is goods 501.
        waitUntil(() -> goods.getCount() == 2);
        // The row view is taken from the adapter and clicked directly.
        goods.getAdapter().getView(0, null, goods).performClick();
        return start(shadowOf(promotion).getNextStartedActivity());
    }

    /** Signed in with the warehouse side on: goods 501, kept in both warehouses, goes into the cart from its detail and is bought. */
    @Test
    public void goodsKeptInWarehousesGoesIntoTheCartAndIsBought() throws Exception {
        GoodsDetailFragmentActivity a = detail501();
        TextView local = a.findViewById(R.id.tv_goodsNum_new);
        waitUntil(() -> "1".equals(local.getText().toString())); // the local warehouse is chosen
        tap(a.findViewById(R.id.tv_join_shopp));
        List<Map<String, Object>> cart = server.table("goodsCart");
        waitUntil(() -> cart.size() == 1);
        // The line draws on W1_1, the local warehouse chosen above.
        assertEquals("W1_1", cart.get(0).get("moveoutComeWarehouseId"));

        // Buy now starts the order screen, whose placed order lists goods 501 first.
        tap(a.findViewById(R.id.tv_goods_buy));
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("501", placeOrder(start(shadowOf(a).getNextStartedActivity())).get("goodsId_0"));
    }

    /** The detail's tab of this class. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(GoodsDetailFragmentActivity a, Class<T> cls) {
        // Returns the first attached fragment of the class, and fails the test instead of
        // returning null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (T) f;
        throw new AssertionError("no tab " + cls);
    }

    @Test
    public void carTypeTabListsTheCarTypesTheGoodsFits() throws Exception {
        userSetting("CARTYPENEWS", ""); // the car-type tab of goods detail, not FindCarTypeFragment2
        GoodsDetailFragmentActivity a = detail501();
        GridView carTypes = tab(a, GoodsCarTypeFragment.class).getView().findViewById(R.id.gv_items);
        waitUntil(() -> carTypes.getAdapter() != null && carTypes.getCount() == 1);
        assertEquals("朗逸", ((FindBean.FindDetailBean.FindDetailData) carTypes.getAdapter().getItem(0)).getName());
    }

    @Test
    public void theCarTypeTabKeepsItsGoodsWhenTheScreenIsRecreated() throws Exception {
        userSetting("CARTYPENEWS", "");
        GoodsDetailFragmentActivity first = detail501();
        // The screen is built again from the same intent and then recreated, so the recreated tab
        // must still list the goods' car type.
        GoodsDetailFragmentActivity a = Robolectric.buildActivity(GoodsDetailFragmentActivity.class, first.getIntent())
                .setup().recreate().get();
        GridView carTypes = tab(a, GoodsCarTypeFragment.class).getView().findViewById(R.id.gv_items);
        waitUntil(() -> carTypes.getAdapter() != null && carTypes.getCount() == 1);
        assertEquals("朗逸", ((FindBean.FindDetailBean.FindDetailData) carTypes.getAdapter().getItem(0)).getName());
    }

    @Test
    public void evaluationsLoadTheNextPageAtTheirEnd() throws Exception {
        // 13 evaluations of goods 501: one page of 10 plus 3 on the next.
        for (int i = 1; i <= 13; i++) {
            Map<String, Object> e = new HashMap<>();
            e.put("goodsId", "501");
            e.put("clientName", "客户" + i);
            server.table("goodsEvaluate").add(e);
        }
        GoodsDetailFragmentActivity a = detail501();
        TextView all = a.findViewById(R.id.tv_pingjia_all);
        // The link is tapped only once it is shown.
        waitUntil(() -> all.isShown());
        tap(all);
        ListView list = (ListView) tab(a, GoodsEvaluateFragment.class).getView();
        waitUntil(() -> list.getCount() == 10);
        // Selecting the last loaded row reaches the end, which loads page 2 and brings the count
        // to 13.
        list.setSelection(9);
        waitUntil(() -> list.getCount() == 13);
    }

    /** Goods 101 as a list offers it with its batch 2401. */
    private static GoodsBean.GoodBean goods101WithBatch2401() {
        // Unlike the batch-window test, this sets the batch list but no current batch.
        GoodsBean.GoodBean goods = goods101();
        GoodsBean.GoodsBatchSortsBean batch = new GoodsBean.GoodsBatchSortsBean();
        batch.setGoodsBatchSort("2401");
        goods.setGoodsBatchSorts(Collections.singletonList(batch));
        return goods;
    }

    /** Types the quantity into the quantity dialog, then confirms the prompt it leads to. */
    private static void editAndConfirm(String num) {
        // Uses the latest dialog, so the quantity dialog must be the one on top.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.alert_etgoodsNum)).setText(num);
        tap(edit.findViewById(R.id.alert_btnAffirm));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok));
    }

    @Test
    public void backToTheLocalWarehouseTheBatchWindowAddsTheNewQuantity() throws Exception {
        // Row 1 is W2_0 of goods 101; with 20 pieces it can take all 16 once local is unticked.
        server.table("goodsWarehouse").get(1).put("goodsNum", "20"); // W2_0 can take a whole order
        launcher();
        GoodsDetailFragmentActivity a = start(detailIntent(goods101WithBatch2401()));
        TextView local = a.findViewById(R.id.tv_goodsNum_new);
        waitUntil(() -> "1".equals(local.getText().toString()));
        tap(local);
        editAndConfirm("16"); // all 15 local, 1 from W2_0
        tap(a.findViewById(R.id.ll_local_left)); // untick local: W2_0 takes all 16
        RecyclerView out = a.findViewById(R.id.rv_out_store);
        // tv_input on the out-of-town row edits W2_0's quantity.
        tap(firstRow(out).findViewById(R.id.tv_input));
        editAndConfirm("3"); // "本地仓可满足购买数量3，是否选择本地仓？"

        tap(a.findViewById(R.id.tv_join_shopp));
        ShadowActivity.IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
        AddBatchGoodsWindow3 window = start(opened.intent);
        waitUntil(() -> window.findViewById(R.id.rl_loading).getVisibility() != View.VISIBLE);
        tap(window.findViewById(R.id.tv_affirm)); // the window opened by 加入购物车 confirms with 确定
        shadowOf(a).receiveResult(opened.intent, shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());
        List<Map<String, Object>> cart = server.table("goodsCart");
        waitUntil(() -> cart.size() == 1);
        // After the local prompt is accepted, the cart line holds 3 from local W1_1 rather than 16
        // from W2_0.
        assertEquals(3, ((Number) cart.get(0).get("num")).intValue());
        assertEquals("W1_1", cart.get(0).get("moveoutComeWarehouseId"));
    }

    /** A warehouse chosen for an earlier quantity is not offered for a batch whose out-of-town stock can't cover it. */
    @Test
    public void aBatchWithoutStockOffersNoWarehouseOfTheLastQuantity() throws Exception {
        List<Map<String, Object>> stock = server.table("goodsWarehouse");
        stock.get(0).put("goodsBatchSort", "2400"); // 101's W1_1 (15) and W2_0 (5)
        stock.get(1).put("goodsBatchSort", "2400");
        // W3_0 copies W2_0 in batch 2400 with 20 pieces, enough for the 15 beyond the local stock.
        Map<String, Object> more = new HashMap<>(stock.get(1));
        more.put("id", "W3_0");
        more.put("goodsNum", "20");
        stock.add(more);
        // W4_0 is the only warehouse of batch 2401, and it holds 0.
        Map<String, Object> none = new HashMap<>(stock.get(1));
        none.put("id", "W4_0");
        none.put("goodsNum", "0");
        none.put("goodsBatchSort", "2401");
        stock.add(none);
        launcher();
        GoodsDetailFragmentActivity a = start(detailIntent(goods101WithBatch2401()));
        TextView local = a.findViewById(R.id.tv_goodsNum_new);
        waitUntil(() -> "1".equals(local.getText().toString()));
        tap(local);
        // The tip view is taken from the quantity dialog now so it can still be read after the
        // batch switch.
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip);
        editAndConfirm("30"); // 15 local, 15 from W3_0
        tap(((ViewGroup) a.findViewById(R.id.afl_cotent)).getChildAt(0)); // batch 2401: only W4_0, empty
        // Switching to batch 2401 with 30 still wanted shows the shortage tip instead of keeping
        // W3_0.
        waitUntil(() -> "库存不足，请修改数量".equals(tip.getText().toString()));
    }
}

package com.solrinix.app.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solrinix.app.AppTestBase;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

public class GoodsDetailTest extends AppTestBase {

    /** Opens goods 101 the way a cart line or a goods list does. */
    static Intent detailIntent(GoodsBean.GoodBean goods) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailFragmentActivity.class);
        intent.putExtra("goodsEntity", goods);
        return intent;
    }

    static GoodsBean.GoodBean goods101() {
        GoodsBean.GoodBean goods = new GoodsBean.GoodBean();
        goods.setGoodsId("101");
        goods.setComId("1");
        return goods;
    }

    /** Taps past the app's double-tap guard (half a second). */
    static void tap(android.view.View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
    }

    @Test
    public void showsTheGoodsAndAddsItToTheCart() throws Exception {
        launcher();
        GoodsDetailFragmentActivity a = start(detailIntent(goods101()));
        TextView name = a.findViewById(R.id.tv_goods_name);
        waitUntil(() -> "轮胎 205/55R16".equals(name.getText().toString()));

        tap(a.findViewById(R.id.tv_join_shopp));
        List<Map<String, Object>> cart = server.table("goodsCart");
        waitUntil(() -> cart.size() == 1);
        assertEquals("101", cart.get(0).get("goodsId"));
        TextView badge = a.findViewById(R.id.tv_goodsAmount);
        waitUntil(() -> "1".equals(badge.getText().toString()));

        tap(a.findViewById(R.id.ll_collect));
        waitUntil(() -> server.table("goodsCollect").size() == 1);
    }

    @Test
    public void recommendationsLoadMoreFromTheSecondPage() throws Exception {
        launcher();
        GoodsDetailFragmentActivity a = start(detailIntent(goods101()));
        android.widget.GridView grid = a.findViewById(R.id.gvRecommendGoods);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 10);
        android.widget.ScrollView content = a.findViewById(R.id.sc_content);
        content.scrollTo(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        content.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        // the other 16 goods: page 2 holds the last 6
        waitUntil(() -> grid.getAdapter().getCount() == 16);
    }
}

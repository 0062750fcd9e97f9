/*
 * Tests the shop home screen and the screens, dialogs and server updates it triggers. Each test
 * opens the home through open or through launcher and start, waits for the asynchronous loads it
 * needs, then taps views. It then checks the next started intent, the fragment left visible, or
 * rows in the server's tables. Dialogs are looked up by a view id they contain, because the home
 * can show several at once. The userSetting calls change which home variant is built before the
 * screen opens.
 */
package com.solrinix.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.AppTestBase;
import com.solrinix.app.client.ClientAddGoodsActivity;
import com.solrinix.app.client.ClientHomeActivity;
import com.solrinix.app.client.ClientHomeFendDuActivity;
import com.solrinix.app.client.RedPickCenterActivity;
import com.solrinix.app.client.StateMentOfAccountActivity;
import com.solrinix.app.client.bean.MessageEvent;
import com.solrinix.app.client.fragment.ClientFindFragment;
import com.solrinix.app.client.fragment.ClientNewHomeFragment3;
import com.solrinix.app.client.fragment.DiscoverFragment;
import com.solrinix.app.client.fragment.MineFragment;
import com.solrinix.app.client.fragment.ShopCarFragment;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.view.AddGoodsWindow;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class ShopHomeTest extends AppTestBase {

    /** The fragment shown in the home's centre. */
    private static Fragment shown(ClientHomeActivity home) {
        // Returns the first fragment in the manager's list that is not hidden, or null if every
        // one is hidden. This works because switching tabs hides the other fragments rather than
        // removing them.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (!f.isHidden()) return f;
        return null;
    }

    /** The shown dialog holding a view with this id. */
    private static Dialog dialogWith(int id) {
        // getShownDialogs can still hold dialogs that were dismissed later, so isShowing filters
        // them out. The method returns null until a matching dialog appears, which is why callers
        // wait on it.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    private static int count(RecyclerView rv) {
        // A missing view or adapter counts as 0, so the count can be polled before the list is
        // inflated or bound.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void tabsShowTheirRecordsAndHomeMenusOpenGoods() throws Exception {
        userSetting("diy_id", ""); // the plain home, not the company home
        ClientHomeActivity home = open("商城");
        RecyclerView categories = home.findViewById(R.id.rv_category);
        // The plain home is expected to load three categories and two menu entries.
        waitUntil(() -> count(categories) == 3 && count(home.findViewById(R.id.rv_diy)) == 2);

        // The RecyclerView is measured and laid out by hand so it creates view holders. Without
        // this, findViewHolderForAdapterPosition would return null.
        categories.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        categories.layout(0, 0, 720, 400);
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent goods = shadowOf(home).getNextStartedActivity();
        // The category at position 1 carries goodsTypeId "2".
        assertEquals("2", goods.getStringExtra("goodsTypeId"));
        ClientAddGoodsActivity list = start(goods);
        ListView rows = list.findViewById(R.id.lv_goods);
        waitUntil(() -> rows.getCount() == 1);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.iv_clientshopcar).performClick();
        // The cart icon on the goods row starts AddGoodsWindow as an activity. Confirming an
        // amount of 2 is expected to store one cart line for goods 503 with num 2.
        AddGoodsWindow window = start(shadowOf(list).getNextStartedActivity());
        ((EditText) window.findViewById(R.id.et_buy_amount)).setText("2");
        tap(window.findViewById(R.id.tv_affirm));
        waitUntil(() -> server.table("goodsCart").size() == 1);
        assertEquals("503", server.table("goodsCart").get(0).get("goodsId"));
        assertEquals(2, ((Number) server.table("goodsCart").get(0).get("num")).intValue());

        // shopTab switches the bottom tabs. Indexes 1 to 4 are expected to show the find,
        // discover, cart and mine fragments in turn.
        shopTab(home, 1);
        assertTrue(shown(home) instanceof ClientFindFragment);
        waitUntil(() -> count(shown(home).getView().findViewById(R.id.rv_classify)) == 2);
        GridView types = shown(home).getView().findViewById(R.id.gv_items);
        waitUntil(() -> types.getAdapter() != null && types.getCount() == 1);
        // A null view and id 0 are enough to fire the grid's item listener. Item 0 is expected to
        // open goods type "11".
        types.performItemClick(null, 0, 0);
        assertEquals("11", shadowOf(home).getNextStartedActivity().getStringExtra("goodsTypeId"));
        shopTab(home, 2);
        assertTrue(shown(home) instanceof DiscoverFragment);
        waitUntil(() -> ((ListView) shown(home).getView().findViewById(R.id.listView)).getCount() == 2);
        shopTab(home, 3);
        assertTrue(shown(home) instanceof ShopCarFragment);
        shopTab(home, 4);
        assertTrue(shown(home) instanceof MineFragment);
    }

    @Test
    public void redPacketClaimsItsGroup() throws Exception {
        ClientHomeActivity home = open("商城");
        // The red packet dialog appears only after the home's request returns, hence the wait.
        waitUntil(() -> dialogWith(R.id.ll_hongbao) != null);
        Dialog packet = dialogWith(R.id.ll_hongbao);
        packet.findViewById(R.id.ll_hongbao).performClick();
        RecyclerView coupons = packet.findViewById(R.id.rv_hongbao);
        waitUntil(() -> coupons.getVisibility() == View.VISIBLE && count(coupons) == 2);
        // After the claim, every coupon except 21 is expected to have isReceive "1" and coupon 21
        // "0". The claim marks only the packet's own group, not every coupon.
        for (Map<String, Object> c : server.table("shop_coupons")) {
            assertEquals(!"21".equals(c.get("couponsId")) ? "1" : "0", c.get("isReceive"));
        }
    }

    @Test
    public void promotionPopupOpensThePromotionGoods() throws Exception {
        userSetting("diy_id", ""); // the company home opens nothing from the popup
        ClientHomeActivity home = open("商城"); // the user's WINDOW_SGIN is "2": the popup opens its goods
        waitUntil(() -> dialogWith(R.id.getRedPackIv) != null);
        // Tapping the popup's image opens the goods list with property 促销商品.
        dialogWith(R.id.getRedPackIv).findViewById(R.id.getRedPackIv).performClick();
        Intent goods = shadowOf(home).getNextStartedActivity();
        assertEquals(ClientAddGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("促销商品", goods.getStringExtra("property"));
    }

    @Test
    public void companyHomeOpensTheCompanysShop() throws Exception {
        ClientHomeActivity home = open("商城");
        // Without the diy_id override, the home shows ClientNewHomeFragment3.
        assertTrue(shown(home) instanceof ClientNewHomeFragment3);
        View company2 = home.findViewById(R.id.ll_com_2);
        waitUntil(() -> company2.getVisibility() == View.VISIBLE);
        // The second company block is expected to appear once data loads, while the third stays
        // hidden.
        assertEquals(View.GONE, home.findViewById(R.id.ll_com_3).getVisibility());

        home.findViewById(R.id.iv_logo2).performClick();
        Intent company = shadowOf(home).getNextStartedActivity();
        assertEquals("102", company.getStringExtra("comId"));
        // The company shop is built with Robolectric.buildActivity so the test drives its whole
        // lifecycle and can destroy it.
        ActivityController<ClientHomeFendDuActivity> shop = Robolectric.buildActivity(ClientHomeFendDuActivity.class, company).setup();
        assertEquals("102", Constant.DEFAULT_SHOP_COMID);
        shop.pause().stop().destroy();
        // The shop sets the static Constant.DEFAULT_SHOP_COMID to its comId while it lives and
        // resets it to "" when destroyed. Skipping destroy would leave "102" set for later tests.
        assertEquals("", Constant.DEFAULT_SHOP_COMID);

        home.findViewById(R.id.touchLayout).performClick();
        // touchLayout opens the red packet centre.
        assertEquals(RedPickCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The user's statement waiting for confirmation: the home asks at start, and 确定 opens that cycle. */
    @Test
    public void pendingStatementReminderOpensTheCycle() throws Exception {
        ClientHomeActivity home = open("商城");
        // No wait is used: the reminder is expected to be showing as soon as open returns.
        Dialog reminder = dialogWith(R.id.tv_alert_msg);
        assertEquals("有未确认的对账单，是否去确认？", ((TextView) reminder.findViewById(R.id.tv_alert_msg)).getText().toString());
        reminder.findViewById(R.id.btn_alert_ok).performClick();
        Intent statement = shadowOf(home).getNextStartedActivity();
        assertEquals(StateMentOfAccountActivity.class.getName(), statement.getComponent().getClassName());
        // The confirm button passes the pending cycle's detail id and the user's client id to the
        // statement screen.
        assertEquals("102", statement.getStringExtra("clientDuiZhangCycleDetailId"));
        assertEquals("c1", statement.getStringExtra("clientId"));
    }

    @Test
    public void browseRecordsUploadOnEvent4() throws Exception {
        // One browse record is stored in the local trackware list before the home opens.
        new TrackwareUtil(RuntimeEnvironment.getApplication()).addList(1, "首页", "搜索", "501", "101", 0, 1, "", "有货");
        // Nothing in the app posts event 4; the home's subscriber is called as EventBus would
        // (a posted event would also reach the homes earlier tests left registered).
        ClientHomeActivity home = open("商城");
        home.messageEventBus(new MessageEvent(4));
        waitUntil(() -> server.table("shop_browse").size() == 1);
        assertEquals("501", server.table("shop_browse").get(0).get("goodsId"));
        // After the upload, the server holds the one record for goods 501, and the local trackware
        // list is expected to be empty.
        assertTrue(new TrackwareUtil(RuntimeEnvironment.getApplication()).getDataList("trackware").isEmpty());
    }

    @Test
    public void indexOpensOneTabWithoutTheBar() throws Exception {
        launcher();
        // The INDEX extra 3 opens the cart tab alone, with the tab bar hidden.
        ClientHomeActivity cart = start(new Intent(RuntimeEnvironment.getApplication(), ClientHomeActivity.class).putExtra("INDEX", 3));
        assertTrue(shown(cart) instanceof ShopCarFragment);
        assertEquals(View.GONE, cart.findViewById(R.id.tab_widget).getVisibility());
    }

    @Test
    public void updateNoticeIgnoredIsMarkedRead() throws Exception {
        launcher();
        // The versionInfo extra makes the home show the update notice. Pressing its negative
        // button is expected to mark the server's version row as read.
        start(new Intent(RuntimeEnvironment.getApplication(), ClientHomeActivity.class).putExtra("versionInfo", true));
        waitUntil(() -> dialogWith(R.id.btn_negative) != null);
        Dialog notice = dialogWith(R.id.btn_negative);
        assertEquals("商城更新", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        notice.findViewById(R.id.btn_negative).performClick();
        waitUntil(() -> "1".equals(server.table("shop_version").get(0).get("isRead")));
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() throws Exception {
        ClientHomeActivity home = open("商城");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only arms the exit, so the home must still be running.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(home.isFinishing());
        // The second press comes straight after the first, well within the two-second window, so
        // the home finishes.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}

package com.solrinix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.solrinix.app.client.ClientHomeActivity;
import com.solrinix.app.client.LimitedPromotionActivity;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Starts a fresh stand-in server per test and opens screens the way the launcher does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // ZCUtils' double-tap guard keeps the last tap time in a static field, which outlives a
        // test while Robolectric's clock starts again: forget it before the test's first tap.
        java.lang.reflect.Field last = com.solrinix.app.utils.ZCUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        server = new StandInServer("stubs/server/records.json").start(0);
    }

    @After
    public void stopServer() {
        // Runs what the test left posted, e.g. ButterKnife re-enabling clicks after a tap.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Starts the launcher against the server and waits until it has signed in and lists the screens. */
    protected LauncherActivity launcher() throws InterruptedException {
        return launcher("http://127.0.0.1:" + server.port());
    }

    protected LauncherActivity launcher(String baseUrl) throws InterruptedException {
        Intent start = new Intent().putExtra("base_url", baseUrl);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, start).setup().get();
        ListView list = screens(launcher);
        waitUntil(() -> list.getAdapter() != null);
        return launcher;
    }

    /** The launcher's list of screens. */
    private static ListView screens(LauncherActivity launcher) {
        return (ListView) ((android.view.ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Sets a field of the user record the launcher signs in with, as a user turns a setting off. */
    protected void userSetting(String key, Object value) {
        server.table("user").get(0).put(key, value);
    }

    /** Taps the launcher's entry with this title and starts the screen it opens. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(String title) throws Exception {
        LauncherActivity launcher = launcher();
        ListView list = screens(launcher);
        for (int i = 0; i < list.getCount(); i++) {
            if (title.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return (T) start(shadowOf(launcher).getNextStartedActivity());
            }
        }
        throw new AssertionError("launcher has no entry " + title);
    }

    /** Taps this time slot row of 商城's 发现 tab and starts the promotion it opens. */
    protected LimitedPromotionActivity promotionSlot(int position) throws Exception {
        ClientHomeActivity home = open("商城");
        shopTab(home, 2);
        ListView slots = home.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.listView);
        waitUntil(() -> slots.getCount() == 2);
        slots.performItemClick(null, position, position);
        Intent promotion = shadowOf(home).getNextStartedActivity();
        assertEquals(LimitedPromotionActivity.class.getName(), promotion.getComponent().getClassName());
        return start(promotion);
    }

    /** Taps this tab of the shop home's bottom bar (0 home, 1 find, 2 discover, 3 cart, 4 mine). */
    protected static void shopTab(Activity home, int index) {
        press(((android.view.ViewGroup) home.findViewById(R.id.tab_widget)).getChildAt(index));
    }

    /** Starts the Activity the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the view, then runs the main looper as Android does between taps: ButterKnife drops a tap until its posted reset has run. */
    protected static void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets ZCUtils' double-tap guard (half a second since the last tap) pass. */
    protected static void pastTapGuard() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps once the double-tap guard has passed. */
    protected static void tap(View view) {
        pastTapGuard();
        view.performClick();
    }

    /** The list's first row, laid out as the screen shows it. */
    protected static View firstRow(androidx.recyclerview.widget.RecyclerView list) {
        pastTapGuard();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** On the order screen: waits for its address and pay methods, taps 提交订单 and waits for the order. */
    protected java.util.Map<String, Object> placeOrder(Activity order) throws InterruptedException {
        ListView address = order.findViewById(R.id.lv_address);
        waitUntil(() -> address.getAdapter() != null && address.getAdapter().getCount() == 1);
        androidx.recyclerview.widget.RecyclerView pay = order.findViewById(R.id.rv_pay);
        waitUntil(() -> pay.getAdapter().getItemCount() == 2);
        tap(order.findViewById(R.id.tv_submit));
        java.util.List<java.util.Map<String, Object>> orders = server.table("goodsOrder");
        waitUntil(() -> orders.size() == 1);
        return orders.get(0);
    }

    /** Runs the step with the server down until the app says to check it, then starts the server again. */
    protected void withServerDown(Runnable step) throws Exception {
        int port = server.port();
        server.stop();
        step.run();
        waitUntil(() -> "检查服务器是否开启".equals(ShadowToast.getTextOfLatestToast()));
        server.start(port);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}

/*
 * Exercises the statement-of-account screen, opened from its launcher entry, against the server's
 * statement_cycles table. It covers the latest cycle's header fields and detail rows, confirming
 * that cycle, and picking an older cycle from history. It also covers opening the document behind
 * a row, switching company and department to an electronically signed statement, saving a remark,
 * and reloading on a sticky event. Several tests check the server's stored cycle records
 * afterwards (cycle 102 is the one shown first), so they test what the screen sent as well as what
 * it shows. The static helpers text, rows and popup are shared with StatementNumberInfoTest.
 */
package com.solrinix.app.statement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrinix.app.AgentWebActivity;
import com.solrinix.app.AppTestBase;
import com.solrinix.app.client.HistoryStateMentOfAccountActivity;
import com.solrinix.app.client.StateMentOfAccountActivity;
import com.solrinix.app.client.bean.MessageEvent;
import com.solrinix.app.client.menu.Client_Receivables_OutStoreActivity;
import com.solrinix.app.client.menu.Client_Receivables_RetreatActivity;
import com.solrinix.zhichengsoft.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.StandInServer;

/** The statement of account (launcher entry 对账单) against the stand-in's statement cycles. */
public class StateMentOfAccountTest extends AppTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int rows(Activity a) {
        // Counts every ListView row with nothing subtracted, so 5 means five statement rows, the
        // opening balance row included.
        return ((ListView) a.findViewById(R.id.lv_detail)).getCount();
    }

    static View popup() {
        // The application's most recent popup window; callers cast its content to the ListView
        // they expect.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    Map<String, Object> cycle(String id) {
        // Reads the live record from the server's table, so assertions see what requests changed.
        // A put on it, as in messageEvent3Reloads, changes what the next request returns.
        return StandInServer.byId(server.table("statement_cycles"), id);
    }

    /** The client's latest statement with its rows; confirming it marks the cycle confirmed. */
    @Test
    public void showsLatestStatementAndConfirmsIt() throws Exception {
        StateMentOfAccountActivity a = open("对账单");
        // Waits until the detail rows have landed before reading the header fields below.
        waitUntil(() -> rows(a) == 5);
        assertEquals("顺达轮胎店", text(a, R.id.tv_clientName));
        assertEquals("华东总公司", text(a, R.id.tv_comName));
        assertEquals("2024年12月对账单", text(a, R.id.tv_billCycle));
        assertEquals("未确认", text(a, R.id.tv_affirmSign));
        assertEquals("15400", text(a, R.id.qm_debt));

        a.findViewById(R.id.btn_affirm).performClick();
        // The confirm button's own text switches to 已确认 and the button is disabled, while the
        // server record of cycle 102 gets affirmSign 1.
        waitUntil(() -> "已确认".equals(text(a, R.id.btn_affirm)));
        assertFalse(a.findViewById(R.id.btn_affirm).isEnabled());
        assertEquals("1", cycle("102").get("affirmSign"));
    }

    /** History lists the client's cycles; the one picked comes back and is shown. */
    @Test
    public void historyReturnsTheCyclePicked() throws Exception {
        StateMentOfAccountActivity a = open("对账单");
        waitUntil(() -> rows(a) == 5);
        a.findViewById(R.id.tv_historyBill).performClick();
        // The history screen is started by hand from the recorded intent, because Robolectric does
        // not launch started activities itself.
        Intent toHistory = shadowOf(a).getNextStartedActivity();
        HistoryStateMentOfAccountActivity h = start(toHistory);
        ListView list = h.findViewById(R.id.lv_history);
        waitUntil(() -> list.getCount() == 2);
        // Of the two cycles listed, position 1 is 2024年11月.
        assertEquals("2024年11月", list.getItemAtPosition(1));
        list.performItemClick(null, 1, 1);

        assertTrue(h.isFinishing());
        // The picked cycle comes back with result code 1. receiveResult hands it to the statement
        // screen, which then loads that cycle: 2 rows, already confirmed.
        assertEquals(1, shadowOf(h).getResultCode());
        shadowOf(a).receiveResult(toHistory, shadowOf(h).getResultCode(), shadowOf(h).getResultIntent());
        waitUntil(() -> "2024年11月对账单".equals(text(a, R.id.tv_billCycle)));
        assertEquals("已确认", text(a, R.id.tv_affirmSign));
        assertEquals(2, rows(a));
    }

    /** A row opens the document its id names; a row naming no document (the opening balance) opens nothing. */
    @Test
    public void rowOpensItsDocument() throws Exception {
        StateMentOfAccountActivity a = open("对账单");
        waitUntil(() -> rows(a) == 5);
        ListView list = a.findViewById(R.id.lv_detail);
        list.performItemClick(null, 0, 0);
        // Position 0 is the opening balance row, which names no document, so no screen starts.
        assertNull(shadowOf(a).getNextStartedActivity());

        pastTapGuard();
        list.performItemClick(null, 1, 1);
        Intent outStore = shadowOf(a).getNextStartedActivity();
        assertEquals(Client_Receivables_OutStoreActivity.class.getName(), outStore.getComponent().getClassName());
        Activity doc = start(outStore);
        waitUntil(() -> "XS20241205001".equals(text(doc, R.id.tv_code)));
        assertEquals("出库单", text(doc, R.id.tv_baseactivity_title));
        // An outbound document hides the compensation block, while the return document at row 3
        // shows it with 150.
        assertEquals(View.GONE, doc.findViewById(R.id.ll_compensate).getVisibility());

        pastTapGuard();
        list.performItemClick(null, 3, 3);
        Intent retreat = shadowOf(a).getNextStartedActivity();
        assertEquals(Client_Receivables_RetreatActivity.class.getName(), retreat.getComponent().getClassName());
        Activity back = start(retreat);
        waitUntil(() -> "150".equals(text(back, R.id.tv_compensate)));
        assertEquals(View.VISIBLE, back.findViewById(R.id.ll_compensate).getVisibility());
    }

    /** Picking another company, then its department, shows that statement; a signed one opens its signed copy. */
    @Test
    public void companyAndDepartmentPickAndSignedCopy() throws Exception {
        StateMentOfAccountActivity a = open("对账单");
        waitUntil(() -> rows(a) == 5);
        a.findViewById(R.id.tv_comName).performClick();
        // Picking company 1 in the first popup opens a second popup for its departments. The wait
        // ends when the latest popup is no longer the company list.
        ListView companies = (ListView) popup();
        companies.performItemClick(null, 1, 1);
        waitUntil(() -> popup() != companies);
        ListView departments = (ListView) popup();
        assertEquals("华南销售部", departments.getItemAtPosition(0));
        pastTapGuard();
        departments.performItemClick(null, 0, 0);
        // A statement already signed electronically shows 查看 on the confirm button, and this one
        // has 2 rows.
        waitUntil(() -> rows(a) == 2 && "查看".equals(text(a, R.id.btn_affirm)));
        assertEquals("华南分公司", text(a, R.id.tv_comName));
        assertEquals("华南销售部", text(a, R.id.tvDepartment));
        assertEquals("是", text(a, R.id.tv_tencentSign));

        a.findViewById(R.id.btn_affirm).performClick();
        // The web screen is not started at once on the click, hence the wait for the started
        // intent.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        // The URL carries the viewDzd method and the id of cycle 103, the cycle just shown.
        assertTrue(web.getStringExtra("url").contains("method=viewDzd&clientDuiZhangCycleDetailId=103"));
        AgentWebActivity signed = start(web);
        assertEquals("对账单", text(signed, R.id.tv_baseactivity_title));
    }

    /** The remark typed is saved on the cycle. */
    @Test
    public void remarkIsSaved() throws Exception {
        StateMentOfAccountActivity a = open("对账单");
        waitUntil(() -> rows(a) == 5);
        a.findViewById(R.id.btn_remark).performClick();
        // The remark dialog is the latest Dialog shown. Its input is set directly and its OK
        // button sends it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("12月运费金额有误");
        dialog.findViewById(R.id.btn_ok).performClick();
        // Waits for the dialog to close before the stored record is read.
        waitUntil(() -> !dialog.isShowing());
        assertEquals("12月运费金额有误", cycle("102").get("affirmRemark"));
    }

    /** Back from the mini program (sticky MessageEvent 3) the statement is read again. */
    @Test
    public void messageEvent3Reloads() throws Exception {
        StateMentOfAccountActivity a = open("对账单");
        waitUntil(() -> rows(a) == 5);
        // The server's cycle is changed behind the screen's back, so only a reload can show 已确认.
        cycle("102").put("affirmSign", "1");
        try {
            // Posted sticky, so a subscriber receives the event even if it registers after the
            // post.
            EventBus.getDefault().postSticky(new MessageEvent(3));
            waitUntil(() -> "已确认".equals(text(a, R.id.tv_affirmSign)));
        } finally {
            // Sticky events and the screen's registration would outlive this test on the default
            // EventBus, so both are cleared for the tests that follow.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(a);
        }
    }
}

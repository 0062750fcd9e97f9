/*
 * Tests the batch confirmation screen reached from the statement screen. openBatch switches to the
 * second client, taps 确认 and starts the batch screen from the recorded intent, leaving statement
 * and toBatch set so a test can hand the batch result back. The tests cover confirming checked
 * cycles directly, and confirming with a drawn signature when the user's AUTOGRAPH setting asks
 * for one. They also cover confirming a single cycle in the PDF screen and the second tab of
 * electronically signed cycles. Each test reads the server's cycle records by id to see which
 * cycles got affirmSign 1.
 */
package com.solrinix.app.statement;

import static com.solrinix.app.statement.StateMentOfAccountTest.popup;
import static com.solrinix.app.statement.StateMentOfAccountTest.rows;
import static com.solrinix.app.statement.StateMentOfAccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solrinix.app.AppTestBase;
import com.solrinix.app.WebviewCustomerActivity;
import com.solrinix.app.client.PdfActivity;
import com.solrinix.app.client.StateMentOfAccountActivity;
import com.solrinix.app.client.StatementNumberInfoActivity;
import com.solrinix.app.view.SignatureView;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StandInServer;

/** Batch confirmation, opened as the app opens it: 确认 on a client's statement while several cycles are open. */
public class StatementNumberInfoTest extends AppTestBase {

    /**
     * Set by openBatch. The result tests feed the batch screen's result back to this screen
     * through toBatch.
     */
    private StateMentOfAccountActivity statement;
    private Intent toBatch;

    /** From the launcher: pick the second client (five open cycles) and tap 确认. */
    private StatementNumberInfoActivity openBatch() throws Exception {
        statement = open("对账单");
        waitUntil(() -> rows(statement) == 5);
        statement.findViewById(R.id.tv_clientName).performClick();
        ((ListView) popup()).performItemClick(null, 1, 1);
        // The second client shows one row and the 2024年12月 cycle. Waiting on both keeps the test
        // from tapping 确认 on the first client's statement.
        waitUntil(() -> rows(statement) == 1 && "2024年12月对账单".equals(text(statement, R.id.tv_billCycle)));
        statement.findViewById(R.id.btn_affirm).performClick();
        toBatch = shadowOf(statement).getNextStartedActivity();
        StatementNumberInfoActivity batch = start(toBatch);
        // The first tab lists 3 of the client's cycles; the electronic tab lists another 2.
        waitUntil(() -> list(batch).getCount() == 3);
        return batch;
    }

    private static ListView list(StatementNumberInfoActivity a) {
        return a.findViewById(R.id.lvSatement);
    }

    /** Row position's view, as the list would show it. */
    private static View row(StatementNumberInfoActivity a, int position) {
        // Builds the row fresh from the adapter, so a click on one of its views runs the listener
        // getView set, with no layout pass.
        return list(a).getAdapter().getView(position, null, list(a));
    }

    private Map<String, Object> cycle(String id) {
        return StandInServer.byId(server.table("statement_cycles"), id);
    }

    /** Nothing checked: a message and no request. All checked: confirmed straight away, result 2, the caller reloads. */
    @Test
    public void confirmsCheckedCyclesDirectly() throws Exception {
        userSetting("AUTOGRAPH", ""); // no handwritten signature
        StatementNumberInfoActivity batch = openBatch();
        assertEquals("2024", ((android.widget.TextView) row(batch, 0).findViewById(R.id.item_tvYear)).getText().toString());
        batch.findViewById(R.id.llEnter).performClick();
        // With nothing checked the screen only shows a toast, and cycle 201 stays at affirmSign 0,
        // so no confirm request went out.
        assertEquals("请选择对账单", ShadowToast.getTextOfLatestToast());
        assertEquals("0", cycle("201").get("affirmSign"));

        // Check-all ticks the three listed cycles, 201 to 203. Cycle 204 is not on this tab and
        // stays unconfirmed.
        batch.findViewById(R.id.ctCheckAll).performClick();
        batch.findViewById(R.id.llEnter).performClick();
        waitUntil(batch::isFinishing);
        // Result code 2 asks the statement screen to reload, which the receiveResult below makes
        // it do.
        assertEquals(2, shadowOf(batch).getResultCode());
        for (String id : new String[]{"201", "202", "203"}) assertEquals("1", cycle(id).get("affirmSign"));
        assertEquals("0", cycle("204").get("affirmSign"));

        shadowOf(statement).receiveResult(toBatch, 2, null);
        waitUntil(() -> "已确认".equals(text(statement, R.id.tv_affirmSign)));
    }

    /** With the user's AUTOGRAPH "1" the checked cycles are confirmed with the signature drawn. */
    @Test
    public void confirmsWithHandwrittenSignature() throws Exception {
        StatementNumberInfoActivity batch = openBatch();
        // Only rows 0 and 1 (cycles 201 and 202) are checked, so cycle 203 stays open and one row
        // remains afterwards.
        row(batch, 0).findViewById(R.id.item_cbCheck).performClick();
        row(batch, 1).findViewById(R.id.item_cbCheck).performClick();
        batch.findViewById(R.id.llEnter).performClick();
        // The pad is a popup. The wait needs it both built and attached, because until then the
        // latest popup is still the client list opened in openBatch.
        waitUntil(() -> popup().findViewById(R.id.signature) != null && popup().getParent() != null);
        View pad = popup();
        SignatureView signature = pad.findViewById(R.id.signature);
        // OK on a blank pad sends nothing, so cycle 201 stays at 0.
        pad.findViewById(R.id.tv_ok).performClick();
        assertEquals("0", cycle("201").get("affirmSign"));

        // A single stroke from (10,10) to (60,40), as down, move and up, gives the pad something
        // to save.
        long t = SystemClock.uptimeMillis();
        signature.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 40, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 40, 0));
        pad.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> list(batch).getCount() == 1);
        assertEquals("1", cycle("201").get("affirmSign"));
        assertEquals("1", cycle("202").get("affirmSign"));
        // The drawn signature is stored on the cycle as a non-empty signImage.
        assertFalse(((String) cycle("201").get("signImage")).isEmpty());
        assertEquals("0", cycle("203").get("affirmSign"));
    }

    /** A cycle confirmed in PdfActivity (result 1) leaves the row list, and leaving then reports result 2. */
    @Test
    public void singleCycleConfirmedInPdfReportsResult2() throws Exception {
        StatementNumberInfoActivity batch = openBatch();
        // Tapping a row's body opens that cycle in the PDF screen, keyed by
        // clientDuiZhangCycleDetailId.
        row(batch, 0).findViewById(R.id.ll_item).performClick();
        Intent toPdf = shadowOf(batch).getNextStartedActivity();
        assertEquals("201", toPdf.getStringExtra("clientDuiZhangCycleDetailId"));
        PdfActivity pdf = start(toPdf);
        // The affirm button is pressed only after the PDF screen's progress dialog has closed.
        waitUntil(() -> !pdf.myProgressDialog.isShowing());
        pdf.findViewById(R.id.btn_pdf_affirm).performClick();
        waitUntil(pdf::isFinishing);
        assertEquals(1, shadowOf(pdf).getResultCode());
        assertEquals("1", cycle("201").get("affirmSign"));

        // Result 1 from the PDF screen drops that cycle's row at once, from 3 rows to 2.
        shadowOf(batch).receiveResult(toPdf, 1, null);
        assertEquals(2, list(batch).getCount());
        // Leaving by the back button then reports 2, because a cycle was confirmed while the
        // screen was open.
        batch.findViewById(R.id.ibBack).performClick();
        assertEquals(2, shadowOf(batch).getResultCode());
    }

    /** The second tab lists the e-signed cycles: a qys one opens its signing page, a Tencent one needs the mini program's id. */
    @Test
    public void electronicTabStartsSigning() throws Exception {
        StatementNumberInfoActivity batch = openBatch();
        assertEquals(View.VISIBLE, batch.findViewById(R.id.ll_top).getVisibility());
        // The segment tab layout keeps its tabs inside its first child, so getChildAt(0) and then
        // getChildAt(1) reach the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) batch.findViewById(R.id.segmentTabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals(2, list(batch).getCount());
        // On this tab the bottom confirm bar is hidden, so cycles are opened one at a time.
        assertEquals(View.GONE, batch.findViewById(R.id.ll_bottom).getVisibility());

        row(batch, 0).findViewById(R.id.ll_item).performClick();
        waitUntil(() -> shadowOf(batch).peekNextStartedActivity() != null);
        Intent web = shadowOf(batch).getNextStartedActivity();
        assertEquals(WebviewCustomerActivity.class.getName(), web.getComponent().getClassName());
        // Cycle 205 opens its signing page in the customer web screen.
        assertTrue(web.getStringExtra("url").contains("clientDuiZhangCycleDetailId=205"));

        row(batch, 1).findViewById(R.id.ll_item).performClick();
        // The second signed cycle needs the Tencent mini program. With no original id configured,
        // the screen only shows this toast.
        waitUntil(() -> "请先配置腾讯电子签原始id!".equals(ShadowToast.getTextOfLatestToast()));
    }
}

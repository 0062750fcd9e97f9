/*
 * Tests the message list: each kind of message opens its own screen with the extras that screen
 * needs. A message read through its detail leaves the unread list once the detail's result comes
 * back, and the read tab then lists it. The screen's messages are opened for a result, so each tap
 * is read back from the for-result queue.
 */
package com.solrinix.app.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.solrinix.app.AppTestBase;
import com.solrinix.app.bean.SystemMsgBean;
import com.solrinix.app.client.StateMentOfAccountActivity;
import com.solrinix.app.client.menu.ClientMessageDetailActivity;
import com.solrinix.app.client.menu.ClientSysDetailActivity;
import com.solrinix.app.client.menu.ClientSystemMsgActivity2;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;


public class SystemMsgTest extends AppTestBase {

    private static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.listView);
    }

    private static String title(Activity a, int position) {
        return ((SystemMsgBean.SystemMsgEntity) list(a).getItemAtPosition(position)).getTitle();
    }

    /** Taps a message past the screen's fast-click guard and returns what it opened. */
    private static Intent tap(ClientSystemMsgActivity2 screen, int position) {
        pastTapGuard();
        list(screen).performItemClick(null, position, position);
        // Messages are started for a result. That result is what lets a returning detail make the
        // list reload.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    @Test
    public void messageOpensItsSourceAndReadOnesMoveToTheReadTab() throws Exception {
        ClientSystemMsgActivity2 screen = open("系统消息");
        // Three unread messages are expected at the start.
        waitUntil(() -> list(screen).getCount() == 3);

        // The reply message at position 1 opens the message detail with id "7".
        Intent reply = tap(screen, 1);
        assertEquals(ClientMessageDetailActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("7", reply.getStringExtra("id"));
        // The statement message at position 2 passes the cycle detail id and the company id to the
        // statement screen.
        Intent statement = tap(screen, 2);
        assertEquals(StateMentOfAccountActivity.class.getName(), statement.getComponent().getClassName());
        assertEquals("102", statement.getStringExtra("clientDuiZhangCycleDetailId"));
        assertEquals("m1", statement.getStringExtra("comId"));

        Intent sys = tap(screen, 0);
        assertEquals(ClientSysDetailActivity.class.getName(), sys.getComponent().getClassName());
        ClientSysDetailActivity detail = start(sys);
        TextView content = detail.findViewById(R.id.tv_content);
        // The detail loads its content asynchronously, so the test waits for any text first.
        waitUntil(() -> content.getText().length() > 0);
        assertEquals("您的订单 XS20250301 已发货。", content.getText().toString());
        // The detail's own result code is passed back with no data. The list then reloads to two
        // messages, and the one just read is no longer among them.
        shadowOf(screen).receiveResult(sys, shadowOf(detail).getResultCode(), null);
        waitUntil(() -> list(screen).getCount() == 2);
        assertEquals("留言已回复", title(screen, 0));

        screen.findViewById(R.id.rl_read).performClick();
        // The read tab is expected to list the message just read first, followed by 系统维护.
        waitUntil(() -> list(screen).getCount() == 2 && "订单已发货".equals(title(screen, 0)));
        assertEquals("系统维护", title(screen, 1));
    }
}

/*
 * Drives the receipt list through Robolectric and checks its total and the stored records after
 * each step. The first test adds a receipt through the add screen, then switches to the
 * tv_checkSign0 view and checks a receipt from its detail screen. The second test opens the list
 * with the "from" extra set to "home" and expects adding and checking to be unavailable. Each
 * child screen is started from the intent the list fires. Its finish is passed back to the list
 * with answer, and only then does the test wait for the list's reloaded total.
 */
package com.solrinix.app.receivemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.solrinix.app.supportsale.PickerTestBase;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;

public class ReceiveMoneyActivityTest extends PickerTestBase {

    @Test
    public void addedReceiptListsAndAFinishedOneGetsChecked() throws Exception {
        ReceiveMoneyActivity list = open("收款单");
        // The total is filled in only after the list loads, so the test waits for any text before
        // asserting a value.
        waitUntil(() -> list.tv_sumMoney.length() > 0);
        assertEquals("5566", list.tv_sumMoney.getText().toString());
        assertEquals(View.VISIBLE, list.tv_add.getVisibility());

        list.tv_add.performClick();
        ReceiveMoneyAddActivity add = startNext(list);
        // The intent that opened the add screen is kept so its result can later be answered
        // against that same request.
        Intent addIntent = started;
        add.findViewById(R.id.tv_comName).performClick();
        pick(add, "智诚总公司");
        add.findViewById(R.id.tv_clientName).performClick();
        pick(add, "东方轮胎店");
        ((EditText) add.findViewById(R.id.et_money)).setText("300");
        add.findViewById(R.id.btn_save).performClick();
        waitUntil(add::isFinishing);
        answer(list, addIntent, add);
        // The total grows by the amount entered: 5566 + 300 = 5866. The wait also requires the new
        // receipt record to exist on the server.
        waitUntil(() -> record("receive", "15") != null && list.tv_sumMoney.getText().toString().equals("5866"));

        list.tv_checkSign0.performClick();
        // The total falls from 5866 to 2000, so this view lists only part of the receipts. Receipt
        // 12 is expected at row 0.
        waitUntil(() -> list.tv_sumMoney.getText().toString().equals("2000"));
        tapRow(list.mRecyclerView, 0);
        ReceiveMoneyDetailActivity detail = startNext(list);
        Intent detailIntent = started;
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_number)).length() > 0);
        assertEquals("东方轮胎店", ((TextView) detail.findViewById(R.id.tv_clientName)).getText().toString());
        detail.findViewById(R.id.btn_check).performClick();
        waitUntil(detail::isFinishing);
        // Until the detail's finish is answered, the list has no cause to reload, and the total
        // would stay at 2000.
        answer(list, detailIntent, detail);
        // After the check the total is expected to be 0 and receipt 12 to have checkSign "1": the
        // checked receipt leaves this view.
        waitUntil(() -> list.tv_sumMoney.getText().toString().equals("0"));
        assertEquals("1", record("receive", "12").get("checkSign"));
    }

    @Test
    public void fromHomeTheListAndItsRecordsAreReadOnly() throws Exception {
        // The launcher is opened first so the list is started from it with the extra, rather than
        // through open.
        launcher();
        ReceiveMoneyActivity list = start(new Intent(RuntimeEnvironment.getApplication(), ReceiveMoneyActivity.class)
                .putExtra("from", "home"));
        waitUntil(() -> list.tv_sumMoney.length() > 0);
        assertEquals(View.GONE, list.tv_add.getVisibility());
        tapRow(list.mRecyclerView, 0);
        // The row tap still opens the detail screen; last only reads the intent the list fired.
        Intent opened = last(list);
        assertEquals(ReceiveMoneyDetailActivity.class.getName(), opened.getComponent().getClassName());
        list.tv_checkSign0.performClick();
        waitUntil(() -> list.tv_sumMoney.getText().toString().equals("2000"));
        tapRow(list.mRecyclerView, 0);
        ReceiveMoneyDetailActivity detail = startNext(list);
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_number)).length() > 0);
        // Opened from the home, the detail is expected to hide its check button, so receipt 12
        // stays unchecked.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_check).getVisibility());
        assertTrue("0".equals(record("receive", "12").get("checkSign")));
    }
}

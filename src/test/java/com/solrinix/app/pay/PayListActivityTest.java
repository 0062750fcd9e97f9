package com.solrinix.app.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.receivemoney.UseBalanceAdapter;
import com.solrinix.app.supportsale.PickerTestBase;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;

public class PayListActivityTest extends PickerTestBase {

    @Test
    public void paymentOffsettingABalanceOfItsDepartmentShowsInTheList() throws Exception {
        PayListActivity list = open("付款单");
        // payListAdapter, tv_sumMoney and mSmartRefreshLayout are read directly as the activity's
        // fields rather than found by id.
        waitUntil(() -> list.payListAdapter.getData().size() == 10);
        assertEquals("66000", list.tv_sumMoney.getText().toString());
        list.mSmartRefreshLayout.autoLoadMore();
        // Load-more appends the single record of the second page.
        waitUntil(() -> list.payListAdapter.getData().size() == 11);

        list.tv_add.performClick();
        PayAddActivity add = startNext(list);
        // Kept now because offset100From201 calls startNext again, which replaces started.
        Intent addIntent = started;
        offset100From201(add);

        ((EditText) add.findViewById(R.id.et_money)).setText("500");
        add.findViewById(R.id.btn_save).performClick();
        waitUntil(add::isFinishing);
        // Answering the add screen makes the list reload from page one, with the new payment at
        // its head.
        answer(list, addIntent, add);
        waitUntil(() -> list.payListAdapter.getData().size() == 10 && "FK0015".equals(list.payListAdapter.getData().get(0).getNumber()));
        assertEquals("预付款dd21dd201dd21dd100dd21dd,", record("pay", "15").get("balanceIdsMoneys"));
        // The offset money is stored apart from the paid amount of 500.
        assertEquals("100", record("pay", "15").get("useBalanceMoney"));
    }

    /** On a new payment: 智诚总公司 pays 玲珑轮胎 for 销售部, offsetting 100 from balance 201. */
    private void offset100From201(PayAddActivity add) throws Exception {
        add.findViewById(R.id.tv_comName).performClick();
        pick(add, "智诚总公司");
        add.findViewById(R.id.tv_manufacturerName).performClick();
        pick(add, "玲珑轮胎");
        add.findViewById(R.id.tv_depName).performClick();
        pick(add, "销售部");
        add.findViewById(R.id.tv_useBalance).performClick();
        PayUseBalanceActivity balances = startNext(add);
        Intent balancesIntent = started;
        // mRecyclerView and btnSave are read directly as fields of the balances screen.
        UseBalanceAdapter adapter = (UseBalanceAdapter) balances.mRecyclerView.getAdapter();
        waitUntil(() -> adapter.getData().size() > 0);
        // Only the supplier's balances of the payment's department (销售部), without sales balances.
        assertEquals(1, adapter.getData().size());
        assertEquals("201", adapter.getData().get(0).getId());
        assertEquals("900", adapter.getData().get(0).getBalance()); // 1200, less the 300 FK0012 offsets
        // The row must be laid out before its checkbox and input can be reached.
        View row = balanceRow(balances, 0);
        row.findViewById(R.id.cb_check).performClick();
        ((EditText) row.findViewById(R.id.et_input)).setText("100");
        balances.btnSave.performClick();
        // Result code 2 carries the chosen balances back to the payment.
        assertEquals(2, shadowOf(balances).getResultCode());
        answer(add, balancesIntent, balances);
        // The field shows the offset total, 100.
        assertEquals("100", ((TextView) add.findViewById(R.id.tv_useBalance)).getText().toString());
    }

    /** Row `position` of the balances list, laid out as the screen shows it. */
    private static View balanceRow(PayUseBalanceActivity balances, int position) {
        // Measures at exactly 720 by 1280 and lays out at that size, so the adapter binds view
        // holders; without a layout pass, findViewHolderForAdapterPosition returns null.
        RecyclerView rows = balances.mRecyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Two balances offset with 100.1 and 200.2 hand back the total 300.3 (a double sum gave 300.29999999999995). */
    @Test
    public void twoOffsetBalancesAddUpExactly() throws Exception {
        PayListActivity list = open("付款单");
        list.tv_add.performClick();
        PayAddActivity add = startNext(list);
        add.findViewById(R.id.tv_comName).performClick();
        pick(add, "智诚总公司");
        add.findViewById(R.id.tv_manufacturerName).performClick();
        pick(add, "玲珑轮胎");
        // No department is picked here, and the supplier then has two balances on offer.
        add.findViewById(R.id.tv_useBalance).performClick();
        PayUseBalanceActivity balances = startNext(add);
        Intent balancesIntent = started;
        UseBalanceAdapter adapter = (UseBalanceAdapter) balances.mRecyclerView.getAdapter();
        waitUntil(() -> adapter.getData().size() == 2);
        String[] inputs = {"100.1", "200.2"};
        // Each of the two rows is checked and given its own amount.
        for (int i = 0; i < 2; i++) {
            View row = balanceRow(balances, i);
            row.findViewById(R.id.cb_check).performClick();
            ((EditText) row.findViewById(R.id.et_input)).setText(inputs[i]);
        }
        balances.btnSave.performClick();
        answer(add, balancesIntent, balances);
        assertEquals("300.3", ((TextView) add.findViewById(R.id.tv_useBalance)).getText().toString());
    }

    @Test
    public void anotherSupplierDropsTheBalancesChosenForThePrevious() throws Exception {
        PayListActivity list = open("付款单");
        list.tv_add.performClick();
        PayAddActivity add = startNext(list);
        offset100From201(add);
        add.findViewById(R.id.tv_manufacturerName).performClick();
        // Changing the supplier clears the offset chosen for the previous one.
        pick(add, "三角轮胎");
        assertEquals("", ((TextView) add.findViewById(R.id.tv_useBalance)).getText().toString());

        ((EditText) add.findViewById(R.id.et_money)).setText("500");
        add.findViewById(R.id.btn_save).performClick();
        waitUntil(add::isFinishing);
        // The saved payment carries the new supplier's id and empty offset fields, so nothing from
        // balance 201 is used.
        assertEquals("52", record("pay", "15").get("manufacturerId"));
        assertEquals("", record("pay", "15").get("balanceIdsMoneys"));
        assertEquals("", record("pay", "15").get("useBalanceMoney"));
    }
}

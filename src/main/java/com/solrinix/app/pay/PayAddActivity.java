/*
 * Configures the shared receipt form for payments by setting its layout, endpoint path, labels and
 * party lookup before the base onCreate runs, then adds a balance-offset field. Tapping that field
 * opens PayUseBalanceActivity with the current supplier, department and record keys. Its result
 * fills the offset total, the allocation string and the remark. The chosen values go out through
 * addParams when saving, and show restores them when an existing record loads.
 */
package com.solrinix.app.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.receivemoney.ReceiveMoneyAddActivity;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.zhichengsoft.R;

import java.util.Map;

/**
 * 新增/编辑付款单: a new record, or the one named by the "id" extra when "isAdd" is false. The
 * balances it offsets are chosen in PayUseBalanceActivity. Saving returns result code 2. It is
 * ReceiveMoneyAddActivity with its own layout and endpoint, a supplier in place of the client, and
 * the balances.
 */
public class PayAddActivity extends ReceiveMoneyAddActivity {

    private TextView tv_useBalance;

    private String tagId = "";
    private String paymentModeProperty = "";
    private String useBalanceMoney = "";// 使用余额合计
    private String balanceIdsMoneys = "";// 余额分配串

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are assigned before super.onCreate so they are already in place when the base
        // onCreate runs.
        layout = R.layout.activity_pay_add;
        action = "/PhonePayNewAction.do";
        kind = "付款";
        partyView = R.id.tv_manufacturerName;
        partyTitle = "供应商";
        partyFilter = "comId4eqOrIsNull";
        party = "manufacturer";
        super.onCreate(savedInstanceState);
        tv_useBalance = (TextView) findViewById(R.id.tv_useBalance);
        tv_useBalance.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every other click goes to the base handler; only tv_useBalance is handled here.
        if (v.getId() != R.id.tv_useBalance) {
            super.onClick(v);
            return;
        }
        // A supplier is required first, because its id is what the balance screen receives as
        // manufacturerId.
        if (TextUtils.isEmpty(partyId)) {
            ToastUtil.showShortToast("请先选择供应商");
            return;
        }
        Intent intent = new Intent(this, PayUseBalanceActivity.class);
        intent.putExtra("comId", comId);
        intent.putExtra("manufacturerId", partyId);
        intent.putExtra("id", id);
        intent.putExtra("paymentModeProperty", paymentModeProperty);
        intent.putExtra("orderDepartmentId", comDepartmentId);
        intent.putExtra("orderDepartmentName", tv_depName.getText().toString());
        intent.putExtra("tagId", tagId);
        intent.putExtra("balanceIdsMoney", balanceIdsMoneys);
        // Request code 5 is matched in onActivityResult.
        startActivityForResult(intent, 5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with data counts, and the remark from the balance screen replaces any
        // remark already typed.
        if (requestCode == 5 && resultCode == 2 && data != null) {
            useBalanceMoney = data.getStringExtra("moneys");
            balanceIdsMoneys = data.getStringExtra("balanceIdsMoneys");
            tv_useBalance.setText(useBalanceMoney);
            et_remark.setText(data.getStringExtra("remark"));
        } else if (requestCode == 2 && resultCode == 2 && data != null) {
            // A new supplier: the balances chosen were the previous one's.
            useBalanceMoney = balanceIdsMoneys = "";
            tv_useBalance.setText("");
        }
    }

    @Override
    protected void addParams(RequestParams params) {
        // null2Length0 turns a null, which is possible after show, into an empty string.
        params.addBodyParameter("useBalanceMoney", StringUtils.null2Length0(useBalanceMoney));
        params.addBodyParameter("balanceIdsMoneys", StringUtils.null2Length0(balanceIdsMoneys));
    }

    @Override
    protected void show(Map<String, String> data) {
        super.show(data);
        // These default to empty when the record lacks the keys, and are only passed on to
        // PayUseBalanceActivity.
        tagId = StringUtils.null2Length0(data.get("tagId"));
        paymentModeProperty = StringUtils.null2Length0(data.get("paymentModeProperty"));
        // These may be null for a record without balances; addParams then sends them as empty
        // strings.
        useBalanceMoney = data.get("useBalanceMoney");
        balanceIdsMoneys = data.get("balanceIdsMoneys");
        tv_useBalance.setText(useBalanceMoney);
    }
}

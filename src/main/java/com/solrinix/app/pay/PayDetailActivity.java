package com.solrinix.app.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrinix.app.receivemoney.ReceiveMoneyDetailActivity;
import com.solrinix.zhichengsoft.R;

import java.util.Map;

/**
 * 付款单详情: shows the finished record named by the "id" extra and the balances it offsets
 * (PayUseBalanceActivity, read-only). While it is not checked and the stand-in allows it
 * (canCheckSign "1"), 审核 checks it and returns result code 2. It is ReceiveMoneyDetailActivity
 * with its own layout and endpoint, the supplier in place of the client, and the balances.
 */
public class PayDetailActivity extends ReceiveMoneyDetailActivity {

    private Map<String, String> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layout = R.layout.activity_pay_detail;
        action = "/PhonePayNewAction.do";
        partyView = R.id.tv_manufacturerName;
        party = "manufacturer";
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_useBalance).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_useBalance) {
            super.onClick(v);
        } else if (data != null) {
            Intent intent = new Intent(this, PayUseBalanceActivity.class);
            intent.putExtra("comId", data.get("comId"));
            intent.putExtra("manufacturerId", data.get("manufacturerId"));
            intent.putExtra("id", id);
            intent.putExtra("balanceIdsMoney", data.get("balanceIdsMoneys"));
            intent.putExtra("from", "detail");
            startActivity(intent);
        }
    }

    @Override
    protected boolean canCheck(String canCheckSign, Map<String, String> data) {
        return "1".equals(canCheckSign) && !"1".equals(data.get("checkSign"));
    }

    @Override
    protected void show(Map<String, String> data) {
        super.show(data);
        this.data = data;
        ((TextView) findViewById(R.id.tv_useBalance)).setText(data.get("useBalanceMoney"));
    }
}

/*
 * Shows one charge record and, when allowed, lets the user check it. Both the load and the check
 * go through send, which stores the pending call in request and posts the record id. The shared
 * listener then either fills the header and the line rows, or, after a check, closes with result
 * code 2. The check button is first set from the intent's flags and then set again from the loaded
 * record's canCheckSign and checkSign.
 */
package com.solrinix.app.cost;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.List;
import java.util.Map;

/**
 * 费用单详情: shows the finished record named by the "id" extra. When canCheckSign is "1" and the
 * record is not checked yet, 审核 checks it and returns result code 2 so the list reloads.
 */
public class CostDetailActivity extends BaseActivity {

    /**
     * Values of request; the listener branches on them.
     */
    private static final int LOAD = 1, CHECK = 2;

    private LinearLayout ll_details;
    private TextView btn_check;
    private String id;
    private int request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_detail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ll_details = (LinearLayout) findViewById(R.id.ll_details);
        btn_check = (TextView) findViewById(R.id.btn_check);
        findViewById(R.id.ib_back).setOnClickListener(this);
        btn_check.setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        // Set from the caller's flags so the button shows before the load returns; the reply
        // decides again.
        if ("1".equals(getIntent().getStringExtra("canCheckSign")) && !"1".equals(getIntent().getStringExtra("checkSign"))) {
            btn_check.setVisibility(View.VISIBLE);
        }
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        send(LOAD, "getChargeById");
    }

    /**
     * Both calls post the same tokenId and id; only the method name differs.
     */
    private void send(int what, String method) {
        request = what;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("id", id);
        netUtil.getNetGetRequest(base_url + "/PhoneChargeAction.do?method=" + method, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_check:
                send(CHECK, "checkCharge");
                break;
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void onResponseSucceed(String result, String tip) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // The reply uses CostAddActivity's bean layout, so both screens read state, message,
            // canCheckSign and data the same way.
            CostAddActivity.ChargeBean bean = ParseUtils.parseJson(result, CostAddActivity.ChargeBean.class);
            if (bean == null || !"1".equals(bean.state)) {
                ZCUtils.showMsg(CostDetailActivity.this, bean == null ? result : bean.message);
                return;
            }
            if (request == CHECK) {
                ToastUtil.showShortToast("审核成功");
                setResult(2);
                finish();
                return;
            }
            Map<String, Object> data = bean.data;
            ((TextView) findViewById(R.id.tv_number)).setText((String) data.get("number"));
            ((TextView) findViewById(R.id.tv_comName)).setText((String) data.get("comName"));
            ((TextView) findViewById(R.id.tv_dates)).setText((String) data.get("dates"));
            ((TextView) findViewById(R.id.tv_remark)).setText((String) data.get("remark"));
            ((TextView) findViewById(R.id.tv_status)).setText(MultipleCostAdapter.statusName((String) data.get("finishSign"), (String) data.get("checkSign")));
            // Example: canCheckSign "1" with checkSign "0" shows the button; once checkSign is
            // "1", or canCheckSign is anything but "1", it hides.
            boolean canCheck = "1".equals(bean.canCheckSign) && !"1".equals(data.get("checkSign"));
            btn_check.setVisibility(canCheck ? View.VISIBLE : View.GONE);
            // Rows are cleared first, so a repeated load does not append a second copy of the
            // lines.
            ll_details.removeAllViews();
            for (Map<String, Object> line : (List<Map<String, Object>>) data.get("details")) {
                // Each line map gives one row with its item, department, staff and money; the
                // casts expect these values as text.
                View row = LayoutInflater.from(CostDetailActivity.this).inflate(R.layout.item_cost_detail, ll_details, false);
                ((TextView) row.findViewById(R.id.tv_chargeItemName)).setText((String) line.get("comChargeItemName"));
                ((TextView) row.findViewById(R.id.tv_departmentName)).setText((String) line.get("comDepartmentName"));
                ((TextView) row.findViewById(R.id.tv_personnelName)).setText((String) line.get("comPersonnelName"));
                ((TextView) row.findViewById(R.id.tv_money)).setText((String) line.get("money"));
                ll_details.addView(row);
            }
        }

        @Override
        public void onResponseFailure(String tip, String code) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            ZCUtils.showMsg(CostDetailActivity.this, tip);
        }
    };
}

/*
 * Loads one record by id with getById and fills read-only views, then shows the 审核 button only
 * when canCheck allows it. Tapping the button sends method=check for the same id. send stores the
 * pending call in request before each call, so the one listener can tell a load reply, which fills
 * the screen, from a check reply, which closes it. Replies are parsed with
 * ReceiveMoneyAddActivity.IncomeBean, and subclasses swap the layout, endpoint and party fields.
 */
package com.solrinix.app.receivemoney;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.cost.MultipleCostAdapter;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.Map;

/**
 * 收款单详情: shows the record named by the "id" extra. Opened from the home page ("from" is
 * "home") it is read-only; otherwise, while the record is finished but not checked and the stand-in
 * allows it (canCheckSign "1"), 审核 checks it and returns result code 2. PayDetailActivity is this
 * screen for a 付款单.
 */
public class ReceiveMoneyDetailActivity extends BaseActivity {

    /**
     * Values of request, naming which reply the listener is waiting for.
     */
    private static final int LOAD = 1, CHECK = 2;

    // A subclass sets its own before super.onCreate: layout, endpoint, and the other party's view and
    // field (xxxName).
    protected int layout = R.layout.activity_receive_money_detail;
    protected String action = "/PhoneIncomeNewAction.do";
    protected int partyView = R.id.tv_clientName;
    protected String party = "client";

    private TextView btn_check;
    protected String id;
    private int request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Its visibility is set only after a load reply; until then it is whatever the layout
        // gives it.
        btn_check = (TextView) findViewById(R.id.btn_check);
        findViewById(R.id.ib_back).setOnClickListener(this);
        btn_check.setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        // Set before the first send so the load reply has a handler.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        send(LOAD, "getById");
    }

    private void send(int what, String method) {
        // Set before sending so the listener knows whether a load or a check reply is coming.
        request = what;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("id", id);
        netUtil.getNetGetRequest(base_url + action + "?method=" + method, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_check:
                // Check reuses the same id and endpoint; only the method name differs.
                send(CHECK, "check");
                break;
        }
    }

    /** Fills the screen from the record getById answered. */
    protected void show(Map<String, String> data) {
        ((TextView) findViewById(R.id.tv_number)).setText(data.get("number"));
        ((TextView) findViewById(R.id.tv_status)).setText(MultipleCostAdapter.statusName(data.get("finishSign"), data.get("checkSign")));
        ((TextView) findViewById(R.id.tv_comName)).setText(data.get("comName"));
        ((TextView) findViewById(partyView)).setText(data.get(party + "Name"));
        ((TextView) findViewById(R.id.tv_dates)).setText(data.get("dates"));
        ((TextView) findViewById(R.id.tv_depName)).setText(data.get("comDepartmentName"));
        ((TextView) findViewById(R.id.tv_personnelName)).setText(data.get("comPersonnelName"));
        ((TextView) findViewById(R.id.tv_money)).setText(data.get("money"));
        ((TextView) findViewById(R.id.tv_remark)).setText(data.get("remark"));
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tip) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Reuses the add screen's reply class, which carries canCheckSign too.
            ReceiveMoneyAddActivity.IncomeBean bean = ParseUtils.parseJson(result, ReceiveMoneyAddActivity.IncomeBean.class);
            if (bean == null || !"1".equals(bean.state)) {
                ZCUtils.showMsg(ReceiveMoneyDetailActivity.this, bean == null ? result : bean.message);
                return;
            }
            if (request == CHECK) {
                ToastUtil.showShortToast("审核成功");
                // Result code 2 tells the caller the record was checked and may be refreshed.
                setResult(2);
                finish();
                return;
            }
            Map<String, String> data = bean.data;
            show(data);
            // Decided after show, from the record just loaded and its finishSign and checkSign.
            btn_check.setVisibility(canCheck(bean.canCheckSign, data) ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onResponseFailure(String tip, String code) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            ZCUtils.showMsg(ReceiveMoneyDetailActivity.this, tip);
        }
    };

    /** Whether 审核 is offered for the record the stand-in sent. */
    protected boolean canCheck(String canCheckSign, Map<String, String> data) {
        // For example, canCheckSign "1", finishSign "1", checkSign "0" and no "from" extra gives
        // true. checkSign "1", finishSign "0" or from "home" each give false. A null checkSign
        // counts as not checked.
        return !"home".equals(getIntent().getStringExtra("from")) && "1".equals(canCheckSign)
                && "1".equals(data.get("finishSign")) && !"1".equals(data.get("checkSign"));
    }
}

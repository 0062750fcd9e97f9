package com.solrinix.app.pay;

import android.content.Intent;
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
 * 付款单详情: shows the finished record named by the "id" extra and the balances it offsets
 * (PayUseBalanceActivity, read-only). While it is not checked and the stand-in allows it
 * (canCheckSign "1"), 审核 checks it and returns result code 2.
 */
public class PayDetailActivity extends BaseActivity {

    private static final int LOAD = 1, CHECK = 2;

    private TextView btn_check;
    private String id;
    private Map<String, String> data;
    private int request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_detail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        btn_check = (TextView) findViewById(R.id.btn_check);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.tv_useBalance).setOnClickListener(this);
        btn_check.setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        send(LOAD, "getById");
    }

    private void send(int what, String method) {
        request = what;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("id", id);
        netUtil.getNetGetRequest(base_url + "/PhonePayNewAction.do?method=" + method, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_check:
                send(CHECK, "check");
                break;
            case R.id.tv_useBalance:
                if (data != null) {
                    Intent intent = new Intent(this, PayUseBalanceActivity.class);
                    intent.putExtra("comId", data.get("comId"));
                    intent.putExtra("manufacturerId", data.get("manufacturerId"));
                    intent.putExtra("id", id);
                    intent.putExtra("balanceIdsMoney", data.get("balanceIdsMoneys"));
                    intent.putExtra("from", "detail");
                    startActivity(intent);
                }
                break;
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tip) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            PayAddActivity.PayBean bean = ParseUtils.parseJson(result, PayAddActivity.PayBean.class);
            if (bean == null || !"1".equals(bean.state)) {
                ZCUtils.showMsg(PayDetailActivity.this, bean == null ? result : bean.message);
                return;
            }
            if (request == CHECK) {
                ToastUtil.showShortToast("审核成功");
                setResult(2);
                finish();
                return;
            }
            data = bean.data;
            ((TextView) findViewById(R.id.tv_number)).setText(data.get("number"));
            ((TextView) findViewById(R.id.tv_status)).setText(MultipleCostAdapter.statusName(data.get("finishSign"), data.get("checkSign")));
            ((TextView) findViewById(R.id.tv_comName)).setText(data.get("comName"));
            ((TextView) findViewById(R.id.tv_manufacturerName)).setText(data.get("manufacturerName"));
            ((TextView) findViewById(R.id.tv_dates)).setText(data.get("dates"));
            ((TextView) findViewById(R.id.tv_depName)).setText(data.get("comDepartmentName"));
            ((TextView) findViewById(R.id.tv_personnelName)).setText(data.get("comPersonnelName"));
            ((TextView) findViewById(R.id.tv_money)).setText(data.get("money"));
            ((TextView) findViewById(R.id.tv_useBalance)).setText(data.get("useBalanceMoney"));
            ((TextView) findViewById(R.id.tv_remark)).setText(data.get("remark"));
            boolean canCheck = "1".equals(bean.canCheckSign) && !"1".equals(data.get("checkSign"));
            btn_check.setVisibility(canCheck ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onResponseFailure(String tip, String code) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            ZCUtils.showMsg(PayDetailActivity.this, tip);
        }
    };
}

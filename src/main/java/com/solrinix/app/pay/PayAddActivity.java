package com.solrinix.app.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 新增/编辑付款单: a new record, or the one named by the "id" extra when "isAdd" is false. The
 * balances it offsets are chosen in PayUseBalanceActivity. Saving returns result code 2.
 */
public class PayAddActivity extends BaseActivity {

    private static final int LOAD = 1, SAVE = 2;

    private TextView tv_comName, tv_manufacturerName, tv_dates, tv_depName, tv_personnelName, tv_useBalance;
    private EditText et_money, et_remark;

    private String id = "";
    private String comId = "";
    private String manufacturerId = "";
    private String comDepartmentId = "";
    private String comPersonnelId = "";
    private String tagId = "";
    private String paymentModeProperty = "";
    private String useBalanceMoney = "";// 使用余额合计
    private String balanceIdsMoneys = "";// 余额分配串
    private int request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_add);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        tv_comName = (TextView) findViewById(R.id.tv_comName);
        tv_manufacturerName = (TextView) findViewById(R.id.tv_manufacturerName);
        tv_dates = (TextView) findViewById(R.id.tv_dates);
        tv_depName = (TextView) findViewById(R.id.tv_depName);
        tv_personnelName = (TextView) findViewById(R.id.tv_personnelName);
        tv_useBalance = (TextView) findViewById(R.id.tv_useBalance);
        et_money = (EditText) findViewById(R.id.et_money);
        et_remark = (EditText) findViewById(R.id.et_remark);
        for (int viewId : new int[]{R.id.ib_back, R.id.tv_comName, R.id.tv_manufacturerName, R.id.tv_dates, R.id.tv_depName,
                R.id.tv_personnelName, R.id.tv_useBalance, R.id.btn_save, R.id.btn_finish}) {
            findViewById(viewId).setOnClickListener(this);
        }
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        if (!getIntent().getBooleanExtra("isAdd", true)) {
            id = getIntent().getStringExtra("id");
            ((TextView) findViewById(R.id.tv_title)).setText("编辑付款单");
            request = LOAD;
            myProgressDialog.show();
            RequestParams params = new RequestParams();
            params.addBodyParameter("tokenId", tokenId);
            params.addBodyParameter("id", id);
            netUtil.getNetGetRequest(base_url + "/PhonePayNewAction.do?method=getById", params);
        } else {
            tv_dates.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }
    }

    private void pick(String title, int requestCode, String... extras) {
        Intent intent = new Intent(this, ClientInfoQueryActivity.class);
        intent.putExtra("QUERYACTIVITY", true);
        intent.putExtra("QUERYTITLE", title);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_comName:
                pick("公司", 1);
                break;
            case R.id.tv_manufacturerName:
                pick("供应商", 2, "comId4eqOrIsNull", comId);
                break;
            case R.id.tv_dates:
                new DateTimePickDialogUtil(this, tv_dates.getText().toString()).dateTimePicKDialog(tv_dates, null);
                break;
            case R.id.tv_depName:
                pick("部门", 3, "comId", comId);
                break;
            case R.id.tv_personnelName:
                pick("职员", 4, "comId", comId, "depIds", comDepartmentId);
                break;
            case R.id.tv_useBalance: {
                if (TextUtils.isEmpty(manufacturerId)) {
                    ToastUtil.showShortToast("请先选择供应商");
                    return;
                }
                Intent intent = new Intent(this, PayUseBalanceActivity.class);
                intent.putExtra("comId", comId);
                intent.putExtra("manufacturerId", manufacturerId);
                intent.putExtra("id", id);
                intent.putExtra("paymentModeProperty", paymentModeProperty);
                intent.putExtra("orderDepartmentId", comDepartmentId);
                intent.putExtra("orderDepartmentName", tv_depName.getText().toString());
                intent.putExtra("tagId", tagId);
                intent.putExtra("balanceIdsMoney", balanceIdsMoneys);
                startActivityForResult(intent, 5);
                break;
            }
            case R.id.btn_save:
                save("0");
                break;
            case R.id.btn_finish:
                save("1");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 2 || data == null) {
            return;
        }
        if (requestCode == 1) {
            comId = data.getStringExtra("Id");
            tv_comName.setText(data.getStringExtra("Name"));
        } else if (requestCode == 2) {
            manufacturerId = data.getStringExtra("Id");
            tv_manufacturerName.setText(data.getStringExtra("Name"));
        } else if (requestCode == 3) {
            comDepartmentId = data.getStringExtra("Id");
            tv_depName.setText(data.getStringExtra("Name"));
        } else if (requestCode == 4) {
            comPersonnelId = data.getStringExtra("Id");
            tv_personnelName.setText(data.getStringExtra("Name"));
        } else if (requestCode == 5) {
            useBalanceMoney = data.getStringExtra("moneys");
            balanceIdsMoneys = data.getStringExtra("balanceIdsMoneys");
            tv_useBalance.setText(useBalanceMoney);
            et_remark.setText(data.getStringExtra("remark"));
        }
    }

    /** finishSign "1" finishes the record (it then opens in the detail screen); "0" keeps it editable. */
    private void save(String finishSign) {
        if (TextUtils.isEmpty(comId)) {
            ToastUtil.showShortToast("请选择公司");
            return;
        }
        if (TextUtils.isEmpty(manufacturerId)) {
            ToastUtil.showShortToast("请选择供应商");
            return;
        }
        if (TextUtils.isEmpty(et_money.getText().toString().trim())) {
            ToastUtil.showShortToast("请输入付款金额");
            return;
        }
        request = SAVE;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", StringUtils.null2Length0(id));
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("comName", tv_comName.getText().toString());
        params.addBodyParameter("manufacturerId", manufacturerId);
        params.addBodyParameter("manufacturerName", tv_manufacturerName.getText().toString());
        params.addBodyParameter("comDepartmentId", StringUtils.null2Length0(comDepartmentId));
        params.addBodyParameter("comDepartmentName", tv_depName.getText().toString());
        params.addBodyParameter("comPersonnelId", StringUtils.null2Length0(comPersonnelId));
        params.addBodyParameter("comPersonnelName", tv_personnelName.getText().toString());
        params.addBodyParameter("dates", tv_dates.getText().toString());
        params.addBodyParameter("money", et_money.getText().toString().trim());
        params.addBodyParameter("useBalanceMoney", StringUtils.null2Length0(useBalanceMoney));
        params.addBodyParameter("balanceIdsMoneys", StringUtils.null2Length0(balanceIdsMoneys));
        params.addBodyParameter("remark", et_remark.getText().toString());
        params.addBodyParameter("finishSign", finishSign);
        netUtil.getNetGetRequest(base_url + "/PhonePayNewAction.do?method=save", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tip) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            PayBean bean = ParseUtils.parseJson(result, PayBean.class);
            if (bean == null || !"1".equals(bean.state)) {
                ZCUtils.showMsg(PayAddActivity.this, bean == null ? result : bean.message);
                return;
            }
            if (request == SAVE) {
                ToastUtil.showShortToast("保存成功");
                setResult(2);
                finish();
                return;
            }
            Map<String, String> data = bean.data;
            comId = data.get("comId");
            manufacturerId = data.get("manufacturerId");
            comDepartmentId = data.get("comDepartmentId");
            comPersonnelId = data.get("comPersonnelId");
            tagId = StringUtils.null2Length0(data.get("tagId"));
            paymentModeProperty = StringUtils.null2Length0(data.get("paymentModeProperty"));
            useBalanceMoney = data.get("useBalanceMoney");
            balanceIdsMoneys = data.get("balanceIdsMoneys");
            tv_comName.setText(data.get("comName"));
            tv_manufacturerName.setText(data.get("manufacturerName"));
            tv_dates.setText(data.get("dates"));
            tv_depName.setText(data.get("comDepartmentName"));
            tv_personnelName.setText(data.get("comPersonnelName"));
            et_money.setText(data.get("money"));
            tv_useBalance.setText(useBalanceMoney);
            et_remark.setText(data.get("remark"));
        }

        @Override
        public void onResponseFailure(String tip, String code) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            ZCUtils.showMsg(PayAddActivity.this, tip);
        }
    };

    /** 付款单 (getById, save, check) */
    static class PayBean {
        String state;
        String message;
        String canCheckSign;
        Map<String, String> data;
    }
}

/*
 * Sends one tyre code per tap against the order passed in. onClick trims the code, keeps it in a
 * field and posts it with the order "id" to base_url + action() + "?method=" + method(). The
 * listener then appends that code to the scanned list, clears the input and sets result 2, or else
 * toasts the server's message. action() and method() are the hooks a subclass overrides to reuse
 * the whole flow, as the delete screen does with deleteScan.
 */
package com.solrinix.app.tirescan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.zhichengsoft.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码出库: scans tyre codes out against the order the list passed ("id", "number"). The code is
 * typed in (or put there by a scanner). Each code scanned out sets result code 2, so the list
 * reloads on return; a code the order does not hold is refused with the server's message.
 */
public class SaleOutScanningActivity extends BaseActivity {

    private EditText et_code;
    private TextView tv_codes;
    /**
     * Kept from the tap so the success reply can append the code it sent.
     */
    private String code;

    /** The action the order list comes from; its scanOut and deleteScan methods take the codes. */
    protected String action() {
        return "/SellOutStoreDetailAction.do";
    }

    protected String method() {
        return "scanOut";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses its own layout, whose back button is ib_back.
        setContentView(R.layout.activity_saleout_scanning);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_codes = (TextView) findViewById(R.id.tv_codes);
        ((TextView) findViewById(R.id.tv_number)).setText(getIntent().getStringExtra("number"));
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_scan).setOnClickListener(this);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            finish();
        } else if (v.getId() == R.id.btn_scan) {
            code = et_code.getText().toString().trim();
            // Blank input, spaces only included, sends nothing.
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShortToast("请输入轮胎条码");
                return;
            }
            myProgressDialog.show();
            RequestParams params = new RequestParams();
            params.addBodyParameter("tokenId", tokenId);
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // The order id from the list; the delete subclass sends it too.
            params.addBodyParameter("id", getIntent().getStringExtra("id"));
            params.addBodyParameter("code", code);
            netUtil.getNetGetRequest(base_url + action() + "?method=" + method(), params);
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String method) {
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            try {
                JSONObject object = new JSONObject(result);
                // getString throws when state is missing, which lands in the catch below like any
                // reply that is not JSON.
                if ("1".equals(object.getString("state"))) {
                    tv_codes.append(code + "\n");
                    et_code.setText("");
                    // Result 2 tells the list to reload; once set it stays, even if later codes
                    // fail.
                    setResult(2);
                    ToastUtil.showShortToast("操作成功");
                } else {
                    // optString gives "" when the reply has no message.
                    ToastUtil.showShortToast(object.optString("message"));
                }
            } catch (JSONException e) {
                ToastUtil.showShortToast(result);
            }
        }

        @Override
        public void onResponseFailure(String error, String method) {
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            ToastUtil.showShortToast(error);
        }
    };
}

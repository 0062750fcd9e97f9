/*
 * Shows one allocation-out order from the intent extras and sends an out-store request for the
 * quantity in the edit box. The quantity starts as the order's remaining number. Pressing the out
 * button shows the progress dialog and posts id, type and num to moveOut. The shared listener then
 * closes the dialog and, on state "1", sets result code 2 and finishes; back just finishes with no
 * result set.
 */
package com.solrinix.app.qianzhicang.allocationoutstore;

import android.content.Intent;
import android.os.Bundle;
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
 * 调拨出库 of one order the list passed (comName, date, number, houseName, remainNum, id, type):
 * sends out the number typed (the remaining number by default) and returns result code 2.
 */
public class AllcationOutstoreDetailActivity extends BaseActivity {

    /**
     * Quantity to send out, read as text only when the out button is pressed.
     */
    private EditText et_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allcation_outstore_detail);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_com)).setText(intent.getStringExtra("comName"));
        ((TextView) findViewById(R.id.tv_date)).setText(intent.getStringExtra("date"));
        ((TextView) findViewById(R.id.tv_number)).setText(intent.getStringExtra("number"));
        ((TextView) findViewById(R.id.tv_house)).setText(intent.getStringExtra("houseName"));
        ((TextView) findViewById(R.id.tv_remain)).setText(intent.getStringExtra("remainNum"));
        et_num = (EditText) findViewById(R.id.et_num);
        // Prefilled with remainNum, so pressing out at once sends the whole remainder.
        et_num.setText(intent.getStringExtra("remainNum"));
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_out).setOnClickListener(this);
        // Replies to the request sent from onClick come back through this listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            finish();
        } else if (v.getId() == R.id.btn_out) {
            myProgressDialog.show();
            RequestParams params = new RequestParams();
            params.addBodyParameter("tokenId", tokenId);
            // null2Length0 sends an empty string when no default shop company is set.
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            params.addBodyParameter("id", getIntent().getStringExtra("id"));
            params.addBodyParameter("type", getIntent().getStringExtra("type"));
            // Sent as the raw text of the field, so an empty field sends an empty num.
            params.addBodyParameter("num", et_num.getText().toString());
            netUtil.getNetGetRequest(base_url + "/PhoneMoveAction.do?method=moveOut", params);
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String method) {
            // A reply arriving after the screen began finishing is dropped, so no toast or result
            // follows.
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            try {
                JSONObject object = new JSONObject(result);
                // Only state "1" counts as success; a missing state throws JSONException and
                // reaches the catch.
                if ("1".equals(object.getString("state"))) {
                    ToastUtil.showShortToast("出库成功");
                    // Code 2 lets the list screen that started this one tell that stock was sent
                    // out.
                    setResult(2);
                    finish();
                } else {
                    ToastUtil.showShortToast(object.optString("message"));
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON is shown as raw text.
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

/*
 * Edits a three-pack claim and posts it to the server. onCreate binds the three text fields and,
 * for type "details", fills them and the id from the passed bean. It then registers one response
 * listener on the NetUtil. The save button runs save(), which checks the tyre number and sends the
 * id, the three trimmed fields, the stored token and the shop company id. The listener shows the
 * server message and closes the screen only when state is 1; a failure shows its tip and leaves
 * the form open.
 */
package com.solrinix.app.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.bean.ThreePackBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

/**
 * Three-pack claim form. Type "add" starts empty; type "details" shows the claim passed as
 * "details" and saves it under its id. A save answers result 1 with isRefresh so the list reloads.
 */
public class ThreePackApplyActivity extends Activity {
    private EditText etTyreNum;
    private EditText etGoodsName;
    private EditText etReason;
    /**
     * Stays empty for a new claim and is sent unchanged with every save; editing sets it from the
     * passed claim.
     */
    private String id = "";
    /**
     * One NetUtil per screen, and its listener is set once in onCreate, so every reply to save()
     * reaches the same callback.
     */
    private NetUtil netUtil = new NetUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_pack_apply);
        etTyreNum = (EditText) findViewById(R.id.etTyreNum);
        etGoodsName = (EditText) findViewById(R.id.etGoodsName);
        etReason = (EditText) findViewById(R.id.etReason);
        // Any other type, including a missing extra, leaves the three fields and the id empty.
        if ("details".equals(getIntent().getStringExtra("type"))) {
            // A caller that passes type "details" must also pass the claim under "details"; the
            // cast and getId assume it is there.
            ThreePackBean.ResultBean bean = (ThreePackBean.ResultBean) getIntent().getSerializableExtra("details");
            id = bean.getId();
            etTyreNum.setText(bean.getTyreNum());
            etGoodsName.setText(bean.getGoodsName());
            etReason.setText(bean.getReason());
        }
        findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String tip) {
                // A reply can arrive after the user has left, so it is ignored once the activity
                // is finishing and no message appears over a closing screen.
                if (isFinishing()) return;
                ThreePackBean bean = ParseUtils.parseJson(result, ThreePackBean.class);
                ZCUtils.showMsg(ThreePackApplyActivity.this, bean.getMessage());
                // Only state 1 counts as saved; any other state shows the message but keeps the
                // form open for another try.
                if (bean.getState() == 1) {
                    setResult(1, new Intent().putExtra("isRefresh", true));
                    finish();
                }
            }

            @Override
            public void onResponseFailure(String tip, String code) {
                if (isFinishing()) return;
                ZCUtils.showMsg(ThreePackApplyActivity.this, tip);
            }
        });
    }

    private void save() {
        // A blank or spaces-only tyre number stops the save with a prompt, while goods name and
        // reason may be empty.
        if (TextUtils.isEmpty(etTyreNum.getText().toString().trim())) {
            ZCUtils.showMsg(this, "请输入胎号");
            return;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("tyreNum", etTyreNum.getText().toString().trim());
        params.addBodyParameter("goodsName", etGoodsName.getText().toString().trim());
        params.addBodyParameter("reason", etReason.getText().toString().trim());
        // The token is read from shared preferences on each save, so an empty string is sent if
        // none was stored.
        params.addBodyParameter("tokenId", SpUtils.getInstance(this).getString("token_id", ""));
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // The URL is base_url from preferences plus the save action; it is read on every call, so
        // a changed base_url applies to the next save.
        netUtil.getNetGetRequest(SpUtils.getInstance(this).getString("base_url", null) + "/MobilePhoneClientApplyAction.do?method=save", params);
    }
}

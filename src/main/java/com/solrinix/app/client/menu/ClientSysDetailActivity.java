/*
 * Fetches one record from path, sending an id, the stored token and the shop id, and shows it
 * through show(). A subclass sets layout and path before calling super.onCreate and overrides
 * addId and show; ClientMessageDetailActivity does this for left messages. show sets the activity
 * result, so the caller learns that the record was shown.
 */
package com.solrinix.app.client.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import org.json.JSONObject;

/**
 * One system message (the "Id" extra). Opening it marks it read, so it answers result 1 and the
 * message list reloads.
 */
public class ClientSysDetailActivity extends Activity {
    private NetUtil netUtil = new NetUtil();
    /**
     * Both are read inside onCreate, so a subclass must assign them before calling super.onCreate.
     */
    protected int layout = R.layout.activity_client_sys_detail;
    protected String path = "/SystemMessageAction.do?method=searchOne4App";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String tip) {
                // A reply that arrives while the screen is finishing is dropped, so no views of a
                // closing screen are touched.
                if (isFinishing()) return;
                try {
                    JSONObject json = new JSONObject(result);
                    // optInt gives 0 when state is missing, so such a reply shows its message.
                    if (json.optInt("state") == 1) {
                        // Throws when result is missing or not an object; that, and anything show
                        // throws, ends in the 数据异常 message.
                        show(json.getJSONObject("result"));
                    } else {
                        ZCUtils.showMsg(ClientSysDetailActivity.this, json.optString("message"));
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(ClientSysDetailActivity.this, "数据异常，请稍候重试！");
                }
            }

            @Override
            public void onResponseFailure(String tip, String code) {
                if (isFinishing()) return;
                ZCUtils.showMsg(ClientSysDetailActivity.this, tip);
            }
        });
        RequestParams params = new RequestParams();
        // Subclass fields come first; ClientMessageDetailActivity adds id and powerId here.
        addId(params);
        // The token comes from the value stored under token_id, with "" when none is stored.
        params.addBodyParameter("tokenId", SpUtils.getInstance(this).getString("token_id", ""));
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetGetRequest(SpUtils.getInstance(this).getString("base_url", null) + path, params);
    }

    protected void addId(RequestParams params) {
        params.addBodyParameter("id", getIntent().getStringExtra("Id"));
    }

    protected void show(JSONObject msg) {
        ((TextView) findViewById(R.id.tv_title)).setText(msg.optString("title"));
        ((TextView) findViewById(R.id.tv_date)).setText(msg.optString("createDate"));
        ((TextView) findViewById(R.id.tv_content)).setText(msg.optString("content"));
        // Set only once a record is shown; leaving before that keeps the default RESULT_CANCELED.
        setResult(1);
    }
}

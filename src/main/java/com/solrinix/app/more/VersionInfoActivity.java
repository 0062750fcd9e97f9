/*
 * Loads the current update notice from the backend once in onCreate and shows its title and
 * content; the back button just finishes. The request carries the stored token, the shop id (empty
 * when null) and a system sign chosen from the isClient extra. It goes to the base URL saved in
 * preferences. Replies that arrive after the activity starts finishing are dropped.
 */
package com.solrinix.app.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.bean.VersionInfoBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

/**
 * The latest update notice in full. "isClient" (the shop) asks for the client system's notice.
 */
public class VersionInfoActivity extends Activity {
    private NetUtil netUtil = new NetUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_info);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String tip) {
                if (isFinishing()) return;
                try {
                    // Any exception while parsing or filling the views, a null bean included,
                    // lands in the catch and shows the generic error message.
                    VersionInfoBean bean = ParseUtils.parseJson(result, VersionInfoBean.class);
                    ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
                    ((TextView) findViewById(R.id.tv_content)).setText(bean.getContent());
                } catch (Exception e) {
                    ZCUtils.showMsg(VersionInfoActivity.this, "数据异常，请稍候重试！");
                }
            }

            @Override
            public void onResponseFailure(String tip, String code) {
                if (isFinishing()) return;
                // The failure tip from NetUtil is shown as it is.
                ZCUtils.showMsg(VersionInfoActivity.this, tip);
            }
        });
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", SpUtils.getInstance(this).getString("token_id", ""));
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // isClient true sends "1"; false or a missing extra sends "0".
        params.addBodyParameter("systemSign", getIntent().getBooleanExtra("isClient", false) ? "1" : "0");
        netUtil.getNetGetRequest(SpUtils.getInstance(this).getString("base_url", null) + "/SystemVersionUpdateInfoAction.do?method=searchOneRecord4App", params);
    }
}

/*
 * Read-only view of one claim: onCreate takes the ResultBean from the "details" extra, copies tyre
 * number, goods name, reason, apply date and state into text views, and the back button finishes.
 */
package com.solrinix.app.client;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrinix.app.client.bean.ThreePackBean;
import com.solrinix.zhichengsoft.R;

/**
 * Shows one three-pack claim passed as the "details" extra.
 */
public class ThreePackDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_pack_detail);
        // Nothing is fetched: the screen shows exactly the bean the caller passed, so that bean
        // must be present or the setText calls below fail.
        ThreePackBean.ResultBean bean = (ThreePackBean.ResultBean) getIntent().getSerializableExtra("details");
        ((TextView) findViewById(R.id.tvTyreNum)).setText(bean.getTyreNum());
        ((TextView) findViewById(R.id.tvGoodsName)).setText(bean.getGoodsName());
        ((TextView) findViewById(R.id.tvReason)).setText(bean.getReason());
        ((TextView) findViewById(R.id.tvApplyDate)).setText(bean.getApplyDate());
        ((TextView) findViewById(R.id.tvState)).setText(bean.getState());
        findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

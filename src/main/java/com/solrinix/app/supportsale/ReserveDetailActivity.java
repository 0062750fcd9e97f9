/*
 * Fetches and lists the stock detail of one goods. onCreate sets up the table on an empty list and
 * registers the reply listener. Then, only when isConnected is set, it posts the intent's filters
 * to getGoodsReserveDetail while the progress dialog shows. A reply with state "1" sets the
 * adapter's company-name tag and on-road switch and appends its rows; any other state shows the
 * server's message. Nothing is sent while offline, and there is no retry.
 */
package com.solrinix.app.supportsale;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ReserveBackBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The stock of one goods by company and warehouse, opened from a row of AddGoodsActivity with its
 * goodsId, comId, depId, zero-stock choice and warehouse/storage/batch filters.
 */
public class ReserveDetailActivity extends BaseActivity {

    private List<ReserveBackBean.ResultEntity> reserveList = new ArrayList<>();
    private ReserveQueryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_reserve_detail);
        mTextViewTitle.setText("库存明细 " + StringUtils.null2Length0(getIntent().getStringExtra("clientName")));
        adapter = new ReserveQueryAdapter(this, reserveList);
        ((ListView) findViewById(R.id.lv_reserve)).setAdapter(adapter);

        // Registered before the request below is sent, so the reply arrives here.
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String url) {
                // The user may have left while the request ran; the reply is then dropped without
                // touching the dialog or the list.
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                ReserveBackBean bean = ParseUtils.parseJson(result, ReserveBackBean.class);
                // A reply that does not parse leaves the list empty with no message; the dialog
                // has already been dismissed.
                if (bean == null) {
                    return;
                }
                if (!"1".equals(bean.getState())) {
                    ZCUtils.showMsg(ReserveDetailActivity.this, bean.getMessage());
                    return;
                }
                // An empty result shows a notice but still falls through, so the tag and on-road
                // switch are set and the empty list is redrawn.
                if (bean.getResult().size() == 0) {
                    ZCUtils.showMsg(ReserveDetailActivity.this, "暂无数据");
                }
                adapter.setTag(StringUtils.null2Length0(bean.getShowComName()));
                adapter.setShowJourneyNumber("1".equals(bean.getShowOnRoadNum()));
                // Appends rather than replaces; the request is sent once per onCreate, so the list
                // starts empty.
                reserveList.addAll(bean.getResult());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseFailure(String error, String url) {
                myProgressDialog.dismiss();
                ZCUtils.showMsg(ReserveDetailActivity.this, error);
            }
        });
        if (isConnected) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("tokenId", tokenId);
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // Each filter is forwarded under the same key it arrived with; an absent extra goes as
            // an empty string.
            for (String key : new String[]{"goodsId", "comId", "depId", "isShowZero4Num", "comWarehouseIds",
                    "comStorageIds", "goodsBatchIds", "clientId"}) {
                params.addBodyParameter(key, StringUtils.null2Length0(getIntent().getStringExtra(key)));
            }
            myProgressDialog.show();
            netUtil.getNetGetRequest(base_url + "/MobilePhoneOrderAction.do?method=getGoodsReserveDetail", params);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_baseactivity_back) {
            finish();
        }
    }
}

/*
 * Loads one inbound order by source and mainId, shows its header and goods, and lets the user
 * confirm receipt. Both getDetail and affirmInStore go through request(), which records in
 * affirming which one was sent. The single response listener reads that flag: it either fills the
 * header and the list or, on success, sets result code 2 and finishes. The goods list is an inline
 * adapter over the details field, which the detail reply fills once.
 */
package com.solrinix.app.qianzhicang.instoreconfirm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.zhichengsoft.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货确认 of the inbound order the list passed ("source", "mainId"): shows its goods and, on
 * confirming, marks it received and returns result code 2.
 */
public class InstoreConfirmDetailActivity extends BaseActivity {

    /**
     * Backing list owned by the activity; the adapter is built over this same list, so adding to
     * it and notifying refreshes the rows.
     */
    private final List<InstoreConfirmListBean.DataBean.DetailsBean> details = new ArrayList<>();
    private BaseQuickAdapter<InstoreConfirmListBean.DataBean.DetailsBean, BaseViewHolder> listAdapter;
    /**
     * True when the last request sent was affirmInStore; decides how the next successful reply is
     * read.
     */
    private boolean affirming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instore_confirm_detail);
        listAdapter = new BaseQuickAdapter<InstoreConfirmListBean.DataBean.DetailsBean, BaseViewHolder>(R.layout.item_instore_search2, details) {
            @Override
            protected void convert(BaseViewHolder helper, InstoreConfirmListBean.DataBean.DetailsBean item) {
                helper.setText(R.id.tv_goodname, item.getGoodsName());
                helper.setText(R.id.tv_num, item.getNum());
                helper.setText(R.id.tv_price, item.getPrice());
                helper.setText(R.id.tv_total, item.getTotal());
                // This screen never shows the second separator.
                helper.getView(R.id.view_bottom2).setVisibility(View.GONE);
            }
        };
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // The detail load runs once, on creation.
        request("getDetail");
    }

    private void request(String method) {
        // Set before sending, so the reply listener knows which call answered.
        affirming = method.equals("affirmInStore");
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("source", getIntent().getStringExtra("source"));
        params.addBodyParameter("mainId", getIntent().getStringExtra("mainId"));
        // The method name is appended to the URL, so the same parameters serve both calls.
        netUtil.getNetGetRequest(base_url + "/PhoneBeforeComWarehouseInStoreAction.do?method=" + method, params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            finish();
        } else if (v.getId() == R.id.btn_confirm) {
            request("affirmInStore");
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String method) {
            // Ignores replies that arrive after the screen began finishing.
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            try {
                JSONObject object = new JSONObject(result);
                // Any state other than "1" shows the server message, whichever call was made.
                if (!"1".equals(object.getString("state"))) {
                    ToastUtil.showShortToast(object.optString("message"));
                } else if (affirming) {
                    ToastUtil.showShortToast("收货成功");
                    setResult(2);
                    finish();
                } else {
                    // data holds the order; a missing key or a failed parse throws and falls to
                    // the catch below.
                    InstoreConfirmListBean.DataBean data = ParseUtils.parseJson(object.getString("data"), InstoreConfirmListBean.DataBean.class);
                    ((TextView) findViewById(R.id.tv_number)).setText(data.getNumbers());
                    ((TextView) findViewById(R.id.tv_date)).setText(data.getDates());
                    ((TextView) findViewById(R.id.tv_from)).setText(data.getSource());
                    ((TextView) findViewById(R.id.tv_com)).setText(data.getComName());
                    // Appended, not replaced; since getDetail runs once, the list is filled only
                    // once.
                    details.addAll(data.getDetails());
                    listAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Any exception while reading the reply, parse errors included, shows the raw
                // text.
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

/*
 * Loads and lists stock rows for one goods from a single request. onCreate builds an inline
 * adapter over stocks, wires the back button and the network listener, then shows the progress
 * dialog and sends filters copied from the launching intent. The listener dismisses the dialog. On
 * state "1" it appends the result to stocks and refreshes; every other outcome ends in a toast.
 */
package com.solrinix.app.qianzhicang.storesearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Stock of one goods (goodsId, comId) by warehouse, location and batch, within the warehouse,
 * location and batch filters the list passes.
 */
public class StoreSearchDetailActivity extends BaseActivity {

    /**
     * The adapter was given this same list, so appending here and notifying is enough to show
     * rows. The list starts empty and is only ever added to.
     */
    private final List<StoreSearchListBean.ResultBean> stocks = new ArrayList<>();
    private BaseQuickAdapter<StoreSearchListBean.ResultBean, BaseViewHolder> listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search_detail);
        listAdapter = new BaseQuickAdapter<StoreSearchListBean.ResultBean, BaseViewHolder>(R.layout.item_store_search, stocks) {
            @Override
            protected void convert(BaseViewHolder helper, StoreSearchListBean.ResultBean item) {
                helper.setText(R.id.tv_goodname, item.getGoodsName());
                // The place label joins warehouse, storage and batch with spaces; for example W1,
                // A3 and 2 give "W1 A3 2". A null part prints as null.
                helper.setText(R.id.tv_com, item.getComWarehouseName() + " " + item.getComStorageName() + " " + item.getGoodsBatchSort());
                helper.setText(R.id.tv_num, item.getNum());
                helper.setText(R.id.tv_usable_num, item.getUsableNum());
                helper.setText(R.id.tv_onroad_num, item.getOnRoadNum());
            }
        };
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        findViewById(R.id.ib_back).setOnClickListener(this);
        // Registered before the request below goes out, so the reply reaches this listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        Intent intent = getIntent();
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when no default shop company is set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // Each extra is sent under its own key name. An extra the caller did not put comes back
        // null from getStringExtra.
        for (String key : new String[]{"goodsId", "comId", "comWarehouseIds", "comStorageIds", "goodsBatchSorts"}) {
            params.addBodyParameter(key, intent.getStringExtra(key));
        }
        netUtil.getNetGetRequest(base_url + "/PhoneNewTyreNumStoreAction.do?method=getStoreDetailQZC", params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            finish();
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String method) {
            // A reply that arrives after the screen began closing is dropped.
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            try {
                StoreSearchListBean bean = ParseUtils.parseJson(result, StoreSearchListBean.class);
                // A reply with no state, or with state "1" but no result list, throws here or in
                // addAll. It then falls to the catch, which toasts the raw reply text.
                if (bean.getState().equals("1")) {
                    stocks.addAll(bean.getResult());
                    listAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShortToast(bean.getMessage());
                }
            } catch (Exception e) {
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

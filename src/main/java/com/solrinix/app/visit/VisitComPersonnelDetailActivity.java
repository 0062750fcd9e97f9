package com.solrinix.app.visit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.VisitLogEntity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访明细: one staff member's visits in the range and filters 拜访统计 passes (comId, comName,
 * date1, date2, comPersonnelId, comPersonnelName, comDepartmentId), with the visit and client counts.
 */
public class VisitComPersonnelDetailActivity extends BaseActivity {

    private SmartRefreshLayout mSmartRefreshLayout;
    private TextView tv_count;
    private List<VisitLogEntity.VisitEntity> listDatas = new ArrayList<>();
    private BaseQuickAdapter<VisitLogEntity.VisitEntity, BaseViewHolder> mAdapter;
    private int pageNo = 1, totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_compersonnel_detail);
        String comName = getIntent().getStringExtra("comName");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("comPersonnelName") + " 拜访明细");
        ((TextView) findViewById(R.id.tv_range)).setText((TextUtils.isEmpty(comName) ? "" : comName + "  ")
                + getIntent().getStringExtra("date1") + " 至 " + getIntent().getStringExtra("date2"));
        tv_count = (TextView) findViewById(R.id.tv_count);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new BaseQuickAdapter<VisitLogEntity.VisitEntity, BaseViewHolder>(R.layout.item_visit_detail, listDatas) {
            @Override
            protected void convert(BaseViewHolder helper, VisitLogEntity.VisitEntity item) {
                helper.setText(R.id.tv_clientName, item.getClientName());
                helper.setText(R.id.tv_date, item.getDates());
                helper.setText(R.id.tv_content, item.getVisitSummary());
            }
        };
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.sSmartRefreshLayout);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        getDataList();
    }

    private void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("comId", getIntent().getStringExtra("comId"));
        params.addBodyParameter("comDepartmentId", getIntent().getStringExtra("comDepartmentId"));
        params.addBodyParameter("comPersonnelId", getIntent().getStringExtra("comPersonnelId"));
        params.addBodyParameter("date1", getIntent().getStringExtra("date1"));
        params.addBodyParameter("date2", getIntent().getStringExtra("date2"));
        netUtil.getNetGetRequest(base_url + "/PhoneHomePageAnalyseAction.do?method=pagedQueryComPersonnelVisitDetail", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String path) {
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            VisitLogEntity bean = ParseUtils.parseJson(result, VisitLogEntity.class);
            if (bean.getState() == 1) {
                totalPage = bean.getTotalPage();
                tv_count.setText("拜访 " + bean.getVisitCount() + " 次，客户 " + bean.getVisitClientCount() + " 家");
                listDatas.addAll(bean.getResult());
                if (pageNo == 1 && listDatas.isEmpty())
                    ToastUtil.showShortToast("没有数据");
                mAdapter.notifyDataSetChanged();
            } else {
                ZCUtils.showMsg(VisitComPersonnelDetailActivity.this, bean.getMessage());
            }
        }

        @Override
        public void onResponseFailure(String result, String path) {
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            ZCUtils.showMsg(VisitComPersonnelDetailActivity.this, result);
        }
    };
}

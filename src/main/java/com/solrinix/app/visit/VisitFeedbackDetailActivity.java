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
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈: the feedback collected on visits in the range and filters 拜访统计 passes (comId,
 * comPersonnelId, date1, date2, comDepartmentId), all, or only 已开发 / 未开发 clients
 * ("developeSignName").
 */
public class VisitFeedbackDetailActivity extends BaseActivity {

    private SmartRefreshLayout mSmartRefreshLayout;
    private List<FeedbackBean.ResultBean> listDatas = new ArrayList<>();
    private BaseQuickAdapter<FeedbackBean.ResultBean, BaseViewHolder> mAdapter;
    private int pageNo = 1, totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_compersonnel_detail);
        String sign = getIntent().getStringExtra("developeSignName");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(sign) ? "意见反馈" : "意见反馈(" + sign + ")");
        ((TextView) findViewById(R.id.tv_range)).setText(getIntent().getStringExtra("date1") + " 至 " + getIntent().getStringExtra("date2"));
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new BaseQuickAdapter<FeedbackBean.ResultBean, BaseViewHolder>(R.layout.item_visit_detail, listDatas) {
            @Override
            protected void convert(BaseViewHolder helper, FeedbackBean.ResultBean item) {
                helper.setText(R.id.tv_clientName, item.getClientName() + "（" + item.getDevelopeSignName() + "）");
                helper.setText(R.id.tv_date, item.getDate() + " " + item.getComPersonnelName());
                helper.setText(R.id.tv_content, item.getFeedBack());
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
        params.addBodyParameter("developeSignName", getIntent().getStringExtra("developeSignName"));
        netUtil.getNetGetRequest(base_url + "/PhoneHomePageAnalyseAction.do?method=pagedQueryVisitFeedback", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String path) {
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            FeedbackBean bean = ParseUtils.parseJson(result, FeedbackBean.class);
            if ("1".equals(bean.getState())) {
                totalPage = bean.getTotalPage();
                listDatas.addAll(bean.getResult());
                if (pageNo == 1 && listDatas.isEmpty())
                    ToastUtil.showShortToast("没有数据");
                mAdapter.notifyDataSetChanged();
            } else {
                ZCUtils.showMsg(VisitFeedbackDetailActivity.this, bean.getMessage());
            }
        }

        @Override
        public void onResponseFailure(String result, String path) {
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            ZCUtils.showMsg(VisitFeedbackDetailActivity.this, result);
        }
    };

    public static class FeedbackBean {
        private String state;
        private String message;
        private int totalPage;
        private List<ResultBean> result;

        public String getState() {
            return state;
        }

        public String getMessage() {
            return message;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String date;
            private String comPersonnelName;
            private String clientName;
            private String developeSignName;
            private String feedBack;

            public String getDate() {
                return date;
            }

            public String getComPersonnelName() {
                return comPersonnelName;
            }

            public String getClientName() {
                return clientName;
            }

            public String getDevelopeSignName() {
                return developeSignName;
            }

            public String getFeedBack() {
                return feedBack;
            }
        }
    }
}

package com.solrinix.app.attendance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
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
 * 考勤日报明细: the people of one category ("state": 请假, 缺卡, 迟到, 早退, 加班) of the company
 * ("comId"), today's and yesterday's.
 */
public class AttendanceDailyDetailActivity extends BaseActivity {

    private SmartRefreshLayout mSmartRefreshLayout;
    private List<DetailBean.ResultBean> listDatas = new ArrayList<>();
    private BaseQuickAdapter<DetailBean.ResultBean, BaseViewHolder> mAdapter;
    private String state, comId;
    private int pageNo = 1, totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_daily_detail);
        state = getIntent().getStringExtra("state");
        comId = getIntent().getStringExtra("comId");
        ((TextView) findViewById(R.id.tv_title)).setText(state);
        ((ImageButton) findViewById(R.id.ib_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new BaseQuickAdapter<DetailBean.ResultBean, BaseViewHolder>(R.layout.item_attendance_daily_detail, listDatas) {
            @Override
            protected void convert(BaseViewHolder helper, DetailBean.ResultBean item) {
                helper.setText(R.id.tv_name, item.getComPersonnelName());
                helper.setText(R.id.tv_department, item.getComDepartmentName());
                helper.setText(R.id.tv_date, item.getDate() + " " + item.getTime());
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
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("state", state);
        params.addBodyParameter("pageNo", pageNo + "");
        netUtil.getNetGetRequest(base_url + "/PhoneComPersonnelAttenceAction.do?method=getAttendanceDailyDetail", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String path) {
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            DetailBean bean = ParseUtils.parseJson(result, DetailBean.class);
            if ("1".equals(bean.getState())) {
                totalPage = bean.getTotalPage();
                listDatas.addAll(bean.getResult());
                if (pageNo == 1 && listDatas.isEmpty())
                    ToastUtil.showShortToast("没有数据");
                mAdapter.notifyDataSetChanged();
            } else {
                ZCUtils.showMsg(AttendanceDailyDetailActivity.this, bean.getMessage());
            }
        }

        @Override
        public void onResponseFailure(String result, String path) {
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            ZCUtils.showMsg(AttendanceDailyDetailActivity.this, result);
        }
    };

    public static class DetailBean {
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
            private String comPersonnelName;
            private String comDepartmentName;
            private String date;
            private String time;

            public String getComPersonnelName() {
                return comPersonnelName;
            }

            public String getComDepartmentName() {
                return comDepartmentName;
            }

            public String getDate() {
                return date;
            }

            public String getTime() {
                return time;
            }
        }
    }
}

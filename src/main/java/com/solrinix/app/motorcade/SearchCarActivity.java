/*
 * Searches a server for cars, filtering by management company, car type, car number and
 * registration mark, and lists the results page by page in a RecyclerView. onCreate binds views,
 * sets up the adapter and load-more listener, and requests page 1. getDataList sends the current
 * filters and pageNo through netUtil, and the shared listener appends each page to
 * retailStoreList, which the adapter displays, and updates totalPage. Company and car type are
 * picked in ClientInfoQueryActivity and returned through onActivityResult. The search button
 * resets paging, while a failed load rolls pageNo back.
 */
package com.solrinix.app.motorcade;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.motorcade.adapter.SearchCarAdapter;
import com.solrinix.app.motorcade.bean.SearchCarBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class SearchCarActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_tag)
    EditText et_tag;
    @BindView(R.id.tv_cartype)
    TextView tvCartype;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_clear_company)
    ImageView iv_clear_company;
    @BindView(R.id.iv_clear_cartype)
    ImageView iv_clear_cartype;
    @BindView(R.id.tv_count)
    TextView tv_count;

    private SearchCarAdapter searchCarAdapter;
    /**
     * This same list instance is handed to the adapter, so it is only appended to or cleared,
     * never reassigned; notifyDataSetChanged then redraws it.
     */
    private List<SearchCarBean.ResultBean> retailStoreList = new ArrayList<>();
    /**
     * A 1-based page index: load-more raises it, search resets it to 1, and a failed request
     * lowers it again.
     */
    private int pageNo = 1;
    /**
     * Set from each successful response; starting at 1 makes load-more report no more content
     * until a larger total arrives.
     */
    private int totalPage = 1;
    /**
     * Null until chosen and an empty string after clearing; either way it is sent as the request
     * parameter.
     */
    private String managementComId;
    private String carTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_car);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding has to happen before tvTitle is used or initData runs, because both touch bound
        // fields.
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // initData registers the response listener on netUtil, so it must run before the first
        // request is sent.
        initData();
        getDataList();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        searchCarAdapter = new SearchCarAdapter(base_url, retailStoreList);
        searchCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchCarActivity.this, SearchCarDetailActivity.class);
                // The position indexes retailStoreList directly because the adapter displays that
                // exact list.
                intent.putExtra("id", retailStoreList.get(position).getId());
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(searchCarAdapter);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is off, so paging is driven only by load-more at the bottom of the list.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With totalPage 3, pageNo 3 shows the toast and closes the load-more indicator
                // after 500 ms, while pageNo 2 becomes 3 and fetches.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });
    }

    public void getDataList() {
        // The dialog is dismissed in the success callback and also in the failure callback.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // The free-text search parameter is always empty; filtering relies on the fields below.
        params.addBodyParameter("search", "");
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("managementComId", managementComId);
        params.addBodyParameter("carTypeId", carTypeId);
        // Both texts are read at request time, so a load-more sends whatever the fields hold now,
        // even if they were edited after the last search.
        params.addBodyParameter("carNum", et_number.getText().toString());
        params.addBodyParameter("registrationMark", et_tag.getText().toString());
        netUtil.getNetGetRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=listClientCar", params);
    }

    /**
     * 回调监听
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        // 数据获取成功时调用的方法
        @Override
        public void onResponseSucceed(String result, String mark) {
            // Responses that arrive while the activity is finishing are ignored so no views are
            // updated.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // The indicator is stopped before parsing, so it still ends if parsing throws.
            endRefresh();
            try {
                // Any exception from parsing or handling the response falls into the catch below,
                // which treats it as a login timeout.
                SearchCarBean searchCarBean = ParseUtils.parseJson(result, SearchCarBean.class);
                if (searchCarBean.getState().equals("1")) {
                    tv_count.setText(searchCarBean.getTotalCount());
                    totalPage = searchCarBean.getTotalPage();
                    List<SearchCarBean.ResultBean> mList = searchCarBean.getResult();
                    // Pages are appended, so earlier pages stay; the list starts empty only on
                    // first load or after the search button clears it.
                    retailStoreList.addAll(mList);
                    // The "no data" toast shows only for an empty first page; an empty later page
                    // adds nothing and shows nothing.
                    if (pageNo == 1 && mList.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    searchCarAdapter.notifyDataSetChanged();
                } else {
                    // 显示提示信息
                    ZCUtils.showMsg(SearchCarActivity.this, searchCarBean.getMessage());
                }
            } catch (Exception e) {
                // The timeout dialog is built only while alertDialog is null, so repeated failures
                // do not stack dialogs.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming closes every activity through activityManager.
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        // 数据获取失败时调用的方法
        @Override
        public void onResponseFailure(String result, String mark) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            // Rolling back lets the next load-more retry the same page, for example pageNo 3 fails
            // and returns to 2, so the next attempt requests 3 again.
            if (pageNo > 1) {
                pageNo--;
            }
            // The failure type is guessed from the message text; any other message is shown to the
            // user unchanged.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(SearchCarActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(SearchCarActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(SearchCarActivity.this, result);
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The alert's OK button closes the dialog and then every activity.
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ib_back, R.id.tv_company, R.id.iv_clear_company, R.id.tv_cartype, R.id.iv_clear_cartype, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_company:
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "管理公司");
                intent.putExtra("QUERYACTIVITY", true);
                // Request code 100 (company) and 101 (car type, below) are the values
                // onActivityResult matches on.
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_clear_company:
                // Clearing sets an empty string, which the next search sends as the filter value.
                managementComId = "";
                tvCompany.setText("");
                iv_clear_company.setVisibility(View.GONE);
                break;
            case R.id.tv_cartype:
                Intent intent1 = new Intent(this, ClientInfoQueryActivity.class);
                intent1.putExtra("QUERYTITLE", "车型");
                intent1.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intent1, 101);
                break;
            case R.id.iv_clear_cartype:
                carTypeId = "";
                tvCartype.setText("");
                iv_clear_cartype.setVisibility(View.GONE);
                break;
            case R.id.btn_search:
                // Resetting the page and emptying the list before fetching makes the results
                // replace the previous search instead of extending it.
                pageNo = 1;
                retailStoreList.clear();
                getDataList();
                break;
            default:
                break;
        }
    }

    /**
     * Only the indicator in its active state is finished; the null checks cover calls made when
     * the layout is not bound.
     */
    public void endRefresh() {
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 2 counts as a selection carrying "id" and "name"; choosing a filter does
        // not search until btn_search is pressed.
        if (requestCode == 100 && resultCode == 2) {
            managementComId = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            tvCompany.setText(name);
            iv_clear_company.setVisibility(View.VISIBLE);
        } else if (requestCode == 101 && resultCode == 2) {
            carTypeId = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            tvCartype.setText(name);
            iv_clear_cartype.setVisibility(View.VISIBLE);
        }
    }

}

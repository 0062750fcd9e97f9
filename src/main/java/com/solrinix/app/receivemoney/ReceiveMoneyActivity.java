/*
 * Queries the server page by page for records matching company, client, department, staff,
 * date-range and status filters. Each page is appended to one list shown in a RecyclerView, and
 * the returned total money is displayed. onCreate seeds the filters from the launching intent;
 * initData then wires the adapter, the network listener and load-more, and only after that does
 * getDataList send the first request. Filters change through picker screens (results arrive in
 * onActivityResult), clear buttons and status tabs. pageNo, totalPage, retailStoreList and the
 * filter strings are shared by the request builder, the response listener and the load-more
 * handler. Every reload resets pageNo to 1 and empties the list first, because responses are
 * always appended.
 */
package com.solrinix.app.receivemoney;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 *收款单列表界面
 */

public class ReceiveMoneyActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; every bound field is null before that call.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_clear_clientIds)
    ImageView iv_clear_clientIds;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;
    @BindView(R.id.iv_clear_depIds)
    ImageView iv_clear_depIds;
    @BindView(R.id.iv_clear_comIds)
    ImageView iv_clear_comIds;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.tv_depIds)
    TextView tv_depIds;
    @BindView(R.id.tv_comIds)
    TextView tv_comIds;
    @BindView(R.id.tv_clientIds)
    TextView tv_clientIds;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_comPersonnelIds)
    TextView tv_comPersonnelIds;
    @BindView(R.id.iv_clear_comPersonnelIds)
    ImageView iv_clear_comPersonnelIds;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_sumMoney)
    TextView tv_sumMoney;
    @BindView(R.id.tv_finishSign0)
    TextView tv_finishSign0;//订单状态：进行中
    @BindView(R.id.tv_checkSign0)
    TextView tv_checkSign0;//0 待审核
    @BindView(R.id.tv_checkSign1)
    TextView tv_checkSign1;//1 已审核
    @BindView(R.id.tv_status_all)
    TextView tv_status_all;//全部
    /**
     * Launch source read from the intent. The value "home" hides the add button, adds formSign=1
     * to each request and sends taps on unfinished rows to the detail screen instead of the edit
     * screen.
     */
    private String from;
    /**
     * Rows from every page loaded so far. The adapter is built on this same list, so a reload must
     * clear it and notify the adapter rather than assign a new list.
     */
    private List<ReceiveMoneyListBean.ResultBean> retailStoreList = new ArrayList<>();
    private ReceiveMoneyListAdapter listAdapter;
    /**
     * 1-based number of the page last requested. totalPage comes from the latest successful
     * response; load-more stops once pageNo reaches it.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    /**
     * Status filters sent as they are, where empty means no filter on that field. The start state
     * is finishSign "0" with no checkSign, and every status tab keeps at most one of the two
     * non-empty.
     */
    private String finishSign = "0";
    private String checkSign = "";
    /**
     * Ids picked for each filter, or empty when cleared; the matching text views show the picked
     * names.
     */
    private String comIds = "";
    private String clientIds = "";
    private String depIds = "";
    private String comPersonnelIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_money);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Must run before any bound field is used below.
        ButterKnife.bind(this);

        // Optional title handed over by the launching menu; if it is absent, the layout's title
        // stays.
        String menuTitle = this.getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }
        Intent intent = getIntent();
        String date1 = intent.getStringExtra("date1");
        String date2 = intent.getStringExtra("date2");
        String comId = intent.getStringExtra("comId");
        String comName = intent.getStringExtra("comName");

        from = intent.getStringExtra("from");
        // Checked for emptiness first, so a missing extra leaves the add button visible.
        if (!TextUtils.isEmpty(from)) {
            if (from.equals("home")) {
                tv_add.setVisibility(View.GONE);
            }
        }
        // A preset company fills the company filter and shows its clear button, so the user can
        // remove it.
        if (!TextUtils.isEmpty(comId)) {
            comIds = comId;
            tv_comIds.setText(comName);
            iv_clear_comIds.setVisibility(View.VISIBLE);
        }
        // Only when both dates are passed in: they are used as the range, and the status switches
        // to the checkSign "1" tab, replacing the default finishSign "0".
        if (!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)) {
            tv_date1.setText(date1);
            tv_date2.setText(date2);
            finishSign = "";
            checkSign = "1";
            tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
            tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
            tv_checkSign1.setTextColor(getResources().getColor(R.color.blue));
            tv_status_all.setTextColor(getResources().getColor(R.color.black));
        } else {
            // Otherwise date1 defaults to the first day of the current month, zero-padded: month 3
            // gives Y-03-01 and month 11 gives Y-11-01. date2 keeps whatever text the layout
            // holds.
            if (DateUtil.getCurMonth() >= 10) {
                tv_date1.setText(DateUtil.getCurYear() + "-" + DateUtil.getCurMonth() + "-01");
            } else {
                tv_date1.setText(DateUtil.getCurYear() + "-0" + DateUtil.getCurMonth() + "-01");
            }
        }
        // initData must come first so that the adapter and the response listener exist before the
        // first response can arrive.
        initData();
        getDataList();
    }

    /**
     * One-time setup of the list, the item routing, the network callback and paging.
     */
    private void initData() {
        listAdapter = new ReceiveMoneyListAdapter(retailStoreList);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing: a finished row (finishSign "1") opens the detail screen with request
                // code 5. Any other row opens the edit screen with request code 6 and isAdd false,
                // unless the screen was launched from home, in which case it also opens detail
                // with code 5.
                String finishSign = retailStoreList.get(position).getFinishSign();
                String checkSign = retailStoreList.get(position).getCheckSign();
                if (!TextUtils.isEmpty(finishSign) && finishSign.equals("1")) {
                    if (!TextUtils.isEmpty(checkSign)) {
                        if (checkSign.equals("1")) {
                        }
                    }
                    Intent intent = new Intent(ReceiveMoneyActivity.this, ReceiveMoneyDetailActivity.class);
                    intent.putExtra("id", retailStoreList.get(position).getId());
                    intent.putExtra("from", from);
                    startActivityForResult(intent, 5);
                } else {//点击未完成的，可以直接去修改
                    if (!TextUtils.isEmpty(from)) {
                        if (from.equals("home")) {
                            Intent intent = new Intent(ReceiveMoneyActivity.this, ReceiveMoneyDetailActivity.class);
                            intent.putExtra("id", retailStoreList.get(position).getId());
                            intent.putExtra("from", from);
                            startActivityForResult(intent, 5);
                            // The return keeps the edit-screen launch below from also running.
                            return;
                        }
                    }
                    Intent intent = new Intent(ReceiveMoneyActivity.this, ReceiveMoneyAddActivity.class);
                    intent.putExtra("id", retailStoreList.get(position).getId());
                    intent.putExtra("isAdd", false);
                    startActivityForResult(intent, 6);
                }
            }
        });
        // Vertical list backed by listAdapter, which reads retailStoreList directly.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // Routes every netUtil response to the listener defined below; netUtil and the dialogs
        // used there come from the superclass.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is off; only load-more at the bottom is active, and it drives paging.
        mSmartRefreshLayout.setEnableRefresh(false);//是否启用刷新功能
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3, load-more fetches pages 2 and then 3. Once pageNo is 3 it only
                // shows a toast and ends the load-more animation after a 500 ms delay.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    // Incremented before the request is sent; both failure paths step it back, so
                    // that a retry asks for the same page.
                    pageNo++;
                    getDataList();
                }
            }
        });
    }

    /**
     * Handles every response for this screen: on success it appends rows and updates totals; on
     * failure it shows a message and rolls back paging.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String json, String tag) {
            // Skips all UI work once the activity is closing.
            if (ReceiveMoneyActivity.this.isFinishing()) {
                return;
            }
            // The progress dialog and any loading indicator are stopped before parsing, so they
            // close even when parsing fails.
            myProgressDialog.dismiss();
            endRefresh();
            try {
                // Any exception from parsing or from reading the bean below lands in the catch,
                // which treats it as an expired login.
                ReceiveMoneyListBean bean = ParseUtils.parseJson(json, ReceiveMoneyListBean.class);
                // State "1" means success. totalPage and the total money are replaced by each
                // page's values, while the page's rows are appended to those already loaded.
                if (bean.getState().equals("1")) {
                    totalPage = bean.getTotalPage();
                    tv_sumMoney.setText(bean.getSumMoney());
                    List<ReceiveMoneyListBean.ResultBean> result = bean.getResult();
                    retailStoreList.addAll(result);
                    // The empty-result toast appears only for page 1, so an empty later page stays
                    // silent.
                    if (pageNo == 1 && result.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(ReceiveMoneyActivity.this, bean.getMessage());
                }
            } catch (Exception e) {
                // Rolls back the load-more increment; page 1 never drops below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // The null check keeps the dialog from being built twice. The OK button closes
                // every activity through activityManager, and the cancel button is hidden, so the
                // user cannot stay on this screen.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        // Network failure: stops the indicators, undoes the page increment and shows a message.
        @Override
        public void onResponseFailure(String error, String tag) {
            if (ReceiveMoneyActivity.this.isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            if (pageNo > 1) {
                pageNo--;
            }
            // Timeouts and refused connections get fixed messages; any other error text is shown
            // as it is.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(ReceiveMoneyActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(ReceiveMoneyActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ReceiveMoneyActivity.this, error);
            }
        }
    };

    /**
     * Sends one page request built from the current filters. The dates are read from the text
     * views, so cleared fields send empty dates. For a fresh query, callers must reset pageNo and
     * clear the list first, because the response listener appends.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null default shop id into an empty string, so the parameter is
        // always present.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("comIds", comIds);//公司id
        params.addBodyParameter("clientIds", clientIds);//客户id
        params.addBodyParameter("depIds", depIds);//部门
        params.addBodyParameter("comPersonnelIds", comPersonnelIds);//职员
        params.addBodyParameter("date1", tv_date1.getText().toString());
        params.addBodyParameter("date2", tv_date2.getText().toString());
        params.addBodyParameter("finishSign", finishSign);//订单状态：0 进行中、1 已完成
        params.addBodyParameter("checkSign", checkSign);//审核状态(用于筛选)：0 待审核、1 已审核
        if (!TextUtils.isEmpty(from)) {
            if (from.equals("home")) {
                params.addBodyParameter("formSign", "1");//从主页进入
            }
        }
        // Sent as a GET to the paged query endpoint; the reply goes to
        // mOnResponseNetFinishListener.
        netUtil.getNetGetRequest(base_url + "/PhoneIncomeNewAction.do?method=phonePagedQuery", params);
    }

    /**
     * Single handler for every bound clickable view. Picker taps open ClientInfoQueryActivity with
     * request codes 1 to 4, and their results arrive in onActivityResult. Clear buttons only reset
     * a filter; no request is sent until search or a status tab is tapped.
     */
    @OnClick({R.id.ib_back, R.id.tv_add, R.id.tv_comIds, R.id.iv_clear_comIds, R.id.tv_clientIds, R.id.iv_clear_clientIds, R.id.tv_date1, R.id.tv_date2, R.id.iv_clear_date1, R.id.tv_depIds, R.id.iv_clear_depIds, R.id.tv_comPersonnelIds, R.id.iv_clear_comPersonnelIds, R.id.btn_search, R.id.tv_finishSign0, R.id.tv_checkSign0, R.id.tv_checkSign1, R.id.tv_status_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_search:
                // Search restarts from page 1 with an empty list, because responses are appended.
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.iv_clear_comIds:
                comIds = "";
                tv_comIds.setText("");
                iv_clear_comIds.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_clientIds:
                clientIds = "";
                tv_clientIds.setText("");
                iv_clear_clientIds.setVisibility(View.GONE);
                break;
            // A single clear button empties both dates, so the next search sends empty date1 and
            // date2.
            case R.id.iv_clear_date1:
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.iv_clear_depIds:
                depIds = "";
                tv_depIds.setText("");
                iv_clear_depIds.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_comPersonnelIds:
                comPersonnelIds = "";
                tv_comPersonnelIds.setText("");
                iv_clear_comPersonnelIds.setVisibility(View.GONE);
                break;
            case R.id.tv_comIds:
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_clientIds:
                // The client, department and staff pickers are passed the current comIds, which
                // may be empty; the staff picker also gets depIds.
                Intent intent2 = new Intent(this, ClientInfoQueryActivity.class);
                intent2.putExtra("QUERYTITLE", "客户");
                intent2.putExtra("QUERYACTIVITY", true);
                intent2.putExtra("comId", comIds);
                startActivityForResult(intent2, 2);
                break;
            case R.id.tv_depIds:
                Intent intent3 = new Intent(this, ClientInfoQueryActivity.class);
                intent3.putExtra("QUERYTITLE", "部门");
                intent3.putExtra("QUERYACTIVITY", true);
                intent3.putExtra("comId", comIds);
                startActivityForResult(intent3, 3);
                break;
            case R.id.tv_comPersonnelIds:
                Intent intent4 = new Intent(this, ClientInfoQueryActivity.class);
                intent4.putExtra("QUERYACTIVITY", true);
                intent4.putExtra("QUERYTITLE", "职员");
                intent4.putExtra("comId", comIds);
                intent4.putExtra("depIds", depIds);
                startActivityForResult(intent4, 4);
                break;
            // Request code 7 lets onActivityResult reload the list after a record is added.
            case R.id.tv_add://新增收款单
                Intent intent5 = new Intent(this, ReceiveMoneyAddActivity.class);
                startActivityForResult(intent5, 7);
                break;
            case R.id.tv_date1:
                // Each date picker is seeded with the field's current text and handed that field
                // and iv_clear_date1; both pickers share this one clear button.
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(this, tv_date1.getText().toString());
                dateTimePicKDialog.dateTimePicKDialog(tv_date1, iv_clear_date1);
                break;
            case R.id.tv_date2:
                DateTimePickDialogUtil dateTimePicKDialog2 = new DateTimePickDialogUtil(this, tv_date2.getText().toString());
                dateTimePicKDialog2.dateTimePicKDialog(tv_date2, iv_clear_date1);
                break;
            // Status tabs: the tapped tab turns blue, the others black, and the list reloads from
            // page 1, but only when that tab's value actually changes. The all tab reloads on
            // every tap.
            case R.id.tv_finishSign0:
                if (!finishSign.equals("0")) {
                    finishSign = "0";
                    checkSign = "";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.blue));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
                    tv_status_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_checkSign0:
                if (!checkSign.equals("0")) {
                    finishSign = "";
                    checkSign = "0";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.blue));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
                    tv_status_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_checkSign1:
                if (!checkSign.equals("1")) {
                    finishSign = "";
                    checkSign = "1";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.blue));
                    tv_status_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_status_all:
                finishSign = "";
                checkSign = "";
                tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
                tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
                tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
                tv_status_all.setTextColor(getResources().getColor(R.color.blue));
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
        }
    }

    /**
     * Stops whichever of the refresh or load-more indicators is running, so that no spinner is
     * left after a response. It also copes with a null layout.
     */
    public void endRefresh() {
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Activity result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results: only result code 2 is handled. The Id and Name extras set the filter and
        // show its clear button, but no reload happens until the next search.
        if (requestCode == 1 && resultCode == 2) {
            comIds = data.getStringExtra("Id");
            tv_comIds.setText(data.getStringExtra("Name"));
            iv_clear_comIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == 2) {
            clientIds = data.getStringExtra("Id");
            tv_clientIds.setText(data.getStringExtra("Name"));
            iv_clear_clientIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && resultCode == 2) {
            depIds = data.getStringExtra("Id");
            tv_depIds.setText(data.getStringExtra("Name"));
            iv_clear_depIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 4 && resultCode == 2) {
            comPersonnelIds = data.getStringExtra("Id");
            tv_comPersonnelIds.setText(data.getStringExtra("Name"));
            iv_clear_comPersonnelIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 5 && resultCode == 2) {//收款单详情中某些操作执行后结果返回，要刷新列表
            // Request codes 5, 6 and 7 (detail, edit, add) all reload from page 1 with an empty
            // list.
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();//刷新列表
        } else if (requestCode == 6 && resultCode == 2) {//收款单修改某些操作执行后结果返回，要刷新列表
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();//刷新列表
        } else if (requestCode == 7 && resultCode == 2) {//新增收款单，创建完成后返回，刷新列表
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();//刷新列表
        }
    }

    @Override
    public void onClick(View view) {
    }
}

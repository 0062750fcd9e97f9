/*
 * Lists store move records fetched from the server page by page, filtered by a search text, a
 * company and a date range, and opens a chosen record in a scanning screen. getDataList sends the
 * request through netUtil, and the reply arrives at mOnResponseNetFinishListener, which appends
 * rows to retailStoreList, refreshes the adapter and shows a running total. Search, a result code
 * 2 from a child screen, and load-more each reset or advance pageNo before calling getDataList,
 * and a failed later page rolls pageNo back. initData must run before the first getDataList
 * because it registers the response listener.
 */
package com.solrinix.app.qianzhicang.allotscan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description (门店移库单扫描出库Activity)
 */

public class QzcAllotSaleScanOutActivity extends BaseActivity {
    /**
     * Display views filled by ButterKnife.bind in onCreate; they are null before that call.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.submitLayout)
    LinearLayout mSubmitLayout;
    @BindView(R.id.allNumTv)
    TextView mAllNumTv;

    private QzcAllotSaleScanOutListAdapter listAdapter;
    /**
     * Rows from every page loaded so far, in arrival order; this is the list handed to the
     * adapter, and each change to it is followed by notifyDataSetChanged.
     */
    private List<QzcAllotSaleOutScanBackBean.ResultBean> retailStoreList = new ArrayList<>();
    /**
     * 1-based page to request next; load-more only advances it while it is below totalPage.
     */
    private int pageNo = 1;
    /**
     * Page count from the last successful reply; starting at 1 makes load-more refuse before any
     * reply has arrived.
     */
    private int totalPage = 1;
    /**
     * Company filter id from the picker: null until one is chosen and an empty string after the
     * clear icon is used.
     */
    private String comId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salescanout_qzc_allot);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Must follow setContentView and come before any bound field is used below.
        ButterKnife.bind(this);

        // Mall mode switches the title bar to dark text on white and restyles the search button.
        if (isMall()) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            tv_deldte.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            btn_search.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(btn_search);
        }
        // changeColor comes from the base activity and tints the total line in both modes.
        tv_num_title.setTextColor(changeColor);
        mAllNumTv.setTextColor(changeColor);
        // initData registers the response listener, so it has to run before the first request.
        initData();
        getDataList();
    }

    private void initData() {
        listAdapter = new QzcAllotSaleScanOutListAdapter(retailStoreList);
        listAdapter.setMall(isMall());
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 1 is shared with the tv_deldte screen, and onActivityResult reloads
                // the list when either returns result code 2.
                Intent intent = new Intent(QzcAllotSaleScanOutActivity.this, QzcAllotSaleOutScanningActivity.class);
                intent.putExtra("id", retailStoreList.get(position).getId());
                intent.putExtra("number", retailStoreList.get(position).getNumber());
                startActivityForResult(intent, 1);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(QzcAllotSaleScanOutActivity.this));
        mRecyclerView.setAdapter(listAdapter);
        // Replies to every request sent through netUtil land in this listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is off, so paging happens only through load-more and a search reloads
        // from page 1.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, pulls on pages 1 and 2 fetch pages 2 and 3; on page 3
                // a toast is shown and the footer closes after 500 ms with no request.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });

        //删除图标的监听
        et_number_client.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown once the text is non-empty and is hidden again only by
                // tapping it.
                if (!TextUtils.isEmpty(s))
                    iv_clear_number_client.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void getDataList() {
        // The dialog is dismissed by either response callback.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null default shop id into an empty string, so this parameter is
        // always a string.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // Filters are read from the views on each call, so load-more uses whatever the fields show
        // at that moment.
        params.addBodyParameter("nowPage", pageNo + "");
        params.addBodyParameter("text", et_number_client.getText().toString());
        params.addBodyParameter("comId", comId);//公司
        params.addBodyParameter("beforeComwarehouseSign", "1");
        params.addBodyParameter("dates1", tv_date1.getText().toString());
        params.addBodyParameter("dates2", tv_date2.getText().toString());
        // Completion is reported to mOnResponseNetFinishListener, set in initData.
        netUtil.getNetGetRequest(base_url + "/StoreMoveDetailAction.do?method=scanQRCodeListStoreMoves", params);
    }

    //数据返回的监听
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String url) {
            // Skips all UI work once the activity is closing.
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            // Stops the load-more footer started by onLoadMore.
            endRefresh();
            try {
                QzcAllotSaleOutScanBackBean backBean = ParseUtils.parseJson(result, QzcAllotSaleOutScanBackBean.class);
                // State "1" is success; any other state shows the server message and leaves the
                // list and total unchanged.
                if (backBean.getState().equals("1")) {
                    totalPage = backBean.getTotalPage();

                    List<QzcAllotSaleOutScanBackBean.ResultBean> list = backBean.getResult();
                    // Pages are appended, so the list grows across load-more calls until a search
                    // or reload clears it.
                    retailStoreList.addAll(list);
                    mSubmitLayout.setVisibility(View.VISIBLE);
                    // The total is recomputed over all loaded rows as num minus leaveNum for each:
                    // rows (5, 2) and (3, 0) give 3 + 3 = 6.
                    if (retailStoreList.size() != 0) {
                        int allNumTemp = 0;
                        for (int i = 0; i < retailStoreList.size(); i++) {
                            allNumTemp += retailStoreList.get(i).getNum() - retailStoreList.get(i).getLeaveNum();
                        }
                        mAllNumTv.setText(allNumTemp + "");
                    }
                    // Only an empty first page hides the total bar; an empty later page keeps the
                    // previous total.
                    if (pageNo == 1 && list.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                        mSubmitLayout.setVisibility(View.GONE);
                        mAllNumTv.setText("0");
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(QzcAllotSaleScanOutActivity.this, backBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception while parsing or applying the reply is treated as an expired
                // login; the dialog is built only if none exists yet, and its OK button closes
                // every activity.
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
                mSubmitLayout.setVisibility(View.GONE);
                mAllNumTv.setText("0");
            }
        }

        @Override
        public void onResponseFailure(String result, String url) {
            if (isFinishing()) return;
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            endRefresh();
            // A failed later page is rolled back so the next load-more asks for it again, while a
            // failed first page clears the total.
            if (pageNo > 1) {
                pageNo--;
            } else {
                mSubmitLayout.setVisibility(View.GONE);
                mAllNumTv.setText("0");
            }
            // Known timeout and refused-connection texts get short messages; anything else is
            // shown as raw text.
            if (result.contains("timed out") || result.contains("TimeoutException"))
                ZCUtils.showMsg(QzcAllotSaleScanOutActivity.this, "连接超时，请稍候重试！");
            else if (result.contains("refused")) {
                ZCUtils.showMsg(QzcAllotSaleScanOutActivity.this, "检查服务器是否开启");
            } else
                ZCUtils.showMsg(QzcAllotSaleScanOutActivity.this, result);
        }
    };

    // 自定义警告框按钮点击事件的监听
    @Override
    public void onClick(View v) {
        // Handles the alert dialog's buttons: OK also closes every activity, while the other only
        // dismisses the dialog.
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
        }
    }

    @OnClick({R.id.btn_search, R.id.ib_back, R.id.iv_clear_com, R.id.tv_deldte, R.id.tv_date1, R.id.tv_date2,R.id.iv_clear_date1, R.id.tv_select_company, R.id.iv_clear_number_client})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // A new search goes back to page 1 and empties the list first, so results are not
                // appended to old rows.
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_clear_com:
                // Clearing the company only resets the filter; the list changes on the next
                // search.
                comId = "";
                tv_select_company.setText("");
                iv_clear_com.setVisibility(View.GONE);
                break;
            case R.id.tv_deldte:
                // Request code 1, so a result code 2 from this screen reloads the list.
                Intent intent = new Intent(QzcAllotSaleScanOutActivity.this, QzcAllotSaleOutTyreDeleteActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_clear_number_client:
                et_number_client.setText("");
                iv_clear_number_client.setVisibility(View.GONE);
                break;
            case R.id.tv_date1:

                // The picker starts from the view's current text and is handed the view itself.
                DateTimePickDialogUtil dateTimePickDialogUtil=new DateTimePickDialogUtil(this, tv_date1.getText().toString());
                dateTimePickDialogUtil.dateTimePicKDialog(tv_date1,null);
                break;
            case R.id.tv_date2:
                DateTimePickDialogUtil dateTimePickDialogUtil2=new DateTimePickDialogUtil(this, tv_date2.getText().toString());
                dateTimePickDialogUtil2.dateTimePicKDialog(tv_date2,null);
                break;
            case R.id.iv_clear_date1:
                // One clear icon empties both ends of the date range.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.tv_select_company:
                Intent intent4 = new Intent();
                intent4.setClass(QzcAllotSaleScanOutActivity.this, ClientInfoQueryActivity.class);
                intent4.putExtra("QUERYACTIVITY", true);
                intent4.putExtra("QUERYTITLE", "公司");
                // Request code 2; the picked Id and Name come back in onActivityResult.
                startActivityForResult(intent4, 2);
                break;
        }
    }

    /**
     * Stops whichever spinner is active; with refresh disabled, normally only the load-more branch
     * applies.
     */
    public void endRefresh() {
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing)
            mSmartRefreshLayout.finishRefresh();
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading)
            mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 under request 1 triggers a reload from page 1, which clears the list
        // before fetching.
        if (requestCode == 1 && resultCode == 2) {
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        } else if (requestCode == 2 && data != null) {
            comId = data.getStringExtra("Id");
            tv_select_company.setText(data.getStringExtra("Name"));
            iv_clear_com.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Filter and title bar views, non-private because the binder class in this package assigns
     * them directly.
     */
    @BindView(R.id.tv_select_company)
    TextView tv_select_company;
    @BindView(R.id.iv_clear_com)
    ImageView iv_clear_com;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.iv_clear_number_client)
    ImageView iv_clear_number_client;
    @BindView(R.id.et_number_client)
    EditText et_number_client;

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_deldte)
    TextView tv_deldte;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;

    @BindView(R.id.tv_num_title)
    TextView tv_num_title;
}

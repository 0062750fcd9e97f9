/*
 * Shows a paged list of sale-out scan records from the server, filtered by a text field, a chosen
 * company and a date range, with a total of sent quantity across all loaded rows. onCreate binds
 * the views and themes the title bar when isMall() is true. It then sets up the adapter, paging
 * and listeners in initData and requests page 1 through getDataList. Responses arrive at
 * mOnResponseNetFinishListener, which appends rows to retailStoreList (the list the adapter
 * shares), recomputes the total and stores totalPage. Loading more pages advances pageNo until it
 * reaches totalPage. Searching, or getting result code 2 back from a screen started with request
 * code 1, clears the list and reloads from page 1.
 */
package com.solrinix.app.qianzhicang.tirescan;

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
 * 扫码出库 扫码列表界面
 */
public class QzcSaleScanOutActivity extends BaseActivity {


    // 标题
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    // 返回键
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_deldte)
    TextView tv_deldte;

    @BindView(R.id.et_number_client)
    EditText et_number_client;
    @BindView(R.id.iv_clear_number_client)
    ImageView iv_clear_number_client;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.submitLayout)
    LinearLayout mSubmitLayout;
    @BindView(R.id.allNumTv)
    TextView mAllNumTv;
    /**
     * Displays retailStoreList directly. The list is changed in place and followed by
     * notifyDataSetChanged, so replacing it with a new list would leave the adapter showing stale
     * rows.
     */
    private QzcSaleScanOutListAdapter listAdapter;
    /**
     * Accumulates every loaded page. The total in mAllNumTv is summed over this whole list.
     */
    private List<QzcSaleOutScanBackBean.ResultBean> retailStoreList = new ArrayList<>();
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;

    @BindView(R.id.tv_select_company)
    TextView tv_select_company;
    @BindView(R.id.iv_clear_com)
    ImageView iv_clear_com;
    @BindView(R.id.btn_search)
    Button btn_search;

    @BindView(R.id.tv_num_title)
    TextView tv_num_title;

    /**
     * The 1-based page that getDataList requests. It is incremented before a load-more request and
     * rolled back if that request fails.
     */
    private int pageNo = 1;
    /**
     * Updated from each successful response. Load-more stops once pageNo equals it.
     */
    private int totalPage = 1;
    /**
     * Null until a company is picked and empty after clearing. Either value is sent to the server
     * as it is.
     */
    private String comId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, and initData must run before getDataList
        // because it registers the listener that receives the response.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salescanout_qzc);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);

        // The title comes from the menuTitle extra. When it is empty, the title set in the layout
        // stays.
        String title = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        // In mall mode the title bar turns white with black text, and the search button gets a
        // themed round background.
        if (isMall()) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            tv_deldte.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));

            btn_search.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(btn_search);
        }
        // changeColor is applied in both modes, after any mall-mode changes.
        tv_num_title.setTextColor(changeColor);
        mAllNumTv.setTextColor(changeColor);
        initData();
        getDataList();
    }

    @OnClick({R.id.tv_deldte, R.id.ib_back, R.id.iv_clear_com, R.id.btn_search, R.id.tv_date1, R.id.tv_date2, R.id.iv_clear_date1, R.id.tv_select_company, R.id.iv_clear_number_client})
    public void onViewClicked(View view) {
        // One handler serves every clickable view and dispatches on the view id.
        switch (view.getId()) {
            case R.id.tv_deldte:
                // Request code 1 is also used for item clicks. onActivityResult reloads the list
                // when either screen returns result code 2.
                Intent intentD = new Intent(this, QzcSaleOutTyreDeleteActivity.class);
                startActivityForResult(intentD, 1);
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_clear_com:
                // Clearing sets comId to an empty string, not null, so later requests send an
                // empty comId.
                comId = "";
                tv_select_company.setText("");
                iv_clear_com.setVisibility(View.GONE);
                break;
            case R.id.btn_search:
                // A search restarts at page 1 and empties the list first, so the response replaces
                // the old rows instead of appending. Notifying the adapter here removes the old
                // rows before the request returns.
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_date1:
                // The picker receives the field's current text and the view itself.
                final DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(QzcSaleScanOutActivity.this, tv_date1.getText().toString());
                dateTimePicKDialog.dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2:
                final DateTimePickDialogUtil dateTimePicKDialog1 = new DateTimePickDialogUtil(QzcSaleScanOutActivity.this, tv_date2.getText().toString());
                dateTimePicKDialog1.dateTimePicKDialog(tv_date2, null);
                break;
            case R.id.iv_clear_date1:
                // A single clear icon resets both ends of the date range.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.tv_select_company:
                // 选择公司
                Intent intent = new Intent();
                // Request code 2 marks the company picker in onActivityResult.
                intent.setClass(QzcSaleScanOutActivity.this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");
                startActivityForResult(intent, 2);
                break;

            case R.id.iv_clear_number_client:
                // The clear icon must be hidden here, because the text watcher only ever shows it.
                et_number_client.setText("");
                iv_clear_number_client.setVisibility(View.GONE);
                break;
        }
    }

    private void initData() {
        // The adapter and the item clicks both read retailStoreList, so a click position indexes
        // the same row that is displayed.
        listAdapter = new QzcSaleScanOutListAdapter(retailStoreList);
        listAdapter.setMall(isMall());
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the scanning screen for the tapped record and passes its id and number.
                Intent intent = new Intent(QzcSaleScanOutActivity.this, QzcSaleOutScanningActivity.class);
                intent.putExtra("id", retailStoreList.get(position).getId());
                intent.putExtra("number", retailStoreList.get(position).getNumber());
                startActivityForResult(intent, 1);

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // The network callback is attached here. A request sent before initData would have no
        // listener for its response.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is disabled, so only the load-more footer drives paging.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with totalPage 3, two pulls load pages 2 and 3. A third pull shows
                // the no-more toast and closes the footer after 500 ms.
                if (pageNo < totalPage) {
                    pageNo++;
                    getDataList();
                } else {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                }
            }
        });
        et_number_client.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The icon is only ever made visible here. Deleting the text by hand leaves it
                // showing.
                if (!TextUtils.isEmpty(s))
                    iv_clear_number_client.setVisibility(View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    public void getDataList() {
        // The progress dialog shown here is dismissed in the response callback.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null default shop id into an empty string.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", "" + pageNo);
        // The filters are read from the views at request time, so a later page uses whatever the
        // fields hold when more rows are pulled.
        params.addBodyParameter("name", et_number_client.getText().toString());
        params.addBodyParameter("comId", comId);
        // The dates are sent as the text shown in the views, which is empty after clearing.
        params.addBodyParameter("dates1", tv_date1.getText().toString());
        params.addBodyParameter("dates2", tv_date2.getText().toString());

        netUtil.getNetGetRequest(base_url + "/OutStoreLinkTN4SourceDetailAction.do?method=getSendGoodsList", params);
    }

    @Override
    public void onClick(View v) {
        // Handles the shared alert dialog's buttons: OK dismisses it and closes every activity
        // through activityManager, and NO only dismisses it.
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                this.alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            case R.id.btn_alert_no:
                this.alertDialog.dismiss();
                break;
            default:
                break;
        }

    }


    /**
     * 自定义网络访问监听
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tag) {
            // Once the activity is finishing, all UI work is skipped.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            endRefresh();

            try {
                // A parse failure or a null state lands in the catch below, which treats it as an
                // expired login.
                QzcSaleOutScanBackBean ordetailsAll = ParseUtils.parseJson(
                        result, QzcSaleOutScanBackBean.class);
                // State "1" means success. Any other state shows the server's message and leaves
                // the list unchanged.
                if (ordetailsAll.getState().equals("1")) {
                    totalPage = ordetailsAll.getTotalPage();
                    List<QzcSaleOutScanBackBean.ResultBean> result1 = ordetailsAll.getResult();
                    // Rows are appended, so each page adds to the earlier ones. Both search and
                    // reload clear the list before they request page 1.
                    retailStoreList.addAll(result1);
                    mSubmitLayout.setVisibility(View.VISIBLE);
                    // The total covers every loaded row, not just this page. If page 1 has sendNum
                    // 2 and 3, it shows 5; a page 2 with 4 raises it to 9.
                    if (retailStoreList.size() != 0) {
                        int number = 0;
                        for (int i = 0; i < retailStoreList.size(); i++) {
                            number += retailStoreList.get(i).getSendNum();
                        }
                        mAllNumTv.setText("" + number);
                    }
                    // Only an empty first page counts as no data. An empty later page keeps the
                    // earlier total.
                    if (pageNo == 1) {
                        if (result1.size() == 0) {
                            ToastUtil.showShortToast("没有数据");
                            mSubmitLayout.setVisibility(View.GONE);
                            mAllNumTv.setText("0");
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(QzcSaleScanOutActivity.this, ordetailsAll.getMessage());
                }

            } catch (Exception e) {
                // The alert is built only once. If alertDialog already exists, this branch does
                // not touch it.
                if (null == alertDialog) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Closes every activity so the user can log in again.
                                    activityManager.finishAllActivity();
                                }
                            });
                }
                // On failure the totals are hidden, but rows that were already loaded stay in the
                // list.
                mSubmitLayout.setVisibility(View.GONE);
                mAllNumTv.setText("0");
            }
        }

        @Override
        public void onResponseFailure(String error, String tag) {
            if (isFinishing()) {
                return;
            }
            // The dialog is null-checked here but not in onResponseSucceed.
            if (null != myProgressDialog) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            // A failed load-more undoes the pageNo increment, so the next pull retries the same
            // page. A failed first page hides the totals instead.
            if (pageNo > 1) {
                pageNo--;
            } else {
                mSubmitLayout.setVisibility(View.GONE);
                mAllNumTv.setText("0");
            }
            // The error text is matched by substring to choose a friendlier message. Otherwise the
            // raw error is shown.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(QzcSaleScanOutActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(QzcSaleScanOutActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(QzcSaleScanOutActivity.this, error);
            }
        }
    };

    public void endRefresh() {
        // Closes whichever indicator is active. Each branch checks the current state and also
        // checks that the field is not null.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//请求码，返回码
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from either screen started with request code 1 (delete or scanning)
        // triggers a full reload from page 1.
        if (requestCode == 1 && resultCode == 2) {
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        } else if (requestCode == 2 && data != null) {

            // The picker returns the company in the Id and Name extras. A pick that returns no
            // data changes nothing.
            comId = data.getStringExtra("Id");
            tv_select_company.setText(data.getStringExtra("Name"));
            iv_clear_com.setVisibility(View.VISIBLE);
        }
    }
}

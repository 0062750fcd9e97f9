/*
 * Shows a paged list of sales-out scan records, filtered by a text field and two date views, and
 * displays the sum of sendNum over the loaded rows. onCreate binds the views, wires the adapter,
 * load-more and network callback through initData, then requests the first page. getDataList sends
 * the current pageNo and filter values; the shared response listener appends the parsed rows to
 * retailStoreList, updates totalPage and recomputes the total. Search, and a return from a child
 * screen with resultCode 2, reset pageNo to 1 and clear the list before fetching; load-more
 * increments pageNo and failed requests step it back.
 */
package com.solrinix.app.tirescan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售出库扫码明细
 */
public class SaleScanOutActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;
    /**
     * The adapter wraps retailStoreList itself, so list changes appear only after
     * notifyDataSetChanged.
     */
    private SaleScanOutListAdapter listAdapter;
    /**
     * Accumulates rows across pages; it is cleared only by search and by onActivityResult before a
     * fresh page-1 request.
     */
    private List<SaleOutScanBackBean.ResultBean> retailStoreList = new ArrayList<>();
    /**
     * 1-based number of the page last requested, sent as nowPage.
     */
    private int pageNo = 1;
    /**
     * Taken from each successful response; it starts at 1, so load-more before the first response
     * reports that there is nothing more.
     */
    private int totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salescanout);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must follow setContentView and precede initData, which uses bound views such as
        // mRecyclerView.
        ButterKnife.bind(this);
        // The menuTitle extra replaces the layout's title only when it is non-empty.
        String title = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        initData();
        // The first request is sent with pageNo 1 and whatever text the filter views start with.
        getDataList();
    }

    private void initData() {
        listAdapter = new SaleScanOutListAdapter(retailStoreList);
        //item点击监听
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SaleScanOutActivity.this, SaleOutScanningActivity.class);
                intent.putExtra("id", retailStoreList.get(position).getId());
                intent.putExtra("number", retailStoreList.get(position).getNumber());
                startActivityForResult(intent, 1);

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        /**设置网络请求回调 */
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is turned off, leaving load-more at the bottom of the list as the only
        // gesture.
        mSmartRefreshLayout.setEnableRefresh(false);
        //触发加载更多的监听
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3, pageNo 3 shows the toast and closes the loading indicator
                // after 500 ms, while pageNo 2 becomes 3 and that page's rows are appended on
                // response.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });

        et_number_client.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The clear icon is shown on any non-empty text; it is hidden again only by the
                // clear click.
                if (!TextUtils.isEmpty(s)) {
                    iv_clear_number_client.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 获取数据
     */
    public void getDataList() {
        // The dialog is dismissed in both the success and the failure callbacks.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when no shop company id is set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("nowPage", "" + pageNo);
        // Filters are read when the request is built, so load-more pages use the fields' current
        // contents even if they were edited after the last search.
        params.addBodyParameter("text", et_number_client.getText().toString());
        params.addBodyParameter("dates1", tv_date1.getText().toString());
        params.addBodyParameter("dates2", tv_date2.getText().toString());
        netUtil.getNetGetRequest(base_url + "/SellOutStoreDetailAction.do?method=scanQRCodeListOutStores", params);

    }

    @OnClick({R.id.ib_back, R.id.iv_clear_number_client, R.id.btn_search, R.id.tv_deldte, R.id.tv_date1, R.id.tv_date2, R.id.iv_clear_date1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Resetting the page and emptying the list makes the response replace the rows
                // instead of appending.
                pageNo = 1;
                // Clearing here is what makes the next response replace the rows, because the
                // success callback always appends.
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.iv_clear_date1:
                // The one clear icon empties both date views.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.iv_clear_number_client:
                et_number_client.setText("");
                iv_clear_number_client.setVisibility(View.GONE);
                break;
            case R.id.tv_date1:
                // The picker starts from the view's current text and writes the chosen value back
                // into tv_date1.
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(SaleScanOutActivity.this, tv_date1.getText().toString());
                dateTimePicKDialog.dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2:
                DateTimePickDialogUtil dateTimePicKDialog2 = new DateTimePickDialogUtil(SaleScanOutActivity.this, tv_date2.getText().toString());
                dateTimePicKDialog2.dateTimePicKDialog(tv_date2, null);
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_deldte:
                // The delete screen shares request code 1 with the detail screen, so either
                // returning resultCode 2 triggers a reload.
                startActivityForResult(new Intent(this, SaleOutTyreDeleteActivity.class), 1);
                break;
        }
    }


    /**
     * Each finish call is made only when the layout is in the matching state, so calling this
     * while idle does nothing.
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
     * Clicks on this screen go through onViewClicked; this override does nothing.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * 网络请求回调
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String taskTag) {
            // Responses arriving after the activity has started finishing are dropped before any
            // view is touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            endRefresh();
            try {
                // Any exception in parsing or in the steps below lands in the catch, which treats
                // it as an expired login.
                SaleOutScanBackBean bean = ParseUtils.parseJson(result, SaleOutScanBackBean.class);
                // Only state "1" counts as success; any other state shows the server's message.
                if(bean.getState().equals("1")){
                    totalPage = bean.getTotalPage();
                    List<SaleOutScanBackBean.ResultBean> resultList = bean.getResult();
                    // Rows are appended, so a page-1 reload relies on callers clearing the list
                    // first.
                    retailStoreList.addAll(resultList);
                    mSubmitLayout.setVisibility(View.VISIBLE);
                    if (retailStoreList.size() != 0) {
                        // The total spans all loaded rows, not just this page: sendNum 2 and 5 on
                        // page 1 plus 3 on page 2 gives 10.
                        int allNum = 0;
                        for (int i = 0; i < retailStoreList.size(); i++) {
                            int sendNum = retailStoreList.get(i).getSendNum();
                            allNum += sendNum;
                        }
                        mAllNumTv.setText(allNum + "");
                    }
                    // An empty first page hides the summary bar and zeroes the total that the
                    // block above left untouched.
                    if (pageNo == 1 && resultList.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                        mSubmitLayout.setVisibility(View.GONE);
                        mAllNumTv.setText("0");
                    }
                    listAdapter.notifyDataSetChanged();
                }else{
                    if (pageNo > 1) {
                        // Stepping back lets the next load-more request the same page again.
                        pageNo--;
                    }
                    ZCUtils.showMsg(SaleScanOutActivity.this, bean.getMessage());
                }
            } catch (Exception e) {
                // Checking alertDialog keeps a second failure from opening another dialog; its OK
                // button finishes every activity through activityManager.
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
        public void onResponseFailure(String msg, String taskTag) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            // A failed load-more only rolls back the page number, while a failed first page also
            // hides the summary bar.
            if (pageNo > 1) {
                pageNo--;
            } else {
                mSubmitLayout.setVisibility(View.GONE);
                mAllNumTv.setText("0");
            }
            // The failure text is matched by substring to choose a friendlier message, so msg is
            // expected to be non-null.
            if (msg.contains("timed out") || msg.contains("TimeoutException")) {
                ZCUtils.showMsg(SaleScanOutActivity.this, "连接超时，请稍候重试！");
            } else if (msg.contains("refused")) {
                ZCUtils.showMsg(SaleScanOutActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(SaleScanOutActivity.this, msg);
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens use request code 1; resultCode 2 reloads from page 1 with the current
        // filter values.
        if (requestCode == 1 && resultCode == 2) {
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        }
    }
}

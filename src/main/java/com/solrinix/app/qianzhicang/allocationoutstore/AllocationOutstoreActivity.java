/*
 * Shows a paged list of move orders fetched from the getMoveOrderList endpoint, filtered by a
 * state tab, a chosen warehouse and a date range, and opens a detail screen for a tapped row. The
 * filters live in fields and text views that getDataList reads on every request. Changing the
 * state tab, pressing search, or returning from the detail screen with result 2 resets pageNo to
 * 1, clears retailStoreList and reloads. Responses arrive in mOnResponseNetFinishListener, which
 * appends the page, stores totalPage and the total count, and refreshes the adapter. The load-more
 * listener advances pageNo until it reaches totalPage.
 */
package com.solrinix.app.qianzhicang.allocationoutstore;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class AllocationOutstoreActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_house)
    TextView tv_house;//选择仓库

    @BindView(R.id.tv_0)
    TextView tv_0;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.iv_clear_house)
    ImageView iv_clear_house;

    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;

    @BindView(R.id.btn_search)
    Button btn_search;

    @BindView(R.id.tv_totalCount)
    TextView tv_totalCount;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Built over retailStoreList in initData; every change to that list is followed by
     * notifyDataSetChanged.
     */
    private AllocationOutstoreAdapter listAdapter;
    /**
     * 1-based page that getDataList asks for. Load-more increments it, a failed request for a
     * later page decrements it again, and any reload resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Page count from the last successful response. Because it starts at 1, load-more with pageNo
     * 1 is refused until a response reports more pages.
     */
    private int totalPage = 1;
    /**
     * Rows accumulated across pages. Responses only append to it, so it must be cleared whenever
     * pageNo goes back to 1.
     */
    private List<AllocationOutstoreBean.ArrBean> retailStoreList = new ArrayList<>();
    /**
     * Value sent as the state parameter: tv_0 sets "0", tv_1 sets "2", tv_2 sets "1" and tv_all
     * sets an empty string. It starts at "0" to match tv_0 being highlighted in onCreate.
     */
    private String state = "0";
    /**
     * Sent as moveinComWarehouseId. It is null until a warehouse is chosen and becomes an empty
     * string after clearing.
     */
    private String moveinComWarehouseId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allcation_outstore);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        // The intent's title replaces the layout's title only when it is non-empty.
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }
        // The empty default keeps equals from running on null. Only the two listed values switch
        // the title bar and search button to the white theme.
        String correlationType = SpUtils.getInstance(this).getString("correlation_type", "");
        if (correlationType.equals("客户") || correlationType.equals("多客户")) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(R.color.white));
            btn_search.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(btn_search);
        }
        // Highlights the tab that matches the initial state "0".
        tv_0.setTextColor(changeColor);
        // initData must run first because it sets the adapter and registers the response listener
        // that the first request's result relies on.
        initData();
        getDataList();
    }

    private void initData() {
        // The start date defaults to getYm() with "-01" appended, while tv_date2 keeps its layout
        // text; both are sent as query dates.
        tv_date1.setText(Mutils.getYm() + "-01");
        listAdapter = new AllocationOutstoreAdapter(retailStoreList);
        listAdapter.setMall(isMall());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // netUtil delivers every response from getDataList to this listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        // Pull-to-refresh is off, so new pages come only from load-more or from the explicit
        // reloads.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With pageNo 3 and totalPage 3 nothing is requested and the footer closes after
                // 500 ms. With pageNo 2 of 3, pageNo becomes 3 and that page is fetched and
                // appended.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose state_ is "1" do not open the detail screen.
                String state_ = retailStoreList.get(position).getState_();
                if(state_.equals("1")){
                    return;
                }
                Intent intent = new Intent(AllocationOutstoreActivity.this, AllcationOutstoreDetailActivity.class);
                intent.putExtra("comName", retailStoreList.get(position).getComName());
                intent.putExtra("date", retailStoreList.get(position).getDates());
                intent.putExtra("number", retailStoreList.get(position).getNumbers());
                intent.putExtra("houseName", retailStoreList.get(position).getWarehouseName());
                intent.putExtra("remainNum", retailStoreList.get(position).getRemainNum());
                intent.putExtra("id", retailStoreList.get(position).getId());
                intent.putExtra("type", retailStoreList.get(position).getType());
                // Request code 3 is matched in onActivityResult, which reloads from page 1 when
                // the detail screen returns result 2.
                startActivityForResult(intent, 3);
            }
        });
    }


    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String method) {
            //获取服务器响应的json数据
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            // Ends the load-more footer animation whether or not this response came from a
            // load-more.
            mSmartRefreshLayout.finishLoadMore();
            try {
                AllocationOutstoreBean allocationOutstoreBean = ParseUtils.parseJson(result, AllocationOutstoreBean.class);
                // Only state "1" is handled as success; any other value shows the server's message
                // and leaves the list unchanged.
                if (allocationOutstoreBean.getState().equals("1")) {
                    tv_totalCount.setText(allocationOutstoreBean.getSumNum());
                    totalPage = allocationOutstoreBean.getTotalPage();
                    List<AllocationOutstoreBean.ArrBean> list = allocationOutstoreBean.getArr();
                    // Appends rather than replaces, because a reload clears the list before its
                    // request is sent.
                    retailStoreList.addAll(list);
                    // The empty-result toast appears only for page 1, so a later empty page is
                    // silent.
                    if (pageNo == 1 && list.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(AllocationOutstoreActivity.this, allocationOutstoreBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception while parsing or applying the response ends up here. If
                // alertDialog is already set, nothing more is shown.
                if (alertDialog != null) {
                    return;
                }
                showAlertDialog();
                mButtonNO.setVisibility(View.GONE);
                mTextViewMsg.setText("登录超时请重新登录");
                mButtonOK.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Confirming the dialog finishes every activity tracked by
                        // activityManager.
                        activityManager.finishAllActivity();
                    }
                });

            }

        }


        @Override
        public void onResponseFailure(String error, String method) {
            if (isFinishing()) return;
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // Undoes the load-more increment so the next load-more asks for the same page again;
            // for example, a failed request for page 3 leaves pageNo at 2. Page 1 is never
            // decremented.
            if (pageNo > 1) {
                pageNo--;
            }
            // The error text is matched by substring so that timeouts and refused connections get
            // fixed messages; any other error is shown as it is.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(AllocationOutstoreActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(AllocationOutstoreActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(AllocationOutstoreActivity.this, error);
            }
        }
    };

    /**
     * Sends the current filters and pageNo, and the result comes back asynchronously to
     * mOnResponseNetFinishListener. The progress dialog shown here is dismissed there.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when no default shop id is set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("state", state);
        // Holds null before any warehouse is picked and an empty string after the clear button is
        // used.
        params.addBodyParameter("moveinComWarehouseId", moveinComWarehouseId);
        params.addBodyParameter("beforeComwarehouseSign", "1");
        // Both dates are read from the text views at request time, so they are empty strings after
        // iv_clear_date1 is used.
        params.addBodyParameter("dates1", tv_date1.getText().toString());
        params.addBodyParameter("dates2", tv_date2.getText().toString());
        netUtil.getNetGetRequest(base_url + "/PhoneMoveAction.do?method=getMoveOrderList", params);
    }


    @Override
    public void onClick(View v) {
    }

    @OnClick({R.id.ib_back, R.id.tv_house, R.id.iv_clear_house, R.id.tv_0, R.id.tv_1, R.id.tv_2,
            R.id.tv_all, R.id.btn_search, R.id.tv_date1, R.id.tv_date2, R.id.iv_clear_date1})
    public void onViewClicked(View view) {
        // Clearing the warehouse or dates and picking dates only change the filters; they take
        // effect at the next search, tab change or reload.
        switch (view.getId()) {
            case R.id.btn_search:
                // Search restarts at page 1 with the current filters, and the list is cleared
                // first because responses append.
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_clear_date1:
                // One button clears both ends of the date range.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.iv_clear_house:
                // Resets the warehouse filter to an empty string and hides the clear button until
                // a new warehouse is chosen.
                moveinComWarehouseId = "";
                tv_house.setText("");
                iv_clear_house.setVisibility(View.GONE);
                break;
            case R.id.tv_0:
                // Each tab highlights itself, resets the other three to the base color, sets its
                // state value and reloads from page 1.
                tv_0.setTextColor(changeColor);
                tv_1.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_2.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_all.setTextColor(getResources().getColor(R.color.text_color_base));
                state = "0";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_1:
                tv_0.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_1.setTextColor(changeColor);
                tv_2.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_all.setTextColor(getResources().getColor(R.color.text_color_base));
                state = "2";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_2:
                tv_0.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_1.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_2.setTextColor(changeColor);
                tv_all.setTextColor(getResources().getColor(R.color.text_color_base));
                state = "1";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            //全部
            case R.id.tv_all:
                // The empty state value is sent so that no state filter is applied.
                tv_0.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_1.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_2.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_all.setTextColor(changeColor);
                state = "";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_date1:
                // The picker opens at the date currently shown and writes the chosen value back
                // into tv_date1.
                DateTimePickDialogUtil dateTimePickDialogUtil1 = new DateTimePickDialogUtil(AllocationOutstoreActivity.this, tv_date1.getText().toString());
                dateTimePickDialogUtil1.dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2:
                DateTimePickDialogUtil dateTimePickDialogUtil = new DateTimePickDialogUtil(AllocationOutstoreActivity.this, tv_date2.getText().toString());
                dateTimePickDialogUtil.dateTimePicKDialog(tv_date2, null);
                break;
            case R.id.tv_house:
                // Opens the warehouse picker with request code 1; the chosen id and name come back
                // in onActivityResult.
                Intent intent = new Intent(AllocationOutstoreActivity.this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "仓库");
                intent.putExtra("ISNESTORE", true);
                startActivityForResult(intent, 1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A warehouse picked with result 2 updates the filter and shows the clear button but does
        // not reload the list.
        if (requestCode == 1 && resultCode == 2) {
            String clientId = data.getStringExtra("Id");
            String clientName = data.getStringExtra("Name");
            moveinComWarehouseId = clientId;
            tv_house.setText(clientName);
            iv_clear_house.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && resultCode == 2) {
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        }
    }
}

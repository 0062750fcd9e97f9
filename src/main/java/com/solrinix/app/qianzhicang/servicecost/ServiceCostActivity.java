/*
 * Shows a paged, filterable list of charge records with inbound, outbound and overall sums,
 * fetched from the server. onCreate binds views and may restyle the title bar, then calls
 * initData, then fetches the first page. getDataList sends the current filters (comId, source, two
 * dates) and pageNo. The shared response listener appends the returned page to retailStoreList,
 * refreshes the sums and stores totalPage. Search and picking a source reset pageNo to 1 and empty
 * the list before fetching. Load-more advances pageNo, and a failed request rolls it back.
 */
package com.solrinix.app.qianzhicang.servicecost;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.solrinix.app.adapter.PopItemAdapter;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.app.client.utils.PopWindowUtil;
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

public class ServiceCostActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_company)
    TextView tv_select_company;
    @BindView(R.id.iv_clear_com)
    ImageView iv_clear_com;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.iv_clear_from)
    ImageView iv_clear_from;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_ruku)
    TextView tv_ruku;
    @BindView(R.id.tv_chuku)
    TextView tv_chuku;
    @BindView(R.id.tv_all)
    TextView tv_all;
    /**
     * Built once in initData over retailStoreList, so changing that list and notifying is all a
     * reload needs.
     */
    private ServiceCostListAdapter listAdapter;
    /**
     * Stays null until a company is picked through ClientInfoQueryActivity, and becomes "" once
     * cleared; it is sent as the comId filter.
     */
    private String comId;
    /**
     * Value of the chosen source item; the "all sources" item sets it to "".
     */
    private String source;
    /**
     * One-based page sent with each request.
     */
    private int pageNo = 1;
    /**
     * Overwritten by each successful response, so the load-more check always compares against the
     * latest server count.
     */
    private int totalPage = 1;
    /**
     * Pages are appended here rather than replaced, so callers must clear it whenever they restart
     * from page 1.
     */
    private List<ServiceCostListBean.ResultBean> retailStoreList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_cost);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Must come before any use of the bound fields; tvTitle, ibBack and the rest are null
        // until this call.
        ButterKnife.bind(this);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }
        // The "" default makes the equals checks below safe when the key was never stored.
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        // For these two stored roles, the title bar turns white with black text and the search
        // button gets the themed round background.
        if (correlation_type.equals("客户") || correlation_type.equals("多客户")) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            btn_search.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(btn_search);
        }
        // initData must run first because it registers the response listener and sets tv_date1,
        // and both are needed by the first request.
        initData();
        getDataList();
    }

    private void initData() {
        initPopuDatas();
        initpopupRvWindow();
        // The start date is pre-filled with Mutils.getYm() plus "-01" before the first request
        // reads it.
        tv_date1.setText(Mutils.getYm() + "-01");
        listAdapter = new ServiceCostListAdapter(retailStoreList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // Every request made by netUtil in this screen reports to this one listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-down refresh is off; new data arrives only through load-more, search or picking a
        // source.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3, pageNo 3 only shows the toast and stops the spinner after 500
                // ms, while pageNo 2 becomes 3 and fetches that page.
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
        // The dialog is dismissed in both response callbacks, so each call here expects exactly
        // one of them to follow.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends "" when no default shop company id is set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("source", source);
        // Dates are sent exactly as displayed, so a cleared date goes out as "".
        params.addBodyParameter("date1", tv_date1.getText().toString());
        params.addBodyParameter("date2", tv_date2.getText().toString());
        netUtil.getNetGetRequest(base_url + "/PhoneBeforeComWarehouseServiceChargeAction.do?method=listData", params);
    }

    /**
     * Single handler for all nine clickable views, told apart by id.
     */
    @OnClick({R.id.ib_back, R.id.tv_select_company, R.id.iv_clear_com, R.id.tv_from, R.id.iv_clear_from, R.id.btn_search, R.id.tv_date1, R.id.tv_date2, R.id.iv_clear_date1})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_search:
                //从第一页开始加载
                pageNo = 1;
                retailStoreList.clear();
                // Notifying right after clearing empties the list on screen while the new page
                // loads.
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_clear_com:
                // Clearing a filter does not reload; the change applies on the next search.
                comId = "";
                tv_select_company.setText("");
                iv_clear_com.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_date1:
                // One clear icon empties both the start and end dates.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.iv_clear_from:
                source = "";
                tv_from.setText("");
                iv_clear_from.setVisibility(View.GONE);
                break;
            case R.id.tv_date1:
                // The picker starts from the date currently shown and writes the chosen date back
                // into the same TextView.
                new DateTimePickDialogUtil(this, tv_date1.getText().toString())
                        .dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2:
                new DateTimePickDialogUtil(this, tv_date2.getText().toString())
                        .dateTimePicKDialog(tv_date2, null);
                break;
            case R.id.tv_from:
                // The isShowing check keeps a second tap from showing the window again while it is
                // already open.
                if (!popupRvWindow.isShowing())
                    PopWindowUtil.showAsDropDown(popupRvWindow, view, 0, 0);
                break;
            case R.id.tv_select_company:
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司(2)");
                // Request code 1 is what onActivityResult matches to accept the chosen company.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 carries a selection; any other outcome, such as backing out, leaves
        // the company filter unchanged.
        if (requestCode == 1 && resultCode == 2) {
            String id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            comId = id;
            tv_select_company.setText(name);
            iv_clear_com.setVisibility(View.VISIBLE);
        }
    }

    // 简单网络请求处理类(listener)；获取到服务器数据后的处理
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String method) {
            // A response arriving after finish() is ignored so no dialog or view is touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Called on every response, including page 1, so the load-more spinner always stops.
            mSmartRefreshLayout.finishLoadMore();
            try {
                ServiceCostListBean parseJson = ParseUtils.parseJson(result, ServiceCostListBean.class);
                // Only state "1" is treated as data; any other state shows the server's message
                // and keeps the list as it was.
                if (parseJson.getState().equals("1")) {
                    List<ServiceCostListBean.ResultBean> resultBeanList = parseJson.getResult();
                    totalPage = parseJson.getTotalPage();
                    retailStoreList.addAll(resultBeanList);
                    tv_ruku.setText(parseJson.getSumIn());
                    tv_chuku.setText(parseJson.getSumOut());
                    tv_all.setText(parseJson.getSumAll());
                    // The empty-result toast appears only for the first page; an empty later page
                    // just adds nothing.
                    if (pageNo == 1 && resultBeanList.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(ServiceCostActivity.this, parseJson.getMessage());
                }
            } catch (Exception e) {
                // Any exception while parsing or applying the result shows a single-button dialog
                // reporting a login timeout, whose OK button finishes all activities. The null
                // check keeps it from being set up again once the dialog exists.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String result, String method) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // Undoes the increment made by load-more so the next attempt asks for the same page;
            // page 1 is never taken below 1.
            if (pageNo > 1) {
                pageNo--;
            }
            // The message is chosen by substrings of the error text, and anything unrecognised is
            // shown as is.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(ServiceCostActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(ServiceCostActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ServiceCostActivity.this, result);
            }

        }

    };


    /**
     * Left empty; every click in this screen goes through onViewClicked instead.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Created lazily on the first initpopupRvWindow call and reused afterwards.
     */
    private PopupWindow popupRvWindow;
    private List<PopuItemBean> popDatas = new ArrayList<>();
    private PopItemAdapter popItemAdapter;

    /**
     * Builds the source picker as a three-column grid. Tapping an item sets source, shows the
     * clear icon, marks the item selected, then restarts from page 1 and fetches right away,
     * unlike the company and date filters, which wait for search.
     */
    private void initpopupRvWindow() {
        //自定义pop窗口
        if (popupRvWindow == null) {

            View inflate = View.inflate(this, R.layout.popup_rv, null);

            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.pop_recycler);
            LinearLayout llBottom = (LinearLayout) inflate.findViewById(R.id.pop_bottom);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            popItemAdapter = new PopItemAdapter(popDatas);
            popItemAdapter.setMall(isMall());
            popItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    tv_from.setText(popDatas.get(position).getName());
                    source = popDatas.get(position).getValue();
                    iv_clear_from.setVisibility(View.VISIBLE);
                    popItemAdapter.setCurrentSelected(position);
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                    popupRvWindow.dismiss();
                }
            });
            recyclerView.setAdapter(popItemAdapter);
            // Tapping the bottom area dismisses the window without changing the filter.
            llBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupRvWindow.dismiss();
                }
            });
            popupRvWindow = new PopupWindow(this);

            // 设置宽度
            popupRvWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            // 设置高度
            popupRvWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            // 设置显示的视图
            popupRvWindow.setContentView(inflate);
            // 点击pop外部关闭pop
            popupRvWindow.setOutsideTouchable(true);
            // Focus, together with the background drawable below (colour 0, fully transparent),
            // lets touches outside and the back key close the window.
            popupRvWindow.setFocusable(true);
            ColorDrawable colorDrawable = new ColorDrawable(0);
            popupRvWindow.setBackgroundDrawable(colorDrawable);
        }
    }

    /**
     * The five options appear in the grid in the order they are added. Each item carries a shown
     * name and a sent value, and the final "all sources" item sends "" so no source filter
     * applies.
     */
    private void initPopuDatas() {
        PopuItemBean ruku = new PopuItemBean("入库", "入库");
        PopuItemBean rukuDiao = new PopuItemBean("入库(调入)", "入库(调入)");
        PopuItemBean chuku = new PopuItemBean("出库", "出库");
        PopuItemBean chukuDiao = new PopuItemBean("出库(调出)", "出库(调出)");
        PopuItemBean all = new PopuItemBean("全部来源", "");
        popDatas.add(ruku);
        popDatas.add(rukuDiao);
        popDatas.add(chuku);
        popDatas.add(chukuDiao);
        popDatas.add(all);
    }
}

/*
 * Shows a paged list of order-accept records that can be filtered by branch company, date range,
 * client, order source and status. onCreate binds the views. initData then builds the order-source
 * popup, the list adapter, the load-more listener and the network callback, and getDataList sends
 * the current filters and page number in a request. A single response listener appends each page
 * to retailStoreList, updates the totals and records totalPage. Any change to the status, search
 * or source filter, and a matching return from the detail screen, resets pageNo to 1 and clears
 * the list before fetching again. The company and client pickers report back through
 * onActivityResult with request codes 1 and 2.
 */
package com.solrinix.app.orderaccept;

import android.content.Intent;
import android.graphics.Color;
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
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class OrderAcceptActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_com)
    TextView tv_com;//分公司
    @BindView(R.id.iv_clear_com)
    ImageView iv_clear_com;

    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;

    @BindView(R.id.tv_client)
    TextView tv_client;
    @BindView(R.id.iv_clear_client)
    ImageView iv_clear_client;

    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.iv_clear_from)
    ImageView iv_clear_from;


    @BindView(R.id.btn_search)
    Button btn_search;

    @BindView(R.id.tv_0)
    TextView tv_0;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_all)
    TextView tv_all;

    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_totalCount)
    TextView tv_totalCount;
    @BindView(R.id.tv_totalMoney)
    TextView tv_totalMoney;

    /**
     * Filter ids sent with every request. They stay null until a picker returns a value or a clear
     * button sets them to an empty string.
     */
    private String comId;
    private String clientId;
    private String orderType;//订单来源

    @BindView(R.id.ll_shaixuan)
    LinearLayout ll_shaixuan;
    //弹出窗口相关
    private PopupWindow popupRvWindow;
    /**
     * Built once in initPopuDatas and initpopupRvWindow. Positions in popDatas match the popup
     * grid's item positions directly.
     */
    private PopItemAdapter popItemAdapter;
    private List<PopuItemBean> popDatas = new ArrayList<>();

    private OrderAcceptAdapter listAdapter;
    /**
     * The 1-based page currently requested. It is stepped back after a failed or rejected page, so
     * the next load-more asks for that page again.
     */
    private int pageNo = 1;
    /**
     * The page count the server last reported. Load-more stops once pageNo reaches it, and the
     * starting value of 1 refuses load-more before the first response arrives.
     */
    private int totalPage = 1;
    /**
     * Rows gathered across pages. The list adapter is given this same list, so it is always
     * changed in place and never replaced.
     */
    private List<OrderAcceptBean.ResultBean> retailStoreList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_accept);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding has to follow setContentView, because every bound view is a required lookup in
        // the inflated layout.
        ButterKnife.bind(this);

        // An optional menu title from the launching intent replaces the title text from the
        // layout.
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle))
            tvTitle.setText(menuTitle);

        // initData has to come first, because it registers the response listener that the first
        // request depends on.
        initData();
        getDataList();
    }

    private void initData() {
        initPopuDatas();
        initpopupRvWindow();

        // The start date defaults to the year-month from Mutils.getYm with "-01" added. The end
        // date keeps whatever the layout shows.
        tv_date1.setText(Mutils.getYm() + "-01");
        listAdapter = new OrderAcceptAdapter(retailStoreList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // Every request from this screen, for the first page or a later one, is answered through
        // this one listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        mSmartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example with totalPage 3: pulls at pages 1 and 2 fetch pages 2 and 3. A pull at
                // page 3 shows the no-more-content toast and closes the footer after 500 ms.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });

        // The position indexes retailStoreList directly because the adapter shares that list.
        // Request code 3 lets onActivityResult reload the list when the detail screen returns
        // result 2.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OrderAcceptActivity.this, OrderAcceptDetailActivity.class);
                intent.putExtra("id", retailStoreList.get(position).getId());
                intent.putExtra("endSign", retailStoreList.get(position).getEndSign());
                startActivityForResult(intent, 3);
            }
        });
    }

    /**
     * The status filter sent as endSign. The all tab sets it to an empty string.
     */
    private String endSign = "0";//0待受理、1已受理
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tag) {
            // A response that arrives after the activity has started finishing is dropped, so no
            // views are touched.
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            // The load-more footer is closed on every response, whether it succeeded or failed.
            mSmartRefreshLayout.finishLoadMore();
            try {
                OrderAcceptBean resultBean = ParseUtils.parseJson(result, OrderAcceptBean.class);
                // Only state "1" counts as success. Totals are overwritten from each response,
                // while rows are appended to those from earlier pages.
                if (resultBean.getState().equals("1")) {
                    totalPage = resultBean.getTotalPage();
                    tv_totalCount.setText(resultBean.getSumNum());
                    tv_totalMoney.setText(resultBean.getSumTotal());

                    List<OrderAcceptBean.ResultBean> retailBeans = resultBean.getResult();
                    retailStoreList.addAll(retailBeans);
                    // The empty-data toast appears only when the first page is empty. An empty
                    // later page is appended silently.
                    if (pageNo == 1 && retailBeans.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    // A rejected page rolls the counter back, but never below page 1.
                    if (pageNo > 1)
                        pageNo--;
                    ZCUtils.showMsg(OrderAcceptActivity.this, resultBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception while parsing or reading the response is shown as a login timeout.
                // The alertDialog null check keeps the dialog from being built twice, and its OK
                // button finishes all activities.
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

        // 当请求失败时的回调
        @Override
        public void onResponseFailure(String result, String tag) {
            if (isFinishing())
                return;
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            // Rolls back the page that failed so that load-more can retry it.
            if (pageNo > 1)
                pageNo--;
            // The raw failure text is checked for timeout and refused-connection wording to choose
            // a shorter message. Any other text is shown unchanged.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(OrderAcceptActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(OrderAcceptActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(OrderAcceptActivity.this, result);
            }
        }
    };

    public void getDataList() {
        // Every request shows the progress dialog, and either callback dismisses it.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // A null default shop company id is sent as an empty string.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");

        // Filters are sent even when empty, and the dates are sent as the text currently shown.
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("clientId", clientId);
        params.addBodyParameter("orderType", orderType);
        params.addBodyParameter("endSign", endSign);
        params.addBodyParameter("date1", tv_date1.getText().toString());
        params.addBodyParameter("date2", tv_date2.getText().toString());
        // The reply arrives in mOnResponseNetFinishListener, which both appends the rows and moves
        // the paging state forward or back.
        netUtil.getNetGetRequest(base_url + "/MobilePhoneClientInStoreOrderAction.do?method=phonePagedQuery4Build", params);
    }

    /**
     * Left empty, because all clicks are routed through onViewClicked.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.ib_back, R.id.tv_com, R.id.iv_clear_com, R.id.tv_date1, R.id.tv_date2, R.id.iv_clear_date1, R.id.tv_client,
            R.id.iv_clear_client, R.id.tv_from, R.id.iv_clear_from, R.id.btn_search, R.id.tv_0, R.id.tv_1, R.id.tv_all})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Search restarts paging. The list is cleared and the adapter refreshed before the
            // request, so old rows disappear at once.
            case R.id.btn_search:
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.ib_back:
                finish();
                break;
            // Clearing a filter only resets local state. Nothing is fetched again until search or
            // another trigger runs.
            case R.id.iv_clear_client:
                clientId = "";
                tv_client.setText("");
                iv_clear_client.setVisibility(View.GONE);
                break;
            // This single clear button empties both the start and the end date.
            case R.id.iv_clear_date1:
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.iv_clear_com:
                comId = "";
                tv_com.setText("");
                iv_clear_com.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_from:
                orderType = "";
                tv_from.setText("");
                iv_clear_from.setVisibility(View.GONE);
                break;

            // Each status tab colors itself with changeColor, resets the other two tabs to the
            // base color, sets endSign and restarts from page 1.
            case R.id.tv_0:
                tv_0.setTextColor(changeColor);
                tv_1.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_all.setTextColor(getResources().getColor(R.color.text_color_base));
                endSign = "0";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_1:
                tv_0.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_1.setTextColor(changeColor);
                tv_all.setTextColor(getResources().getColor(R.color.text_color_base));
                endSign = "1";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_all:
                tv_0.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_1.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_all.setTextColor(changeColor);
                endSign = "";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;

            // Opens the picker in company mode. The chosen id and name come back under request
            // code 1.
            case R.id.tv_com://分公司
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "公司");
                intent.putExtra("ISNEWGETCOM", true);
                intent.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intent, 1);
                break;

            case R.id.tv_date1:
                // The date picker is given the view's current text and the view itself.
                new DateTimePickDialogUtil(this, tv_date1.getText().toString()).dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2:
                new DateTimePickDialogUtil(this, tv_date2.getText().toString()).dateTimePicKDialog(tv_date2, null);
                break;

            // Opens the picker for clients. The result comes back under request code 2.
            case R.id.tv_client://客户
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "客户");
                startActivityForResult(intent, 2);
                break;

            case R.id.tv_from:
                // The popup opens below the filter bar, and only when it is not already showing.
                if (!popupRvWindow.isShowing()) {
                    PopWindowUtil.showAsDropDown(popupRvWindow, ll_shaixuan, 0, 0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is acted on. Codes 1 and 2 store the picker's id, show its name and
        // reveal its clear button, while code 3 reloads from page 1.
        if (requestCode == 1 && resultCode == 2) {
            String Id = data.getStringExtra("Id");
            String Name = data.getStringExtra("Name");
            comId = Id;
            tv_com.setText(Name);
            iv_clear_com.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == 2) {
            String Id = data.getStringExtra("Id");
            String Name = data.getStringExtra("Name");
            clientId = Id;
            tv_client.setText(Name);
            iv_clear_client.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && resultCode == 2) {
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        }
    }

    /**
     * Builds the order-source popup once. Because of the null check, later calls do nothing.
     */
    private void initpopupRvWindow() {
        if (popupRvWindow == null) {
            View view = View.inflate(OrderAcceptActivity.this, R.layout.popup_rv, null);
            RecyclerView recyclerView = view.findViewById(R.id.pop_recycler);
            LinearLayout pop_bottom = view.findViewById(R.id.pop_bottom);
            // Three columns, so the three source options fit in one row.
            recyclerView.setLayoutManager(new GridLayoutManager(OrderAcceptActivity.this, 3));
            popItemAdapter = new PopItemAdapter(popDatas);
            popItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    tv_from.setText(popDatas.get(position).getName());
                    orderType = popDatas.get(position).getValue();
                    iv_clear_from.setVisibility(View.VISIBLE);
                    popItemAdapter.setCurrentSelected(position);
                    pageNo = 1;
                    retailStoreList.clear();
                    getDataList();
                    popupRvWindow.dismiss();
                }
            });
            recyclerView.setAdapter(popItemAdapter);
            // Tapping the area below the grid closes the popup and leaves the source filter as it
            // was.
            pop_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupRvWindow.dismiss();
                }
            });
            popupRvWindow = new PopupWindow(this);
            // The popup fills the screen, takes focus and accepts outside touches. The transparent
            // background drawable lets touches outside the popup dismiss it.
            popupRvWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupRvWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            popupRvWindow.setContentView(view);
            popupRvWindow.setOutsideTouchable(true);
            popupRvWindow.setFocusable(true);
            ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
            popupRvWindow.setBackgroundDrawable(cd);
        }
    }

    /**
     * Source options as name/value pairs. The "all" item carries an empty value, the same value
     * the source clear button gives orderType.
     */
    private void initPopuDatas() {
        PopuItemBean sb = new PopuItemBean("商城下单", "1");
        PopuItemBean yxby = new PopuItemBean("业务员下单", "0");
        PopuItemBean yzgl = new PopuItemBean("全部", "");
        popDatas.add(sb);
        popDatas.add(yxby);
        popDatas.add(yzgl);
    }
}

/*
 * Shows a paged list of order records with their line items and lets the user cancel an order.
 * Filters are read from views: source type, a date range and a goods name. Each page's response is
 * flattened into one list of header rows followed by detail rows, and load-more appends further
 * pages using pageNo and totalPage. Both the list query and the cancel request share one response
 * listener, and the condition field is set just before each request to tell them apart. Cancel
 * runs as child click, confirm dialog, onClick, cancel(), and on success resets to page 1 and
 * reloads.
 */
package com.solrinix.app.qianzhicang.orderfahuodetail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import org.json.JSONObject;

public class OrderFahuoDetailActivity extends BaseActivity {
    /**
     * Values written to condition so the shared listener knows whether a response belongs to a
     * list query or a cancel.
     */
    private static final int GET_DATA = 1;
    private static final int CANCEL = 2;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_goodsName)
    EditText et_goodsName;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_sumNum)
    TextView tv_sumNum;
    @BindView(R.id.tv_sumMoney)
    TextView tv_sumMoney;
    @BindView(R.id.iv_clear_from)
    ImageView iv_clear_from;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;
    @BindView(R.id.ll_condition)
    RelativeLayout ll_condition;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Adapter position of the row whose child view was clicked; cancel() uses it as an index into
     * listDatas.
     */
    private int currentPosition;
    /**
     * 1-based page to request. It is incremented by load-more and reset to 1 by search, a type
     * pick or a successful cancel.
     */
    private int pageNo = 1;
    private int totalPage = 1;

    /**
     * Flat list behind the adapter. For each order it holds one row built with first constructor
     * argument 1, then its details built with 2.
     */
    private List<MulOrderFahuoDetailListBean> listDatas = new ArrayList<>();
    private OrderFahuoDetailListAdapter listAdapter;
    /**
     * Shared by both request kinds. It reads condition when the response arrives, so the request
     * that set it most recently decides how the response is handled.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String response, String extra) {
            // Responses can arrive after the activity starts closing, so views are not touched
            // then.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Called on every response, so a pending load-more indicator always stops, whichever
            // request this was.
            mSmartRefreshLayout.finishLoadMore();
            try {
                if (condition == GET_DATA) {
                    OrderFahuoDetailListBean bean = ParseUtils.parseJson(response, OrderFahuoDetailListBean.class);
                    // A state of "1" means success; any other value shows the server message and
                    // leaves the list unchanged.
                    if (bean.getState().equals("1")) {
                        tv_sumNum.setText(bean.getSumNum());
                        tv_sumMoney.setText(bean.getSumMoney());
                        // Refreshed on every page, so the load-more check uses the newest page
                        // count.
                        totalPage = bean.getTotalPage();
                        List<OrderFahuoDetailListBean.DataBean> data = bean.getData();
                        // Rows are appended, never replaced. Example: orders with 3 and 1 details
                        // add H,D,D,D,H,D, six rows after the rows already loaded.
                        for (int i = 0; i < data.size(); i++) {
                            MulOrderFahuoDetailListBean bean1 = new MulOrderFahuoDetailListBean(1, 1);
                            bean1.setSource(data.get(i).getSource());
                            bean1.setNumbers(data.get(i).getNumbers());
                            bean1.setDates(data.get(i).getDates());
                            bean1.setSumTotal(data.get(i).getSumTotal());
                            bean1.setMainId(data.get(i).getMainId());
                            bean1.setSumNum(data.get(i).getSumNum());
                            bean1.setOutStoreDates(data.get(i).getOutStoreDates());
                            bean1.setOutStoreNumbers(data.get(i).getOutStoreNumbers());
                            bean1.setOutStoreOrderDates(data.get(i).getOutStoreOrderDates());
                            bean1.setOutStoreOrderNumbers(data.get(i).getOutStoreOrderNumbers());
                            bean1.setClientName(data.get(i).getClientName());
                            bean1.setComCarName(data.get(i).getComCarName());
                            bean1.setDriverName(data.get(i).getDriverName());
                            bean1.setDriverPhone(data.get(i).getDriverPhone());
                            bean1.setAffirmSign(data.get(i).getAffirmSign());
                            listDatas.add(bean1);

                            List<OrderFahuoDetailListBean.DataBean.DetailsBean> details = data.get(i).getDetails();
                            for (int j = 0; j < details.size(); j++) {
                                MulOrderFahuoDetailListBean bean2 = new MulOrderFahuoDetailListBean(2, 1);
                                bean2.setGoodsName(details.get(j).getGoodsName());
                                bean2.setNum(details.get(j).getNum());
                                bean2.setPrice(details.get(j).getPrice());
                                bean2.setTotal(details.get(j).getTotal());
                                bean2.setId(details.get(j).getId());
                                bean2.setGoodsId(details.get(j).getGoodsId());
                                bean2.setGoodsBatchName(details.get(j).getGoodsBatchName());
                                bean2.setGoodsBatchId(details.get(j).getGoodsBatchId());
                                bean2.setMainId(details.get(j).getMainId());
                                bean2.setComStorageId(details.get(j).getComStorageId());
                                bean2.setComStorageName(details.get(j).getComStorageName());

                                // Only the last detail of each order gets the line. Example: 3
                                // details gives j 0,1,2, so only j == 2 is flagged.
                                if (j == details.size() - 1)
                                    bean2.setShowLine(true);
                                listDatas.add(bean2);
                            }
                        }
                        // The empty toast only appears for the first page; an empty later page
                        // changes nothing visible.
                        if (pageNo == 1&&data.size()==0) {//没有数据
                            ToastUtil.showShortToast("没有数据");
                        }
                        listAdapter.notifyDataSetChanged();
                    } else
                        ZCUtils.showMsg(OrderFahuoDetailActivity.this, bean.getMessage());
                } else if (condition == CANCEL) {
                    if (myProgressDialog != null)
                        myProgressDialog.dismiss();
                    // Cancel replies are read as raw JSON; message is optional and falls back to a
                    // fixed text.
                    JSONObject object = new JSONObject(response);
                    String state = object.getString("state");
                    String message = "";
                    if (object.has("message")) {
                        message = object.getString("message");
                    }
                    if (state.equals("1")) {
                        ToastUtil.showShortToast(TextUtils.isEmpty(message) ? "操作成功" : message);
                        // On success the list is cleared and reloaded from page 1 instead of
                        // editing rows in place; getDataList also sets condition back to GET_DATA.
                        pageNo = 1;
                        listDatas.clear();
                        listAdapter.notifyDataSetChanged();
                        getDataList();
                    } else {
                        ToastUtil.showLongToast(TextUtils.isEmpty(message) ? "撤销失败，请重试" : message);
                    }
                }
            } catch (Exception ex) {
                // Any failure above, such as a parse error or a missing state, lands here and is
                // shown as a login timeout. The null check keeps the dialog from being built again
                // while one exists.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The timeout dialog's OK closes every activity through
                            // activityManager.
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String error, String extra) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            // Undoes the increment from a failed load-more so the next attempt asks for the same
            // page. Example: pageNo 3 fails, goes back to 2, and the next load-more requests 3
            // again.
            if (condition == GET_DATA && pageNo > 1)
                pageNo--;
            // The failure text is matched by substring to pick a friendlier message; anything else
            // is shown as is.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(OrderFahuoDetailActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(OrderFahuoDetailActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(OrderFahuoDetailActivity.this, error);
            }
        }
    };

    /**
     * Order matters here. The views must be bound before use, initpopupRvWindow must create
     * popItemAdapter before initPopuDatas notifies it, and getDataList runs last, after initData
     * has registered the response listener and date1 has its default.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fahuo_detail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle))
            tvTitle.setText(menuTitle);

        //多客户自定义样式
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        // The stored correlation_type picks the light title-bar style for either of these two
        // literal values; any other value keeps the layout's default style.
        if (correlation_type.equals("客户") || correlation_type.equals("多客户")) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            btn_search.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(btn_search);
        }

        // date1 starts as the Mutils.getYm() value plus "-01", the first-of-month date; date2 is
        // left as the layout sets it.
        tv_date1.setText(Mutils.getYm() + "-01");
        initData();
        initpopupRvWindow();
        initPopuDatas();
        getDataList();
    }

    /**
     * Builds the query from the current filter views, so any change to them applies on the next
     * search or page. Showing the dialog and setting condition come before the request so the
     * shared listener can dismiss it and route the reply.
     */
    public void getDataList() {
        myProgressDialog.show();
        condition = GET_DATA;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        String type = tv_from.getText().toString();
        // The "全部类型" label is sent as an empty source, the same as a cleared field.
        params.addBodyParameter("source", type.equals("全部类型") ? "" : type);

        params.addBodyParameter("date1", tv_date1.getText().toString());
        params.addBodyParameter("date2", tv_date2.getText().toString());
        params.addBodyParameter("goodsName", et_goodsName.getText().toString());
        netUtil.getNetGetRequest(base_url + "/PhoneBeforeComWarehouseOrderSendDetailAction.do?method=pageQuery", params);
    }

    /**
     * Sends the source and mainId of the row at currentPosition; the reply goes to the CANCEL
     * branch of the shared listener.
     */
    public void cancel() {
        myProgressDialog.show();
        condition = CANCEL;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("source", listDatas.get(currentPosition).getSource());
        params.addBodyParameter("mainId", listDatas.get(currentPosition).getMainId());
        netUtil.getNetGetRequest(base_url + "/PhoneBeforeComWarehouseOrderSendDetailAction.do?method=cancelOrder", params);
    }

    /**
     * Pull-to-refresh is disabled, so paging only moves forward through load-more. A new first
     * page only comes from search, a type pick or a cancel.
     */
    private void initData() {
        listAdapter = new OrderFahuoDetailListAdapter(listDatas);
        listAdapter.setMall(isMall());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(OrderFahuoDetailActivity.this));
        mRecyclerView.setAdapter(listAdapter);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        mSmartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        //加载更多
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and pageNo 3, no request is made; the toast shows and
                // the indicator closes after 500 ms.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    // pageNo is advanced before the request; the failure path decrements it again.
                    pageNo++;
                    getDataList();
                }
            }
        });

        // The adapter decides which child views report clicks. The exact prompt text set here is
        // what onClick later compares against to recognise a cancel confirmation.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                showAlertDialog();
                mTextViewMsg.setText("是否撤销?");
            }
        });

    }

    /**
     * Both alert dialogs share one OK button, so the message text decides the action. Any text
     * other than the cancel prompt, such as the timeout message, closes all activities.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_alert_ok) {//根据提示文字判断点击的哪个确定按钮
            if ("是否撤销?".equals(mTextViewMsg.getText().toString())) {
                alertDialog.dismiss();
                myProgressDialog.show();
                cancel();
            } else {
                alertDialog.dismiss();
                activityManager.finishAllActivity();
            }
        } else if (v.getId() == R.id.btn_alert_no) {
            alertDialog.dismiss();
        }
    }

    /**
     * Handles the seven views wired to it by the binder.
     */
    @OnClick({R.id.btn_search, R.id.iv_clear_date1, R.id.iv_clear_from, R.id.ib_back, R.id.tv_date1, R.id.tv_date2, R.id.tv_from})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_search:
                // Search resets to page 1 and clears the list before the request, so results are
                // not appended to the old filter's rows.
                pageNo = 1;
                listDatas.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.iv_clear_date1:
                // Clearing either date clears both; no request is made until the next search.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.iv_clear_from:
                // An empty type is sent as an empty source, the same as "全部类型"; no request is made
                // here.
                tv_from.setText("");
                iv_clear_from.setVisibility(View.GONE);
                break;
            case R.id.tv_date1:
                DateTimePickDialogUtil dateTimePickDialogUtil = new DateTimePickDialogUtil(OrderFahuoDetailActivity.this, tv_date1.getText().toString());
                dateTimePickDialogUtil.dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2:
                DateTimePickDialogUtil dateTimePickDialogUtil1 = new DateTimePickDialogUtil(OrderFahuoDetailActivity.this, tv_date2.getText().toString());
                dateTimePickDialogUtil1.dateTimePicKDialog(tv_date2, null);
                break;
            case R.id.tv_from:
                // The full-screen popup is anchored under ll_condition with a 5 px vertical
                // offset, and is only shown if not already open.
                if (!popupRvWindow.isShowing())
                    PopWindowUtil.showAsDropDown(popupRvWindow, ll_condition, 0, 5);
                break;
        }
    }

    private PopupWindow popupRvWindow;
    private PopItemAdapter popItemAdapter;
    private List<PopuItemBean> popDatas = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair requestCode 1 with resultCode 100 is handled; the returned "name" extra
        // becomes the type filter and reveals its clear button.
        if (requestCode == 1 && resultCode == 100) {
            String name = data.getStringExtra("name");
            tv_from.setText(name);
            iv_clear_from.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Built once. The grid is three columns wide, so the three type entries fit on one row. Index
     * 2 is preselected, which is the "全部类型" entry in the order initPopuDatas adds them.
     */
    private void initpopupRvWindow() {
        if (popupRvWindow == null) {
            View view = View.inflate(this, R.layout.popup_rv, null);
            RecyclerView pop_recycler = view.findViewById(R.id.pop_recycler);
            LinearLayout pop_bottom = view.findViewById(R.id.pop_bottom);
            pop_recycler.setLayoutManager(new GridLayoutManager(this, 3));
            popItemAdapter = new PopItemAdapter(popDatas);
            popItemAdapter.setMall(isMall());
            popItemAdapter.setCurrentSelected(2);
            popItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The picked name becomes tv_from's text, which getDataList sends as source,
                    // and the list reloads from page 1 before the popup closes.
                    tv_from.setText(popDatas.get(position).getName());
                    popItemAdapter.setCurrentSelected(position);
                    pageNo = 1;
                    listDatas.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                    popupRvWindow.dismiss();
                }
            });
            pop_recycler.setAdapter(popItemAdapter);
            // pop_bottom is the area below the grid; tapping it dismisses the popup.
            pop_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupRvWindow.dismiss();
                }
            });
            popupRvWindow = new PopupWindow(this);
            popupRvWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupRvWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupRvWindow.setContentView(view);
            // Outside-touchable, focusable and a transparent background together let a touch
            // outside the content dismiss the window.
            popupRvWindow.setOutsideTouchable(true);
            popupRvWindow.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            popupRvWindow.setBackgroundDrawable(dw);
        }
    }

    /**
     * Entry order matters: index 2 must stay the "全部类型" entry to match the preselection and the
     * label check in getDataList. It must run after initpopupRvWindow, which creates
     * popItemAdapter.
     */
    private void initPopuDatas() {
        popDatas.clear();
        PopuItemBean sale = new PopuItemBean("订单", "");
        popDatas.add(sale);
        PopuItemBean diaobo = new PopuItemBean("调拨", "");
        popDatas.add(diaobo);
        PopuItemBean all = new PopuItemBean("全部类型", "");
        popDatas.add(all);
        popItemAdapter.notifyDataSetChanged();
    }
}

/*
 * Shows a paged list of send orders filtered by date range, goods name and an order type picked
 * from a popup, and lets the user revoke an order. getDataList and cancel both send through the
 * shared netUtil and set condition first, so the single response listener knows which reply it is
 * handling; the newer request overwrites condition. GET_DATA replies are flattened into listDatas
 * as one header row per order followed by its detail rows, and pageNo and totalPage drive
 * load-more paging. A search, a type change or a successful revoke resets pageNo to 1 and clears
 * listDatas before fetching again.
 */
package com.solrinix.app.qianzhicang.fahuodetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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

/**
 * ButterKnife.bind in onCreate fills the annotated fields below before any of them is used. They
 * are package-private so the binder in this package can assign them.
 */
public class FahuoDetailActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_goodsName)
    EditText et_goodsName;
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
    @BindView(R.id.tv_sumNum)
    TextView tv_sumNum;
    @BindView(R.id.tv_sumMoney)
    TextView tv_sumMoney;
    @BindView(R.id.ll_condition)
    RelativeLayout ll_condition;

    /**
     * Sent as the type filter. It starts null, is set from the popup or from onActivityResult, and
     * becomes an empty string when the filter is cleared.
     */
    private String type;// 货单类型（0出库,1调拨）

    /**
     * The 1-based page last requested. It is raised before a load-more fetch and lowered again if
     * that fetch fails.
     */
    private int pageNo = 1;
    /**
     * Page count taken from the latest successful GET_DATA reply; load-more stops asking once
     * pageNo reaches it.
     */
    private int totalPage = 1;

    private FahuoDetailListAdapter listAdapter;
    /**
     * Backing list shared with listAdapter. It is changed in place and the adapter is then
     * notified, so the list object itself must not be replaced.
     */
    private List<MulFahuoDetailListBean> listDatas = new ArrayList<>();
    /**
     * One listener serves both requests and branches on condition, which reflects whichever
     * request was sent last.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String s, String data1) {
            // A reply can arrive after the activity has started finishing. Returning early avoids
            // touching views and dialogs that are being torn down.
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            // finishLoadMore runs for every reply that gets this far, so the load-more footer
            // stops spinning even for a revoke reply or a first-page reply.
            mSmartRefreshLayout.finishLoadMore();
            try {
                // Any parse error, null field or JSON exception in either branch lands in the
                // catch below, which shows the login-timeout dialog.
                if (condition == GET_DATA) {
                    FahuoDetailListBean bean = ParseUtils.parseJson(s, FahuoDetailListBean.class);
                    // A state of "1" means success. Any other state shows the server's message and
                    // leaves listDatas and the totals unchanged.
                    if (bean.getState().equals("1")) {
                        tv_sumNum.setText(bean.getSumNum());
                        tv_sumMoney.setText(bean.getSumMoney());
                        // The totals and the page count are overwritten by each page, so they
                        // reflect the latest reply rather than a sum across pages.
                        totalPage = bean.getTotalPage();
                        List<FahuoDetailListBean.ArrBean> arr = bean.getArr();
                        // Each order becomes a header row followed by its detail rows. For
                        // example, two orders with three and one details append six rows after
                        // those already added by earlier pages.
                        for (int i = 0; i < arr.size(); i++) {
                            // The first constructor argument is 1 for header rows here and 2 for
                            // detail rows below, which is what tells the two kinds of row apart;
                            // the second argument is 1 for both.
                            MulFahuoDetailListBean mulFahuoDetailListBean1 = new MulFahuoDetailListBean(1, 1);
                            mulFahuoDetailListBean1.setId(arr.get(i).getId());
                            mulFahuoDetailListBean1.setDates(arr.get(i).getDates());
                            mulFahuoDetailListBean1.setNumbers(arr.get(i).getNumbers());
                            mulFahuoDetailListBean1.setAffirmSign(arr.get(i).getAffirmSign());
                            mulFahuoDetailListBean1.setType(arr.get(i).getType());
                            mulFahuoDetailListBean1.setSumMoney(arr.get(i).getSumMoney());
                            mulFahuoDetailListBean1.setSumNum(arr.get(i).getSumNum());
                            mulFahuoDetailListBean1.setOutStoreDates(arr.get(i).getOutStoreDates());
                            mulFahuoDetailListBean1.setOutStoreNumbers(arr.get(i).getOutStoreNumbers());
                            mulFahuoDetailListBean1.setClientName(arr.get(i).getClientName());
                            mulFahuoDetailListBean1.setComCarName(arr.get(i).getComCarName());
                            mulFahuoDetailListBean1.setDriverName(arr.get(i).getDriverName());
                            mulFahuoDetailListBean1.setDriverPhone(arr.get(i).getDriverPhone());
                            listDatas.add(mulFahuoDetailListBean1);
                            List<FahuoDetailListBean.ArrBean.DetailsBean> details = arr.get(i).getDetails();
                            for (int j = 0; j < details.size(); j++) {
                                MulFahuoDetailListBean item = new MulFahuoDetailListBean(2, 1);
                                item.setGoodsName(details.get(j).getGoodsName());
                                item.setNum(details.get(j).getNum());
                                item.setPrice(details.get(j).getPrice());
                                item.setMoney(details.get(j).getMoney());
                                // Detail rows copy the parent order's id and type, so a revoke
                                // started from any row of an order sends that order's id and type.
                                item.setId(arr.get(i).getId());
                                item.setType(arr.get(i).getType());
                                // Only the last detail of an order gets setShowLine(true), which
                                // marks where that order's block ends. An order with no details
                                // sets it on no row.
                                if (j == details.size() - 1) {
                                    item.setShowLine(true);
                                }
                                listDatas.add(item);
                            }
                        }
                        // The no-data toast appears only for an empty first page; an empty later
                        // page adds nothing and shows no message.
                        if (pageNo == 1 && arr.size() == 0) {
                            ToastUtil.showShortToast("没有数据");
                        }
                        // A full notifyDataSetChanged is used even when appending, so the adapter
                        // rebinds every row after each page.
                        listAdapter.notifyDataSetChanged();
                    } else {
                        ZCUtils.showMsg(FahuoDetailActivity.this, bean.getMessage());
                    }
                } else if (condition == CANCEL) {
                    if (myProgressDialog != null) {
                        myProgressDialog.dismiss();
                    }
                    JSONObject jsonObject = new JSONObject(s);
                    String state = jsonObject.getString("state");
                    String message = "";
                    if (jsonObject.has("message")) {
                        message = jsonObject.getString("message");
                    }
                    if (state.equals("1")) {
                        ToastUtil.showShortToast(TextUtils.isEmpty(message) ? "操作成功" : message);
                        // Refetching from page 1 replaces every row and both totals with server
                        // data, so no header or detail row of the revoked order has to be removed
                        // by hand.
                        pageNo = 1;
                        listDatas.clear();
                        listAdapter.notifyDataSetChanged();
                        getDataList();
                    } else {
                        ToastUtil.showLongToast(TextUtils.isEmpty(message) ? "撤销失败，请重试" : message);
                    }

                }

            } catch (Exception e) {
                // The alertDialog null check keeps this dialog from being built twice. Its OK
                // button finishes all activities, and the message presents this as a login
                // timeout.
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

        // Called when the request fails. The text in s is matched by substring to show a timeout
        // message, a refused-connection message, or the raw text.
        @Override
        public void onResponseFailure(String s, String data1) {
            if (isFinishing())
                return;
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // Undoes the pageNo++ of a failed load-more so the next attempt asks for the same
            // page. For example, a failed request for page 3 made from page 2 leaves pageNo at 2.
            // Page 1 is never lowered.
            if (condition == GET_DATA && pageNo > 1)
                pageNo--;

            if (s.contains("timed out") || s.contains("TimeoutException")) {
                ZCUtils.showMsg(FahuoDetailActivity.this, "连接超时，请稍候重试！");
            } else if (s.contains("refused")) {
                ZCUtils.showMsg(FahuoDetailActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(FahuoDetailActivity.this, s);
            }
        }
    };

    /**
     * Binds the views, restyles the title bar for customer accounts, seeds the start date, then
     * builds the list and the popup before the first fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fahuo_detail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }
        // When the stored correlation_type is "客户" or "多客户", the title bar switches to a white
        // background with black text and another back icon, and the search button gets a themed
        // round background.
        String relationType = SpUtils.getInstance(FahuoDetailActivity.this).getString("correlation_type", "");
        if (relationType.equals("客户") || relationType.equals("多客户")) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));

            btn_search.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(btn_search);
        }
        // The start-date filter defaults to the value of Mutils.getYm() with "-01" appended.
        tv_date1.setText(Mutils.getYm() + "-01");
        // initData must run before getDataList because the reply handler uses listAdapter.
        // initpopupRvWindow must run before initPopuDatas, which notifies the popItemAdapter
        // created there.
        initData();
        initpopupRvWindow();
        initPopuDatas();
        getDataList();
    }

    /**
     * Wires the list adapter and registers the response listener, which must be on netUtil before
     * any request is sent.
     */
    private void initData() {
        listAdapter = new FahuoDetailListAdapter(listDatas);
        listAdapter.setMall(isMall());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is turned off, so only the load-more gesture triggers paging.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On the last page no request is sent and the footer closes after 500 ms.
                // Otherwise the next page is requested and appended to listDatas.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });

        //撤销
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's position is kept for cancel(), which reads that row's id and
                // type. The confirmation text also serves as the marker that onClick checks.
                currentPosition = position;
                showAlertDialog();
                mTextViewMsg.setText("是否撤销?");
            }
        });
    }

    /**
     * Values of condition: GET_DATA for the list fetch, CANCEL for a revoke.
     */
    private static final int GET_DATA = 1;
    private int currentPosition;

    /**
     * Sends the current filters and pageNo. Callers decide whether listDatas is cleared first;
     * calling this without clearing appends the page.
     */
    public void getDataList() {
        myProgressDialog.show();
        condition = GET_DATA;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("type", type);
        // Dates and goods name are sent as the views' current text, so an empty field goes out as
        // an empty string.
        params.addBodyParameter("dates1", tv_date1.getText().toString());
        params.addBodyParameter("dates2", tv_date2.getText().toString());
        params.addBodyParameter("goodsName", et_goodsName.getText().toString());
        netUtil.getNetGetRequest(base_url + "/PhoneMoveAction.do?method=getSendList", params);
    }

    private static final int CANCEL = 2;

    /**
     * Revokes the order at currentPosition; the reply is handled in the CANCEL branch of the
     * shared listener.
     */
    public void cancel() {//撤销
        myProgressDialog.show();
        condition = CANCEL;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("type", listDatas.get(currentPosition).getType());
        params.addBodyParameter("id", listDatas.get(currentPosition).getId());
        netUtil.getNetGetRequest(base_url + "/PhoneMoveAction.do?method=cancelSend", params);
    }

    /**
     * Handles the buttons of the shared alert dialog. OK does one of two things depending on the
     * message text, because the same dialog shows both the revoke question and other notices.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_alert_ok) {
            // The exact text "是否撤销?" identifies the revoke confirmation. Any other text makes OK
            // close all activities.
            if ("是否撤销?".equals(mTextViewMsg.getText().toString())) {
                alertDialog.dismiss();
                myProgressDialog.show();
                cancel();
            } else {
                alertDialog.dismiss();
                activityManager.finishAllActivity();
            }
        } else if (view.getId() == R.id.btn_alert_no) {
            alertDialog.dismiss();
        }
    }

    /**
     * Each id in this list also gets a listener from the binder; a new id added here needs its own
     * case in the switch.
     */
    @OnClick({R.id.ib_back, R.id.tv_from, R.id.iv_clear_from, R.id.btn_search, R.id.tv_date1, R.id.tv_date2, R.id.iv_clear_date1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // A new search restarts paging: pageNo returns to 1 and the rows are cleared
                // before the fetch, so results are not appended to the old ones.
                pageNo = 1;
                listDatas.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_clear_date1:
                // The single clear icon resets both dates, so the next search sends empty dates1
                // and dates2.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.iv_clear_from:
                tv_from.setText("");
                iv_clear_from.setVisibility(View.GONE);
                // Clearing sets type to an empty string, the same value the popup's all-types
                // entry sends; the popup's highlighted item is left as it was.
                type = "";
                break;
            case R.id.tv_date1:
                new DateTimePickDialogUtil(this, tv_date1.getText().toString())
                        .dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2:
                new DateTimePickDialogUtil(this, tv_date2.getText().toString())
                        .dateTimePicKDialog(tv_date2, null);
                break;
            case R.id.tv_from:
                // The popup drops below the condition bar with offsets 0 and 5. The isShowing
                // check keeps it from being shown a second time.
                if (!popupRvWindow.isShowing()) {
                    PopWindowUtil.showAsDropDown(popupRvWindow, ll_condition, 0, 5);
                }
                break;
        }
    }

    /**
     * Accepts a type choice returned with request code 1 and result code 100, taking the label
     * from "name" and the filter value from "id". Nothing is fetched until the next search.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 100) {
            String from = data.getStringExtra("name");
            type = data.getStringExtra("id");
            tv_from.setText(from);
            iv_clear_from.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 货单类型
     */
    private PopupWindow popupRvWindow;
    private PopItemAdapter popItemAdapter;

    /**
     * Builds the type picker once, as a three-column grid; the null check makes repeated calls do
     * nothing.
     */
    private void initpopupRvWindow() {
        if (popupRvWindow == null) {
            View contentView = View.inflate(this, R.layout.popup_rv, null);
            RecyclerView pop_recycler = (RecyclerView) contentView.findViewById(R.id.pop_recycler);
            LinearLayout pop_bottom = (LinearLayout) contentView.findViewById(R.id.pop_bottom);
            pop_recycler.setLayoutManager(new GridLayoutManager(this, 3));
            popItemAdapter = new PopItemAdapter(popDatas);
            popItemAdapter.setMall(isMall());
            // Index 2 is the all-types entry added by initPopuDatas, so the picker starts with
            // that item highlighted.
            popItemAdapter.setCurrentSelected(2);
            popItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Choosing a type updates the label and the filter, moves the highlight, and
                    // reruns the search from page 1 before closing the popup.
                    tv_from.setText(popDatas.get(position).getName());
                    type = popDatas.get(position).getValue();
                    popItemAdapter.setCurrentSelected(position);
                    pageNo = 1;
                    listDatas.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                    popupRvWindow.dismiss();
                }
            });
            pop_recycler.setAdapter(popItemAdapter);
            pop_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupRvWindow.dismiss();
                }
            });
            // A full-screen window with a transparent background; tapping pop_bottom dismisses it.
            // Being focusable lets it take key input such as back.
            popupRvWindow = new PopupWindow(this);
            popupRvWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);// 设置popupwindow宽
            popupRvWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);//设置popupwindow高
            popupRvWindow.setContentView(contentView);
            popupRvWindow.setOutsideTouchable(true);
            popupRvWindow.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popupRvWindow.setBackgroundDrawable(dw);
        }
    }

    private List<PopuItemBean> popDatas = new ArrayList<>();

    /**
     * Fills the three type options in display order, with values "0", "1" and "" for 出库, 调拨 and
     * all types, matching the type codes noted on the field.
     */
    private void initPopuDatas() {
        popDatas.clear();
        PopuItemBean item1 = new PopuItemBean("出库", "0");
        popDatas.add(item1);
        PopuItemBean item2 = new PopuItemBean("调拨", "1");
        popDatas.add(item2);
        PopuItemBean item3 = new PopuItemBean("全部类型", "");
        popDatas.add(item3);
        popItemAdapter.notifyDataSetChanged();
    }
}

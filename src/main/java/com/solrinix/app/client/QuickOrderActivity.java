/*
 * Drives a quick-order screen: it pages a goods list from the server into a pull-to-refresh list,
 * lets the user check items, change quantities and pick a batch or warehouse, and then hands the
 * checked items to the order screen. Loading starts in searchGoods, which resets the page counter
 * and list before getDataFromNet posts one page, and the NetUtil listener merges each reply into
 * goodsList while keeping rows that are already checked. Checking a row either asks the server for
 * its batch grouping first or goes straight to initBatch, which may open a batch or warehouse
 * picker; the picker's choice comes back through onActivityResult with request code 2. Quantity
 * changes call getEstimatedPrice to refresh that row's price, and limited-time rows get the server
 * clock through getSystemTime, after which a one-second Timer counts down their remaining seconds.
 * currentPosition and checkDataList are the shared state that links these asynchronous steps.
 */
package com.solrinix.app.client;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.PromotionPriceBean;
import com.solrinix.app.bean.GoodsListInfo;
import com.solrinix.app.bean.PolicyGoodsBatchSortBean;
import com.solrinix.app.client.adapter.QuickOrederAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.AddBatchGoodsWindow3;
import com.solrinix.app.window.SortWindow;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.app.window.merchbill.MerchBillWindow;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Row taps on the list arrive in onItemClick, and the view clicks that setListener registers with
 * this arrive in onClick.
 */
public class QuickOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @ViewInject(R.id.llMenu)
    private LinearLayout mLlMenu;
    @ViewInject(R.id.view)
    private View mView;
    /**
     * Holds the quantity dialog built in showEditNumber so that its confirm and cancel buttons can
     * dismiss it.
     */
    private AlertDialog show;
    /**
     * Set from each page reply; while it is false, a pull-up shows a toast instead of requesting
     * another page.
     */
    private boolean goodsHasMoreData = false;

    /**
     * Number of the page last requested. getDataFromNet increments it before sending, searchGoods
     * resets it to 0, and a failed request decrements it so the next pull asks for the same page
     * again.
     */
    private int pagerNo = 0;
    @ViewInject(R.id.etInput)
    private EditText etAddGoodsInput;
    @ViewInject(R.id.btnSearch)
    private Button btnAddGoodsSearch;
    @ViewInject(R.id.lvGoodsList)
    private PullToRefreshListView mPullToRefreshListView;
    private QuickOrederAdapter goodsAdapter;
    private String goodsListUrl;
    /**
     * No shown code changes this field, so every request sends "2" for sortByPrice.
     */
    private int sortByPrice = 2;            //排序规则
    /**
     * This and the next two fields are replaced by selection states 0, 1 and 2 of the sort window
     * when it is confirmed.
     */
    private String sortBySellNum = "2";     //月累计销量
    private String sortByHistorySellNum = "2";     //历史累计销量
    private String sortByTag = "2";     //标签
    /**
     * Passed to the adapter in initData. Rows are read both from here and from
     * goodsAdapter.getDataList() by the same index, so the two must list the same items in the
     * same order.
     */
    private List<GoodsBean.GoodBean> goodsList;
    private EditText etAlertNum;
    /**
     * Scratch value for the quantity dialog; it is recomputed from the edit text on every button
     * press.
     */
    private int alertGoodNum;
    private TextView mButtonAffirm, mButtonCancle;
    private ImageButton ibAdd, ibSub;
    @ViewInject(R.id.ib_back)
    private ImageButton ibBack;
    @ViewInject(R.id.ll_payment)
    private LinearLayout mLlPayment;
    /**
     * Index of the row the check, batch and warehouse flow acts on. onCheck and onHouseClick set
     * it, and initBatch, toWindow and onActivityResult read it later, so it has to stay valid
     * until the picker returns. It is -1 until the first tap.
     */
    private int currentPosition = -1;
    @ViewInject(R.id.tvGoodsNumber)
    private TextView mTvGoodsNumber;
    @ViewInject(R.id.tvMoney)
    private TextView mTvMoney;
    /**
     * 是否支持积分和优惠卷的标志
     */
    private boolean canUseItegralAndCouponShowSign;
    /**
     * Rebuilt on every payment tap. It collects checked rows whose warehouse id ends in type "0"
     * and that are marked local-select, so the confirmation dialog can list how much each one
     * moves between warehouses.
     */
    private List<GoodsBean.GoodBean> goodsListDb = new ArrayList<>();
    @ViewInject(R.id.tvSort)
    private TextView mTvSort;
    @ViewInject(R.id.tvDays)
    private TextView mTvDays;
    @ViewInject(R.id.tvMonth)
    private TextView mTvMonth;
    @ViewInject(R.id.ctCheckAll)
    private CheckedTextView mCtCheckAll;
    /**
     * Snapshot taken from goodsAdapter.getCheckDataList() after every change to the check state.
     * It is used by payment, by the merge of newly loaded pages and by the merch bill window.
     */
    List<GoodsBean.GoodBean> checkDataList = new ArrayList<>();
    @ViewInject(R.id.llSearch)
    private LinearLayout mLlSearch;
    @ViewInject(R.id.tvSearch)
    private TextView mTextViewFilter;
    private CompoundConditionWindow mCompoundConditionWindow;
    /**
     * Computed once in initData; when it is true, payment builds a delivery-time remark for each
     * checked item.
     */
    private boolean enableReach;
    private SortWindow mSortWindow;
    @ViewInject(R.id.tvStartDate)
    private TextView mTvStartDate;
    @ViewInject(R.id.tvEndDate)
    private TextView mTvEndDate;
    @ViewInject(R.id.iv_revocation_orders_clear)
    private ImageView mImageViewClear;
    @ViewInject(R.id.tvMerchBill)
    private TextView mTvMerchBill;
    private MerchBillWindow mMerchBillWindow;

    /**
     * Only onEnter acts: it closes the filter window and reloads from page 1 with the chosen
     * conditions, which getDataFromNet reads back from the window.
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onEnter(View v) {
            mCompoundConditionWindow.dismiss();
            searchGoods();
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void onClear(View v) {

        }

        @Override
        public void onSearch(View v) {

        }
    };

    /**
     * The list is set to PULL_FROM_END, so this runs on pull-up to fetch the next page. With no
     * more pages it waits one second, then shows a toast and ends the refresh indicator.
     */
    private PullToRefreshBase.OnRefreshListener mOnRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            if (goodsHasMoreData) {
                getDataFromNet();
            } else {
                mPullToRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast("无更多数据");
                        mPullToRefreshListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }
    };


    /**
     * Copies the quantities edited in the merch bill back into list rows with the same goodsId,
     * then recomputes the count and money totals. Each bill item is compared with every row, so
     * all rows that share that goodsId receive the bill's number.
     */
    private MerchBillWindow.OnDismissListener mOnDismissListener = new MerchBillWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            // The bill's list is the checkDataList handed to it when the bill was shown in
            // onClick.
            List<GoodsBean.GoodBean> list = mMerchBillWindow.getDataList();
            for (GoodsBean.GoodBean bean : list) {
                for (int i = 0; i < goodsAdapter.getDataList().size(); i++) {
                    if (bean.getGoodsId().equals(goodsAdapter.getDataList().get(i).getGoodsId())) {
                        goodsAdapter.updateItem(i, bean.getBuyNumber());
                    }
                }
            }

            mTvGoodsNumber.setText("" + goodsAdapter.getCheckNumber());
            mTvMoney.setText("" + goodsAdapter.getCheckPrice());
        }
    };

    /**
     * Callbacks for the controls inside each adapter row; position is the adapter index.
     */
    private QuickOrederAdapter.OnItemClickListener mOnItemClickListener = new QuickOrederAdapter.OnItemClickListener() {

        @Override
        public void onClick(View view, int position) {
            Intent intent = new Intent(QuickOrderActivity.this, GoodsDetailFragmentActivity.class);
            GoodsBean.GoodBean item = (GoodsBean.GoodBean) goodsAdapter.getItem(position);
            if (item != null) {
                intent.putExtra("promotionId", item.getClientSalesPolicyGoodsNewId());
                intent.putExtra("goodsEntity", item);
                intent.putExtra("source", "我的");
                intent.putExtra("sourceDetail", "快速下单");
                startActivity(intent);
            }
        }

        // Quantity never goes below 1: at 1 the tap is ignored and no price request is sent.
        @Override
        public void onReduce(View view, int position) {
            if (goodsAdapter.getBuyNumber(position) <= 1) {
                return;
            }
            goodsAdapter.setBuyNumber(position, goodsAdapter.getBuyNumber(position) - 1);
            getEstimatedPrice(position);
        }

        // There is no upper bound; each tap triggers its own price request for the row.
        @Override
        public void onAdd(View view, int position) {
            goodsAdapter.setBuyNumber(position, goodsAdapter.getBuyNumber(position) + 1);
            getEstimatedPrice(position);
        }

        @Override
        public void onClickNumber(View view, int position) {
            showEditNumber(position, goodsAdapter.getDataList().get(position));
        }

        @Override
        public void onCheck(View view, int position) {
            // A row whose price is the literal "not set" text cannot be checked at all.
            if ("未设置".equals(((GoodsBean.GoodBean) goodsAdapter.getItem(position)).getPrice())) {
                ZCUtils.showMsg(QuickOrderActivity.this, "商品未设置价格");
                return;
            }
            // Saved before any network call, because initBatch runs later from the batch-sort
            // callback and reads this index.
            currentPosition = position;

            //商品已经是选中的
            if (goodsAdapter.getCheck(position)) {
                mCtCheckAll.setChecked(false);
                //勾选变为非勾选
                goodsAdapter.setCheck(position, false);
                checkDataList = goodsAdapter.getCheckDataList();
                mTvGoodsNumber.setText("" + goodsAdapter.getCheckNumber());
                mTvMoney.setText("" + goodsAdapter.getCheckPrice());
            } else {
                GoodsBean.GoodBean goodBean = (GoodsBean.GoodBean) goodsAdapter.getItem(position);
                //查询商品的分组方式
                if (Constant.ISSHOWGOODSBATCHSORT.equals("0")) {
                    getCompageSalesPolicyGoodsBatchSort(goodBean.getGoodsId(), goodBean.getComId());
                } else {
                    initBatch(null, goodBean.getGoodsId());
                }
            }
        }

        // Reopens the picker for a row that is already checked, but only when warehouses are shown
        // or the row has batches; otherwise the tap does nothing.
        @Override
        public void onHouseClick(View view, int position) {
            GoodsBean.GoodBean goodBean = (GoodsBean.GoodBean) goodsAdapter.getItem(position);
            if (!goodBean.isCheckFlag()) {
                //未选中商品
                ZCUtils.showMsg(QuickOrderActivity.this, "请先选中商品");
                return;
            }
            currentPosition = position;

            List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts = goodBean.getGoodsBatchSorts();
            if ("1".equals(Constant.SHOWCOMEWAREHOUSE) || (goodsBatchSorts != null && goodsBatchSorts.size() > 0)) {
                toWindow();
            }
        }
    };

    /**
     * Reads the three sort states by index in the order monthly sales, historical sales, tag, then
     * reloads from page 1 and closes the window.
     */
    private SortWindow.OnClickSearchListener mOnClickSearchListener = new SortWindow.OnClickSearchListener() {
        @Override
        public void onClick(View v) {
            sortBySellNum = mSortWindow.getSelectState().get(0);
            sortByHistorySellNum = mSortWindow.getSelectState().get(1);
            sortByTag = mSortWindow.getSelectState().get(2);
            searchGoods();
            //点击确定排序按钮的同时隐藏下拉框
            mSortWindow.dismiss();
        }
    };

    /**
     * Receives every reply from netUtil. The tag argument is not checked, so each reply is parsed
     * as a goods page.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tag) {
            // Returns early once the activity is finishing so that no views are touched after the
            // screen closes.
            if (isFinishing()) {
                return;
            }

            myProgressDialog.dismiss();
            try {
                GoodsListInfo url = ParseUtils.parseJson(result, GoodsListInfo.class);
                // State 1 marks a good reply; any other state shows the server message and stops
                // the refresh indicator.
                if (url.getState() == 1) {
                    goodsAdapter.setDiyId(url.getDiyId0115());

                    int size = url.getResult().size();
                    if (size == 0) {
                        ZCUtils.showMsg(QuickOrderActivity.this, "暂无数据");
                        goodsHasMoreData = false;
                    } else {
                        // The last page is reached when totalPage equals pageNo; for example,
                        // totalPage 3 with pageNo 3 clears goodsHasMoreData.
                        if (url.getTotalPage() == url.getPageNo()) {
                            goodsHasMoreData = false;
                        } else {
                            goodsHasMoreData = true;
                        }
                    }

                    int total = url.getTotalPage();
                    // pagerNo has already been incremented for this page. For example, after a
                    // third pull pagerNo is 4, and with totalPage 3 the test 3 > 3 fails, so the
                    // page is not added and a "no more data" toast appears. An empty first page
                    // (total 0, pagerNo 1) also fails the test.
                    if (total > pagerNo - 1) {
                        //替换已经勾选的商品
                        for (int i = 0; i < checkDataList.size(); i++) {
                            String checkcomId = checkDataList.get(i).getComId();
                            String checkGoodsId = checkDataList.get(i).getGoodsId();

                            for (int j = 0; j < url.getResult().size(); j++) {
                                String comId = url.getResult().get(j).getComId();
                                String goodsId = url.getResult().get(j).getGoodsId();
                                //用comId+goodsId作为唯一性判断条件
                                if ((checkcomId + checkGoodsId).equals(comId + goodsId)) {
                                    url.getResult().set(j, checkDataList.get(i));
                                }
                            }
                        }

                        boolean isLimitGoods = false;
                        //未勾选的限时商品默认购买数量为最低起订量
                        for (int i = 0; i < url.getResult().size(); i++) {
                            if (!TextUtils.isEmpty(url.getResult().get(i).getLimitClientSalesPolicyPriceSign()) &&
                                    !url.getResult().get(i).isCheckFlag()) {
                                url.getResult().get(i).setBuyNumber(Mutils.string2int(url.getResult().get(i).getLimitClientSalesPolicyMinNum()));
                                isLimitGoods = true;
                            }
                        }

                        // Appends the page, so rows build up across pulls until searchGoods clears
                        // them.
                        goodsList.addAll(url.getResult());            //添加数据
                        if (isLimitGoods) {
                            getSystemTime();
                        }
                        goodsAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showShortToast("无更多数据");
                    }
                    mPullToRefreshListView.onRefreshComplete();
                } else {
                    ZCUtils.showMsg(QuickOrderActivity.this, url.getMessage());
                    mPullToRefreshListView.onRefreshComplete();
                }
            } catch (Exception e) {
                mPullToRefreshListView.onRefreshComplete();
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

        // Undoing the page increment lets the next pull ask for the same page again. The message
        // is picked by substring: timeout text first, then "refused", and otherwise the raw error.
        @Override
        public void onResponseFailure(String error, String tag) {
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            pagerNo--;
            mPullToRefreshListView.onRefreshComplete();
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(QuickOrderActivity.this, "连接超时，请稍候重试！");
            } else {
                if (error.contains("refused")) {
                    ZCUtils.showMsg(QuickOrderActivity.this, "检查服务器是否开启");
                } else {
                    ZCUtils.showMsg(QuickOrderActivity.this, error);
                }
            }
        }
    };

    /**
     * Views must be injected before initData uses them, and initData must create the windows and
     * adapter before setListener attaches listeners to them; the first page is loaded last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_order);
        ViewUtils.inject(this);
        Mutils.setThemeRoundBg(btnAddGoodsSearch);
        Mutils.setThemeBg(mLlPayment);
        initData();
        setListener();

        searchGoods();
    }

    private void initData() {
        // True only when OTHERSTORESIGN is "1" and both delivery-time texts are non-empty.
        enableReach = "1".equals(Constant.OTHERSTORESIGN) && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL) && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF);

        mSortWindow = new SortWindow(this);
        mMerchBillWindow = new MerchBillWindow(this);
        // The default date range matches the one set by the month button: DateUtil.getDate(now, 0,
        // -1) up to today.
        mTvStartDate.setText(DateUtil.getDate(new Date(), 0, -1));
        mTvEndDate.setText(DateUtil.getDate(new Date()));

        rlTitle.setVisibility(View.GONE);
        etAddGoodsInput.setHint("请输入商品名称");
        mRadioGroup.setVisibility(View.GONE);

        // Users whose stored correlation_type is one of the two customer types see one title; all
        // others see the add-goods title.
        if ("客户".equals(SpUtils.getInstance(this).getString("correlation_type", "")) || "多客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))) {
            mTextViewTitle.setText("商品列表");
        } else {
            mTextViewTitle.setText("添加商品");
        }
        // Target of every page request that getDataFromNet sends through netUtil.
        goodsListUrl = base_url + "/MobilePhoneOrderAction.do?method=makeQueryPage4Goods";

        // Only pulling up at the end does anything; there is no pull-down reload, and a reload
        // happens through searchGoods.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        goodsList = new ArrayList<>();
        goodsAdapter = new QuickOrederAdapter(this);
        goodsAdapter.setDataList(goodsList);

        mPullToRefreshListView.setAdapter(goodsAdapter);

        //初始化筛选窗口
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        // getDataFromNet later asks for the selected ids using the bare names that come before the
        // parentheses.
        mCompoundConditionWindow.setLeftCondition(new String[]{"类型(5)", "品牌(6)", "规格(7)", "花纹(6)", "口寸(5)"});
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setMallColor();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {
        mSortWindow.setOnClickSearchListener(mOnClickSearchListener);
        goodsAdapter.setOnItemClickListener(mOnItemClickListener);
        ibBack.setOnClickListener(this);
        mLlPayment.setOnClickListener(this);
        mTvMerchBill.setOnClickListener(this);
        mTvStartDate.setOnClickListener(this);
        mTvEndDate.setOnClickListener(this);
        mImageViewClear.setOnClickListener(this);

        mTvSort.setOnClickListener(this);

        mTvDays.setOnClickListener(this);
        mCtCheckAll.setOnClickListener(this);
        mTvMonth.setOnClickListener(this);
        mLlSearch.setOnClickListener(this);
        btnAddGoodsSearch.setOnClickListener(this);
        mPullToRefreshListView.setOnItemClickListener(this);
        mPullToRefreshListView.setOnRefreshListener(mOnRefreshListener);
        mMerchBillWindow.setOnDismissListener(mOnDismissListener);

        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
        // Routes every netUtil reply for this screen to the page-merging listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    /**
     * Resets all three tab colours so that only the tab just tapped is highlighted afterwards.
     */
    private void clearSelect() {
        mTvDays.setTextColor(getResources().getColor(R.color.black));
        mTvMonth.setTextColor(getResources().getColor(R.color.black));
        mTvSort.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Does nothing when there is no network, which leaves the current list as it is. When
     * connected it clears both the list and the adapter, and getDataFromNet then raises pagerNo
     * from 0 to 1.
     */
    private void searchGoods() {
        judgeNetWork();
        if (isConnected) {
            //首次进入数据加载
            pagerNo = 0;                        //获取数据的页数
            goodsList.clear();
            goodsAdapter.clear();
            myProgressDialog.show();
            getDataFromNet();

        }
    }

    /**
     * 修改数量
     */
    private void showEditNumber(final int position, GoodsBean.GoodBean good) {
        // Builds a fresh dialog on every call. The minus button stops at 1, the plus button has no
        // limit, and confirm checks the value before storing it.
        View view = LayoutInflater.from(this).inflate(R.layout.view_alert_editnum, null);
        etAlertNum = (EditText) view.findViewById(R.id.alert_etgoodsNum);
        mButtonCancle = (Button) view.findViewById(R.id.alert_btnCancle);
        mButtonAffirm = (Button) view.findViewById(R.id.alert_btnAffirm);
        Mutils.setThemeBg(mButtonAffirm);
        ibAdd = (ImageButton) view.findViewById(R.id.ib_addAmount);
        ibSub = (ImageButton) view.findViewById(R.id.ib_subtractAmount);
        ibSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is read from the edit text each time, so whatever the user typed is
                // the starting point.
                if (Mutils.string2int(etAlertNum.getText().toString()) == 1) {
                    return;
                }
                alertGoodNum = Mutils.string2int(etAlertNum.getText().toString()) - 1;
                etAlertNum.setText(alertGoodNum + "");
            }
        });
        ibAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertGoodNum = Mutils.string2int(etAlertNum.getText().toString()) + 1;
                etAlertNum.setText(alertGoodNum + "");
            }
        });
        mButtonAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text or a value below 1 is rejected with a message and the dialog stays
                // open.
                alertGoodNum = Mutils.string2int(etAlertNum.getText().toString());

                if (TextUtils.isEmpty(etAlertNum.getText().toString()) || Integer.parseInt(etAlertNum.getText().toString()) < 1) {
                    ZCUtils.showMsg(QuickOrderActivity.this, "商品数量不能小于1");
                    return;
                }

                // Updates the row and the totals at once, then closes the dialog and asks the
                // server for a price that matches the new quantity.
                goodsAdapter.getDataList().get(position).setBuyNumber(alertGoodNum);
                mTvGoodsNumber.setText("" + goodsAdapter.getCheckNumber());
                mTvMoney.setText("" + goodsAdapter.getCheckPrice());
                goodsAdapter.notifyDataSetChanged();
                show.dismiss();
                getEstimatedPrice(position);
            }
        });
        mButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        // Pre-fills the dialog with the row's current quantity.
        etAlertNum.setText(good.getBuyNumber() + "");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setView(view);
        show = builder.show();
    }

    /**
     * 获取商品列表
     */
    private void getDataFromNet() {
        // Incremented before the parameters are built, so the first call after searchGoods
        // requests page 1.
        pagerNo++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageNo", pagerNo + "");
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null shop id into an empty string before it is sent.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("goodsName", etAddGoodsInput.getText().toString());
        params.addBodyParameter("sortByPrice", "" + sortByPrice);
        params.addBodyParameter("sortBySellNum", sortBySellNum);
        params.addBodyParameter("sortByHistorySellNum", sortByHistorySellNum);
        params.addBodyParameter("sortByTag", sortByTag);
        // Both dates can be empty after the clear button, and they are then sent as empty strings.
        params.addBodyParameter("date1", mTvStartDate.getText().toString());
        params.addBodyParameter("date2", mTvEndDate.getText().toString());
        params.addBodyParameter("historyFindSign", "1");
        // Each filter dimension is sent as whatever id string the filter window returns for that
        // name.
        params.addBodyParameter("typeId", mCompoundConditionWindow.getConditionIds("类型"));
        params.addBodyParameter("tagId", mCompoundConditionWindow.getConditionIds("品牌"));
        params.addBodyParameter("standardId", mCompoundConditionWindow.getConditionIds("规格"));
        params.addBodyParameter("patternId", mCompoundConditionWindow.getConditionIds("花纹"));
        params.addBodyParameter("mouthSizeId", mCompoundConditionWindow.getConditionIds("口寸"));

        // The reply arrives in mOnResponseNetFinishListener.
        netUtil.getNetGetRequest(goodsListUrl, params);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any case runs.
        if (ZCUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.ib_back://返回
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.btnSearch://搜索
                searchGoods();
                // The search runs even with an empty keyword; tracking is recorded only when the
                // trimmed keyword is non-empty.
                if (!TextUtils.isEmpty(etAddGoodsInput.getText().toString().trim())) {
                    TrackwareUtil trackwareUtil = new TrackwareUtil(getBaseContext());
                    trackwareUtil.addList(0, "我的", "快速下单", "", "", 0, 0, etAddGoodsInput.getText().toString(), "");
                }
                break;
            case R.id.tv_confirm:
                searchGoods();
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            // Checks each checked item and builds the bundle for the order screen. Any item that
            // fails a check shows a message and returns, so nothing is started.
            case R.id.ll_payment://去支付
                if (checkDataList.size() == 0) {
                    ZCUtils.showMsg(this, "未选中任何商品");
                    return;
                }
                goodsListDb.clear();
                Intent intent = new Intent(this, ShopOrderActivity.class);
                Bundle bundle = new Bundle();
                StringBuilder expendInfo = new StringBuilder();
                // Reset before the loop; any single item with an empty or "0" coupon sign sets it
                // to true.
                canUseItegralAndCouponShowSign = false;

                for (int i = 0; i < checkDataList.size(); i++) {
                    // Each item goes in under key goodBean_i, and "size" is added after the loop
                    // so the receiver knows how many keys there are.
                    bundle.putSerializable("goodBean_" + i, checkDataList.get(i));
                    if (TextUtils.isEmpty(checkDataList.get(i).getCannotUseCouponsSign())) {
                        // Set to true if any one checked item has an empty or "0"
                        // cannot-use-coupon sign. It is reset to false before this loop.
                        canUseItegralAndCouponShowSign = true;
                    } else {
                        if (checkDataList.get(i).getCannotUseCouponsSign().equals("0")) {
                            canUseItegralAndCouponShowSign = true;
                        }
                    }
                    //显示来源仓库时校验所选仓库和库存
                    if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                        String moveoutComeWarehouseId = checkDataList.get(i).getMoveoutComeWarehouseId();
                        if (TextUtils.isEmpty(moveoutComeWarehouseId)) {
                            ZCUtils.showMsg(this, checkDataList.get(i).getGoodsName() + "请选择仓库");
                            return;
                        } else {
                            int localNum = checkDataList.get(i).getLocalNum();
                            int outNum = checkDataList.get(i).getOutNum();

                            int buyNumber = checkDataList.get(i).getBuyNumber();

                            //参与并发标志   0：不参与并发，1：参与并发
                            String concurrentSign = checkDataList.get(i).getConcurrentSign();
                            // The warehouse type is the text after the last underscore; for
                            // example, an id ending in "_0" gives "0". An id with no underscore
                            // yields the whole id.
                            String warehouseType = moveoutComeWarehouseId.substring(moveoutComeWarehouseId.lastIndexOf("_") + 1);
                            // Type "0" is the out-of-town warehouse, as toWindow notes. For
                            // example, local 5 with buy 3 is refused because local stock covers
                            // it, and local 2, out 1 with buy 5 is refused unless OTHERSTORESIGN
                            // and concurrentSign are both "1".
                            if (warehouseType.equals("0")) {
                                if (localNum >= buyNumber) {
                                    ToastUtil.showLongToast(checkDataList.get(i).getGoodsName() + "本地仓数量足够，不允许选择外地仓！");
                                    return;
                                }
                                //本地仓和外地仓数量都不够，且不允许商品独立挂单
                                if ((localNum + outNum) < buyNumber && !("1".equals(Constant.OTHERSTORESIGN) && "1".equals(concurrentSign))) {
                                    ToastUtil.showLongToast(checkDataList.get(i).getGoodsName() + "库存不足，不允许下单！");
                                    return;
                                }
                                if (checkDataList.get(i).isLocalSelect()) {
                                    //选择本地仓购买的商品，下单前提示调拨
                                    goodsListDb.add(checkDataList.get(i));
                                }
                                // continue skips the delivery-remark block below, so type "0"
                                // items add no remark even when enableReach is true.
                                continue;
                            } else if (warehouseType.equals("1")) {
                                //本地库存不足的情况下，能否允许商品挂单
                                if (!("1".equals(Constant.OTHERSTORESIGN) && "1".equals(concurrentSign)) && localNum < buyNumber) {
                                    ToastUtil.showLongToast(checkDataList.get(i).getGoodsName() + "本地库存不足！，不允许下单！");
                                    return;
                                }
                            }
                        }
                    }

                    // Builds one remark segment per item, describing which warehouse supplies how
                    // many units.
                    if (enableReach) {
                        String concurrentSign = checkDataList.get(i).getConcurrentSign();
                        int localNum = 0;    //本地仓数量
                        int outNum = 0;      //外地仓数量

                        // Stock numbers come from the picker fields when warehouses are shown;
                        // otherwise they come from the goods text fields, parsed with 0 as the
                        // fallback.
                        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                            //添加本地外地字段后的重新赋值
                            localNum = checkDataList.get(i).getLocalNum();
                            outNum = checkDataList.get(i).getOutNum();
                        } else {
                            localNum = Mutils.string2int(checkDataList.get(i).getGoodsNum());
                            outNum = Mutils.string2int(checkDataList.get(i).getOtherGoodsNum());
                        }

                        // Items not marked local-select are described as shipped from out of town.
                        if (!checkDataList.get(i).isLocalSelect()) {
                            if ("1".equals(concurrentSign)) {
                                //选择外地仓并且可以参与并发
                                expendInfo.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + Constant.DELIVERYTIME_OUTOF + "；");
                            } else {
                                //选择外地仓并且不可以参与并发
                                if (checkDataList.get(i).getBuyNumber() > outNum) {
                                    // For example, buy 8 with out 5 gives a segment naming 5 units
                                    // followed by the out-of-town delivery text.
                                    expendInfo.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + outNum + checkDataList.get(i).getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF + "；");
                                } else {
                                    expendInfo.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + Constant.DELIVERYTIME_OUTOF + "；");
                                }
                            }
                        } else {
                            //选择本地仓信息

                            if (checkDataList.get(i).getBuyNumber() <= localNum) {
                                //本地仓库数量足够
                                expendInfo.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + Constant.DELIVERYTIME_LOCAL + "；");
                            } else {
                                //本地仓库数量不足
                                if (localNum == 0) {
                                    //本地仓没货
                                    if ("1".equals(concurrentSign)) {
                                        //可以独立挂单
                                        expendInfo.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + Constant.DELIVERYTIME_OUTOF + "；");

                                    } else {
                                        //不可以独立挂单
                                        if (checkDataList.get(i).getBuyNumber() > outNum) {
                                            expendInfo.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + outNum + checkDataList.get(i).getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF + "；");
                                        } else {
                                            // Here the whole order fits in out-of-town stock, so
                                            // the buy number is named.
                                            expendInfo.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + checkDataList.get(i).getBuyNumber() + Constant.DELIVERYTIME_OUTOF + "；");
                                        }
                                    }
                                } else {
                                    //本地仓有货
                                    if ("1".equals(concurrentSign)) {
                                        //可以独立挂单
                                        expendInfo.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + localNum + checkDataList.get(i).getGoodsUnitName() + Constant.DELIVERYTIME_LOCAL + "，" + (checkDataList.get(i).getBuyNumber() - localNum) + checkDataList.get(i).getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF + "；");
                                    } else {
                                        //不可以独立挂单
                                        if (checkDataList.get(i).getBuyNumber() > (localNum + outNum)) {
                                            //下单数量大于本地仓和外地仓数量
                                            expendInfo.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + localNum + checkDataList.get(i).getGoodsUnitName() + Constant.DELIVERYTIME_LOCAL + "，" + outNum + checkDataList.get(i).getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF + "；");
                                        } else {
                                            // For example, local 4, out 9 and buy 10 gives 4 units
                                            // local and the remaining 6 out of town.
                                            expendInfo.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + localNum + checkDataList.get(i).getGoodsUnitName() + Constant.DELIVERYTIME_LOCAL + "，" + (checkDataList.get(i).getBuyNumber() - localNum) + checkDataList.get(i).getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF + "；");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Extras are attached only after every item has passed its checks.
                bundle.putInt("size", checkDataList.size());
                bundle.putBoolean("QuickOrder", true);
                bundle.putBoolean("canUseItegralAndCouponShowSign", canUseItegralAndCouponShowSign);
                intent.putExtras(bundle);
                // The remark is sent only when delivery times are enabled.
                if (enableReach) {
                    //将送达信息传递给下一界面
                    intent.putExtra("remark", expendInfo.toString());
                }

                // Local-select items on a type "0" warehouse need confirmation first. Each line
                // names buy minus local as the moved amount; for example, buy 10 with local 4
                // gives 6.
                if (goodsListDb.size() > 0) {
                    StringBuilder str = new StringBuilder();
                    for (int i = 0; i < goodsListDb.size(); i++) {
                        GoodsBean.GoodBean goodsBean = goodsListDb.get(i);
                        int localNum = goodsBean.getLocalNum();
                        int buyNumber = goodsBean.getBuyNumber();
                        str.append(goodsBean.getGoodsName() + "从外地仓调拨" + (buyNumber - localNum) + "条到本地仓,");
                    }
                    str.append("外地仓可能无法及时送达，确定下单吗？");

                    //弹出窗口
                    showAlertDialog();
                    mTextViewMsg.setText(str.toString());

                    // The order screen starts only when the user confirms; the other button just
                    // closes the dialog.
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            startActivity(intent);
                        }
                    });
                    mButtonNO.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                } else {
                    startActivity(intent);
                }
                break;
            // Refused if any loaded row has no price. Otherwise it flips the adapter's current
            // all-checked state.
            case R.id.ctCheckAll://全选
                for (GoodsBean.GoodBean bean : goodsAdapter.getDataList()) {
                    if ("未设置".equals(bean.getPrice())) {
                        ZCUtils.showMsg(QuickOrderActivity.this, "含有未设置价格商品不能全部选中");
                        return;
                    }
                }
                boolean isCheckAll = !goodsAdapter.isCheckAll();
                goodsAdapter.setCheckAll(isCheckAll);
                mCtCheckAll.setChecked(isCheckAll);

                checkDataList = goodsAdapter.getCheckDataList();
                mTvGoodsNumber.setText("" + goodsAdapter.getCheckNumber());
                mTvMoney.setText("" + goodsAdapter.getCheckPrice());
                // Limited-time rows use their limit price id as the promotion id, matching what
                // initBatch does for a single check.
                for (int i = 0; i < checkDataList.size(); i++) {
                    GoodsBean.GoodBean bean = checkDataList.get(i);
                    if (!TextUtils.isEmpty(bean.getLimitClientSalesPolicyPriceSign())) {
                        bean.setClientSalesPolicyGoodsNewId(bean.getLimitClientSalesPolicyPriceId());
                    }
                }
                break;
            // Sets the date range using DateUtil.getDate(now, -10, 0) up to today and reloads from
            // page 1.
            case R.id.tvDays:
                clearSelect();
                mTvDays.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
                mTvStartDate.setText(DateUtil.getDate(new Date(), -10, 0));
                mTvEndDate.setText(DateUtil.getDate(new Date()));
                searchGoods();
                break;
            case R.id.tvMonth://最近一月
                clearSelect();
                mTvMonth.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
                mTvStartDate.setText(DateUtil.getDate(new Date(), 0, -1));
                mTvEndDate.setText(DateUtil.getDate(new Date()));
                searchGoods();
                break;
            case R.id.tvSort:
                clearSelect();
                mTvSort.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
                // Only opens the sort window; the reload happens when its confirm button is
                // pressed.
                mSortWindow.show(mLlMenu, 0, 2);
                break;
            case R.id.llSearch:
                mCompoundConditionWindow.show(mLlMenu, 0, 2);
                break;
            case R.id.tvMerchBill:
                // The bill gets the current snapshot, and any edits come back through
                // mOnDismissListener.
                mMerchBillWindow.show(mView, 0, 2);
                mMerchBillWindow.setDataList(checkDataList);
                break;
            case R.id.tvStartDate://开始时间选择
                // The picker starts from the date already shown and is also given the clear icon.
                DateTimePickDialogUtil dateTimePickDialogUtil = new DateTimePickDialogUtil(this, mTvStartDate.getText().toString());
                dateTimePickDialogUtil.dateTimePicKDialog(mTvStartDate, mImageViewClear);
                break;
            case R.id.tvEndDate://结束时间选择
                DateTimePickDialogUtil dateTimePickDialogUtil1 = new DateTimePickDialogUtil(this, mTvEndDate.getText().toString());
                dateTimePickDialogUtil1.dateTimePicKDialog(mTvEndDate, mImageViewClear);
                break;
            case R.id.iv_revocation_orders_clear://去除时间
                // Clears both dates, so the next request sends empty date1 and date2.
                mTvStartDate.setText("");
                mTvEndDate.setText("");
                mImageViewClear.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles the batch or warehouse picker opened by toWindow with request code 2. Only result
     * code 1 carries a choice; any other result leaves the row untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == 1) {
                String moveoutComeWarehouseId = data.getStringExtra("moveoutComeWarehouseId");
                String moveoutComeWarehouseName = data.getStringExtra("moveoutComeWarehouseName");
                String num = data.getStringExtra("num");
                data.getStringExtra("storeState");

                int localNum = data.getIntExtra("localNum", 0);
                int outNum = data.getIntExtra("outNum", 0);

                String goodsBatchSort = data.getStringExtra("goodsBatchSort");
                String promotionId = data.getStringExtra("promotionId");
                String limitTimeAndNumFlag = data.getStringExtra("limitTimeAndNumFlag");
                String price = data.getStringExtra("price");
                String oldPrice = data.getStringExtra("oldPrice");
                String priceType = data.getStringExtra("priceType");
                String priceTypeInfo = data.getStringExtra("priceTypeInfo");
                String giftName = data.getStringExtra("giftName");
                String giftNewImgSrc = data.getStringExtra("giftNewImgSrc");
                String giftNum = data.getStringExtra("giftNum");
                String giftId = data.getStringExtra("giftId");
                String giftUnit = data.getStringExtra("giftUnit");
                String clientSalesPolicyNewDetailId = data.getStringExtra("clientSalesPolicyNewDetailId");
                String estimatedPrice = data.getStringExtra("estimatedPrice");
                // Defaults to true when the picker sends no value.
                boolean localSelect = data.getBooleanExtra("localSelect", true);

                // Checking the row only now means the row is checked once a picker choice has
                // arrived.
                if (!goodsAdapter.getCheck(currentPosition)) {
                    goodsAdapter.setCheck(currentPosition, true);
                }

                // Syncs the Check All box with the adapter's all-checked state after this row
                // changes.
                if (goodsAdapter.isCheckAll()) {
                    mCtCheckAll.setChecked(true);
                } else {
                    mCtCheckAll.setChecked(false);
                }
                checkDataList = goodsAdapter.getCheckDataList();

                // Writes the picker's choice into the row at currentPosition, which must still
                // point at the row that opened the picker.
                goodsList.get(currentPosition).setMoveoutComeWarehouseId(moveoutComeWarehouseId);
                goodsList.get(currentPosition).setMoveoutComeWarehouseName(moveoutComeWarehouseName);
                goodsList.get(currentPosition).setGoodsBatchSort(goodsBatchSort);
                goodsList.get(currentPosition).setClientSalesPolicyGoodsNewId(promotionId);
                goodsList.get(currentPosition).setBuyNumber(Mutils.string2int(num));
                // Only "1" is kept as the limit sign; anything else is stored as empty, which the
                // other code treats as not limited.
                goodsList.get(currentPosition).setLimitClientSalesPolicyPriceSign("1".equals(limitTimeAndNumFlag) ? limitTimeAndNumFlag : "");
                goodsList.get(currentPosition).setPrice(price);
                goodsList.get(currentPosition).setOldPrice(oldPrice);
                goodsList.get(currentPosition).setPriceType(priceType);
                goodsList.get(currentPosition).setPriceTypeInfo(priceTypeInfo);

                goodsList.get(currentPosition).setGiftId(giftId);
                goodsList.get(currentPosition).setGiftName(giftName);
                goodsList.get(currentPosition).setGiftNum(giftNum);
                goodsList.get(currentPosition).setGiftNewImgSrc(giftNewImgSrc);
                goodsList.get(currentPosition).setGiftUnit(giftUnit);
                goodsList.get(currentPosition).setClientSalesPolicyNewDetailId(clientSalesPolicyNewDetailId);
                goodsList.get(currentPosition).setEstimatedPrice(estimatedPrice);
                goodsList.get(currentPosition).setLocalNum(localNum);
                goodsList.get(currentPosition).setOutNum(outNum);

                goodsList.get(currentPosition).setLocalSelect(localSelect);

                goodsAdapter.notifyDataSetChanged();
                // Re-reads the server time so the countdown covers a row that may have become
                // limited.
                getSystemTime();

                mTvGoodsNumber.setText("" + goodsAdapter.getCheckNumber());
                mTvMoney.setText("" + goodsAdapter.getCheckPrice());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, GoodsDetailFragmentActivity.class);
        // Subtracts 1 to skip the refresh header row that the list counts before the first goods
        // row.
        GoodsBean.GoodBean item = goodsList.get(position - 1);
        if (item != null) {
            intent.putExtra("falsePrice", false);
            intent.putExtra("showStore", true);
            intent.putExtra("promotionId", item.getClientSalesPolicyGoodsNewId());
            intent.putExtra("goodsEntity", item);
            intent.putExtra("source", "我的");
            intent.putExtra("sourceDetail", "快速下单");
            startActivity(intent);
        }
    }

    /**
     * Removes commas before parsing, so "1,200" gives 1200; empty, null or unparseable text gives
     * 0.
     */
    public int string2int(String str) {
        int num = 0;
        try {
            if (TextUtils.isEmpty(str))
                return 0;
            num = Integer.valueOf(str.replaceAll(",", ""));
        } catch (Exception e) {
        }

        return num;
    }

    /**
     * Seconds left for the last limited row handled in getSystemTime; message 0 hands this value
     * to the adapter.
     */
    private int mTime = 0;
    /**
     * Created while the activity is constructed, so its messages and posted runnables run on that
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    goodsAdapter.setDate(mTime);
                    break;

            }
        }
    };
    private String mNowDate;
    private String mStartDate;
    private String mStopDate;
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Starts the timer only once: later calls do nothing while mTimerTask is set. Each tick is
     * posted to handler, so goodsList changes on the same thread as the other code.
     */
    public void setDate() {
        if (null == mTimerTask) {
            mTimer = new Timer();

            mTimerTask = new TimerTask() {
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                    // Each limited row loses one second, with a floor of 0, and is marked ended
                    // when it reaches 0; the adapter is refreshed only if some limited row exists.
                    boolean haveGoods = false;
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (!TextUtils.isEmpty(goodsList.get(i).getLimitClientSalesPolicyPriceSign())) {
                            int day = goodsList.get(i).getmTime();
                            if (day >= 1) {
                                day = day - 1;
                            } else {
                                day = 0;
                            }
                            if (day <= 0) {
                                goodsList.get(i).setmState("抢购结束");
                            }
                            goodsList.get(i).setmTime(day);
                            haveGoods = true;
                        }
                    }
                    if (haveGoods)
                        handler.sendEmptyMessage(0);
                        }
                    });
                }
            };
            // First tick after 10 ms, then one tick every 1000 ms at a fixed rate.
            mTimer.scheduleAtFixedRate(mTimerTask, 10, 1000);

        }
    }


    /**
     * Fetches the server's current date and sets each limited row's state and remaining seconds.
     * Dates are compared as strings, so now, start and stop must share one format whose text order
     * matches time order.
     */
    private void getSystemTime() {
        String getUrl = base_url + "/PhoneHomePageAction.do?method=getNowDate";
        OkHttpUtils.post().url(getUrl).addParams("tokenId", tokenId).addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("state").equals("1")) {

                        mNowDate = obj.getString("nowDate");
                        boolean haveGoods = false;
                        for (int i = 0; i < goodsList.size(); i++) {
                            if (!TextUtils.isEmpty(goodsList.get(i).getLimitClientSalesPolicyPriceSign())) {
                                mStartDate = goodsList.get(i).getLimitClientSalesPolicyStartDate();
                                mStopDate = goodsList.get(i).getLimitClientSalesPolicyStopDate();

                                //判断是否在时间内排除
                                if (mNowDate.compareTo(mStartDate) >= 0) {
                                    // Inside the sale window the count runs to the stop time,
                                    // before the start it runs to the start time, and after the
                                    // stop it is 0.
                                    if (mStopDate.compareTo(mNowDate) >= 0) {
                                        //在时间内
                                        mTime = DateUtil.differentDaySecond(mNowDate, mStopDate);
                                    } else {
                                        //过了抢购时间
                                        mTime = 0;
                                    }
                                } else {
                                    mTime = DateUtil.differentDaySecond(mNowDate, mStartDate);
                                }


                                // One second is taken off with a floor of 0; for example, 3600
                                // becomes 3599.
                                if (mTime >= 1) {
                                    mTime = mTime - 1;
                                } else {
                                    mTime = 0;
                                }

                                haveGoods = true;

                                //判断是否在时间内排除
                                if (mNowDate.compareTo(mStartDate) >= 0) {
                                    // Same three-way test as above, now choosing the state label:
                                    // in progress, ended or starting soon.
                                    if (mStopDate.compareTo(mNowDate) >= 0) {
                                        //在时间内
                                        goodsList.get(i).setmState("抢购中");
                                    } else {
                                        //过了抢购时间
                                        goodsList.get(i).setmState("抢购结束");
                                    }
                                } else {
                                    //即将开抢
                                    goodsList.get(i).setmState("即将开抢");
                                }

                                goodsList.get(i).setmTime(mTime);
                            }
                        }

                        // Without limited rows no timer is started.
                        if (!haveGoods)
                            return;

                        // mStartDate and mStopDate hold the values of the last limited row in the
                        // loop, and the timer starts when both are non-null.
                        if (mStartDate != null && mStopDate != null) {
                            setDate();
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * 调用这个方法 选中商品
     *
     * @param tempList 仓库批号
     */
    public void initBatch(List<String> tempList, String goodsId) {
        myProgressDialog.dismiss();
        List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts = goodsAdapter.getDataList().get(currentPosition).getGoodsBatchSorts();
        // A null list is replaced with an empty one, which is stored back on the row only when
        // tempList has entries.
        if (goodsBatchSorts == null) goodsBatchSorts = new ArrayList<>();
        if (tempList != null && tempList.size() > 0) {
            for (int i = 0; i < tempList.size(); i++) {
                if (goodsBatchSorts != null && goodsBatchSorts.size() > 0) {
                    boolean isExist = false;
                    for (int j = 0; j < goodsBatchSorts.size(); j++) {
                        // For example, existing ["A"] with tempList ["A","B"] adds only "B".
                        if (tempList.get(i).equals(goodsBatchSorts.get(j).getGoodsBatchSort())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        GoodsBean.GoodsBatchSortsBean bean = new GoodsBean.GoodsBatchSortsBean();
                        bean.setGoodsId(goodsId);
                        bean.setGoodsBatchSort(tempList.get(i));
                        goodsBatchSorts.add(bean);
                    }
                } else {
                    GoodsBean.GoodsBatchSortsBean bean = new GoodsBean.GoodsBatchSortsBean();
                    bean.setGoodsId(goodsId);
                    bean.setGoodsBatchSort(tempList.get(i));
                    goodsBatchSorts.add(bean);
                }
            }
            goodsAdapter.getDataList().get(currentPosition).setGoodsBatchSorts(goodsBatchSorts);
        }
        /**
         * 1.无分组且不显示来源仓库 直接选中
         * 2.有分组或显示来源仓库 跳转选择
         * */
        if ("1".equals(Constant.SHOWCOMEWAREHOUSE) || (goodsBatchSorts != null && goodsBatchSorts.size() > 0)) {
            //跳转到添加仓库界面
            toWindow();
        } else {
            // Direct check path: with no batches and no warehouse display, the row is checked
            // without a picker.
            if (!goodsAdapter.getCheck(currentPosition)) {
                //勾选变为选中
                goodsAdapter.setCheck(currentPosition, true);
                GoodsBean.GoodBean item = (GoodsBean.GoodBean) goodsAdapter.getItem(currentPosition);
                // Limited-time rows take their limit price id as the promotion id.
                if (!TextUtils.isEmpty(item.getLimitClientSalesPolicyPriceSign())) {
                    item.setClientSalesPolicyGoodsNewId(item.getLimitClientSalesPolicyPriceId());
                }
            }
            if (goodsAdapter.isCheckAll()) {
                mCtCheckAll.setChecked(true);
            } else {
                mCtCheckAll.setChecked(false);
            }

            checkDataList = goodsAdapter.getCheckDataList();
        }
        // Totals are refreshed on both paths, including the picker path, where the row is not
        // checked yet.
        mTvGoodsNumber.setText("" + goodsAdapter.getCheckNumber());
        mTvMoney.setText("" + goodsAdapter.getCheckPrice());
    }

    /**
     * Opens the batch or warehouse picker for the row at currentPosition, and the result returns
     * to onActivityResult with request code 2.
     */
    private void toWindow() {
        GoodsBean.GoodBean goodBean = (GoodsBean.GoodBean) goodsAdapter.getItem(currentPosition);
        Intent intent = new Intent(QuickOrderActivity.this, AddBatchGoodsWindow3.class);
        intent.putExtra("goodsEntity", goodBean);
        intent.putExtra("goodsBatchSorts", goodBean.getGoodsBatchSort());
        intent.putExtra("type", 1);
        intent.putExtra("from", "list");

        String moveoutComeWarehouseId = goodBean.getMoveoutComeWarehouseId();
        intent.putExtra("moveoutComeWarehouseId", moveoutComeWarehouseId);
        if (TextUtils.isEmpty(moveoutComeWarehouseId)) {
            intent.putExtra("inputNum", goodBean.getBuyNumber());
        } else {
            // For an out-of-town choice the starting amount is buy minus local, so buy 10 with
            // local 4 gives 6; otherwise it is the whole buy number.
            String warehouseType = moveoutComeWarehouseId.substring(moveoutComeWarehouseId.lastIndexOf("_") + 1);

            if (warehouseType.equals("0")) {
                //外地仓
                intent.putExtra("inputNum", goodBean.getBuyNumber() - goodBean.getLocalNum());
            } else {
                //本地仓
                intent.putExtra("inputNum", goodBean.getBuyNumber());
            }
        }


        intent.putExtra("price", goodBean.getPrice());
        intent.putExtra("oldPrice", goodBean.getOldPrice());
        intent.putExtra("promotionId", goodBean.getClientSalesPolicyGoodsNewId());
        intent.putExtra("limit", !TextUtils.isEmpty(goodBean.getLimitClientSalesPolicyPriceSign()) ? "1" : "0");
        // Sends at least "1" when the row's quantity is 0 or lower.
        intent.putExtra("num", goodBean.getBuyNumber() > 0 ? (goodBean.getBuyNumber() + "") : "1");
        intent.putExtra("backRefresh", true);
        String url;
        // A null new image path falls back to the old path plus the token, an empty one sends "a",
        // and any other value is joined to the stored base_url.
        if (goodBean.getNewImgSrc() == null) {
            url = SpUtils.getInstance(this).getString("base_url", null) + "/" + goodBean.getImgSrc() + "&tokenId=" + tokenId;
        } else {
            url = TextUtils.isEmpty(goodBean.getNewImgSrc()) ? "a" : (SpUtils.getInstance(this).getString("base_url", null) + "/" + goodBean.getNewImgSrc());
        }
        intent.putExtra("url", url);
        startActivityForResult(intent, 2);
    }

    /**
     * 查询商品的分组方式 getCompageSalesPolicyGoodsBatchSort
     */
    private void getCompageSalesPolicyGoodsBatchSort(final String goodsId, final String comId) {
        myProgressDialog.show();
        OkHttpUtils.post().url(base_url + "/MobilePhoneAction.do?method=getCompageSalesPolicyGoodsBatchSort").addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", goodsId)
                .addParams("comId", StringUtils.null2Length0(comId)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
                initBatch(null, goodsId);
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    PolicyGoodsBatchSortBean policyGoodsBatchSortBean = ParseUtils.parseJson(response, PolicyGoodsBatchSortBean.class);
                    if (policyGoodsBatchSortBean.getState().equals("1")) {
                        initBatch(policyGoodsBatchSortBean.getGoodsBatchSort(), goodsId);
                    } else {
                        initBatch(null, goodsId);
                    }
                } catch (Exception e) {
                    initBatch(null, goodsId);
                }
            }
        });
    }


    /**
     * Sends the row's current price data and quantity. On state 1 the reply overwrites the row's
     * price, promotion and gift fields, refreshes the totals and restarts the countdown check.
     */
    private void getEstimatedPrice(final int position) {
        myProgressDialog.show();

        // The bean is taken by position when the request is sent, and the reply updates this same
        // object.
        GoodsBean.GoodBean goodBean = goodsList.get(position);
        PostFormBuilder builder = OkHttpUtils.post().url(base_url + "/MobilePhoneOrderAction.do?method=getEstimatedPrice").addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", goodBean.getGoodsId())
                .addParams("price", StringUtils.null2Length0(goodBean.getPrice()))
                .addParams("comId", StringUtils.null2Length0(goodBean.getComId()))
                .addParams("num", goodBean.getBuyNumber() + "")
                .addParams("favourableOne", StringUtils.null2Length0(goodBean.getFavourableOne()))
                .addParams("discount", StringUtils.null2Length0(goodBean.getDiscount()))
                .addParams("searchCompagePolicySign", "1")
                .addParams("clientSalesPolicyGoodsNewId", StringUtils.null2Length0(goodBean.getClientSalesPolicyGoodsNewId()));

        builder.addParams("goodsBatchSort", StringUtils.null2Length0(goodBean.getGoodsBatchSort()));
        // "-1" is sent when the row has no batch sort.
        builder.addParams("goodsBatchSorts", TextUtils.isEmpty(goodBean.getGoodsBatchSort()) ? "-1" : goodBean.getGoodsBatchSort());
        builder.addParams("useNumAndGoodsBatchSort", "1");
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                ToastUtil.showShortToast("获取价格失败，请稍候重试！");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                try {
                    PromotionPriceBean promotionPriceBean = ParseUtils.parseJson(response, PromotionPriceBean.class);
                    if (promotionPriceBean.getState() == 1) {
                        // A missing limit flag counts as "0"; only "1" is kept as the row's limit
                        // sign.
                        String limitSign = TextUtils.isEmpty(promotionPriceBean.getLimitTimeAndNumFlag()) ? "0" : promotionPriceBean.getLimitTimeAndNumFlag();

                        goodBean.setPrice(promotionPriceBean.getPrice());
                        goodBean.setOldPrice(promotionPriceBean.getOldPrice());
                        goodBean.setEstimatedPrice(promotionPriceBean.getEstimatedPrice());
                        goodBean.setClientSalesPolicyGoodsNewId(promotionPriceBean.getClientSalesPolicyGoodsNewId());
                        goodBean.setFavourableOne(promotionPriceBean.getFavourableOne());
                        goodBean.setLimitClientSalesPolicyPriceSign("1".equals(limitSign) ? "1" : "");
                        goodBean.setDiscount(promotionPriceBean.getDiscount());
                        goodBean.setPriceType(promotionPriceBean.getPriceType());
                        goodBean.setPriceTypeInfo(promotionPriceBean.getPriceTypeInfo());
                        goodBean.setGiftId(promotionPriceBean.getGiftId());
                        goodBean.setGiftName(promotionPriceBean.getGiftName());
                        goodBean.setGiftNum(promotionPriceBean.getGiftNum());
                        goodBean.setGiftNewImgSrc(promotionPriceBean.getGiftNewImgSrc());
                        goodBean.setGiftUnit(promotionPriceBean.getGiftUnit());
                        goodBean.setClientSalesPolicyNewDetailId(promotionPriceBean.getClientSalesPolicyNewDetailId());
                        mTvGoodsNumber.setText("" + goodsAdapter.getCheckNumber());
                        mTvMoney.setText("" + goodsAdapter.getCheckPrice());

                        getSystemTime();

                        goodsAdapter.notifyDataSetChanged();
                    } else {
                        myProgressDialog.dismiss();
                        ToastUtil.showShortToast(promotionPriceBean.getMessage());
                    }
                } catch (Exception e) {
                    myProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Stops the timer so its ticks no longer post to handler or change goodsList after the screen
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mTimer)
            mTimer.cancel();// 退出计时器

    }
}

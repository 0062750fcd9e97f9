/*
 * Runs a paged goods search screen for building an order. It requests pages from the server using
 * the typed keyword, the filter window selections and a stock-zero flag, appends each page to the
 * list adapter, and lets the user open an add window for a row. Chosen goods come back through
 * onActivityResult and are merged into mDataList. That list arrives as numbered intent extras and
 * is returned the same way when the user leaves by the back key or the title back button. pagerNo,
 * goodsList and goodsHasMoreData are shared by every search path: a new search clears the list and
 * resets pagerNo to 0 before getDataFromNet, while pull-up loading only calls getDataFromNet.
 */
package com.solrinix.app.supportsale;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.ReserveHistoryAdapter;
import com.solrinix.app.bean.AddGoodsSetBean;
import com.solrinix.app.bean.GoodsListInfo;
import com.solrinix.app.bean.OrdersInfo;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.AddGoodsWindowYeWuYuan;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import mdb.DbUtils;

import okhttp3.Call;

import ysn.com.view.flowlayout2.FlowLayout2;
import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter;

/**
 * Handles row taps, which open a stock detail screen, and view clicks through one shared onClick
 * switch, including the alert dialog OK and cancel buttons.
 */
public class AddGoodsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @ViewInject(R.id.btn_search)
    private Button btnAddGoodsSearch;
    @ViewInject(R.id.et_input)
    private EditText etAddGoodsInput;
    @ViewInject(R.id.iv_search_clear)
    private ImageView ivAddGoodsClear;

    @ViewInject(R.id.ll_history)
    private LinearLayout ll_history;

    @ViewInject(R.id.tv_product)
    private TextView tv_product;

    @ViewInject(R.id.tv_goods)
    private TextView tv_goods;

    @ViewInject(R.id.tv_clear_history)
    private TextView tv_clear_history;

    @ViewInject(R.id.flowlayout_history)
    private FlowLayout2 flowlayout_history;

    @ViewInject(R.id.lv_add_goods)
    private PullToRefreshListView mPullToRefreshListView;

    @ViewInject(R.id.tvStock)
    private TextView mTvStock;

    @ViewInject(R.id.tv_filter_add_goods)
    private TextView mTextViewFilter;

    @ViewInject(R.id.ll_shaixuan_add_goods)
    private LinearLayout mLlCondition;

    @ViewInject(R.id.view_line_1)
    private View view_line_1;
    /**
     * Read from the launching intent in initData (clientId comes from the cusId extra). clientId
     * and comId are forwarded to the add window and the detail screen; depId goes to the filter
     * window and the goods queries.
     */
    private String clientId;
    private String clientName;
    private String comId;
    private String depId;

    /**
     * Raw string from the order settings request. carSelect parses it and treats 1 as forbidding
     * unpriced goods. It stays null until that asynchronous request succeeds with state "1".
     */
    private String canNotModifyPriceLower;
    /**
     * 商品查询接口地址
     */
    private String goodsListUrl;
    private String productListUrl;
    /**
     * Order lines already chosen. They are seeded from the intent extras size and goodsInfo_i,
     * updated by onActivityResult, and sent back with result code 1 when leaving. This list is
     * separate from goodsList, which holds only the rows of the current search.
     */
    private List<OrdersInfo> mDataList = new ArrayList<>();
    /**
     * Set from each successful page response. The pull-up handler requests another page only while
     * this is true.
     */
    private boolean goodsHasMoreData = false;
    /**
     * 页码，每次请求前+1
     */
    private int pagerNo;
    /**
     * Sent as isShowZero4Num. "0" matches the initial stock label text, and the stock toggle flips
     * the value between "0" and "1".
     */
    private String mStockZeroShow = "0";
    private MCarSelectListener mCarSelectListener = null;
    /**
     * Whether a row tap may open the detail screen. It is refreshed from canShowStoreDetail on
     * every successful response, so it reflects the last page loaded.
     */
    private boolean canTouch = false;
    /**
     * Backing list handed to the adapter in initData. It is cleared in place on each new search,
     * so the adapter keeps the same reference.
     */
    private List<GoodsBean.GoodBean> goodsList;
    private AddGoodsAdapter goodsListAdapter;
    private CompoundConditionWindow mCompoundConditionWindow;
    private DbUtils mDbUtils;
    private ReserveHistoryAdapter reserveHistoryAdapter;
    private List<String> searchRecordsList = new ArrayList<>();
    // 0商品1折扣
    private int goodsType = 0;
    /**
     * Row last passed to carSelect. The zero-stock confirmation branch in onClick reads it, so it
     * must already be set when that dialog's OK is handled.
     */
    private GoodsBean.GoodBean goodsEntity;

    /**
     * Confirming the filter window starts a fresh search from page 1 with the window's current
     * selections; the other callbacks do nothing.
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onEnter(View v) {
            mCompoundConditionWindow.dismiss();
            judgeNetWork();
            if (isConnected) {
                /**如果从第一页搜索，先把原先的数据清除**/
                goodsList.clear();
                // Reset to 0 because getDataFromNet increments pagerNo before sending, so this
                // request asks for page 1.
                pagerNo = 0;
                myProgressDialog.show();
                getDataFromNet();
            }

        }

        @Override
        public void onSearch(View v) {

        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void onClear(View v) {

        }
    };

    /**
     * Pull-up loads the next page by calling getDataFromNet without clearing, so results append.
     * When there are no more pages, the handler still has to end the refresh animation; it does
     * this after a one-second delay and shows a no-more-data message.
     */
    private PullToRefreshBase.OnRefreshListener mOnRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            //获取数据集合判断是否还有更多数据，有的话执行加载逻辑，没有则提示没有了
            if (goodsHasMoreData) {
                getDataFromNet();

            } else {
                //没有更多数据
                mPullToRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete();
                        ZCUtils.showMsg(AddGoodsActivity.this, "无更多数据");
                    }
                }, 1000);
            }

        }

    };


    /**
     * 加载网络数据
     **/
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String response, String mUrl) {
            // The callback can arrive after the screen is closing; returning early avoids touching
            // the dialogs and views of a finishing activity.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();

            try {
                //先解析json数据
                GoodsListInfo goodsListInfo = ParseUtils.parseJson(response, GoodsListInfo.class);
                // Only state 1 counts as success. Any other state just shows the server message
                // and leaves the list and goodsHasMoreData as they were.
                if (goodsListInfo.getState() == 1) {
                    canTouch = TextUtils.equals("1",goodsListInfo.getCanShowStoreDetail());
                    if (goodsListInfo.getResult().size() == 0) {
                        ZCUtils.showMsg(AddGoodsActivity.this, "暂无数据");
                        goodsHasMoreData = false;
                    } else {
                        // Detects the last page by comparing the reported page number with the
                        // total. With totalPage 3, a response for page 3 sets false and a response
                        // for page 2 sets true. An empty result also sets false.
                        if (goodsListInfo.getTotalPage() == goodsListInfo.getPageNo()) {
                            goodsHasMoreData = false;

                        } else {
                            goodsHasMoreData = true;

                        }
                    }
                    String string = SpUtils.getInstance(AddGoodsActivity.this).getString("correlation_type", "");

                    // Customer roles set the adapter tag from showNumSign ("0" gives tag 0,
                    // anything else gives 1). Other roles use canShowStoreDetail ("1" gives tag
                    // 1). The tag is set before the rows are added and the adapter is notified.
                    if (string.equals("客户") || string.equals("多客户")) {

                        if (goodsListInfo.getShowNumSign().equals("0")) {
                            goodsListAdapter.setTag(0);
                        } else {
                            goodsListAdapter.setTag(1);
                        }
                    } else {
                        if ("1".equals(goodsListInfo.getCanShowStoreDetail())) {
                            goodsListAdapter.setTag(1);
                        } else {
                            goodsListAdapter.setTag(0);
                        }
                    }


                    // Appends rather than replaces, which is how pull-up pages accumulate. Callers
                    // that start a new search clear goodsList first.
                    goodsList.addAll(goodsListInfo.getResult());
                    goodsListAdapter.notifyDataSetChanged();//通知listView刷新

                    mPullToRefreshListView.onRefreshComplete();//取消刷新的动画效果
                } else {
                    ZCUtils.showMsg(AddGoodsActivity.this, goodsListInfo.getMessage());

                }
            } catch (Exception e) {
                // Any exception while parsing or applying the response lands here. It shows a
                // one-button dialog with a login-timeout message whose OK closes all activities.
                // The dialog is only set up while alertDialog is still null.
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

        @Override
        public void onResponseFailure(String error, String mUrl) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // The failed request already incremented pagerNo, so stepping it back makes the next
            // pull or search ask for the same page again. For example, a failed page 3 leaves
            // pagerNo at 2.
            pagerNo--;
            mPullToRefreshListView.onRefreshComplete();
            // Maps the error text to a message: timeout wording, connection refused, or the raw
            // error otherwise.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(AddGoodsActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(AddGoodsActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(AddGoodsActivity.this, error);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set up before injection, because ViewUtils.inject binds the @ViewInject
        // fields by id from the views present. initData and setListener then rely on those fields.
        initContentView(R.layout.activity_add_goods);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ViewUtils.inject(this);

        initData();
        setListener();
        // The first page and the order settings are requested only when isConnected is set.
        // Otherwise the list stays empty until a search, tab or filter action.
        if (isConnected) {
            canNotModifyPriceLower();
            myProgressDialog.show();
            getDataFromNet();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows on return, for example after the add window closes, without fetching
        // them again.
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCarSelectListener = null;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Writes the chosen lines as result extras whenever a back key event passes through,
            // then lets normal handling close the screen. With two lines the intent carries size
            // 2, goodsInfo_0 and goodsInfo_1, the same layout that initData reads and the title
            // back button writes.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("size", mDataList.size());
            if (mDataList.size() != 0) {
                for (int i = 0; i < mDataList.size(); i++) {
                    returnIntent.putExtra("goodsInfo" + "_" + i, mDataList.get(i));
                }
            }
            setResult(1, returnIntent);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the add window started from carSelect or from the zero-stock dialog.
        // Result code 1 carries the edited line in the goodsInfo extra.
        if (requestCode == 1 && resultCode == 1) {
            OrdersInfo goodsInfo = (OrdersInfo) data.getSerializableExtra("goodsInfo");
            boolean sign = true;
            // Matching is by goodsId, and the first match ends the search whether or not any
            // fields were copied. For an item entry (isItem "1") only money and out-store mode are
            // updated. Otherwise fields are copied only when the warehouse ids are equal, so a
            // returned line for the same goods in another warehouse changes nothing and is not
            // appended.
            for (OrdersInfo ordersInfo : mDataList) {
                if (ordersInfo.getGoodsId().equals(goodsInfo.getGoodsId())) {
                    if ("1".equals(goodsInfo.getIsItem())) {
                        ordersInfo.setMoney(goodsInfo.getMoney());
                        ordersInfo.setOutStoreModeId(goodsInfo.getOutStoreModeId());
                    } else if (TextUtils.equals(ordersInfo.getWarehouseId(), goodsInfo.getWarehouseId())) {
                        ordersInfo.setLowPrice(goodsInfo.getLowPrice());
                        ordersInfo.setGoodsAmount(goodsInfo.getGoodsAmount());
                        ordersInfo.setYuanJIa(goodsInfo.getYuanJIa());
                        ordersInfo.setTagId(goodsInfo.getTagId());
                        ordersInfo.setGoodsPrice(goodsInfo.getGoodsPrice());
                        ordersInfo.setClientSalesPolicyGoodsNewId(goodsInfo.getClientSalesPolicyGoodsNewId());
                        ordersInfo.setClientSalesPolicyNewDetailId(goodsInfo.getClientSalesPolicyNewDetailId());
                        ordersInfo.setGiftGoodsId(goodsInfo.getGiftGoodsId());
                        ordersInfo.setGiftNum(goodsInfo.getGiftNum());
                        ordersInfo.setGiftName(goodsInfo.getGiftName());
                        // Detail rows are appended to the existing line's list rather than
                        // replacing it.
                        ordersInfo.getDetailData().addAll(goodsInfo.getDetailData());
                        ordersInfo.setmMultiSgin(goodsInfo.getmMultiSgin());
                        ordersInfo.setStockNum(goodsInfo.getStockNum());
                    }
                    sign = false;
                    break;
                }
            }
            // Only goods with no matching id are appended as new lines.
            if (sign) {
                mDataList.add(goodsInfo);
            }
        }
    }

    private void initData() {
        mDbUtils = new DbUtils(getBaseContext());
        etAddGoodsInput.setHint("请输入商品名称/编号");
        mRadioGroup.setVisibility(View.GONE);
        // Customer roles ("客户" or "多客户" in correlation_type) get a list title and other roles get
        // an add title. The same test also gates row taps, the stock toggle, the adapter tag and
        // the price rule in carSelect.
        if ("客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))
                || "多客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))) {
            mTextViewTitle.setText("商品列表");
        } else {
            mTextViewTitle.setText("添加商品");
        }
        Intent intent = getIntent();
        clientId = intent.getStringExtra("cusId");
        clientName = intent.getStringExtra("clientName");
        comId = intent.getStringExtra("comId");
        depId = intent.getStringExtra("depId");
        // Rebuilds the incoming order lines from numbered extras; a size of 0, or no size extra,
        // leaves mDataList empty.
        int size = intent.getIntExtra("size", 0);
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                OrdersInfo goodsInfo = (OrdersInfo) intent.getSerializableExtra("goodsInfo" + "_" + i);
                mDataList.add(goodsInfo);
            }
        }
        // Goods searches and item (discount) searches use different query methods on the same
        // action path; getDataFromNet picks one by goodsType.
        goodsListUrl = base_url + "/MobilePhoneOrderAction.do?method=makeQueryPage4Goods";
        productListUrl = base_url + "/MobilePhoneOrderAction.do?method=makeQueryPage4ItemGoods";

        // 刷新模式（上拉）
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        mCompoundConditionWindow.setComId(comId);
        // getDataFromNet queries the window by the plain label text, such as 仓库 or 品牌, to get the
        // selected ids for each filter.
        mCompoundConditionWindow.setLeftCondition(new String[]{"仓库", "类型(1)", "品牌(1)", "规格(1)", "花纹(1)", "口寸(4)"});

        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setDepId(depId);

        // goodsList must exist before the adapter is built and before any request, because the
        // response handler appends to it and new searches clear it.
        goodsList = new ArrayList<>();
        goodsListAdapter = new AddGoodsAdapter(this, goodsList);
        mCarSelectListener = new MCarSelectListener();
        goodsListAdapter.setCarSelectListener(mCarSelectListener);
        // 设置适配器
        mPullToRefreshListView.setAdapter(goodsListAdapter);

        // Keeps the clear icon and the history chips in step with the text. The watcher uses
        // reserveHistoryAdapter, which is assigned a few lines later; that order works because the
        // watcher only runs on later edits.
        etAddGoodsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear listener is set again on every non-empty change. Tapping it empties
                // the field and hides the icon; afterTextChanged also hides the icon once the text
                // is empty.
                if (!TextUtils.isEmpty(s) && ivAddGoodsClear != null) {
                    ivAddGoodsClear.setVisibility(View.VISIBLE);

                    ivAddGoodsClear.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (etAddGoodsInput != null) {
                                etAddGoodsInput.getText().clear();
                                ivAddGoodsClear.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etAddGoodsInput.getText().toString().equals("")) {
                    ivAddGoodsClear.setVisibility(View.GONE);
                }
                Log.e("hel", "afterTextChanged: " + s);
                // Looks up stored searches that resemble the current text. It fills
                // searchRecordsList in the reverse of the returned order, so the last record comes
                // first, and passes the text to the adapter as its key.
                List<String> tempList = mDbUtils.queryGoodSimlarRecord(s.toString());

                searchRecordsList.clear();

                for (int i = tempList.size() - 1; i >= 0; i--) {
                    searchRecordsList.add(tempList.get(i));
                }

                reserveHistoryAdapter.setKey(s.toString());
                reserveHistoryAdapter.notifyDataSetChanged();
            }
        });

        reserveHistoryAdapter = new ReserveHistoryAdapter();
        flowlayout_history.setAdapter(reserveHistoryAdapter);
        // The adapter is given the searchRecordsList field. Later code refills that same list and
        // calls notifyDataSetChanged instead of handing over a new list.
        reserveHistoryAdapter.setNewData(searchRecordsList);

        reserveHistoryAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View view, int pos) {
                // Setting the text also fires the watcher, which reloads similar records. If the
                // chip text is shorter than the minimum from OverNumSp, only a toast is shown and
                // no search runs.
                etAddGoodsInput.setText(searchRecordsList.get(pos));
                if (etAddGoodsInput.getText().toString()
                        .trim().length() < OverNumSp.getETNum(AddGoodsActivity.this)) {
                    Toast.makeText(AddGoodsActivity.this, "输入的内容不能少于" + OverNumSp.getETNum(AddGoodsActivity.this) + "个字", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Runs a fresh first-page search like the search button does, but does not write
                // the term to history.
                goodsList.clear();
                goodsListAdapter.notifyDataSetChanged();
                pagerNo = 0;
                myProgressDialog.show();
                getDataFromNet();
                hideSoftKeyboard();
                etAddGoodsInput.clearFocus();
                ll_history.setVisibility(View.GONE);
            }
        });

        // Gaining focus shows the history panel: an empty field lists all stored history, and
        // otherwise the records similar to the text; both are reversed before display. Losing
        // focus does nothing here, because the search paths hide the panel themselves.
        etAddGoodsInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    ll_history.setVisibility(View.VISIBLE);

                    List<String> tempList = null;
                    if (TextUtils.isEmpty(etAddGoodsInput.getText().toString())) {

                        reserveHistoryAdapter.setKey("");
                        tempList = mDbUtils.queryGoodHistory();

                    } else {

                        reserveHistoryAdapter.setKey(etAddGoodsInput.getText().toString());
                        tempList = mDbUtils.queryGoodSimlarRecord(etAddGoodsInput.getText().toString());
                    }

                    searchRecordsList.clear();

                    for (int i = tempList.size() - 1; i >= 0; i--) {
                        searchRecordsList.add(tempList.get(i));
                    }

                    reserveHistoryAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {
        mTextViewFilter.setOnClickListener(this);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Only non-customer roles get row taps to the detail screen and a clickable stock toggle.
        // Customers see the stock label in black with no listener.
        if (!"客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))
                && !"多客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))) {
            mPullToRefreshListView.setOnItemClickListener(this);
        }

        if (!"客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))
                && !"多客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))) {
            mTvStock.setText("不显示库存为0");
            mTvStock.setOnClickListener(this);
        } else {
            mTvStock.setTextColor(getResources().getColor(R.color.black));
        }
        btnAddGoodsSearch.setOnClickListener(this);
        tv_clear_history.setOnClickListener(this);
        tv_goods.setOnClickListener(this);
        tv_product.setOnClickListener(this);
        mPullToRefreshListView.setOnRefreshListener(mOnRefreshListener);//设置刷新的监听

        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
    }

    /**
     * Advances pagerNo before building the request, so callers reset it to 0 to get page 1 and
     * leave it unchanged to get the next page. Item searches (goodsType 1) send only page, token,
     * shop, keyword and comId. Goods searches add department, client, each filter's ids and the
     * stock flag. Results arrive in mOnResponseNetFinishListener, which is registered in
     * setListener.
     */
    private void getDataFromNet() {
        //需要访问上一次数据的下一页
        pagerNo++;

        RequestParams mRequestParams = new RequestParams();

        mRequestParams.addBodyParameter("pageNo", pagerNo + "");//页码
        mRequestParams.addBodyParameter("tokenId", tokenId);
        mRequestParams.addBodyParameter("shopComId", StringUtils.null2Length0((Constant.DEFAULT_SHOP_COMID)));

        mRequestParams.addBodyParameter("goodsName", etAddGoodsInput.getText().toString());
        mRequestParams.addBodyParameter("comId", comId);

        if (goodsType == 0) {
            mRequestParams.addBodyParameter("depId", depId);

            mRequestParams.addBodyParameter("clientId", clientId);
            mRequestParams.addBodyParameter("typeId", mCompoundConditionWindow.getConditionIds("类型"));
            mRequestParams.addBodyParameter("tagId", mCompoundConditionWindow.getConditionIds("品牌"));
            mRequestParams.addBodyParameter("standardId", mCompoundConditionWindow.getConditionIds("规格"));
            mRequestParams.addBodyParameter("patternId", mCompoundConditionWindow.getConditionIds("花纹"));
            mRequestParams.addBodyParameter("mouthSizeId", mCompoundConditionWindow.getConditionIds("口寸"));
            mRequestParams.addBodyParameter("comWarehouseIds", mCompoundConditionWindow.getConditionIds("仓库"));
            mRequestParams.addBodyParameter("isShowZero4Num", mStockZeroShow);
            netUtil.getNetGetRequest(goodsListUrl, mRequestParams);
        } else if (goodsType == 1) {
            netUtil.getNetGetRequest(productListUrl, mRequestParams);
        }
    }

    /**
     * 是否设置商品价格不允许加载进购物车
     */
    private void canNotModifyPriceLower() {
        // Fetches the order settings independently of the list. A response with state "1" stores
        // canNotModifyPriceLower; errors and unparsable responses are ignored and leave the field
        // unchanged.
        OkHttpUtils.post().url(base_url + "/MobilePhoneOrderAction.do?method=getPhoneOrderSet").addParams("tokenId", tokenId)
                .addParams("shopComId", com.blankj.utilcode.util.StringUtils.null2Length0((Constant.DEFAULT_SHOP_COMID)))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    AddGoodsSetBean addGoodsSetBean = GsonUtils.fromJson(response, AddGoodsSetBean.class);
                    if (addGoodsSetBean.getState().equals("1")) {
                        canNotModifyPriceLower = addGoodsSetBean.getCanNotModifyPriceLower();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any case runs, including the dialog buttons.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {

            case R.id.ib_baseactivity_back:// Title返回
                // Returns the chosen lines in the same numbered-extra layout as the back key path,
                // then finishes explicitly.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("size", mDataList.size());
                if (mDataList.size() != 0) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        returnIntent.putExtra("goodsInfo" + "_" + i, mDataList.get(i));
                    }
                }
                setResult(1, returnIntent);
                finish();
                break;

            case R.id.tvStock:
                // The toggle is driven by the current label. If it shows "显示库存为0", it switches to
                // the other label and flag "0"; any other text switches to "显示库存为0" and flag "1".
                // Either way a new first-page search follows.
                if ("显示库存为0".equals(mTvStock.getText().toString())) {
                    mTvStock.setText("不显示库存为0");
                    mStockZeroShow = "0";
                } else {
                    mTvStock.setText("显示库存为0");
                    mStockZeroShow = "1";
                }

                judgeNetWork();
                if (isConnected) {
                    goodsList.clear();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                }
                break;
            case R.id.btn_search:
            case R.id.tv_confirm:
                judgeNetWork();
                if (isConnected) {
                    /**如果从第一页搜索，先把原先的数据清除**/
                    goodsList.clear();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                    hideSoftKeyboard();
                    // Only non-blank terms are saved, trimmed and under the current user name; the
                    // history panel is hidden after the search starts.
                    if (!TextUtils.isEmpty(etAddGoodsInput.getText().toString().trim())) {
                        mDbUtils.addGoodHistory(Constant.USERNAME, etAddGoodsInput.getText().toString().trim());
                    }
                    etAddGoodsInput.clearFocus();
                    ll_history.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_alert_no://弹窗关闭
                alertDialog.dismiss();
                break;
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                // The OK button serves several dialogs and tells them apart by message text. The
                // zero-stock prompt opens the add window for goodsEntity with amount 1. The
                // clear-history prompt empties the list and the database. Any other text, such as
                // the login-timeout dialog, closes all activities.
                if (mTextViewMsg.getText().equals("当前商品库存为0，是否继续添加？")) {
                    Intent intent = new Intent(AddGoodsActivity.this, AddGoodsWindowYeWuYuan.class);

                    OrdersInfo ordersInfo = new OrdersInfo();

                    ordersInfo.setGoodsId(goodsEntity.getGoodsId());
                    ordersInfo.setGoodsName(goodsEntity.getGoodsName());
                    ordersInfo.setGoodState(goodsEntity.getStoreState());
                    ordersInfo.setGoodsPrice(goodsEntity.getPrice());
                    ordersInfo.setLowPrice(goodsEntity.getLowPrice());
                    ordersInfo.setGoodsAmount(1);
                    ordersInfo.setClientSalesPolicyGoodsNewId(goodsEntity.getClientSalesPolicyGoodsNewId());
                    ordersInfo.setClientSalesPolicyNewDetailId(goodsEntity.getClientSalesPolicyNewId());
                    ordersInfo.setComId(goodsEntity.getComId());
                    intent.putExtra("goodsEntity1", ordersInfo);
                    // A blank goods number is sent as num 0; otherwise Mutils.string2int converts
                    // it.
                    if (!TextUtils.isEmpty(goodsEntity.getGoodsNum())) {
                        intent.putExtra("num", Mutils.string2int(goodsEntity.getGoodsNum()));
                    } else {
                        intent.putExtra("num", 0);
                    }
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("comId", comId);
                    intent.putExtra("zhengshuSign", goodsEntity.getZhengshuSign());
                    startActivityForResult(intent, 1);
                } else if (mTextViewMsg.getText().toString().equals("是否清空历史记录？")) {
                    searchRecordsList.clear();
                    reserveHistoryAdapter.notifyDataSetChanged();
                    mDbUtils.deleteAllGoodHistory();
                } else {
                    activityManager.finishAllActivity();
                }
                break;

            case R.id.tv_filter_add_goods:// 筛选
                mCompoundConditionWindow.show(mLlCondition, 0, 5);
                break;
            case R.id.tv_clear_history:// 清除历史记录
                showAlertDialog();
                mTextViewMsg.setText("是否清空历史记录？");
                break;
            case R.id.tv_goods:// 商品
                // Tapping the tab that is already active returns early, so nothing reloads.
                // Switching shows the filter bar and reloads from page 1 in goods mode.
                if (goodsType == 0) {
                    return;
                }
                etAddGoodsInput.setHint("请输入商品名称");
                goodsType = 0;
                goodsListAdapter.setIsItem("0");


                mLlCondition.setVisibility(View.VISIBLE);
                view_line_1.setVisibility(View.VISIBLE);
                tv_goods.setTextColor(getResources().getColor(R.color.cc_new));
                tv_product.setTextColor(getResources().getColor(R.color.text_color_base));
                judgeNetWork();
                if (isConnected) {
                    /**如果从第一页搜索，先把原先的数据清除**/
                    goodsList.clear();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                }
                break;
            case R.id.tv_product:// 折扣
                // Item mode hides the filter bar, because item queries send no filter ids; the
                // adapter is told the mode through setIsItem.
                if (goodsType == 1) {
                    return;
                }
                etAddGoodsInput.setHint("请输入折扣名称");
                goodsType = 1;
                goodsListAdapter.setIsItem("1");
                mLlCondition.setVisibility(View.GONE);
                view_line_1.setVisibility(View.GONE);
                tv_goods.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_product.setTextColor(getResources().getColor(R.color.cc_new));
                judgeNetWork();
                if (isConnected) {
                    /**如果从第一页搜索，先把原先的数据清除**/
                    goodsList.clear();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Adapter callback for a row's add action. It resolves the row from goodsList, stores it in
     * goodsEntity and starts the add window with request code 1.
     */
    class MCarSelectListener implements AddGoodsAdapter.CarSelectListener {
        @Override
        public void carSelect(final int po) {
            if (ZCUtils.isFastClick()) {
                return;
            }
            //加入购物车
            // 加入商品
            goodsEntity = goodsList.get(po);
            // Item rows skip the price check. An existing line with the same goodsId is sent for
            // editing; otherwise a new line is built with isItem "1", the out-store mode and the
            // goods number.
            if(goodsType == 1){
                Intent intent = new Intent(AddGoodsActivity.this, AddGoodsWindowYeWuYuan.class);
                boolean sign = true;
                for (OrdersInfo ordersInfo : mDataList) {
                    if (ordersInfo.getGoodsId().equals(goodsEntity.getGoodsId())) {
                        intent.putExtra("goodsEntity1", ordersInfo);
                        sign = false;
                        break;
                    }
                }
                if (sign) {
                    OrdersInfo ordersInfo = new OrdersInfo();
                    ordersInfo.setGoodsId(goodsEntity.getGoodsId());
                    ordersInfo.setGoodsName(goodsEntity.getGoodsName());
                    ordersInfo.setIsItem("1");
                    ordersInfo.setOutStoreModeId(goodsEntity.getOutStoreModeId());
                    ordersInfo.setGoodsNum(goodsEntity.getGoodsNum());
                    intent.putExtra("goodsEntity1", ordersInfo);
                }
                if (!TextUtils.isEmpty(goodsEntity.getGoodsNum())) {
                    intent.putExtra("num", Mutils.string2int(goodsEntity.getGoodsNum()));
                } else {
                    intent.putExtra("num", 0);
                }
                intent.putExtra("clientId", clientId);
                intent.putExtra("comId", comId);
                intent.putExtra("zhengshuSign", goodsEntity.getZhengshuSign());
                startActivityForResult(intent, 1);
            }else{
                // Goods with no price set ("未设置") are refused when the user has a customer role,
                // when price editing is off ("0" from OverNumSp), or when canNotModifyPriceLower
                // parses to 1. For example, a non-customer user with editing allowed and a setting
                // of 0 can still add an unpriced row.
                if (("客户".equals(SpUtils.getInstance(AddGoodsActivity.this).getString("correlation_type", ""))
                        || "多客户".equals(SpUtils.getInstance(AddGoodsActivity.this).getString("correlation_type", ""))
                        || "0".equals(OverNumSp.getCanModifyPrice(AddGoodsActivity.this))
                        || Mutils.string2int(canNotModifyPriceLower) == 1)
                        && goodsEntity.getPrice().equals("未设置")) {//未设置价格不让其挑入购物车
                    ZCUtils.showMsg(AddGoodsActivity.this, "商品未设置价格不允许加入购物车");
                    return;
                }
                Intent intent = new Intent(AddGoodsActivity.this, AddGoodsWindowYeWuYuan.class);
                boolean sign = true;
                // Reuses the existing order line for this goods id so the add window edits it. A
                // new line starts at amount 1, with price, low price and policy ids taken from the
                // row.
                for (OrdersInfo ordersInfo : mDataList) {
                    if (goodsEntity.getGoodsId().equals(ordersInfo.getGoodsId())) {
                        intent.putExtra("goodsEntity1", ordersInfo);
                        sign = false;
                        break;
                    }
                }
                if (sign) {
                    OrdersInfo ordersInfo = new OrdersInfo();
                    ordersInfo.setGoodsId(goodsEntity.getGoodsId());
                    ordersInfo.setGoodsName(goodsEntity.getGoodsName());
                    ordersInfo.setGoodState(goodsEntity.getStoreState());
                    ordersInfo.setGoodsPrice(goodsEntity.getPrice());
                    ordersInfo.setLowPrice(goodsEntity.getLowPrice());
                    ordersInfo.setClientSalesPolicyGoodsNewId(goodsEntity.getClientSalesPolicyGoodsNewId());
                    ordersInfo.setClientSalesPolicyNewDetailId(goodsEntity.getClientSalesPolicyNewId());
                    ordersInfo.setGoodsAmount(1);
                    ordersInfo.setComId(goodsEntity.getComId());
                    intent.putExtra("goodsEntity1", ordersInfo);
                }
                // num carries the row's goods number to the add window, or 0 when it is blank.
                if (!TextUtils.isEmpty(goodsEntity.getGoodsNum())) {
                    intent.putExtra("num", Mutils.string2int(goodsEntity.getGoodsNum()));
                } else {
                    intent.putExtra("num", 0);
                }
                intent.putExtra("clientId", clientId);
                intent.putExtra("comId", comId);
                intent.putExtra("zhengshuSign", goodsEntity.getZhengshuSign());
                startActivityForResult(intent, 1);
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ZCUtils.isFastClick()) {
            return;
        }
        // Taps are ignored unless the last response allowed store detail, and are always ignored
        // in item mode.
        if(!canTouch){
            return;
        }
        if(goodsType == 1){
            return;
        }
        hideSoftKeyboard();

        // position counts the pull-to-refresh list's header row, so the data index is one less:
        // the first row arrives as position 1 and maps to goodsList index 0.
        GoodsBean.GoodBean inforesultBean = goodsList.get(position - 1);
        Intent intent = new Intent(this, ReserveDetailActivity.class);

        intent.putExtra("goodsId", inforesultBean.getGoodsId());
        intent.putExtra("comId", inforesultBean.getComId());
        intent.putExtra("depId", depId);
        intent.putExtra("isShowZero4Num", mStockZeroShow);
        // The warehouse, storage and batch filters are passed empty rather than the current filter
        // selections.
        intent.putExtra("comWarehouseIds", "");
        intent.putExtra("comStorageIds", "");
        intent.putExtra("goodsBatchIds", "");
        intent.putExtra("clientId", clientId);
        intent.putExtra("clientName", clientName);

        startActivity(intent);
    }

}

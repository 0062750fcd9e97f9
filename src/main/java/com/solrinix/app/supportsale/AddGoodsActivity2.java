/*
 * Lets the user pick goods for an order and returns the picks to the caller. On start it sends the
 * personnel id from the intent to the server to get a tag id. That reply triggers the first page
 * of a paged goods list. The list shows either special-price goods or item goods, depending on
 * goodsType. Tapping a row's select control opens AddGoodsWindow2 with an existing or new
 * OrdersInfo2, and its result is merged into mDataList. The shared condition field tells the
 * single response listener which reply it is parsing, so the tag id request must finish before
 * list pages are requested.
 */
package com.solrinix.app.supportsale;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.AddGoodsAdapter2;
import com.solrinix.app.bean.OrdersInfo2;
import com.solrinix.app.bean.SuccessBackBean;
import com.solrinix.app.bean.TeJiaGoodsListInfo;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.AddGoodsWindow2;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加商品或类别商品
 */
public class AddGoodsActivity2 extends BaseActivity implements View.OnTouchListener, AdapterView.OnItemClickListener {

    /**
     * Pull-up list. onTouch swallows its move events once goodsHasMoreData is false.
     */
    @ViewInject(R.id.lv_add_goods)
    private PullToRefreshListView mPullToRefreshListView;
    @ViewInject(R.id.tv_filter_add_goods)
    private TextView mTextViewFilter;
    @ViewInject(R.id.et_input)
    private EditText etAddGoodsInput;
    @ViewInject(R.id.btn_search)
    private Button btnAddGoodsSearch;
    @ViewInject(R.id.iv_search_clear)
    private ImageView ivAddGoodsClear;
    @ViewInject(R.id.tv_goods)
    private TextView tv_goods;
    @ViewInject(R.id.tv_product)
    private TextView tv_product;

    /**
     * Values stored in condition before a request so onResponseSucceed knows how to parse the
     * reply: 1 is a goods page, 2 is the tag id reply.
     */
    private final int FINDSHOP = 1;
    private final int APPLYPERSONID = 2;

    /**
     * Goods chosen so far. It is seeded from the "goodsInfo_i" extras, merged by onActivityResult,
     * and sent back the same way with a "size" extra when the screen is left.
     */
    private List<OrdersInfo2> mDataList;
    /**
     * Rows shown in the list. The adapter holds this same list, so pages are appended here and it
     * is cleared when a new query starts.
     */
    private List<TeJiaGoodsListInfo.ResultBean> goodsList;
    private AddGoodsAdapter2 goodsListAdapter;
    private String goodsListUrl;
    /**
     * Last page number requested. 0 means the next getDataFromNet call starts a new query; the
     * number is incremented before sending, so the first request asks for page 1.
     */
    private int pagerNo;
    private boolean goodsHasMoreData = false;
    private String clientId;
    private String comId;
    MyOnResponseListener myOnResponseListener = null;
    private int goodsType = 0;// “特价”0还是“储专”1
    private String productListUrl;
    /**
     * Row last tapped in the list, read by mCarSelectListener to build the entry passed to
     * AddGoodsWindow2.
     */
    private TeJiaGoodsListInfo.ResultBean goodsEntity;

    /**
     * Holds a URL, used by getComPersonnelId.
     */
    private String getTagIdByComPersonnel;
    private String intentdates;
    private String intentzhiyuanId;
    /**
     * Set from the APPLYPERSONID reply and sent as "tagIds" on every special-price query.
     */
    private String tagId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initContentView(R.layout.activity_add_special_goods);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Views must be injected before initData, which sets hints, titles and the adapter on
        // them.
        ViewUtils.inject(this);
        initData();
        setListener();

        // With no connection nothing is requested, and the list stays empty until a search or tab
        // switch.
        if (isConnected) {
            myProgressDialog.show();
            // Only the tag id is requested here. The first goods page is requested from its
            // success reply.
            getComPersonnelId();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows when coming back, for example from AddGoodsWindow2.
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myOnResponseListener = null;
        mCarSelectListener = null;

    }

    // 监听返回键，把已选商品带回上一界面
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 判断是否点击了返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Runs for every back key event, both press and release, and does not consume it. The
            // base class still handles the key. Example: two chosen goods give size 2 plus
            // goodsInfo_0 and goodsInfo_1.
            Intent in = new Intent();
            in.putExtra("size", mDataList.size());
            if (mDataList.size() != 0) {
                for (int i = 0; i < mDataList.size(); i++) {
                    in.putExtra("goodsInfo_" + i, mDataList.get(i));
                }
            }
            setResult(1, in);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies from AddGoodsWindow2 are handled: request code 1 and result code 1. In that
        // case data must carry a "goodsInfo" extra.
        if (requestCode == 1 && resultCode == 1) {
            OrdersInfo2 mEnty = (OrdersInfo2) data.getSerializableExtra("goodsInfo");
            boolean add = true;
            // Merge rule: item goods (isItem "1") match on goodsId alone and only their money is
            // replaced. Other goods also need the same piciId. For example, an entry with goods A
            // and batch 5 has its price and amount updated by an incoming A/5, while an incoming
            // A/6 is appended as a new line.
            for (OrdersInfo2 goodsEnty : mDataList) {
                if (goodsEnty.getGoodsId().equals(mEnty.getGoodsId())) {
                    // 条目类商品只更新金额
                    if ("1".equals(mEnty.getIsItem())) {
                        goodsEnty.setMoney(mEnty.getMoney());
                        add = false;// 不要重复add了，已经替换了
                        break;
                    } else if (goodsEnty.getPiciId().equals(mEnty.getPiciId())) {
                        goodsEnty.setGoodsPrice(mEnty.getGoodsPrice());
                        goodsEnty.setGoodsAmount(mEnty.getGoodsAmount());
                        add = false;// 不要重复add了，已经替换了
                        break;
                    }
                }
            }
            if (add) {
                mDataList.add(mEnty);
            }
        }
    }

    private void initData() {
        mDataList = new ArrayList<>();
        Intent intent = getIntent();

        clientId = intent.getStringExtra("clientId");
        intentdates = intent.getStringExtra("dates");
        intentzhiyuanId = intent.getStringExtra("zhiyuanId");
        comId = intent.getStringExtra("comId");
        // A missing "size" extra counts as 0, so the chosen list starts empty.
        int size = intent.getIntExtra("size", 0);
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                OrdersInfo2 goodsa = (OrdersInfo2) intent.getSerializableExtra("goodsInfo_" + i);
                mDataList.add(goodsa);
            }
        }

        etAddGoodsInput.setHint("请输入商品名称");
        mRadioGroup.setVisibility(View.GONE);

        // Customer roles get a list-only title. setListener also leaves row clicks unset for these
        // roles.
        if ("客户".equals(SpUtils.getInstance(this).getString("correlation_type", "")) || "多客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))) {
            mTextViewTitle.setText("商品列表");
        } else {
            mTextViewTitle.setText("添加商品");
        }

        // Three endpoints built on base_url: the special-price goods page, the item goods page,
        // and the tag id lookup.
        goodsListUrl = base_url + "/PhoneSpecialPriceApplyAction.do?method=getGoodsInfo";
        productListUrl = base_url + "/MobilePhoneOrderAction.do?method=makeQueryPage4ItemGoods";
        getTagIdByComPersonnel = base_url + "/PhoneSpecialPriceApplyAction.do?method=getTagIdByComPersonnel";

        // 集成ListView的上拉刷新功能
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        goodsList = new ArrayList<>();
        // The adapter keeps a reference to goodsList, so later adds and clears show after
        // notifyDataSetChanged.
        goodsListAdapter = new AddGoodsAdapter2(this, goodsList);
        // mCarSelectListener is set by a field initializer, which runs at construction, so it is
        // already non-null here.
        goodsListAdapter.setCarSelectListener(mCarSelectListener);
        mPullToRefreshListView.setAdapter(goodsListAdapter);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {
        // Clicks on these views, the search button and the base class's back button all go through
        // onClick.
        mTextViewFilter.setOnClickListener(this);
        tv_goods.setOnClickListener(this);
        tv_product.setOnClickListener(this);
        myOnResponseListener = new MyOnResponseListener();
        // getDataFromNet replaces netUtil for each new query and attaches this same listener
        // again.
        netUtil.setmOnResponseNetFinishListener(myOnResponseListener);
        mPullToRefreshListView.setOnTouchListener(this);
        //客户下单商品列表界面点击事件不做处理
        if (!"客户".equals(SpUtils.getInstance(this).getString("correlation_type", "")) && !"多客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))) {
            // Row clicks are wired only for non-customer roles. Selection itself comes through the
            // adapter's CarSelectListener.
            mPullToRefreshListView.setOnItemClickListener(this);
        }
        btnAddGoodsSearch.setOnClickListener(this);
        mPullToRefreshListView.setOnRefreshListener(new MyOnRefreshListener());
        // 对EditText添加监听器，重写afterTextChanged方法，监听输入框文本变化
        etAddGoodsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon appears for any non-empty text, and its click listener is set
                // again on each change.
                if (!TextUtils.isEmpty(s)) {
                    if (ivAddGoodsClear != null) {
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

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the clear icon once the box is empty, whether by typing or by the clear
                // icon.
                if (etAddGoodsInput.getText().toString().equals("")) {
                    ivAddGoodsClear.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * One listener serves both request kinds and branches on condition, which holds the kind of
     * the most recent request.
     */
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String flag, String ex) {
            // Replies that arrive while the activity is finishing are ignored.
            if (AddGoodsActivity2.this.isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                switch (condition) {
                    case FINDSHOP:
                        TeJiaGoodsListInfo goodsListDatas = ParseUtils.parseJson(flag, TeJiaGoodsListInfo.class);
                        if ("1".equals(goodsListDatas.getState())) {
                            // 判断是否存在下一页数据
                            if (goodsListDatas.getResult().size() == 0) {
                                ZCUtils.showMsg(AddGoodsActivity2.this, "暂无数据");
                                goodsHasMoreData = false;
                            } else {
                                // Example: with totalPage 3, a reply for page 3 stops further
                                // paging, while a reply for page 2 allows another pull-up.
                                if (goodsListDatas.getTotalPage() == pagerNo) {
                                    goodsHasMoreData = false;
                                } else {
                                    goodsHasMoreData = true;
                                }
                            }
                            // Rows are appended, so earlier pages stay. A new query clears the
                            // list first in onClick.
                            for (TeJiaGoodsListInfo.ResultBean end : goodsListDatas.getResult()) {
                                goodsList.add(end);
                            }
                            goodsListAdapter.notifyDataSetChanged();

                            //上拉更多结束
                            mPullToRefreshListView.onRefreshComplete();
                        } else {
                            // A state other than "1" only shows the server message; the list is
                            // left unchanged.
                            ZCUtils.showMsg(AddGoodsActivity2.this, goodsListDatas.getMessage());
                        }
                        break;
                    case APPLYPERSONID://拿到申请人的tagId
                        // The tag id reply is parsed with a new Gson instance, not ParseUtils.
                        SuccessBackBean successBackBean = new Gson().fromJson(flag, SuccessBackBean.class);
                        if ("1".equals(successBackBean.getState())) {
                            tagId = successBackBean.getId();

                            // pagerNo is still 0 at this point, so getDataFromNet starts a new
                            // query through a fresh NetUtil.
                            if (isConnected) {
                                //进来初始化界面
                                condition = FINDSHOP;
                                myProgressDialog.show();
                                getDataFromNet();
                            }

                        } else {
                            ToastUtil.showShortToast(successBackBean.getMessage());
                        }
                        break;
                }
            } catch (Exception e) {
                // Any exception while handling a reply is shown as a login timeout. The dialog is
                // built only while alertDialog is null, and its OK button closes all activities.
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
        public void onResponseFailure(String flag, String ex) {
            // Failure ends both the spinner and any pull-up in progress, so the list can be pulled
            // again.
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mPullToRefreshListView.onRefreshComplete();

            // The message is chosen from substrings of the failure text. If none match, the text
            // itself is shown.
            if (flag.contains("timed out") || flag.contains("TimeoutException")) {
                ZCUtils.showMsg(AddGoodsActivity2.this, "连接超时，请稍候重试！");
            } else if (flag.contains("refused")) {
                ZCUtils.showMsg(AddGoodsActivity2.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(AddGoodsActivity2.this, flag);
            }
        }

    }

    private void getComPersonnelId() {
        // Without a personnel id no tag id, and so no goods page, is requested, and the spinner
        // shown in onCreate is closed.
        if (TextUtils.isEmpty(intentzhiyuanId)) {
            myProgressDialog.dismiss();
            ToastUtil.showShortToast("获取申请人Id失败,请重新选择申请人!");
        } else {
            // Set before sending so the reply is parsed as a tag id reply, not a goods page.
            condition = APPLYPERSONID;
            RequestParams params = new RequestParams();
            params.addBodyParameter("tokenId", tokenId);
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            params.addBodyParameter("comPersonnelId", intentzhiyuanId + "");
            netUtil.getNetGetRequest(getTagIdByComPersonnel, params);
        }
    }

    private void getDataFromNet() {
        // A new query (page 1) goes through a new NetUtil, and the old one's late replies are
        // dropped, so they are not added to the list the new query just cleared.
        if (pagerNo == 0) {
            netUtil.setmOnResponseNetFinishListener(null);
            netUtil = new NetUtil();
            netUtil.setmOnResponseNetFinishListener(myOnResponseListener);
        }
        // Example: after a reset to 0, this sends pageNo 1; each pull-up then sends 2, 3 and so
        // on.
        pagerNo++;
        condition = FINDSHOP;
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageNo", pagerNo + "");
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("comId", comId);

        // Type 0 queries special-price goods by short name, client, dates and tag id. Type 1
        // queries item goods by name with only the common parameters.
        if (goodsType == 0) {
            params.addBodyParameter("goodsShortName", etAddGoodsInput.getText().toString());
            params.addBodyParameter("clientId", clientId);
            params.addBodyParameter("dates", intentdates);
            params.addBodyParameter("tagIds", tagId);
            netUtil.getNetGetRequest(goodsListUrl, params);
        } else if (goodsType == 1) {
            //新增一个可供选择的数据
            params.addBodyParameter("goodsName", etAddGoodsInput.getText().toString());
            netUtil.getNetGetRequest(productListUrl, params);
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped, so one tap cannot start two requests.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                // Returns the chosen goods just as the back key does, then closes the screen.
                Intent intent = new Intent();
                intent.putExtra("size", mDataList.size());
                if (mDataList.size() != 0) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        intent.putExtra("goodsInfo_" + i, mDataList.get(i));
                    }
                }
                setResult(1, intent);
                finish();
                break;
            case R.id.tv_confirm://确定搜索
            case R.id.btn_search:// 搜索
                // A search restarts from page 0 with an empty list. judgeNetWork is called before
                // isConnected is read.
                condition = FINDSHOP;
                judgeNetWork();
                if (isConnected) {
                    goodsList.clear();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                }
                break;
            case R.id.tv_goods:
                // Tapping the tab that is already active does nothing. Switching tabs sets
                // goodsType, the adapter mode and the tab colors, then reloads from page 1.
                if (goodsType == 0) {
                    return;
                }
                etAddGoodsInput.setHint("请输入商品名称");
                goodsType = 0;
                // The adapter's mode string follows goodsType: "0" here, "1" for item goods.
                goodsListAdapter.setIsItem("0");

                tv_goods.setTextColor(getResources().getColor(R.color.cc_new));
                tv_product.setTextColor(getResources().getColor(R.color.text_color_base));
                judgeNetWork();
                if (isConnected) {
                    goodsList.clear();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                }
                break;
            case R.id.tv_product:
                if (goodsType == 1) {
                    return;
                }
                etAddGoodsInput.setHint("请输入折扣名称");
                goodsType = 1;
                goodsListAdapter.setIsItem("1");

                tv_goods.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_product.setTextColor(getResources().getColor(R.color.cc_new));
                judgeNetWork();
                if (isConnected) {
                    goodsList.clear();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                }
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.lv_add_goods:
                // With no more pages, move events are consumed. The list then gets neither the
                // scroll nor the pull-up gesture, while taps still pass through.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (!goodsHasMoreData) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    /**
     * 滑动加载更多的监听器
     */
    class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // pagerNo is not 0 here, so the same NetUtil is kept and the next page is appended.
            getDataFromNet();
        }

    }

    @Override//列表不可点击
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Called by the adapter with the tapped row's position in goodsList.
     */
    private AddGoodsAdapter2.CarSelectListener mCarSelectListener = new AddGoodsAdapter2.CarSelectListener() {

        @Override
        public void carSelect(int position) {
            if (ZCUtils.isFastClick()) {
                return;
            }
            goodsEntity = goodsList.get(position);
            Intent intent = new Intent(AddGoodsActivity2.this, AddGoodsWindow2.class);

            if (goodsType == 0) {//特价
                // Special-price goods with zero stock are refused unless the "special_save_sign"
                // preference is "1". Example: num "0" with an empty sign shows the toast and opens
                // nothing.
                if (!"1".equals(SpUtils.getInstance(AddGoodsActivity2.this).getString("special_save_sign", "")) && Mutils.string2float(goodsEntity.getNum()) == 0.0f) {
                    ToastUtil.showShortToast("当前库存为0,不能添加!");
                    return;
                }

                boolean add = true;
                // A chosen line with the same goods id and batch id (the batch id compared as a
                // string) is sent for editing instead of a new line.
                if (mDataList.size() != 0) {
                    for (OrdersInfo2 goodsEntity1 : mDataList) {
                        if (goodsEntity.getId().equals(goodsEntity1.getGoodsId()) && String.valueOf(goodsEntity.getGoodsBatchId()).equals(goodsEntity1.getPiciId())) {
                            intent.putExtra("goodsEntity1", goodsEntity1);
                            add = false;
                            break;
                        }
                    }
                }

                intent.putExtra("goodsType", goodsType);
                if (add) {
                    // A new special-price line starts with amount 1 and the listed price as both
                    // standard and order price.
                    OrdersInfo2 goods = new OrdersInfo2();
                    goods.setGoodsName(goodsEntity.getName());
                    goods.setGoodsId(goodsEntity.getId());
                    goods.setGoodsAmount(1);
                    goods.setBiaozhunPrice(goodsEntity.getPrice());
                    goods.setPici(goodsEntity.getGoodsBatchName());
                    goods.setPiciId(goodsEntity.getGoodsBatchId() + "");
                    goods.setGoodsPrice(goodsEntity.getPrice());
                    goods.setStockNumber(goodsEntity.getNum());
                    intent.putExtra("goodsEntity1", goods);
                }
            } else if (goodsType == 1) {//储存

                boolean add = true;
                if (mDataList.size() != 0) {
                    for (OrdersInfo2 goodsEntity1 : mDataList) {
                        // Item goods match on goodsId alone, the same rule onActivityResult uses
                        // when merging them.
                        if (goodsEntity.getGoodsId().equals(goodsEntity1.getGoodsId())) {
                            intent.putExtra("goodsEntity1", goodsEntity1);
                            add = false;
                            break;
                        }
                    }
                }
                intent.putExtra("goodsType", goodsType);
                if (add) {
                    OrdersInfo2 goods = new OrdersInfo2();
                    goods.setGoodsName(goodsEntity.getGoodsName());
                    goods.setGoodsId(goodsEntity.getGoodsId());
                    goods.setGoodsNum(goodsEntity.getGoodsNum());
                    goods.setOutStoreModeId(goodsEntity.getOutStoreModeId());
                    // isItem "1" makes onActivityResult update only the money of a matching line.
                    goods.setIsItem("1");
                    intent.putExtra("goodsEntity1", goods);
                }
            }

            //整单判断用的证书标记，传给单条添加界面
            intent.putExtra("zhengshuSign", goodsEntity.getZhengshuSign());
            // Request code 1 is the only one onActivityResult accepts.
            startActivityForResult(intent, 1);
        }
    };

}

/*
 * Android screen that looks up tire records on a server by a chosen condition (tire number, order
 * number or barcode, picked from a drop-down popup) and pages through the results. The search
 * button checks the input, resets the list and page counter, and calls getDataFromNet, which sends
 * the condition code, the input and the page number through netUtil. MyOnResponseListener parses
 * each reply, appends its rows to the list the adapter shows, and turns pull-up loading on or off
 * by comparing pagerNo with the server's total page count. Pulling up calls getDataFromNet again
 * for the next page, so pagerNo, tireCodeList, hasMoreData and clientId are state shared across
 * these steps.
 */
package com.solrinix.app.client.menu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.aftersale.SaleTireCodeQueryAdapter;
import com.solrinix.app.bean.TireCodeListInfo;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the item-click listener for the condition popup list built in initListview.
 */
public class ClientTireCodeQueryActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Sent only for the customer condition; set from onActivityResult or saved preferences, and
     * reset to "" when the input is cleared or another condition is chosen.
     */
    private String clientId;//客户Id
    private String tireCode_Url;//请求网址
    @ViewInject(R.id.ll_selectclient)
    private LinearLayout ll;
    @ViewInject(R.id.iv_search_tire_code_clear)
    private ImageView clear;
    @ViewInject(R.id.et_code)
    private EditText mEditTextCode;// 胎号、单号编辑
    @ViewInject(R.id.btn_search_tire_code_query)
    private Button mButtonSearch;// 查询按钮
    @ViewInject(R.id.lv_tire_code_query)
    private PullToRefreshListView mPullToRefreshLisView;//上拉刷新
    @ViewInject(R.id.tv_condition_tire_code_query)
    private TextView mTextViewCondition;//查询条件
    @ViewInject(R.id.ib_back)
    private ImageButton ibBack;
    private ListView mListView;//条件弹出选择框
    private SaleTireCodeQueryAdapter tireCodeAdapter;//胎码适配器
    private List<TireCodeListInfo.TireCodeEntity> tireCodeList;//胎码集合
    /**
     * These exact padded strings are compared in getDataFromNet, onItemClick and onClick, so any
     * change to the spacing must be made everywhere. A popup row's position indexes this array.
     */
    private String[] conditionList = {"胎    号", "单    号", "条    码"};
    /**
     * Set from each successful reply and used to pick the pull mode: PULL_FROM_END when true,
     * DISABLED when false.
     */
    public boolean hasMoreData;
    /**
     * A new popup is created on each tap of the condition text; onItemClick dismisses the current
     * one.
     */
    private PopupWindow popwindow;
    /**
     * Holds the last page requested; getDataFromNet adds one before sending, so after a reset to 0
     * the first request asks for page 1.
     */
    private int pagerNo = 0;//从第一页开始显示
    MyOnResponseListener myOnResponseListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be injected before initData touches them, and initData registers the response
        // listener before any request can be made.
        initContentView(R.layout.activity_client_tire_code_query);
        ViewUtils.inject(this);
        Mutils.setThemeRoundBg(mButtonSearch);
        initData();
        getData();
    }

    private void getData() {
        // Must run before the first search, since getDataFromNet reads this URL.
        tireCode_Url = base_url + "/PhoneSellTyreNumAction.do?method=phoneSearchOneTyreNum";
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initData() {
        mTextViewTitle.setText(getIntent().getStringExtra("menuTitle"));
        // Hides header parts inherited from BaseActivity that this screen does not use.
        mRadioGroup.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);

        mTextViewCondition.setOnClickListener(this);
        mButtonSearch.setOnClickListener(this);
        mEditTextCode.setOnClickListener(this);
        ibBack.setOnClickListener(this);

        myOnResponseListener = new MyOnResponseListener();//网络请求监听器
        // Every reply from netUtil goes to this one listener whatever its tag, so this screen
        // sends only one kind of request.
        netUtil.setmOnResponseNetFinishListener(myOnResponseListener);

        // Pull-up stays off until a reply reports more pages.
        mPullToRefreshLisView.setMode(PullToRefreshBase.Mode.DISABLED);//模式，有更多数据时开启上拉加载
        mPullToRefreshLisView.setOnRefreshListener(new MyOnRefreshListener());//设置刷新监听器
        // 设置适配器
        tireCodeList = new ArrayList<>();
        // The adapter shares this list instance, so every clear or addAll on tireCodeList is
        // followed by notifyDataSetChanged.
        tireCodeAdapter = new SaleTireCodeQueryAdapter(this, tireCodeList);
        mPullToRefreshLisView.setAdapter(tireCodeAdapter);
        mPullToRefreshLisView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                // Touches always reach the list so it can scroll. Pull-up is switched off through
                // the mode while hasMoreData is false.
                return false;
            }
        });

        // 设置输入框内容改变监听
        mEditTextCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // On each non-empty edit the clear icon is shown and its click listener is set
                // again.
                if (!TextUtils.isEmpty(s) && clear != null) {
                    clear.setVisibility(View.VISIBLE);
                    clear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mEditTextCode != null) {
                                mEditTextCode.getText().clear();
                                clear.setVisibility(View.GONE);
                                // Clearing the text also drops any selected customer, so a later
                                // customer search cannot reuse a stale id.
                                clientId = "";
                            }
                        }
                    });
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the icon whenever the field ends up empty, including after setText("") in
                // onItemClick.
                if (mEditTextCode.getText().toString().equals("")) {
                    clear.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        myOnResponseListener = null;
        super.onDestroy();
    }

    private void showpopwindow() {
        initListview();
        // 设置弹出窗体的宽和高
        popwindow = new PopupWindow(mListView, mTextViewCondition.getWidth(),
                LayoutParams.WRAP_CONTENT);
        // 点击空白处时，隐藏掉pop窗口
        popwindow.setOutsideTouchable(true);
        // A background drawable is set so the outside touch setting above takes effect and a tap
        // outside closes the popup.
        popwindow.setBackgroundDrawable(new BitmapDrawable());
        popwindow.setFocusable(true);
        // 设置位置
        popwindow.showAsDropDown(ll, 10, 0);
    }

    /**
     * 加载查询条件listview
     */
    private void initListview() {
        // The root view of pop_white_bg must be a ListView, or this cast throws.
        mListView = (ListView) View.inflate(this, R.layout.pop_white_bg, null);
        mListView
                .setBackgroundColor(Mutils.getThemeColor(getResources().getColor(R.color.pink)));
        mListView.setOnItemClickListener(this);
        ArrayAdapter<String> conditionAdapter = new ArrayAdapter<>(this,
                R.layout.item_client_tire_tv, conditionList);
        mListView.setAdapter(conditionAdapter);
    }

    /**
     * 从网络获取数据
     */
    private void getDataFromNet() {
        // The page advances before the request is sent. A failed request steps it back.
        pagerNo++;
        String condition = mTextViewCondition.getText().toString();
        String input4Search = mEditTextCode.getText().toString();
        RequestParams params = new RequestParams();// 请求参数
        // Maps the label to the server's selectValue code: tire number 1, order number 2, customer
        // 3 (sends clientId instead of text), barcode 4. A label matching none sends neither
        // field.
        if (("胎    号").equals(condition)) {
            params.addBodyParameter("selectValue", "1");
            params.addBodyParameter("input4Search", input4Search);
        } else if (("单    号").equals(condition)) {
            params.addBodyParameter("selectValue", "2");
            params.addBodyParameter("input4Search", input4Search);
        } else if (("客    户").equals(condition)) {
            params.addBodyParameter("selectValue", "3");
            params.addBodyParameter("clientId", clientId);
        } else if (("条    码").equals(condition)) {
            params.addBodyParameter("selectValue", "4");
            params.addBodyParameter("input4Search", input4Search);
        }
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null shop id into an empty string so the parameter is always
        // present.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pagerNo + "");
        netUtil.getNetGetRequest(tireCode_Url, params);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Drops a tap that follows another too quickly, so the popup is not handled twice.
        if (ZCUtils.isFastClick()) return;
        // Emptying the field through the TextWatcher also hides the clear icon.
        mEditTextCode.setText("");
        String condition = conditionList[position];
        mTextViewCondition.setText(condition);
        // For the customer condition the field takes no typing; tapping it opens the picker
        // instead. If the saved correlation type is one of the two customer values, the saved name
        // and id are filled in.
        if (("客    户").equals(condition)) {
            mEditTextCode.setHint("请点击选择客户");
            mEditTextCode.setInputType(InputType.TYPE_NULL);
            if ("客户".equals(SpUtils.getInstance(this).getString(
                    "correlation_type", "")) || "多客户".equals(
                    SpUtils.getInstance(this).getString("correlation_type", ""))) {
                // 有记录默认取默认值
                mEditTextCode.setText(SpUtils.getInstance(this).getString(
                        "correlation_person", ""));
                clientId = SpUtils.getInstance(this).getString("correlation_id",
                        "");
            }
        } else {
            mEditTextCode.setHint("请输入查询条件");
            mEditTextCode.setInputType(InputType.TYPE_CLASS_TEXT);
            clientId = "";
        }
        // Results from the previous condition are removed at once; pagerNo is reset only when the
        // next search starts.
        tireCodeList.clear();
        tireCodeAdapter.notifyDataSetChanged();
        popwindow.dismiss();// 关闭该窗体
    }

    @Override
    public void onClick(View view) {
        // Same fast-click guard as for popup items, applied to every view routed here.
        if (ZCUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_condition_tire_code_query://查询条件
                showpopwindow();
                break;
            // The two alert buttons come from BaseActivity's dialog and share this handler: "no"
            // only closes it, "ok" closes every activity.
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            case R.id.btn_search_tire_code_query:
                // With an empty field, a prompt specific to the condition is shown and nothing is
                // sent.
                if (("").equals(mEditTextCode.getText().toString())) {
                    if (("客    户").equals(mTextViewCondition.getText()
                            .toString())) {
                        ZCUtils.showMsg(this, "请点击选择客户");
                    } else if (("胎    号").equals(mTextViewCondition
                            .getText().toString())) {
                        ZCUtils.showMsg(this, "请输入胎号");
                    } else if (("单    号").equals(mTextViewCondition
                            .getText().toString())) {
                        ZCUtils.showMsg(this, "请输入单号");
                    } else if (("条    码").equals(mTextViewCondition
                            .getText().toString())) {
                        ZCUtils.showMsg(this, "请输入条码");
                    }
                } else {
                    // judgeNetWork updates isConnected; when offline the search does nothing
                    // further here.
                    judgeNetWork();
                    if (isConnected) {
                        // Clears the list and the page counter first, so the first reply fills an
                        // empty list as page 1.
                        tireCodeList.clear();
                        pagerNo = 0;
                        hideSoftKeyboard();
                        myProgressDialog.show();
                        getDataFromNet();
                    }
                }
                break;
            case R.id.et_code:
                // Request code 1 here matches the check in onActivityResult.
                if (("客    户").equals(mTextViewCondition.getText().toString())) {
                    mEditTextCode.setInputType(InputType.TYPE_NULL);
                    Intent intent = new Intent(this,
                            ClientInfoQueryActivity.class);
                    intent.putExtra("QUERYTITLE", "客户");
                    intent.putExtra("QUERYACTIVITY", true);
                    startActivityForResult(intent, 1);
                } else {
                    mEditTextCode.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 2 is used, reading the "Name" and "Id" extras; any other
        // result leaves the field and clientId unchanged.
        if (requestCode == 1 && resultCode == 2) {
            mEditTextCode.setText(data.getStringExtra("Name"));
            clientId = data.getStringExtra("Id");
        }
    }

    /**
     * 取数据监听器
     *
     */
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String responseInfo, String tag) {
            // Replies that arrive after the screen starts closing are ignored, so no views or
            // dialogs are touched.
            if (isFinishing())
                return;
            myProgressDialog.dismiss();// 取消对话框
            try {
                TireCodeListInfo tireCodeLogic = ParseUtils.parseJson(
                        responseInfo, TireCodeListInfo.class);
                // A state of 1 means success; any other value counts as a failed page.
                if (tireCodeLogic.getState() == 1) {// 请求成功
                    if (tireCodeLogic.getResult().size() == 0) {
                        hasMoreData = false;
                        ZCUtils.showMsg(ClientTireCodeQueryActivity.this, "暂无数据");// 无数据
                    } else {
                        // The last page is reached when pagerNo equals totalPage. With totalPage
                        // 3, hasMoreData turns false after the third page. An empty result clears
                        // the flag.
                        if (pagerNo == tireCodeLogic.getTotalPage()) {
                            hasMoreData = false;
                        } else {
                            hasMoreData = true;
                        }
                    }
                    // Rows are appended, not replaced, so pulled pages pile up under the earlier
                    // ones.
                    tireCodeList.addAll(tireCodeLogic.getResult());
                    tireCodeAdapter.notifyDataSetChanged();
                    // Ends any running pull animation before the mode is changed.
                    mPullToRefreshLisView.onRefreshComplete();
                    mPullToRefreshLisView.setMode(hasMoreData ? PullToRefreshBase.Mode.PULL_FROM_END
                            : PullToRefreshBase.Mode.DISABLED);
                } else {
                    // Steps the page back so the next pull asks for the same page again.
                    pagerNo--;
                    mPullToRefreshLisView.onRefreshComplete();
                    ZCUtils.showMsg(ClientTireCodeQueryActivity.this,
                            tireCodeLogic.getMessage());// 请求失败
                }
            } catch (Exception e) {
                // A reply that cannot be parsed shows a re-login dialog whose only button closes
                // every activity; the null check keeps it from being built more than once.
                if (alertDialog == null) {
                    showAlertDialog();// 显示提示框
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activityManager.finishAllActivity();// 关闭所有界面
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String error, String tag) {
            if (isFinishing()) return;
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            // Same rollback as a failed state: if page 2 fails, pagerNo returns to 1 and the next
            // pull asks for page 2 again.
            pagerNo--;
            mPullToRefreshLisView.onRefreshComplete();
            // Error text is matched by substring: timeouts and refused connections get fixed
            // messages, and any other error is shown as it is.
            if (error.contains("timed out")
                    || error.contains("TimeoutException")) {
                ZCUtils.showMsg(ClientTireCodeQueryActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(ClientTireCodeQueryActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ClientTireCodeQueryActivity.this, error);
            }
        }
    }

    /**
     * 上拉刷新
     *
     */
    class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Asks for the next page using the current condition and input; after page 1 has
            // loaded, pagerNo becomes 2 inside getDataFromNet.
            getDataFromNet();
        }

    }

}

/*
 * Screen that queries inbound stock orders from the server page by page and lets the user cancel
 * some of them. The filters are read from the views on every request: source, two dates and goods
 * name. Each returned order becomes one header row followed by one row per goods line in a single
 * list that the adapter shares. getDataList and cancel both send through the same netUtil
 * listener. Each of them sets condition first, so the callback parses the response as whichever
 * request was sent last. Load-more advances pageNo, and a failed page request rolls it back.
 */
package com.solrinix.app.qianzhicang.instoresearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.solrinix.app.arrears.NoNetConditionActivity;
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

//入库查询
public class InstoreSearchActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;
    @BindView(R.id.iv_clear_from)
    ImageView iv_clear_from;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_goodsName)
    EditText et_goodsName;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.tv_sumNum)
    TextView tv_sumNum;
    @BindView(R.id.tv_sumMoney)
    TextView tv_sumMoney;

    /**
     * 1-based page counter sent with each query. totalPage comes from the last successful response
     * and caps load-more.
     */
    private int pageNo = 1;
    private int totalPage = 1;

    /**
     * The same list instance is handed to the adapter, so adding to it or clearing it and then
     * calling notifyDataSetChanged is what refreshes the screen. Header and detail rows are
     * interleaved, so a position indexes a row, not an order.
     */
    private List<MulInstoreSearchListBean> listDatas = new ArrayList<>();
    private InstoreSearchListAdapter listAdapter;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Values written to condition so the shared network callback knows whether a response is a
     * page query or a cancel.
     */
    private static final int GET_DATA = 1;
    private static final int CANCEL = 1 << 1;
    /**
     * Adapter position of the row whose cancel button was tapped; cancel() reads mainId and source
     * from that row.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instore_search);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String menuTitle = intent.getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }

        // For the two customer correlation types the title bar switches to a white background with
        // black text, and the search button gets the themed round background.
        String correlationType = SpUtils.getInstance(this).getString("correlation_type", "");
        if (correlationType.equals("客户") || correlationType.equals("多客户")) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            btn_search.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(btn_search);
        }

        // initData has to run before getDataList because it attaches the response listener to
        // netUtil.
        initData();

        getDataList();

    }

    private void initData() {
        listAdapter = new InstoreSearchListAdapter(listDatas);
        listAdapter.setMall(isMall());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Only load-more is enabled; a new search is started with the search button, not by
        // pulling down.
        mSmartRefreshLayout.setEnableRefresh(false);

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and pageNo 3 the user only gets a toast and the footer
                // closes after 500 ms. With pageNo 2 it becomes 3 and that page is fetched and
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

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only header rows register a child click on their cancel view, so this position
                // points at a header row carrying the order's mainId and source.
                currentPosition=position;
                // 点击事件
                showAlertDialog();
                // This exact text is what onClick later compares to decide that OK means cancel
                // rather than log out.
                mTextViewMsg.setText("是否撤销?");

            }
        });
    }


    /**
     * Sends the current filters and pageNo. The list is not cleared here, so results are appended;
     * callers starting a fresh search clear it and reset pageNo first.
     */
    public void getDataList() {
        myProgressDialog.show();
        condition = GET_DATA;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // A null default shop id is sent as an empty string instead of null.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("source", tv_from.getText().toString());
        params.addBodyParameter("date1", tv_date1.getText().toString());
        params.addBodyParameter("date2", tv_date2.getText().toString());
        params.addBodyParameter("goodsName", et_goodsName.getText().toString());
        netUtil.getNetGetRequest(base_url + "/PhoneBeforeComWarehouseInStoreOrderAction.do?method=pageQuery", params);
    }

    public void cancel() {
        myProgressDialog.show();
        condition = CANCEL;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // Both values come from the header row the user tapped; if the list has changed since the
        // tap, the position may point at another row.
        params.addBodyParameter("mainId", listDatas.get(currentPosition).getMainId());
        params.addBodyParameter("source", listDatas.get(currentPosition).getSource());
        netUtil.getNetGetRequest(base_url + "/PhoneBeforeComWarehouseInStoreOrderAction.do?method=cancelOrder", params);
    }

    /**
     * 联网的回调方法
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String url) {
            // 检测activity是否在运行
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Closes the load-more footer whether or not this request came from load-more.
            mSmartRefreshLayout.finishLoadMore();
            try {
                if (condition == GET_DATA) {
                    InstoreSearchListBean bean = ParseUtils.parseJson(result, InstoreSearchListBean.class);
                    // A state of "1" marks success; any other state shows the server's message.
                    if (bean.getState().equals("1")) {
                        tv_sumNum.setText(bean.getSumNum());
                        tv_sumMoney.setText(bean.getSumMoney());
                        totalPage = bean.getTotalPage();
                        List<InstoreSearchListBean.DataBean> data = bean.getData();
                        // Flattening step. Example: an order with 3 goods lines adds 4 rows, a
                        // header then three details, and only the third detail gets showLine so
                        // the adapter draws the divider that ends the order.
                        for (int i = 0; i < data.size(); i++) {
                            MulInstoreSearchListBean bean1 = new MulInstoreSearchListBean(1, 1);
                            bean1.setSource(data.get(i).getSource());
                            bean1.setNumbers(data.get(i).getNumbers());
                            bean1.setDates(data.get(i).getDates());
                            bean1.setSumTotal(data.get(i).getSumTotal());
                            bean1.setMainId(data.get(i).getMainId());
                            bean1.setSumNum(data.get(i).getSumNum());
                            listDatas.add(bean1);
                            List<InstoreSearchListBean.DataBean.DetailsBean> details = data.get(i).getDetails();
                            for (int j = 0; j < details.size(); j++) {
                                MulInstoreSearchListBean bean2 = new MulInstoreSearchListBean(2, 1);
                                bean2.setGoodsName(details.get(j).getGoodsName());
                                bean2.setTotal(details.get(j).getTotal());
                                bean2.setPrice(details.get(j).getPrice());
                                bean2.setNum(details.get(j).getNum());
                                // Detail rows also carry the parent order's mainId.
                                bean2.setMainId(data.get(i).getMainId());
                                if (j == details.size() - 1) {
                                    bean2.setShowLine(true);
                                }
                                listDatas.add(bean2);
                            }
                        }
                        // The "no data" toast appears only when the first page is empty, not when
                        // a later page returns nothing.
                        if (pageNo == 1 && data.size() == 0) {
                            ToastUtil.showShortToast("没有数据");
                        }
                        listAdapter.notifyDataSetChanged();
                    } else {
                        // Rolls back the increment made by load-more so the next load-more asks
                        // for the same page again. Example: a failed page 3 sets pageNo back to 2,
                        // and the next load-more requests 3 again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        ZCUtils.showMsg(InstoreSearchActivity.this, bean.getMessage());
                    }

                } else if (condition == CANCEL) {
                    // Cancel responses are read as plain JSON with state and message fields
                    // instead of a bean.
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getString("state").equals("1")){
                        // After a successful cancel the list is rebuilt from page 1 so the change
                        // is reflected. The server message is toasted on success or failure.
                        pageNo=1;
                        listDatas.clear();
                        listAdapter.notifyDataSetChanged();
                        getDataList();
                    }
                    ToastUtil.showShortToast(jsonObject.getString("message"));
                }
            } catch (Exception e) {
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // OK on the timeout dialog closes every activity through the activity
                            // manager.
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String errorMsg, String url) {
            // 检测activity是否在运行
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // Only a page query rolls pageNo back; a failed cancel leaves paging alone.
            if (condition == GET_DATA && pageNo > 1) {
                pageNo--;
            }
            // The dialog text is chosen by matching substrings of the error message; unmatched
            // errors are shown as they are.
            if (errorMsg.contains("timed out") || errorMsg.contains("TimeoutException")) {
                ZCUtils.showMsg(InstoreSearchActivity.this, "连接超时，请稍候重试！");
            } else if (errorMsg.contains("refused")) {
                ZCUtils.showMsg(InstoreSearchActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(InstoreSearchActivity.this, errorMsg);
            }
        }

    };

    @Override
    public void onClick(View v) {
        // OK is shared by the cancel confirmation and the timeout dialog, and the two are told
        // apart by the message text.
        if (v.getId() == R.id.btn_alert_ok) {
            if ("是否撤销?".equals(mTextViewMsg.getText().toString())) {
                alertDialog.dismiss();
                // cancel() shows the progress dialog again itself.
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
     * Receives clicks from the generated binder for the seven clickable views, dispatching by id.
     */
    @OnClick({R.id.ib_back, R.id.tv_from, R.id.iv_clear_from, R.id.tv_date1, R.id.tv_date2, R.id.iv_clear_date1, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_from:
                Intent intent = new Intent(InstoreSearchActivity.this, NoNetConditionActivity.class);
                intent.putExtra("type", 2);
                // The picker's result comes back in onActivityResult as request code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_clear_from:
                // Clearing the source filter also hides its clear icon, which onActivityResult
                // shows again once a source is chosen.
                tv_from.setText("");
                iv_clear_from.setVisibility(View.GONE);
                break;
            case R.id.tv_date1:
                DateTimePickDialogUtil timePickDialogUtil1 = new DateTimePickDialogUtil(InstoreSearchActivity.this, tv_date1.getText().toString());
                timePickDialogUtil1.dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2:
                DateTimePickDialogUtil timePickDialogUtil2 = new DateTimePickDialogUtil(InstoreSearchActivity.this, tv_date2.getText().toString());
                timePickDialogUtil2.dateTimePicKDialog(tv_date2, null);
                break;
            case R.id.iv_clear_date1:
                // This clear action empties both date filters but leaves the icon's visibility
                // unchanged.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.btn_search:
                // A new search restarts from page 1 on an empty list, because getDataList only
                // appends.
                pageNo = 1;
                listDatas.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 from the source picker updates the filter. The chosen name comes
        // from the "name" extra, and the clear icon becomes visible.
        if (requestCode == 1 && resultCode == 100) {
            String fromName = data.getStringExtra("name");
            tv_from.setText(fromName);
            iv_clear_from.setVisibility(View.VISIBLE);
        }
    }
}

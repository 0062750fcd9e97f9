/*
 * Shows a paged list of cost records filtered by company, charge item, date range, department,
 * personnel and status, and opens a record for viewing or editing. Filters are picked in other
 * screens and return through onActivityResult. Status tabs, the search button and returns from the
 * add, edit and detail screens reset to page 1 and call getDataList, which sends the filters and
 * pageNo through netUtil. The response listener flattens each record into a header row plus one
 * row per detail in costDatas, the list the adapter shows, and updates totalPage and the total.
 * Load-more advances pageNo, and a failed request steps it back.
 */
package com.solrinix.app.cost;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * netUtil, tokenId, base_url, myProgressDialog, the alert dialog fields and activityManager are
 * not declared here, so they come from BaseActivity.
 */
public class CostActivity extends BaseActivity {

    /**
     * 返回
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;

    /**
     * 标题栏
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 添加
     */
    @BindView(R.id.tv_add)
    TextView tv_add;

    /**
     * 应收公司
     */
    @BindView(R.id.tv_comIds)
    TextView tv_comIds;
    @BindView(R.id.iv_clear_comIds)
    ImageView iv_clear_comIds;
    /**
     * 费用项目
     */
    @BindView(R.id.tv_comChargeItemId)
    TextView tv_comChargeItemId;
    @BindView(R.id.iv_clear_comChargeItemId)
    ImageView iv_clear_comChargeItemId;

    /**
     * 日期1
     */
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;

    /**
     * 部门
     */
    @BindView(R.id.tv_depIds)
    TextView tv_depIds;
    @BindView(R.id.iv_clear_depIds)
    ImageView iv_clear_depIds;

    /**
     * 职员
     */
    @BindView(R.id.tv_comPersonnelIds)
    TextView tv_comPersonnelIds;
    @BindView(R.id.iv_clear_comPersonnelIds)
    ImageView iv_clear_comPersonnelIds;

    /**
     * 状态
     */
    @BindView(R.id.tv_finishSign0)
    TextView tv_finishSign0;
    @BindView(R.id.tv_checkSign0)
    TextView tv_checkSign0;
    @BindView(R.id.tv_checkSign1)
    TextView tv_checkSign1;

    /**
     * 全部
     */
    @BindView(R.id.tv_status_all)
    TextView tv_status_all;

    /**
     * 列表
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;


//底部
    /**
     * 合计
     */
    @BindView(R.id.tv_sumMoney)
    TextView tv_sumMoney;

    /**
     * Flat row list shown by the adapter, which is built on this same list: each record
     * contributes one header item followed by its detail items. It is cleared before every reload
     * from page 1 and appended to on every successful response.
     */
    private List<MultipleCostItemBean> costDatas = new ArrayList<>();
    MultipleCostAdapter multipleItemAdapter;

    /**
     * pageNo is 1-based and is the page requested next; totalPage comes from the last successful
     * response and bounds load-more.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    //状态
    private String status = "1";
    /**
     * Ids chosen in the picker screens; an empty string means nothing is selected, and that empty
     * value is what getDataList sends.
     */
    private String comIds = "";
    private String depIds = "";
    private String comPersonnelIds = "";
    private String comChargeItemId = "";
    /**
     * Overwritten by each successful response and forwarded to the detail screen; null until the
     * first response succeeds.
     */
    private String canCheckSign;
    /**
     * Read from the launching intent; when non-empty it is sent with every list request and
     * forwarded to the detail screen.
     */
    private String fromPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost);

        Watermark.getInstance().show(this, Constant.WATERMARK);

        // Binding has to follow setContentView so the views exist, and precede any use of tvTitle
        // and the other fields below.
        ButterKnife.bind(this);

        // A missing or empty menuTitle keeps the layout's own title text.
        String fromMenu = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(fromMenu)) {
            tvTitle.setText(fromMenu);
        }
        fromPage = getIntent().getStringExtra("fromPage");
        // Seeds the start date with the first day of the current month and zero-pads single-digit
        // months: month 3 becomes 03, while month 11 stays 11. tv_date2 is not set here.
        if(DateUtil.getCurMonth()>=10){
            tv_date1.setText(DateUtil.getCurYear() + "-" + DateUtil.getCurMonth() + "-01");
        }else {
            tv_date1.setText(DateUtil.getCurYear() + "-"+"0"+ DateUtil.getCurMonth() + "-01");
        }


        // initData builds the adapter and registers the response listener, so it must run before
        // the first getDataList, whose response appends to costDatas and notifies that adapter.
        initData();
        getDataList();
    }

    /**
     * Sets up the adapter, the row click routing, the list layout and load-more; it runs once,
     * from onCreate.
     */
    private void initData() {
        multipleItemAdapter = new MultipleCostAdapter(costDatas);
        multipleItemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                //返回值是占用的span数量。
                return costDatas.get(position).getSpanSize();
            }
        });

        multipleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records with finishSign "1" open the detail screen with request 5; any other
                // value, including null or empty, opens the edit screen with request 6. Detail
                // rows carry their parent's id and signs, so tapping any row of a record opens
                // that record.
                String finishSign = costDatas.get(position).getFinishSign();
                String checkSign = costDatas.get(position).getCheckSign();
                if (!TextUtils.isEmpty(finishSign)&&finishSign.equals("1")) {
//详情
                    Intent intent = new Intent(CostActivity.this, CostDetailActivity.class);
                    intent.putExtra("id", costDatas.get(position).getId());
                    intent.putExtra("fromPage", fromPage);
                    // canCheckSign is the value from the latest response and is the same for every
                    // row.
                    intent.putExtra("canCheckSign", canCheckSign);
                    intent.putExtra("checkSign", costDatas.get(position).getCheckSign());
                    startActivityForResult(intent, 5);
                }else {
//编辑
                    Intent intent = new Intent(CostActivity.this, CostAddActivity.class);
                    intent.putExtra("id", costDatas.get(position).getId());
                    intent.putExtra("isAdd", false);
                    startActivityForResult(intent, 6);
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(multipleItemAdapter);

        //网络请求回调监听
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is off and only load-more is used; new searches go through the search
        // button or the status tabs. The response listener is registered on netUtil just above,
        // before any request is sent.
        mSmartRefreshLayout.setEnableRefresh(false);
        //加载更多的回调
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, load-more on page 3 only shows a toast and closes the
                // footer after 500 ms, while on page 2 it moves to page 3 and fetches. If that
                // fetch fails, onResponseFailure steps pageNo back.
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


    /**
     * Shows the progress dialog and sends the current filters with pageNo; the response listener
     * closes the dialog and appends rows. Cleared filters go out as empty strings, and the dates
     * are whatever text the two date labels hold.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when no default shop company is set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", "" + this.pageNo);
        params.addBodyParameter("comId", comIds);
        params.addBodyParameter("date1", tv_date1.getText().toString());
        params.addBodyParameter("date2", tv_date2.getText().toString());
        params.addBodyParameter("comDepartmentId", depIds);
        params.addBodyParameter("comPersonnelId", comPersonnelIds);
        params.addBodyParameter("comChargeItemId", comChargeItemId);
        params.addBodyParameter("status", status);
        // fromPage is sent only when the launching intent supplied a non-empty value.
        if (!TextUtils.isEmpty(fromPage)) {
            params.addBodyParameter("fromPage", fromPage);
        }

        netUtil.getNetGetRequest(base_url + "/PhoneChargeAction.do?method=getComRenderChargeList", params);
    }

    /**
     * One handler for every clickable view, dispatched by id. Picker launches use request codes 1
     * to 4 and add uses 7, matching the branches in onActivityResult.
     */
    @OnClick({R.id.ib_back,  R.id.tv_add, R.id.tv_date1, R.id.tv_date2, R.id.iv_clear_date1, R.id.tv_comIds, R.id.iv_clear_comIds, R.id.tv_comChargeItemId, R.id.iv_clear_comChargeItemId, R.id.tv_depIds, R.id.iv_clear_depIds, R.id.tv_comPersonnelIds,  R.id.iv_clear_comPersonnelIds,R.id.btn_search,R.id.tv_finishSign0,
            R.id.tv_checkSign0,R.id.tv_checkSign1,R.id.tv_status_all})
    public void onViewClicked(View view) {
        Intent intent = null;
        DateTimePickDialogUtil dateTimePickDialogUtil;
        switch (view.getId()) {
            // Search restarts from page 1, and the list is emptied and the adapter notified before
            // the request, so old rows never mix with the new results.
            case R.id.btn_search:
//刷列表
                pageNo = 1;
                costDatas.clear();
                multipleItemAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_add:
                intent = new Intent(this, CostAddActivity.class);
                startActivityForResult(intent, 7);
                break;

            case R.id.tv_comIds://应收公司
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");
                startActivityForResult(intent, 1);
                break;
            // Clearing a filter only resets its id, its label and its clear icon; the list is not
            // reloaded until the next search.
            case R.id.iv_clear_comIds:
                comIds = "";
                tv_comIds.setText("");
                iv_clear_comIds.setVisibility(View.GONE);
                break;

            case R.id.tv_comChargeItemId://费用项目
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "费用项目");
                intent.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intent, 2);
                break;
            case R.id.iv_clear_comChargeItemId:
                comChargeItemId = "";
                tv_comChargeItemId.setText("");
                iv_clear_comChargeItemId.setVisibility(View.GONE);
                break;
//日期
            case R.id.tv_date1://开始时间
                // The picker is seeded with the label's current text and writes its result into
                // tv_date1.
                dateTimePickDialogUtil = new DateTimePickDialogUtil(this, tv_date1.getText().toString());
                dateTimePickDialogUtil.dateTimePicKDialog(tv_date1, iv_clear_date1);
                break;

            // tv_date2 is also given iv_clear_date1, so one clear icon serves both dates.
            case R.id.tv_date2://结束时间
                dateTimePickDialogUtil = new DateTimePickDialogUtil(this, tv_date2.getText().toString());
                dateTimePickDialogUtil.dateTimePicKDialog(tv_date2,iv_clear_date1);
                break;
            // Blanks both dates at once, so the next search sends both as empty strings.
            case R.id.iv_clear_date1:
                tv_date1.setText("");
                tv_date2.setText("");
                break;

            case R.id.tv_depIds://部门
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "部门");
                intent.putExtra("QUERYACTIVITY", true);
                // The currently chosen company id is passed along to the department picker.
                intent.putExtra("comId", comIds);
                startActivityForResult(intent, 3);
                break;
            case R.id.iv_clear_depIds:
                depIds = "";
                tv_depIds.setText("");
                iv_clear_depIds.setVisibility(View.GONE);
                break;
            case R.id.tv_comPersonnelIds://职员
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "职员");
                // The personnel picker receives both the chosen company id and the chosen
                // department id.
                intent.putExtra("comId", comIds);
                intent.putExtra("depIds", depIds);
                startActivityForResult(intent, 4);
                break;
            case R.id.iv_clear_comPersonnelIds:
                comPersonnelIds = "";
                tv_comPersonnelIds.setText("");
                iv_clear_comPersonnelIds.setVisibility(View.GONE);
                break;
            // Each status tab acts only when it is not already active, so tapping the active tab
            // does not refetch. Otherwise it turns itself blue and the other three black, then
            // reloads from page 1.
            case R.id.tv_finishSign0:
                //状态 1
                if (!status.equals("1")) {
                    status = "1";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.blue));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
                    tv_status_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    costDatas.clear();
                    multipleItemAdapter.notifyDataSetChanged();
                    //刷新列表
                    getDataList();
                }
                break;
            case R.id.tv_checkSign0:
                //状态 2
                if (!status.equals("2")) {
                    status = "2";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.blue));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
                    tv_status_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    costDatas.clear();
                    multipleItemAdapter.notifyDataSetChanged();
                    //刷新列表
                    getDataList();
                }
                break;
            case R.id.tv_checkSign1:
                //状态 3
                if (!status.equals("3")) {
                    status = "3";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.blue));
                    tv_status_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    costDatas.clear();
                    multipleItemAdapter.notifyDataSetChanged();
                    //刷新列表
                    getDataList();
                }
                break;
            // All is represented by an empty status, so this guard tests for emptiness instead of
            // comparing with a value.
            case R.id.tv_status_all:
                //全部
                if (!TextUtils.isEmpty(status)) {
                    status = "";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
                    tv_status_all.setTextColor(getResources().getColor(R.color.blue));
                    pageNo = 1;
                    costDatas.clear();
                    multipleItemAdapter.notifyDataSetChanged();
                    //刷新列表
                    getDataList();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Clicks are dispatched through onViewClicked; this override does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 网络请求获取数据完毕
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        // Parses the JSON and appends rows without clearing costDatas, so every caller that
        // reloads from page 1 clears the list first.
        @Override
        public void onResponseSucceed(final String result, String tip) {

            // A response that arrives while the activity is finishing is ignored before any view
            // is touched.
            if (CostActivity.this.isFinishing()) {
                return;
            }

            myProgressDialog.dismiss();
            // Closes the load-more footer if it is still showing.
            endRefresh();
            try {
                CostBean costBean = ParseUtils.parseJson(result, CostBean.class);
                // Only state "1" counts as success; any other state shows the server's message and
                // leaves the list unchanged.
                if (costBean.getState().equals("1")) {
                    // totalPage, the total label and canCheckSign are overwritten by each page's
                    // response.
                    totalPage = costBean.getTotalPage();
                    tv_sumMoney.setText(costBean.getSumMoney());
                    canCheckSign = costBean.getCanCheckSign();
                    List<CostBean.DataBean> dataBeans = costBean.getData();
                    // Flattening example: a record with two details yields three rows, its header
                    // (type 1) and then two detail rows (type 2), of which only the second gets
                    // setShowLine(true).
                    for (int i = 0; i < dataBeans.size(); i++) {
                        MultipleCostItemBean itemBean1 = new MultipleCostItemBean(1, 1);
                        itemBean1.setId(dataBeans.get(i).getId());
                        itemBean1.setSumDetailMoney(dataBeans.get(i).getSumDetailMoney());
                        itemBean1.setFinishSign(dataBeans.get(i).getFinishSign());
                        itemBean1.setDates(dataBeans.get(i).getDates());
                        itemBean1.setComName(dataBeans.get(i).getComName());
                        itemBean1.setCheckSign(dataBeans.get(i).getCheckSign());
                        itemBean1.setNumber(dataBeans.get(i).getNumber());
                        costDatas.add(itemBean1);
                        List<CostBean.DataBean.DetailsBean> detailsBeans = dataBeans.get(i).getDetails();
                        for (int j = 0; j < detailsBeans.size(); j++) {
                            MultipleCostItemBean itemBean = new MultipleCostItemBean(2, 1);
                            itemBean.setMoney(detailsBeans.get(j).getMoney());
                            itemBean.setChargeItemName(detailsBeans.get(j).getComChargeItemName());
                            itemBean.setPersonnelName(detailsBeans.get(j).getComPersonnelName());
                            itemBean.setDepartmentName(detailsBeans.get(j).getComDepartmentName());
                            // Detail rows copy the parent's finishSign, checkSign and id so the
                            // item click handler can route them the same way as the header.
                            itemBean.setFinishSign(dataBeans.get(i).getFinishSign());
                            itemBean.setCheckSign(dataBeans.get(i).getCheckSign());
                            itemBean.setId(dataBeans.get(i).getId());
                            if (j == detailsBeans.size() - 1) {
                                itemBean.setShowLine(true);
                            } else {
                                itemBean.setShowLine(false);
                            }
                            costDatas.add(itemBean);
                        }
                    }
                    // The empty-result toast appears only for page 1; an empty later page adds no
                    // rows and shows nothing.
                    if (pageNo == 1 && dataBeans.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    // A single notify after the loop refreshes all appended rows at once.
                    multipleItemAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(CostActivity.this, costBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception in parsing or row building, such as a null state or data list,
                // ends up here and is shown as a login timeout whose OK button finishes every
                // activity. The dialog is only built when alertDialog is null.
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

        // Restores pageNo so a later load-more retries the same page: a load-more from 2 to 3 that
        // fails puts pageNo back to 2. pageNo is never stepped below 1.
        @Override
        public void onResponseFailure(String tip, String code) {
            if (CostActivity.this.isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            if (pageNo > 1) {
                pageNo--;
            }
            // The message is chosen by substrings of tip: timeouts and refused connections get
            // fixed texts, and anything else shows tip itself.
            if (tip.contains("timed out") || tip.contains("TimeoutException")) {//连接超时
                ZCUtils.showMsg(CostActivity.this, "连接超时，请稍候重试！");
            } else if (tip.contains("refused")) {
                ZCUtils.showMsg(CostActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(CostActivity.this, tip);
            }
        }
    };

    /**
     * Closes whichever indicator is active; when neither refresh nor load-more is running, both
     * checks fail and nothing happens.
     */
    public void endRefresh() {
        //结束刷新
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        //结束加载更多
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Only resultCode 2 is acted on. Codes 1 to 4 store the picked id and name for one filter and
     * show its clear icon without reloading. Codes 5 to 7, from the detail, edit and add screens,
     * drop all loaded pages and fetch page 1 again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so a picker that returns resultCode 2 has to supply
        // an intent carrying Id and Name.
        if (requestCode == 1 && resultCode == 2) {
            //公司
            comIds = data.getStringExtra("Id");
            tv_comIds.setText(data.getStringExtra("Name"));
            iv_clear_comIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == 2) {
            //费用项目
            comChargeItemId = data.getStringExtra("Id");
            tv_comChargeItemId.setText(data.getStringExtra("Name"));
            iv_clear_comChargeItemId.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && resultCode == 2) {
            //部门
            depIds = data.getStringExtra("Id");
            tv_depIds.setText(data.getStringExtra("Name"));
            iv_clear_depIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 4 && resultCode == 2) {
            //职员
            comPersonnelIds = data.getStringExtra("Id");
            tv_comPersonnelIds.setText(data.getStringExtra("Name"));
            iv_clear_comPersonnelIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 5 && resultCode == 2) {
//详情刷新
            pageNo = 1;
            costDatas.clear();
            multipleItemAdapter.notifyDataSetChanged();
            getDataList();
        } else if (requestCode == 6 && resultCode == 2) {
//编辑刷新
            pageNo = 1;
            costDatas.clear();
            multipleItemAdapter.notifyDataSetChanged();
            getDataList();
        } else if (requestCode == 7 && resultCode == 2) {
//添加刷新
            pageNo = 1;
            costDatas.clear();
            multipleItemAdapter.notifyDataSetChanged();
            getDataList();
        }
    }
}

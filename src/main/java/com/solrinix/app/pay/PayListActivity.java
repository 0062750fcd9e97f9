/*
 * Shows a paged list of records from the pay query endpoint, filtered by company, supplier,
 * department, staff member, a date range and a status tab. onCreate binds the views and defaults
 * the start date to the first of the current month. It then wires the adapter and load-more
 * listener in initData and fetches page 1 through getDataList. getDataList sends the filters held
 * in fields, and the shared network listener appends each returned page to listDatas while
 * updating the page count and total. Picker screens write their choices back in onActivityResult,
 * and a search, a status tab change or a finished edit resets to page 1 and reloads.
 */
package com.solrinix.app.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class PayListActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_comIds)
    TextView tv_comIds;
    @BindView(R.id.iv_clear_comIds)
    ImageView iv_clear_comIds;
    @BindView(R.id.tv_manufacturerIds)
    TextView tv_manufacturerIds;
    @BindView(R.id.iv_clear_manufacturerIds)
    ImageView iv_clear_manufacturerIds;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;
    @BindView(R.id.tv_sumMoney)
    TextView tv_sumMoney;
    @BindView(R.id.tv_depIds)
    TextView tv_depIds;
    @BindView(R.id.iv_clear_depIds)
    ImageView iv_clear_depIds;
    @BindView(R.id.tv_comPersonnelIds)
    TextView tv_comPersonnelIds;
    @BindView(R.id.iv_clear_comPersonnelIds)
    ImageView iv_clear_comPersonnelIds;
    @BindView(R.id.tv_finishSign0)
    TextView tv_finishSign0;
    @BindView(R.id.tv_checkSign0)
    TextView tv_checkSign0;
    @BindView(R.id.tv_checkSign1)
    TextView tv_checkSign1;
    @BindView(R.id.tv_status_all)
    TextView tv_status_all;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Backing list shared with the adapter. Responses append to it, so every reload from page 1
     * must clear it first.
     */
    private List<PayListBean.ResultBean> listDatas = new ArrayList<>();
    /**
     * One-based page to request next. Load-more advances it, and a failed request steps it back.
     */
    private int pageNo = 1;
    /**
     * Page count from the last successful response; load-more stops once pageNo reaches it. It
     * starts at 1, so no further page is requested before the first reply arrives.
     */
    private int totalPage = 1;
    PayListAdapter payListAdapter;
    /**
     * Status sent with every query: 1, 2 or 3 for the first three tabs, and empty for the all tab.
     * The screen starts on the first tab.
     */
    private String status = "1";//订单状态
    /**
     * The id filters stay empty while unset and are sent empty in that case.
     */
    private String comIds = "";//公司
    private String manufacturerIds = "";//供应商
    private String depIds = "";//部门
    private String comPersonnelIds = "";//职员

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Must follow setContentView, because binding looks up views in that content. It must also
        // precede initData, which uses the bound views.
        ButterKnife.bind(this);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }
        getIntent();
        //起始日期
        if (DateUtil.getCurMonth() >= 10) {
            tv_date1.setText(DateUtil.getCurYear() + "-" + DateUtil.getCurMonth() + "-01");
        } else {
            tv_date1.setText(DateUtil.getCurYear() + "-0" + DateUtil.getCurMonth() + "-01");
        }

        // The adapter and network listener must be in place before the first request, so that its
        // reply has a list and a handler to go to.
        initData();
        getDataList();
    }

    private void initData() {
        //设置RecyclerView管理器
        payListAdapter = new PayListAdapter(listDatas);
        // A row whose finishSign is 1 opens the detail screen with request 5, passing its id and
        // checkSign. Any other value, including null, opens the edit screen with request 6 and
        // isAdd false. Both screens cause a page-1 reload when they return result 2.
        payListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String finishSign = listDatas.get(position).getFinishSign();
                listDatas.get(position).getCheckSign();
                if (!TextUtils.isEmpty(finishSign) && finishSign.equals("1")) {
                    Intent intent = new Intent(PayListActivity.this, PayDetailActivity.class);
                    intent.putExtra("id", listDatas.get(position).getId());
                    intent.putExtra("checkSign", listDatas.get(position).getCheckSign());
                    startActivityForResult(intent, 5);
                } else {
                    Intent intent = new Intent(PayListActivity.this, PayAddActivity.class);
                    intent.putExtra("id", listDatas.get(position).getId());
                    intent.putExtra("isAdd", false);
                    startActivityForResult(intent, 6);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(payListAdapter);
        // Registers the one listener that handles every reply to getDataList.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is off, so only load-more is offered here; full reloads come from
        // search, the tabs and returning screens.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with totalPage 3: at pageNo 3, the no-more toast shows and the load-more
                // animation ends after 500 ms. At pageNo 2, the page moves to 3 and is fetched,
                // and endRefresh stops the animation when the reply arrives.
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
     * Sends one paged query built from the current filter fields, date texts, status and pageNo.
     * Callers decide whether to clear listDatas first. Either network callback dismisses the
     * progress dialog opened here.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null default company id into an empty string, so the parameter is
        // always present.
        rp.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        rp.addBodyParameter("pageNo", pageNo + "");
        rp.addBodyParameter("comIds", comIds);
        rp.addBodyParameter("manufacturerIds", manufacturerIds);
        // Dates are read from the visible text, so a cleared date is sent as an empty value.
        rp.addBodyParameter("date1", tv_date1.getText().toString());
        rp.addBodyParameter("date2", tv_date2.getText().toString());
        rp.addBodyParameter("depIds", depIds);
        rp.addBodyParameter("comPersonnelIds", comPersonnelIds);
        rp.addBodyParameter("status", status);

        netUtil.getNetGetRequest(base_url + "/PhonePayNewAction.do?method=phonePagedQuery", rp);
    }

    /**
     * Shared by every query from this screen. The action argument is never examined, so each reply
     * is treated as a page of this list.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String action) {
            // Skips all UI work once the activity is closing, because a reply can arrive after the
            // screen is gone.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            endRefresh();
            try {
                PayListBean payListBean = ParseUtils.parseJson(result, PayListBean.class);
                // State 1 means success. Any other state shows the server's message and leaves the
                // list untouched.
                if (payListBean.getState().equals("1")) {
                    totalPage = payListBean.getTotalPage();
                    tv_sumMoney.setText(payListBean.getSumMoney());
                    List<PayListBean.ResultBean> dataList = payListBean.getResult();
                    // Appends rather than replaces, which is what makes load-more pages
                    // accumulate. A page-1 reload therefore depends on the caller having cleared
                    // the list beforehand.
                    listDatas.addAll(dataList);
                    // The empty-result toast appears only for the first page; an empty later page
                    // simply adds nothing.
                    if (pageNo == 1 && dataList.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    payListAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(PayListActivity.this, payListBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception while parsing or applying the reply, such as a body that is not
                // JSON, is handled as an expired login. A one-button dialog appears, and its OK
                // closes every activity. The dialog is built only while alertDialog is null.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);//隐藏取消按钮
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
        public void onResponseFailure(String error, String action) {
            if (isFinishing()) {
                return;
            }
            // The dialog is null-checked here, unlike in the success callback.
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            // A failed load-more steps pageNo back so the same page is requested again next time.
            if (pageNo > 1) {
                pageNo--;
            }
            // Errors are classified by substring. Timeouts and refused connections get fixed
            // messages, and anything else shows the raw error text.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(PayListActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(PayListActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(PayListActivity.this, error);
            }
        }
    };

    /**
     * 结束刷新
     */
    public void endRefresh() {
        // The two states are checked separately, so whichever animation is running gets stopped.
        // The null checks cover calls made while the layout field is unset.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Single handler for every bound click, switched on view id. Pickers and clear icons only
     * change the stored filters; nothing is queried until a search, a status tab or a returning
     * screen triggers a reload.
     */
    @OnClick({R.id.ib_back, R.id.tv_add, R.id.tv_date1, R.id.tv_date2, R.id.btn_search, R.id.tv_comIds, R.id.iv_clear_comIds, R.id.tv_manufacturerIds, R.id.iv_clear_manufacturerIds, R.id.iv_clear_date1, R.id.tv_depIds, R.id.iv_clear_depIds, R.id.tv_comPersonnelIds, R.id.iv_clear_comPersonnelIds, R.id.tv_finishSign0, R.id.tv_checkSign0, R.id.tv_checkSign1, R.id.tv_status_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_search:
                // Search restarts at page 1 with an emptied list, so the reply replaces the rows
                // instead of extending them.
                pageNo = 1;
                listDatas.clear();
                payListAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(PayListActivity.this, PayAddActivity.class);
                startActivityForResult(intent, 7);
                break;
            case R.id.tv_date1:
                // The picker writes the chosen date into the tapped text view. Both date pickers
                // receive the same iv_clear_date1 icon.
                new DateTimePickDialogUtil(this, tv_date1.getText().toString()).dateTimePicKDialog(tv_date1, iv_clear_date1);
                break;
            case R.id.tv_date2:
                new DateTimePickDialogUtil(this, tv_date2.getText().toString()).dateTimePicKDialog(tv_date2, iv_clear_date1);
                break;
            case R.id.tv_comIds:
                Intent intent_info = new Intent(PayListActivity.this, ClientInfoQueryActivity.class);
                intent_info.putExtra("QUERYACTIVITY", true);
                intent_info.putExtra("QUERYTITLE", "公司");
                // Request 1; onActivityResult stores the returned Id and Name when the result is
                // 2.
                startActivityForResult(intent_info, 1);
                break;
            case R.id.iv_clear_comIds:
                comIds = "";
                tv_comIds.setText("");
                iv_clear_comIds.setVisibility(View.GONE);
                // The department is cleared with the company, because the department picker
                // requires a company to be chosen.
                depIds = "";
                tv_depIds.setText("");
                iv_clear_depIds.setVisibility(View.GONE);
                break;
            case R.id.tv_manufacturerIds:
                Intent intent_info2 = new Intent(PayListActivity.this, ClientInfoQueryActivity.class);
                intent_info2.putExtra("QUERYTITLE", "供应商");
                intent_info2.putExtra("QUERYACTIVITY", true);
                // The currently selected company ids go to the supplier picker and are empty when
                // no company is chosen.
                intent_info2.putExtra("comId4eqOrIsNull", comIds);
                startActivityForResult(intent_info2, 2);
                break;
            case R.id.iv_clear_manufacturerIds:
                manufacturerIds = "";
                tv_manufacturerIds.setText("");
                iv_clear_manufacturerIds.setVisibility(View.GONE);
                break;
            // One icon clears both ends of the date range.
            case R.id.iv_clear_date1:
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.tv_depIds:
                // A department can only be picked under a company. Without one, a toast appears
                // and nothing opens.
                if (TextUtils.isEmpty(comIds)) {
                    ToastUtil.showShortToast("请先选择公司");
                    return;
                }
                Intent intent_dep = new Intent(PayListActivity.this, ClientInfoQueryActivity.class);
                intent_dep.putExtra("QUERYTITLE", "部门");
                intent_dep.putExtra("QUERYACTIVITY", true);
                intent_dep.putExtra("comId", comIds);
                startActivityForResult(intent_dep, 3);
                break;
            case R.id.iv_clear_depIds:
                depIds = "";
                tv_depIds.setText("");
                iv_clear_depIds.setVisibility(View.GONE);
                break;
            case R.id.tv_comPersonnelIds:
                Intent intent_comPerson = new Intent(PayListActivity.this, ClientInfoQueryActivity.class);
                intent_comPerson.putExtra("QUERYACTIVITY", true);
                intent_comPerson.putExtra("QUERYTITLE", "职员");
                intent_comPerson.putExtra("comId", comIds);
                startActivityForResult(intent_comPerson, 4);
                break;
            case R.id.iv_clear_comPersonnelIds:
                comPersonnelIds = "";
                tv_comPersonnelIds.setText("");
                iv_clear_comPersonnelIds.setVisibility(View.GONE);
                break;
            case R.id.tv_finishSign0:
                // Each status tab sets its code, colours itself blue and the other tabs black, and
                // reloads from page 1. Tapping the active tab does nothing. For example, from
                // status 1, tapping checkSign1 sets status 3 and reloads, while tapping
                // finishSign0 again is ignored.
                if (!status.equals("1")) {
                    status = "1";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.blue));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
                    tv_status_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    listDatas.clear();
                    payListAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_checkSign0:
                if (!status.equals("2")) {
                    status = "2";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.blue));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
                    tv_status_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    listDatas.clear();
                    payListAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_checkSign1:
                if (!status.equals("3")) {
                    status = "3";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.blue));
                    tv_status_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    listDatas.clear();
                    payListAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_status_all:
                // The all tab is active exactly when status is empty, so this guard tests for
                // emptiness instead of comparing a code.
                if (!TextUtils.isEmpty(status)) {
                    status = "";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
                    tv_status_all.setTextColor(getResources().getColor(R.color.blue));
                    pageNo = 1;
                    listDatas.clear();
                    payListAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is acted on, so any other result leaves filters and list as they
        // were. Requests 1 to 4 come from the four pickers, which return Id and Name extras.
        // Requests 5 to 7 come from the detail, edit and add screens and trigger a page-1 reload.
        if (requestCode == 1 && resultCode == 2) {
            comIds = data.getStringExtra("Id");
            tv_comIds.setText(data.getStringExtra("Name"));
            iv_clear_comIds.setVisibility(View.VISIBLE);
            // A new company makes the department and supplier chosen under the old one stale, so
            // both are cleared.
            depIds = "";
            tv_depIds.setText("");
            iv_clear_depIds.setVisibility(View.GONE);
            manufacturerIds = "";
            tv_manufacturerIds.setText("");
            iv_clear_manufacturerIds.setVisibility(View.GONE);
        } else if (requestCode == 2 && resultCode == 2) {
            manufacturerIds = data.getStringExtra("Id");
            tv_manufacturerIds.setText(data.getStringExtra("Name"));
            iv_clear_manufacturerIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && resultCode == 2) {
            depIds = data.getStringExtra("Id");
            tv_depIds.setText(data.getStringExtra("Name"));
            iv_clear_depIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 4 && resultCode == 2) {
            comPersonnelIds = data.getStringExtra("Id");
            tv_comPersonnelIds.setText(data.getStringExtra("Name"));
            iv_clear_comPersonnelIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 5 && resultCode == 2) {
            pageNo = 1;
            listDatas.clear();
            payListAdapter.notifyDataSetChanged();
            getDataList();
        } else if (requestCode == 6 && resultCode == 2) {
            pageNo = 1;
            listDatas.clear();
            payListAdapter.notifyDataSetChanged();
            getDataList();
        } else if (requestCode == 7 && resultCode == 2) {
            pageNo = 1;
            listDatas.clear();
            payListAdapter.notifyDataSetChanged();
            getDataList();
        }
    }

    /**
     * Left empty: all clickable views on this screen are routed to onViewClicked by the binding.
     */
    @Override
    public void onClick(View view) {

    }
}

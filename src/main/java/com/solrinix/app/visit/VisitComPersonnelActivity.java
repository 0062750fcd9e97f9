/*
 * Shows a paged list of visit statistics per staff member under a header of totals, filtered by
 * company, department, staff member and a date range. onCreate fills the range from intent extras
 * or from today's interval, builds the preset-range window and the custom-range window, sets up
 * the adapter and header in initData, then requests page 1. getDataList sends the filters read
 * from fields and text views plus pageNo. The response listener overwrites the header totals and
 * appends the page's rows to listDatas, which the adapter shares. Search restarts at page 1,
 * load-more advances pageNo, and a failed or rejected page steps it back.
 */
package com.solrinix.app.visit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solrinix.app.window.TimeSorterWindow;
import com.solrinix.app.window.downList.DownListWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访统计 --- 按拜访业务员
 */
public class VisitComPersonnelActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.iv_clear_company)
    ImageView iv_clear_company;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;
    @BindView(R.id.tv_comDepartment)
    TextView tv_comDepartment;
    @BindView(R.id.iv_clear_tv_comDepartment)
    ImageView iv_clear_tv_comDepartment;
    @BindView(R.id.tv_comPersonnel)
    TextView tv_comPersonnel;
    @BindView(R.id.iv_clear_tv_comPersonnel)
    ImageView iv_clear_tv_comPersonnel;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    /**
     * Header totals are found by hand in initData from the inflated header rather than through
     * binding, so they exist only after initData has run.
     */
    private TextView tv_sumBfCountAll, tv_sumBfCountYkf, tv_sumBfCountWkf;
    private TextView tv_sumClientCountAll, tv_sumClientCountYkf, tv_sumClientCountWkf;
    private TextView tv_sumSellNum, tv_sumSellNum2;//客户门店销售数量

    private VisitCompersonnelAdapter visitCompersonnelAdapter;
    /**
     * Shared with the adapter by reference: rows are appended here and the adapter is only
     * notified, so this list must keep the same instance.
     */
    private List<VisitCompersonnelListBean.DataBean> listDatas = new ArrayList<>();

    /**
     * pageNo is the page last requested, starting at 1; totalPage is replaced by each successful
     * response and gates load-more.
     */
    private int pageNo = 1, totalPage = 1;
    /**
     * Filter ids come from picker results and are sent with each request; they are null until a
     * picker returns and an empty string after their clear button is used.
     */
    private String comId, comDepartmentId, comPersonnelId;
    private DownListWindow mDownListWindow;//选择今日，昨日，本月，本年等window
    private TimeSorterWindow mTimeSorterWindow;

    private TextView tv_sumFeedBackNumAll, tv_sumFeedBackNumYkf, tv_sumFeedBackNumWkf;//意见反馈
    /**
     * Title of the header's feedback block; it is shown or hidden together with the three feedback
     * totals.
     */
    private TextView tv_feedback_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The watermark and the binding both need the content view to be in place, and bind must
        // run before any of the bound fields below are used.
        setContentView(R.layout.activity_compersonnel_visit);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);

        // If the extra is missing or empty, the title keeps the layout's own text.
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle))
            tvTitle.setText(menuTitle);

        Intent mIntent = getIntent();
        String date1 = mIntent.getStringExtra("date1");
        String date2 = mIntent.getStringExtra("date2");
        String dateType = mIntent.getStringExtra("dateType");
        // If either date is missing, the range from the intent is ignored entirely and today's
        // interval is used, even when the other date was supplied.
        if (TextUtils.isEmpty(date1) || TextUtils.isEmpty(date2)) {
            tv_time.setText("今日");
            //默认今日查询
            String mStartEndTime = DateUtil.getIntervalToday();
            if (!TextUtils.isEmpty(mStartEndTime)) {
                // The interval uses '.' inside each date and a '-' between the two, so splitting
                // on '-' gives start and end, and the dots are then turned into dashes for
                // display; for example, 'a.b.c-d.e.f' gives 'a-b-c' and 'd-e-f'.
                String[] timeArr = mStartEndTime.split("-");
                String startTime = timeArr[0].replaceAll("\\.", "-");
                String endTime = timeArr[1].replaceAll("\\.", "-");
                tv_date1.setText(startTime);
                tv_date2.setText(endTime);
            }
        } else {
            tv_date1.setText(date1);
            tv_date2.setText(date2);
            // Only the four preset names are shown as passed; any other dateType, including null,
            // shows the custom label because the range was supplied directly.
            if ("本年".equals(dateType) || "本月".equals(dateType) || "今日".equals(dateType)
                    || "昨日".equals(dateType))
                tv_time.setText(dateType);
            else
                tv_time.setText("自定义");
        }

        //本月、本年等选择弹出框
        mDownListWindow = new DownListWindow(this);
        // This is the display order; the click listener matches the chosen entry by its text, not
        // its position.
        String[] mCondition = new String[]{"本年", "本月", "今日", "昨日", "自定义"};
        mDownListWindow.initCondition(mCondition);
        mDownListWindow.setOnClickWindowListener(mOnClickWindowListener2);

        //自定义时间选择
        mTimeSorterWindow = new TimeSorterWindow(this);
        mTimeSorterWindow.setOnClickSelectListener(mOnClickSelectListener);
        // Dimming is applied when the custom window opens, so it is undone here on every
        // dismissal, whether or not a range was picked.
        mTimeSorterWindow.setOnDissmissListener(new TimeSorterWindow.OnDissmissListener() {
            @Override
            public void onDissmiss() {
                setBackgroundAlpha(1f);
            }
        });
        // The adapter, the header views and the network listener must exist before the first
        // request, because its response writes to them.
        initData();
        getDataList();
    }

    @OnClick({R.id.ib_back, R.id.tv_company, R.id.iv_clear_company, R.id.tv_date1, R.id.tv_date2,
            R.id.iv_clear_date1, R.id.tv_comDepartment, R.id.iv_clear_tv_comDepartment,
            R.id.tv_comPersonnel, R.id.iv_clear_tv_comPersonnel, R.id.btn_search, R.id.tv_time})
    public void onViewClicked(View view) {
        // One handler serves every bound clickable. The picker cases open ClientInfoQueryActivity,
        // and their result comes back to onActivityResult under request codes 1, 2 and 4.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;

            case R.id.tv_time://弹出本月，本年等窗口
                mDownListWindow.show(view, 10, 20);
                break;

            case R.id.tv_company:
                Intent mIntent = new Intent();
                mIntent.setClass(this, ClientInfoQueryActivity.class);
                mIntent.putExtra("QUERYACTIVITY", true);
                mIntent.putExtra("QUERYTITLE", "公司");
                // Request code 1 marks the company pick.
                startActivityForResult(mIntent, 1);
                break;
            case R.id.iv_clear_company:
                // Clearing the company resets only the company; any department or staff id picked
                // earlier stays in effect.
                comId = "";
                tvCompany.setText("");
                iv_clear_company.setVisibility(View.GONE);
                break;

            case R.id.tv_date1:
                // The dialog starts at the date now shown, and confirming it switches the label to
                // custom so the next request's dateType matches a hand-picked date.
                DateTimePickDialogUtil dateTimeDialog1 = new DateTimePickDialogUtil(
                        this, tv_date1.getText().toString());
                dateTimeDialog1.dateTimePicKDialog(tv_date1, iv_clear_date1);
                dateTimeDialog1.setOnOkClick(new DateTimePickDialogUtil.OnOkClick() {
                    @Override
                    public void onOkClickListener() {
                        tv_time.setText("自定义");
                    }
                });
                break;

            case R.id.tv_date2:
                DateTimePickDialogUtil dateTimeDialog2 = new DateTimePickDialogUtil(
                        this, tv_date2.getText().toString());
                dateTimeDialog2.dateTimePicKDialog(tv_date2, iv_clear_date1);
                dateTimeDialog2.setOnOkClick(new DateTimePickDialogUtil.OnOkClick() {
                    @Override
                    public void onOkClickListener() {
                        tv_time.setText("自定义");
                    }
                });
                break;
            case R.id.iv_clear_date1:
                // Both dates are cleared together and the label is set to custom, so getDataList
                // then sends empty dates with the custom dateType.
                tv_date1.setText("");
                tv_date2.setText("");
                tv_time.setText("自定义");
                break;

            case R.id.tv_comDepartment:
                mIntent = new Intent(this, ClientInfoQueryActivity.class);
                mIntent.putExtra("QUERYTITLE", "部门");
                // The department list is narrowed by the chosen company id; request code 2 marks
                // the department pick.
                mIntent.putExtra("comId", comId);
                mIntent.putExtra("QUERYACTIVITY", true);
                startActivityForResult(mIntent, 2);
                break;
            case R.id.iv_clear_tv_comDepartment:
                tv_comDepartment.setText("");
                comDepartmentId = "";
                iv_clear_tv_comDepartment.setVisibility(View.GONE);
                break;

            case R.id.tv_comPersonnel:
                mIntent = new Intent(this, ClientInfoQueryActivity.class);
                mIntent.putExtra("QUERYTITLE", "职员");
                mIntent.putExtra("comId", comId);
                // The staff list is narrowed by both company and department; request code 4 marks
                // the staff pick.
                mIntent.putExtra("depIds", comDepartmentId);
                mIntent.putExtra("QUERYACTIVITY", true);
                startActivityForResult(mIntent, 4);
                break;
            case R.id.iv_clear_tv_comPersonnel:
                tv_comPersonnel.setText("");
                comPersonnelId = "";
                iv_clear_tv_comPersonnel.setVisibility(View.GONE);
                break;

            case R.id.btn_search:
                // Search is the only path that restarts paging, at page 1 with an empty list,
                // because responses append rows rather than replace them.
                pageNo = 1;
                listDatas.clear();
                getDataList();
                break;
            default:
                break;
        }
    }

    /**
     * The base alert's OK button dismisses the alert and finishes every activity through the
     * shared manager.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_alert_ok) {
            alertDialog.dismiss();
            activityManager.finishAllActivity();
        }
    }

    //设置窗口背景透明度
    protected void setBackgroundAlpha(float alpha) {
        // The alpha applies to the whole window; FLAG_DIM_BEHIND is added on every call, including
        // the restore to 1f.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Builds the list, its header of totals and the load-more behaviour, and registers the
     * response listener on netUtil; this must run before getDataList.
     */
    private void initData() {
        visitCompersonnelAdapter = new VisitCompersonnelAdapter(listDatas);
        visitCompersonnelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent;
                switch (view.getId()) {
                    // The six visit and client count cells all open the same detail screen for
                    // that row's staff member, passing the current filters and the dates as
                    // displayed.
                    case R.id.tv_bfCountAll:
                    case R.id.tv_bfCountYkf:
                    case R.id.tv_bfCountWkf:
                    case R.id.tv_clientCountAll:
                    case R.id.tv_clientCountYkf:
                    case R.id.tv_clientCountWkf:
                        mIntent = new Intent(VisitComPersonnelActivity.this, VisitComPersonnelDetailActivity.class);
                        mIntent.putExtra("comId", comId);
                        mIntent.putExtra("comName", tvCompany.getText().toString());
                        mIntent.putExtra("date1", tv_date1.getText().toString());
                        mIntent.putExtra("date2", tv_date2.getText().toString());
                        mIntent.putExtra("comPersonnelId", listDatas.get(position).getComPersonnelId());
                        mIntent.putExtra("comPersonnelName", listDatas.get(position).getComPersonnelName());
                        mIntent.putExtra("comDepartmentId", comDepartmentId);
                        startActivity(mIntent);
                        break;

                    //意见反馈
                    case R.id.tv_feedBackNumAll:
                        // Feedback cells pass the row's staff id and a development-status name;
                        // the All cell passes an empty name.
                        startFeedBackDetail(listDatas.get(position).getComPersonnelId(), "");
                        break;
                    case R.id.tv_feedBackNumYkf:
                        startFeedBackDetail(listDatas.get(position).getComPersonnelId(), "已开发");
                        break;
                    case R.id.tv_feedBackNumWkf:
                        startFeedBackDetail(listDatas.get(position).getComPersonnelId(), "未开发");
                        break;

                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(visitCompersonnelAdapter);
        // The header is inflated without a parent and its views are looked up by hand, because
        // binding covers only the activity layout.
        View thead = View.inflate(this, R.layout.header_visit_compersonnel, null);

        tv_sumBfCountAll = (TextView) thead.findViewById(R.id.tv_sumBfCountAll);
        tv_sumBfCountYkf = (TextView) thead.findViewById(R.id.tv_sumBfCountYkf);
        tv_sumBfCountWkf = (TextView) thead.findViewById(R.id.tv_sumBfCountWkf);
        tv_sumClientCountAll = (TextView) thead.findViewById(R.id.tv_sumClientCountAll);
        tv_sumClientCountYkf = (TextView) thead.findViewById(R.id.tv_sumClientCountYkf);
        tv_sumClientCountWkf = (TextView) thead.findViewById(R.id.tv_sumClientCountWkf);

        tv_feedback_title = (TextView) thead.findViewById(R.id.tv_feedback_title);
        tv_sumFeedBackNumAll = (TextView) thead.findViewById(R.id.tv_sumFeedBackNumAll);
        tv_sumFeedBackNumYkf = (TextView) thead.findViewById(R.id.tv_sumFeedBackNumYkf);
        tv_sumFeedBackNumWkf = (TextView) thead.findViewById(R.id.tv_sumFeedBackNumWkf);
        // The header's feedback totals open the same detail screen as the row cells, but with an
        // empty staff id in place of a row's id.
        tv_sumFeedBackNumAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFeedBackDetail("", "");
            }
        });
        tv_sumFeedBackNumYkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFeedBackDetail("", "已开发");
            }
        });
        tv_sumFeedBackNumWkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFeedBackDetail("", "未开发");
            }
        });


        tv_sumSellNum = (TextView) thead.findViewById(R.id.tv_sumSellNum);
        tv_sumSellNum2 = (TextView) thead.findViewById(R.id.tv_sumSellNum2);
        visitCompersonnelAdapter.addHeaderView(thead);
        // Responses to getDataList arrive in this listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is off, so the layout reaches its loading state only through load-more.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When pageNo has already reached totalPage, nothing is requested; for example,
                // with totalPage 3 and pageNo 3 the toast shows and the loading spinner ends after
                // 500 ms.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    // pageNo is advanced before the request so getDataList asks for the next page;
                    // a failed or rejected response steps it back.
                    pageNo++;
                    getDataList();
                }
            }
        });
    }

    /**
     * Shared by the row and header feedback cells; the dates are passed as displayed, so the
     * detail screen sees the same range as the list.
     */
    private void startFeedBackDetail(String comPersonnelId, String developeSignName) {
        Intent mIntent = new Intent(VisitComPersonnelActivity.this, VisitFeedbackDetailActivity.class);
        mIntent.putExtra("comId", comId);
        mIntent.putExtra("comPersonnelId", comPersonnelId);
        mIntent.putExtra("date1", tv_date1.getText().toString());
        mIntent.putExtra("date2", tv_date2.getText().toString());
        mIntent.putExtra("comDepartmentId", comDepartmentId);
        mIntent.putExtra("developeSignName", developeSignName);
        startActivity(mIntent);
    }

    /**
     * Every filter is read when this is called, so a changed filter takes effect on the next
     * load-more as well as on search. The progress dialog shown here is dismissed in either
     * response callback.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));//公司编号
        params.addBodyParameter("pageNo", pageNo + "");//页码
        params.addBodyParameter("date1", tv_date1.getText().toString());//日期1
        params.addBodyParameter("date2", tv_date2.getText().toString());//日期2
        params.addBodyParameter("comId", comId);//公司ID
        params.addBodyParameter("comDepartmentId", comDepartmentId);//部门
        params.addBodyParameter("comPersonnelId", comPersonnelId);//职员
        // dateType is the selector's label text, which is always one of the five preset names set
        // elsewhere in this class.
        params.addBodyParameter("dateType", tv_time.getText().toString());
        netUtil.getNetGetRequest(base_url + "/PhoneHomePageAnalyseAction.do?method=pagedQueryComPersonnelVisit", params);
    }


    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String json, String path) {
            // Both callbacks return early once the activity is finishing, before touching any
            // view.
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            // Ends whichever refresh or load-more state is active now that the request has
            // completed.
            endRefresh();
            try {
                // Any exception from parsing or from filling the views, including a null bean or
                // null state, goes to the catch below.
                VisitCompersonnelListBean mBean = ParseUtils.parseJson(json, VisitCompersonnelListBean.class);
                // State '1' is treated as success; any other state shows the server's message and
                // undoes the page advance.
                if (mBean.getState().equals("1")) {
                    // Header totals are overwritten on every page, so they show the latest
                    // response rather than a sum over pages.
                    tv_sumBfCountAll.setText(mBean.getSumBfCountAll());
                    tv_sumBfCountYkf.setText(mBean.getSumBfCountYkf());
                    tv_sumBfCountWkf.setText(mBean.getSumBfCountWkf());
                    tv_sumClientCountAll.setText(mBean.getSumClientCountAll());
                    tv_sumClientCountYkf.setText(mBean.getSumClientCountYkf());
                    tv_sumClientCountWkf.setText(mBean.getSumClientCountWkf());
                    tv_sumSellNum.setText(mBean.getSumSellNum());
                    tv_sumSellNum2.setText(mBean.getSumSellNum());

                    String isShowFeedBack = mBean.getIsShowFeedBack();//意见反馈采集
                    // The feedback block is visible only for '1', and the adapter gets the same
                    // flag so its rows follow the header.
                    if ("1".equals(isShowFeedBack)) {
                        tv_feedback_title.setVisibility(View.VISIBLE);
                        tv_sumFeedBackNumAll.setVisibility(View.VISIBLE);
                        tv_sumFeedBackNumYkf.setVisibility(View.VISIBLE);
                        tv_sumFeedBackNumWkf.setVisibility(View.VISIBLE);

                        tv_sumFeedBackNumAll.setText(mBean.getSumFeedBackNumAll());
                        tv_sumFeedBackNumYkf.setText(mBean.getSumFeedBackNumYkf());
                        tv_sumFeedBackNumWkf.setText(mBean.getSumFeedBackNumWkf());
                    } else {
                        tv_feedback_title.setVisibility(View.GONE);
                        tv_sumFeedBackNumAll.setVisibility(View.GONE);
                        tv_sumFeedBackNumYkf.setVisibility(View.GONE);
                        tv_sumFeedBackNumWkf.setVisibility(View.GONE);
                    }
                    visitCompersonnelAdapter.setIsShowFeedBack(isShowFeedBack);

                    // Replaced on every successful page and read by onLoadMore.
                    totalPage = mBean.getTotalPage();
                    List<VisitCompersonnelListBean.DataBean> data = mBean.getData();
                    listDatas.addAll(data);
                    // The no-data toast appears only for an empty first page; an empty later page
                    // simply adds nothing.
                    if (pageNo == 1 && data.size() == 0)
                        ToastUtil.showShortToast("没有数据");
                    visitCompersonnelAdapter.notifyDataSetChanged();
                } else {
                    // Undoes the pageNo++ from onLoadMore so a retry asks for the same page; page
                    // 1 is left as is.
                    if (pageNo > 1)
                        pageNo--;
                    ZCUtils.showMsg(VisitComPersonnelActivity.this, mBean.getMessage());
                }
            } catch (Exception e) {
                // The alert is built only while alertDialog is still null; it shows a
                // login-timeout message, and its OK button finishes every activity.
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
        public void onResponseFailure(String json, String path) {
            if (isFinishing())
                return;
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            endRefresh();
            // As on the success path, a failed later page rolls pageNo back so load-more retries
            // it.
            if (pageNo > 1)
                pageNo--;
            // The failure text is matched by substring: timeout wording first, then 'refused', and
            // otherwise the raw text is shown.
            if (json.contains("timed out") || json.contains("TimeoutException")) {
                ZCUtils.showMsg(VisitComPersonnelActivity.this, "连接超时，请稍候重试！");
            } else if (json.contains("refused"))
                ZCUtils.showMsg(VisitComPersonnelActivity.this, "检查服务器是否开启");
            else
                ZCUtils.showMsg(VisitComPersonnelActivity.this, json);
        }
    };

    //今日、昨日、本月、本年等时间选择
    private DownListWindow.OnClickWindowListener mOnClickWindowListener2 = new DownListWindow.OnClickWindowListener() {
        @Override
        public void onClick(View view) {
            mDownListWindow.dismiss();
            // The choice is handled by its text. Choosing a range only updates the label and
            // dates; no request is made until search or load-more.
            String titleName = mDownListWindow.getSelectCondition();
            tv_time.setText(titleName);
            String mStartEndTime = "";
            if ("今日".equals(titleName)) {
                mStartEndTime = DateUtil.getIntervalToday();
            } else if ("昨日".equals(titleName)) {
                mStartEndTime = DateUtil.getIntervalYesterday();
            } else if ("本月".equals(titleName)) {
                mStartEndTime = DateUtil.getIntervalMonth();
            } else if ("本年".equals(titleName)) {
                mStartEndTime = DateUtil.getIntervalYear();
            } else if ("自定义".equals(titleName)) {
                // The window behind is dimmed for the custom picker, and the dismiss listener set
                // in onCreate restores it.
                setBackgroundAlpha(0.5f);
                String date1 = tv_date1.getText().toString();
                String date2 = tv_date2.getText().toString();
                // A missing date defaults to the current date so the window always receives both
                // ends.
                if (TextUtils.isEmpty(date1))
                    date1 = DateUtil.getCurrentDate();
                if (TextUtils.isEmpty(date2))
                    date2 = DateUtil.getCurrentDate();
                // Displayed dates use '-', which would clash with the separator, so they are
                // switched to '.' before joining; for example, 'a-b-c' and 'd-e-f' become
                // 'a.b.c-d.e.f'.
                date1 = date1.replaceAll("-", "\\.");
                date2 = date2.replaceAll("-", "\\.");
                mTimeSorterWindow.setStartEndTime(date1 + "-" + date2);
                mTimeSorterWindow.show(ll_main, 1, 5);
            }
            // Left empty for the custom case, so the text views keep their values until the time
            // window's callback sets them.
            if (!TextUtils.isEmpty(mStartEndTime)) {
                String[] split = mStartEndTime.split("-");
                String date1 = split[0].replaceAll("\\.", "-");
                String date2 = split[1].replaceAll("\\.", "-");
                tv_date1.setText(date1);
                tv_date2.setText(date2);
            }
        }
    };

    //自定义点击
    private TimeSorterWindow.OnClickSelectListener mOnClickSelectListener = new TimeSorterWindow.OnClickSelectListener() {
        @Override
        public void onClick(View view) {
            mTimeSorterWindow.dismiss();
            // The interval is split the same way as the preset intervals, so it relies on a '-'
            // between two dotted dates; as with the presets, no request is sent here.
            String timeInterval = mTimeSorterWindow.getTimeInterval();
            String[] split = timeInterval.split("-");
            String date1 = split[0].replaceAll("\\.", "-");
            String date2 = split[1].replaceAll("\\.", "-");
            tv_date1.setText(date1);
            tv_date2.setText(date2);
        }
    };

    public void endRefresh() {
        // Checks each state separately and ends only the one the layout is in, so it is harmless
        // to call when neither is active.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing)
            mSmartRefreshLayout.finishRefresh();
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading)
            mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 is acted on; request codes 1, 2 and 4 come from the company,
        // department and staff pickers in onViewClicked.
        super.onActivityResult(requestCode, resultCode, data);
        String getName;
        if (requestCode == 1 && resultCode == 2) {
            // The company id and name are taken as returned, even when they are empty.
            comId = data.getStringExtra("Id");
            getName = data.getStringExtra("Name");
            tvCompany.setText(getName);
            iv_clear_company.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == 2) {
            getName = data.getStringExtra("Name");
            // Department and staff change only when a non-empty name comes back, but their clear
            // buttons are shown either way.
            if (!TextUtils.isEmpty(getName)) {
                comDepartmentId = data.getStringExtra("Id");
                tv_comDepartment.setText(getName);
            }
            iv_clear_tv_comDepartment.setVisibility(View.VISIBLE);
        } else if (requestCode == 4 && resultCode == 2) {
            getName = data.getStringExtra("Name");
            if (!TextUtils.isEmpty(getName)) {
                comPersonnelId = data.getStringExtra("Id");
                tv_comPersonnel.setText(getName);
            }
            iv_clear_tv_comPersonnel.setVisibility(View.VISIBLE);
        }
    }
}

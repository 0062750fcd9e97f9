/*
 * Shows a paged list of records fetched from a server query and filtered by date range, company,
 * car number, registration mark, driver and four flag fields. onCreate picks a normal or check
 * mode from the "from" extra, builds the filter popup and the adapter, then loads page 1.
 * getDataList sends the current filter state, and the response listener appends the returned page
 * to the shared list and stores the page total. Load-more asks for the next page, while every
 * filter change, search or qualifying returned result resets to page 1, clears the list and
 * reloads. Tapping a row opens one of two other screens depending on its finishSign.
 */
package com.solrinix.app.motorcade;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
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
import com.solrinix.app.motorcade.adapter.ConstructionListAdapter;
import com.solrinix.app.motorcade.bean.ConstructionListBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ScreenUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.RadioGroup;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is the change listener for the four radio groups in the filter popup.
 */
public class ServiceHistoryActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_tag)
    EditText et_tag;
    @BindView(R.id.et_driver)
    EditText etDriver;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.iv_clear_company)
    ImageView iv_clear_company;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.tv_no_check)
    TextView tv_no_check;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Backs the adapter created in initData. Responses append to it, resets clear it, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<ConstructionListBean.DataBean> retailStoreList = new ArrayList<>();

    /**
     * pageNo is the 1-based page last requested. totalPage comes from the latest successful
     * response. With totalPage 3, load-more asks for pages 2 and 3, and the next attempt only
     * shows a toast.
     */
    private int pageNo = 1;
    private int totalPage = 1;

    private ConstructionListAdapter listAdapter;

    //筛选
    private String managementComId;//管理公司
    /**
     * The popup's inflated root, the window that shows it, and an inner layout whose tap closes
     * it.
     */
    private View popSortView;
    private PopupWindow popupSortWindow;
    private LinearLayout mSortLayout;
    /**
     * Holds the "from" extra. The value "check" switches the screen into check mode and is
     * forwarded to the detail screen and the query.
     */
    private  String from;
    /**
     * 网络请求Listener
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        // On state "1", stores the page total and the count label, appends the page and refreshes
        // the list. Any other state shows the server message. Any exception while parsing or
        // handling the result instead shows a one-button re-login dialog whose OK finishes every
        // activity.
        @Override
        public void onResponseSucceed(String result, String tag) {
            // A response arriving after the activity began finishing is dropped, so no dialog or
            // view is touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // The loading indicator is stopped before parsing, so it also stops when parsing
            // throws.
            endRefresh();
            try {
                ConstructionListBean bean = ParseUtils.parseJson(result, ConstructionListBean.class);
                if (bean.getState().equals("1")) {
                    totalPage = bean.getTotalPage();
                    tv_all_count.setText(bean.getTotalCount());
                    List<ConstructionListBean.DataBean> beanList = bean.getData();
                    // Pages accumulate, so after load-more the list holds pages 1 through pageNo.
                    retailStoreList.addAll(beanList);
                    // The empty-result toast is shown for page 1 only.
                    if (pageNo == 1) {
                        if (beanList.size() == 0) {
                            ToastUtil.showShortToast("没有数据");
                        }
                    }

                    listAdapter.notifyDataSetChanged();

                } else {
                    ZCUtils.showMsg(ServiceHistoryActivity.this, bean.getMessage());
                }
            } catch (Exception e) {
                // The dialog is created only if none exists yet, so repeated failures do not stack
                // dialogs.
                if (alertDialog == null) {
                    showAlertDialog();
                    // Hiding the NO button leaves OK as the only way out.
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

        // Rolls pageNo back so the failed page is requested again on the next load-more. For
        // example, a failed page 3 returns pageNo to 2, and the next load-more asks for 3 again.
        // Page 1 is never decremented.
        @Override
        public void onResponseFailure(String errorNo, String tag) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            if (pageNo > 1) {
                pageNo--;
            }
            endRefresh();
            // The failure text is matched by substring: timeout wording and "refused" get fixed
            // messages, and anything else is shown as received.
            if (errorNo.contains("timed out") || errorNo.contains("TimeoutException")) {
                ZCUtils.showMsg(ServiceHistoryActivity.this, "连接超时，请稍候重试！");
            } else if (errorNo.contains("refused")) {
                ZCUtils.showMsg(ServiceHistoryActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ServiceHistoryActivity.this, errorNo);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind can find the views.
        setContentView(R.layout.activity_service_history);
        Watermark.getInstance().show(this, Constant.WATERMARK);// 添加水印
        ButterKnife.bind(this);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }

        // Check mode hides the add and filter buttons, shows the three-tab bar, and presets the
        // flags so the first load asks for finishSign "1" and checkSign "0" with no start date.
        // These assignments run after the field initializers, so they override the "" defaults.
        from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from) && from.equals("check")) {
            tv_add.setVisibility(View.GONE);
            ll_check.setVisibility(View.VISIBLE);
            tv_status.setVisibility(View.GONE);
            checkSign = "0";
            finishSign = "1";
        } else {
            // Otherwise the start date defaults to the first day of the current month,
            // zero-padded. Month 3 gives "Y-03-01" and month 11 gives "Y-11-01".
            if (DateUtil.getCurMonth() >= 10) {
                tv_date1.setText(DateUtil.getCurYear() + "-" + DateUtil.getCurMonth() + "-01");
            } else {
                tv_date1.setText(DateUtil.getCurYear() + "-0" + DateUtil.getCurMonth() + "-01");
            }
        }

        // initData must run before getDataList, which needs listAdapter and the response listener
        // in place.
        initpopupSortWindow();
        initData();
        getDataList();
    }

    /**
     * Wires the adapter, row clicks, the response listener and load-more paging.
     */
    private void initData() {
        listAdapter = new ConstructionListAdapter(retailStoreList);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String finishSign = retailStoreList.get(position).getFinishSign();
                String checkSign = retailStoreList.get(position).getCheckSign();
                String affirmSign = retailStoreList.get(position).getAffirmSign();
                String driverAffirmSign = retailStoreList.get(position).getDriverAffirmSign();
                // A row with finishSign "1" opens the detail screen under request 1 with all four
                // flags and "from". Any other row opens the add screen under request 2 with only
                // id, finishSign and checkSign.
                if (!TextUtils.isEmpty(finishSign) && finishSign.equals("1")) {
                    if (!TextUtils.isEmpty(checkSign)) {
                        if (checkSign.equals("1")) {
                            //已审核
                        }
                    }
                    Intent intent = new Intent(ServiceHistoryActivity.this, ConstructionDetailActivity.class);
                    intent.putExtra("id", retailStoreList.get(position).getId());
                    intent.putExtra("finishSign", finishSign);
                    intent.putExtra("checkSign", checkSign);
                    intent.putExtra("affirmSign", affirmSign);
                    intent.putExtra("driverAffirmSign", driverAffirmSign);
                    intent.putExtra("from", from);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(ServiceHistoryActivity.this, ConstructionAddActivity.class);
                    intent.putExtra("id", retailStoreList.get(position).getId());
                    intent.putExtra("finishSign", finishSign);
                    intent.putExtra("checkSign", checkSign);
                    startActivityForResult(intent, 2);
                }


            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // Registers the response listener before the first request in onCreate.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        // Pull-to-refresh is turned off. Reloads from page 1 happen only through the explicit
        // resets in this class.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                int nextPageNum = pageNo;
                // Once the last known page is loaded, the footer is closed after a 500 ms delay
                // instead of sending a request. For example, pageNo 2 with totalPage 2 only shows
                // the toast.
                if (nextPageNum >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    // pageNo is advanced before the request, and onResponseFailure rolls it back
                    // if the request fails.
                    pageNo++;
                    getDataList();
                }
            }
        });
    }

    /**
     * Sends the whole current filter state. Unset text filters go as empty strings, and
     * managementComId stays null until a company is picked. The list is not cleared here, so
     * callers that start a new query reset pageNo and clear the list first. The progress dialog
     * shown here is dismissed by the response handlers.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a missing default shop id into an empty string.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("date1", tv_date1.getText().toString());
        params.addBodyParameter("date2", tv_date2.getText().toString());
        params.addBodyParameter("finishSign", finishSign);
        params.addBodyParameter("checkSign", checkSign);
        params.addBodyParameter("affirmSign", affirmSign);
        params.addBodyParameter("driverAffirmSign", driverAffirmSign);
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("managementComId", managementComId);
        params.addBodyParameter("carNum", et_number.getText().toString());
        params.addBodyParameter("registrationMark", et_tag.getText().toString());
        params.addBodyParameter("driverName", etDriver.getText().toString());
        // The fromPage parameter is added only in check mode.
        if (!TextUtils.isEmpty(from)) {
            if (from.equals("check")) {
                params.addBodyParameter("fromPage", "1");
            }
        }
        netUtil.getNetGetRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=pagedQueryModel", params);


    }


    /**
     * Flag filters where "" means all, "0" means no and "1" means yes. They are set by the popup
     * radio groups, the check tabs and onCreate, and sent on every request.
     */
    private String finishSign = "";
    private String checkSign = "";
    private String affirmSign = "";
    private String driverAffirmSign = "";

    /**
     * Only the alert dialog's OK button is handled: it closes the dialog and finishes all
     * activities.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;

        }
    }

    /**
     * One handler serves all twelve clickable views and branches on the view id.
     */
    @OnClick({R.id.ib_back, R.id.tv_date1,
            R.id.tv_date2, R.id.tv_add, R.id.tv_company, R.id.btn_search, R.id.iv_clear_company, R.id.iv_clear_date1,
            R.id.tv_no_check, R.id.tv_check, R.id.tv_all, R.id.tv_status
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_add://添加
                startActivityForResult(new Intent(ServiceHistoryActivity.this, ConstructionAddActivity.class), 3);
                break;
            case R.id.tv_date1://日期1
                // The picker starts from the field's current text. Both date pickers are handed
                // iv_clear_date1, whose click empties both dates.
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(this, tv_date1.getText().toString());
                dateTimePicKDialog.dateTimePicKDialog(tv_date1, iv_clear_date1);
                break;
            case R.id.tv_date2://日期2
                dateTimePicKDialog = new DateTimePickDialogUtil(this, tv_date2.getText().toString());
                dateTimePicKDialog.dateTimePicKDialog(tv_date2, iv_clear_date1);
                break;
            case R.id.iv_clear_date1://取消日期
                // Clearing the dates does not reload; the new range is used on the next search.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.tv_company://单位
                // The chosen company comes back through onActivityResult under request 100.
                Intent iinfo = new Intent(this,
                        ClientInfoQueryActivity.class);
                iinfo.putExtra("QUERYTITLE", "管理公司");
                iinfo.putExtra("QUERYACTIVITY", true);
                startActivityForResult(iinfo, 100);
                break;
            case R.id.btn_search://查询
                // A new search restarts paging from an empty list.
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.iv_clear_company://取消公司
                // Clearing the company does not reload either.
                managementComId = "";
                tvCompany.setText("");
                iv_clear_company.setVisibility(View.GONE);
                break;


            case R.id.tv_no_check:
                // Each tab acts only when it changes checkSign. It then marks itself blue, turns
                // the other two black, and reloads from page 1.
                if (!checkSign.equals("0")) {
                    checkSign = "0";
                    tv_no_check.setTextColor(getResources().getColor(R.color.blue));
                    tv_check.setTextColor(getResources().getColor(R.color.black));
                    tv_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_check:
                if (!checkSign.equals("1")) {
                    checkSign = "1";
                    tv_no_check.setTextColor(getResources().getColor(R.color.black));
                    tv_check.setTextColor(getResources().getColor(R.color.blue));
                    tv_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_all:
                if (!checkSign.equals("")) {
                    checkSign = "";
                    tv_no_check.setTextColor(getResources().getColor(R.color.black));
                    tv_check.setTextColor(getResources().getColor(R.color.black));
                    tv_all.setTextColor(getResources().getColor(R.color.blue));
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;

            //更多筛选
            case R.id.tv_status://对话框
                // Opens the popup just below tv_status, 5 px lower than the computed position, and
                // sizes it to the remaining screen height. For example, y = 300 becomes 305, and
                // on a 1920 px screen the height is 1615.
                if (!popupSortWindow.isShowing()) {
                    int pos[] = ScreenUtils.calculatePopWindowPos(tv_status, popSortView);
                    pos[1] += 5;
                    popupSortWindow.setHeight(ScreenUtils.getScreenHeight(this) - pos[1]);
                    popupSortWindow.showAtLocation(tv_status, Gravity.NO_GRAVITY, pos[0],
                            pos[1]);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ends whichever indicator is active. Refresh is disabled here, so in practice this stops the
     * load-more footer. It does nothing when the layout field is null.
     */
    public void endRefresh() {
        if (mSmartRefreshLayout != null) {
            if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
                mSmartRefreshLayout.finishRefresh();
            }
        }

        if (mSmartRefreshLayout != null) {
            if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 1, 2 and 3 reload from page 1 only when the opened screen returns result code
        // 2. Any other code leaves the list as it is.
        if (requestCode == 1) {
            if (resultCode == 2) {
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
            }

        } else if (requestCode == 2) {
            if (resultCode == 2) {
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
            }

        } else if (requestCode == 3) {
            if (resultCode == 2) {
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
            }

        } else if (requestCode == 100 && resultCode == 2) {
            managementComId = data.getStringExtra("id");
            String managementComName = data.getStringExtra("name");
            tvCompany.setText(managementComName);
            iv_clear_company.setVisibility(View.VISIBLE);

        }


    }

    // 筛选弹窗中的控件
    private RadioGroup rg_finishSign, rg_checkSign, rg_affirmSign, rg_driverAffirmSign;
    private RadioButton rb_finish_all, rb_finish_no, rb_finish_yes;
    private RadioButton rb_check_all, rb_check_no, rb_check_yes;
    private RadioButton rb_affirmSign_all, rb_affirmSign_no, rb_affirmSign_yes;
    private RadioButton rb_driverAffirmSign_all, rb_driverAffirmSign_no, rb_driverAffirmSign_yes;
    private Button btnConfirm2;

    /**
     * 初始化筛选按钮的popupwindow
     */
    private void initpopupSortWindow() {
        // The popup is built only once. Later calls just set the inner layout's click listener
        // again.
        if (popupSortWindow == null) {
            //控制对话框样式
            popSortView = View.inflate(this, R.layout.pop_car_service, null);
            mSortLayout = popSortView.findViewById(R.id.ll_pop_clocksort);

            rg_finishSign = popSortView.findViewById(R.id.rg_finishSign);
            rb_finish_all = popSortView.findViewById(R.id.rb_finish_all);
            rb_finish_no = popSortView.findViewById(R.id.rb_finish_no);
            rb_finish_yes = popSortView.findViewById(R.id.rb_finish_yes);

            rg_checkSign = popSortView.findViewById(R.id.rg_checkSign);
            rb_check_all = popSortView.findViewById(R.id.rb_check_all);
            rb_check_no = popSortView.findViewById(R.id.rb_check_no);
            rb_check_yes = popSortView.findViewById(R.id.rb_check_yes);

            rg_affirmSign = popSortView.findViewById(R.id.rg_affirmSign);
            rb_affirmSign_all = popSortView.findViewById(R.id.rb_affirmSign_all);
            rb_affirmSign_no = popSortView.findViewById(R.id.rb_affirmSign_no);
            rb_affirmSign_yes = popSortView.findViewById(R.id.rb_affirmSign_yes);

            rg_driverAffirmSign = popSortView.findViewById(R.id.rg_driverAffirmSign);
            rb_driverAffirmSign_all = popSortView.findViewById(R.id.rb_driverAffirmSign_all);
            rb_driverAffirmSign_no = popSortView.findViewById(R.id.rb_driverAffirmSign_no);
            rb_driverAffirmSign_yes = popSortView.findViewById(R.id.rb_driverAffirmSign_yes);

            btnConfirm2 = popSortView.findViewById(R.id.btn_confirm_sort);

            // The height set to MATCH_PARENT here is replaced each time the popup is shown.
            popupSortWindow = new PopupWindow(this);
            // 设置弹出窗体的宽和高
            popupSortWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupSortWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

            // Confirming closes the popup and reloads page 1 with the flags that the radio groups
            // have set.
            btnConfirm2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupSortWindow.dismiss();
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
            });
            rg_finishSign.setOnCheckedChangeListener(this);
            rg_checkSign.setOnCheckedChangeListener(this);
            rg_affirmSign.setOnCheckedChangeListener(this);
            rg_driverAffirmSign.setOnCheckedChangeListener(this);

            // 设置窗口显示的内容界面
            popupSortWindow.setContentView(popSortView);
            // 设置点击窗口外边窗口消失
            popupSortWindow.setOutsideTouchable(true);
            // 设置此参数获得焦点，否则无法点击
            popupSortWindow.setFocusable(true);
            // 透明背景
            final ColorDrawable dw = new ColorDrawable(0x00000000);
            popupSortWindow.setBackgroundDrawable(dw);
            popupSortWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                }

            });
        }
        // This listener is set outside the null check, so it is applied again on every call.
        mSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupSortWindow.dismiss();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == rg_finishSign.getId()) {
            if (checkedId == rb_finish_all.getId()) {
                finishSign = "";
                rb_finish_all.setChecked(true);
            } else if (checkedId == rb_finish_no.getId()) {
                finishSign = "0";
                rb_finish_no.setChecked(true);
            } else if (checkedId == rb_finish_yes.getId()) {
                finishSign = "1";
                rb_finish_yes.setChecked(true);
            }
        }

        if (group.getId() == rg_checkSign.getId()) {
            if (checkedId == rb_check_all.getId()) {
                checkSign = "";
                rb_check_all.setChecked(true);
            } else if (checkedId == rb_check_no.getId()) {
                checkSign = "0";
                rb_check_no.setChecked(true);
            } else if (checkedId == rb_check_yes.getId()) {
                checkSign = "1";
                rb_check_yes.setChecked(true);
            }
        }
        if (group.getId() == rg_affirmSign.getId()) {
            if (checkedId == rb_affirmSign_all.getId()) {
                affirmSign = "";
                rb_affirmSign_all.setChecked(true);
            } else if (checkedId == rb_affirmSign_no.getId()) {
                affirmSign = "0";
                rb_affirmSign_no.setChecked(true);
            } else if (checkedId == rb_affirmSign_yes.getId()) {
                affirmSign = "1";
                rb_affirmSign_yes.setChecked(true);
            }
        }
        if (group.getId() == rg_driverAffirmSign.getId()) {
            if (checkedId == rb_driverAffirmSign_all.getId()) {
                driverAffirmSign = "";
                rb_driverAffirmSign_all.setChecked(true);
            } else if (checkedId == rb_driverAffirmSign_no.getId()) {
                driverAffirmSign = "0";
                rb_driverAffirmSign_no.setChecked(true);
            } else if (checkedId == rb_driverAffirmSign_yes.getId()) {
                driverAffirmSign = "1";
                rb_driverAffirmSign_yes.setChecked(true);
            }
        }
    }
}

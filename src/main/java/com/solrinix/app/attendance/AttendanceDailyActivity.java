/*
 * Shows a daily attendance report for one company: a headcount plus ten pairs of counts, each pair
 * holding yesterday's figure and today's. onCreate binds the views, registers the response
 * listener, reads the saved company id and calls getDataList. getDataList sets condition and sends
 * the request, and the listener fills the paired TextViews from the parsed bean. Picking a company
 * through ClientInfoQueryActivity replaces comId and fetches again. Five of the rows open
 * AttendanceDailyDetailActivity with a state label and the current comId.
 */
package com.solrinix.app.attendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

public class AttendanceDailyActivity extends BaseActivity {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_company)
    TextView tvSelectCompany;
    @BindView(R.id.tv_num_all)
    TextView tvNumAll;
    @BindView(R.id.tv_normal_last)
    TextView tvNormalLast;
    @BindView(R.id.tv_normal_this)
    TextView tvNormalThis;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.tv_withinCom_last)
    TextView tvWithinComLast;
    @BindView(R.id.tv_withinCom_this)
    TextView tvWithinComThis;
    @BindView(R.id.ll_withinCom)
    LinearLayout llWithinCom;
    @BindView(R.id.tv_goOut_last)
    TextView tvGoOutLast;
    @BindView(R.id.tv_goOut_this)
    TextView tvGoOutThis;
    @BindView(R.id.ll_goOut)
    LinearLayout llGoOut;
    @BindView(R.id.tv_rest_last)
    TextView tvRestLast;
    @BindView(R.id.tv_rest_this)
    TextView tvRestThis;
    @BindView(R.id.ll_rest)
    LinearLayout llRest;
    @BindView(R.id.tv_missing_last)
    TextView tvMissingLast;
    @BindView(R.id.tv_missing_this)
    TextView tvMissingThis;
    @BindView(R.id.ll_missing)
    LinearLayout llMissing;
    @BindView(R.id.tv_late_last)
    TextView tvLateLast;
    @BindView(R.id.tv_late_this)
    TextView tvLateThis;
    @BindView(R.id.ll_late)
    LinearLayout llLate;
    @BindView(R.id.tv_early_last)
    TextView tvEarlyLast;
    @BindView(R.id.tv_early_this)
    TextView tvEarlyThis;
    @BindView(R.id.ll_early)
    LinearLayout llEarly;
    @BindView(R.id.tv_overtime_last)
    TextView tvOvertimeLast;
    @BindView(R.id.tv_overtime_this)
    TextView tvOvertimeThis;
    @BindView(R.id.ll_overtime)
    LinearLayout llOvertime;
    @BindView(R.id.tv_summary_last)
    TextView tvSummaryLast;
    @BindView(R.id.tv_summary_this)
    TextView tvSummaryThis;
    @BindView(R.id.ll_summary)
    LinearLayout llSummary;
    @BindView(R.id.tv_noSummary_last)
    TextView tvNoSummaryLast;
    @BindView(R.id.tv_noSummary_this)
    TextView tvNoSummaryThis;
    @BindView(R.id.ll_noSummary)
    LinearLayout llNoSummary;

    /**
     * getDataList sets the inherited condition to this value. onResponseSucceed parses a reply
     * only while condition still equals it.
     */
    private static int REFUND_LIST = 1;
    private Context mContext;

    /**
     * Starts as the saved company_id, or "" if none is saved, and is replaced whenever the company
     * picker returns data.
     */
    private String comId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendancedaily);

        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Must follow setContentView: the binder looks up every id in the layout and throws if any
        // one is missing.
        ButterKnife.bind(this);
        mContext = this;

        Intent intentType = getIntent();
        // The layout's own title stays unless the launching Intent supplies a non-empty menuTitle.
        String menuTitle = intentType.getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }
        // Registered before the first getDataList call so that the first reply reaches this
        // listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        comId = SpUtils.getInstance(this).getString("company_id", "");
        getDataList();
    }

    /**
     * 获取考勤日报数据
     */
    public void getDataList() {
        // Set before the request goes out, because the shared listener reads condition to decide
        // how to parse the reply.
        condition = REFUND_LIST;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null default into "", so the shopComId parameter is always sent.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("comId", comId);
        netUtil.getNetGetRequest(base_url + "/PhoneComPersonnelAttenceAction.do?method=getAttendanceDaily", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String message) {
            // A reply that arrives after the activity has started finishing is dropped before it
            // touches the dialog or any view.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();

            try {
                if (condition == REFUND_LIST) {
                    AttendanceDailyBean bean = ParseUtils.parseJson(result, AttendanceDailyBean.class);
                    // Only state "1" fills the views. Any other state shows the server's message.
                    // A null state throws and ends up in the catch below.
                    if (bean.getState().equals("1")) {
                        tvNumAll.setText(bean.getPersonnelSum());
                        // Each row takes its Last view from yesterdayInfo and its This view from
                        // todayInfo, for example tvLateLast from yesterday's late count and
                        // tvLateThis from today's.
                        AttendanceDailyBean.YesterdayInfoBean yesterdayInfo = bean.getYesterdayInfo();
                        AttendanceDailyBean.TodayInfoBean todayInfo = bean.getTodayInfo();
                        tvNormalLast.setText(yesterdayInfo.getNormal());
                        tvNormalThis.setText(todayInfo.getNormal());
                        tvWithinComLast.setText(yesterdayInfo.getWithinCom());
                        tvWithinComThis.setText(todayInfo.getWithinCom());
                        tvGoOutLast.setText(yesterdayInfo.getGoOut());
                        tvGoOutThis.setText(todayInfo.getGoOut());
                        tvRestLast.setText(yesterdayInfo.getRest());
                        tvRestThis.setText(todayInfo.getRest());
                        tvMissingLast.setText(yesterdayInfo.getMissing());
                        tvMissingThis.setText(todayInfo.getMissing());
                        tvLateLast.setText(yesterdayInfo.getLate());
                        tvLateThis.setText(todayInfo.getLate());
                        tvEarlyLast.setText(yesterdayInfo.getEarly());
                        tvEarlyThis.setText(todayInfo.getEarly());
                        tvOvertimeLast.setText(yesterdayInfo.getOvertime());
                        tvOvertimeThis.setText(todayInfo.getOvertime());
                        tvSummaryLast.setText(yesterdayInfo.getSummary());
                        tvSummaryThis.setText(todayInfo.getSummary());
                        tvNoSummaryLast.setText(yesterdayInfo.getNoSummary());
                        tvNoSummaryThis.setText(todayInfo.getNoSummary());
                    } else {
                        ZCUtils.showMsg(AttendanceDailyActivity.this, bean.getMessage());
                    }
                }
            } catch (Exception e) {
                // Any exception in parsing or filling the views lands here. The dialog is built
                // only if no alert dialog exists yet, so repeated failures do not stack dialogs.
                if (alertDialog == null) {
                    showAlertDialog();
                    // Hiding the No button leaves OK as the only choice, and OK closes every
                    // activity through activityManager.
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

        @Override
        public void onResponseFailure(String result, String message) {
            if (isFinishing()) {
                return;
            }
            // Guarded for null, unlike onResponseSucceed, which dismisses the dialog without a
            // check.
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // Sorts the failure by the text in result. Timeout wording is checked before
            // "refused", and any other text is shown unchanged.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(AttendanceDailyActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(AttendanceDailyActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(AttendanceDailyActivity.this, result);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Only btn_alert_ok is handled here. Clicks on other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                // 点击登录超时的对话框，关闭对话框，并关闭所有页面
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
        }

    }

    /**
     * These seven ids match the views that the binder gives click listeners.
     */
    @OnClick({  R.id.ib_back, R.id.tv_select_company,R.id.ll_rest,
                R.id.ll_missing ,R.id.ll_late ,R.id.ll_early ,R.id.ll_overtime })
    public void onViewClicked(View view) {
        // One Intent serves every branch. The back branch never uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_select_company:
                intent.setClass(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");
                // Request code 1 is the code onActivityResult checks before it takes the picked
                // company.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_rest:
                intent.setClass(mContext,AttendanceDailyDetailActivity.class);
                // The state label tells the detail screen which category to list. It is passed
                // with the same comId the report used.
                intent.putExtra("state","请假");
                intent.putExtra("comId",comId);
                startActivity(intent);
                break;
            case R.id.ll_missing:
                intent.setClass(mContext,AttendanceDailyDetailActivity.class);
                intent.putExtra("state","缺卡");
                intent.putExtra("comId",comId);
                startActivity(intent);
                break;
            case R.id.ll_late:
                intent.setClass(mContext,AttendanceDailyDetailActivity.class);
                intent.putExtra("state","迟到");
                intent.putExtra("comId",comId);
                startActivity(intent);
                break;
            case R.id.ll_early:
                intent.setClass(mContext,AttendanceDailyDetailActivity.class);
                intent.putExtra("state","早退");
                intent.putExtra("comId",comId);
                startActivity(intent);
                break;
            case R.id.ll_overtime:
                intent.setClass(mContext,AttendanceDailyDetailActivity.class);
                intent.putExtra("state","加班");
                intent.putExtra("comId",comId);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any non-null data returned under request 1 switches the
        // company.
        if (requestCode == 1 && data != null) {
            comId = data.getStringExtra("Id");
            tvSelectCompany.setText(data.getStringExtra("Name"));
            // Fetches the report again, so the counts match the newly selected company.
            getDataList();
        }
    }

}

/*
 * getParam asks which panels to show. Its reply hides every panel, shows the enabled ones, and
 * queues the visible ones in registration order. Each getHomePageAnalyse reply is drawn by show,
 * and then next sends the following request, so only one request is out at a time; the inherited
 * condition field tells the shared listener which kind of reply it is. A range or tab change
 * reloads a single panel through load, and a getParam that comes while a request is out waits in
 * paramWanted. A parse failure ends the queue with a login-timeout alert; a network failure ends
 * it with a toast.
 */
package com.solrinix.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.LoseClientActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.ClockView2;
import com.solrinix.app.view.CustomPieChart;
import com.solrinix.app.visit.VisitComPersonnelActivity;
import com.solrinix.app.window.TimeSorterWindow;
import com.solrinix.app.window.downList.DownListWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 分析图表: the panels the settings switch on (ll_4007xx, from getHomePageParam), each filled from
 * getHomePageAnalyse for the company, its own time range (本年/本月/今日/昨日/自定义) and its
 * condition tab. The panels load one after another through the one NetUtil.
 */
public class NewAnalysisChartActivity extends BaseActivity {

    View view;
    TextView tvCompany;
    ImageView iv_clear_company;
    LinearLayout llSelectCompany;
    LinearLayout ll_400734;
    TextView tvDatename400734, tvDate400734;
    TextView item_tvSalesAmount, item_tvSales, item_tvAmountCollected, item_tvAmount;
    LinearLayout ll_sales_400734, ll_money_400734;
    LinearLayout ll_400779, ll_count1_400779, ll_count2_400779, ll_count3_400779;
    TextView tv_count1_400779, tv_count2_400779, tv_count3_400779, tv_date_400779;
    LinearLayout ll_400780;
    TextView tv_month1_400780, tv_month3_400780, tv_month12_400780;
    /**
     * Dial of panel 400780, set to the share of active clients out of all clients.
     */
    ClockView2 clock_view2;
    TextView tv_client_rate;
    RelativeLayout rl_count1_400780, rl_count2_400780, rl_count2_1_400780, rl_count3_400780;
    TextView tv_count1_400780, tv_count2_400780, tv_count2_1_400780, tv_count3_400780;
    LinearLayout ll_400735;
    TextView item_tvTimeInterval_400735, item_tvTime_400735;
    TextView item_tvCondition01_400735, item_tvCondition02_400735, item_tvCondition03_400735;
    LineChart item_lclineChart_400735;
    LinearLayout ll_400736;
    TextView item_tvTimeInterval_400736, item_tvTime_400736;
    TextView item_tvCondition00_400736, item_tvCondition01_400736, item_tvCondition02_400736;
    CustomPieChart item_pcPieChart_400736;
    LinearLayout item_llDetails_400736;
    LinearLayout ll_400737;
    TextView item_tvTimeInterval_400737, item_tvTime_400737;
    TextView item_tvCondition01_400737, item_tvCondition02_400737, item_tvCondition03_400737;
    CustomPieChart item_pcPieChart_400737;
    LinearLayout item_llDetails_400737;
    LinearLayout ll_400781;
    TextView item_tvTimeInterval_400781, item_tvTime_400781;
    CustomPieChart item_pcPieChart_400781;
    LinearLayout ll_400782;
    TextView item_tvTimeInterval_400782, item_tvTime_400782;
    RecyclerView mRecyclerView_title_400782, mRecyclerView_400782;
    TextView tv_nodata_400782;
    LinearLayout item_llDetails_400782;
    LinearLayout ll_400783;
    TextView item_tvTimeInterval_400783, item_tvTime_400783;
    TextView tv_count1_400783, tv_count2_400783, tv_count3_400783, tv_count4_400783, tv_count5_400783,
            tv_count6_400783, tv_count7_400783;
    LinearLayout item_llDetails_400783;
    LinearLayout ll_400738;
    TextView item_tvTimeInterval_400738, item_tvTime_400738;
    TextView item_tvCondition01_400738, item_tvCondition02_400738, item_tvCondition03_400738;
    BarChart item_pcBarChart_400738;
    LinearLayout item_llDetails_400738;
    LinearLayout ll_400739;
    TextView item_tvTimeInterval_400739, item_tvTime_400739;
    CustomPieChart item_pcPieChart_400739;
    Button btnChart;
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Stored in the inherited condition before each request, so the single listener can tell a
     * panel-list reply (PARAM) from a panel reply (PANEL).
     */
    private static final int PARAM = 1, PANEL = 2;

    /** One panel's query: its time range, condition tab and what it last showed. */
    private static class Panel {
        String label = "本月", date1 = "", date2 = "", condition = "";
        TextView labelView, timeView;
        List<AnalyseBean.ResultBean> result = new ArrayList<>();
    }

    /**
     * Keyed by panel code. LinkedHashMap keeps registration order, and that is the order loadAll
     * queues and loads the panels in.
     */
    private final Map<String, Panel> panels = new LinkedHashMap<>();
    /**
     * While busy, the head is the panel whose reply is awaited and the entries behind it are
     * waiting. A code can sit at the head and once more behind it.
     */
    private final LinkedList<String> pending = new LinkedList<>();
    private String comId = "", comName = "";
    /**
     * Tab of panel 400780 ("1", "3" or "12"). It is sent as dateType with every panel request and
     * passed on to LoseClientActivity.
     */
    private String month400780 = "1";
    /**
     * Code of the panel that the shared range and time windows are editing; it is set just before
     * either window opens.
     */
    private String selectCode;
    /**
     * True while a request is out. next clears it when the queue empties, and so do the failure
     * paths.
     */
    private boolean busy;
    /**
     * Set when getParam is called during a request. next then runs getParam instead of the queue,
     * and loadAll rebuilds pending when that reply arrives.
     */
    private boolean paramWanted;
    private DownListWindow mDownListWindow;
    private TimeSorterWindow mTimeSorterWindow;
    /**
     * Header and body cells of panel 400782's two-column grid. The body holds name, value, name,
     * value…, so each result fills one row.
     */
    private final List<String> titles400782 = new ArrayList<>(), cells400782 = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> titleAdapter400782, adapter400782;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_analysis_chart);
        ButterKnife.bind(this);

        // Registers each panel with its default tab and this month's range. This must come before
        // showConditions, which reads the 400735–400738 conditions from the map.
        panel("400734", tvDatename400734, tvDate400734, "");
        panel("400779", tv_date_400779, null, "");
        panel("400780", null, null, "");
        panel("400735", item_tvTimeInterval_400735, item_tvTime_400735, "01");
        panel("400736", item_tvTimeInterval_400736, item_tvTime_400736, "00");
        panel("400737", item_tvTimeInterval_400737, item_tvTime_400737, "01");
        panel("400781", item_tvTimeInterval_400781, item_tvTime_400781, "");
        panel("400782", item_tvTimeInterval_400782, item_tvTime_400782, "");
        panel("400783", item_tvTimeInterval_400783, item_tvTime_400783, "");
        panel("400738", item_tvTimeInterval_400738, item_tvTime_400738, "01");
        panel("400739", item_tvTimeInterval_400739, item_tvTime_400739, "");
        showConditions();

        titles400782.add("职员");
        titles400782.add("拜访次数");
        titleAdapter400782 = cellAdapter(titles400782);
        adapter400782 = cellAdapter(cells400782);
        mRecyclerView_title_400782.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView_title_400782.setAdapter(titleAdapter400782);
        mRecyclerView_400782.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView_400782.setAdapter(adapter400782);

        // One range list serves every panel; selectRange records the tapped panel in selectCode
        // before showing it.
        mDownListWindow = new DownListWindow(this);
        mDownListWindow.initCondition(new String[]{"本年", "本月", "今日", "昨日", "自定义"});
        mDownListWindow.setOnClickWindowListener(new DownListWindow.OnClickWindowListener() {
            @Override
            public void onClick(View v) {
                mDownListWindow.dismiss();
                String label = mDownListWindow.getSelectCondition();
                // 自定义 opens the date window instead; that window's own listener sets the range and
                // reloads.
                if ("自定义".equals(label)) {
                    showTimeSorter();
                } else {
                    // Only the selected panel gets the new range, and only that panel is reloaded.
                    setRange(panels.get(selectCode), label, interval(label));
                    load(selectCode);
                }
            }
        });
        mTimeSorterWindow = new TimeSorterWindow(this);
        mTimeSorterWindow.setOnClickSelectListener(new TimeSorterWindow.OnClickSelectListener() {
            @Override
            public void onClick(View v) {
                mTimeSorterWindow.dismiss();
                setRange(panels.get(selectCode), "自定义", mTimeSorterWindow.getTimeInterval());
                load(selectCode);
            }
        });

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh asks again which panels to show and reloads them all; next stops
                // the spinner once the queue is empty.
                getParam();
            }
        });
        // Set before the first getParam so that its reply reaches this listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        getParam();
    }

    private void panel(String code, TextView labelView, TextView timeView, String condition) {
        Panel panel = new Panel();
        panel.labelView = labelView;
        panel.timeView = timeView;
        panel.condition = condition;
        panels.put(code, panel);
        // Each panel starts on 本月 with this month's range.
        setRange(panel, "本月", DateUtil.getIntervalMonth());
    }

    /** Sets the panel's range ("yyyy.MM.dd-yyyy.MM.dd"). */
    private void setRange(Panel panel, String label, String startEndTime) {
        // startEndTime must hold exactly one '-' between its two ends, so the dates use dots
        // inside; "yyyy.MM.dd-yyyy.MM.dd" becomes date1 and date2 as "yyyy-MM-dd". A panel with
        // only a labelView shows "label date1至date2" in it. One with both views shows the label
        // and the dates apart. Panel 400780 has neither view and just keeps the dates.
        String[] range = startEndTime.split("-");
        panel.label = label;
        panel.date1 = range[0].replaceAll("\\.", "-");
        panel.date2 = range[1].replaceAll("\\.", "-");
        if (panel.labelView != null)
            panel.labelView.setText(panel.timeView == null ? label + " " + panel.date1 + "至" + panel.date2 : label);
        if (panel.timeView != null)
            panel.timeView.setText(panel.date1 + "至" + panel.date2);
    }

    private static String interval(String label) {
        if ("今日".equals(label)) return DateUtil.getIntervalToday();
        if ("昨日".equals(label)) return DateUtil.getIntervalYesterday();
        if ("本年".equals(label)) return DateUtil.getIntervalYear();
        // Any other label, 本月 included, gets the month range.
        return DateUtil.getIntervalMonth();
    }

    private void showTimeSorter() {
        Panel panel = panels.get(selectCode);
        // Seeds the window with the panel's range, using today for an empty end, and converts it
        // back to the dotted form that setRange splits.
        String date1 = TextUtils.isEmpty(panel.date1) ? DateUtil.getCurrentDate() : panel.date1;
        String date2 = TextUtils.isEmpty(panel.date2) ? DateUtil.getCurrentDate() : panel.date2;
        mTimeSorterWindow.setStartEndTime(date1.replaceAll("-", "\\.") + "-" + date2.replaceAll("-", "\\."));
        mTimeSorterWindow.show(mSwipeRefresh, 0, 0);
    }

    private BaseQuickAdapter<String, BaseViewHolder> cellAdapter(List<String> cells) {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_analyse_cell, cells) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_cell, item);
            }
        };
    }

    /** Which panels show, then each of them in turn. */
    private void getParam() {
        // A request is already out: remember the wish and let next run getParam when that reply
        // arrives.
        if (busy) {
            paramWanted = true;
            return;
        }
        paramWanted = false;
        busy = true;
        condition = PARAM;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when no default shop company is set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetGetRequest(base_url + "/PhoneHomePageAnalyseAction.do?method=getHomePageParam", params);
    }

    private void loadAll() {
        // Drops anything queued and queues only the panels whose view is visible, in map order. If
        // none are visible, next just closes the progress dialog.
        pending.clear();
        for (String code : panels.keySet())
            if (panelView(code).getVisibility() == View.VISIBLE) pending.add(code);
        next();
    }

    /** Queues one panel (again if its reply is awaited); starts it at once unless a reply is awaited. */
    private void load(String code) {
        // With the queue [A, B], load("A") adds a second A, because index 0 is the awaited reply
        // and A must be fetched again with its new settings. load("B") returns, because B is
        // already waiting at index 1. On an empty queue lastIndexOf gives -1 and the code is
        // added.
        if (pending.lastIndexOf(code) > 0) return;
        pending.add(code);
        // While busy, the code just queued is sent by next after the current reply.
        if (!busy) next();
    }

    private void next() {
        // A getParam that was asked for during the last request comes before the queue.
        if (paramWanted) {
            busy = false;
            getParam();
            return;
        }
        busy = !pending.isEmpty();
        if (pending.isEmpty()) {
            myProgressDialog.dismiss();
            mSwipeRefresh.setRefreshing(false);
            return;
        }
        // The head stays in pending until its reply removes it; load's lastIndexOf check relies on
        // this.
        String code = pending.getFirst();
        Panel panel = panels.get(code);
        condition = PANEL;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("code", code);
        params.addBodyParameter("date1", panel.date1);
        params.addBodyParameter("date2", panel.date2);
        // dateType carries 400780's month tab for every panel, not only 400780.
        params.addBodyParameter("dateType", month400780);
        params.addBodyParameter("condition", panel.condition);
        netUtil.getNetGetRequest(base_url + "/PhoneHomePageAnalyseAction.do?method=getHomePageAnalyse", params);
    }

    /**
     * Any code not listed maps to ll_400739. The PARAM reply only passes codes that are keys of
     * panels.
     */
    private LinearLayout panelView(String code) {
        switch (code) {
            case "400734": return ll_400734;
            case "400779": return ll_400779;
            case "400780": return ll_400780;
            case "400735": return ll_400735;
            case "400736": return ll_400736;
            case "400737": return ll_400737;
            case "400781": return ll_400781;
            case "400782": return ll_400782;
            case "400783": return ll_400783;
            case "400738": return ll_400738;
            default: return ll_400739;
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String path) {
            // A reply that arrives after the screen started finishing is ignored.
            if (isFinishing())
                return;
            try {
                AnalyseBean bean = ParseUtils.parseJson(result, AnalyseBean.class);
                // Stops the queue: with pending cleared, next closes the dialog and spinner, or
                // reruns getParam if one was asked for.
                if (!"1".equals(bean.getState())) {
                    pending.clear();
                    next();
                    ZCUtils.showMsg(NewAnalysisChartActivity.this, bean.getMessage());
                    return;
                }
                if (condition == PARAM) {
                    // Every panel is hidden first, so a panel the new settings leave out does not
                    // stay on screen.
                    for (String code : panels.keySet())
                        panelView(code).setVisibility(View.GONE);
                    for (AnalyseBean.ResultBean param : bean.getResult()) {
                        // Codes that have no panel here, and those whose value is "0", stay
                        // hidden.
                        if (!panels.containsKey(param.getCode()) || "0".equals(param.getValue()))
                            continue;
                        panelView(param.getCode()).setVisibility(View.VISIBLE);
                    }
                    loadAll();
                } else {
                    // remove(Object) drops the first occurrence, which is the head. A second copy
                    // queued by load stays, and next loads it again.
                    pending.remove(bean.getCode());
                    // A reply whose code is missing or unknown throws here and goes to the catch
                    // below.
                    panels.get(bean.getCode()).result = bean.getResult();
                    show(bean.getCode(), bean.getResult());
                    next();
                }
            } catch (Exception e) {
                pending.clear();
                busy = false;
                myProgressDialog.dismiss();
                mSwipeRefresh.setRefreshing(false);
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    // Replaces the listener that BaseActivity's showAlertDialog set, so this OK
                    // finishes every activity without going through onClick.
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
        public void onResponseFailure(String result, String path) {
            if (isFinishing())
                return;
            // A network failure drops every queued panel; the next refresh or change starts the
            // loading again.
            pending.clear();
            busy = false;
            myProgressDialog.dismiss();
            mSwipeRefresh.setRefreshing(false);
            // A timeout text and a refused connection get fixed messages; any other failure text
            // is shown as it came.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(NewAnalysisChartActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(NewAnalysisChartActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(NewAnalysisChartActivity.this, result);
            }
        }
    };

    private static String value(List<AnalyseBean.ResultBean> result, int i) {
        // A missing position reads as "0", so a short result leaves the remaining figures at zero.
        return i < result.size() ? result.get(i).getValue() : "0";
    }

    private void show(String code, List<AnalyseBean.ResultBean> result) {
        List<String> names = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        // Every value is parsed up front, even for panels that only show text, so one null or
        // non-numeric value throws into the listener's catch.
        for (AnalyseBean.ResultBean r : result) {
            names.add(r.getName());
            values.add(Float.parseFloat(r.getValue()));
        }
        switch (code) {
            case "400734":
                // Positions 0–3 fill the four summary figures in this order.
                item_tvSalesAmount.setText(value(result, 0));
                item_tvSales.setText(value(result, 1));
                item_tvAmountCollected.setText(value(result, 2));
                item_tvAmount.setText(value(result, 3));
                break;
            case "400779":
                TextView[] counts = {tv_count1_400779, tv_count2_400779, tv_count3_400779};
                LinearLayout[] rows = {ll_count1_400779, ll_count2_400779, ll_count3_400779};
                for (int i = 0; i < counts.length; i++) {
                    counts[i].setText(value(result, i));
                    // With two results, rows 1 and 2 show and row 3 is hidden, its text set to
                    // "0".
                    rows[i].setVisibility(i < result.size() ? View.VISIBLE : View.GONE);
                }
                break;
            case "400780":
                // 客户总数, 活跃客户, 新增客户, 新增已开发, 流失客户
                float all = Float.parseFloat(value(result, 0));
                // With all clients 200 and active 50, rate = 100 × 50 / 200 = 25, shown as "活跃率
                // 25%". With no clients the rate is 0, which avoids dividing by zero.
                float rate = all > 0 ? 100 * Float.parseFloat(value(result, 1)) / all : 0;
                clock_view2.setRate(rate);
                tv_client_rate.setText("活跃率 " + Math.round(rate) + "%");
                tv_count1_400780.setText(value(result, 1));
                tv_count2_400780.setText(value(result, 2));
                tv_count2_1_400780.setText(value(result, 3));
                tv_count3_400780.setText(value(result, 4));
                break;
            case "400735":
                List<Entry> points = new ArrayList<>();
                for (int i = 0; i < values.size(); i++)
                    points.add(new Entry(i, values.get(i), names.get(i)));
                item_lclineChart_400735.setData(new LineData(new LineDataSet(points, "")));
                item_lclineChart_400735.invalidate();
                break;
            case "400738":
                List<BarEntry> bars = new ArrayList<>();
                for (int i = 0; i < values.size(); i++)
                    bars.add(new BarEntry(i, values.get(i), names.get(i)));
                item_pcBarChart_400738.setData(new BarData(new BarDataSet(bars, "")));
                item_pcBarChart_400738.invalidate();
                break;
            case "400782":
                // Each result adds its name and value as two cells: [{A,3},{B,5}] gives A, 3, B,
                // 5, that is two rows.
                cells400782.clear();
                for (AnalyseBean.ResultBean r : result) {
                    cells400782.add(r.getName());
                    cells400782.add(r.getValue());
                }
                adapter400782.notifyDataSetChanged();
                // An empty result shows the no-data text instead of an empty grid.
                tv_nodata_400782.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case "400783":
                TextView[] counts7 = {tv_count1_400783, tv_count2_400783, tv_count3_400783, tv_count4_400783,
                        tv_count5_400783, tv_count6_400783, tv_count7_400783};
                for (int i = 0; i < counts7.length; i++)
                    counts7[i].setText(value(result, i));
                break;
            default: // 400736, 400737, 400781, 400739
                // Each of the four remaining codes picks its own pie chart; any other code that
                // reaches here draws on 400739's pie.
                CustomPieChart pie = "400736".equals(code) ? item_pcPieChart_400736 : "400737".equals(code)
                        ? item_pcPieChart_400737 : "400781".equals(code) ? item_pcPieChart_400781 : item_pcPieChart_400739;
                pie.setData(names, values);
                break;
        }
    }

    /** Tabs: the chosen condition blue, the others grey. */
    private void showConditions() {
        // Rows are 400735, 400736, 400737, 400738 and then 400780's month tabs; chosen and codes
        // use the same row order.
        TextView[][] tabs = {
                {item_tvCondition01_400735, item_tvCondition02_400735, item_tvCondition03_400735},
                {item_tvCondition00_400736, item_tvCondition01_400736, item_tvCondition02_400736},
                {item_tvCondition01_400737, item_tvCondition02_400737, item_tvCondition03_400737},
                {item_tvCondition01_400738, item_tvCondition02_400738, item_tvCondition03_400738},
                {tv_month1_400780, tv_month3_400780, tv_month12_400780}};
        // Must run after the panels are registered, or get returns null.
        String[] chosen = {panels.get("400735").condition, panels.get("400736").condition,
                panels.get("400737").condition, panels.get("400738").condition, month400780};
        String[][] codes = {{"01", "02", "03"}, {"00", "01", "02"}, {"01", "02", "03"}, {"01", "02", "03"}, {"1", "3", "12"}};
        // A tab is blue exactly when its code equals its row's chosen value. Panel 400736 with
        // condition "00", for example, colours its first tab.
        for (int i = 0; i < tabs.length; i++)
            for (int j = 0; j < 3; j++)
                tabs[i][j].setTextColor(getResources().getColor(codes[i][j].equals(chosen[i]) ? R.color.blue : R.color.text_color_base));
    }

    private void setCondition(String code, String condition) {
        // Only this panel's condition changes, and only this panel is reloaded.
        panels.get(code).condition = condition;
        showConditions();
        load(code);
    }

    private void setMonth(String month) {
        month400780 = month;
        showConditions();
        // month400780 goes out with every panel request, but only 400780 is reloaded here.
        load("400780");
    }

    private void openClients(String title) {
        Intent intent = new Intent(this, LoseClientActivity.class);
        intent.putExtra("menuTitle", title);
        intent.putExtra("comId", comId);
        intent.putExtra("comName", comName);
        // The client list gets the current company and month tab, so it shows the same range as
        // the dial.
        intent.putExtra("beforSign_400780", month400780);
        startActivity(intent);
    }

    private void openVisits(String code) {
        Panel panel = panels.get(code);
        Intent intent = new Intent(this, VisitComPersonnelActivity.class);
        intent.putExtra("date1", panel.date1);
        intent.putExtra("date2", panel.date2);
        // The visit screen gets the panel's label (such as 本月 or 自定义) as dateType, next to the two
        // dates.
        intent.putExtra("dateType", panel.label);
        startActivity(intent);
    }

    /** The panel's figures as a list. */
    private void showDetails(String code, String title) {
        StringBuilder text = new StringBuilder();
        // Uses the result the panel last drew. Before any reply that is Panel's empty list, which
        // gives 暂无数据.
        for (AnalyseBean.ResultBean r : panels.get(code).result)
            text.append(r.getName()).append("：").append(r.getValue()).append('\n');
        new AlertDialog.Builder(this).setTitle(title).setMessage(text.length() == 0 ? "暂无数据" : text.toString().trim())
                .setPositiveButton("确定", null).show();
    }

    private void selectRange(View v, String code) {
        selectCode = code;
        // The list opens next to the tapped view, offset by 10 and 20.
        mDownListWindow.show(v, 10, 20);
    }

    private void selectTime(String code) {
        selectCode = code;
        showTimeSorter();
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_company:
                // Request code 1 is answered in onActivityResult.
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_clear_company:
                // Clearing the company empties comId and asks again which panels to show.
                comId = "";
                comName = "";
                tvCompany.setText("");
                iv_clear_company.setVisibility(View.GONE);
                getParam();
                break;
            case R.id.tv_datename_400734: selectRange(v, "400734"); break;
            case R.id.tv_date_400734: selectTime("400734"); break;
            // Tapping sales or collections on the summary switches the 400735 chart to tab 01 or
            // 03 and reloads it.
            case R.id.ll_sales_400734: setCondition("400735", "01"); break;
            case R.id.ll_money_400734: setCondition("400735", "03"); break;
            case R.id.tv_date_400779: selectRange(v, "400779"); break;
            case R.id.tv_month1_400780: setMonth("1"); break;
            case R.id.tv_month3_400780: setMonth("3"); break;
            case R.id.tv_month12_400780: setMonth("12"); break;
            case R.id.rl_count1_400780: openClients("活跃客户"); break;
            case R.id.rl_count2_400780:
            case R.id.rl_count2_1_400780: openClients("新增客户"); break;
            case R.id.rl_count3_400780: openClients("流失客户"); break;
            case R.id.item_tvTimeInterval_400735: selectRange(v, "400735"); break;
            case R.id.item_tvTime_400735: selectTime("400735"); break;
            case R.id.item_tvCondition01_400735: setCondition("400735", "01"); break;
            case R.id.item_tvCondition02_400735: setCondition("400735", "02"); break;
            case R.id.item_tvCondition03_400735: setCondition("400735", "03"); break;
            case R.id.item_tvTimeInterval_400736: selectRange(v, "400736"); break;
            case R.id.item_tvTime_400736: selectTime("400736"); break;
            case R.id.item_tvCondition00_400736: setCondition("400736", "00"); break;
            case R.id.item_tvCondition01_400736: setCondition("400736", "01"); break;
            case R.id.item_tvCondition02_400736: setCondition("400736", "02"); break;
            case R.id.item_llDetails_400736: showDetails("400736", "商品类别"); break;
            case R.id.item_tvTimeInterval_400737: selectRange(v, "400737"); break;
            case R.id.item_tvTime_400737: selectTime("400737"); break;
            case R.id.item_tvCondition01_400737: setCondition("400737", "01"); break;
            case R.id.item_tvCondition02_400737: setCondition("400737", "02"); break;
            case R.id.item_tvCondition03_400737: setCondition("400737", "03"); break;
            case R.id.item_llDetails_400737: showDetails("400737", "客户排行"); break;
            case R.id.item_tvTimeInterval_400781: selectRange(v, "400781"); break;
            case R.id.item_tvTime_400781: selectTime("400781"); break;
            case R.id.item_tvTimeInterval_400782: selectRange(v, "400782"); break;
            case R.id.item_tvTime_400782: selectTime("400782"); break;
            case R.id.item_llDetails_400782: openVisits("400782"); break;
            case R.id.item_tvTimeInterval_400783: selectRange(v, "400783"); break;
            case R.id.item_tvTime_400783: selectTime("400783"); break;
            case R.id.item_llDetails_400783: openVisits("400783"); break;
            case R.id.item_tvTimeInterval_400738: selectRange(v, "400738"); break;
            case R.id.item_tvTime_400738: selectTime("400738"); break;
            case R.id.item_tvCondition01_400738: setCondition("400738", "01"); break;
            case R.id.item_tvCondition02_400738: setCondition("400738", "02"); break;
            case R.id.item_tvCondition03_400738: setCondition("400738", "03"); break;
            case R.id.item_llDetails_400738: showDetails("400738", "职员业绩"); break;
            case R.id.item_tvTimeInterval_400739: selectRange(v, "400739"); break;
            case R.id.item_tvTime_400739: selectTime("400739"); break;
            // The chart button reloads everything, the same as pull-to-refresh.
            case R.id.btnChart: getParam(); break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the alert's OK button is handled here.
        if (v.getId() == R.id.btn_alert_ok) {
            alertDialog.dismiss();
            activityManager.finishAllActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from the company picker carries a choice, in the Id and Name extras.
        if (requestCode == 1 && resultCode == 2) {
            comId = data.getStringExtra("Id");
            comName = data.getStringExtra("Name");
            tvCompany.setText(comName);
            iv_clear_company.setVisibility(View.VISIBLE);
            getParam();
        }
    }

    /** getHomePageParam (code, value) and getHomePageAnalyse (code; name, value). */
    public static class AnalyseBean {
        private String state;
        private String message;
        private String code;
        private List<ResultBean> result;

        public String getState() {
            return state;
        }

        public String getMessage() {
            return message;
        }

        public String getCode() {
            return code;
        }

        public List<ResultBean> getResult() {
            // A missing result list comes back as a new empty list, so callers loop without a null
            // check; items added to that list are not kept.
            return result == null ? new ArrayList<ResultBean>() : result;
        }

        public static class ResultBean {
            private String code;
            private String name;
            private String value;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}

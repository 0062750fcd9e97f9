/*
 * Stores the backend address and token in SpUtils before anything else, since each screen's
 * BaseSingleActivity reads both in its own onCreate. Then it sends a single sign-in request
 * through its own NetUtil. Whatever the reply, showScreens fills the list afterwards, so the list
 * stays empty until that reply arrives. A tapped row's position indexes SCREENS directly.
 */
package com.solrinix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

/**
 * The app's start: stores the backend's base URL (the "base_url" extra, else R.string.base_url,
 * which points at the stand-in server) and a token, then lists the screens, each opened with the
 * "menuTitle" extra it reads. It signs in first: the reply's user settings are stored where the
 * screens read them (Constant's fields by name, SpUtils "diy_id" and "version"), and the screens
 * are listed once it has answered.
 */
public class LauncherActivity extends Activity {

    /** Title, then the screen's class, then the "from" extra it reads, if any. */
    static final String[][] SCREENS = {
            {"费用单", "com.solrinix.app.cost.CostActivity"},
            {"付款单", "com.solrinix.app.pay.PayListActivity"},
            {"收款单", "com.solrinix.app.receivemoney.ReceiveMoneyActivity"},
            {"考勤日报", "com.solrinix.app.attendance.AttendanceDailyActivity"},
            {"职员拜访", "com.solrinix.app.visit.VisitComPersonnelActivity"},
            {"流失客户", "com.solrinix.app.client.LoseClientActivity"},
            {"活跃客户", "com.solrinix.app.client.LoseClientActivity"},
            {"新增客户", "com.solrinix.app.client.LoseClientActivity"},
            {"分析图表", "com.solrinix.app.NewAnalysisChartActivity"},
            {"订单受理", "com.solrinix.app.orderaccept.OrderAcceptActivity"},
            {"车辆查询", "com.solrinix.app.motorcade.SearchCarActivity"},
            {"施工单", "com.solrinix.app.motorcade.ServiceHistoryActivity"},
            {"施工单审核", "com.solrinix.app.motorcade.ServiceHistoryActivity", "check"},
            {"调拨出库", "com.solrinix.app.qianzhicang.allocationoutstore.AllocationOutstoreActivity"},
            {"移库扫码出库", "com.solrinix.app.qianzhicang.allotscan.QzcAllotSaleScanOutActivity"},
            {"发货明细", "com.solrinix.app.qianzhicang.fahuodetail.FahuoDetailActivity"},
            {"入库确认", "com.solrinix.app.qianzhicang.instoreconfirm.InstoreConfirmActivity"},
            {"入库查询", "com.solrinix.app.qianzhicang.instoresearch.InstoreSearchActivity"},
            {"订单发货明细", "com.solrinix.app.qianzhicang.orderfahuodetail.OrderFahuoDetailActivity"},
            {"服务费用", "com.solrinix.app.qianzhicang.servicecost.ServiceCostActivity"},
            {"库存查询", "com.solrinix.app.qianzhicang.storesearch.StoreSearchActivity"},
            {"前置仓扫码出库", "com.solrinix.app.qianzhicang.tirescan.QzcSaleScanOutActivity"},
            {"销售扫码出库", "com.solrinix.app.tirescan.SaleScanOutActivity"},
            {"系统消息", "com.solrinix.app.client.menu.ClientSystemMsgActivity2"},
            {"轮胎条码查询", "com.solrinix.app.client.menu.ClientTireCodeQueryActivity"},
            {"三包申请", "com.solrinix.app.client.ThreePackActivity"},
            {"快速下单", "com.solrinix.app.client.QuickOrderActivity"},
            {"业务员下单", "com.solrinix.app.supportsale.SalesOrderActivity"},
            {"特价申请", "com.solrinix.app.supportsale.SpecialPriceApplyActivity"},
            {"对账单", "com.solrinix.app.client.StateMentOfAccountActivity"},
            {"商城", "com.solrinix.app.client.ClientHomeActivity"},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty or missing extra falls back to R.string.base_url.
        String baseUrl = getIntent().getStringExtra("base_url");
        SpUtils sp = SpUtils.getInstance(this);
        sp.put("base_url", TextUtils.isEmpty(baseUrl) ? getString(R.string.base_url) : baseUrl);
        // The token comes only from resources; it is both the tokenId sent below and the token_id
        // the screens read.
        sp.put("token_id", getString(R.string.token_id));

        ListView list = new ListView(this);
        // position can index SCREENS because showScreens lists the titles in SCREENS order. Rows
        // with only two entries send a null "from".
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent()
                .setClassName(this, SCREENS[position][1]).putExtra("menuTitle", SCREENS[position][0])
                .putExtra("from", SCREENS[position].length > 2 ? SCREENS[position][2] : null)));
        setContentView(list);

        // A separate NetUtil, so this listener only ever receives the sign-in reply.
        NetUtil net = new NetUtil();
        net.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String tip) {
                try {
                    Gson gson = new Gson();
                    JsonObject user = gson.fromJson(result, JsonObject.class);
                    // A reply without state or message throws and lands in the catch. Any state
                    // other than "1" only shows the message and stores nothing.
                    if (!"1".equals(user.get("state").getAsString())) {
                        ZCUtils.showMsg(LauncherActivity.this, user.get("message").getAsString());
                    } else {
                        // Each public field of Constant whose name is a key in the reply is set on
                        // the class (null receiver), converting the JSON to the field's declared
                        // generic type. For example, a DIY_THEMECOLOR key fills the colour that
                        // BaseSingleActivity's alert reads. A final field throws
                        // IllegalAccessException and an instance field throws
                        // NullPointerException; both are caught below and stop the loop, so fields
                        // after it stay unset.
                        for (Field field : Constant.class.getFields()) {
                            if (user.has(field.getName())) field.set(null, gson.fromJson(user.get(field.getName()), field.getGenericType()));
                        }
                        // getAsString turns a numeric value into its text form before storing it.
                        for (String key : new String[]{"diy_id", "version"}) {
                            if (user.has(key)) sp.put(key, user.get(key).getAsString());
                        }
                    }
                } catch (RuntimeException | IllegalAccessException e) {
                    ZCUtils.showMsg(LauncherActivity.this, "数据异常，请稍候重试！");
                }
                // Runs after success, a refused state and a parse failure alike, so the list
                // appears whatever the reply held.
                showScreens(list);
            }

            @Override
            public void onResponseFailure(String tip, String code) {
                // sorted as the screens sort failures: a timeout, a refused connection, else the text
                ZCUtils.showMsg(LauncherActivity.this, tip.contains("timed out") || tip.contains("TimeoutException") ? "连接超时，请稍候重试！"
                        : tip.contains("refused") ? "检查服务器是否开启" : tip);
                // The screens are listed even when sign-in failed, so they can still be opened.
                showScreens(list);
            }
        });
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", sp.getString("token_id", ""));
        // Until this reply arrives the ListView has no adapter and shows nothing.
        net.getNetGetRequest(sp.getString("base_url", "") + "/LoginAction.do?method=applogin", params);
    }

    private void showScreens(ListView list) {
        // Titles are built in SCREENS order, which is what lets the click listener map a position
        // straight back to its row.
        String[] titles = new String[SCREENS.length];
        for (int i = 0; i < SCREENS.length; i++) titles[i] = SCREENS[i][0];
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }
}

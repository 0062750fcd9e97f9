/*
 * Creates or edits one money record and posts it to a server action. onCreate wires the views and
 * either fetches the record by id with getById (edit mode) or fills in today's date (add mode).
 * Pickers opened through ClientInfoQueryActivity return the company, party, department and staff
 * ids through onActivityResult. save checks the required ids and money, then posts everything with
 * method=save. One network listener serves both calls and tells a load reply from a save reply by
 * the request field, which is set before each request goes out. Subclasses adjust it through the
 * protected fields and by overriding addParams and show.
 */
package com.solrinix.app.receivemoney;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 新增/编辑收款单: a new record, or the one named by the "id" extra when "isAdd" is false. Saving
 * returns result code 2. PayAddActivity is this screen for a 付款单 (a supplier in place of the
 * client, plus the balances it offsets).
 */
public class ReceiveMoneyAddActivity extends BaseActivity {

    /**
     * Values of request, naming which reply the shared listener is waiting for.
     */
    private static final int LOAD = 1, SAVE = 2;

    // A subclass sets its own before super.onCreate: layout, endpoint, the record's kind (title and
    // messages) and the other party: its view, picker title and filter, and field prefix (xxxId, xxxName).
    protected int layout = R.layout.activity_receive_money_add;
    /**
     * Base path of the getById and save calls; the method name is appended as a query parameter.
     */
    protected String action = "/PhoneIncomeNewAction.do";
    protected String kind = "收款";
    protected int partyView = R.id.tv_clientName;
    protected String partyTitle = "客户";
    protected String partyFilter = "comId";
    /**
     * Prefix of the party's key names, so "client" gives clientId and clientName in both save and
     * show.
     */
    protected String party = "client";

    private TextView tv_comName, tv_partyName, tv_dates, tv_personnelName;
    /**
     * Protected so a subclass can read or change the department and remark views.
     */
    protected TextView tv_depName;
    private EditText et_money;
    protected EditText et_remark;

    /**
     * Empty in add mode; in edit mode it holds the "id" extra and is sent back by save so the same
     * record is addressed.
     */
    protected String id = "";
    /**
     * Set by the company picker or by show; save refuses to post while it is empty.
     */
    protected String comId = "";
    /**
     * Set by the party picker or by show, and required by save, like comId.
     */
    protected String partyId = "";
    /**
     * Department and staff ids are optional: save sends them as empty strings when they are unset.
     */
    protected String comDepartmentId = "";
    private String comPersonnelId = "";
    /**
     * Either LOAD or SAVE; the listener reads it to choose between filling the screen and closing
     * it.
     */
    private int request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the layout field instead of a constant so that a subclass layout is used. The
        // subclass field initializers have already run, because onCreate comes after the object is
        // constructed.
        setContentView(layout);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        tv_comName = (TextView) findViewById(R.id.tv_comName);
        // The party view is looked up by the overridable id, so the subclass layout must contain a
        // view with that id.
        tv_partyName = (TextView) findViewById(partyView);
        tv_dates = (TextView) findViewById(R.id.tv_dates);
        tv_depName = (TextView) findViewById(R.id.tv_depName);
        tv_personnelName = (TextView) findViewById(R.id.tv_personnelName);
        et_money = (EditText) findViewById(R.id.et_money);
        et_remark = (EditText) findViewById(R.id.et_remark);
        // partyView is registered along with the fixed ids; onClick handles it separately.
        for (int viewId : new int[]{R.id.ib_back, R.id.tv_comName, partyView, R.id.tv_dates, R.id.tv_depName,
                R.id.tv_personnelName, R.id.btn_save, R.id.btn_finish}) {
            findViewById(viewId).setOnClickListener(this);
        }
        // Must be set before the getById request below, or the load reply would have no handler
        // here.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // isAdd defaults to true, so a caller that passes no extra gets add mode.
        if (!getIntent().getBooleanExtra("isAdd", true)) {
            // A missing extra leaves id null; save later passes it through null2Length0.
            id = getIntent().getStringExtra("id");
            ((TextView) findViewById(R.id.tv_title)).setText("编辑" + kind + "单");
            // Set before sending so the reply is handled as a load and fills the screen.
            request = LOAD;
            myProgressDialog.show();
            RequestParams params = new RequestParams();
            params.addBodyParameter("tokenId", tokenId);
            params.addBodyParameter("id", id);
            netUtil.getNetGetRequest(base_url + action + "?method=getById", params);
        } else {
            // Only add mode fills in today's date, in yyyy-MM-dd form; edit mode takes the date
            // from show.
            tv_dates.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }
    }

    /**
     * Opens ClientInfoQueryActivity in query mode with the given title. extras is read as
     * name/value pairs, so it must hold an even number of strings. For example, pick("职员", 4,
     * "comId", comId, "depIds", comDepartmentId) puts two filters.
     */
    private void pick(String title, int requestCode, String... extras) {
        Intent intent = new Intent(this, ClientInfoQueryActivity.class);
        intent.putExtra("QUERYACTIVITY", true);
        intent.putExtra("QUERYTITLE", title);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        // Checked before the switch because partyView is a field, not a constant, and so cannot be
        // a case label.
        if (v.getId() == partyView) {
            // Request code 2 marks the party pick; the list is narrowed by the chosen company,
            // under the subclass's filter name.
            pick(partyTitle, 2, partyFilter, comId);
            return;
        }
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_comName:
                // Request code 1, the company, carries no filter.
                pick("公司", 1);
                break;
            case R.id.tv_dates:
                // tv_dates is given to the picker as its target view, and save reads the date from
                // that view's text.
                new DateTimePickDialogUtil(this, tv_dates.getText().toString()).dateTimePicKDialog(tv_dates, null);
                break;
            case R.id.tv_depName:
                // Departments are narrowed to the chosen company, so pick a company first.
                pick("部门", 3, "comId", comId);
                break;
            case R.id.tv_personnelName:
                // Staff are narrowed by company and department. ClientInfoQueryActivity drops an
                // empty depIds filter, so with no department every staff member of the company is
                // listed.
                pick("职员", 4, "comId", comId, "depIds", comDepartmentId);
                break;
            case R.id.btn_save:
                save("0");
                break;
            case R.id.btn_finish:
                save("1");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2, which ClientInfoQueryActivity sets on a tap, is acted on; backing
        // out of the picker changes nothing.
        if (resultCode != 2 || data == null) {
            return;
        }
        if (requestCode == 1) {
            String newComId = data.getStringExtra("Id");
            // Choosing a different company clears the party, department and staff, since they were
            // picked under the old company's filter. Choosing the same company keeps them.
            if (!TextUtils.equals(comId, newComId)) {
                partyId = "";
                comDepartmentId = "";
                comPersonnelId = "";
                tv_partyName.setText("");
                tv_depName.setText("");
                tv_personnelName.setText("");
            }
            comId = newComId;
            tv_comName.setText(data.getStringExtra("Name"));
        } else if (requestCode == 2) {
            partyId = data.getStringExtra("Id");
            tv_partyName.setText(data.getStringExtra("Name"));
        } else if (requestCode == 3) {
            comDepartmentId = data.getStringExtra("Id");
            tv_depName.setText(data.getStringExtra("Name"));
        } else if (requestCode == 4) {
            comPersonnelId = data.getStringExtra("Id");
            tv_personnelName.setText(data.getStringExtra("Name"));
        }
    }

    /** finishSign "1" finishes the record (it then opens in the detail screen); "0" keeps it editable. */
    private void save(String finishSign) {
        // Checks run in this order: company, party, money. The first failure shows its toast and
        // nothing is sent. The money text is only checked for being non-empty.
        if (TextUtils.isEmpty(comId)) {
            ToastUtil.showShortToast("请选择公司");
            return;
        }
        if (TextUtils.isEmpty(partyId)) {
            ToastUtil.showShortToast("请选择" + partyTitle);
            return;
        }
        if (TextUtils.isEmpty(et_money.getText().toString().trim())) {
            ToastUtil.showShortToast("请输入" + kind + "金额");
            return;
        }
        // Set before sending so the listener treats the reply as a save.
        request = SAVE;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns null into an empty string, so each of these parameters is always
        // sent.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", StringUtils.null2Length0(id));
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("comName", tv_comName.getText().toString());
        // For the base class these keys are clientId and clientName; a subclass prefix changes
        // both names.
        params.addBodyParameter(party + "Id", partyId);
        params.addBodyParameter(party + "Name", tv_partyName.getText().toString());
        params.addBodyParameter("comDepartmentId", StringUtils.null2Length0(comDepartmentId));
        params.addBodyParameter("comDepartmentName", tv_depName.getText().toString());
        params.addBodyParameter("comPersonnelId", StringUtils.null2Length0(comPersonnelId));
        params.addBodyParameter("comPersonnelName", tv_personnelName.getText().toString());
        params.addBodyParameter("dates", tv_dates.getText().toString());
        params.addBodyParameter("money", et_money.getText().toString().trim());
        params.addBodyParameter("remark", et_remark.getText().toString());
        params.addBodyParameter("finishSign", finishSign);
        // Runs after the common fields, so a subclass can add fields to the same request.
        addParams(params);
        netUtil.getNetGetRequest(base_url + action + "?method=save", params);
    }

    /** What a subclass saves besides the fields above. */
    protected void addParams(RequestParams params) {
    }

    /** Fills the screen from the record getById answered. */
    protected void show(Map<String, String> data) {
        // Ids are reloaded along with the names so that saving right after a load sends them back.
        // A record without comId leaves it null, and save then asks for a company.
        comId = data.get("comId");
        // Read under the same prefixed key that save writes.
        partyId = data.get(party + "Id");
        comDepartmentId = data.get("comDepartmentId");
        comPersonnelId = data.get("comPersonnelId");
        tv_comName.setText(data.get("comName"));
        tv_partyName.setText(data.get(party + "Name"));
        tv_dates.setText(data.get("dates"));
        tv_depName.setText(data.get("comDepartmentName"));
        tv_personnelName.setText(data.get("comPersonnelName"));
        et_money.setText(data.get("money"));
        et_remark.setText(data.get("remark"));
    }

    /**
     * Handles both the getById and the save reply; request says which one this is.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tip) {
            // A reply that arrives once the screen is finishing is dropped, so neither the dialog
            // nor the views are touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // A null bean shows the raw reply text; otherwise any state other than "1" shows the
            // server's message.
            IncomeBean bean = ParseUtils.parseJson(result, IncomeBean.class);
            if (bean == null || !"1".equals(bean.state)) {
                ZCUtils.showMsg(ReceiveMoneyAddActivity.this, bean == null ? result : bean.message);
                return;
            }
            if (request == SAVE) {
                ToastUtil.showShortToast("保存成功");
                // Result code 2 tells the caller that a record was saved and that it may refresh.
                setResult(2);
                finish();
                return;
            }
            // Only a LOAD reply gets here; show can be overridden to fill extra fields.
            show(bean.data);
        }

        @Override
        public void onResponseFailure(String tip, String code) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            ZCUtils.showMsg(ReceiveMoneyAddActivity.this, tip);
        }
    };

    /** 收款单 and 付款单 (getById, save, check) */
    static class IncomeBean {
        /**
         * Compared with "1" by both this screen and the detail screen; any other value counts as a
         * failure.
         */
        String state;
        String message;
        /**
         * Read only by ReceiveMoneyDetailActivity.canCheck.
         */
        String canCheckSign;
        /**
         * The record's fields as strings keyed by name; show reads it.
         */
        Map<String, String> data;
    }
}

/*
 * Runs a form for one car-team work order. With an id extra, onCreate first requests getWorkOrder,
 * and the reply fills the seven text fields, the management company and the finish box; without
 * one the form starts empty. tv_company opens a client query screen whose reply sets the company
 * id and name, and tv_save sends every field to save. Both requests share one response listener,
 * which tells them apart by the saving flag: while it is set, a successful reply closes the
 * screen; otherwise a reply with data fills the form.
 */
package com.solrinix.app.motorcade;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.Map;

/**
 * Creates a car-team work order, or edits the unfinished one named by the "id" extra, and saves
 * it; cb_finish saves it finished. A save returns result code 2.
 */
public class ConstructionAddActivity extends BaseActivity {

    /** The form fields, in the order of FIELDS. */
    private static final int[] EDITS = {R.id.et_number, R.id.et_tag, R.id.et_client, R.id.et_driver, R.id.et_phone,
            R.id.et_current_distance, R.id.et_remark};
    /**
     * Index i of FIELDS is the server key for the EditText at EDITS[i], both when loading and when
     * saving. The two arrays must keep the same length and order.
     */
    private static final String[] FIELDS = {"carNum", "registrationMark", "clientName", "driverName", "driverTel",
            "currentDistance", "remark"};

    /**
     * Null or empty for a new order, and then sent to save as an empty string.
     */
    private String id;
    /**
     * Company id picked on the query screen or loaded with the order; the visible name is kept
     * only in tvCompany and read back from it on save.
     */
    private String managementComId;
    private TextView tvCompany;
    private CheckBox cbFinish;
    /**
     * Set when a save is sent and cleared on any failure. A second tap then cannot send a
     * duplicate save, and the shared listener knows the reply belongs to save.
     */
    private boolean saving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_add);
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(id) ? "添加施工单" : "修改施工单");
        tvCompany = findViewById(R.id.tv_company);
        cbFinish = findViewById(R.id.cb_finish);
        findViewById(R.id.ib_back).setOnClickListener(this);
        tvCompany.setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        if (!TextUtils.isEmpty(id)) {
            RequestParams params = params();
            params.addBodyParameter("id", id);
            request("getWorkOrder", params);
        }
    }

    /**
     * Every request starts with the token and the shop id, and a null shop id is sent as an empty
     * string.
     */
    private RequestParams params() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        return params;
    }

    private void request(String method, RequestParams params) {
        myProgressDialog.show();
        netUtil.getNetGetRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=" + method, params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tag) {
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            Reply reply = ParseUtils.parseJson(result, Reply.class);
            // A reply that fails to parse shows the raw text, and a reply whose state is not "1"
            // shows its message. Clearing saving here lets the user try to save again.
            if (reply == null || !"1".equals(reply.state)) {
                saving = false;
                ZCUtils.showMsg(ConstructionAddActivity.this, reply == null ? result : reply.message);
            } else if (saving) {
                ToastUtil.showShortToast("保存成功");
                setResult(2);
                finish();
            } else if (reply.data != null) {
                for (int i = 0; i < EDITS.length; i++)
                    ((EditText) findViewById(EDITS[i])).setText(reply.get(FIELDS[i]));
                managementComId = reply.get("managementComId");
                tvCompany.setText(reply.get("managementComName"));
                // Only "1" ticks the box; any other value, or a missing one, leaves it clear.
                cbFinish.setChecked("1".equals(reply.get("finishSign")));
            }
        }

        @Override
        public void onResponseFailure(String result, String tag) {
            if (isFinishing())
                return;
            saving = false;
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            ZCUtils.showMsg(ConstructionAddActivity.this, result);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_company:
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "管理公司");
                intent.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_save:
                String carNum = ((EditText) findViewById(R.id.et_number)).getText().toString().trim();
                // Car number is the only required field; an entry of only spaces counts as empty
                // because of trim.
                if (TextUtils.isEmpty(carNum)) {
                    ToastUtil.showShortToast("请输入车号");
                    return;
                }
                if (saving)
                    return;
                saving = true;
                RequestParams params = params();
                params.addBodyParameter("id", StringUtils.null2Length0(id));
                for (int i = 0; i < EDITS.length; i++)
                    params.addBodyParameter(FIELDS[i], ((EditText) findViewById(EDITS[i])).getText().toString());
                params.addBodyParameter("managementComId", StringUtils.null2Length0(managementComId));
                params.addBodyParameter("managementComName", tvCompany.getText().toString());
                params.addBodyParameter("finishSign", cbFinish.isChecked() ? "1" : "0");
                request("save", params);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick that comes back from request 100 with result code 2 changes the company.
        // Backing out keeps the old one.
        if (requestCode == 100 && resultCode == 2) {
            managementComId = data.getStringExtra("Id");
            tvCompany.setText(data.getStringExtra("Name"));
        }
    }

    /** The reply of getWorkOrder and save. */
    static class Reply {
        String state;
        String message;
        Map<String, Object> data;

        /**
         * An absent or null key reads as an empty string, and a non-string value such as a number
         * comes back in its toString form.
         */
        String get(String field) {
            Object value = data.get(field);
            return value == null ? "" : value.toString();
        }
    }
}

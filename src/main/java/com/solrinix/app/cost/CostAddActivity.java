/*
 * Edits a charge record and its detail lines, which are kept as string maps in details, and sends
 * them to the server. Opening an existing record fires getChargeById, and its reply refills the
 * header and the lines; a new record starts with today's date and one empty line. A row tap stores
 * the row's index in currentLine and starts a picker or sub-editor; onActivityResult writes what
 * comes back into that line and redraws every row. Loading and saving share one response listener,
 * told apart by the request field, which is set just before each call.
 */
package com.solrinix.app.cost;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 新增/编辑费用单: a new record, or the one named by the "id" extra when "isAdd" is false, with its
 * detail lines. A line's charge item, department and staff come from the picker; its vehicle or
 * trip fields from CostTypeCarActivity and its auxiliary accounts from CostTypeDetailActivity, as
 * the charge item asks (its chargeType and assistTitle). Saving returns result code 2.
 */
public class CostAddActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult; the company pick is handled apart, and every other
     * code writes into the line at currentLine.
     */
    private static final int REQUEST_COM = 1, REQUEST_ITEM = 2, REQUEST_DEP = 3, REQUEST_PERSON = 4,
            REQUEST_TYPE_CAR = 5, REQUEST_ASSIST = 6;
    /**
     * Values of request, set before each network call so the shared listener knows whether a reply
     * is a loaded record or a save confirmation.
     */
    private static final int LOAD = 1, SAVE = 2;

    private TextView tv_comName;
    private TextView tv_dates;
    private EditText et_remark;
    private LinearLayout ll_details;

    /**
     * Empty for a new record, or the id extra when editing; sent as the id parameter on save.
     */
    private String id = "";
    /**
     * Chosen through the company picker or read from the loaded record; save refuses to run while
     * it is empty, and it is passed to the department, staff and auxiliary pickers.
     */
    private String comId = "";
    /** Each line keeps its fields under the names the sub-editors and the stand-in use. */
    private List<Map<String, String>> details = new ArrayList<>();
    /** The line whose picker or sub-editor is open. */
    private int currentLine;
    /**
     * LOAD or SAVE, naming the call whose reply is awaited.
     */
    private int request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_add);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        tv_comName = (TextView) findViewById(R.id.tv_comName);
        tv_dates = (TextView) findViewById(R.id.tv_dates);
        et_remark = (EditText) findViewById(R.id.et_remark);
        ll_details = (LinearLayout) findViewById(R.id.ll_details);
        // The header controls share this activity's onClick; the detail rows get their own
        // listener in showDetails.
        for (int viewId : new int[]{R.id.ib_back, R.id.tv_comName, R.id.tv_dates, R.id.tv_addDetail, R.id.btn_save, R.id.btn_finish}) {
            findViewById(viewId).setOnClickListener(this);
        }
        // Replies to both getChargeById and saveCharge arrive in mOnResponseNetFinishListener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // isAdd defaults to true, so an intent without it opens a new blank record.
        if (!getIntent().getBooleanExtra("isAdd", true)) {
            id = getIntent().getStringExtra("id");
            ((TextView) findViewById(R.id.tv_title)).setText("编辑费用单");
            request = LOAD;
            myProgressDialog.show();
            RequestParams params = new RequestParams();
            params.addBodyParameter("tokenId", tokenId);
            params.addBodyParameter("id", id);
            netUtil.getNetGetRequest(base_url + "/PhoneChargeAction.do?method=getChargeById", params);
        } else {
            // A new record defaults to today as yyyy-MM-dd, the same text the date picker edits
            // and save sends as dates.
            tv_dates.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            // One empty line, so the form opens with a row to fill in.
            details.add(new LinkedHashMap<String, String>());
            showDetails();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_comName: {
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");
                startActivityForResult(intent, REQUEST_COM);
                break;
            }
            case R.id.tv_dates:
                // The picker starts from the date already shown and writes its choice back into
                // tv_dates.
                new DateTimePickDialogUtil(this, tv_dates.getText().toString()).dateTimePicKDialog(tv_dates, null);
                break;
            case R.id.tv_addDetail:
                details.add(new LinkedHashMap<String, String>());
                showDetails();
                break;
            case R.id.btn_save:
                // Saving and finishing send the same request; only finishSign differs.
                save("0");
                break;
            case R.id.btn_finish:
                save("1");
                break;
        }
    }

    /** Draws one row per detail line; the vehicle/trip and auxiliary buttons show only when the line's charge item asks for them. */
    private void showDetails() {
        // Every row is rebuilt from details on each call, so the views hold no state of their own;
        // a map changed elsewhere shows only after the next redraw.
        ll_details.removeAllViews();
        for (int i = 0; i < details.size(); i++) {
            // Captured per row, so the click listener knows which line it belongs to.
            final int line = i;
            final Map<String, String> detail = details.get(i);
            View row = LayoutInflater.from(this).inflate(R.layout.item_cost_add_detail, ll_details, false);
            ((TextView) row.findViewById(R.id.tv_chargeItem)).setText(detail.get("comChargeItemName"));
            ((TextView) row.findViewById(R.id.tv_department)).setText(detail.get("comDepartmentName"));
            ((TextView) row.findViewById(R.id.tv_personnel)).setText(detail.get("comPersonnelName"));
            TextView tv_typeCar = (TextView) row.findViewById(R.id.tv_typeCar);
            // An empty or absent chargeType hides the vehicle/trip button; a charge-item result
            // always stores one, as empty text when the item has none.
            tv_typeCar.setVisibility(TextUtils.isEmpty(detail.get("chargeType")) ? View.GONE : View.VISIBLE);
            tv_typeCar.setText(detail.get("chargeType"));
            TextView tv_assist = (TextView) row.findViewById(R.id.tv_assist);
            tv_assist.setVisibility(TextUtils.isEmpty(detail.get("assistTitle")) ? View.GONE : View.VISIBLE);
            tv_assist.setText(detail.get("assistTitle"));
            EditText et_money = (EditText) row.findViewById(R.id.et_money);
            et_money.setText(detail.get("money"));
            // Typing writes straight into this line's map, so the amount survives redraws and
            // picker results, and save reads it from there. The watcher is added after setText, so
            // filling the field does not write back.
            et_money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    detail.put("money", s.toString().trim());
                }
            });
            View.OnClickListener lineClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before any picker opens; onActivityResult reads it to find the line the
                    // result belongs to.
                    currentLine = line;
                    onLineClicked(v.getId(), detail);
                }
            };
            for (int viewId : new int[]{R.id.tv_chargeItem, R.id.tv_department, R.id.tv_personnel, R.id.tv_typeCar, R.id.tv_assist, R.id.tv_delete}) {
                row.findViewById(viewId).setOnClickListener(lineClick);
            }
            ll_details.addView(row);
        }
    }

    private void onLineClicked(int viewId, Map<String, String> detail) {
        // One query screen serves charge items, departments and staff, told apart by QUERYTITLE;
        // the vehicle/trip and auxiliary cases replace this intent.
        Intent intent = new Intent(this, ClientInfoQueryActivity.class);
        intent.putExtra("QUERYACTIVITY", true);
        switch (viewId) {
            case R.id.tv_chargeItem:
                intent.putExtra("QUERYTITLE", "费用项目");
                startActivityForResult(intent, REQUEST_ITEM);
                break;
            case R.id.tv_department:
                intent.putExtra("QUERYTITLE", "部门");
                // Departments are limited to the chosen company; with no company picked, comId is
                // empty text.
                intent.putExtra("comId", comId);
                startActivityForResult(intent, REQUEST_DEP);
                break;
            case R.id.tv_personnel:
                intent.putExtra("QUERYTITLE", "职员");
                intent.putExtra("comId", comId);
                // Staff are narrowed to the line's department; with none chosen, this extra is
                // null.
                intent.putExtra("depIds", detail.get("comDepartmentId"));
                startActivityForResult(intent, REQUEST_PERSON);
                break;
            case R.id.tv_typeCar:
                intent = new Intent(this, CostTypeCarActivity.class);
                // Every field of the line goes out as an extra, so the sub-editor sees the line's
                // current values and can return them under the same keys.
                for (Map.Entry<String, String> field : detail.entrySet()) {
                    intent.putExtra(field.getKey(), field.getValue());
                }
                intent.putExtra("title", detail.get("chargeType"));
                startActivityForResult(intent, REQUEST_TYPE_CAR);
                break;
            case R.id.tv_assist:
                intent = new Intent(this, CostTypeDetailActivity.class);
                for (Map.Entry<String, String> field : detail.entrySet()) {
                    intent.putExtra(field.getKey(), field.getValue());
                }
                intent.putExtra("title", detail.get("assistTitle"));
                intent.putExtra("comId", comId);
                startActivityForResult(intent, REQUEST_ASSIST);
                break;
            case R.id.tv_delete:
                // Removing the last line leaves details empty; save then refuses with a toast
                // until a line is added.
                details.remove(detail);
                showDetails();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pickers and sub-editors report success with result code 2; any other code, such as a
        // cancel, leaves the form untouched.
        if (resultCode != 2 || data == null) {
            return;
        }
        if (requestCode == REQUEST_COM) {
            // Departments and staff belong to a company: another company's are cleared from the lines.
            if (!TextUtils.equals(comId, data.getStringExtra("Id"))) {
                for (Map<String, String> line : details) {
                    // Example: a line whose department and staff belong to company A keeps its
                    // charge item and money when company B is picked, but loses these four keys.
                    line.keySet().removeAll(Arrays.asList("comDepartmentId", "comDepartmentName", "comPersonnelId", "comPersonnelName"));
                }
                showDetails();
            }
            comId = data.getStringExtra("Id");
            tv_comName.setText(data.getStringExtra("Name"));
            return;
        }
        // currentLine was set by the row click that opened this picker; each per-line branch below
        // edits that map in place.
        Map<String, String> detail = details.get(currentLine);
        if (requestCode == REQUEST_ITEM) {
            // A new charge item brings its own vehicle/trip type and auxiliary signs; of the line's
            // fields only its department, staff and money stay.
            detail.keySet().retainAll(Arrays.asList("comDepartmentId", "comDepartmentName", "comPersonnelId", "comPersonnelName", "money"));
            detail.put("comChargeItemId", data.getStringExtra("Id"));
            detail.put("comChargeItemName", data.getStringExtra("Name"));
            // Any extra whose key ends in Sign is copied, so the item's flags travel with the line
            // to the sub-editors and to the server.
            for (String key : data.getExtras().keySet()) {
                if (key.endsWith("Sign")) {
                    detail.put(key, data.getStringExtra(key));
                }
            }
            // Empty text when the item carries no type or title, which hides the matching button
            // in showDetails.
            detail.put("chargeType", StringUtils.null2Length0(data.getStringExtra("chargeType")));
            detail.put("assistTitle", StringUtils.null2Length0(data.getStringExtra("assistTitle")));
        } else if (requestCode == REQUEST_DEP) {
            detail.put("comDepartmentId", data.getStringExtra("Id"));
            detail.put("comDepartmentName", data.getStringExtra("Name"));
        } else if (requestCode == REQUEST_PERSON) {
            detail.put("comPersonnelId", data.getStringExtra("Id"));
            detail.put("comPersonnelName", data.getStringExtra("Name"));
        } else if (requestCode == REQUEST_TYPE_CAR || requestCode == REQUEST_ASSIST) {
            // The sub-editors return their fields under the names they were given.
            for (String key : data.getExtras().keySet()) {
                // Each returned key adds to the line or overwrites it; keys the sub-editor does
                // not send stay as they were.
                detail.put(key, data.getStringExtra(key));
            }
        }
        // Redraws so the picked names, and any button now shown or hidden, appear.
        showDetails();
    }

    /** finishSign "1" finishes the record (it then opens in the detail screen); "0" keeps it editable. */
    private void save(String finishSign) {
        // Checks run in order and stop at the first failure, so only one toast shows; among the
        // lines, the first one missing an item or an amount decides the message.
        if (TextUtils.isEmpty(comId)) {
            ToastUtil.showShortToast("请选择公司");
            return;
        }
        if (details.isEmpty()) {
            ToastUtil.showShortToast("请添加费用明细");
            return;
        }
        for (Map<String, String> detail : details) {
            if (TextUtils.isEmpty(detail.get("comChargeItemId"))) {
                ToastUtil.showShortToast("请选择费用项目");
                return;
            }
            if (TextUtils.isEmpty(detail.get("money"))) {
                ToastUtil.showShortToast("请输入金额");
                return;
            }
        }
        // Set before the call, so the reply takes the save branch of the listener.
        request = SAVE;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends empty text instead of null for an unset shop or a missing id.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", StringUtils.null2Length0(id));
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("comName", tv_comName.getText().toString());
        params.addBodyParameter("dates", tv_dates.getText().toString());
        params.addBodyParameter("remark", et_remark.getText().toString());
        params.addBodyParameter("finishSign", finishSign);
        // Lines go out as a JSON array of objects holding every key they carry, including the Sign
        // flags and the sub-editor fields.
        params.addBodyParameter("details", new Gson().toJson(details));
        netUtil.getNetGetRequest(base_url + "/PhoneChargeAction.do?method=saveCharge", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void onResponseSucceed(String result, String tip) {
            // A reply that arrives after the screen started closing is dropped, so no dialog or
            // view is touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // If parsing fails, bean is null and the raw reply is shown; any state other than "1"
            // shows the server's message.
            ChargeBean bean = ParseUtils.parseJson(result, ChargeBean.class);
            if (bean == null || !"1".equals(bean.state)) {
                ZCUtils.showMsg(CostAddActivity.this, bean == null ? result : bean.message);
                return;
            }
            if (request == SAVE) {
                ToastUtil.showShortToast("保存成功");
                // Result code 2 tells the caller the record was saved.
                setResult(2);
                finish();
                return;
            }
            // Objects.toString turns a missing field into empty text, so a null never reaches
            // comId or the views.
            comId = Objects.toString(bean.data.get("comId"), "");
            tv_comName.setText(Objects.toString(bean.data.get("comName"), ""));
            tv_dates.setText(Objects.toString(bean.data.get("dates"), ""));
            et_remark.setText(StringUtils.null2Length0((String) bean.data.get("remark")));
            details.clear();
            // Each loaded line keeps every key the server sent, with its values turned into text
            // and nulls into empty text; save later sends those keys back.
            for (Map<String, Object> line : (List<Map<String, Object>>) bean.data.get("details")) {
                Map<String, String> detail = new LinkedHashMap<>();
                for (Map.Entry<String, Object> field : line.entrySet()) {
                    detail.put(field.getKey(), Objects.toString(field.getValue(), ""));
                }
                details.add(detail);
            }
            showDetails();
        }

        @Override
        public void onResponseFailure(String tip, String code) {
            if (isFinishing()) {
                return;
            }
            // On a network failure the dialog closes and the tip is shown; the form keeps whatever
            // it held.
            myProgressDialog.dismiss();
            ZCUtils.showMsg(CostAddActivity.this, tip);
        }
    };

    /** 费用单 (getChargeById, saveCharge) */
    static class ChargeBean {
        String state;
        String message;
        /**
         * Read by CostDetailActivity to decide whether its check button shows.
         */
        String canCheckSign;
        /**
         * The record's fields by name; details holds the list of line maps.
         */
        Map<String, Object> data;
    }
}

/*
 * Loads one order, fills the form and line list from the reply, lets the user change the out-store
 * fields through pickers and dialogs, and posts them back to accept the order. Both calls go
 * through netUtil with a single listener, and the request field tells that listener whether a
 * success means "show the order" or "accepted". Editing needs a loaded detail and an endSign other
 * than "1". showDetail both fills the views and turns the editable controls on or off. Department
 * and staff come back from ClientInfoQueryActivity through onActivityResult, while the other
 * option lists come from the detail reply.
 */
package com.solrinix.app.orderaccept;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the order named by the "id" extra with its lines and totals. While the order is pending
 * (endSign "0") the user sets the out-store data and accepts it (tv_operate); the accepted order
 * returns result code 2 so the list reloads. Views are bound by OrderAcceptDetailActivity$$ViewBinder.
 */
public class OrderAcceptDetailActivity extends BaseActivity {
    /**
     * No view is assigned by this class's own code; all of them are used only after
     * ButterKnife.bind(this) in onCreate.
     */
    ImageButton ibBack;
    TextView tvTitle;
    TextView tv_com_name, tv_date, tv_number, tv_client, tv_from, tv_payStyle;
    LinearLayout ll_getTime;
    TextView tv_getTime, tv_outDate, tv_area;
    ImageView iv_clear_area;
    TextView tv_dep, tv_person;
    RadioButton rb_price_1, rb_price_2;
    CheckBox cb_generate;//受理时生成出库单
    TextView tv_detail;
    RecyclerView mRecyclerView;
    EditText et_remark;
    TextView tv_return_date, tv_invoice_type, tv_js_style, tv_outstore_style, tv_wl_com;
    TextView tv_sumNum, tv_sumMoney, tv_sumDivMoney, tv_sumJsMoney;
    TextView tv_operate;
    LinearLayout ll_date_area, ll_dep_person, ll_return_date;
    View view_return_date;
    LinearLayout ll_address;
    RadioButton rb_address_1, rb_address_2;//客户地址、交易地点
    EditText et_tradePlace;
    TextView tv_clientPersonnelName;
    EditText et_clientTel, et_clientMobile, et_clientAddress;
    /**
     * The six arrows mark pickable fields, and showDetail hides all of them together when the
     * order is read-only.
     */
    ImageView iv_arrow_1, iv_arrow_2, iv_arrow_3, iv_arrow_4, iv_arrow_5, iv_arrow_6;
    TextView tv_file;

    /**
     * The order id from the "id" extra, sent with both the load and the accept request.
     */
    private String id;
    /**
     * Starts from the "endSign" extra and is replaced by the reply's endSign when that is
     * non-empty; "1" locks every editing path.
     */
    private String endSign;
    /**
     * departmentId and personnelId are set from the reply and by onActivityResult. They are sent
     * as ids alongside the names shown in tv_dep and tv_person, and can be null if neither source
     * sets them.
     */
    private String departmentId;
    private String personnelId;
    /** "detail" while the order loads, "accept" while the acceptance is sent. */
    private String request;
    /**
     * The last successful detail reply, which also supplies the picker option lists. It is null
     * until the load succeeds, and onViewClicked ignores editing clicks while it is null.
     */
    private DetailBean detail;
    /**
     * showDetail clears and refills this same list and then notifies lineAdapter, which was built
     * on it.
     */
    private List<DetailBean.Line> lines = new ArrayList<>();
    private BaseQuickAdapter<DetailBean.Line, BaseViewHolder> lineAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_accept_detail);
        // Must run before the view use that follows, since tvTitle and mRecyclerView are touched
        // right after.
        ButterKnife.bind(this);
        tvTitle.setText("订单受理");
        id = getIntent().getStringExtra("id");
        endSign = getIntent().getStringExtra("endSign");
        // Inline adapter for the order lines: each row shows the goods name, quantity, price and
        // total as the strings received.
        lineAdapter = new BaseQuickAdapter<DetailBean.Line, BaseViewHolder>(R.layout.item_order_accept_line, lines) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, DetailBean.Line item) {
                helper.setText(R.id.tv_goodname, item.goodsName);
                helper.setText(R.id.tv_num, item.num);
                helper.setText(R.id.tv_price, item.price);
                helper.setText(R.id.tv_total, item.total);
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(lineAdapter);
        // The listener is registered before getDetail so that the first reply reaches it.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        getDetail();
    }

    private void getDetail() {
        // Marks the call as the detail load before sending, so the listener routes a successful
        // reply to showDetail.
        request = "detail";
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string instead of null when no default shop company id is
        // set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        // The method query parameter selects phoneGetInfo4Build on the shared action URL; accept
        // uses the same URL with phoneAccept4Build.
        netUtil.getNetGetRequest(base_url + "/MobilePhoneClientInStoreOrderAction.do?method=phoneGetInfo4Build", params);
    }

    /** Sends what the user set and accepts the order. */
    private void accept() {
        request = "accept";
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        // Every value is read from the views when accept runs, so whatever the pickers and dialogs
        // last wrote is what gets sent.
        params.addBodyParameter("outDate", tv_outDate.getText().toString());
        params.addBodyParameter("areaName", tv_area.getText().toString());
        params.addBodyParameter("departmentId", departmentId);
        params.addBodyParameter("departmentName", tv_dep.getText().toString());
        params.addBodyParameter("personnelId", personnelId);
        params.addBodyParameter("personnelName", tv_person.getText().toString());
        // Checked rb_price_2 sends "2" and anything else sends "1", matching how showDetail sets
        // the radios from priceType; generate likewise sends "1" or "0" from the checkbox.
        params.addBodyParameter("priceType", rb_price_2.isChecked() ? "2" : "1");
        params.addBodyParameter("generate", cb_generate.isChecked() ? "1" : "0");
        params.addBodyParameter("returnDate", tv_return_date.getText().toString());
        params.addBodyParameter("invoiceType", tv_invoice_type.getText().toString());
        params.addBodyParameter("jsStyle", tv_js_style.getText().toString());
        params.addBodyParameter("outStoreStyle", tv_outstore_style.getText().toString());
        params.addBodyParameter("wlComName", tv_wl_com.getText().toString());
        // The address radios use the same scheme: rb_address_2 gives "2", otherwise "1".
        params.addBodyParameter("addressType", rb_address_2.isChecked() ? "2" : "1");
        params.addBodyParameter("tradePlace", et_tradePlace.getText().toString());
        params.addBodyParameter("clientPersonnelName", tv_clientPersonnelName.getText().toString());
        params.addBodyParameter("clientTel", et_clientTel.getText().toString());
        params.addBodyParameter("clientMobile", et_clientMobile.getText().toString());
        params.addBodyParameter("clientAddress", et_clientAddress.getText().toString());
        params.addBodyParameter("remark", et_remark.getText().toString());
        netUtil.getNetGetRequest(base_url + "/MobilePhoneClientInStoreOrderAction.do?method=phoneAccept4Build", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tag) {
            // A reply arriving after the screen has begun closing is dropped, so no dialog or view
            // of a finishing activity is touched.
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            // One parse serves both calls; for an accept reply, only state and message are
            // consulted.
            DetailBean bean = ParseUtils.parseJson(result, DetailBean.class);
            // A failed parse shows the raw reply text, and a state other than "1" shows the server
            // message. In both cases the form stays as it was.
            if (bean == null || !"1".equals(bean.state)) {
                ZCUtils.showMsg(OrderAcceptDetailActivity.this, bean == null ? result : bean.message);
            } else if ("accept".equals(request)) {
                ToastUtil.showShortToast("受理成功");
                // setResult has to come before finish for the caller to receive the code.
                setResult(2);
                finish();
            } else {
                // detail is replaced only on a successful load, so a failed reload keeps the
                // previous data and option lists.
                detail = bean;
                showDetail(bean.data);
            }
        }

        @Override
        public void onResponseFailure(String result, String tag) {
            if (isFinishing())
                return;
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            ZCUtils.showMsg(OrderAcceptDetailActivity.this, result);
        }
    };

    private void showDetail(DetailBean.Data d) {
        // An empty endSign in the reply keeps the intent's value; for example, extra "0" with
        // reply "" stays "0" and editable.
        if (!TextUtils.isEmpty(d.endSign))
            endSign = d.endSign;
        tv_com_name.setText(d.comName);
        tv_date.setText(d.dates);
        tv_number.setText(d.number);
        tv_client.setText(d.clientName);
        tv_from.setText(d.orderTypeName);
        tv_payStyle.setText(d.payStyle);
        // The pickup-time row is hidden when there is no time, so an empty value never leaves a
        // blank row.
        ll_getTime.setVisibility(TextUtils.isEmpty(d.getTime) ? View.GONE : View.VISIBLE);
        tv_getTime.setText(d.getTime);
        tv_outDate.setText(d.outDate);
        tv_area.setText(d.areaName);
        // The clear icon shows only when an area is set; afterwards, choose and the clear click
        // keep it in step.
        iv_clear_area.setVisibility(TextUtils.isEmpty(d.areaName) ? View.GONE : View.VISIBLE);
        departmentId = d.departmentId;
        tv_dep.setText(d.departmentName);
        personnelId = d.personnelId;
        tv_person.setText(d.personnelName);
        // Exactly one price radio ends up checked: priceType "2" checks the second, and anything
        // else, null included, checks the first.
        rb_price_2.setChecked("2".equals(d.priceType));
        rb_price_1.setChecked(!"2".equals(d.priceType));
        // Only generate "1" ticks the box; any other value leaves it clear.
        cb_generate.setChecked("1".equals(d.generate));
        tv_return_date.setText(d.returnDate);
        tv_invoice_type.setText(d.invoiceType);
        tv_js_style.setText(d.jsStyle);
        tv_outstore_style.setText(d.outStoreStyle);
        tv_wl_com.setText(d.wlComName);
        // addressType follows the same rule as priceType, with "2" selecting the second radio.
        rb_address_2.setChecked("2".equals(d.addressType));
        rb_address_1.setChecked(!"2".equals(d.addressType));
        et_tradePlace.setText(d.tradePlace);
        tv_clientPersonnelName.setText(d.clientPersonnelName);
        et_clientTel.setText(d.clientTel);
        et_clientMobile.setText(d.clientMobile);
        et_clientAddress.setText(d.clientAddress);
        et_remark.setText(d.remark);
        tv_sumNum.setText(d.sumNum);
        tv_sumMoney.setText(d.sumMoney);
        tv_sumDivMoney.setText(d.sumDivMoney);
        tv_sumJsMoney.setText(d.sumJsMoney);
        // The list is refilled in place and the adapter notified, so the adapter built in onCreate
        // shows the new lines; a null details list leaves it empty.
        lines.clear();
        if (d.details != null)
            lines.addAll(d.details);
        lineAdapter.notifyDataSetChanged();

        // An accepted order is shown read-only.
        boolean editable = !"1".equals(endSign);
        // The accept button tv_operate appears only while the order is editable, using endSign as
        // already updated above.
        tv_operate.setVisibility(editable ? View.VISIBLE : View.GONE);
        int arrows = editable ? View.VISIBLE : View.GONE;
        for (ImageView arrow : new ImageView[]{iv_arrow_1, iv_arrow_2, iv_arrow_3, iv_arrow_4, iv_arrow_5, iv_arrow_6})
            arrow.setVisibility(arrows);
        // The text fields that open pickers are not disabled here; onViewClicked blocks them
        // itself through its endSign check.
        for (View v : new View[]{rb_price_1, rb_price_2, cb_generate, rb_address_1, rb_address_2, et_tradePlace,
                et_clientTel, et_clientMobile, et_clientAddress, et_remark})
            v.setEnabled(editable);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Handles clicks in two passes. Back, the line toggle and attachments work in any state and
     * return early; every other id falls through to the guarded editing switch below.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                return;
            case R.id.tv_detail:
                // Each tap flips the line list between shown and hidden.
                mRecyclerView.setVisibility(mRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            case R.id.tv_file:
                // Attachments are listed as plain names with no item handler. A missing reply, a
                // null list or an empty list shows a toast instead.
                if (detail != null && detail.data.files != null && !detail.data.files.isEmpty())
                    new AlertDialog.Builder(this).setTitle("附件").setItems(detail.data.files.toArray(new String[0]), null).show();
                else
                    ToastUtil.showShortToast("没有附件");
                return;
        }
        // The rest edit the order, which only a pending, loaded order allows.
        if (detail == null || "1".equals(endSign))
            return;
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_outDate:
                // The picker is seeded with the field's current text and given the same view as
                // its target.
                new DateTimePickDialogUtil(this, tv_outDate.getText().toString()).dateTimePicKDialog(tv_outDate, null);
                break;
            case R.id.tv_return_date:
                new DateTimePickDialogUtil(this, tv_return_date.getText().toString()).dateTimePicKDialog(tv_return_date, null);
                break;
            case R.id.tv_area:
                // The options come from the loaded detail, and choose does nothing when the list
                // is null or empty.
                choose("区域", detail.areas, tv_area);
                break;
            case R.id.iv_clear_area:
                tv_area.setText("");
                // Only the text is emptied, so accept then sends an empty areaName.
                iv_clear_area.setVisibility(View.GONE);
                break;
            case R.id.tv_dep:
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "部门");
                intent.putExtra("QUERYACTIVITY", true);
                // Request code 1 ties the result to the department in onActivityResult; code 2
                // below is for staff.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_person:
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "职员");
                intent.putExtra("QUERYACTIVITY", true);
                // Passes the current departmentId as depIds; it is null if none has been set.
                intent.putExtra("depIds", departmentId);
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_invoice_type:
                choose("发票类型", detail.invoiceTypes, tv_invoice_type);
                break;
            case R.id.tv_js_style:
                choose("结算方式", detail.jsStyles, tv_js_style);
                break;
            case R.id.tv_outstore_style:
                choose("出库方式", detail.outStoreStyles, tv_outstore_style);
                break;
            case R.id.tv_wl_com:
                choose("物流公司", detail.wlComs, tv_wl_com);
                break;
            case R.id.tv_clientPersonnelName:
                // A null or empty contact list makes the tap do nothing.
                final List<DetailBean.Contact> contacts = detail.clientPersonnels;
                if (contacts == null || contacts.isEmpty())
                    return;
                String[] names = new String[contacts.size()];
                for (int i = 0; i < names.length; i++)
                    names[i] = contacts.get(i).name;
                // A pick fills name, phone and mobile from the same index, so right after a pick
                // the three fields belong to one contact.
                new AlertDialog.Builder(this).setTitle("联系人").setItems(names, (dialog, which) -> {
                    tv_clientPersonnelName.setText(contacts.get(which).name);
                    et_clientTel.setText(contacts.get(which).tel);
                    et_clientMobile.setText(contacts.get(which).mobile);
                }).show();
                break;
            case R.id.tv_operate:
                // Sends straight away with the current view values; success or an error message
                // comes back through the listener.
                accept();
                break;
        }
    }

    /** Lets the user pick one of the options into the view. */
    private void choose(String title, final List<String> options, final TextView into) {
        // Null or empty options mean no dialog opens at all.
        if (options == null || options.isEmpty())
            return;
        new AlertDialog.Builder(this).setTitle(title).setItems(options.toArray(new String[0]), (dialog, which) -> {
            into.setText(options.get(which));
            // Only the area field has a clear icon, so it becomes visible after a pick there.
            if (into == tv_area)
                iv_clear_area.setVisibility(View.VISIBLE);
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is taken; any other result, cancel included, keeps the previous
        // department or staff choice.
        if (requestCode == 1 && resultCode == 2) {
            departmentId = data.getStringExtra("Id");
            tv_dep.setText(data.getStringExtra("Name"));
        } else if (requestCode == 2 && resultCode == 2) {
            personnelId = data.getStringExtra("Id");
            tv_person.setText(data.getStringExtra("Name"));
        }
    }

    /** The reply of phoneGetInfo4Build (and of phoneAccept4Build, which has only state and message). */
    static class DetailBean {
        /**
         * state and message sit at the top level and are checked for both calls. The option lists
         * sit beside data, not inside it, and feed the pickers.
         */
        String state;
        String message;
        Data data;
        List<String> areas, invoiceTypes, jsStyles, outStoreStyles, wlComs;
        List<Contact> clientPersonnels;

        /**
         * Every order value is a string, sign and type fields included; showDetail compares them
         * with "1" or "2".
         */
        static class Data {
            String comName, dates, number, clientName, orderTypeName, payStyle, getTime, endSign;
            String outDate, areaName, departmentId, departmentName, personnelId, personnelName;
            String priceType, generate, returnDate, invoiceType, jsStyle, outStoreStyle, wlComName;
            String addressType, tradePlace, clientPersonnelName, clientTel, clientMobile, clientAddress, remark;
            String sumNum, sumMoney, sumDivMoney, sumJsMoney;
            List<Line> details;
            List<String> files;
        }

        /**
         * One order line, shown by lineAdapter exactly as received.
         */
        static class Line {
            String goodsName, num, price, total;
        }

        /**
         * One client contact; picking it fills the contact name, phone and mobile fields together.
         */
        static class Contact {
            String name, tel, mobile;
        }
    }
}

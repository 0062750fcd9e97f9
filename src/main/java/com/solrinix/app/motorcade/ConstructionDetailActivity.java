/*
 * Shows one work order read-only and offers the two actions allowed on it. onCreate prepares the
 * lists, disables the tyre inputs and calls send(null) to load. The shared listener then either
 * fills every view through show or, when send was called with an operation, toasts the server
 * message and finishes with result 2. show decides from the check flag, checkSign and affirmSign
 * which of tv_operate and tv_cancel appear and what they say. onViewClicked maps each button to
 * the operation name, which is sent with the same order id.
 */
package com.solrinix.app.motorcade;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

import ysn.com.view.flowlayout2.FlowLayout2;
import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter;

/**
 * Shows the finished work order named by the "id" extra: car, client, driver, distances, services,
 * new tyres, the tyre checked, pictures and the service and request tags. In the check list
 * ("from" is "check") tv_operate checks the order and tv_cancel takes the check back; elsewhere
 * tv_operate confirms it and tv_cancel takes the finish back so the order can be edited again.
 * A change returns result code 2. Views are bound by ConstructionDetailActivity$$ViewBinder.
 */
public class ConstructionDetailActivity extends BaseActivity {
    /**
     * Each view field is filled by the view binder when ButterKnife.bind runs in onCreate and is
     * null before that call.
     */
    ImageButton ibBack;
    TextView tvTitle, tvDate, tvNumber, tvThisNumber, tvCartag, tvClient, tvCompany, tv_install, tvDriver, tvPhone;
    TextView tvLastDistance, tvCurrentDistance, tvRemark;
    RecyclerView rvService;
    TextView tv_baofei;
    HeaderGridView uploadGridView;
    RecyclerView rvNew;
    LinearLayout ll_baofei;
    TextView tv_operate;
    ImageView img_driver_aff;
    LinearLayout ll_driver_aff;
    TextView tv_cancel;
    TextView tvLunwei, tvGoodname, tvType;
    EditText etBarCode, etTyreNum;
    TextView tvWorkServiceDates;
    EditText etCurrPatternDepth, etPressure;
    TextView tvNextFacadeCheckDate, tvNextSetupDate;
    HeaderGridView gridUploadServicePictures;
    LinearLayout llService;
    ImageView img_scan;
    ImageView img_arrow1, img_arrow2, img_arrow3, img_arrow4;
    LinearLayout ll_sign_affire, ll_newtire;
    FlowLayout2 flowlayout_service, flowlayoutAsk;
    LinearLayout ll_goods;

    private String id;
    /**
     * True only when the "from" extra is exactly "check"; a missing extra falls on the non-check
     * side.
     */
    private boolean check;
    /** The method sent by tv_operate or tv_cancel; null while the order loads. */
    private String operation;
    /**
     * Both lists back the RowAdapters set in onCreate. show clears and refills them in place, so
     * the adapters keep the same list objects.
     */
    private final List<WorkOrderBean.Row> services = new ArrayList<>();
    private final List<WorkOrderBean.Row> newTyres = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_detail);
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(this);
        tvTitle.setText("施工单详情");
        id = getIntent().getStringExtra("id");
        check = "check".equals(getIntent().getStringExtra("from"));
        rvService.setLayoutManager(new LinearLayoutManager(this));
        // The adapters are attached to the still-empty lists here and only notified after the load
        // reply.
        rvService.setAdapter(new RowAdapter(services));
        rvNew.setLayoutManager(new LinearLayoutManager(this));
        rvNew.setAdapter(new RowAdapter(newTyres));
        // The order is shown, not edited, here.
        for (View v : new View[]{etBarCode, etTyreNum, etCurrPatternDepth, etPressure})
            v.setEnabled(false);
        for (View v : new View[]{img_scan, img_arrow1, img_arrow2, img_arrow3, img_arrow4})
            v.setVisibility(View.GONE);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // The load is the only request sent without a user action.
        send(null);
    }

    /** Loads the order (operation null) or applies the operation to it. */
    private void send(String operation) {
        // Stored so the shared listener can tell a load reply from an operation reply. For
        // example, after send("check") a successful reply finishes the screen instead of redrawing
        // it.
        this.operation = operation;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        // Operation "affirm" requests method=affirm, and null requests method=getWorkOrder. Every
        // request sends the same token, shop id and order id.
        netUtil.getNetGetRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method="
                + (operation == null ? "getWorkOrder" : operation), params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tag) {
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            WorkOrderBean bean = ParseUtils.parseJson(result, WorkOrderBean.class);
            // A reply that fails to parse shows its raw text, and a state other than "1" shows the
            // server message. Either way the screen stays open, whichever request it was.
            if (bean == null || !"1".equals(bean.state)) {
                ZCUtils.showMsg(ConstructionDetailActivity.this, bean == null ? result : bean.message);
            } else if (operation != null) {
                ToastUtil.showShortToast(bean.message);
                setResult(2);
                finish();
            } else {
                show(bean.data);
            }
        }

        @Override
        public void onResponseFailure(String result, String tag) {
            if (isFinishing())
                return;
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            ZCUtils.showMsg(ConstructionDetailActivity.this, result);
        }
    };

    private void show(WorkOrderBean.Data d) {
        tvDate.setText(d.dates);
        tvNumber.setText(d.number);
        tvThisNumber.setText(d.thisNumber);
        // Car number and registration mark share one line, joined by two spaces.
        tvCartag.setText(d.carNum + "  " + d.registrationMark);
        tvClient.setText(d.clientName);
        tvCompany.setText(d.managementComName);
        tv_install.setText(d.installName);
        tvDriver.setText(d.driverName);
        tvPhone.setText(d.driverTel);
        tvLastDistance.setText(d.lastDistance);
        tvCurrentDistance.setText(d.currentDistance);
        tvRemark.setText(d.remark);
        // The scrapped section shows only when baofei is non-empty; the text is set either way.
        ll_baofei.setVisibility(TextUtils.isEmpty(d.baofei) ? View.GONE : View.VISIBLE);
        tv_baofei.setText(d.baofei);
        // Clearing before refilling keeps a reload from duplicating rows. A null list from the
        // server leaves it empty.
        services.clear();
        if (d.services != null)
            services.addAll(d.services);
        rvService.getAdapter().notifyDataSetChanged();
        newTyres.clear();
        if (d.newTyres != null)
            newTyres.addAll(d.newTyres);
        rvNew.getAdapter().notifyDataSetChanged();
        // The new-tyre block hides when the order has no new tyres.
        ll_newtire.setVisibility(newTyres.isEmpty() ? View.GONE : View.VISIBLE);
        // New picture adapters are made on every show; a null picture list gives no cells.
        uploadGridView.setAdapter(new PictureAdapter(d.pictures));
        gridUploadServicePictures.setAdapter(new PictureAdapter(d.servicePictures));
        flowlayout_service.setAdapter(tags(d.serviceTags));
        flowlayoutAsk.setAdapter(tags(d.askTags));
        // Each confirmation block appears only when its flag is exactly "1".
        ll_driver_aff.setVisibility("1".equals(d.driverAffirmSign) ? View.VISIBLE : View.GONE);
        ll_sign_affire.setVisibility("1".equals(d.affirmSign) ? View.VISIBLE : View.GONE);

        WorkOrderBean.Tyre t = d.tyre;
        // Without tyre data the whole tyre section hides, and its fields keep whatever they held.
        llService.setVisibility(t == null ? View.GONE : View.VISIBLE);
        if (t != null) {
            tvLunwei.setText(t.lunwei);
            tvGoodname.setText(t.goodsName);
            tvType.setText(t.type);
            etBarCode.setText(t.barCode);
            etTyreNum.setText(t.tyreNum);
            tvWorkServiceDates.setText(t.workServiceDates);
            etCurrPatternDepth.setText(t.currPatternDepth);
            etPressure.setText(t.pressure);
            tvNextFacadeCheckDate.setText(t.nextFacadeCheckDate);
            tvNextSetupDate.setText(t.nextSetupDate);
        }

        // A checked order changes only by taking the check back in the check list.
        boolean checked = "1".equals(d.checkSign);
        // In the check list, an unchecked order shows only 审核 and a checked one only 反审核.
        // Elsewhere, an unchecked order with affirmSign "1" hides 确认 but keeps 反完工, and a checked
        // order hides both.
        if (check) {
            tv_operate.setText("审核");
            tv_operate.setVisibility(checked ? View.GONE : View.VISIBLE);
            tv_cancel.setText("反审核");
            tv_cancel.setVisibility(checked ? View.VISIBLE : View.GONE);
        } else {
            tv_operate.setText("确认");
            tv_operate.setVisibility(checked || "1".equals(d.affirmSign) ? View.GONE : View.VISIBLE);
            tv_cancel.setText("反完工");
            tv_cancel.setVisibility(checked ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Dispatches by view id. tv_operate sends check in the check list and affirm elsewhere;
     * tv_cancel sends cancelCheck or cancelFinish. Each goes through send, so its reply finishes
     * the screen on success.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_operate:
                send(check ? "check" : "affirm");
                break;
            case R.id.tv_cancel:
                send(check ? "cancelCheck" : "cancelFinish");
                break;
            default:
                break;
        }
    }

    /**
     * Builds a flow-layout adapter that writes each tag into the root view of item_fleet_tag, cast
     * to TextView, so that layout's root must be a TextView.
     */
    private static BaseFlowLayout2Adapter<String> tags(List<String> tags) {
        BaseFlowLayout2Adapter<String> adapter = new BaseFlowLayout2Adapter<String>(R.layout.item_fleet_tag) {
            @Override
            protected void convert(View view, String item, int position) {
                ((TextView) view).setText(item);
            }
        };
        adapter.setNewData(tags);
        return adapter;
    }

    /** Services and new tyres: name, goods, quantity and money. */
    private static class RowAdapter extends BaseQuickAdapter<WorkOrderBean.Row, BaseViewHolder> {
        /**
         * Shares the list passed in, so changes made by show appear after notifyDataSetChanged.
         */
        RowAdapter(List<WorkOrderBean.Row> data) {
            super(R.layout.item_construction_row, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, WorkOrderBean.Row item) {
            helper.setText(R.id.tv_name, item.name);
            helper.setText(R.id.tv_goodname, item.goodsName);
            helper.setText(R.id.tv_num, item.num);
            helper.setText(R.id.tv_total, item.total);
        }
    }

    /** The pictures, each in a square cell, loaded from the backend. */
    private class PictureAdapter extends BaseAdapter {
        private final List<String> pictures;

        PictureAdapter(List<String> pictures) {
            // A null list becomes an empty one, so getCount returns 0 instead of throwing.
            this.pictures = pictures == null ? new ArrayList<String>() : pictures;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only if it is an ImageView; otherwise a new one is built.
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            // Height is a fixed 200, and LayoutParams sizes are in pixels; the width fills the
            // grid column.
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Paths are relative to the backend, e.g. "upload/a.jpg" is loaded from base_url +
            // "/upload/a.jpg".
            GlideLoader.getInstance().loadImage(image, base_url + "/" + pictures.get(position), R.drawable.loading_big);
            return image;
        }
    }

    /** The reply of getWorkOrder (and of the operations, which carry only state and message). */
    static class WorkOrderBean {
        /**
         * State "1" marks success. message carries the error or the operation's result text, and
         * data is read only after a load.
         */
        String state;
        String message;
        Data data;

        static class Data {
            String dates, number, thisNumber, carNum, registrationMark, clientName, managementComName, installName;
            String driverName, driverTel, lastDistance, currentDistance, remark, baofei;
            String finishSign, checkSign, affirmSign, driverAffirmSign;
            List<Row> services, newTyres;
            List<String> pictures, servicePictures, serviceTags, askTags;
            Tyre tyre;
        }

        static class Row {
            /**
             * Each value is set straight into its cell of item_construction_row, with no
             * formatting.
             */
            String name, goodsName, num, total;
        }

        static class Tyre {
            /**
             * The one tyre shown in the tyre section; every value is set straight into its view.
             */
            String lunwei, goodsName, type, barCode, tyreNum, workServiceDates, currPatternDepth, pressure;
            String nextFacadeCheckDate, nextSetupDate;
        }
    }
}

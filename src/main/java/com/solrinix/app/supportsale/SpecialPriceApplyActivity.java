/*
 * Builds and saves a special-price request. Unlike the sales order, the lines belong to
 * AddSpecialOrdersAdapter. This screen reads and changes them through the adapter and, as its
 * ClientOperationListener, handles the row buttons for quantity, delete, price and full edit.
 * Every change is followed by showTotal, because the total row reads its figures from the adapter.
 * Company, client and applicant return from ClientInfoQueryActivity with result code 2. The whole
 * line list round-trips through AddGoodsActivity2, and a single line through AddGoodsWindow2.
 * Submit needs a client, an applicant and one line, and posts them with the shown date to
 * PhoneSpecialPriceApplyAction save.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.AddSpecialOrdersAdapter;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.bean.OrdersInfo2;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.AddGoodsWindow2;
import com.solrinix.zhichengsoft.R;

import java.util.Date;

/**
 * A special-price request: company, client and applicant (职员) from the picker, the lines picked in
 * AddGoodsActivity2 shown with AddSpecialOrdersAdapter, saved with PhoneSpecialPriceApplyAction
 * save.
 */
public class SpecialPriceApplyActivity extends BaseActivity implements AddSpecialOrdersAdapter.ClientOperationListener {

    /**
     * Request codes for the five screens this one starts; the numbers only need to differ, not to
     * follow the field order.
     */
    private static final int COMPANY = 1, CLIENT = 2, PERSON = 4, ADD_GOODS = 3, EDIT = 5;

    private String comId, clientId, zhiyuanId;
    private TextView tvCompany, tvClient, tvPerson, tvDate, tvTotal;
    private AddSpecialOrdersAdapter adapter;
    /**
     * Row opened in AddGoodsWindow2, kept across that round trip so the EDIT result updates the
     * same row; it holds one pending edit at a time.
     */
    private int editPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_order_lines);
        mTextViewTitle.setText(getIntent().getStringExtra("menuTitle"));
        tvCompany = (TextView) findViewById(R.id.tv_company);
        tvClient = (TextView) findViewById(R.id.tv_client);
        tvPerson = (TextView) findViewById(R.id.tv_person);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        // The date is set to today at creation and has no click handler here; the same text goes
        // to AddGoodsActivity2 and to save.
        tvDate.setText(DateUtil.getDate(new Date()));
        adapter = new AddSpecialOrdersAdapter(this);
        adapter.setClientOperationListener(this);
        ((ListView) findViewById(R.id.lv_lines)).setAdapter(adapter);
        for (int id : new int[]{R.id.tv_company, R.id.tv_client, R.id.tv_person,
                R.id.btn_add_goods, R.id.btn_submit}) {
            findViewById(id).setOnClickListener(this);
        }
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String url) {
                myProgressDialog.dismiss();
                BaseBean bean = ParseUtils.parseJson(result, BaseBean.class);
                ZCUtils.showMsg(SpecialPriceApplyActivity.this, bean.getMessage());
                // A saved request empties the adapter and redraws the totals; the pickers keep
                // their choices.
                if (bean.getState() == 1) {
                    adapter.clear();
                    showTotal();
                }
            }

            @Override
            public void onResponseFailure(String error, String url) {
                myProgressDialog.dismiss();
                ZCUtils.showMsg(SpecialPriceApplyActivity.this, error);
            }
        });
    }

    /**
     * Reads both figures from the adapter, so it must run after any change to the rows, or the
     * total row goes stale.
     */
    private void showTotal() {
        tvTotal.setText("数量：" + adapter.getTotalBuyNumber() + "  合计：￥" + adapter.getTotalPrice());
    }

    /**
     * All three pickers, the company one included, receive the current comId, or "" when none is
     * chosen.
     */
    private void pick(String title, int requestCode) {
        startActivityForResult(new Intent(this, ClientInfoQueryActivity.class).putExtra("QUERYACTIVITY", true)
                .putExtra("QUERYTITLE", title).putExtra("comId", StringUtils.null2Length0(comId)), requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.tv_company:
                pick("公司", COMPANY);
                break;
            case R.id.tv_client:
                pick("客户", CLIENT);
                break;
            case R.id.tv_person:
                pick("职员", PERSON);
                break;
            case R.id.btn_add_goods:
                Intent intent = new Intent(this, AddGoodsActivity2.class);
                intent.putExtra("clientId", clientId);
                intent.putExtra("dates", tvDate.getText().toString());
                intent.putExtra("zhiyuanId", zhiyuanId);
                intent.putExtra("comId", comId);
                // The lines go out as "size" plus "goodsInfo_i" extras, the same scheme
                // onActivityResult reads back.
                intent.putExtra("size", adapter.getCount());
                for (int i = 0; i < adapter.getCount(); i++) {
                    intent.putExtra("goodsInfo_" + i, adapter.getItem(i));
                }
                startActivityForResult(intent, ADD_GOODS);
                break;
            case R.id.btn_submit:
                // Client and applicant are both required; the company is not, and it goes as ""
                // when unpicked.
                if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(zhiyuanId)) {
                    ZCUtils.showMsg(this, "请选择客户和申请人");
                    return;
                }
                if (adapter.getCount() == 0) {
                    ZCUtils.showMsg(this, "请添加商品");
                    return;
                }
                RequestParams params = new RequestParams();
                params.addBodyParameter("tokenId", tokenId);
                params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                params.addBodyParameter("comId", StringUtils.null2Length0(comId));
                params.addBodyParameter("clientId", clientId);
                params.addBodyParameter("comPersonnelId", zhiyuanId);
                params.addBodyParameter("dates", tvDate.getText().toString());
                params.addBodyParameter("goodsList", new Gson().toJson(adapter.getDataList()));
                myProgressDialog.show();
                netUtil.getNetGetRequest(base_url + "/PhoneSpecialPriceApplyAction.do?method=save", params);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 replaces the rows. The list from getDataList is emptied and refilled in
        // index order, and the adapter is notified afterwards because the list was changed
        // directly.
        if (requestCode == ADD_GOODS && resultCode == 1) {
            adapter.getDataList().clear();
            for (int i = 0; i < data.getIntExtra("size", 0); i++) {
                adapter.getDataList().add((OrdersInfo2) data.getSerializableExtra("goodsInfo_" + i));
            }
            adapter.notifyDataSetChanged();
            showTotal();
        } else if (requestCode == EDIT && resultCode == 1) {
            adapter.updateDate(editPosition, (OrdersInfo2) data.getSerializableExtra("goodsInfo"));
            showTotal();
        } else if (resultCode == 2) {
            String id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            if (requestCode == COMPANY) {
                comId = id;
                tvCompany.setText(name);
            } else if (requestCode == CLIENT) {
                clientId = id;
                tvClient.setText(name);
            } else if (requestCode == PERSON) {
                zhiyuanId = id;
                tvPerson.setText(name);
            }
        }
    }

    @Override
    public void addNum(int position) {
        // Adds one unit to the row; there is no upper bound here.
        adapter.setGoodsBuyNumber(position, adapter.getGoodsBuyNumber(position) + 1);
        showTotal();
    }

    @Override
    public void subtractNum(int position) {
        // Never goes below 1: at 1 the tap does nothing and the totals are not redrawn; removing a
        // row goes through delete.
        if (adapter.getGoodsBuyNumber(position) > 1) {
            adapter.setGoodsBuyNumber(position, adapter.getGoodsBuyNumber(position) - 1);
            showTotal();
        }
    }

    @Override
    public void delete(int position) {
        adapter.remove(position);
        showTotal();
    }

    /** The line's quantity and price are edited in the same window AddGoodsActivity2 uses. */
    @Override
    public void editNum(int position) {
        // goodsType tells the window whether the line is an item (isItem "1" gives 1) or goods
        // (0).
        editPosition = position;
        OrdersInfo2 info = adapter.getItem(position);
        startActivityForResult(new Intent(this, AddGoodsWindow2.class).putExtra("goodsEntity1", info)
                .putExtra("goodsType", "1".equals(info.getIsItem()) ? 1 : 0), EDIT);
    }

    @Override
    public void editApplyPrice(int position, String editStr) {
        // The typed text is handed over as entered, and the totals are redrawn after each call.
        adapter.setGoodsApplyPrice(position, editStr);
        showTotal();
    }
}

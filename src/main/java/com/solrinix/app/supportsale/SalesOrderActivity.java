/*
 * Builds and saves a sales order. The company and client come back from ClientInfoQueryActivity
 * with result code 2, and the client picker is given the chosen company's id. The goods lines live
 * in mDataList and travel to AddGoodsActivity and back as a "size" extra plus one "goodsInfo_i"
 * extra per line; a returned list replaces the old one whole. showLines rebuilds the visible text
 * from mDataList. Submit posts the list as JSON to saveOrder and clears it when the server answers
 * state 1.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.bean.OrdersInfo;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A salesman's order: company and client from the picker, the lines picked in AddGoodsActivity
 * (sent there and back as "size" and "goodsInfo_i"), saved with saveOrder.
 */
public class SalesOrderActivity extends BaseActivity {

    /**
     * Request codes that tell apart the three results coming back to onActivityResult.
     */
    private static final int COMPANY = 1, CLIENT = 2, ADD_GOODS = 3;

    private String comId, clientId, clientName;
    private TextView tvCompany, tvClient, tvTotal;
    private List<OrdersInfo> mDataList = new ArrayList<>();
    /**
     * Display text for the rows, one per entry of mDataList and in the same order; only showLines
     * writes it.
     */
    private List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> linesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_order_lines);
        mTextViewTitle.setText(getIntent().getStringExtra("menuTitle"));
        tvCompany = (TextView) findViewById(R.id.tv_company);
        tvClient = (TextView) findViewById(R.id.tv_client);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        // The layout is shared with the special-price screen; a sales order has no applicant or
        // date row.
        findViewById(R.id.tv_person).setVisibility(View.GONE);
        findViewById(R.id.tv_date).setVisibility(View.GONE);
        linesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        ((ListView) findViewById(R.id.lv_lines)).setAdapter(linesAdapter);
        for (int id : new int[]{R.id.tv_company, R.id.tv_client, R.id.btn_add_goods, R.id.btn_submit}) {
            findViewById(id).setOnClickListener(this);
        }
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String url) {
                myProgressDialog.dismiss();
                BaseBean bean = ParseUtils.parseJson(result, BaseBean.class);
                ZCUtils.showMsg(SalesOrderActivity.this, bean.getMessage());
                // After a saved order the lines are cleared, but the company and client stay
                // picked for the next order.
                if (bean.getState() == 1) {
                    mDataList.clear();
                    showLines();
                }
            }

            @Override
            public void onResponseFailure(String error, String url) {
                myProgressDialog.dismiss();
                ZCUtils.showMsg(SalesOrderActivity.this, error);
            }
        });
    }

    private void showLines() {
        lines.clear();
        for (OrdersInfo info : mDataList) {
            // Item entries (isItem "1") show a money amount; goods show quantity and unit price,
            // e.g. amount 2 at price 15 gives "name  ×2  ￥15".
            if ("1".equals(info.getIsItem())) {
                lines.add(info.getGoodsName() + "  金额：" + info.getMoney());
            } else {
                lines.add(info.getGoodsName() + "  ×" + info.getGoodsAmount() + "  ￥" + info.getGoodsPrice());
            }
        }
        linesAdapter.notifyDataSetChanged();
        // Counts entries, not units: three lines of 5 each read 共3种.
        tvTotal.setText("共" + mDataList.size() + "种");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.tv_company:
                startActivityForResult(new Intent(this, ClientInfoQueryActivity.class)
                        .putExtra("QUERYACTIVITY", true).putExtra("QUERYTITLE", "公司"), COMPANY);
                break;
            case R.id.tv_client:
                startActivityForResult(new Intent(this, ClientInfoQueryActivity.class).putExtra("QUERYACTIVITY", true)
                        .putExtra("QUERYTITLE", "客户").putExtra("comId", StringUtils.null2Length0(comId)), CLIENT);
                break;
            case R.id.btn_add_goods:
                Intent intent = new Intent(this, AddGoodsActivity.class);
                intent.putExtra("cusId", clientId);
                intent.putExtra("clientName", clientName);
                intent.putExtra("comId", comId);
                intent.putExtra("depId", "");
                // The current lines go along so the goods screen opens with them; whatever it
                // sends back replaces them whole.
                intent.putExtra("size", mDataList.size());
                for (int i = 0; i < mDataList.size(); i++) {
                    intent.putExtra("goodsInfo_" + i, mDataList.get(i));
                }
                startActivityForResult(intent, ADD_GOODS);
                break;
            case R.id.btn_submit:
                // Only a client and at least one line are required; an unpicked company is sent as
                // "".
                if (TextUtils.isEmpty(clientId)) {
                    ZCUtils.showMsg(this, "请选择客户");
                    return;
                }
                if (mDataList.size() == 0) {
                    ZCUtils.showMsg(this, "请添加商品");
                    return;
                }
                RequestParams params = new RequestParams();
                params.addBodyParameter("tokenId", tokenId);
                params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                params.addBodyParameter("comId", StringUtils.null2Length0(comId));
                params.addBodyParameter("clientId", clientId);
                params.addBodyParameter("goodsList", new Gson().toJson(mDataList));
                myProgressDialog.show();
                netUtil.getNetGetRequest(base_url + "/MobilePhoneOrderAction.do?method=saveOrder", params);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the goods screen carries the new list, read back in index order
        // 0..size-1; a missing size yields an empty list. Any other code, such as a back press,
        // leaves the lines as they were.
        if (requestCode == ADD_GOODS && resultCode == 1) {
            mDataList.clear();
            for (int i = 0; i < data.getIntExtra("size", 0); i++) {
                mDataList.add((OrdersInfo) data.getSerializableExtra("goodsInfo_" + i));
            }
            showLines();
        } else if (resultCode == 2 && requestCode == COMPANY) {
            // Picking a new company does not clear a client picked before it.
            comId = data.getStringExtra("Id");
            tvCompany.setText(data.getStringExtra("Name"));
        } else if (resultCode == 2 && requestCode == CLIENT) {
            clientId = data.getStringExtra("Id");
            clientName = data.getStringExtra("Name");
            tvClient.setText(clientName);
        }
    }
}

/*
 * Builds an order from goods handed over in the intent and submits it. readGoods turns each source
 * into a row of seven string fields in lines and a display label in lineText, and onCreate sums
 * the total from those rows. One NetUtil serves three requests in order: the address list, then
 * the pay methods, then the order. The condition field tells onReply how to parse the current
 * reply. Submission is refused until there is at least one line, an address and a pay method, and
 * the order sends each line as numbered parameters.
 */
package com.solrinix.app.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.bean.AdressBean;
import com.solrinix.app.bean.PayMetherBean;
import com.solrinix.app.client.adapter.AdressAdapter;
import com.solrinix.app.client.adapter.PayStyleAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单: shows the goods it is given (the checked cart lines under "goods" when "types" is
 * "1", one goods under "goodBean" from the detail screen, or "goodBean_0".."goodBean_{size-1}"
 * from quick ordering), lets the client choose the delivery address and the pay method, and
 * places the order. Placed cart lines leave the cart; RESULT_OK goes back to the caller.
 */
public class ShopOrderActivity extends Activity implements View.OnClickListener {
    /**
     * Values of condition, one per request sent through netUtil.
     */
    private static final int ADDRESS = 1;
    private static final int PAY = 2;
    private static final int SAVE = 3;

    private String base_url;
    private String tokenId;
    private NetUtil netUtil;
    /**
     * Names the request whose reply comes next; onReply switches on it, so only one request is
     * meant to be in flight.
     */
    private int condition;

    /**
     * Display labels, parallel to lines and in the same order.
     */
    private final List<String> lineText = new ArrayList<>();
    /** One entry per line: cart line id (or ""), goods id, company id, quantity, price, batch, warehouse. */
    private final List<String[]> lines = new ArrayList<>();
    /**
     * Replaced by the list from the address reply; the tap handler indexes into it.
     */
    private List<AdressBean.AdressEntity> adress = new ArrayList<>();
    private final List<PayMetherBean.ResultBean> pays = new ArrayList<>();
    /**
     * An empty string means no address is chosen, and onClick refuses to submit in that case.
     */
    private String addressId = "";
    private ListView lvAddress;
    private PayStyleAdapter payStyleAdapter;
    private TextView tvTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order);
        base_url = SpUtils.getInstance(this).getString("base_url", null);
        tokenId = SpUtils.getInstance(this).getString("token_id", "");
        // The goods must be read before the goods list and the total below are built from lines.
        readGoods(getIntent());

        ((ListView) findViewById(R.id.lv_goods)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lineText));
        tvTotal = (TextView) findViewById(R.id.tv_total);
        BigDecimal total = BigDecimal.ZERO;
        for (String[] l : lines) {
            // The total is the sum of price times quantity in BigDecimal, rounded half up to 2
            // places; for example 12.5 × 3 plus 0.335 × 1 gives 37.835, shown as "37.84".
            total = total.add(BigDecimal.valueOf(Mutils.string2double(l[4])).multiply(BigDecimal.valueOf(Mutils.string2double(l[3]))));
        }
        tvTotal.setText("合计：¥" + total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        String remark = getIntent().getStringExtra("remark");
        ((TextView) findViewById(R.id.tv_remark)).setText(remark == null ? "" : remark);

        lvAddress = (ListView) findViewById(R.id.lv_address);
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap records the chosen id and rebuilds the adapter, so the row that matches
                // addressId is drawn as selected.
                addressId = adress.get(position).getId();
                lvAddress.setAdapter(new AdressAdapter(adress, ShopOrderActivity.this, addressId));
            }
        });
        RecyclerView rvPay = (RecyclerView) findViewById(R.id.rv_pay);
        rvPay.setLayoutManager(new LinearLayoutManager(this));
        payStyleAdapter = new PayStyleAdapter(pays);
        rvPay.setAdapter(payStyleAdapter);
        payStyleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's current selection is what onClick reads as the chosen pay method.
                payStyleAdapter.setCurrentSelect(position);
                payStyleAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);

        netUtil = new NetUtil();
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String url) {
                // Replies that arrive after finish() are dropped, so nothing runs on a closing
                // screen.
                if (!isFinishing()) {
                    onReply(result);
                }
            }

            @Override
            public void onResponseFailure(String failMessage, String url) {
                if (!isFinishing()) {
                    ZCUtils.showMsg(ShopOrderActivity.this, failMessage);
                }
            }
        });
        // Only the address request starts here; its reply starts the pay-method request.
        request(ADDRESS, "/MobilePhoneOrderAction.do?method=getClientAddress", params());
    }

    /**
     * All three sources are read, in order, and each adds its rows, so one intent may carry more
     * than one kind.
     */
    private void readGoods(Intent intent) {
        ShopCarBean goods = (ShopCarBean) intent.getSerializableExtra("goods");
        if (goods != null && goods.getResult() != null) {
            for (ShopCarBean.ShopCar s : goods.getResult()) {
                // Only cart lines marked as checked become order lines.
                if (s.isCheck()) {
                    add(s.getId(), s.getGoodsId(), s.getComId(), s.getGoodsName(), String.valueOf(s.getNum()), s.getPrice(),
                            s.getGoodsBatchSort(), s.getMoveoutComeWarehouseId());
                }
            }
        }
        GoodsBean.GoodBean one = (GoodsBean.GoodBean) intent.getSerializableExtra("goodBean");
        if (one != null) {
            // A goods from the detail screen is not a cart line, so its cart id is ""; its batch
            // comes from the separate "goodsBatchSort" extra.
            add("", one.getGoodsId(), one.getComId(), one.getGoodsName(), String.valueOf(one.getNum()), one.getPrice(),
                    intent.getStringExtra("goodsBatchSort"), one.getMoveoutComeWarehouseId());
        }
        int size = intent.getIntExtra("size", 0);
        // Reads goodBean_0 to goodBean_{size-1}, with the quantity taken from getBuyNumber; a
        // missing index is skipped. No "size" extra means zero rows.
        for (int i = 0; i < size; i++) {
            GoodsBean.GoodBean g = (GoodsBean.GoodBean) intent.getSerializableExtra("goodBean_" + i);
            if (g != null) {
                add("", g.getGoodsId(), g.getComId(), g.getGoodsName(), String.valueOf(g.getBuyNumber()), g.getPrice(),
                        g.getGoodsBatchSort(), g.getMoveoutComeWarehouseId());
            }
        }
    }

    private void add(String cartId, String goodsId, String comId, String name, String num, String price, String batch, String warehouse) {
        // Null fields become "", so every parameter sent for a line has a value; the field order
        // must match the keys array in onClick.
        lines.add(new String[]{StringUtils.null2Length0(cartId), StringUtils.null2Length0(goodsId), StringUtils.null2Length0(comId),
                num, StringUtils.null2Length0(price), StringUtils.null2Length0(batch), StringUtils.null2Length0(warehouse)});
        lineText.add(name + "  ¥" + price + " × " + num);
    }

    private RequestParams params() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        return params;
    }

    private void request(int which, String path, RequestParams params) {
        // condition is set just before sending so the matching reply is parsed by the right
        // branch.
        condition = which;
        netUtil.getNetGetRequest(base_url + path, params);
    }

    private void onReply(String result) {
        // Any exception while parsing or handling, such as a null bean, shows one generic
        // parse-failure message.
        try {
            switch (condition) {
                case ADDRESS:
                    AdressBean adressBean = ParseUtils.parseJson(result, AdressBean.class);
                    if (adressBean.getState() == 1 && adressBean.getResult() != null) {
                        adress = adressBean.getResult();
                        for (AdressBean.AdressEntity a : adress) {
                            // The first address fills an empty addressId, and a later one flagged
                            // 1 replaces it; for A(0), B(1), C(0), A is taken first, then B, and C
                            // is not taken, so B is selected.
                            if (a.isFirstClientPersonnel() == 1 || TextUtils.isEmpty(addressId)) {
                                addressId = a.getId();
                            }
                        }
                        lvAddress.setAdapter(new AdressAdapter(adress, this, addressId));
                    }
                    // The pay methods are requested even when the address reply failed, which
                    // keeps the address-then-pay order.
                    request(PAY, "/MobilePhoneOrderAction.do?method=getPayMethod", params());
                    break;
                case PAY:
                    PayMetherBean payMetherBean = ParseUtils.parseJson(result, PayMetherBean.class);
                    if (payMetherBean.getState() == 1 && payMetherBean.getResult() != null) {
                        pays.clear();
                        pays.addAll(payMetherBean.getResult());
                        // The first method is preselected; an empty list leaves -1, which onClick
                        // rejects.
                        payStyleAdapter.setCurrentSelect(pays.isEmpty() ? -1 : 0);
                        payStyleAdapter.notifyDataSetChanged();
                    }
                    break;
                case SAVE:
                    // The save reply is read with AdressBean only for its state and message.
                    AdressBean back = ParseUtils.parseJson(result, AdressBean.class);
                    if (back.getState() == 1) {
                        ZCUtils.showMsg(this, "下单成功");
                        // RESULT_OK tells the caller the order went through; on failure the screen
                        // stays open for another try.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ZCUtils.showMsg(this, back.getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            ZCUtils.showMsg(this, "数据解析失败");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            finish();
            return;
        }
        // The checks run in order (lines, address, pay method), and each stops at the first
        // problem with its own message.
        if (lines.isEmpty()) {
            ZCUtils.showMsg(this, "未选中任何商品");
            return;
        }
        if (TextUtils.isEmpty(addressId)) {
            ZCUtils.showMsg(this, "请选择收货地址");
            return;
        }
        if (payStyleAdapter.getCurrentSelect() < 0) {
            ZCUtils.showMsg(this, "请选择支付方式");
            return;
        }
        RequestParams params = params();
        params.addBodyParameter("addressId", addressId);
        // The pay method is the one at the adapter's current index in pays.
        params.addBodyParameter("onLinePaymentModeId", pays.get(payStyleAdapter.getCurrentSelect()).getOnLinePaymentModeId());
        params.addBodyParameter("types", StringUtils.null2Length0(getIntent().getStringExtra("types")));
        params.addBodyParameter("remark", ((TextView) findViewById(R.id.tv_remark)).getText().toString());
        // keys[k] names field k of each line; two lines send shoppingCartId_0 …
        // moveoutComeWarehouseId_0, then the same keys with _1.
        String[] keys = {"shoppingCartId", "goodsId", "comId", "num", "price", "goodsBatchSort", "moveoutComeWarehouseId"};
        for (int i = 0; i < lines.size(); i++) {
            for (int k = 0; k < keys.length; k++) {
                params.addBodyParameter(keys[k] + "_" + i, lines.get(i)[k]);
            }
        }
        // size tells the server how many numbered lines to read.
        params.addBodyParameter("size", String.valueOf(lines.size()));
        request(SAVE, "/MobilePhoneOrderAction.do?method=saveClientOrder", params);
    }
}

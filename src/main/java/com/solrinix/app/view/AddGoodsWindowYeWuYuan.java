/*
 * onCreate shows either the money field (item lines) or the amount and price fields (goods lines).
 * Every button goes to onClick. Confirm checks the input, writes it into the same OrdersInfo it
 * received and returns it. Cancel finishes without calling setResult, so the caller gets the
 * canceled result and no "goodsInfo".
 */
package com.solrinix.app.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.OrdersInfo;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

/**
 * The salesman's window for one order line (AddGoodsActivity): quantity and price of a goods, or
 * the money of a discount item (isItem "1"). It gets the line as "goodsEntity1", the stock as
 * "num" and "zhengshuSign" ("1": money may not be negative), and returns the line as
 * "goodsInfo" with result code 1.
 */
public class AddGoodsWindowYeWuYuan extends BaseActivity {

    private OrdersInfo goodsEntity1;
    private int stockNum;
    private String zhengshuSign;
    private EditText etAmount;
    private EditText etPrice;
    private EditText etMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_add_goods_yewuyuan);
        // The extra is required: the goods name and other fields are read from it right away.
        goodsEntity1 = (OrdersInfo) getIntent().getSerializableExtra("goodsEntity1");
        // With no "num" extra the stock is 0, so when over_num is "0" every amount is refused.
        stockNum = getIntent().getIntExtra("num", 0);
        zhengshuSign = getIntent().getStringExtra("zhengshuSign");
        etAmount = (EditText) findViewById(R.id.et_buy_amount);
        etPrice = (EditText) findViewById(R.id.et_editPrice);
        etMoney = (EditText) findViewById(R.id.et_money);

        ((TextView) findViewById(R.id.tv_shopping_car_goodsname)).setText(goodsEntity1.getGoodsName());
        if ("1".equals(goodsEntity1.getIsItem())) {
            ((TextView) findViewById(R.id.tv_shopping_car_goodsstatus)).setText(goodsEntity1.getGoodsNum());
            findViewById(R.id.ll_num).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.ll_money)).setVisibility(View.VISIBLE);
            etMoney.setText(goodsEntity1.getMoney());
            // Always decimal, and signed only when zhengshuSign is not "1", so the keyboard offers
            // a minus sign only when negative money is allowed; confirm still checks the value.
            etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | ("1".equals(zhengshuSign) ? 0 : InputType.TYPE_NUMBER_FLAG_SIGNED));
        } else {
            ((TextView) findViewById(R.id.tv_shopping_car_goodsstatus)).setText(goodsEntity1.getGoodState() + "  库存：" + stockNum);
            etAmount.setText(goodsEntity1.getGoodsAmount() + "");
            etPrice.setText(goodsEntity1.getGoodsPrice());
            // The price can be edited unless can_modify_price is "0"; its default is "1".
            etPrice.setEnabled(!"0".equals(OverNumSp.getCanModifyPrice(this)));
        }
        findViewById(R.id.iv_cancle).setOnClickListener(this);
        findViewById(R.id.iv_subtract_amount).setOnClickListener(this);
        findViewById(R.id.iv_add_amount).setOnClickListener(this);
        findViewById(R.id.tv_affirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The amount is parsed on every click, including cancel and item lines, whose amount field
        // is hidden and not used.
        int amount = Mutils.string2int(etAmount.getText().toString());
        switch (v.getId()) {
            case R.id.iv_cancle:
                finish();
                break;
            case R.id.iv_subtract_amount:
                // Never below 1: from 1 it stays at 1, and from 0 it becomes 1.
                etAmount.setText(Math.max(1, amount - 1) + "");
                break;
            case R.id.iv_add_amount:
                etAmount.setText((amount + 1) + "");
                break;
            case R.id.tv_affirm:
                if ("1".equals(goodsEntity1.getIsItem())) {
                    String money = etMoney.getText().toString().trim();
                    if (TextUtils.isEmpty(money)) {
                        ZCUtils.showMsg(this, "请输入金额");
                        return;
                    }
                    // With zhengshuSign "1", "-5" is refused and "0" is accepted.
                    if ("1".equals(zhengshuSign) && Mutils.string2double(money) < 0d) {
                        ZCUtils.showMsg(this, "该项目金额不能是负数");
                        return;
                    }
                    // Item lines change only the money; amount, price and stock are left as they
                    // came.
                    goodsEntity1.setMoney(money);
                } else {
                    if (amount < 1) {
                        ZCUtils.showMsg(this, "请您输入有效下单数量...");
                        return;
                    }
                    // Only over_num "0" refuses. With stock 5 and amount 6, "0" shows the message,
                    // while "1" and "2" accept the line.
                    if (amount > stockNum && "0".equals(OverNumSp.getOverNum(this))) {
                        ZCUtils.showMsg(this, "可购买数量不能超过剩余库存" + stockNum);
                        return;
                    }
                    String price = etPrice.getText().toString().trim();
                    // An empty price field keeps the line's old price.
                    if (!TextUtils.isEmpty(price)) {
                        goodsEntity1.setGoodsPrice(price);
                    }
                    goodsEntity1.setGoodsAmount(amount);
                    // The stock shown here is stored on the line, so the caller receives it back.
                    goodsEntity1.setStockNum(stockNum);
                }
                // Result code 1 and the changed entity; the caller reads it under "goodsInfo".
                setResult(1, new Intent().putExtra("goodsInfo", goodsEntity1));
                finish();
                break;
            default:
                break;
        }
    }
}

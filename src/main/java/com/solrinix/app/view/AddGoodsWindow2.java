/*
 * Shows a dialog-style editor for one order line that arrives as an OrdersInfo2 intent extra and
 * sends the edited object back to the caller. goodsType picks the mode: goods mode edits quantity
 * and price and checks them against stock, and fee mode edits only a money amount, which may be
 * limited to non-negative values. initData fills the views from the entity and themes the title
 * and buttons from the stored user role. onClick handles the plus and minus buttons and the
 * confirm button, which validates, writes into the same entity and returns it with result code 1.
 */
package com.solrinix.app.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.OrdersInfo2;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

public class AddGoodsWindow2 extends BaseActivity implements OnClickListener {

    @ViewInject(R.id.iv_cancle)
    private ImageView mImageViewCancle;
    @ViewInject(R.id.et_buy_amount)
    private EditText mEditViewCount;
    @ViewInject(R.id.iv_subtract_amount)
    private ImageView mImageViewSubCount;
    @ViewInject(R.id.iv_add_amount)
    private ImageView mImageViewAddCount;
    @ViewInject(R.id.tv_affirm)
    private TextView mTextViewAffirm;
    @ViewInject(R.id.tv_shopping_car_goodsname)
    private TextView mTextViewGoodsName;
    @ViewInject(R.id.tv_shopping_car_goodsstatus)
    private TextView mTextViewGoodsStatus;
    @ViewInject(R.id.et_editPrice)
    private EditText etPrice;

    @ViewInject(R.id.ll_goodNum)
    private LinearLayout ll_goodNum;
    @ViewInject(R.id.tv_goodsNum)
    private TextView tv_goodsNum;
    @ViewInject(R.id.ll_num)
    private LinearLayout ll_num;

    @ViewInject(R.id.ll_money)
    private LinearLayout ll_money;
    @ViewInject(R.id.et_money)
    private EditText et_money;

    @ViewInject(R.id.pop_layout)
    private LinearLayout layout;// 响应点击事件的布局
    @ViewInject(R.id.rl_title)
    private RelativeLayout rlTitle;
    // 单据金额是否只能为正数
    private String zhengshuSign;
    @ViewInject(R.id.ll_prices)
    private LinearLayout ll_prices;
    @ViewInject(R.id.ll_batch)
    private LinearLayout ll_batch;
    @ViewInject(R.id.txt_biaozhunPrice)
    private TextView txt_biaozhunPrice;
    //0表示商品，1表示费用
    private int goodsType = 0;

    /**
     * Received from the intent, changed in place by onClick and returned as the "goodsInfo"
     * result; initData dereferences it in both modes, so the caller must supply it.
     */
    private OrdersInfo2 goodsEntity1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_alert_dialog2);
        ViewUtils.inject(this);
        initData();
    }

    private void initData() {

        // Defaults to 0 (goods) when the extra is absent; any value other than 0 or 1 leaves the
        // inflated layout untouched, and confirm then returns the entity unchanged.
        goodsType = getIntent().getIntExtra("goodsType", 0);

        zhengshuSign = getIntent().getStringExtra("zhengshuSign");
        // 传递过来的实体
        goodsEntity1 = (OrdersInfo2) getIntent()
                .getSerializableExtra("goodsEntity1");

        if (goodsType == 0) {
            mTextViewGoodsName.setText(goodsEntity1.getGoodsName());
            mTextViewGoodsStatus.setText(goodsEntity1.getPici());
            // The int amount is concatenated with "" to get text, so for example 3 becomes "3".
            mEditViewCount.setText(goodsEntity1.getGoodsAmount() + "");
            etPrice.setText(goodsEntity1.getGoodsPrice());
            txt_biaozhunPrice.setText(goodsEntity1.getBiaozhunPrice());
        } else if (goodsType == 1) {
            // Fee mode hides the price, batch and quantity rows and shows the goods-number and
            // money rows instead.
            ll_goodNum.setVisibility(View.VISIBLE);
            ll_prices.setVisibility(View.GONE);
            ll_batch.setVisibility(View.GONE);
            ll_num.setVisibility(View.GONE);
            ll_money.setVisibility(View.VISIBLE);
            mTextViewGoodsName.setText(goodsEntity1.getGoodsName());
            tv_goodsNum.setText(goodsEntity1.getGoodsNum());
            et_money.setText(goodsEntity1.getMoney());
            // 是否正数控制
            if ("1".equals(zhengshuSign)) {
                // Without TYPE_NUMBER_FLAG_SIGNED the numeric keyboard offers no minus sign, but
                // confirm checks the sign again before accepting the value.
                et_money.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                et_money.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_SIGNED| InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
        }

        // 窗口最大化根布局view需要设置的，否则窗口显示有问题
        getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // 拦截窗口内容区域的点击，避免触发外围关闭
        layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        mEditViewCount.requestFocus();
        mEditViewCount.setOnClickListener(this);
        mImageViewCancle.setOnClickListener(this);
        mImageViewSubCount.setOnClickListener(this);
        mImageViewAddCount.setOnClickListener(this);
        mTextViewAffirm.setOnClickListener(this);

        // 设置EditText光标默认显示最后
        mEditViewCount.setSelection(mEditViewCount.getText().length());

        // Role and mall-permission values come from shared preferences; mall_sgin defaults to 1,
        // and any role other than the two customer roles gets the plain blue title.
        String isCustomer = SpUtils.getInstance(this).getString(
                "correlation_type", "");
        int mallSgin = SpUtils.getInstance(this).getInt("mall_sgin", 1);
        // 客户身份下根据商城权限设置界面样式
        if (isCustomer.equals("客户") || isCustomer.equals("多客户")) {
            if (mallSgin == 1) {// 全部商城
                // The background is cleared with 0 before the new drawable is set, and Mutils then
                // applies the theme colours on top of it.
                mImageViewCancle.setBackgroundResource(0);
                mImageViewCancle.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.ic_search_clear));
                rlTitle.setBackgroundResource(0);
                rlTitle.setBackgroundResource(R.color.home_orange);
                Mutils.setThemeBg(rlTitle);

                mTextViewAffirm.setBackgroundResource(0);
                mTextViewAffirm.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.client_base_query_button_bg));
                Mutils.setThemeRoundBg(mTextViewAffirm);
            } else if (mallSgin == 0) { // 查看报价
                rlTitle.setBackgroundResource(R.color.wathet_blue);
                // In quote-viewing mode the price field is disabled, so confirm keeps whatever
                // price text was loaded from the entity.
                etPrice.setEnabled(false);
            } else {
                rlTitle.setBackgroundResource(R.color.wathet_blue);
            }
        } else {
            rlTitle.setBackgroundResource(R.color.wathet_blue);
        }
        // 数量输入框改变文字内容情况
        mEditViewCount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newText = s.toString();
                // Clears the field when its whole content is a single "0", so zero cannot be typed
                // as a quantity; "10" is kept because its length is 2. Clearing fires this
                // callback again with empty text, and that call does nothing.
                if (s.toString().length() == 1 && newText.equals("0")) {
                    s.clear();
                }
            }

        });

    }

    /**
     * Only touches that no child view consumes reach here; the no-op click listener on the pop
     * layout consumes touches inside the content, so tapping outside it closes the window without
     * a result.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击外围使得这个界面销毁
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        // 多次点击一次生效
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_cancle:
                finish();
                break;
            case R.id.iv_subtract_amount: // 减
                // 数量框的数值
                int subGoodsCount = Mutils.string2int(mEditViewCount.getText().toString());
                // The minus button never lowers the count below 1: at 1 or less the tap is
                // ignored, and at 3 the entity and the field both become 2.
                if (subGoodsCount <= 1) {
                    return;
                }
                goodsEntity1.setGoodsAmount(subGoodsCount - 1);
                mEditViewCount.setText((subGoodsCount - 1) + "");
                // 设置EditText光标默认显示最后
                mEditViewCount.setSelection(mEditViewCount.getText().length());
                break;
            case R.id.iv_add_amount: // 加
                int addGoodsCount = Mutils.string2int(mEditViewCount.getText().toString());
                // At 1 the minus button is made visible again before incrementing, so 1 becomes 2
                // and the button shows.
                if (addGoodsCount == 1) {
                    mImageViewSubCount.setVisibility(View.VISIBLE);
                }
                goodsEntity1.setGoodsAmount(addGoodsCount + 1);
                mEditViewCount.setText((addGoodsCount + 1) + "");
                // 设置EditText光标默认显示最后
                mEditViewCount.setSelection(mEditViewCount.getText().length());

                break;
            case R.id.tv_affirm: // 加入清单
                // 实体重新设置
                // 传递过去要返回的数值,有订货数量以及价格信息
                if (goodsType == 0) {
                    String countText = mEditViewCount.getText()+ "";
                    // 没有输入或者输入为零，提醒用户输入
                    if (countText.equals("0") || "".equals(countText) || Mutils.string2int(countText) < 0) {
                        ZCUtils.showMsg(AddGoodsWindow2.this, "请您输入有效下单数量...");
                        return;
                    }
                    // 输入的数量大于库存数量，提醒用户
                    if (!"1".equals(SpUtils.getInstance(AddGoodsWindow2.this)
                                    .getString("special_save_sign", ""))
                            && Mutils.string2int(countText) > Mutils.string2float(goodsEntity1.getStockNumber())) {
                        if (OverNumSp.getOverNum(AddGoodsWindow2.this).equals("0")) {
                            // 输入的数量大于库存数量，提醒用户
                            ZCUtils.showMsg(AddGoodsWindow2.this,
                                    "可购买数量不能超过剩余库存" + goodsEntity1.getStockNumber());
                            return;
                        }
                    }
                    // A blank or whitespace-only price keeps the entity's existing price instead
                    // of storing empty text.
                    goodsEntity1.setGoodsAmount(Mutils.string2int(countText));
                    goodsEntity1.setGoodsPrice(
                            TextUtils.isEmpty(etPrice.getText().toString().trim()) ?
                                    goodsEntity1.getGoodsPrice() : etPrice.getText().toString().trim());
                } else if (goodsType == 1) {
                    String countText = et_money.getText()+ "";
                    // Fee mode stores the money as the raw field text; it is parsed only to check
                    // the sign when zhengshuSign is "1".
                    if(TextUtils.isEmpty(countText)){
                        ZCUtils.showMsg(AddGoodsWindow2.this,"请输入金额");
                        return;
                    }
                    // 是否是正数
                    if ("1".equals(zhengshuSign) && Mutils.string2double(countText) < 0d) {
                        ZCUtils.showMsg(AddGoodsWindow2.this,"该项目金额不能是负数");
                        return;
                    }
                    goodsEntity1.setMoney(countText);
                }
                // The caller receives result code 1 and reads the changed entity from the
                // "goodsInfo" extra; both modes reach this point only after passing their own
                // checks.
                Intent intent = new Intent();
                intent.putExtra("goodsInfo", goodsEntity1);
                setResult(1, intent);
                ZCUtils.showMsg(AddGoodsWindow2.this, "加入成功！");
                finish();
                break;
            default:
                break;
        }
    }

}

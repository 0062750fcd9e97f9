/*
 * Shows a full-screen dialog-style activity where the user picks a quantity for one goods item
 * passed in the intent and adds it to the shopping cart. init reads the saved base URL and token,
 * the goods entity and tracking inputs from the intent, and wires a NetUtil whose callbacks go to
 * MyOnResponseListener. The minus and plus buttons and typing edit the quantity field, and a text
 * watcher rebuilds the delivery hint from local and other stock. Confirming sends the quantity
 * with goods, company and sales-policy ids, and the listener matches the save URL, shows the
 * server message and closes on state 1.
 */
package com.solrinix.app.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.client.bean.AddShopCarBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加商品对话框
 */
public class AddGoodsWindow extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.rl_title)
    private RelativeLayout rlTitle;

    @ViewInject(R.id.iv_subtract_amount)
    private ImageView mImageViewSubCount;

    @ViewInject(R.id.iv_add_amount)
    private ImageView mImageViewAddCount;

    @ViewInject(R.id.iv_cancle)
    private ImageView mImageViewCancle;

    @ViewInject(R.id.et_buy_amount)
    private EditText mEditViewCount;

    @ViewInject(R.id.tv_send)
    private TextView tv_send;


    @ViewInject(R.id.tv_affirm)
    private TextView mTextViewAffirm;

    @ViewInject(R.id.tv_shopping_car_goodsname)
    private TextView mTextViewGoodsName;

    @ViewInject(R.id.tv_shopping_car_goodsstatus)
    private TextView mTextViewGoodsStatus;

    /**
     * Root of the popup content; its empty click listener keeps touches inside the popup from
     * reaching onTouchEvent, which closes the window.
     */
    @ViewInject(R.id.pop_layout)
    private LinearLayout layout;

    /**
     * Last text read from the quantity field by a click handler; it is overwritten on each use.
     */
    private String strAmount;

    private String tokenId;
    private String base_url;
    /**
     * Built only when confirming, and kept so the response listener can tell the cart save reply
     * apart by comparing URLs.
     */
    private String addshopcar_url;
    private NetUtil netUtil;

    private GoodsBean.GoodBean goodsEntity;// 商品信息
    /**
     * Keys made of comId followed by goodsId, used to record a tracking event only the first time
     * an item is added.
     */
    private List<String> comIdGoodIdList;
    /**
     * Quantity parsed from the field; the buttons clamp it so it never drops below 1.
     */
    private int amount = 1;

    private MyOnResponseListener mOnResponseNetFinish = null;

    private final List<ComWarehouseBean.ResultBean> houseDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pop_alert_dialog);
        ViewUtils.inject(this);
        init();
    }

    /**
     * Must run after ViewUtils.inject, because every injected view used here is null until then.
     */
    private void init() {
        // Filling the whole screen means touches outside the popup layout land on the activity and
        // trigger onTouchEvent.
        this.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // 设置pop背景色点击不收起pop
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Focus goes to the quantity field so the user can type straight away.
        mEditViewCount.requestFocus();
        mEditViewCount.setOnClickListener(this);

        mImageViewCancle.setOnClickListener(this);

        mImageViewSubCount.setOnClickListener(this);
        mImageViewAddCount.setOnClickListener(this);

        mTextViewAffirm.setOnClickListener(this);

        // The base URL defaults to null and the token to an empty string when nothing has been
        // saved.
        base_url = SpUtils.getInstance(this).getString("base_url", null);
        tokenId = SpUtils.getInstance(this).getString("token_id", "");

        mOnResponseNetFinish = new MyOnResponseListener();

        netUtil = new NetUtil();
        // The listener has to be set before any request is sent, or the reply has nowhere to go.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinish);
        goodsEntity = (GoodsBean.GoodBean) getIntent().getSerializableExtra("goodsEntity");
        comIdGoodIdList = getIntent().getStringArrayListExtra("comIdGoodIdList");

        mSource = getIntent().getStringExtra("source");
        mSourceDetail = getIntent().getStringExtra("sourceDetail");

        // The watcher is added before the field is prefilled, so the setText below already
        // triggers the first delivery hint.
        addEtTextWatcher();


        if (goodsEntity != null) {
            mTextViewGoodsName.setText(goodsEntity.getGoodsName());
            mTextViewGoodsStatus.setText(goodsEntity.getStoreState());


            // Prefills the field with the quantity stored on the goods entity.
            mEditViewCount.setText("" + goodsEntity.getNum());


        }
        // Moves the cursor to the end of the prefilled text.
        mEditViewCount.setSelection(mEditViewCount.getText().length());

        mImageViewCancle.setBackgroundResource(0);
        mImageViewCancle.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.iv_client_clear));

        rlTitle.setBackgroundResource(0);
        rlTitle.setBackgroundResource(R.color.home_orange);

        mTextViewAffirm.setBackgroundResource(0);
        mTextViewAffirm
                .setBackgroundDrawable(getResources()
                        .getDrawable(
                                R.drawable.client_base_query_button_bg));

    }

    /**
     * Recomputes the delivery hint each time the quantity text changes, including changes made by
     * the plus and minus buttons.
     */
    private void addEtTextWatcher() {


        // 添加输入框监听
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
                String input = s.toString();
                // A lone "0" is cleared, so the field never shows a zero quantity; clearing fires
                // this callback again with empty text.
                if (s.toString().length() == 1 && input.equals("0")) {
                    s.clear();
                }
                // The hint shows only when OTHERSTORESIGN is "1" and both delivery-time texts are
                // set; otherwise tv_send keeps whatever visibility the layout gave it.
                if (("1").equals(Constant.OTHERSTORESIGN) && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL) && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF)) {
                    tv_send.setVisibility(View.VISIBLE);

                    String concurrentSign = goodsEntity.getConcurrentSign();
                    int goodsNum = Mutils.string2int(goodsEntity.getGoodsNum());
                    int otherGoodsNum = Mutils.string2int(goodsEntity.getOtherGoodsNum());
                    int num = Mutils.string2int(s.toString());

                    // Quantities that fit in goodsNum get only the local time, e.g. goodsNum 3 and
                    // num 2.
                    if (num <= goodsNum) {
                        tv_send.setText(Constant.DELIVERYTIME_LOCAL);
                    } else {
                        // With no local stock, the whole quantity is sent from elsewhere when
                        // concurrentSign is "1"; otherwise it is capped at otherGoodsNum, e.g. num
                        // 10 and otherGoodsNum 4 shows 4 units.
                        if (goodsNum == 0) {
                            if (("1").equals(concurrentSign)) {
                                tv_send.setText(num + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                            } else {
                                if (num > otherGoodsNum) {
                                    tv_send.setText(otherGoodsNum + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                                } else {
                                    tv_send.setText(num + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                                }

                            }
                        } else {
                            // Splits the quantity into a local part and an outside part, e.g.
                            // goodsNum 3 and num 10 gives 3 local and 7 outside when
                            // concurrentSign is "1".
                            if (("1").equals(concurrentSign)) {
                                tv_send.setText(goodsNum + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_LOCAL + "，" + (num - goodsNum) + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                            } else {
                                // Without concurrentSign "1" the outside part is capped: goodsNum
                                // 3, otherGoodsNum 5 and num 10 exceeds 8, so it shows 3 local and
                                // 5 outside.
                                if (num > (goodsNum + otherGoodsNum)) {
                                    tv_send.setText(goodsNum + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_LOCAL + "，" + otherGoodsNum + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                                } else {
                                    tv_send.setText(goodsNum + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_LOCAL + "，" + (num - goodsNum) + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Only touches that no child view consumed get here, meaning touches outside the popup layout,
     * and any such touch closes the window.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        finish();

        return true;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps in quick succession are dropped so one confirm does not send several save
        // requests.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Tapping the field only checks it and stores the parsed amount; nothing is sent.
            case R.id.et_buy_amount:
                strAmount = mEditViewCount.getText()
                        .toString();
                if (strAmount.equals("")) {
                    ZCUtils.showMsg(this, "请您输入下单数量...");
                } else if (strAmount.equals("0")) {
                    ZCUtils.showMsg(this, "请您输入有效下单数量...");
                } else {
                    amount = Integer.parseInt(strAmount);

                }
                break;
            case R.id.tv_affirm:
                strAmount = "" + mEditViewCount.getText().toString();
                if (strAmount.equals("")) {
                    ZCUtils.showMsg(this, "请您输入下单数量...");
                } else if (strAmount.equals("0")) {
                    ZCUtils.showMsg(this, "请您输入有效下单数量...");
                } else {
                    amount = Integer.parseInt(strAmount);
                    if (goodsEntity != null) {
                        if (NetUtil.isNetConnected(this)) {// 网络已连接
                            addshopcar_url = base_url
                                    + "/MobilePhoneShoppingCartAction.do?method=save";

                            RequestParams params = new RequestParams();
                            params.addBodyParameter("num", amount + "");
                            params.addBodyParameter("goodsId",
                                    goodsEntity.getGoodsId());
                            params.addBodyParameter("comId",
                                    goodsEntity.getComId());
                            // Uses clientSalesPolicyNewId when it is not empty, otherwise
                            // clientSalesPolicyGoodsNewId, otherwise an empty string.
                            String clientSalesPolicyNewIds = TextUtils.isEmpty(goodsEntity.getClientSalesPolicyNewId()) ? TextUtils.isEmpty(goodsEntity.getClientSalesPolicyGoodsNewId()) ? "" : goodsEntity.getClientSalesPolicyGoodsNewId() : goodsEntity.getClientSalesPolicyNewId();
                            params.addBodyParameter("clientSalesPolicyGoodsNewId", clientSalesPolicyNewIds);
                            params.addBodyParameter("tokenId", tokenId);
                            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                            // The reply arrives later in MyOnResponseListener, which closes the
                            // window on success; the window stays open until then.
                            netUtil.getNetGetRequest(addshopcar_url, params);

                            // Tracks the add only for items whose comId+goodsId key is not yet in
                            // the list, then records the key so later adds of the same item are
                            // not tracked again.
                            if (!containComIdGoodId(comIdGoodIdList, goodsEntity.getComId() + goodsEntity.getGoodsId())) {
                                comIdGoodIdList.add(goodsEntity.getComId() + goodsEntity.getGoodsId());
                                TrackwareUtil trackwareUtil = new TrackwareUtil(AddGoodsWindow.this);
                                trackwareUtil.addList(1, mSource, mSourceDetail, goodsEntity.getGoodsId() + "", goodsEntity.getComId(), 0, 1, "", goodsEntity.getStoreState());
                            }

                        } else {
                            ZCUtils.showMsg(this, "请检查网络设置");
                        }

                    }
                }
                break;
            case R.id.iv_cancle:
                finish();
                break;
            case R.id.iv_subtract_amount:

                // An empty field is treated as 1 before parsing, so parseInt gets a number.
                if (TextUtils.isEmpty(mEditViewCount.getText())) {
                    mEditViewCount.setText("1");
                }
                if (Integer.parseInt(mEditViewCount.getText().toString()) < 0) {
                    mEditViewCount.setText("1");
                }
                strAmount = mEditViewCount.getText().toString();

                amount = Integer.parseInt(strAmount);

                amount--;

                // Clamps at 1, so tapping minus on "1" gives 0 and resets to 1.
                if (amount < 1) {
                    amount = 1;
                }

                // Writing the text fires the watcher, which updates the delivery hint.
                mEditViewCount.setText(amount + "");

                mEditViewCount.setSelection(mEditViewCount.getText()
                        .length());
                break;
            case R.id.iv_add_amount:
                if (TextUtils.isEmpty(mEditViewCount.getText())
                        || Integer.parseInt(mEditViewCount.getText()
                        .toString()) < 0) {
                    mEditViewCount.setText("1");
                }
                strAmount = mEditViewCount.getText().toString();

                amount = Integer.parseInt(strAmount);

                amount++;
                // Going from 1 to 2 makes the minus button visible again.
                if (amount == 2) {
                    mImageViewSubCount.setVisibility(View.VISIBLE);
                }
                mEditViewCount.setText(amount + "");

                mEditViewCount.setSelection(mEditViewCount.getText()
                        .length());
                break;
            default:
                break;
        }
    }

    /**
     * Strips commas before parsing, so "1,200" gives 1200; null, empty or unparseable text gives
     * 0.
     */
    public int string2int(String str) {
        int n = 0;
        try {
            if (TextUtils.isEmpty(str)) {
                return 0;
            } else {
                str = str.replaceAll(",", "");
                n = Integer.valueOf(str);
                return n;
            }
        } catch (Exception e) {
            return n;
        }
    }

    /**
     * Handles replies for the requests sent through netUtil, matching them by URL.
     */
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {

        @Override
        public void onResponseSucceed(String result, String URL) {
            // Replies that arrive after the window has started closing are ignored so no message
            // is shown on a finishing activity.
            if (AddGoodsWindow.this.isFinishing()) {
                // 如果Activity已关闭...
                return;
            }
            try {
                if (URL.equals(addshopcar_url)// 添加购物车
                        ) {
                    AddShopCarBean addShopCarBean = ParseUtils.parseJson(result, AddShopCarBean.class);
                    // State 1 shows the server message and closes the window; any other state
                    // shows the message and keeps it open for another try.
                    if (addShopCarBean.getState() == 1) {
                        ZCUtils.showMsg(AddGoodsWindow.this, addShopCarBean.getMessage());
                        AddGoodsWindow.this.finish();
                    } else {
                        ZCUtils.showMsg(AddGoodsWindow.this, addShopCarBean.getMessage());
                    }
                }
            } catch (Exception e) {
                ZCUtils.showMsg(AddGoodsWindow.this, "数据异常，请稍候重试！");
            }
        }

        @Override
        public void onResponseFailure(String result, String URL) {
            if (AddGoodsWindow.this.isFinishing()) {
                // 如果Activity已关闭...
                return;
            }

            // Picks a message by searching the error text: timeout markers, then "refused", and
            // otherwise the raw text is shown as is.
            if (result.contains("timed out")
                    || result.contains("TimeoutException")) {
                ZCUtils.showMsg(AddGoodsWindow.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(AddGoodsWindow.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(AddGoodsWindow.this, result);
            }
        }
    }

    /**
     * Returns false for a null list, and an empty key never counts as a match.
     */
    private boolean containComIdGoodId(List<String> comIdGoodIdList, String comIdGoodId) {
        if (comIdGoodIdList == null) {
            return false;
        }
        for (int i = 0; i < comIdGoodIdList.size(); i++) {
            if (!TextUtils.isEmpty(comIdGoodId) && comIdGoodId.equals(comIdGoodIdList.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Source values read from the intent in init and passed on to the tracking call when an item
     * is first added.
     */
    private String mSource;
    private String mSourceDetail;
}

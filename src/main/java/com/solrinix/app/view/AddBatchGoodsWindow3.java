/*
 * Runs a full-screen popup where the buyer picks a goods batch and a quantity, which may be split
 * between local and out warehouses, then returns the choice to the caller through setResult.
 * onCreate binds the views, reads the intent extras in initData and then wires the listeners.
 * initData may start a warehouse request, and its response fills localDatas and outDatas and seeds
 * the quantities. Three places hold the split: tv_goodsNum_new is the local quantity, each out row
 * keeps its own inputNum, and tv_order_num shows the total. Each change to the total or to
 * et_buy_amount re-requests the estimated price and redraws the delivery hint.
 */
package com.solrinix.app.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.PromotionPriceBean;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.client.adapter.StoreLocalAdapter;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.DetailsDetailBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.AutoFlowLayout;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Result codes: confirm returns mType, add to cart returns 1 and buy now returns 2. Each of these
 * results carries the price, promotion, batch, warehouse and gift extras gathered here.
 */
public class AddBatchGoodsWindow3 extends BaseActivity {

    private LinearLayout layout;
    private ImageView mIvCancle;
    private AutoFlowLayout mFlowLayout;
    private ImageView mIvIcon;
    private TextView mTvAffirm;
    private TextView mTvAddShopCar;
    private TextView mTvBuyNow;
    private TextView mTvGoodsPrice;
    private TextView mTvGoodsOldPrice;
    private LinearLayout mLlSelect;
    private TextView mTvGoodsName;
    /**
     * Goods read from the serializable goodsEntity extra in initData; nearly every later step
     * reads it, so it must be present.
     */
    private GoodsBean.GoodBean goodsEntity;
    private int mType; // 4 积分兑换
    /**
     * Both start empty. In points mode (mType 4) they stay empty until getPromotionalPrice
     * answers; otherwise they are seeded from the price and oldPrice extras.
     */
    private String mPrice = "";
    private String mOldPrice = "";
    private String promotionId;//促销ID
    private String priceType;//促销标识
    /**
     * Kept as a string. initData turns the int extra limit into, for example, "1"; in mType 3 the
     * value "1" hides the add-to-cart button. Price responses overwrite it.
     */
    private String limitTimeAndNumFlag;
    private String priceTypeInfo;
    /**
     * Quantity-editing dialog built by editNum; its confirm and cancel handlers dismiss it.
     */
    private AlertDialog show;
    private EditText etAlertNum;
    private String favourableOne;//商品信息 打折或优惠
    private String discount;//折扣
    private TextView mButtonCancle;
    private TextView mButtonAffirm;
    private ImageButton ibAdd;
    private ImageButton ibSub;
    private TextView tv_tip;
    private LinearLayout ll_batch;
    private String clientSalesPolicyNewDetailId;//赠品明细
    private String giftId;//赠品id
    private String giftName;// 赠品名称
    private String giftNewImgSrc;//赠品图片
    private String giftNum;// 赠品数量
    private String giftUnit;// 赠品单位
    private String estimatedPrice;//参与活动后的预计价格
    private MyOnResponseListener mOnResponseNetFinish = null;
    /**
     * True only when OTHERSTORESIGN is "1" and both delivery-time texts are set; the quantity
     * watchers draw the delivery hint only then.
     */
    private boolean enableReach;
    private LinearLayout ll_new_store_local;
    private LinearLayout ll_new_store_out;
    private LinearLayout ll_one_local_store;
    private TextView tv_one_local_store;
    private TextView tv_one_local_store_num_title;
    private TextView tv_one_local_store_num;
    private TextView tv_subtractAmount_new;
    private TextView tv_goodsNum_new;
    private TextView tv_addAmount_new;
    private RecyclerView rv_more_local;
    private RecyclerView rv_out_store;
    /**
     * Raw warehouse list from the last response, split into localDatas (id ending "_1") and
     * outDatas (id ending "_0").
     */
    private final List<ComWarehouseBean.ResultBean> houseDatas = new ArrayList<>();
    /**
     * Backing lists handed to the adapters in initData. They are cleared and refilled in place,
     * never reassigned, so the adapters keep seeing the current data.
     */
    private List<ComWarehouseBean.ResultBean> localDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> outDatas = new ArrayList<>();
    private StoreLocalAdapter storeLocalAdapter;
    private StoreOutAdapter storeOutAdapter;
    /**
     * Batch currently chosen; empty means none. It is sent with the warehouse and price requests
     * and returned in the result.
     */
    private String goodsBatchSort;
    private int localNum;//本地仓总数量
    /**
     * Sum of stock over the out warehouses; the tv_order_num watcher uses it as the out capacity.
     */
    private int outNum;
    private boolean canEditLocal = true;//是否可编辑本地仓
    private TextView tv_order_num;
    private int inputNum;//编辑后从订单进入传回的数量
    /**
     * The text after the last "_" gives the kind: "1" for a local warehouse, "0" for an out
     * warehouse. In warehouse mode the three finish buttons refuse to proceed while it is empty.
     */
    private String moveoutComeWarehouseId;//默认选中的仓库Id
    private String storeStatus;//仓库状态（有货等）
    private boolean hasDefault = false;//是否有默认仓库
    private boolean resetBatch = false;//是否重置了批次
    private RelativeLayout rl_loading;
    private LinearLayout ll_local_left;
    private ImageView iv_local_check;
    /**
     * Whether the local checkbox is ticked. When false, the order may be served wholly from an out
     * warehouse, and the out row handlers offer to switch back to local.
     */
    private boolean localSelect = true;
    /**
     * Index into localDatas of the chosen local warehouse. It is used wherever the local id or
     * name is looked up, so it must stay inside localDatas while the local section is visible.
     */
    private int localSelectPosition;
    private TextView tv_send;//本地仓库送达时间
    private TextView tv_send2;
    private String concurrentSign;//商品按体积配送标识
    /**
     * Order matters here. initView must bind the views before initData uses them, and setListener
     * runs last so the text watchers do not fire for the texts initData sets.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_add_batch_goods3);
        initView();
        initData();
        setListener();

    }

    private void initView() {
        layout = (LinearLayout) findViewById(R.id.pop_layout);
        mIvCancle = (ImageView) findViewById(R.id.iv_cancle);
        mFlowLayout = (AutoFlowLayout) findViewById(R.id.afl_cotent);
        mIvIcon = (ImageView) findViewById(R.id.ivIcon);
        mTvAffirm = (TextView) findViewById(R.id.tv_affirm);
        mTvAddShopCar = (TextView) findViewById(R.id.tvAddShopCar);
        mTvBuyNow = (TextView) findViewById(R.id.tvBuyNow);
        mTvGoodsPrice = (TextView) findViewById(R.id.tvGoodsPrice);
        mTvGoodsOldPrice = (TextView) findViewById(R.id.tvGoodsOldPrice);
        mLlSelect = (LinearLayout) findViewById(R.id.llSelect);
        mTvGoodsName = (TextView) findViewById(R.id.tvGoodsName);
        ll_new_store_local = (LinearLayout) findViewById(R.id.ll_new_store_local);
        ll_new_store_out = (LinearLayout) findViewById(R.id.ll_new_store_out);
        ll_one_local_store = (LinearLayout) findViewById(R.id.ll_one_local_store);
        tv_one_local_store = (TextView) findViewById(R.id.tv_one_local_store);
        tv_one_local_store_num_title = (TextView) findViewById(R.id.tv_one_local_store_num_title);
        tv_one_local_store_num = (TextView) findViewById(R.id.tv_one_local_store_num);
        tv_subtractAmount_new = (TextView) findViewById(R.id.tv_subtractAmount_new);
        tv_goodsNum_new = (TextView) findViewById(R.id.tv_goodsNum_new);
        tv_addAmount_new = (TextView) findViewById(R.id.tv_addAmount_new);
        rv_more_local = (RecyclerView) findViewById(R.id.rv_more_local);
        rv_out_store = (RecyclerView) findViewById(R.id.rv_out_store);
        tv_order_num = (TextView) findViewById(R.id.tv_order_num);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        ll_batch = (LinearLayout) findViewById(R.id.ll_batch);
        ll_local_left = (LinearLayout) findViewById(R.id.ll_local_left);
        iv_local_check = (ImageView) findViewById(R.id.iv_local_check);
        // When a custom theme colour is configured, the local check icon is recoloured to it.
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
            Mutils.changeImageSvgColor(this, iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
        }

        ll_order_num = (LinearLayout) findViewById(R.id.ll_order_num);
        ll_buy_num = (LinearLayout) findViewById(R.id.ll_buy_num);
        iv_subtract_amount = (ImageView) findViewById(R.id.iv_subtract_amount);
        et_buy_amount = (EditText) findViewById(R.id.et_buy_amount);
        iv_add_amount = (ImageView) findViewById(R.id.iv_add_amount);
        tv_send = (TextView) findViewById(R.id.tv_send);
        tv_send2 = (TextView) findViewById(R.id.tv_send2);

        Mutils.setThemeRoundBg(mTvAffirm);
    }

    /**
     * Two quantity UIs exist. In warehouse mode (SHOWCOMEWAREHOUSE "1") ll_order_num with
     * tv_order_num is used; otherwise ll_buy_num with et_buy_amount and its +/- icons. initData
     * shows one and hides the other.
     */
    private LinearLayout ll_order_num, ll_buy_num;
    private ImageView iv_subtract_amount, iv_add_amount;
    private EditText et_buy_amount;

    /**
     * Reads the extras and prepares the out list and its row handlers. It then paints the price
     * and batch chips, and either requests the warehouses or goes straight to the price request.
     */
    private void initData() {
        mTvGoodsOldPrice.getPaint().setFlags(mTvGoodsOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        goodsEntity = (GoodsBean.GoodBean) getIntent().getSerializableExtra("goodsEntity");

        priceType = getIntent().getStringExtra("priceType");
        // getIntExtra defaults to 0, so a missing limit extra becomes "0".
        limitTimeAndNumFlag = getIntent().getIntExtra("limit", 0) + "";
        priceTypeInfo = getIntent().getStringExtra("priceTypeInfo");
        promotionId = getIntent().getStringExtra("promotionId");
        // The batch row shows only when the goods has batches, and a preset batch from the
        // goodsBatchSorts extra is kept only in that case.
        if (goodsEntity.getGoodsBatchSorts() != null && goodsEntity.getGoodsBatchSorts().size() > 0) {
            ll_batch.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsBatchSorts"))) {
                goodsBatchSort = getIntent().getStringExtra("goodsBatchSorts");//默认选中的

            }
        }
        concurrentSign = goodsEntity.getConcurrentSign();
        enableReach = "1".equals(Constant.OTHERSTORESIGN) && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL) && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF);//可体积配送且存在本地仓的tip且存在外地仓发货的tip
        inputNum = getIntent().getIntExtra("inputNum", 0);//从订单进入传回的数量
        localSelect = getIntent().getBooleanExtra("localSelect", true);//订单进入 体积配送时初始本地选中（默认本地仓选中）
        localSelectPosition = getIntent().getIntExtra("localSelectPosition", 0);
        // Paints the unticked checkbox when the caller passed localSelect false.
        if (!localSelect) {
            iv_local_check.setImageResource(R.drawable.checkbox_normal_yellow);
        }
        moveoutComeWarehouseId = getIntent().getStringExtra("moveoutComeWarehouseId");//订单进入可能默认选取了仓库  格式  仓库的Id加_加仓库是本地仓还是外地仓
        // A non-empty incoming id sets hasDefault, so the warehouse response restores that
        // selection and inputNum instead of choosing defaults.
        if (!TextUtils.isEmpty(moveoutComeWarehouseId)) {
            hasDefault = true;
        }
        mType = getIntent().getIntExtra("type", 0);
        mTvGoodsName.setText(goodsEntity.getGoodsName());
        String order_num = "";
        // A missing or empty num extra falls back to "1". The same value seeds both tv_order_num
        // and et_buy_amount.
        if(TextUtils.isEmpty(getIntent().getStringExtra("num"))){
            order_num = "1";
        }else{
            order_num = getIntent().getStringExtra("num");
        }

        tv_order_num.setText(order_num);//下单数量

        String buy = order_num;//订单数量
        et_buy_amount.setText(buy);

        // The out list sits inside the scrolling popup, so its own nested scrolling is off.
        rv_out_store.setNestedScrollingEnabled(false);
        rv_out_store.setHasFixedSize(true);
        rv_out_store.setLayoutManager(new LinearLayoutManager(this));
        storeLocalAdapter = new StoreLocalAdapter(localDatas);
        storeOutAdapter = new StoreOutAdapter(outDatas);
        storeOutAdapter.setConcurrentSign(concurrentSign);
        rv_out_store.setAdapter(storeOutAdapter);
        // Out row handlers. ll_left toggles which out warehouse is chosen, tv_sub and tv_add step
        // that row's inputNum, and tv_input opens editNum for the row.
        storeOutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // While the local section is visible and local stock is strictly greater than the
                // total, out rows are blocked. For example, localNum 8 and total 5 shows the
                // warning and returns.
                if (ll_new_store_local.getVisibility() == View.VISIBLE && localNum > Mutils.string2int(tv_order_num.getText().toString())) {
                    ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "本地仓数量足够，不允许选择外地仓");
                    return;
                }

                switch (view.getId()) {
                    case R.id.ll_left://点击仓库

                        // Tapping the selected row unselects it. Its inputNum becomes "0" and the
                        // total falls back to the local quantity. The chosen id returns to the
                        // local warehouse, or becomes empty when there is no local section.
                        if (storeOutAdapter.getCurrentSelect() == position) {//取消选中
                            storeOutAdapter.setCurrentSelect(-1);
                            outDatas.get(position).setInputNum("0");
                            tv_order_num.setText(string2int(tv_goodsNum_new.getText().toString())+"");//只显示本地仓
                            storeOutAdapter.notifyDataSetChanged();
                            canEditLocal = true;
                            if (ll_new_store_local.getVisibility() == View.VISIBLE) {
                                moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                            } else {
                                moveoutComeWarehouseId = "";
                            }
                        } else {//选中
                            // A newly selected row starts at 0 units, so the total still equals
                            // the local quantity. The chosen id stays local while the local
                            // section is visible.
                            storeOutAdapter.setCurrentSelect(position);//设置选中
                            outDatas.get(position).setInputNum(0+"");
                            if (ll_new_store_local.getVisibility() == View.VISIBLE) {
                                moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                            } else {
                                moveoutComeWarehouseId = outDatas.get(position).getId();
                            }
                            tv_order_num.setText(string2int(tv_goodsNum_new.getText().toString())+"");//只显示本地仓
                            storeOutAdapter.notifyDataSetChanged();
                        }

                        break;
                    case R.id.tv_sub:

                        // Stops at 0, so a row count never goes below zero.
                        if (string2int(outDatas.get(position).getInputNum()) <= 0) {
                            ToastUtil.showShortToast("不能再减少了");
                            return;
                        }



                        // Captured before the change, so the dialog callbacks below work from the
                        // pre-decrement value.
                        String outInputNum = outDatas.get(position).getInputNum();
                        //本地仓未选中且减后本地仓可满足时，提示是否改选本地仓
                        if(!localSelect &&
                                ll_new_store_local.getVisibility() == View.VISIBLE
                                && (string2int(outInputNum) - 1) <= localNum){
                            // With local unticked and local stock covering the reduced amount,
                            // this offers to move the order to local. For example, a row at 5 with
                            // localNum 6 asks, because 4 <= 6. Confirming ticks local, sets the
                            // local quantity to 4, clears the row and hides the out list;
                            // cancelling leaves the row as it was.
                            showAlertDialog();
                            mTextViewMsg.setText("本地仓可满足购买数量" + (string2int(outInputNum) - 1) + "，是否选择本地仓？");
                            mButtonNO.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });
                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    localSelect = true;
                                    canEditLocal = true;
                                    iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                        Mutils.changeImageSvgColor(AddBatchGoodsWindow3.this, iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                                    }
                                    tv_goodsNum_new.setText((string2int(outInputNum) - 1) + "");//只显示本地仓
                                    // The row's input is cleared before unselecting, because
                                    // getCurrentSelect returns -1 after the next line.
                                    storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
                                    storeOutAdapter.setCurrentSelect(-1);//取消选中
                                    storeOutAdapter.notifyDataSetChanged();
                                    ll_new_store_out.setVisibility(View.GONE);//隐藏外仓
                                    moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                                    tv_order_num.setText(tv_goodsNum_new.getText().toString());//只显示本地仓
                                }
                            });

                        }else {
                            // Plain decrement; the total becomes the local quantity plus the new
                            // row count. For example, local 6 with the row going from 3 to 2 gives
                            // a total of 8.
                            outDatas.get(position).setInputNum((string2int(outInputNum) - 1) + "");
                            if (string2int(outDatas.get(position).getInputNum()) == 0 && ll_new_store_local.getVisibility() == View.VISIBLE) {//外仓减到0时切回本地仓
                                canEditLocal = true;
                                moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                            } else {
                                moveoutComeWarehouseId = outDatas.get(position).getId();
                            }
                            storeOutAdapter.notifyItemChanged(position);
                            tv_order_num.setText((string2int(tv_goodsNum_new.getText().toString()) + (string2int(outInputNum) - 1)) + "");//本地仓加外仓数量
                        }

                        break;
                    case R.id.tv_input:

                        editNum(position);

                        break;
                    case R.id.tv_add:

                        // An add on an out row locks the local +/- controls until the row returns
                        // to 0 or local is chosen again.
                        canEditLocal = false;
                        // The stock cap applies unless both OTHERSTORESIGN and concurrentSign are
                        // "1"; in that case the row may go past its goodsNum.
                        if (!"1".equals(Constant.OTHERSTORESIGN) || !"1".equals(concurrentSign)) {
                            if (string2int(outDatas.get(position).getInputNum()) == string2int(outDatas.get(position).getGoodsNum())) {
                                ToastUtil.showShortToast("库存不足");
                                return;
                            }
                        }
                        // Holds the out row's count before the increment.
                        String local = outDatas.get(position).getInputNum();
                        //本地仓未选中且加后本地仓可满足时，提示是否改选本地仓
                        if(!localSelect && ll_new_store_local.getVisibility() == View.VISIBLE && (string2int(local) + 1) <= localNum){
                            // Same offer to switch to local as tv_sub, using the incremented
                            // amount. For example, a row at 4 with localNum 6 asks, because 5 <=
                            // 6.
                            showAlertDialog();
                            mTextViewMsg.setText("本地仓可满足购买数量" + (string2int(local) + 1) + "，是否选择本地仓？");
                            mButtonNO.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });
                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    localSelect = true;
                                    canEditLocal = true;
                                    iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                        Mutils.changeImageSvgColor(AddBatchGoodsWindow3.this, iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                                    }
                                    tv_goodsNum_new.setText((string2int(local) + 1) + "");//只显示本地仓
                                    storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
                                    storeOutAdapter.setCurrentSelect(-1);//取消选中
                                    storeOutAdapter.notifyDataSetChanged();
                                    ll_new_store_out.setVisibility(View.GONE);//隐藏外仓
                                    moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                                    tv_order_num.setText(tv_goodsNum_new.getText().toString());//只显示本地仓
                                }
                            });

                        }else {
                            // Plain increment. The total becomes the local quantity plus the new
                            // row count, and the chosen id becomes this out warehouse.
                            outDatas.get(position).setInputNum((string2int(local) + 1) + "");
                            storeOutAdapter.notifyItemChanged(position);
                            tv_order_num.setText((string2int(tv_goodsNum_new.getText().toString()) + (string2int(local) + 1)) + "");
                            moveoutComeWarehouseId = outDatas.get(position).getId();
                        }

                        break;
                }
            }
        });

        // Points mode shows the points cost and skips the price extras, so mPrice and mOldPrice
        // stay empty and the old-price block below is skipped.
        if (mType == 4) {//积分兑换显示积分
            mTvGoodsPrice.setText("消耗积分: " + goodsEntity.getPoints());
        } else {
            mPrice = getIntent().getStringExtra("price");
            mOldPrice = getIntent().getStringExtra("oldPrice");
        }

        // The struck-through old price gets a ¥ prefix unless it is the not-set marker. It is
        // hidden when Mutils.string2double gives the same value for both prices.
        if (!TextUtils.isEmpty(mOldPrice)) {
            mTvGoodsOldPrice.setVisibility(View.VISIBLE);
            if (!"未设置".equals(mOldPrice)) {
                mTvGoodsOldPrice.setText("\u00A5" + mOldPrice);
            } else {
                mTvGoodsOldPrice.setText("" + mOldPrice);
            }

            if (Mutils.string2double(mPrice) == Mutils.string2double(mOldPrice)) {
                mTvGoodsOldPrice.setVisibility(View.GONE);
            } else {
                mTvGoodsOldPrice.setVisibility(View.VISIBLE);
            }
        }
        GlideLoader.getInstance().loadImage(mIvIcon, getIntent().getStringExtra("url"), R.drawable.loading_big);

        // mType 3 shows the add-to-cart and buy-now pair; other types show only the confirm
        // button. DIY_BUTTONCOLOR is split on "_", and its first two parts colour the buttons, so
        // it must hold two colours.
        if (mType == 3) {
            mLlSelect.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(Constant.DIY_BUTTONCOLOR)) {
                String[] btn = Constant.DIY_BUTTONCOLOR.split("_");
                mTvAddShopCar.setTextColor(Color.parseColor(btn[0]));
                ShapeCreator.create().setCornerRadius(50).setSolidColor(0xFFFFFFFF).setStrokeColor(Color.parseColor(btn[0])).setStrokeWidth(1).into(mTvAddShopCar);
                mTvBuyNow.setTextColor(0xFFFFFFFF);
                ShapeCreator.create().setCornerRadius(50).setGradientType(0).setGradientAngle(0).setGradientStartColor(Color.parseColor(btn[0])).setGradientEndColor(Color.parseColor(btn[1])).into(mTvBuyNow);
            }
            if ("1".equals(limitTimeAndNumFlag)) {
                mTvAddShopCar.setVisibility(View.GONE);
            } else {
                mTvAddShopCar.setVisibility(View.VISIBLE);
            }
        } else {
            mTvAffirm.setVisibility(View.VISIBLE);
        }

        // Adds one chip per batch. The chip matching goodsBatchSort starts highlighted and
        // selected, and the chip handler in setListener later reads that selected state.
        List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts = goodsEntity.getGoodsBatchSorts();
        if (goodsBatchSorts == null) {
            goodsBatchSorts = new ArrayList<>();
        }
        for (int i = 0; i < goodsBatchSorts.size(); i++) {
            GoodsBean.GoodsBatchSortsBean batchSortsBean = goodsBatchSorts.get(i);
            TextView textView = new TextView(this);
            //动态的设定LayoutParams（布局参数）
            textView.setText(batchSortsBean.getGoodsBatchSort());
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setBackgroundResource(R.drawable.bg_shape_fillet);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 10, 10);
            textView.setLayoutParams(params);
            mFlowLayout.addView(textView);
            if (!TextUtils.isEmpty(goodsBatchSort) && goodsBatchSort.equals((batchSortsBean.getGoodsBatchSort()))) {
                textView.setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);
                textView.setTextColor(getResources().getColor(R.color.red2));
                textView.setSelected(true);
            }
        }


        //布局是全屏
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This empty listener consumes taps on the popup body, so they never reach onTouchEvent,
        // which closes the activity.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Warehouse responses arrive through MyOnResponseListener; the price request uses its own
        // callback.
        netUtil = new NetUtil();
        mOnResponseNetFinish = new MyOnResponseListener();
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinish);
        //判断是否显示本地仓和外仓
        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
            ll_new_store_local.setVisibility(View.VISIBLE);
            ll_order_num.setVisibility(View.VISIBLE);
            ll_buy_num.setVisibility(View.GONE);
            // Asynchronous request. Until the response arrives the loading overlay is shown and
            // the local quantity stays as initData left it.
            getOutOfComWarehouse();//获取本地仓和其他仓
        } else {
            ll_new_store_local.setVisibility(View.GONE);
            ll_order_num.setVisibility(View.GONE);
            ll_buy_num.setVisibility(View.VISIBLE);
        }

        // The price request runs at once. In warehouse mode tv_order_num still holds the num extra
        // at this point.
        getPromotionalPrice();
    }

    /**
     * Shows the loading overlay and requests the warehouses that stock this goods for the current
     * batch; a null batch is sent as an empty string. Both response callbacks hide the overlay.
     */
    private void getOutOfComWarehouse() {
        rl_loading.setVisibility(View.VISIBLE);
        String url = base_url + "/MobilePhoneAction.do?method=getOutOfComWarehouse";
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("goodsId", goodsEntity.getGoodsId());
        params.addBodyParameter("comId", goodsEntity.getComId());
        params.addBodyParameter("goodsBatchSort", StringUtils.null2Length0(goodsBatchSort));
        netUtil.getNetGetRequest(url, params);
    }


    /**
     * 根据批次获取对应的价格
     */
    public String getPrice(String substring) {
        // Looks up the promotion detail for the batch passed in substring. A match sets
        // favourableOne, discount and promotionId (the goods-level id when realPrice is set,
        // otherwise the policy id) and returns realPrice or price. With no match, favourableOne
        // and discount come from the goods. promotionId comes from the extra when some entry has
        // an empty batch, and is otherwise cleared. Returns empty when nothing matched.
        String newPrice = "";
        List<DetailsDetailBean> detailsDetail = goodsEntity.getDetailsDetail();//促销详情
        if (detailsDetail != null && detailsDetail.size() > 0) {
            //是否匹配到批次
            boolean isMatched = false;
            //默认标识
            boolean isDefault = false;
            // Later matches overwrite earlier ones, so the last matching entry wins.
            for (int i = 0; i < detailsDetail.size(); i++) {
                DetailsDetailBean detailsDetailBean = detailsDetail.get(i);
                String goodsBatchSorts1 = detailsDetailBean.getGoodsBatchSort();//选中的批次标识
                if (goodsBatchSorts1.equals("")) {//默认标识
                    isDefault = true;
                } else if (substring.equals(goodsBatchSorts1)) {//相同，则重新赋值
                    favourableOne = detailsDetailBean.getFavourableOne();//是否打折
                    discount = detailsDetailBean.getDiscount();//折扣
                    if (!TextUtils.isEmpty(detailsDetailBean.getRealPrice())) {
                        promotionId = detailsDetail.get(i).getClientSalesPolicyGoodsNewId();//促销编号
                    } else {
                        promotionId = detailsDetail.get(i).getClientSalesPolicyNewId();//促销编号
                    }
                    newPrice = !TextUtils.isEmpty(detailsDetailBean.getRealPrice()) ? detailsDetailBean.getRealPrice() : detailsDetailBean.getPrice();
                    isMatched = true;

                }

            }
            // Called with "" when a batch chip is deselected. Entries with an empty batch set
            // isDefault, and "" never reaches the equals branch, so promotionId is restored from
            // the extra.
            if (!isMatched) {
                if (isDefault) {
                    promotionId = getIntent().getStringExtra("promotionId");
                    favourableOne = goodsEntity.getFavourableOne();
                    discount = goodsEntity.getDiscount();
                } else {
                    promotionId = "";
                    favourableOne = goodsEntity.getFavourableOne();
                    discount = goodsEntity.getDiscount();
                }

            }
        } else {
            favourableOne = goodsEntity.getFavourableOne();
            discount = goodsEntity.getDiscount();

        }
        return newPrice;
    }


    /**
     * Handles the warehouse response. Results that arrive once the activity is finishing are
     * dropped before any view is touched.
     */
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {

        @Override
        public void onResponseSucceed(String result, String method) {
            if (isFinishing()) {
                return;
            }
            rl_loading.setVisibility(View.GONE);

            // State "1" means success; any other state shows the server message instead.
            ComWarehouseBean comWarehouseBean = ParseUtils.parseJson(result, ComWarehouseBean.class);
            if (comWarehouseBean.getState().equals("1")) {
                List<ComWarehouseBean.ResultBean> result1 = comWarehouseBean.getResult();
                StringBuilder stri = new StringBuilder();
                // An empty result hides both warehouse sections and returns before the quantities
                // or tv_order_num are touched.
                houseDatas.clear();
                houseDatas.addAll(result1);
                if (houseDatas.size() == 0) {
                    ll_new_store_local.setVisibility(View.GONE);
                    ll_new_store_out.setVisibility(View.GONE);
                    return;
                }
                // The out list starts hidden. Only a default out id, or the user choosing out
                // stock, opens it.
                ll_new_store_out.setVisibility(View.GONE);

                localDatas.clear();
                outDatas.clear();
                localDatas.clear();
                outDatas.clear();
                // Totals restart from zero on each response, since a batch change requests the
                // list again.
                localNum = 0;
                outNum = 0;
                int localNumInt = 0;
                for (int i = 0; i < houseDatas.size(); i++) {
                    //id最后一个  0表示外仓 1表示本地仓
                    String substring = houseDatas.get(i).getId().substring(houseDatas.get(i).getId().lastIndexOf("_") + 1);
                    if (substring.equals("1")) {
                        // string2int2 clamps negative stock to 0. For example, local stocks "5",
                        // "-3" and "3" give localNum 8 and localNumInt 3.
                        localNum += string2int2(houseDatas.get(i).getGoodsNum());//所有本地仓的和
                        localNumInt++;

                        localDatas.add(houseDatas.get(i));
                    } else if (substring.equals("0")) {
                        outNum += string2int2(houseDatas.get(i).getGoodsNum());//所有外仓的和
                        outDatas.add(houseDatas.get(i));
                    }

                    //showNumSign   库存标识为1 时，库存先显示仓库的显示名称和仓库状态，之后显示数字
                    if (!TextUtils.isEmpty(houseDatas.get(i).getShowNumSign()) && houseDatas.get(i).getShowNumSign().equals("1")) {
                        stri.append(houseDatas.get(i).getName() + ":" + houseDatas.get(i).getStoreState() + " " + houseDatas.get(i).getGoodsNum() + ",");
                    }else {
                        stri.append(houseDatas.get(i).getName() + ":" + houseDatas.get(i).getStoreState() + ",");
                    }
                }

                // Drops the trailing comma, so "A:x,B:y," becomes "A:x,B:y".
                if (!TextUtils.isEmpty(stri.toString()) && stri.toString().endsWith(",")) {
                    storeStatus = stri.substring(0, stri.length() - 1);
                } else {
                    storeStatus = stri.toString();
                }

                if (localNumInt > 0) {//本地仓大于0 才显示
                    ll_new_store_local.setVisibility(View.VISIBLE);
                }
                String shownum = "";

                // Seeds the local quantity: 0 with no local stock, otherwise the incoming
                // inputNum, or 1 when that is 0.
                if (localNumInt == 0) {//没有本地仓
                    ll_new_store_local.setVisibility(View.GONE);
                    tv_goodsNum_new.setText("0");//购买数量
                } else if (localNumInt == 1) {//一个本地仓
                    // One local warehouse: it is shown as a single highlighted label and is the
                    // chosen local warehouse.
                    storeOutAdapter.setCurrentSelect(-1);//设置未选中
                    if (string2int(localDatas.get(0).getGoodsNum()) <= 0) {//一个本地仓--没库存
                        tv_goodsNum_new.setText("0");//购买数量
                        shownum = "0";
                    } else {//一个本地仓 有库存
                        if (inputNum > 0) {
                            shownum = inputNum + "";
                        } else {
                            shownum = "1";
                        }
                        tv_goodsNum_new.setText(shownum);
                    }
                    // Keeps an incoming default id; otherwise the only local warehouse becomes the
                    // chosen one.
                    if (TextUtils.isEmpty(moveoutComeWarehouseId)) {
                        localSelectPosition = 0;
                        moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                    }

                    tv_one_local_store.setText(localDatas.get(0).getName());//内容
                    tv_one_local_store.setTextColor(getResources().getColor(R.color.red2));//文字
                    tv_one_local_store.setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);//背景

                    // When the goods-level showNumSign is "1", the stock text shows state and
                    // count, or count alone with no state. Otherwise it shows only the state, and
                    // the label is hidden when there is none.
                    if(!TextUtils.isEmpty(goodsEntity.getShowNumSign()) && goodsEntity.getShowNumSign().equals("1")){
                        if(TextUtils.isEmpty(localDatas.get(0).getStoreState())){
                            tv_one_local_store_num.setText(localDatas.get(0).getGoodsNum());//数量
                        }else {
                            tv_one_local_store_num.setText(localDatas.get(0).getStoreState() + " " + localDatas.get(0).getGoodsNum());//数量
                        }
                    }else{
                        if(TextUtils.isEmpty(localDatas.get(0).getStoreState())){
                            tv_one_local_store_num_title.setVisibility(View.GONE);//库存文字
                        }else {
                            tv_one_local_store_num_title.setVisibility(View.VISIBLE);//库存文字
                            tv_one_local_store_num.setText(localDatas.get(0).getStoreState());//数量
                        }
                    }
                } else if (localNumInt > 1) {//2个以上
                    storeOutAdapter.setCurrentSelect(-1);//设置未选中
                    if (localNum <= 0) {//本地仓没库存
                        tv_goodsNum_new.setText("0");//购买数量
                        shownum = "0";
                    } else {//本地仓有库存
                        if (inputNum > 0) {
                            shownum = inputNum + "";
                        } else {
                            shownum = "1";
                        }
                        tv_goodsNum_new.setText(shownum);
                    }

                    rv_more_local.setVisibility(View.VISIBLE);
                    rv_more_local.setNestedScrollingEnabled(false);
                    rv_more_local.setHasFixedSize(true);
                    ll_one_local_store.setVisibility(View.INVISIBLE);
                    rv_more_local.setLayoutManager(new GridLayoutManager(AddBatchGoodsWindow3.this, 2));
                    rv_more_local.setAdapter(storeLocalAdapter);

                    // Without an incoming id, the first local warehouse with stock is chosen. If
                    // none has stock, localSelectPosition keeps the value read from the extra,
                    // which defaults to 0.
                    if (TextUtils.isEmpty(moveoutComeWarehouseId)) {//本地多仓默认

                        for (int k = 0; k < localDatas.size(); k++) {//默认选中第一个有库存的本地仓
                            if (Mutils.string2int(localDatas.get(k).getGoodsNum()) > 0) {
                                localSelectPosition = k;
                                break;
                            }

                        }
                        moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                    }

                    storeLocalAdapter.setCurrentSelect(localSelectPosition);
                    storeLocalAdapter.notifyDataSetChanged();
                    // Local taps are ignored while canEditLocal is false, which is while out stock
                    // is in use.
                    storeLocalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (!canEditLocal) {//编辑外仓进入的不允许编辑本地仓
                                return;
                            }
                            localSelectPosition = position;
                            moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();

                            storeLocalAdapter.setCurrentSelect(position);
                            storeLocalAdapter.notifyDataSetChanged();

                        }
                    });
                }


                // Restores the caller's selection. shownum becomes inputNum, then the id suffix
                // picks local or out handling.
                if (hasDefault) {//有默认值
                    shownum = inputNum + "";
                    storeLocalAdapter.setCurrentSelect(localSelectPosition);
                    storeLocalAdapter.notifyDataSetChanged();

                    // Local default: the local quantity is inputNum, and with several local
                    // warehouses the row matching the id is selected.
                    if (moveoutComeWarehouseId.substring(moveoutComeWarehouseId.lastIndexOf("_") + 1).equals("1")) {//本地仓
                        tv_goodsNum_new.setText(inputNum + "");//购买数量
                        if (localNumInt > 1) {//有多个本地仓
                            for (int k = 0; k < localDatas.size(); k++) {//选中传入的本地仓
                                if (moveoutComeWarehouseId.equals(localDatas.get(k).getId())) {
                                    localSelectPosition = k;//默认选中的 id
                                    storeLocalAdapter.setCurrentSelect(localSelectPosition);
                                    storeLocalAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    } else if (moveoutComeWarehouseId.substring(moveoutComeWarehouseId.lastIndexOf("_") + 1).equals("0")) {//默认选中的外仓  需要打开外仓列表 对应的选中 购买数量内容不变
                        // Out default. With local unticked, the whole inputNum is the out share
                        // and local shows 0. Otherwise local is filled to localNum and the total
                        // is localNum + inputNum, for example 8 + 4 = 12.
                        if (!localSelect) {
                            tv_goodsNum_new.setText("0");//购买数量
                            shownum = inputNum + "";
                        } else {
                            tv_goodsNum_new.setText(localNum + "");//购买数量
                            shownum = (localNum + inputNum) + "";
                        }

                        // The matching out row gets inputNum and is selected, which opens the out
                        // list and locks local editing.
                        for (int k = 0; k < outDatas.size(); k++) {//选中传入的外仓
                            if (moveoutComeWarehouseId.equals(outDatas.get(k).getId())) {
                                canEditLocal = false;//展开外仓列表，本地仓编辑入口注销
                                ll_new_store_out.setVisibility(View.VISIBLE);
                                outDatas.get(k).setInputNum(inputNum + "");
                                storeOutAdapter.setCurrentSelect(k);//设置选中
                                storeOutAdapter.notifyItemChanged(k);
                                break;
                            }
                        }
                    }

                }

                // Once setListener has registered its watcher, setting the total here re-requests
                // the price.
                tv_order_num.setText(shownum);//根据选择的赋值
                String from = getIntent().getStringExtra("from");
                // A zero total triggers one automatic local add after 500 ms. Unless the popup was
                // opened from a list, this is skipped right after a batch was cleared
                // (resetBatch).
                if (TextUtils.isEmpty(from) || !from.equals("list")) {
                    if (!resetBatch && string2int(tv_order_num.getText().toString()) == 0) {
                        performClick(tv_addAmount_new);
                    }
                } else {//列表进入
                    if (string2int(tv_order_num.getText().toString()) == 0) {
                        performClick(tv_addAmount_new);
                    }
                }

            } else {
                ZCUtils.showMsg(AddBatchGoodsWindow3.this, comWarehouseBean.getMessage());

            }

        }

        @Override
        public void onResponseFailure(String result, String method) {
            if (isFinishing()) {
                return;
            }
            // The failure text is matched for timeout and refused-connection wording to show a
            // friendlier message; other failures show the raw text.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(AddBatchGoodsWindow3.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(AddBatchGoodsWindow3.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(AddBatchGoodsWindow3.this, result);
            }
            rl_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the quantity dialog: position -1 edits the local quantity, and any other value edits
     * that out row. defaultSelect is reset so the local path picks an out warehouse afresh.
     */
    public void editNum(final int position) {
        defaultSelect = -1;
        View view = LayoutInflater.from(this).inflate(R.layout.view_alert_editnum2, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setView(view);
        show = builder.show();
        Window window = show.getWindow();
        // The content view is set on the window after show(), so the controls are looked up
        // through the window and not through the inflated view.
        window.setContentView(R.layout.view_alert_editnum2);
        window.setBackgroundDrawable(null);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Fixed 300 dp width, centred, with no background or padding.
        lp.width = Mutils.dip2px(this, 300);
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        etAlertNum = window.findViewById(R.id.alert_etgoodsNum);
        mButtonCancle = window.findViewById(R.id.alert_btnCancle);
        mButtonAffirm = window.findViewById(R.id.alert_btnAffirm);
        Mutils.setThemeBg(mButtonAffirm);
        ibAdd = window.findViewById(R.id.ib_addAmount);
        ibSub = window.findViewById(R.id.ib_subtractAmount);
        tv_tip = window.findViewById(R.id.tv_tip);
        //本地仓
        if (position == -1) {
            //当前选中的值
            etAlertNum.setText(tv_goodsNum_new.getText().toString());
            // The dialog's own +/- buttons only change the edit text; nothing is applied until
            // confirm.
            ibSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (string2int(etAlertNum.getText().toString()) <= 0) {
                        ToastUtil.showShortToast("不能再减少了");
                        return;
                    }
                    int goodsNumInt = string2int(etAlertNum.getText().toString()) - 1;
                    etAlertNum.setText("" + goodsNumInt);
                }
            });
            ibAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int goodsNumInt = string2int(etAlertNum.getText().toString()) + 1;
                    etAlertNum.setText("" + goodsNumInt);
                }
            });
        } else {
            //外地仓库
            etAlertNum.setText(outDatas.get(position).getInputNum());
            ibSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (string2int(etAlertNum.getText().toString()) <= 0) {
                        ToastUtil.showShortToast("不能再减少了");
                        return;
                    }
                    int goodsNumInt = string2int(etAlertNum.getText().toString()) - 1;
                    etAlertNum.setText("" + goodsNumInt);
                }
            });
            ibAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int goodsNumInt = string2int(etAlertNum.getText().toString()) + 1;
                    etAlertNum.setText("" + goodsNumInt);
                }
            });
        }


        mButtonAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 数据处理  保存减少或增加后的商品详情
                if (position == -1) {
                    // Requests up to localNum go straight to the local quantity and the total.
                    // Anything beyond that must come from an out warehouse.
                    int alertGoodNum = string2int(etAlertNum.getText().toString());
                    if (alertGoodNum > localNum) {//下单超过本地仓 需要选中外地仓
                        if (outDatas.size() > 0) {
                            //请选择外地仓配送剩余商品
                            int chaNum = alertGoodNum - localNum;
                            int canDelivery = 0;
                            // Picks the first out warehouse whose stock covers the shortfall,
                            // while canDelivery tracks the largest stock seen before stopping. For
                            // example, localNum 8, a request of 12 and stocks [3, 5] give a
                            // shortfall of 4, pick index 1 and leave canDelivery at 5.
                            for (int i = 0; i < outDatas.size(); i++) {
                                String goodsNum = outDatas.get(i).getGoodsNum();
                                if (string2int(goodsNum) > canDelivery) {
                                    canDelivery = string2int(goodsNum);
                                }

                                if (chaNum <= string2int(goodsNum)) {
                                    defaultSelect = i;
                                    break;
                                }


                            }

                            // With concurrentSign "1", stock limits are ignored and index 0 is
                            // used when no warehouse covers the shortfall. Otherwise an uncovered
                            // shortfall keeps the dialog open with a tip and returns.
                            if ("1".equals(concurrentSign)) {
                                show.dismiss();
                                if (defaultSelect == -1) {//都不满足时直接使用第一个
                                    defaultSelect = 0;
                                }
                            } else {
                                if (defaultSelect == -1) {
                                    tv_tip.setVisibility(View.VISIBLE);//数量超过外地仓可配送数量时在编辑框下方提示
                                    String diyId = SpUtils.getInstance(AddBatchGoodsWindow3.this).getString("diy_id", "");
                                    // One specific stored diy_id value gets a tip showing the
                                    // maximum orderable amount, which is local plus the largest
                                    // out stock seen. All other values get a generic shortage tip.
                                    if (!TextUtils.isEmpty(diyId) && diyId.equals("266807773")) {
                                        tv_tip.setText("本次最高可下单数量为" + (localNum + canDelivery) + ",其中本地仓" + localNum + ",外地仓" + canDelivery);
                                    } else {
                                        tv_tip.setText("库存不足，请修改数量");
                                    }

                                    return;
                                } else {
                                    show.dismiss();
                                }
                            }

                            // This dialog cannot be dismissed by back. OK opens the out list with
                            // the shortfall on the chosen row, fills local to localNum, sets the
                            // total to the requested amount and locks local editing.
                            showAlertDialog();
                            alertDialog.setCancelable(false);
                            mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
                            mButtonNO.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });
                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ll_new_store_out.setVisibility(View.VISIBLE);
                                    outDatas.get(defaultSelect).setInputNum(chaNum + "");
                                    storeOutAdapter.setCurrentSelect(defaultSelect);
                                    moveoutComeWarehouseId = outDatas.get(defaultSelect).getId();
                                    tv_goodsNum_new.setText(localNum + "");
                                    tv_order_num.setText(alertGoodNum + "");
                                    storeOutAdapter.notifyDataSetChanged();
                                    alertDialog.dismiss();
                                    canEditLocal = false;
                                }
                            });
                            KeyboardUtils.hideSoftInput(AddBatchGoodsWindow3.this.getWindow());

                        } else {
                            tv_tip.setVisibility(View.VISIBLE);
                            String diyId = SpUtils.getInstance(AddBatchGoodsWindow3.this).getString("diy_id", "");
                            if (!TextUtils.isEmpty(diyId) && diyId.equals("266807773")) {
                                tv_tip.setText("本次最高可下单数量为" + localNum);
                            } else {
                                tv_tip.setText("库存不足，请修改数量");
                            }
                            return;
                        }
                    } else {
                        tv_goodsNum_new.setText(alertGoodNum + "");
                        tv_order_num.setText(tv_goodsNum_new.getText().toString());
                        show.dismiss();
                        KeyboardUtils.hideSoftInput(AddBatchGoodsWindow3.this);
                    }
                } else {
                    // For an out row, the same offer to switch to local applies when local is
                    // unticked and covers the amount. Otherwise the amount is capped by the row's
                    // stock unless concurrentSign is "1".
                    int alertGoodNum = string2int(etAlertNum.getText().toString());
                    int goodsNumInt = string2int(outDatas.get(position).getGoodsNum());
                    //本地仓未选中且本地仓可满足时，提示是否改选本地仓
                    if(!localSelect && ll_new_store_local.getVisibility() == View.VISIBLE  && alertGoodNum <= localNum ){
                        showAlertDialog();
                        mTextViewMsg.setText("本地仓可满足购买数量" + alertGoodNum + "，是否选择本地仓？");
                        mButtonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                // OK closes both the confirmation dialog and the edit dialog.
                                show.dismiss();
                                localSelect = true;
                                canEditLocal = true;
                                iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                    Mutils.changeImageSvgColor(AddBatchGoodsWindow3.this, iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                                }
                                tv_goodsNum_new.setText((alertGoodNum) + "");//只显示本地仓
                                storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
                                storeOutAdapter.setCurrentSelect(-1);//取消选中
                                storeOutAdapter.notifyDataSetChanged();
                                ll_new_store_out.setVisibility(View.GONE);//隐藏外仓
                                moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                                tv_order_num.setText(alertGoodNum+"");//只显示本地仓
                            }
                        });

                    }else if (alertGoodNum > goodsNumInt && !"1".equals(concurrentSign)) {//库存超出外地仓
                        ToastUtil.showShortToast("库存不足");
                        return;
                    } else {
                        // Accepted amount: the total becomes the local quantity plus the row
                        // amount. A zero amount with local visible hands the choice back to local
                        // and unlocks local editing.
                        outDatas.get(position).setInputNum(alertGoodNum + "");
                        tv_order_num.setText("" + (string2int(tv_goodsNum_new.getText().toString()) + alertGoodNum));
                        if (alertGoodNum == 0 && ll_new_store_local.getVisibility() == View.VISIBLE) {
                            canEditLocal = true;//外仓为0时恢复本地仓编辑
                            moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                        } else {
                            canEditLocal = false;
                            moveoutComeWarehouseId = outDatas.get(position).getId();
                        }

                        storeOutAdapter.notifyItemChanged(position);
                        show.dismiss();
                    }
                }


            }
        });
        mButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
                KeyboardUtils.hideSoftInput(AddBatchGoodsWindow3.this);
            }
        });

    }

    /**
     * 预估价格
     */
    private void getPromotionalPrice() {

        // Requests the estimated price for the current quantity, batch and promotion. In warehouse
        // mode the quantity is the tv_order_num total; otherwise it is et_buy_amount.
        String num = "";
        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {//本地仓包含外仓
            num = tv_order_num.getText().toString();
        } else {
            num = et_buy_amount.getText().toString();
        }

        // goodsBatchSorts is sent as "-1" when no batch is chosen, while goodsBatchSort is sent as
        // an empty string.
        OkHttpUtils.post()
                .url(base_url + "/MobilePhoneOrderAction.do?method=getEstimatedPrice")
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", goodsEntity.getGoodsId())
                .addParams("goodsId", goodsEntity.getGoodsId())
                .addParams("favourableOne", StringUtils.null2Length0(favourableOne))
                .addParams("discount", StringUtils.null2Length0(discount))
                .addParams("comId", StringUtils.null2Length0(goodsEntity.getComId()))
                .addParams("num", StringUtils.null2Length0(num))
                .addParams("clientSalesPolicyGoodsNewId", StringUtils.null2Length0(promotionId))
                .addParams("searchCompagePolicySign", "1")
                .addParams("goodsBatchSorts", TextUtils.isEmpty(goodsBatchSort) ? "-1" : goodsBatchSort)
                .addParams("goodsBatchSort", StringUtils.null2Length0(goodsBatchSort))
                .addParams("useNumAndGoodsBatchSort", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Responses that arrive once the activity is finishing are ignored.
                        if (isFinishing()) {
                            return;
                        }
                        myProgressDialog.dismiss();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            myProgressDialog.dismiss();
                            PromotionPriceBean promotionPriceBean = ParseUtils.parseJson(response, PromotionPriceBean.class);
                            // On state 1 the response replaces the price, promotion, limit flag,
                            // old price and gift fields, which the result intent later returns.
                            // The old price shows only when it is present and differs from the new
                            // price.
                            if (promotionPriceBean.getState() == 1) {
                                mPrice = promotionPriceBean.getPrice();
                                mTvGoodsPrice.setText("\u00A5" + mPrice);
                                promotionId = promotionPriceBean.getClientSalesPolicyGoodsNewId();
                                discount = promotionPriceBean.getDiscount();
                                favourableOne = promotionPriceBean.getFavourableOne();
                                priceType = promotionPriceBean.getPriceType();
                                priceTypeInfo = promotionPriceBean.getPriceTypeInfo();
                                // An empty flag is stored as "0".
                                limitTimeAndNumFlag = TextUtils.isEmpty(promotionPriceBean.getLimitTimeAndNumFlag()) ? "0" : promotionPriceBean.getLimitTimeAndNumFlag();
                                mOldPrice = promotionPriceBean.getOldPrice();
                                giftName = promotionPriceBean.getGiftName();
                                giftNewImgSrc = promotionPriceBean.getGiftNewImgSrc();
                                giftNum = promotionPriceBean.getGiftNum();
                                giftId = promotionPriceBean.getGiftId();
                                giftUnit = promotionPriceBean.getGiftUnit();
                                clientSalesPolicyNewDetailId = promotionPriceBean.getClientSalesPolicyNewDetailId();
                                estimatedPrice = promotionPriceBean.getEstimatedPrice();
                                if (!TextUtils.isEmpty(mOldPrice) && Mutils.string2double(mPrice) != Mutils.string2double(mOldPrice)) {
                                    mTvGoodsOldPrice.setVisibility(View.VISIBLE);
                                    mTvGoodsOldPrice.setText(mOldPrice);
                                } else {
                                    mTvGoodsOldPrice.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtil.showShortToast(promotionPriceBean.getMessage());
                            }

                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Attaches the shared click handler, then one quantity watcher chosen by warehouse mode, then
     * the batch chip handler.
     */
    private void setListener() {
        mIvCancle.setOnClickListener(mOnClickListener);
        mTvAffirm.setOnClickListener(mOnClickListener);
        mTvAddShopCar.setOnClickListener(mOnClickListener);
        mTvBuyNow.setOnClickListener(mOnClickListener);
        tv_subtractAmount_new.setOnClickListener(mOnClickListener);
        tv_goodsNum_new.setOnClickListener(mOnClickListener);
        tv_addAmount_new.setOnClickListener(mOnClickListener);
        ll_local_left.setOnClickListener(mOnClickListener);
        iv_subtract_amount.setOnClickListener(mOnClickListener);
        iv_add_amount.setOnClickListener(mOnClickListener);

        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {

            // Warehouse mode: each total change re-requests the price and, when enableReach is
            // true, redraws tv_send.
            tv_order_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    getPromotionalPrice();

                    // a is the total, b the local stock and c the out stock. With local unticked,
                    // only out wording is shown, capped at c unless concurrentSign is "1".
                    // Otherwise a within b shows the local delivery time; beyond b the text
                    // splits. For example, a 10, b 6 and c 3 without concurrentSign gives 10 > 9,
                    // so "6 local, 3 out"; a 8 reads "6 local, 2 out".
                    if (enableReach) {
                        int a = Mutils.string2int(editable.toString());//订单所购买的数量
                        int b, c;//本地仓库存   外仓库存
                        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {//本地仓包含外仓
                            b = localNum;
                            c = outNum;
                        } else {
                            b = Mutils.string2int(goodsEntity.getGoodsNum()); //本地仓
                            c = Mutils.string2int(goodsEntity.getOtherGoodsNum());//外仓
                        }
                        if (!localSelect) {
                            if ("1".equals(concurrentSign)) {
                                tv_send.setVisibility(View.VISIBLE);
                                tv_send.setText(a + goodsEntity.getGoodsUnitName() +
                                        Constant.DELIVERYTIME_OUTOF);
                            } else if (a > c) {//大于则不满足
                                tv_send.setVisibility(View.VISIBLE);
                                tv_send.setText(c + goodsEntity.getGoodsUnitName() +
                                        Constant.DELIVERYTIME_OUTOF);
                            } else {
                                tv_send.setVisibility(View.VISIBLE);
                                tv_send.setText(a + goodsEntity.getGoodsUnitName() +
                                        Constant.DELIVERYTIME_OUTOF);
                            }
                        } else if (a <= b) {//小于等于本地仓
                            tv_send.setVisibility(View.VISIBLE);
                            tv_send.setText(Constant.DELIVERYTIME_LOCAL);
                        } else if (b == 0) {//没有本地库存
                            if ("1".equals(concurrentSign)) {
                                tv_send.setVisibility(View.VISIBLE);
                                tv_send.setText(a + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                            } else if (a > c) {//大于则不满足
                                tv_send.setVisibility(View.VISIBLE);
                                tv_send.setText(c + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                            } else {
                                tv_send.setVisibility(View.VISIBLE);
                                tv_send.setText(a + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                            }
                        } else if ("1".equals(concurrentSign)) {
                            tv_send.setVisibility(View.VISIBLE);
                            tv_send.setText(b + goodsEntity.getGoodsUnitName() +
                                    Constant.DELIVERYTIME_LOCAL + "，" + (a - b) + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                        } else if (a > (b + c)) {//大于则不满足
                            tv_send.setVisibility(View.VISIBLE);
                            tv_send.setText(b + goodsEntity.getGoodsUnitName() +
                                    Constant.DELIVERYTIME_LOCAL + "，" + (c) + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                        } else {
                            tv_send.setVisibility(View.VISIBLE);
                            tv_send.setText(b + goodsEntity.getGoodsUnitName() +
                                    Constant.DELIVERYTIME_LOCAL + "，" + (a - b) + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                        }

                    }


                }
            });
        } else {
            // Non-warehouse mode: empty text is ignored, and the hint goes to tv_send2 without the
            // local-unticked branch. b and c come from the goods' own stock counts unless
            // SHOWCOMEWAREHOUSE is "1".
            et_buy_amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (TextUtils.isEmpty(editable)) {
                        return;
                    }
                    getPromotionalPrice();

                    if (enableReach) {
                        int a = Mutils.string2int(editable.toString());//订单所购买的数量
                        int b, c;//本地仓库存   外仓库存
                        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {//本地仓包含外仓
                            b = localNum;
                            c = outNum;
                        } else {
                            b = Mutils.string2int(goodsEntity.getGoodsNum()); //本地仓
                            c = Mutils.string2int(goodsEntity.getOtherGoodsNum());//外仓
                        }
                        if (a <= b) {//小于等于本地仓
                            tv_send2.setVisibility(View.VISIBLE);
                            tv_send2.setText(Constant.DELIVERYTIME_LOCAL);
                        } else if (b == 0) {//没有本地库存
                            if ("1".equals(concurrentSign)) {
                                tv_send2.setVisibility(View.VISIBLE);
                                tv_send2.setText(a + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                            } else if (a > c) {//大于则不满足
                                tv_send2.setVisibility(View.VISIBLE);
                                tv_send2.setText(c + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                            } else {
                                tv_send2.setVisibility(View.VISIBLE);
                                tv_send2.setText(a + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                            }
                        } else if ("1".equals(concurrentSign)) {
                            tv_send2.setVisibility(View.VISIBLE);
                            tv_send2.setText(b + goodsEntity.getGoodsUnitName() +
                                    Constant.DELIVERYTIME_LOCAL + "，" + (a - b) + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                        } else if (a > (b + c)) {//大于则不满足
                            tv_send2.setVisibility(View.VISIBLE);
                            tv_send2.setText(b + goodsEntity.getGoodsUnitName() +
                                    Constant.DELIVERYTIME_LOCAL + "，" + (c) + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                        } else {
                            tv_send2.setVisibility(View.VISIBLE);
                            tv_send2.setText(b + goodsEntity.getGoodsUnitName() +
                                    Constant.DELIVERYTIME_LOCAL + "，" + (a - b) + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                        }

                    }


                }
            });

            // Setting the same text fires the watcher once at start, which draws the initial
            // delivery hint and requests the price again.
            et_buy_amount.setText(et_buy_amount.getText().toString());
        }

        // Batch chip taps: the other chips are reset, and the tapped chip's selected state decides
        // whether its batch is chosen or the batch is cleared. Points mode stops there. Otherwise
        // all warehouse choices and counts are reset, and either the warehouses are fetched again
        // or only the price is requested again.
        mFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                final List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts = goodsEntity.getGoodsBatchSorts();

                for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
                    TextView textView = (TextView) mFlowLayout.getChildAt(i);
                    if (i != position) {//取消选择效果
                        textView.setSelected(false);
                        textView.setTextColor(getResources().getColor(R.color.black));
                        textView.setBackgroundResource(R.drawable.bg_shape_fillet);
                    }

                }

                if (mType == 4) {//积分兑换显示积分
                    mTvGoodsPrice.setText("消耗积分: " + goodsEntity.getPoints());
                    return;
                }

                if (mFlowLayout.getChildAt(position).isSelected()) {
                    TextView textView1 = (TextView) view;
                    textView1.setTextColor(getResources().getColor(R.color.red2));
                    textView1.setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);

                    goodsBatchSort = goodsBatchSorts.get(position).getGoodsBatchSort();
                    resetBatch = false;
                } else {
                    goodsBatchSort = "";

                    resetBatch = true;
                    // Clearing a batch restores the promotion fields through getPrice and sets
                    // resetBatch, so the refreshed response does not add a unit automatically.
                    getPrice("");
                    TextView textView1 = (TextView) view;
                    textView1.setTextColor(getResources().getColor(R.color.black));
                    textView1.setBackgroundResource(R.drawable.bg_shape_fillet);
                }
                // Resetting hasDefault and inputNum makes the next warehouse response pick
                // defaults instead of restoring the caller's selection.
                moveoutComeWarehouseId = "";//默认仓库 选择不同批次刷新
                //刷新本地外仓
                inputNum = 0;
                hasDefault = false;
                canEditLocal = true;
                localNum = 0;
                ll_new_store_local.setVisibility(View.GONE);
                ll_new_store_out.setVisibility(View.GONE);
                storeLocalAdapter.setCurrentSelect(-1);
                storeOutAdapter.setCurrentSelect(-1);
                localDatas.clear();
                outDatas.clear();
                storeLocalAdapter.notifyDataSetChanged();
                storeOutAdapter.notifyDataSetChanged();

                if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1"))) {
                    getOutOfComWarehouse();//获取本地仓和其他仓
                } else {
                    getPromotionalPrice();
                }


            }
        });

    }

    @Override
    public void onClick(View v) {

    }
    /**
     * A touch that reaches the activity itself finishes it; no setResult is called on this path.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        finish();
        return true;
    }


    /**
     * Shared click handler. Rapid repeat taps are dropped by ZCUtils.isFastClick before the view
     * id is dispatched.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ZCUtils.isFastClick()) {
                return;
            }
            int i = v.getId();
            if (i == R.id.iv_cancle) {//关闭
                finish();
            } else if (i == R.id.tv_affirm) {//确认
                // Refuses when the price label reads the not-set marker, and in warehouse mode
                // when no warehouse is chosen.
                if ("未设置".equals(mTvGoodsPrice.getText().toString())) {
                    ZCUtils.showMsg(AddBatchGoodsWindow3.this, "商品未设置价格不允许购买");
                    return;
                }
                if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                    if (TextUtils.isEmpty(moveoutComeWarehouseId)) {
                        ZCUtils.showMsg(AddBatchGoodsWindow3.this, "请选择仓库");
                        return;
                    }
                }
                // The extras mirror the fields updated by the price response plus the batch and
                // storeStatus; confirm returns mType as the result code.
                Intent intent = new Intent();
                intent.putExtra("promotionId", promotionId);
                intent.putExtra("favourableOne", favourableOne);
                intent.putExtra("priceType", priceType);
                intent.putExtra("priceTypeInfo", priceTypeInfo);
                intent.putExtra("limitTimeAndNumFlag", limitTimeAndNumFlag);
                intent.putExtra("discount", discount);
                intent.putExtra("price", mPrice);
                intent.putExtra("oldPrice", mOldPrice);
                intent.putExtra("goodsBatchSort", goodsBatchSort);
                intent.putExtra("storeStatus", storeStatus);

                // Warehouse name: the out name is used only when the id is an out id, and the
                // local name whenever the local section is visible. Both are joined with a comma,
                // for example "A,B".
                if (!TextUtils.isEmpty(moveoutComeWarehouseId)) {
                    intent.putExtra("moveoutComeWarehouseId", moveoutComeWarehouseId);
                    String outOfName = "";
                    if (moveoutComeWarehouseId.substring(moveoutComeWarehouseId.lastIndexOf("_") + 1).equals("0")) {
                        for (int k = 0; k < outDatas.size(); k++) {

                            if (moveoutComeWarehouseId.equals(outDatas.get(k).getId())) {
                                outOfName = outDatas.get(k).getName();
                            }
                        }
                    }
                    String localName = "";

                    if (ll_new_store_local.getVisibility() == View.VISIBLE) {
                        localName = localDatas.get(localSelectPosition).getName();
                    }
                    if (!TextUtils.isEmpty(localName) && !TextUtils.isEmpty(outOfName)) {
                        intent.putExtra("moveoutComeWarehouseName", localName + "," + outOfName);
                    } else if (!TextUtils.isEmpty(localName)) {
                        intent.putExtra("moveoutComeWarehouseName", localName);
                    } else {
                        intent.putExtra("moveoutComeWarehouseName", outOfName);
                    }
                    intent.putExtra("localSelect", localSelect);

                }

                // Quantity defaults to "1" when the field is empty. localNum is the local stock
                // sum, while the outNum extra here is the largest single out stock, not the outNum
                // field.
                String num = "1";
                if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                    if (!TextUtils.isEmpty(tv_order_num.getText().toString())) {
                        num = tv_order_num.getText().toString();

                    }
                    //外仓中的最大库存
                    intent.putExtra("localNum", localNum);
                    int maxtmp = 0;
                    for (int j = 0; j < outDatas.size(); j++) {
                        String goodsNum = outDatas.get(j).getGoodsNum();
                        if (string2int(goodsNum) > maxtmp) {
                            maxtmp = string2int(goodsNum);
                        }
                    }
                    intent.putExtra("outNum", maxtmp);
                } else {
                    if (!TextUtils.isEmpty(et_buy_amount.getText().toString())) {
                        num = et_buy_amount.getText().toString();
                    }
                }
                intent.putExtra("num", num);
                intent.putExtra("giftName", giftName);
                intent.putExtra("giftNewImgSrc", giftNewImgSrc);
                intent.putExtra("giftNum", giftNum);
                intent.putExtra("giftId", giftId);
                intent.putExtra("giftUnit", giftUnit);
                intent.putExtra("clientSalesPolicyNewDetailId", clientSalesPolicyNewDetailId);
                intent.putExtra("estimatedPrice", estimatedPrice);
                setResult(mType, intent);

                finish();
            } else if (i == R.id.tvAddShopCar) {//添加到购物车
                // Add to cart: same checks and extras as confirm, returned with result code 1.
                if ("未设置".equals(mTvGoodsPrice.getText().toString())) {
                    ZCUtils.showMsg(AddBatchGoodsWindow3.this, "商品未设置价格不允许加入购物车");
                    return;
                }

                if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                    if (TextUtils.isEmpty(moveoutComeWarehouseId)) {
                        ZCUtils.showMsg(AddBatchGoodsWindow3.this, "请选择仓库");
                        return;
                    }
                }

                Intent intent1 = new Intent();
                intent1.putExtra("promotionId", promotionId);
                intent1.putExtra("favourableOne", favourableOne);
                intent1.putExtra("priceType", priceType);
                intent1.putExtra("priceTypeInfo", priceTypeInfo);
                intent1.putExtra("limitTimeAndNumFlag", limitTimeAndNumFlag);
                intent1.putExtra("discount", discount);
                intent1.putExtra("price", mPrice);
                intent1.putExtra("oldPrice", mOldPrice);
                intent1.putExtra("goodsBatchSort", goodsBatchSort);
                intent1.putExtra("storeStatus", storeStatus);
                if (!TextUtils.isEmpty(moveoutComeWarehouseId)) {
                    intent1.putExtra("moveoutComeWarehouseId", moveoutComeWarehouseId);
                    String outOfName = "";
                    if (moveoutComeWarehouseId.substring(moveoutComeWarehouseId.lastIndexOf("_") + 1).equals("0")) {
                        for (int k = 0; k < outDatas.size(); k++) {

                            if (moveoutComeWarehouseId.equals(outDatas.get(k).getId())) {
                                outOfName = outDatas.get(k).getName();
                            }
                        }
                    }
                    String localName = "";

                    if (ll_new_store_local.getVisibility() == View.VISIBLE) {
                        localName = localDatas.get(localSelectPosition).getName();
                    }
                    if (!TextUtils.isEmpty(localName) && !TextUtils.isEmpty(outOfName)) {
                        intent1.putExtra("moveoutComeWarehouseName", localName + "," + outOfName);
                    } else if (!TextUtils.isEmpty(localName)) {
                        intent1.putExtra("moveoutComeWarehouseName", localName);
                    } else {
                        intent1.putExtra("moveoutComeWarehouseName", outOfName);
                    }
                    intent1.putExtra("localSelect", localSelect);
                }

                String num1 = "1";
                if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                    if (!TextUtils.isEmpty(tv_order_num.getText().toString())) {
                        num1 = tv_order_num.getText().toString();
                    }
                    //外仓中的最大库存
                    intent1.putExtra("localNum", localNum);
                    int maxtmp = 0;
                    for (int j = 0; j < outDatas.size(); j++) {
                        String goodsNum = outDatas.get(j).getGoodsNum();
                        if (string2int(goodsNum) > maxtmp) {
                            maxtmp = string2int(goodsNum);
                        }
                    }
                    intent1.putExtra("outNum", maxtmp);
                } else {
                    if (!TextUtils.isEmpty(et_buy_amount.getText().toString())) {
                        num1 = et_buy_amount.getText().toString();
                    }
                }
                intent1.putExtra("num", num1);
                intent1.putExtra("giftName", giftName);
                intent1.putExtra("giftNewImgSrc", giftNewImgSrc);
                intent1.putExtra("giftNum", giftNum);
                intent1.putExtra("giftId", giftId);
                intent1.putExtra("giftUnit", giftUnit);
                intent1.putExtra("clientSalesPolicyNewDetailId", clientSalesPolicyNewDetailId);
                intent1.putExtra("estimatedPrice", estimatedPrice);

                setResult(1, intent1);

                finish();

            } else if (i == R.id.tvBuyNow) {  //立即购买
                // Buy now: same checks and extras as confirm, returned with result code 2.
                if ("未设置".equals(mTvGoodsPrice.getText().toString())) {
                    ZCUtils.showMsg(AddBatchGoodsWindow3.this, "商品未设置价格不允许购买");
                    return;
                }

                if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                    if (TextUtils.isEmpty(moveoutComeWarehouseId)) {
                        ZCUtils.showMsg(AddBatchGoodsWindow3.this, "请选择仓库");
                        return;
                    }
                }

                Intent intent2 = new Intent();
                intent2.putExtra("promotionId", promotionId);
                intent2.putExtra("favourableOne", favourableOne);
                intent2.putExtra("priceType", priceType);
                intent2.putExtra("priceTypeInfo", priceTypeInfo);
                intent2.putExtra("limitTimeAndNumFlag", limitTimeAndNumFlag);
                intent2.putExtra("discount", discount);
                intent2.putExtra("price", mPrice);
                intent2.putExtra("oldPrice", mOldPrice);
                intent2.putExtra("goodsBatchSort", goodsBatchSort);
                intent2.putExtra("storeStatus", storeStatus);
                if (!TextUtils.isEmpty(moveoutComeWarehouseId)) {
                    intent2.putExtra("moveoutComeWarehouseId", moveoutComeWarehouseId);
                    String outOfName = "";
                    if (moveoutComeWarehouseId.substring(moveoutComeWarehouseId.lastIndexOf("_") + 1).equals("0")) {
                        for (int k = 0; k < outDatas.size(); k++) {

                            if (moveoutComeWarehouseId.equals(outDatas.get(k).getId())) {
                                outOfName = outDatas.get(k).getName();
                            }
                        }
                    }

                    String localName = "";
                    if (ll_new_store_local.getVisibility() == View.VISIBLE) {
                        localName = localDatas.get(localSelectPosition).getName();
                    }
                    if (!TextUtils.isEmpty(localName) && !TextUtils.isEmpty(outOfName)) {
                        intent2.putExtra("moveoutComeWarehouseName", localName + "," + outOfName);
                    } else if (!TextUtils.isEmpty(localName)) {
                        intent2.putExtra("moveoutComeWarehouseName", localName);
                    } else {
                        intent2.putExtra("moveoutComeWarehouseName", outOfName);
                    }
                    intent2.putExtra("localSelect", localSelect);
                }

                String num2 = "1";
                if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                    if (!TextUtils.isEmpty(tv_order_num.getText().toString())) {
                        num2 = tv_order_num.getText().toString();
                    }
                    //外仓中的最大库存
                    intent2.putExtra("localNum", localNum);
                    int maxtmp = 0;
                    for (int j = 0; j < outDatas.size(); j++) {
                        String goodsNum = outDatas.get(j).getGoodsNum();
                        if (string2int(goodsNum) > maxtmp) {
                            maxtmp = string2int(goodsNum);
                        }
                    }
                    intent2.putExtra("outNum", maxtmp);
                } else {
                    if (!TextUtils.isEmpty(et_buy_amount.getText().toString())) {
                        num2 = et_buy_amount.getText().toString();
                    }
                }
                intent2.putExtra("num", num2);
                intent2.putExtra("giftName", giftName);
                intent2.putExtra("giftNewImgSrc", giftNewImgSrc);
                intent2.putExtra("giftNum", giftNum);
                intent2.putExtra("giftId", giftId);
                intent2.putExtra("giftUnit", giftUnit);
                intent2.putExtra("clientSalesPolicyNewDetailId", clientSalesPolicyNewDetailId);
                intent2.putExtra("estimatedPrice", estimatedPrice);
                setResult(2, intent2);

                finish();
            } else if (i == R.id.tv_subtractAmount_new) {//减
                // Local minus is ignored while locked and stops at 0. If the out list is open, it
                // is hidden and the choice returns to local; the total then becomes the local
                // quantity alone.
                if (!canEditLocal) {
                    return;
                }
                if (string2int(tv_goodsNum_new.getText().toString()) <= 0) {
                    ToastUtil.showShortToast("不能再减少了");
                    return;
                }
                if (ll_new_store_out.getVisibility() == View.VISIBLE) {
                    ll_new_store_out.setVisibility(View.GONE);//隐藏外仓
                    moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                }

                tv_goodsNum_new.setText((string2int(tv_goodsNum_new.getText().toString()) - 1) + "");//只显示本地仓
                tv_order_num.setText(tv_goodsNum_new.getText().toString());//只显示本地仓

            } else if (i == R.id.tv_goodsNum_new) {//输入
                if (!canEditLocal) {
                    return;
                }

                // Opens editNum in local mode.
                editNum(-1);

            } else if (i == R.id.tv_addAmount_new) {//加//有外仓展开后，本地仓不可编辑
                if (!canEditLocal) {
                    return;
                }

                if (isFinishing()) {
                    return;
                }
                // Once the local quantity reaches localNum, adding asks whether to continue from
                // out stock. OK picks the first out warehouse with at least 1 unit, sets its count
                // to 1, locks local and sets the total to localNum + 1; with none available it
                // shows a shortage toast. Cancel closes the popup only when it was opened from a
                // list.
                if (string2int(tv_goodsNum_new.getText().toString()) >= localNum) {//订单数量过多就需要选择外地仓
                    if (outDatas.size() > 0) {

                        showAlertDialog();
                        alertDialog.setCancelable(false);
                        mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
                        mButtonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                String from = getIntent().getStringExtra("from");
                                if (!TextUtils.isEmpty(from) && from.equals("list")) {
                                    finish();
                                }
                            }
                        });
                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                defaultSelect = -1;
                                for (int i = 0; i < outDatas.size(); i++) {
                                    //优先符合下单的
                                    String goodsNum = outDatas.get(i).getGoodsNum();
                                    if (1 > string2int(goodsNum)) {
                                        continue;
                                    }
                                    defaultSelect = i;
                                    outDatas.get(defaultSelect).setInputNum(1 + "");
                                    storeOutAdapter.setCurrentSelect(defaultSelect);
                                    canEditLocal = false;//展开外仓列表，本地仓编辑入口注销
                                    moveoutComeWarehouseId = outDatas.get(defaultSelect).getId();

                                    tv_order_num.setText((localNum + string2int(outDatas.get(defaultSelect).getInputNum())) + "");

                                    break;

                                }
                                ll_new_store_out.setVisibility(View.VISIBLE);
                                storeOutAdapter.setCurrentSelect(defaultSelect);
                                storeOutAdapter.notifyDataSetChanged();
                                alertDialog.dismiss();
                                //内外链接后且是体积配送
                                if ("1".equals(Constant.OTHERSTORESIGN) && "1".equals(concurrentSign)) {
                                    if (defaultSelect == -1) {//都不满足时直接使用第一个
                                        defaultSelect = 0;
                                    }
                                }
                                if (defaultSelect == -1) {
                                    ToastUtil.showShortToast("库存不足");
                                }

                            }
                        });

                    } else {
                        ToastUtil.showShortToast("库存不足");
                    }
                    return;
                }
                // Below localNum, the local quantity and the total step up by one, for example 3
                // to 4.
                tv_goodsNum_new.setText((string2int(tv_goodsNum_new.getText().toString()) + 1) + "");//本地仓数量+1
                tv_order_num.setText(tv_goodsNum_new.getText().toString());//只显示本地仓

            } else if (i == R.id.ll_local_left) {//本地仓勾选切换
                //若外仓未展开状态，点击本地仓，不穿透
                if (ll_new_store_out.getVisibility() == View.GONE ||
                        outDatas.size() <= 0 || storeOutAdapter.getCurrentSelect() == -1) {
                    // Without an active out selection, the checkbox can only be ticked again.
                    // Doing so zeroes the local quantity and the total and returns the choice to
                    // local.
                    if (storeOutAdapter.getCurrentSelect() == -1 && !localSelect) {//外仓未选中
                        localSelect = true;
                        canEditLocal = true;
                        iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                            Mutils.changeImageSvgColor(AddBatchGoodsWindow3.this, iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                        }
                        tv_goodsNum_new.setText("0");
                        tv_order_num.setText("0");
                        moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                    }
                    return;
                }

                // With an out row selected, ticking local fills local to localNum and leaves the
                // rest on the row: total 10 with localNum 6 gives local 6 and out 4. Unticking
                // moves the whole total to the row, but only if its stock covers it and it already
                // has units: total 10 with stock 12 gives local 0 and out 10.
                String sum = tv_order_num.getText().toString();
                if (!localSelect) {//本地仓未选中，则本地选中，即本地优先
                    localSelect = true;
                    canEditLocal = true;
                    iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                        Mutils.changeImageSvgColor(AddBatchGoodsWindow3.this, iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                    }
                    tv_goodsNum_new.setText("" + localNum);//只显示本地仓
                    outDatas.get(storeOutAdapter.getCurrentSelect()).setInputNum("" + (string2int(sum) - localNum));//rest = 已选 - 本地
                    storeOutAdapter.notifyItemChanged(storeOutAdapter.getCurrentSelect());
                    moveoutComeWarehouseId = outDatas.get(storeOutAdapter.getCurrentSelect()).getId();
                }else{
                    //已选择本地   需要判断购买量在外仓中是否满足
                    String goodsNum = outDatas.get(storeOutAdapter.getCurrentSelect()).getGoodsNum();
                    String inputNum = outDatas.get(storeOutAdapter.getCurrentSelect()).getInputNum();
                    if(string2int(goodsNum) >= string2int(sum)){
                        if(string2int(inputNum) > 0) {
                            //外仓选中的更新输入数据，本地未选中
                            if (localSelect) {
                                localSelect = false;
                                iv_local_check.setImageResource(R.drawable.checkbox_normal_yellow);
                                tv_goodsNum_new.setText("0");
                                outDatas.get(storeOutAdapter.getCurrentSelect()).setInputNum("" + string2int(sum));
                                canEditLocal = false;
                                storeOutAdapter.notifyItemChanged(storeOutAdapter.getCurrentSelect());
                                moveoutComeWarehouseId = outDatas.get(storeOutAdapter.getCurrentSelect()).getId();
                            } else {
                                ToastUtil.showShortToast("所选外地仓库存不足");
                                //不允许变成勾勾
                            }

                        }
                    }

                }
                // Setting the same total fires the watcher, so the price and delivery hint follow
                // the new split.
                tv_order_num.setText(tv_order_num.getText().toString());

            }else if(i == R.id.iv_subtract_amount){//减
                // Non-warehouse minus stops at 1; plus has no cap here.
                if(string2int(et_buy_amount.getText().toString()) <= 1){
                    return;
                }else{
                    et_buy_amount.setText("" + (string2int(et_buy_amount.getText().toString()) - 1));
                }


            }else if(i == R.id.iv_add_amount){//加
                et_buy_amount.setText("" + (string2int(et_buy_amount.getText().toString()) + 1));
            }
        }
    };

    /**
     * Index into outDatas chosen by editNum or the local add flow; -1 means none has been chosen.
     */
    int defaultSelect = -1;

    /**
     * Posts the click 500 ms later through a Handler on the calling thread's looper instead of
     * clicking at once.
     */
    private void performClick(TextView tv_addAmount_new) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_addAmount_new.performClick();
            }
        }, 500);

    }

    /**
     * Parses quantities leniently. Empty text gives 0, commas are stripped ("1,200" gives 1200),
     * and unparsable text gives 0 instead of throwing.
     */
    public int string2int(String s) {
        try {
            if (TextUtils.isEmpty(s)) {
                return 0;
            }
            return Integer.valueOf(s.replaceAll(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Same as string2int, except negative values become 0 ("-3" gives 0); used for the stock sums.
     */
    public int string2int2(String s) {
        try {
            if (TextUtils.isEmpty(s)) {
                return 0;
            }
            return Integer.valueOf(s.replaceAll(",", "")) < 0 ? 0 : Integer.valueOf(s.replaceAll(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

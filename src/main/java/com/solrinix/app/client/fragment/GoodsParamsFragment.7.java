package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.SaleDetailActivity;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Goods detail fragment with two quantity steppers: a single count in etGoodsNum, and a
 * local/out-of-town warehouse split whose total shows in tv_order_num. Every accepted change
 * stores the new total in currentNum and then calls initEstimatedPrice so the price follows the
 * count.
 */
@SuppressLint("ValidFragment")
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {
    TextView etGoodsNum;//提货数量
    TextView tvSubtract;// -
    private LinearLayout ll_local_left;
    private ImageView iv_local_check;
    private LinearLayout ll_new_store_out;
    private TextView tv_addAmount_new;
    private TextView tv_subtractAmount_new;
    private TextView tv_goodsNum_new;
    private TextView tv_order_num;
    private int localSelectPosition;
    /**
     * Callbacks through which the host receives quantity, warehouse and price changes.
     */
    public interface FragmentInteraction {
        void setLimit(int limit);

        void setCanUseItegralAndCouponShowSign(boolean canUseItegralAndCouponShowSign);

        void setPrice(String curprice);

        void setInputNum(int number);

        void setStoreStatus(String status);

        void setFavoutableOne(String promotion, String value);

        void setOrderNum(String orderNumString);

        void setPolicyGoodsBatchSort(List<GoodsBean.GoodsBatchSortsBean> sortsBeanList);

        void setPromotionId(String promotion_id);

        void process(String source, String sourceDetail, String promotion_id, String goodsId, String goodsBatchId, String status, String goodsNum, boolean side, String adoptJson, String provisionalLock, String policyId);

        void setlimitClientSalesPolicyPriceSign(String limitClientSalesPolicyPriceSign, String goodsBatchQuotationPrice, String promotionId);

        void showAddWindow();

        void setGoodsBatchSort(String goodsBatchSort);

        void setConcurrentSign(String sign);

        void setLocalOutNum(int localNum,int outNum);
        void setMoveoutComeWarehouseId(String id,int moveoutNum,boolean canEditLocal,int localSelectPosition);
    }
    private FragmentInteraction listterner;
    private int mMaxNum = 0;//最大限购数量
    private int mMinNum = 0;//最小限购数量
    private String mPromotionId = "";
    private String from;
    private int limit;
    private String currentNum;
    private TextView tv_pingjia_all;
    private String userLeaveNum;//用户在当前套餐中剩余购买量
    private List<ComWarehouseBean.ResultBean> localDatas=new ArrayList<>();//本地仓竖向集合
    private List<ComWarehouseBean.ResultBean> outDatas=new ArrayList<>();//外地仓竖向集合
    private StoreOutAdapter storeOutAdapter;
    /**
     * False while an out-of-town warehouse holds the quantity; the local stepper then ignores
     * taps.
     */
    private boolean canEditLocal=true;
    private int localNum;
    private boolean localSelect=true;
    private boolean isFirst;//只用弹一次
    /**
     * -1 means no out-of-town warehouse is selected.
     */
    int defaultSelect=-1;

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so one press never steps a count twice.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_more:
            case R.id.ll_sale:
                Intent saleIntent = new Intent(mActivity, SaleDetailActivity.class);
                saleIntent.putExtra("id", mPromotionId);
                saleIntent.putExtra("source", "");
                saleIntent.putExtra("sourceDetail", "促销");
                mActivity.startActivity(saleIntent);

                break;
            case R.id.tv_subtractAmount://-
                // The minimum check runs before the floor of 1. With mMinNum 3 and a count of 3, 3
                // > 2, so the press is refused with a toast.
                if (!TextUtils.isEmpty(from) && from.equals("123") && limit == 1 && mMinNum > string2int(etGoodsNum.getText().toString()) - 1) {
                    ToastUtil.showShortToast("抢购不能小于限购最小数量" + mMinNum);
                    return;
                }
                // This button never takes the count below 1.
                if (string2int(etGoodsNum.getText().toString()) <= 1) {
                    return;
                }
                etGoodsNum.setText((string2int(etGoodsNum.getText().toString()) - 1) + "");
                // Only when from is "123" is minus greyed out and made unclickable at 1. The add
                // branch makes it clickable again at 2 or more.
                if (!TextUtils.isEmpty(from) && from.equals("123")) {
                    if(string2int(etGoodsNum.getText().toString()) == 1){
                        tvSubtract.setClickable(false);
                        tvSubtract.setTextColor(getResources().getColor(R.color.content_bg));
                    }
                }
                currentNum = etGoodsNum.getText().toString();
                initEstimatedPrice();
                break;
            case R.id.tv_addAmount://+
                if (!TextUtils.isEmpty(from) && from.equals("123")) {
                    // With mMaxNum 5 and a count of 5, 5 < 6, so the press is refused.
                    if (limit == 1 && mMaxNum < string2int(etGoodsNum.getText().toString()) + 1) {
                        ToastUtil.showShortToast("抢购不能超过最大限购数量" + mMaxNum);
                        return;
                    }
                    // userLeaveNum is compared as a number, so the count cannot pass the buyer's
                    // remaining quota.
                    if (limit == 1 && string2int(userLeaveNum) < string2int(etGoodsNum.getText().toString()) + 1) {
                        ToastUtil.showShortToast("超过最大可抢购数量" + userLeaveNum);
                        return;
                    }
                }
                etGoodsNum.setText((string2int(etGoodsNum.getText().toString()) + 1) + "");
                if (string2int(etGoodsNum.getText().toString()) >= 2) {
                    tvSubtract.setClickable(true);
                    tvSubtract.setTextColor(getResources().getColor(R.color.black));
                }
                currentNum = etGoodsNum.getText().toString();
                initEstimatedPrice();
                break;

            case R.id.tv_pingjia_all:
                ((GoodsDetailFragmentActivity) getActivity()).showPingjia();
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.et_goodsNum:
                editNum(-2);
                break;
            case R.id.btn_alert_ok:
                // The OK button's outcome depends on the exact dialog message text, so this
                // literal must match the text set when the dialog is shown. Any other message
                // closes every activity.
                if (mTextViewMsg.getText().toString().equals("当前商品不是限时商品,请返回刷新重试")) {
                    alertDialog.dismiss();
                    getActivity().finish();
                } else {
                    alertDialog.dismiss();
                    activityManager.finishAllActivity();
                }
                break;
            case R.id.llBatchSelect:
                listterner.showAddWindow();
                break;
            case R.id.tv_goodsNum_new:
                if (!canEditLocal) {
                    return;
                }
                editNum(-1);
                break;
            case R.id.tv_subtractAmount_new:
                if (!canEditLocal) {
                    return;
                }
                // The local count may fall to 0 here, unlike the single stepper, which stops at 1.
                if (string2int(tv_goodsNum_new.getText().toString()) <= 0) {
                    ToastUtil.showShortToast("不能再减少了");
                    return;
                }
                // Any reduction of the local count hides the out-of-town list.
                if (ll_new_store_out.getVisibility()==View.VISIBLE){
                    ll_new_store_out.setVisibility(View.GONE);
                }
                tv_goodsNum_new.setText(""+(string2int(tv_goodsNum_new.getText().toString())-1));
                tv_order_num.setText(tv_goodsNum_new.getText().toString());
                // localDatas must hold an entry at localSelectPosition, or this lookup throws.
                listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(),string2int(tv_order_num.getText().toString()),localSelect,localSelectPosition);
                currentNum = this.tv_order_num.getText().toString();
                initEstimatedPrice();
                break;
            case R.id.tv_addAmount_new:
                if (!canEditLocal) {
                    return;
                }
                // Once the local count reaches the local stock localNum, adding offers out-of-town
                // warehouses instead of stepping. Both button listeners are reassigned each time
                // the dialog is shown.
                if (string2int(tv_goodsNum_new.getText().toString())>=localNum){
                    //显示弹窗，让继续外地仓下单，或者取消下单
                    if (outDatas.size()>0){
                        showAlertDialog();
                        alertDialog.setCancelable(false);
                        mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
                        mButtonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                // Cancel finishes the activity only while isFirst is set, and
                                // either button clears it, so this exit happens at most once.
                                if (isFirst){
                                    isFirst=false;
                                    getActivity().finish();
                                }
                            }
                        });

                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isFirst){
                                    isFirst=false;
                                }
                                defaultSelect =-1;
                                // Pick the first out-of-town warehouse with at least 1 in stock,
                                // give it 1 and lock the local stepper. For example, localNum 4
                                // makes the order total 5.
                                for (int i = 0; i < outDatas.size(); i++) {
                                    String goodsNumString = outDatas.get(i).getGoodsNum();
                                    if (1>string2int(goodsNumString)){
                                        continue;
                                    }else {
                                        //选中外地仓某一个，默认数量一
                                        defaultSelect =i;
                                        outDatas.get(defaultSelect).setInputNum(1+"");
                                        storeOutAdapter.setCurrentSelect(defaultSelect);
                                        canEditLocal = false;
                                        tv_order_num.setText(""+(localNum+string2int(outDatas.get(defaultSelect).getInputNum())));
                                        listterner.setMoveoutComeWarehouseId(outDatas.get(defaultSelect).getId(),string2int(outDatas.get(defaultSelect).getInputNum()),localSelect,localSelectPosition);
                                        currentNum = tv_order_num.getText().toString();
                                        initEstimatedPrice();
                                        break;
                                    }
                                }
                                ll_new_store_out.setVisibility(View.VISIBLE);
                                storeOutAdapter.setCurrentSelect(defaultSelect);
                                storeOutAdapter.notifyDataSetChanged();
                                alertDialog.dismiss();
                                // defaultSelect stays -1 when no out-of-town warehouse has stock.
                                // The list is still shown, but with nothing selected.
                                if (defaultSelect ==-1){
                                    ToastUtil.showShortToast("库存不足");
                                }
                            }
                        });
                    }else {
                        ToastUtil.showShortToast("库存不足");
                    }
                    return;
                }
                tv_goodsNum_new.setText(""+(string2int(tv_goodsNum_new.getText().toString())+1));
                tv_order_num.setText(tv_goodsNum_new.getText().toString());
                listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(),string2int(tv_order_num.getText().toString()),localSelect,localSelectPosition);
                currentNum = this.tv_order_num.getText().toString();
                initEstimatedPrice();
                break;
            case R.id.ll_local_left:
                // With the out-of-town list hidden, empty or unselected, a tap can only retick
                // local, which resets both counts to 0. It never unticks local.
                if(ll_new_store_out.getVisibility() ==View.GONE || outDatas.size()<=0 || storeOutAdapter.getCurrentSelect()==-1){
                    if (storeOutAdapter.getCurrentSelect()==-1&& localSelect == false) {//选择
                        localSelect = true;
                        canEditLocal = true;
                        iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                            //替换svg颜色
                            Mutils.changeImageSvgColor(getActivity(), iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                        }
                        tv_goodsNum_new.setText("0");
                        tv_order_num.setText("0");
                        listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), 0, localSelect, localSelectPosition);
                    }
                    return;
                }

                // Read the total before any field changes, because it is the amount split between
                // the warehouses below.
                String orderNum = tv_order_num.getText().toString();
                if (localSelect==false) {//选择
                    localSelect = true;
                    canEditLocal = true;
                    iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                        //替换svg颜色
                        Mutils.changeImageSvgColor(getActivity(), iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                    }
                    tv_goodsNum_new.setText(""+localNum);
                    // Reticking local gives local its full stock and the out-of-town warehouse the
                    // rest. For example, an order of 7 with localNum 4 leaves 3 out of town.
                    outDatas.get(storeOutAdapter.getCurrentSelect()).setInputNum(""+(string2int(orderNum)-localNum));
                    storeOutAdapter.notifyItemChanged(storeOutAdapter.getCurrentSelect());
                    listterner.setMoveoutComeWarehouseId(outDatas.get(storeOutAdapter.getCurrentSelect()).getId(),string2int(outDatas.get(storeOutAdapter.getCurrentSelect()).getInputNum()),localSelect,localSelectPosition);
                }else {//取消选择
                    String goodsNum = outDatas.get(storeOutAdapter.getCurrentSelect()).getGoodsNum();//库存
                    String inputNum = outDatas.get(storeOutAdapter.getCurrentSelect()).getInputNum();
                    // Unticking local moves the whole order to the selected out-of-town warehouse.
                    // This only happens when that warehouse's stock covers the full order and it
                    // already holds a positive input; otherwise the tap changes nothing.
                    if (string2int(goodsNum)>=string2int(orderNum) && string2int(inputNum)>0) {
                        if (localSelect==true) {
                            localSelect = false;
                            iv_local_check.setImageResource(R.drawable.checkbox_normal_yellow);
                            tv_goodsNum_new.setText("0");
                            outDatas.get(storeOutAdapter.getCurrentSelect()).setInputNum(""+string2int(orderNum));
                            canEditLocal = false;
                            storeOutAdapter.notifyItemChanged(storeOutAdapter.getCurrentSelect());
                            listterner.setMoveoutComeWarehouseId(outDatas.get(storeOutAdapter.getCurrentSelect()).getId(), string2int(outDatas.get(storeOutAdapter.getCurrentSelect()).getInputNum()), localSelect, localSelectPosition);
                        }else {
                            ToastUtil.showShortToast("所选外地仓库存不足");
                        }
                    }
                }
                tv_order_num.setText(tv_order_num.getText().toString());
                break;
        }
    }

}

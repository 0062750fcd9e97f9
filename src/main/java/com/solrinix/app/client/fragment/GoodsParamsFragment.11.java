package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.StringUtils;
import com.solrinix.app.PromotionPriceBean;
import com.solrinix.app.client.ClientAddGoodsActivity;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.List;

import okhttp3.Call;

/**
 * Shows price, coupon, flash-sale and combined-promotion details for one goods item. Every
 * accepted price response is passed to the host through listterner (price, promotion id, limit
 * flag, reduction and discount).
 */
@SuppressLint("ValidFragment")
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {
    String price;
    private String goodsUnit;
    private String discount;
    private String favourableOne;
    private String mallPrice;
    private GoodsMessgeBean goodsMessgeBean;
    private int limit;    //是否限时限量 1 是 0 否
    private int mBuyNum = 0;  //已购买的数量
    private RelativeLayout rlProgress;
    private ProgressBar pbProgress;
    private List<GoodsMessgeBean.SalesPolicyEntity> salesPolicy;


    private String goodsId;
    private String comId;
 
    private FragmentInteraction listterner;
    private GoodsBean.GoodBean goodsEntity;

    private AlertDialog show;

    TextView tvGoodsPrive;

    /**
     * Counts detail reloads caused by a changed promotion id. It is reset to 0 once a response is
     * accepted.
     */
    private int requestDetailTime;
    private PopupWindow popupWindowDate5;
    TextView item_estimatedPrice;
    private LinearLayout ll_estimatedPrice_pop;
    private TextView tv_estimatedPrice_pop;
    private LinearLayout ll_compagePolicy;
    private TextView tv_policyName;
    private LinearLayout ll_compagePolicy_pop;

    private TextView tv_to_policy;
    private View view1_pop;
    private TextView tv_to_policy_pop;
    private TextView tv_policyName_pop;
    private TextView tv_compagePolicyRemark;
    private TextView tv_gift_pop;
    private TextView tv_price_pop;
    private boolean isFirst2 = true;//是否是第一次进入请求，分批时只有第一次同商品同规格提货，其他为同商品不同规格
    private boolean isFirst3 = true;
    private boolean isFirst4 = true;
    /**
     * -1 means the server sent no stock total, and the sold-progress bar stays hidden.
     */
    private int storeNum = -1;
    String oldPrice = "";

 
    LinearLayout ll_coupon, ll_coupon2;
    private LinearLayout ll_Warehouse;
    private LinearLayout ll_couponInfo;
    /**
     * 判断tv_goods_prive显示的价格，true时优先显示mallPrice，false时显示price
     */
    private boolean mFalsePriceFlag = false;

    TextView tv_coupon_title, tv_coupon_content, tv_coupon_title2, tv_coupon_content2, tv_buy_big, tv_buy_small;
    LinearLayout oldPricell, mLlPromotion, ll_buy_small;
    TextView mTvBuyNum;
    TextView oldPriceTv;
    private int mMaxNum = 0; //总限量
    private int mMinNum = 0; //1次限量
    private String mStopDate;
    /**
     * Starts empty, so the first price request sends an empty promotion id.
     */
    private String mPromotionId = "";   //促销ID
    private String userLeaveNum; //剩余限购量


    /**
     * 估计到手价
     *
     * @param goodsNum 购买数量
     */
    private void getEstimatedPrice(String goodsNum) {
        // The dialog is dismissed on error, on a non-1 state, on a parse or view exception, and at
        // the end of the non-limited branch.
        myProgressDialog.show();
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(base_url + "/MobilePhoneOrderAction.do?method=getEstimatedPrice")
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", goodsId)
                .addParams("price", StringUtils.null2Length0(price))
                .addParams("comId", StringUtils.null2Length0(comId))
                .addParams("num", goodsNum)
                .addParams("favourableOne", StringUtils.null2Length0(favourableOne))
                .addParams("discount", StringUtils.null2Length0(discount))
                .addParams("searchCompagePolicySign", "1") //同时查询组合促销
                .addParams("clientSalesPolicyGoodsNewId", StringUtils.null2Length0(mPromotionId));

        // isFirst4 is true only on this fragment's first request. With a promotion id already set,
        // that request carries no batch parameters at all.
        if (isFirst4) {
            isFirst4 = false;
            isFirst2 = false;
            if (TextUtils.isEmpty(mPromotionId)) {
                //促销ID为空时，按规格和数量分批
                //第一次商品id和规格信息应该一致
                postFormBuilder.addParams("goodsBatchSort", StringUtils.null2Length0(goodsEntity.getGoodsBatchSort()));

                if (isFirst2) {
                    isFirst2 = false;
                    postFormBuilder.addParams("goodsBatchSorts", StringUtils.null2Length0(goodsEntity.getGoodsBatchSort()));
                } else {
                    // An empty batch sort is sent as "-1" rather than empty, with
                    // useNumAndGoodsBatchSort=1 marking a split by quantity and batch.
                    postFormBuilder.addParams("goodsBatchSorts", TextUtils.isEmpty(goodsEntity.getGoodsBatchSort()) ? "-1" : goodsEntity.getGoodsBatchSort());
                    postFormBuilder.addParams("useNumAndGoodsBatchSort", "1");
                }
            }

        } else {
            // After the first request, goodsBatchSort is always sent, whatever the promotion id.
            postFormBuilder.addParams("goodsBatchSort", StringUtils.null2Length0(goodsEntity.getGoodsBatchSort()));
            if (isFirst2) {
                isFirst2 = false;
                postFormBuilder.addParams("goodsBatchSorts", StringUtils.null2Length0(goodsEntity.getGoodsBatchSort()));
            } else {
                postFormBuilder.addParams("goodsBatchSorts", TextUtils.isEmpty(goodsEntity.getGoodsBatchSort()) ? "-1" : goodsEntity.getGoodsBatchSort());
                postFormBuilder.addParams("useNumAndGoodsBatchSort", "1");
            }
        }

        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The callback can arrive after the fragment has left its activity. Returning
                // early keeps views and the dialog from being touched then.
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;

                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) return;
                if (getActivity() != null && getActivity().isFinishing()) return;

                // Any parse or view exception only closes the dialog. No message is shown.
                try {
                    final PromotionPriceBean mBean = ParseUtils.parseJson(response, PromotionPriceBean.class);
                    if (mBean.getState() == 1) {
                        // Only the first successful response may overwrite the entity's batch sort
                        // and rebuild the batch views. Later responses leave goodsEntity as it is.
                        if (isFirst3) {
                            isFirst3 = false;
                            if (!TextUtils.isEmpty(mBean.getGoodsBatchSort())) {
                                goodsEntity.setGoodsBatchSort(mBean.getGoodsBatchSort());
                                initBatch(null);
                            }
                        }
                        String promotionId = mBean.getClientSalesPolicyGoodsNewId();
                        // A missing flag counts as "0", meaning not limited by time and quantity.
                        String mLimistFlag = TextUtils.isEmpty(mBean.getLimitTimeAndNumFlag()) ? "0" : mBean.getLimitTimeAndNumFlag(); //1是限时限量
                        limit = string2int(mLimistFlag);
                        listterner.setLimit(limit);

                        //接口返回的是最新的promotionId
                        if (StringUtils.null2Length0(mPromotionId).equals(StringUtils.null2Length0(promotionId)) || requestDetailTime >= 2) {
                            String cannotUseCouponsSign = mBean.getCannotUseCouponsSign();
                            goodsMessgeBean.setCannotUseCouponsSign(cannotUseCouponsSign);
                            initCoupData();
                            requestDetailTime = 0;
                            mPromotionId = promotionId;
                            listterner.setPromotionId(mPromotionId);  //设置promotionid

                            // An empty server price keeps the previous price.
                            price = TextUtils.isEmpty(mBean.getPrice()) ? price : mBean.getPrice();
                            oldPrice = mBean.getOldPrice();
                            // When mFalsePriceFlag is false, the main text shows price. A
                            // non-empty mallPrice other than "-1" is shown struck through as the
                            // regular price.
                            if (!mFalsePriceFlag) {
                                tvGoodsPrive.setText(price + "/" + goodsUnit);
                                //正价
                                if (!TextUtils.isEmpty(mallPrice) && !"-1".equals(mallPrice)) {
                                    oldPricell.setVisibility(View.VISIBLE);
                                    oldPriceTv.setText("¥" + mallPrice);
                                    oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    // The values are compared as numbers, so price "12.50" and
                                    // mallPrice "12.5" hide the struck price. The row itself stays
                                    // visible.
                                    if (Mutils.string2double(price) == Mutils.string2double(mallPrice)) {
                                        oldPriceTv.setVisibility(View.GONE);
                                    } else {
                                        oldPriceTv.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    //显示oldPrice与后台保持一致,如果有oldPrice则显示
                                    if (TextUtils.isEmpty(oldPrice)) {
                                        oldPriceTv.setVisibility(View.GONE);
                                    } else {
                                        oldPricell.setVisibility(View.VISIBLE);
                                        // Commas are removed before showing and comparing, so
                                        // "1,200.00" is shown and compared as "1200.00".
                                        oldPriceTv.setText("¥" + oldPrice.replace(",", ""));
                                        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        if (Mutils.string2double(price) == Mutils.string2double(oldPrice.replace(",", ""))) {
                                            oldPriceTv.setVisibility(View.GONE);
                                        } else {
                                            oldPriceTv.setVisibility(View.VISIBLE);
                                        }
                                    }

                                }
                            } else {
                                // When mFalsePriceFlag is true, the main text prefers mallPrice.
                                // "-1" is treated like an empty value.
                                if (!TextUtils.isEmpty(mallPrice) && !"-1".equals(mallPrice)) {
                                    tvGoodsPrive.setText(mallPrice + "/" + goodsUnit);
                                } else {
                                    tvGoodsPrive.setText(price + "/" + goodsUnit);
                                }
                                //显示oldPrice与后台保持一致,如果有，则显示
                                if (TextUtils.isEmpty(oldPrice)) {
                                    oldPriceTv.setVisibility(View.GONE);
                                } else {
                                    oldPricell.setVisibility(View.VISIBLE);
                                    oldPriceTv.setText("¥" + oldPrice.replace(",", ""));
                                    oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    if (Mutils.string2double(price) == Mutils.string2double(oldPrice.replace(",", ""))) {
                                        oldPriceTv.setVisibility(View.GONE);
                                    } else {
                                        oldPriceTv.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            //这里设置价格
                            listterner.setPrice(price);
                            tv_price_pop.setText("￥" + price);

                            //这里还是单独取接口下发的promotionId
                            if (TextUtils.isEmpty(mPromotionId)) {
                                mPromotionId = promotionId;
                                listterner.setPromotionId(mPromotionId);  //设置promotionid
                            }
                            favourableOne = mBean.getFavourableOne();
                            discount = mBean.getDiscount();
                            listterner.setFavoutableOne(favourableOne, discount);
                            salesPolicy = mBean.getSalesPolicy();
                            //促销
                            showSales();

                            //判断是否满足限时限量
                            if (limit == 1) {
                                ll_coupon.setVisibility(View.GONE);
                                mLlPromotion.setVisibility(View.VISIBLE);
                                mMaxNum = Mutils.string2int(mBean.getMaxNum());
                                mMinNum = Mutils.string2int(mBean.getMinNum());
                                mStopDate = mBean.getStopDate();
                                // An empty stock total maps to -1, which hides the progress bar
                                // further down.
                                storeNum = TextUtils.isEmpty(mBean.getStoreNum()) ? -1 : Mutils.string2int(mBean.getStoreNum());
                                userLeaveNum = mBean.getUserLeaveNum();

                                // The bought count and progress bar update only when finishNum is
                                // present. Otherwise they keep their last values.
                                if (!TextUtils.isEmpty(mBean.getFinishNum())) {
                                    mBuyNum = Mutils.string2int(mBean.getFinishNum());
                                    if (storeNum != -1) {
                                        rlProgress.setVisibility(View.VISIBLE);
                                        pbProgress.setProgress(mBuyNum);
                                        pbProgress.setMax(storeNum);
                                    } else {
                                        rlProgress.setVisibility(View.GONE);
                                    }
                                    mTvBuyNum.setText("已抢" + mBuyNum + goodsUnit);
                                }
                                tv_buy_big.setText(mMaxNum + goodsUnit);
                                tv_buy_small.setText(mMinNum + goodsUnit);
                                // The per-purchase limit row is only worth showing when the limit
                                // is above 1.
                                if (mMinNum <= 1) {
                                    ll_buy_small.setVisibility(View.GONE);
                                } else {
                                    ll_buy_small.setVisibility(View.VISIBLE);
                                }
                                getSystemTime();
                                mLlPromotion.setVisibility(View.VISIBLE);


                                //限时限量下的coupon
                                if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                    ll_coupon2.setVisibility(View.VISIBLE);
                                    tv_coupon_title2.setText("支付立减");
                                    tv_coupon_content2.setText(favourableOne + "元");
                                } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                    ll_coupon2.setVisibility(View.VISIBLE);
                                    tv_coupon_title2.setText("线上支付");
                                    String discount1 = discount;
                                    // discount is a percentage off, shown as 折: (100 - discount) /
                                    // 10 to two decimals. For example, "15" gives 85, then 8.50,
                                    // then "8.5折" after removeZero.
                                    String discount2 = "" + Arith.sub("100", discount1);
                                    String discountString = "" + Arith.div(discount2, "10", 2);
                                    discountString = Mutils.removeZero(discountString);
                                    tv_coupon_content2.setText(discountString + "折");
                                } else {
                                    ll_coupon2.setVisibility(View.GONE);
                                }
                            } else {
                                mLlPromotion.setVisibility(View.GONE);
                                //普通的coupon
                                if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                    ll_coupon.setVisibility(View.VISIBLE);
                                    tv_coupon_title.setText("支付立减");
                                    tv_coupon_content.setText(favourableOne + "元");
                                } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                    ll_coupon.setVisibility(View.VISIBLE);
                                    tv_coupon_title.setText("线上支付");
                                    String discount1 = discount;
                                    String discount2 = "" + Arith.sub("100", discount1);
                                    String discountString = "" + Arith.div(discount2, "10", 2);
                                    discountString = Mutils.removeZero(discountString);
                                    tv_coupon_content.setText(discountString + "折");
                                } else {
                                    ll_coupon.setVisibility(View.GONE);
                                }
                                myProgressDialog.dismiss();
                            }


                            //判断是否显示estimatedPrice,需要全局配置
                            String estimatedPrice = mBean.getEstimatedPrice();
                            Log.e("hel", "预估到手价onResponse: " + estimatedPrice);
                            // The estimated price appears only when the global switch is "1", the
                            // server sent a value, and the value differs numerically from price.
                            if (("1").equals(Constant.ISSHOWESTIMATEDPRICE) && !TextUtils.isEmpty(estimatedPrice)) {
                                //和price不同才显示
                                if (string2double(price) != string2double(estimatedPrice)) {
                                    item_estimatedPrice.setVisibility(View.VISIBLE);
                                    ll_estimatedPrice_pop.setVisibility(View.VISIBLE);
                                    item_estimatedPrice.setText("预估到手价￥" + Mutils.string2zero(estimatedPrice));
                                    tv_estimatedPrice_pop.setText("预估到手价￥" + Mutils.string2zero(estimatedPrice));
                                } else {
                                    item_estimatedPrice.setVisibility(View.GONE);
                                    ll_estimatedPrice_pop.setVisibility(View.GONE);
                                }

                            } else {
                                item_estimatedPrice.setVisibility(View.GONE);
                                ll_estimatedPrice_pop.setVisibility(View.GONE);
                            }

                            //组合促销
                            String compagePolicyId = mBean.getCompagePolicyId();
                            // With no combined policy, the card, its popup section and the popup
                            // divider are all hidden.
                            if (TextUtils.isEmpty(compagePolicyId)) {
                                ll_compagePolicy.setVisibility(View.GONE);
                                ll_compagePolicy_pop.setVisibility(View.GONE);
                                view1_pop.setVisibility(View.GONE);
                            } else {
                                ll_compagePolicy.setVisibility(View.VISIBLE);
                                tv_policyName.setText(mBean.getPolicyName());

                                // The listeners are set again on every response, so they open the
                                // latest compagePolicyId.
                                ll_compagePolicy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        setBackgroundAlpha(0.5f);
                                        popupWindowDate5.showAtLocation(ll_couponInfo, Gravity.BOTTOM, 0, 0);
                                    }
                                });
                                //跳转组合促销商品界面
                                tv_to_policy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), ClientAddGoodsActivity.class);
                                        intent.putExtra("compagePolicyId", compagePolicyId);
                                        intent.putExtra("source", "组合促销");
                                        intent.putExtra("sourceDetail", "");
                                        startActivity(intent);
                                    }
                                });


                                //剩余部分组合促销在popwindow
                                ll_compagePolicy_pop.setVisibility(View.VISIBLE);
                                // This depends on item_estimatedPrice's visibility set just above,
                                // so it must stay after the estimated-price block. The divider
                                // only separates the two popup sections when both are shown.
                                if (item_estimatedPrice.getVisibility() == View.VISIBLE) {
                                    view1_pop.setVisibility(View.VISIBLE);
                                } else {
                                    view1_pop.setVisibility(View.GONE);
                                }
                                //展示信息
                                tv_policyName_pop.setText(mBean.getPolicyName());
                                tv_compagePolicyRemark.setText(mBean.getCompagePolicyRemark());
                                String fitGoodsNames = mBean.getFitGoodsNames();
                                if (!TextUtils.isEmpty(fitGoodsNames)) {
                                    tv_gift_pop.setVisibility(View.VISIBLE);
                                    // Gift names are comma-separated. One name gives "【赠品】A".
                                    // Several are numbered from 1, one per line, with no newline
                                    // after the last: "A,B" gives "【赠品1】A\n【赠品2】B".
                                    String[] giftArray = fitGoodsNames.split(",");
                                    StringBuilder builder = new StringBuilder();
                                    if (giftArray.length == 1) {
                                        builder.append("【赠品】" + giftArray[0]);
                                    } else {
                                        for (int i = 0; i < giftArray.length; i++) {
                                            if (i == giftArray.length - 1)//最后一个
                                            {
                                                builder.append("【赠品" + (i + 1) + "】" + giftArray[i]);
                                            } else {
                                                builder.append("【赠品" + (i + 1) + "】" + giftArray[i] + "\n");
                                            }
                                        }
                                    }

                                    tv_gift_pop.setText(builder.toString());
                                } else {
                                    tv_gift_pop.setVisibility(View.GONE);
                                }
                                tv_to_policy_pop.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), ClientAddGoodsActivity.class);
                                        intent.putExtra("compagePolicyId", compagePolicyId);
                                        intent.putExtra("source", "组合促销");
                                        intent.putExtra("sourceDetail", "");
                                        startActivity(intent);
                                    }
                                });
                            }

                        } else {
                            //促销ID有变化时，按新的促销ID重新请求商品详情
                            mPromotionId = promotionId;
                            listterner.setPromotionId(mPromotionId);  //设置promotionid
                            // The warehouse row follows the global SHOWCOMEWAREHOUSE switch. Only
                            // "1" shows it.
                            if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                                ll_Warehouse.setVisibility(View.VISIBLE);
                            } else {
                                ll_Warehouse.setVisibility(View.GONE);
                            }
                            getGoodsDetail2();
                            // This counts toward the limit of two reloads checked above. The new
                            // id is already stored, so the next response normally matches it.
                            requestDetailTime++;
                        }
                    } else {
                        // A state other than 1 closes the dialog and shows the server message.
                        // Prices and views are left unchanged.
                        myProgressDialog.dismiss();
                        ToastUtil.showShortToast(mBean.getMessage());
                    }
                } catch (Exception e) {
                    myProgressDialog.dismiss();
                }
            }
        });
    }

}

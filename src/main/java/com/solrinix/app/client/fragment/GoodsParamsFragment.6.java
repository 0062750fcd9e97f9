package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.StringUtils;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.bannervideo.VideoMultyItem;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@SuppressLint("ValidFragment")
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {

    TextView tvGoodsPrive;
    TextView tvGoodsField;
    TextView tvGoodsType;
    TextView tvGoodsTag;
    TextView tvStand;
    TextView tvGoodsPattern;
    TextView tvGoodsPatternTitle;
    TextView tvGoodsMouth;
    TextView tvGoodsMouthTitle;
    TextView tvSpeedLevel;
    TextView tvSpeedLevelTitle;
    ImageView ivCollect;
    TextView tvAddShopCar;
    TextView tvBuyNow;
    LinearLayout oldPricell;
    TextView oldPriceTv;
    TextView tvStoreState;
    TextView tvCollect;
    private LinearLayout ll_couponInfo;//优惠券领取
    TextView mIvIntegral;
    TextView mIvIntegral2;

    LinearLayout ll_coupon;//优惠信息div

    LinearLayout ll_coupon2;//限购商品优惠信息div
    TextView tv_coupon_title;//优惠方式
    TextView tv_coupon_content;//优惠信息
    TextView tv_coupon_title2;//优惠方式
    TextView tv_coupon_content2;//优惠信息

    LinearLayout ll_limit_coupon;//限购商品信息
    TextView mTvBuyNum;
    private RelativeLayout rlProgress;
    private ProgressBar pbProgress;
    TextView tv_buy_big;
    TextView tv_buy_small;
    LinearLayout ll_buy_small;


    private LinearLayout item_retailPrice;
    private TextView tv_retailPrice;

    TextView mTvIntegral;
    private LinearLayout mLlTruePrice;

    private String comId;
    private FragmentInteraction listterner;
    private String goodsId;

    private String favourableOne;//支付立减
    private String discount;//折扣

    private boolean mFalsePriceFlag = false;
    /**
     * Chooses the request action and whether the limited-purchase block is shown.
     */
    private int limit;//0：不是限购商品  1：是限购商品
    private int mBuyNum = 0;
    private int mMaxNum = 0;
    private int mMinNum = 0;
    private String mallPrice;
    private List<GoodsMessgeBean.SalesPolicyEntity> salesPolicy;
    private String mPromotionId = "";//当前商品参与的活动ID
    private String mTypeId = "";
    private String mStandardId = "";
    private String from;
    String oldPrice = "";
    String price;
    private GoodsMessgeBean goodsMessgeBean;
    /**
     * -1 means no stock figure, so the purchase progress bar stays hidden.
     */
    private int storeNum = -1;//库存
    private String userLeaveNum;

    ArrayList<VideoMultyItem> imgUrls = new ArrayList<>();
    private boolean canUseItegralAndCouponShowSign = false;
    private String goodsUnit;
    private boolean needRefreshHouse;
    private boolean enableReach;
    private GoodsBean.GoodBean goodsEntity;
    private AlertDialog show;

    /**
     * Loads goods detail and fills the price, coupon, limit, stock, attribute and collect views.
     * It also passes price and offer data to the listener, then continues with the warehouse or
     * estimated-price step.
     */
    private void getGoodsDetail2() {
        myProgressDialog.show();
        String url;
        // Limit goods, where limit is 1, are fetched from the limited-time, limited-quantity
        // action. Everything else uses the plain goods info action.
        if (limit == 1) {
            url = base_url + "/MobilePhoneAction.do?method=getGoodsInfo4AppLimitTimeAndNum";//限购商品
        } else {
            url = base_url + "/MobilePhoneAction.do?method=getGoodsInfo4App";
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url)
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("comId", comId)
                .addParams("goodsId", goodsId);
        // A promotion id takes precedence. The shop-car batch parameters are sent only without
        // one, and "-1" stands in for an empty batch sort. from must be non-null here, and
        // goodsEntity must be set when from is "shopCar".
        if(!TextUtils.isEmpty(mPromotionId)){
            postFormBuilder.addParams("clientSalesPolicyGoodsNewId", StringUtils.null2Length0(mPromotionId));
        }else {
            if (from.equals("shopCar")) {
                postFormBuilder.addParams("isUseGoodsBatchPolicy", "0");
                if (TextUtils.isEmpty(goodsEntity.getGoodsBatchSort())) {
                    postFormBuilder.addParams("goodsBatchSorts", "-1");
                } else {
                    postFormBuilder.addParams("goodsBatchSorts", goodsEntity.getGoodsBatchSort());
                }
            }
        }

        postFormBuilder
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // No UI work is done once the host activity is gone or finishing. In that
                        // case the progress dialog is also left undismissed.
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity() != null && getActivity().isFinishing()) {
                            return;
                        }
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity() != null && getActivity().isFinishing()) {
                            return;
                        }
                        Log.i("商品详情2", response);

                        goodsMessgeBean = ParseUtils.parseJson(response, GoodsMessgeBean.class);
                        // State 1 is success. On any other state, the dialog is dismissed and the
                        // server message shown. On success this callback does not dismiss the
                        // dialog itself.
                        if (goodsMessgeBean.getState() == 1) {
                            // "0" loads the batch-sort sales policy. Any other value initialises
                            // batches with null.
                            if(Constant.ISSHOWGOODSBATCHSORT.equals("0")){
                                getCompageSalesPolicyGoodsBatchSort();
                            } else {
                                initBatch(null);
                            }
                            userLeaveNum = goodsMessgeBean.getUserLeaveNum();
                            initCoupData();
                            salesPolicy = goodsMessgeBean.getSalesPolicy();
                            showSales();
                            // Plain stock text is shown only when neither the warehouse flag nor
                            // the other-store flag is "1". A concurrent sign of "1" shows in stock
                            // regardless of storeState.
                            if (!"1".equals(Constant.SHOWCOMEWAREHOUSE) && !"1".equals(Constant.OTHERSTORESIGN)) {
                                //普通展示库存
                                tvStoreState.setVisibility(0);
                                if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
                                    tvStoreState.setText("库存:有货");
                                } else {
                                    tvStoreState.setText("库存:" + goodsMessgeBean.getStoreState());
                                }
                            }
                            String integralPrice;
                            // Sign "2" marks a points-priced item. The cash price and retail price
                            // are hidden and the points value shown. The host must be a
                            // GoodsDetailFragmentActivity for the cast below.
                            if (!TextUtils.isEmpty(goodsMessgeBean.getIsUseIntegralPaySign()) && "2".equals(goodsMessgeBean.getIsUseIntegralPaySign())) {
                                //积分商品
                                mLlTruePrice.setVisibility(View.GONE);
                                mTvIntegral.setVisibility(View.VISIBLE);
                                integralPrice = "积分: " + (TextUtils.isEmpty(goodsMessgeBean.getPoints()) ? "" : goodsMessgeBean.getPoints());
                                mTvIntegral.setText(integralPrice);
                                ((GoodsDetailFragmentActivity) getActivity()).setExchange();
                                item_retailPrice.setVisibility(View.GONE);
                            } else {
                                mTvIntegral.setVisibility(View.GONE);
                                mLlTruePrice.setVisibility(View.VISIBLE);
                                goodsUnit = goodsMessgeBean.getGoodsUnit();//计量单位
                                // "-1", like an empty value, means no retail price, so the row is
                                // hidden.
                                if (!TextUtils.isEmpty(goodsMessgeBean.getRetailPrice()) && !goodsMessgeBean.getRetailPrice().equals("-1")) {
                                    item_retailPrice.setVisibility(View.VISIBLE);
                                    tv_retailPrice.setText(goodsMessgeBean.getRetailPrice());
                                } else {
                                    item_retailPrice.setVisibility(View.GONE);
                                }

                                mallPrice = goodsMessgeBean.getMallPrice();
                                // When the flag is false, the main price is getPrice and the
                                // struck-through price is the mall price, or the old price if
                                // there is none. When true, the mall price becomes the main price
                                // and only the old price can be struck through.
                                if (mFalsePriceFlag == false) {
                                    tvGoodsPrive.setText(goodsMessgeBean.getPrice() + "/" + goodsMessgeBean.getGoodsUnit());
                                    // "-1" means no mall price. The old price is then used as the
                                    // struck-through value.
                                    if (!TextUtils.isEmpty(goodsMessgeBean.getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                        oldPricell.setVisibility(View.VISIBLE);
                                        oldPriceTv.setText("¥" + goodsMessgeBean.getMallPrice());
                                        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        // Equal prices hide only the struck-through text.
                                        // oldPricell stays visible once set, since nothing here
                                        // sets it back to GONE.
                                        if (Mutils.string2double(goodsMessgeBean.getPrice()) == Mutils.string2double(goodsMessgeBean.getMallPrice())) {
                                            oldPriceTv.setVisibility(View.GONE);
                                        } else {
                                            oldPriceTv.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (TextUtils.isEmpty(goodsMessgeBean.getOldPrice())) {
                                            oldPriceTv.setVisibility(View.GONE);
                                        } else {
                                            oldPricell.setVisibility(View.VISIBLE);
                                            // Commas are removed before display and comparison,
                                            // e.g. "1,200.00" becomes "1200.00", so string2double
                                            // compares plain numbers.
                                            oldPriceTv.setText("¥" + goodsMessgeBean.getOldPrice().replace(",", ""));
                                            oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                            if (Mutils.string2double(goodsMessgeBean.getPrice()) == Mutils.string2double(goodsMessgeBean.getOldPrice().replace(",", ""))) {
                                                oldPriceTv.setVisibility(View.GONE);
                                            } else {
                                                oldPriceTv.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(goodsMessgeBean.getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                        tvGoodsPrive.setText(goodsMessgeBean.getMallPrice() + "/" + goodsMessgeBean.getGoodsUnit());
                                    } else {
                                        tvGoodsPrive.setText(goodsMessgeBean.getPrice() + "/" + goodsMessgeBean.getGoodsUnit());
                                    }
                                    if (TextUtils.isEmpty(goodsMessgeBean.getOldPrice())) {
                                        oldPriceTv.setVisibility(View.GONE);
                                    } else {
                                        oldPricell.setVisibility(View.VISIBLE);
                                        oldPriceTv.setText("¥" + goodsMessgeBean.getOldPrice().replace(",", ""));
                                        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        if (Mutils.string2double(goodsMessgeBean.getPrice()) == Mutils.string2double(goodsMessgeBean.getOldPrice().replace(",", ""))) {
                                            oldPriceTv.setVisibility(View.GONE);
                                        } else {
                                            oldPriceTv.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                //积分图标：优惠券领取区域可见时用第一个，否则用第二个
                                if (ll_couponInfo.getVisibility() == View.VISIBLE) {
                                    if ("1".equals(goodsMessgeBean.getIntegralSign())) {
                                        mIvIntegral.setVisibility(View.VISIBLE);
                                    } else {
                                        mIvIntegral.setVisibility(View.GONE);
                                    }
                                } else {
                                    if ("1".equals(goodsMessgeBean.getIntegralSign())) {
                                        mIvIntegral2.setVisibility(View.VISIBLE);
                                    } else {
                                        mIvIntegral2.setVisibility(View.GONE);
                                    }
                                }

                                ll_limit_coupon.setVisibility(View.GONE);
                                ll_coupon.setVisibility(View.VISIBLE);

                                favourableOne = goodsMessgeBean.getFavourableOne();
                                discount = goodsMessgeBean.getDiscount();
                                listterner.setFavoutableOne(favourableOne, discount);//传优惠信息监听

                                // Pay-less takes priority over the online discount. Only one of
                                // them is shown, and "0" counts as absent.
                                if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                    ll_coupon.setVisibility(View.VISIBLE);
                                    tv_coupon_title.setText("支付立减");
                                    tv_coupon_content.setText(favourableOne + "元");
                                } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                    ll_coupon.setVisibility(View.VISIBLE);
                                    tv_coupon_title.setText("线上支付");
                                    // discount is read as percent off: 100 minus it, divided by 10
                                    // to two decimals, gives the 折 figure. For example, a discount
                                    // of 15 gives 85 / 10 = 8.5, shown as "8.5折". A discount of
                                    // "0" or empty never reaches here.
                                    String v = Mutils.removeZero("" + Arith.div("" + Arith.sub("100", discount), "10", 2));
                                    tv_coupon_content.setText(v + "折");
                                } else {
                                    ll_coupon.setVisibility(View.GONE);
                                }
                            }

                            //限购商品
                            if (limit == 1) {
                                if (!TextUtils.isEmpty(goodsMessgeBean.getFinishNum())) {
                                    mBuyNum = Mutils.string2int(goodsMessgeBean.getFinishNum());

                                    // -1 is storeNum's initial value. The progress bar shows only
                                    // once it has been given another value, with the bought count
                                    // against that stock as its max.
                                    if (storeNum != -1) {
                                        rlProgress.setVisibility(View.VISIBLE);
                                        //显示进度条
                                        pbProgress.setProgress(mBuyNum);
                                        pbProgress.setMax(storeNum);
                                    } else {
                                        rlProgress.setVisibility(View.GONE);
                                    }
                                    mTvBuyNum.setText("已抢" + mBuyNum + goodsMessgeBean.getGoodsUnit());
                                }
                                // This branch runs after the ordinary one, so for limit goods its
                                // settings win. The limited block is shown, the plain coupon block
                                // hidden, and setFavoutableOne is called a second time with the
                                // same values.
                                ll_limit_coupon.setVisibility(View.VISIBLE);
                                ll_coupon.setVisibility(View.GONE);

                                favourableOne = goodsMessgeBean.getFavourableOne();
                                discount = goodsMessgeBean.getDiscount();
                                listterner.setFavoutableOne(favourableOne, discount);//传优惠信息监听

                                if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                    ll_coupon2.setVisibility(View.VISIBLE);
                                    tv_coupon_title2.setText("支付立减");
                                    tv_coupon_content2.setText(favourableOne + "元");
                                } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                    ll_coupon2.setVisibility(View.VISIBLE);
                                    tv_coupon_title2.setText("线上支付");
                                    // Same conversion as the ordinary branch. For example, a
                                    // discount of 20 gives 80 / 10 = 8, and the quotient passes
                                    // through removeZero before "折" is appended.
                                    String v = Mutils.removeZero("" + Arith.div("" + Arith.sub("100", discount), "10", 2));
                                    tv_coupon_content2.setText(v + "折");
                                } else {
                                    ll_coupon2.setVisibility(View.GONE);
                                }

                                tv_buy_big.setText(mMaxNum + goodsMessgeBean.getGoodsUnit());
                                tv_buy_small.setText(mMinNum + goodsMessgeBean.getGoodsUnit());
                                // A minimum of 1 or less is no real restriction, so its row is
                                // hidden.
                                if (mMinNum <= 1) {
                                    ll_buy_small.setVisibility(View.GONE);
                                } else {
                                    ll_buy_small.setVisibility(View.VISIBLE);
                                }
                            }


                            // These values must follow the same mFalsePriceFlag choice as the
                            // price text above, so the listener gets what is on screen. oldPrice
                            // is a field that starts as "" and is only overwritten when a source
                            // is non-empty, so a later response with no mall or old price keeps
                            // the earlier value.
                            if (mFalsePriceFlag == false) {
                                price = goodsMessgeBean.getPrice();
                                if (!TextUtils.isEmpty(goodsMessgeBean.getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                    oldPrice = goodsMessgeBean.getMallPrice();
                                } else {
                                    if (!TextUtils.isEmpty(goodsMessgeBean.getOldPrice())) {
                                        oldPrice = goodsMessgeBean.getOldPrice();
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(goodsMessgeBean.getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                    price = goodsMessgeBean.getMallPrice();
                                } else {
                                    price = goodsMessgeBean.getPrice();
                                }
                                if (!TextUtils.isEmpty(goodsMessgeBean.getOldPrice())) {
                                    oldPrice = goodsMessgeBean.getOldPrice();
                                }
                            }
                            String url = "";
                            // imgUrls must hold at least one item by the time a successful
                            // response arrives, or get(0) throws. Type 1 uses the cover image,
                            // type 2 the plain url, and any other type sends an empty url to the
                            // listener.
                            if (imgUrls.get(0).getItemType() == 1) {
                                url = imgUrls.get(0).getCoverUrl();
                            } else if (imgUrls.get(0).getItemType() == 2) {
                                url = imgUrls.get(0).getUrl();
                            }

                            listterner.process(oldPrice, price, goodsMessgeBean.getPriceType(),
                                    goodsMessgeBean.getPriceTypeInfo(), goodsMessgeBean.getClientSalesPolicyGoodsNewId(),
                                    goodsMessgeBean.getGoodsName(), url, canUseItegralAndCouponShowSign, goodsMessgeBean.getPoints(),
                                    goodsMessgeBean.getGoodsNum(), goodsMessgeBean.getGoodsUnit());//传优惠信息监听

                            // Buying and adding to the cart are made clickable only after a
                            // successful load.
                            tvBuyNow.setClickable(true);
                            tvAddShopCar.setClickable(true);
                            tvGoodsField.setText(goodsMessgeBean.getFactoryName());
                            tvGoodsType.setText(goodsMessgeBean.getTypeName());
                            tvGoodsTag.setText(goodsMessgeBean.getTagName());
                            tvStand.setText(goodsMessgeBean.getStandardName());

                            //款式
                            if (!TextUtils.isEmpty(goodsMessgeBean.getPatternName())) {
                                tvGoodsPatternTitle.setVisibility(View.VISIBLE);
                                tvGoodsPattern.setText(goodsMessgeBean.getPatternName());
                            } else {
                                tvGoodsPatternTitle.setVisibility(View.GONE);
                                tvGoodsPattern.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(goodsMessgeBean.getMouthSizeName())) {
                                tvGoodsMouthTitle.setVisibility(View.VISIBLE);
                                tvGoodsMouth.setText(goodsMessgeBean.getMouthSizeName());
                            } else {
                                tvGoodsMouthTitle.setVisibility(View.GONE);
                                tvGoodsMouth.setVisibility(View.GONE);
                            }

                            //速度级别
                            if (!TextUtils.isEmpty(goodsMessgeBean.getSpeedLevelName())) {
                                tvSpeedLevelTitle.setVisibility(View.VISIBLE);
                                tvSpeedLevel.setText(goodsMessgeBean.getSpeedLevelName());
                            } else {
                                tvSpeedLevelTitle.setVisibility(View.GONE);
                                tvSpeedLevel.setVisibility(View.GONE);
                            }
                            if (TextUtils.isEmpty(goodsMessgeBean.getCollectSign())
                                    || goodsMessgeBean.getCollectSign().equals("0")) {
                                ivCollect
                                        .setBackgroundDrawable(getResources()
                                                .getDrawable(
                                                        R.drawable.collect_normal));
                                tvCollect.setTextColor(getResources().getColor(R.color.wordcolor));
                                tvCollect.setText("收藏");
                                // The tag mirrors the collect state shown, 0 for not collected and
                                // 1 for collected.
                                ivCollect.setTag(0);
                            } else {
                                ivCollect
                                        .setBackgroundDrawable(getResources()
                                                .getDrawable(
                                                        R.drawable.collect_selected));
                                ivCollect.setTag(1);
                                tvCollect.setTextColor(getResources().getColor(R.color.home_orange));
                                tvCollect.setText("已收藏");
                            }

                            mTypeId = goodsMessgeBean.getTypeId();
                            mStandardId = goodsMessgeBean.getStandardId();

                            // && binds tighter than ||, so this is true when SHOWCOMEWAREHOUSE is
                            // "1" or when enableReach is set. In that case needRefreshHouse
                            // decides whether the warehouse list is reloaded instead of going
                            // straight to the estimated price.
                            if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1") || enableReach) {
                                if (needRefreshHouse) {
                                    getOutOfComWarehouse();
                                } else {
                                    initEstimatedPrice();
                                }
                            } else {
                                initEstimatedPrice();
                            }
                        } else {
                            myProgressDialog.dismiss();
                            ZCUtils.showMsg(mActivity, goodsMessgeBean.getMessage());
                        }
                    }

                });
    }
}

package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.adapter.GoodsViewPagerAdapter;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.client.view.ChildViewPager;
import com.solrinix.app.photo.utils.PhotoActivity;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.bannervideo.VideoMultyItem;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class GoodsParamsFragment extends BaseFragment implements
        View.OnClickListener {

    TextView tvCurrentNum;
    TextView tvTotalImgNum;
    private ChildViewPager viewPager;
    TextView tvGoodsComName;
    TextView tvGoodsPrive;
    TextView tvGoodsName;
    TextView tvStoreState;

    private TextView tv_retailPrice;
    private LinearLayout item_retailPrice;

    TextView tvGoodsField;
    TextView tvGoodsType;

    TextView tvGoodsTag;
    TextView tvStand;

    TextView tvGoodsMouth;
    TextView tvGoodsPattern;
    TextView tvSpeedLevel;

    TextView tvGoodsMouthTitle;
    TextView tvGoodsPatternTitle;
    TextView tvSpeedLevelTitle;

    TextView tvAddShopCar;
    TextView tvBuyNow;
    ImageView ivCollect;

    TextView tvCollect;

    TextView oldPriceTv;

    /**
     * 真实成交价格窗体
     */
    private LinearLayout mLlTruePrice;
    /**
     * 积分支付窗体积分显示
     */
    TextView mTvIntegral;
    TextView mIvIntegral;
    TextView mIvIntegral2;
    /**
     * 优惠券窗体
     */
    LinearLayout ll_coupon;

    private LinearLayout ll_couponInfo;

    /**
     * 优惠券标题
     */
    TextView tv_coupon_title;

    /**
     * 优惠券内容
     */
    TextView tv_coupon_content;
    /**
     * 限时优惠券
     */
    LinearLayout ll_coupon2;
    /**
     * 优惠券标题
     */
    TextView tv_coupon_title2;

    /**
     * 优惠券内容
     */
    TextView tv_coupon_content2;

    /**
     * 限时优惠
     */
    LinearLayout ll_limit_coupon;

    /**
     * 限时 团购下限窗体
     */
    LinearLayout ll_buy_small;
    /**
     * 限时 团购上限
     */
    TextView tv_buy_big;

    /**
     * 限时 团购下限
     */
    TextView tv_buy_small;

    /**
     * 限时 已抢购
     */
    TextView mTvBuyNum;

    private RelativeLayout rlProgress;
    private ProgressBar pbProgress;

    private GoodsMessgeBean goodsMessgeBean;
    private GoodsBean.GoodBean goodsEntity;
    private FragmentInteraction listterner;

    /**
     * 优惠券
     */
    private String discount;
    private String favourableOne;

    private List<GoodsMessgeBean.SalesPolicyEntity> salesPolicy;

    private StoreOutAdapter storeOutAdapter;
    /**
     * 0-based pager index, restored when the image list is rebuilt.
     */
    int pagerPosition = 0;
    /**
     * Selects which of mallPrice and oldPrice drives the headline and struck-through prices.
     */
    private boolean mFalsePriceFlag = false;

    private String mallPrice; // 成交价
    private String goodsUnit;
    private String userLeaveNum;
    /**
     * Updated only from a non-empty finish count in a flash-sale response.
     */
    private int mBuyNum = 0; //已经抢购了
    private int mMaxNum = 0; //最大限定
    private int mMinNum = 0;//最小限定


    private String mTypeId = "";
    private String mStandardId = "";

    /**
     * Starts empty and only changes when the response carries a mall price or an old price.
     */
    String oldPrice = "";
    String price;

    private String mSource = "";
    // 详情来源
    private String mSourceDetail = "";

    private boolean needRefreshHouse;
    private boolean enableReach;
    /**
     * -1 means no stock total is known, which hides the flash-sale progress bar.
     */
    private int storeNum = -1;
    ArrayList<VideoMultyItem> imgUrls = new ArrayList<>();
    private boolean canUseItegralAndCouponShowSign = false;

    private String goodsId;
    private String comId;
    private int limit;

    LinearLayout oldPricell;

    @Override
    public String getFragmentName() {
        return "GoodsParamsFragment";
    }

    public class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void openImage(String url) {
            Log.e("hel", "openImage: " + url);
            // Empty URLs are ignored; otherwise the image opens in PhotoActivity with TAG 4.
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(mActivity, PhotoActivity.class);
                intent.putExtra("TAG", 4);
                intent.putExtra("IMAGEPATH", url);
                startActivity(intent);
            }
        }
    }

    // 对返回信息进行处理
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String result, String tag) {
            // Both checks stop a late response from touching views or dialogs once the fragment is
            // detached or its activity is closing.
            if (getActivity() == null) {
                return;
            }
            if (getActivity() != null && getActivity().isFinishing()) {
                return;
            }
            try {
                // Only the goods-detail request (condition 1) is handled here; responses for any
                // other condition are ignored.
                if (condition == 1) {// 商品详情
                    Log.i("商品详情", result);
                    goodsMessgeBean = ParseUtils.parseJson(result, GoodsMessgeBean.class);
                    // The concurrent sign reaches the adapter and the host before the state check,
                    // so they get it even when state is not 1.
                    storeOutAdapter.setConcurrentSign(goodsMessgeBean.getConcurrentSign());
                    listterner.setConcurrentSign(goodsMessgeBean.getConcurrentSign());
                    if (goodsMessgeBean.getState() == 1) {
                        if (goodsMessgeBean.getGoodsBatchSorts() != null) {
                            goodsEntity.setGoodsBatchSorts(goodsMessgeBean.getGoodsBatchSorts());
                        }
                        if (goodsMessgeBean.getDetailsDetail() != null) {
                            goodsEntity.setDetailsDetail(goodsMessgeBean.getDetailsDetail());
                        }
                        // When this setting is "0", batch numbers wait on the sales-policy query;
                        // otherwise batches are set up at once with no policy restriction.
                        if (Constant.ISSHOWGOODSBATCHSORT.equals("0")) {
                            //查询商品批号是否有销售政策限制
                            getCompageSalesPolicyGoodsBatchSort();
                        } else {
                            initBatch(null);
                        }
                        userLeaveNum = goodsMessgeBean.getUserLeaveNum();
                        initCoupData();

                        salesPolicy = goodsMessgeBean.getSalesPolicy();
                        showSales();
                        // 详情图片
                        List<GoodsMessgeBean.ImgsEntity> imgs = goodsMessgeBean.getImgs();
                        List<GoodsMessgeBean.ImgsEntity> newImgs = goodsMessgeBean.getNewImgs();
                        imgUrls.clear();
                        String videoSrc = goodsMessgeBean.getVideoSrc();
                        String videoCoverSrc = goodsMessgeBean.getVideoCoverSrc();
                        // 类型 1 为视频，2 为图片
                        if (!TextUtils.isEmpty(videoSrc) && !TextUtils.isEmpty(videoCoverSrc)) {
                            VideoMultyItem videoMultyItem = new VideoMultyItem(base_url + "/" + videoSrc + "&tokenId=" + tokenId, 1);
                            videoMultyItem.setCoverUrl(base_url + "/" + videoCoverSrc + "&tokenId=" + tokenId);
                            imgUrls.add(videoMultyItem);
                        }
                        // New images take precedence over the old list. Only old image URLs get
                        // the tokenId parameter appended.
                        if (Mutils.listNotNull(newImgs)) {
                            for (int i = 0; i < goodsMessgeBean.getNewImgs().size(); i++) {
                                VideoMultyItem goodsImgItem = new VideoMultyItem(base_url + "/" + newImgs.get(i).getNewImgSrc(), 2);
                                imgUrls.add(goodsImgItem);
                            }
                        } else if (Mutils.listNoEmpty(imgs)) {
                            for (int i = 0; i < imgs.size(); i++) {
                                VideoMultyItem goodsImgItem1 = new VideoMultyItem(base_url + "/" + imgs.get(i).getImgSrc() + "&tokenId=" + tokenId, 2);
                                imgUrls.add(goodsImgItem1);
                            }
                        }
                        // A single placeholder item keeps imgUrls non-empty. The counter shows at
                        // least 1, and the imgUrls.get(0) lookup below depends on this.
                        if (imgUrls.size() <= 0) {
                            VideoMultyItem goodsImgItem = new VideoMultyItem("null", 2);
                            imgUrls.add(goodsImgItem);
                        }
                        tvTotalImgNum.setText(imgUrls.size() + "");
                        // pagerPosition is 0-based but the counter is 1-based, so position 0 shows
                        // "1".
                        tvCurrentNum.setText((pagerPosition + 1) + "");
                        GoodsViewPagerAdapter viewPagerAdapter = new GoodsViewPagerAdapter(mActivity, imgUrls);
                        viewPager.setAdapter(viewPagerAdapter);
                        viewPager.setCurrentItem(pagerPosition);
                        tvGoodsComName.setText(goodsMessgeBean.getComName());
                        tvGoodsName.setText(goodsMessgeBean.getGoodsName());
                        // 库存状态
                        if (!"1".equals(Constant.SHOWCOMEWAREHOUSE) && !"1".equals(Constant.OTHERSTORESIGN)) {
                            tvStoreState.setVisibility(View.VISIBLE);
                            if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
                                tvStoreState.setText("库存:有货");
                            } else {
                                tvStoreState.setText("库存:" + goodsMessgeBean.getStoreState());
                            }
                        }

                        // An integral-pay sign of "2" means the item is paid in points. The
                        // true-price block and retail price are hidden, and the host, which must
                        // be a GoodsDetailFragmentActivity, switches to exchange mode.
                        if (!TextUtils.isEmpty(goodsMessgeBean.getIsUseIntegralPaySign()) && "2".equals(goodsMessgeBean.getIsUseIntegralPaySign())) {
                            mLlTruePrice.setVisibility(View.GONE);
                            mTvIntegral.setVisibility(View.VISIBLE);
                            mTvIntegral.setText("积分: " + (TextUtils.isEmpty(goodsMessgeBean.getPoints()) ? "" : goodsMessgeBean.getPoints()));
                            ((GoodsDetailFragmentActivity) getActivity()).setExchange();
                            item_retailPrice.setVisibility(View.GONE);
                        } else {
                            mTvIntegral.setVisibility(View.GONE);
                            mLlTruePrice.setVisibility(View.VISIBLE);

                            goodsUnit = goodsMessgeBean.getGoodsUnit();

                            // 零售价
                            if (!TextUtils.isEmpty(goodsMessgeBean.getRetailPrice()) && !goodsMessgeBean.getRetailPrice().equals("-1")) {
                                item_retailPrice.setVisibility(View.VISIBLE);
                                tv_retailPrice.setText(goodsMessgeBean.getRetailPrice());
                            } else {
                                item_retailPrice.setVisibility(View.GONE);
                            }
                            mallPrice = goodsMessgeBean.getMallPrice();
                            // Without mFalsePriceFlag, price is the headline and mallPrice, or
                            // oldPrice when mallPrice is missing or "-1", is struck through. With
                            // the flag, mallPrice is the headline and only oldPrice can be struck
                            // through.
                            if (!mFalsePriceFlag) {
                                tvGoodsPrive.setText(goodsMessgeBean.getPrice() + "/" + goodsMessgeBean.getGoodsUnit());
                                if (!TextUtils.isEmpty(goodsMessgeBean.getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                    oldPricell.setVisibility(View.VISIBLE);
                                    oldPriceTv.setText("¥" + goodsMessgeBean.getMallPrice());
                                    oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线

                                    // The comparison is numeric, so "100" and "100.00" count as
                                    // equal and the struck-through price is hidden.
                                    if (Mutils.string2double(goodsMessgeBean.getPrice()) == Mutils.string2double(goodsMessgeBean.getMallPrice())) {
                                        oldPriceTv.setVisibility(View.GONE);
                                    } else {
                                        oldPriceTv.setVisibility(View.VISIBLE);
                                    }
                                } else if (TextUtils.isEmpty(goodsMessgeBean.getOldPrice())) {
                                    oldPriceTv.setVisibility(View.GONE);
                                } else {
                                    oldPricell.setVisibility(View.VISIBLE);
                                    // Commas are removed before showing and parsing, e.g.
                                    // "1,200.00" becomes "1200.00".
                                    oldPriceTv.setText("¥" + goodsMessgeBean.getOldPrice().replace(",", ""));
                                    oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线

                                    if (Mutils.string2double(goodsMessgeBean.getPrice()) == Mutils.string2double(goodsMessgeBean.getOldPrice().replace(",", ""))) {
                                        oldPriceTv.setVisibility(View.GONE);
                                    } else {
                                        oldPriceTv.setVisibility(View.VISIBLE);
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
                                    oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线

                                    if (Mutils.string2double(goodsMessgeBean.getPrice()) == Mutils.string2double(goodsMessgeBean.getOldPrice().replace(",", ""))) {
                                        oldPriceTv.setVisibility(View.GONE);
                                    } else {
                                        oldPriceTv.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            // The points badge goes next to the coupon info row when that row is
                            // visible and in the second slot otherwise. This must run after
                            // anything that changes ll_couponInfo's visibility.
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
                            // The coupon row is shown first and hidden again below when there is
                            // neither a reduction nor a discount.
                            ll_coupon.setVisibility(View.VISIBLE);
                            favourableOne = goodsMessgeBean.getFavourableOne();
                            discount = goodsMessgeBean.getDiscount();

                            // The host gets the raw values even when they are empty or "0".
                            listterner.setFavoutableOne(favourableOne, discount);
                            // A fixed reduction takes precedence over a percentage discount; only
                            // one is shown.
                            if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                ll_coupon.setVisibility(View.VISIBLE);
                                tv_coupon_title.setText("支付立减");
                                tv_coupon_content.setText(favourableOne + "元");

                            } else {

                                if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                    ll_coupon.setVisibility(View.VISIBLE);
                                    tv_coupon_title.setText("线上支付");
                                    // discount is a percentage off, turned into a 折 figure as (100
                                    // - discount) / 10 with 2 decimals. For example, "15" gives 85
                                    // / 10 = 8.5, shown as "8.5折".
                                    double disdouble = Arith.sub("100", discount);
                                    String disc = "" + Arith.div(disdouble + "", "10", 2);
                                    disc = Mutils.removeZero(disc);
                                    tv_coupon_content.setText(disc + "折");
                                } else {
                                    ll_coupon.setVisibility(View.GONE);
                                }

                            }
                        }

                        // A flash-sale item replaces the normal coupon row with the limited-time
                        // panel. This runs in points mode too.
                        if (limit == 1) {
                            // 限时抢购
                            if (!TextUtils.isEmpty(goodsMessgeBean.getFinishNum())) {
                                mBuyNum = Mutils.string2int(goodsMessgeBean.getFinishNum());
                                // storeNum of -1 means no stock total is known, so the progress
                                // bar stays hidden.
                                if (storeNum != -1) {
                                    rlProgress.setVisibility(View.VISIBLE);
                                    pbProgress.setProgress(mBuyNum);
                                    pbProgress.setMax(storeNum);
                                } else {
                                    rlProgress.setVisibility(View.GONE);
                                }
                                mTvBuyNum.setText("已抢" + mBuyNum + goodsMessgeBean.getGoodsUnit());
                            }
                            ll_limit_coupon.setVisibility(View.VISIBLE);
                            ll_coupon.setVisibility(View.GONE);
                            favourableOne = goodsMessgeBean.getFavourableOne();
                            discount = goodsMessgeBean.getDiscount();

                            listterner.setFavoutableOne(favourableOne, discount);
                            if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                ll_coupon2.setVisibility(View.VISIBLE);
                                tv_coupon_title2.setText("支付立减");
                                tv_coupon_content2.setText(favourableOne + "元");

                            } else {

                                if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                    ll_coupon2.setVisibility(View.VISIBLE);
                                    tv_coupon_title2.setText("线上支付");
                                    // Same conversion as the normal coupon row: discount "20"
                                    // gives (100 - 20) / 10 = 8, shown as "8折".
                                    double disdouble = Arith.sub("100", discount);
                                    String disc = "" + Arith.div(disdouble + "", "10", 2);
                                    disc = Mutils.removeZero(disc);
                                    tv_coupon_content2.setText(disc + "折");
                                } else {
                                    ll_coupon2.setVisibility(View.GONE);
                                }

                            }

                            tv_buy_big.setText(mMaxNum + goodsMessgeBean.getGoodsUnit());
                            tv_buy_small.setText(mMinNum + goodsMessgeBean.getGoodsUnit());
                            // A minimum of 0 or 1 is no real limit, so its row is hidden.
                            if (mMinNum <= 1) {
                                ll_buy_small.setVisibility(View.GONE);
                            } else {
                                ll_buy_small.setVisibility(View.VISIBLE);
                            }
                        }
                        // The price and old price sent to the host follow the same mallPrice and
                        // oldPrice choice as the display above. oldPrice keeps its previous value
                        // when neither source has one.
                        if (!mFalsePriceFlag) {
                            price = goodsMessgeBean.getPrice();
                            if (!TextUtils.isEmpty(goodsMessgeBean.getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                oldPrice = goodsMessgeBean.getMallPrice();
                            } else {
                                if (!TextUtils.isEmpty(goodsMessgeBean.getOldPrice()))
                                    oldPrice = goodsMessgeBean.getOldPrice();
                            }

                        } else {
                            if (!TextUtils.isEmpty(goodsMessgeBean.getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                price = goodsMessgeBean.getMallPrice();
                            } else {
                                price = goodsMessgeBean.getPrice();
                            }

                            if (!TextUtils.isEmpty(goodsMessgeBean.getOldPrice())) oldPrice = goodsMessgeBean.getOldPrice();
                        }
                        String imgsSrc = "";
                        // Type 1 (video) uses its cover image as the thumbnail and type 2 (image)
                        // uses its own URL. Index 0 always exists because of the placeholder
                        // above.
                        if (imgUrls.get(0).getItemType() == 1) {
                            imgsSrc = imgUrls.get(0).getCoverUrl();
                        } else if (imgUrls.get(0).getItemType() == 2) {
                            imgsSrc = imgUrls.get(0).getUrl();
                        }
                        listterner.process(oldPrice, price, goodsMessgeBean.getPriceType(), goodsMessgeBean.getPriceTypeInfo(), goodsMessgeBean.getClientSalesPolicyGoodsNewId(), goodsMessgeBean.getGoodsName(), imgsSrc, canUseItegralAndCouponShowSign, goodsMessgeBean.getPoints(), goodsMessgeBean.getGoodsNum(), goodsMessgeBean.getGoodsUnit());
                        // Buy and add-to-cart become clickable only after a successful detail
                        // load.
                        tvBuyNow.setClickable(true);
                        tvAddShopCar.setClickable(true);

                        tvGoodsField.setText(goodsMessgeBean.getFactoryName());
                        tvGoodsType.setText(goodsMessgeBean.getTypeName());
                        tvGoodsTag.setText(goodsMessgeBean.getTagName());
                        tvStand.setText(goodsMessgeBean.getStandardName());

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
                        if (!TextUtils.isEmpty(goodsMessgeBean.getSpeedLevelName())) {
                            tvSpeedLevelTitle.setVisibility(View.VISIBLE);
                            tvSpeedLevel.setText(goodsMessgeBean.getSpeedLevelName());
                        } else {
                            tvSpeedLevelTitle.setVisibility(View.GONE);
                            tvSpeedLevel.setVisibility(View.GONE);
                        }
                        // 0----未收藏 1---已收藏

                        if (!TextUtils.isEmpty(goodsMessgeBean.getCollectSign()) && !goodsMessgeBean.getCollectSign().equals("0")) {
                            // The tag stores the collect state: 1 collected, 0 not.
                            ivCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.collect_selected));
                            ivCollect.setTag(1);
                            tvCollect.setTextColor(getResources().getColor(R.color.home_orange));
                            tvCollect.setText("已收藏");
                        } else {
                            ivCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.collect_normal));
                            tvCollect.setTextColor(getResources().getColor(R.color.wordcolor));
                            tvCollect.setText("收藏");
                            ivCollect.setTag(0);
                        }
                        mTypeId = goodsMessgeBean.getTypeId();
                        mStandardId = goodsMessgeBean.getStandardId();

                        // In warehouse or reach mode the price estimate, store status and tracking
                        // record are left to the warehouse query. Otherwise they happen right
                        // away.
                        if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) || enableReach) {
                            needRefreshHouse = true;
                            getOutOfComWarehouse();
                        } else {
                            initEstimatedPrice();
                            listterner.setStoreStatus(goodsMessgeBean.getStoreState());
                            TrackwareUtil trackwareUtil = new TrackwareUtil(mActivity);
                            trackwareUtil.addList(1, mSource, mSourceDetail, goodsId + "", comId, 0, 0, "", goodsMessgeBean.getStoreState());
                        }
                    } else {
                        // A state other than 1 ends loading and shows the server's message.
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(mActivity, goodsMessgeBean.getMessage());
                    }
                }
            } catch (Exception e) {
                // Repeats the detached and finishing checks so that no dialog is built on a
                // closing screen.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                Log.i("异常", String.valueOf(e.getMessage()));
                myProgressDialog.dismiss();
                e.printStackTrace();
                // On a flash-sale detail, any failure here is reported as the item no longer being
                // a limited-time item.
                if (condition == 1 && limit == 1) {
                    if (alertDialog == null) {
                        showAlertDialog();
                    }
                    mTextViewMsg.setText("当前商品不是限时商品,请返回刷新重试");
                    mButtonNO.setOnClickListener(GoodsParamsFragment.this);
                    mButtonOK.setOnClickListener(GoodsParamsFragment.this);
                } else {
                    // The dialog is created only once. Its text and the OK action, which finishes
                    // all activities, are set only on that first creation.
                    if (alertDialog == null) {
                        showAlertDialog();
                        mButtonNO.setVisibility(View.GONE);
                        mTextViewMsg.setText("登录超时请重新登录");
                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activityManager.finishAllActivity();
                            }
                        });
                    }
                }
            }
        }

        @Override
        public void onResponseFailure(String result, String tag) {
            if (getActivity() == null) {
                return;
            }
            // Unlike the success path, this check assumes the activity is still attached.
            if (getActivity().isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Timeouts and refused connections get fixed messages; any other failure text is shown
            // as it is.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(mActivity, "连接超时，请稍候重试！");
            } else {
                if (result.contains("refused")) {
                    ZCUtils.showMsg(mActivity, "检查服务器是否开启");
                } else {
                    ZCUtils.showMsg(mActivity, result);
                }
            }
        }
    }

    /**
     * Callbacks the host screen gets as detail data arrives.
     */
    public interface FragmentInteraction {

        void setOrderNum(String orderNum);

        void setLimit(int limit);

        void setInputNum(int num);

        void setPolicyGoodsBatchSort(List<GoodsBean.GoodsBatchSortsBean> sorts);

        void setGoodsBatchSort(String goodsBatchSort);

        void setPromotionId(String shoppingCouponId);

        void setStoreStatus(String status);

        void setPrice(String price);

        void setCanUseItegralAndCouponShowSign(boolean isShow);

        void setFavoutableOne(String favourableOne, String discount);

        void setlimitClientSalesPolicyPriceSign(String salesPolicy, String goodsSpecId, String limitClientSalesPolicyPrice);

        void setMoveoutComeWarehouseId(String moveoutComeWarehouseId, int moveOutNum, boolean isMoveout, int localOutNum);

        void setLocalOutNum(int localOutNum, int opt);

        void setConcurrentSign(String concurrentSign);

        /**
         * Called once per successful detail load, with the price and old price chosen by
         * mFalsePriceFlag and the first slide's thumbnail.
         */
        void process(String oldPrice, String price, String priceType, String priceTypeInfo, String clientSalesPolicyGoodsNewId, String goodsName, String imgsSrc, boolean canUseItegralAndCouponShowSign, String points, String goodsNum, String unit);

        void showAddWindow();
    }

}

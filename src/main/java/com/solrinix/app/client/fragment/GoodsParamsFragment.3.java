package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.adapter.RecommendGoodsAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.view.ChildViewPager;
import com.solrinix.app.utils.AutoFlowLayout;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.app.view.NoScrollWebView;
import com.solrinix.zhichengsoft.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Product detail fragment. The lint suppression skips the check that fragments need a public
 * no-argument constructor. It reads its arguments and the product from the host activity in
 * initViews, so the host must be a GoodsDetailFragmentActivity with its layout already set.
 */
@SuppressLint("ValidFragment")
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {

    private FragmentInteraction listterner;
    ScrollView scContent;// 全部的scView
    private boolean mIsShow;// 登录状态,是否显示购买数量
    int pagerPosition = 0;
    private String goodsId;
    private int limit;
    private GoodsBean.GoodBean goodsEntity;// 商品详情bean
    private ChildViewPager viewPager;
    TextView tvGoodsComName;// 厂家名称
    TextView tvTotalImgNum;// 总共
    TextView tvCurrentNum;// 当前
    TextView tvGoodsName;// 商品首标题
    TextView tvGoodsPrive;// 商品价格
    TextView tvSubtract;// 减
    TextView tvAdd;// 加
    TextView etGoodsNum;// 购买数量
    TextView tvGoodsField;// 商品种类
    TextView tvGoodsType;// 商品剂型
    TextView tvGoodsTag;
    TextView tvStand;// 规格
    TextView tvGoodsPatternTitle;// 包装标题
    TextView tvGoodsPattern;// 包装
    TextView tvStoreState;// 库存状态
    TextView tv_pc;// 新包装
    private LinearLayout item_retailPrice;
    private TextView tv_retailPrice;
    TextView tvGoodsMouthTitle;// 产地标题
    TextView tvGoodsMouth;// 产地
    TextView tvSpeedLevelTitle;// 速效类型标题
    TextView tvSpeedLevel;// 速效类型

    LinearLayout llSale;
    TextView tv_sale;
    ImageView ivMore;
    LinearLayout oldPricell;
    TextView oldPriceTv;
    private ProgressBar pbProgress;
    private RelativeLayout rlProgress;
    private LinearLayout mLlTruePrice;
    LinearLayout ll_coupon;
    TextView tv_coupon_title;
    TextView tv_coupon_content;
    LinearLayout ll_limit_coupon;
    LinearLayout ll_max_min;
    TextView tv_buy_big;
    LinearLayout ll_buy_small;
    TextView tv_buy_small;
    LinearLayout ll_coupon2;
    TextView tv_coupon_title2;
    TextView tv_coupon_content2;
    TextView item_estimatedPrice;

    private TextView tv_goodsNum_new, tv_subtractAmount_new, tv_addAmount_new; // 数量、减、加
    TextView mIvIntegral;
    TextView mIvIntegral2;
    ImageView ivCollect;
    TextView tvCollect;
    TextView tvAddShopCar;
    TextView tvBuyNow;
    /**
     * Purchase quantity kept as text. It is "1" unless limit is 1, in which case it is mMinNum.
     */
    private String currentNum;// 商品數量
    private boolean mFalsePriceFlag = false;
    //判断控件设置消息显示隐藏结果
    HashMap<String, Integer> payCallMap;

    private TextView tv_pingjia_count, tv_pingjia_all, tv_pingjia_name, tv_pingjia_date, tv_pingjia_content;//整体商品评价
    private LinearLayout ll_pingjia;
    private HeaderGridView gv_pingjia_pic;
    //商品活动
    LinearLayout mLlPromotion;
    TextView mTvBuyNum;// 购买数量

    private TextView mTvDay;
    private TextView mTvTextDay;
    TextView mTvHour;
    TextView mTvMinutes;
    TextView mTvSeconds;
    TextView mTvIntegral;
    private TextView mTvMsg;
    private LinearLayout mLlRecommend;// 为您推荐
    private View view_record_top;
    private HeaderGridView mGvRecommendGoods;// 推荐商品
    private RecommendGoodsAdapter mAdapter;
    private boolean isMore;// 是否显示加载更多
    private int mMinNum = 0;
    LinearLayout mLlBatchSelect;// 选择批次
    LinearLayout mLlGoodsNum; // 单品数量
    private LinearLayout ll_compagePolicy, ll_new_store_local, ll_new_store_out, ll_one_local_store,
            ll_local_left, ll_order_num;
    private LinearLayout ll_Warehouse;//调入仓
    private String moveoutComeWarehouseId = "";
    private LinearLayout ll_couponInfo;
    TextView tv_couponInfo;
    private TextView tv_policyName, tv_to_policy, tv_coupon_desc, tv_coupon_desc_1,
            tv_one_local_store_num_title, tv_one_local_store_num, tv_order_num, tv_one_local_store, tv_send;
    private NoScrollWebView webViewNet;
    private ImageView iv_local_check;
    private RecyclerView rv_more_local;
    private RecyclerView rv_out_store;
    private String mSource = "";
    private String mSourceDetail = "";
    private String from;
    /**
     * Stays -1 when the arguments carry no "storeNum".
     */
    private int storeNum = -1;
    AutoFlowLayout mFlowLayout;// 批次列表
    LinearLayout ll_num;

    private void initViews(View view) {
        ll_compagePolicy = (LinearLayout) view.findViewById(R.id.ll_compagePolicy);
        tv_policyName = (TextView) view.findViewById(R.id.tv_policyName);
        tv_to_policy = (TextView) view.findViewById(R.id.tv_to_policy);
        ll_couponInfo = (LinearLayout) view.findViewById(R.id.ll_couponInfo);
        tv_couponInfo = (TextView) view.findViewById(R.id.tv_couponInfo);
        tv_coupon_desc = (TextView) view.findViewById(R.id.tv_coupon_desc);
        tv_coupon_desc_1 = (TextView) view.findViewById(R.id.tv_coupon_desc_1);
        scContent = (ScrollView) view.findViewById(R.id.sc_content);
        viewPager = (ChildViewPager) view.findViewById(R.id.goods_detail_pager);
        tvGoodsComName = (TextView) view.findViewById(R.id.tv_goodsComName);
        tvTotalImgNum = (TextView) view.findViewById(R.id.tv_totalNum);
        tvCurrentNum = (TextView) view.findViewById(R.id.tv_num);
        tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
        tvGoodsPrive = (TextView) view.findViewById(R.id.tv_goods_price);
        tvSubtract = (TextView) view.findViewById(R.id.tv_subtractAmount);
        tvAdd = (TextView) view.findViewById(R.id.tv_addAmount);
        etGoodsNum = (TextView) view.findViewById(R.id.et_goodsNum);
        tvGoodsField = (TextView) view.findViewById(R.id.tv_goods_field);
        tvGoodsType = (TextView) view.findViewById(R.id.tv_goods_type);
        tvGoodsTag = (TextView) view.findViewById(R.id.tv_goods_tag);
        tvStand = (TextView) view.findViewById(R.id.tv_goods_stand);
        tvGoodsPatternTitle = (TextView) view.findViewById(R.id.tv_goodsPatternTitle);
        tvGoodsPattern = (TextView) view.findViewById(R.id.tv_goods_pattern);
        tvStoreState = (TextView) view.findViewById(R.id.tv_storeState);
        tv_pc = (TextView) view.findViewById(R.id.tv_pc);
        item_retailPrice = (LinearLayout) view.findViewById(R.id.item_retailPrice);
        tv_retailPrice = (TextView) view.findViewById(R.id.tv_retailPrice);
        tvGoodsMouthTitle = (TextView) view.findViewById(R.id.tv_goodsMouthTitle);
        tvGoodsMouth = (TextView) view.findViewById(R.id.tv_goods_mouth);
        tvSpeedLevelTitle = (TextView) view.findViewById(R.id.tv_speedLevelTitle);
        tvSpeedLevel = (TextView) view.findViewById(R.id.tv_speedLevel);
        llSale = (LinearLayout) view.findViewById(R.id.ll_sale);
        tv_sale = (TextView) view.findViewById(R.id.tv_sale);
        ivMore = (ImageView) view.findViewById(R.id.iv_more);
        oldPricell = (LinearLayout) view.findViewById(R.id.ll_oldPrice);
        oldPriceTv = (TextView) view.findViewById(R.id.tv_oldPrice);
        pbProgress = (ProgressBar) view.findViewById(R.id.pbProgress);
        rlProgress = (RelativeLayout) view.findViewById(R.id.rlProgress);
        mLlTruePrice = (LinearLayout) view.findViewById(R.id.ll_true_price);
        ll_coupon = (LinearLayout) view.findViewById(R.id.ll_coupon);
        tv_coupon_title = (TextView) view.findViewById(R.id.tv_coupon_title);
        tv_coupon_content = (TextView) view.findViewById(R.id.tv_coupon_content);
        ll_limit_coupon = (LinearLayout) view.findViewById(R.id.ll_limit_coupon);
        ll_max_min = (LinearLayout) view.findViewById(R.id.ll_max_min);
        tv_buy_big = (TextView) view.findViewById(R.id.tv_buy_big);
        ll_buy_small = (LinearLayout) view.findViewById(R.id.ll_buy_small);
        tv_buy_small = (TextView) view.findViewById(R.id.tv_buy_small);
        ll_coupon2 = (LinearLayout) view.findViewById(R.id.ll_coupon2);
        tv_coupon_title2 = (TextView) view.findViewById(R.id.tv_coupon_title2);
        tv_coupon_content2 = (TextView) view.findViewById(R.id.tv_coupon_content2);
        item_estimatedPrice = (TextView) view.findViewById(R.id.item_estimatedPrice);
        // These views are looked up in the activity layout, not the fragment view. A missing id
        // gives null, and the setClickable calls below would then throw.
        mIvIntegral = (TextView) getActivity().findViewById(R.id.ivIntegral);
        mIvIntegral2 = (TextView) getActivity().findViewById(R.id.ivIntegral2);
        ivCollect = (ImageView) getActivity().findViewById(R.id.iv_collect);
        tvCollect = (TextView) getActivity().findViewById(R.id.tv_collect);
        tvAddShopCar = (TextView) getActivity().findViewById(R.id.tv_join_shopp);
        tvBuyNow = (TextView) getActivity().findViewById(R.id.tv_goods_buy);
        tvAddShopCar.setClickable(false);
        tvBuyNow.setClickable(false);
        //商品评价
        tv_pingjia_count = (TextView) getActivity().findViewById(R.id.tv_pingjia_count);
        tv_pingjia_all = (TextView) getActivity().findViewById(R.id.tv_pingjia_all);
        ll_pingjia = (LinearLayout) getActivity().findViewById(R.id.ll_pingjia);
        tv_pingjia_name = (TextView) getActivity().findViewById(R.id.tv_pingjia_name);
        tv_pingjia_date = (TextView) getActivity().findViewById(R.id.tv_pingjia_date);
        tv_pingjia_content = (TextView) getActivity().findViewById(R.id.tv_pingjia_content);
        gv_pingjia_pic = (HeaderGridView) getActivity().findViewById(R.id.gv_pingjia_pic);
        //webview
        webViewNet = (NoScrollWebView) getActivity().findViewById(R.id.webViewNet);
        initWebview();
        //设置点击监听
        tv_pingjia_all.setOnClickListener(this);
        mLlPromotion = (LinearLayout) view.findViewById(R.id.llPromotion);
        // Only an empty value is skipped. A malformed color string makes Color.parseColor throw
        // here and again at the icon tint below.
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
            mLlPromotion.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
        }
        mTvBuyNum = (TextView) getActivity().findViewById(R.id.tvBuyNum);
        mTvDay = (TextView) view.findViewById(R.id.tvDay);
        mTvTextDay = (TextView) view.findViewById(R.id.tvTextDay);
        mTvHour = (TextView) getActivity().findViewById(R.id.tvHour);
        mTvMinutes = (TextView) getActivity().findViewById(R.id.tvMinutes);
        mTvSeconds = (TextView) getActivity().findViewById(R.id.tvSeconds);
        mTvIntegral = (TextView) getActivity().findViewById(R.id.tvIntegral);
        mTvMsg = (TextView) getActivity().findViewById(R.id.tvMsg);
        mLlRecommend = (LinearLayout) view.findViewById(R.id.llRecommend);
        view_record_top = (View) view.findViewById(R.id.view_record_top);
        if (Constant.UP_APPSTORE) {
            view_record_top.setBackgroundResource(R.drawable.icon_recommend2);
        }
        mGvRecommendGoods = (HeaderGridView) view.findViewById(R.id.gvRecommendGoods);
        mLlBatchSelect = (LinearLayout) view.findViewById(R.id.llBatchSelect);
        mLlGoodsNum = (LinearLayout) view.findViewById(R.id.ll_goodsNum);
        ll_num = (LinearLayout) view.findViewById(R.id.ll_num);
        ll_Warehouse = (LinearLayout) view.findViewById(R.id.ll_Warehouse);
        mFlowLayout = (AutoFlowLayout) view.findViewById(R.id.afl_cotent);
        ll_order_num = (LinearLayout) view.findViewById(R.id.ll_order_num);
        tv_order_num = (TextView) view.findViewById(R.id.tv_order_num);
        ll_new_store_local = (LinearLayout) view.findViewById(R.id.ll_new_store_local);
        ll_new_store_out = (LinearLayout) view.findViewById(R.id.ll_new_store_out);
        ll_one_local_store = (LinearLayout) view.findViewById(R.id.ll_one_local_store);
        tv_one_local_store = (TextView) view.findViewById(R.id.tv_one_local_store);
        tv_one_local_store_num_title = (TextView) view.findViewById(R.id.tv_one_local_store_num_title);
        tv_one_local_store_num = (TextView) view.findViewById(R.id.tv_one_local_store_num);
        tv_subtractAmount_new = (TextView) view.findViewById(R.id.tv_subtractAmount_new);
        tv_goodsNum_new = (TextView) view.findViewById(R.id.tv_goodsNum_new);
        tv_addAmount_new = (TextView) view.findViewById(R.id.tv_addAmount_new);
        rv_more_local = (RecyclerView) view.findViewById(R.id.rv_more_local);
        rv_out_store = (RecyclerView) view.findViewById(R.id.rv_out_store);

        ll_local_left = (LinearLayout) view.findViewById(R.id.ll_local_left);
        iv_local_check = (ImageView) view.findViewById(R.id.iv_local_check);
        tv_send = (TextView) view.findViewById(R.id.tv_send);
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
            Mutils.changeImageSvgColor(getActivity(), iv_local_check, R.drawable.diy_select_icon,
                    Color.parseColor(Constant.DIY_THEMECOLOR));
        }
        mFlowLayout.setSingleLine(true);
        mGvRecommendGoods.setFocusable(false);


        //获取为你推荐商品
        mAdapter = new RecommendGoodsAdapter(mActivity);
        mGvRecommendGoods.setAdapter(mAdapter);
        // Passes the flag as it is now, false unless it was set before initViews.
        mAdapter.setFalsePriceFlag(mFalsePriceFlag);
        // 加载更多
        scContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isGetBottom2()) {
                    if (isMore) {
                        mTvMsg.setText("加载更多");
                        if (!ZCUtils.isFastClick()) {
                            getRecommendGoods();// 获取为你推荐商品
                        }
                    } else {
                        mTvMsg.setText("无更多数据");
                    }
                }
                return false;
            }
        });
        scContent.smoothScrollTo(0, 0);
        //初始化购买数量
        if (limit == 1) {
            // Under limit 1 the count starts at mMinNum and is shown in the field. Otherwise only
            // the stored value becomes "1" and the field is left as it is.
            etGoodsNum.setText(mMinNum + "");
            currentNum = (mMinNum + "");
        } else {
            currentNum = "1";
        }
        //显示或隐藏购买数量
        if (mIsShow) {
            mTvBuyNum.setVisibility(View.VISIBLE);
        } else {
            mTvBuyNum.setVisibility(View.GONE);
        }
        payCallMap = new HashMap<>();
        if (limit == 1) {
            mLlPromotion.setVisibility(View.VISIBLE);
        } else {
            mLlPromotion.setVisibility(View.GONE);
        }
        // getArguments() must not be null here, or the reads below throw.
        Bundle bundle = getArguments();
        mSource = bundle.getString("source");
        mSourceDetail = bundle.getString("sourceDetail");
        from = bundle.getString("from");
        storeNum = bundle.getInt("storeNum", -1);
        // Normalised to "" so later string comparisons on from need no null check.
        if (TextUtils.isEmpty(from)) {
            from = "";
        }
        // The cast fails unless the host is a GoodsDetailFragmentActivity. initBatch depends on
        // goodsEntity being set here.
        goodsEntity = ((GoodsDetailFragmentActivity) getActivity()).getGoodEntity();
        moveoutComeWarehouseId = bundle.getString("moveoutComeWarehouseId");
        //显示调入仓
        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
            ll_Warehouse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lenient parse: commas are removed and trailing decimal zeros stripped first, so "1,200.00"
     * gives 1200. Null, empty or unparsable text gives 0. So does a real fraction like "12.5",
     * because Integer.valueOf rejects it.
     */
    public int string2int(String str) {
        int num = 0;
        try {
            if (TextUtils.isEmpty(str)) return 0;
            str = str.replaceAll(",", "");
            str = removeZero(str);
            num = Integer.valueOf(str);
        } catch (Exception e) {

        }
        return num;
    }

    /**
     * Uses toPlainString so "100" stays "100" after stripping instead of becoming "1E+2". "10.50"
     * becomes "10.5". Text that is not a number is returned unchanged.
     */
    public String removeZero(String quantity) {
        try {
            BigDecimal bd = new BigDecimal(quantity);
            quantity = bd.stripTrailingZeros().toPlainString();
        } catch (Exception e) {

        }
        return quantity;
    }

    /**
     * Null, empty, negative or unparsable input gives 0.
     */
    public int string2int2(String str) {
        int num = 0;
        try {
            if (TextUtils.isEmpty(str)) return 0;

            if (Integer.valueOf(str) < 0) return 0;

            str = str.replaceAll(",", "");

            num = Integer.valueOf(str);
        } catch (Exception e) {

        }
        return num;
    }

    /**
     * Merges batchSort into the product's batch list, adding only names not already present. It
     * then rebuilds the batch chips and highlights the product's current batch. Elements of
     * batchSort must be non-null, since equals is called on them.
     */
    public void initBatch(final List<String> batchSort) {
        //初始化批次
        List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts = goodsEntity
                .getGoodsBatchSorts();
        if (batchSort != null && batchSort.size() > 0) {
            // A null list is replaced so new entries have somewhere to go. This new list reaches
            // only the listener and the chips, not goodsEntity.
            if (goodsBatchSorts == null) {
                goodsBatchSorts = new ArrayList<>();
            }
            for (int i = 0; i < batchSort.size(); i++) {
                boolean batch = false;
                // Only the first entry into an empty list skips the duplicate check. After it is
                // added the list is non-empty, so later entries are checked.
                if (goodsBatchSorts != null && goodsBatchSorts.size() > 0) {
                    for (int j = 0; j < goodsBatchSorts.size(); j++) {
                        if (batchSort.get(i).equals(
                                goodsBatchSorts.get(j).getGoodsBatchSort())) {
                            batch = true;
                            break;
                        }
                    }
                    if (!batch) {
                        GoodsBean.GoodsBatchSortsBean batch2 = new GoodsBean.GoodsBatchSortsBean();
                        batch2.setGoodsId(goodsId);
                        batch2.setGoodsBatchSort(batchSort.get(i));
                        goodsBatchSorts.add(batch2);
                    }
                } else {
                    GoodsBean.GoodsBatchSortsBean batch2 = new GoodsBean.GoodsBatchSortsBean();
                    batch2.setGoodsId(goodsId);
                    batch2.setGoodsBatchSort(batchSort.get(i));
                    goodsBatchSorts.add(batch2);
                }
            }
            // The listener is told only when batchSort has entries. An empty or null batchSort
            // just redraws the existing batches.
            listterner.setPolicyGoodsBatchSort(goodsBatchSorts);
        }
        if (goodsBatchSorts != null && goodsBatchSorts.size() > 0) {
            mLlBatchSelect.setVisibility(View.VISIBLE);
            // Cleared first so repeated calls do not stack duplicate chips.
            mFlowLayout.clearViews();
            for (int i = 0; i < goodsBatchSorts.size(); i++) {
                final TextView view = new TextView(mActivity);
                view.setText(goodsBatchSorts.get(i).getGoodsBatchSort());
                view.setTextColor(getResources().getColor(R.color.black));
                view.setBackgroundResource(R.drawable.bg_shape_fillet_gray);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so the spacing does not scale with screen density.
                params.setMargins(0, 10, 10, 0);
                view.setLayoutParams(params);
                mFlowLayout.addView(view);
                String goodsBatchSort = goodsEntity.getGoodsBatchSort();
                // Only the chip matching the product's own batch starts selected. If the product
                // has no batch, none is selected.
                if (!TextUtils.isEmpty(goodsBatchSort) && goodsBatchSort.equals(goodsBatchSorts.get(i).getGoodsBatchSort())) {
                    view.setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);
                    view.setTextColor(getResources().getColor(R.color.red2));
                    view.setSelected(true);
                }
            }
        } else {
            mLlBatchSelect.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化试算价格
     */
    private void initEstimatedPrice() {
        // A count that parses to 0 (empty, "0" or non-numeric) is passed to the listener
        // unchanged. The estimate is then requested for "1", which also becomes the stored count.
        if (string2int(currentNum) == 0) {
            this.listterner.setOrderNum(currentNum);
            currentNum = "1";
        } else {
            this.listterner.setOrderNum(currentNum);
        }
        getEstimatedPrice(currentNum);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the image pager position saved under "STATE_POSITION".
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt("STATE_POSITION");
        }
        // Details are fetched only when the fragment is visible and the connection flag is set.
        if (getUserVisibleHint() && isConnected) {
            getGoodsDetail();
        }
    }

    /**
     * 是否滑动到滚动视图底部
     *
     * @return true is bottom, false is not bottom
     */
    public boolean isGetBottom2() {
        // With no child there is nothing to scroll, so it counts as the bottom.
        if (scContent.getChildCount() == 0) {
            return true;
        } else {
            // Bottom when the scroll offset reaches content height minus viewport height. For
            // example, 2000 px of content in an 800 px view is at the bottom from scrollY 1200.
            return ((scContent.getScrollY() >= scContent.getChildAt(0).getHeight()
                    - scContent.getMeasuredHeight()) ? true : false);
        }
    }
}

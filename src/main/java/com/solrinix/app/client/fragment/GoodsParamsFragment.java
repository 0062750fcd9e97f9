package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.client.adapter.CouponPopAdapter;
import com.solrinix.app.client.adapter.CouponSendPopAdapter;
import com.solrinix.app.client.adapter.RecommendGoodsAdapter;
import com.solrinix.app.client.adapter.StoreLocalAdapter;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.client.view.ChildViewPager;
import com.solrinix.app.utils.AutoFlowLayout;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.app.view.NoScrollWebView;
import com.solrinix.app.view.bannervideo.VideoMultyItem;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("ValidFragment")
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Callbacks the fragment uses to push price, promotion, stock and quantity state up to its
     * hosting activity.
     */
    public interface FragmentInteraction {
        void process(String limit, String discount, String favourableOne, String goodsUnit, String promotionId, String mStartDate, String mStopDate, boolean mIsShow, String mallPrice, String policyId, String compagePolicyRemark);

        void setOrderNum(String orderNum);

        void setlimitClientSalesPolicyPriceSign(String limitClientSalesPolicyPriceSign, String mStartDate, String mStopDate);

        void showAddWindow();

        void setPrice(String price);

        void setStoreStatus(String storeStatus);

        void setFavoutableOne(String favourableOne, String discount);

        void setPromotionId(String promotionId);

        void setPolicyGoodsBatchSort(List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts);

        void setGoodsBatchSort(String isGoodsBatch);

        void setCanUseItegralAndCouponShowSign(boolean canUseItegralAndCouponShowSign);

        void setConcurrentSign(String concurrentSign);

        void setInputNum(int inputNum);

        void setLimit(int limit);

        void setMoveoutComeWarehouseId(String moveoutComeWarehouseId, int localNum, boolean enableReach, int outNum);

        void setLocalOutNum(int localNum, int outNum);
    }

    private static final String STATE_POSITION = "STATE_POSITION";
    private static final int GOODS_PARAMS = 1;
    private static final String TAG = "GoodsParamsFragment";

    private GoodsMessgeBean goodsMessgeBean;
    private AlertDialog show;
    private FragmentInteraction listterner;

    private EditText etAlertNum;
    TextView etGoodsNum;
    private HeaderGridView gv_pingjia_pic;
    private MyOnResponseListener myOnResponseListenr = null;
    // 属性view
    private ChildViewPager viewPager;
    private ImageButton ibAdd;
    private ImageButton ibSub;
    private RelativeLayout rlProgress;
    private ProgressBar pbProgress;
    private NoScrollWebView webViewNet;
    ScrollView scContent;
    int pagerPosition = 0;
    private boolean showStore = true;
    private String from;
    private boolean mFalsePriceFlag = false;
    private int mBuyNum = 0;
    private int mMaxNum = 0;
    private int mMinNum = 0;
    private int mPromotionTime = 0;
    private String mPromotionId = "";
    private TimerTask mTimerTask;
    private Timer mTimer;
    private boolean isFirst;
    private int pageNo = 0;
    private boolean isMore;
    private RecommendGoodsAdapter mAdapter;
    private String mTypeId = "";
    private String mStandardId = "";
    private String comId;
    private String goodsId;
    String oldPrice = "";
    String price;
    private GoodsBean.GoodBean goodsEntity;
    private String currentNum;
    private String userLeaveNum;
    private int limit;
    private String discount;
    private String favourableOne;
    private CouponPopAdapter couponPopAdapter;
    private CouponSendPopAdapter couponSendPopAdapter;
    private int localNum;
    private int outNum;
    private StoreLocalAdapter storeLocalAdapter;
    private StoreOutAdapter storeOutAdapter;
    private String moveoutComeWarehouseId = "";
    private final List<ComWarehouseBean.ResultBean> houseDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> localDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> outDatas = new ArrayList<>();
    private boolean canEditLocal = true;
    private boolean isFirst2 = true;
    private boolean isFirst3 = true;
    private boolean isFirst4 = true;
    private int localSelectPosition;
    private boolean localSelect = true;
    private String mSource = "";
    private String mSourceDetail = "";
    private PopupWindow popupWindowDate5;
    private TextView mTvMsg;
    private boolean enableReach;
    private String localStoreState;
    private String outStoreState;
    private String mallPrice;
    private String goodsUnit;
    private boolean needRefreshHouse;
    private int requestDetailTime;
    private HeaderGridView mGvRecommendGoods;
    private LinearLayout mLlRecommend;
    private boolean finishPage = true;
    private TextView mTvDay;
    private TextView mTvTextDay;
    TextView mTvHour;
    TextView mTvMinutes;
    TextView mTvSeconds;
    TextView mTvDot;
    TextView mTvBuyNum;
    TextView mTvIntegral;
    TextView mIvIntegral;
    TextView mIvIntegral2;
    private int storeNum = -1;
    private LinearLayout mLlTruePrice;
    private boolean canUseItegralAndCouponShowSign = false;
    private List<GoodsMessgeBean.SalesPolicyEntity> salesPolicy;
    private View view1_pop;
    private View view_record_top;
    private TextView tv_policyName_pop;
    private TextView tv_estimatedPrice_pop;
    private LinearLayout ll_estimatedPrice_pop;
    private LinearLayout ll_compagePolicy;
    private TextView mButtonCancle;
    private TextView mButtonAffirm;
    private TextView tv_to_policy;
    private TextView tv_policyName;
    private TextView tv_to_policy_pop;
    private TextView tv_compagePolicyRemark;
    private LinearLayout ll_compagePolicy_pop;
    private TextView tv_gift_pop;
    private TextView tv_goodsNum_new;
    TextView tv_couponInfo;
    private LinearLayout ll_couponInfo;
    private TextView tv_pingjia_all;
    private TextView tv_pingjia_count;
    private TextView tv_pingjia_date;
    private TextView tv_pingjia_content;
    private TextView tv_pingjia_name;
    private LinearLayout ll_pingjia;
    private TextView tv_order_num;
    private LinearLayout ll_order_num;
    private LinearLayout ll_Warehouse;
    private LinearLayout ll_local_left;
    private LinearLayout ll_new_store_local;
    private LinearLayout ll_new_store_out;
    private ImageView iv_local_check;
    private RecyclerView rv_out_store;
    private RecyclerView rv_more_local;
    private TextView tv_send;
    private TextView tv_one_local_store_num;
    private TextView tv_one_local_store_num_title;
    private TextView tv_one_local_store;
    private LinearLayout ll_one_local_store;
    private LinearLayout item_retailPrice;
    private TextView tv_retailPrice;
    private TextView tv_addAmount_new;
    private TextView tv_subtractAmount_new;
    private String mStartDate;
    private String mStopDate;
    private boolean mIsShow;
    private TextView tv_price_pop;
    LinearLayout mLlGoodsNum;
    LinearLayout mLlPromotion;
    LinearLayout mLlBatchSelect;
    LinearLayout llSale;
    TextView tvGoodsName;//          商品名称
    TextView tvGoodsComName;//       商品生产商名字
    TextView tvGoodsPrive;//         商品价格
    TextView item_estimatedPrice;//     预估到手价
    TextView tvGoodsPattern;//       商品规格型号
    TextView tvGoodsPatternTitle;
    TextView tvGoodsField;//         批准文号
    TextView tvGoodsType;//          商品分类==================
    TextView tvSpeedLevel;//         加速等级
    TextView tvSpeedLevelTitle;
    TextView tvGoodsTag;            //商品标签
    AutoFlowLayout mFlowLayout;

    LinearLayout ll_max_min;
    private TextView tv_tip;
    TextView tvGoodsMouth;//         商品包装
    TextView tvGoodsMouthTitle;
    TextView tv_pc;//           商品批次==================
    TextView tv_sale;//          商品销售==================
    LinearLayout ll_buy_small;
    TextView tv_buy_small;
    TextView tv_buy_big;
    LinearLayout ll_coupon;
    LinearLayout ll_coupon2;
    TextView tv_coupon_title;
    TextView tv_coupon_title2;
    TextView tv_coupon_content;//优惠金额满100减10
    TextView tv_coupon_content2;//优惠金额满100减10
    private TextView tv_coupon_desc;//优惠金额满100减10
    private TextView tv_coupon_desc_1;//优惠金额满100减10

    LinearLayout ll_limit_coupon;

    // 收藏
    ImageView ivCollect;
    ImageView ivMore;
    // 加入购物车,立即购买
    TextView tvAddShopCar;
    TextView tvBuyNow;
    TextView tvCollect;
    // 数量标记
    TextView tvCurrentNum;

    TextView tvTotalImgNum;//     图片数
    TextView tvStand; //          颜色规格==================
    TextView tvStoreState;//     库存状态
    TextView tvAdd; // +
    TextView tvSubtract; // -
    LinearLayout oldPricell;
    TextView oldPriceTv;
    LinearLayout ll_num;
    HashMap<String, Integer> payCallMap;
    ArrayList<VideoMultyItem> imgUrls = new ArrayList<>();
    int defaultSelect = -1;

    // 根据输入数量提示本地库存与外调库存的送达时间
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // When delivery-time hints are disabled, nothing is changed and tv_send keeps its
            // current visibility and text.
            if (!enableReach) {
                return;
            }
            tv_send.setVisibility(View.VISIBLE);
            // From here the hint is always shown, whatever the input parses to.
            int inputNum = Mutils.string2int(s.toString());
            // With local stock not selected, the whole entered quantity is shown as coming from
            // outside stock.
            if (!localSelect) {
                tv_send.setText(s + goodsUnit + Constant.DELIVERYTIME_OUTOF);
            } else if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
                if (inputNum <= localNum) {
                    tv_send.setText(Constant.DELIVERYTIME_LOCAL);
                } else if (localNum > 0) {
                    tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "\uff0c"
                            + (inputNum - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                } else if (localNum == 0) {
                    // Uses the raw text s rather than the parsed inputNum, so the user's exact
                    // input is echoed.
                    tv_send.setText(s + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                }
            } else if (inputNum <= localNum) {
                tv_send.setText(Constant.DELIVERYTIME_LOCAL);
            } else if (localNum > 0) {
                // For example, localNum 5 and outNum 3: an input of 7 shows 5 local and 2 outside.
                if (inputNum <= localNum + outNum) {
                    tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "\uff0c"
                            + (inputNum - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                } else {
                    // For example, localNum 5, outNum 3 and an input of 10 show 5 local and 3
                    // outside. The 2 units beyond both stocks are not mentioned.
                    tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "\uff0c"
                            + outNum + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                }
            } else if (localNum == 0) {
                tv_send.setText(s + goodsUnit + Constant.DELIVERYTIME_OUTOF);
            }
        }
    };

    // 促销倒计时刷新
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what == 0 redraw the countdown. Any other message is ignored.
            if (msg.what != 0) {
                return;
            }
            // mPromotionTime counts seconds and is only read here, never changed. Its value is
            // rendered as d/h/m/s. For example, 90061 gives 1 day, 1 hour, 1 minute and 1 second.
            if (mPromotionTime > 0) {
                int days = mPromotionTime / 3600 / 24;
                int hours = mPromotionTime / 3600 % 24;
                int minutes = mPromotionTime % 3600 / 60;
                int seconds = mPromotionTime % 3600 % 60;
                // Values below 10 get a leading zero, so 7 becomes "07". Days above 99 show all
                // their digits.
                String day = days > 9 ? String.valueOf(days) : "0" + days;
                String hour = hours > 9 ? String.valueOf(hours) : "0" + hours;
                String minute = minutes > 9 ? String.valueOf(minutes) : "0" + minutes;
                String second = seconds > 9 ? String.valueOf(seconds) : "0" + seconds;
                // The day field and its label are hidden while less than a full day remains.
                if ("00".equals(day)) {
                    mTvDay.setVisibility(View.GONE);
                    mTvTextDay.setVisibility(View.GONE);
                } else {
                    mTvDay.setText(day);
                    mTvDay.setVisibility(View.VISIBLE);
                    mTvTextDay.setVisibility(View.VISIBLE);
                }
                mTvHour.setText(hour);
                mTvMinutes.setText(minute);
                mTvSeconds.setText(second);
            } else {
                mTvDay.setVisibility(View.GONE);
                mTvTextDay.setVisibility(View.GONE);
                mTvHour.setText("00");
                mTvMinutes.setText("00");
                mTvSeconds.setText("00");
            }
        }
    };

    /**
     * The framework recreates fragments through this no-argument constructor. After such a
     * recreation, the fields set by the other constructor hold their declared defaults.
     */
    public GoodsParamsFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The hosting activity must implement FragmentInteraction. Any other host fails at attach
        // time with IllegalArgumentException.
        if (activity instanceof FragmentInteraction) {
            this.listterner = (FragmentInteraction) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, listterner is null, so a callback made through it will fail instead of
        // reaching the old activity.
        listterner = null;
    }

    /**
     * Caller-supplied goods, company, quantity and promotion values are only set here. Lint's
     * ValidFragment check is suppressed on the class for this constructor.
     */
    public GoodsParamsFragment(String goodsId, String comId, int mBuyNum, int mMaxNum, int mMinNum, boolean mFalsePriceFlag, int limit, String mPromotionId, String mStartDate, String mStopDate, boolean mIsShow) {
        this.goodsId = goodsId;
        this.comId = comId;
        this.mFalsePriceFlag = mFalsePriceFlag;
        this.limit = limit;
        this.mBuyNum = mBuyNum;
        this.mMaxNum = mMaxNum;
        this.mMinNum = mMinNum;
        this.mPromotionId = mPromotionId;
        this.mStartDate = mStartDate;
        this.mStopDate = mStopDate;
        this.mIsShow = mIsShow;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_goodsparams, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initEvents();
    }
}

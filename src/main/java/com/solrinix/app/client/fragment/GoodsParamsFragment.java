/*
 * Drives a goods detail screen: a banner of video and images, price or points display, coupons,
 * sales policies, batch chips, the first review, an HTML description, paged recommendations and a
 * purchase quantity that may be split between local and out-of-town warehouses. Loading starts in
 * onActivityCreated with getGoodsDetail, whose reply arrives in MyOnResponseListener; that reply
 * fills the views, then either queries warehouses through getOutOfComWarehouse or goes straight to
 * initEstimatedPrice. getEstimatedPrice asks the server for the price at the current count; if its
 * reply names a different promotion, getGoodsDetail2 reloads the detail under that id and the
 * chain repeats, at most twice before a reply is accepted. The quantity state is shared by the
 * steppers, editNum, initNum and the warehouse callbacks: currentNum, localNum, outNum,
 * localDatas, outDatas, localSelect, canEditLocal and defaultSelect.
 */
package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.PromotionPriceBean;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.bean.PolicyGoodsBatchSortBean;
import com.solrinix.app.client.ClientAddGoodsActivity;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.GoodsPhotoActivity;
import com.solrinix.app.client.SaleDetailActivity;
import com.solrinix.app.client.adapter.CouponPopAdapter;
import com.solrinix.app.client.adapter.CouponSendPopAdapter;
import com.solrinix.app.client.adapter.GoodsViewPagerAdapter;
import com.solrinix.app.client.adapter.ImagePojoAdapter;
import com.solrinix.app.client.adapter.RecommendGoodsAdapter;
import com.solrinix.app.client.adapter.StoreLocalAdapter;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.EvaluateListBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.client.bean.RecommendGoodsBean;
import com.solrinix.app.client.bean.UserIntegralBean;
import com.solrinix.app.client.view.ChildViewPager;
import com.solrinix.app.photo.utils.PhotoActivity;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.AutoFlowLayout;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.app.view.NoScrollWebView;
import com.solrinix.app.view.bannervideo.BannerVideoActivity;
import com.solrinix.app.view.bannervideo.VideoMultyItem;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import okhttp3.Call;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product detail fragment. The lint suppression skips the check that fragments need a public
 * no-argument constructor. It reads its arguments and the product from the host activity in
 * initViews, so the host must be a GoodsDetailFragmentActivity with its layout already set.
 * <p>
 * Loads the warehouse sources for one goods item and reports stock totals, the chosen source and
 * the order quantity to the host through FragmentInteraction.
 * <p>
 * Goods detail fragment with two quantity steppers: a single count in etGoodsNum, and a
 * local/out-of-town warehouse split whose total shows in tv_order_num. Every accepted change
 * stores the new total in currentNum and then calls initEstimatedPrice so the price follows the
 * count.
 * <p>
 * Shows price, coupon, flash-sale and combined-promotion details for one goods item. Every
 * accepted price response is passed to the host through listterner (price, promotion id, limit
 * flag, reduction and discount).
 */
@SuppressLint("ValidFragment")
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Contract with the host activity: onAttach refuses any host that does not implement it and
     * onDetach clears the reference, so every listterner call in this class assumes the fragment
     * is attached. The fragment never returns values to the host; it pushes prices, promotion id,
     * purchase limits, stock text, chosen warehouse and quantities through these callbacks as
     * replies and taps arrive.
     */
    public interface FragmentInteraction {
        /**
         * Called once per successful detail reply, from both detail paths. price and oldPrice are
         * picked by mFalsePriceFlag, imgsSrc is the first banner item (the video cover for a
         * video, otherwise its URL), and the boolean carries the coupon and points permission
         * computed by initCoupData.
         */
        void process(String oldPrice, String price, String priceType, String priceTypeInfo, String clientSalesPolicyGoodsNewId, String goodsName, String imgsSrc, boolean canUseItegralAndCouponShowSign, String points, String goodsNum, String unit);

        /**
         * Receives currentNum from initEstimatedPrice before a zero is raised to 1, so the host
         * can see "0"; the stock-short dialogs in getOutOfComWarehouse also send "0" directly.
         */
        void setOrderNum(String orderNum);

        void setlimitClientSalesPolicyPriceSign(String limitClientSalesPolicyPriceSign, String mStartDate, String mStopDate);

        /**
         * Raised when the batch row llBatchSelect is tapped; the fragment itself opens no batch
         * picker.
         */
        void showAddWindow();

        /**
         * Receives the price accepted from a getEstimatedPrice reply, or the previous price when
         * that reply has none.
         */
        void setPrice(String price);

        /**
         * Given the joined warehouse status text after a per-warehouse query, or the detail's own
         * storeState when no warehouse query is made.
         */
        void setStoreStatus(String storeStatus);

        /**
         * Sent the payment reduction and discount whenever a detail or price reply carries them,
         * so the host holds the same values that the next price request posts.
         */
        void setFavoutableOne(String favourableOne, String discount);

        /**
         * Told of every promotion id this fragment adopts, both when a price reply is accepted and
         * when a differing id triggers a detail reload.
         */
        void setPromotionId(String promotionId);

        /**
         * Receives the merged batch list from initBatch, only when the policy query returned at
         * least one batch name.
         */
        void setPolicyGoodsBatchSort(List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts);

        void setGoodsBatchSort(String goodsBatchSort);

        /**
         * Set by initCoupData each time the coupon data is rebuilt.
         */
        void setCanUseItegralAndCouponShowSign(boolean canUseItegralAndCouponShowSign);

        /**
         * Forwarded from each getGoodsDetail reply before its state is checked; "1" in this class
         * means out-of-town stock is not capped.
         */
        void setConcurrentSign(String concurrentSign);

        /**
         * Set to 0 when a stock-short dialog clears the order.
         */
        void setInputNum(int inputNum);

        /**
         * Receives 0 or 1 parsed from the limit flag of every successful price reply.
         */
        void setLimit(int limit);

        /**
         * Names the warehouse the order currently draws on. With a local id the count is the whole
         * order shown in tv_order_num; with an out-of-town id it is that warehouse's own share; an
         * empty id with 0 means no source. localSelect and localSelectPosition let the host
         * rebuild the split.
         */
        void setMoveoutComeWarehouseId(String moveoutComeWarehouseId, int inputNum, boolean localSelect, int localSelectPosition);

        /**
         * Receives the summed local and out-of-town stock computed in the per-warehouse branch of
         * each warehouse reply.
         */
        void setLocalOutNum(int localNum, int outNum);
    }

    /**
     * Bundle key for the banner page; onSaveInstanceState writes it and onActivityCreated reads it
     * into pagerPosition.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    private static final int GOODS_PARAMS = 1;
    private static final String TAG = "GoodsParamsFragment";

    /**
     * Last parsed detail reply, replaced by each of the two detail paths. The text watcher,
     * editNum, initNum and getOutOfComWarehouse read its concurrent sign, so those paths expect a
     * detail reply to have arrived first.
     */
    private GoodsMessgeBean goodsMessgeBean;
    private AlertDialog show;
    /**
     * Host callback; null between onDetach and the next onAttach.
     */
    private FragmentInteraction listterner;

    /**
     * Input box of the most recent editNum dialog; each call inflates a new dialog and reassigns
     * it.
     */
    private EditText etAlertNum;
    /**
     * Value of the single quantity stepper. It is changed only by its plus and minus buttons and
     * by editNum(-2), and each text change feeds textWatcher.
     */
    TextView etGoodsNum;
    private HeaderGridView gv_pingjia_pic;
    /**
     * Registered with netUtil in initEvents and receives the reply to getGoodsDetail; onDestroy
     * only drops this field.
     */
    private MyOnResponseListener myOnResponseListenr = null;
    // 属性view
    private ChildViewPager viewPager;
    private ImageButton ibAdd;
    private ImageButton ibSub;
    private RelativeLayout rlProgress;
    private ProgressBar pbProgress;
    private NoScrollWebView webViewNet;
    ScrollView scContent;
    /**
     * Banner page to show when the banner adapter is built; 0 unless restored from saved state.
     */
    int pagerPosition = 0;
    /**
     * Passed to the detail page of a recommended item; nothing in this class changes it.
     */
    private boolean showStore = true;
    /**
     * Entry marker read from arguments and never null after initViews: "shopCar" makes the detail
     * requests send batch parameters, and "123" turns on the minimum, maximum and
     * remaining-allowance checks of the single stepper.
     */
    private String from;
    /**
     * 判断tv_goods_prive显示的价格，true时优先显示mallPrice，false时显示price
     */
    private boolean mFalsePriceFlag = false;
    /**
     * Sold count for a limited item; each reply carrying a finish count overwrites it and drives
     * the progress bar.
     */
    private int mBuyNum = 0;
    /**
     * Upper and lower purchase limits from the constructor; for limited items each accepted price
     * reply replaces them.
     */
    private int mMaxNum = 0;
    private int mMinNum = 0;
    // 促销时间，单位是秒
    private int mPromotionTime = 0;
    // 促销ID
    private String mPromotionId = "";
    /**
     * Null until the first successful getSystemTime reply, which creates the one timer and task.
     */
    private TimerTask mTimerTask;
    // 定时器
    private Timer mTimer;
    private boolean isFirst;
    /**
     * Last recommendation page requested; incremented before each request and stepped back on some
     * failures.
     */
    private int pageNo = 0;
    /**
     * Whether more recommendation pages remain, set by each non-empty successful reply and read by
     * the scroll listener.
     */
    private boolean isMore;
    private RecommendGoodsAdapter mAdapter;
    /**
     * Type and standard ids from the detail reply, sent with recommendation requests. The first
     * page is requested right after the detail request is sent, so it goes out with the values
     * held at that moment, empty on a first load.
     */
    private String mTypeId = "";
    private String mStandardId = "";
    /**
     * Company and goods ids, set only by the argument constructor; every request in this class
     * sends them.
     */
    private String comId;
    private String goodsId;
    /**
     * Strike-through price; the detail reply chooses it by mFalsePriceFlag and each accepted price
     * reply overwrites it, possibly with null.
     */
    String oldPrice = "";
    /**
     * Unit price posted with each price request and replaced by a price reply only when that reply
     * has a non-empty price.
     */
    String price;
    /**
     * Product taken from the host in initViews. Its selected batch sort is changed by chip taps
     * and by the first price reply, and the batch, warehouse and price requests read it.
     */
    private GoodsBean.GoodBean goodsEntity;
    /**
     * Quantity string for price requests. initViews starts it at mMinNum for limited items and "1"
     * otherwise; initEstimatedPrice raises "0" to "1".
     */
    private String currentNum;
    /**
     * Remaining allowance for the user, from the detail reply or a limited price reply. Until it
     * is set, string2int reads it as 0, so the limited checks of the single stepper reject any
     * increase.
     */
    private String userLeaveNum;
    /**
     * 1 marks a limited-time-and-quantity item. It picks the detail endpoint and the limited UI,
     * and every successful price reply overwrites it from its own flag.
     */
    private int limit;
    /**
     * 优惠券
     */
    private String discount;
    /**
     * Fixed payment reduction from the detail or price reply; a non-empty value other than "0" is
     * shown in preference to the discount.
     */
    private String favourableOne;
    private CouponPopAdapter couponPopAdapter;
    private CouponSendPopAdapter couponSendPopAdapter;
    /**
     * Summed local stock. The per-warehouse branch of getOutOfComWarehouse adds string2int2 of
     * each local warehouse, so negative stock counts as 0; the totals-only branch takes it from
     * the reply's sum field.
     */
    private int localNum;
    /**
     * Summed out-of-town stock, built the same way as localNum.
     */
    private int outNum;
    /**
     * Both adapters are made once in initEvents around localDatas and outDatas, so rows change by
     * clearing or editing those lists and notifying. The local adapter is attached only when
     * several local warehouses exist.
     */
    private StoreLocalAdapter storeLocalAdapter;
    private StoreOutAdapter storeOutAdapter;
    /**
     * Read from arguments in initViews and cleared when a batch chip changes.
     */
    private String moveoutComeWarehouseId = "";
    /**
     * Full warehouse list from the last reply; getOutOfComWarehouse splits it into localDatas and
     * outDatas by id suffix.
     */
    private final List<ComWarehouseBean.ResultBean> houseDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> localDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> outDatas = new ArrayList<>();
    /**
     * False while an out-of-town share is in use. It blocks the local plus, minus and input
     * controls and the choice among several local warehouses until the share returns to zero or
     * local is reselected.
     */
    private boolean canEditLocal = true;
    /**
     * isFirst2, isFirst3 and isFirst4 mark first-time steps of getEstimatedPrice: isFirst4 and
     * isFirst2 shape the first request, isFirst3 lets the first successful reply set the batch
     * sort.
     */
    private boolean isFirst2 = true;
    private boolean isFirst3 = true;
    private boolean isFirst4 = true;
    /**
     * Index into localDatas of the chosen local warehouse; 0 by default, set to the first one with
     * stock when several exist.
     */
    private int localSelectPosition;
    /**
     * Whether the local checkbox is ticked. The warehouse reply clears it when no local warehouse
     * exists, and the prompts that offer local stock set it again.
     */
    private boolean localSelect = true;
    /**
     * Source labels from arguments, passed to TrackwareUtil together with the stock status.
     */
    private String mSource = "";
    // 详情来源
    private String mSourceDetail = "";
    /**
     * Bottom popup listing coupons, estimated price and combined promotion; initCoupData rebuilds
     * it on every call, and the coupon and policy rows show whichever instance is current.
     */
    private PopupWindow couponPopup;
    private TextView mTvMsg;
    /**
     * True only when OTHERSTORESIGN is "1" and both delivery-time texts are set; it turns on the
     * delivery text in tv_send and forces a warehouse query.
     */
    private boolean enableReach;
    private String localStoreState;
    private String outStoreState;
    /**
     * Mall price kept from the detail reply so later price replies can redraw the strike-through
     * price.
     */
    private String mallPrice;
    /**
     * Unit text appended to prices and delivery texts; set only in the non-points branch of a
     * detail reply.
     */
    private String goodsUnit;
    /**
     * Set true by the getGoodsDetail reply just before its warehouse query and cleared by
     * getOutOfComWarehouse. getGoodsDetail2 reads it to choose between querying warehouses again
     * and pricing straight away.
     */
    private boolean needRefreshHouse;
    /**
     * Count of detail reloads caused by price replies naming a different promotion; at 2 the next
     * price reply is accepted whatever id it names, and acceptance resets it to 0.
     */
    private int requestDetailTime;
    private HeaderGridView mGvRecommendGoods;
    private LinearLayout mLlRecommend;
    /**
     * Decides what No does in the stock-short dialog: true, the initial value, closes the page;
     * false, set after a batch change, zeroes the order instead.
     */
    private boolean finishPage = true;
    private TextView mTvDay;
    private TextView mTvTextDay;
    TextView mTvHour;
    TextView mTvMinutes;
    TextView mTvSeconds;
    TextView mTvDot;
    /**
     * 限时 已抢购
     */
    TextView mTvBuyNum;
    /**
     * 积分支付窗体积分显示
     */
    TextView mTvIntegral;
    TextView mIvIntegral;
    TextView mIvIntegral2;
    /**
     * Stock total for the progress bar, -1 meaning none; from arguments first, then from limited
     * price replies.
     */
    private int storeNum = -1;
    /**
     * 真实成交价格窗体
     */
    private LinearLayout mLlTruePrice;
    /**
     * Whether coupons and points may be used, computed by initCoupData and sent to the host.
     */
    private boolean canUseItegralAndCouponShowSign = false;
    /**
     * Policies written by showSales, from the detail reply and then from each accepted price
     * reply.
     */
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
    /**
     * Whether the sold-count label for a limited item is shown.
     */
    private boolean mIsShow;
    private TextView tv_price_pop;
    LinearLayout mLlGoodsNum;
    //商品活动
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
    /**
     * 限时 团购下限窗体
     */
    LinearLayout ll_buy_small;
    /**
     * 限时 团购下限
     */
    TextView tv_buy_small;
    /**
     * 限时 团购上限
     */
    TextView tv_buy_big;
    /**
     * 优惠券窗体
     */
    LinearLayout ll_coupon;
    /**
     * 限时优惠券
     */
    LinearLayout ll_coupon2;
    /**
     * 优惠券标题
     */
    TextView tv_coupon_title;
    /**
     * 优惠券标题
     */
    TextView tv_coupon_title2;
    /**
     * 优惠券内容
     */
    TextView tv_coupon_content;//优惠金额满100减10
    /**
     * 优惠券内容
     */
    TextView tv_coupon_content2;//优惠金额满100减10
    private TextView tv_coupon_desc;//优惠金额满100减10
    private TextView tv_coupon_desc_1;//优惠金额满100减10

    /**
     * 限时优惠
     */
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
    //判断控件设置消息显示隐藏结果
    HashMap<String, Integer> payCallMap;
    /**
     * Banner items: an optional video (type 1) first, then images (type 2). After a detail reply
     * it holds at least one item, which lets both detail paths read element 0 for the host image.
     */
    ArrayList<VideoMultyItem> imgUrls = new ArrayList<>();
    /**
     * Index into outDatas picked by editNum, initNum or the out-of-town offer; -1 means none.
     * Dialog OK handlers read it when tapped, not when the dialog was built.
     */
    int defaultSelect = -1;

    // 根据输入数量提示本地库存与外调库存的送达时间
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Watches both etGoodsNum and tv_order_num, so every setText on either redraws the
        // delivery text in tv_send from localNum, outNum and the new count.
        @Override
        public void afterTextChanged(Editable s) {
            // Without the delivery-time configuration tv_send is left as it is.
            if (!enableReach) {
                return;
            }
            tv_send.setVisibility(View.VISIBLE);
            int inputNum = Mutils.string2int(s.toString());
            // With the local box unticked the whole count is labelled out-of-town.
            if (!localSelect) {
                tv_send.setText(s + goodsUnit + Constant.DELIVERYTIME_OUTOF);
            } else if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
                if (inputNum <= localNum) {
                    tv_send.setText(Constant.DELIVERYTIME_LOCAL);
                } else if (localNum > 0) {
                    tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "\uff0c"
                            + (inputNum - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                } else if (localNum == 0) {
                    tv_send.setText(s + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                }
            } else if (inputNum <= localNum) {
                tv_send.setText(Constant.DELIVERYTIME_LOCAL);
            } else if (localNum > 0) {
                if (inputNum <= localNum + outNum) {
                    tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "\uff0c"
                            + (inputNum - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                } else {
                    tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "\uff0c"
                            + outNum + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                }
            } else if (localNum == 0) {
                // No local stock at all: the full typed count is labelled out-of-town.
                tv_send.setText(s + goodsUnit + Constant.DELIVERYTIME_OUTOF);
            }
        }
    };

    // 促销倒计时刷新
    Handler handler = new Handler() {
        // Created on the thread that builds the fragment and fed once a second by the timer task
        // from getSystemTime; only message 0 redraws the countdown.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 0) {
                return;
            }
            // Seconds are split into two-digit day, hour, minute and second. Example: 90061
            // seconds gives days 1, hours 90061/3600 = 25 then mod 24 = 1, minutes 61/60 = 1,
            // seconds 1, drawn as 01 01 01 01. The day views hide when days are 00.
            if (mPromotionTime > 0) {
                int days = mPromotionTime / 3600 / 24;
                int hours = mPromotionTime / 3600 % 24;
                int minutes = mPromotionTime % 3600 / 60;
                int seconds = mPromotionTime % 3600 % 60;
                String day = days > 9 ? String.valueOf(days) : "0" + days;
                String hour = hours > 9 ? String.valueOf(hours) : "0" + hours;
                String minute = minutes > 9 ? String.valueOf(minutes) : "0" + minutes;
                String second = seconds > 9 ? String.valueOf(seconds) : "0" + seconds;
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
                // Zero or negative time, as when the task keeps decrementing past the end, shows
                // 00:00:00 with the day hidden.
                mTvDay.setVisibility(View.GONE);
                mTvTextDay.setVisibility(View.GONE);
                mTvHour.setText("00");
                mTvMinutes.setText("00");
                mTvSeconds.setText("00");
            }
        }
    };

    /**
     * Needed for the framework to recreate the fragment; it leaves goodsId, comId and the limit
     * fields at their defaults.
     */
    public GoodsParamsFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails at attach time when the host cannot receive callbacks, rather than on the first
        // listterner call.
        if (activity instanceof FragmentInteraction) {
            this.listterner = (FragmentInteraction) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listterner = null;
    }

    /**
     * Limit window and ids travel in fields, not in the arguments bundle; initViews still reads
     * source, from, storeNum and moveoutComeWarehouseId from getArguments, so both the constructor
     * values and arguments must be supplied.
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
        return inflater.inflate(R.layout.fragment_goodsparams, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first: initEvents sets listeners on the views it finds and on the
        // recommendation adapter it creates.
        initViews(view);
        initEvents();
    }


	/**
	 * Wires every listener once and builds the two warehouse adapters; nothing here sends a
	 * request.
	 */
	private void initEvents() {
		// Read once here, so later changes to these constants are not seen by this fragment
		// instance.
		enableReach = "1".equals(Constant.OTHERSTORESIGN) && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL) && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF);

		tvSubtract.setOnClickListener(this);
		mLlBatchSelect.setOnClickListener(this);
		tvAdd.setOnClickListener(this);
		tv_subtractAmount_new.setOnClickListener(this);
		tv_goodsNum_new.setOnClickListener(this);
		tv_addAmount_new.setOnClickListener(this);
		ll_local_left.setOnClickListener(this);
		etGoodsNum.setOnClickListener(this);

		// Batch chip tap. The other chips are reset first; the tapped chip's selected flag then
		// decides whether its batch becomes goodsEntity's batch sort or the sort is cleared, and
		// either way stock and price are requested again for the new batch.
		mFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
			@Override
			public void onItemClick(int position, View view) {
				List<GoodsBean.GoodsBatchSortsBean> goodsbatchsorts = goodsEntity.getGoodsBatchSorts();
				for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
					TextView tv_goodsbatchsort = (TextView) mFlowLayout.getChildAt(i);
					if (i != position) {
						tv_goodsbatchsort.setSelected(false);
						tv_goodsbatchsort.setTextColor(getResources().getColor(R.color.black));
						tv_goodsbatchsort.setBackgroundResource(R.drawable.bg_shape_fillet);
					}
				}
				if (mFlowLayout.getChildAt(position).isSelected()) {
					TextView tv_goodsbatchsort = (TextView) view;
					tv_goodsbatchsort.setTextColor(getResources().getColor(R.color.red2));
					tv_goodsbatchsort.setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);
					goodsEntity.setGoodsBatchSort(goodsbatchsorts.get(position).getGoodsBatchSort());
				} else {
					goodsEntity.setGoodsBatchSort("");
					TextView tv_goodsbatchsort = (TextView) view;
					tv_goodsbatchsort.setTextColor(getResources().getColor(R.color.black));
					tv_goodsbatchsort.setBackgroundResource(R.drawable.bg_shape_fillet);
				}
				//商品批号变了，重新查询外地仓
				if ("1".equals(Constant.SHOWCOMEWAREHOUSE)) {
					// A new batch can have different warehouse stock, so the split is wiped:
					// out-of-town source and local count cleared, both lists and selections
					// emptied, local editing reopened.
					moveoutComeWarehouseId = "";
					canEditLocal = true;
					localNum = 0;
					// A stock-short dialog raised by the next warehouse reply will zero the order
					// on No instead of closing the page.
					finishPage = false;
					// The new batch is queried and priced for a single unit.
					currentNum = "1";
					ll_new_store_local.setVisibility(View.GONE);
					ll_new_store_out.setVisibility(View.GONE);
					storeLocalAdapter.setCurrentSelect(-1);
					storeOutAdapter.setCurrentSelect(-1);
					localDatas.clear();
					outDatas.clear();
					storeLocalAdapter.notifyDataSetChanged();
					storeOutAdapter.notifyDataSetChanged();
				}

				// The warehouse reply ends in initEstimatedPrice in most of its branches, so the
				// price is fetched directly only when no warehouse query is made.
				if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) || enableReach) {
					getOutOfComWarehouse();
				} else {
					initEstimatedPrice();
				}

			}
		});


		viewPager.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
			@Override
			public void onSingleTouch(View v) {
				// Banner tap opens the full-screen viewer at the current page with the whole item
				// list.
				Intent intent = new Intent(mActivity, BannerVideoActivity.class);
				intent.putExtra("index", viewPager.getCurrentItem());
				intent.putExtra("imgUrls", imgUrls);
				startActivity(intent);

			}
		});
		//轮播图的滑动监听
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float v, int i2) {

			}

			@Override
			public void onPageSelected(int position) {
				// tvTotalImgNum holds the item count set by the detail reply. On the last page the
				// parent may intercept horizontal drags; on other pages the pager keeps them.
				if (position == Mutils.string2int(tvTotalImgNum.getText().toString()) - 1) {
					viewPager.getParent().requestDisallowInterceptTouchEvent(false);
				} else {
					viewPager.getParent().requestDisallowInterceptTouchEvent(true);
				}
				tvCurrentNum.setText((position + 1) + "");
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		mAdapter.setOnItemClickListener(new RecommendGoodsAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// A recommended item opens a new detail page with its own promotion id, tagged for
				// tracking as coming from the home recommendations.
				Intent intent = new Intent(mActivity, GoodsDetailFragmentActivity.class);
				intent.putExtra("showStore", showStore);
				GoodsBean.GoodBean goodBean = mAdapter.getItem(position);
				intent.putExtra("goodsEntity", goodBean);
				intent.putExtra("promotionId", goodBean.getClientSalesPolicyGoodsNewId());

				intent.putExtra("source", "首页");
				intent.putExtra("sourceDetail", "推荐");

				startActivity(intent);
			}
		});


		// The out-of-town list sits inside the scroll view, so its own nested scrolling is turned
		// off.
		rv_out_store.setNestedScrollingEnabled(false);
		rv_out_store.setHasFixedSize(true);
		rv_out_store.setLayoutManager(new LinearLayoutManager(getActivity()));
		storeLocalAdapter = new StoreLocalAdapter(localDatas);
		storeOutAdapter = new StoreOutAdapter(outDatas);
		rv_out_store.setAdapter(storeOutAdapter);

		// Row controls of the out-of-town list: minus, select toggle, plus and direct input. Every
		// accepted change sets tv_order_num to the local stepper plus this row's share.
		storeOutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Out-of-town rows are locked while local stock exceeds the ordered total.
				// Example: localNum 10 and tv_order_num 6 block the tap; at order 10 the tap goes
				// through.
				if (ll_new_store_local.getVisibility() == View.VISIBLE
						&& localNum > Mutils.string2int(tv_order_num.getText().toString())) {
					ZCUtils.showMsg2(getActivity(), "本地仓数量足够，不允许选择外地仓");
					return;
				}
				switch (view.getId()) {
					case R.id.tv_sub:
						// A row already at 0 cannot go lower.
						if (string2int(outDatas.get(position).getInputNum()) <= 0) {
							ToastUtil.showShortToast("不能再减少了");
							return;
						}
						String subnum = outDatas.get(position).getInputNum();
						//外地仓数量减到不超过本地仓数量时提示选本地仓
						if (!localSelect && ll_new_store_local.getVisibility() == View.VISIBLE && string2int(subnum) - 1 <= localNum) {
							// With local visible but unticked, if the reduced share fits in local
							// stock the user is offered local instead. Example: localNum 5 and a
							// share going from 6 to 5 triggers the offer. No leaves the share
							// unchanged.
							showAlertDialog();
							mTextViewMsg.setText("本地仓可满足购买数量" + (string2int(subnum) - 1) + "，是否选择本地仓？");
							mButtonNO.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									alertDialog.dismiss();
								}
							});
							mButtonOK.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Accepting moves the reduced count to the local stepper,
									// clears and deselects the out-of-town row, hides the list and
									// points the host at the chosen local warehouse with that
									// count.
									alertDialog.dismiss();
									localSelect = true;
									canEditLocal = true;
									iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
									if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
										Mutils.changeImageSvgColor(getActivity(), iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
									}
									tv_goodsNum_new.setText((string2int(subnum) - 1) + "");
									storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
									storeOutAdapter.setCurrentSelect(-1);
									storeOutAdapter.notifyDataSetChanged();
									ll_new_store_out.setVisibility(View.GONE);

									tv_order_num.setText(tv_goodsNum_new.getText().toString());
									listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
								}
							});
							return;
						}

						// Normal decrement. Example: local stepper 5 and share 3 give share 2 and
						// order total 7.
						outDatas.get(position).setInputNum((string2int(subnum) - 1) + "");
						storeOutAdapter.notifyItemChanged(position);
						tv_order_num.setText("" + (string2int(tv_goodsNum_new.getText().toString()) + (string2int(subnum) - 1)));
						currentNum = tv_order_num.getText().toString();
						initEstimatedPrice();
						// When the share reaches 0 and local exists, local editing reopens and the
						// host is pointed back at the local warehouse with the whole order;
						// otherwise it gets this row with its new share.
						if (string2int(outDatas.get(position).getInputNum()) == 0 && ll_new_store_local.getVisibility() == View.VISIBLE) {
							canEditLocal = true;
							listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
						} else {
							listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), string2int(subnum) - 1, localSelect, localSelectPosition);
						}
						break;
					case R.id.ll_left:

						// Tapping the selected row deselects it: its share goes to 0, the order
						// falls back to the local stepper, and the host is pointed at local or,
						// without local, told there is no source.
						if (storeOutAdapter.getCurrentSelect() == position) {
							storeOutAdapter.setCurrentSelect(-1);
							outDatas.get(position).setInputNum("0");
							tv_order_num.setText("" + string2int(tv_goodsNum_new.getText().toString()));
							storeOutAdapter.notifyDataSetChanged();

							canEditLocal = true;
							if (ll_new_store_local.getVisibility() == View.VISIBLE) {
								listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
							} else {
								listterner.setMoveoutComeWarehouseId("", 0, localSelect, localSelectPosition);
							}
							currentNum = tv_order_num.getText().toString();
							initEstimatedPrice();
							break;
						}
						// Selecting a row starts its share at 0, so the order total stays at the
						// local stepper until plus or input is used; with local visible the host
						// keeps the local warehouse.
						storeOutAdapter.setCurrentSelect(position);
						outDatas.get(position).setInputNum("0");
						tv_order_num.setText("" + string2int(tv_goodsNum_new.getText().toString()));
						if (ll_new_store_local.getVisibility() == View.VISIBLE) {
							listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
						} else {
							listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), 0, localSelect, localSelectPosition);
						}
						storeOutAdapter.notifyDataSetChanged();
						currentNum = tv_order_num.getText().toString();

						initEstimatedPrice();
						break;
					case R.id.tv_add:
						// Local editing is locked before the checks, so it stays locked even when
						// this add is refused.
						canEditLocal = false;
						// Rows are capped at their own stock, except when the delivery
						// configuration is on and the item is concurrent.
						if (!enableReach || !"1".equals(goodsMessgeBean.getConcurrentSign())) {
							if (string2int(outDatas.get(position).getInputNum()) == string2int(outDatas.get(position).getGoodsNum())) {
								ToastUtil.showShortToast("库存不足");
								return;
							}
						}
						String addnum = outDatas.get(position).getInputNum();
						//外地仓数量加到不超过本地仓数量时提示选本地仓
						if (!localSelect && ll_new_store_local.getVisibility() == View.VISIBLE && string2int(addnum) + 1 <= localNum) {
							// Same local-switch offer as the minus case, for an increased share
							// that local stock could cover. Example: localNum 5 and a share going
							// from 2 to 3.
							showAlertDialog();
							mTextViewMsg.setText("本地仓可满足购买数量" + (string2int(addnum) + 1) + "，是否选择本地仓？");
							mButtonNO.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									alertDialog.dismiss();
								}
							});
							mButtonOK.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									alertDialog.dismiss();
									localSelect = true;
									canEditLocal = true;

									iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
									if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
										Mutils.changeImageSvgColor(getActivity(), iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
									}
									tv_goodsNum_new.setText((string2int(addnum) + 1) + "");
									storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
									storeOutAdapter.setCurrentSelect(-1);
									storeOutAdapter.notifyDataSetChanged();
									ll_new_store_out.setVisibility(View.GONE);

									tv_order_num.setText(tv_goodsNum_new.getText().toString());
									listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
								}
							});
							return;
						}
						//更新外地仓
						outDatas.get(position).setInputNum((string2int(addnum) + 1) + "");
						// Order total becomes the local stepper plus the new share; the host gets
						// this row's id with the share alone.
						storeOutAdapter.notifyItemChanged(position);
						tv_order_num.setText("" + (string2int(tv_goodsNum_new.getText().toString()) + (string2int(addnum) + 1)));
						listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), string2int(addnum) + 1, localSelect, localSelectPosition);
						currentNum = tv_order_num.getText().toString();
						initEstimatedPrice();
						break;
					case R.id.tv_input:
						// Opens the number dialog bound to this row's index.
						editNum(position);

						break;
					default:
						break;

				}

			}
		});

		// netUtil delivers the getGoodsDetail reply to this listener, so it is set here, before
		// onActivityCreated sends that request.
		myOnResponseListenr = new MyOnResponseListener();
		netUtil.setmOnResponseNetFinishListener(myOnResponseListenr);

		// The same watcher serves both counts, so whichever one changes refreshes tv_send.
		etGoodsNum.addTextChangedListener(textWatcher);
		tv_order_num.addTextChangedListener(textWatcher);
	}

    /**
     * Binds views from this layout and from the host window, sets up the web view and
     * recommendations, seeds currentNum and reads the arguments.
     */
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
        // These views belong to the host activity's layout, not to this fragment's view.
        mIvIntegral = (TextView) getActivity().findViewById(R.id.ivIntegral);
        mIvIntegral2 = (TextView) getActivity().findViewById(R.id.ivIntegral2);
        ivCollect = (ImageView) getActivity().findViewById(R.id.iv_collect);
        tvCollect = (TextView) getActivity().findViewById(R.id.tv_collect);
        tvAddShopCar = (TextView) getActivity().findViewById(R.id.tv_join_shopp);
        tvBuyNow = (TextView) getActivity().findViewById(R.id.tv_goods_buy);
        // Buy and add-to-cart stay unclickable until a detail reply succeeds.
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
        // Prepared here so the bridge and click script exist before getWebData loads content.
        initWebview();
        //设置点击监听
        tv_pingjia_all.setOnClickListener(this);
        mLlPromotion = (LinearLayout) view.findViewById(R.id.llPromotion);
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
        view_record_top = view.findViewById(R.id.view_record_top);
        // Alternative header image when UP_APPSTORE is set.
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
        // Recommendations are paged into this adapter; getRecommendGoods appends each page.
        mGvRecommendGoods.setAdapter(mAdapter);
        mAdapter.setFalsePriceFlag(mFalsePriceFlag);
        // 加载更多
        scContent.setOnTouchListener(new View.OnTouchListener() {
            // Any touch while at the bottom of the scroll view asks for the next page if more
            // exist; the touch is never consumed, so scrolling still works.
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
            // Limited items start at their minimum; other items keep the stepper's layout value
            // and are priced for 1.
            etGoodsNum.setText(mMinNum + "");
            currentNum = (mMinNum + "");
        } else {
            currentNum = "1";
        }
        //显示或隐藏购买数量
        if (mIsShow) {
            // Sold-count label follows the constructor flag.
            mTvBuyNum.setVisibility(View.VISIBLE);
        } else {
            mTvBuyNum.setVisibility(View.GONE);
        }
        payCallMap = new HashMap<>();
        // The countdown block shows only for limited items here; price replies can show or hide it
        // again as limit changes.
        if (limit == 1) {
            mLlPromotion.setVisibility(View.VISIBLE);
        } else {
            mLlPromotion.setVisibility(View.GONE);
        }
        Bundle bundle = getArguments();
        // getString on a null bundle fails, so the fragment must be created with arguments.
        mSource = bundle.getString("source");
        mSourceDetail = bundle.getString("sourceDetail");
        from = bundle.getString("from");
        // -1 means no stock total, which hides the progress bar.
        storeNum = bundle.getInt("storeNum", -1);
        if (TextUtils.isEmpty(from)) {
            from = "";
        }
        // goodsEntity is fetched once here; chip taps and price replies later change this
        // instance.
        goodsEntity = ((GoodsDetailFragmentActivity) getActivity()).getGoodEntity();
        moveoutComeWarehouseId = bundle.getString("moveoutComeWarehouseId");
        //显示调入仓
        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
            // The warehouse section is only made visible here; getOutOfComWarehouse hides it again
            // when its reply lists no warehouse.
            ll_Warehouse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lenient quantity parse: null or empty gives 0, commas are removed and trailing decimal zeros
     * stripped, anything still not an integer gives 0. Example: "1,200.00" becomes "1200.00", then
     * "1200", then 1200; "1.5" fails and gives 0.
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
     * Drops trailing zeros through BigDecimal without exponent form: "10.0" becomes "10" and "100"
     * stays "100". Text BigDecimal cannot parse is returned unchanged.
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
     * Stock parse used for the warehouse totals: null or empty gives 0, commas are removed,
     * negatives clamp to 0. Decimals are not stripped, so "3.0" gives 0.
     */
    public int string2int2(String str) {
        int num = 0;
        try {
            if (TextUtils.isEmpty(str)) return 0;

            str = str.replaceAll(",", "");

            if (Integer.valueOf(str) < 0) return 0;

            num = Integer.valueOf(str);
        } catch (Exception e) {

        }
        return num;
    }

    /**
     * Merges batch names from the policy query into the product's batch list, skipping names
     * already present, then redraws one chip per batch with the current batch sort highlighted. A
     * null or empty argument only redraws.
     */
    public void initBatch(final List<String> batchSort) {
        //初始化批次
        List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts = goodsEntity
                .getGoodsBatchSorts();
        if (batchSort != null && batchSort.size() > 0) {
            // With no existing list a fresh one is used for this call.
            if (goodsBatchSorts == null) {
                goodsBatchSorts = new ArrayList<>();
            }
            for (int i = 0; i < batchSort.size(); i++) {
                boolean batch = false;
                if (goodsBatchSorts != null && goodsBatchSorts.size() > 0) {
                    for (int j = 0; j < goodsBatchSorts.size(); j++) {
                        // Linear duplicate check per name; a new name gets a batch entry tied to
                        // goodsId.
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
            // The host is given the merged list only when names were supplied.
            listterner.setPolicyGoodsBatchSort(goodsBatchSorts);
        }
        if (goodsBatchSorts != null && goodsBatchSorts.size() > 0) {
            mLlBatchSelect.setVisibility(View.VISIBLE);
            // Chips are cleared before the redraw so repeated calls do not stack them.
            mFlowLayout.clearViews();
            for (int i = 0; i < goodsBatchSorts.size(); i++) {
                final TextView view = new TextView(mActivity);
                view.setText(goodsBatchSorts.get(i).getGoodsBatchSort());
                view.setTextColor(getResources().getColor(R.color.black));
                view.setBackgroundResource(R.drawable.bg_shape_fillet_gray);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 10, 10, 0);
                view.setLayoutParams(params);
                mFlowLayout.addView(view);
                // The chip whose name equals the product's current batch sort is drawn selected,
                // which is the flag the chip listener later reads.
                String goodsBatchSort = goodsEntity.getGoodsBatchSort();
                if (!TextUtils.isEmpty(goodsBatchSort) && goodsBatchSort.equals(goodsBatchSorts.get(i).getGoodsBatchSort())) {
                    view.setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);
                    view.setTextColor(getResources().getColor(R.color.red2));
                    view.setSelected(true);
                }
            }
        } else {
            // No batches at all hides the whole batch row.
            mLlBatchSelect.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化试算价格
     */
    private void initEstimatedPrice() {
        // Reports the count to the host, then prices it. A zero or unparsable count is reported as
        // typed and then replaced by "1", so the server is never asked for 0. Example: "0" sends
        // "0" to the host and num "1" to the server.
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
        // Restores the banner page chosen before recreation.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        // Loading starts only when the fragment is visible and connected; otherwise nothing here
        // requests the detail.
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
        // An empty scroll view counts as at the bottom. Otherwise bottom means scrollY is at least
        // content height minus visible height. Example: content 3000 and viewport 1000 make 2000
        // the bottom; 1999 is not.
        if (scContent.getChildCount() == 0) {
            return true;
        } else {
            return ((scContent.getScrollY() >= scContent.getChildAt(0).getHeight()
                    - scContent.getMeasuredHeight()) ? true : false);
        }
    }

    //外地货源
    private void getOutOfComWarehouse() {
        // Queries the warehouses holding this goods for the chosen batch and stored location. With
        // SHOWCOMEWAREHOUSE "1" or the delivery configuration off it builds the per-warehouse
        // split; with only the delivery configuration it reads total local and out-of-town stock
        // for tv_send. Most paths end by pricing the current count.
        String url = base_url + "/MobilePhoneAction.do?method=getOutOfComWarehouse";
        OkHttpUtils.post()
                .url(url)
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", goodsId)
                .addParams("comId", comId)
                .addParams("goodsBatchSort", StringUtils.null2Length0(goodsEntity.getGoodsBatchSort()))
                .addParams("latitude", StringUtils.null2Length0(Constant.LATITUDE))
                .addParams("longitude", StringUtils.null2Length0(Constant.LONGITUDE))
                .build()
                .execute(new StringCallback() {

                    // A network failure only closes the progress dialog: no message is shown, and
                    // needRefreshHouse and the estimated price are not updated.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure after the page has closed is ignored.
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getActivity() == null) return;
                        if (getActivity() != null) {
                            if (getActivity().isFinishing()) return;
                        }
                        // A state other than "1" shows the server message and still prices the
                        // current count.
                        ComWarehouseBean comWarehouseBean = ParseUtils.parseJson(response, ComWarehouseBean.class);
                        if (comWarehouseBean.getState().equals("1")) {
                            //本地仓和外地仓的状态
                            if ("1".equals(Constant.OTHERSTORESIGN)) {
                                // Status per side; with concurrent sign "1" out-of-town is always
                                // shown as in stock.
                                localStoreState = comWarehouseBean.getLocalStoreState();
                                outStoreState = comWarehouseBean.getOutStoreState();
                                tvStoreState.setVisibility(View.VISIBLE);
                                if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
                                    tvStoreState.setText("本地仓:" + localStoreState + "    外地仓:有货");
                                } else {
                                    tvStoreState.setText("本地仓:" + localStoreState + "    外地仓:" + outStoreState);
                                }
                            }

                            // The else branch of this test runs only with the delivery
                            // configuration on and SHOWCOMEWAREHOUSE not "1".
                            if ("1".equals(Constant.SHOWCOMEWAREHOUSE) || !enableReach) {
                                StringBuilder goodsstatus = new StringBuilder();
                                List<ComWarehouseBean.ResultBean> result = comWarehouseBean.getResult();
                                // houseDatas is replaced, not appended, so each reply reflects
                                // only the current batch.
                                houseDatas.clear();
                                houseDatas.addAll(result);
                                // No warehouses: the section hides and the method returns before
                                // pricing.
                                if (houseDatas.size() == 0) {
                                    ll_Warehouse.setVisibility(View.GONE);
                                    return;
                                }
                                // The split layout replaces the plain stock text and the single
                                // stepper.
                                tvStoreState.setVisibility(View.GONE);
                                ll_num.setVisibility(View.GONE);
                                ll_order_num.setVisibility(View.VISIBLE);
                                localDatas.clear();
                                outDatas.clear();
                                // Totals restart from zero so the sums below reflect only this
                                // reply.
                                localNum = 0;
                                outNum = 0;
                                int comeLocalNum = 0;
                                for (int i = 0; i < houseDatas.size(); i++) {
                                    // The part after the last underscore of the id marks the side:
                                    // "1" local, "0" out-of-town. Example: "W_7_1" gives "1".
                                    // Other suffixes still appear in the status text but join
                                    // neither list nor total.
                                    String uuid = houseDatas.get(i).getId().substring(houseDatas.get(i).getId().lastIndexOf("_") + 1);
                                    if (uuid.equals("1")) {//本地库存
                                        localNum += string2int2(houseDatas.get(i).getGoodsNum());
                                        comeLocalNum++;
                                        localDatas.add(houseDatas.get(i));
                                    } else if (uuid.equals("0")) {//外地库存
                                        outDatas.add(houseDatas.get(i));
                                        outNum += string2int2(houseDatas.get(i).getGoodsNum());
                                    }
                                    // Status text includes the stock count only for warehouses
                                    // whose showNumSign is "1".
                                    if (!TextUtils.isEmpty(houseDatas.get(i).getShowNumSign()) && houseDatas.get(i).getShowNumSign().equals("1")) {
                                        goodsstatus.append(houseDatas.get(i).getName() + ":" + houseDatas.get(i).getStoreState() + " " + houseDatas.get(i).getGoodsNum() + ",");
                                    } else {
                                        goodsstatus.append(houseDatas.get(i).getName() + ":" + houseDatas.get(i).getStoreState() + ",");
                                    }
                                }
                                listterner.setLocalOutNum(localNum, outNum);
                                // Trailing comma is dropped: "A:ok,B:low," becomes "A:ok,B:low".
                                String status = !TextUtils.isEmpty(goodsstatus.toString()) && goodsstatus.toString().endsWith(",") ? goodsstatus.substring(0, goodsstatus.length() - 1) : goodsstatus.toString();
                                listterner.setStoreStatus(status);
                                // Tracks the view with its source labels and the joined status.
                                TrackwareUtil trackwareUtil = new TrackwareUtil(mActivity);
                                trackwareUtil.addList(1, mSource, mSourceDetail, goodsId + "", comId, 0, 0, "", status);

                                if (comeLocalNum > 0) {
                                    ll_new_store_local.setVisibility(View.VISIBLE);
                                }
                                // Three layouts by local warehouse count: none, one, several.
                                if (localDatas.size() == 0) {//无本地货源
                                    ll_new_store_local.setVisibility(View.GONE);
                                    // No local stock: local is unticked and initNum offers
                                    // out-of-town for the whole count.
                                    localSelect = false;
                                    initNum();
                                } else if (localDatas.size() == 1) {//本地单源
                                    storeOutAdapter.setCurrentSelect(-1);
                                    // One local warehouse covering the count: both the local
                                    // stepper and the total take the count. Example: stock 8 and
                                    // count 3 give 3 and 3.
                                    if (string2int(localDatas.get(0).getGoodsNum()) >= string2int(currentNum)) {//本地单源库存大
                                        tv_order_num.setText(currentNum);
                                        tv_goodsNum_new.setText(currentNum);
                                    } else {
                                        // Local too small but local plus out-of-town enough:
                                        // initNum offers the split. Example: local 2, out-of-town
                                        // 10, count 5 gives the offer.
                                        if (localNum + outNum >= string2int(currentNum)) {//本地单源库存小
                                            initNum();
                                        } else {//库存不足
                                            // Not enough anywhere: a dialog whose No closes the
                                            // page on a first load or zeroes the order after a
                                            // batch change, and whose OK always zeroes it.
                                            showAlertDialog();
                                            mTextViewMsg.setText("库存不足");
                                            mButtonNO.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                    if (finishPage) {
                                                        getActivity().finish();
                                                    } else {
                                                        currentNum = "" + 0;
                                                        tv_order_num.setText(currentNum);
                                                        tv_goodsNum_new.setText(currentNum);
                                                        listterner.setOrderNum(currentNum);
                                                        listterner.setInputNum(0);
                                                    }
                                                }
                                            });
                                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                    currentNum = "" + 0;
                                                    tv_order_num.setText(currentNum);
                                                    tv_goodsNum_new.setText(currentNum);
                                                    listterner.setOrderNum(currentNum);
                                                    listterner.setInputNum(0);
                                                }
                                            });
                                        }
                                    }
                                    // The only local warehouse is selected and the host gets it
                                    // with the local stepper's current value.
                                    localSelectPosition = 0;
                                    listterner.setMoveoutComeWarehouseId(localDatas.get(0).getId(), string2int(tv_goodsNum_new.getText().toString()), localSelect, localSelectPosition);
                                    tv_one_local_store.setText(localDatas.get(0).getName());
                                    tv_one_local_store.setTextColor(getActivity().getResources().getColor(R.color.red2));
                                    tv_one_local_store.setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);
                                    // The stock count is shown only when showNumSign is "1";
                                    // otherwise just the state, or nothing with the title hidden.
                                    if (!TextUtils.isEmpty(localDatas.get(0).getShowNumSign()) && localDatas.get(0).getShowNumSign().equals("1")) {
                                        if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
                                            tv_one_local_store_num.setText(localDatas.get(0).getGoodsNum());
                                        } else {
                                            tv_one_local_store_num.setText(localDatas.get(0).getStoreState() + " " + localDatas.get(0).getGoodsNum());
                                        }
                                    } else {
                                        if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
                                            tv_one_local_store_num_title.setVisibility(View.GONE);
                                        } else {
                                            tv_one_local_store_num_title.setVisibility(View.VISIBLE);
                                            tv_one_local_store_num.setText(localDatas.get(0).getStoreState());
                                        }
                                    }
                                } else if (localDatas.size() > 1) {//本地多源
                                    storeOutAdapter.setCurrentSelect(-1);
                                    // Several local warehouses: the test uses the summed local
                                    // stock rather than one warehouse.
                                    if (localNum >= string2int(currentNum)) {//本地多源库存大
                                        tv_order_num.setText(currentNum);
                                        tv_goodsNum_new.setText(currentNum);
                                    } else {
                                        if (localNum + outNum >= string2int(currentNum)) {//本地多源库存小
                                            initNum();
                                        } else {//库存不足
                                            showAlertDialog();
                                            mTextViewMsg.setText("库存不足");
                                            mButtonNO.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                    if (finishPage) {
                                                        getActivity().finish();
                                                    } else {
                                                        currentNum = "" + 0;
                                                        tv_order_num.setText(currentNum);
                                                        tv_goodsNum_new.setText(currentNum);
                                                        listterner.setOrderNum(currentNum);
                                                        listterner.setInputNum(0);
                                                    }
                                                }
                                            });
                                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                    currentNum = "" + 0;
                                                    tv_order_num.setText(currentNum);
                                                    tv_goodsNum_new.setText(currentNum);
                                                    listterner.setOrderNum(currentNum);
                                                    listterner.setInputNum(0);
                                                }
                                            });
                                        }
                                    }

                                    // Several local warehouses are listed in two columns, and the
                                    // single-warehouse label is made invisible.
                                    rv_more_local.setVisibility(View.VISIBLE);
                                    rv_more_local.setNestedScrollingEnabled(false);
                                    rv_more_local.setHasFixedSize(true);
                                    ll_one_local_store.setVisibility(View.INVISIBLE);
                                    rv_more_local.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                                    rv_more_local.setAdapter(storeLocalAdapter);
                                    // The first local warehouse with stock becomes the selection;
                                    // if none has stock the previous index is kept.
                                    for (int i = 0; i < localDatas.size(); i++) {
                                        int curNum = Mutils.string2int(localDatas.get(i).getGoodsNum());
                                        if (curNum > 0) {//第一个有库存的当做选中状态
                                            localSelectPosition = i;
                                            break;
                                        }
                                    }
                                    storeLocalAdapter.setCurrentSelect(localSelectPosition);
                                    listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_goodsNum_new.getText().toString()), localSelect, localSelectPosition);
                                    storeLocalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Ignored while an out-of-town share is in use.
                                            if (!canEditLocal) return;
                                            localSelectPosition = position;
                                            storeLocalAdapter.setCurrentSelect(localSelectPosition);
                                            listterner.setMoveoutComeWarehouseId(localDatas.get(position).getId(), string2int(tv_goodsNum_new.getText().toString()), localSelect, localSelectPosition);
                                            storeLocalAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            } else {//按本地与外地库存总数显示发货时间
                                // Totals-only path: the price request is sent before localNum and
                                // outNum are read from this reply.
                                needRefreshHouse = false;
                                initEstimatedPrice();
                                // Totals come from the reply's sum fields, not from a
                                // per-warehouse list.
                                localNum = Mutils.string2int(comWarehouseBean.getSumNum());
                                outNum = Mutils.string2int(comWarehouseBean.getSumOtherNum());
                                tv_send.setVisibility(View.VISIBLE);
                                // Same rules as the text watcher, applied to currentNum, except
                                // that with no local stock only the out-of-town text is shown,
                                // without a count.
                                if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
                                    if (Mutils.string2int(currentNum) <= localNum) {
                                        tv_send.setText(Constant.DELIVERYTIME_LOCAL);
                                    } else if (localNum > 0) {
                                        tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，"
                                                + (Mutils.string2int(currentNum) - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                                    } else if (localNum == 0) {
                                        tv_send.setText(Constant.DELIVERYTIME_OUTOF);
                                    }
                                } else if (Mutils.string2int(currentNum) <= localNum) {
                                    tv_send.setText(Constant.DELIVERYTIME_LOCAL);
                                } else if (localNum > 0) {
                                    if (Mutils.string2int(currentNum) <= localNum + outNum) {
                                        tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，"
                                                + (Mutils.string2int(currentNum) - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                                    } else {
                                        tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，"
                                                + outNum + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                                    }
                                } else if (localNum == 0) {
                                    tv_send.setText(Constant.DELIVERYTIME_OUTOF);
                                }
                                // Returns so the shared pricing step below does not run a second
                                // time.
                                return;
                            }
                        } else {
                            ZCUtils.showMsg(getActivity(), comWarehouseBean.getMessage());
                        }
                        // Reached after the per-warehouse branches and after a server error; the
                        // first load's refresh flag is cleared and the current count priced.
                        needRefreshHouse = false;
                        initEstimatedPrice();
                    }
                });
    }

	/**
	 * Fetches server time to drive the limited countdown: before mStartDate it counts to the
	 * start, otherwise up to mStopDate it counts to the stop, otherwise zero. Strings are compared
	 * lexically, which orders dates correctly only when both share one fixed-width format.
	 * mStopDate must be non-null whenever mStartDate is empty or already passed.
	 */
	private void getSystemTime() {
		String url = base_url + "/PhoneHomePageAction.do?method=getNowDate";
		OkHttpUtils.post().url(url).addParams("tokenId", tokenId).addParams("shopComId",StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID)).build().execute(new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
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
				// This reply also closes the progress dialog left open by a limited-item price
				// reply.
				myProgressDialog.dismiss();

				try {
					JSONObject object = new JSONObject(response);
					String state = object.getString("state");
					if (state.equals("1")) {
						String nowTime = object.getString("nowDate");
						if(!TextUtils.isEmpty(mStartDate) && nowTime.compareTo(mStartDate)<0){
							mPromotionTime = DateUtil.differentDaySecond(nowTime, mStartDate);
						}else if(mStopDate.compareTo(nowTime)>=0){//判断开始时间和结束时间是否在有效期
							mPromotionTime = DateUtil.differentDaySecond(nowTime, mStopDate);
						}else{
							mPromotionTime = 0;
						}
						// The timer and its tick task are made only once; later responses just
						// reset mPromotionTime, which the running task keeps decrementing until
						// onDestroy cancels the timer.
						if (mTimerTask == null) {
							// The task runs on the timer's own thread, first 10 ms after
							// scheduling and then every second, and touches the views only through
							// handler.
							mTimer = new Timer();
							mTimerTask = new TimerTask() {
								@Override
								public void run() {
									mPromotionTime--;
									handler.sendEmptyMessage(0);
								}
							};
							mTimer.scheduleAtFixedRate(mTimerTask, 10, 1000);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					myProgressDialog.dismiss();
				}
			}
		});
	}

	/**
	 * First detail load. condition = 1 tags the netUtil request so MyOnResponseListener parses its
	 * reply as the detail; recommendations, points, reviews and the HTML description are requested
	 * alongside and answer independently.
	 */
	private void getGoodsDetail() {
		condition = 1;
		// 添加请求参数
		RequestParams params = new RequestParams();
		params.addBodyParameter("goodsId", goodsId);
		params.addBodyParameter("comId", comId);
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		String url;
		// Limited items use their own endpoint; getGoodsDetail2 makes the same choice.
		if(limit == 1){
			url = base_url + "/MobilePhoneAction.do?method=getGoodsInfo4AppLimitTimeAndNum";
		}else {
			url = base_url + "/MobilePhoneAction.do?method=getGoodsInfo4App";
		}
		//指定了活动
		if(!TextUtils.isEmpty(mPromotionId)){
			// A known promotion id wins; only without one does a cart entry send batch parameters,
			// "-1" standing for no batch.
			params.addBodyParameter("clientSalesPolicyGoodsNewId", mPromotionId);
		}else if(from.equals("shopCar")){//从购物车进来的
			params.addBodyParameter("isUseGoodsBatchPolicy", "0");
			if(TextUtils.isEmpty(goodsEntity.getGoodsBatchSort())){
				params.addBodyParameter("goodsBatchSorts", "-1");
			}else{
				params.addBodyParameter("goodsBatchSorts", goodsEntity.getGoodsBatchSort());
			}
		}
		// The progress dialog stays up through the detail reply and is closed by a failure path or
		// by the price reply that follows.
		myProgressDialog.show();
		netUtil.getNetGetRequest(url, params);
		//获取推荐商品
		getRecommendGoods();
		// 获取用户单品积分列表
		getUserIntegral();
		// 获取平均评价
		getPingjiaData();
		getWebData();
	}

    /**
     * Reloads the detail through OkHttp after a price reply names a new promotion. It repeats the
     * display work of MyOnResponseListener but keeps the banner, then prices again, or queries
     * warehouses while needRefreshHouse is still set.
     */
    private void getGoodsDetail2() {
        myProgressDialog.show();
        String url;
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
                        // A failure closes the progress dialog only; the previous detail stays on
                        // screen.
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
                        if (goodsMessgeBean.getState() == 1) {
                            // ISSHOWGOODSBATCHSORT "0" asks the server which batches a policy
                            // allows before drawing chips; any other value draws chips from the
                            // product alone.
                            if(Constant.ISSHOWGOODSBATCHSORT.equals("0")){
                                getCompageSalesPolicyGoodsBatchSort();
                            } else {
                                initBatch(null);
                            }
                            userLeaveNum = goodsMessgeBean.getUserLeaveNum();
                            // initCoupData rebuilds the coupon popup here, so the popup views the
                            // price reply writes to exist before pricing starts at the end.
                            initCoupData();
                            salesPolicy = goodsMessgeBean.getSalesPolicy();
                            showSales();
                            // Plain stock text only when neither warehouse mode is on; the
                            // warehouse reply writes it otherwise.
                            if (!"1".equals(Constant.SHOWCOMEWAREHOUSE) && !"1".equals(Constant.OTHERSTORESIGN)) {
                                //普通展示库存
                                tvStoreState.setVisibility(View.VISIBLE);
                                if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
                                    tvStoreState.setText("库存:有货");
                                } else {
                                    tvStoreState.setText("库存:" + goodsMessgeBean.getStoreState());
                                }
                            }
                            String integralPrice;
                            // Points-only goods hide the cash price and switch the host to
                            // exchange mode.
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
                                // Retail price hides when absent or "-1".
                                if (!TextUtils.isEmpty(goodsMessgeBean.getRetailPrice()) && !goodsMessgeBean.getRetailPrice().equals("-1")) {
                                    item_retailPrice.setVisibility(View.VISIBLE);
                                    tv_retailPrice.setText(goodsMessgeBean.getRetailPrice());
                                } else {
                                    item_retailPrice.setVisibility(View.GONE);
                                }

                                mallPrice = goodsMessgeBean.getMallPrice();
                                // mFalsePriceFlag false: the price is the main label and the mall
                                // price, if set and not "-1", is struck through, else the old
                                // price; the strike-through hides when it equals the price. True:
                                // a set mall price becomes the main label and only the old price
                                // is struck through.
                                if (mFalsePriceFlag == false) {
                                    tvGoodsPrive.setText(goodsMessgeBean.getPrice() + "/" + goodsMessgeBean.getGoodsUnit());
                                    if (!TextUtils.isEmpty(goodsMessgeBean.getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                        oldPricell.setVisibility(View.VISIBLE);
                                        oldPriceTv.setText("¥" + goodsMessgeBean.getMallPrice());
                                        oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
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
                                            oldPriceTv.setText("¥" + goodsMessgeBean.getOldPrice().replace(",", ""));
                                            oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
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
                                        oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        if (Mutils.string2double(goodsMessgeBean.getPrice()) == Mutils.string2double(goodsMessgeBean.getOldPrice().replace(",", ""))) {
                                            oldPriceTv.setVisibility(View.GONE);
                                        } else {
                                            oldPriceTv.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                //积分图标：优惠券领取区域可见时用第一个，否则用第二个
                                if (ll_couponInfo.getVisibility() == View.VISIBLE) {
                                    // Which points icon shows depends on whether the coupon row is
                                    // visible, which initCoupData decided just above.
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

                                // The reduction takes precedence over the discount in the label.
                                favourableOne = goodsMessgeBean.getFavourableOne();
                                discount = goodsMessgeBean.getDiscount();
                                listterner.setFavoutableOne(favourableOne, discount);//传优惠信息监听

                                if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                    ll_coupon.setVisibility(View.VISIBLE);
                                    tv_coupon_title.setText("支付立减");
                                    tv_coupon_content.setText(favourableOne + "元");
                                } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                    ll_coupon.setVisibility(View.VISIBLE);
                                    tv_coupon_title.setText("线上支付");
                                    // The discount label is derived from 100 minus the discount,
                                    // divided by 10 at two decimals as the Arith arguments
                                    // request, with trailing zeros removed.
                                    String v = Mutils.removeZero("" + Arith.div("" + Arith.sub("100", discount), "10", 2));
                                    tv_coupon_content.setText(v + "折");
                                } else {
                                    ll_coupon.setVisibility(View.GONE);
                                }
                            }

                            //限购商品
                            if (limit == 1) {
                                // Limited items show the sold count and, when a stock total
                                // exists, the progress bar; the limited coupon row replaces the
                                // normal one.
                                if (!TextUtils.isEmpty(goodsMessgeBean.getFinishNum())) {
                                    mBuyNum = Mutils.string2int(goodsMessgeBean.getFinishNum());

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
                                    String v = Mutils.removeZero("" + Arith.div("" + Arith.sub("100", discount), "10", 2));
                                    tv_coupon_content2.setText(v + "折");
                                } else {
                                    ll_coupon2.setVisibility(View.GONE);
                                }

                                // Limits are shown with the unit; the minimum row hides at 1 or
                                // below.
                                tv_buy_big.setText(mMaxNum + goodsMessgeBean.getGoodsUnit());
                                tv_buy_small.setText(mMinNum + goodsMessgeBean.getGoodsUnit());
                                if (mMinNum <= 1) {
                                    ll_buy_small.setVisibility(View.GONE);
                                } else {
                                    ll_buy_small.setVisibility(View.VISIBLE);
                                }
                            }


                            // Same price and old-price choice as the display, stored for the host
                            // and for the next price request.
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
                            // Element 0 of the banner list is read; this path does not rebuild
                            // imgUrls, so it relies on the first detail reply having filled it.
                            String url = "";
                            if (imgUrls.get(0).getItemType() == 1) {
                                url = imgUrls.get(0).getCoverUrl();
                            } else if (imgUrls.get(0).getItemType() == 2) {
                                url = imgUrls.get(0).getUrl();
                            }

                            listterner.process(oldPrice, price, goodsMessgeBean.getPriceType(),
                                    goodsMessgeBean.getPriceTypeInfo(), goodsMessgeBean.getClientSalesPolicyGoodsNewId(),
                                    goodsMessgeBean.getGoodsName(), url, canUseItegralAndCouponShowSign, goodsMessgeBean.getPoints(),
                                    goodsMessgeBean.getGoodsNum(), goodsMessgeBean.getGoodsUnit());//传优惠信息监听

                            // Buying is enabled only now that prices are known.
                            tvBuyNow.setClickable(true);
                            tvAddShopCar.setClickable(true);
                            tvGoodsField.setText(goodsMessgeBean.getFactoryName());
                            tvGoodsType.setText(goodsMessgeBean.getTypeName());
                            tvGoodsTag.setText(goodsMessgeBean.getTagName());
                            tvStand.setText(goodsMessgeBean.getStandardName());

                            //款式
                            if (!TextUtils.isEmpty(goodsMessgeBean.getPatternName())) {
                                // Optional attributes hide both title and value when empty.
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
                            // Collect state is kept in the icon's tag, 0 or 1, alongside the icon
                            // and its text.
                            if (TextUtils.isEmpty(goodsMessgeBean.getCollectSign())
                                    || goodsMessgeBean.getCollectSign().equals("0")) {
                                ivCollect
                                        .setBackgroundDrawable(getResources()
                                                .getDrawable(
                                                        R.drawable.collect_normal));
                                tvCollect.setTextColor(getResources().getColor(R.color.wordcolor));
                                tvCollect.setText("收藏");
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

                            // Warehouses are queried again only while the first query's flag is
                            // still set; otherwise the count is priced directly.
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
                            // A non-success state closes the dialog and shows the server message.
                            myProgressDialog.dismiss();
                            ZCUtils.showMsg(mActivity, goodsMessgeBean.getMessage());
                        }
                    }

                });
    }

    /**
     * Dispatches taps on the steppers, sales row, reviews, batch row and the shared alert buttons;
     * a tap is dropped when ZCUtils.isFastClick returns true.
     */
    @Override
    public void onClick(View v) {
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Both the arrow and the sales row open the sales detail for the current promotion id.
            case R.id.iv_more:
            case R.id.ll_sale:
                Intent saleIntent = new Intent(mActivity, SaleDetailActivity.class);
                saleIntent.putExtra("id", mPromotionId);
                saleIntent.putExtra("source", "");
                saleIntent.putExtra("sourceDetail", "促销");
                mActivity.startActivity(saleIntent);

                break;
            case R.id.tv_subtractAmount://-
                // From "123" with a limited item, going below mMinNum is refused. Example: mMinNum
                // 3 and value 3 compare 3 > 2, so the tap is refused.
                if (!TextUtils.isEmpty(from) && from.equals("123") && limit == 1 && mMinNum > string2int(etGoodsNum.getText().toString()) - 1) {
                    ToastUtil.showShortToast("抢购不能小于限购最小数量" + mMinNum);
                    return;
                }
                // The single stepper never goes below 1.
                if (string2int(etGoodsNum.getText().toString()) <= 1) {
                    return;
                }
                etGoodsNum.setText((string2int(etGoodsNum.getText().toString()) - 1) + "");
                // From "123" the minus button greys out at 1; plus re-enables it from 2 upward.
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
                // From "123" with a limited item the new value must stay within both mMaxNum and
                // the remaining allowance. Example: max 5, allowance 2, value 2: the allowance
                // check refuses 3.
                if (!TextUtils.isEmpty(from) && from.equals("123")) {
                    if (limit == 1 && mMaxNum < string2int(etGoodsNum.getText().toString()) + 1) {
                        ToastUtil.showShortToast("抢购不能超过最大限购数量" + mMaxNum);
                        return;
                    }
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
            // Cases for the alert buttons, reached when a dialog button is given this fragment as
            // its listener.
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.et_goodsNum:
                editNum(-2);
                break;
            case R.id.btn_alert_ok:
                // The message text chooses the action: the not-limited message closes only this
                // page, any other text closes every activity.
                if (mTextViewMsg.getText().toString().equals("当前商品不是限时商品,请返回刷新重试")) {
                    alertDialog.dismiss();
                    getActivity().finish();
                } else {
                    alertDialog.dismiss();
                    activityManager.finishAllActivity();
                }
                break;
            // Batch row tap is left to the host.
            case R.id.llBatchSelect:
                listterner.showAddWindow();
                break;
            case R.id.tv_goodsNum_new:
                // The local stepper and its input are locked while an out-of-town share is in use.
                if (!canEditLocal) {
                    return;
                }
                editNum(-1);
                break;
            case R.id.tv_subtractAmount_new:
                if (!canEditLocal) {
                    return;
                }
                // The local stepper stops at 0.
                if (string2int(tv_goodsNum_new.getText().toString()) <= 0) {
                    ToastUtil.showShortToast("不能再减少了");
                    return;
                }
                // Reducing local hides the out-of-town list; shares already entered stay in
                // outDatas.
                if (ll_new_store_out.getVisibility()==View.VISIBLE){
                    ll_new_store_out.setVisibility(View.GONE);
                }
                // Local-only change: the order total equals the local stepper, and the host gets
                // the chosen local warehouse with it.
                tv_goodsNum_new.setText(""+(string2int(tv_goodsNum_new.getText().toString())-1));
                tv_order_num.setText(tv_goodsNum_new.getText().toString());
                listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(),string2int(tv_order_num.getText().toString()),localSelect,localSelectPosition);
                currentNum = this.tv_order_num.getText().toString();
                initEstimatedPrice();
                break;
            case R.id.tv_addAmount_new:
                if (!canEditLocal) {
                    return;
                }
                // At local stock the user is offered out-of-town instead of a bigger local count.
                // Example: localNum 5 and stepper 5 bring up the offer.
                if (string2int(tv_goodsNum_new.getText().toString())>=localNum){
                    //显示弹窗，让继续外地仓下单，或者取消下单
                    if (outDatas.size()>0){
                        showAlertDialog();
                        // The offer cannot be dismissed by back or outside taps.
                        alertDialog.setCancelable(false);
                        mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
                        mButtonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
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
                                // OK picks the first out-of-town warehouse with at least 1 in
                                // stock, gives it a share of 1 and locks local. Example: localNum
                                // 5 gives a total of 6.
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
                                // The list is shown even when none had stock; then nothing is
                                // selected and the toast reports short stock.
                                ll_new_store_out.setVisibility(View.VISIBLE);
                                storeOutAdapter.setCurrentSelect(defaultSelect);
                                storeOutAdapter.notifyDataSetChanged();
                                alertDialog.dismiss();
                                if (defaultSelect ==-1){
                                    ToastUtil.showShortToast("库存不足");
                                }
                            }
                        });
                    }else {
                        // No out-of-town warehouse: only the short-stock toast.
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
                // Local checkbox row. With no out-of-town share in use, it ticks local only when
                // unticked and no out-of-town row is selected, resetting both counts to 0; an
                // already ticked box stays ticked.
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

                // With an out-of-town share in use the box moves the order between sides while
                // keeping its total.
                String orderNum = tv_order_num.getText().toString();
                if (localSelect==false) {//选择
                    localSelect = true;
                    canEditLocal = true;
                    iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                        //替换svg颜色
                        Mutils.changeImageSvgColor(getActivity(), iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                    }
                    // Ticking local: local takes all its stock and the selected out-of-town row
                    // the rest. Example: order 12 and localNum 5 give local 5 and out-of-town 7.
                    tv_goodsNum_new.setText(""+localNum);
                    outDatas.get(storeOutAdapter.getCurrentSelect()).setInputNum(""+(string2int(orderNum)-localNum));
                    storeOutAdapter.notifyItemChanged(storeOutAdapter.getCurrentSelect());
                    listterner.setMoveoutComeWarehouseId(outDatas.get(storeOutAdapter.getCurrentSelect()).getId(),string2int(outDatas.get(storeOutAdapter.getCurrentSelect()).getInputNum()),localSelect,localSelectPosition);
                }else {//取消选择
                    // Unticking local is allowed only if the selected out-of-town warehouse can
                    // hold the whole order and already has a share; then the whole order moves
                    // there and local locks. Example: order 12, stock 15, share 7 give share 12
                    // and local 0.
                    String goodsNum = outDatas.get(storeOutAdapter.getCurrentSelect()).getGoodsNum();//库存
                    String inputNum = outDatas.get(storeOutAdapter.getCurrentSelect()).getInputNum();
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
                // Setting the same text again fires the shared watcher so tv_send is recomputed
                // for the new split.
                tv_order_num.setText(tv_order_num.getText().toString());
                break;
        }
    }

    /**
     * Number dialog. position -1 edits the local stepper, -2 the single stepper, 0 or more the
     * out-of-town row at that index. Each call inflates a fresh dialog; confirm applies the value
     * by the same rules as the matching stepper.
     */
    public void editNum(int position) {
        // Cleared so a pick from an earlier dialog is not reused.
        defaultSelect = -1;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_alert_editnum, null);
        etAlertNum = (EditText) view.findViewById(R.id.alert_etgoodsNum);
        mButtonCancle = (Button) view.findViewById(R.id.alert_btnCancle);
        mButtonAffirm = (Button) view.findViewById(R.id.alert_btnAffirm);
        Mutils.setThemeBg(mButtonAffirm);
        ibAdd = (ImageButton) view.findViewById(R.id.ib_addAmount);
        ibSub = (ImageButton) view.findViewById(R.id.ib_subtractAmount);
        tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        if (position == -1) {
            etAlertNum.setText(tv_goodsNum_new.getText().toString());
        } else if (position == -2) {
            etAlertNum.setText(etGoodsNum.getText().toString());
        } else {
            etAlertNum.setText(outDatas.get(position).getInputNum());
        }
        ibSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's own minus stops at 0; plus has no cap, limits are checked on
                // confirm.
                if (string2int(etAlertNum.getText().toString()) <= 0) {
                    ToastUtil.showShortToast("不能再减少了");
                } else {
                    etAlertNum.setText(string2int(etAlertNum.getText().toString()) - 1 + "");
                }
            }
        });
        ibAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAlertNum.setText(string2int(etAlertNum.getText().toString()) + 1 + "");
            }
        });
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(true);
        builder.setView(view);
        // Shown before the confirm listener is set; the listener captures position.
        show = builder.show();
        mButtonAffirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (position == -1) {//输入本次订货量
                    final int alertGoodNum = string2int(etAlertNum.getText().toString());
                    // A local count above local stock turns into a split offer.
                    if (alertGoodNum > localNum) {
                        if (outDatas.size() > 0) {
                            // Quantity still missing after the local warehouse is used up
                            final int chaNum = (alertGoodNum - localNum);
                            // Finds the first out-of-town warehouse covering the shortfall,
                            // tracking the largest stock seen up to it. Example: localNum 5, input
                            // 12, shortfall 7, stocks [4, 9] give index 1 and maxout 9.
                            int maxout = 0;
                            int i = 0;
                            for (; i < outDatas.size(); i++) {
                                String goodsNum = outDatas.get(i).getGoodsNum();
                                if (string2int(goodsNum) > maxout) {
                                    maxout = string2int(goodsNum);
                                }
                                if (chaNum <= string2int(goodsNum)) {
                                    defaultSelect = i;
                                    break;
                                }
                            }
                            // Concurrent: out-of-town stock is not capped, so the first warehouse
                            // is used when none covers the shortfall.
                            if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
                                show.dismiss();
                                if (defaultSelect == -1) {
                                    defaultSelect = 0;
                                }

                            } else {
                                // Otherwise no covering warehouse keeps the dialog open with a
                                // tip. When the stored diy_id equals one fixed value the tip
                                // states the most that can be ordered, local stock plus the
                                // largest out-of-town stock seen.
                                if (defaultSelect == -1) {
                                    tv_tip.setVisibility(View.VISIBLE);
                                    String diy_id = SpUtils.getInstance(getActivity()).getString("diy_id", "");
                                    if (!TextUtils.isEmpty(diy_id) && diy_id.equals("266807773")) {
                                        tv_tip.setText("本次最高可下单数量为" + (localNum + maxout) + ",其中本地仓" + localNum + ",外地仓" + maxout);
                                    } else {
                                        tv_tip.setText("库存不足，请修改数量");
                                    }
                                    return;
                                } else {
                                    show.dismiss();
                                }
                            }
                            // The split offer replaces the number dialog.
                            showAlertDialog();
                            alertDialog.setCancelable(false);
                            mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
                            // No goes to this fragment's onClick, which dispatches on the button's
                            // id.
                            mButtonNO.setOnClickListener(GoodsParamsFragment.this);
                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // OK applies the split: the chosen warehouse gets the
                                    // shortfall, local gets all its stock, the total becomes the
                                    // typed count and local locks. Example: 12 typed with local 5
                                    // gives out-of-town 7.
                                    ll_new_store_out.setVisibility(View.VISIBLE);
                                    outDatas.get(defaultSelect).setInputNum(chaNum + "");
                                    storeOutAdapter.setCurrentSelect(defaultSelect);
                                    listterner.setMoveoutComeWarehouseId(outDatas.get(defaultSelect).getId(), string2int(outDatas.get(defaultSelect).getInputNum()), localSelect, localSelectPosition);
                                    tv_goodsNum_new.setText(localNum + "");
                                    tv_order_num.setText(alertGoodNum + "");
                                    storeOutAdapter.notifyDataSetChanged();
                                    alertDialog.dismiss();
                                    canEditLocal = false;
                                    currentNum = tv_order_num.getText().toString();
                                    initEstimatedPrice();
                                }
                            });
                            KeyboardUtils.hideSoftInput(getActivity().getWindow());
                            return;
                        } else {
                            // No out-of-town warehouse: the dialog stays open with a tip; with the
                            // same diy_id the tip names localNum as the most allowed.
                            tv_tip.setVisibility(View.VISIBLE);
                            String diy_id = SpUtils.getInstance(getActivity()).getString("diy_id", "");
                            if (!TextUtils.isEmpty(diy_id) && diy_id.equals("266807773")) {
                                tv_tip.setText("本次最高可下单数量为" + localNum);
                            } else {
                                tv_tip.setText("库存不足，请修改数量");
                            }
                        }

                    } else {
                        // Within local stock: the local stepper and total take the value, the
                        // out-of-town list hides, and the count is priced.
                        ll_new_store_out.setVisibility(View.GONE);
                        tv_goodsNum_new.setText(alertGoodNum + "");
                        tv_order_num.setText(tv_goodsNum_new.getText().toString());
                        currentNum = tv_order_num.getText().toString();
                        initEstimatedPrice();
                        show.dismiss();
                        KeyboardUtils.hideSoftInput(getActivity());
                        listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
                    }
                } else if (position == -2) {//输入数量
                    // Single stepper: the dialog closes before the checks, so a refused value is
                    // simply dropped.
                    show.dismiss();
                    int string2int = string2int(etAlertNum.getText().toString());
                    // Limits apply only from "123"; no lower bound is checked here, and 0 is
                    // priced as 1 by initEstimatedPrice.
                    if (!TextUtils.isEmpty(from) && from.equals("123")) {//限购
                        if (limit == 1 && mMaxNum < string2int) {
                            ToastUtil.showShortToast("抢购不能超过最大限购数量" + mMaxNum);
                            return;
                        }
                        if (limit == 1 && string2int(userLeaveNum) < string2int) {
                            ToastUtil.showShortToast("超过最大可抢购数量" + userLeaveNum);
                            return;
                        }

                    }
                    etGoodsNum.setText(string2int + "");
                    currentNum = etGoodsNum.getText().toString();
                    initEstimatedPrice();

                } else {
                    final int alertGoodNum = string2int(etAlertNum.getText().toString());
                    int string2int = string2int(outDatas.get(position).getGoodsNum());
                    // Out-of-town row: if local is unticked but could cover the typed count,
                    // switching to local is offered first.
                    if (!localSelect && ll_new_store_local.getVisibility() == View.VISIBLE && alertGoodNum <= localNum) {
                        showAlertDialog();
                        mTextViewMsg.setText("本地仓可满足购买数量" + alertGoodNum + "，是否选择本地仓？");
                        mButtonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                show.dismiss();
                                localSelect = true;
                                canEditLocal = true;
                                iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                    Mutils.changeImageSvgColor(getActivity(), iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                                }
                                tv_goodsNum_new.setText(alertGoodNum + "");
                                storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
                                storeOutAdapter.setCurrentSelect(-1);
                                storeOutAdapter.notifyDataSetChanged();
                                ll_new_store_out.setVisibility(View.GONE);
                                tv_order_num.setText(alertGoodNum + "");
                                listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
                                currentNum = tv_order_num.getText().toString();
                                initEstimatedPrice();
                            }
                        });
                        return;
                    }
                    // Accepted when within the row's stock; the total becomes the local stepper
                    // plus the typed share. Example: local 5 and typed 3 give a total of 8.
                    if (alertGoodNum <= string2int) {
                        outDatas.get(position).setInputNum(alertGoodNum + "");
                        tv_order_num.setText(string2int(tv_goodsNum_new.getText().toString()) + alertGoodNum + "");
                        // 0 with local visible hands the order back to local and unlocks it; any
                        // other share locks local and points the host at this row.
                        if (alertGoodNum == 0 && ll_new_store_local.getVisibility() == View.VISIBLE) {
                            canEditLocal = true;
                            listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
                        } else {
                            canEditLocal = false;
                            listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), alertGoodNum, localSelect, localSelectPosition);
                        }
                        storeOutAdapter.notifyItemChanged(position);
                        show.dismiss();
                        currentNum = tv_order_num.getText().toString();
                        initEstimatedPrice();
                    } else {
                        // Above the row's stock: toast, and the dialog stays open.
                        ToastUtil.showShortToast("库存不足，不允许下单");
                        return;
                    }
                }
            }
        });
        mButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
                KeyboardUtils.hideSoftInput(getActivity());
            }
        });
    }

    /**
     * Fetches the user's remaining points balance and passes it to the host; failures and non-"1"
     * replies change nothing.
     */
    private void getUserIntegral() {
        OkHttpUtils
                .post()
                .url(Murl.getUserIntegral(getActivity().getApplicationContext()))
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String msg, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity() != null && getActivity().isFinishing()) {
                            return;
                        }
                        try {
                            UserIntegralBean fromJson =
                                    new Gson().fromJson(msg, UserIntegralBean.class);
                            if ("1".equals(fromJson.getState()) && !TextUtils.isEmpty(fromJson.getCardLeaveIntegral())) {
                                ((GoodsDetailFragmentActivity) getActivity())
                                        .setUserIntegral(fromJson.getCardLeaveIntegral());
                            }
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onError(Call arg0, Exception arg1, int arg2) {

                    }
                });
    }

    /**
     * Builds the bottom coupon popup: rebate coupons, then claimable coupons when isNewOrderDetals
     * is true, and finds the estimated-price and combined-promotion views that price replies fill.
     * The popup takes three quarters of the screen height.
     */
    private void initCouponPopup(GoodsMessgeBean goodsMessgeBean, boolean isNewOrderDetals) {
        List<GoodsMessgeBean.CouponEntity> rebateCoupons = goodsMessgeBean.getRebateCoupons();
        List<GoodsMessgeBean.CouponInfoBean> couponInfo = goodsMessgeBean.getCouponInfo();
        View view = getLayoutInflater().inflate(R.layout.popup_coupon, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        couponPopup =
                new PopupWindow(
                        view,
                        ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 3 / 4);
        // Focusable and outside-touchable so an outside tap or back closes it; the dismiss
        // listener restores window alpha.
        couponPopup.setFocusable(true);
        couponPopup.setOutsideTouchable(true);
        couponPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        couponPopup.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.pop_top_bg));
        // This later call replaces the drawable set just before, leaving a fully transparent
        // background.
        couponPopup.setBackgroundDrawable(new ColorDrawable(0));
        // Back key on the focused content closes the popup.
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View arg0, int keyCode, KeyEvent arg2) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    couponPopup.dismiss();
                    return true;
                }
                return false;
            }
        });
        // 控件初始化
        View view2Pop = view.findViewById(R.id.view2_pop);
        View view3Pop = view.findViewById(R.id.view3_pop);
        TextView tvCouponTitlePop = (TextView) view.findViewById(R.id.tv_couponTitle_pop);
        // isNewOrderDetals is true only when couponInfo is non-empty and coupons are allowed, as
        // initCoupData computes it, so the section header shows in that case.
        if (isNewOrderDetals) {
            RecyclerView recyclerViewCoupon = (RecyclerView) view.findViewById(R.id.recyclerViewCoupon);
            recyclerViewCoupon.setHasFixedSize(true);
            recyclerViewCoupon.setNestedScrollingEnabled(false);
            recyclerViewCoupon.setLayoutManager(new LinearLayoutManager(getActivity()));
            couponPopAdapter = new CouponPopAdapter(couponInfo);
            recyclerViewCoupon.setAdapter(couponPopAdapter);
            if (couponInfo.size() == 0) {
                view3Pop.setVisibility(View.GONE);
                tvCouponTitlePop.setVisibility(View.GONE);
            } else {
                view3Pop.setVisibility(View.VISIBLE);
                tvCouponTitlePop.setVisibility(View.VISIBLE);
            }
        } else {
            view3Pop.setVisibility(View.GONE);
            tvCouponTitlePop.setVisibility(View.GONE);
        }


        // The rebate separator shows only for a non-empty list.
        if (rebateCoupons != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewTop);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            couponSendPopAdapter = new CouponSendPopAdapter(rebateCoupons);
            recyclerView.setAdapter(couponSendPopAdapter);

            if (rebateCoupons.size() == 0) {
                view2Pop.setVisibility(View.GONE);
            } else {
                view2Pop.setVisibility(View.VISIBLE);
            }
        } else {
            view2Pop.setVisibility(View.GONE);
        }

        // These fields are reassigned on each rebuild; getEstimatedPrice writes into whichever
        // popup was built last.
        ll_estimatedPrice_pop = (LinearLayout) view.findViewById(R.id.ll_estimatedPrice_pop);
        view1_pop = view.findViewById(R.id.view1_pop);
        tv_estimatedPrice_pop = (TextView) view.findViewById(R.id.tv_estimatedPrice_pop);
        tv_price_pop = (TextView) view.findViewById(R.id.tv_price_pop);

        ll_compagePolicy_pop = (LinearLayout) view.findViewById(R.id.ll_compagePolicy_pop);
        tv_policyName_pop = (TextView) view.findViewById(R.id.tv_policyName_pop);
        tv_gift_pop = (TextView) view.findViewById(R.id.tv_gift_pop);
        tv_to_policy_pop = (TextView) view.findViewById(R.id.tv_to_policy_pop);

        tv_compagePolicyRemark = (TextView) view.findViewById(R.id.tv_compagePolicyRemark);

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);//关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponPopup.dismiss();
            }
        });
        couponPopup.setAnimationStyle(R.style.popup_bottom_anim);
    }

    /**
     * Sets the whole host window's alpha: 0.5 while a popup is open, 1 when it closes. The
     * dim-behind flag is added on every call.
     */
    protected void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Writes one segment per sales policy into the sales row and lets the row and arrow open the
     * sales detail; hides the row when there are no policies.
     */
    public void showSales() {
        if (salesPolicy != null && salesPolicy.size() > 0) {
            llSale.setVisibility(View.VISIBLE);
            if (salesPolicy.size() >= 1) {
                // 政策循环拼接显示
                StringBuilder development = new StringBuilder();
                for (int i = 0; i < salesPolicy.size(); i++) {
                    GoodsMessgeBean.SalesPolicyEntity sp = salesPolicy.get(i);
                    String money1;
                    // Range label from num1 and num2 when num2 exists, otherwise a threshold label
                    // from num1 alone.
                    if (!TextUtils.isEmpty(sp.getNum2())) {
                        money1 = "【" + sp.getNum1() + "-" + sp.getNum2() + "】";
                    } else {
                        money1 = "【满" + sp.getNum1() + "】";
                    }
                    String favour = "";
                    // The price type chooses a fixed price, a fixed reduction, or, for any other
                    // type, a percentage.
                    if (!TextUtils.isEmpty(sp.getPriceType())) {
                        if (sp.getPriceType().equals("固定价格")) {
                            favour = ",每个售价为" + sp.getPrice() + "元";
                        } else if (sp.getPriceType().equals("固定优惠额")) {
                            favour = ",每个优惠" + sp.getPrice() + "元";
                        } else {
                            favour = ",每个优惠" + sp.getPrice() + "%";
                        }
                    }
                    String give = "";
                    // A gift part is added only when both gift name and count exist. Example: num1
                    // 10, num2 20, fixed price 5 and no gift give one segment ending in ";".
                    if (!TextUtils.isEmpty(sp.getGoodsName()) && !TextUtils.isEmpty(sp.getNum())) {
                        give = ",送【" + sp.getGoodsName() + "】" + sp.getNum() + sp.getGoodsUnit();
                    }
                    development.append(money1 + favour + give + ";");
                }
                tv_sale.setText(development.toString());
                ivMore.setVisibility(View.VISIBLE);
                ivMore.setOnClickListener(this);
                llSale.setOnClickListener(this);

                ivMore.setImageResource(R.drawable.more_menu_right);
            }
        } else {
            llSale.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown task, so the handler gets no further messages.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (myOnResponseListenr != null) {
            myOnResponseListenr = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the banner page for onActivityCreated to restore.
        outState.putInt(STATE_POSITION, viewPager.getCurrentItem());
    }

    /**
     * Asks which batches the current policy allows for this goods; every outcome ends in
     * initBatch, with names only on a "1" reply.
     */
    private void getCompageSalesPolicyGoodsBatchSort() {
        OkHttpUtils
                .post()
                .url(base_url + "/MobilePhoneAction.do?method=getCompageSalesPolicyGoodsBatchSort")
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", goodsId)
                .addParams("comId", StringUtils.null2Length0(comId))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }

                        if (getActivity().isFinishing()) {
                            return;
                        }
                        // Even a failed query draws the product's own batches.
                        initBatch(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity() != null && getActivity().isFinishing()) {
                            return;
                        }
                        try {
                            PolicyGoodsBatchSortBean bean = ParseUtils.parseJson(response, PolicyGoodsBatchSortBean.class);
                            if (bean.getState().equals("1")) {
                                initBatch(bean.getGoodsBatchSort());
                            } else {
                                initBatch(null);
                            }
                        } catch (Exception e) {
                            initBatch(null);
                        }

                    }
                });
    }

    /**
     * 把字符串转为double
     */
    public double string2double(String layoutName) {
        // Lenient price parse: commas removed, empty or bad input gives 0.0. Used to compare the
        // price with the estimated price.
        double layoutId = 0.0;
        try {
            if(!TextUtils.isEmpty(layoutName))
                layoutId = Double.valueOf(layoutName.replaceAll(",",""));
        } catch (Exception e) {
        }
        return layoutId;
    }

    /**
     * 初始化本地仓与外地仓比的部分
     */
    private void initNum() {
        // Offers an out-of-town split when currentNum exceeds local stock, picking the first
        // warehouse that covers the shortfall. Unlike editNum it changes views and the host only
        // on OK; the warehouse reply that calls it then prices currentNum, which already holds the
        // full count.
        ll_num.setVisibility(View.GONE);
        ll_order_num.setVisibility(View.VISIBLE);

        int alertGoodNum = string2int(currentNum);
        // Nothing more to do when local covers the count, or when no out-of-town warehouse exists.
        if (alertGoodNum > localNum) {
            if (outDatas.size() <= 0) {
                return;
            }
            int chaNum = alertGoodNum - localNum;
            int maxOutNum = 0;
            // Chosen afresh, so an index left by an earlier edit of another list is not reused.
            defaultSelect = -1;
            // Same scan as editNum: first warehouse covering the shortfall, largest stock tracked.
            // Example: local 2, count 5, shortfall 3, stocks [1, 4] give index 1.
            for (int i = 0; i < outDatas.size(); i++) {
                String goodsNum1 = outDatas.get(i).getGoodsNum();
                if (string2int(goodsNum1) > maxOutNum) {
                    maxOutNum = string2int(goodsNum1);
                }
                if (chaNum <= string2int(goodsNum1)) {
                    defaultSelect = i;
                    break;
                }
            }

            // Concurrent with the delivery configuration on: the first warehouse is taken when
            // none covers the shortfall.
            if ("1".equals(goodsMessgeBean.getConcurrentSign()) && enableReach && defaultSelect == -1) {
                defaultSelect = 0;
            }


            if (defaultSelect == -1) {
                // tv_tip belongs to the last editNum dialog and is null if none was opened; then
                // no tip appears.
                if (tv_tip != null) {
                    tv_tip.setVisibility(View.VISIBLE);
                    String diy_id = SpUtils.getInstance(getActivity()).getString("diy_id", "");
                    if (!TextUtils.isEmpty(diy_id) && diy_id.equals("266807773")) {
                        tv_tip.setText("本次最高可下单数量为" + (localNum + maxOutNum) + ",其中本地仓" + localNum + ",外地仓" + maxOutNum);
                    } else {
                        tv_tip.setText("库存不足，请修改数量");
                    }
                }
            } else {
                // An open alert is closed first so the offer is not stacked on top of it.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                showAlertDialog();
                alertDialog.setCancelable(false);
                mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
                mButtonNO.setOnClickListener(this);
                mButtonOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // OK: the chosen warehouse gets the shortfall, local gets all its stock,
                        // the total becomes the count and local locks.
                        ll_new_store_out.setVisibility(View.VISIBLE);
                        outDatas.get(defaultSelect).setInputNum(chaNum + "");
                        storeOutAdapter.setCurrentSelect(defaultSelect);
                        listterner.setMoveoutComeWarehouseId(outDatas.get(defaultSelect).getId(), string2int((outDatas.get(defaultSelect).getInputNum())), localSelect, localSelectPosition);
                        tv_goodsNum_new.setText(localNum + "");
                        tv_order_num.setText(alertGoodNum + "");
                        storeOutAdapter.notifyDataSetChanged();
                        alertDialog.dismiss();
                        canEditLocal = false;
                    }
                });
            }

        }

    }

    public class JavascriptInterface {
        /**
         * Called by the description page's injected script with the tapped image's src; a
         * non-empty path opens the photo viewer.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            Log.e("hel", "openImage: " + img);
            if (!TextUtils.isEmpty(img)) {
                Intent intent = new Intent(mActivity, PhotoActivity.class);
                intent.putExtra("TAG", 4);
                intent.putExtra("IMAGEPATH", img);
                startActivity(intent);
            }
        }
    }

    /**
     * Loads the first review page and shows only its first review with the total count, name,
     * date, text and images; an empty result or non-1 state hides the block, and a parse error is
     * ignored.
     */
    private void getPingjiaData() {
        String url = base_url + "/MallClientEvaluateAction.do?method=pagedQuery4App";
        OkHttpUtils.post()
                .url(url)
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", StringUtils.null2Length0(goodsId))
                .addParams("comId", StringUtils.null2Length0(comId))
                .addParams("pageNo", "1")
                .build().execute(new StringCallback() {

            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
            }

            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity() != null) {
                    if (getActivity().isFinishing()) {
                        return;
                    }
                }
                try {
                    final EvaluateListBean evaluateListBean = ParseUtils.parseJson(response, EvaluateListBean.class);
                    if (evaluateListBean.getState() == 1) {
                        if (evaluateListBean.getResult().size() == 0) {
                            ll_pingjia.setVisibility(View.GONE);
                        } else {
                            ll_pingjia.setVisibility(View.VISIBLE);
                            final EvaluateListBean.ResultEntity item = evaluateListBean.getResult().get(0);
                            tv_pingjia_count.setText("商品评价（" + evaluateListBean.getNum() + "）");
                            tv_pingjia_name.setText(item.getClientName());
                            tv_pingjia_date.setText(item.getEvaluationDates());
                            if (TextUtils.isEmpty(item.getEvaluation())) {
                                tv_pingjia_content.setText("");
                            } else {
                                // A literal "null" text is shown as empty.
                                if ("null".equals(item.getEvaluation())) {
                                    tv_pingjia_content.setText("");
                                } else {
                                    tv_pingjia_content.setText(""+item.getEvaluation());
                                }
                            }
                            final ImagePojoAdapter adapter = new ImagePojoAdapter(getActivity());
                            gv_pingjia_pic.setAdapter(adapter);
                            adapter.setDataList(item.getImgArray());
                            // Image tap opens the gallery with every image of this review as
                            // url_0, url_1 and so on, each prefixed with base_url, plus the tapped
                            // index.
                            adapter.setOnItemClickListener(new ImagePojoAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(mActivity, GoodsPhotoActivity.class);
                                    intent.putExtra("index", position);
                                    intent.putExtra("size", item.getImgArray().size());
                                    for (int i = 0; i < item.getImgArray().size(); i++) {
                                        intent.putExtra("url_" + i, base_url + item.getImgArray().get(i).getImg());
                                    }
                                    startActivity(intent);
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                        }
                    } else {
                        ll_pingjia.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Loads the HTML description; empty content hides the web view and a non-1 state shows the
     * server message.
     */
    private void getWebData() {
        String url = base_url + "/MallGoodsDetailInfoAction.do?method=searchOneRecord4App";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", StringUtils.null2Length0(goodsId))
                .build()
                .execute(new StringCallback() {

                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity().isFinishing()) {
                            return;
                        }
                    }

                    public void onResponse(String response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity() != null) {
                            if (getActivity().isFinishing()) {
                                return;
                            }
                        }
                        try {
                            final JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("state") == 1) {
                                String content = jsonObject.getString("content");
                                if (!TextUtils.isEmpty(content)) {
                                    webViewNet.setVisibility(View.VISIBLE);
                                    // Using base_url as the base lets relative resources in the
                                    // HTML resolve against the server.
                                    webViewNet.loadDataWithBaseURL(base_url, content, "text/html", "utf-8", null);
                                    // false keeps disk cache files; only the in-memory cache is
                                    // cleared.
                                    webViewNet.clearCache(false);
                                } else {
                                    webViewNet.setVisibility(View.GONE);
                                }
                            } else {
                                ZCUtils.showMsg(mActivity, jsonObject.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 推荐商品
     */
    private void getRecommendGoods() {
        // Requests the next recommendation page for this goods, type and standard, appending
        // results to the grid.
        String url = base_url + "/MobilePhoneAction.do?method=getrecommendGoods";
        // Incremented before sending; failures at page 2 or later step back so the same page is
        // asked again. Example: page 3 fails, pageNo returns to 2, and the next call asks for 3.
        pageNo++;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", StringUtils.null2Length0(goodsId))
                .addParams("typeId", StringUtils.null2Length0(mTypeId))
                .addParams("standardId", StringUtils.null2Length0(mStandardId))
                .addParams("pageNo", StringUtils.null2Length0(pageNo + ""))
                .build()
                .execute(new StringCallback() {

                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }

                    public void onResponse(String response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        try {
                            RecommendGoodsBean bean = ParseUtils.parseJson(response, RecommendGoodsBean.class);
                            // Only a success with results updates isMore; an empty success leaves
                            // the previous value.
                            if (bean.getState() == 1 && (null != bean.getResult() && 0 != bean.getResult().size())) {
                                // More pages remain while the reply's page is below its total.
                                // Example: page 2 of 3 gives true, 3 of 3 gives false.
                                if (bean.getPageNo() < bean.getTotalPage()) {
                                    isMore = true;
                                } else {
                                    isMore = false;
                                }
                                if (bean.getResult() == null || bean.getResult().size() == 0) {
                                    if (mAdapter.getCount() == 0) {
                                        mLlRecommend.setVisibility(View.GONE);
                                    }
                                } else {
                                    mLlRecommend.setVisibility(View.VISIBLE);
                                    view_record_top.setVisibility(View.VISIBLE);
                                    mAdapter.addDataList(bean.getResult());
                                }
                            } else if (bean.getState() != 1 && pageNo > 1) {
                                // A non-1 state above page 1 also steps back.
                                pageNo--;
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Enables JavaScript for the image-click script, turns off caching and fits content to a
     * single column; the bridge is registered as imagelistner.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        WebSettings settings = webViewNet.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewNet.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each load every img gets an onclick that passes its src to the bridge's
                // openImage; the name used in the script must match the one registered below.
                super.onPageFinished(view, url);
                //给页面中的图片添加点击事件
                webViewNet.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\");" +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{" +
                        "    objs[i].onclick=function()" +
                        "      {" +
                        "          imagelistner.openImage(this.src);" +
                        "      }" +
                        "  }" +
                        "})()");
            }
        });
        JavascriptInterface jsInterface_eval = new JavascriptInterface();
        // Name the injected script calls; changing one requires changing the other.
        webViewNet.addJavascriptInterface(jsInterface_eval, "imagelistner");
    }

    /**
     * Decides coupon permission, shows the coupon row with up to two distinct coupon texts, and
     * rebuilds the popup. Limited items need itegralAndCouponShowSign "1"; others need
     * cannotUseCouponsSign empty or "0".
     */
    private void initCoupData() {
        List<GoodsMessgeBean.CouponEntity> couponList = goodsMessgeBean.getRebateCoupons();
        final List<GoodsMessgeBean.CouponInfoBean> rebateCoupons = goodsMessgeBean.getCouponInfo();
        boolean isShow = false;
        // isShow starts true only for a non-empty claimable coupon list.
        if (rebateCoupons == null || rebateCoupons.size() == 0) {
        } else {
            isShow = true;
        }
        if (limit == 1) {
            if (!TextUtils.isEmpty(goodsMessgeBean.getItegralAndCouponShowSign()) && goodsMessgeBean.getItegralAndCouponShowSign().equals("1")) {
                canUseItegralAndCouponShowSign = true;
            } else {
                canUseItegralAndCouponShowSign = false;
                // Forbidden coupons hide the claimable list even when one exists.
                isShow = false;
            }
        } else {
            if (TextUtils.isEmpty(goodsMessgeBean.getCannotUseCouponsSign()) || goodsMessgeBean.getCannotUseCouponsSign().equals("0")) {
                canUseItegralAndCouponShowSign = true;
            } else {
                canUseItegralAndCouponShowSign = false;
                isShow = false;
            }
        }
        listterner.setCanUseItegralAndCouponShowSign(canUseItegralAndCouponShowSign);
        // The row shows for rebate coupons or claimable ones; with only rebate coupons it shows a
        // generic label and hides both descriptions.
        if ((couponList != null && couponList.size() > 0) || isShow) {
            ll_couponInfo.setVisibility(View.VISIBLE);
            if (isShow) {
                if (rebateCoupons.size() >= 2) {
                    // Text by coupon type: count threshold, amount threshold, or no threshold; any
                    // other type leaves the previous text.
                    String couponsTypeProperty = rebateCoupons.get(0).getCouponsTypeProperty();
                    if (couponsTypeProperty.equals("满数量减")) {
                        tv_coupon_desc.setText("满" + rebateCoupons.get(0).getCanUseMinMoney() + "条减" + rebateCoupons.get(0).getMoney() + "元");
                    } else if (couponsTypeProperty.equals("满额减")) {
                        tv_coupon_desc.setText("满" + rebateCoupons.get(0).getCanUseMinMoney() + "元减" + rebateCoupons.get(0).getMoney() + "元");
                    } else if (couponsTypeProperty.equals("无门槛")) {
                        tv_coupon_desc.setText("下单立减" + rebateCoupons.get(0).getMoney() + "元");
                    }
                    boolean otherCouponDiffers = false;
                    // The second text shows the first later coupon whose text differs from the
                    // first; identical ones are skipped. Example: A, A, B show A and B; A, A hide
                    // the second text.
                    for (int i = 1; i < rebateCoupons.size(); i++) {
                        String couponsTypeProperty1 = rebateCoupons.get(i).getCouponsTypeProperty();
                        if (couponsTypeProperty1.equals("满数量减")) {
                            tv_coupon_desc_1.setText("满" + rebateCoupons.get(i).getCanUseMinMoney() + "条减" + rebateCoupons.get(i).getMoney() + "元");
                        } else if (couponsTypeProperty1.equals("满额减")) {
                            tv_coupon_desc_1.setText("满" + rebateCoupons.get(i).getCanUseMinMoney() + "元减" + rebateCoupons.get(i).getMoney() + "元");
                        } else if (couponsTypeProperty1.equals("无门槛")) {
                            tv_coupon_desc_1.setText("下单立减" + rebateCoupons.get(i).getMoney() + "元");
                        }
                        if (!tv_coupon_desc.getText().toString().equals(tv_coupon_desc_1.getText().toString())) {
                            otherCouponDiffers = true;
                            break;
                        }
                    }
                    if (otherCouponDiffers) {
                        tv_coupon_desc_1.setVisibility(View.VISIBLE);
                    } else {
                        tv_coupon_desc_1.setVisibility(View.GONE);
                    }
                } else {
                    tv_coupon_desc_1.setVisibility(View.GONE);
                    String couponsTypeProperty = rebateCoupons.get(0).getCouponsTypeProperty();
                    if (couponsTypeProperty.equals("满数量减")) {
                        tv_coupon_desc.setText("满" + rebateCoupons.get(0).getCanUseMinMoney() + "条减" + rebateCoupons.get(0).getMoney() + "元");
                    } else if (couponsTypeProperty.equals("满额减")) {
                        tv_coupon_desc.setText("满" + rebateCoupons.get(0).getCanUseMinMoney() + "元减" + rebateCoupons.get(0).getMoney() + "元");
                    } else if (couponsTypeProperty.equals("无门槛")) {
                        tv_coupon_desc.setText("下单立减" + rebateCoupons.get(0).getMoney() + "元");
                    }
                }
            } else {
                tv_coupon_desc.setVisibility(View.INVISIBLE);
                tv_coupon_desc_1.setVisibility(View.INVISIBLE);
                tv_couponInfo.setText("优惠");
            }
        } else {
            ll_couponInfo.setVisibility(View.GONE);
        }
        // Rebuilt on every call, including from each accepted price reply.
        initCouponPopup(goodsMessgeBean, isShow);
        // Row tap dims the window and shows the current popup.
        ll_couponInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background alpha is halved while the popup is open. couponPopup must be
                // non-null by the time the row is tapped.
                setBackgroundAlpha(0.5f);
                couponPopup.showAtLocation(ll_couponInfo, Gravity.BOTTOM, 0, 0);
            }
        });
    }


    /**
     * 估计到手价
     *
     * @param goodsNum 购买数量
     */
    private void getEstimatedPrice(String goodsNum) {
        // Asks the server for the price at goodsNum, sending the current price, reduction,
        // discount and promotion id, and asking for combined promotions too. The reply may change
        // promotion, limits, coupons and the estimated price; a different promotion id leads to a
        // detail reload.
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

        // First call: with a promotion id no batch parameters are sent; without one the batch sort
        // is sent. isFirst2 is cleared before it is tested, so goodsBatchSorts ("-1" when none)
        // and useNumAndGoodsBatchSort "1" follow, as on every later call.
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
                    postFormBuilder.addParams("goodsBatchSorts", TextUtils.isEmpty(goodsEntity.getGoodsBatchSort()) ? "-1" : goodsEntity.getGoodsBatchSort());
                    postFormBuilder.addParams("useNumAndGoodsBatchSort", "1");
                }
            }

        } else {
            // Later calls always send batch parameters, whatever the promotion id.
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
                // A network failure closes the progress dialog only.
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;

                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) return;
                if (getActivity() != null && getActivity().isFinishing()) return;

                try {
                    final PromotionPriceBean mBean = ParseUtils.parseJson(response, PromotionPriceBean.class);
                    if (mBean.getState() == 1) {
                        // Only the first successful reply may replace the product's batch sort and
                        // redraw the chips.
                        if (isFirst3) {
                            isFirst3 = false;
                            if (!TextUtils.isEmpty(mBean.getGoodsBatchSort())) {
                                goodsEntity.setGoodsBatchSort(mBean.getGoodsBatchSort());
                                initBatch(null);
                            }
                        }
                        String promotionId = mBean.getClientSalesPolicyGoodsNewId();
                        // An empty flag counts as "0"; limit follows the reply from now on.
                        String mLimistFlag = TextUtils.isEmpty(mBean.getLimitTimeAndNumFlag()) ? "0" : mBean.getLimitTimeAndNumFlag(); //1是限时限量
                        limit = string2int(mLimistFlag);
                        listterner.setLimit(limit);

                        //接口返回的是最新的promotionId
                        if (StringUtils.null2Length0(mPromotionId).equals(StringUtils.null2Length0(promotionId)) || requestDetailTime >= 2) {
                            // Accepted when the reply's promotion equals the current one, null and
                            // empty treated alike, or after two reloads.
                            String cannotUseCouponsSign = mBean.getCannotUseCouponsSign();
                            goodsMessgeBean.setCannotUseCouponsSign(cannotUseCouponsSign);
                            // Coupon permission may differ under this promotion, so coupons and
                            // popup are rebuilt.
                            initCoupData();
                            requestDetailTime = 0;
                            mPromotionId = promotionId;
                            listterner.setPromotionId(mPromotionId);  //设置promotionid

                            // An empty price keeps the previous one.
                            price = TextUtils.isEmpty(mBean.getPrice()) ? price : mBean.getPrice();
                            oldPrice = mBean.getOldPrice();
                            // Same display rules as the detail reply, using the stored mallPrice
                            // and goodsUnit with the reply's price and old price.
                            if (!mFalsePriceFlag) {
                                tvGoodsPrive.setText(price + "/" + goodsUnit);
                                //正价
                                if (!TextUtils.isEmpty(mallPrice) && !"-1".equals(mallPrice)) {
                                    oldPricell.setVisibility(View.VISIBLE);
                                    oldPriceTv.setText("¥" + mallPrice);
                                    oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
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
                                        oldPriceTv.setText("¥" + oldPrice.replace(",", ""));
                                        oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        if (Mutils.string2double(price) == Mutils.string2double(oldPrice.replace(",", ""))) {
                                            oldPriceTv.setVisibility(View.GONE);
                                        } else {
                                            oldPriceTv.setVisibility(View.VISIBLE);
                                        }
                                    }

                                }
                            } else {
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
                                    oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    if (Mutils.string2double(price) == Mutils.string2double(oldPrice.replace(",", ""))) {
                                        oldPriceTv.setVisibility(View.GONE);
                                    } else {
                                        oldPriceTv.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            //这里设置价格
                            listterner.setPrice(price);
                            // Popup price label; the popup was rebuilt by initCoupData just above.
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
                                // Limited reply: limits, stop date, stock total and allowance come
                                // from the reply, and getSystemTime restarts the countdown and
                                // closes the progress dialog.
                                ll_coupon.setVisibility(View.GONE);
                                mLlPromotion.setVisibility(View.VISIBLE);
                                mMaxNum = Mutils.string2int(mBean.getMaxNum());
                                mMinNum = Mutils.string2int(mBean.getMinNum());
                                mStopDate = mBean.getStopDate();
                                // An empty stock total becomes -1, which hides the progress bar.
                                storeNum = TextUtils.isEmpty(mBean.getStoreNum()) ? -1 : Mutils.string2int(mBean.getStoreNum());
                                userLeaveNum = mBean.getUserLeaveNum();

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
                                    String discount2 = "" + Arith.sub("100", discount1);
                                    String discountString = "" + Arith.div(discount2, "10", 2);
                                    discountString = Mutils.removeZero(discountString);
                                    tv_coupon_content2.setText(discountString + "折");
                                } else {
                                    ll_coupon2.setVisibility(View.GONE);
                                }
                            } else {
                                // Non-limited reply: countdown hidden, normal coupon row, progress
                                // dialog closed here.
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
                            // The estimated price shows only with ISSHOWESTIMATEDPRICE "1", a
                            // non-empty value and a numeric difference from the price. Example:
                            // price "12.50" and estimate "11" show it; "12.5" against "12.50"
                            // hides it.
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
                            // No combined promotion hides its row, its popup part and the
                            // separator.
                            if (TextUtils.isEmpty(compagePolicyId)) {
                                ll_compagePolicy.setVisibility(View.GONE);
                                ll_compagePolicy_pop.setVisibility(View.GONE);
                                view1_pop.setVisibility(View.GONE);
                            } else {
                                ll_compagePolicy.setVisibility(View.VISIBLE);
                                tv_policyName.setText(mBean.getPolicyName());

                                // The policy row opens the same coupon popup, anchored at the
                                // coupon row.
                                ll_compagePolicy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        setBackgroundAlpha(0.5f);
                                        couponPopup.showAtLocation(ll_couponInfo, Gravity.BOTTOM, 0, 0);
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
                                // The separator shows only when the estimated price row above it
                                // does.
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
                                    // Gift names are split on commas; one name gets an unnumbered
                                    // label, several are numbered from 1 on separate lines.
                                    // Example: "A,B" gives 【赠品1】A, a newline, then 【赠品2】B.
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
                            // Different promotion: adopt it, reset the warehouse section
                            // visibility, reload the detail under it and count the reload.
                            // Example: two mismatches bring requestDetailTime to 2, and the third
                            // reply is accepted.
                            listterner.setPromotionId(mPromotionId);  //设置promotionid
                            if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                                ll_Warehouse.setVisibility(View.VISIBLE);
                            } else {
                                ll_Warehouse.setVisibility(View.GONE);
                            }
                            getGoodsDetail2();
                            requestDetailTime++;
                        }
                    } else {
                        // A non-1 state closes the dialog and toasts the server message; a parse
                        // error just closes it.
                        myProgressDialog.dismiss();
                        ToastUtil.showShortToast(mBean.getMessage());
                    }
                } catch (Exception e) {
                    myProgressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public String getFragmentName() {
        return "GoodsParamsFragment";
    }

    // 对返回信息进行处理
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        /**
         * Handles the netUtil reply. Only condition 1, set by getGoodsDetail, is parsed; it fills
         * everything getGoodsDetail2 fills plus the banner, then starts the warehouse query or
         * pricing.
         */
        @Override
        public void onResponseSucceed(String result, String tag) {
            if (getActivity() == null) {
                return;
            }
            if (getActivity() != null && getActivity().isFinishing()) {
                return;
            }
            try {
                if (condition == 1) {// 商品详情
                    Log.i("商品详情", result);
                    goodsMessgeBean = ParseUtils.parseJson(result, GoodsMessgeBean.class);
                    // Concurrent sign goes to the out-of-town adapter and to the host before the
                    // state check.
                    storeOutAdapter.setConcurrentSign(goodsMessgeBean.getConcurrentSign());
                    listterner.setConcurrentSign(goodsMessgeBean.getConcurrentSign());
                    if (goodsMessgeBean.getState() == 1) {
                        // Batch list and detail text from the reply are stored on the product when
                        // present.
                        if (goodsMessgeBean.getGoodsBatchSorts() != null) {
                            goodsEntity.setGoodsBatchSorts(goodsMessgeBean.getGoodsBatchSorts());
                        }
                        if (goodsMessgeBean.getDetailsDetail() != null) {
                            goodsEntity.setDetailsDetail(goodsMessgeBean.getDetailsDetail());
                        }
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
                        // Banner: a video with cover first when both are given, then new images if
                        // any, otherwise old images with tokenId appended.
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
                        if (imgUrls.size() <= 0) {
                            // Placeholder so element 0 always exists for the pager and the host
                            // image.
                            VideoMultyItem goodsImgItem = new VideoMultyItem("null", 2);
                            imgUrls.add(goodsImgItem);
                        }
                        // Count read later by the page listener to detect the last page.
                        tvTotalImgNum.setText(imgUrls.size() + "");
                        tvCurrentNum.setText((pagerPosition + 1) + "");
                        GoodsViewPagerAdapter viewPagerAdapter = new GoodsViewPagerAdapter(mActivity, imgUrls);
                        viewPager.setAdapter(viewPagerAdapter);
                        // Restores the page saved before recreation.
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
                            if (!mFalsePriceFlag) {
                                tvGoodsPrive.setText(goodsMessgeBean.getPrice() + "/" + goodsMessgeBean.getGoodsUnit());
                                if (!TextUtils.isEmpty(goodsMessgeBean.getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                    oldPricell.setVisibility(View.VISIBLE);
                                    oldPriceTv.setText("¥" + goodsMessgeBean.getMallPrice());
                                    oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线

                                    if (Mutils.string2double(goodsMessgeBean.getPrice()) == Mutils.string2double(goodsMessgeBean.getMallPrice())) {
                                        oldPriceTv.setVisibility(View.GONE);
                                    } else {
                                        oldPriceTv.setVisibility(View.VISIBLE);
                                    }
                                } else if (TextUtils.isEmpty(goodsMessgeBean.getOldPrice())) {
                                    oldPriceTv.setVisibility(View.GONE);
                                } else {
                                    oldPricell.setVisibility(View.VISIBLE);
                                    oldPriceTv.setText("¥" + goodsMessgeBean.getOldPrice().replace(",", ""));
                                    oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线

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
                                    oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线

                                    if (Mutils.string2double(goodsMessgeBean.getPrice()) == Mutils.string2double(goodsMessgeBean.getOldPrice().replace(",", ""))) {
                                        oldPriceTv.setVisibility(View.GONE);
                                    } else {
                                        oldPriceTv.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            // Points icon choice depends on the coupon row visibility set by
                            // initCoupData above.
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

                            listterner.setFavoutableOne(favourableOne, discount);
                            if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                ll_coupon.setVisibility(View.VISIBLE);
                                tv_coupon_title.setText("支付立减");
                                tv_coupon_content.setText(favourableOne + "元");

                            } else {

                                if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                    ll_coupon.setVisibility(View.VISIBLE);
                                    tv_coupon_title.setText("线上支付");
                                    double disdouble = Arith.sub("100", discount);
                                    String disc = "" + Arith.div(disdouble + "", "10", 2);
                                    disc = Mutils.removeZero(disc);
                                    tv_coupon_content.setText(disc + "折");
                                } else {
                                    ll_coupon.setVisibility(View.GONE);
                                }

                            }
                        }

                        if (limit == 1) {
                            // 限时抢购
                            if (!TextUtils.isEmpty(goodsMessgeBean.getFinishNum())) {
                                // Limited items: sold count, progress bar, limited coupon row and
                                // limits, as in getGoodsDetail2.
                                mBuyNum = Mutils.string2int(goodsMessgeBean.getFinishNum());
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
                            if (mMinNum <= 1) {
                                ll_buy_small.setVisibility(View.GONE);
                            } else {
                                ll_buy_small.setVisibility(View.VISIBLE);
                            }
                        }
                        // Stored prices chosen by mFalsePriceFlag, as in getGoodsDetail2.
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
                        if (imgUrls.get(0).getItemType() == 1) {
                            imgsSrc = imgUrls.get(0).getCoverUrl();
                        } else if (imgUrls.get(0).getItemType() == 2) {
                            imgsSrc = imgUrls.get(0).getUrl();
                        }
                        // The host gets prices and the first banner item once the rest of the
                        // display is built.
                        listterner.process(oldPrice, price, goodsMessgeBean.getPriceType(), goodsMessgeBean.getPriceTypeInfo(), goodsMessgeBean.getClientSalesPolicyGoodsNewId(), goodsMessgeBean.getGoodsName(), imgsSrc, canUseItegralAndCouponShowSign, goodsMessgeBean.getPoints(), goodsMessgeBean.getGoodsNum(), goodsMessgeBean.getGoodsUnit());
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

                        // With a warehouse mode on, the refresh flag is raised and warehouses
                        // queried, which ends in pricing; otherwise pricing and the stock status
                        // go out directly, with tracking.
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
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(mActivity, goodsMessgeBean.getMessage());
                    }
                }
            } catch (Exception e) {
                // Any exception in handling, including parse failures, lands here.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                Log.i("异常", String.valueOf(e.getMessage()));
                myProgressDialog.dismiss();
                e.printStackTrace();
                // For a limited item, a dialog says the item is not a limited one, with both
                // buttons handled by this fragment's onClick.
                if (condition == 1 && limit == 1) {
                    if (alertDialog == null) {
                        showAlertDialog();
                    }
                    mTextViewMsg.setText("当前商品不是限时商品,请返回刷新重试");
                    mButtonNO.setOnClickListener(GoodsParamsFragment.this);
                    mButtonOK.setOnClickListener(GoodsParamsFragment.this);
                } else {
                    // Otherwise a login-timeout dialog with one button that closes every activity,
                    // created only if no alert dialog exists yet; an existing one is left as is.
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
            // Network failure: the message is picked by the failure text, for timeouts, refused
            // connections, or the raw text.
            if (getActivity() == null) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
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
}

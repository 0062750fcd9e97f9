/*
 * Shows and edits the user's shopping cart. A cart request fills shopCarList; expired flash-sale
 * lines go into shopCarOutdateList, and the active lines are sent with their quantities for
 * combination-promotion info. That reply regroups the list by comId, appends expired lines,
 * recomputes totals and the select-all icons, and starts a per-second countdown for flash-sale
 * lines. Every netUtil request shares one listener that dispatches on the inherited `condition`
 * field, so each sender sets `condition` just before sending. A quantity change runs through the
 * ADDSUBGOODSNUM reply, then add(), a separate OkHttp price request, and a combination refresh;
 * checkout runs one stock check per cart line before opening ShopOrderActivity.
 */
package com.solrinix.app.client.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.PromotionPriceBean;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.client.ClientAddGoodsActivity;
import com.solrinix.app.client.ClientHomeActivity;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.MyCollectActivity;
import com.solrinix.app.client.ShopOrderActivity;
import com.solrinix.app.client.adapter.CarAdapter;
import com.solrinix.app.client.adapter.CarAdapter.GoodsClickListener;
import com.solrinix.app.client.adapter.CarAdapter.NumClickListener;
import com.solrinix.app.client.bean.DetailsDetailBean;
import com.solrinix.app.client.bean.GoodsBean.GoodBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.client.bean.ShopCarBean.ShopCar;
import com.solrinix.app.client.bean.ShopCarNumChangeBackBean;
import com.solrinix.app.client.bean.ShopCarPolicyBean;
import com.solrinix.app.client.bean.ShopCarPolicyBean.CompageSalesCarBean;
import com.solrinix.app.client.bean.ShopCarPolicyBean.CompageSalesCarBean.DetailGoodsBean;
import com.solrinix.app.client.bean.UserCanByBean;
import com.solrinix.app.client.view.MyTabWidget;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.MyActivityManager;
import com.solrinix.app.utils.NetUtil.OnResponseNetFinishListener;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyListview;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import okhttp3.Call;

/**
 * Fields used here but not declared here, such as condition, netUtil, base_url, tokenId,
 * isConnected, mActivity, myProgressDialog and the shared alert dialog views, are inherited from
 * BaseFragment.
 */
public class ShopCarFragment extends BaseFragment implements OnClickListener {
	private final static String TAG = "CategoryFragment";
	/**
	 * Passed to mActivity.startActivityForResult when the order screen opens, so the result
	 * reaches the host activity and not this fragment.
	 */
	public static final int REQUESTCODE = 1;// aty间传值请求码
	private TextView mButtonAffirm;// 修改数量
	private TextView mButtonCancle;
	private AlertDialog show;
	/**
	 * Both listener instances are built in initEvents and handed to carAdapter, which reports row
	 * taps through them.
	 */
	NumClickListenerImpl numClickListener = null;
	GoodsClickListenerImpl goodsClickListener = null;
	private String getShopCarList_url;// 获取购物车数据
	private String addSubGoodsNum_url;// 加减购物车商品数量
	Button btToShop, btToCollect;
	ImageView iv_check, iv_check_delete;// 选中的状态
	TextView mOperatorTv, mTitleTv;// 编辑
	ImageButton mBackIb;
	private String deleteGoods_url;// 删除购物车商品接口
	private String alertGoodsNum_url;
	MyListview lvGoods;// 购物车商品列表
	TextView tvTotalMoney;// 商品总金额详情
	TextView tvGoodsAmount;// 商品数量
	private EditText etAlertNum;// 修改数量
	private ImageButton ibAdd, ibSub;
	TextView tvDelete;
	PullToRefreshListView plRecommenGoods;// 推荐商品
	/**
	 * Holds the rows shown by carAdapter. The fragment only clears, fills, regroups and removes
	 * items in place and never assigns a new list after initEvents.
	 */
	List<ShopCar> shopCarList;// 商品集合
	LinearLayout llBottom;
	LinearLayout ll_checkAll, ll_checkAll_delete;// 全选
	TextView tv_checkAll, tv_checkAll_delete;// 全选
	RelativeLayout rlBottomDelete;
	LinearLayout llPayMent;
	LinearLayout llTiShi, llNoNetWork;
	// --------------------请求类型-------------------------
	private final int GETSHOPCARLIST = 1;
	/**
	 * These are the values stored in condition; MyResponseNetFinish picks its branch from whatever
	 * condition holds when a reply arrives, not from the request that produced it.
	 */
	private final int ADDSUBGOODSNUM = 2;
	private final int DELETEGOODS = 3;
	private final int POSTCANBUY = 4;
	private final int DELETEGOODS2 = 5;
	private final int GETCOMPAGESALESPOLICYCAR = 6;// 购物车商品组合促销（套餐）
	/**
	 * This Handler has no Looper argument, so it runs on the looper of the thread that builds the
	 * fragment. Message 0 pushes mTime into the adapter after each countdown tick.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message message) {
			switch (message.what) {
			case 0:
				carAdapter.setDate(mTime);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Built in initEvents over shopCarList; onClick, the reply listener and the row listeners call
	 * notifyDataSetChanged on it after every change to the list.
	 */
	CarAdapter carAdapter;
	/**
	 * Tells add() how to apply a successful quantity reply: 1 adds one unit, -1 removes one, 0
	 * takes the absolute count in alertGoodNum.
	 */
	int addSign;
	private TimerTask mTimerTask;
	private Timer mTimer;
	/**
	 * Last countdown value computed in showGoodsList or showGoodsList2, in seconds; each line also
	 * keeps its own value through setmTime.
	 */
	private int mTime = 0;// 剩余时间
	/**
	 * Quantity typed in the edit dialog. add() reads it when addSign is 0, and it returns to 0
	 * after a successful or a rejected reply.
	 */
	private int alertGoodNum = 0;
	/**
	 * Index into shopCarList of the line whose quantity is being changed. add() and
	 * getEstimatedPrice read it when their replies arrive, so it must still point at the same line
	 * then.
	 */
	int updatePosition;
	private String mStartDate, mStopDate, mNowDate;
	/**
	 * True after a fresh cart load, so the combination reply re-checks every line and appends the
	 * expired lines. False when the list is only being refreshed, which keeps the user's check
	 * marks.
	 */
	private boolean refreshChcek = true;// 刷新数据时是否改变选中状态
	private MyResponseNetFinish mOnResponseNetFinish = null;// 网络请求结果处理
	/**
	 * Computed in the payment click from the cart response and the checked lines, then passed to
	 * ShopOrderActivity as an extra.
	 */
	private boolean canUseItegralAndCouponShowSign; // 输入下单页面时，是否可以使用积分抵扣和用优惠券了

	public static ShopCarFragment newInstance() {
		return new ShopCarFragment();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_category, container, false);
	}


	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		initEvents();
	}

	@Override
	public void onStart() {
		super.onStart();
		initDatas();
		Log.e("hel", "onStart: ");
		requestTime = System.currentTimeMillis();
	}

	/**
	 * Must run after initViews, because it attaches listeners to the views found there; it also
	 * creates the list and adapter that initDatas and the replies use.
	 */
	private void initEvents() {
		mOperatorTv.setOnClickListener(this);
		ll_checkAll.setOnClickListener(this);
		llPayMent.setOnClickListener(this);
		ll_checkAll_delete.setOnClickListener(this);
		tvDelete.setOnClickListener(this);
		mBackIb.setOnClickListener(this);

		btToShop.setOnClickListener(this);
		btToCollect.setOnClickListener(this);

		shopCarList = new ArrayList<ShopCarBean.ShopCar>();
		carAdapter = new CarAdapter(mActivity, shopCarList);
		lvGoods.setAdapter(carAdapter);
		numClickListener = new NumClickListenerImpl();
		carAdapter.setNumClickListener(numClickListener);
		goodsClickListener = new GoodsClickListenerImpl();
		carAdapter.setGoodClickListener(goodsClickListener);
	
		getShopCarList_url = base_url + "/MobilePhoneShoppingCartAction.do?method=pageQueryWithLimitTime";
		alertGoodsNum_url = base_url + "/MobilePhoneShoppingCartAction.do?method=update";
		addSubGoodsNum_url = base_url + "/MobilePhoneShoppingCartAction.do?method=updateNumOne";
		deleteGoods_url = base_url + "/MobilePhoneShoppingCartAction.do?method=delete";
		getUserCanBuyUrl = base_url + "/MobilePhoneOrderAction.do?method=validateStoreBeforeBuy";// 购买前校验库存
		mOnResponseNetFinish = new MyResponseNetFinish();
		// One listener instance serves every netUtil request this fragment makes.
		netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinish);
		// enableReach is true only when OTHERSTORESIGN is "1" and both delivery texts are
		// non-empty. It controls the delivery remark sent to the order screen and lets
		// concurrentSign "1" lines skip the stock limit.
		enableReach =("1".equals(Constant.OTHERSTORESIGN) && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL) && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF));
	}

	/**
	 * Ticks once a second after a 10 ms delay. The Timer thread only posts each tick to the
	 * handler's thread, which also loads and edits shopCarList; there the tick lowers the remaining
	 * seconds of every active flash-sale line and sends message 0 to update the adapter. The timer
	 * is built and scheduled only while mTimerTask is null, and cancelled in onDestroy.
	 */
	public void setDate() {
		if (mTimerTask == null) {
			mTimer = new Timer();
			mTimerTask = new TimerTask() {
				@Override
				public void run() {
					handler.post(() -> {
					for (int i = 0; i < shopCarList.size(); i++) {
						// Only active flash-sale lines count down: typeSign 1 with an empty
						// policyStatus or one equal to "0". Expired lines keep their stored time.
						if (shopCarList.get(i).getTypeSign() == 1
								&& (TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) || (!TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) && shopCarList.get(i).getPolicyStatus().equals("0")))) {
							int getmTime = shopCarList.get(i).getmTime();
							// A line at 3 goes to 2; a line at 0 stays 0 and never goes negative.
							// Once it reaches 0 its state text is switched to the sale-ended
							// label.
							if (getmTime >= 1) {
								getmTime--;
							} else {
								getmTime = 0;
							}
							if (getmTime <= 0) {
								shopCarList.get(i).setmState("抢购结束");
							}
							shopCarList.get(i).setmTime(getmTime);
						}
					}
					handler.sendEmptyMessage(0);
					});
				}
			};
			mTimer.scheduleAtFixedRate(mTimerTask, 10, 1000);
		}
	}

	/**
	 * Time of the last initDatas call that passed the one-second throttle.
	 */
	long lastTime = 0;
	private Drawable selectDrawable;

	/**
	 * Skips the call entirely if the previous accepted call was under 1000 ms ago. For example,
	 * onStart at t=0 followed by onHiddenChanged at t=300 ms makes one request, not two.
	 */
	private void initDatas() {
		if ((System.currentTimeMillis() - lastTime) < 1000) {
			return;
		}
		lastTime = System.currentTimeMillis();
		
		// The host activity must be a ClientHomeActivity, or these casts throw. The list is
		// requested only if its isUpdate flag is set and the network is up, and the flag is set
		// back to true afterwards, so clearing it suppresses exactly one reload.
		if (((ClientHomeActivity) mActivity).isUpdate && isConnected) {
			condition = GETSHOPCARLIST;
			myProgressDialog.show();
			RequestParams params = new RequestParams();
			params.addBodyParameter("tokenId", tokenId);
			params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
			params.addBodyParameter("typeSign", "3");
			getShopCarList_url = base_url + "/MobilePhoneShoppingCartAction.do?method=pageQueryWithLimitTime";
			netUtil.getNetGetRequest(getShopCarList_url, params);
		}
		((ClientHomeActivity) mActivity).isUpdate = true;
		// The check icon is tinted with DIY_THEMECOLOR only when it loads as a VectorDrawable;
		// Color.parseColor throws IllegalArgumentException for text it cannot parse.
		Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.diy_select_icon);
		if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
			if (drawable instanceof VectorDrawable) {
				VectorDrawable vectorDrawable = (VectorDrawable) drawable;
				vectorDrawable.setTintList(ColorStateList.valueOf(Color.parseColor(Constant.DIY_THEMECOLOR)));
				selectDrawable = vectorDrawable;
			} else selectDrawable = drawable;
		} else selectDrawable = drawable;
		// The adapter and setAllCheck both draw checked boxes with selectDrawable, so it has to be
		// set before any list reply renders.
		carAdapter.setSelectDrawable(selectDrawable);
		if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
			llPayMent.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
			tvDelete.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
		}
	}

	private MyTabWidget mTabWidget;
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Binds the title bar, list, empty and no-network views, and the two bottom bars: llBottom for
	 * checkout and rlBottomDelete for edit mode.
	 */
	private void initViews(View view) {
		mTitleTv = view.findViewById(R.id.tv_baseactivity_title);
		mTitleTv.setText(R.string.shopcar);
		mBackIb = view.findViewById(R.id.ib_baseactivity_back);
		mOperatorTv = view.findViewById(R.id.tv_baseactivity_operate);
		llTiShi = view.findViewById(R.id.tishi);
		btToShop = view.findViewById(R.id.bt_to_shop);
		btToCollect = view.findViewById(R.id.bt_to_collect);
		Mutils.setThemeBg(btToCollect);
		llNoNetWork = view.findViewById(R.id.ll_nonetWork);
		mOperatorTv.setText("编辑");
		lvGoods = view.findViewById(R.id.lv_carGoods);
		plRecommenGoods = view.findViewById(R.id.pl_recommenGoods);
		tvTotalMoney = view.findViewById(R.id.tv_totalMoney);
		tvGoodsAmount = view.findViewById(R.id.tv_goodsAmount);
		llBottom = view.findViewById(R.id.ll_bottom);
		llPayMent = view.findViewById(R.id.ll_payment);
		rlBottomDelete = view.findViewById(R.id.ll_bottomDelete);
		tvDelete = view.findViewById(R.id.tv_delete);
		// The tab widget comes from the host activity's layout, not from this fragment's view.
		// Later code calls setIndicateDisplay on it without a null check, so that layout must
		// contain tab_widget.
		mTabWidget = getActivity().findViewById(R.id.tab_widget);
		ll_checkAll = view.findViewById(R.id.ll_checkAll);
		iv_check = view.findViewById(R.id.iv_check);
		tv_checkAll = view.findViewById(R.id.tv_checkAll);
		ll_checkAll_delete = view.findViewById(R.id.ll_checkAll_delete);
		iv_check_delete = view.findViewById(R.id.iv_check_delete);
		tv_checkAll_delete = view.findViewById(R.id.tv_checkAll_delete);
		
		// The back button is shown only while the activity's tab widget is not visible.
		if (mTabWidget.getVisibility()==View.VISIBLE) {
			mBackIb.setVisibility(View.GONE);
		} else {
			mBackIb.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Type 1 updates the checkout bar's select-all icon and any other value updates the edit
	 * bar's. The selected state set here is what later clicks read to decide whether to check or
	 * uncheck all lines.
	 */
	private void setAllCheck(int type, boolean isCheck) {
		if (type == 1) {
			iv_check.setSelected(isCheck);
			if (isCheck) {
				iv_check.setImageDrawable(selectDrawable);
			} else
				iv_check.setImageResource(R.drawable.checkbox_normal_yellow);
		} else {
			iv_check_delete.setSelected(isCheck);
			if (isCheck) {
				iv_check_delete.setImageDrawable(selectDrawable);
			} else
				iv_check_delete.setImageResource(R.drawable.checkbox_normal_yellow);
		}
	}

	@Override
	public void onClick(View view) {
	    if (ZCUtils.isFastClick()) {
	        return;
        }
		int id = view.getId();
		switch (id) {
			case R.id.bt_to_shop:// 到商城去
				// When the tab widget is hidden, the last activity is popped from
				// MyActivityManager before ClientAddGoodsActivity starts.
				if (mTabWidget.getVisibility()==View.VISIBLE) {
                    startActivity(new Intent(mActivity, ClientAddGoodsActivity.class));
                } else {
					MyActivityManager instance = MyActivityManager.getInstance();
					instance.popOneActivity(instance.getLastActivity());
					startActivity(new Intent(mActivity, ClientAddGoodsActivity.class));
				}
		        break;
			case R.id.bt_to_collect:// 到收藏去
				Intent intent = new Intent(mActivity, MyCollectActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
		        break;
			// The shared dialog's OK button picks its action by matching the message text, so
			// these strings must match the texts set where the dialog is shown, such as the delete
			// prompt in the tv_delete case.
			case R.id.btn_alert_ok:
				alertDialog.dismiss();
				if (mTextViewMsg.getText().toString().contains("库存不足,不允许下单!")) {
					// 库存不足时不做处理
				} else if (mTextViewMsg.getText().toString().contains("为预定商品,是否继续?")) {
					getUserCan();
				} else if (mTextViewMsg.getText().toString().contains("是否删除选中的商品？")) {
					judgeNetWork();
					if (isConnected) {
						condition = DELETEGOODS;
						// Ids of the checked lines, each followed by a comma; lines "7" and "9"
						// give "7,9,".
						String ids = "";
						for (int i = 0; i < shopCarList.size(); i++) {
							if (shopCarList.get(i).isCheck()) {
								ids += shopCarList.get(i).getId() + ",";
							}
						}
						RequestParams params = new RequestParams();
						params.addBodyParameter("id", ids);
						params.addBodyParameter("tokenId", tokenId);
						params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
						myProgressDialog.show();
						netUtil.getNetGetRequest(deleteGoods_url, params);
					}
				}
				break;
			case R.id.btn_alert_no:
				alertDialog.dismiss();
				break;
			// Quantity dialog minus: "3" becomes "2", and "2" becomes "1" and disables the button;
			// at "1" it only disables the button and never goes below 1.
			case R.id.ib_subtractAmount:// 修改商品数量减
				if (Mutils.string2int(etAlertNum.getText().toString()) == 1) {
					ibSub.setClickable(false);
				} else {
					etAlertNum.setText("" + (Mutils.string2int(etAlertNum.getText().toString()) - 1));
					etAlertNum.setSelection(etAlertNum.getText().length());
					if (Mutils.string2int(etAlertNum.getText().toString()) == 1) {
						// 变灰
						ibSub.setClickable(false);
					}
				}
				break;
			case R.id.ib_addAmount: // 修改商品数量加
				// Quantity dialog plus: any value of 2 or more turns the minus button back on.
				etAlertNum.setText("" + (Mutils.string2int(etAlertNum.getText().toString()) + 1));
				etAlertNum.setSelection(etAlertNum.getText().length());
				if (Mutils.string2int(etAlertNum.getText().toString()) >= 2) {
					ibSub.setClickable(true);
				}
				break;
			// The operate button's label decides the mode. Entering edit mode unchecks every line
			// and shows the delete bar. Leaving it checks every line again and recomputes count
			// and total from each line's stored total money, counting only lines whose
			// policyStatus is empty or "0".
			case R.id.tv_baseactivity_operate:
				if (mOperatorTv.getText().equals("编辑")) {
					for (int i = 0; i < shopCarList.size(); i++) {
						shopCarList.get(i).setCheck(false);
					}
					carAdapter.setEdit(true);
					mOperatorTv.setText("完成");
					llBottom.setVisibility(View.GONE);
					rlBottomDelete.setVisibility(View.VISIBLE);
					setAllCheck(2, false);
				} else {
					for (int i = 0; i < shopCarList.size(); i++) {
						shopCarList.get(i).setCheck(true);
					}
					carAdapter.setEdit(false);
					mOperatorTv.setText("编辑");
					llBottom.setVisibility(View.VISIBLE);
					rlBottomDelete.setVisibility(View.GONE);
					int goodsAmount = 0;
					float totalMoney = 0;
					for (int i = 0; i < shopCarList.size(); i++) {
						if (TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus())
								|| (!TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) && shopCarList.get(i).getPolicyStatus().equals("0"))) {
							goodsAmount += shopCarList.get(i).getNum();
							totalMoney += parseFloat(shopCarList.get(i).getTotalMoney());
						}
					}
					// DecimalFormat("#.00") prints 0.5 as ".50", so a leading "0" is added below 1
					// to give "¥0.50". A total of 0 gives "¥0.00".
					String pre = totalMoney < 1 ? "0" : "";
					tvGoodsAmount.setText("" + goodsAmount);
					// Here a priceRoundSet of "1" or "2" both show the total rounded to zero
					// decimals by Arith.round; the other totals in this class round only for "2".
					if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
						tvTotalMoney.setText("¥" + Arith.round(totalMoney, 0));
					} else
						tvTotalMoney.setText("¥" + pre + new DecimalFormat("#.00").format(totalMoney));
					setAllCheck(1, true);
					// Index 3 of the tab widget carries the cart badge, here the summed quantity
					// of the active lines.
					mTabWidget.setIndicateDisplay(mActivity, 3, true, "" + goodsAmount);
					// The list already holds the expired lines, so the reply must not add them again.
					refreshChcek = false;
					getCompageSalesPolicyCar();
				}
		        break;
			case R.id.alert_btnCancle:
				show.dismiss();
		        break;
			case R.id.ll_checkAll:
				changeState();
		        break;
			// The edit bar's select-all toggles every line, expired lines included, because
			// deletion can take any line.
			case R.id.ll_checkAll_delete:
				if (iv_check_delete.isSelected()) {
					setAllCheck(2, false);
					for (int i = 0; i < shopCarList.size(); i++) {
						shopCarList.get(i).setCheck(false);
					}
				} else {
					setAllCheck(2, true);
					for (int i = 0; i < shopCarList.size(); i++) {
						shopCarList.get(i).setCheck(true);
					}
				}
				carAdapter.notifyDataSetChanged();
		        break;
			case R.id.ib_baseactivity_back:
				getActivity().finish();
		        break;
			// First pass over the checked lines: a line whose price is the not-set label, or a
			// flash-sale line whose quantity exceeds userLeaveNum, stops checkout with a toast. It
			// also decides whether the coupon flag needs the stricter second pass.
			case R.id.ll_payment:
				int sum = 0;// 结算数量
				canUseItegralAndCouponShowSign = false;
				for (int j = 0; j < shopCarList.size(); j++) {
					if (shopCarList.get(j).isCheck()) {
					    if (!TextUtils.isEmpty(shopCarList.get(j).getPrice())&&"未设置".equals(shopCarList.get(j).getPrice())) {
							Toast.makeText(getActivity(),"价格未设置不能购买",Toast.LENGTH_SHORT).show();
							return;
					    }
						if (shopCarList.get(j).getTypeSign() == 1) {
							String userLeaveNum = shopCarList.get(j).getUserLeaveNum();
							// userLeaveNum goes through string2int, so "3.00" counts as 3 and a
							// quantity of 5 is rejected, with the toast showing "3". A non-integer
							// such as "3.5" parses to 0, so any positive quantity is rejected.
							if (shopCarList.get(j).getNum() > string2int(userLeaveNum)) {
							    ToastUtil.showShortToast( shopCarList.get(j).getGoodsName()+"超过最大可抢购购数量"+removeZero(userLeaveNum));
								return;
							}
							// The integral-and-coupon sign comes from the whole cart response in
							// shopCarBean, not from this line.
							String itegralAndCouponShowSign = shopCarBean.getItegralAndCouponShowSign();
							if(!TextUtils.isEmpty(itegralAndCouponShowSign)&&itegralAndCouponShowSign.equals("1")){
								canUseItegralAndCouponShowSign=true;
							}
						}else {
							String cannotUseCouponsSign = shopCarBean.getCannotUseCouponsSign();
							if(TextUtils.isEmpty(cannotUseCouponsSign)||!cannotUseCouponsSign.equals("1")){
								canUseItegralAndCouponShowSign=true;
							}
						}
					}
				}
				
				// Second pass: counts the checked lines and sets the coupon flag if any of them
				// allows coupons, read from each checked line.
				if (canUseItegralAndCouponShowSign) {
					// Reset so that the second pass alone decides the flag from the per-line
					// cannotUseCouponsSign values.
					canUseItegralAndCouponShowSign=false;
					for (int h = 0; h < shopCarList.size(); h++) {
						if (shopCarList.get(h).isCheck()) {
							sum += 1;
							String itegralAndCouponShowSign = shopCarBean.getItegralAndCouponShowSign();
							if(!TextUtils.isEmpty(itegralAndCouponShowSign)&&itegralAndCouponShowSign.equals("1")){
								if (TextUtils.isEmpty(shopCarList.get(h).getCannotUseCouponsSign())) {
									canUseItegralAndCouponShowSign = true;
								}else if (shopCarList.get(h).getCannotUseCouponsSign().equals("0")) {
									canUseItegralAndCouponShowSign = true;
								}
							}else {
								if (shopCarList.get(h).getTypeSign() != 1) {
									if (TextUtils.isEmpty(shopCarList.get(h).getCannotUseCouponsSign())) {
										canUseItegralAndCouponShowSign = true;
									}else if (shopCarList.get(h).getCannotUseCouponsSign().equals("0")) {
										canUseItegralAndCouponShowSign = true;
									}
								}
							}
							
						}
					}
				}else {
					for (int h = 0; h < shopCarList.size(); h++) {
						if (shopCarList.get(h).isCheck()) {
							sum += 1;
						}
					}
				}
				// sum counts checked lines, not units, so it only decides whether anything was
				// selected before the stock check in getUserCan.
				if (sum > 0) {
					getUserCan();
				} else {
					ZCUtils.showMsg(mActivity, "请先选择商品");
				}
		        break;
			// Does nothing when no line is checked. Otherwise the shared dialog is shown with the
			// delete prompt that the btn_alert_ok branch matches.
			case R.id.tv_delete:
				boolean isCheck = false;
				for(int z=0;z<shopCarList.size();z++){
					if(shopCarList.get(z).isCheck()){
						isCheck = true;
						break;
					}	
				}
				if(!isCheck){
					break;
				}
				showAlertDialog();
				mTextViewMsg.setText("是否删除选中的商品？");
				// Re-binds OK and NO to this fragment, because clearOutdate installs its own
				// listeners on the same buttons.
				mButtonOK.setOnClickListener(this);
				mButtonNO.setOnClickListener(this);
				break;
			default:
				break;
		}
	}

	/**
	 * getUserCanBuyUrl is built in initEvents. sList is a snapshot of the cart response lines used
	 * by the stock checks, and changeNum is the working quantity for plus and minus taps.
	 */
	String getUserCanBuyUrl;
	List<ShopCar> sList = new ArrayList<ShopCar>();
	int changeNum = 0;
	/**
	 * Both maps are keyed by goods name followed by line id, so name "Tea" with id "12" gives
	 * "Tea12". goodsMap holds each line's stock from getGoodsNum and goodsMap1 its cart quantity;
	 * both are rebuilt whenever the list is redrawn.
	 */
	HashMap<String, Integer> goodsMap = new HashMap<String, Integer>();
	HashMap<String, Integer> goodsMap1 = new HashMap<String, Integer>();
	/**
	 * Sends one stock request for every line in the cart response, checked or not, and resets the
	 * success counter. With three lines there are three requests, and the third successful reply
	 * opens the order screen.
	 */
	private void getUserCan() {
		condition = POSTCANBUY;
		// 需要判断数量是否符合
		if (shopCarBean != null) {
			canBuyNum = 0;
			sList.clear();
			sList.addAll(shopCarBean.getResult());
			if (sList != null && sList.size() > 0) {
				for (int i = 0; i < sList.size(); i++) {
					getNum(i);
				}
			}
		}
	}
	/**
	 * Parameter names embed the goods id, so goods "88" sends "comId_88" and "num_88" together
	 * with goods_id "88".
	 */
	private void getNum(int n) {
		ShopCar s = sList.get(n);
		RequestParams params = new RequestParams();
		// Reuses netUtil and so the POSTCANBUY condition that getUserCan set before the loop.
		params.addBodyParameter("comId_" + s.getGoodsId(), s.getComId());
		params.addBodyParameter("goods_id", s.getGoodsId());
		params.addBodyParameter("num_" + s.getGoodsId(), s.getNum() + "");
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		netUtil.getNetGetRequest(getUserCanBuyUrl, params);
	
	}

	/**
	 * Sets the line at updatePosition to the absolute quantity alertGoodNum. Setting addSign to 0
	 * makes add() take that number instead of adding or removing one.
	 */
	private void alertNum() {
		addSign = 0;
		RequestParams params = new RequestParams();
		params.addBodyParameter("num", alertGoodNum + "");
		params.addBodyParameter("id", shopCarList.get(updatePosition).getId());
		if (!TextUtils.isEmpty(shopCarList.get(updatePosition).getClientSalesPolicyGoodsNewId())) {
			params.addBodyParameter("clientSalesPolicyGoodsNewId", shopCarList.get(updatePosition).getClientSalesPolicyGoodsNewId());
		}
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		condition = ADDSUBGOODSNUM;
		myProgressDialog.show();// jiazai
		netUtil.getNetGetRequest(alertGoodsNum_url, params);
	}

	// 组合促销
	private void getCompageSalesPolicyCar() {
		// Each checked line becomes comId_goodsId_num_price_batch_policyId followed by a comma; a
		// batch and policy id that are null or empty leave two empty fields, as in
		// "C1_G5_2_9.90__,".
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		String goodsId = "";
		for (int i = 0; i < shopCarList.size(); i++) {
			if (shopCarList.get(i).isCheck()) {
				goodsId += shopCarList.get(i).getComId() + "_" + shopCarList.get(i).getGoodsId() + "_" + shopCarList.get(i).getNum() + "_" + shopCarList.get(i).getPrice() + "_"
						+ StringUtils.null2Length0(shopCarList.get(i).getGoodsBatchSort()) + "_"
						+ StringUtils.null2Length0(shopCarList.get(i).getClientSalesPolicyGoodsNewId()) + ",";
			}
		}
		// With no checked line, no request is sent and the progress dialog is closed, so the list
		// is not regrouped and refreshChcek keeps whatever value the caller gave it.
		if (TextUtils.isEmpty(goodsId)) {
			myProgressDialog.dismiss();
			return;
		}
		params.addBodyParameter("goodsId", goodsId);
		condition = GETCOMPAGESALESPOLICYCAR;
		myProgressDialog.show();
		netUtil.getNetGetRequest(base_url + "/MobilePhoneAction.do?method=getCompageSalesPolicyCar", params);
	}

	/**
	 * Toggles the checkout select-all. Unchecking clears every line and shows count 0 and "¥0.00".
	 * Checking marks only the active lines, sums their stored totals, and in normal mode asks for
	 * fresh combination info without re-checking lines.
	 */
	private void changeState() {
		int goodsAmount = 0;
		float totalMoney = 0;
		// The icon's selected state, set by setAllCheck, is the source of truth for which way this
		// toggle goes.
		if (iv_check.isSelected()) {
			setAllCheck(1, false);
			for (int i = 0; i < shopCarList.size(); i++) {
				shopCarList.get(i).setCheck(false);
			}
		} else {
			setAllCheck(1, true);
			for (int i = 0; i < shopCarList.size(); i++) {
				if (TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus())
						|| (!TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) && shopCarList.get(i).getPolicyStatus().equals("0"))) {
					goodsAmount += shopCarList.get(i).getNum();
					totalMoney += parseFloat(shopCarList.get(i).getTotalMoney());
					shopCarList.get(i).setCheck(true);
				}
			}

			// In edit mode the combination refresh is skipped, because leaving edit mode triggers
			// one.
			if (mOperatorTv.getText().toString().equals("编辑")) {
				refreshChcek = false;
				getCompageSalesPolicyCar();
			}
		}

		carAdapter.notifyDataSetChanged();
		tvGoodsAmount.setText("" + goodsAmount);
		// Same leading-zero rule as in onClick; here only a priceRoundSet of "2" rounds to a whole
		// amount.
		String pre = totalMoney < 1 ? "0" : "";
		if ("2".equals(priceRoundSet)) {
			tvTotalMoney.setText("¥" + Arith.round(totalMoney, 0));
		} else
			tvTotalMoney.setText("¥" + pre + new DecimalFormat("#.00").format(totalMoney));
	}

	/**
	 * An empty or null string gives 0. "2.0" becomes "2" and then 2, while "abc" or "2.5" throws
	 * inside Integer.valueOf and gives 0.
	 */
	public int string2int(String string) {
		try {
			if (TextUtils.isEmpty(string)) {
				return 0;
			}
			string = removeZero(string);
			return Integer.valueOf(string);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * "1.500" becomes "1.5", and "100" stays "100" because toPlainString writes out the 1E+2 that
	 * stripTrailingZeros produces. Text that is not a number comes back unchanged.
	 */
	public String removeZero(String string) {
		try {
			BigDecimal bd = new BigDecimal(string);
			return bd.stripTrailingZeros().toPlainString();
		} catch (Exception e) {
			return string;
		}
	}

	/**
	 * The last parsed cart response. Its result list is replaced by shopCarList after each delete,
	 * and the whole bean is passed to ShopOrderActivity.
	 */
	private ShopCarBean shopCarBean;
	/**
	 * Number of successful stock replies in the current checkout attempt; any failed reply sets it
	 * back to 0.
	 */
	private int canBuyNum = 0;// 用户购买的商品检验库存
	/**
	 * Set in onStart and cleared when the cart list reply arrives; onHiddenChanged reads it to
	 * skip a second request within one second.
	 */
	private long requestTime;
	/**
	 * Handles every netUtil reply. Replies that arrive after the activity is gone or finishing are
	 * dropped. Any exception, including one from parsing, closes the progress dialog and shows a
	 * generic error.
	 */
	class MyResponseNetFinish implements OnResponseNetFinishListener {

		@Override
		public void onResponseSucceed(String str, String api) {
			if(getActivity() == null){

				return;
			}
			if(getActivity().isFinishing()){
				return;
			}
			try {
				// The branch follows the current condition, so a reply to an older request is
				// handled by the code for whichever request was sent last.
				switch (condition) {// 判断状态码
				case GETSHOPCARLIST:
					// Clearing the stamp lets a later onHiddenChanged call initDatas again.
					requestTime = 0;
					Log.e("hel", "获取购物车数据: " + str);
					shopCarBean = ParseUtils.parseJson(str, ShopCarBean.class);
					if (shopCarBean.getState() == 1) {
						shopCarList.clear();
						shopCarOutdateList.clear();
						if (shopCarBean.getResult().size() > 0) {
							shopCarList.addAll(shopCarBean.getResult());
							for (int i = 0; i < shopCarList.size(); i++) {// 首先全部选择，然后把失效的抢购商品移出
                                shopCarList.get(i).setCheck(true);
								// A flash-sale line (typeSign 1) whose policyStatus is set and is
								// not "0" is treated as expired: it is unchecked and moved to the
								// expired list.
								if (shopCarList.get(i).getTypeSign() == 1 && !TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) && !shopCarList.get(i).getPolicyStatus().equals("0")) {
									shopCarList.get(i).setCheck(false);
									shopCarOutdateList.add(shopCarList.get(i));
								}
							}
							// removeAll relies on ShopCar equality to drop exactly the lines
							// collected above.
							shopCarList.removeAll(shopCarOutdateList);
							if (shopCarList.size() > 0) {
								// 获取组合信息
								refreshChcek = true;
								// The progress dialog stays open until the combination reply
								// closes it.
								getCompageSalesPolicyCar();
							} else {
								myProgressDialog.dismiss();
								// With only expired lines left no combination request is made, so
								// showGoodsList2 draws the list directly.
								showGoodsList2();
							}
						} else {
							// An empty cart hides the list and both bars, clears the tab badge and
							// shows the empty-cart hint.
							mTabWidget.setIndicateDisplay(mActivity, 3, false, "");
							llTiShi.setVisibility(View.VISIBLE);
							mOperatorTv.setVisibility(View.GONE);
							lvGoods.setVisibility(View.GONE);
							llBottom.setVisibility(View.GONE);
							rlBottomDelete.setVisibility(View.GONE);
							carAdapter.notifyDataSetChanged();
							myProgressDialog.dismiss();
						}
					} else {
					    myProgressDialog.dismiss();
						ZCUtils.showMsg(mActivity, shopCarBean.getMessage());
					}
					break;
				case ADDSUBGOODSNUM:// 加减或者重设购物车商品数量
					Log.i("zxc", str + "-----result");
					ShopCarNumChangeBackBean shopCarNumChangeBackBean = ParseUtils.parseJson(str, ShopCarNumChangeBackBean.class);
					// Only state 1 changes the line. Any other state clears alertGoodNum and shows
					// the server message, leaving the line's quantity unchanged.
					if (shopCarNumChangeBackBean.getState() == 1) {
						add(shopCarNumChangeBackBean);// 返回结果为1时才更新数量
					} else {
					    myProgressDialog.dismiss();
						alertGoodNum = 0;
						ZCUtils.showMsg(mActivity, shopCarNumChangeBackBean.getMessage());
					}
					break;
				case DELETEGOODS:
					BaseBean baseBean = ParseUtils.parseJson(str, BaseBean.class);
					if (baseBean.getState() == 1) {
						// Walks from the end so each removal does not shift the indices still to
						// be visited; walking forward would skip the line after every removed one.
						for (int i = shopCarList.size() - 1; i >= 0; i--) {
							if (shopCarList.get(i).isCheck()) {// 删除被选中的商品
								shopCarList.remove(i);
							}
						}
						// Keeps the response bean in step with the list, so a later checkout
						// neither checks stock for nor submits deleted lines.
						shopCarBean.setResult(shopCarList);
						carAdapter.notifyDataSetChanged();
						if (shopCarList.size() == 0) {
							llTiShi.setVisibility(View.VISIBLE);
							rlBottomDelete.setVisibility(View.GONE);
							mOperatorTv.setVisibility(View.GONE);
							mTabWidget.setIndicateDisplay(mActivity, 3, false, 0 + "");
						} else {
							int goodsAmount = 0;
							for (int i = 0; i < shopCarList.size(); i++) {
								goodsAmount += shopCarList.get(i).getNum();
							}
							mTabWidget.setIndicateDisplay(mActivity, 3, true, "" + goodsAmount);
						}
						// refreshChcek false keeps the remaining check marks while combination
						// info is fetched again.
						if (shopCarList.size() > 0) {// 获取组合信息
							refreshChcek = false;// 不刷新数据时，不改变选中状态
							getCompageSalesPolicyCar();
						} else {
						    myProgressDialog.dismiss();
						}
					} else {
					    myProgressDialog.dismiss();
					}
					// The server message is shown on success and on failure.
					ZCUtils.showMsg(mActivity, baseBean.getMessage());
					
					break;
				case DELETEGOODS2:
					myProgressDialog.dismiss();
					BaseBean baseBean2 = ParseUtils.parseJson(str, BaseBean.class);
					// Expired lines are removed locally only after the server confirms the delete;
					// the list is not reloaded.
					if (baseBean2.getState() == 1) {
						shopCarList.removeAll(shopCarOutdateList);// 删除失效商品
						shopCarBean.setResult(shopCarList);
						carAdapter.notifyDataSetChanged();
						if (shopCarList.size() == 0) {// 如果没有商品了
							llTiShi.setVisibility(View.VISIBLE);
							rlBottomDelete.setVisibility(View.GONE);
							mOperatorTv.setVisibility(View.GONE);
							mTabWidget.setIndicateDisplay(mActivity, 3, false, 0 + "");
						} else {
							int goodsAmount = 0;
							for (int i = 0; i < shopCarList.size(); i++) {
								goodsAmount += shopCarList.get(i).getNum();
							}
							mTabWidget.setIndicateDisplay(mActivity, 3, true, "" + goodsAmount);
						}
					}
					ZCUtils.showMsg(mActivity, baseBean2.getMessage());
					break;
				case GETCOMPAGESALESPOLICYCAR:
					myProgressDialog.dismiss();// 关闭网络请求提示框
					Log.i("购物车组合促销", str);
					showGoodsList(str);
					break;
				case POSTCANBUY:
					myProgressDialog.dismiss();
					// Parsed with Gson directly rather than ParseUtils, and a null result is
					// handled on its own and resets the counter.
					UserCanByBean userCanByBean = new Gson().fromJson(str, UserCanByBean.class);
					if (userCanByBean == null) {
					    Toast.makeText(getActivity().getApplicationContext(), "未知原因，请稍候再试", Toast.LENGTH_SHORT).show();
					    canBuyNum = 0;
					}else if (userCanByBean.getState().equals("1")) {
						// A line passes its stock check only with state "1" and an empty message;
						// state "1" with a message is a refusal and shows that message.
						if (TextUtils.isEmpty(userCanByBean.getMessage())) {
							canBuyNum++;
							// The order screen opens only when every line in sList has passed.
							// Because the counter is reset on a failure, later successes in the
							// same round can no longer reach sList.size().
							if (canBuyNum == sList.size()) {
								Intent intent = new Intent(mActivity, ShopOrderActivity.class);
								Bundle bundle = new Bundle();
								bundle.putSerializable("goods", shopCarBean);
								// haveClt is set by any checked flash-sale line and havaYh by any
								// other checked line; the limit extra below becomes 3 for both, 1
								// for flash-sale only and 0 otherwise.
								boolean haveClt=false,havaYh=false;
								StringBuilder remark = new StringBuilder();
								for (int i = 0; i < shopCarList.size(); i++) {
									if (shopCarList.get(i).isCheck()) {
										if (shopCarList.get(i).getTypeSign()==1) {
											haveClt=true;
										}else havaYh=true;
									}else continue;
									// The delivery remark is built only when enableReach is set;
									// unchecked lines were already skipped above.
									if (!enableReach)continue;
									String concurrentSign = shopCarList.get(i).getConcurrentSign();
									int sumNum = Mutils.string2int(shopCarList.get(i).getSumNum());
									int sumOtherNum = Mutils.string2int(shopCarList.get(i).getSumOtherNum());
									boolean zyfd = false;
									// zyfd is true only when the id splits on "_" into exactly
									// three parts with "1" last: "A_B_1" gives true, "A_B" gives
									// false.
									String moveoutComeWarehouseId = shopCarList.get(i).getMoveoutComeWarehouseId();
									if (!TextUtils.isEmpty(moveoutComeWarehouseId)) {
										if (!TextUtils.isEmpty(moveoutComeWarehouseId)) {
											String[] split = moveoutComeWarehouseId.split("_");
											if (split != null && split.length == 3) {
												zyfd = split[2].equals("1");
											}
										}
									}
									// Example for a line whose warehouse flag is off, with sumNum
									// 2, sumOtherNum 1 and quantity 5. With concurrentSign "1" the
									// remark reads 2 units local and 3 from elsewhere. Otherwise 5
									// > 2 + 1, so it reads 2 units local and 1 from elsewhere.
									if (zyfd) {
										if ("1".equals(concurrentSign)) remark.append("商品["+shopCarList.get(i).getGoodsName()+"]"+shopCarList.get(i).getNum()+Constant.DELIVERYTIME_OUTOF+"；");
										else {
											if (shopCarList.get(i).getNum()>sumOtherNum) {
										    	remark.append("商品["+shopCarList.get(i).getGoodsName()+"]"+sumOtherNum+shopCarList.get(i).getGoodsUnit()+Constant.DELIVERYTIME_OUTOF+"；");
											}else remark.append("商品["+shopCarList.get(i).getGoodsName()+"]"+shopCarList.get(i).getNum()+Constant.DELIVERYTIME_OUTOF+"；");
										}
									}else {
										// A quantity that fits the local stock sumNum gets only
										// the local delivery text. With sumNum 0, everything comes
										// from elsewhere, capped at sumOtherNum unless
										// concurrentSign is "1".
										if (shopCarList.get(i).getNum()<=sumNum) {
											remark.append("商品["+shopCarList.get(i).getGoodsName()+"]"+Constant.DELIVERYTIME_LOCAL+"；");
										}else if (sumNum==0) {
											if ("1".equals(concurrentSign)) remark.append("商品["+shopCarList.get(i).getGoodsName()+"]"+Constant.DELIVERYTIME_OUTOF+"；");
										    else {
												if (shopCarList.get(i).getNum()>sumOtherNum) {
											    	remark.append("商品["+shopCarList.get(i).getGoodsName()+"]"+sumOtherNum+shopCarList.get(i).getGoodsUnit()+Constant.DELIVERYTIME_OUTOF+"；");
												}else remark.append("商品["+shopCarList.get(i).getGoodsName()+"]"+shopCarList.get(i).getNum()+shopCarList.get(i).getGoodsUnit()+Constant.DELIVERYTIME_OUTOF+"；");
											}
										}else {
											if ("1".equals(concurrentSign)) {
											    remark.append("商品["+shopCarList.get(i).getGoodsName()+"]"+sumNum+shopCarList.get(i).getGoodsUnit()+Constant.DELIVERYTIME_LOCAL+"，"+(shopCarList.get(i).getNum()-sumNum)+shopCarList.get(i).getGoodsUnit()+Constant.DELIVERYTIME_OUTOF+"；");
											}else {
									    	    if (shopCarList.get(i).getNum()>sumNum+sumOtherNum) {
									    	    	remark.append("商品["+shopCarList.get(i).getGoodsName()+"]"+sumNum+shopCarList.get(i).getGoodsUnit()+Constant.DELIVERYTIME_LOCAL+"，"+sumOtherNum+shopCarList.get(i).getGoodsUnit()+Constant.DELIVERYTIME_OUTOF+"；");
										    	}else remark.append("商品["+shopCarList.get(i).getGoodsName()+"]"+sumNum+shopCarList.get(i).getGoodsUnit()+Constant.DELIVERYTIME_LOCAL+"，"+(shopCarList.get(i).getNum()-sumNum)+shopCarList.get(i).getGoodsUnit()+Constant.DELIVERYTIME_OUTOF+"；");
											}
										}
									}
								}
								// The extras carry the limit code, the coupon flag, the remark
								// when enabled and the whole cart response.
								if(haveClt&&havaYh)intent.putExtra("limit", 3);
								else if(haveClt)intent.putExtra("limit", 1);
								else intent.putExtra("limit", 0);
								intent.putExtra("types", "1");
								intent.putExtra("canUseItegralAndCouponShowSign",canUseItegralAndCouponShowSign);
								if (enableReach) intent.putExtra("remark",remark.toString());
								intent.putExtras(bundle);
								// Started from the host activity, so the result with REQUESTCODE
								// goes to that activity's onActivityResult.
								mActivity.startActivityForResult(intent, REQUESTCODE);
							}
						} else {
							Toast.makeText(getActivity().getApplicationContext(), "" + userCanByBean.getMessage(), Toast.LENGTH_SHORT).show();
							canBuyNum = 0;
						}
					} else {
						Toast.makeText(getActivity().getApplicationContext(), "" + userCanByBean.getMessage(), Toast.LENGTH_SHORT).show();
						canBuyNum = 0;
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
			    myProgressDialog.dismiss();
				e.printStackTrace();
				ZCUtils.showMsg(mActivity, "数据异常，请稍候重试！");
			}
		}

		@Override
		public void onResponseFailure(String errorMessage, String api) {
			if(getActivity() == null){

				return;
			}
			if(getActivity().isFinishing()){
				return;
			}
			myProgressDialog.dismiss();
			if (errorMessage.contains("timed out") || errorMessage.contains("TimeoutException")) {
				ZCUtils.showMsg(mActivity, "连接超时，请稍候重试！");
			} else if (errorMessage.contains("refused")) {
				ZCUtils.showMsg(mActivity, "检查服务器是否开启");
			} else {
				ZCUtils.showMsg(mActivity, errorMessage);// api获取失败时，走这里
			}
		}
	}

	/**
	 * Expired flash-sale lines, rebuilt on each cart load. clearOutdate deletes exactly these ids,
	 * and DELETEGOODS2 removes them from shopCarList.
	 */
	List<ShopCar> shopCarOutdateList = new ArrayList<ShopCarBean.ShopCar>();

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
		    // requestTime is set in onStart and reset to 0 only when the cart list response
		    // arrives: a list asked for under a second ago is not asked for again.
		    if (requestTime > 0 && System.currentTimeMillis() - requestTime < 1000) {
				return;
			}
			initDatas();
			Log.e("hel", "onHiddenChanged: ");
		}
	}

	@Override
	public void onDestroyView() {
		// Only the fields are cleared here; the listeners already given to carAdapter and netUtil
		// are not replaced.
		numClickListener = null;
		mOnResponseNetFinish =null;
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The countdown thread is stopped only here, not when the view is destroyed.
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	/**
	 * Taken from the combination reply and passed to the adapter; "2" makes the totals show as
	 * whole amounts.
	 */
	private String priceRoundSet;

	/**
	 * Draws the list when the cart holds only expired lines and no combination request was made.
	 * Expired lines get an empty comId and a header name carrying their count, for example "(2)"
	 * when there are two.
	 */
	private void showGoodsList2() {
		// 失效商品导入购物车列表
		for (int i = 0; i < shopCarOutdateList.size(); i++) {
			// The comId, store state, estimated price, discount and favourable fields are cleared
			// so the adapter shows these lines without shop or price details.
			ShopCar shopcar = shopCarOutdateList.get(i);
			shopcar.setComId("");
			shopcar.setComName("失效商品" + "(" + shopCarOutdateList.size() + ")");
			shopcar.setStoreState("");
			shopcar.setEstimatedPrice("");
			shopcar.setFavourableOne("");
			shopcar.setDiscount("");
		}
		// Unlike showGoodsList, the expired lines are appended here without checking refreshChcek.
		shopCarList.addAll(shopCarOutdateList);
		// 购物车商品数量不能超过库存
		goodsMap.clear();
		// Rebuilt from the current list, so plus taps and the quantity dialog compare against
		// fresh stock and cart counts.
		goodsMap1.clear();
		for (int i = 0; i < shopCarList.size(); i++) {
			goodsMap.put(shopCarList.get(i).getGoodsName() + shopCarList.get(i).getId(), shopCarList.get(i).getGoodsNum());
			goodsMap1.put(shopCarList.get(i).getGoodsName() + shopCarList.get(i).getId(), shopCarList.get(i).getNum());
		}

		if (shopCarList.size() > 0) {
			llTiShi.setVisibility(View.GONE);
			for (int i = 0; i < shopCarList.size(); i++) {
				if (refreshChcek) {
					shopCarList.get(i).setCheck(true);
				}

				if (shopCarList.get(i).isCheck()) {
					int num = shopCarList.get(i).getNum();
					float price = 0;
					try {
						// Thousands separators are stripped before parsing: price "1,299.50" with
						// quantity 2 stores a total of "2599.0". If the price is null the
						// exception skips the line, which keeps its old total.
						price = parseFloat(shopCarList.get(i).getPrice().replace(",", ""));
						shopCarList.get(i).setTotalMoney("" + price * num);
					} catch (Exception e) {
						continue;
					}
				}
			}

			mOperatorTv.setVisibility(View.VISIBLE);
			mOperatorTv.setText("编辑");
			lvGoods.setVisibility(View.VISIBLE);
			llBottom.setVisibility(View.VISIBLE);
			rlBottomDelete.setVisibility(View.GONE);
			int goodsAmount = 0;
			float totalMoney = 0;
			carAdapter.notifyDataSetChanged();
			boolean isAllCheck = true;// 是否全部选中
			for (int i = 0; i < shopCarList.size(); i++) {
				if (!shopCarList.get(i).isCheck()) {
					// Only an unchecked active line clears the all-checked state; unchecked
					// expired lines do not.
					if (TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) || shopCarList.get(i).getPolicyStatus().equals("0")) {
                        isAllCheck = false;
                    }
				} else {
					int sum = shopCarList.get(i).getNum();
					if (TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus())
							|| (!TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) && shopCarList.get(i).getPolicyStatus().equals("0"))) {
						goodsAmount += shopCarList.get(i).getNum();
						totalMoney += parseFloat(shopCarList.get(i).getTotalMoney());
					}
				}
			}
			tvGoodsAmount.setText("" + goodsAmount);
			mTabWidget.setIndicateDisplay(mActivity, 3, true, "" + goodsAmount);
			String pre = totalMoney < 1 ? "0" : "";
			if ("2".equals(priceRoundSet)) {
				tvTotalMoney.setText("¥" + Arith.round(totalMoney, 0));
			} else
				tvTotalMoney.setText("¥" + pre + new DecimalFormat("#.00").format(totalMoney));
			if (isAllCheck) {
				setAllCheck(1, true);
			} else {
				setAllCheck(1, false);
			}
		} else {
			mTabWidget.setIndicateDisplay(mActivity, 3, false, "");
            llTiShi.setVisibility(View.VISIBLE);
            mOperatorTv.setVisibility(View.GONE);
            lvGoods.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            rlBottomDelete.setVisibility(View.GONE);
		}

		// Works out each active flash-sale line's countdown from the activity's server time, or
		// the device calendar when that is null.
		if (shopCarList.size() != 0) {
			if (((ClientHomeActivity) mActivity).nowData == null) {
				mNowDate = DateUtil.getTimeByCalendar();
			} else {
				mNowDate = ((ClientHomeActivity) mActivity).nowData;
			}
			for (int i = 0; i < shopCarList.size(); i++) {
				if (shopCarList.get(i).getTypeSign() == 1 && (TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) || (!TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) && shopCarList.get(i).getPolicyStatus().equals("0")))) {
					mStartDate = shopCarList.get(i).getStartDate();
					mStopDate = shopCarList.get(i).getStopDate();
					// Dates are compared as strings, so they must share one sortable layout.
					// Before start the countdown runs to the start, between start and stop it runs
					// to the stop, and after the stop it is 0. Here a null start or stop date
					// makes compareTo throw.
					if (mNowDate.compareTo(mStartDate) >= 0) {
						if (mStopDate.compareTo(mNowDate) >= 0) {
							mTime = DateUtil.differentDaySecond(mNowDate, mStopDate);
						} else {
							mTime = 0;
						}
					} else {
						mTime = DateUtil.differentDaySecond(mNowDate, mStartDate);
					}
					// One second is taken off at once: 90 seconds left shows as 89.
					if (mTime >= 1) {
						mTime--;
					} else {
						mTime = 0;
					}
					if (mNowDate.compareTo(mStartDate) >= 0) {
						if (mStopDate.compareTo(mNowDate) >= 0) {
							shopCarList.get(i).setmState("抢购中");
						} else {
							shopCarList.get(i).setmState("抢购结束");
						}
					} else {
						shopCarList.get(i).setmState("即将开抢");
					}
					shopCarList.get(i).setmTime(mTime);
				}
			}
			// mStartDate and mStopDate keep the last active flash-sale line's dates, and setDate
			// schedules the timer only the first time.
			if (mStartDate != null && mStopDate != null) {
				setDate();
			}
		}
		carAdapter.notifyDataSetChanged();
	}

	public ShopTableSelectListener getShopTableSelectListener() {
		return shopTableSelectListener;
	}

	public void setShopTableSelectListener(ShopTableSelectListener shopTableSelectListener) {
		this.shopTableSelectListener = shopTableSelectListener;
	}

	ShopTableSelectListener shopTableSelectListener;

	public interface ShopTableSelectListener {
		public void tableSelect(int type);
	}
	/**
	 * An empty, null or unparsable string gives 0. Commas are not removed here, so "1,299" gives
	 * 0.
	 */
	public float parseFloat(String content){
		try {
			if(TextUtils.isEmpty(content)){
				return 0;
			}
			return Float.parseFloat(content);
		} catch (Exception e) {
		}
		return 0;
	}

	/**
	 * Set once in initEvents from the Constant values.
	 */
	private boolean enableReach;
	
	/**
	 * Applies a successful quantity reply to the line at updatePosition. Lines that are not flash
	 * sales take the new policy ids and, if given, the new price without commas. Gift fields are
	 * copied for every line. The new quantity and total are stored, getEstimatedPrice is fired,
	 * and in normal mode the bottom totals and icons are refreshed.
	 */
	private void add(ShopCarNumChangeBackBean shopCarNumChangeBackBean) {
		ShopCar shopCar = shopCarList.get(updatePosition);
		if (shopCar.getTypeSign()!=1) {
			shopCar.setClientSalesPolicyGoodsNewId(shopCarNumChangeBackBean.getClientSalesPolicyGoodsNewId());
			shopCar.setClientSalesPolicyNewDetailId(shopCarNumChangeBackBean.getClientSalesPolicyGoodsDetailId());
			if(!TextUtils.isEmpty(shopCarNumChangeBackBean.getPrice()))shopCar.setPrice(shopCarNumChangeBackBean.getPrice().replace(",", ""));
		}
		shopCar.setGiftId(shopCarNumChangeBackBean.getGiftId());
		shopCar.setGiftName(shopCarNumChangeBackBean.getGiftName());
		shopCar.setGiftNum(shopCarNumChangeBackBean.getGiftNum());
		shopCar.setGiftNewImgSrc(shopCarNumChangeBackBean.getGiftNewImgSrc());
		shopCar.setGiftUnit(shopCarNumChangeBackBean.getGiftUnit());
		int num = shopCar.getNum();
		float price = 0;
		// The base total is quantity times price; for quantity 2 and price "10", adding gives 20 +
		// 10 = 30 with quantity 3, and removing gives 10 with quantity 1.
		float totalMoney = parseFloat(num + "");
		totalMoney = totalMoney * parseFloat(shopCar.getPrice());
		// With addSign 0 the total becomes alertGoodNum times price instead, so 5 units at "10"
		// give 50, and alertGoodNum is cleared.
		if (addSign == 1) {
			num += 1;
			price = parseFloat(shopCar.getPrice().replaceAll(",", ""));
			totalMoney = totalMoney + price;
		} else if (addSign == -1) {
			num -= 1;
			price = parseFloat(shopCar.getPrice().replaceAll(",", ""));
			totalMoney = totalMoney - price;
		} else if (addSign == 0) {
			num = alertGoodNum;
			totalMoney = parseFloat(num + "");
			totalMoney = totalMoney * parseFloat(shopCar.getPrice());
			alertGoodNum = 0;
		}
		
		shopCar.setNum(num);
		getEstimatedPrice(num);
		shopCar.setTotalMoney("" + totalMoney);

		// In normal mode, a sole line that is not selected goes through changeState, which checks
		// it and refreshes combinations. Otherwise the changed line is forced to checked and the
		// totals are summed from the stored totals of the checked lines.
		if (mOperatorTv.getText().toString().equals("编辑")) {
			if (shopCarList.size() == 1 && !iv_check.isSelected()) {
				changeState();
				return;
			} else {
				if (!shopCar.isCheck()) {
					shopCar.setCheck(true);
				}
				int goodsAmount = 0;
				float sumAllPrice = 0;
				for (int i = 0; i < shopCarList.size(); i++) {
					if (shopCarList.get(i).isCheck()) {
						goodsAmount += shopCarList.get(i).getNum();
						sumAllPrice += parseFloat(shopCarList.get(i).getTotalMoney());
					}
				}
				tvGoodsAmount.setText("" + goodsAmount);
				String pre = sumAllPrice < 1 ? "0" : "";
				if ("2".equals(priceRoundSet)) {
					tvTotalMoney.setText("¥" + Arith.round(sumAllPrice, 0));
				} else
					tvTotalMoney.setText("¥" + pre + new DecimalFormat("#.00").format(sumAllPrice));
				mTabWidget.setIndicateDisplay(mActivity, 3, true, "" + goodsAmount);
			}
		}
		carAdapter.notifyDataSetChanged();
		boolean isAllCheck = true;
		// Stops at the first unchecked line; that line clears the all-checked state only when it
		// is active.
		for (int i = 0; i < shopCarList.size(); i++) {
			if (!shopCarList.get(i).isCheck()) {
				if (TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) || shopCarList.get(i).getPolicyStatus().equals("0")) {
					isAllCheck = false;
				}
				break;
			}
		}
		if (isAllCheck) {
			setAllCheck(1, true);
			setAllCheck(2, true);
		} else {
			setAllCheck(1, false);
			setAllCheck(1, false);
		}
	}

	// 更改list状态
	private void showGoodsList(String str) {
		// Runs after every combination reply. On state "1" it stores priceRoundSet, clears the
		// combination fields on every line, and, when combinations are returned, regroups the
		// list. It then does the same drawing work as showGoodsList2, except that expired lines
		// are appended only on a fresh load.
		Log.i("购物车json：", str);
		ShopCarPolicyBean carPolicyBean = ParseUtils.parseJson(str, ShopCarPolicyBean.class);
		if (carPolicyBean.getState().equals("1")) {
			priceRoundSet = carPolicyBean.getPriceRoundSet();
			carAdapter.setPriceRoundSet(priceRoundSet);
			for (int i = 0; i < shopCarList.size(); i++) {
				ShopCar shopCar = shopCarList.get(i);
				// Clearing first means a line left out of every combination in this reply does not
				// keep the data from an earlier reply.
				shopCar.setCompagePolicyId("");
				shopCar.setPolicyMessage1("");
				shopCar.setGoodsNames(null);
				shopCar.setFavourableOnePolicy("");
				shopCar.setCompageSign("");
				shopCar.setOnLinePaySign("");
				shopCar.setNoUseCouponSign("");
				shopCar.setSumSaleFavourable("");
			}
			List<CompageSalesCarBean> compageSalesCar = carPolicyBean.getCompageSalesCar();
			if (compageSalesCar != null && compageSalesCar.size() > 0) {
				// groupingBy collects into a HashMap, so the shops come out in hash order rather
				// than list order, and a line with a null comId makes it throw.
				Map<String, List<ShopCar>> collect = shopCarList.stream().collect(Collectors.groupingBy(ShopCar::getComId));
				shopCarList.clear();
				collect.forEach((comId,tempshopCar)->{
					 for (int i = 0; i < tempshopCar.size(); i++) {
						 // The labelled break stops at the first combination that matches, so a
						 // line listed in two combinations takes the first one in the reply.
						 lb:for (int j = 0; j < compageSalesCar.size(); j++) {
							 List<DetailGoodsBean> detailGoodsBeans = compageSalesCar.get(j).getDetailGoods();
							 if (detailGoodsBeans == null) {
								continue;
							}
							for (int k = 0; k < detailGoodsBeans.size(); k++) {
								boolean comIdEquals = Mutils.equals(tempshopCar.get(i).getComId(),detailGoodsBeans.get(k).getComId());
								boolean goodsIdEquals = Mutils.equals(tempshopCar.get(i).getGoodsId(),detailGoodsBeans.get(k).getGoodsId());
								boolean goodsBatchSortEquals = Mutils.equals(tempshopCar.get(i).getGoodsBatchSort(),detailGoodsBeans.get(k).getGoodsBatchSort());
								// A match needs the same comId, goodsId and goodsBatchSort,
								// compared through Mutils.equals.
								if(comIdEquals&&goodsIdEquals&&goodsBatchSortEquals){
									tempshopCar.get(i).setCompagePolicyId(compageSalesCar.get(j).getCompagePolicyId());
				                    tempshopCar.get(i).setPolicyMessage1(compageSalesCar.get(j).getPolicyMessage1());
				                    tempshopCar.get(i).setGoodsNames(compageSalesCar.get(j).getGoodsNames());
				                    tempshopCar.get(i).setNumGift(compageSalesCar.get(j).getNum());
				                    tempshopCar.get(i).setNumMessage(compageSalesCar.get(j).getNumMessage());
				                    tempshopCar.get(i).setCompageSign(compageSalesCar.get(j).getCompageSign());
				                    tempshopCar.get(i).setOnLinePaySign(compageSalesCar.get(j).getOnLinePaySign());
				                    tempshopCar.get(i).setNoUseCouponSign(compageSalesCar.get(j).getNoUseCouponSign());
				                    tempshopCar.get(i).setSumSaleFavourable(compageSalesCar.get(j).getSumSaleFavourable());
									tempshopCar.get(i).setFavourableOnePolicy(detailGoodsBeans.get(k).getFavourableOne());
									shopCarList.add(tempshopCar.get(i));
									break lb;
								}
							}
						}
					 }
					 // Within each shop, lines in a combination come first in match order,
					 // followed by the rest in their grouped order.
					 for (int i = 0; i < tempshopCar.size(); i++) {
						if (!shopCarList.contains(tempshopCar.get(i))) {
							shopCarList.add(tempshopCar.get(i));
						}
					}
				});
			}
			// 失效商品导入购物车列表
			for (int i = 0; i < shopCarOutdateList.size(); i++) {
				ShopCar shopcar = shopCarOutdateList.get(i);
				shopcar.setComId("");
				shopcar.setComName("失效商品" + "(" + shopCarOutdateList.size() + ")");
				shopcar.setStoreState("");
				shopcar.setEstimatedPrice("");
				shopcar.setFavourableOne("");
				shopcar.setDiscount("");
			}
			// On a fresh load shopCarList holds only active lines, because the list reply removed
			// the expired ones, so they are put back at the end here.
			if (refreshChcek) {

				shopCarList.addAll(shopCarOutdateList);
			}
			// 购物车商品数量不能超过库存
			goodsMap.clear();
			goodsMap1.clear();
			for (int i = 0; i < shopCarList.size(); i++) {
				goodsMap.put(shopCarList.get(i).getGoodsName() + shopCarList.get(i).getId(), shopCarList.get(i).getGoodsNum());
				goodsMap1.put(shopCarList.get(i).getGoodsName() + shopCarList.get(i).getId(), shopCarList.get(i).getNum());
			}
			if (shopCarList.size() > 0) {
				llTiShi.setVisibility(View.GONE);
				for (int i = 0; i < shopCarList.size(); i++) {
					if (refreshChcek) {
						shopCarList.get(i).setCheck(true);
					}

					if (shopCarList.get(i).isCheck()) {
						int num = shopCarList.get(i).getNum();
						float price = 0;
						try {
							price = parseFloat(shopCarList.get(i).getPrice().replace(",", ""));
							shopCarList.get(i).setTotalMoney("" + price * num);
						} catch (Exception e) {
							continue;
						}
					}
				}

				mOperatorTv.setVisibility(View.VISIBLE);
				mOperatorTv.setText("编辑");
				lvGoods.setVisibility(View.VISIBLE);
				llBottom.setVisibility(View.VISIBLE);
				rlBottomDelete.setVisibility(View.GONE);
				int goodsAmount = 0;
				float totalMoney = 0;
				carAdapter.notifyDataSetChanged();
				boolean isAllCheck = true;// 是否全部选中
				for (int i = 0; i < shopCarList.size(); i++) {
					if (!shopCarList.get(i).isCheck()) {
						if (TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) || shopCarList.get(i).getPolicyStatus().equals("0")) {
                            isAllCheck = false;
                        }
					} else {
						int sum = shopCarList.get(i).getNum();
						if (TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus())
								|| (!TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) && shopCarList.get(i).getPolicyStatus().equals("0"))) {
							goodsAmount += shopCarList.get(i).getNum();
							totalMoney += parseFloat(shopCarList.get(i).getTotalMoney());
						}
					}
				}
				tvGoodsAmount.setText("" + goodsAmount);
				mTabWidget.setIndicateDisplay(mActivity, 3, true, "" + goodsAmount);
				String pre = totalMoney < 1 ? "0" : "";
				if ("2".equals(priceRoundSet)) {
					tvTotalMoney.setText("¥" + Arith.round(totalMoney, 0));
				} else
					tvTotalMoney.setText("¥" + pre + new DecimalFormat("#.00").format(totalMoney));
				if (isAllCheck) {
					setAllCheck(1, true);
				} else {
					setAllCheck(1, false);
				}
			} else {
				mTabWidget.setIndicateDisplay(mActivity, 3, false, "");
				llTiShi.setVisibility(View.VISIBLE);
				mOperatorTv.setVisibility(View.GONE);
				lvGoods.setVisibility(View.GONE);
				llBottom.setVisibility(View.GONE);
				rlBottomDelete.setVisibility(View.GONE);

			}
			if (shopCarList.size() != 0) {
				if (((ClientHomeActivity) mActivity).nowData == null) {
					mNowDate = DateUtil.getTimeByCalendar();
				} else {
					mNowDate = ((ClientHomeActivity) mActivity).nowData;
				}
				for (int i = 0; i < shopCarList.size(); i++) {
					if (shopCarList.get(i).getTypeSign() == 1 && (TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) || (!TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) && shopCarList.get(i).getPolicyStatus().equals("0")))) {
						// null2Length0 turns missing dates into "", which sorts before any date,
						// so a line without a start date counts as started and is not stopped by a
						// null in compareTo.
						mStartDate = StringUtils.null2Length0(shopCarList.get(i).getStartDate());
						mStopDate = StringUtils.null2Length0(shopCarList.get(i).getStopDate());
						if (mNowDate.compareTo(mStartDate) >= 0) {
							if (mStopDate.compareTo(mNowDate) >= 0) {
								mTime = DateUtil.differentDaySecond(mNowDate, mStopDate);
							} else {
								mTime = 0;
							}
						} else {
							mTime = DateUtil.differentDaySecond(mNowDate, mStartDate);
						}
						if (mTime >= 1) {
							mTime--;
						} else {
							mTime = 0;
						}
						if (mNowDate.compareTo(mStartDate) >= 0) {
							if (mStopDate.compareTo(mNowDate) >= 0) {
								shopCarList.get(i).setmState("抢购中");
							} else {
								shopCarList.get(i).setmState("抢购结束");
							}
						} else {
							shopCarList.get(i).setmState("即将开抢");
						}
						shopCarList.get(i).setmTime(mTime);
					}
				}
				// Same dates and timer rule as in showGoodsList2.
				if (mStartDate != null && mStopDate != null) {
					setDate();
				}
			}
			carAdapter.notifyDataSetChanged();
		} else {
			ZCUtils.showMsg(mActivity, carPolicyBean.getMessage());
		}
	}

	private void getEstimatedPrice(int num1) {
		final ShopCar shopCar = shopCarList.get(updatePosition);
		// Sent through OkHttp rather than netUtil, so it neither reads nor changes condition. The
		// batch is sent twice: as-is, and as "-1" when empty.
		OkHttpUtils
				.post()
				.url(base_url + "/MobilePhoneOrderAction.do?method=getEstimatedPrice")
				.addParams("tokenId", tokenId)
				.addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
				.addParams("goodsId", shopCar.getGoodsId())
				.addParams("price", StringUtils.null2Length0(shopCar.getPrice()))
				.addParams("comId", StringUtils.null2Length0(shopCar.getComId()))
				.addParams("num", num1 + "")
				.addParams("favourableOne", StringUtils.null2Length0(shopCar.getFavourableOne()))
				.addParams("discount", StringUtils.null2Length0(shopCar.getDiscount()))
				.addParams("goodsBatchSort", StringUtils.null2Length0(shopCar.getGoodsBatchSort()) + "")
				.addParams("goodsBatchSorts", "" + (TextUtils.isEmpty(shopCar.getGoodsBatchSort()) ? "-1" : shopCar.getGoodsBatchSort()))
				.addParams("useNumAndGoodsBatchSort", "1").build().execute(new StringCallback() {
					// A failed request only closes the progress dialog; the line keeps the
					// quantity and total set in add().
					@Override
					public void onError(Call call, Exception e, int id) {
						if(getActivity() == null){
							return;
						}
						if(getActivity().isFinishing()){
							return;
						}
						myProgressDialog.dismiss();
					}

					@Override
					public void onResponse(String response, int id) {
						if(getActivity() == null){
							return;
						}
						if(getActivity().isFinishing()){
							return;
						}
						try {
							PromotionPriceBean bean = ParseUtils.parseJson(response, PromotionPriceBean.class);
							switch (bean.getState()) {
							case 1:
								String clientSalesPolicyGoodsNewId = bean.getClientSalesPolicyGoodsNewId();
								// A missing flag counts as "0", so the line becomes a normal line
								// with typeSign 0.
								String limitTimeAndNumFlag = TextUtils.isEmpty(bean.getLimitTimeAndNumFlag()) ? "0" : bean.getLimitTimeAndNumFlag();
								String price = bean.getPrice();
								String oldPrice = bean.getOldPrice();
								String favourableOne = bean.getFavourableOne();
								String discount = bean.getDiscount();
								String estimatedPrice = bean.getEstimatedPrice();
								// 活动id
								String clientSalesPolicyNewDetailId = bean.getClientSalesPolicyNewDetailId();
								String startDate = bean.getStartDate();
								String stopDate = bean.getStopDate();
								// 不能使用优惠券标识
								String cannotUseCouponsSign = bean.getCannotUseCouponsSign();
								String priceType = bean.getPriceType();
								String priceTypeInfo = bean.getPriceTypeInfo();
								// 剩余数量
								String leaveNum = bean.getLeaveNum();
								String userLeaveNum = bean.getUserLeaveNum();
								String storeNum = bean.getStoreNum();
								// 起售量
								String minNum = bean.getMinNum();
								// 限购量
								String maxNum = bean.getMaxNum();
								String goodsBatchSort = bean.getGoodsBatchSort();
								// 把所有内容都修改
								shopCarList.get(updatePosition).setEstimatedPrice(estimatedPrice);
								shopCarList.get(updatePosition).setPrice(price);
								shopCarList.get(updatePosition).setOldPrice(oldPrice);
								shopCarList.get(updatePosition).setTypeSign(Mutils.string2int(limitTimeAndNumFlag));
								shopCarList.get(updatePosition).setClientSalesPolicyGoodsNewId(clientSalesPolicyGoodsNewId);
								shopCarList.get(updatePosition).setClientSalesPolicyNewDetailId(clientSalesPolicyNewDetailId);
								shopCarList.get(updatePosition).setFavourableOne(favourableOne);
								shopCarList.get(updatePosition).setDiscount(discount);
								shopCarList.get(updatePosition).setStartDate(startDate);
								shopCarList.get(updatePosition).setStopDate(stopDate);
								shopCarList.get(updatePosition).setCannotUseCouponsSign(cannotUseCouponsSign);
								shopCarList.get(updatePosition).setPriceType(priceType);
								shopCarList.get(updatePosition).setPriceTypeInfo(priceTypeInfo);
								shopCarList.get(updatePosition).setLeaveNum(leaveNum);
								shopCarList.get(updatePosition).setUserLeaveNum(userLeaveNum);
								shopCarList.get(updatePosition).setStoreNum(storeNum);
								shopCarList.get(updatePosition).setMinNum(minNum);
								shopCarList.get(updatePosition).setMaxNum(maxNum);
								shopCarList.get(updatePosition).setGoodsBatchSort(goodsBatchSort);
								// Flag "1" makes the line a flash-sale line with policyStatus "0",
								// so it counts as active in totals and countdowns.
								if (limitTimeAndNumFlag.equals("1")) {
									shopCarList.get(updatePosition).setPolicyStatus("0");
								}
								// The combination reply closes the progress dialog and redraws the
								// list without touching the check marks.
								refreshChcek = false;
								getCompageSalesPolicyCar();
								break;

							default:
								myProgressDialog.dismiss();// 关闭网络请求提示框
								ToastUtil.showShortToast(bean.getMessage());
								break;
							}
						} catch (Exception e) {
						    myProgressDialog.dismiss();// 关闭网络请求提示框
						}
					}
				});

	}

	@Override
	public String getFragmentName() {
		return TAG;
	}

	/**
	 * Opens goods details for a tapped line.
	 */
	class GoodsClickListenerImpl implements GoodsClickListener {

		@Override
		public void goodsClick(int position) {
			ShopCar shopCar = shopCarList.get(position);
			// Taps on expired lines (policyStatus set and not "0") are ignored.
			if (TextUtils.isEmpty(shopCar.getPolicyStatus()) || (!TextUtils.isEmpty(shopCar.getPolicyStatus()) && shopCar.getPolicyStatus().equals("0"))) {
				// 跳转商品详情
				Intent intent = new Intent(mActivity, GoodsDetailFragmentActivity.class);
				GoodBean goodBean = new GoodBean();
				goodBean.setComId(shopCar.getComId());
				goodBean.setGoodsId(shopCar.getGoodsId());
				goodBean.setMoveoutComeWarehouseId(shopCar.getMoveoutComeWarehouseId());
				goodBean.setMoveoutComeWarehouseName(shopCar.getMoveoutComeWarehouseName());
				goodBean.setGoodsBatchSort(shopCar.getGoodsBatchSort());
				goodBean.setGoodsName(shopCar.getGoodsName());
				intent.putExtra("from", "shopCar");
				intent.putExtra("source", "购物车");
				// 购物车商品数量先用商品的总数量
				intent.putExtra("num", "" + String.valueOf(goodsMap.get(shopCar.getGoodsName() + shopCar.getId())));
				intent.putExtra("promotionId", shopCar.getClientSalesPolicyGoodsNewId());
				if (shopCar.getTypeSign() == 1) {
					// The flash-sale extras carry the limits, the remaining countdown in seconds,
					// the current quantity and the sale dates.
					int maxNum = TextUtils.isEmpty(shopCar.getMaxNum()) ? 0 : Integer.valueOf(shopCar.getMaxNum());
					int minNum = TextUtils.isEmpty(shopCar.getMinNum()) ? 0 : Mutils.string2int(shopCar.getMinNum());
					intent.putExtra("maxNum", maxNum);
					intent.putExtra("minNum", minNum);
					// 促销商品/时间限制
					intent.putExtra("promotionTime", shopCar.getmTime());
					intent.putExtra("falsePrice", false);
					intent.putExtra("showStore", true);
					intent.putExtra("isShow", true);
					intent.putExtra("buyNum", shopCar.getNum());
					intent.putExtra("limit", 1);
					intent.putExtra("startDate", shopCar.getStartDate());
					intent.putExtra("stopDate", shopCar.getStopDate());
					int storeNum = TextUtils.isEmpty(shopCar.getStoreNum()) ? 0 : Mutils.string2int(shopCar.getStoreNum());
					intent.putExtra("storeNum", storeNum);
					boolean isViewNumSign ="1".equals(shopCarBean.getIsViewNumSign());
					// The isShow extra set above is replaced here by the cart response's
					// isViewNumSign, because a later putExtra with the same key wins.
					intent.putExtra("isShow", isViewNumSign);
				}
			
				// The detail screen receives the line's price both as price and as real price in
				// one detail entry.
				DetailsDetailBean d = new DetailsDetailBean();
				List<DetailsDetailBean> detailsDetailBeans = new ArrayList<>();
				d.setClientSalesPolicyGoodsNewId(shopCar.getClientSalesPolicyGoodsNewId());
				d.setGoodsId(shopCar.getGoodsId());
				d.setGoodsName(shopCar.getGoodsName());
				d.setGoodsBatchSort(shopCar.getGoodsBatchSort());
				d.setPrice(shopCar.getPrice());
				d.setRealPrice(shopCar.getPrice());
				detailsDetailBeans.add(d);
				goodBean.setDetailsDetail(detailsDetailBeans);
				intent.putExtra("goodsEntity", goodBean);
				mActivity.startActivity(intent);
			}

		}

	}

	/**
	 * Handles the plus, minus, check, quantity-edit and clear-expired actions reported by the
	 * adapter rows.
	 */
	class NumClickListenerImpl implements NumClickListener {

	@Override
	public void addNum(int position) {
		// Plus on a row. Lines that are not flash sales are checked against stock first: the new
		// count is the goodsMap1 count plus one, and it is refused when OverNumSp returns "0" and
		// stock is below it, unless enableReach is on and the line's concurrentSign is "1". With
		// stock 4 and 4 in the cart, 5 is refused. Flash-sale lines skip this check.
		int number = 0;
		judgeNetWork();
		// 判断当前商品数量数量是否超过库存
		if (shopCarList.get(position).getTypeSign() == 1) {
			if (!TextUtils.isEmpty(shopCarList.get(position).getMaxNum())) {
				number = Mutils.string2int(shopCarList.get(position).getMaxNum());
			}
			number = shopCarList.get(position).getNum();
		} else {
			// If the key is missing, changeNum keeps its value from the last plus or minus tap.
			if (goodsMap1.get(shopCarList.get(position).getGoodsName() + shopCarList.get(position).getId()) != null) {
				changeNum = goodsMap1.get(shopCarList.get(position).getGoodsName() + shopCarList.get(position).getId());
			}
			// 之前的数量+1为最新购买数量
			changeNum = changeNum + 1;
			if (OverNumSp.getOverNum(getActivity().getApplicationContext()).equals("0")
					&& !(enableReach && "1".equals(shopCarList.get(position).getConcurrentSign()))
					&& goodsMap.get(shopCarList.get(position).getGoodsName() + shopCarList.get(position).getId()) < changeNum) {
				Toast.makeText(getActivity().getApplicationContext(), "您购买的商品数量大于商品库存数量", Toast.LENGTH_SHORT).show();
				return;
			}
			// goodsMap1 is raised before the server answers, so quick repeated taps are checked
			// against the pending count.
			if (goodsMap1.get(shopCarList.get(position).getGoodsName() + shopCarList.get(position).getId()) != null) {
				goodsMap1.put(shopCarList.get(position).getGoodsName() + shopCarList.get(position).getId(), changeNum);
			}
		}
			// Without a network, the list and hint are hidden and the no-network view is shown
			// instead.
			if (isConnected) {
				updatePosition = position;
				addSign = 1;
				mOperatorTv.setVisibility(View.VISIBLE);
				lvGoods.setVisibility(View.VISIBLE);
				llTiShi.setVisibility(View.GONE);
				llNoNetWork.setVisibility(View.GONE);
				condition = ADDSUBGOODSNUM;
				myProgressDialog.show();
				ShopCar shopCar = shopCarList.get(position);
				String id = shopCar.getId();
				RequestParams params = new RequestParams();
				params.addBodyParameter("tokenId", tokenId);
				params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
				params.addBodyParameter("addSign", 1 + "");
				if (!TextUtils.isEmpty(shopCar.getClientSalesPolicyGoodsNewId())) {
					params.addBodyParameter("clientSalesPolicyGoodsNewId", shopCar.getClientSalesPolicyGoodsNewId());
				}
				params.addBodyParameter("id", id);
				netUtil.getNetGetRequest(addSubGoodsNum_url, params);
			} else {
				mOperatorTv.setVisibility(View.GONE);
				lvGoods.setVisibility(View.GONE);
				llTiShi.setVisibility(View.GONE);
				llNoNetWork.setVisibility(View.VISIBLE);
			}
		}
	
		@Override
		public void subtractNum(int position) {
			// Minus on a row: a quantity of 1 returns before any request. Otherwise goodsMap1 is
			// lowered by one before the server answers, and the request carries addSign -1.
			ShopCar shopCar = shopCarList.get(position);
			int goodsAmount = shopCar.getNum();
			int minNum =0;
			if (!TextUtils.isEmpty(shopCarList.get(position).getMinNum())) {
				minNum = Mutils.string2int(shopCarList.get(position).getMinNum());
		    }
			// No request is sent at 1, so the server is never asked to go to zero.
			if (goodsAmount == 1) {
				return;
			} else {
				if (goodsMap1.get(shopCarList.get(position).getGoodsName() + shopCarList.get(position).getId()) != null) {
					changeNum = goodsMap1.get(shopCarList.get(position).getGoodsName() + shopCarList.get(position).getId());
				}
				changeNum = changeNum - 1;
				if (goodsMap1.get(shopCarList.get(position).getGoodsName() + shopCarList.get(position).getId()) != null) {
					goodsMap1.put(shopCarList.get(position).getGoodsName() + shopCarList.get(position).getId(), changeNum);
				}
			}
			// judgeNetWork refreshes isConnected before it is read below.
			judgeNetWork();
			if (isConnected) {
				updatePosition = position;
				addSign = -1;
				mOperatorTv.setVisibility(View.VISIBLE);
				lvGoods.setVisibility(View.VISIBLE);
				llTiShi.setVisibility(View.GONE);
				llNoNetWork.setVisibility(View.GONE);
				condition = ADDSUBGOODSNUM;
				myProgressDialog.show();
				String id = shopCar.getId();
				RequestParams params = new RequestParams();
				params.addBodyParameter("tokenId", tokenId);
				params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
				params.addBodyParameter("addSign", -1 + "");
				if (!TextUtils.isEmpty(shopCar.getClientSalesPolicyGoodsNewId())) {
					params.addBodyParameter("clientSalesPolicyGoodsNewId", shopCar.getClientSalesPolicyGoodsNewId());
				}
				params.addBodyParameter("id", id);
				netUtil.getNetGetRequest(addSubGoodsNum_url, params);
			} else {
				mOperatorTv.setVisibility(View.GONE);
				lvGoods.setVisibility(View.GONE);
				llTiShi.setVisibility(View.GONE);
				llNoNetWork.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void checked(int position) {
			// Flips the row's check mark. In normal mode it recomputes count and total from price
			// times quantity instead of the stored totals: price "1,000" with quantity 2 adds
			// 2000.
			ShopCar shopCar = shopCarList.get(position);
			if (shopCar.isCheck()) {
				shopCar.setCheck(false);
			} else {
				shopCar.setCheck(true);
			}
			carAdapter.notifyDataSetChanged();

			if (mOperatorTv.getText().toString().equals("编辑")) {

				int goodsAmount = 0;
				float totalMoney = 0;
				for (int i = 0; i < shopCarList.size(); i++) {
					if (shopCarList.get(i).isCheck()) {
						goodsAmount += shopCarList.get(i).getNum();
						float price = 0;
						// An empty price or the not-set label counts as 0, so such a line adds
						// units but no money.
						if (!TextUtils.isEmpty(shopCarList.get(i).getPrice())&&!"未设置".equals(shopCarList.get(i).getPrice()) ) {
						    price = parseFloat(shopCarList.get(i).getPrice().replace(",", ""));
						}
						totalMoney += (price * shopCarList.get(i).getNum());
					}
				}
				String pre = totalMoney < 1 ? "0" : "";
				tvGoodsAmount.setText("" + goodsAmount);
				if ("2".equals(priceRoundSet)) {
					tvTotalMoney.setText("¥" + Arith.round(totalMoney, 0));
				} else
					tvTotalMoney.setText("¥" + pre + new DecimalFormat("#.00").format(totalMoney));
			}

            // Both select-all icons follow the same result; isSignCheck records whether any line
            // is checked.
            boolean isAllCheck = true;
            boolean isSignCheck = false;
            for (int i = 0; i < shopCarList.size(); i++) {
                if (!shopCarList.get(i).isCheck()) {
                    if (TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) || shopCarList.get(i).getPolicyStatus().equals("0")) {
                        isAllCheck = false;
                    }
                } else {
                    isSignCheck = true;
                }
            }
            if (isAllCheck) {
                setAllCheck(1, true);
                setAllCheck(2, true);
            } else {
                setAllCheck(1, false);
                setAllCheck(2, false);
            }
			// 刷新
			if (mOperatorTv.getText().toString().equals("编辑") && isSignCheck) {
				// Skipped when nothing is checked, since getCompageSalesPolicyCar would send
				// nothing anyway.
				refreshChcek = false;
				getCompageSalesPolicyCar();
			}

		}

		@Override
		public void editNum(final int position) {
			// Opens the quantity dialog for a row. Its plus and minus buttons and the cancel
			// button are handled in onClick, and the confirm button is handled below.
			updatePosition = position;
			LayoutInflater inflater;
			inflater = LayoutInflater.from(mActivity);
			final View view = inflater.inflate(R.layout.view_alert_editnum, null);
			etAlertNum = (EditText) view.findViewById(R.id.alert_etgoodsNum);
			mButtonCancle = (Button) view.findViewById(R.id.alert_btnCancle);
			mButtonAffirm = (TextView) view.findViewById(R.id.alert_btnAffirm);
			Mutils.setThemeBg(mButtonAffirm);
			ibAdd = (ImageButton) view.findViewById(R.id.ib_addAmount);
			ibSub = (ImageButton) view.findViewById(R.id.ib_subtractAmount);
			ibSub.setOnClickListener(ShopCarFragment.this);
			ibAdd.setOnClickListener(ShopCarFragment.this);
			mButtonAffirm.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A quantity below 1 or empty text is refused with a message and the dialog
					// stays open.
					alertGoodNum = Mutils.string2int(etAlertNum.getText().toString());
					if (!TextUtils.isEmpty(etAlertNum.getText().toString()) && Mutils.string2int(etAlertNum.getText().toString()) >= 1) {
						if (shopCarList.get(position).getTypeSign() == 1) {
							if (!TextUtils.isEmpty(shopCarList.get(position).getMaxNum())) {
								string2int(shopCarList.get(position).getMaxNum());
							}
							if (!TextUtils.isEmpty(shopCarList.get(position).getMinNum())) {
								string2int(shopCarList.get(position).getMinNum());
							}
						} else {
							// Same stock rule as addNum, applied to the typed number; flash-sale
							// lines skip it.
							if ((OverNumSp.getOverNum(getActivity().getApplicationContext()).equals("0")
									&& !(enableReach && "1".equals(shopCarList.get(position).getConcurrentSign())))
									&& (goodsMap.get(shopCarList.get(position).getGoodsName() + shopCarList.get(position).getId()) < string2int(etAlertNum.getText().toString()))) {
								Toast.makeText(getActivity().getApplicationContext(), "您购买的商品数量大于商品库存数量", Toast.LENGTH_SHORT).show();
								return;

							}
						}
						// When offline no request is sent, but the dialog still closes below.
						if (isConnected) {
							if (goodsMap1.get(shopCarList.get(position).getGoodsName() + shopCarList.get(position).getId()) != null) {
								goodsMap1.put(shopCarList.get(position).getGoodsName() + shopCarList.get(position).getId(), string2int(etAlertNum.getText().toString()));
							}
							alertNum();
						}
						// Closes the dialog after a request is sent and also when offline.
						show.dismiss();
					} else {
						ZCUtils.showMsg(mActivity, "商品数量不能小于1");
					}
				}
			});
			mButtonCancle.setOnClickListener(ShopCarFragment.this);
			ShopCar shopCar = shopCarList.get(position);
			int num = shopCar.getNum();
			etAlertNum.setText("" + num);
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
			builder.setCancelable(true);
			builder.setView(view);
			// Kept in show so the cancel branch in onClick can dismiss this dialog.
			show = builder.show();
		}

		@Override
		public void clearOutdate(int position) {
			// The row position is not used: the OK button is replaced with a listener that deletes
			// every expired line under DELETEGOODS2. The tv_delete click later re-binds OK to the
			// fragment.
			showAlertDialog();
			mTextViewMsg.setText("是否清空失效商品？");
			mButtonOK.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					judgeNetWork();
					alertDialog.dismiss();
					if (isConnected) {
						condition = DELETEGOODS2;
						String ids = "";
						for (int i = 0; i < shopCarOutdateList.size(); i++) {
							ids += shopCarOutdateList.get(i).getId() + ",";
						}
						RequestParams params = new RequestParams();
						params.addBodyParameter("id", ids);
	
						params.addBodyParameter("tokenId", tokenId);
						params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
						myProgressDialog.show();
						netUtil.getNetGetRequest(deleteGoods_url, params);
	
					}
				}
			});
	
			mButtonNO.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
				}
			});
		}
	}

}

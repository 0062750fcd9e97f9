/*
 * Runs the product detail screen: a tab pager of fragments (parameters, an optional details page,
 * car type and evaluations) above a bottom bar for add-to-cart, buy or exchange, collect, store
 * and cart. onCreate injects views, then initData reads the intent and saved settings, builds the
 * fragments and picks the cart-count endpoint by app version; setListener wires the pager and
 * clicks, and a cart-count request is sent only when online. GoodsParamsFragment reports price,
 * stock, warehouse, promotion and quantity through the FragmentInteraction setters, and the clicks
 * read those fields later. Buying or adding either opens the batch window with request code 1,
 * whose result reaches onActivityResult, or acts at once; each network reply is parsed by the
 * condition its listener captured.
 */
package com.solrinix.app.client;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.client.bean.AddShopCarBean;
import com.solrinix.app.client.bean.CollectBackBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.client.bean.ShopCarNumberBean;
import com.solrinix.app.client.fragment.FindCarTypeFragment2;
import com.solrinix.app.client.fragment.GoodsAfterSaleFragment;
import com.solrinix.app.client.fragment.GoodsCarTypeFragment;
import com.solrinix.app.client.fragment.GoodsDetailFragment;
import com.solrinix.app.client.fragment.GoodsEvaluateFragment;
import com.solrinix.app.client.fragment.GoodsParamsFragment;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.MyActivityManager;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.AddBatchGoodsWindow3;
import com.solrinix.app.view.MyDialog;
import com.solrinix.app.view.MyProgressDialog;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Many fields below are written by the FragmentInteraction callbacks, so what a click does depends
 * on what GoodsParamsFragment has reported before it.
 */
public class GoodsDetailFragmentActivity extends BaseSingleActivity implements View.OnClickListener, GoodsParamsFragment.FragmentInteraction{
    //这部分为网络请求需要用到的参数
	private String base_url;
	/**
	 * Sent as the tokenId body parameter on every request; defaults to an empty string when
	 * nothing is saved.
	 */
	private String tokenId;

	/**
	 * Assigned only by showAlertDialog. The parse-error handler shows its login-timeout dialog
	 * only while this is still null, so once any alert has been created, later parse errors show
	 * no dialog.
	 */
	public MyDialog alertDialog;//提示弹窗
	private MyProgressDialog myProgressDialog;



	public Button mButtonOK;
	public Button mButtonNO;
	/**
	 * Its text also acts as the dialog's state: the OK branch of onClick chooses what to do by
	 * matching phrases in it.
	 */
	public TextView mTextViewMsg;
	private @ViewInject(R.id.tv_goods_buy)TextView tvGoodsBuy;
	private @ViewInject(R.id.tv_join_shopp)TextView tvJoinShopp;
	private @ViewInject(R.id.rl_shopCar)RelativeLayout rlshopCar;
	private @ViewInject(R.id.tv_goodsAmount)TextView tvGoodsAmount;
	private @ViewInject(R.id.ll_collect) LinearLayout llCollect;
	private @ViewInject (R.id.iv_collect) ImageView ivCollect;
	private @ViewInject(R.id.tv_collect) TextView tvCollect;

	@ViewInject(R.id.slidingTabLayout) SlidingTabLayout slidingTabLayout;
	@ViewInject(R.id.pager_goodsdetail) ViewPager viewPager;
	@ViewInject(R.id.ib_back) ImageButton ibBack;
	@ViewInject(R.id.tv_userIntegral) private TextView tv_userIntegral;
	private MyActivityManager activityManager;
	private @ViewInject(R.id.ll_client_stroe) LinearLayout llStore;
	private String getShopCarList_url;
	/**
	 * One shared field decides how onResponseSucceed parses a reply. Every request sets it just
	 * before sending, and that request's listener keeps the value, so a reply is parsed for its
	 * own request.
	 */
	private int CONDITION = 0;
	/**
	 * Values for CONDITION; each picks the bean class onResponseSucceed parses a reply into.
	 */
	private final int GETSHOPCARLIST = 1;
	private final int ADDSHOPCAR = 2;
	private final int COLLECTORNOGOODS = 3;
	private final int SHOP_CAR_NUMBER = 4;

	//这部分属于传递过来的商品信息，需要提交给下一个页面
	String goodsId= "";
	String goodsName="";
	/**
	 * The three quantity extras default to 0 and are only handed on to GoodsParamsFragment's
	 * constructor.
	 */
	private int mMinNum;
	private  int mMaxNum;
	private  int mBuyNum;
	String imgSrc="";
	/**
	 * Set by process, by its own setter, and by a cart-list reply, whose branch only ever sets it
	 * to true; passed to the order screen in the bundle.
	 */
	boolean canUseItegralAndCouponShowSign=false;
	String comId="";
	String mPoints = "";
	private String goodsUnit;
	/**
	 * Nonzero selects the limited-time variants: typeSign "1" on the cart count and the
	 * pageQuery4LimitTime endpoint for old versions. A value of 1 also hides add-to-cart, skips
	 * the stock checks in buyNow and sends the promotion price fields to the order screen.
	 */
	private int limit;

	private String mPromotionId ;

	private String mStartDate ;
	private String mStopDate ;
	String isViewNumSign = "";
	private boolean mIsShow;

	private boolean mShowAddCar;
	private String storeStatus;
	private String mSource = "";
	private String from;
	/**
	 * Set by setConcurrentSign. "1" lets buyNow go on past goodsNum when OTHERSTORESIGN is "1",
	 * and changes how jumpActivity splits the delivery remark.
	 */
	private String concurrentSign;

	private GoodsBean.GoodBean   goodsEntity;
	private boolean isConnected;
	/**
	 * True when the saved version is at or above the constant; then the cart count uses
	 * getShoppingNum and its reply is parsed as SHOP_CAR_NUMBER.
	 */
	private boolean versionFlag;
	String price = "";
	String oldPrice = "";
	String priceType = "";
	String priceTypeInfo= "";
	/**
	 * Acts only as a once-per-screen flag: the first successful send in addShopCar fills it and
	 * records tracking, and later adds skip the tracking call.
	 */
	private String comIdGoodId;
	private String limitClientSalesPolicyPriceSign;
	private String limitClientSalesPolicyPriceType;
	private String limitClientSalesPolicyPriceTypeInfo;
	private boolean mFalsePriceFlag = false;
	private String mSourceDetail = "";

	/**
	 * 获取商品详情时传递过来的商品实体类对象
	 */
	public  GoodsBean.GoodBean getGoodEntity() {
		// Returns the same object read from the intent; setGoodsBatchSort and
		// setPolicyGoodsBatchSort change it in place, so callers see those changes.
		return goodsEntity;
	}

	private void initData(){
		// The dialog is created here and every later request path calls show or dismiss on it, so
		// initData must run before any click or reply.
		myProgressDialog = MyProgressDialog.createDialog(this);
		base_url = SpUtils.getInstance(this).getString("base_url", null);
		tokenId =  SpUtils.getInstance(this).getString("token_id", "");
		Intent intent = this.getIntent();
		// The lines below dereference goodsEntity, so the intent must carry a goodsEntity extra.
		goodsEntity = (GoodsBean.GoodBean) intent.getSerializableExtra("goodsEntity");

		goodsId = goodsEntity.getGoodsId();
		comId  = goodsEntity.getComId();
		// When extras are missing, falsePrice, isShow and showAddCar default to true, the
		// quantities and limit to 0, and string extras to null.
		mFalsePriceFlag = intent.getBooleanExtra("falsePrice", true);
		mBuyNum = intent.getIntExtra("buyNum", 0);
		mMaxNum = intent.getIntExtra("maxNum", 0);
		mMinNum = intent.getIntExtra("minNum", 0);
		mStartDate = intent.getStringExtra("startDate");
		mStopDate = intent.getStringExtra("stopDate");
		mIsShow = intent.getBooleanExtra("isShow", true);
		mPromotionId = intent.getStringExtra("promotionId");
		mShowAddCar = intent.getBooleanExtra("showAddCar", true);
		limit = intent.getIntExtra("limit", 0);
		isViewNumSign = intent.getStringExtra("isViewNumSign");
		mSource = intent.getStringExtra("source");
		mSourceDetail = intent.getStringExtra("sourceDetail");


		// Digit runs of the versions compare by number. A missing version (default "") sorts before
		// this constant, so it counts as an old version and uses the paged cart-list endpoints.
		if (Mutils.compareVersion("MT3-4.0.0-4.0", SpUtils.getInstance(GoodsDetailFragmentActivity.this).getString("version", "")) > 0) {
			//旧版本
			versionFlag = false;
		}else {
			versionFlag = true;
		}
		// Example: a new version always uses getShoppingNum, whatever the limit; an old version
		// uses pageQuery when limit is 0 and pageQuery4LimitTime otherwise.
		if (versionFlag) {
			getShopCarList_url = base_url+"/MobilePhoneShoppingCartAction.do?method=getShoppingNum";
		}else {
			if (limit==0) {
				getShopCarList_url = base_url+"/MobilePhoneShoppingCartAction.do?method=pageQuery";
			}else {
				getShopCarList_url = base_url+"/MobilePhoneShoppingCartAction.do?method=pageQuery4LimitTime";
			}
		}

		// The add-to-cart button is hidden when the caller turns it off or when limit is 1. This
		// reads the intent's limit once, so a later setLimit does not show or hide it again.
		if(!mShowAddCar){
			tvJoinShopp.setVisibility(View.GONE);
		}
		else {
			if (limit==1) {
				tvJoinShopp.setVisibility(View.GONE);
			}
		}
		// Starts from the entity's warehouse. While this stays empty, process keeps updating
		// goodsNum from the fragment's stock value.
		moveoutComeWarehouseId = goodsEntity.getMoveoutComeWarehouseId();
		String name = goodsEntity.getMoveoutComeWarehouseName();

		goodsParamsFragment = new GoodsParamsFragment(goodsId,comId,mBuyNum,mMaxNum,mMinNum,mFalsePriceFlag,limit,mPromotionId,mStartDate , mStopDate,mIsShow);
		Bundle bundle=new Bundle();
		bundle.putString("storeNum",getIntent().getStringExtra("storeNum"));
		bundle.putString("from",getIntent().getStringExtra("from"));
		bundle.putString("moveoutComeWarehouseId",moveoutComeWarehouseId);
		bundle.putString("moveoutComeWarehouseName",name);
		bundle.putString("source",mSource);
		bundle.putString("sourceDetail",mSourceDetail);
		// The arguments are set right after construction, before the pager attaches the fragment.
		goodsParamsFragment.setArguments(bundle);


		goodsDetailFragment = new GoodsDetailFragment(goodsId);

		goodsCarTypeFragment = new GoodsCarTypeFragment(goodsId);
		goodsCarTypeFragment2 = new FindCarTypeFragment2(goodsId);

		goodsAfterSaleFragment = new GoodsAfterSaleFragment(goodsId);
		goodsEvaluateFragment = GoodsEvaluateFragment.getInstance(goodsId,comId);

		// The pager holds at most four pages, so a limit of 3 keeps every page alive and the
		// fragments keep their state across tab switches.
		viewPager.setOffscreenPageLimit(3);

		// The order here must match the titles in MyPagerAdapter, including the same UP_APPSTORE
		// check, because getItem and getPageTitle share positions.
		fragmentList.add(goodsParamsFragment);
		if (!Constant.UP_APPSTORE){
			fragmentList.add(goodsDetailFragment);
		}

		if(!TextUtils.isEmpty(Constant.CARTYPENEWS) && Constant.CARTYPENEWS.equals("1")) {
			fragmentList.add(goodsCarTypeFragment2);
		}else{
			fragmentList.add(goodsCarTypeFragment);
		}

		fragmentList.add(goodsEvaluateFragment);
		// DIY_BUTTONCOLOR holds two colours split by "_", for example "#FF6600_#FF0000": the first
		// outlines add-to-cart and starts the buy gradient, the second ends it, so both parts must
		// be present.
		if(!TextUtils.isEmpty(Constant.DIY_BUTTONCOLOR)){
			String [] ss = Constant.DIY_BUTTONCOLOR.split("_");
			tvJoinShopp.setTextColor(Color.parseColor(ss[0]));
			ShapeCreator.create().setCornerRadius(50).setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor(ss[0])).setStrokeWidth(1).into(tvJoinShopp);

			tvGoodsBuy.setTextColor(Color.WHITE);
			ShapeCreator.create().setCornerRadius(50).setGradientType(GradientDrawable.LINEAR_GRADIENT).setGradientAngle(0)
					.setGradientStartColor(Color.parseColor(ss[0]))
					.setGradientEndColor(Color.parseColor(ss[1])).into(tvGoodsBuy);
		}
	}

	/**
	 * Callers read isConnected right after this call; a toast is shown when offline.
	 */
	private void judgeNetWork(){
		isConnected = NetUtil.isNetConnected(this);
		if(!isConnected){
			ZCUtils.showMsg(this, "请检查网络设置");
		}
	}

	//请求购物车中的商品数量
	private void getData(){
		// typeSign becomes "3" for new versions and "1" whenever limit is nonzero, so a new
		// version with a limit sends the parameter twice.
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		if (versionFlag) {
			params.addBodyParameter("typeSign", "3");
			// CONDITION must be set before sendRequest, because that is when the listener captures
			// it.
			CONDITION = SHOP_CAR_NUMBER;
		}else {
			CONDITION = GETSHOPCARLIST;
		}
		if (limit!=0) {
			params.addBodyParameter("typeSign", "1");
		}
		sendRequest(getShopCarList_url, params);
	}

	private void setListener(){
		// Building the adapter runs its initializer, which also sets catalogsSize for showPingjia,
		// so showPingjia needs setListener to have run.
		MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		slidingTabLayout.setViewPager(viewPager);
		if(!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)){
			slidingTabLayout.setTextSelectColor(Color.parseColor(Constant.DIY_THEMECOLOR));
			slidingTabLayout.setIndicatorColor(Color.parseColor(Constant.DIY_THEMECOLOR));
		}



		llStore.setOnClickListener(this);
		ibBack.setOnClickListener(this);
		tvJoinShopp.setOnClickListener(this);
		tvGoodsBuy.setOnClickListener(this);
		rlshopCar.setOnClickListener(this);
		llCollect.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragmentactivity_goodsdetail);
		BarUtils.setStatusBarColor(this,0);
		BarUtils.setStatusBarLightMode(this,true);
		// Injection must come before initData and setListener, which both touch the injected
		// views.
		ViewUtils.inject(this);

		from=getIntent().getStringExtra("from");
		if (TextUtils.isEmpty(from)){
			from="";
		}
		activityManager = MyActivityManager.getInstance();
		activityManager.pushOneActivity(this);
		// The delivery remark in jumpActivity is built only when the other-store sign is "1" and
		// both delivery time texts are set.
		enableReach = "1".equals(Constant.OTHERSTORESIGN) && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL) && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF);
		initData();
		setListener();

		// The cart badge is requested only when connected; offline, the badge stays as in the
		// layout.
		judgeNetWork();
		if(isConnected){
			getData();
		}
	}
	/**
	 * An empty string means no warehouse is chosen. When localSelect is false, "_1" is appended to
	 * it wherever it is sent.
	 */
	private String moveoutComeWarehouseId="";
	private String discount;
	private String favourableOne;
	private String orderNum;
	/**
	 * Local and other stock counts reported through setLocalOutNum; jumpActivity uses them to
	 * split the delivery remark.
	 */
	private int localNum;
	private int outNum;
	boolean localSelect = true;
	private boolean enableReach;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("hel", "onActivityResult: activity" );
		goodsBatchSort="";
		if(requestCode==1&&resultCode==1) {
			goodsBatchSort = data.getStringExtra("goodsBatchSort");
			moveoutComeWarehouseId=data.getStringExtra("moveoutComeWarehouseId");
			localSelect=data.getBooleanExtra("localSelect",true);
			// Optional values overwrite the fields only when present, so values the fragment
			// reported earlier are kept otherwise.
			if (!TextUtils.isEmpty(data.getStringExtra("favourableOne"))){
				favourableOne=data.getStringExtra("favourableOne");
			}
			if (!TextUtils.isEmpty(data.getStringExtra("discount"))){
				discount=data.getStringExtra("discount");
			}
			if (!TextUtils.isEmpty(data.getStringExtra("priceType"))){
				priceType=data.getStringExtra("priceType");
			}if (!TextUtils.isEmpty(data.getStringExtra("priceTypeInfo"))){
				priceTypeInfo=data.getStringExtra("priceTypeInfo");
			}
			if (!TextUtils.isEmpty(data.getStringExtra("limitTimeAndNumFlag"))){
				limit=Mutils.string2int(data.getStringExtra("limitTimeAndNumFlag"));
			}
			if (!TextUtils.isEmpty(data.getStringExtra("price"))){
				price=data.getStringExtra("price");
			}
			// addShopCar checks and sends orderNum rather than its num argument, so orderNum is
			// set first.
			orderNum=data.getStringExtra("num");
			// The window's promotion id goes out as clientSalesPolicyGoodsNewId; this branch does
			// not store it in mPromotionId.
			addShopCar(data.getStringExtra("promotionId"),data.getStringExtra("num"));

		}else if (requestCode==1&&resultCode==2||requestCode==1&&resultCode==4){
			goodsBatchSort = data.getStringExtra("goodsBatchSort");
			moveoutComeWarehouseId=data.getStringExtra("moveoutComeWarehouseId");
			localSelect=data.getBooleanExtra("localSelect",true);
			if (!TextUtils.isEmpty(data.getStringExtra("favourableOne"))){
				favourableOne=data.getStringExtra("favourableOne");
			}
			if (!TextUtils.isEmpty(data.getStringExtra("discount"))){
				discount=data.getStringExtra("discount");
			}
			if (!TextUtils.isEmpty(data.getStringExtra("priceType"))){
				priceType=data.getStringExtra("priceType");
			}if (!TextUtils.isEmpty(data.getStringExtra("priceTypeInfo"))){
				priceTypeInfo=data.getStringExtra("priceTypeInfo");
			}
			if (!TextUtils.isEmpty(data.getStringExtra("limitTimeAndNumFlag"))){
				limit=string2int(data.getStringExtra("limitTimeAndNumFlag"));
			}
			if (!TextUtils.isEmpty(data.getStringExtra("price"))){
				price=data.getStringExtra("price");
			}
			// The buy branch also stores the promotion and limited-policy fields, because
			// jumpActivity reads them from fields, not from the result.
			mPromotionId=data.getStringExtra("promotionId");
			limitClientSalesPolicyPriceSign =data.getStringExtra("limitClientSalesPolicyPriceSign");
			limitClientSalesPolicyPriceType =data.getStringExtra("limitClientSalesPolicyPriceType");
			limitClientSalesPolicyPriceTypeInfo =data.getStringExtra("limitClientSalesPolicyPriceTypeInfo");
			orderNum=data.getStringExtra("num");
			buyNow(data.getStringExtra("num"));
		}

	}

	@Override
	public void onClick(View arg0) {
		// Rapid repeat clicks are dropped before any branch runs.
		if(ZCUtils.isFastClick()){
			return;
		}
		switch (arg0.getId()) {
			case R.id.ll_client_stroe:
				Intent intent = new Intent(GoodsDetailFragmentActivity.this, ClientStoreActivity.class);
				intent.putExtra("comId", comId);
				startActivity(intent);
				break;
			case R.id.btn_alert_no:
				alertDialog.dismiss();

				break;
			// The OK button acts on the message: refusals (order, cart or other-warehouse not
			// allowed) only close the dialog, the pre-order question goes on to jumpActivity, and
			// any other text closes every activity held by activityManager.
			case R.id.btn_alert_ok:
				alertDialog.dismiss();
				if(mTextViewMsg.getText().toString().contains("不允许下单") || mTextViewMsg.getText().toString().contains("不允许加入购物车") || mTextViewMsg.getText().toString().contains("不允许选择外地仓")){}
				else {
					if(mTextViewMsg.getText().toString().contains("为预定商品,是否继续?")){
						jumpActivity();
					}else{
						activityManager.finishAllActivity();
					}
				}
				break;
			case R.id.ib_back:
				finish();
				break;
			case R.id.ll_collect:
				judgeNetWork();
				if(isConnected){
					// The server toggles the collected state; the reply handler flips the icon
					// from its tag.
					CONDITION = COLLECTORNOGOODS;
					String url = base_url+"/MobilePhoneGoodsCollectionAction.do?method=saveOrCancel";
					RequestParams params = new RequestParams();
					params.addBodyParameter("goodsId", goodsId);
					params.addBodyParameter("comId", comId);
					params.addBodyParameter("tokenId", tokenId);
					params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
					myProgressDialog.show();
					sendRequest(url, params);
				}
				break;
			case R.id.rl_shopCar:
				Intent intent2 = new Intent(GoodsDetailFragmentActivity.this,ClientHomeActivity.class);
				intent2.putExtra("INDEX", 3);
				// The cart tab gets the intent's original limit, not the current field.
				intent2.putExtra("limit", getIntent().getIntExtra("limit",0));
				startActivity(intent2);
				break;
			case R.id.tv_goods_buy:
				// In exchange mode, set by setExchange, the price and warehouse checks are skipped
				// and the window opens with type 4.
				if (tvGoodsBuy.getText().toString().equals("立即兑换")){
					if (goodsEntity.getGoodsBatchSorts()!=null&&goodsEntity.getGoodsBatchSorts().size()>0){
						showWindow(4);
					}else {
						buyNow("");
					}
					return;
				}
				// The unpriced marker blocks buying only while add-to-cart is shown.
				if(price.equals("未设置") &&mShowAddCar){
					ZCUtils.showMsg(this, "商品未设置价格不允许购买");
					return;
				}
				// A warehouse is required for buying only when the label is the buy text,
				// warehouse display is "1" and limit is 0.
				if (tvGoodsBuy.getText().toString().equals("立即购买") &&
						!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE)&&Constant.SHOWCOMEWAREHOUSE.equals("1")&&limit==0
				&&TextUtils.isEmpty(moveoutComeWarehouseId) ){
					ZCUtils.showMsg(this,"请选择仓库");
					return;
				}

				// Goods with batch sorts open the batch window (type 2), whose result returns
				// through onActivityResult; others buy directly.
				if (goodsEntity.getGoodsBatchSorts()!=null&&goodsEntity.getGoodsBatchSorts().size()>0){
					showWindow(2);
				}else {
					buyNow("");
				}
				break;
			case R.id.tv_join_shopp:
				if(price.equals("未设置")){
					ZCUtils.showMsg(this, "商品未设置价格不允许加入购物车");
					return;
				}
				// Unlike buying, adding to cart requires a warehouse whatever the limit is.
				if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE)&&Constant.SHOWCOMEWAREHOUSE.equals("1")&& TextUtils.isEmpty(moveoutComeWarehouseId)){
					ZCUtils.showMsg(this,"请选择仓库");
					return;
				}
				if (goodsEntity.getGoodsBatchSorts()!=null&&goodsEntity.getGoodsBatchSorts().size()>0){
					showWindow(1);
				}else {
					Log.e("hel", "onClick: "+mPromotionId );
					addShopCar(mPromotionId,"");
				}
				break;
		}
	}
	/**
	 * Removes commas before parsing, so "1,200" gives 1200; null, empty, unparsable or
	 * out-of-int-range text gives 0.
	 */
	public int string2int(String str){
		int num = 0;
		try {
			if(TextUtils.isEmpty(str)){
				return 0;
			}
			num = Integer.valueOf(str.replaceAll(",", ""));
		}catch (Exception e){
			return 0;
		}

		return  num;
	}


	/**
	 * Builds the order-screen intent from the current fields; it is reached from buyNow or from
	 * the pre-order dialog.
	 */
	private void jumpActivity() {
		Intent intent = new Intent(this, ShopOrderActivity.class);
		//在促销价系统中因为需要商品的限购情况所以得到是否可以参与
		if(TextUtils.isEmpty(limitClientSalesPolicyPriceSign)){
			intent.putExtra("limit",limit );

		}
		else {
			if(string2int(limitClientSalesPolicyPriceSign) == 1){
				//可以参与
				intent.putExtra("limit",1 );
			}
			else {
				intent.putExtra("limit",0);
			}
		}
		intent.putExtra("types", "2");
		intent.putExtra("goodsBatchSort",goodsBatchSort);
		// The remark states how much of orderNum ships at the local delivery time and how much at
		// the other one.
		if (enableReach) {

			String str = "";
			if (!localSelect) {
				str = orderNum + goodsUnit + Constant.DELIVERYTIME_OUTOF;
			} else if ("1".equals(concurrentSign)) {
				if (Mutils.string2int(orderNum) <= localNum) {
					str = orderNum + goodsUnit + Constant.DELIVERYTIME_LOCAL;
				} else if (localNum > 0) {
					str = localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，" + (Mutils.string2int(orderNum) - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF;
				} else if (localNum == 0) {
					str = orderNum + goodsUnit + Constant.DELIVERYTIME_OUTOF;
				}
			} else {
				// Example: localNum 3, outNum 5, orderNum "6" gives 3 local and 3 other; orderNum
				// "10" gives 3 local and 5 other, capped at stock. When all is local, only the
				// local time text is used. A negative localNum matches no branch and leaves the
				// remark empty.
				if (Mutils.string2int(orderNum) <= localNum) {
					str = Constant.DELIVERYTIME_LOCAL;
				} else if (localNum > 0) {
					if (Mutils.string2int(orderNum) <= localNum + outNum) {
						str = localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，" +
								(Mutils.string2int(orderNum) - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF;
					} else {
						str = localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，" + outNum + goodsUnit + Constant.DELIVERYTIME_OUTOF;
					}
				} else if (localNum == 0) {
					str = orderNum + goodsUnit + Constant.DELIVERYTIME_OUTOF;
				}
			}
			intent.putExtra("remark", str);
		}
		intent.putExtra("from",from);
		GoodsBean.GoodBean goodBean = new GoodsBean.GoodBean();
		// orderNum is parsed with string2int, so a null or invalid count becomes 0 here.
		goodBean.setNum(string2int(orderNum));
		goodBean.setGoodsId(goodsId);
		goodBean.setPrice(price);
		goodBean.setOldPrice(oldPrice);
		goodBean.setImgSrc(imgSrc);
		goodBean.setGoodsName(goodsName);
		goodBean.setComId(comId);
		goodBean.setPoints(mPoints);
		goodBean.setClientSalesPolicyGoodsNewId(mPromotionId);
		// The same "_1" rule as in addShopCar marks a non-local warehouse.
		if (!TextUtils.isEmpty(moveoutComeWarehouseId)){
			if (localSelect){
				goodBean.setMoveoutComeWarehouseId(moveoutComeWarehouseId);
			}else {
				goodBean.setMoveoutComeWarehouseId(moveoutComeWarehouseId+"_1");
			}

		}
		goodBean.setFavourableOne(favourableOne);
		goodBean.setDiscount(discount);
		// A null promotion id is turned into "" before it is bundled.
		if(TextUtils.isEmpty(mPromotionId)) {
			mPromotionId = "";

		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("goodBean", goodBean);
		bundle.putBoolean("canUseItegralAndCouponShowSign", canUseItegralAndCouponShowSign);
		bundle.putString("limitClientSalesPolicyPriceType", limitClientSalesPolicyPriceType);
		bundle.putString("limitClientSalesPolicyPriceTypeInfo", limitClientSalesPolicyPriceTypeInfo);
		bundle.putBoolean("showPrice", mShowAddCar);
		// For limit 1, the limited policy's type and info replace the regular price type; both
		// choices test only whether limitClientSalesPolicyPriceType is empty.
		if(limit == 1) {
			//促销
			if(TextUtils.isEmpty(limitClientSalesPolicyPriceType))
			{
				bundle.putString("priceType", priceType);
			}
			else {
				bundle.putString("priceType", limitClientSalesPolicyPriceType);
			}

			if(TextUtils.isEmpty(limitClientSalesPolicyPriceType))
			{
				bundle.putString("priceTypeInfo", priceTypeInfo);
			}
			else {
				bundle.putString("priceTypeInfo", limitClientSalesPolicyPriceTypeInfo);
			}
			bundle.putString("promotionId", mPromotionId);
		}
		intent.putExtras(bundle);
		startActivityForResult(intent,2);
	}
	/**
	 * Inflates a new dialog on every call and rebinds the message and button fields to it; callers
	 * set the text afterwards, and the buttons route back to onClick.
	 */
	@SuppressLint("NewApi")
	public void showAlertDialog() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.view_alertdialog, null);
		mTextViewMsg = (TextView) view.findViewById(R.id.tv_alert_msg);
		mButtonOK = (Button) view.findViewById(R.id.btn_alert_ok);
		mButtonNO = (Button) view.findViewById(R.id.btn_alert_no);

		RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_dialog_title);
		rl.setBackground(getResources().getDrawable(R.drawable.client_alert_orange));
		mButtonOK.setBackground(getResources().getDrawable(R.drawable.client_alert_right_selector));
		mButtonNO.setBackground(getResources().getDrawable(R.drawable.client_alert_left_selector));
		alertDialog = new MyDialog(this, 0, 0, view, R.style.dialog);
		alertDialog.show();

		mButtonOK.setOnClickListener(this);
		mButtonNO.setOnClickListener(this);
	}
	/**
	 * Checks run in order: a count below 1 is refused; a limited, in-stock or concurrent order
	 * goes on; with warehouse display on it goes on; otherwise the saved over-stock setting
	 * decides.
	 */
	private void buyNow(String goodsBatchSort){
		if (string2int(orderNum)<1){
			ZCUtils.showMsg2(GoodsDetailFragmentActivity.this, "商品数量不能小于1");
			return;
		}
		// goodsNum comes from process. Example: goodsNum 5 and orderNum "3" go straight to the
		// order screen.
		if(limit == 1 || string2int(orderNum)<= goodsNum || ("1".equals(Constant.OTHERSTORESIGN) && "1".equals(concurrentSign))){

			if(limit == 1){
				jumpActivity();
			}
			else {
				jumpActivity();
			}
			return;
		}
		if(!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE)&&Constant.SHOWCOMEWAREHOUSE.equals("1")){
			jumpActivity();
			return;
		}
		// Over-stock setting "0" refuses, "1" asks to continue as a pre-order, "2" goes on; any
		// other value does nothing.
		if(OverNumSp.getOverNum(GoodsDetailFragmentActivity.this).equals("0")){
			showAlertDialog();
			mTextViewMsg.setText(goodsName+"库存不足,不允许下单!");
			mButtonOK.setOnClickListener(this);
			mButtonNO.setOnClickListener(this);
		}
		else if(OverNumSp.getOverNum(GoodsDetailFragmentActivity.this).equals("1")){
			showAlertDialog();
			if(!TextUtils.isEmpty(isViewNumSign) && "1".equals(isViewNumSign)){
				// Example: goodsNum 2 and orderNum "5" show a shortage of 3. A negative goodsNum
				// reports the whole ordered count.
				if(goodsNum<0){
					mTextViewMsg.setText(goodsName+"库存不足,有"+orderNum+"为预定商品,是否继续?");
				}else{
					int gap = string2int(orderNum)-goodsNum;
					mTextViewMsg.setText(goodsName+"库存不足,缺少"+gap+"为预定商品,是否继续?");
				}
			}else{
				mTextViewMsg.setText(goodsName+"库存不足,为预定商品,是否继续?");
			}
			mButtonOK.setOnClickListener(this);
			mButtonNO.setOnClickListener(this);
		}
		else if(OverNumSp.getOverNum(GoodsDetailFragmentActivity.this).equals("2")){
			jumpActivity();
		}
	}
	private void addShopCar(String promotionId,String num){
		// orderNum, not the num argument, is checked and sent.
		if (string2int(orderNum)<1){
			ZCUtils.showMsg2(GoodsDetailFragmentActivity.this, "商品数量不能小于1");
			return;
		}
		judgeNetWork();
		if(isConnected){
			CONDITION = ADDSHOPCAR;
			String url = base_url+"/MobilePhoneShoppingCartAction.do?method=save";
			RequestParams params = new RequestParams();
			params.addBodyParameter("num", orderNum);
			params.addBodyParameter("goodsId", goodsId);
			params.addBodyParameter("comId", comId);
			params.addBodyParameter("goodsBatchSort",goodsBatchSort);
			params.addBodyParameter("clientSalesPolicyGoodsNewId",promotionId);
			params.addBodyParameter("tokenId", tokenId);

			params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
			// The warehouse is sent only when warehouse display is "1" and one is chosen.
			if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE)&&Constant.SHOWCOMEWAREHOUSE.equals("1")&&!TextUtils.isEmpty(moveoutComeWarehouseId)){
				if (localSelect){
					params.addBodyParameter("moveoutComeWarehouseId", moveoutComeWarehouseId);
				}else {
					params.addBodyParameter("moveoutComeWarehouseId", moveoutComeWarehouseId+"_1");
				}


			}
			myProgressDialog.show();
			sendRequest(url, params);
			if (TextUtils.isEmpty(comIdGoodId)) {
				comIdGoodId = comId + goodsId;
				new TrackwareUtil(this).addList(1, mSource, mSourceDetail, goodsId + "", comId, 0, 1, "", storeStatus);
			}
		}
	}

	/**
	 * A new NetUtil is made for each request. The listener copies CONDITION now, so a later
	 * request changing CONDITION does not affect how this reply is parsed.
	 */
	private void sendRequest(String url, RequestParams params) {
		NetUtil netUtil = new NetUtil();
		netUtil.setmOnResponseNetFinishListener(new MyOnResponseListener(CONDITION));
		netUtil.getNetGetRequest(url, params);
	}

	class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener{
		private final int condition;

		MyOnResponseListener(int condition) {
			this.condition = condition;
		}

		@Override
		public void onResponseSucceed(String result, String url) {
			// Replies that arrive after the activity starts finishing are ignored, so no views or
			// dialogs of a closing screen are touched.
			if(isFinishing()) {
				return;
			}
			// Dismissed for every reply, including cart-count requests that never showed it.
			myProgressDialog.dismiss();
			// Any exception while parsing or handling, such as a missing field in the bean, ends
			// in the login-timeout dialog below.
			try {
				switch (condition) {
					case GETSHOPCARLIST:
						ShopCarBean shopCarBean = ParseUtils.parseJson(result, ShopCarBean.class);
						// An empty cart list returns early and leaves the badge unchanged.
						if(shopCarBean.getResult().size()==0){
							return;
						}
						if (shopCarBean.getState()==1) {
							// Only the first item's coupon sign is read: empty or "0" sets the
							// flag to true, and nothing here sets it to false.
							if(TextUtils.isEmpty(shopCarBean.getResult().get(0).getCannotUseCouponsSign())){
								canUseItegralAndCouponShowSign = true;
							}else{
								if(shopCarBean.getResult().get(0).getCannotUseCouponsSign().equals("0")){
									canUseItegralAndCouponShowSign = true;
								}
							}
							int size = 0;
							List<ShopCarBean.ShopCar> l = shopCarBean.getResult();
							// The badge shows the summed quantities: items with nums 2 and 3 show
							// "5"; a total of 0 hides it.
							for(int i = 0; i < l.size(); i++){
								size += l.get(i).getNum();
							}
							if (size!=0) {
								tvGoodsAmount.setVisibility(View.VISIBLE);
								tvGoodsAmount.setText(""+size);
							}else {
								tvGoodsAmount.setVisibility(View.GONE);
								tvGoodsAmount.setText(""+size);
							}
						}
						break;
					case ADDSHOPCAR:
						AddShopCarBean addShopCarBean = ParseUtils.parseJson(result, AddShopCarBean.class);
						if (addShopCarBean.getState()==1) {
							if (tvGoodsAmount.getVisibility()!=View.VISIBLE) {
								tvGoodsAmount.setVisibility(View.VISIBLE);
							}
							tvGoodsAmount.setText(addShopCarBean.getNum());
							// Result 2 tells the opening screen that the cart changed.
							setResult(2);
							ZCUtils.showMsg(GoodsDetailFragmentActivity.this, "添加成功");
						}else {
							ZCUtils.showMsg(GoodsDetailFragmentActivity.this, addShopCarBean.getMessage());
						}
						break;
					case COLLECTORNOGOODS:
						CollectBackBean collectBackBean = ParseUtils.parseJson(result, CollectBackBean.class);
						int collectSign = 0;
						if (collectBackBean.getState()==1) {
							// The icon tag holds the collected state: 0 flips to collected and 1,
							// any other value flips back to 0. A missing tag fails the unboxing
							// and lands in the catch.
							if ((Integer)ivCollect.getTag()==0) {
								ivCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.collect_selected));
								ivCollect.setTag(1);
								tvCollect.setText("已收藏");
								tvCollect.setTextColor(getResources().getColor(R.color.home_orange));
								collectSign = 1;
							}else {

								ivCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.collect_normal));
								ivCollect.setTag(0);
								tvCollect.setTextColor(getResources().getColor(R.color.wordcolor));
								tvCollect.setText("收藏");
								// Result 2 is set only when a collection is removed.
								GoodsDetailFragmentActivity.this.setResult(2);
								collectSign = 0;
							}
							new TrackwareUtil(GoodsDetailFragmentActivity.this).addList(1,mSource,mSourceDetail,goodsId + "",comId,collectSign,0,"",storeStatus);
						}else {
							ZCUtils.showMsg(GoodsDetailFragmentActivity.this, collectBackBean.getMessage());
						}
						break;
					case SHOP_CAR_NUMBER:
						ShopCarNumberBean shopCarNumberBean = ParseUtils.parseJson(result, ShopCarNumberBean.class);
						if(shopCarNumberBean.getState()==1){
							// sumNum is compared as the string "0"; any other value, even "00",
							// shows the badge.
							if (!"0".equals(shopCarNumberBean.getSumNum())) {
								tvGoodsAmount.setVisibility(View.VISIBLE);
								tvGoodsAmount.setText(""+shopCarNumberBean.getSumNum());
							}else {
								tvGoodsAmount.setVisibility(View.GONE);
								tvGoodsAmount.setText(""+shopCarNumberBean.getSumNum());
							}
						}
						break;
					default:
						break;
				}
			} catch (Exception e) {
				if(alertDialog==null){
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

		@Override
		public void onResponseFailure(String failMessage, String url) {
			if(isFinishing()) {
				return;
			}
			myProgressDialog.dismiss();
			// Timeouts and refused connections get fixed messages; other failures show the raw
			// message.
			if(failMessage.contains("timed out")||failMessage.contains("TimeoutException")){
				ZCUtils.showMsg(GoodsDetailFragmentActivity.this,"连接超时，请稍候重试！");
			}
			else if(failMessage.contains("refused")){
				ZCUtils.showMsg(GoodsDetailFragmentActivity.this,"检查服务器是否开启");
			}else{
				ZCUtils.showMsg(GoodsDetailFragmentActivity.this, failMessage);
			}
		}

	}
	/**
	 * Filled from the batch window's result and cleared on every activity result; sent with
	 * add-to-cart and to the order screen.
	 */
	private String goodsBatchSort;
	/**
	 * Takes the price, name, image and stock from GoodsParamsFragment. goodsNum is updated only
	 * while no warehouse is chosen, and an empty storeNum gives 0.
	 */
	@Override
	public void process(String oldPrice, String price,String priceType,String priceTypeInfo, String goodsId,
						String goodsName, String imgSrc,boolean canUseItegralAndCouponShowSign,String mpoints,String storeNum,String goodsUnit) {
		this.oldPrice = oldPrice;
		this.price = price;
		this.priceType = priceType;
		this.priceTypeInfo = priceTypeInfo;
		this.goodsName = goodsName;
		this.imgSrc = imgSrc;
		this.canUseItegralAndCouponShowSign = canUseItegralAndCouponShowSign;
		mPoints = mpoints;
		if (TextUtils.isEmpty(moveoutComeWarehouseId)) {
			if(TextUtils.isEmpty(storeNum)) {
				goodsNum = 0;
			}else{
				goodsNum = Mutils.string2int(storeNum);
			}
		}
		this.goodsUnit = goodsUnit;

	}

	/**
	 * The label decides the window type: 4 when exchanging, 3 otherwise.
	 */
	@Override
	public void showAddWindow() {
		//判断是兑换还是购买
		if (tvGoodsBuy.getText().toString().equals("立即兑换")){
			showWindow(4);
		}else {
			showWindow(3);
		}
	}

	@Override
	public void setMoveoutComeWarehouseId(String moveoutComeWarehouseId, int inputNum, boolean localSelect, int localSelectPosition) {
		this.moveoutComeWarehouseId=moveoutComeWarehouseId;
		this.inputNum=inputNum;
		this.localSelect=localSelect;
		this.localSelectPosition=localSelectPosition;
	}

	@Override
	public void setFavoutableOne(String favourableOne, String discount) {
		this.favourableOne=favourableOne;
		this.discount=discount;
	}

	@Override
	public void setLimit(int limit) {
		this.limit=limit;
	}

	@Override
	public void setPrice(String price) {
		this.price = price;
	}

	@Override
	public void setlimitClientSalesPolicyPriceSign(String limitClientSalesPolicyPriceSign, String limitClientSalesPolicyPriceType, String limitClientSalesPolicyPriceTypeInfo) {
		this.limitClientSalesPolicyPriceSign = limitClientSalesPolicyPriceSign;
		this.limitClientSalesPolicyPriceType =limitClientSalesPolicyPriceType;
		this.limitClientSalesPolicyPriceTypeInfo = limitClientSalesPolicyPriceTypeInfo;
	}

	@Override
	public void setPromotionId(String promotionId) {
		this.mPromotionId =promotionId;
	}

	@Override
	public void setOrderNum(String orderNum) {
		this.orderNum=orderNum;
	}

	@Override
	public void setStoreStatus(String storeStatus) {
		this.storeStatus = storeStatus;
	}

	/**
	 * Writes to the entity, which showWindow reads; the goodsBatchSort field is not changed.
	 */
	@Override
	public void setGoodsBatchSort(String goodsBatchSort) {
		goodsEntity.setGoodsBatchSort(goodsBatchSort);
	}

	/**
	 * The clicks check whether this list is non-empty to decide between the batch window and
	 * acting directly.
	 */
	@Override
	public void setPolicyGoodsBatchSort(List<GoodsBean.GoodsBatchSortsBean> list) {
		goodsEntity.setGoodsBatchSorts(list);
	}

	@Override
	public void setInputNum(int inputNum) {
		this.inputNum=inputNum;
	}

	@Override
	public void setCanUseItegralAndCouponShowSign(boolean canUseItegralAndCouponShowSign) {
		this.canUseItegralAndCouponShowSign=canUseItegralAndCouponShowSign;
	}

	@Override
	public void setConcurrentSign(String concurrentSign) {
		this.concurrentSign=concurrentSign;
	}

	@Override
	public void setLocalOutNum(int localNum, int outNum) {
		this.localNum=localNum;
		this.outNum=outNum;
	}

	/**
	 * Type 1 adds to cart, 2 buys, 3 comes from the fragment and 4 exchanges. The result returns
	 * with request code 1.
	 */
	private void showWindow(int type) {
		Intent intent=new Intent(this, AddBatchGoodsWindow3.class);
		//加入购物车使用多个库存时传递过来的集合
		intent.putExtra("goodsBatchSorts",goodsEntity.getGoodsBatchSort());
		intent.putExtra("goodsEntity",goodsEntity);
		intent.putExtra("promotionId",mPromotionId);
		intent.putExtra("priceType",priceType);
		intent.putExtra("priceTypeInfo",priceTypeInfo);
		//类型 1是加入购物车
		intent.putExtra("type",type);
		intent.putExtra("url",imgSrc);
		intent.putExtra("price",price);
		intent.putExtra("oldPrice",oldPrice);
		intent.putExtra("moveoutComeWarehouseId",moveoutComeWarehouseId);
		intent.putExtra("inputNum",inputNum);
		intent.putExtra("localSelect",localSelect);
		intent.putExtra("localSelectPosition",localSelectPosition);
		intent.putExtra("limit",limit);
		intent.putExtra("from",from);
		intent.putExtra("showNumSign",goodsEntity.getShowNumSign());
		// A missing or below-1 count opens the window with "1"; "4" is passed as is.
		intent.putExtra("num",string2int(orderNum)>0?orderNum:"1");
		startActivityForResult(intent,1);
	}

	private class MyPagerAdapter extends FragmentStatePagerAdapter {

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		private final List<String> catalogs = new ArrayList<String>();

		{
			catalogs.add("商品");
			if (!Constant.UP_APPSTORE) {
				catalogs.add("详情");
			}
			catalogs.add("车型");
			catalogs.add("评价");
			catalogsSize = catalogs.size();
		}


		@Override
		public CharSequence getPageTitle(int position) {
			return catalogs.get(position);
		}

		@Override
		public int getCount() {
			return catalogs.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the instances built in initData rather than new ones, so the fields and the
			// pager share the same fragments.
			return fragmentList.get(position);
		}

	}
	/**
	 * Evaluations are always the last tab, so its index is the tab count minus one.
	 */
	public void showPingjia() {
		viewPager.setCurrentItem(catalogsSize-1);
	}

	GoodsAfterSaleFragment goodsAfterSaleFragment;
	Fragment goodsEvaluateFragment;
	GoodsDetailFragment goodsDetailFragment;
	GoodsParamsFragment goodsParamsFragment;
	GoodsCarTypeFragment goodsCarTypeFragment;
	FindCarTypeFragment2 goodsCarTypeFragment2;
	private int catalogsSize;
	List<Fragment> fragmentList=new ArrayList<Fragment>();
	int localSelectPosition;
	/**
	 * Stock compared with orderNum in buyNow; it stays 0 until process reports it.
	 */
	int goodsNum=0;
	int inputNum=0;

	/**
	 * Switches the bar to exchange mode; the buy label text then serves as the mode flag that
	 * onClick, showAddWindow and setUserIntegral check.
	 */
	public void setExchange() {
		tvJoinShopp.setVisibility(View.GONE);
		tvGoodsBuy.setText("立即兑换");
	}

	public void setUserIntegral(String userIntegral) {
		// Points are shown only in exchange mode, so setExchange must be called first.
		if (tvGoodsBuy.getText().toString().equals("立即兑换")){
			tv_userIntegral.setVisibility(View.VISIBLE);
			tv_userIntegral.setText("剩余积分："+userIntegral);
		}
	}
}

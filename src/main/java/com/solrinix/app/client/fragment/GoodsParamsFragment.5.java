package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {
	private GoodsBean.GoodBean goodsEntity;
	// 促销时间，单位是秒
	private int mPromotionTime = 0;
	// 促销ID
	private String mPromotionId = "";
	// 定时器
	private Timer mTimer;
	private TimerTask mTimerTask;
	private String goodsId;//商品ID
	private String comId;
	private int limit;
	private String from;
	private String mStartDate;//开始时间
	private String mStopDate;//结束时间

	private void getSystemTime() {
		String url = base_url + "/PhoneHomePageAction.do?method=getNowDate";
		OkHttpUtils.post().url(url).addParams("tokenId", tokenId).addParams("shopComId",StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID)).build().execute(new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				myProgressDialog.dismiss();
			}

			@Override
			public void onResponse(String response, int id) {
				// The response can arrive after the fragment has left its activity.
				if (getActivity() == null) {
					return;
				}
				if (getActivity() != null && getActivity().isFinishing()) {
					return;
				}
				myProgressDialog.dismiss();

				try {
					JSONObject object = new JSONObject(response);
					String state = object.getString("state");
					if (state.equals("1")) {
						String nowTime = object.getString("nowDate");
						// Dates are compared as strings, so both must share one sortable format.
						// Before the start the countdown runs to the start, during the period to
						// the stop, and afterwards it is 0. mStopDate must be non-null once the
						// start is empty or reached.
						if(!TextUtils.isEmpty(mStartDate) && nowTime.compareTo(mStartDate)<0){
							mPromotionTime = DateUtil.differentDaySecond(nowTime, mStartDate);
						}else if(mStopDate.compareTo(nowTime)>=0){//判断开始时间和结束时间是否在有效期
							mPromotionTime = DateUtil.differentDaySecond(nowTime, mStopDate);
						}else{
							mPromotionTime = 0;
						}
						mTimer = new Timer();
						// The tick task is scheduled only once; later responses just reset
						// mPromotionTime, which the running task keeps decrementing.
						if (mTimerTask == null) {
							mTimerTask = new TimerTask() {
								@Override
								public void run() {
									// Runs on the timer thread every 1000 ms and is not stopped at
									// zero here, so the value can go negative.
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

	private void getGoodsDetail() {
		condition = 1;
		// 添加请求参数
		RequestParams params = new RequestParams();
		params.addBodyParameter("goodsId", goodsId);
		params.addBodyParameter("comId", comId);
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		String url;
		if(limit == 1){
			url = base_url + "/MobilePhoneAction.do?method=getGoodsInfo4AppLimitTimeAndNum";
		}else {
			url = base_url + "/MobilePhoneAction.do?method=getGoodsInfo4App";
		}
		//指定了活动
		if(!TextUtils.isEmpty(mPromotionId)){
			// A given promotion ID takes precedence over the shopping-cart parameters; otherwise
			// from must be non-null.
			params.addBodyParameter("clientSalesPolicyGoodsNewId", mPromotionId);
		}else if(from.equals("shopCar")){//从购物车进来的
			params.addBodyParameter("isUseGoodsBatchPolicy", "0");
			if(TextUtils.isEmpty(goodsEntity.getGoodsBatchSort())){
				// -1 is sent when the entry has no batch sort.
				params.addBodyParameter("goodsBatchSorts", "-1");
			}else{
				params.addBodyParameter("goodsBatchSorts", goodsEntity.getGoodsBatchSort());
			}
		}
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
}

package com.solrinix.app;

import android.os.Bundle;
import android.view.View;

import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ZCUtils;

/**
 * Base of the staff screens: what BaseSingleActivity gives, and each screen registers with the
 * activity manager so that finishAllActivity (after a login timeout) closes it.
 */
public class BaseActivity extends BaseSingleActivity implements View.OnClickListener {
	public boolean isConnected;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityManager.pushOneActivity(this);
		judgeNetWork();
	}

	/**
	 * 监听网络
	 */
	public void judgeNetWork() {
		isConnected = NetUtil.isNetConnected(this);
		if (!isConnected) {
			ZCUtils.showMsg(this, "请检查网络设置");
		}
	}

	@Override
	protected void onDestroy() {
		activityManager.removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
	}
}

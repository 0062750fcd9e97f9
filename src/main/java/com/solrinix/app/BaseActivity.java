package com.solrinix.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

/**
 * Base of the staff screens: what BaseSingleActivity gives, and each screen registers with the
 * activity manager so that finishAllActivity (after a login timeout) closes it.
 */
public class BaseActivity extends BaseSingleActivity implements View.OnClickListener {
	public boolean isConnected;
	/** The title bar (view_base_title), found in whatever content the screen sets. */
	public RelativeLayout rlTitle;
	public TextView mTextViewTitle;
	public RadioGroup mRadioGroup;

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

	/** The screen's layout under the title bar, whose back button goes to onClick. */
	public void initContentView(int layoutResID) {
		setContentView(R.layout.activity_base);
		LayoutInflater.from(this).inflate(layoutResID, (ViewGroup) findViewById(R.id.fl_baseactivity_content));
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
		mTextViewTitle = (TextView) findViewById(R.id.tv_baseactivity_title);
		mRadioGroup = (RadioGroup) findViewById(R.id.rg_baseactivity);
		View back = findViewById(R.id.ib_baseactivity_back);
		if (back != null) {
			back.setOnClickListener(this);
		}
	}

	/** The shared alert's buttons answer in the screen's onClick (btn_alert_ok / btn_alert_no). */
	@Override
	public void showAlertDialog() {
		super.showAlertDialog();
		mButtonOK.setOnClickListener(this);
		mButtonNO.setOnClickListener(this);
	}

	public void hideSoftKeyboard() {
		View focus = getCurrentFocus();
		if (focus != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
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

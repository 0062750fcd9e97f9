package com.solrinix.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

/**
 * Base of the staff screens: what BaseSingleActivity gives, and each screen registers with the
 * activity manager so that finishAllActivity (after a login timeout) closes it. initContentView
 * puts a layout under the shared title bar (view_base_title: rlTitle, mTextViewTitle, mRadioGroup
 * and the back button ib_baseactivity_back, whose taps go to onClick); a layout set with
 * setContentView that includes view_base_title gets the same fields.
 */
public class BaseActivity extends BaseSingleActivity implements View.OnClickListener {
	public boolean isConnected;
	/** Colour of the selected tab or figure: the theme colour for client (mall) users, else blue. */
	public int changeColor;

	public RelativeLayout rlTitle;
	public TextView mTextViewTitle;
	public RadioGroup mRadioGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityManager.pushOneActivity(this);
		changeColor = isMall() ? Mutils.getThemeColor(getResources().getColor(R.color.home_orange))
				: getResources().getColor(R.color.blue);
		judgeNetWork();
	}

	public void initContentView(int layoutResID) {
		ViewGroup base = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_base, null);
		LayoutInflater.from(this).inflate(layoutResID, (ViewGroup) base.findViewById(R.id.fl_baseactivity_content), true);
		setContentView(base);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
		mTextViewTitle = (TextView) findViewById(R.id.tv_baseactivity_title);
		mRadioGroup = (RadioGroup) findViewById(R.id.rg_baseactivity_title);
		View back = findViewById(R.id.ib_baseactivity_back);
		if (back != null) {
			back.setOnClickListener(this);
		}
	}

	/** Client users ("客户", "多客户") of the full mall (mall_sgin 1, the default) see the mall styling. */
	public boolean isMall() {
		String correlationType = SpUtils.getInstance(this).getString("correlation_type", "");
		return ("客户".equals(correlationType) || "多客户".equals(correlationType))
				&& SpUtils.getInstance(this).getInt("mall_sgin", 1) == 1;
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
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/** Dims the screen behind a popup (1 = not dimmed). */
	public void backgroundAlpha(float alpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}

	@Override
	protected void onDestroy() {
		activityManager.removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ib_baseactivity_back) {
			finish();
		}
	}
}

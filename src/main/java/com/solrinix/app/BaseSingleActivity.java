/*
 * Gives every subclass, from onCreate on, the session values read from SpUtils, its own NetUtil
 * and a ready progress dialog. showAlertDialog builds a themed alert and leaves its views in
 * public fields, so the subclass sets the text and listeners after it returns. onDestroy closes
 * whichever of the two dialogs is still showing.
 */
package com.solrinix.app;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.MyActivityManager;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.view.MyDialog;
import com.solrinix.app.view.MyProgressDialog;
import com.solrinix.zhichengsoft.R;

/**
 * Base of the client shop's fragment screens, as BaseFragment is of their fragments: onCreate
 * fills tokenId and base_url from the settings, a NetUtil, the activity manager and the progress
 * dialog; showAlertDialog opens the shared alert (mTextViewMsg, mButtonOK, mButtonNO).
 */
public class BaseSingleActivity extends FragmentActivity {
	public MyActivityManager activityManager;
	public MyProgressDialog myProgressDialog;
	public String tokenId;

	public MyDialog alertDialog;
	public TextView mTextViewMsg;
	public Button mButtonOK;
	public Button mButtonNO;
	/**
	 * Not read here; NewAnalysisChartActivity stores in it which kind of request is in flight.
	 */
	public int condition;
	public NetUtil netUtil;
	public String base_url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityManager = MyActivityManager.getInstance();
		// Empty when no token is stored; LauncherActivity stores one before any screen opens.
		tokenId = SpUtils.getInstance(this).getString("token_id", "");
		netUtil = new NetUtil();
		// Null until LauncherActivity has stored the backend address.
		base_url = SpUtils.getInstance(this).getString("base_url", null);
		myProgressDialog = MyProgressDialog.createDialog(this);
	}

	@Override
	protected void onDestroy() {
		// Both dialogs are dismissed before super.onDestroy, because a dialog still showing when
		// its activity is destroyed leaks its window.
		if (myProgressDialog != null && myProgressDialog.isShowing()) {
			myProgressDialog.dismiss();
		}
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * 显示提示框
	 */
	@SuppressLint("NewApi")
	public void showAlertDialog() {
		// Each call inflates a new view and replaces alertDialog without dismissing the old one,
		// so the public fields always point at the newest alert.
		View view = LayoutInflater.from(this).inflate(R.layout.view_alertdialog, null);
		RelativeLayout dialogTitle = (RelativeLayout) view.findViewById(R.id.rl_dialog_title);
		mTextViewMsg = (TextView) view.findViewById(R.id.tv_alert_msg);
		mButtonOK = (Button) view.findViewById(R.id.btn_alert_ok);
		mButtonNO = (Button) view.findViewById(R.id.btn_alert_no);

		String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
		// Client users get the orange drawables. A non-empty DIY_THEMECOLOR then repaints the
		// title and buttons in that colour; Color.parseColor throws IllegalArgumentException on a
		// string it cannot read.
		if (correlation_type.equals("客户") || correlation_type.equals("多客户")) {
			dialogTitle.setBackground(getResources().getDrawable(R.drawable.client_alert_orange));
			mButtonOK.setBackground(getResources().getDrawable(R.drawable.client_alert_right_selector));
			mButtonNO.setBackground(getResources().getDrawable(R.drawable.client_alert_left_selector));
			if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
				ShapeCreator.create().setCornerRadiusRT(5).setCornerRadiusLT(5).setSolidColor(Color.parseColor(Constant.DIY_THEMECOLOR)).into(dialogTitle);
				ShapeCreator.create().setCornerRadiusRB(5).setSolidColor(Color.parseColor(Constant.DIY_THEMECOLOR)).into(mButtonOK);
				ShapeCreator.create().setCornerRadiusLB(5).setStrokeColor(Color.parseColor(Constant.DIY_THEMECOLOR)).setStrokeWidth(1).into(mButtonNO);
			}
		} else {
			dialogTitle.setBackground(getResources().getDrawable(R.drawable.alert_title));
			mButtonOK.setBackgroundResource(R.drawable.alert_right_selector);
			mButtonNO.setBackgroundResource(R.drawable.alert_left_selector);
		}

		alertDialog = new MyDialog(this, 0, 0, view, R.style.dialog);
		alertDialog.show();
	}
}

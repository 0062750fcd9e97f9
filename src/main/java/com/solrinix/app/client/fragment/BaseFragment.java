/*
 * Supplies shared state and helpers for the app's fragments. When attached, it stores the host
 * activity and reads the saved token and base URL from SpUtils, so subclasses can use them from
 * then on. Once the activity is created, it checks connectivity and builds the progress dialog.
 * showAlertDialog inflates a common alert layout, themes it and shows it, leaving its message view
 * and two buttons in public fields for the caller to fill in.
 */
package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.MyActivityManager;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyDialog;
import com.solrinix.app.view.MyProgressDialog;
import com.solrinix.zhichengsoft.R;

public abstract class BaseFragment extends Fragment {
	public Activity mActivity;
	public MyActivityManager activityManager;
	public MyProgressDialog myProgressDialog;
	public String tokenId;

	public MyDialog alertDialog;
	public TextView mTextViewMsg;
	public Button mButtonOK;
	public Button mButtonNO;
	public int condition;
	public NetUtil netUtil;
	public String base_url;

	public boolean isConnected;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		this.mActivity = activity;
		activityManager = MyActivityManager.getInstance();
		// A missing token yields an empty string, while a missing base URL below yields null, so
		// callers must test the two differently.
		tokenId = SpUtils.getInstance(mActivity).getString("token_id", "");
		netUtil = new NetUtil();
		base_url = SpUtils.getInstance(mActivity).getString("base_url", null);
	}
	/**
	 * 监听网络
	 */
	public void judgeNetWork(){
		// The result is kept in isConnected for subclasses to read, and it changes only when this
		// method runs again.
		isConnected = NetUtil.isNetConnected(mActivity);
		if(!isConnected){
			ZCUtils.showMsg(mActivity, "请检查网络设置");
		}
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		judgeNetWork();
		// Until this callback runs, myProgressDialog is null, so it cannot be shown from earlier
		// callbacks such as onViewCreated.
		myProgressDialog = MyProgressDialog.createDialog(mActivity);

	}

	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * 显示提示框
	 */
	@SuppressLint("NewApi")
	public void showAlertDialog(){
			View view = LayoutInflater.from(mActivity).inflate(R.layout.view_alertdialog, null);
			RelativeLayout dialogTitle = (RelativeLayout) view.findViewById(R.id.rl_dialog_title);
			// These public fields are overwritten on every call, so after it returns they point at
			// the newest dialog, where the caller sets the message text and click listeners.
			mTextViewMsg = (TextView) view.findViewById(R.id.tv_alert_msg);
			mButtonOK = (Button) view.findViewById(R.id.btn_alert_ok);
			mButtonNO = (Button) view.findViewById(R.id.btn_alert_no);

			String correlation_type = SpUtils.getInstance(mActivity).getString("correlation_type","");
			// Only the two customer types get the orange drawables; any other value, including the
			// empty default, takes the standard branch.
			if (correlation_type.equals("客户")||correlation_type.equals("多客户")) {
				dialogTitle.setBackground(getResources().getDrawable(R.drawable.client_alert_orange));
				mButtonOK.setBackground(getResources().getDrawable(R.drawable.client_alert_right_selector));
				mButtonNO.setBackground(getResources().getDrawable(R.drawable.client_alert_left_selector));
				// A custom theme color replaces the drawables just set: the title gets rounded top
				// corners, OK gets a filled rounded bottom-right corner, and NO gets a rounded
				// bottom-left corner with a 1-width outline in that color.
				if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)){
					ShapeCreator.create().setCornerRadiusRT(5).setCornerRadiusLT(5).setSolidColor(Color.parseColor(Constant.DIY_THEMECOLOR)).into(dialogTitle);
					ShapeCreator.create().setCornerRadiusRB(5).setSolidColor(Color.parseColor(Constant.DIY_THEMECOLOR)).into(mButtonOK);
					ShapeCreator.create().setCornerRadiusLB(5).setStrokeColor(Color.parseColor(Constant.DIY_THEMECOLOR)).setStrokeWidth(1).into(mButtonNO);
				}
			} else {
				dialogTitle.setBackground(getResources().getDrawable(R.drawable.alert_title));
				mButtonOK.setBackgroundResource(R.drawable.alert_right_selector);
				mButtonNO.setBackgroundResource(R.drawable.alert_left_selector);
			}

			alertDialog = new MyDialog(mActivity, 0, 0, view,R.style.dialog);
			alertDialog.show();
	}

	/**
	 * Each subclass returns an identifying name; ClientFindFragment returns its TAG.
	 */
	abstract public String getFragmentName();

}

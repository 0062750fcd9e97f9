/*
 * Shows one client statement of account for a chosen client, company and optional department:
 * header figures, confirmation state and detail rows. Opening runs a chain of requests, each
 * started from the previous reply: client list, then company list, then the statement itself.
 * Steps whose ids already came in the Intent are skipped. Every request method stores its kind in
 * the inherited condition field before sending, and the single MyOnResponseListener picks its
 * parser from that field when the reply arrives. Confirming, viewing a signed copy, saving a
 * remark and picking from popup lists each end in another request or in a started activity whose
 * result reloads the statement.
 */
package com.solrinix.app.client;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solrinix.app.AgentWebActivity;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.WebviewCustomerActivity;
import com.solrinix.app.bean.BaseUrlBean;
import com.solrinix.app.bean.ReceivablesBackBean;
import com.solrinix.app.client.bean.DuiZhangDanClientBean;
import com.solrinix.app.client.bean.DuiZhangDanCompanyBean;
import com.solrinix.app.client.bean.MessageEvent;
import com.solrinix.app.client.bean.StatementNumberInfoBean;
import com.solrinix.app.client.menu.Client_Receivables_HedgingActivity;
import com.solrinix.app.client.menu.Client_Receivables_OtherInComeActivity;
import com.solrinix.app.client.menu.Client_Receivables_OutStoreActivity;
import com.solrinix.app.client.menu.Client_Receivables_RepayActivity;
import com.solrinix.app.client.menu.Client_Receivables_RetreatActivity;
import com.solrinix.app.client.menu.Client_Receivables_VoucherActivity;
import com.solrinix.app.finance.ReceivablesAdapter;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyDialog;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * View clicks reach onClick through the click-listener type inherited from BaseActivity, while
 * taps on statement rows arrive through onItemClick.
 */
public class StateMentOfAccountActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Confirmation state from the last detail reply, where 1 means confirmed. The btn_affirm case
	 * in onClick branches on it, and a confirm reply with state 1 also sets it to 1 when
	 * tencentSign is not "0".
	 */
	private int affirmSign;
	@ViewInject(R.id.tv_billCycle)
	private TextView tvBillTitle;
	@ViewInject(R.id.tv_cycle)
	private TextView tvCycle;
	@ViewInject(R.id.tv_creditLine)
	private TextView tvCreditLine;
	@ViewInject(R.id.tv_canUsingCreditLine)
	private TextView tvCanUsingCreditLine;
	@ViewInject(R.id.tv_debt)
	private TextView tvDebt;
	@ViewInject(R.id.tv_repayment)
	private TextView tvRepayment;
	@ViewInject(R.id.qc_date)
	private TextView tvQcDate;
	@ViewInject(R.id.qm_date)
	private TextView tvQmDate;
	@ViewInject(R.id.qc_debt)
	private TextView tvQcDebt;
	@ViewInject(R.id.qm_debt)
	private TextView tvQmDebt;
	@ViewInject(R.id.tv_tencentSign)
	private TextView tv_tencentSign;
	@ViewInject(R.id.tv_affirmSign)
	private TextView tv_affirmSign;
	@ViewInject(R.id.tv_isSend)
	private TextView tv_isSend;
	@ViewInject(R.id.tv_result)
	private TextView tv_result;
	@ViewInject(R.id.ll_title)
	private LinearLayout mLayoutTitle;
	@ViewInject(R.id.lv_detail)
	private ListView lvDetail;
	/**
	 * The adapter wraps zhangDanResult itself, so every refresh clears and refills that same list
	 * and then calls notifyDataSetChanged.
	 */
	private ReceivablesAdapter adapter;
	private List<ReceivablesBackBean.ResultEntity> zhangDanResult;
	/**
	 * Recreated by each showRemarkDialog call and dismissed by the SAVE_REMARK reply on success,
	 * so it always refers to the latest remark dialog.
	 */
	private MyDialog remarkDialog;

	/**
	 * Request kinds written to the inherited condition field. Each value must stay distinct,
	 * because onResponseSucceed switches on it to choose which bean to parse.
	 */
	private final int FINDDETAIL = 1;
	private final int AFFIRMBILL = 2;
	private final int FINDCLIENT = 4;
	private final int FINDCOMPANY = 5;
	private final int FINDDEPARTMENT = 6;
	private final int BILL_NUMBER = 7;
	private final int DZ_QYS = 8;
	private final int SAVE_REMARK = 9;
	/**
	 * Signing mode from the detail reply, compared with "0", "1" and "2". The value "0" shows "否"
	 * in tv_tencentSign, and any other value shows "是".
	 */
	private String tencentSign;
	@ViewInject(R.id.btn_affirm)
	private Button btnAffirm;

	@ViewInject(R.id.ib_back)
	private ImageButton ibBack;
	@ViewInject(R.id.ib_Query)
	private ImageButton ibSearch;
	@ViewInject(R.id.tv_historyBill)
	private TextView tvHistoryBill;
	/**
	 * These ids are sent with most requests. mBillId may be empty at first; setData then fills it
	 * from the detail reply.
	 */
	private String mBillId;
	private String mSystemMsgId;
	private String mClientId;
	/**
	 * When this is "1", the confirm button on an unconfirmed statement opens
	 * StatementNumberInfoActivity instead of sending the confirm request.
	 */
	private String various;

	/**
	 * Installed on netUtil in setListener and kept here so onDestroy can drop the reference.
	 */
	private MyOnResponseListener mOnResponseNetFinish = null;

	/**
	 * Options for the three popup pickers. They are filled from the FINDCLIENT, FINDCOMPANY and
	 * FINDDEPARTMENT replies and read by position in initListview.
	 */
	private List<DuiZhangDanClientBean.DzdClientBean> mClientList;
	private List<DuiZhangDanCompanyBean.DzdCompanyInfoBean> mCompanyList;
	private List<DuiZhangDanCompanyBean.DzdCompanyInfoBean> mDepratmentList;
	private String mComId;
	private String mComName;
	/**
	 * Department filter, sent as depId and comDepartmentId. It becomes "" whenever the company
	 * changes or the department is cleared.
	 */
	private String mDepId;
	private String mDepName;
	private String mClientName;
	@ViewInject(R.id.tv_comName)
	private TextView tvComName;
	@ViewInject(R.id.tv_clientName)
	private TextView tvClientName;
	@ViewInject(R.id.btn_remark)
	private Button btn_remark;
	@ViewInject(R.id.ll_isSend)
	private LinearLayout ll_isSend;
	@ViewInject(R.id.ll_affirmSign)
	private LinearLayout ll_affirmSign;
	/**
	 * Triangle drawn at the right end of a picker label once that picker has more than one option.
	 */
	private Drawable mDrawable;
	/**
	 * Replaced by each showpopwindow call; the item handlers built in initListview dismiss
	 * whichever popup this holds at that moment.
	 */
	private PopupWindow popwindow;
	private ListView mListView;
	/**
	 * Last text typed in the remark dialog. It prefills the next dialog and is cleared when the
	 * server rejects it.
	 */
	private String remarkString;
	@ViewInject(R.id.btn_look)
	private TextView btn_look;
	/**
	 * Reason text shown by tv_result; it is set only when affirmSign is 3.
	 */
	private String noAffirmremark;
	@ViewInject(R.id.llDepartment)
	private LinearLayout mLlDepartment;
	@ViewInject(R.id.tvDepartment)
	private TextView mTvDepartment;
	@ViewInject(R.id.ivDepMore)
	private ImageView mIvDepMore;
	@ViewInject(R.id.ivDepClear)
	private ImageView mIvDepClear;
	@ViewInject(R.id.llCreditLine)
	private LinearLayout mLlCreditLine;

	/**
	 * Sets up views and listeners first, then starts the loading chain at the first step whose id
	 * is missing, and finally subscribes to EventBus.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView(R.layout.activity_statementofaccount);
		// ViewUtils.inject must run before any @ViewInject field is touched, which is why it
		// precedes the theme calls and initView.
		ViewUtils.inject(this);
		Mutils.setTextThemeColor(tvHistoryBill);
		Mutils.setThemeRoundBg(btn_remark);
		Mutils.setThemeRoundBg(btnAffirm);
		Mutils.setThemeRoundBg(btn_look);
		// initView reads the Intent ids that the branch below tests, and setListener installs the
		// response listener every request relies on, so both must come first.
		initView();
		setListener();
		// Example: opened with clientId but no comId, only getCompanyData runs here, and its
		// FINDCOMPANY reply then calls getData. With both ids present, the labels take the Intent
		// names and the statement loads at once.
		if (TextUtils.isEmpty(mClientId)) {
			getClientData();
		} else if (TextUtils.isEmpty(mComId)) {
			getCompanyData();
		} else {
			tvComName.setText(mComName);
			tvClientName.setText(mClientName);
			getData();
		}
		// The guard avoids a second register call, which EventBus rejects with an exception for an
		// already registered subscriber.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mOnResponseNetFinish != null) {
			mOnResponseNetFinish = null;
		}
		// Pairs with the register in onCreate so no MessageEvent is delivered to a destroyed
		// activity.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Request codes match the startActivityForResult calls in this class: 1 is the history screen,
	 * 2 is StatementNumberInfoActivity, 3 is the web signing pages and 100 is PdfActivity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The history screen returns result 1 with the chosen bill id, which replaces mBillId
		// before the reload.
		if (requestCode == 1 && resultCode == 1) {
			mBillId = data.getStringExtra("clientDuiZhangCycleDetailId");
			getData();
		} else if (requestCode == 2 && resultCode == 2) {
			// isConnected is inherited; without a connection the company list is not refetched.
			if (isConnected) {
				getCompanyData();
			}
		}
		else if (requestCode == 3){
			// Any result from the web signing pages triggers a reload, whatever the result code.
			getData();
		}
		else if (requestCode == 100 && resultCode == 1){
			getData();
		}
	}


	/**
	 * Reads the Intent extras into fields, hides the inherited title bar and radio group, and
	 * prepares the picker drawable.
	 */
	private void initView() {
		mClientList = new ArrayList<>();
		mCompanyList = new ArrayList<>();
		mDepratmentList = new ArrayList<>();

		mDrawable = getResources().getDrawable(R.drawable.login_triangle);
		// setCompoundDrawables draws nothing unless the drawable has bounds, so the triangle gets
		// a fixed 24 by 16 size here.
		mDrawable.setBounds(0, 0, 24, 16);
		rlTitle.setVisibility(View.GONE);
		mRadioGroup.setVisibility(View.GONE);
		// The credit line rows appear only when Constant.CREDIT_LINE is "1".
		if("1".equals(Constant.CREDIT_LINE)){
			mLlCreditLine.setVisibility(View.VISIBLE);
		}else{
			mLlCreditLine.setVisibility(View.GONE);
		}

		mBillId = getIntent().getStringExtra("clientDuiZhangCycleDetailId");
		mComId = getIntent().getStringExtra("comId");
		mComName = getIntent().getStringExtra("comName");
		mClientName = getIntent().getStringExtra("clientName");
		mSystemMsgId = getIntent().getStringExtra("systemMessageId");
		String intentclientId = getIntent().getStringExtra("cusId");
		String clientId = getIntent().getStringExtra("clientId");
		// clientId takes priority over cusId. When both are null or empty, mClientId stays null
		// and onCreate falls back to fetching the client list.
		if (!"".equals(clientId) && clientId != null) {
			mClientId = clientId;
		} else if (!"".equals(intentclientId) && intentclientId != null) {
			mClientId = intentclientId;
		} else {
			Log.e("StateMentOfAccount", "intentclientId:" + clientId + " , cusId:" + intentclientId);
		}
		mLlDepartment.setClickable(true);
		mTvDepartment.setClickable(true);
		mIvDepMore.setVisibility(View.VISIBLE);
	}

	/**
	 * Wires every clickable view to onClick and creates the shared response listener and the row
	 * adapter.
	 */
	private void setListener() {
		ibBack.setOnClickListener(this);
		tvHistoryBill.setOnClickListener(this);
		tvComName.setOnClickListener(this);
		mTvDepartment.setOnClickListener(this);
		mLlDepartment.setOnClickListener(this);
		mIvDepClear.setOnClickListener(this);
		mIvDepMore.setOnClickListener(this);
		tvClientName.setOnClickListener(this);
		ibSearch.setOnClickListener(this);
		btnAffirm.setOnClickListener(this);
		btn_look.setOnClickListener(this);
		btn_remark.setOnClickListener(this);
		tv_result.setOnClickListener(this);

		mOnResponseNetFinish = new MyOnResponseListener();
		// Installed once; every later request from this activity reports back through this same
		// listener.
		netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinish);

		zhangDanResult = new ArrayList<>();
		adapter = new ReceivablesAdapter(this, zhangDanResult);
		adapter.setTag(1);
		lvDetail.setAdapter(adapter);
		lvDetail.setOnItemClickListener(this);
	}

	/**
	 * First step of the opening chain. Its reply makes the first client the default and then calls
	 * getCompanyData.
	 */
	private void getClientData() {
		condition = FINDCLIENT;

		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		// null2Length0 turns a null Constant.DEFAULT_SHOP_COMID into "", and each request in this
		// class sends shopComId this way.
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

		myProgressDialog.show();
		String url = base_url + "/ClientDuiZhangCycleAction.do?method=clientDuiZhangClientAll";
		netUtil.getNetGetRequest(url, params);
	}
	/**
	 * Lists companies for mClientId and mBillId. The reply keeps the current company unless its
	 * label is empty, and then calls getData.
	 */
	private void getCompanyData() {
		condition = FINDCOMPANY;

		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("clientDuiZhangCycleDetailId", mBillId);
		params.addBodyParameter("clientId", mClientId);

		myProgressDialog.show();
		String url = base_url + "/ClientDuiZhangCycleAction.do?method=clientDuiZhangComAll";
		netUtil.getNetGetRequest(url, params);
	}

	/**
	 * Fetches departments for mComId. A non-empty reply opens the department popup under
	 * mLlDepartment, while an empty one only shows a message.
	 */
	private void getDepData() {
		condition = FINDDEPARTMENT;
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("tokenId", tokenId);
		requestParams.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		requestParams.addBodyParameter("comId", mComId);
		requestParams.addBodyParameter("clientDuiZhangCycleDetailId", mBillId);
		myProgressDialog.show();
		String url = base_url + "/PhoneFncAnlClientAccountCompareAction.do?method=listComDepartment";
		netUtil.getNetGetRequest(url, requestParams);
	}

	/**
	 * Loads the statement for the current bill, client, company and department. The reply goes
	 * through FINDDETAIL into setData.
	 */
	private void getData() {
		condition = FINDDETAIL;
		RequestParams params = new RequestParams();
		params.addBodyParameter("clientDuiZhangCycleDetailId", mBillId);
		params.addBodyParameter("systemMessageId", mSystemMsgId);
		params.addBodyParameter("clientId", mClientId);
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("comId", mComId);
		params.addBodyParameter("depId", mDepId);
		Log.i("MainActivity", "11111111111222  "+mBillId+"  "+mSystemMsgId+"  "+mClientId+"  "+mComId+"  "
		+mDepId);
		myProgressDialog.show();
		String url = base_url + "/PhoneFncAnlClientAccountCompareAction.do?method=pagedQuery4DuiZhangDanApp";
		netUtil.getNetGetRequest(url, params);
	}

	/**
	 * @param action 1 确认对账单，其他 查看电子签对账单
	 */
	private void affirmOrNoBill(int action) {
		// A bill id and a client id are both required; without either, only an error message is
		// shown and nothing is sent. Both endpoints get the same parameters, and only condition
		// and the URL differ.
		if (!TextUtils.isEmpty(mBillId) && !TextUtils.isEmpty(mClientId)) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("clientDuiZhangCycleDetailId", mBillId);
			params.addBodyParameter("clientId", mClientId);
			params.addBodyParameter("comId", mComId);
			params.addBodyParameter("comDepartmentId", mDepId);
			params.addBodyParameter("tokenId", tokenId);
			params.addBodyParameter("tencentSign", tencentSign);
			params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));	
			myProgressDialog.show();

			// Action 1 sends the confirm request, parsed as AFFIRMBILL. Any other action asks for
			// a viewing url, parsed as DZ_QYS and opened in AgentWebActivity.
			if(action == 1){
				condition = AFFIRMBILL;
				String url = base_url + "/ClientDuiZhangDanAffirmAction.do?method=affirm";
				netUtil.getNetGetRequest(url, params);
			}
			else{
				condition = DZ_QYS;
				String url = base_url + "/ClientDuiZhangDanAffirmAction.do?method=viewDzd4QYS";
				netUtil.getNetGetRequest(url, params);
			}
		} else {
			ZCUtils.showMsg2(StateMentOfAccountActivity.this, "数据异常,请稍后重试");
		}
	}


	/**
	 * Asks for the unconfirmed cycles of the current client and company. The BILL_NUMBER reply
	 * either lists them in StatementNumberInfoActivity or moves on to confirmation.
	 */
	private void getBillNumberInfo() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("comId", mComId);
		params.addBodyParameter("clientId", mClientId);
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));	
		myProgressDialog.show();
		condition = BILL_NUMBER;
		String url = base_url + "/ClientDuiZhangCycleAction.do?method=clientDuiZhangCycleAllUnAffirm";
		netUtil.getNetGetRequest(url, params);
	}


	/**
	 * Shows the mListView built by the last initListview call, so initListview must run first. The
	 * popup matches the anchor's width and drops 1 px right of and 5 px below it.
	 */
	private void showpopwindow(View v) {
		popwindow = new PopupWindow(mListView, v.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
		popwindow.setOutsideTouchable(false);
		popwindow.setBackgroundDrawable(new BitmapDrawable());
		popwindow.setFocusable(true);
		popwindow.showAsDropDown(v, 1, 5);
	}

	/**
	 * Type 1 lists company names, type 2 lists department names, and any other type lists client
	 * names. Array index equals list index, so a tapped position maps straight back to its bean.
	 */
	private void initListview(int type) {
		String[] conditionList;
		if (type == 1) {
			conditionList = new String[mCompanyList.size()];
			for (int i = 0; i < mCompanyList.size(); i++) {
				conditionList[i] = mCompanyList.get(i).getName();
			}
		} else if (type == 2) {
			conditionList = new String[mDepratmentList.size()];
			for (int i = 0; i < mDepratmentList.size(); i++) {
				conditionList[i] = mDepratmentList.get(i).getName();
			}
		} else {
			conditionList = new String[mClientList.size()];
			for (int i = 0; i < mClientList.size(); i++) {
				conditionList[i] = mClientList.get(i).getClientName();
			}
		}
		mListView = (ListView) View.inflate(this, R.layout.pop_white_bg, null);
		mListView.setBackgroundColor(Mutils.getThemeColor(getResources().getColor(R.color.pink)));
		mListView.setAdapter(new ArrayAdapter<>(this, R.layout.item_pop_client_tv, conditionList));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// isFastClick drops rapid repeated taps so one choice does not start two requests.
				if (ZCUtils.isFastClick()) return;
				if (type == 1) {
					// A new company invalidates the department, so the department is cleared and
					// departments for the new company are fetched. The statement reloads only once
					// a department is picked or cleared.
					tvComName.setText(conditionList[position]);
					mComId = mCompanyList.get(position).getId();
					mDepId = "";
					mTvDepartment.setText("");
					mIvDepClear.setVisibility(View.GONE);
					popwindow.dismiss();
					getDepData();
				} else if (type == 2) {
					mIvDepClear.setVisibility(View.VISIBLE);
					mTvDepartment.setText(conditionList[position]);
					mDepId = mDepratmentList.get(position).getId();
					popwindow.dismiss();
					getData();
				} else {
					// Picking a client takes that client's company as well, then refetches
					// companies. Because tvComName is now non-empty, the FINDCOMPANY reply keeps
					// this company and goes on to getData.
					tvClientName.setText(conditionList[position]);
					tvComName.setText(mClientList.get(position).getComName());
					mClientId = mClientList.get(position).getClientId();
					mComId = mClientList.get(position).getComId();
					popwindow.dismiss();
					getCompanyData();
				}
			}
		});
	}

	/**
	 * Fills the button state, header and rows from one successful detail reply. It reads
	 * tencentSign, so its caller stores that field first.
	 */
	public void setData(ReceivablesBackBean data) {
		Log.i("zxc", data.getAffirmSign() + "---affirm");
		// With tencentSign "0", a confirmed bill gets a grey, disabled "已确认" button, plus btn_look
		// when Constant.AUTOGRAPH is "1". With any other tencentSign, a confirmed bill gets "查看"
		// and the button keeps its enabled state, leading to the viewing branch in onClick.
		if ("0".equals(tencentSign)) {
			if (data.getAffirmSign() == 1) {
				btnAffirm.setBackgroundColor(getResources().getColor(R.color.gray));
				btnAffirm.setText("已确认");
				btnAffirm.setEnabled(false);
				if (Constant.AUTOGRAPH != null && !TextUtils.isEmpty(Constant.AUTOGRAPH)) {
					if (Constant.AUTOGRAPH.equals("1")) {
						btn_look.setVisibility(View.VISIBLE);
					}
				}
			} else {
				btnAffirm.setBackgroundResource(R.drawable.client_btn_angleselector);
				Mutils.setThemeRoundBg(btnAffirm);
				btnAffirm.setText("确认");
				btnAffirm.setEnabled(true);
				btn_look.setVisibility(View.GONE);
			}
		} else {
			if (data.getAffirmSign() == 1) {
				btnAffirm.setText("查看");
			} else {
				btnAffirm.setBackgroundResource(R.drawable.client_btn_angleselector);
				Mutils.setThemeRoundBg(btnAffirm);
				btnAffirm.setText("确认");
				btnAffirm.setEnabled(true);
			}
		}
		// mBillId is filled only when the screen opened without one, so later confirm, remark and
		// view calls refer to the bill the server returned.
		if (TextUtils.isEmpty(mBillId)) {
			mBillId = data.getClientDuiZhangCycleDetailId();
		}
		tvBillTitle.setText(data.getClientDuiZhangCycleTitle());
		tvCycle.setText(data.getClientDuiZhangCycleContent());

		// Local copy read from data; the field of the same name is set by the caller before this
		// method runs.
		int affirmSign = data.getAffirmSign();

		// Example: 0 gives "未确认", 1 gives "已确认", and any other value such as 3 gives "数据不符". Only
		// 3 also shows tv_result with the reason text.
		tv_affirmSign.setText(affirmSign == 0 ? "未确认" : affirmSign == 1 ? "已确认" : "数据不符");
		if (affirmSign == 3) {
			tv_result.setVisibility(View.VISIBLE);
			noAffirmremark = data.getNoAffirmremark();
		} else {
			tv_result.setVisibility(View.GONE);
		}
		String isSend = data.getIsSend();
		// When isSend is empty, tv_isSend keeps whatever text it had before.
		if (!TextUtils.isEmpty(isSend)) {
			tv_isSend.setText(isSend.equals("1") ? "已推送" : "未推送");
		}
		tvCreditLine.setText(data.getArrearageQuotaMoney());
		tvCanUsingCreditLine.setText(data.getAbleArrearageQuotaMoney());
		tvDebt.setText(data.getSumArrearageMoney());
		tvRepayment.setText(data.getSumIncomeMoney());
		tvQcDate.setText(data.getODate1());
		tvQmDate.setText(data.getODate2());
		tvQcDebt.setText(data.getOArrearageMoney());
		tvQmDebt.setText(data.getORArrearageMoney());

		// Both branches clear the shared list before notifying, so rows from a previous bill never
		// remain. An empty result also hides the column header and shows a message.
		if (data.getResult().size() > 0) {
			mLayoutTitle.setVisibility(View.VISIBLE);
			zhangDanResult.clear();
			zhangDanResult.addAll(data.getResult());
			adapter.notifyDataSetChanged();
		} else {
			mLayoutTitle.setVisibility(View.GONE);
			zhangDanResult.clear();
			adapter.notifyDataSetChanged();
			ZCUtils.showMsg2(StateMentOfAccountActivity.this, "暂无数据");
		}
	}

	/**
	 * Dispatches every click registered in setListener, plus the buttons of the inherited alert
	 * dialog.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.ib_back:
			finish();
			break;
		case R.id.tv_historyBill:
			intent = new Intent(this, HistoryStateMentOfAccountActivity.class);
			intent.putExtra("comId", mComId);
			intent.putExtra("clientId", mClientId);
			// Uses request 1; a bill id returned from the history screen is loaded in
			// onActivityResult.
			startActivityForResult(intent, 1);
			break;
		case R.id.btn_affirm:
			// For a confirmed bill, tencentSign "1" asks the server for a viewing url (DZ_QYS) and
			// "2" opens PdfActivity in look mode with request 100. Other tencentSign values do
			// nothing here.
			if (affirmSign == 1) {
				if ("1".equals(tencentSign)) {
					affirmOrNoBill(0);
				} else if ("2".equals(tencentSign)) {
					Intent intent2 = new Intent(StateMentOfAccountActivity.this,PdfActivity.class);
					intent2.putExtra("clientDuiZhangCycleDetailId", mBillId);
					intent2.putExtra("comId", mComId);
					intent2.putExtra("clientId", mClientId);
					intent2.putExtra("comDepartmentId", mDepId);
					intent2.putExtra("tencentSign", tencentSign);
					intent2.putExtra("look", true);
					startActivityForResult(intent2,100);
				}
			} else {
				// For an unconfirmed bill with various "1", the user first picks cycles in
				// StatementNumberInfoActivity (request 2). Otherwise the confirm request is sent
				// directly.
				if("1".equals(various)){
					intent = new Intent(this, StatementNumberInfoActivity.class);
					intent.putExtra("comId", mComId);
					intent.putExtra("clientId", mClientId);
					intent.putExtra("comDepartmentId", mDepId);
					startActivityForResult(intent, 2);
				}else{
					affirmOrNoBill(1);
				}			
			}
			break;
		case R.id.ivDepMore:
		case R.id.llDepartment:
		case R.id.tvDepartment:
			// Each of the three department views fetches departments afresh, and the popup opens
			// only from the reply.
			getDepData();
			break;
		case R.id.ivDepClear:
			// Clearing resets mDepId to "" and reloads the statement without a department filter.
			mTvDepartment.setText("");
			mDepId = "";
			mIvDepClear.setVisibility(View.GONE);
			getData();
			break;
		case R.id.tv_comName:
			// The company list must be built before the popup that displays it is shown.
			initListview(1);
			showpopwindow(tvComName);
			break;
		case R.id.tv_clientName:
			initListview(3);
			showpopwindow(tvClientName);
			break;

		// These ids belong to the alert dialog opened by the inherited showAlertDialog.
		case R.id.btn_alert_no:
			alertDialog.dismiss();

			break;
		case R.id.btn_alert_ok:
			alertDialog.dismiss();
			// The dialog's message text decides the action. The confirmation prompt set in the
			// BILL_NUMBER reply sends the confirm request, and any other message finishes all
			// activities.
			if (mTextViewMsg.getText().toString().equals("是否确认该对账单？")) {
				affirmOrNoBill(1);
			} else {
				activityManager.finishAllActivity();
			}
			break;
		case R.id.btn_remark:
			showRemarkDialog();
			break;
		case R.id.btn_look:
			Intent intent2 = new Intent(StateMentOfAccountActivity.this,PdfActivity.class);
			intent2.putExtra("clientDuiZhangCycleDetailId", mBillId);
			intent2.putExtra("comId", mComId);
			intent2.putExtra("clientId", mClientId);
			intent2.putExtra("comDepartmentId", mDepId);
			intent2.putExtra("tencentSign", tencentSign);
			intent2.putExtra("look", true);
			startActivityForResult(intent2,100);
			break;
		case R.id.tv_result:
			// Uses its own local dialog to show noAffirmremark, so the inherited alertDialog and
			// the btn_alert_ok case above are not involved.
			View currentView = View.inflate(this, R.layout.view_alertdialog2, null);
			TextView tv_alert_msg = (TextView) currentView.findViewById(R.id.tv_alert_msg);
			tv_alert_msg.setText(noAffirmremark);
			Button btn_alert_ok = (Button) currentView.findViewById(R.id.btn_alert_ok);
			final MyDialog alertDialog = new MyDialog(this, 0, 0, currentView, R.style.dialog);
			alertDialog.setCancelable(false);
			alertDialog.show();

			btn_alert_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
				}
			});
			break;

		default:
			break;
		}
	}

	/**
	 * Builds a new non-cancelable dialog on each call, prefilled with remarkString when that is
	 * non-empty.
	 */
	public void showRemarkDialog(){
		View view = View.inflate(this, R.layout.dialog_input, null);
		final EditText et_input = (EditText) view.findViewById(R.id.et_input);
		if (!TextUtils.isEmpty(remarkString)){
			et_input.setText(remarkString);
		}
		Button btn_cancel =(Button) view.findViewById(R.id.btn_cancel);
		Button btn_ok =(Button) view.findViewById(R.id.btn_ok);
		remarkDialog = new MyDialog(this, 0, 0, view, R.style.dialog);
		remarkDialog.show();
		remarkDialog.setCancelable(false);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is kept in remarkString before sending so a reopened dialog shows it
				// again. An empty remark is refused locally with a toast.
				remarkString = et_input.getText().toString();
				if (!TextUtils.isEmpty(remarkString)){
					RequestParams params = new RequestParams();
					params.addBodyParameter("tokenId", tokenId);
					params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
					params.addBodyParameter("clientDuiZhangCycleDetailId", mBillId);
					params.addBodyParameter("clientId", mClientId);
					params.addBodyParameter("comId", mComId);
					params.addBodyParameter("remark", remarkString);
					// The dialog stays open while the request runs; only a successful SAVE_REMARK
					// reply dismisses it.
					myProgressDialog.show();
					condition = SAVE_REMARK;
					String url = base_url + "/ClientDuiZhangDanAffirmAction.do?method=saveAffirmRemark";
					netUtil.getNetGetRequest(url, params);
				}else {
					ToastUtil.showShortToast("请输入备注");
				}

			}
		});

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remarkDialog.dismiss();
			}
		});

	}

	/**
	 * Receives every reply for this activity. Because all requests share it, the kind of reply is
	 * taken from condition as set by the most recent request method.
	 */
	class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {

		@Override
		public void onResponseSucceed(String result, String url) {
			// Once the activity is finishing, replies are ignored so no view or dialog is touched.
			if (isFinishing()) {
				return;
			}
			myProgressDialog.dismiss();
			Log.e("hel", "duizhangdan: " + result);
			try {
				BaseUrlBean data;
				switch (condition) {
				// A state-1 reply opens the server's url in AgentWebActivity with request 3, whose
				// result reloads the statement.
				case DZ_QYS:
					Log.i("MainActivity", "11111111111111"+result);
					data = ParseUtils.parseJson(result, BaseUrlBean.class);
					if (data.getState() == 1) {
						Intent intent = new Intent(StateMentOfAccountActivity.this, AgentWebActivity.class);
						intent.putExtra("url", data.getUrl());
						intent.putExtra("title", "对账单");
						startActivityForResult(intent,3);
					} else {
						ZCUtils.showMsg2(StateMentOfAccountActivity.this, data.getMessage());
					}

					break;
				case FINDDETAIL:
					Log.i("MainActivity", "11111111111111"+result);
					ReceivablesBackBean receivablesBackBean = ParseUtils.parseJson(result, ReceivablesBackBean.class);
					if(receivablesBackBean.getState() == 1){

						// btn_remark is shown only when the bill has been pushed, meaning isSend
						// is "1".
						if (!TextUtils.isEmpty(receivablesBackBean.getIsSend())){
							if (receivablesBackBean.getIsSend().equals("1")) {
								btn_remark.setVisibility(View.VISIBLE);
							}else {
								btn_remark.setVisibility(View.GONE);
							}
						}else {
							btn_remark.setVisibility(View.GONE);
						}
						btnAffirm.setVisibility(View.VISIBLE);
						// affirmSign, tencentSign and various are stored before setData, because
						// setData and later clicks read them.
						affirmSign = receivablesBackBean.getAffirmSign();
						tencentSign = receivablesBackBean.getTencentSign();
						various = receivablesBackBean.getVarious();
						if("0".equals(tencentSign)){
							tv_tencentSign.setText("否");
						}
						else{
							tv_tencentSign.setText("是");
						}
						// Result code 1 is set after each successful load, for whichever screen
						// started this one.
						setResult(1);
						setData(receivablesBackBean);
					} else {
						// On a failed reply every figure and row is blanked and the confirm button
						// is hidden, so nothing from a previous bill stays on screen.
						btnAffirm.setVisibility(View.GONE);
						tvBillTitle.setText("");
						tvCycle.setText("");
						tvCreditLine.setText("");
						tvCanUsingCreditLine.setText("");
						tvDebt.setText("");
						tvRepayment.setText("");
						tvQcDate.setText("");
						tvQmDate.setText("");
						tvQcDebt.setText("");
						tvQmDebt.setText("");
						mLayoutTitle.setVisibility(View.GONE);
						zhangDanResult.clear();
						adapter.notifyDataSetChanged();
						ZCUtils.showMsg2(StateMentOfAccountActivity.this, receivablesBackBean.getMessage());
					}

					break;
				case AFFIRMBILL:
					data = ParseUtils.parseJson(result, BaseUrlBean.class);
					// State 1 means the bill is confirmed. With tencentSign "0" the button is
					// locked as confirmed; otherwise it turns grey but stays enabled as "查看", and
					// affirmSign becomes 1 so the next tap takes the viewing branch.
					if (data.getState() == 1) {
						if("0".equals(tencentSign)) {
							btnAffirm.setBackgroundColor(getResources().getColor(R.color.gray));
							btnAffirm.setText("已确认");
							btnAffirm.setEnabled(false);
							if (Constant.AUTOGRAPH != null && !TextUtils.isEmpty(Constant.AUTOGRAPH)) {
								if (Constant.AUTOGRAPH.equals("1")) {
									btn_look.setVisibility(View.VISIBLE);
								}
							}
						}
						else{
							btnAffirm.setBackgroundColor(getResources().getColor(R.color.gray));
							btnAffirm.setText("查看");
							affirmSign = 1;
						}

					}
					else if(data.getState() == 2){
						if("1".equals(tencentSign)){
							btnAffirm.setBackgroundResource(R.drawable.client_btn_angleselector);
							Mutils.setThemeRoundBg(btnAffirm);
							btnAffirm.setText("确认");
							Intent intent = new Intent(StateMentOfAccountActivity.this, WebviewCustomerActivity.class);
							intent.putExtra("url", data.getUrl());
							intent.putExtra("title", "对账单");
							startActivityForResult(intent,3);
						}

						else if("2".equals(tencentSign)){
							btnAffirm.setBackgroundResource(R.drawable.client_btn_angleselector);
							Mutils.setThemeRoundBg(btnAffirm);
							btnAffirm.setText("确认");
							String sign_method = data.getSignMethod();
							if(sign_method.equals("1")){
								Intent intent = new Intent(StateMentOfAccountActivity.this, WebviewCustomerActivity.class);
								intent.putExtra("url", data.getUrl());
								intent.putExtra("title", "对账单");
								startActivityForResult(intent,3);
							}
							else  if(sign_method.equals("2")){
								String appId = Constant.WXAPPID;
								String orgId = data.getSourceId();
								// 判断小程序原始id 是否为空
								if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(orgId)) {
									ZCUtils.showMsg2(StateMentOfAccountActivity.this, "请先配置腾讯电子签原始id!");
									// return leaves onResponseSucceed entirely; the button label
									// has already been reset to "确认" at this point.
									return;
								}
								// 通过微信openApi sdk的方式 调取小程序
								IWXAPI api = WXAPIFactory.createWXAPI(StateMentOfAccountActivity.this, appId);
								// userName takes the server's sourceId and path takes its url;
								// miniprogramType 0 is the WeChat SDK's release type.
								// messageEventBus reloads the statement when a MessageEvent named
								// 3 arrives.
								WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
								req.userName = orgId;
								String path = data.getUrl();
								req.path = path;
								req.miniprogramType = 0;
								api.sendReq(req);
							}
						}

					}
					else {
						// Any other state only shows the server message, and the button is left as
						// it was.
						ZCUtils.showMsg2(StateMentOfAccountActivity.this, data.getMessage());
					}
					break;

				// The first client becomes the default. With a single client the label is not
				// clickable; with more, it shows the triangle. getCompanyData runs even when the
				// list is empty.
				case FINDCLIENT:
					DuiZhangDanClientBean dclient = ParseUtils.parseJson(result, DuiZhangDanClientBean.class);
					if (dclient.getState() == 1) {
						if (dclient.getResult().size() > 0) {
							tvClientName.setText(dclient.getResult().get(0).getClientName());
							mClientId = dclient.getResult().get(0).getClientId();
							tvComName.setText(dclient.getResult().get(0).getComName());
							mComId = dclient.getResult().get(0).getComId();
							mClientList.clear();
							mClientList.addAll(dclient.getResult());
							if (mClientList.size() == 1) {
								tvClientName.setClickable(false);
							} else {
								tvClientName.setClickable(true);
								tvClientName.setCompoundDrawables(null, null, mDrawable, null);
							}
						}
						getCompanyData();
					} else {
						ZCUtils.showMsg2(StateMentOfAccountActivity.this, dclient.getMessage());
					}
					break;
				// The first company becomes the default only while the company label is empty, so
				// a company chosen through the client picker is kept. getData follows on every
				// state-1 reply.
				case FINDCOMPANY:
					DuiZhangDanCompanyBean dcompany = ParseUtils.parseJson(result, DuiZhangDanCompanyBean.class);
					if (dcompany.getState() == 1) {
						if (dcompany.getResult().size() > 0) {
							if ("".equals(tvComName.getText().toString()) || tvComName.getText().toString() == null) {
								tvComName.setText(dcompany.getResult().get(0).getName());
								mComId = dcompany.getResult().get(0).getId();
							}
							mCompanyList.clear();
							mCompanyList.addAll(dcompany.getResult());
							if (mCompanyList.size() == 1) {
								tvComName.setClickable(false);
							} else {
								tvComName.setClickable(true);
								tvComName.setCompoundDrawables(null, null, mDrawable, null);
							}
						}
						getData();
					} else {
						ZCUtils.showMsg2(StateMentOfAccountActivity.this, dcompany.getMessage());
					}
					break;
				// Departments replace the previous list and open in a popup under mLlDepartment;
				// nothing is reloaded until one is picked.
				case FINDDEPARTMENT:
					DuiZhangDanCompanyBean dDepartment = ParseUtils.parseJson(result, DuiZhangDanCompanyBean.class);
					if (dDepartment.getState() == 1) {
						if (dDepartment.getResult().size() > 0) {
							mDepratmentList.clear();
							mDepratmentList.addAll(dDepartment.getResult());
							initListview(2);
							showpopwindow(mLlDepartment);
						} else {
							ZCUtils.showMsg2(StateMentOfAccountActivity.this, "无更多部门数据");
						}
					} else {
						ZCUtils.showMsg2(StateMentOfAccountActivity.this, dDepartment.getMessage());
					}
					break;
				case BILL_NUMBER:
					StatementNumberInfoBean instantiationNumber = ParseUtils.parseJson(result, StatementNumberInfoBean.class);
					if(instantiationNumber.getState() == 2){
						if(instantiationNumber.getResult().size()>0){
							Intent intent = new Intent(StateMentOfAccountActivity.this, StatementNumberInfoActivity.class);
							// The cycles are flattened into numbered extras. Example: year A with
							// two details and year B with one give year_0, month_0, id_0 through
							// year_2, month_2, id_2, and number is 3.
							int j = 0;
							for (int i = 0; i < instantiationNumber.getResult().size(); i++) {
								for(int ii = 0; ii<instantiationNumber.getResult().get(i).getClientDuiZhangCycleDetail().size(); ii++){
									intent.putExtra("year" +"_"+ (j), instantiationNumber.getResult().get(i).getYears());
									intent.putExtra("month" + "_" + (j), instantiationNumber.getResult().get(i).getClientDuiZhangCycleDetail().get(ii).getMonths());
									intent.putExtra("id" + "_" + (j), instantiationNumber.getResult().get(i).getClientDuiZhangCycleDetail().get(ii).getClientDuiZhangCycleDetailId());
									j++;
								}
							}
							intent.putExtra("number",j);
							intent.putExtra("comId",mComId);
							intent.putExtra("clientId",mClientId);
							intent.putExtra("comDepartmentId",mDepId);
							startActivityForResult(intent, 2);
						}
						else {
							ZCUtils.showMsg2(StateMentOfAccountActivity.this, instantiationNumber.getMessage());
						}
					}else if(instantiationNumber.getState() == 1){
						// With Constant.AUTOGRAPH "1", PdfActivity opens without the look extra
						// using request 100. Otherwise the inherited alert dialog appears, and its
						// prompt is set only when the button reads "确认", so only then does OK send
						// the confirm request.
						if (Constant.AUTOGRAPH != null && !TextUtils.isEmpty(Constant.AUTOGRAPH)) {
							if (Constant.AUTOGRAPH.equals("1")) {
								Intent intent = new Intent(StateMentOfAccountActivity.this,PdfActivity.class);
								intent.putExtra("clientDuiZhangCycleDetailId", mBillId);
								intent.putExtra("comId", mComId);
								intent.putExtra("clientId", mClientId);
								intent.putExtra("comDepartmentId", mDepId);
								intent.putExtra("tencentSign", tencentSign);
								startActivityForResult(intent,100);
							}
							else {
								showAlertDialog();
								if(btnAffirm.getText().toString().equals("确认")){
									mTextViewMsg.setText("是否确认该对账单？");
								}
								mButtonNO.setText("取消");
								mButtonOK.setText("确定");
							}
						}
						else {
							showAlertDialog();
							if(btnAffirm.getText().toString().equals("确认")){
								mTextViewMsg.setText("是否确认该对账单？");
							}
							mButtonNO.setText("取消");
							mButtonOK.setText("确定");
						}
					}
					else {
						ZCUtils.showMsg2(StateMentOfAccountActivity.this, instantiationNumber.getMessage());
					}
					break;
				case SAVE_REMARK:
					// The reply is parsed as raw JSON and state is compared as the string "1". A
					// missing state or message key throws, and the exception is handled by the
					// catch below.
					JSONObject jsonObject = new JSONObject(result);
					String state = jsonObject.getString("state");
					String message = jsonObject.getString("message");
					if (state.equals("1")){
						ToastUtil.showShortToast(TextUtils.isEmpty(message)? "保存成功" : message);
						remarkDialog.dismiss();
					}else {
						ToastUtil.showShortToast(TextUtils.isEmpty(message)? "保存失败" : message);
						// Clearing remarkString makes the next remark dialog open empty.
						remarkString = "";
					}
				default:
					break;
				}
			} catch (Exception e) {
				// Any parse failure or null access in the handlers above is treated as an expired
				// login. A dialog with only an OK button, which finishes all activities, is shown
				// only if no inherited alert dialog exists yet.
				if (alertDialog == null) {
					showAlertDialog();
					mButtonNO.setVisibility(View.GONE);
					mTextViewMsg.setText("登录超时请重新登录");
					mButtonOK.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							alertDialog.dismiss();
							activityManager.finishAllActivity();
						}
					});
				}
			}
		}

		/**
		 * Handles transport failures the same way for every request kind except DZ_QYS.
		 */
		@Override
		public void onResponseFailure(String errorMsg, String url) {
			if (isFinishing()) {
				return;
			}
			myProgressDialog.dismiss();
			// Failures of the viewing-url request only close the progress dialog. Other failures
			// show a timeout message, a server message when the connection is refused, or the raw
			// error text.
			if (condition == DZ_QYS){
				return;
			}
			if (errorMsg.contains("timed out") || errorMsg.contains("TimeoutException")) {
				ZCUtils.showMsg2(StateMentOfAccountActivity.this, "连接超时，请稍候重试！");
			} else if (errorMsg.contains("refused")) {
				ZCUtils.showMsg2(StateMentOfAccountActivity.this, "检查服务器是否开启");
			} else {
				ZCUtils.showMsg2(StateMentOfAccountActivity.this, errorMsg);
			}

		}
	}

	/**
	 * Each row id is a comma-separated string of main id, type, method, sourceType and source. The
	 * type selects the detail screen, and the other four fields are passed on as extras.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		if (ZCUtils.isFastClick()) return;
		String id = zhangDanResult.get(position).getId();
		// Fewer than five fields means the tap is ignored, and fields after the fifth are unused.
		// Example: "7,retreatB,m,s,x" opens Client_Receivables_RetreatActivity with
		// hasSumCompensateMoney true and id 7, while an unknown type opens nothing.
		String[] split = id.split(",");
		if (split.length < 5) {
			return;
		}
		String mainId = split[0];
		String type = split[1];
		String method = split[2];
		String sourceType = split[3];
		String source = split[4];
		Intent intent = null;
		if (type.equals("outStore")) {
			intent = new Intent(this, Client_Receivables_OutStoreActivity.class);
		} else if (type.equals("voucher")) {
			intent = new Intent(this, Client_Receivables_VoucherActivity.class);
		} else if (type.equals("retreat")) {
			intent = new Intent(this, Client_Receivables_RetreatActivity.class);
			intent.putExtra("hasSumCompensateMoney", false);
		} else if (type.equals("retreatB")) {
			intent = new Intent(this, Client_Receivables_RetreatActivity.class);
			intent.putExtra("hasSumCompensateMoney", true);
		} else if (type.equals("otherInCome")) {
			intent = new Intent(this, Client_Receivables_OtherInComeActivity.class);
		} else if (type.equals("inCome")) {
			intent = new Intent(this, Client_Receivables_RepayActivity.class);
		} else if (type.equals("writeOff")) {
			intent = new Intent(this, Client_Receivables_HedgingActivity.class);
		}
		if (intent != null) {
			intent.putExtra("id", mainId);
			intent.putExtra("method", method);
			intent.putExtra("sourceType", sourceType);
			intent.putExtra("source", source);
			startActivity(intent);
		}
	}

	/**
	 * Runs on the main thread and reloads the statement for an event named 3. Because the
	 * subscription is sticky, a MessageEvent posted before the register call in onCreate is
	 * delivered right after registering.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void messageEventBus(MessageEvent msg) {
		if (msg.getName()==3){
			Log.e("hel", "onStart: 小程序返回" );
			getData();
		}
	}


}

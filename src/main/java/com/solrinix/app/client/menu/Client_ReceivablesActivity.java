/*
 * Fetches one statement document from PhoneFncAnlClientAccountCompareAction, using the method
 * named in the intent, with a progress dialog up until the reply. It shows the code, date, money,
 * summary and remark fields, and puts the document's typeName in the title. The compensation row
 * appears only when the caller sets hasSumCompensateMoney. The request is sent from onCreate after
 * the layout and listener are set.
 */
package com.solrinix.app.client.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import org.json.JSONObject;

/**
 * What the Client_Receivables_* screens share: a statement row names its document by "id" and the
 * "method" that serves it (with "sourceType" and "source"); the screen fetches and shows it.
 */
public class Client_ReceivablesActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView(R.layout.activity_client_receivables);
		netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
			@Override
			public void onResponseSucceed(String result, String url) {
				// A reply that arrives once the screen is finishing is ignored.
				if (isFinishing()) {
					return;
				}
				// Dismissed before parsing, so the dialog closes whatever the reply holds.
				myProgressDialog.dismiss();
				try {
					JSONObject json = new JSONObject(result);
					// Compared as text, so state given as the number 1 or the string "1" both
					// pass; optString turns a number into its text.
					if (!"1".equals(json.optString("state"))) {
						ZCUtils.showMsg2(Client_ReceivablesActivity.this, json.optString("message"));
						return;
					}
					JSONObject doc = json.getJSONObject("result");
					mTextViewTitle.setText(doc.optString("typeName"));
					((TextView) findViewById(R.id.tv_code)).setText(doc.optString("code"));
					((TextView) findViewById(R.id.tv_date)).setText(doc.optString("date"));
					((TextView) findViewById(R.id.tv_money)).setText(doc.optString("money"));
					((TextView) findViewById(R.id.tv_summary)).setText(doc.optString("summary"));
					((TextView) findViewById(R.id.tv_remark)).setText(doc.optString("remark"));
					// The extra defaults to false, so without it the compensation row keeps its
					// layout visibility.
					if (getIntent().getBooleanExtra("hasSumCompensateMoney", false)) {
						findViewById(R.id.ll_compensate).setVisibility(View.VISIBLE);
						((TextView) findViewById(R.id.tv_compensate)).setText(doc.optString("sumCompensateMoney"));
					}
				} catch (Exception e) {
					// Reached when the reply isn't JSON or result is not an object.
					ZCUtils.showMsg2(Client_ReceivablesActivity.this, "数据异常,请稍后重试");
				}
			}

			@Override
			public void onResponseFailure(String errorMsg, String url) {
				if (isFinishing()) {
					return;
				}
				// Closes the dialog on a failed request too, before showing the error text.
				myProgressDialog.dismiss();
				ZCUtils.showMsg2(Client_ReceivablesActivity.this, errorMsg);
			}
		});
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		// id, sourceType and source are passed on from the statement row's intent as they came.
		params.addBodyParameter("id", getIntent().getStringExtra("id"));
		params.addBodyParameter("sourceType", getIntent().getStringExtra("sourceType"));
		params.addBodyParameter("source", getIntent().getStringExtra("source"));
		// Shown before sending, so the dialog is up before any reply can dismiss it.
		myProgressDialog.show();
		// For example, a "method" extra of searchOne gives
		// ".../PhoneFncAnlClientAccountCompareAction.do?method=searchOne".
		netUtil.getNetGetRequest(base_url + "/PhoneFncAnlClientAccountCompareAction.do?method="
				+ getIntent().getStringExtra("method"), params);
	}
}

/*
 * Loads and confirms one statement cycle, using the cycle's ids and sign from the starting intent.
 * onCreate sends the view2Affirm request, and its reply gives a URL that the WebView loads. The
 * confirm button sends affirm with the same parameters. The inherited condition field records
 * which request was sent, and the shared reply handler uses it to decide between loading the page
 * and finishing with result 1.
 */
package com.solrinix.app.client;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.BaseUrlBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

/**
 * Shows one statement cycle's document (view2Affirm gives its address) for the extras passed.
 * Unless "look" is set, its confirm button affirms the cycle and returns result 1.
 */
public class PdfActivity extends BaseActivity {

	/**
	 * Values stored in condition by request() to tell the two replies apart.
	 */
	private final int VIEW = 1;
	private final int AFFIRM = 2;
	private WebView mWebView;
	private Button mBtnAffirm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView(R.layout.activity_pdf);
		mTextViewTitle.setText("对账单");
		mWebView = (WebView) findViewById(R.id.webview);
		// Setting a WebViewClient keeps page navigation inside this WebView rather than handing
		// the URL to another app.
		mWebView.setWebViewClient(new WebViewClient());
		mBtnAffirm = (Button) findViewById(R.id.btn_pdf_affirm);
		mBtnAffirm.setVisibility(getIntent().getBooleanExtra("look", false) ? View.GONE : View.VISIBLE);
		mBtnAffirm.setOnClickListener(this);
		netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
			@Override
			public void onResponseSucceed(String result, String url) {
				if (isFinishing()) {
					return;
				}
				// The dialog shown in request() is closed on both success and failure, unless the
				// screen is already finishing.
				myProgressDialog.dismiss();
				BaseUrlBean data;
				try {
					data = ParseUtils.parseJson(result, BaseUrlBean.class);
				} catch (RuntimeException e) {
					ZCUtils.showMsg2(PdfActivity.this, "数据异常,请稍后重试");
					return;
				}
				// A state other than 1 only shows the message; the page stays as it is and the
				// screen stays open.
				if (data.getState() != 1) {
					ZCUtils.showMsg2(PdfActivity.this, data.getMessage());
				} else if (condition == VIEW) {
					mWebView.loadUrl(data.getUrl());
				} else {
					ZCUtils.showMsg(PdfActivity.this, data.getMessage());
					setResult(1);
					finish();
				}
			}

			@Override
			public void onResponseFailure(String errorMsg, String url) {
				if (isFinishing()) {
					return;
				}
				myProgressDialog.dismiss();
				ZCUtils.showMsg2(PdfActivity.this, errorMsg);
			}
		});
		request(VIEW, "view2Affirm");
	}

	private void request(int which, String method) {
		// condition must be set before sending, because the reply handler reads it to choose the
		// VIEW or AFFIRM branch.
		condition = which;
		RequestParams params = new RequestParams();
		params.addBodyParameter("clientDuiZhangCycleDetailId", getIntent().getStringExtra("clientDuiZhangCycleDetailId"));
		params.addBodyParameter("comId", getIntent().getStringExtra("comId"));
		params.addBodyParameter("clientId", getIntent().getStringExtra("clientId"));
		params.addBodyParameter("comDepartmentId", getIntent().getStringExtra("comDepartmentId"));
		params.addBodyParameter("tencentSign", getIntent().getStringExtra("tencentSign"));
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		myProgressDialog.show();
		netUtil.getNetGetRequest(base_url + "/ClientDuiZhangDanAffirmAction.do?method=" + method, params);
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first; this method only adds the confirm button.
		super.onClick(v);
		if (v.getId() == R.id.btn_pdf_affirm) {
			request(AFFIRM, "affirm");
		}
	}
}

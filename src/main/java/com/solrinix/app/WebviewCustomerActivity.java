/*
 * Shows one web page in a WebView. onCreate reads the "url" and "title" extras, sets up the view
 * (JavaScript, DOM storage, no cache, wide viewport) and loads the URL, and a WebViewClient keeps
 * ordinary links inside the view while handing a few schemes to other apps. When a page asks for a
 * file, the chrome client saves the page's callback in a static field and starts video capture.
 * onActivityResult later gives the captured Uri, or an empty answer, to whichever callback is
 * waiting and clears it. onDestroy wipes cookies, cache and history before destroying the view.
 */
package com.solrinix.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrinix.app.photo.utils.SelectPicPopupWindow;
import com.solrinix.zhichengsoft.R;

public class WebviewCustomerActivity extends BaseActivity  {

	private static final int FILE_CHOOSER_RESULT_CODE = 18;
	private TextView mTitle;
	@BindView(R.id.ib_baseactivity_back)
	ImageButton mIbBaseactivityBack;
	private SelectPicPopupWindow menuWindow;
	private static final int PHOTO_REQUEST = 1000;// 照片拍摄请求码
	private String url;
	private WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webiew);
		ButterKnife.bind(this);
		
		webview = (WebView) findViewById(R.id.webview);
		mTitle = (TextView) findViewById(R.id.tv_baseactivity_title);
		mIbBaseactivityBack = (ImageButton) findViewById(R.id.ib_baseactivity_back);
		RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);

		// In mall mode the title bar becomes black text on white with the ib_back icon. Otherwise
		// the layout's own colours stay.
		if (isMall()){
			mTitle.setTextColor(getResources().getColor(R.color.black));
			mIbBaseactivityBack.setImageResource(R.drawable.ib_back);
			rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
		}
		 
		 url = getIntent().getStringExtra("url");
		mTitle.setText(getIntent().getStringExtra("title"));
		 
		 Log.e("vvv",url);

		webview.setWebChromeClient(new MyWebChromeClient());
		webview.setWebViewClient(new WebViewClient());

		// 设置WebView属性，能够执行Javascript脚本
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		// 使用localStorage则必须打开
		settings.setDomStorageEnabled(true);
		webview.loadUrl(url);

		// Replaces the plain client set above, so from here on every link the page follows goes
		// through shouldOverrideUrlLoading.
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Links with these schemes go to another app as ACTION_VIEW intents. If no app can
				// take one, the exception is only printed, and returning true still stops the
				// WebView from trying to load it.
				if(url.startsWith("weixin://")
						|| url.startsWith("alipays://")
						|| url.startsWith("mailto:")
						|| url.startsWith("tel:")
						) {
					//应用内WebView打开另一个应用
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(url));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return true;
				}

				// Any other URL is loaded in this same view, and returning true tells the WebView
				// the navigation is already handled.
				view.loadUrl(url);// 使用当前WebView加载下一个页面
				return true;
			}
		});
	}



	/**
	 * Both file-request hooks save the page's callback and launch video capture, whatever accept
	 * type or capture hint the page sent. Returning true from onShowFileChooser commits the
	 * activity to answering that callback.
	 */
	private class MyWebChromeClient extends WebChromeClient {
		@Override
		public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, final String capture) {
			Log.d("hel", "openFileChooser 4.1");
			mUploadMessage = uploadFile;
			recordVideo();
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			Log.d("hel", "openFileChooser 5.0+");
			mUploadMessageLollipop = filePathCallback;
			recordVideo();
			return true;
		}

	}

	/**
	 * Asks a camera app for a high-quality video (quality extra 1) of at most 10 seconds. The
	 * answer comes back in onActivityResult under VIDEO_REQUEST.
	 */
	private void recordVideo() {
		int durationLimit = 10;
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);  //"android.media.action.VIDEO_CAPTURE"
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); //android.provider.MediaStore.EXTRA_VIDEO_QUALITY
		intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationLimit); //"android.intent.extra.durationLimit"
		startActivityForResult(intent, VIDEO_REQUEST);
	}

	private static final int VIDEO_REQUEST = 120;

	/**
	 * Static, so a pending callback lives on the class between launching capture and getting its
	 * result. Each field holds at most one callback, and a newer request overwrites an older one.
	 */
	private static ValueCallback<Uri> mUploadMessage;
	private static ValueCallback<Uri[]> mUploadMessageLollipop;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		Log.d("hel", "onActivityResult requestCode=" + requestCode);
		if (requestCode == VIDEO_REQUEST) {
			if (mUploadMessage == null && mUploadMessageLollipop == null)
				return;
			// Null when capture was cancelled or returned no intent. Otherwise it is the Uri of
			// the recorded video.
			Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
			// The array-style callback is checked first. If both are pending, only it is answered
			// and the older one stays set.
			if (mUploadMessageLollipop != null) {
					if(resultCode == RESULT_OK && result != null){
						mUploadMessageLollipop.onReceiveValue(new Uri[]{result});
						mUploadMessageLollipop = null;
					}else{
						// Even on cancel the callback gets an empty array, so the page's request
						// is always completed and the field is cleared for the next one.
						mUploadMessageLollipop.onReceiveValue(new Uri[]{});
						mUploadMessageLollipop = null;
					}
			} else if (mUploadMessage != null) {
				// The single-Uri callback gets the result on RESULT_OK, even if that Uri is null,
				// and gets Uri.EMPTY otherwise.
				if(resultCode == RESULT_OK){
					mUploadMessage.onReceiveValue(result);
					mUploadMessage = null;
				}else{
					mUploadMessage.onReceiveValue(Uri.EMPTY);
					mUploadMessage = null;
				}
				
			}
		}
	}

	/**
	 * Called from the generated binder's debounced listener. Only the back button id is handled,
	 * and it closes the screen.
	 */
	@OnClick(R.id.ib_baseactivity_back)
	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.ib_baseactivity_back:
				finish();
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first walks back through the page history. Only when there is none left
		// does the default handling close the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
			webview.goBack();// 返回前一个页面
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webview != null) {
			// CookieSyncManager needs createInstance before getInstance. CookieManager is shared
			// across the process, so this removes every cookie the app's WebViews hold, not only
			// this page's.
			CookieSyncManager.createInstance(getApplicationContext());
			CookieManager.getInstance().removeAllCookie();
			CookieSyncManager.getInstance().sync();

			webview.getSettings().setJavaScriptEnabled(false);
			webview.clearCache(true);
			webview.setWebViewClient(null);
			webview.setWebChromeClient(null);
			// Blanks the page and clears history before destroy. Nulling the field keeps the guard
			// above from running this teardown twice.
			webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			webview.clearHistory();
			webview.destroy();
			webview = null;
		}

	}

	/**
	 * Tells the first onResume, right after onCreate, apart from later ones. For example, with
	 * needclose=true the first resume only clears the flag, and returning from another screen then
	 * finishes this one.
	 */
	private boolean isFirst = true;
	@Override
	protected void onResume() {
		super.onResume();
		if(getIntent().getBooleanExtra("needclose",false) && !isFirst){
			finish();
		}else{
			isFirst = false;
		}
	}
}

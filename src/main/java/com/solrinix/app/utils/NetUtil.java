package com.solrinix.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.http.RequestParams;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a screen's form fields to the backend and hands the reply back on the main thread. Every
 * reply the server gives is passed to onResponseSucceed, whose caller reads its state; a network
 * error or an HTTP error status goes to onResponseFailure with the error text, which callers
 * search for "timed out" / "refused". The second argument of both callbacks is the request URL.
 */
public class NetUtil {

	/** The app's one HTTP client (its connections and threads), shared with GlideLoader. */
	static final OkHttpClient CLIENT = new OkHttpClient.Builder()
			.connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private OnResponseNetFinishListener mOnResponseNetFinishListener;

	public interface OnResponseNetFinishListener {
		void onResponseSucceed(String result, String tip);

		void onResponseFailure(String tip, String code);
	}

	public void setmOnResponseNetFinishListener(OnResponseNetFinishListener listener) {
		this.mOnResponseNetFinishListener = listener;
	}

	public void getNetGetRequest(final String url, RequestParams params) {
		FormBody.Builder form = new FormBody.Builder();
		if (params != null) {
			for (String[] field : params.getBodyParams()) {
				form.add(field[0], field[1] == null ? "" : field[1]);
			}
		}
		Request request;
		try {
			request = new Request.Builder().url(url).post(form.build()).build();
		} catch (IllegalArgumentException e) {
			fail(e.toString(), url);
			return;
		}
		CLIENT.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				fail(errorText(e), url);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				try {
					final String body = response.body() == null ? "" : response.body().string();
					if (!response.isSuccessful()) {
						fail("HTTP " + response.code() + " " + response.message(), url);
						return;
					}
					MAIN.post(new Runnable() {
						@Override
						public void run() {
							if (mOnResponseNetFinishListener != null) {
								mOnResponseNetFinishListener.onResponseSucceed(body, url);
							}
						}
					});
				} catch (IOException e) {
					fail(errorText(e), url);
				} finally {
					response.close();
				}
			}
		});
	}

	private void fail(final String tip, final String url) {
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				if (mOnResponseNetFinishListener != null) {
					mOnResponseNetFinishListener.onResponseFailure(tip, url);
				}
			}
		});
	}

	/** The exception and its causes, e.g. "...ConnectException: Failed to connect ...; ...: Connection refused". */
	private static String errorText(Throwable e) {
		StringBuilder sb = new StringBuilder();
		for (Throwable t = e; t != null && sb.length() < 500; t = t.getCause()) {
			if (sb.length() > 0) sb.append("; ");
			sb.append(t.toString());
		}
		return sb.toString();
	}

	public static boolean isNetConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) return false;
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}

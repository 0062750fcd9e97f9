package com.solrinix.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import com.solrinix.zhichengsoft.R;

/**
 * Loads a picture from a URL into an ImageView: the placeholder at once, the picture when it has
 * come. A bad URL or a failed download leaves the placeholder; a view reused for another URL in
 * the meantime keeps the newer one.
 */
public class GlideLoader {

	private static GlideLoader instance;
	private final Handler main = new Handler(Looper.getMainLooper());

	public static synchronized GlideLoader getInstance() {
		if (instance == null) {
			instance = new GlideLoader();
		}
		return instance;
	}

	public void loadImage(final ImageView imageView, final String url, int placeholder) {
		if (imageView == null) return;
		imageView.setImageResource(placeholder);
		imageView.setTag(R.id.glide_url, url);
		Request request;
		try {
			request = new Request.Builder().url(url).build();
		} catch (RuntimeException e) {
			return;
		}
		NetUtil.CLIENT.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					if (!response.isSuccessful() || response.body() == null) return;
					final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
					if (bitmap == null) return;
					main.post(new Runnable() {
						@Override
						public void run() {
							if (url.equals(imageView.getTag(R.id.glide_url))) {
								imageView.setImageBitmap(bitmap);
							}
						}
					});
				} finally {
					response.close();
				}
			}
		});
	}
}

package com.solrinix.app.utils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/** Messages to the user and the guard against double taps. */
public class ZCUtils {

	private static final long FAST_CLICK_MS = 500;
	private static long lastClickTime;

	/** A short toast; an empty message shows nothing. */
	public static void showMsg(Context context, String msg) {
		if (context == null || TextUtils.isEmpty(msg)) return;
		Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	/** The same message in the middle of the screen. */
	public static void showMsg2(Context context, String msg) {
		if (context == null || TextUtils.isEmpty(msg)) return;
		Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/** True when this tap follows the last one within half a second (the tap is then dropped). */
	public static synchronized boolean isFastClick() {
		long now = SystemClock.elapsedRealtime();
		boolean fast = lastClickTime != 0 && now - lastClickTime < FAST_CLICK_MS;
		if (!fast) lastClickTime = now;
		return fast;
	}
}

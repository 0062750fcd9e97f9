package com.solrinix.app.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** Short and long toasts shown in the application's context. */
public class ToastUtil {

	public static void showShortToast(String msg) {
		Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(String msg) {
		Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG).show();
	}
}

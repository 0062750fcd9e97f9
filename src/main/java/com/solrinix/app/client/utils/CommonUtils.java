package com.solrinix.app.client.utils;

import android.content.Context;

import com.solrinix.app.utils.NetUtil;

/** Small checks for the client screens. */
public class CommonUtils {

	public static boolean isNetworkAvailable(Context context) {
		return NetUtil.isNetConnected(context);
	}
}

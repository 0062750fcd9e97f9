package com.solrinix.app.utils;

import android.content.Context;

/**
 * Order settings kept with the app's settings (SpUtils): what happens when an order exceeds
 * stock ("over_num": "0" refuse, "1" ask to continue as a pre-order, "2" go on; default "1"),
 * the fewest characters a goods search takes ("et_num", default 0) and whether prices may be
 * edited ("can_modify_price": "0" no, "1" yes; default "1").
 */
public class OverNumSp {

	public static String getOverNum(Context context) {
		return SpUtils.getInstance(context).getString("over_num", "1");
	}

	public static int getETNum(Context context) {
		return SpUtils.getInstance(context).getInt("et_num", 0);
	}

	public static String getCanModifyPrice(Context context) {
		return SpUtils.getInstance(context).getString("can_modify_price", "1");
	}
}

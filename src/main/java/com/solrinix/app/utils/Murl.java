package com.solrinix.app.utils;

import android.content.Context;

/**
 * Addresses of the shop's coupon requests, under the stored base_url.
 */
public class Murl {

    private static String base(Context context) {
        return SpUtils.getInstance(context).getString("base_url", null);
    }

    /** The coupon centre: the group offered on entry and the centre's coupons. */
    public static String getRedPackCenter2(Context context) {
        return base(context) + "/MobilePhoneCouponAction.do?method=getRedPackCenter2";
    }

    /** Claims the listed coupons of a group. */
    public static String saveReceiveCouponGroups(Context context) {
        return base(context) + "/MobilePhoneCouponAction.do?method=saveReceiveCouponGroups";
    }

    /** The client's integral (points) left on its card. */
    public static String getUserIntegral(Context context) {
        return base(context) + "/MobilePhoneAction.do?method=getUserIntegral";
    }
}

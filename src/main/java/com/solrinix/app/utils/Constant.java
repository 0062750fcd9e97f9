package com.solrinix.app.utils;

import java.util.List;

/**
 * App-wide settings the screens read. The launcher's sign-in fills those its reply names (by field
 * name); the others keep their plain default: empty texts (no theme colour, no watermark, switches
 * off), no shop list, no pending statement confirmation.
 */
public class Constant {
	/** The shop company every request is sent for; "" = the user's own. */
	public static String DEFAULT_SHOP_COMID = "";
	/** Theme colour ("#rrggbb") and button gradient ("#start_#end"); "" = the app's own art. */
	public static String DIY_THEMECOLOR = "";
	public static String DIY_BUTTONCOLOR = "";
	/** Text laid over the screens by Watermark; "" = none. */
	public static String WATERMARK = "";
	public static String USERNAME = "";
	public static String LONGITUDE = "";
	public static String LATITUDE = "";
	/** Whether a client may edit its delivery addresses; 0 = no. */
	public static int ADDRESS_ACCESS = 1;
	public static String WXAPPID = "";
	/** Delivery-time remarks for local and other warehouses. */
	public static String DELIVERYTIME_LOCAL = "";
	public static String DELIVERYTIME_OUTOF = "";
	/** Switches, "1" = on. */
	public static String SHOWCOMEWAREHOUSE = "";
	public static String OTHERSTORESIGN = "";
	public static String AUTOGRAPH = "";
	public static String ISSHOWESTIMATEDPRICE = "";
	public static String ISSHOWGOODSBATCHSORT = "";
	public static String CARTYPENEWS = "";
	public static String WINDOW_SGIN = "";
	public static String CREDIT_LINE = "";
	public static boolean UP_APPSTORE = false;
	/** The shop companies the user may buy from. */
	public static List<String> SHOP_COMIDS;
	/** A statement waiting for the client's confirmation, or null. */
	public static DuiZhangDanAffirm CWCLIENTDUIZHANGDANAFFIRM;

	public static class DuiZhangDanAffirm {
		private String comId;
		private String comName;
		private String clientId;
		private String clientName;
		private String clientDuiZhangCycleDetailId;

		public String getComId() {
			return comId;
		}

		public String getComName() {
			return comName;
		}

		public String getClientId() {
			return clientId;
		}

		public String getClientName() {
			return clientName;
		}

		public String getClientDuiZhangCycleDetailId() {
			return clientDuiZhangCycleDetailId;
		}
	}
}

package com.solrinix.app.client.bean;

import java.util.List;

/**
 * Unconfirmed statement cycles for batch confirmation: ordinary ones, and those signed
 * electronically (qys, tencent). Each group lists years, each year its cycles.
 */
public class BillListBean {

	private String state;
	private String message;
	private GroupBean ordinary;
	private GroupBean qys;
	private GroupBean tencent;

	public String getState() {
		return state;
	}

	public String getMessage() {
		return message;
	}

	public GroupBean getOrdinary() {
		return ordinary;
	}

	public GroupBean getQys() {
		return qys;
	}

	public GroupBean getTencent() {
		return tencent;
	}

	public static class GroupBean {
		private List<ListBean> detail;

		public List<ListBean> getDetail() {
			return detail;
		}
	}

	public static class ListBean {
		private List<DetailBean> detail;

		public List<DetailBean> getDetail() {
			return detail;
		}

		public static class DetailBean {
			private String year;
			private String months;
			private String ztClientDuiZhangCycleDetail;
			private String tencentSign;
			/** Checked in the list (kept here, not in the row view). */
			private boolean chackSign;

			public String getYear() {
				return year;
			}

			public String getMonths() {
				return months;
			}

			public String getZtClientDuiZhangCycleDetail() {
				return ztClientDuiZhangCycleDetail;
			}

			public String getTencentSign() {
				return tencentSign;
			}

			public boolean isChackSign() {
				return chackSign;
			}

			public void setChackSign(boolean chackSign) {
				this.chackSign = chackSign;
			}
		}
	}
}

/*
 * Adds to BaseBean a list of ResultBean years, each holding CycleDetailBean months with their
 * cycle detail id. All values are text with getters only, so the fields must be written directly,
 * by reflection for example.
 */
package com.solrinix.app.client.bean;

import com.solrinix.app.bean.BaseBean;

import java.util.List;

/** Statement cycles grouped by year. */
public class StatementNumberInfoBean extends BaseBean {

	private List<ResultBean> result;

	public List<ResultBean> getResult() {
		return result;
	}

	public static class ResultBean {
		private String years;
		private List<CycleDetailBean> clientDuiZhangCycleDetail;

		public String getYears() {
			return years;
		}

		public List<CycleDetailBean> getClientDuiZhangCycleDetail() {
			return clientDuiZhangCycleDetail;
		}
	}

	public static class CycleDetailBean {
		private String months;
		private String clientDuiZhangCycleDetailId;

		public String getMonths() {
			return months;
		}

		public String getClientDuiZhangCycleDetailId() {
			return clientDuiZhangCycleDetailId;
		}
	}
}

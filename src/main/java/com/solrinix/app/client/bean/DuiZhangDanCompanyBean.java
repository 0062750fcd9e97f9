package com.solrinix.app.client.bean;

import com.solrinix.app.bean.BaseBean;

import java.util.List;

/** Companies (or a company's departments) a statement can be drawn up for. */
public class DuiZhangDanCompanyBean extends BaseBean {

	private List<DzdCompanyInfoBean> result;

	public List<DzdCompanyInfoBean> getResult() {
		return result;
	}

	public static class DzdCompanyInfoBean {
		private String id;
		private String name;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}
}

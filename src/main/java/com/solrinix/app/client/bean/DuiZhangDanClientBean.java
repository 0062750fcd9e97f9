package com.solrinix.app.client.bean;

import com.solrinix.app.bean.BaseBean;

import java.util.List;

/** The clients whose statements the user may see, each with the company it deals with. */
public class DuiZhangDanClientBean extends BaseBean {

	private List<DzdClientBean> result;

	public List<DzdClientBean> getResult() {
		return result;
	}

	public static class DzdClientBean {
		private String clientId;
		private String clientName;
		private String comId;
		private String comName;

		public String getClientId() {
			return clientId;
		}

		public String getClientName() {
			return clientName;
		}

		public String getComId() {
			return comId;
		}

		public String getComName() {
			return comName;
		}
	}
}

/*
 * Holds a reconciliation result on top of BaseBean: summary amounts and dates, the
 * reconciliation-cycle id, title and content, quota amounts, flags, and a list of ResultEntity
 * rows. Each row holds the arrearage, income and remaining amounts for one entry. Every member
 * just stores and returns a value, and most money and flag fields are strings; affirmSign is an
 * int. Nothing here derives one amount from another, so totals such as sumArrearageMoney are only
 * as consistent as whatever sets them.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * 对账
 */
public class ReceivablesBackBean extends BaseBean {

	private String OArrearageMoney;
	private String ODate1;// 最后一次欠款日期
	private String ODate2;
	private String ORArrearageMoney;
	/**
	 * Stays null until setResult is called, and getResult then returns null rather than an empty
	 * list, so code that iterates the result must check for null first.
	 */
	private List<ResultEntity> result;
	private String clientDuiZhangCycleDetailId; // 客户所属对账周期id
	private String clientDuiZhangCycleTitle; // 对账提醒标题
	private String clientDuiZhangCycleContent; // 对账提醒内容
	private String sumArrearageMoney; // 累计欠款
	private String sumIncomeMoney; // 累计回款
	private String arrearageQuotaMoney; // 欠款额度
	private String ableArrearageQuotaMoney; // 剩余欠款额度
	/**
	 * An int, so an unset value reads as 0, which is the same as the 'no' value given in the
	 * comment.
	 */
	private int affirmSign; // 是否确认对账，1是，0否
	private String isEnableQys; //    1, 禁用0启用   清欠时，不能操作二批对账
	/**
	 * Set to an empty string rather than null, so getUrl returns a non-null value unless setUrl is
	 * given null.
	 */
	private String url="";
	private String isSend;
	private String noAffirmremark;

	private String tencentSign;// 腾讯电子回单标识。 1是 0否
	private String various;

	public String getVarious() {
		return various;
	}

	public void setVarious(String various) {
		this.various = various;
	}

	public String getTencentSign() {
		return tencentSign;
	}

	public void setTencentSign(String tencentSign) {
		this.tencentSign = tencentSign;
	}

	public String getNoAffirmremark() {
		return noAffirmremark;
	}

	public void setNoAffirmremark(String noAffirmremark) {
		this.noAffirmremark = noAffirmremark;
	}

	public String getIsSend() {
		return isSend;
	}

	public void setIsSend(String isSend) {
		this.isSend = isSend;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIsEnableQys() {
		return isEnableQys;
	}

	public void setIsEnableQys(String isEnableQys) {
		this.isEnableQys = isEnableQys;
	}

	public int getAffirmSign() {
		return affirmSign;
	}

	public void setAffirmSign(int affirmSign) {
		this.affirmSign = affirmSign;
	}

	public String getClientDuiZhangCycleDetailId() {
		return clientDuiZhangCycleDetailId;
	}

	public void setClientDuiZhangCycleDetailId(String clientDuiZhangCycleDetailId) {
		this.clientDuiZhangCycleDetailId = clientDuiZhangCycleDetailId;
	}

	public String getClientDuiZhangCycleTitle() {
		return clientDuiZhangCycleTitle;
	}

	public void setClientDuiZhangCycleTitle(String clientDuiZhangCycleTitle) {
		this.clientDuiZhangCycleTitle = clientDuiZhangCycleTitle;
	}

	public String getClientDuiZhangCycleContent() {
		return clientDuiZhangCycleContent;
	}

	public void setClientDuiZhangCycleContent(String clientDuiZhangCycleContent) {
		this.clientDuiZhangCycleContent = clientDuiZhangCycleContent;
	}

	public String getArrearageQuotaMoney() {
		return arrearageQuotaMoney;
	}

	public void setArrearageQuotaMoney(String arrearageQuotaMoney) {
		this.arrearageQuotaMoney = arrearageQuotaMoney;
	}

	public String getAbleArrearageQuotaMoney() {
		return ableArrearageQuotaMoney;
	}

	public void setAbleArrearageQuotaMoney(String ableArrearageQuotaMoney) {
		this.ableArrearageQuotaMoney = ableArrearageQuotaMoney;
	}

	public String getSumArrearageMoney() {
		return sumArrearageMoney;
	}

	public void setSumArrearageMoney(String sumArrearageMoney) {
		this.sumArrearageMoney = sumArrearageMoney;
	}

	public String getSumIncomeMoney() {
		return sumIncomeMoney;
	}

	public void setSumIncomeMoney(String sumIncomeMoney) {
		this.sumIncomeMoney = sumIncomeMoney;
	}

	public void setOArrearageMoney(String OArrearageMoney) {
		this.OArrearageMoney = OArrearageMoney;
	}

	public void setODate1(String ODate1) {

		this.ODate1 = ODate1;

	}

	public void setODate2(String ODate2) {
		this.ODate2 = ODate2;
	}

	public void setORArrearageMoney(String ORArrearageMoney) {
		this.ORArrearageMoney = ORArrearageMoney;
	}

	public void setResult(List<ResultEntity> result) {
		this.result = result;
	}

	public String getOArrearageMoney() {
		return OArrearageMoney;
	}

	public String getODate1() {
		return ODate1;
	}

	public String getODate2() {
		return ODate2;
	}

	public String getORArrearageMoney() {
		return ORArrearageMoney;
	}

	public List<ResultEntity> getResult() {
		return result;
	}

	/**
	 * One row of the result list. It neither extends BaseBean nor implements any interface, and
	 * each of its fields is text stored exactly as set.
	 */
	public static class ResultEntity {

		public String getSummary() {
			return summary;
		}

		public void setSummary(String summary) {
			this.summary = summary;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		/**
		 * arrearageMoney, incomeMoney and remainArrearageMoney are independent strings; the class
		 * never computes the remaining amount from the other two, so whoever sets them must keep
		 * them consistent.
		 */
		private String arrearageMoney;
		private String date;
		private String id;
		private String incomeMoney;
		private String remainArrearageMoney;
		private String summary;
		private String remark;

		public void setArrearageMoney(String arrearageMoney) {
			this.arrearageMoney = arrearageMoney;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setIncomeMoney(String incomeMoney) {
			this.incomeMoney = incomeMoney;
		}

		public void setRemainArrearageMoney(String remainArrearageMoney) {
			this.remainArrearageMoney = remainArrearageMoney;
		}

		public String getArrearageMoney() {
			return arrearageMoney;
		}

		public String getDate() {
			return date;
		}

		public String getId() {
			return id;
		}

		public String getIncomeMoney() {
			return incomeMoney;
		}

		public String getRemainArrearageMoney() {
			return remainArrearageMoney;
		}
	}

}

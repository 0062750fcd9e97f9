package com.solrinix.app.bean;

/**
 * A reply that may carry an address: the statement to view, or the signing page (state 2).
 * signMethod "1" opens url in a web view, "2" opens the WeChat mini program sourceId at path url.
 */
public class BaseUrlBean extends BaseBean {

	private String url;
	private String signMethod;
	private String sourceId;

	public String getUrl() {
		return url;
	}

	public String getSignMethod() {
		return signMethod;
	}

	public String getSourceId() {
		return sourceId;
	}
}

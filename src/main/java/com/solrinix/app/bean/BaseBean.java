package com.solrinix.app.bean;

/** The part every reply has: state (1 = ok) and the server's message. */
public class BaseBean {

	private int state;
	private String message;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}

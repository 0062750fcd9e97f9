package com.solrinix.app.client.bean;

/** An EventBus event; name says what happened (3 = back from the mini program, 4 = upload browse records). */
public class MessageEvent {

	private int name;

	public MessageEvent(int name) {
		this.name = name;
	}

	public int getName() {
		return name;
	}
}

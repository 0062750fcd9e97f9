/*
 * Minimal holder for a server reply with only an int state and a message; being Serializable, it
 * can travel in an Intent extra.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

public class CollectBackBean implements Serializable {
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

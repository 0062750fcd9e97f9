/*
 * Holds a state and a message, both as text, with plain getters and setters; Serializable, so it
 * can be passed whole in an Intent or Bundle.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

public class UserCanByBean implements Serializable {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

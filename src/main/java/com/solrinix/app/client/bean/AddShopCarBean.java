/*
 * Holds a server reply's int state, a message and a num value kept as text, each with a getter and
 * setter; state reads 0 if never set.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

public class AddShopCarBean implements Serializable {
    private int state;
    private String num;
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

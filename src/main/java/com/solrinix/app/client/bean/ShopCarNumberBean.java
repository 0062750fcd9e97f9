/*
 * Holds an int state and the count sumNum as text, which readers must parse and null-check;
 * Serializable, so it fits in an Intent or Bundle.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCarNumberBean implements Serializable {
    private int state;
    private String sumNum;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSumNum() {
        return sumNum;
    }

    public void setSumNum(String sumNum) {
        this.sumNum = sumNum;
    }
}

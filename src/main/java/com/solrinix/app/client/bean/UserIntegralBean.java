/*
 * Holds a state and cardLeaveIntegral as text; only state has a setter, so cardLeaveIntegral must
 * be written directly, by reflection for example.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

public class UserIntegralBean implements Serializable {
    private String state;
    private String cardLeaveIntegral;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCardLeaveIntegral() {
        return cardLeaveIntegral;
    }
}

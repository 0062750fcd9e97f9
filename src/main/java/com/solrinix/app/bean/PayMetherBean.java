/*
 * Holds a reply with an int state, the message and a list of payment methods. Each method pairs an
 * onLinePaymentModeId with a name. Only getters exist, so values come from outside the class.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * Online payment methods offered for an order.
 */
public class PayMetherBean {
    private int state;
    private String message;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String onLinePaymentModeId;
        private String name;

        public String getOnLinePaymentModeId() {
            return onLinePaymentModeId;
        }

        public String getName() {
            return name;
        }
    }
}

package com.solrinix.app.client.bean;

/**
 * Reply of MobilePhoneAction pagedQueryHomeCx: the promotion popup's image path and its kind.
 */
public class LimitImageBean {
    private String state;
    private String cxType;
    private String cxToast;

    public String getState() {
        return state;
    }

    public String getCxType() {
        return cxType;
    }

    public String getCxToast() {
        return cxToast;
    }
}

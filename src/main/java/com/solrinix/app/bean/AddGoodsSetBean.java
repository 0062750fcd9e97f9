package com.solrinix.app.bean;

/**
 * The phone order settings (getPhoneOrderSet).
 */
public class AddGoodsSetBean {
    private String state;
    private String message;
    /** "1": goods without a price may not be added. */
    private String canNotModifyPriceLower;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getCanNotModifyPriceLower() {
        return canNotModifyPriceLower;
    }
}

/*
 * Holds a status, a message, two ids, a price and one gift's id, name, count, image source and
 * unit as plain fields with accessors. Every value but the int state is text, so callers must
 * parse the price and gift count themselves and cope with null or non-numeric values. It is
 * Serializable, so a whole instance can be passed in an Intent or Bundle.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCarNumChangeBackBean implements Serializable {
    private int state;
    private String message;
    private String clientSalesPolicyGoodsNewId;
    /**
     * Has a getter but no setter. Only code that writes the field directly, such as reflection,
     * can fill it; code that uses setters leaves it null.
     */
    private String clientSalesPolicyGoodsDetailId;
    private String price;
    private String giftId;
    private String giftName;
    private String giftNum;
    private String giftNewImgSrc;
    private String giftUnit;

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

    public String getClientSalesPolicyGoodsNewId() {
        return clientSalesPolicyGoodsNewId;
    }

    public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) {
        this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId;
    }

    public String getClientSalesPolicyGoodsDetailId() {
        return clientSalesPolicyGoodsDetailId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftNewImgSrc() {
        return giftNewImgSrc;
    }

    public void setGiftNewImgSrc(String giftNewImgSrc) {
        this.giftNewImgSrc = giftNewImgSrc;
    }

    public String getGiftUnit() {
        return giftUnit;
    }

    public void setGiftUnit(String giftUnit) {
        this.giftUnit = giftUnit;
    }
}

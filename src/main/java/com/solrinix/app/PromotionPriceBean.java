/*
 * Holds one goods item's promotion pricing as the server sends it: current and old price, discount
 * and favour text, quantity limits and stock counts, policy ids, name and dates, the attached
 * sales policies, and a gift's name, image, count, id and unit. Apart from state, which is an int,
 * and salesPolicy, which is a list, every value is a String. Numbers and dates therefore arrive as
 * text, and callers must parse them before any arithmetic. Because the class is Serializable, an
 * instance can be put into an Intent or Bundle as an extra.
 */
package com.solrinix.app;

import java.io.Serializable;
import com.solrinix.app.client.bean.GoodsMessgeBean;

import java.util.List;

public class PromotionPriceBean implements Serializable {
    /**
     * An int, so it reads 0 when the reply leaves it out.
     */
    private int state;
    private String goodsBatchSort;
    private String clientSalesPolicyGoodsNewId;
    /**
     * There is no setter for this field, so it only gets a value from code that writes fields
     * directly, such as a reflective JSON parser; otherwise it stays null.
     */
    private String limitTimeAndNumFlag;
    private String cannotUseCouponsSign;
    /**
     * Price values are text; an empty or null value must be handled before parsing it as a number.
     */
    private String price;
    private String oldPrice;
    private String favourableOne;
    private String discount;
    /**
     * For Java serialization of this bean to succeed, the list and its SalesPolicyEntity items
     * must be serializable too; the field is null when no list was given.
     */
    private List<GoodsMessgeBean.SalesPolicyEntity> salesPolicy;
    /**
     * Limits and counts are text, so callers must check for null or empty values before
     * Integer.parseInt.
     */
    private String maxNum;
    private String minNum;
    private String stopDate;
    private String storeNum;
    private String userLeaveNum;
    private String finishNum;
    private String estimatedPrice;
    private String compagePolicyId;
    /**
     * Like limitTimeAndNumFlag, this field and the two after it have only getters here.
     */
    private String policyName;
    private String compagePolicyRemark;
    private String fitGoodsNames;
    /**
     * Free text from the server; held as given.
     */
    private String message;
    private String clientSalesPolicyNewDetailId;
    private String startDate;
    private String priceType;
    private String priceTypeInfo;
    private String leaveNum;
    private String giftName;
    private String giftNewImgSrc;
    private String giftNum;
    private String giftId;
    private String giftUnit;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getGoodsBatchSort() {
        return goodsBatchSort;
    }

    public void setGoodsBatchSort(String goodsBatchSort) {
        this.goodsBatchSort = goodsBatchSort;
    }

    public String getClientSalesPolicyGoodsNewId() {
        return clientSalesPolicyGoodsNewId;
    }

    public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) {
        this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId;
    }

    /**
     * Returns null unless the field was filled while parsing, since nothing in this class writes
     * it.
     */
    public String getLimitTimeAndNumFlag() {
        return limitTimeAndNumFlag;
    }

    public String getCannotUseCouponsSign() {
        return cannotUseCouponsSign;
    }

    public void setCannotUseCouponsSign(String cannotUseCouponsSign) {
        this.cannotUseCouponsSign = cannotUseCouponsSign;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getFavourableOne() {
        return favourableOne;
    }

    public void setFavourableOne(String favourableOne) {
        this.favourableOne = favourableOne;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it change this bean.
     */
    public List<GoodsMessgeBean.SalesPolicyEntity> getSalesPolicy() {
        return salesPolicy;
    }

    /**
     * Stores the given reference; later changes to the caller's list show here.
     */
    public void setSalesPolicy(List<GoodsMessgeBean.SalesPolicyEntity> salesPolicy) {
        this.salesPolicy = salesPolicy;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public String getMinNum() {
        return minNum;
    }

    public void setMinNum(String minNum) {
        this.minNum = minNum;
    }

    public String getStopDate() {
        return stopDate;
    }

    public void setStopDate(String stopDate) {
        this.stopDate = stopDate;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }

    public String getUserLeaveNum() {
        return userLeaveNum;
    }

    public void setUserLeaveNum(String userLeaveNum) {
        this.userLeaveNum = userLeaveNum;
    }

    public String getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(String finishNum) {
        this.finishNum = finishNum;
    }

    public String getEstimatedPrice() {
        return estimatedPrice;
    }

    public void setEstimatedPrice(String estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }

    public String getCompagePolicyId() {
        return compagePolicyId;
    }

    public void setCompagePolicyId(String compagePolicyId) {
        this.compagePolicyId = compagePolicyId;
    }

    /**
     * Read-only here, like the remark and fitGoodsNames getters below.
     */
    public String getPolicyName() {
        return policyName;
    }

    public String getCompagePolicyRemark() {
        return compagePolicyRemark;
    }

    public String getFitGoodsNames() {
        return fitGoodsNames;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getClientSalesPolicyNewDetailId() {
        return clientSalesPolicyNewDetailId;
    }

    public void setClientSalesPolicyNewDetailId(String clientSalesPolicyNewDetailId) {
        this.clientSalesPolicyNewDetailId = clientSalesPolicyNewDetailId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPriceTypeInfo() {
        return priceTypeInfo;
    }

    public void setPriceTypeInfo(String priceTypeInfo) {
        this.priceTypeInfo = priceTypeInfo;
    }

    public String getLeaveNum() {
        return leaveNum;
    }

    public void setLeaveNum(String leaveNum) {
        this.leaveNum = leaveNum;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftNewImgSrc() {
        return giftNewImgSrc;
    }

    public void setGiftNewImgSrc(String giftNewImgSrc) {
        this.giftNewImgSrc = giftNewImgSrc;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftUnit() {
        return giftUnit;
    }

    public void setGiftUnit(String giftUnit) {
        this.giftUnit = giftUnit;
    }
}

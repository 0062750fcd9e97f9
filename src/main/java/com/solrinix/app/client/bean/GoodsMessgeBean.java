/*
 * Holds one goods record as a mutable container: top-level values, several lists, and four nested
 * static types that fill the coupon, image and sales-policy lists. Nothing is computed here. Each
 * getter returns its field as stored and each setter overwrites it, so parsing, defaults and
 * checks all fall to callers. Almost every value is a String, including those named after prices,
 * counts and dates, while state is an int. The outer class and the four nested types implement
 * Serializable, so one instance and its lists can go through Java serialization together.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field. So when goodsBatchSorts or detailsDetail
 * hold elements, their element types must also be Serializable, or writing an instance throws
 * NotSerializableException.
 */
public class GoodsMessgeBean implements Serializable {
    private String concurrentSign;
    /**
     * An int, unlike the String state of HomeFengduBean. It reads 0 when never set, and callers
     * cannot tell that apart from a stored 0.
     */
    private int state;
    private String userLeaveNum;
    /**
     * Null until set. The getter returns this same list object, not a copy.
     */
    private List<SalesPolicyEntity> salesPolicy;
    private String storeState;
    private String isUseIntegralPaySign;
    /**
     * Kept as text, so arithmetic needs a parse first: joining "20" and "5" as Strings gives
     * "205", while Integer.parseInt on each gives 25. Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String points;
    private String goodsUnit;
    /**
     * retailPrice, mallPrice, price and oldPrice are four separate text values, and no code here
     * keeps them consistent. For example, setPrice leaves oldPrice untouched.
     */
    private String retailPrice;
    private String mallPrice;
    private String price;
    private String oldPrice;
    private String integralSign;
    private String favourableOne;
    /**
     * discount and favourableOne are stored as given and never fed into any of the price fields.
     */
    private String discount;
    private String finishNum;
    private String priceType;
    private String priceTypeInfo;
    /**
     * ShopCarBean.ShopCar has a field of the same name, and neither class copies it to the other.
     */
    private String clientSalesPolicyGoodsNewId;
    private String goodsName;
    private String goodsNum;
    private String factoryName;
    private String typeName;
    private String tagName;
    private String standardName;
    private String patternName;
    private String mouthSizeName;
    private String speedLevelName;
    private String collectSign;
    private String typeId;
    private String standardId;
    private String message;
    /**
     * The two coupon lists use unrelated element types. CouponEntity holds money and
     * canUseMinMoney, and CouponInfoBean holds those plus couponsTypeProperty, so items of one
     * list cannot be placed in the other.
     */
    private List<GoodsMessgeBean.CouponEntity> rebateCoupons;
    private List<GoodsMessgeBean.CouponInfoBean> couponInfo;
    private String itegralAndCouponShowSign;
    private String cannotUseCouponsSign;
    /**
     * Elements are a type nested in GoodsBean, so any change to that type affects this list as
     * well.
     */
    private List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts;
    private List<DetailsDetailBean> detailsDetail;
    /**
     * imgs and newImgs share ImgsEntity, which itself carries both newImgSrc and imgSrc. Either
     * path inside an entry may be null while the other is set.
     */
    private List<GoodsMessgeBean.ImgsEntity> imgs;
    private List<GoodsMessgeBean.ImgsEntity> newImgs;
    private String videoSrc;
    private String videoCoverSrc;
    private String comName;

    public String getConcurrentSign() {
        return concurrentSign;
    }

    public void setConcurrentSign(String concurrentSign) {
        this.concurrentSign = concurrentSign;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUserLeaveNum() {
        return userLeaveNum;
    }

    public void setUserLeaveNum(String userLeaveNum) {
        this.userLeaveNum = userLeaveNum;
    }

    public List<SalesPolicyEntity> getSalesPolicy() {
        return salesPolicy;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list show up
     * through getSalesPolicy.
     */
    public void setSalesPolicy(List<SalesPolicyEntity> salesPolicy) {
        this.salesPolicy = salesPolicy;
    }

    public String getStoreState() {
        return storeState;
    }

    public void setStoreState(String storeState) {
        this.storeState = storeState;
    }

    public String getIsUseIntegralPaySign() {
        return isUseIntegralPaySign;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public String getMallPrice() {
        return mallPrice;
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

    public String getIntegralSign() {
        return integralSign;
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

    public String getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(String finishNum) {
        this.finishNum = finishNum;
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

    public String getClientSalesPolicyGoodsNewId() {
        return clientSalesPolicyGoodsNewId;
    }

    public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) {
        this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTagName() {
        return tagName;
    }

    public String getStandardName() {
        return standardName;
    }

    public String getPatternName() {
        return patternName;
    }

    public String getMouthSizeName() {
        return mouthSizeName;
    }

    public void setMouthSizeName(String mouthSizeName) {
        this.mouthSizeName = mouthSizeName;
    }

    public String getSpeedLevelName() {
        return speedLevelName;
    }

    public String getCollectSign() {
        return collectSign;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getStandardId() {
        return standardId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, or null. This class declares no setter for it.
     */
    public List<GoodsMessgeBean.CouponEntity> getRebateCoupons() {
        return rebateCoupons;
    }

    public List<GoodsMessgeBean.CouponInfoBean> getCouponInfo() {
        return couponInfo;
    }

    public String getItegralAndCouponShowSign() {
        return itegralAndCouponShowSign;
    }

    public void setItegralAndCouponShowSign(String itegralAndCouponShowSign) {
        this.itegralAndCouponShowSign = itegralAndCouponShowSign;
    }

    public String getCannotUseCouponsSign() {
        return cannotUseCouponsSign;
    }

    public void setCannotUseCouponsSign(String cannotUseCouponsSign) {
        this.cannotUseCouponsSign = cannotUseCouponsSign;
    }

    public List<GoodsBean.GoodsBatchSortsBean> getGoodsBatchSorts() {
        return goodsBatchSorts;
    }

    public void setGoodsBatchSorts(List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts) {
        this.goodsBatchSorts = goodsBatchSorts;
    }

    public List<DetailsDetailBean> getDetailsDetail() {
        return detailsDetail;
    }

    public void setDetailsDetail(List<DetailsDetailBean> detailsDetail) {
        this.detailsDetail = detailsDetail;
    }

    /**
     * Returns the stored list itself, so removing an image from the result removes it from the
     * bean.
     */
    public List<GoodsMessgeBean.ImgsEntity> getImgs() {
        return imgs;
    }

    public List<GoodsMessgeBean.ImgsEntity> getNewImgs() {
        return newImgs;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public String getVideoCoverSrc() {
        return videoCoverSrc;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    /**
     * One entry of couponInfo. money and canUseMinMoney are text, so any check needs both parsed:
     * a total of 100 against a canUseMinMoney of "99" compares as 100 >= 99 only after
     * Double.parseDouble("99").
     */
    public static class CouponInfoBean implements Serializable {
        private String couponsTypeProperty;
        private String canUseMinMoney;
        private String money;

        public String getCouponsTypeProperty() {
            return couponsTypeProperty;
        }

        public String getCanUseMinMoney() {
            return canUseMinMoney;
        }

        public void setCanUseMinMoney(String canUseMinMoney) {
            this.canUseMinMoney = canUseMinMoney;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * One image entry with two independent paths. Each setter writes only its own field.
     */
    public static class ImgsEntity implements Serializable {
        private String newImgSrc;
        private String imgSrc;

        public String getNewImgSrc() {
            return newImgSrc;
        }

        public void setNewImgSrc(String newImgSrc) {
            this.newImgSrc = newImgSrc;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public void setImgSrc(String imgSrc) {
            this.imgSrc = imgSrc;
        }
    }

    /**
     * One salesPolicy entry. Its priceType, price, goodsName and goodsUnit are fields of their
     * own, so setting them here never changes the outer bean's fields of the same names.
     */
    public static class SalesPolicyEntity implements Serializable {
        private String num2;
        private String num1;
        private String priceType;
        private String price;
        private String goodsName;
        private String num;
        private String goodsUnit;

        public String getNum2() {
            return num2;
        }

        public String getNum1() {
            return num1;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }
    }

    /**
     * Element of rebateCoupons. It has the same two text fields as CouponInfoBean, but the types
     * are unrelated, so code written for one does not accept the other.
     */
    public static class CouponEntity implements Serializable {
        private String money;
        private String canUseMinMoney;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCanUseMinMoney() {
            return canUseMinMoney;
        }

        public void setCanUseMinMoney(String canUseMinMoney) {
            this.canUseMinMoney = canUseMinMoney;
        }
    }
}

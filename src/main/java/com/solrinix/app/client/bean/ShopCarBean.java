/*
 * Holds a cart reply: an int status, two reply-level sign strings, a message, a view sign and a
 * list of ShopCar lines. Each ShopCar is a flat, mutable record of one line with goods, price,
 * stock, policy, gift, coupon and date values, almost all stored as text. Every ShopCar field has
 * a setter, so callers can change a line after loading. Nothing here derives one field from
 * another; counts, prices and totals are only stored. Both classes implement Serializable, so a
 * cart can be written with Java serialization when the list element types it holds are
 * Serializable too.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCarBean implements Serializable {
    /**
     * The cart lines. The getter returns this same list, so removing or reordering items through
     * it changes the bean.
     */
    private List<ShopCar> result;
    /**
     * An int status that reads 0 when never set.
     */
    private int state;
    private String itegralAndCouponShowSign;
    /**
     * Reply-level sign. Each ShopCar line holds its own cannotUseCouponsSign, and the two are
     * stored independently, so setting one leaves the other unchanged.
     */
    private String cannotUseCouponsSign;
    private String message;
    /**
     * Declared with a getter and no setter, so code using this class reads it but cannot replace
     * it through a method here.
     */
    private String isViewNumSign;

    public List<ShopCar> getResult() {
        return result;
    }

    public void setResult(List<ShopCar> result) {
        this.result = result;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIsViewNumSign() {
        return isViewNumSign;
    }

    /**
     * One cart line. Its goodsNames elements are a type nested in ShopCarPolicyBean, so that type
     * must also be Serializable before a line with a filled goodsNames list can be written.
     */
    public static class ShopCar implements Serializable {
        /**
         * An int, unlike maxNum, minNum, sumNum, leaveNum and storeNum, which are text. Comparing
         * num 5 with maxNum "3" needs Integer.parseInt("3") first, and parseInt throws
         * NumberFormatException on null or non-numeric text.
         */
        private int num;
        /**
         * An int that reads 0 until set, so 0 doubles as the unset value.
         */
        private int typeSign;
        private String policyStatus;
        /**
         * The m prefix gives the accessors the names getmState, setmState, getmTime and setmTime.
         * mTime is an int that reads 0 until set.
         */
        private String mState;
        private int mTime;
        /**
         * Defaults to false, so a new line reads unchecked until setCheck(true). Its getter is
         * isCheck rather than getCheck.
         */
        private boolean check;
        private String maxNum;
        private String goodsUnit;
        private String minNum;
        private String comName;
        private String policyMessage1;
        /**
         * The list's element type is nested in ShopCarPolicyBean and shared with it. The list is
         * null until set and is handed out without copying.
         */
        private List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames;
        private String numMessage;
        private String compageSign;
        private String storeState;
        private String moveoutComeWarehouseName;
        /**
         * A single String here, while GoodsMessgeBean keeps a list of
         * GoodsBean.GoodsBatchSortsBean. Nothing in this class converts between the two.
         */
        private String goodsBatchSort;
        private String goodsName;
        private String goodsId;
        /**
         * price, oldPrice, estimatedPrice and totalMoney are independent text values. None is
         * recomputed from num or from each other.
         */
        private String price;
        private String moveoutComeWarehouseId;
        private String concurrentSign;
        private String sumNum;
        private String sumOtherNum;
        private String clientSalesPolicyGoodsNewId;
        private String oldPrice;
        private String estimatedPrice;
        /**
         * The gift values (giftId, giftUnit, giftName, giftNum, giftNewImgSrc, numGift) are set
         * one by one, so any of them may be null while others are filled.
         */
        private String favourableOnePolicy;
        private String giftId;
        private String giftUnit;
        private String giftName;
        private String giftNum;
        /**
         * newImgSrc and imgSrc are two separate paths, and each setter writes only its own field.
         */
        private String newImgSrc;
        private String imgSrc;
        private String favourableOne;
        private String discount;
        private String compagePolicyId;
        private String id;
        private String totalMoney;
        /**
         * userLeaveNum also exists in GoodsMessgeBean. The two fields are separate, and nothing
         * copies one into the other.
         */
        private String userLeaveNum;
        private String comId;
        /**
         * An int here but a String in GoodsMessgeBean, so copying between them needs
         * Integer.parseInt one way and String.valueOf the other.
         */
        private int goodsNum;
        /**
         * startDate and stopDate are raw text, so any comparison with the current time must parse
         * them first.
         */
        private String startDate;
        private String stopDate;
        private String onLinePaySign;
        private String noUseCouponSign;
        private String sumSaleFavourable;
        private String clientSalesPolicyNewDetailId;
        private String cannotUseCouponsSign;
        /**
         * priceType and priceTypeInfo also appear as separate fields in GoodsMessgeBean and its
         * SalesPolicyEntity. Setting them on a line affects only that line.
         */
        private String priceType;
        private String priceTypeInfo;
        /**
         * leaveNum and storeNum are text, so a stock check such as num 4 against storeNum "10"
         * needs a parse before comparing.
         */
        private String leaveNum;
        private String storeNum;
        private String giftNewImgSrc;
        private String numGift;

        public int getNum() {
            return num;
        }

        /**
         * Replaces the count without checking minNum or maxNum and without touching sumNum or
         * totalMoney, so bounds and totals are the caller's job.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public int getTypeSign() {
            return typeSign;
        }

        public void setTypeSign(int typeSign) {
            this.typeSign = typeSign;
        }

        public String getPolicyStatus() {
            return policyStatus;
        }

        public void setPolicyStatus(String policyStatus) {
            this.policyStatus = policyStatus;
        }

        public String getmState() {
            return mState;
        }

        public void setmState(String mState) {
            this.mState = mState;
        }

        public int getmTime() {
            return mTime;
        }

        /**
         * Stores the int as given. Nothing here counts it down or relates it to startDate or
         * stopDate.
         */
        public void setmTime(int mTime) {
            this.mTime = mTime;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Changes only this line's flag. The outer bean keeps no tally of checked lines, so a
         * select-all state has to be worked out by walking getResult().
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(String maxNum) {
            this.maxNum = maxNum;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }

        public String getMinNum() {
            return minNum;
        }

        public void setMinNum(String minNum) {
            this.minNum = minNum;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getPolicyMessage1() {
            return policyMessage1;
        }

        public void setPolicyMessage1(String policyMessage1) {
            this.policyMessage1 = policyMessage1;
        }

        public List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> getGoodsNames() {
            return goodsNames;
        }

        public void setGoodsNames(List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames) {
            this.goodsNames = goodsNames;
        }

        public String getNumMessage() {
            return numMessage;
        }

        public void setNumMessage(String numMessage) {
            this.numMessage = numMessage;
        }

        public String getCompageSign() {
            return compageSign;
        }

        public void setCompageSign(String compageSign) {
            this.compageSign = compageSign;
        }

        public String getStoreState() {
            return storeState;
        }

        public void setStoreState(String storeState) {
            this.storeState = storeState;
        }

        public String getMoveoutComeWarehouseName() {
            return moveoutComeWarehouseName;
        }

        public void setMoveoutComeWarehouseName(String moveoutComeWarehouseName) {
            this.moveoutComeWarehouseName = moveoutComeWarehouseName;
        }

        public String getGoodsBatchSort() {
            return goodsBatchSort;
        }

        public void setGoodsBatchSort(String goodsBatchSort) {
            this.goodsBatchSort = goodsBatchSort;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Overwrites price only. oldPrice, estimatedPrice and totalMoney keep their earlier text.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public String getMoveoutComeWarehouseId() {
            return moveoutComeWarehouseId;
        }

        public void setMoveoutComeWarehouseId(String moveoutComeWarehouseId) {
            this.moveoutComeWarehouseId = moveoutComeWarehouseId;
        }

        public String getConcurrentSign() {
            return concurrentSign;
        }

        public void setConcurrentSign(String concurrentSign) {
            this.concurrentSign = concurrentSign;
        }

        public String getSumNum() {
            return sumNum;
        }

        /**
         * Stored as given; it is not summed from num or from any other line here.
         */
        public void setSumNum(String sumNum) {
            this.sumNum = sumNum;
        }

        public String getSumOtherNum() {
            return sumOtherNum;
        }

        public void setSumOtherNum(String sumOtherNum) {
            this.sumOtherNum = sumOtherNum;
        }

        public String getClientSalesPolicyGoodsNewId() {
            return clientSalesPolicyGoodsNewId;
        }

        public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) {
            this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getEstimatedPrice() {
            return estimatedPrice;
        }

        public void setEstimatedPrice(String estimatedPrice) {
            this.estimatedPrice = estimatedPrice;
        }

        public String getFavourableOnePolicy() {
            return favourableOnePolicy;
        }

        public void setFavourableOnePolicy(String favourableOnePolicy) {
            this.favourableOnePolicy = favourableOnePolicy;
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

        public String getCompagePolicyId() {
            return compagePolicyId;
        }

        public void setCompagePolicyId(String compagePolicyId) {
            this.compagePolicyId = compagePolicyId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        /**
         * Stored as given, with no check against price and num. Price "2.5" with num 4 would give
         * 10.0 by multiplication, but any text is accepted here.
         */
        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getUserLeaveNum() {
            return userLeaveNum;
        }

        public void setUserLeaveNum(String userLeaveNum) {
            this.userLeaveNum = userLeaveNum;
        }

        public String getComId() {
            return comId;
        }

        public void setComId(String comId) {
            this.comId = comId;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        /**
         * Takes an int, so text from GoodsMessgeBean's goodsNum must be parsed before it is passed
         * in.
         */
        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStopDate() {
            return stopDate;
        }

        public void setStopDate(String stopDate) {
            this.stopDate = stopDate;
        }

        public String getOnLinePaySign() {
            return onLinePaySign;
        }

        public void setOnLinePaySign(String onLinePaySign) {
            this.onLinePaySign = onLinePaySign;
        }

        public String getNoUseCouponSign() {
            return noUseCouponSign;
        }

        public void setNoUseCouponSign(String noUseCouponSign) {
            this.noUseCouponSign = noUseCouponSign;
        }

        public String getSumSaleFavourable() {
            return sumSaleFavourable;
        }

        public void setSumSaleFavourable(String sumSaleFavourable) {
            // Stored as given; no total is computed here from favourableOne or discount.
            this.sumSaleFavourable = sumSaleFavourable;
        }

        public String getClientSalesPolicyNewDetailId() {
            return clientSalesPolicyNewDetailId;
        }

        public void setClientSalesPolicyNewDetailId(String clientSalesPolicyNewDetailId) {
            this.clientSalesPolicyNewDetailId = clientSalesPolicyNewDetailId;
        }

        public String getCannotUseCouponsSign() {
            return cannotUseCouponsSign;
        }

        public void setCannotUseCouponsSign(String cannotUseCouponsSign) {
            this.cannotUseCouponsSign = cannotUseCouponsSign;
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

        public String getStoreNum() {
            return storeNum;
        }

        public void setStoreNum(String storeNum) {
            this.storeNum = storeNum;
        }

        public String getGiftNewImgSrc() {
            return giftNewImgSrc;
        }

        public void setGiftNewImgSrc(String giftNewImgSrc) {
            this.giftNewImgSrc = giftNewImgSrc;
        }

        /**
         * Stores the text as given. Like the other gift values, it is independent of giftNum.
         */
        public void setNumGift(String numGift) {
            this.numGift = numGift;
        }
    }
}

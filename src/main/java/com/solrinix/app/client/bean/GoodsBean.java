/*
 * Holds one page of goods from a server reply: an int state, a message, totalPage and a list of
 * GoodBean rows. Each GoodBean mixes values read from the reply, such as ids, prices and limits
 * kept as text, stock flags, images, batch sorts and DetailsDetailBean lines, with state the
 * screen writes back, such as quantity, check mark, warehouse split and countdown. Every class
 * here implements Serializable, so a page or a single row can be put whole into an Intent extra,
 * nested beans included.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of shop goods (the goods lists of home, find, discover, cart and promotions).
 */
public class GoodsBean implements Serializable {
    /**
     * An int, so a state that is never set reads as 0.
     */
    private int state;
    private String message;
    /**
     * Counts pages, not rows, and stays 0 if never set.
     */
    private int totalPage;
    private List<GoodBean> result;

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

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the bean's own list, not a copy, so edits through it change this page; it is null
     * until set.
     */
    public List<GoodBean> getResult() {
        return result;
    }

    public void setResult(List<GoodBean> result) {
        this.result = result;
    }

    /**
     * One goods row with uneven accessors: some fields have only getters, so outside code can read
     * but not set them, while others, such as price and oldPrice, can be rewritten by the screen.
     */
    public static class GoodBean implements Serializable {
        /**
         * id and goodsId are separate fields and nothing here keeps them equal, so each request
         * has to use the one it needs.
         */
        private String id;
        private String goodsId;
        private String comId;
        private String goodsName;
        /**
         * storeState, showNumSign and goodsNum are all text, so flags are compared with equals, as
         * in "1".equals(getShowNumSign()), because == on strings compares references.
         */
        private String storeState;
        private String integralSign;
        private String goodsUnitName;
        private String isUseIntegralPaySign;
        /**
         * points and the price fields below are Strings, so arithmetic needs parsing: "12.5"
         * parses with Double.parseDouble, while "" or null throws.
         */
        private String points;
        private String retailPrice;
        /**
         * RecommendGoodsAdapter appends oldPrice after the price only when its falsePriceFlag is
         * on and the value is not null.
         */
        private String oldPrice;
        private String limitClientSalesPolicyPriceSign;
        private String mallPrice;
        /**
         * RecommendGoodsAdapter shows this as "¥" plus the text, so "12" becomes "¥12".
         */
        private String price;
        private String favourableOne;
        private String discount;
        private String estimatedPrice;
        private String clientSalesPolicyNewId;
        private String lowPrice;
        private String zhengshuSign;
        private String outStoreModeId;
        private String clientSalesPolicyGoodsNewId;
        private String newImgSrc;
        private String imgSrc;
        private String showNumSign;
        private String goodsNum;
        private String concurrentSign;
        private String showNumSign1;
        private String otherStoreState;
        private String otherGoodsNum;
        /**
         * cartNum, finishNum, storeNum, maxNum and minNum are counts kept as text; maxNum and
         * minNum have no setters, so the screen can read these limits but not change them.
         */
        private String cartNum;
        private String finishNum;
        private String storeNum;
        private String maxNum;
        private String minNum;
        /**
         * The move-out warehouse id and name have separate setters, so changing one does not
         * change the other.
         */
        private String moveoutComeWarehouseId;
        private String moveoutComeWarehouseName;
        /**
         * The single goodsBatchSort field below is separate from this list, and nothing checks
         * that its value appears in it.
         */
        private List<GoodsBatchSortsBean> goodsBatchSorts;
        /**
         * An int, unlike the text counts above, and 0 until set.
         */
        private int num;
        private String goodsBatchSort;
        /**
         * These lines repeat goodsBatchSort, goodsId, goodsName, price, discount, favourableOne
         * and both policy ids, so the row and its lines can hold different values for the same
         * field; realPrice exists only in the lines.
         */
        private List<DetailsDetailBean> detailsDetail;

        /**
         * No setter, so id is read-only outside this class.
         */
        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getComId() {
            return comId;
        }

        public void setComId(String comId) {
            this.comId = comId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getStoreState() {
            return storeState;
        }

        public void setStoreState(String storeState) {
            this.storeState = storeState;
        }

        /**
         * integralSign, goodsUnitName and isUseIntegralPaySign have no setters and can only be
         * read from outside.
         */
        public String getIntegralSign() {
            return integralSign;
        }

        public String getGoodsUnitName() {
            return goodsUnitName;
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

        /**
         * retailPrice, mallPrice, lowPrice and estimatedPrice are separate from price, and of
         * these four only estimatedPrice has a setter.
         */
        public String getRetailPrice() {
            return retailPrice;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getLimitClientSalesPolicyPriceSign() {
            return limitClientSalesPolicyPriceSign;
        }

        public String getMallPrice() {
            return mallPrice;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Overwrites the price in place; RecommendGoodsAdapter reads it on its next getView, so
         * the change shows only after the list is redrawn.
         */
        public void setPrice(String price) {
            this.price = price;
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

        public String getEstimatedPrice() {
            return estimatedPrice;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public String getZhengshuSign() {
            return zhengshuSign;
        }

        public String getOutStoreModeId() {
            return outStoreModeId;
        }

        public String getClientSalesPolicyNewId() {
            return clientSalesPolicyNewId;
        }

        public void setClientSalesPolicyNewId(String clientSalesPolicyNewId) {
            this.clientSalesPolicyNewId = clientSalesPolicyNewId;
        }

        public String getClientSalesPolicyGoodsNewId() {
            return clientSalesPolicyGoodsNewId;
        }

        public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) {
            this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId;
        }

        public String getNewImgSrc() {
            return newImgSrc;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        /**
         * Only imgSrc can be replaced; newImgSrc has no setter.
         */
        public void setImgSrc(String imgSrc) {
            this.imgSrc = imgSrc;
        }

        public String getShowNumSign() {
            return showNumSign;
        }

        public void setShowNumSign(String showNumSign) {
            this.showNumSign = showNumSign;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getConcurrentSign() {
            return concurrentSign;
        }

        public void setConcurrentSign(String concurrentSign) {
            this.concurrentSign = concurrentSign;
        }

        /**
         * showNumSign1, otherStoreState and otherGoodsNum form a second stock trio with no
         * setters, separate from showNumSign, storeState and goodsNum.
         */
        public String getShowNumSign1() {
            return showNumSign1;
        }

        public String getOtherStoreState() {
            return otherStoreState;
        }

        public String getOtherGoodsNum() {
            return otherGoodsNum;
        }

        public String getCartNum() {
            return cartNum;
        }

        public void setCartNum(String cartNum) {
            this.cartNum = cartNum;
        }

        public String getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(String finishNum) {
            this.finishNum = finishNum;
        }

        // The quick order's rows: the limit-time policy and gift the list and the price of a
        // quantity give, and what the screen keeps per row (quantity, check, warehouse split,
        // countdown state and seconds).
        private String limitClientSalesPolicyPriceId;
        /**
         * The limit quantities and dates are plain text, so comparing a limit with buyNumber needs
         * Integer.parseInt first, turning "10" into 10.
         */
        private String limitClientSalesPolicyMinNum;
        private String limitClientSalesPolicyMaxNum;
        private String limitClientSalesPolicyStartDate;
        private String limitClientSalesPolicyStopDate;
        private String cannotUseCouponsSign;
        private String priceType;
        private String priceTypeInfo;
        private String giftId;
        private String giftName;
        private String giftNum;
        private String giftNewImgSrc;
        private String giftUnit;
        private String clientSalesPolicyNewDetailId;
        /**
         * Starts at 1, not the int default 0, so a new row already counts one unit.
         */
        private int buyNumber = 1;
        /**
         * The check mark lives in the bean rather than in a row view, so it survives view
         * recycling; it starts unchecked.
         */
        private boolean checkFlag;
        /**
         * localNum and outNum default to 0, and the class does not tie their sum to buyNumber:
         * buyNumber 5 with localNum 3 and outNum 1 can be stored, so any split rule belongs to the
         * caller.
         */
        private int localNum;
        private int outNum;
        /**
         * Defaults to true, unlike the other booleans here.
         */
        private boolean localSelect = true;
        /**
         * mState is null and mTime 0 until set; neither changes on its own, so a countdown
         * advances only through setmTime.
         */
        private String mState;
        private int mTime;

        /**
         * Lets the screen overwrite the limit-price sign, whose getter sits with the reply fields
         * above.
         */
        public void setLimitClientSalesPolicyPriceSign(String limitClientSalesPolicyPriceSign) {
            this.limitClientSalesPolicyPriceSign = limitClientSalesPolicyPriceSign;
        }

        public void setEstimatedPrice(String estimatedPrice) {
            this.estimatedPrice = estimatedPrice;
        }

        public String getLimitClientSalesPolicyPriceId() {
            return limitClientSalesPolicyPriceId;
        }

        public String getLimitClientSalesPolicyMinNum() {
            return limitClientSalesPolicyMinNum;
        }

        public String getLimitClientSalesPolicyMaxNum() {
            return limitClientSalesPolicyMaxNum;
        }

        public String getLimitClientSalesPolicyStartDate() {
            return limitClientSalesPolicyStartDate;
        }

        public String getLimitClientSalesPolicyStopDate() {
            return limitClientSalesPolicyStopDate;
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

        public String getClientSalesPolicyNewDetailId() {
            return clientSalesPolicyNewDetailId;
        }

        public void setClientSalesPolicyNewDetailId(String clientSalesPolicyNewDetailId) {
            this.clientSalesPolicyNewDetailId = clientSalesPolicyNewDetailId;
        }

        public int getBuyNumber() {
            return buyNumber;
        }

        /**
         * Accepts any int, including 0 or a negative; limits such as minNum and maxNum are not
         * applied here.
         */
        public void setBuyNumber(int buyNumber) {
            this.buyNumber = buyNumber;
        }

        public boolean isCheckFlag() {
            return checkFlag;
        }

        public void setCheckFlag(boolean checkFlag) {
            this.checkFlag = checkFlag;
        }

        public int getLocalNum() {
            return localNum;
        }

        public void setLocalNum(int localNum) {
            this.localNum = localNum;
        }

        public int getOutNum() {
            return outNum;
        }

        public void setOutNum(int outNum) {
            this.outNum = outNum;
        }

        public boolean isLocalSelect() {
            return localSelect;
        }

        public void setLocalSelect(boolean localSelect) {
            this.localSelect = localSelect;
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

        public void setmTime(int mTime) {
            this.mTime = mTime;
        }

        public String getStoreNum() {
            return storeNum;
        }

        public void setStoreNum(String storeNum) {
            this.storeNum = storeNum;
        }

        public String getMaxNum() {
            return maxNum;
        }

        public String getMinNum() {
            return minNum;
        }

        public String getMoveoutComeWarehouseId() {
            return moveoutComeWarehouseId;
        }

        public void setMoveoutComeWarehouseId(String moveoutComeWarehouseId) {
            this.moveoutComeWarehouseId = moveoutComeWarehouseId;
        }

        public String getMoveoutComeWarehouseName() {
            return moveoutComeWarehouseName;
        }

        public void setMoveoutComeWarehouseName(String moveoutComeWarehouseName) {
            this.moveoutComeWarehouseName = moveoutComeWarehouseName;
        }

        /**
         * Returns the held list, not a copy, so adding to it changes this row; it is null until
         * set.
         */
        public List<GoodsBatchSortsBean> getGoodsBatchSorts() {
            return goodsBatchSorts;
        }

        public void setGoodsBatchSorts(List<GoodsBatchSortsBean> goodsBatchSorts) {
            this.goodsBatchSorts = goodsBatchSorts;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getGoodsBatchSort() {
            return goodsBatchSort;
        }

        public void setGoodsBatchSort(String goodsBatchSort) {
            this.goodsBatchSort = goodsBatchSort;
        }

        /**
         * Like getGoodsBatchSorts, this returns the bean's own list.
         */
        public List<DetailsDetailBean> getDetailsDetail() {
            return detailsDetail;
        }

        public void setDetailsDetail(List<DetailsDetailBean> detailsDetail) {
            this.detailsDetail = detailsDetail;
        }
    }

    /**
     * A batch sort paired with its goods id, both as text; these are the entries of
     * GoodBean.goodsBatchSorts.
     */
    public static class GoodsBatchSortsBean implements Serializable {
        private String goodsBatchSort;
        private String goodsId;

        public String getGoodsBatchSort() {
            return goodsBatchSort;
        }

        public void setGoodsBatchSort(String goodsBatchSort) {
            this.goodsBatchSort = goodsBatchSort;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }
}

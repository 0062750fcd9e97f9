package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of shop goods (the goods lists of home, find, discover, cart and promotions).
 */
public class GoodsBean {
    private int state;
    private String message;
    private int totalPage;
    private List<GoodBean> result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<GoodBean> getResult() {
        return result;
    }

    public static class GoodBean implements Serializable {
        private String id;
        private String goodsId;
        private String comId;
        private String goodsName;
        private String storeState;
        private String integralSign;
        private String goodsUnitName;
        private String isUseIntegralPaySign;
        private String points;
        private String retailPrice;
        private String oldPrice;
        private String limitClientSalesPolicyPriceSign;
        private String mallPrice;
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
        private String cartNum;
        private String finishNum;
        private String storeNum;
        private String maxNum;
        private String minNum;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getComId() {
            return comId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getStoreState() {
            return storeState;
        }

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

        public String getRetailPrice() {
            return retailPrice;
        }

        public String getOldPrice() {
            return oldPrice;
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

        public String getFavourableOne() {
            return favourableOne;
        }

        public String getDiscount() {
            return discount;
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

        public String getClientSalesPolicyGoodsNewId() {
            return clientSalesPolicyGoodsNewId;
        }

        public String getNewImgSrc() {
            return newImgSrc;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public String getShowNumSign() {
            return showNumSign;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getConcurrentSign() {
            return concurrentSign;
        }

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
    }
}

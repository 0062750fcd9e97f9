package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of shop goods (the goods lists of home, find, discover, cart and promotions).
 */
public class GoodsBean implements Serializable {
    private int state;
    private String message;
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

    public List<GoodBean> getResult() {
        return result;
    }

    public void setResult(List<GoodBean> result) {
        this.result = result;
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
        private String moveoutComeWarehouseId;
        private String moveoutComeWarehouseName;
        private List<GoodsBatchSortsBean> goodsBatchSorts;
        private int num;
        private String goodsBatchSort;
        private List<DetailsDetailBean> detailsDetail;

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

        public String getIntegralSign() {
            return integralSign;
        }

        public String getGoodsUnitName() {
            return goodsUnitName;
        }

        public void setGoodsUnitName(String goodsUnitName) {
            this.goodsUnitName = goodsUnitName;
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

        public String getShowNumSign1() {
            return showNumSign1;
        }

        public String getOtherStoreState() {
            return otherStoreState;
        }

        public String getOtherGoodsNum() {
            return otherGoodsNum;
        }

        public void setOtherGoodsNum(String otherGoodsNum) {
            this.otherGoodsNum = otherGoodsNum;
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

        public List<DetailsDetailBean> getDetailsDetail() {
            return detailsDetail;
        }

        public void setDetailsDetail(List<DetailsDetailBean> detailsDetail) {
            this.detailsDetail = detailsDetail;
        }
    }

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

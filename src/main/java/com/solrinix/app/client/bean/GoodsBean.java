package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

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
        private String goodsId;
        private String comId;
        private String moveoutComeWarehouseId;
        private String moveoutComeWarehouseName;
        private List<GoodsBatchSortsBean> goodsBatchSorts;
        private int num;
        private String price;
        private String oldPrice;
        private String imgSrc;
        private String goodsName;
        private String points;
        private String clientSalesPolicyGoodsNewId;
        private String favourableOne;
        private String discount;
        private String goodsBatchSort;
        private String showNumSign;
        private List<DetailsDetailBean> detailsDetail;
        private String concurrentSign;
        private String goodsNum;
        private String otherGoodsNum;
        private String goodsUnitName;
        private String storeState;
        private String clientSalesPolicyNewId;
        private String lowPrice;
        private String zhengshuSign;
        private String outStoreModeId;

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

        public String getImgSrc() {
            return imgSrc;
        }

        public void setImgSrc(String imgSrc) {
            this.imgSrc = imgSrc;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getClientSalesPolicyGoodsNewId() {
            return clientSalesPolicyGoodsNewId;
        }

        public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) {
            this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId;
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

        public String getGoodsBatchSort() {
            return goodsBatchSort;
        }

        public void setGoodsBatchSort(String goodsBatchSort) {
            this.goodsBatchSort = goodsBatchSort;
        }

        public String getShowNumSign() {
            return showNumSign;
        }

        public void setShowNumSign(String showNumSign) {
            this.showNumSign = showNumSign;
        }

        public List<DetailsDetailBean> getDetailsDetail() {
            return detailsDetail;
        }

        public void setDetailsDetail(List<DetailsDetailBean> detailsDetail) {
            this.detailsDetail = detailsDetail;
        }

        public String getConcurrentSign() {
            return concurrentSign;
        }

        public void setConcurrentSign(String concurrentSign) {
            this.concurrentSign = concurrentSign;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getOtherGoodsNum() {
            return otherGoodsNum;
        }

        public void setOtherGoodsNum(String otherGoodsNum) {
            this.otherGoodsNum = otherGoodsNum;
        }

        public String getGoodsUnitName() {
            return goodsUnitName;
        }

        public void setGoodsUnitName(String goodsUnitName) {
            this.goodsUnitName = goodsUnitName;
        }

        public String getStoreState() {
            return storeState;
        }

        public void setStoreState(String storeState) {
            this.storeState = storeState;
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

/*
 * Serializable holder for one entry of GoodsBean.GoodBean's detailsDetail list: its batch sort,
 * goods id and name, two sales-policy ids and four price-related values. Every value is kept as
 * text with a getter and setter.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

public class DetailsDetailBean implements Serializable {
    private String goodsBatchSort;
    private String favourableOne;
    private String discount;
    /**
     * realPrice is the only price field here that GoodBean lacks; price, discount and
     * favourableOne have counterparts of the same name there.
     */
    private String realPrice;
    /**
     * Both ids are text, so comparing them with GoodBean's fields of the same name needs equals,
     * not ==.
     */
    private String clientSalesPolicyGoodsNewId;
    private String clientSalesPolicyNewId;
    private String price;
    private String goodsId;
    private String goodsName;

    public String getGoodsBatchSort() {
        return goodsBatchSort;
    }

    public void setGoodsBatchSort(String goodsBatchSort) {
        this.goodsBatchSort = goodsBatchSort;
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

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getClientSalesPolicyGoodsNewId() {
        return clientSalesPolicyGoodsNewId;
    }

    public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) {
        this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId;
    }

    public String getClientSalesPolicyNewId() {
        return clientSalesPolicyNewId;
    }

    public void setClientSalesPolicyNewId(String clientSalesPolicyNewId) {
        this.clientSalesPolicyNewId = clientSalesPolicyNewId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}

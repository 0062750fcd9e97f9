/*
 * Holds one page of goods: the int state and message, the page number and page count a caller
 * compares to tell whether more pages remain, and two display flags kept as strings. It also has a
 * boolean flag and the rows as GoodsBean.GoodBean, the same row type the shop goods list shows.
 */
package com.solrinix.app.bean;

import com.solrinix.app.client.bean.GoodsBean;

import java.util.List;

/**
 * One page of goods from makeQueryPage4Goods (quick order and adding goods to an order).
 */
public class GoodsListInfo {
    private int state;
    private String message;
    private int totalPage;
    private int pageNo;
    private String canShowStoreDetail;
    private String showNumSign;
    private boolean diyId0115;
    private List<GoodsBean.GoodBean> result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageNo() {
        return pageNo;
    }

    public String getCanShowStoreDetail() {
        return canShowStoreDetail;
    }

    public String getShowNumSign() {
        return showNumSign;
    }

    public boolean getDiyId0115() {
        return diyId0115;
    }

    public List<GoodsBean.GoodBean> getResult() {
        return result;
    }
}

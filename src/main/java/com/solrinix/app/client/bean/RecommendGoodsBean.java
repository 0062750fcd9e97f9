/*
 * Holds one page of recommended goods: an int state, the page's GoodsBean.GoodBean items and two
 * paging counters, all readable and writable.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendGoodsBean implements Serializable {
    private int state;
    private List<GoodsBean.GoodBean> result;
    /**
     * pageNo and totalPage are ints that read 0 until set, so a fresh bean reports page 0 of 0
     * pages.
     */
    private int pageNo;
    private int totalPage;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<GoodsBean.GoodBean> getResult() {
        return result;
    }

    public void setResult(List<GoodsBean.GoodBean> result) {
        this.result = result;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}

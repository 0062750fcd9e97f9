/*
 * Describes one flat row of a multi-type list. itemType says whether the row is an order header or
 * one of its goods. The one class carries both the fields of InstoreSearchListBean.DataBean and
 * those of its DetailsBean. Unlike the reply beans it has setters, so rows are built field by
 * field in code. Fields never set stay null, and showLine stays false.
 */
package com.solrinix.app.qianzhicang.instoresearch;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One row of the inbound list: 1 an order header, 2 one of its goods. */
public class MulInstoreSearchListBean implements MultiItemEntity {

    /**
     * Final and set only by the constructor, so a row never changes type. getItemType hands it to
     * MultiItemEntity-based adapters, which use it to pick the layout.
     */
    private final int itemType;
    private String source;
    private String numbers;
    private String dates;
    private String sumTotal;
    private String mainId;
    private String sumNum;
    private String goodsName;
    private String num;
    private String price;
    private String total;
    /**
     * A flag for the row's bottom divider. It is false unless setShowLine is called.
     */
    private boolean showLine;

    public MulInstoreSearchListBean(int itemType, int spanSize) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getSumTotal() {
        return sumTotal;
    }

    public void setSumTotal(String sumTotal) {
        this.sumTotal = sumTotal;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getSumNum() {
        return sumNum;
    }

    public void setSumNum(String sumNum) {
        this.sumNum = sumNum;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}

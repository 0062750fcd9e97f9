/*
 * One row of the flattened send list that FahuoDetailListAdapter binds. A single class carries
 * both row kinds. The adapter reads the record fields (dates, numbers, affirmSign, type, totals,
 * out-store, client, car and driver) on type 1 rows, and goods name, num, price, money and
 * showLine on type 2 rows. The row type is fixed at construction and returned by getItemType,
 * which BaseMultiItemQuickAdapter uses to pick the layout. Every other field is set afterwards
 * through its setter and stays null, or false, until then.
 */
package com.solrinix.app.qianzhicang.fahuodetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One row of the send list: 1 a record header, 2 one of its goods. */
public class MulFahuoDetailListBean implements MultiItemEntity {

    /**
     * Final, so a row never changes kind after it is created; 1 and 2 match the layouts the
     * adapter registers.
     */
    private final int itemType;
    /**
     * id is stored but not bound to any view by the adapter.
     */
    private String id;
    private String dates;
    private String numbers;
    private String affirmSign;
    private String type;
    private String sumMoney;
    private String sumNum;
    private String outStoreDates;
    private String outStoreNumbers;
    private String clientName;
    private String comCarName;
    private String driverName;
    private String driverPhone;
    /**
     * Goods fields, read only on type 2 rows.
     */
    private String goodsName;
    private String num;
    private String price;
    private String money;
    /**
     * Picks which of the two bottom separators a goods row shows; true shows view_bottom2.
     */
    private boolean showLine;

    public MulFahuoDetailListBean(int itemType, int spanSize) {
        this.itemType = itemType;
    }

    /**
     * BaseMultiItemQuickAdapter calls this to choose the type 1 or type 2 layout for the row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getAffirmSign() {
        return affirmSign;
    }

    public void setAffirmSign(String affirmSign) {
        this.affirmSign = affirmSign;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public String getSumNum() {
        return sumNum;
    }

    public void setSumNum(String sumNum) {
        this.sumNum = sumNum;
    }

    public String getOutStoreDates() {
        return outStoreDates;
    }

    public void setOutStoreDates(String outStoreDates) {
        this.outStoreDates = outStoreDates;
    }

    public String getOutStoreNumbers() {
        return outStoreNumbers;
    }

    public void setOutStoreNumbers(String outStoreNumbers) {
        this.outStoreNumbers = outStoreNumbers;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getComCarName() {
        return comCarName;
    }

    public void setComCarName(String comCarName) {
        this.comCarName = comCarName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}

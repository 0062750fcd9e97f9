/*
 * Carries one row of the cost list for MultipleCostAdapter. The constructor fixes the row's type
 * and span, and the other fields are filled through setters. Header rows use the record fields:
 * id, number, dates, company, total and the two status flags. Detail rows use the money, charge
 * item, person, department and separator fields. The adapter reads only the group that matches the
 * row's type and shows each string as it is set.
 */
package com.solrinix.app.cost;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the cost list: type 1 is a record's header, type 2 one of its detail lines.
 */
public class MultipleCostItemBean implements MultiItemEntity {

    /**
     * Set only by the constructor. getItemType hands it to the adapter, which picks layout 1
     * (header) or 2 (detail) by it.
     */
    private int itemType;
    /**
     * Span this row asks for in a grid layout; it is stored and returned but not read by
     * MultipleCostAdapter.
     */
    private int spanSize;

    private String id;
    private String number;
    private String dates;
    private String comName;
    private String sumDetailMoney;
    /**
     * finishSign and checkSign are compared against "1" by MultipleCostAdapter.statusName, which
     * turns the pair into the header's status label.
     */
    private String finishSign;
    private String checkSign;

    private String money;
    private String chargeItemName;
    private String personnelName;
    private String departmentName;
    /**
     * Defaults to false, so the separator stays hidden unless it is set; the adapter reads it for
     * detail rows only.
     */
    private boolean showLine;// 单据的最后一条明细显示分隔线

    public MultipleCostItemBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getSumDetailMoney() {
        return sumDetailMoney;
    }

    public void setSumDetailMoney(String sumDetailMoney) {
        this.sumDetailMoney = sumDetailMoney;
    }

    public String getFinishSign() {
        return finishSign;
    }

    public void setFinishSign(String finishSign) {
        this.finishSign = finishSign;
    }

    public String getCheckSign() {
        return checkSign;
    }

    public void setCheckSign(String checkSign) {
        this.checkSign = checkSign;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getChargeItemName() {
        return chargeItemName;
    }

    public void setChargeItemName(String chargeItemName) {
        this.chargeItemName = chargeItemName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}

/*
 * Describes one flat row of the order send list. itemType picks a record header (1) or one of its
 * goods (2). The class carries both the fields of OrderFahuoDetailListBean.DataBean and those of
 * its DetailsBean. OrderFahuoDetailListAdapter reads the header fields for type 1 and the goods
 * fields for every other type. Setters let rows be built in code; a field left unset stays null,
 * and the adapter's space-joined labels then show the word null. A single mainId field serves both
 * kinds of row, while the reply has one on each record and one on each goods line.
 */
package com.solrinix.app.qianzhicang.orderfahuodetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One row of the order send list: 1 a record header, 2 one of its goods. */
public class MulOrderFahuoDetailListBean implements MultiItemEntity {

    /**
     * Final and set once in the constructor. OrderFahuoDetailListAdapter reads it through
     * BaseViewHolder.getItemViewType, and any value but 1 is drawn as a goods row.
     */
    private final int itemType;
    private String source;
    private String numbers;
    private String dates;
    private String sumTotal;
    private String mainId;
    private String sumNum;
    /**
     * The fields from here to affirmSign are header fields. The adapter joins outStoreNumbers and
     * outStoreOrderNumbers with a space on one line, and the car name, driver name and phone the
     * same way on another.
     */
    private String outStoreDates;
    private String outStoreNumbers;
    private String outStoreOrderDates;
    private String outStoreOrderNumbers;
    private String clientName;
    private String comCarName;
    private String driverName;
    private String driverPhone;
    /**
     * A text flag, not a boolean. Only exactly "1" counts as confirmed, which hides the cancel
     * button. Null, empty or any other value shows the unconfirmed label with the button visible.
     */
    private String affirmSign;
    /**
     * Goods fields. goodsName, goodsBatchName and comStorageName are joined with spaces into one
     * label; for example tyre, B1 and A3 give "tyre B1 A3". num, price and total are shown as they
     * are.
     */
    private String goodsName;
    private String num;
    private String price;
    private String total;
    /**
     * id, goodsId, goodsBatchId and comStorageId are the goods line's identifiers, each beside its
     * matching name. The adapter shows only the names.
     */
    private String id;
    private String goodsId;
    private String goodsBatchName;
    private String goodsBatchId;
    private String comStorageId;
    private String comStorageName;
    /**
     * Used by goods rows. True shows view_bottom2 and hides view_bottom, and false does the
     * reverse; it defaults to false.
     */
    private boolean showLine;

    public MulOrderFahuoDetailListBean(int itemType, int spanSize) {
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

    public String getOutStoreOrderDates() {
        return outStoreOrderDates;
    }

    public void setOutStoreOrderDates(String outStoreOrderDates) {
        this.outStoreOrderDates = outStoreOrderDates;
    }

    public String getOutStoreOrderNumbers() {
        return outStoreOrderNumbers;
    }

    public void setOutStoreOrderNumbers(String outStoreOrderNumbers) {
        this.outStoreOrderNumbers = outStoreOrderNumbers;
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

    public String getAffirmSign() {
        return affirmSign;
    }

    public void setAffirmSign(String affirmSign) {
        this.affirmSign = affirmSign;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsBatchName() {
        return goodsBatchName;
    }

    public void setGoodsBatchName(String goodsBatchName) {
        this.goodsBatchName = goodsBatchName;
    }

    public String getGoodsBatchId() {
        return goodsBatchId;
    }

    public void setGoodsBatchId(String goodsBatchId) {
        this.goodsBatchId = goodsBatchId;
    }

    public String getComStorageId() {
        return comStorageId;
    }

    public void setComStorageId(String comStorageId) {
        this.comStorageId = comStorageId;
    }

    public String getComStorageName() {
        return comStorageName;
    }

    public void setComStorageName(String comStorageName) {
        this.comStorageName = comStorageName;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}

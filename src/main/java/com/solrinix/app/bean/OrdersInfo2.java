/*
 * Holds one order line as a serializable bean. It shares the goods, price, quantity, isItem, money
 * and outStoreModeId fields of OrdersInfo, adds batch id, batch and standard-price fields, and has
 * no warehouse fields, lists or nested types. Every member only stores or returns a value, and
 * every amount except goodsAmount is a string, so callers do all parsing and totals.
 */
package com.solrinix.app.bean;

import java.io.Serializable;

/**
 * 订货
 */
public class OrdersInfo2 implements Serializable {

	/**
	 * A fixed version id, so serialized instances are matched to this class by this value rather
	 * than by one Java would compute from the fields.
	 */
	private static final long serialVersionUID = 1L;
	private String comId;
	private String mouthSizeName;

	private String zhengshuSign; // 0否，1是
	private String goodsId;
	private String goodsName;// 商品名称
	/**
	 * goodsNum (text) and goodsAmount (int) are separate fields that nothing in this class keeps
	 * in step.
	 */
	private String goodsNum;// 数量
	private int goodsAmount;// 数量(用于弹窗填充–拆零 搭赠)
	private String goodsTotalMoney;// 小计
	private String goodsPrice;// 单价
	private String goodState;
	/**
	 * Stock is text here, whereas OrdersInfo keeps it as an int named stockNum, so any code that
	 * moves values between the two classes must convert it.
	 */
	private String stockNumber;// 库存
	private String lowPrice;
	private String isItem; // 1-套装商品，0-普通商品，中间都是英文逗号
	private String outStoreModeId; // 出库方式 0自取 1配送 2其他
	private String money; // 套装每件要付款
	/**
	 * piciId and pici are stored independently; setting one does not change the other.
	 */
	private String piciId;// 批次id
	private String pici;// 批次
	/**
	 * Stored beside goodsPrice and lowPrice with no link between them; the class derives no price
	 * from another.
	 */
	private String biaozhunPrice;// 标准价

	public String getBiaozhunPrice() {
		return biaozhunPrice;
	}

	public void setBiaozhunPrice(String biaozhunPrice) {
		this.biaozhunPrice = biaozhunPrice;
	}

	public String getPici() {
		return pici;
	}

	public void setPici(String pici) {
		this.pici = pici;
	}

	public String getPiciId() {
		return piciId;
	}

	public void setPiciId(String piciId) {
		this.piciId = piciId;
	}

	public String getZhengshuSign() {
		return zhengshuSign;
	}

	public void setZhengshuSign(String zhengshuSign) {
		this.zhengshuSign = zhengshuSign;
	}

	public String getIsItem() {
		return isItem;
	}

	public void setIsItem(String isItem) {
		this.isItem = isItem;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getOutStoreModeId() {
		return outStoreModeId;
	}

	public void setOutStoreModeId(String outStoreModeId) {
		this.outStoreModeId = outStoreModeId;
	}

	public String getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getStockNumber() {
		return stockNumber;
	}

	public void setStockNumber(String stockNumber) {
		this.stockNumber = stockNumber;
	}

	public String getLowPrice() {
		return lowPrice;
	}

	public void setLowPrice(String lowPrice) {
		this.lowPrice = lowPrice;
	}

	public String getMouthSizeName() {
		return mouthSizeName;
	}

	public void setMouthSizeName(String mouthSizeName) {
		this.mouthSizeName = mouthSizeName;
	}

	public String getComId() {
		return comId;
	}

	public void setComId(String comId) {
		this.comId = comId;
	}

	public String getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public String getGoodsTotalMoney() {
		return goodsTotalMoney;
	}

	public void setGoodsTotalMoney(String goodsTotalMoney) {
		this.goodsTotalMoney = goodsTotalMoney;
	}

	public String getGoodState() {
		return goodState;
	}

	public void setGoodState(String goodState) {
		this.goodState = goodState;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public int getGoodsAmount() {
		return goodsAmount;
	}

	public void setGoodsAmount(int goodsAmount) {
		this.goodsAmount = goodsAmount;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

}

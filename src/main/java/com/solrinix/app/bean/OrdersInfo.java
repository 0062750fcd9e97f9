/*
 * Holds one order line as a serializable bean: goods, warehouse, quantity, price and subtotal
 * fields, most of them kept as strings, plus two nested lists. The CxBean list holds id/money
 * pairs that compare by id alone. The DetailData list holds per-line price, limit and gift rows.
 * The only logic is the lazy creation of the DetailData list and CxBean's id-based equality. Every
 * other member just stores and returns a value, so callers do any parsing or arithmetic on the
 * string amounts.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订货
 */
public class OrdersInfo implements Serializable {

	/**
	 * A fixed version id means Java serialization does not derive one from the class shape, so
	 * adding a field does not by itself make earlier serialized instances unreadable; changing a
	 * field's type still can.
	 */
	private static final long serialVersionUID = 1L;
	private String comId;
	private String warehouseId;
	private String warehouseName;
	private String mouthSizeName;

	private String zhengshuSign; // 0否，1是
	private String goodsId;
	private String goodsName;// 商品名称
	/**
	 * Quantity is kept as text here while goodsAmount holds an int; the class never keeps the two
	 * in step, so setting one leaves the other unchanged.
	 */
	private String goodsNum;// 数量
	private int goodsAmount;// 数量(用于弹窗填充–拆零 搭赠)
	private String goodsTotalMoney;// 小计
	private String goodsPrice;// 单价
	private String goodState;
	private String giftName;
	/**
	 * Defaults to 0 if nothing ever sets it, which cannot be told apart from a real zero.
	 */
	private int stockNum;
	private String userCxzcMoney; //差额资金
	private String userCxzcTitle; //差额标题
	private String isItem; // 1-套装商品，0-普通商品，中间都是英文逗号
	private String lowPrice;
	private String outStoreModeId; // 出库方式 0自取 1配送 2其他
	private String money; // 套装每件要付款
	private String mMultiSgin;// 判断是否是套装商品
	private String  YuanJIa;//套装商品原价
	/**
	 * DetailData rows have fields with the same names (clientSalesPolicyNewDetailId,
	 * clientSalesPolicyGoodsNewId, giftGoodsId, giftNum), but this class copies nothing between
	 * the two levels, so callers must set each one themselves.
	 */
	private String clientSalesPolicyNewDetailId;  //满赠活动详情id
	/**
	 * Left null until first read; getDetailData creates the list on demand.
	 */
	private List<DetailData> detailData;
	/**
	 * Two more money/title pairs alongside userCxzcMoney and userCxzcTitle; the class stores all
	 * three pairs independently and never combines them.
	 */
	private String userCxzcMoney1; //差额资金
	private String userCxzcTitle1; //差额标题
	private String userCxzcMoney2; //差额资金
	private String userCxzcTitle2; //差额标题
	private String cxyhAllMoney;
	private String cxyhMoney;
	/**
	 * Starts as an empty list, but setCxList can replace it with any list, including null, and
	 * getCxList returns whatever is stored without checking.
	 */
	private List<CxBean> cxList=new ArrayList<>();
	private String tagId;
	private String giftNum;
	private String giftGoodsId;
	private String clientSalesPolicyGoodsNewId;

	public String getZhengshuSign() {
		return zhengshuSign;
	}

	public void setZhengshuSign(String zhengshuSign) {
		this.zhengshuSign = zhengshuSign;
	}

	public String getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getIsItem() {
		return isItem;
	}

	public void setIsItem(String isItem) {
		this.isItem = isItem;
	}

	public String getOutStoreModeId() {
		return outStoreModeId;
	}

	public void setOutStoreModeId(String outStoreModeId) {
		this.outStoreModeId = outStoreModeId;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getmMultiSgin() {
		return mMultiSgin;
	}

	public void setmMultiSgin(String mMultiSgin) {
		this.mMultiSgin = mMultiSgin;
	}

	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	public String getClientSalesPolicyNewDetailId() {
		return clientSalesPolicyNewDetailId;
	}

	public void setClientSalesPolicyNewDetailId(String clientSalesPolicyNewDetailId) {
		this.clientSalesPolicyNewDetailId = clientSalesPolicyNewDetailId;
	}

	public String getGiftGoodsId() {
		return giftGoodsId;
	}

	public void setGiftGoodsId(String giftGoodsId) {
		this.giftGoodsId = giftGoodsId;
	}

	public String getGiftNum() {
		return giftNum;
	}

	public void setGiftNum(String giftNum) {
		this.giftNum = giftNum;
	}

	public String getClientSalesPolicyGoodsNewId() {
		return clientSalesPolicyGoodsNewId;
	}

	public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) {
		this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId;
	}

	public int getStockNum() {
		return stockNum;
	}

	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	/**
	 * Never returns null: a missing list is replaced with a new empty ArrayList that is kept in
	 * the field, so items a caller adds to the returned list stay on this object. After
	 * setDetailData(null), the next call creates a fresh empty list again.
	 */
	public List<DetailData> getDetailData() {
		if (detailData==null){
			detailData=new ArrayList<>();
		}
		return detailData;
	}

	/**
	 * Stores the caller's list reference itself, so later changes the caller makes to that list
	 * show through getDetailData.
	 */
	public void setDetailData(List<DetailData> detailData) {
		this.detailData = detailData;
	}

	public String getYuanJIa() {
		return YuanJIa;
	}

	public void setYuanJIa(String YuanJIa) {
		this.YuanJIa = YuanJIa;
	}

	public String getUserCxzcTitle1() {
		return userCxzcTitle1;
	}

	public void setUserCxzcTitle1(String userCxzcTitle1) {
		this.userCxzcTitle1 = userCxzcTitle1;
	}

	public String getUserCxzcMoney1() {
		return userCxzcMoney1;
	}

	public void setUserCxzcMoney1(String userCxzcMoney1) {
		this.userCxzcMoney1 = userCxzcMoney1;
	}

	public String getUserCxzcTitle2() {
		return userCxzcTitle2;
	}

	public void setUserCxzcTitle2(String userCxzcTitle2) {
		this.userCxzcTitle2 = userCxzcTitle2;
	}

	public String getUserCxzcMoney2() {
		return userCxzcMoney2;
	}

	public void setUserCxzcMoney2(String userCxzcMoney2) {
		this.userCxzcMoney2 = userCxzcMoney2;
	}

	public String getCxyhAllMoney() {
		return cxyhAllMoney;
	}

	public void setCxyhAllMoney(String cxyhAllMoney) {
		this.cxyhAllMoney = cxyhAllMoney;
	}

	public String getCxyhMoney() {
		return cxyhMoney;
	}

	public void setCxyhMoney(String cxyhMoney) {
		this.cxyhMoney = cxyhMoney;
	}

	public List<CxBean> getCxList() {
		return cxList;
	}

	public void setCxList(List<CxBean> cxList) {
		this.cxList = cxList;
	}

	public String getUserCxzcMoney() {
		return userCxzcMoney;
	}

	public void setUserCxzcMoney(String userCxzcMoney) {
		this.userCxzcMoney = userCxzcMoney;
	}

	public String getUserCxzcTitle() {
		return userCxzcTitle;
	}

	public void setUserCxzcTitle(String userCxzcTitle) {
		this.userCxzcTitle = userCxzcTitle;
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

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(String warehouseId) {
		this.warehouseId = warehouseId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}


	/**
	 * An id/money pair whose equality and hashing use only id. Two entries with the same id and
	 * different money therefore count as equal in List.contains and List.remove, and a HashSet
	 * keeps only the first one added.
	 */
	public static class CxBean implements Serializable{
		private String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		private String money;

		@Override
		public boolean equals(Object obj) {
			// For a CxBean argument the result is id.equals(bean.id), so this object's id must be
			// non-null, and money is ignored. For any other argument, including null, it falls
			// back to Object identity, which gives false.
			if (obj instanceof CxBean){
				CxBean bean=(CxBean) obj;
				return id.equals(bean.id);
			}
			return super.equals(obj);
		}

		@Override
		public int hashCode() {
			// A null id hashes to 0 and a non-null id uses String.hashCode, which agrees with
			// equals, so entries with equal ids get equal hash codes.
			return id == null ? 0 : id.hashCode();
		}
	}
	/**
	 * One detail row whose fields are public and also have accessors, so values can be read or set
	 * either way. Every value, including the limits and prices, is a string, so lowerLimit and
	 * upperLimit must be parsed before any numeric comparison; compared as text, "10" sorts before
	 * "9".
	 */
	public static class DetailData implements Serializable{
		public String gdj;
		public String yfj;
		public String zkj;
		public String priceType;
		public String clientSalesPolicyNewDetailId;
		public String clientSalesPolicyGoodsNewId;
		public String lowerLimit;
		public String upperLimit;
		public String realPrice;
		public String giftGoodsId;
		public String giftNum;
		public String giftGoodsName;
		public String giftGoodsUnit;
		public String getPriceType() {
			return priceType;
		}

		public void setPriceType(String priceType) {
			this.priceType = priceType;
		}

		public String getGdj() {
			return gdj;
		}

		public void setGdj(String gdj) {
			this.gdj = gdj;
		}

		public String getYfj() {
			return yfj;
		}

		public void setYfj(String yfj) {
			this.yfj = yfj;
		}

		public String getZkj() {
			return zkj;
		}

		public void setZkj(String zkj) {
			this.zkj = zkj;
		}

		public String getClientSalesPolicyNewDetailId() {
			return clientSalesPolicyNewDetailId;
		}

		public void setClientSalesPolicyNewDetailId(String clientSalesPolicyNewDetailId) {
			this.clientSalesPolicyNewDetailId = clientSalesPolicyNewDetailId;
		}

		public String getClientSalesPolicyGoodsNewId() {
			return clientSalesPolicyGoodsNewId;
		}

		public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) {
			this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId;
		}

		public String getLowerLimit() {
			return lowerLimit;
		}

		public void setLowerLimit(String lowerLimit) {
			this.lowerLimit = lowerLimit;
		}

		public String getUpperLimit() {
			return upperLimit;
		}

		public void setUpperLimit(String upperLimit) {
			this.upperLimit = upperLimit;
		}

		public String getRealPrice() {
			return realPrice;
		}

		public void setRealPrice(String realPrice) {
			this.realPrice = realPrice;
		}

		public String getGiftGoodsId() {
			return giftGoodsId;
		}

		public void setGiftGoodsId(String giftGoodsId) {
			this.giftGoodsId = giftGoodsId;
		}

		public String getGiftNum() {
			return giftNum;
		}

		public void setGiftNum(String giftNum) {
			this.giftNum = giftNum;
		}

		public String getGiftGoodsName() {
			return giftGoodsName;
		}

		public void setGiftGoodsName(String giftGoodsName) {
			this.giftGoodsName = giftGoodsName;
		}

		public String getGiftGoodsUnit() {
			return giftGoodsUnit;
		}

		public void setGiftGoodsUnit(String giftGoodsUnit) {
			this.giftGoodsUnit = giftGoodsUnit;
		}

	}
}

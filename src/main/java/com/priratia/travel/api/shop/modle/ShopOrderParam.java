/*
 * Holds the parameters for an order request and converts them in both directions.
 * getShopOrderParam reads a native PIF_SHOP_ORDER_PARAM into this object. getPIF_SHOP_ORDER_PARAM
 * builds a new native structure from the fields for Shop.PIF_SHOP_RequestOrderForTra, which writes
 * it to native memory.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopOrderParam {
	
	private String userId;//用户ID
	private int payId;//支付方式ID
	private int orderNum;//订单数量
	private ShopOrderParamInfo info;//订单信息

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getPayId() {
		return payId;
	}

	public void setPayId(int payId) {
		this.payId = payId;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public ShopOrderParamInfo getInfo() {
		return info;
	}

	public void setInfo(ShopOrderParamInfo info) {
		this.info = info;
	}

	public ShopOrderParam getShopOrderParam(IF_Shop.PIF_SHOP_ORDER_PARAM orderInfo) {
		// Like the other fields, userId is trimmed, so any zero padding from the fixed-size
		// array is dropped from the string.
		this.userId = new String(orderInfo.userId).trim();
		this.payId = orderInfo.payId;
		this.orderNum = orderInfo.orderNum;
		this.info = new ShopOrderParamInfo();
		info.getShopOrderPaamInfo(orderInfo.orderInfo);
		return this;
	}

	public IF_Shop.PIF_SHOP_ORDER_PARAM getPIF_SHOP_ORDER_PARAM() {
		IF_Shop.PIF_SHOP_ORDER_PARAM pif_shop_order_param = new IF_Shop.PIF_SHOP_ORDER_PARAM();
		// userId must be set, since getBytes() on null throws. Its encoded bytes must also fit the
		// fixed array, or arraycopy throws.
		System.arraycopy(this.userId.getBytes(), 0, pif_shop_order_param.userId, 0, this.userId.getBytes().length);
		pif_shop_order_param.payId = this.payId;
		pif_shop_order_param.orderNum = this.orderNum;
		// info must be set; its conversion already calls write() on the nested structure.
		pif_shop_order_param.orderInfo = this.info.getPIF_SHOP_ORDER_PARAM_INFO();
		return pif_shop_order_param;
	}

}

/*
 * Copies one native order item into Java fields. Its six name and id byte arrays become trimmed
 * strings, while quantity, price, validity and unit are copied unchanged.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopOrderItemForTraInfo {
	/**
	 * These fields have no accessors in this class; they are set only by
	 * getShopOrderItemForTraInfo.
	 */
	private String productId;// 产品ID
	private String productName;// 产品名
	private int commodityId;// 商品ID
	private String commodityName;// 商品名
	private int tradewayId;// 支付方式ID
	private String tradewayName;// 支付方式名
	private String exchCodeNum;// 兑换码
	private int quantity;// 数量
	private float price;// 价格
	private int validity;// 有效期
	private int unit;// 单位
	private String  appProductId;
	public ShopOrderItemForTraInfo getShopOrderItemForTraInfo(IF_Shop.PIF_SHOP_ORDER_ITEM_FOR_TRA_INFO orderItem) {
		this.productId = new String(orderItem.productId).trim();
		this.productName = new String(orderItem.productName).trim();
		this.commodityId = orderItem.commodityId;
		this.commodityName = new String(orderItem.commodityName).trim();
		this.tradewayId = orderItem.tradewayId;
		this.tradewayName = new String(orderItem.tradewayName).trim();
		this.exchCodeNum = new String(orderItem.exchCodeNum).trim();
		this.quantity = orderItem.quantity;
		this.price = orderItem.price;
		this.validity = orderItem.validity;
		this.unit = orderItem.unit;
		this.appProductId = new String(orderItem.appProductId).trim();
		return this;
	}

}

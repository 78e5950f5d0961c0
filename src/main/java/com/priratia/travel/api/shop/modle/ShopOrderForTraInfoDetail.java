/*
 * Converts the native order detail into Java fields. Fixed byte arrays are decoded with the
 * default charset and trimmed, numbers are copied unchanged, and a new ShopOrderItemForTraInfo is
 * filled from the nested item structure.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopOrderForTraInfoDetail {
	private String orderId;// 订单ID
	private int payProgress;// 支付进展
	private int orderState;// 订单状态
	private String createTime;// 创建时间
	private String updateTime;// 更新时间
	/**
	 * Copied as a float without rounding, so amounts carry float precision.
	 */
	private float totalPrice;// 总价
	private int payId;// 支付方式ID
	private int payType;// 支付方式类型
	private String payName;// 支付方式名字（UTF-8编码）
	private int orderNum;// 订单数量
	private ShopOrderItemForTraInfo orderItem;//订单信息
	private String receiptData;// 苹果支付结果
	private int status;//订单支付状态
	private String codeNum;//兑换码
	private String receiptSign;//兑换码校验海外支付
	public   ShopOrderForTraInfoDetail getShopOrderForTraInfoDetail(IF_Shop.PIF_SHOP_ORDER_FOR_TRA_INFO_DETAIL orderDetail) {
		this.orderId = new String(orderDetail.orderId).trim();
		this.payProgress = orderDetail.payProgress;
		this.orderState = orderDetail.orderState;
		// Times are kept as the trimmed text the native side wrote; no date parsing happens here.
		this.createTime = new String(orderDetail.createTime).trim();
		this.updateTime = new String(orderDetail.updateTime).trim();
		this.totalPrice = orderDetail.totalPrice;
		this.payId = orderDetail.payId;
		this.payType = orderDetail.payType;
		this.payName = new String(orderDetail.payName).trim();
		this.orderNum = orderDetail.orderNum;
		// A new item object is created on every call, so refilling a detail object replaces its
		// item rather than updating it.
		this.orderItem = new ShopOrderItemForTraInfo();
		this.orderItem.getShopOrderItemForTraInfo(orderDetail.orderItem);
		this.receiptData = new String(orderDetail.receiptData).trim();
		this.status = orderDetail.status;
		this.codeNum = new String(orderDetail.codeNum).trim();
		this.receiptSign = new String(orderDetail.receiptSign).trim();
		return this;
	}
}

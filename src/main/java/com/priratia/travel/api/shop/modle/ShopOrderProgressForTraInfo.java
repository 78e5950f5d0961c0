/*
 * Converts the native payment-progress reply into Java fields. The user and order id byte arrays
 * become trimmed strings, payProgress is copied unchanged, and the method returns this.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopOrderProgressForTraInfo {
	private String userId;// 用户ID
	private String orderId;// 订单ID
	private int payProgress;// 支付进展
	public	  ShopOrderProgressForTraInfo getShopOrderProgressForTraInfo(IF_Shop.PIF_SHOP_ORDER_PROGRESS_FOR_TRA_INFO orderInfo) {
		this.userId = new String (orderInfo.userId).trim();
		this.orderId = new String (orderInfo.orderId).trim();
		this.payProgress = orderInfo.payProgress;
		return this;
	}
}

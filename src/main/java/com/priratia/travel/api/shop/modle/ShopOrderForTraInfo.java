/*
 * Wraps the native order reply. respCode is copied, and the nested detail structure is converted
 * into a new ShopOrderForTraInfoDetail, which is filled with copies of the native values.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopOrderForTraInfo {
	private int respCode;// 响应码
	ShopOrderForTraInfoDetail orderDetail;
	
	
	public ShopOrderForTraInfo getShopOrderForTraInfo(IF_Shop.PIF_SHOP_ORDER_FOR_TRA_INFO order) {
		this.respCode = order.respCode;
		this.orderDetail = new ShopOrderForTraInfoDetail();
		  this.orderDetail.getShopOrderForTraInfoDetail(order.orderDetail);
		return this;
	}
	

}

package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopPaymentRelaInfo {
	private int payId;// 支付方式ID
	private String payName;// 支付方式名称
	/**
	 * Copies the payment record, its name trimmed. Returns this.
	 */
	public ShopPaymentRelaInfo getShopPaymentRelaInfo(IF_Shop.MXP_SHOP_PAYMENT_RELA_INFO_T paymentInfo) {
		this.payId = paymentInfo.payId;
		this.payName = new String(paymentInfo.payName).trim();
		return this;
	}
}

/*
 * Converts the native exchange-code pay request into Java fields. It trims the three byte-array
 * strings so their zero padding is dropped, copies commodityId unchanged, and returns this.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopExchcodeReqPayParam {
	private String user_id;// 用户id
	private String productId;// 产品ID
	private int commodityId;// 商品ID
	private String codeNum;// 兑换码（UTF-8编码）
	public ShopExchcodeReqPayParam getShopExchcodeReqPayParam(IF_Shop.PIF_SHOP_EXCHCODE_REQ_PAY_PARAM stReqPay) {
		this.user_id = new String(stReqPay.user_id).trim();
		this.productId = new String(stReqPay.productId).trim();
		this.commodityId = stReqPay.commodityId;
		this.codeNum = new String(stReqPay.codeNum).trim();
		return this;
	}

}

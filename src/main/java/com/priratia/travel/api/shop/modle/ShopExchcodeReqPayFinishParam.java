/*
 * Copies the native pay-finish request for an exchange code into Java fields. The two byte arrays
 * become trimmed strings, and the pay result is copied unchanged; the method returns this for
 * chaining.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopExchcodeReqPayFinishParam {
	private String user_id;// 用户id
	private String codeNum;// 兑换码（UTF-8编码）
	private int payResult;// 支付结果
	public ShopExchcodeReqPayFinishParam getShopExchcodeReqPayFinishParam(IF_Shop.PIF_SHOP_EXCHCODE_REQ_PAY_FINISH_PARAM stReqPayFinsh) {
		this.user_id = new String(stReqPayFinsh.user_id).trim();
		this.codeNum = new String(stReqPayFinsh.codeNum).trim();
		this.payResult = stReqPayFinsh.payResult;
		return this;
	}

}

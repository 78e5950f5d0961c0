/*
 * Converts the native exchange-code payment verification structure into Java fields. Its five byte
 * arrays, including receipt data and signature, become strings decoded with the default charset
 * and trimmed of padding, while status is copied as a plain int. The object is filled in place and
 * returned.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopExchcodeReqPayVerifyParam {
	private String user_id;// 用户id
	private String orderId;// 订单ID
	private String receiptData;// 签名数据
	private int status;// 状态
	private String codeNum;// 兑换码（UTF-8编码）
	private String sign;// 签名
	public ShopExchcodeReqPayVerifyParam getShopExchcodeReqPayVerifyParam(IF_Shop.PIF_SHOP_EXCHCODE_REQ_PAY_VERIFY_PARAM stReqPayVerify) {
		this.user_id = new String(stReqPayVerify.user_id).trim();
		this.orderId = new String(stReqPayVerify.orderId).trim();
		this.receiptData = new String(stReqPayVerify.receiptData).trim();
		this.status = stReqPayVerify.status;
		this.codeNum = new String(stReqPayVerify.codeNum).trim();
		this.sign = new String(stReqPayVerify.sign).trim();
		return this;
	}
	
}

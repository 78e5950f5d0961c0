/*
 * Copies a native exchange-code parameter structure into Java strings, decoding each byte array
 * with the default charset and trimming its padding.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopExchcodeParam {
	private String userId;// 用户ID
	private String batchId;// 兑换码所属批次ID
	public ShopExchcodeParam getShopExchcodeParam(IF_Shop.PIF_SHOP_EXCHCODE_PARAM param) {
		this.userId = new String(param.userId).trim();
		this.batchId = new String(param.batchId).trim();
		return this;
	}
	
}

/*
 * Converts the native payment parameter structure into Java fields. The productID byte array is
 * trimmed into a string, the commodity and pay-way ids are copied unchanged, and the method
 * returns this.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopPaymentParam {
	private String productID;//产品ID
	private int commodityId;//商品id
	private int tradewayId;//支付id
	public ShopPaymentParam getShopPaymentParam(IF_Shop.PIF_SHOP_PAYMENT_PARAM pif_shop_payment_param) {
		 this.productID = new String(pif_shop_payment_param.productID).trim();
		 this.commodityId = pif_shop_payment_param.commodityId;
		 this.tradewayId = pif_shop_payment_param.tradewayId;
		return this;
	}
	
	
	

}

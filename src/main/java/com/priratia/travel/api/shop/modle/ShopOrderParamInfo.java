/*
 * Holds one order line and converts it to and from the native PIF_SHOP_ORDER_PARAM_INFO. The line
 * covers product, commodity, pay way, exchange code and quantity. ShopOrderParam calls
 * getPIF_SHOP_ORDER_PARAM_INFO when it builds the outer request structure.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopOrderParamInfo {
	private String productId;// 产品ID
	private int commodityId;// 商品ID
	private int tradewayId;// 支付方式ID
	private String exchCodeNum;// 兑换码
	private int quantity;// 数量
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public int getCommodityId() {
		return commodityId;
	}
	public void setCommodityId(int commodityId) {
		this.commodityId = commodityId;
	}
	public int getTradewayId() {
		return tradewayId;
	}
	public void setTradewayId(int tradewayId) {
		this.tradewayId = tradewayId;
	}
	public String getExchCodeNum() {
		return exchCodeNum;
	}
	public void setExchCodeNum(String exchCodeNum) {
		this.exchCodeNum = exchCodeNum;
	}
	public int getQuantity() {
		return quantity;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public  ShopOrderParamInfo getShopOrderPaamInfo(IF_Shop.PIF_SHOP_ORDER_PARAM_INFO orderInfo) {
		this.productId = new String(orderInfo.productId).trim();
		this.commodityId = orderInfo.commodityId;
		this.tradewayId = orderInfo.tradewayId;
		// Like productId, exchCodeNum is trimmed, so its padding is dropped from the string.
		this.exchCodeNum = new String(orderInfo.exchCodeNum).trim();
		this.quantity = orderInfo.quantity;
		return this;
	}
	public IF_Shop.PIF_SHOP_ORDER_PARAM_INFO getPIF_SHOP_ORDER_PARAM_INFO() {
		IF_Shop.PIF_SHOP_ORDER_PARAM_INFO pif_shop_order_param_info = new IF_Shop.PIF_SHOP_ORDER_PARAM_INFO();
		pif_shop_order_param_info.commodityId = this.commodityId;
		// productId and exchCodeNum are optional. Null skips the copy and leaves that array as the
		// new structure holds it, and an empty string copies zero bytes.
		if (this.productId!=null && this.productId!="") {
			// A value whose encoded bytes exceed the fixed array makes arraycopy throw, so these
			// strings must stay within the native field size.
			System.arraycopy(this.productId.getBytes(), 0, pif_shop_order_param_info.productId, 0, this.productId.getBytes().length);
		}
		if (this.exchCodeNum!=null && this.exchCodeNum!="") {
			System.arraycopy(this.exchCodeNum.getBytes(), 0, pif_shop_order_param_info.exchCodeNum, 0, this.exchCodeNum.getBytes().length);
		}
		pif_shop_order_param_info.tradewayId = this.tradewayId;
		pif_shop_order_param_info.quantity = this.quantity;
		// write() is called here so that the nested structure's native memory matches its fields
		// before it is placed in the outer request.
		pif_shop_order_param_info.write();
		return pif_shop_order_param_info;
	}
	
	
	

}

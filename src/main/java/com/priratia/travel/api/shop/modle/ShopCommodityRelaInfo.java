/*
 * Holds one commodity as Java values, built by GetShopCommodityRelaInfo from a native
 * PIF_SHOP_COMMODITYRELA_INFO structure. Name and description are decoded from fixed byte arrays
 * and trimmed. The pay-way and entity arrays are followed from their pointers for the counts the
 * structure gives, and each element is converted by ShopTradeWayRelaInfo or ShopEntityInfo.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;
import com.sun.jna.Pointer;

import java.util.ArrayList;
import java.util.List;

/**
 *行程商品相关信息结构体
 */

public class ShopCommodityRelaInfo {
	private int id;// 商品ID（由服务器分配）
	private String name;// 商品名（UTF-8编码）
	private String desc;// 商品描述（UTF-8编码）
	private int tradewayNum;// 支付方式个数
	private int entityNum;// 对应航迹个数
	/**
	 * Both lists stay null, not empty, when their count is zero or less, because they are only
	 * created inside the count checks.
	 */
	private List<ShopTradeWayRelaInfo> tradewayInfo;// 支付方式列表（temp[tradewayNum]）
	private List<ShopEntityInfo> entityInfo;// 对应航迹列表（temp[entityNum]）

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	/**
	 * setName and setDesc trim their argument, so passing null throws NullPointerException.
	 */
	public void setName(String name) {
		this.name = name.trim();
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc.trim();
	}

	public int getTradewayNum() {
		return tradewayNum;
	}

	public void setTradewayNum(int tradewayNum) {
		this.tradewayNum = tradewayNum;
	}

	public int getEntityNum() {
		return entityNum;
	}

	public void setEntityNum(int entityNum) {
		this.entityNum = entityNum;
	}

	public List<ShopTradeWayRelaInfo> getTradewayInfo() {
		return tradewayInfo;
	}

	public void setTradewayInfo(List<ShopTradeWayRelaInfo> tradewayInfo) {
		this.tradewayInfo = tradewayInfo;
	}

	public List<ShopEntityInfo> getEntityInfo() {
		return entityInfo;
	}

	public void setEntityInfo(List<ShopEntityInfo> entityInfo) {
		this.entityInfo = entityInfo;
	}

	public ShopCommodityRelaInfo GetShopCommodityRelaInfo(IF_Shop.PIF_SHOP_COMMODITYRELA_INFO pif_shop_commodityrela_info) {
		// Strings are decoded with the platform default charset, and trim() removes the zero
		// padding of the fixed arrays.
		this.name = new String(pif_shop_commodityrela_info.name).trim();
		this.id = pif_shop_commodityrela_info.id;
		this.entityNum = pif_shop_commodityrela_info.entityNum;
		this.tradewayNum = pif_shop_commodityrela_info.tradewayNum;
		this.desc = new String(pif_shop_commodityrela_info.desc).trim();
		Pointer pointer = null;
		// A nested array pointer is only followed when its count is positive.
		if (tradewayNum > 0) {
			pointer = pif_shop_commodityrela_info.tradewayInfo.getPointer();
			tradewayInfo = new ArrayList<>();
			for (int i = 0; i < tradewayNum; i++) {
				ShopTradeWayRelaInfo shopTradeWayRelaInfo = new ShopTradeWayRelaInfo();
				IF_Shop.PIF_SHOP_TRADEWAY_RELA_INFO pif_shop_tradeway_rela_info = new IF_Shop.PIF_SHOP_TRADEWAY_RELA_INFO(pointer);
				tradewayInfo.add(shopTradeWayRelaInfo.getShopTradeWayRelaInfo(pif_shop_tradeway_rela_info));
				// Advances from the start of the element just read by that element's size, so
				// elements are read as packed back to back; three 64-byte entries are read at
				// offsets 0, 64 and 128.
				pointer = new Pointer(Pointer.nativeValue(pif_shop_tradeway_rela_info.getPointer()) + pif_shop_tradeway_rela_info.size());
			}
		}
		if (entityNum > 0) {
			entityInfo = new ArrayList<>();
			// Same walk as the pay-way list, using the entity structure's size as the stride.
			pointer = pif_shop_commodityrela_info.entityInfo.getPointer();
			for (int i = 0; i < entityNum; i++) {
				ShopEntityInfo shopEntityInfo = new ShopEntityInfo();
				IF_Shop.PIF_SHOP_ENTITY_INFO pif_shop_entity_info = new IF_Shop.PIF_SHOP_ENTITY_INFO(pointer);
				entityInfo.add(shopEntityInfo.getShopEntityInfo(pif_shop_entity_info));
				pointer = new Pointer(Pointer.nativeValue(pif_shop_entity_info.getPointer()) + pif_shop_entity_info.size());
			}
		}
		return this;
	}

}

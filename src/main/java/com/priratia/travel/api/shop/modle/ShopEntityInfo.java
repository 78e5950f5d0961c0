package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopEntityInfo {
	private int entityId;// 实体ID
	private String entityKey;// 数据key
	private String entityName;// 实体名称
	/**
	 * Copies the entity record, its texts trimmed. Returns this.
	 */
	public ShopEntityInfo getShopEntityInfo(IF_Shop.PIF_SHOP_ENTITY_INFO entityInfo) {
		this.entityId = entityInfo.entityId;
		this.entityKey = new String(entityInfo.entityKey).trim();
		this.entityName = new String(entityInfo.entityName).trim();
		return this;
	}
}

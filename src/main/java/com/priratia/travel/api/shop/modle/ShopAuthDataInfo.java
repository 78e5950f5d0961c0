package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopAuthDataInfo {
	private String entityKey;// 数据key
	private boolean hasAuth;// 是否有权限
	private String expireTime;// 权限时效（到期时间）
	/**
	 * Copies the authorisation record, its texts trimmed.
	 */
	public ShopAuthDataInfo(IF_Shop.MXP_AUTH_DATA_INFO_T authDataInfo) {
		this.entityKey = new String(authDataInfo.entityKey).trim();
		this.hasAuth = authDataInfo.hasAuth != 0;
		this.expireTime = new String(authDataInfo.expireTime).trim();
	}
}

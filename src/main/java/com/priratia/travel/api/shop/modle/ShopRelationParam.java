/*
 * Fills this object from a native relation struct, decoding its product id and code version bytes
 * with the default charset and trimming NULs and spaces.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopRelationParam {
    private String productId;
    private String codeVersion;

    public ShopRelationParam getShopRelationParam(IF_Shop.PIF_SHOP_RELATION_PARAM relationparam) {
        productId = new String(relationparam.productId).trim();
        codeVersion = new String(relationparam.codeVersion).trim();
        return this;
    }
}

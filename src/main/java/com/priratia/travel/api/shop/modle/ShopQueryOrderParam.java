/*
 * Fills this object from the user id and order id byte arrays of a native order query struct.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopQueryOrderParam {
    private String userId;
    private String orderId;

    public ShopQueryOrderParam getShopQueryOrderParam(IF_Shop.PIF_SHOP_QUERY_ORDER_PARAM orderparam) {
        // trim also strips NUL padding, since it removes every char up to U+0020.
        userId=new String(orderparam.userId).trim();
        orderId=new String(orderparam.orderId).trim();
        return this;
    }
}

/*
 * Builds the native payway request struct from a commodity id and a product ID.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;

public class ShopPaywayParam {
    private int commodityId;
    private String productID;

    public IF_Shop.PIF_SHOP_PAYWAY_PARAM toPIF_SHOP_PAYWAY_PARAM() {
        IF_Shop.PIF_SHOP_PAYWAY_PARAM shopPaywayParam = new IF_Shop.PIF_SHOP_PAYWAY_PARAM();
        // Uses the platform default charset; if the bytes are longer than the struct's array,
        // arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(productID.getBytes(), 0, shopPaywayParam.productID, 0, productID.getBytes().length);
        shopPaywayParam.commodityId = commodityId;
        return shopPaywayParam;
    }
}

/*
 * Copies one native trade-way record into a Java bean, including a variable-length list of payment
 * entries. The parse method reads the scalar fields first. It then walks paywayNum payment structs
 * laid out back to back in native memory and converts each one through ShopPaymentRelaInfo. The
 * getters and setters expose the copied values.
 */
package com.priratia.travel.api.shop.modle;

import com.priratia.travel.Engine.Interface.IF_Shop;
import com.sun.jna.Pointer;

import java.util.ArrayList;
import java.util.List;

public class ShopTradeWayRelaInfo {
    private int tradewayId;//编号
    private String tradewayName;//商品名字
    private int unit;//单位
    private float price;//单位价格
    private int paywayNum;//支付方式数量
    private List<ShopPaymentRelaInfo> paywayInfo;
    private int validity;

    public List<ShopPaymentRelaInfo> getPaywayInfo() {
        return paywayInfo;
    }

    public void setPaywayInfo(List<ShopPaymentRelaInfo> paywayInfo) {
        this.paywayInfo = paywayInfo;
    }

    public int getTradewayId() {
        return tradewayId;
    }

    public void setTradewayId(int tradewayId) {
        this.tradewayId = tradewayId;
    }

    public String getTradewayName() {
        return tradewayName;
    }

    public void setTradewayName(String tradewayName) {
        this.tradewayName = tradewayName;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getPaywayNum() {
        return paywayNum;
    }

    public void setPaywayNum(int paywayNum) {
        this.paywayNum = paywayNum;
    }

    /**
     * Returns this for chaining. When paywayNum is zero or negative the loop does not run, and
     * paywayInfo keeps its previous value, which is null on a fresh object.
     */
    public ShopTradeWayRelaInfo getShopTradeWayRelaInfo(IF_Shop.PIF_SHOP_TRADEWAY_RELA_INFO shopTradewayRelaInfo) {
        tradewayId = shopTradewayRelaInfo.tradewayId;
        tradewayName = new String(shopTradewayRelaInfo.tradewayName).trim();
        unit = shopTradewayRelaInfo.unit;
        price = shopTradewayRelaInfo.price;
        paywayNum = shopTradewayRelaInfo.paywayNum;
        validity = shopTradewayRelaInfo.validity;
        Pointer pointer = null;
        if (paywayNum > 0) {
            paywayInfo = new ArrayList<ShopPaymentRelaInfo>();
            pointer = shopTradewayRelaInfo.paywayInfo.getPointer();
        }
        for (int i = 0; i < paywayNum; i++) {
            // Wraps the memory at the current address as a payment struct; on the first pass that
            // address is the start of the embedded paywayInfo element.
            IF_Shop.MXP_SHOP_PAYMENT_RELA_INFO_T shopPaymentRelaInfo = new IF_Shop.MXP_SHOP_PAYMENT_RELA_INFO_T(pointer);
            ShopPaymentRelaInfo paymentRelaInfo = new ShopPaymentRelaInfo();
            paywayInfo.add(paymentRelaInfo.getShopPaymentRelaInfo(shopPaymentRelaInfo));
            // Steps to the next element by adding the struct size to the current address; for
            // example, with a 40-byte struct starting at A, the second entry is read at A+40.
            pointer = new Pointer(Pointer.nativeValue(shopPaymentRelaInfo.getPointer()) + shopPaymentRelaInfo.size());
        }
        return this;
    }
}

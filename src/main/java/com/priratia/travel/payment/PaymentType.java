/*
 * Lists the payment methods, each carrying a fixed integer code read through getValue; the codes
 * here match declaration order.
 */
package com.priratia.travel.payment;

/**
 * 描述: 支付方式
 */
public enum PaymentType {

    /** 微信支付 */
    PAYMENT_TYPE_WEIXIN(0),
    /** 支付宝支付 */
    PAYMENT_TYPE_ZHIFUBAO(1),
    /** 银联支付 */
    PAYMENT_TYPE_YINLIAN(2);


    private int mValue = 0;

    private PaymentType(int value){
        mValue = value;
    }

    public int getValue(){
        return mValue;
    }

}

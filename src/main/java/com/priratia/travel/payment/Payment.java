package com.priratia.travel.payment;

import com.priratia.travel.Engine.NativeInteraction.PaymentNativeDelegate;
import com.priratia.travel.api.shop.Shop;
import com.priratia.travel.api.shop.modle.ShopOrderParam;

/**
 * 第三方支付
 */
public abstract class Payment {

    /**
     * 支付结果
     * @param result_code result code
     * @param result_desc result desc
     * @param req_str receipt string
     */
    abstract public void onPaymentResp(int result_code, String result_desc, String req_str);

    /**
     * 原始支付对象,如微信工程类
     * @return org obj
     */
    abstract public Object getOrgPayObject();

    /**
     * 是否可用
     * @return true for available else false
     */
    abstract public boolean isAvailable();

    /**
     * 使用第三方支付 调起支付界面
     * @param param 支付订单接口 PIF_SHOP_RequestOrderForTra 的参数
     * @param payment_type 第三方支付类型
     * @param payment_helper 支付帮助类,需要先 new ,用以传递给native 结果通知
     */
    public static void pay(ShopOrderParam param, PaymentType payment_type , Payment payment_helper) {
        // The helper is cast to the delegate interface for the chosen type, so a Payment that does
        // not implement it throws ClassCastException. Any other type registers nothing, but the
        // order request is still sent.
        if(payment_type == PaymentType.PAYMENT_TYPE_WEIXIN){
            PaymentNativeDelegate.getInstance().setWeixinPayment((PaymentNativeDelegate.WeixinPayment) payment_helper);
        } else if (payment_type == PaymentType.PAYMENT_TYPE_ZHIFUBAO){
            PaymentNativeDelegate.getInstance().setZhifubaoPayment((PaymentNativeDelegate.ZhifubaoPayment) payment_helper);
        }
        // The helper is registered first so that the native side can deliver the payment result to
        // it.
        Shop.getInstance().PIF_SHOP_RequestOrderForTra(param);
    }
}

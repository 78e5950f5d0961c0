/*
 * Builds and caches one Payment per supported type, keeping only those that report themselves
 * available; PAYMENT_TYPE_YINLIAN is never created here.
 */
package com.priratia.travel.payment;

import android.app.Activity;

import com.priratia.travel.payment.weixin.WeixinHelper;
import com.priratia.travel.payment.zfb.ZhifubaoHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付工厂
 */
public class PaymentFactory {

    /**
     * Shared by all calls and returned itself, so callers hold the same map that later calls add
     * to.
     */
    static Map<PaymentType, Payment> payments = new HashMap<PaymentType, Payment>();

    /**
     * 创建所有可用支付方式
     * @param activity context
     * @param weixin_appid APPID
     * @return all available payment types
     * @throws InterruptedException
     */
    static public Map<PaymentType, Payment> createAvailablePayments(Activity activity,  String weixin_appid ) throws InterruptedException {
        // A type is built only while missing; an unavailable helper is not stored, so the next
        // call builds and checks it again.
        if(payments.get(PaymentType.PAYMENT_TYPE_ZHIFUBAO) == null) {
            Payment pay = new ZhifubaoHelper(activity);
            if(pay.isAvailable())
                payments.put(PaymentType.PAYMENT_TYPE_ZHIFUBAO, pay) ;
        }
        if(payments.get(PaymentType.PAYMENT_TYPE_WEIXIN) == null){
            Payment pay = new WeixinHelper(activity, weixin_appid);
            if(pay.isAvailable())
                payments.put(PaymentType.PAYMENT_TYPE_WEIXIN, pay) ;
        }
        return payments;
    }

}

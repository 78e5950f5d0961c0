/*
 * Routes the native engine's two payment requests to handlers supplied by the app. One eagerly
 * created instance owns a fixed callback object per payment type. EngineNative registers those
 * objects once, and setWeixinPayment or setZhifubaoPayment can install or replace a handler at any
 * time afterwards.
 */
package com.priratia.travel.Engine.NativeInteraction;

import com.priratia.travel.Engine.NativeInteraction.Interaction.NativeCallback;

public class PaymentNativeDelegate {
    
    private static PaymentNativeDelegate instance = new PaymentNativeDelegate();
    
    private WeixinPayment weixinPayment = null;
    private ZhifubaoPayment zhifubaoPayment = null;
    

    public static PaymentNativeDelegate getInstance() {
        return instance;
    }
    
    public static interface WeixinPayment {
        public byte paymentReq(String json);
    }
    
    public static interface ZhifubaoPayment {
        public byte paymentReq(String json);
    }
    
    public synchronized void setWeixinPayment(WeixinPayment weixinPayment) {
        this.weixinPayment = weixinPayment;
    }
    
    public synchronized void setZhifubaoPayment(ZhifubaoPayment zhifubaoPayment) {
        this.zhifubaoPayment = zhifubaoPayment;
    }
    
    private NativeCallback.WeixinPaymentReq weixinPaymentReq = new NativeCallback.WeixinPaymentReq() {
        
        @Override
        public byte weixinPaymentReq(String json) {
            // With no handler set the request returns 0; otherwise the handler's byte result goes
            // back to the native side.
            return (byte) (weixinPayment == null ? 0 : weixinPayment.paymentReq(json));
        }
    };
    
    private NativeCallback.ZhifubaoPaymentReq zhifubaoPaymentReq = new NativeCallback.ZhifubaoPaymentReq() {
        
        @Override
        public byte zhifubaoPaymentReq(String json) {
            // Same rule as the other request: it returns 0 when no handler is set.
            return (byte) (zhifubaoPayment == null ? 0 : zhifubaoPayment.paymentReq(json));
        }
    };
    
    public NativeCallback.WeixinPaymentReq getWeixinPaymentReq() {
        return weixinPaymentReq;
    }
    
    public NativeCallback.ZhifubaoPaymentReq getZhifubaoPaymentReq() {
        return zhifubaoPaymentReq;
    }

}

/*
 * Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk, not served by any registry):
 * a request the app hands to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    /** 请求类型，5 = 微信支付 */
    public abstract int getType();
}

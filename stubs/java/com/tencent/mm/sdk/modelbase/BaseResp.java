/*
 * Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk, not served by any registry):
 * WeChat's answer to a request.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    /** 0 = 成功, -1 = 失败, -2 = 用户取消 */
    public int errCode;
    public String errStr;

    /** 响应类型，5 = 微信支付 */
    public abstract int getType();
}

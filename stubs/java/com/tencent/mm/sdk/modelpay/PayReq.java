/*
 * Stand-in for the WeChat SDK's PayReq (com.tencent.mm.sdk, not served by any registry):
 * a pay request.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return 5;
    }

    /** True when every field WeChat needs is non-empty. */
    public boolean checkArgs() {
        return !isEmpty(appId) && !isEmpty(partnerId) && !isEmpty(prepayId)
                && !isEmpty(packageValue) && !isEmpty(nonceStr) && !isEmpty(timeStamp)
                && !isEmpty(sign);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}

/*
 * Stand-in for the WeChat SDK's PayResp (com.tencent.mm.sdk, not served by any registry):
 * the answer to a PayReq.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    @Override
    public int getType() {
        return 5;
    }
}

/*
 * Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.sdk, not served by any registry):
 * the app's handle on WeChat. Made by WXAPIFactory.createWXAPI.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean registerApp(String appId);

    /** Hands the request to WeChat; true when it was sent. The answer comes back later by Intent. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from the Intent and gives it to the handler; false when it holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

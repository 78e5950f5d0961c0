/*
 * Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk, not served by any registry).
 * Billing stand-in: WeChat counts as installed and able to pay, and every pay request is answered
 * "not paid" (errCode -2, user cancelled) unless a test has set the next answer with
 * setNextPayResult. The answer is delivered as WeChat does: by starting the app's
 * <package>.wxapi.WXPayEntryActivity, whose handleIntent call reads it back.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    // Intent extras carrying the answer
    private static final String EXTRA_TYPE = "wxstub_resp_type";
    private static final String EXTRA_ERR_CODE = "wxstub_resp_err_code";
    private static final String EXTRA_ERR_STR = "wxstub_resp_err_str";

    private static Integer sNextPayResult;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StubWXAPI(context);
    }

    /**
     * For tests only: the errCode (0 paid, -1 failed, -2 cancelled) that the next sendReq answers
     * with. It is used once; after it every request is answered -2 again.
     */
    public static synchronized void setNextPayResult(int errCode) {
        sNextPayResult = errCode;
    }

    private static synchronized int takeNextPayResult() {
        int errCode = sNextPayResult != null ? sNextPayResult : -2;
        sNextPayResult = null;
        return errCode;
    }

    private static String errStrFor(int errCode) {
        switch (errCode) {
            case 0:
                return "";
            case -2:
                return "未支付";
            default:
                return "支付失败";
        }
    }

    private static class StubWXAPI implements IWXAPI {
        private final Context mContext;

        StubWXAPI(Context context) {
            mContext = context;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return true;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return false;
            }
            int errCode = takeNextPayResult();
            String packageName = mContext.getPackageName();
            Intent intent = new Intent();
            intent.setClassName(packageName, packageName + ".wxapi.WXPayEntryActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_TYPE, req.getType());
            intent.putExtra(EXTRA_ERR_CODE, errCode);
            intent.putExtra(EXTRA_ERR_STR, errStrFor(errCode));
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                return false;
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != 5) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -2);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            handler.onResp(resp);
            return true;
        }
    }
}

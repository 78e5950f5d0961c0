/*
 * Wraps the WeChat SDK as a Payment: the constructor probes the client and registers the app to
 * decide availability, paymentReq turns a JSON order string into an SDK PayReq and sends it, and
 * onPaymentResp maps the SDK result code and passes it on to the native Weixin interface.
 */
package com.priratia.travel.payment.weixin;

import android.content.Context;

import com.priratia.travel.Engine.NativeInteraction.Interaction.Weixin;
import com.priratia.travel.Engine.NativeInteraction.PaymentNativeDelegate;
import com.priratia.travel.payment.Payment;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:微信支付功能类
 */
public class WeixinHelper extends Payment implements PaymentNativeDelegate.WeixinPayment {

    private IWXAPI mMsgApi;
    private boolean mIsWXInstalled = false; //微信已安装
    private boolean mIsWXSupportAPI = false;//微信支持API
    private boolean mIsRegistrSuccess = false;//注册成功
    private boolean mIsAvailable    = false;//微信功能可用
    private String mAppID;

    //微信支付 预处理返回字段
    private final String APP_ID_KEY = "wxReqAppId";
    private final String PARTNER_ID_KEY     = "wxReqMchId";
    private final String PREPAY_ID_KEY      = "wxReqPrepayId";
    private final String PACKAGE_KEY        = "wxReqPackage";
    private final String NONCE_STR_KEY      = "wxReqNonce";
    private final String TIMES_TAMP_KEY     = "wxReqTimestamp";
    private final String SIGN_KEY           = "wxReqSign";

    public WeixinHelper(Context context, String appid){
        mAppID = appid;
        mMsgApi = WXAPIFactory.createWXAPI(context, mAppID);
        mIsWXInstalled = mMsgApi.isWXAppInstalled();
        mIsWXSupportAPI = mMsgApi.isWXAppSupportAPI();
        //要调起微信，要先注册到微信，即 registerApp
        if(mIsWXInstalled){
            // Registration is tried only when the client is installed; otherwise the flag stays
            // false and the helper is unavailable.
            mIsRegistrSuccess = mMsgApi.registerApp(appid);
        }
        mIsAvailable = mIsWXInstalled && mIsWXSupportAPI && mIsRegistrSuccess;
        // The instance is handed to the native delegate even when unavailable; paymentReq then
        // answers 0 for it.
        PaymentNativeDelegate.getInstance().setWeixinPayment(this);
    }

    @Override
    public Object getOrgPayObject() {
        return mMsgApi;
    }

    @Override
    public boolean isAvailable() {
        return mIsAvailable;
    }

    /**
     *
     * @param req_str JSON字符串，包含微信支付请求的各字段
     * @return 1 if the request was sent, else 0
     */
    @Override
    public byte paymentReq(String req_str) {
        // Stays false unless every step succeeds, so an unavailable helper returns 0 without
        // parsing.
        boolean req_result = false;
        if (mIsAvailable) {
            final PayReq wxReq = new PayReq();
            //根据协议在这个地方检查参数合法性
            try {
                // getString throws JSONException for any missing key, which ends the request with
                // 0 and nothing sent.
                JSONObject reqResultObj = new JSONObject(req_str);
                wxReq.appId         = reqResultObj.getString(APP_ID_KEY);
                wxReq.partnerId     = reqResultObj.getString(PARTNER_ID_KEY);
                wxReq.prepayId      = reqResultObj.getString(PREPAY_ID_KEY);
                wxReq.packageValue  = reqResultObj.getString(PACKAGE_KEY);
                wxReq.nonceStr      = reqResultObj.getString(NONCE_STR_KEY);
                wxReq.timeStamp     = reqResultObj.getString(TIMES_TAMP_KEY);
                wxReq.sign          = reqResultObj.getString(SIGN_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
                return (byte)(req_result ? 1 : 0);
            }
            // The SDK's own checkArgs validates the filled request; only a passing request is
            // sent, and the send result becomes the return value.
            req_result = wxReq.checkArgs();
            if(req_result){
                //调用微信支付
                req_result = mMsgApi.sendReq(wxReq);
            }
        }
        // Returned as byte 1 for sent or 0 for not sent, as the WeixinPayment interface method is
        // declared.
        return (byte)(req_result ? 1 : 0);
    }

    @Override
    public void onPaymentResp(int result_code, String result_desc, String req_str) {
        Weixin.PayResultEnum weixin_result;
        // SDK code 0 means success and -2 cancel; -1 and any other code, for example -3, count as
        // failure.
        switch (result_code) {
            case 0:
                weixin_result = Weixin.PayResultEnum.PAY_SUCCESS;
                break;
            case -2:
                weixin_result = Weixin.PayResultEnum.PAY_CANCEL;
                break;
            case -1:
            default:
                weixin_result = Weixin.PayResultEnum.PAY_FAILURE;
                break;
        }
        // Forwards the enum's integer value with the description and receipt string unchanged.
        Weixin.INSTANCE.NotifyWeixinPayResult(weixin_result.getValue(), result_desc, req_str);
    }
}

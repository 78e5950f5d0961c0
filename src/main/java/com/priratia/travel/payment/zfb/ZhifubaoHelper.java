package com.priratia.travel.payment.zfb;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.priratia.travel.Engine.NativeInteraction.Interaction.Zhifubao;
import com.priratia.travel.Engine.NativeInteraction.PaymentNativeDelegate;
import com.priratia.travel.payment.Payment;

/**
 * 描述:支付宝支付功能类
 * <p>
 * This build links no Alipay SDK, so it cannot hand an order to Alipay: it is available only when
 * the Alipay app is installed, and paymentReq never launches a payment.
 */
public class ZhifubaoHelper extends Payment implements PaymentNativeDelegate.ZhifubaoPayment {

    //支付宝客户端包名
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    //支付宝 结果码
    private static final int RESULT_SUCCESS = 9000;
    private static final int RESULT_CANCEL  = 6001;

    private Activity mActivity;
    private boolean mIsAvailable = false;//支付宝功能可用

    /**
     * Availability is computed once, here. This instance becomes the Zhifubao payment on the
     * native delegate.
     */
    public ZhifubaoHelper(Activity activity) {
        mActivity = activity;
        mIsAvailable = isAlipayInstalled();
        PaymentNativeDelegate.getInstance().setZhifubaoPayment(this);
    }

    private boolean isAlipayInstalled() {
        try {
            mActivity.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public Object getOrgPayObject() {
        return mActivity;
    }

    @Override
    public boolean isAvailable() {
        return mIsAvailable;
    }

    /**
     *
     * @param req_str JSON字符串，支付宝支付请求
     * @return 1 if the request was sent, else 0
     */
    @Override
    public byte paymentReq(String req_str) {
        // Always 0: when Alipay is not installed there is nothing to call, and without the Alipay
        // SDK there is no way to pass the order to it.
        return 0;
    }

    @Override
    public void onPaymentResp(int result_code, String result_desc, String req_str) {
        Zhifubao.PayResultEnum zhifubao_result;
        // 9000 maps to success and 6001 to cancel. Any other code maps to failure.
        switch (result_code) {
            case RESULT_SUCCESS:
                zhifubao_result = Zhifubao.PayResultEnum.PAY_SUCCESS;
                break;
            case RESULT_CANCEL:
                zhifubao_result = Zhifubao.PayResultEnum.PAY_CANCEL;
                break;
            default:
                zhifubao_result = Zhifubao.PayResultEnum.PAY_FAILURE;
                break;
        }
        // The description and receipt string are passed on unchanged.
        Zhifubao.INSTANCE.NotifyZhifubaoPayResult(zhifubao_result.getValue(), result_desc, req_str);
    }
}

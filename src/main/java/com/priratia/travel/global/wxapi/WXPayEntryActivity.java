/*
 * Receives payment results from the IWXAPI object held by the payment currently selected in
 * PaymentBridge. onCreate and onNewIntent pass the incoming intent to that object, which calls
 * back onReq or onResp on this activity. A type 5 response is forwarded to the selected Payment
 * through onPaymentResp, and every response closes the activity. If no payment is selected, or it
 * holds no IWXAPI object, onCreate ends the whole process.
 */
package com.priratia.travel.global.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.payment.Payment;
import com.priratia.travel.payment.PaymentBridge;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends MxActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if( PaymentBridge.getInstance().getSelect() == null ){
            System.exit(0);
        } else {
            IWXAPI mIwxapi = (IWXAPI) PaymentBridge.getInstance().getSelect().getOrgPayObject();
            if( mIwxapi == null ){
                System.exit(0);
            }else {
                // Window features must be requested before any content is set; no layout is set
                // here.
                this.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mIwxapi.handleIntent(this.getIntent(), this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG,"onResume");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        IWXAPI mIwxapi = (IWXAPI) PaymentBridge.getInstance().getSelect().getOrgPayObject();
        mIwxapi.handleIntent(intent, this);
        Log.e(TAG,"onNewIntent");
    }

    @Override
    public void onReq(BaseReq req) {
        // 5: 微信支付命令
        if( req.getType() == 5 ){
            Log.e(TAG,"onPayStart, transaction = " + req.transaction + " openId = " + req.openId);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        switch( resp.getType() ){
            case 5: // 微信支付命令
                Log.e(TAG, "onPayFinish, errCode = " + resp.errCode + " message = " + resp.errStr);
                // The cast requires the selected object to be a Payment; any other type throws
                // ClassCastException here.
                final Payment payment = (Payment) PaymentBridge.getInstance().getSelect() ;
                payment.onPaymentResp(resp.errCode,resp.errStr,"");
                break;
            default:
                break;
        }
        // finish runs on the UI thread for every response type, including the types the switch
        // ignores.
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                finish();
        }} );
    }

}

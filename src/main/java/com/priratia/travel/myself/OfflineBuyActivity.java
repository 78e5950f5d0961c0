/*
 * Lists the purchase options (trade ways) of one offline commodity and runs the purchase flow when
 * a row's buy button is tapped. The commodity index comes from the launching intent, and the
 * adapter shows one row per trade way of that commodity with its validity and price. A tap first
 * requires login, then opens the pay dialog, where the chosen payment type is stored and Shop is
 * asked about an unfilled order. Shop results come back through the PayFinishResult callback as
 * message 151 with a result code in arg1. onHandleMessage then handles or cancels the unfilled
 * order, places the new order, or shows the outcome. shopPosition, tradewayPosition, m_pay_type
 * and m_payments are set step by step along this flow and read together when the order is built.
 */
package com.priratia.travel.myself;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.priratia.travel.MResource;
import com.priratia.travel.api.shop.Shop;
import com.priratia.travel.api.shop.modle.ShopCommodityRelaInfo;
import com.priratia.travel.api.shop.modle.ShopOrderParam;
import com.priratia.travel.api.shop.modle.ShopOrderParamInfo;
import com.priratia.travel.api.shop.modle.ShopTradeWayRelaInfo;
import com.priratia.travel.api.usermng.UserMng;
import com.priratia.travel.api.usermng.model.UserInfo;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.payment.Payment;
import com.priratia.travel.payment.PaymentBridge;
import com.priratia.travel.payment.PaymentFactory;
import com.priratia.travel.payment.PaymentType;
import com.priratia.travel.payment.zfb.ZhifubaoHelper;
import com.priratia.travel.ui.MyAlertDialog;
import com.priratia.travel.ui.MyExitDialog;
import com.priratia.travel.ui.MyPayDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OfflineBuyActivity extends MxActivity implements
        View.OnClickListener {
    private static final String TAG = "OfflineBuyActivity";
    private TextView                         title;                                  // 标题栏
    private ImageView                        back;                                   // 返回

    private ListView                         listView;
    /**
     * Set only while an unpaid unfilled order is being cancelled, so that a successful cancel
     * result (code 18) goes on to place the new order instead of offering to continue paying;
     * cleared once that order is placed.
     */
    private boolean                          bCancelOrderFlag     = false;
    private MyBuyAdapter                     myBuyAdapter;
    /**
     * Index of the commodity, read from the "POSITION" extra and defaulting to 0; both the adapter
     * rows and the order use this index.
     */
    private int                              shopPosition;
    /**
     * Row index of the trade way whose buy button was tapped last; requestOrderForTra reads it
     * together with shopPosition.
     */
    private int                              tradewayPosition;
    private ZhifubaoHelper                   zhifubaoHelper;
    private MyPayDialog                      myPayDialog;
    private List<ShopCommodityRelaInfo>      mShopCommodityRelaInfos;
    /**
     * Built by commenBuyDialog each time the pay dialog opens and null before that; keyed by
     * payment type.
     */
    private Map<PaymentType, Payment>        m_payments;
    /**
     * Chosen in the pay dialog before the unfilled-order request, then read by requestOrderForTra
     * to choose both the pay id and the Payment helper.
     */
    private PaymentType                      m_pay_type;
    /**
     * Request code of the login screen started from a row tap; onActivityResult only reacts to
     * this code.
     */
    private static final int                 REQUEST_CODE         = 1;
    private boolean                          mIsAvailable         = false;
    private MyAlertDialog                    myAlertDialog;
    private MyExitDialog                     myExitDialog;
    private MyExitDialog                     myDialog_continuePay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getLayoutId(app, "myself_offline_shop"));
        shopPosition = getIntent().getIntExtra("POSITION", 0);
        Log.e(TAG, "shopPosition" + shopPosition);
        // Stored for requestOrderForTra; getOffline never returns null, so a missing list becomes
        // empty here.
        mShopCommodityRelaInfos = getOffline();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on every resume; the callback does no work itself but posts the result
        // code as message 151, so all pay results are handled in onHandleMessage.
        com.priratia.travel.api.shop.Shop.getInstance().setPayFinishResult(
                new Shop.PayFinishResult() {
                    @Override
                    public void callback(int result) {
                        Message msg = Message.obtain();
                        msg.what = 151;
                        msg.arg1 = result;
                        sendMessage(msg);
                    }
                });
    }

    @Override
    protected void bindME() {
        super.bindME();

    }

    private void initView() {

        title = (TextView) findViewById(MResource.getId(app, "title"));// 标题栏
        title.setText(MResource.getStringId(app, "buy_title"));
        listView = (ListView) findViewById(MResource.getId(app, "download_list"));
        myBuyAdapter = new MyBuyAdapter(this, getOffline());
        listView.setAdapter(myBuyAdapter);
        myBuyAdapter.notifyDataSetChanged();
        back = (ImageView) findViewById(MResource.getId(app, "back"));
        back.setOnClickListener(this);
        bCancelOrderFlag = false;

        // PaymentBridge asks this collector for the current payment; it yields the Weixin entry of
        // m_payments, or null before commenBuyDialog has built the map or when the map is empty.
        PaymentBridge.getInstance().setPaymentCollect(
                new PaymentBridge.PaymentCollect() {

                    @Override
                    public Payment getSelect() {
                        return (m_payments == null || m_payments.isEmpty()) ? null : m_payments
                                .get(PaymentType.PAYMENT_TYPE_WEIXIN);
                    }
                });

    }

    /** 判断微信是否安装 */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for "com.tencent.mm" one by one; returns false when the
        // package list is null or holds no match.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isWXAppInstalledAndSupported() {
        // Backs the Weixin button of the pay dialog; the check needs the app both installed and
        // supporting the SDK API, not just installed.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

        // 判断微信是否安装且支持当前API
        return msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
    }

    /* 离线购买显示的商品信息 */
    private List<ShopCommodityRelaInfo> getOffline() {
        // A null result from Shop is replaced by an empty list so the adapter and callers can size
        // the list without a null check.
        List<ShopCommodityRelaInfo> mList = Shop.getInstance()
                .PIF_SHOP_Get_CommodityInfosForTra();
        if (mList == null) {
            return new ArrayList<ShopCommodityRelaInfo>();
        }
        return mList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult start.....");
        // Only a successful return from the login screen reopens the pay dialog, so a user sent to
        // log in from a row tap goes straight on to choosing a payment; a cancelled login does
        // nothing.
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Log.e(TAG, "onActivityResult requestCode..... "
                            + requestCode + " resultCode..... " + resultCode);
                    commenBuyDialog();
                }
                break;
            default:
                break;
        }
    }

    public void commenBuyDialog() {
        try {
            // Rebuilt on each call so availability reflects the current device state; if the call
            // is interrupted the stack trace is printed and m_payments keeps its earlier value,
            // which is null on the first call.
            m_payments = PaymentFactory.createAvailablePayments(this,
                    getString(MResource.getStringId(app, "wx_app_id")));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The first listener handles the Weixin choice and the second the Zhifubao choice; both
        // dismiss the pay dialog before acting.
        myPayDialog = new MyPayDialog(this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myPayDialog.dismiss();
                if (isWXAppInstalledAndSupported()) {
                    m_pay_type = PaymentType.PAYMENT_TYPE_WEIXIN;
                    // An existing unfilled order is checked for before any new order is placed;
                    // the answer arrives later as result code 19, and showDialog is paired with
                    // hideDialog in codes 12 and 13.
                    Shop.getInstance().PIF_SHOP_RequestUnfilledOrderForTravel();
                    showDialog();
                } else {
                    myAlertDialog = new MyAlertDialog(OfflineBuyActivity.this,
                            getString(MResource.getStringId(app,
                                    "buy_uninstallwx")));
                    myAlertDialog.show();
                }
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the Weixin path, which asks the SDK directly, this path only checks
                // whether the Zhifubao key is present in m_payments.
                myPayDialog.dismiss();
                // Alipay availability comes from the payment map built above, which keeps only
                // available helpers.
                if (m_payments.containsKey(PaymentType.PAYMENT_TYPE_ZHIFUBAO)) {
                    m_pay_type = PaymentType.PAYMENT_TYPE_ZHIFUBAO;
                    Shop.getInstance().PIF_SHOP_RequestUnfilledOrderForTravel();
                    showDialog();
                } else {
                    myAlertDialog = new MyAlertDialog(OfflineBuyActivity.this,
                            getString(MResource.getStringId(app,
                                    "buy_uninstallzfb")));
                    myAlertDialog.show();
                }

            }
        });
        myPayDialog.show();
    }

    public void requestOrderForTra() {

        // Builds the order from shared state: the user id of the signed-in user, the pay id of
        // m_pay_type, and the commodity and trade way picked by index; e.g. shopPosition 0 and
        // tradewayPosition 2 order the third trade way of the first commodity.
        ShopOrderParam shopOrderParam = new ShopOrderParam();

        UserInfo userInfo = UserMng.getInstance().UserManager_GetUserInfo();
        shopOrderParam.setUserId(userInfo.getAcUserId());
        shopOrderParam.setPayId(getPayIdByPaymentType(m_pay_type));

        ShopOrderParamInfo shopOrderParamInfo = new ShopOrderParamInfo();
        shopOrderParamInfo.setCommodityId(mShopCommodityRelaInfos.get(
                shopPosition).getId());
        shopOrderParamInfo.setTradewayId(mShopCommodityRelaInfos.get(
                shopPosition).getTradewayInfo().get(tradewayPosition)
                .getTradewayId());
        // Each order is for exactly one unit.
        shopOrderParamInfo.setQuantity(1);

        shopOrderParam.setInfo(shopOrderParamInfo);

        // Hands the order to the Payment helper stored under the chosen type, so m_payments must
        // already contain that type.
        Payment.pay(shopOrderParam, m_pay_type, m_payments.get(m_pay_type));
        myPayDialog.dismiss();

    }

    /**
     * Weixin maps to pay id 3, Zhifubao to 4, and any other type, including null, to 0.
     */
    private int getPayIdByPaymentType(PaymentType pay_type) {
        int iRet = 0;

        if (pay_type == PaymentType.PAYMENT_TYPE_WEIXIN) {
            iRet = 3;
        } else if (pay_type == PaymentType.PAYMENT_TYPE_ZHIFUBAO) {
            iRet = 4;
        }

        return iRet;
    }

    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Only messages posted by the pay-finish callback from onResume are handled here; arg1
        // carries Shop's result code.
        if (msg.what == 151) {

            switch (msg.arg1) {
                // Hides the waiting dialog and shows a notice whose two buttons both only dismiss
                // it.
                case 12:

                    hideDialog();
                    myExitDialog = new MyExitDialog(
                            this,
                            getString(MResource.getStringId(app,
                                    "buy_cancel_msg")),
                            getString(MResource.getStringId(app,
                                    "buy_havetrouble")),
                            getString(MResource.getStringId(app,
                                    "buy_complete")), new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    myExitDialog.dismiss();
                                }
                            }, new View.OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    myExitDialog.dismiss();
                                }
                            });
                    myExitDialog.show();

                    break;
                case 13:
                    // The text for the toast comes from Shop rather than from this activity's
                    // resources; any open notice from code 12 is closed as well.
                    String string = com.priratia.travel.api.shop.Shop
                            .getInstance().PIF_SHOP_GetPayFinishResult();
                    Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
                    hideDialog();
                    if (myExitDialog != null) {
                        myExitDialog.dismiss();
                    }
                    break;
                case 18:
                    // Result of a cancel request; only the value 1000001 counts as a success here,
                    // anything else shows the failure toast.
                    int iMsg = com.priratia.travel.api.shop.Shop.getInstance()
                            .PIF_SHOP_GetPaycalcelResult();
                    if (iMsg == 1000001) {
                        // Flag set means the cancel was started by the unfilled-order check, so
                        // the new order is placed now; otherwise the user is offered to continue,
                        // and "yes" reopens the pay dialog through commenBuyDialog.
                        if (bCancelOrderFlag) {
                            requestOrderForTra();
                            bCancelOrderFlag = false;
                        } else {
                            if (myExitDialog != null) {
                                myExitDialog.dismiss();
                            }
                            myDialog_continuePay = new MyExitDialog(
                                    this,
                                    getString(MResource.getStringId(app,
                                            "buy_continuepay")),
                                    getString(MResource.getStringId(app,
                                            "remove_history_yes")),
                                    getString(MResource.getStringId(app,
                                            "remove_history_no")),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            commenBuyDialog();
                                            myDialog_continuePay.dismiss();
                                        }
                                    }, new View.OnClickListener() {

                                        @Override
                                        public void onClick(View arg0) {
                                            myDialog_continuePay.dismiss();
                                        }
                                    });
                            myDialog_continuePay.show();

                        }
                    } else {
                        Toast.makeText(this, "取消订单失败!", Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                case 19:
                    // Answer to the unfilled-order request made from the pay dialog. With 1000001,
                    // a paid order is handed back to Shop, and an unpaid one is cancelled with the
                    // flag set; any other result places the new order at once. E.g. the user picks
                    // Zhifubao, code 19 reports an unpaid order, the cancel then returns code 18
                    // with 1000001, and requestOrderForTra runs with the flag reset.
                    int bMsg = com.priratia.travel.api.shop.Shop.getInstance()
                            .PIF_SHOP_GetUnfilledOrderResult();
                    if (bMsg == 1000001) {
                        if (Shop.getInstance().PIF_SHOP_IsUnfilledOrderPayed()) {
                            com.priratia.travel.api.shop.Shop.getInstance()
                                    .PIF_SHOP_HandleUnfilledOrder();
                        } else {
                            bCancelOrderFlag = true;
                            com.priratia.travel.api.shop.Shop.getInstance()
                                    .PIF_SHOP_CancelOrder();
                        }
                    } else {
                        requestOrderForTra();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Rows are the trade ways of the single commodity at shopPosition, not the commodities
     * themselves.
     */
    class MyBuyAdapter extends BaseAdapter {

        private Context                     context;
        private List<ShopCommodityRelaInfo> mShopCommodityRelaInfos;
        private LayoutInflater              mInflater;

        public MyBuyAdapter(Context context,
                List<ShopCommodityRelaInfo> shopCommodityRelaInfos) {
            mShopCommodityRelaInfos = shopCommodityRelaInfos;
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            // A null or empty commodity list yields no rows; otherwise the row count is the trade
            // way count of the selected commodity.
            if (mShopCommodityRelaInfos == null
                    || mShopCommodityRelaInfos.size() == 0) {
                return 0;
            }
            return mShopCommodityRelaInfos.get(shopPosition)
                    .getTradewayNum();
        }

        public Object getItem(int i) {
            return mShopCommodityRelaInfos.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows inflate the layout and cache their views in a ViewHolder tag; recycled rows
            // reuse the tag so findViewById runs once per row view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(MResource.getLayoutId(app,
                        "myself_offline_shop_listview"), null);
                holder.orderName = (TextView) convertView
                        .findViewById(MResource
                                .getId(app, "orderName"));
                holder.price = (TextView) convertView.findViewById(MResource
                        .getId(app, "price"));
                holder.off_charge = (ImageView) convertView
                        .findViewById(MResource.getId(app, "off_charge"));
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();

            }
            // The row position indexes the selected commodity's trade way list, so the same
            // position is later stored as tradewayPosition.
            ShopTradeWayRelaInfo shopTradeWayRelaInfo = mShopCommodityRelaInfos
                    .get(shopPosition).getTradewayInfo().get(position);
            String s = "";
            // Validity 0 takes the "月" suffix and any other value takes "天"; e.g. validity 30 with
            // price 12 shows "30天使用权限" and "12元".
            if (shopTradeWayRelaInfo.getValidity() == 0) {
                s = "月";
            } else {
                s = "天";
            }
            holder.orderName.setText(shopTradeWayRelaInfo.getValidity() + s
                    + "使用权限");
            holder.price.setText(shopTradeWayRelaInfo.getPrice() + "元");
            holder.off_charge.setOnClickListener(OfflineBuyActivity.this);
            // Saves the row position before anything else so the later order uses this trade way;
            // a user who is not logged in gets a toast and the login screen for result, whose
            // success reopens the pay dialog in onActivityResult.
            holder.off_charge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    tradewayPosition = position;
                    if (UserMng.getInstance().UserManager_IsLogin()) {
                        commenBuyDialog();
                    } else {
                        Toast.makeText(
                                OfflineBuyActivity.this,
                                getString(MResource.getStringId(app,
                                        "wx_buy_toast")), Toast.LENGTH_SHORT)
                                .show();
                        Intent intent = new Intent(OfflineBuyActivity.this,
                                LoginActivity.class);
                        intent.putExtra("LoginTag", 1);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                }
            });

            return convertView;
        }

        /**
         * Holds the row's views so getView can reuse them through the convertView tag.
         */
        public class ViewHolder {
            public ImageView off_charge;
            public TextView  orderName, price;
        }

    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled here; it behaves like the system back key.
        if (view.getId() == MResource.getId(app, "back")) {
            onBackPressed();
        }
    }
}

package com.priratia.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.priratia.travel.api.com.Common;
import com.priratia.travel.global.wxapi.WXPayEntryActivity;
import com.priratia.travel.myself.LoginActivity;
import com.priratia.travel.myself.OfflineBuyActivity;
import com.priratia.travel.ui.MyAlertDialog;
import com.priratia.travel.ui.MyPayDialog;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Buying offline data: the buy screen, the login it asks for, and paying with WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private static final long START = 30000;
    private static final String PHONE = "13812345678";
    private static final String PASSWORD = "secret1";
    /** The data set's commodities: 1 is 关东 (three trade ways), 3 is 冲绳. */
    private static final int KANTO = 1;
    private static final int OKINAWA = 3;
    private AppDriver app;

    /** Starts the app to its main screen; the sign-in service knows one account. */
    private void start() throws Exception {
        app = AppDriver.launch();
        app.waitFor(MainReccomand.class, START);
        app.click("btn_reject");
        app.waitFor(CommonMainActivity.class, START);
        String storage = Common.getInstance().getStoragePath(RuntimeEnvironment.getApplication());
        Files.write(new File(storage, "accounts.tsv").toPath(),
                ("1\t" + PHONE + "\t\t" + PASSWORD + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private void logIn() {
        ((EditText) app.view("et_username")).setText(PHONE);
        ((EditText) app.view("et_psw")).setText(PASSWORD);
        app.click("btn_login");
        app.closeFinished();
    }

    /** The buy screen, opened by intent as it has no opener in the app. */
    private ListView openShop(int position) throws Exception {
        app.open(new Intent(app.current, OfflineBuyActivity.class).putExtra("POSITION", position));
        AppDriver.idle();
        return (ListView) app.view("download_list");
    }

    private static String text(ListView list, int row, String id) {
        return ((TextView) list.getChildAt(row).findViewById(MResource.getId(list.getContext(), id)))
                .getText().toString();
    }

    private static void buy(ListView list, int row) {
        list.getChildAt(row).findViewById(MResource.getId(list.getContext(), "off_charge")).performClick();
        AppDriver.idle();
    }

    private static Dialog payDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MyPayDialog && dialog.isShowing());
        return dialog;
    }

    /** Signs in from the Myself tab, opens the buy screen and buys a row: the pay dialog. */
    private Dialog signedInPayDialog() throws Exception {
        app.click("loginButton");
        app.waitFor(LoginActivity.class, START);
        logIn();
        buy(openShop(OKINAWA), 1);
        return payDialog();
    }

    /** Chooses WeChat: the order goes out, and WeChat's answer comes back to the buy screen. */
    private void payWithWeChat(Dialog dialog) throws Exception {
        dialog.findViewById(MResource.getId(app.current, "rl_wx")).performClick();
        AppDriver.idle();
        app.waitFor(WXPayEntryActivity.class, START);
        app.closeFinished();
        assertTrue(app.current instanceof OfflineBuyActivity);
    }

    @Test
    public void buyScreenListsTradeWaysWithPrices() throws Exception {
        start();
        ListView list = openShop(KANTO);
        assertEquals(3, list.getChildCount());
        assertEquals("30天使用权限", text(list, 0, "orderName"));
        assertEquals("18.0元", text(list, 0, "price"));
        assertEquals("90天使用权限", text(list, 1, "orderName"));
        assertEquals("45.0元", text(list, 1, "price"));
        assertEquals("365天使用权限", text(list, 2, "orderName"));
        assertEquals("98.0元", text(list, 2, "price"));
    }

    @Test
    public void buyingAsksForLoginThenComesBackToPay() throws Exception {
        start();
        buy(openShop(KANTO), 0);
        assertEquals("请先登录后再购买", ShadowToast.getTextOfLatestToast());
        app.waitFor(LoginActivity.class, START);
        logIn();
        assertTrue(app.current instanceof OfflineBuyActivity);
        payDialog();
    }

    @Test
    public void weChatAnswersNotPaid() throws Exception {
        start();
        payWithWeChat(signedInPayDialog());
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
    }

    /** The only place where WeChat is told to answer "paid": this test's own call. */
    @Test
    public void weChatPaidShowsThePaidResult() throws Exception {
        start();
        Dialog dialog = signedInPayDialog();
        WXAPIFactory.setNextPayResult(0);
        payWithWeChat(dialog);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** No Alipay app: choosing Alipay says it is not available. */
    @Test
    public void alipayWithoutItsAppIsRefused() throws Exception {
        start();
        signedInPayDialog().findViewById(MResource.getId(app.current, "rl_zfb")).performClick();
        AppDriver.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyAlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

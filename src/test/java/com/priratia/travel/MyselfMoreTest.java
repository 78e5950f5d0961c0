/*
 * Exercises the Myself tab's secondary screens under Robolectric. Each test launches the app
 * through myselfTab, clicks into a screen through AppDriver, and checks widgets, toasts, dialogs,
 * the clipboard and stored state. Dialogs are reached through ShadowAlertDialog and toasts through
 * ShadowToast, and AppDriver.idle runs posted work after each synthetic touch or button press. For
 * screens opened by intent, a test either passes the intent to AppDriver.open or builds the
 * activity with an ActivityController to control when its lifecycle advances.
 */
package com.priratia.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.api.shop.Shop;
import com.priratia.travel.myself.AboutActivity;
import com.priratia.travel.myself.BackDoorActivity;
import com.priratia.travel.myself.ContactActivity;
import com.priratia.travel.myself.JoinActivity;
import com.priratia.travel.myself.MyselfSetRemind;
import com.priratia.travel.myself.SetUsernameActivity;
import com.priratia.travel.myself.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import com.priratia.travel.myself.UpdatePasswrodActivity;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.io.File;

/** Settings, backdoor, contact, activity page, about, and the screens opened by intent. */
@RunWith(RobolectricTestRunner.class)
public class MyselfMoreTest {

    /**
     * Timeout passed to every AppDriver.waitFor call.
     */
    private static final long START = 30000;

    /** Starts the app, skips the notice and returns on the Myself tab. */
    private static AppDriver myselfTab() throws Exception {
        AppDriver app = AppDriver.launch();
        app.waitFor(MainReccomand.class, START);
        app.click("btn_reject");
        app.waitFor(CommonMainActivity.class, START);
        return app;
    }

    /** A finger down and up on the view, as a person taps it. */
    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        // A real down/up pair at (1, 1), inside the view's bounds, goes through the view's touch
        // handling rather than only its click listener.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.idle();
    }

    /** Triple-taps the settings title, taps the hidden button and enters the password. */
    private static void enterBackdoor(AppDriver app, String password) {
        // Before the title taps, btn_right must open no dialog; it responds only after the triple
        // tap.
        touch(app.view("btn_right"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        for (int i = 0; i < 3; i++) {
            touch(app.view("title"));
        }
        touch(app.view("btn_right"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(MResource.getId(app.current, "pwd"))).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getText().toString();
    }

    private static boolean shows(View view, String text) {
        // Searches depth-first for a TextView with exactly this text; a parent that is not VISIBLE
        // hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Each toggle shows the kept state, changes it, and the change holds on reopening. */
    @Test
    public void settingsTogglesKeepTheirState() throws Exception {
        AppDriver app = myselfTab();
        Activity main = app.current;
        app.click("ll_setting");
        app.waitFor(SettingActivity.class, START);
        String[] toggles = {"mTogBtn_recommend", "mTogBtn_wifi", "mTogBtn_lanuage"};
        // The toggles start as true, false, false and each is flipped once. On reopening each must
        // read inverted, which shows the state was stored and not just drawn.
        boolean[] kept = {true, false, false};
        for (int i = 0; i < toggles.length; i++) {
            assertEquals(toggles[i], kept[i], ((ToggleButton) app.view(toggles[i])).isChecked());
            app.click(toggles[i]);
        }
        app.click("back");
        assertTrue(app.current.isFinishing());

        // back finishes SettingActivity, so main is made current again before reopening.
        app.current = main;
        app.click("ll_setting");
        app.waitFor(SettingActivity.class, START);
        for (int i = 0; i < toggles.length; i++) {
            assertEquals(toggles[i], !kept[i], ((ToggleButton) app.view(toggles[i])).isChecked());
        }
    }

    /** Triple tap and password open the backdoor with the hosts; confirming sets the flag. */
    @Test
    public void backdoorShowsTheHostsAndSetsTheTestFlag() throws Exception {
        AppDriver app = myselfTab();
        app.click("ll_setting");
        app.waitFor(SettingActivity.class, START);
        enterBackdoor(app, "BACKDOOR_PASSWORD_PLACEHOLDER");
        // The toast confirms the password before the test waits for the backdoor screen.
        assertEquals("密码正确", ShadowToast.getTextOfLatestToast());
        app.waitFor(BackDoorActivity.class, START);
        assertEquals("商店服务器：http://localhost/shop", ((TextView) app.view("backdoor_shop")).getText().toString());
        assertEquals("用户服务器：http://localhost/user", ((TextView) app.view("backdoor_user")).getText().toString());
        assertEquals("认证服务器：http://localhost/auth", ((TextView) app.view("backdoor_auth")).getText().toString());
        assertFalse(((ToggleButton) app.view("mTogBtn_backdoor")).isChecked());

        app.click("mTogBtn_backdoor");
        app.click("back");
        // Leaving with the toggle changed asks for confirmation. The positive button finishes the
        // screen and stores the flag, which both Common and Shop then report.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(app.current.isFinishing());
        assertTrue(Common.getInstance().getTestBackdoorFlag(app.current));
        assertTrue(Shop.getInstance().PIF_SHOP_GetBackDoor(""));
    }

    /** A wrong backdoor password: a toast, and no screen opens. */
    @Test
    public void wrongBackdoorPasswordOnlyToasts() throws Exception {
        AppDriver app = myselfTab();
        app.click("ll_setting");
        app.waitFor(SettingActivity.class, START);
        enterBackdoor(app, "guess");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // The wrong password is expected to start no new screen.
        assertFalse(app.follow());
    }

    /** Tapping a contact row copies its text and shows the copy toast. */
    @Test
    public void contactRowCopiesItsText() throws Exception {
        AppDriver app = myselfTab();
        app.click("ll_contact");
        app.waitFor(ContactActivity.class, START);
        app.click("lin_wb_name");
        // Each row copies its displayed text to the clipboard. The toast uses a custom view whose
        // TextViewInfo label holds the message.
        assertEquals("@Priratia旅行", clipboard());
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("内容已经复制到剪切板",
                ((TextView) toast.findViewById(MResource.getId(app.current, "TextViewInfo"))).getText());
        app.click("lin_qq_service");
        assertEquals("800000000", clipboard());
    }

    /** The page is the official host plus activity_url, and its copy() is called once it is in; the bridge's pasteText copies. */
    @Test
    public void activityPageLoadsTheOfficialHostAndItsBridgeCopies() throws Exception {
        AppDriver app = myselfTab();
        app.click("ll_activity");
        // JoinActivity is built from the started intent by hand, so the WebView can be checked
        // between create and resume.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<JoinActivity> join = Robolectric.buildActivity(JoinActivity.class, next).create();
        app.current = join.get();
        WebView web = (WebView) app.view("webView");
        // The page URL is already loaded during create.
        assertEquals("http://localhost/activity", shadowOf(web).getLastLoadedUrl());
        join.start().resume().visible();
        AppDriver.idle();
        assertEquals("http://localhost/activity", shadowOf(web).getLastLoadedUrl());   // not before the page is in
        // Simulating the page finishing runs the client's onPageFinished, which then loads
        // javascript:window.copy().
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://localhost/activity");
        assertEquals("javascript:window.copy()", shadowOf(web).getLastLoadedUrl());

        // The JavaScript interface registered as mxlvniao is fetched by name and called
        // reflectively, the way page script would call it; setAccessible lets the invoke succeed
        // even if its class is not public.
        Object bridge = shadowOf(web).getJavascriptInterface("mxlvniao");
        Method pasteText = bridge.getClass().getMethod("pasteText", String.class, String.class);
        pasteText.setAccessible(true);
        // pasteText puts its first argument on the clipboard and calls back the page function
        // named by its second, giving javascript:window.done().
        pasteText.invoke(bridge, "TRAVEL2024", "done");
        AppDriver.idle();
        assertEquals("TRAVEL2024", clipboard());
        assertEquals("javascript:window.done()", shadowOf(web).getLastLoadedUrl());
    }

    /** About shows the version and opens the agreement. */
    @Test
    public void aboutShowsTheVersionAndTheAgreement() throws Exception {
        AppDriver app = myselfTab();
        app.click("ll_shop");
        app.waitFor(AboutActivity.class, START);
        // The expected version name comes from the package manager, so the check follows whatever
        // the build declares.
        assertTrue(shows(app.current.getWindow().getDecorView(),
                app.current.getPackageManager().getPackageInfo(app.current.getPackageName(), 0).versionName));
        app.click("btn_agreement");
        app.waitFor(Decaration.class, START);
        // The agreement screen loads a page bundled in the app's assets into its WebView.
        assertEquals("file:///android_asset/useragreement.html",
                shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
    }

    /** The user-name and notice screens open by intent and do what their code does. */
    @Test
    public void screensThatOpenByIntent() throws Exception {
        AppDriver app = myselfTab();
        Context context = RuntimeEnvironment.getApplication();

        app.open(new Intent(context, SetUsernameActivity.class));
        ((EditText) app.view("et_username")).setText("旅行者abc");
        // Typing a name makes the clear icon appear.
        assertTrue(app.view("iv_clean").isShown());
        app.click("btn_save");
        // Saving asks for confirmation, and the positive button finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(app.current.isFinishing());

        app.open(new Intent(context, MyselfSetRemind.class));
        // Opened with no extras, the remind screen shows the agreement button and hides the remind
        // one; btn_remind finishes it and leaves acceptance off.
        assertTrue(app.view("rb_agreement").isShown());
        assertFalse(app.view("rb_remind").isShown());
        app.click("btn_remind");
        assertTrue(app.current.isFinishing());
        assertFalse(EDBUserdata.getInstance().getIsAccept());
    }

    /** The password screen that opens by intent changes the password through the sign-in service. */
    @Test
    public void passwordScreenOpenedByIntentChangesThePassword() throws Exception {
        AppDriver app = myselfTab();
        File storage = new File(Common.getInstance().getStoragePath(app.current));
        File accounts = new File(storage, "accounts.tsv");
        // accounts.tsv gets one tab-separated row whose first column is id 1, with an empty third
        // field and oldpass1 last; session holds that same id.
        Files.write(accounts.toPath(), "1\t13812345678\t\toldpass1\n".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(storage, "session").toPath(), "1\n".getBytes(StandardCharsets.UTF_8));

        app.open(new Intent(RuntimeEnvironment.getApplication(), UpdatePasswrodActivity.class));
        ((EditText) app.view("et_old_password")).setText("oldpass1");
        ((EditText) app.view("et_new_password")).setText("newpass2");
        app.click("btn_updatepsw");
        assertTrue(app.current.isFinishing());
        // The new password must replace the old one in the stored row, so the test searches for a
        // tab followed by newpass2.
        assertTrue(new String(Files.readAllBytes(accounts.toPath()), StandardCharsets.UTF_8).contains("\tnewpass2"));
    }
}

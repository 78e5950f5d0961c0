/*
 * Robolectric tests that drive the account screens as a user would, through AppDriver. Each test
 * launches the app, declines the notice and reaches the main screen. It then taps views by their
 * id names and waits for the next expected screen type. Accounts are seeded by writing a
 * tab-separated file into the app's storage path, and verification codes are read back from an
 * sms.txt file in the same place, so the tests expect the sign-in side to use those files. start()
 * must run first in every test, because account() and sms() rely on the storage path it sets.
 */
package com.priratia.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.priratia.travel.api.com.Common;
import com.priratia.travel.myself.AccountActivity;
import com.priratia.travel.myself.GetPasswordActivity;
import com.priratia.travel.myself.LoginActivity;
import com.priratia.travel.myself.RegisterActivity;
import com.priratia.travel.myself.SetPasswordActivity;
import com.priratia.travel.myself.UpdatePhoneActivity;
import com.priratia.travel.myself.UpdateSetNewPsw;
import com.priratia.travel.myself.ValidActivity;
import com.priratia.travel.myself.bindPhoneActivity;
import com.priratia.travel.ui.MyAlertDialog;
import com.priratia.travel.ui.MyExitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Accounts: register, log in, password back, change password, bind phone, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Each waitFor may follow screens and let worker threads run for up to 30000 ms before it
     * fails with the screen that is in front.
     */
    private static final long START = 30000;
    private static final String PHONE = "13812345678";
    private AppDriver app;
    /**
     * Stays null until start() runs; account() and sms() build their file paths from it.
     */
    private String storage;

    /** Starts the app; the notice declined, the main screen opens on the Myself tab. */
    private void start() throws Exception {
        // launch() clears the static fields a process holds once, so each test starts like a new
        // process even though all tests share one JVM.
        app = AppDriver.launch();
        app.waitFor(MainReccomand.class, START);
        // The notice screen must be reached and declined before the main screen opens; waitFor on
        // CommonMainActivity follows that hop.
        app.click("btn_reject");
        app.waitFor(CommonMainActivity.class, START);
        storage = Common.getInstance().getStoragePath(RuntimeEnvironment.getApplication());
    }

    /** An account that the sign-in service already has (its accounts file; see usermng.c). */
    private void account(String phone, String password) throws Exception {
        // Files.write with default options replaces the file, so only the latest seeded account
        // exists. With PHONE and "secret1" the line is "1\t13812345678\t\tsecret1\n": four
        // tab-separated fields, the third left empty.
        Files.write(new File(storage, "accounts.tsv").toPath(),
                ("1\t" + phone + "\t\t" + password + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** The latest code texted to that phone, read as a person reads the SMS. */
    private String sms(String phone) throws Exception {
        // readAllLines throws if nothing has created sms.txt yet, so calling this before a code
        // was requested fails the test rather than returning null.
        List<String> lines = Files.readAllLines(new File(storage, "sms.txt").toPath());
        String code = null;
        // The tab in the prefix stops a phone from matching a longer number that starts with it.
        // Later lines overwrite earlier matches, so the newest code wins: "13812345678\t4711"
        // gives "4711", cut at index 12.
        for (String line : lines) {
            if (line.startsWith(phone + "\t")) {
                code = line.substring(phone.length() + 1);
            }
        }
        // null when no line matches that phone.
        return code;
    }

    private void type(String id, String text) {
        ((EditText) app.view(id)).setText(text);
        // Runs what the edit posted to the main thread, so formatting or checks triggered by the
        // text are done before the test reads the screen.
        AppDriver.idle();
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private String string(String name) {
        // Expected messages are taken from the app's own string resources by name, so the
        // assertions do not depend on the wording.
        return app.current.getString(MResource.getStringId(app.current, name));
    }

    /** Tries to log in from the Myself tab; stays on the login screen. */
    private void tryLogin(String name, String password) throws Exception {
        app.click("loginButton");
        app.waitFor(LoginActivity.class, START);
        type("et_username", name);
        type("et_psw", password);
        // No wait follows the tap; each caller checks what the screen shows, or whether it
        // finished, afterwards.
        app.click("btn_login");
    }

    private void logIn() throws Exception {
        account(PHONE, "secret1");
        tryLogin(PHONE, "secret1");
        // After a good login the login screen has finished; closeFinished removes it and resumes
        // the main screen below it.
        app.closeFinished();
    }

    private void confirm(Dialog dialog) {
        // The button is looked up in the dialog's own view tree, because a dialog's views are not
        // part of the activity's views.
        dialog.findViewById(MResource.getId(app.current, "confirmButton")).performClick();
        AppDriver.idle();
    }

    @Test
    public void registerLogsInAndShowsTheAccount() throws Exception {
        start();
        app.click("registerButton");
        app.waitFor(RegisterActivity.class, START);
        type("et_phone", PHONE);
        // The phone field regroups the digits 3-4-4 as they are typed.
        assertEquals("138 1234 5678", text("et_phone"));
        app.click("btn_register");
        app.waitFor(ValidActivity.class, START);
        type("et_valid", sms(PHONE));
        app.click("btn_getvalid");
        app.waitFor(SetPasswordActivity.class, START);
        type("et_setpsw", "secret1");
        app.click("button_sure");
        app.waitFor(CommonMainActivity.class, START);
        assertTrue(app.view("rl_avatar").isShown());
        // The shown name keeps the first three and last four digits and masks the middle four.
        assertEquals("138****5678", text("username"));
    }

    /** The phone is taken while its password is set: the refusal shows, and the screen is not left blocked. */
    @Test
    public void registerRefusedAtTheLastStepShowsWhyAndHidesTheBusyDialog() throws Exception {
        start();
        app.click("registerButton");
        app.waitFor(RegisterActivity.class, START);
        type("et_phone", PHONE);
        app.click("btn_register");
        app.waitFor(ValidActivity.class, START);
        type("et_valid", sms(PHONE));
        app.click("btn_getvalid");
        app.waitFor(SetPasswordActivity.class, START);
        // The account is written only after the code step, so the phone becomes taken between the
        // checks and the final password step.
        account(PHONE, "other1");
        type("et_setpsw", "secret1");
        app.click("button_sure");
        // idle rather than waitFor, because the screen is expected to stay where it is.
        AppDriver.idle();
        assertEquals(string("myself_register_teldone"), text("error_msg"));
        // The busy dialog must be dismissed on the refusal path too, or it would block the screen.
        assertFalse(((SetPasswordActivity) app.current).dialog.isShowing());
    }

    @Test
    public void registeredPhoneIsRefused() throws Exception {
        start();
        account(PHONE, "secret1");
        app.click("registerButton");
        app.waitFor(RegisterActivity.class, START);
        type("et_phone", PHONE);
        assertEquals(string("myself_register_teldone"), text("error_msg"));
        // Typing a taken phone disables the next step at once, before any tap.
        assertFalse(app.view("btn_register").isEnabled());
    }

    @Test
    public void loginShowsTheUser() throws Exception {
        start();
        logIn();
        assertTrue(app.current instanceof CommonMainActivity);
        assertFalse(app.view("lin_login").isShown());
        assertEquals("138****5678", text("username"));
    }

    @Test
    public void loginWithoutNameIsRefused() throws Exception {
        start();
        tryLogin("", "secret1");
        assertEquals(string("myself_tip_username_required"), text("error_icon"));
    }

    @Test
    public void loginWithoutPasswordIsRefused() throws Exception {
        start();
        tryLogin(PHONE, "");
        assertEquals(string("myself_tip_psw_required"), text("error_icon"));
    }

    @Test
    public void loginWithShortPasswordIsRefused() throws Exception {
        start();
        tryLogin(PHONE, "12345");
        assertEquals(string("myself_tip_psw_length_error"), text("error_icon"));
    }

    @Test
    public void loginWithWrongPasswordIsRefused() throws Exception {
        start();
        account(PHONE, "secret1");
        tryLogin(PHONE, "secret2");
        assertEquals(string("myself_login_pwderror"), text("error_icon"));
        // On a wrong password the login screen must stay open.
        assertFalse(app.current.isFinishing());
    }

    @Test
    public void loginWithUnregisteredPhoneOffersToRegister() throws Exception {
        start();
        tryLogin("13900001111", "secret1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The offer appears as a MyAlertDialog; ShadowDialog returns the newest dialog shown.
        assertTrue(dialog instanceof MyAlertDialog && dialog.isShowing());
        confirm(dialog);
        ValidActivity valid = app.waitFor(ValidActivity.class, START);
        // The code screen receives the typed phone in the "phone" extra, so the user need not type
        // it again.
        assertEquals("13900001111", valid.getIntent().getStringExtra("phone"));
    }

    @Test
    public void passwordBackThenLogIn() throws Exception {
        start();
        account(PHONE, "secret1");
        app.click("loginButton");
        app.waitFor(LoginActivity.class, START);
        app.click("tv_forgetpsw");
        app.waitFor(GetPasswordActivity.class, START);
        type("et_getpsw", PHONE);
        app.click("button_sure");
        app.waitFor(ValidActivity.class, START);
        type("et_valid", sms(PHONE));
        app.click("btn_getvalid");
        app.waitFor(SetPasswordActivity.class, START);
        type("et_setpsw", "newpass1");
        app.click("button_sure");
        // After the password is reset, the flow lands back on the login screen, where the new
        // password must work.
        app.waitFor(LoginActivity.class, START);
        type("et_username", PHONE);
        type("et_psw", "newpass1");
        app.click("btn_login");
        // A successful login finishes the login screen.
        assertTrue(app.current.isFinishing());
    }

    @Test
    public void changePasswordChecksTheOldOneFirst() throws Exception {
        start();
        logIn();
        app.click("rl_avatar");
        app.waitFor(AccountActivity.class, START);
        app.click("rl_getbackpsw");
        app.waitFor(UpdateSetNewPsw.class, START);
        type("et_getpsw", "secret1");
        app.click("button_sure");
        app.waitFor(SetPasswordActivity.class, START);
        type("et_setpsw", "newpass1");
        app.click("button_sure");
        app.waitFor(AccountActivity.class, START);
        // A second round with the new password as the old one shows the first change was saved.
        app.click("rl_getbackpsw");
        app.waitFor(UpdateSetNewPsw.class, START);
        type("et_getpsw", "newpass1");
        app.click("button_sure");
        app.waitFor(SetPasswordActivity.class, START);
    }

    @Test
    public void changePasswordWithWrongOldOneIsRefused() throws Exception {
        start();
        logIn();
        app.click("rl_avatar");
        app.waitFor(AccountActivity.class, START);
        app.click("rl_getbackpsw");
        app.waitFor(UpdateSetNewPsw.class, START);
        type("et_getpsw", "secret2");
        app.click("button_sure");
        assertEquals(string("myself_query_psw"), text("error_msg"));
        assertTrue(app.current instanceof UpdateSetNewPsw);
        // follow() returning false proves no new screen was started after the refusal.
        assertFalse(app.follow());
    }

    @Test
    public void changePhoneWithTheNewPhonesCode() throws Exception {
        start();
        logIn();
        app.click("rl_avatar");
        app.waitFor(AccountActivity.class, START);
        app.click("rl_my_phone");
        app.waitFor(UpdatePhoneActivity.class, START);
        assertEquals("138****5678", text("tv_binded_phone"));
        app.click("btn_updatephone");
        app.waitFor(bindPhoneActivity.class, START);
        type("et_phone", "13987654321");
        app.click("btn_getvalid");
        app.waitFor(ValidActivity.class, START);
        // The code is read for the new number, not the logged-in one.
        type("et_valid", sms("13987654321"));
        app.click("btn_getvalid");
        app.waitFor(AccountActivity.class, START);
        // The account screen shows the new number, masked the same 3****4 way.
        assertEquals("139****4321", text("tv_username"));
    }

    @Test
    public void logOutAfterConfirming() throws Exception {
        start();
        logIn();
        app.click("rl_avatar");
        app.waitFor(AccountActivity.class, START);
        app.click("btn_loginout");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MyExitDialog && dialog.isShowing());
        confirm(dialog);
        // Confirming exit finishes the account screen; closeFinished brings the main screen back
        // to the front.
        app.closeFinished();
        assertTrue(app.current instanceof CommonMainActivity);
        assertTrue(app.view("lin_login").isShown());
        // Logged out, the login area shows again and the avatar row is hidden.
        assertFalse(app.view("rl_avatar").isShown());
    }
}

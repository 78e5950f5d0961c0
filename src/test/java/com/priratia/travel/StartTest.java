/*
 * Drives the app from a cold launch under Robolectric through AppDriver, waiting for each screen
 * by its class: the splash, the notice (MainReccomand), then the main screen. Tests that need a
 * second or third start call AppDriver.launch again within the same test, and the later launch
 * sees what the earlier one kept, such as whether the notice was rejected or accepted. Other
 * checks cover the data copied into the storage path, the tabs and the double back press, and the
 * crash handler installed at launch writing a report file under the app's files directory.
 */
package com.priratia.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.priratia.travel.api.com.Common;
import com.priratia.travel.myself.MyOfflineActivity;
import com.priratia.travel.ui.MyExitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Upper bound in milliseconds passed to every waitFor in this class.
     */
    private static final long START = 30000;

    /** First start: the splash copies the data set and starts the engine, then the notice shows. */
    @Test
    public void firstStartCopiesTheDataAndShowsTheNotice() throws Exception {
        AppDriver app = AppDriver.launch();
        app.waitFor(LauchActivity.class, START);
        app.waitFor(MainReccomand.class, START);
        String storage = Common.getInstance().getStoragePath(RuntimeEnvironment.getApplication());
        // The file in the storage path is taken as proof that the splash's copy of the data set
        // ran.
        assertTrue(new File(storage, "tsconfig.json").isFile());
    }

    /** Rejecting the notice opens the main screen and the next start skips the notice. */
    @Test
    public void rejectedNoticeIsSkippedAtTheNextStart() throws Exception {
        AppDriver app = AppDriver.launch();
        app.waitFor(MainReccomand.class, START);
        app.click("btn_reject");
        app.waitFor(CommonMainActivity.class, START);

        // A second launch in the same test: waiting straight for the main screen, with no wait for
        // MainReccomand, checks the notice was skipped, and the intent that opened it must carry
        // viewFlag 3.
        app = AppDriver.launch();
        CommonMainActivity main = app.waitFor(CommonMainActivity.class, START);
        assertEquals(3, main.getIntent().getIntExtra("viewFlag", -1));
    }

    /** Accepting it opens the main screen too, and the next start shows it again; it links the agreement. */
    @Test
    public void acceptedNoticeShowsAgainAndLinksTheAgreement() throws Exception {
        AppDriver app = AppDriver.launch();
        app.waitFor(MainReccomand.class, START);
        // The id name "decaration" is the one the layout uses; its screen must have loaded the
        // agreement page from the assets into its WebView.
        app.click("decaration");
        app.waitFor(Decaration.class, START);
        assertEquals("file:///android_asset/useragreement.html",
                shadowOf((android.webkit.WebView) app.view("webView")).getLastLoadedUrl());

        // A fresh launch, since the agreement screen replaced the notice; here the notice is
        // accepted.
        app = AppDriver.launch();
        app.waitFor(MainReccomand.class, START);
        app.click("btn_acp");
        app.waitFor(CommonMainActivity.class, START);

        // A third start: the wait itself is the check that an accepted notice comes again.
        app = AppDriver.launch();
        app.waitFor(MainReccomand.class, START);
    }

    /** The tabs switch; the map tab without data opens the offline screen; back twice asks to exit. */
    @Test
    public void tabsSwitchAndBackTwiceAsksToExit() throws Exception {
        AppDriver app = AppDriver.launch();
        app.waitFor(MainReccomand.class, START);
        app.click("btn_reject");
        CommonMainActivity main = app.waitFor(CommonMainActivity.class, START);
        // The main screen opens on the tab that shows lin_login.
        assertTrue(app.view("lin_login").isShown());

        app.click("trip_layout");
        assertTrue(app.view("vp_calender").isShown());
        assertFalse(app.view("lin_login").isShown());
        app.click("news_layout");
        assertTrue(app.view("gridview").isShown());
        assertFalse(app.view("vp_calender").isShown());
        // With no map data loaded, this tab opens MyOfflineActivity instead of switching in place.
        app.click("contacts_layout");
        app.waitFor(MyOfflineActivity.class, START);

        // onKeyDown is called on the main screen itself, because the offline screen is now the
        // current one; the same event serves for both presses.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first press must not show the exit dialog; only the second one does.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MyExitDialog);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyExitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A crash reaches the crash agent's handler, which keeps the report. */
    @Test
    public void crashIsKept() throws Exception {
        AppDriver.launch();
        // The handler that launch left as the default; calling it directly stands for a crash on
        // this thread.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom on the main thread"));
        // The report file's content must include the exception's message.
        File reports = new File(RuntimeEnvironment.getApplication().getFilesDir(), "testin_crash_reports");
        String kept = new String(Files.readAllBytes(reports.toPath()), StandardCharsets.UTF_8);
        assertTrue(kept.contains("boom on the main thread"));
    }
}

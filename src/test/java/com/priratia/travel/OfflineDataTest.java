/*
 * Robolectric tests drive the app's offline map data screens through AppDriver, the way a user
 * would. start() registers a free-space figure while the notice screen is up, then leaves it for
 * the main screen. Each test then opens the offline screen and taps region rows, which are found
 * by the text they show. Download progress is read from the row holder's data, and waitFor polls
 * it until a status changes. settle() advances the paused main looper, and waitFor repeats
 * settle() in real time, because downloads run on their own threads. Engine singletons such as
 * IF_SysDirector, IF_Download and RouteGuide carry state that the assertions read directly.
 */
package com.priratia.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.priratia.travel.Engine.Interface.IF_Download;
import com.priratia.travel.Engine.Interface.IF_SysDirector;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.routeguide.RouteGuide;
import com.priratia.travel.map.MapSwitchActivity;
import com.priratia.travel.myself.MyOffilineFragmentLeft;
import com.priratia.travel.myself.MyOfflineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Offline map data: the region lists, downloads, pause, delete, update, region switch, gates. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDataTest {

    /**
     * START bounds each wait for an activity to appear; DOWNLOAD is the wall-clock budget for
     * every waitFor poll.
     */
    private static final long START = 30000;
    private static final long DOWNLOAD = 10000;
    /**
     * 1 << 20 blocks of 4096 bytes is 1,048,576 × 4096 = 4,294,967,296 bytes free; start()
     * registers twice that as the total.
     */
    private static final int BLOCKS_4GB = 1 << 20;   // StatFs blocks are 4096 bytes

    /** The regions show by group with size and state; the two tabs switch. */
    @Test
    public void regionsShowByGroupAndTheTabsSwitch() throws Exception {
        AppDriver app = start(BLOCKS_4GB);
        app.click("contacts_layout");
        app.waitFor(MyOfflineActivity.class, START);
        settle();
        ViewGroup maps = (ViewGroup) app.view("map_list");
        assertEquals("120.0MB", text(row(maps, "tv_areaname", "北海道"), "myself_mapsize"));
        assertEquals("下载", text(row(maps, "tv_areaname", "北海道"), "iv_download_state"));
        // Only the selected group's regions are rows, so a region of another group is absent until
        // its group header is tapped.
        assertNull(row(maps, "tv_areaname", "东京都"));

        // Tapping a group header row replaces the region rows with that group's regions, which the
        // following lookups then find.
        tap(maps, row(maps, "tv_areanamelist", "关东"));
        assertEquals("96.5MB", text(row(maps, "tv_areaname", "东京都"), "myself_mapsize"));
        assertEquals("下载", text(row(maps, "tv_areaname", "千叶县"), "iv_download_state"));
        assertNotNull(row(maps, "tv_areaname", "神奈川县"));
        assertNull(row(maps, "tv_areaname", "大阪府"));

        app.click("tv_downloadlist");
        settle();
        // Each tab shows its own underline image, so isShown on the pair tells which list is
        // active.
        assertTrue(app.view("img_tabright").isShown());
        assertFalse(app.view("img_tableft").isShown());
        app.click("tv_maplist");
        settle();
        assertTrue(app.view("img_tableft").isShown());
    }

    /** The first region downloaded shows its progress, becomes the loaded one and opens the map. */
    @Test
    public void theFirstDownloadShowsProgressAndOpensTheMap() throws Exception {
        AppDriver app = start(BLOCKS_4GB);
        app.click("contacts_layout");
        app.waitFor(MyOfflineActivity.class, START);
        settle();
        download(app, "北海道");
        app.click("tv_downloadlist");
        settle();
        final ViewGroup managed = (ViewGroup) app.view("download_list");
        // The holder is returned only once the percent is above zero, so the next assertions see a
        // download that has started but not finished.
        MyOffilineFragmentLeft.ViewHolder loading = waitFor(() -> {
            View row = row(managed, "tv_offline_name", "北海道");
            return row != null && holder(row).data.getDownload_process_percent() > 0 ? holder(row) : null;
        });
        assertEquals(3, loading.data.getStatus());
        assertTrue(loading.data.getDownload_process_percent() < 100);
        // With a single download in progress, the managed list's first child is that region's row.
        assertEquals("正在下载", text(managed.getChildAt(0), "tv_download"));

        // The status is polled until it reaches 5, the value this test pairs with the finished
        // label below.
        View done = waitFor(() -> {
            View row = row(managed, "tv_offline_name", "北海道");
            return holder(row).data.getStatus() == 5 ? row : null;
        });
        assertEquals("下载完成", text(managed.getChildAt(0), "tv_download"));
        settle();
        assertTrue(view(done, "img_complete").isShown());

        app.click("back");
        app.waitFor(CommonMainActivity.class, START);
        app.click("contacts_layout");
        assertTrue(app.view("mapview").isShown());

        // A second launch checks that, once a region is downloaded, the main screen opens with
        // viewFlag 1 and shows the map.
        app = AppDriver.launch();
        CommonMainActivity main = app.waitFor(CommonMainActivity.class, START);
        assertEquals(1, main.getIntent().getIntExtra("viewFlag", -1));
        settle();
        assertTrue(app.view("mapview").isShown());
    }

    /** A download pauses, stays where it was, and resumes to the end. */
    @Test
    public void aDownloadPausesAndResumes() throws Exception {
        AppDriver app = start(BLOCKS_4GB);
        app.click("contacts_layout");
        app.waitFor(MyOfflineActivity.class, START);
        settle();
        download(app, "北海道");
        app.click("tv_downloadlist");
        final ViewGroup managed = (ViewGroup) app.view("download_list");
        View row = waitFor(() -> row(managed, "tv_offline_name", "北海道"));
        view(row, "img_download_state").performClick();
        settle();
        // The percent is read right after the pause click; the 300 ms real sleep lets background
        // threads run, and the percent must not change during it.
        int paused = holder(row).data.getDownload_process_percent();
        assertEquals(2, holder(row).data.getStatus());
        Thread.sleep(300);
        settle();
        assertEquals(paused, holder(row(managed, "tv_offline_name", "北海道")).data.getDownload_process_percent());

        // The row is looked up again because the list may have rebuilt its children since the
        // pause.
        view(row(managed, "tv_offline_name", "北海道"), "img_download_state").performClick();
        waitFor(() -> holder(row(managed, "tv_offline_name", "北海道")).data.getStatus() == 5 ? true : null);
    }

    /** A long press deletes a downloaded region; the one in use is unloaded first. */
    @Test
    public void downloadedRegionsAreDeletedTheOneInUseUnloaded() throws Exception {
        AppDriver app = start(BLOCKS_4GB);
        app.click("contacts_layout");
        app.waitFor(MyOfflineActivity.class, START);
        settle();
        downloadAndWait(app, "冲绳县");
        ViewGroup maps = (ViewGroup) app.view("map_list");
        tap(maps, row(maps, "tv_areanamelist", "关西"));
        downloadAndWait(app, "京都府");
        app.click("tv_downloadlist");
        settle();
        final ViewGroup managed = (ViewGroup) app.view("download_list");

        longPress(managed, row(managed, "tv_offline_name", "京都府"));
        confirm();
        waitFor(() -> row(managed, "tv_offline_name", "京都府") == null ? true : null);
        // After the second region is deleted, the load flag stays at 1 because the first region is
        // still present.
        assertEquals(1, IF_SysDirector.INSTANCE.PIF_GetIsLoadDB());

        longPress(managed, row(managed, "tv_offline_name", "冲绳县"));
        confirm();
        waitFor(() -> row(managed, "tv_offline_name", "冲绳县") == null ? true : null);
        assertEquals(0, IF_SysDirector.INSTANCE.PIF_GetIsLoadDB());
        // The native call fills a 10-byte buffer; trim() strips the NUL padding as well as spaces,
        // since every char at or below U+0020 counts as blank.
        byte[] last = new byte[10];
        IF_SysDirector.INSTANCE.PIF_iGetLastRegionInfo(last);
        assertEquals("", new String(last).trim());
        app.click("tv_maplist");
        settle();
        assertEquals("下载", text(row(maps, "tv_areaname", "冲绳县"), "iv_download_state"));
    }

    /** A newer version shows as an update, with the Myself tab's mark, and updating fetches it. */
    @Test
    public void aNewerVersionIsOfferedAndTheUpdateFetchesIt() throws Exception {
        AppDriver app = start(BLOCKS_4GB);
        app.click("contacts_layout");
        app.waitFor(MyOfflineActivity.class, START);
        settle();
        downloadAndWait(app, "冲绳县");
        ViewGroup maps = (ViewGroup) app.view("map_list");
        // This region's download ends on 更新 with a listed size of 22.0MB rather than on 已下载, which
        // is why downloadAndWait accepts either label.
        assertEquals("更新", text(row(maps, "tv_areaname", "冲绳县"), "iv_download_state"));
        assertEquals("22.0MB", text(row(maps, "tv_areaname", "冲绳县"), "myself_mapsize"));

        app.click("back");
        app.waitFor(CommonMainActivity.class, START);
        // The update mark on the main screen's Myself tab must disappear after the update, as the
        // last assertion of this test checks.
        assertTrue(app.view("iv_updatemap").isShown());
        app.click("ll_mapdata");
        app.waitFor(MyOfflineActivity.class, START);
        settle();
        final ViewGroup managed = (ViewGroup) app.view("download_list");
        View row = row(managed, "tv_offline_name", "冲绳县");
        assertEquals("更新", text(row, "iv_download_update"));
        view(row, "iv_download_update").performClick();
        waitFor(() -> holder(row(managed, "tv_offline_name", "冲绳县")).data.getStatus() == 5 ? true : null);
        IF_Download.DBInfo info = new IF_Download.DBInfo();
        // The release date stored for that id is read after the update finishes, to confirm that
        // the newer data replaced the old.
        IF_Download.INSTANCE.GetDBInfo("392047", info);
        assertEquals("2016-08-01", new String(info.release_date).trim());

        app.click("back");
        app.waitFor(CommonMainActivity.class, START);
        assertFalse(app.view("iv_updatemap").isShown());
    }

    /** With too little room for an update, the confirmed dialog deletes the tapped region to make room. */
    @Test
    public void anUpdateWithoutRoomDeletesTheTappedRegion() throws Exception {
        AppDriver app = start(BLOCKS_4GB);
        app.click("contacts_layout");
        app.waitFor(MyOfflineActivity.class, START);
        settle();
        downloadAndWait(app, "冲绳县");
        String storage = Common.getInstance().getStoragePath(RuntimeEnvironment.getApplication());
        // The stats are registered only after the first download, so that download still had 4 GB;
        // the update's space check then sees the lower figure.
        ShadowStatFs.registerStats(storage, 2 * BLOCKS_4GB, 5615, 5615);   // "23.00 MB": 1 MB over the update
        app.click("tv_downloadlist");
        settle();
        final ViewGroup managed = (ViewGroup) app.view("download_list");
        view(row(managed, "tv_offline_name", "冲绳县"), "iv_download_update").performClick();
        // Confirming the dialog that the update raises removes the tapped region, and the wait
        // below ends once its row is gone.
        confirm();
        waitFor(() -> row(managed, "tv_offline_name", "冲绳县") == null ? true : null);
    }

    /** The download tab, where the offline screen now opens, switches the loaded region. */
    @Test
    public void aTapOnADownloadedRegionLoadsIt() throws Exception {
        AppDriver app = start(BLOCKS_4GB);
        app.click("contacts_layout");
        app.waitFor(MyOfflineActivity.class, START);
        settle();
        downloadAndWait(app, "冲绳县");
        ViewGroup maps = (ViewGroup) app.view("map_list");
        tap(maps, row(maps, "tv_areanamelist", "关西"));
        downloadAndWait(app, "京都府");
        app.click("back");
        app.waitFor(CommonMainActivity.class, START);
        app.click("ll_mapdata");
        app.waitFor(MyOfflineActivity.class, START);
        settle();
        // Reopening through ll_mapdata lands on the download tab, not the map list.
        assertTrue(app.view("img_tabright").isShown());

        final ViewGroup managed = (ViewGroup) app.view("download_list");
        assertTrue(view(row(managed, "tv_offline_name", "冲绳县"), "img_complete").isShown());
        tap(managed, row(managed, "tv_offline_name", "京都府"));
        // The switch completes asynchronously, so the test polls until the complete mark moves to
        // the tapped row.
        waitFor(() -> view(row(managed, "tv_offline_name", "京都府"), "img_complete").isShown() ? true : null);
        assertFalse(view(row(managed, "tv_offline_name", "冲绳县"), "img_complete").isShown());
        byte[] last = new byte[10];
        IF_SysDirector.INSTANCE.PIF_iGetLastRegionInfo(last);
        // The last-region buffer and load flag are read from the engine, so they show the switch
        // took effect beyond the UI.
        assertEquals("392026", new String(last).trim());
        assertEquals(1, IF_SysDirector.INSTANCE.PIF_GetIsLoadDB());
    }

    /** On mobile data with the Wi-Fi-only option set, a download is refused. */
    @Test
    public void wifiOnlyRefusesADownloadOnMobileData() throws Exception {
        AppDriver app = start(BLOCKS_4GB);
        // The option is set before the network change, so the download check sees both at once.
        RouteGuide.getInstance().PIF_SetOnlyInWIFIModeDownloadOption(true);
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Broadcasting CONNECTIVITY_ACTION lets registered receivers re-read the mobile network
        // set on the shadow just above.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.click("contacts_layout");
        app.waitFor(MyOfflineActivity.class, START);
        settle();
        download(app, "冲绳县");
        assertEquals(context.getString(MResource.getStringId(context, "download_nowifi")),
                ShadowToast.getTextOfLatestToast());
        // The real sleep and settle give a wrongly started download time to change the row's label
        // before it is checked.
        Thread.sleep(300);
        settle();
        ViewGroup maps = (ViewGroup) app.view("map_list");
        assertEquals("下载", text(row(maps, "tv_areaname", "冲绳县"), "iv_download_state"));
    }

    /** With less free space than the region needs, a download is refused. */
    @Test
    public void tooLittleFreeSpaceRefusesADownload() throws Exception {
        // 2560 blocks × 4096 bytes is 10,485,760 bytes, below the region's listed size.
        AppDriver app = start(2560);   // 10 MB free
        app.click("contacts_layout");
        app.waitFor(MyOfflineActivity.class, START);
        settle();
        download(app, "冲绳县");
        Context context = RuntimeEnvironment.getApplication();
        // This toast uses a custom view, so its text is read from the TextViewInfo inside it
        // rather than through getTextOfLatestToast.
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(context.getString(MResource.getStringId(context, "myself_offiline_toast")),
                text(toast, "TextViewInfo"));
        Thread.sleep(300);
        settle();
        ViewGroup maps = (ViewGroup) app.view("map_list");
        assertEquals("下载", text(row(maps, "tv_areaname", "冲绳县"), "iv_download_state"));
    }

    /** MapSwitchActivity, which nothing starts, opens by its manifest entry and toggles its marks. */
    @Test
    public void mapSwitchOpensByItsManifestEntryAndTogglesMarks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The class is named by string and resolveActivity must return non-null, so this proves
        // the manifest declares the activity.
        Intent intent = new Intent().setClassName(context, "com.priratia.travel.map.MapSwitchActivity");
        assertNotNull(context.getPackageManager().resolveActivity(intent, 0));
        AppDriver app = new AppDriver();
        app.open(intent);
        assertTrue(app.current instanceof MapSwitchActivity);
        settle();
        AdapterView<?> list = (AdapterView<?>) app.view("map_switch_list");
        // The list holds three rows, and only the tapped row's checkbox toggles on and off.
        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("日本(全国)", text(first, "map_switch_title"));
        CheckBox mark = (CheckBox) view(first, "map_switch_checkbox");
        assertFalse(mark.isShown());
        tap(list, first);
        assertTrue(mark.isShown());
        assertFalse(view(list.getChildAt(1), "map_switch_checkbox").isShown());
        tap(list, first);
        assertFalse(mark.isShown());
    }

    // ---- helpers ----

    /** Starts the app through the notice to the main screen, with that much free space (4 KB blocks). */
    private static AppDriver start(int freeBlocks) throws Exception {
        // The stats are registered while the notice screen is up, before leaving it, so every
        // later screen reads this free space.
        AppDriver app = AppDriver.launch();
        app.waitFor(MainReccomand.class, START);
        String storage = Common.getInstance().getStoragePath(RuntimeEnvironment.getApplication());
        ShadowStatFs.registerStats(storage, 2 * BLOCKS_4GB, freeBlocks, freeBlocks);
        app.click("btn_reject");
        app.waitFor(CommonMainActivity.class, START);
        return app;
    }

    /** Runs what is due on the main thread, with time for layout and the pager's scroll. */
    private static void settle() {
        // The main looper is paused under Robolectric; idleFor moves its clock 1 s ahead and runs
        // every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /**
     * Runs the check after each settle() and returns its first non-null result; null means "not
     * yet", so checks return null rather than false to keep waiting.
     */
    private static <T> T waitFor(Callable<T> check) throws Exception {
        long end = System.currentTimeMillis() + DOWNLOAD;
        while (true) {
            settle();
            T found = check.call();
            if (found != null) {
                return found;
            }
            // The deadline is tested after the check, so one last check always runs before the
            // AssertionError.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached in time");
            }
            // The real sleep lets download threads make progress between checks, since settle()
            // advances only the looper's clock.
            Thread.sleep(20);
        }
    }

    /** Taps the download button of a region in the map list (right tab). */
    private static void download(AppDriver app, String name) {
        ViewGroup maps = (ViewGroup) app.view("map_list");
        view(row(maps, "tv_areaname", name), "iv_download_state").performClick();
        settle();
    }

    /**
     * Returns once the region's map-list label reads 已下载 or 更新; a refused download would time out
     * here.
     */
    private static void downloadAndWait(AppDriver app, String name) throws Exception {
        download(app, name);
        final ViewGroup maps = (ViewGroup) app.view("map_list");
        waitFor(() -> {
            String state = text(row(maps, "tv_areaname", name), "iv_download_state");
            return state.equals("已下载") || state.equals("更新") ? state : null;
        });
    }

    /** The row of the list whose view idName shows that text, or null. */
    private static View row(ViewGroup list, String idName, String text) {
        // Only the children now attached are scanned, so a row scrolled off screen is not found,
        // and the first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View label = view(row, idName);
            if (label instanceof TextView && text.equals(((TextView) label).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static View view(View row, String idName) {
        // MResource resolves the id from its name at run time, and findViewById searches the row
        // and its descendants.
        return row.findViewById(MResource.getId(row.getContext(), idName));
    }

    private static String text(View row, String idName) {
        return ((TextView) view(row, idName)).getText().toString();
    }

    /**
     * Works only for rows of the download list, whose tags hold this holder type; any other tag
     * fails the cast.
     */
    private static MyOffilineFragmentLeft.ViewHolder holder(View row) {
        return (MyOffilineFragmentLeft.ViewHolder) row.getTag();
    }

    /**
     * performItemClick reaches the list's OnItemClickListener with the row's adapter position and
     * id, as a real tap would.
     */
    private static void tap(ViewGroup list, View row) {
        AdapterView<?> adapterView = (AdapterView<?>) list;
        int position = adapterView.getPositionForView(row);
        adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
        settle();
    }

    /** Presses the row and holds past the long-press time. */
    private static void longPress(ViewGroup list, View row) {
        // Both events share the down time; the 1 s settle between them runs past the long-press
        // timeout, so the list's long-click handler fires.
        long down = SystemClock.uptimeMillis();
        // The touch point is a quarter across the row, clear of buttons that may sit at its right
        // end.
        float x = row.getLeft() + row.getWidth() / 4f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        settle();
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * The most recently shown dialog is the one the last action raised, and its confirm button is
     * found by resource name.
     */
    private static void confirm() {
        View button = ShadowDialog.getLatestDialog().findViewById(
                MResource.getId(RuntimeEnvironment.getApplication(), "confirmButton"));
        button.performClick();
        settle();
    }
}

/*
 * Drives the map tab end to end under Robolectric. Each test first runs mapTab, which launches the
 * app, downloads the 东京都 region through the offline screen and returns with the map shown. The
 * tests then send synthetic MotionEvents to the map view and check the engine's state through
 * ShowView, RouteCalculate and EDBUserdata alongside the widgets. Positions are compared in the
 * engine's integer geo units with centre and assertGeo, and offsetOf turns a place into a pixel
 * offset from the view's centre so that drags and taps can aim at it. Every gesture helper ends
 * with settle, so posted UI work has run before the asserts.
 */
package com.priratia.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.priratia.travel.Engine.Interface.IF_View;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.api.routecalculate.RouteCalculate;
import com.priratia.travel.api.view.ShowView;
import com.priratia.travel.api.view.model.ViewFrame;
import com.priratia.travel.myself.MyOfflineActivity;
import com.priratia.travel.search.MapSearchActivity;
import com.priratia.travel.search.MapSearchClassAll;
import com.sun.jna.NativeLong;
import com.sun.jna.ptr.IntByReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The map tab, with 东京都 downloaded as the app downloads it. */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest {

    /**
     * Timeout passed to every AppDriver.waitFor call.
     */
    private static final long START = 30000;
    /**
     * Wall-clock milliseconds that mapTab waits for the region's row to read 已下载 before the test
     * fails.
     */
    private static final long DOWNLOAD = 10000;
    /** 东京都's centre (regions.tsv), where the car stands without a GPS fix: 东京都厅 (pois.tsv). */
    static final GeoLocation_t TOKYO = new GeoLocation_t(13969170, 3568950);
    /** 新宿站 and 东京都厅 (pois.tsv). */
    static final GeoLocation_t SHINJUKU_STATION = new GeoLocation_t(13970060, 3568960);
    /**
     * The car's place and the city hall are one point, so tapping the centre and returning to the
     * car both land on 东京都厅.
     */
    private static final GeoLocation_t CITY_HALL = TOKYO;

    /** Drags, taps, pinches, double and two-finger taps, the buttons, and back to the car. */
    @Test
    public void browsingMovesAndZoomsTheMapAndTheScaleFollows() throws Exception {
        AppDriver app = mapTab(false);
        ShowView view = ShowView.getInstance();
        assertEquals("1公里", text(app, "scale"));
        assertGeo(TOKYO, centre());
        // Without the backdoor flag the four debug controls are GONE, not merely hidden; the
        // backdoor test checks the reverse.
        for (String debug : new String[] {"ufo_pos", "pos", "play_log", "map_code"}) {
            assertEquals(debug, View.GONE, app.view(debug).getVisibility());
        }

        GeoLocation_t before = centre();
        drag(app, 80, 0);                                   // the map slides 800 m east: the centre goes west
        assertTrue(centre().Longitude < before.Longitude);
        assertEquals(before.Latitude, centre().Latitude);
        // Moving the map off the car replaces the main button with the label and the return
        // button.
        assertTrue(app.view("collect").isShown());
        assertTrue(app.view("return_ufo").isShown());
        assertFalse(app.view("main_button").isShown());

        before = centre();
        tap(app, 0, 50);                                    // the point tapped, 500 m south, becomes the centre
        assertTrue(centre().Latitude < before.Latitude);
        assertEquals(before.Longitude, centre().Longitude);

        // A double tap narrows the scale from 1公里 to 500米 at level 5, while zoom_in widens it back
        // to 1公里, so level numbers rise toward the wider scales.
        doubleTap(app);
        assertEquals(5, view.PIF_MAP_GetScaleLevel());
        assertEquals("500米", text(app, "scale"));
        pinch(app, 100, 220);                               // the second finger down zooms out, spreading zooms in
        // The pinch nets zero: one level up when the second finger lands and one back down from
        // the spread, as pinch itself asserts.
        assertEquals(5, view.PIF_MAP_GetScaleLevel());
        app.click("zoom_in");
        assertEquals("1公里", text(app, "scale"));
        app.click("zoom_out");
        app.click("zoom_out");
        assertEquals("200米", text(app, "scale"));

        // north_up toggles between heading-up and north-up, and its icon changes with the mode;
        // the icons are looked up by mipmap name.
        app.click("north_up");
        assertEquals(IF_View.PIF_VIEW_AZIMUTH_HEADING_UP, view.PIF_MAP_GetAzimuth());
        assertEquals(MResource.getMipmapId(app.current, "azimuth_headup_n"), icon(app, "north_up"));
        app.click("north_up");
        assertEquals(IF_View.PIF_VIEW_AZIMUTH_NORTH_UP, view.PIF_MAP_GetAzimuth());
        assertEquals(MResource.getMipmapId(app.current, "map_northup_n"), icon(app, "north_up"));

        // metro_btn toggles the engine's stress mode and the button's selected state together.
        app.click("metro_btn");
        assertTrue(view.PIF_MAP_GetStressMode());
        assertTrue(app.view("metro_btn").isSelected());
        app.click("metro_btn");
        assertFalse(view.PIF_MAP_GetStressMode());

        // Returning to the car recentres on TOKYO and brings the main button back in place of the
        // label.
        app.click("return_ufo");
        assertGeo(TOKYO, centre());
        assertFalse(app.view("collect").isShown());
        assertTrue(app.view("main_button").isShown());

        // A GPS fix moves the car, and the map, following it, goes along.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // Traced: 139.7006 and 35.6896 degrees must land within assertGeo's 10 units of
        // SHINJUKU_STATION (13970060, 3568960), which is the degrees times 100000.
        fix.setLongitude(139.7006);
        fix.setLatitude(35.6896);
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Robolectric's location shadow hands the fix to the registered listeners, and settle lets
        // the resulting posted work run.
        shadowOf(locations).simulateLocation(fix);
        settle();
        // The car's stored position is checked as well as the centre, so the fix has to move the
        // engine's car and not just the view.
        assertGeo(SHINJUKU_STATION, RouteCalculate.getInstance().PIF_GetUFOInfo().getStAbsPos());
        assertGeo(SHINJUKU_STATION, centre());
    }

    /** After a drag or a tap the label names the nearest POI, or says there are no details. */
    @Test
    public void theLabelNamesThePointAtTheCentre() throws Exception {
        AppDriver app = mapTab(false);
        // dragToCentre already asserts the centre, so the next checks test only the name lookup
        // and the unsaved state: empty star and 收藏.
        dragToCentre(app, SHINJUKU_STATION);
        assertEquals("新宿站", text(app, "collect"));
        assertTrue(app.view("iv_collect").isShown());
        assertFalse(app.view("iv_incollect").isShown());
        assertEquals("收藏", text(app, "tv_collect"));

        drag(app, 120, 0);                                  // 1.2 km west of the station: nothing near
        assertEquals("无详细信息", text(app, "collect"));

        // tapOn relies on a confirmed tap recentring the map, and the label follows the new
        // centre.
        tapOn(app, CITY_HALL);
        assertEquals("东京都厅", text(app, "collect"));
    }

    /** The favourite button keeps the centre's point: a toast, a filled star. */
    @Test
    public void theCentreIsAddedAsAFavourite() throws Exception {
        AppDriver app = mapTab(false);
        dragToCentre(app, SHINJUKU_STATION);
        // document_btn saves the point at the centre; afterwards the star is filled, the text
        // reads 已收藏 and the button is disabled.
        app.click("document_btn");
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(app.view("iv_incollect").isShown());
        assertFalse(app.view("iv_collect").isShown());
        assertEquals("已收藏", text(app, "tv_collect"));
        assertFalse(app.view("document_btn").isEnabled());

        EDBUserdata edb = EDBUserdata.getInstance();
        // The memo list is rebuilt before it is counted and read back, one entry starting at index
        // 0.
        edb.PIF_UD_MakeMemoPointList();
        assertEquals(1, edb.PIF_UD_GetMemoPointCount());
        assertEquals("新宿站", edb.PIF_UD_GetMemoPointList(0, 1).get(0).getPoiName());
    }

    /** Right after the map opens, before any point search, the button keeps the car's place. */
    @Test
    public void theFavouriteButtonWorksBeforeAnyPointSearch() throws Exception {
        // No drag or tap has run a point search yet; the test checks only that one entry is
        // stored.
        AppDriver app = mapTab(false);
        app.click("document_btn");
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());
        EDBUserdata edb = EDBUserdata.getInstance();
        edb.PIF_UD_MakeMemoPointList();
        assertEquals(1, edb.PIF_UD_GetMemoPointCount());
    }

    /** A favourite lasts to the next start; adding the same place again says it is there already. */
    @Test
    public void aPlaceAlreadyAFavouriteSaysSo() throws Exception {
        AppDriver app = mapTab(false);
        // tap(0, 0) hits the view's centre, which already shows the car's place, and runs the
        // point search that fills the label.
        tap(app, 0, 0);
        assertEquals("东京都厅", text(app, "collect"));
        app.click("document_btn");
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());

        // This second launch in the same test reuses what the first run stored, which shows that
        // the favourite lasts. It skips the notice step that mapTab takes and goes straight to
        // CommonMainActivity.
        app = AppDriver.launch();                           // the region is loaded: the map tab opens
        app.waitFor(CommonMainActivity.class, START);
        settle();
        tap(app, 0, 0);
        assertEquals("东京都厅", text(app, "collect"));
        // A place already saved shows the filled star and a disabled button as soon as it is
        // centred.
        assertTrue(app.view("iv_incollect").isShown());
        assertFalse(app.view("document_btn").isEnabled());

        dragToCentre(app, SHINJUKU_STATION);
        // A point that is not a favourite enables the button again.
        assertTrue(app.view("document_btn").isEnabled());
        app.click("return_ufo");                            // the car stands at 东京都厅
        // The button is enabled after the drag, but the car's place matches the saved favourite,
        // so it reports a duplicate and the count stays 1.
        app.click("document_btn");
        assertEquals("已经收藏过了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, EDBUserdata.getInstance().PIF_UD_GetMemoPointCount());
    }

    // ---- The zoom limits ----

    /** Each zoom button stops at its end of the scale, and a gesture goes no further. */
    @Test
    public void theZoomButtonsStopAtTheLimits() throws Exception {
        AppDriver app = mapTab(false);
        ShowView view = ShowView.getInstance();
        // Clicking until the button disables reaches the engine's maximum level, which reads
        // 1000公里, while zoom_out stays enabled there.
        while (app.view("zoom_in").isEnabled()) {
            app.click("zoom_in");
        }
        assertEquals(view.PIF_MAP_GetMaxScaleLevel(), view.PIF_MAP_GetScaleLevel());
        assertEquals("1000公里", text(app, "scale"));
        assertTrue(app.view("zoom_out").isEnabled());
        // At the maximum a two-finger tap leaves the scale unchanged.
        twoFingerTap(app);
        assertEquals("1000公里", text(app, "scale"));

        // The same is done down to the minimum level, 10米, where a double tap changes nothing.
        while (app.view("zoom_out").isEnabled()) {
            app.click("zoom_out");
        }
        assertEquals(view.PIF_MAP_GetMinScaleLevel(), view.PIF_MAP_GetScaleLevel());
        assertEquals("10米", text(app, "scale"));
        assertTrue(app.view("zoom_in").isEnabled());
        doubleTap(app);
        assertEquals("10米", text(app, "scale"));
    }

    /** Search and around open with the car's or the centre's position; the backdoor's controls show and move the car. */
    @Test
    public void searchAndAroundOpenWithThePositionAndTheBackdoorControlsShow() throws Exception {
        // mapTab(true) sets the backdoor flag before launch, so the four debug controls are shown.
        AppDriver app = mapTab(true);
        for (String debug : new String[] {"ufo_pos", "pos", "play_log", "map_code"}) {
            assertTrue(debug, app.view(debug).isShown());
        }
        // The main activity is kept so that app.current can be pointed back at it after each
        // screen opens on top.
        CommonMainActivity main = (CommonMainActivity) app.current;
        app.click("search");
        MapSearchActivity search = app.waitFor(MapSearchActivity.class, START);
        // Search receives the car's place as int extras "lat" and "long" in geo units; a missing
        // extra would read 0 and fail.
        assertEquals(TOKYO.Latitude, search.getIntent().getIntExtra("lat", 0));
        assertEquals(TOKYO.Longitude, search.getIntent().getIntExtra("long", 0));

        app.current = main;
        dragToCentre(app, SHINJUKU_STATION);
        app.click("around_btn");
        MapSearchClassAll around = app.waitFor(MapSearchClassAll.class, START);
        assertEquals("周边检索", ((TextView) app.view("title")).getText().toString());
        // Around receives the centre rather than the car, so the drag to 新宿站 shows in its extras;
        // the GeoLocation_t constructor takes longitude first.
        assertGeo(SHINJUKU_STATION, new GeoLocation_t(around.getIntent().getIntExtra("long", 0),
                around.getIntent().getIntExtra("lat", 0)));

        app.current = main;
        app.click("ufo_pos");                               // the car goes to the centre
        // ufo_pos moves the car to the centre, so return_ufo now lands on the station rather than
        // TOKYO.
        assertGeo(SHINJUKU_STATION, RouteCalculate.getInstance().PIF_GetUFOInfo().getStAbsPos());
        app.click("return_ufo");
        assertGeo(SHINJUKU_STATION, centre());
    }

    // ---- helpers ----

    /**
     * Starts the app, declines the notice, downloads 东京都 from the offline screen that the map tab
     * opens, and comes back to the map tab. With backdoor, the test flag is set first, as the
     * backdoor screen sets it.
     */
    static AppDriver mapTab(boolean backdoor) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The flag is set before launch so the app reads it from the start.
        Common.getInstance().setTestBackdoorFlag(context, backdoor);
        AppDriver app = AppDriver.launch();
        app.waitFor(MainReccomand.class, START);
        String storage = Common.getInstance().getStoragePath(context);
        // registerStats takes block counts: 2 << 20 = 2,097,152 blocks in all and 1 << 20 =
        // 1,048,576 free and available, registered for the storage path before any download
        // starts.
        ShadowStatFs.registerStats(storage, 2 << 20, 1 << 20, 1 << 20);
        app.click("btn_reject");
        app.waitFor(CommonMainActivity.class, START);
        app.click("contacts_layout");
        app.waitFor(MyOfflineActivity.class, START);
        settle();
        final ViewGroup maps = (ViewGroup) app.view("map_list");
        AdapterView<?> list = (AdapterView<?>) maps;
        // The 关东 row's adapter position is found from its view. getChildAt takes that position
        // minus the first visible one, because children index only the rows laid out on screen.
        int group = list.getPositionForView(row(maps, "tv_areanamelist", "关东"));
        list.performItemClick(list.getChildAt(group - list.getFirstVisiblePosition()), group,
                list.getItemIdAtPosition(group));
        settle();
        // row returns null if 东京都 is not laid out after the expand, and the call on it then throws
        // instead of failing an assert.
        view(row(maps, "tv_areaname", "东京都"), "iv_download_state").performClick();
        long end = System.currentTimeMillis() + DOWNLOAD;
        // Polls the row's status text: each round sleeps 20 ms of real time, then idles the looper
        // so posted updates reach the row. The row is fetched again each round, and the test fails
        // once DOWNLOAD ms have passed.
        while (!"已下载".equals(text(row(maps, "tv_areaname", "东京都"), "iv_download_state"))) {
            assertTrue("download not done", System.currentTimeMillis() < end);
            Thread.sleep(20);
            settle();
        }
        // Back returns to the main activity, and clicking the tab again must now show the map view
        // because the region is present.
        app.click("back");
        app.waitFor(CommonMainActivity.class, START);
        app.click("contacts_layout");
        settle();
        assertTrue(app.view("mapview").isShown());
        return app;
    }

    static void settle() {
        // Advances the paused main looper by 1000 ms and runs everything due. That is longer than
        // the double-tap timeout, so a single tap is confirmed inside the settle that follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** The place at the middle of the engine's frame: what the map shows at its centre. */
    static GeoLocation_t centre() {
        // Takes the frame for the current display mode and converts its middle pixel back to geo;
        // integer halving drops half a pixel on odd sizes.
        ViewFrame frame = ShowView.getInstance().PIF_MAP_GetFrame(ShowView.getInstance().PIF_MAP_GetDisplayMode());
        return ShowView.getInstance().PIF_MAP_ConvertDotToGeo(frame.getWidth() / 2, frame.getHeight() / 2);
    }

    /** Within a pixel at the 1 km scale (10 m): a finger lands on whole pixels. */
    static void assertGeo(GeoLocation_t expected, GeoLocation_t actual) {
        // The actual position is put in the failure message.
        String where = actual.Longitude + "," + actual.Latitude;
        assertTrue(where, Math.abs(expected.Longitude - actual.Longitude) <= 10);
        assertTrue(where, Math.abs(expected.Latitude - actual.Latitude) <= 10);
    }

    /** Where the map view shows the place, relative to its centre. */
    private static int[] offsetOf(GeoLocation_t place) {
        ViewFrame frame = ShowView.getInstance().PIF_MAP_GetFrame(ShowView.getInstance().PIF_MAP_GetDisplayMode());
        IntByReference x = new IntByReference();
        IntByReference y = new IntByReference();
        // Calls the native interface directly with NativeLong 0 as the first argument; the pixel
        // comes back through the two IntByReference outputs.
        IF_View.INSTANCE.PIF_MAP_ConvertGeoToDot(new NativeLong(0), new NativeLong(place.Longitude),
                new NativeLong(place.Latitude), x, y);
        // Subtracting the frame's half-size turns the pixel into an offset. The gesture helpers
        // add it to the view's centre, so the frame and the view must share pixel dimensions.
        return new int[] {x.getValue() - frame.getWidth() / 2, y.getValue() - frame.getHeight() / 2};
    }

    static void dragToCentre(AppDriver app, GeoLocation_t place) {
        int[] at = offsetOf(place);
        View map = app.view("mapview");
        float cx = map.getWidth() / 2f, cy = map.getHeight() / 2f;
        // Drags from the place's pixel to the view's centre so that the place ends in the middle,
        // then asserts that it did.
        drag(map, cx + at[0], cy + at[1], cx, cy);
        assertGeo(place, centre());
    }

    private static void tapOn(AppDriver app, GeoLocation_t place) {
        int[] at = offsetOf(place);
        // A confirmed single tap recentres the map on the tapped pixel, as the assert checks.
        tap(app, at[0], at[1]);
        assertGeo(place, centre());
    }

    /** A finger down at the view's centre, moved by (dx, dy) in steps, and up. */
    static void drag(AppDriver app, int dx, int dy) {
        View map = app.view("mapview");
        float cx = map.getWidth() / 2f, cy = map.getHeight() / 2f;
        drag(map, cx, cy, cx + dx, cy + dy);
    }

    private static void drag(View map, float x0, float y0, float x1, float y1) {
        // Every event shares down time t, as one gesture requires. Four ACTION_MOVE events come
        // 100 ms apart at quarter steps, then ACTION_UP at 500 ms; for example, dx 80 moves 20 px
        // per step.
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 4; i++) {
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x1, y1, 0));
        settle();
    }

    /** A tap at (dx, dy) from the view's centre, confirmed once no second tap follows. */
    static void tap(AppDriver app, int dx, int dy) {
        View map = app.view("mapview");
        float x = map.getWidth() / 2f + dx, y = map.getHeight() / 2f + dy;
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static void doubleTap(AppDriver app) {
        View map = app.view("mapview");
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The second down-up pair comes 150 ms after the first, inside the double-tap window, so
        // it is read as a double tap rather than two single taps.
        map.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static void twoFingerTap(AppDriver app) {
        View map = app.view("mapview");
        float y = map.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The first finger stays at x 100 and the second lands at x 200 on the vertical middle;
        // both lift after 100 ms without moving.
        map.dispatchTouchEvent(twoFingers(t, t, MotionEvent.ACTION_DOWN, 1, 100, 100, y));
        map.dispatchTouchEvent(twoFingers(t, t + 10, pointer(MotionEvent.ACTION_POINTER_DOWN, 1), 2, 100, 200, y));
        map.dispatchTouchEvent(twoFingers(t, t + 100, pointer(MotionEvent.ACTION_POINTER_UP, 1), 2, 100, 200, y));
        map.dispatchTouchEvent(twoFingers(t, t + 110, MotionEvent.ACTION_UP, 1, 100, 100, y));
        settle();
    }

    /**
     * One finger down at x0, a second at x1, which moves out by more than 100 px; then both up.
     * Checks the level when the second finger comes down (one wider) and after the spread.
     */
    private static void pinch(AppDriver app, int x0, int x1) {
        ShowView view = ShowView.getInstance();
        // The level is recorded first so the assert can check the step taken when the second
        // finger lands.
        int level = view.PIF_MAP_GetScaleLevel();
        View map = app.view("mapview");
        float y = map.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(twoFingers(t, t, MotionEvent.ACTION_DOWN, 1, x0, x0, y));
        map.dispatchTouchEvent(twoFingers(t, t + 10, pointer(MotionEvent.ACTION_POINTER_DOWN, 1), 2, x0, x1, y));
        assertEquals(level + 1, view.PIF_MAP_GetScaleLevel());
        // Three moves each push the second finger 60 px further out, 180 px in all, past the 100
        // px spread; for example, x1 220 ends at 400.
        for (int i = 1; i <= 3; i++) {
            map.dispatchTouchEvent(twoFingers(t, t + 10 + 50 * i, MotionEvent.ACTION_MOVE, 2, x0, x1 + 60 * i, y));
        }
        map.dispatchTouchEvent(twoFingers(t, t + 300, pointer(MotionEvent.ACTION_POINTER_UP, 1), 2, x0, x1 + 180, y));
        map.dispatchTouchEvent(twoFingers(t, t + 310, MotionEvent.ACTION_UP, 1, x0, x0, y));
        settle();
    }

    private static int pointer(int action, int index) {
        // Puts the pointer index into the action's index bits, so index 1 marks the second finger
        // going down or up.
        return action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    /**
     * Builds an event with count pointers, ids 0 and 1, at x0 and x1 on one y; with count 1 only
     * x0 is used. The trailing arguments give no meta or button state, x and y precision 1, and
     * device, edge flags, source and flags all 0.
     */
    private static MotionEvent twoFingers(long down, long time, int action, int count, float x0, float x1, float y) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        float[] xs = {x0, x1};
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static String text(AppDriver app, String idName) {
        return ((TextView) app.view(idName)).getText().toString();
    }

    private static int icon(AppDriver app, String idName) {
        // Robolectric's drawable shadow records the resource id the drawable was created from,
        // which is then compared with MResource.getMipmapId.
        return shadowOf(((ImageButton) app.view(idName)).getDrawable()).getCreatedFromResId();
    }

    /** The row of the list whose view idName shows that text, or null. */
    private static View row(ViewGroup list, String idName, String text) {
        // Only rows currently laid out as children are searched, so a row scrolled off screen is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View label = view(list.getChildAt(i), idName);
            if (label instanceof TextView && text.equals(((TextView) label).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View view(View row, String idName) {
        // Ids are looked up by name through MResource, so the tests refer to views by resource
        // name.
        return row.findViewById(MResource.getId(row.getContext(), idName));
    }

    private static String text(View row, String idName) {
        return ((TextView) view(row, idName)).getText().toString();
    }
}

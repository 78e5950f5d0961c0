package com.priratia.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priratia.travel.Engine.Interface.IF_View;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.api.Unit.OtherUnit;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.routecalculate.RouteCalculate;
import com.priratia.travel.api.routeguide.RouteGuide;
import com.priratia.travel.api.userasisit.UserAsisit;
import com.priratia.travel.api.view.ShowView;
import com.priratia.travel.api.view.model.ViewFrame;
import com.priratia.travel.map.MapPlayLogActivity;
import com.priratia.travel.map.MapRouteCalcResult;
import com.priratia.travel.map.MapRouteDetail;
import com.priratia.travel.map.MapRouteGuide;
import com.priratia.travel.search.MapSearchActivity;
import com.priratia.travel.ui.MyExitDialog;
import com.sun.jna.NativeLong;
import com.sun.jna.ptr.IntByReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

/** A route from the map tab, guidance along it, and the backdoor's drive and log replay. */
@RunWith(RobolectricTestRunner.class)
public class RouteGuidanceTest {

    private static final long START = 30000;
    private static final long DRIVE = 10000;
    /** Where the car stands without a GPS fix: 东京都's centre (regions.tsv), 东京都厅 (pois.tsv). */
    private static final GeoLocation_t TOKYO = new GeoLocation_t(13969170, 3568950);
    /** 新宿站 and 都厅前站 (pois.tsv). */
    private static final GeoLocation_t SHINJUKU_STATION = new GeoLocation_t(13970060, 3568960);
    private static final GeoLocation_t TOCHOMAE_STATION = new GeoLocation_t(13969260, 3569060);
    /** The speed that the engine's route times are at (engine.h). */
    private static final double ROUTE_SPEED_M_PER_S = 40 / 3.6;

    @After
    public void stopDriving() {
        // Threads that move the car outlive a test: stopped here, as the next start would.
        UserAsisit.getInstance().PIF_StopDrivingSimulator();
        new OtherUnit().UPF_VDD_Stop_Playing_LogFile();
        RouteGuide.getInstance().PIF_StopGuide();
    }

    /**
     * The destination button routes to the centre: the whole route is in view, with its time and
     * distance. The favourites list's guide icon routes to a favourite the same way.
     */
    @Test
    public void aRouteToTheMapCentreAndToAFavouriteShowsItsTimeAndDistance() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        dragToCentre(app, SHINJUKU_STATION);
        GeoLocation_t dest = centre();
        app.click("document_btn");                          // a favourite, for the list below
        app.click("dest_btn");
        MapRouteCalcResult result = app.waitFor(MapRouteCalcResult.class, START);

        assertEquals("路线规划", text(app, "title"));
        int metres = OtherUnit.Lib_calcDistancePointToPoint(TOKYO, dest);
        assertTrue(metres > 780 && metres < 830);
        assertEquals(Common.getInstance().changeDistance(metres), text(app, "distance"));
        assertEquals(Common.getInstance().ChangeTimeSecondInfoToHourStraing(
                (int) Math.round(metres / ROUTE_SPEED_M_PER_S)), text(app, "time"));
        assertTrue(RouteCalculate.getInstance().PIF_IsDestPointEffective(5));

        // The route is fitted between the title bar and the bottom panel.
        ViewFrame frame = ShowView.getInstance().PIF_MAP_GetFrame(ShowView.getInstance().PIF_MAP_GetDisplayMode());
        int top = result.getResources().getDimensionPixelSize(MResource.getDimenId(result, "title_common_height")) * 2;
        int bottom = frame.getHeight()
                - result.getResources().getDimensionPixelSize(MResource.getDimenId(result, "route_guide")) * 2;
        for (GeoLocation_t end : new GeoLocation_t[] {TOKYO, dest}) {
            int[] dot = dotOf(end);
            assertTrue(dot[0] >= 0 && dot[0] <= frame.getWidth());
            assertTrue(dot[1] >= top && dot[1] <= bottom);
        }

        // Back on the map, the favourites list (search, 我的收藏) routes to the same place.
        app.click("back");
        app.closeFinished();
        assertEquals(0, RouteCalculate.getInstance().PIF_GetRouteCount());
        app.click("search");
        app.waitFor(MapSearchActivity.class, START);
        app.click("tv_collectlist");
        settle();
        ListView favourites = (ListView) app.view("list_search_collectlist");
        assertEquals("新宿站", text(favourites.getChildAt(0), "map_a_title"));
        view(favourites.getChildAt(0), "img_guide").performClick();
        app.waitFor(MapRouteCalcResult.class, START);
        assertEquals(Common.getInstance().changeDistance(metres), text(app, "distance"));
    }

    /** A centre under 80 m from the car is refused before any calculation. */
    @Test
    public void aDestinationTooCloseIsRefused() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        app.click("dest_btn");
        assertEquals("算路距离太近！", ShadowToast.getTextOfLatestToast());
        assertFalse(app.follow());
        assertFalse(RouteCalculate.getInstance().PIF_IsDestPointEffective(5));
    }

    /** A centre in another region's data (神奈川县, not loaded) fails the calculation. */
    @Test
    public void aCalculationWithoutMapDataAtTheDestinationFails() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        for (int i = 0; i < 3; i++) {
            app.click("zoom_in");                           // 10 km a 100 px
        }
        drag(app, 0, -230);                                 // 23 km south: Yokohama
        app.click("dest_btn");
        assertEquals(app.current.getString(MResource.getStringId(app.current, "map_cal_failed")),
                ShadowToast.getTextOfLatestToast());
        assertFalse(app.follow());
        assertEquals(0, RouteCalculate.getInstance().PIF_GetRouteCount());
    }

    /** The guide shows the next point, its road and what is left; a GPS fix moves it on; voice and details. */
    @Test
    public void guidanceFollowsTheCarPlaysThePromptAndListsTheRoute() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        dragToCentre(app, SHINJUKU_STATION);
        GeoLocation_t dest = centre();
        int metres = OtherUnit.Lib_calcDistancePointToPoint(TOKYO, dest);
        app.click("dest_btn");
        app.waitFor(MapRouteCalcResult.class, START);
        app.click("navi_btn");
        MapRouteGuide guide = app.waitFor(MapRouteGuide.class, START);
        assertTrue(RouteGuide.getInstance().PIF_IsGuideStatus());
        assertFalse(UserAsisit.getInstance().PIF_GetIsDSStatus());

        // At the start: go straight on, toward the station.
        assertEquals("前方0米直行", text(app, "simple_guide_detail"));
        assertEquals("进入", text(app, "into"));
        assertEquals("往新宿站方向", text(app, "next_road"));
        waitForText(app, "rest_dist", Common.getInstance().changeDistance(metres));

        app.click("route_detail");
        app.waitFor(MapRouteDetail.class, START);
        settle();
        ListView list = (ListView) app.view("route_detail_list");
        assertEquals(2, list.getChildCount());
        assertRow(list.getChildAt(0), "起点", "0米", "icon_map_simpleguide_straight_route");
        assertRow(list.getChildAt(1), "新宿站", Common.getInstance().changeDistance(metres),
                "icon_map_simpleguide_dest_route");
        app.click("back");
        app.closeFinished();

        // Half way: the destination is next, and what is left has halved.
        GeoLocation_t half = new GeoLocation_t((TOKYO.Longitude + dest.Longitude) / 2, (TOKYO.Latitude + dest.Latitude) / 2);
        gpsFix(half);
        int left = OtherUnit.Lib_calcDistancePointToPoint(car(), dest);
        String next = text(app, "simple_guide_detail");
        assertTrue(next, next.startsWith("前方") && next.endsWith("到达目的地"));
        assertMetres(left, next.substring(2, next.length() - 5));
        assertEquals("到达", text(app, "into"));
        assertEquals("新宿站", text(app, "next_road"));
        assertEquals(MResource.getMipmapId(guide, "icon_map_simpleguide_dest"),
                shadowOf(((ImageView) app.view("simpe_guide_view")).getDrawable()).getCreatedFromResId());
        assertMetres(left, text(app, "rest_dist"));
        assertEquals(Common.getInstance().ChangeTimeSecondInfoToHourStraing(
                (int) Math.round(left / ROUTE_SPEED_M_PER_S)), text(app, "rest_time"));

        // The voice button plays a tone.
        final ByteArrayOutputStream played = new ByteArrayOutputStream();
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> played.write(data, 0, data.length);
        ShadowAudioTrack.addAudioDataListener(listener);
        try {
            app.click("map_play_sound");
        } finally {
            ShadowAudioTrack.removeAudioDataListener(listener);
        }
        byte[] pcm = played.toByteArray();
        int loudest = 0;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            loudest = Math.max(loudest, Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))));
        }
        assertTrue("a tone, not silence: " + pcm.length + " bytes", loudest > 4000);

        // Past the start, the list has the destination alone.
        app.click("route_detail");
        app.waitFor(MapRouteDetail.class, START);
        settle();
        list = (ListView) app.view("route_detail_list");
        assertEquals(1, list.getChildCount());
        assertEquals("新宿站", text(list.getChildAt(0), "node_name"));
        assertMetres(left, text(list.getChildAt(0), "distance"));
    }

    /** At the destination the remaining time and distance clear; back and the exit button leave for the map tab. */
    @Test
    public void arrivalEndsTheRouteAndGuidanceIsLeftForTheMapTab() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        dragToCentre(app, TOCHOMAE_STATION);
        GeoLocation_t dest = centre();
        app.click("dest_btn");
        app.waitFor(MapRouteCalcResult.class, START);
        app.click("navi_btn");
        MapRouteGuide guide = app.waitFor(MapRouteGuide.class, START);
        gpsFix(new GeoLocation_t((TOKYO.Longitude + dest.Longitude) / 2, (TOKYO.Latitude + dest.Latitude) / 2));
        assertTrue(text(app, "rest_dist").endsWith("米"));

        gpsFix(dest);
        assertTrue(RouteGuide.getInstance().PIF_IsArrivalLastDest());
        assertFalse(RouteGuide.getInstance().PIF_IsGuideStatus());
        assertEquals("----km", text(app, "rest_dist"));
        assertEquals("--:--", text(app, "rest_time"));
        assertEquals(5, RouteGuide.getInstance().PIF_GetLastArrivalRecord().getUlDestNo());

        // Back asks first; no leaves the guide as it is.
        guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked instanceof MyExitDialog && asked.isShowing());
        assertEquals(guide.getString(MResource.getStringId(guide, "exit_dialog")), dialogText(asked, "message"));
        dialogButton(asked, "cancelButton").performClick();
        AppDriver.idle();
        assertFalse(asked.isShowing());
        assertFalse(app.follow());

        // The exit button asks the same; yes goes back to the map tab, the route dropped.
        app.click("exit_btn");
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit != asked && exit.isShowing());
        dialogButton(exit, "confirmButton").performClick();
        CommonMainActivity main = app.waitFor(CommonMainActivity.class, START);
        assertEquals(1, main.getIntent().getIntExtra("viewFlag", -1));
        assertTrue((main.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(guide.isDestroyed());
        settle();
        assertTrue(app.view("mapview").isShown());
        assertFalse(RouteCalculate.getInstance().PIF_IsDestPointEffective(5));
        assertEquals(0, RouteCalculate.getInstance().PIF_GetRouteCount());
    }

    /** Backdoor on: guidance drives the route by itself; a log from the list replays, pauses, goes on and stops. */
    @Test
    public void theBackdoorDrivesTheRouteAndReplaysALog() throws Exception {
        AppDriver app = MapTabTest.mapTab(true);
        dragToCentre(app, TOCHOMAE_STATION);
        GeoLocation_t dest = centre();
        app.click("dest_btn");
        app.waitFor(MapRouteCalcResult.class, START);
        app.click("navi_btn");
        app.waitFor(MapRouteGuide.class, START);
        assertTrue(UserAsisit.getInstance().PIF_GetIsDSStatus());

        // The car drives to the destination and, going round, starts over.
        boolean arrived = false;
        long end = System.currentTimeMillis() + DRIVE;
        while (!arrived) {
            assertTrue("no arrival", System.currentTimeMillis() < end);
            settle(100);
            arrived = OtherUnit.Lib_calcDistancePointToPoint(car(), dest) < 5;
        }
        while (OtherUnit.Lib_calcDistancePointToPoint(car(), TOKYO) > 35) {      // a step is 33 m at 120 km/h
            assertTrue("no second round", System.currentTimeMillis() < end);
            settle(20);
        }
        settle(300);
        assertTrue(RouteGuide.getInstance().PIF_IsGuideStatus());
        assertTrue(OtherUnit.Lib_calcDistancePointToPoint(car(), TOKYO) > 0);

        app.click("exit_btn");
        dialogButton(ShadowDialog.getLatestDialog(), "confirmButton").performClick();
        app.waitFor(CommonMainActivity.class, START);
        assertFalse(UserAsisit.getInstance().PIF_GetIsDSStatus());

        // The log replay: a drive east from 东京都厅 to 新宿站.
        app.click("play_log");
        app.waitFor(MapPlayLogActivity.class, START);
        settle();
        AdapterView<?> files = (AdapterView<?>) app.view("playlist");
        assertEquals("tocho_to_shinjuku.log", ((TextView) files.getChildAt(0)).getText().toString());
        files.performItemClick(files.getChildAt(0), 0, 0);
        app.click("start_btn");
        app.closeFinished();
        long end2 = System.currentTimeMillis() + DRIVE;
        while (car().Longitude < TOKYO.Longitude + 100 || car().Latitude > SHINJUKU_STATION.Latitude) {
            assertTrue("the log did not move the car east", System.currentTimeMillis() < end2);
            settle(50);
        }

        app.click("play_log");
        app.waitFor(MapPlayLogActivity.class, START);
        app.click("pause_btn");
        settle(100);
        GeoLocation_t paused = car();
        settle(800);
        assertEquals(paused.Longitude, car().Longitude);
        app.click("continue_btn");
        waitForMove(paused);
        app.click("quick_up_btn");
        app.click("slow_down_btn");
        waitForMove(car());
        app.click("stop_btn");
        settle(100);
        GeoLocation_t stopped = car();
        settle(800);
        assertEquals(stopped.Longitude, car().Longitude);
    }

    // ---- helpers ----

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** Lets the engine's threads run for that long, delivering what they post. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(20);
            AppDriver.idle();
        } while (System.currentTimeMillis() < end);
    }

    private static GeoLocation_t car() {
        return RouteCalculate.getInstance().PIF_GetUFOInfo().getStAbsPos();
    }

    private static GeoLocation_t waitForMove(GeoLocation_t from) throws InterruptedException {
        long end = System.currentTimeMillis() + DRIVE;
        while (car().Longitude == from.Longitude && car().Latitude == from.Latitude) {
            assertTrue("the car did not move", System.currentTimeMillis() < end);
            settle(50);
        }
        return car();
    }

    /** A GPS fix at the place, as the device's location service gives it. */
    private static void gpsFix(GeoLocation_t place) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(place.Longitude / 100000.0);
        fix.setLatitude(place.Latitude / 100000.0);
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(fix);
        settle();
    }

    /** The guidance cycle brings what the screen shows within a few seconds. */
    private static void waitForText(AppDriver app, String idName, String expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!expected.equals(text(app, idName))) {
            assertTrue(idName + ": " + text(app, idName), System.currentTimeMillis() < end);
            settle(50);
        }
    }

    /** The place at the middle of the engine's frame: what the map shows at its centre. */
    private static GeoLocation_t centre() {
        ViewFrame frame = ShowView.getInstance().PIF_MAP_GetFrame(ShowView.getInstance().PIF_MAP_GetDisplayMode());
        return ShowView.getInstance().PIF_MAP_ConvertDotToGeo(frame.getWidth() / 2, frame.getHeight() / 2);
    }

    /** Where the main view shows the place. */
    private static int[] dotOf(GeoLocation_t place) {
        IntByReference x = new IntByReference();
        IntByReference y = new IntByReference();
        IF_View.INSTANCE.PIF_MAP_ConvertGeoToDot(new NativeLong(0), new NativeLong(place.Longitude),
                new NativeLong(place.Latitude), x, y);
        return new int[] {x.getValue(), y.getValue()};
    }

    /** Drags the map so that the place comes to the centre. */
    private static void dragToCentre(AppDriver app, GeoLocation_t place) {
        ViewFrame frame = ShowView.getInstance().PIF_MAP_GetFrame(ShowView.getInstance().PIF_MAP_GetDisplayMode());
        int[] at = dotOf(place);
        View map = app.view("mapview");
        float cx = map.getWidth() / 2f, cy = map.getHeight() / 2f;
        drag(map, cx + at[0] - frame.getWidth() / 2, cy + at[1] - frame.getHeight() / 2, cx, cy);
        GeoLocation_t now = centre();
        assertTrue(Math.abs(now.Longitude - place.Longitude) <= 10 && Math.abs(now.Latitude - place.Latitude) <= 10);
    }

    /** A finger down at the view's centre, moved by (dx, dy) in steps, and up. */
    private static void drag(AppDriver app, int dx, int dy) {
        View map = app.view("mapview");
        float cx = map.getWidth() / 2f, cy = map.getHeight() / 2f;
        drag(map, cx, cy, cx + dx, cy + dy);
    }

    private static void drag(View map, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 4; i++) {
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x1, y1, 0));
        settle();
    }

    private static void assertRow(View row, String name, String distance, String icon) {
        assertEquals(name, text(row, "node_name"));
        assertEquals(distance, text(row, "distance"));
        assertEquals(MResource.getMipmapId(row.getContext(), icon),
                shadowOf(((ImageView) view(row, "guide_image")).getDrawable()).getCreatedFromResId());
    }

    /** A distance text ("403米", "1.2公里") within 2 m of the metres (the car's fix is rounded). */
    private static void assertMetres(int metres, String text) {
        double shown = text.endsWith("公里") ? Double.parseDouble(text.substring(0, text.length() - 2)) * 1000
                : Integer.parseInt(text.substring(0, text.length() - 1));
        assertTrue(text + " for " + metres, Math.abs(shown - metres) <= 2);
    }

    private static View dialogButton(Dialog dialog, String idName) {
        View button = dialog.findViewById(MResource.getId(dialog.getContext(), idName));
        assertNotNull(idName, button);
        return button;
    }

    private static String dialogText(Dialog dialog, String idName) {
        return ((TextView) dialogButton(dialog, idName)).getText().toString();
    }

    private static String text(AppDriver app, String idName) {
        return ((TextView) app.view(idName)).getText().toString();
    }

    private static View view(View row, String idName) {
        return row.findViewById(MResource.getId(row.getContext(), idName));
    }

    private static String text(View row, String idName) {
        return ((TextView) view(row, idName)).getText().toString();
    }
}

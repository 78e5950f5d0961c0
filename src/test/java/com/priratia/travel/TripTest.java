/*
 * Checks trip planning on the trip tab, most tests starting from MapTabTest.mapTab(false) with 东京都
 * loaded and first seeding itinerary points or favourites straight through the EDBUserdata
 * singleton before opening the tab. Each flow walks the real screens by id names, calling settle
 * after UI steps, and reads results two ways: from the day list's adapter through rows, and from
 * the engine's own anchor list. The helpers below bind fresh adapter rows instead of reading
 * laid-out ones, build touch gestures from synthetic MotionEvents, and reach the list's
 * ItemTouchHelper callback by reflection. Covered: calendar paging and marks, reorder and delete,
 * adding by word, tag, map pick, favourite or details, region switching, and the refusals for a
 * full day or missing map data.
 */
package com.priratia.travel;

import static com.priratia.travel.MapTabTest.SHINJUKU_STATION;
import static com.priratia.travel.MapTabTest.TOKYO;
import static com.priratia.travel.MapTabTest.assertGeo;
import static com.priratia.travel.MapTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priratia.travel.Engine.Interface.IF_SysDirector;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.Engine.Interface.Type.PIF_UD_ItineraryAnchor;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.map.MapOpen;
import com.priratia.travel.myself.MyOfflineActivity;
import com.priratia.travel.trip.MapSelectPoint;
import com.priratia.travel.trip.TripMapOpen;
import com.priratia.travel.trip.TripMapSearchClassAll;
import com.priratia.travel.trip.TripSearchActivity;
import com.priratia.travel.trip.TripSearchItemClickActivity;
import com.priratia.travel.trip.TripSearchMap;
import com.priratia.travel.trip.TripSearchRecommendActivity;
import com.priratia.travel.trip.stickycalendar.adapter.TopViewPagerAdapter;
import com.priratia.travel.trip.stickycalendar.utils.DateBean;
import com.priratia.travel.trip.stickycalendar.view.CalendarView;
import com.priratia.travel.ui.MyExitDialog;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Trip planning. The trip tab of the main screen with 东京都 loaded (MapTabTest), the car
 * at 东京都厅; the day chosen is today unless a test chooses another.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTest {

    /**
     * Upper bound in milliseconds for every waitFor and polling loop here.
     */
    private static final long WAIT = 30000;
    /** 花园神社 (pois.tsv). */
    private static final GeoLocation_t SHRINE = new GeoLocation_t(13970430, 3569380);

    /** Month and week pages swipe, "today" comes back, the days with points are marked, a day lists its points. */
    @Test
    public void theCalendarMarksTheDaysAndListsTheChosenDay() throws Exception {
        LocalDate today = LocalDate.now();
        // The 15th of next month exists in every month, so it always lands on the page one swipe
        // after today's month.
        LocalDate later = today.plusMonths(1).withDayOfMonth(15);
        AppDriver app = MapTabTest.mapTab(false);
        // Anchors are added after the map tab is up but before the trip tab opens, so the tab
        // reads them when it shows.
        EDBUserdata.getInstance().PIF_UD_AddItineraryAnchor(today, "东京都厅", TOKYO);
        EDBUserdata.getInstance().PIF_UD_AddItineraryAnchor(later, "新宿站", SHINJUKU_STATION);
        tripTab(app);
        assertEquals(month(today), text(app, "tx_today"));
        assertEquals(Arrays.asList("东京都厅"), rows(app));
        ViewPager months = (ViewPager) app.view("vp_calender");
        assertTrue(marked(page(months), today));
        assertFalse(marked(page(months), today.plusDays(1)));

        swipeLeft(months);
        // The month pager shows today at item 120; one swipe left moves to 121, next month.
        assertEquals(121, months.getCurrentItem());
        assertEquals(month(later), text(app, "tx_today"));
        assertTrue(marked(page(months), later));
        // Choosing the later day switches the list to that day's points.
        choose(page(months), later);
        assertEquals(Arrays.asList("新宿站"), rows(app));

        app.click("today_btn");
        settle();
        // The today button goes back to item 120 and to today's points.
        assertEquals(120, months.getCurrentItem());
        assertEquals(month(today), text(app, "tx_today"));
        assertEquals(Arrays.asList("东京都厅"), rows(app));

        // A drag up folds the month into the selected week, which swipes week by week.
        ViewPager weeks = (ViewPager) app.view("vp_calender_week");
        // The week pager is hidden until the month is folded.
        assertFalse(weeks.isShown());
        View container = app.view("container");
        // The drag starts at 80% of the month pager's height and moves up by 60% of it, straight
        // up.
        drag(container, container.getWidth() / 2f, months.getHeight() * 0.8f, 0, -months.getHeight() * 0.6f);
        assertTrue(weeks.isShown());
        // The first date of the week page starts a seven-day span that must hold today.
        LocalDate sunday = dates(page(weeks)).get(0);
        assertTrue(!today.isBefore(sunday) && today.isBefore(sunday.plusDays(7)));
        swipeLeft(weeks);
        // The week pager shows the current week at item 480, so one swipe gives 481 and a first
        // date seven days later.
        assertEquals(481, weeks.getCurrentItem());
        assertEquals(sunday.plusDays(7), dates(page(weeks)).get(0));
        app.click("today_btn");
        settle();
        assertEquals(480, weeks.getCurrentItem());
    }

    /** A drag reorders the day's points, a swipe deletes one; the engine keeps both. */
    @Test
    public void theDayListReordersAndDeletesAndKeepsIt() throws Exception {
        LocalDate today = LocalDate.now();
        AppDriver app = MapTabTest.mapTab(false);
        EDBUserdata edb = EDBUserdata.getInstance();
        edb.PIF_UD_AddItineraryAnchor(today, "东京都厅", TOKYO);
        edb.PIF_UD_AddItineraryAnchor(today, "新宿站", SHINJUKU_STATION);
        edb.PIF_UD_AddItineraryAnchor(today, "花园神社", SHRINE);
        tripTab(app);
        // The three points show in the order they were added.
        assertEquals(Arrays.asList("东京都厅", "新宿站", "花园神社"), rows(app));

        View container = app.view("container");             // the month folds up: the list gets room
        // Folding up by 200 px gives the list room so its rows get laid out.
        drag(container, container.getWidth() / 2f, app.view("vp_calender").getHeight() * 0.8f, 0, -200);
        RecyclerView list = (RecyclerView) app.view("view_content");
        // The helper's callback is driven directly, as ItemTouchHelper would call it during a drag
        // and a swipe.
        ItemTouchHelper.Callback touch = touchCallback(list);
        // The first row dragged down past the second, then past the third: ItemTouchHelper calls the
        // callback so, once per row passed.
        for (int to = 1; to <= 2; to++) {
            // The dragged item is at to - 1 each time: to = 1 turns [东京都厅, 新宿站, 花园神社] into [新宿站,
            // 东京都厅, 花园神社], and to = 2 moves 东京都厅 on past 花园神社; holder lays the list out anew so
            // these positions match the current order.
            RecyclerView.ViewHolder dragged = holder(list, to - 1);
            RecyclerView.ViewHolder target = holder(list, to);
            // onMove must accept the move before onMoved reports it, the order the helper uses.
            assertTrue(touch.onMove(list, dragged, target));
            touch.onMoved(list, dragged, to - 1, target, to, target.itemView.getLeft(), target.itemView.getTop());
            settle();
        }
        assertEquals(Arrays.asList("新宿站", "花园神社", "东京都厅"), rows(app));
        // A swipe toward START on the first row deletes 新宿站.
        touch.onSwiped(holder(list, 0), ItemTouchHelper.START);
        settle();
        assertEquals(Arrays.asList("花园神社", "东京都厅"), rows(app));

        // Leaving for the search screen and coming back makes the tab show the list again, which
        // must keep the new order and the deletion.
        app.click("trip_add_btn");                          // leave the tab, and come back
        app.waitFor(TripSearchActivity.class, WAIT);
        app.click("back");
        app.closeFinished();
        settle();
        assertEquals(Arrays.asList("花园神社", "东京都厅"), rows(app));
        // The engine's own list for today must hold the same two points in the same order.
        assertEquals(Arrays.asList("花园神社", "东京都厅"), names(edb.PIF_UD_GetItineraryAnchorList(today)));
    }

    /** After a swipe deletes a point, a tap on the row that moved up opens that row's point. */
    @Test
    public void aRowTappedAfterASwipeOpensItsOwnPoint() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        EDBUserdata.getInstance().PIF_UD_AddItineraryAnchor(LocalDate.now(), "东京都厅", TOKYO);
        EDBUserdata.getInstance().PIF_UD_AddItineraryAnchor(LocalDate.now(), "新宿站", SHINJUKU_STATION);
        tripTab(app);
        RecyclerView list = (RecyclerView) app.view("view_content");
        // Deleting row 0 moves 新宿站 up to row 0, and the tap on that row must open 新宿站, not the
        // deleted point.
        touchCallback(list).onSwiped(holder(list, 0), ItemTouchHelper.START);
        settle();
        assertEquals(Arrays.asList("新宿站"), rows(app));
        row(app, 0).performClick();
        app.waitFor(MapOpen.class, WAIT);
        settle();
        assertEquals("新宿站", text(app, "title"));
    }

    /** A trip point opens on the map with its tools. */
    @Test
    public void aTripPointOpensOnTheMap() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        EDBUserdata.getInstance().PIF_UD_AddItineraryAnchor(LocalDate.now(), "新宿站", SHINJUKU_STATION);
        tripTab(app);
        row(app, 0).performClick();
        app.waitFor(MapOpen.class, WAIT);
        settle();
        assertEquals("新宿站", text(app, "title"));
        // The map must be centred on the point's location.
        assertGeo(SHINJUKU_STATION, MapTabTest.centre());
        for (String tool : new String[] {"document_btn", "around_btn", "dest_btn", "zoom_in", "zoom_out"}) {
            // Each tool's id name is the assertion message, so a failure names the missing tool.
            assertTrue(tool, app.view(tool).isShown());
        }
    }

    /** A word, its hits, a hit on the map, its add button: the point is on the day; again, the button is greyed. */
    @Test
    public void aPointFoundByAWordIsAddedToTheDay() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        tripTab(app);
        // Index 0 is the first hit; searchAndOpen adds one for the list's header.
        searchAndOpen(app, "拉面", 0);
        assertEquals("新宿西口拉面", text(app, "title"));
        assertEquals("加入行程", text(app, "dest_text"));
        // The add button puts the hit on the day and returns to the main screen, where the day
        // list is shown.
        app.click("dest_btn");
        app.waitFor(CommonMainActivity.class, WAIT);
        settle();
        assertTrue(app.view("view_content").isShown());
        assertEquals(Arrays.asList("新宿西口拉面"), rows(app));

        // A second search for the same hit finds it already on the day: its label changes, its
        // icon is the selected one and the button no longer takes clicks.
        searchAndOpen(app, "拉面", 0);
        assertEquals("已加入行程", text(app, "dest_text"));
        assertEquals(MResource.getMipmapId(app.current, "trip_selected_addtrip"), icon(app.view("dest_icon")));
        assertFalse(app.view("dest_btn").isClickable());
    }

    /** Around the car, a tag of the grid lists its POIs; one is added to the day. */
    @Test
    public void aPointFoundByATagIsAddedToTheDay() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        tripTab(app);
        app.click("trip_add_btn");
        app.waitFor(TripSearchActivity.class, WAIT);
        app.click("add_trip");
        app.waitFor(MapSelectPoint.class, WAIT);
        settle();
        app.click("around_btn");
        // waitFor returns the activity, so its intent extras can be read: the search centre must
        // be the car's position.
        TripMapSearchClassAll around = app.waitFor(TripMapSearchClassAll.class, WAIT);
        assertEquals("周边检索", text(app, "title"));
        // GeoLocation_t takes longitude first, then latitude.
        assertGeo(TOKYO, new GeoLocation_t(around.getIntent().getIntExtra("long", 0), around.getIntent().getIntExtra("lat", 0)));
        tag(app, "拉面").performClick();
        app.waitFor(TripSearchRecommendActivity.class, WAIT);
        assertEquals("拉面", text(app, "title"));
        ListView hits = (ListView) app.view("map_recommend_list");
        hits.performItemClick(null, 2, 0);                  // the header is position 0: the second hit
        app.waitFor(TripMapOpen.class, WAIT);
        settle();
        assertEquals("回忆横丁拉面", text(app, "title"));
        app.click("dest_btn");
        app.waitFor(CommonMainActivity.class, WAIT);
        settle();
        assertEquals(Arrays.asList("回忆横丁拉面"), rows(app));
    }

    /** A page load cut short by leaving the hits, and a page added on the UI thread. */
    @Test
    public void aPageLoadCutShortLeavesTheHitsWorking() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        tripTab(app);
        searchWord(app, "新宿");
        // The page-loading check is shared with SearchTest, so the trip search's hits are held to
        // the same test with the same two arguments.
        SearchTest.pageLoadCutShort(app, 20, 21);
    }

    /** A favourite's add button puts it on the day, and is greyed after; a long press deletes a favourite. */
    @Test
    public void aFavouriteIsAddedToTheDayAndALongPressDeletesOne() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        MapTabTest.tap(app, 0, 0);                          // 东京都厅, where the car is
        // The document button on the map keeps the point under it as a favourite; the second one
        // keeps 新宿站 after the drag.
        app.click("document_btn");
        MapTabTest.dragToCentre(app, SHINJUKU_STATION);
        app.click("document_btn");
        tripTab(app);
        ListView favourites = favourites(app);
        // The later favourite, 新宿站, is listed first, so row 1 is 东京都厅.
        assertEquals(Arrays.asList("新宿站", "东京都厅"), titles(favourites));
        find(favouriteRow(favourites, 1), "img_guide").performClick();
        app.waitFor(CommonMainActivity.class, WAIT);
        settle();
        assertEquals(Arrays.asList("东京都厅"), rows(app));

        // The favourites page is opened anew, since the earlier one closed when the point was
        // added.
        favourites = favourites(app);
        ImageView added = (ImageView) find(favouriteRow(favourites, 1), "img_guide");
        assertEquals(MResource.getMipmapId(app.current, "trip_selected_addtrip"), icon(added));
        assertFalse(added.isClickable());
        // A long press on row 0, 新宿站, asks through a MyExitDialog; confirm presses its confirm
        // button.
        favourites.getOnItemLongClickListener().onItemLongClick(favourites, null, 0, 0);
        confirm();
        // titles reads the adapter again, so the deletion shows without a new layout; the engine
        // must keep one memo point.
        assertEquals(Arrays.asList("东京都厅"), titles(favourites));
        assertEquals(1, EDBUserdata.getInstance().PIF_UD_GetMemoPointCount());
    }

    /** On the map, a drag puts a place under the centre, named; its add button puts it on the day. */
    @Test
    public void aPointPickedOnTheMapIsAddedToTheDay() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        tripTab(app);
        app.click("trip_add_btn");
        app.waitFor(TripSearchActivity.class, WAIT);
        app.click("add_trip");
        app.waitFor(MapSelectPoint.class, WAIT);
        settle();
        assertEquals("地图选点", text(app, "title"));
        MapTabTest.dragToCentre(app, SHINJUKU_STATION);
        // The view named collect shows the name of the place now under the centre.
        assertEquals("新宿站", text(app, "collect"));
        app.click("dest_btn");
        app.waitFor(CommonMainActivity.class, WAIT);
        settle();
        assertEquals(Arrays.asList("新宿站"), rows(app));
        // The stored point must have the location picked on the map, not only its name.
        assertGeo(SHINJUKU_STATION, EDBUserdata.getInstance().PIF_UD_GetItineraryAnchorList(LocalDate.now()).get(0).getLoc());
    }

    /** A hit's details: the favourite button keeps it, the phone row calls, the add button puts it on the day. */
    @Test
    public void theDetailsKeepCallAndAdd() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        tripTab(app);
        searchAndOpen(app, "咖啡", 0);
        // The hit cards are a ViewPager, the first child of the view named linearLayout.
        ViewPager cards = (ViewPager) ((ViewGroup) app.view("linearLayout")).getChildAt(0);
        find(cards.getChildAt(0), "right_arrow").performClick();
        app.waitFor(TripSearchItemClickActivity.class, WAIT);
        assertEquals("详情", text(app, "title"));
        assertEquals("都厅前咖啡", text(app, "pio_title"));
        // The distance shown is from the car at 东京都厅.
        assertEquals("129米", text(app, "pio_dis"));

        app.click("document");
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", text(app, "tv_collect"));
        app.click("tel");
        // The phone row must start a call intent for the hit's number.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:03-0000-2019", call.getDataString());

        app.click("dest");
        app.waitFor(CommonMainActivity.class, WAIT);
        settle();
        assertEquals(Arrays.asList("都厅前咖啡"), rows(app));
    }

    /** The search screen's header names the loaded region; its list switches to another downloaded one. */
    @Test
    public void theHeaderSwitchesTheLoadedRegion() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        app.click("setting_layout");
        app.click("ll_mapdata");
        app.waitFor(MyOfflineActivity.class, WAIT);
        settle();
        app.click("tv_maplist");
        settle();
        ViewGroup maps = (ViewGroup) app.view("map_list");
        // The map list is an AdapterView; tapping the 关东 group opens its regions.
        AdapterView<?> groups = (AdapterView<?>) maps;
        int group = groups.getPositionForView(labelled(maps, "tv_areanamelist", "关东"));
        // getChildAt takes a child index, so the adapter position is shifted by the first visible
        // position.
        groups.performItemClick(groups.getChildAt(group - groups.getFirstVisiblePosition()), group, 0);
        settle();
        find(labelled(maps, "tv_areaname", "神奈川县"), "iv_download_state").performClick();
        long end = System.currentTimeMillis() + WAIT;
        // The download state text is polled every 20 ms until it reads 已下载, failing once WAIT has
        // passed.
        while (!"已下载".equals(((TextView) find(labelled(maps, "tv_areaname", "神奈川县"), "iv_download_state")).getText().toString())) {
            assertTrue("download not done", System.currentTimeMillis() < end);
            Thread.sleep(20);
            settle();
        }
        app.click("back");
        app.waitFor(CommonMainActivity.class, WAIT);
        tripTab(app);
        app.click("trip_add_btn");
        app.waitFor(TripSearchActivity.class, WAIT);
        // Downloading another region leaves 东京都 the loaded one, as the header shows.
        assertEquals("东京都", text(app, "search_map"));

        app.click("search_map");
        app.waitFor(TripSearchMap.class, WAIT);
        settle();
        ListView regions = (ListView) app.view("area_listview");
        // Both downloaded regions are listed; only the loaded one shows the complete mark.
        assertEquals(2, regions.getCount());
        View tokyo = labelled(regions, "name", "东京都");
        View kanagawa = labelled(regions, "name", "神奈川县");
        assertEquals(View.VISIBLE, find(tokyo, "img_complete").getVisibility());
        assertEquals(View.INVISIBLE, find(kanagawa, "img_complete").getVisibility());
        regions.performItemClick(kanagawa, regions.getPositionForView(kanagawa), 0);
        end = System.currentTimeMillis() + WAIT;
        // The region screen finishes itself once the switch is done; the loop runs the main looper
        // until then, or fails after WAIT.
        while (!app.current.isFinishing()) {
            assertTrue("no switch", System.currentTimeMillis() < end);
            Thread.sleep(20);
            AppDriver.idle();
        }
        app.closeFinished();
        assertEquals("神奈川县", text(app, "search_map"));
        // The engine writes the region key into the 10-byte buffer; trim drops the padding before
        // it is compared.
        byte[] key = new byte[10];
        IF_SysDirector.INSTANCE.PIF_iGetLastRegionInfo(key);
        assertEquals("392014", new String(key).trim());
        // A non-zero result means the engine has the region's data loaded.
        assertTrue(IF_SysDirector.INSTANCE.PIF_GetIsLoadDB() != 0);
    }

    /** A full day says so instead of opening the search. */
    @Test
    public void aFullDaySaysSo() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        LocalDate today = LocalDate.now();
        EDBUserdata edb = EDBUserdata.getInstance();
        // Points are added until the engine says the day is full, each 100 units further east so
        // no two share a location; the cap must be 20.
        for (int i = 0; !edb.PIF_UD_IsItineraryAnchorFull(today); i++) {
            edb.PIF_UD_AddItineraryAnchor(today, "点" + i, new GeoLocation_t(TOKYO.Longitude + 100 * i, TOKYO.Latitude));
        }
        assertEquals(20, edb.PIF_UD_GetItineraryAnchorList(today).size());
        tripTab(app);
        app.click("trip_add_btn");
        assertEquals("提示：行程点数量已达上限。", ShadowToast.getTextOfLatestToast());
        // follow returning false shows no new screen opened.
        assertFalse(app.follow());
    }

    /** With no map data, adding a point and opening one say to download a map first. */
    @Test
    public void noMapDataSaysToDownloadFirst() throws Exception {
        // With this flag off, the launch below ends with no region loaded, which the assertion on
        // PIF_GetIsLoadDB checks.
        Common.getInstance().setTestBackdoorFlag(RuntimeEnvironment.getApplication(), false);
        AppDriver app = AppDriver.launch();
        app.waitFor(MainReccomand.class, WAIT);
        // StatFs reports nothing for a path unless told, so the storage path gets figures before
        // the main screen opens.
        ShadowStatFs.registerStats(Common.getInstance().getStoragePath(RuntimeEnvironment.getApplication()),
                2 << 20, 1 << 20, 1 << 20);
        app.click("btn_reject");
        app.waitFor(CommonMainActivity.class, WAIT);
        assertEquals(0, IF_SysDirector.INSTANCE.PIF_GetIsLoadDB());
        EDBUserdata.getInstance().PIF_UD_AddItineraryAnchor(LocalDate.now(), "东京都厅", TOKYO);
        tripTab(app);
        app.click("trip_add_btn");
        assertEquals("当前没有可用的地图数据，请先下载地图。", ShadowToast.getTextOfLatestToast());
        assertFalse(app.follow());
        // Clearing the toasts keeps the second check from passing on the first toast.
        ShadowToast.reset();
        row(app, 0).performClick();
        AppDriver.idle();
        assertEquals("当前没有可用的地图数据，请先下载地图。", ShadowToast.getTextOfLatestToast());
        assertFalse(app.follow());
    }

    // ---- helpers ----

    /** The trip tab, with today chosen. */
    private static void tripTab(AppDriver app) {
        // The today button is pressed so the chosen day is today, even if an earlier step left
        // another day chosen.
        app.click("trip_layout");
        settle();
        app.click("today_btn");
        settle();
    }

    /** From the trip tab: the add button, a word searched, and the hit at that index on the map. */
    private static void searchAndOpen(AppDriver app, String word, int index) throws Exception {
        searchWord(app, word);
        ((ListView) app.view("map_recommend_list")).performItemClick(null, index + 1, 0);
        app.waitFor(TripMapOpen.class, WAIT);
        settle();
    }

    /** From the trip tab: the add button, and a word searched: its hits. */
    private static void searchWord(AppDriver app, String word) throws Exception {
        app.click("trip_add_btn");
        app.waitFor(TripSearchActivity.class, WAIT);
        EditText input = (EditText) app.view("map_search_input");
        input.setText(word);
        // The search runs as the keyboard's search action, the way the input field starts it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.waitFor(TripSearchRecommendActivity.class, WAIT);
    }

    /** From the trip tab: the add button, and the favourites page. */
    private static ListView favourites(AppDriver app) throws Exception {
        app.click("trip_add_btn");
        app.waitFor(TripSearchActivity.class, WAIT);
        app.click("tv_collectlist");
        settle();
        return (ListView) app.view("list_search_collectlist");
    }

    private static View favouriteRow(ListView list, int index) {
        // A null convertView makes the adapter build a fresh row, whether or not that row is laid
        // out.
        return list.getAdapter().getView(index, null, list);
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // The loop stops one short of the adapter's count, leaving its last item out of the
        // titles.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            titles.add(((TextView) find(favouriteRow(list, i), "map_a_title")).getText().toString());
        }
        return titles;
    }

    private static void confirm() {
        // The cast fails the test if the latest dialog is not a MyExitDialog.
        MyExitDialog dialog = (MyExitDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(MResource.getId(dialog.getContext(), "confirmButton")).performClick();
        AppDriver.idle();
    }

    /** The names that the day list's rows show, top to bottom (none while its placeholder shows). */
    @SuppressWarnings("unchecked")
    private static List<String> rows(AppDriver app) {
        List<String> names = new ArrayList<>();
        RecyclerView list = (RecyclerView) app.view("view_content");
        // When the day has no points the list is hidden and its placeholder shows; that reads as
        // no rows.
        if (!list.isShown()) {
            return names;
        }
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A holder is created and bound for every item, so rows outside the visible area are
            // read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) find(holder.itemView, "text")).getText().toString());
        }
        return names;
    }

    private static View row(AppDriver app, int position) {
        RecyclerView list = (RecyclerView) app.view("view_content");
        // findViewHolderForAdapterPosition gives null for a position with no laid-out row, so that
        // row must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row's holder at that position, once the list has laid its rows out anew. */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Measuring and laying out at the current size makes the list apply pending adapter
        // changes, so holder positions follow the order after a move or delete.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position);
    }

    private static List<String> names(List<PIF_UD_ItineraryAnchor> anchors) {
        List<String> names = new ArrayList<>();
        for (PIF_UD_ItineraryAnchor anchor : anchors) {
            names.add(anchor.getPoiName());
        }
        return names;
    }

    /** The callback of the ItemTouchHelper that the list is attached to, as the helper calls it. */
    private static ItemTouchHelper.Callback touchCallback(RecyclerView list) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // The helper is attached as an item decoration and keeps its callback in the
                // private mCallback field.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no touch helper");
    }

    private static String month(LocalDate day) {
        // Year, a slash and the two-digit month, as tx_today shows it.
        return String.format("%d/%02d", day.getYear(), day.getMonthOfYear());
    }

    /** The calendar page that the pager shows. */
    private static CalendarView page(ViewPager pager) {
        // The adapter reuses three CalendarViews in turn, so item 121 shows child 121 % 3 = 1.
        return ((TopViewPagerAdapter) pager.getAdapter()).getChildView(pager.getCurrentItem() % 3);
    }

    private static List<LocalDate> dates(CalendarView page) {
        List<LocalDate> dates = new ArrayList<>();
        for (int i = 0; i < page.getAdapter().getCount(); i++) {
            dates.add(((DateBean) page.getAdapter().getItem(i)).getDate());
        }
        return dates;
    }

    /** Whether the page's cell for that day shows the mark. */
    private static boolean marked(CalendarView page, LocalDate day) {
        // The day must be on the page; indexOf gives -1 otherwise and getView has no such cell.
        int position = dates(page).indexOf(day);
        View cell = page.getAdapter().getView(position, null, page);
        return find(cell, "imv_point").getVisibility() == View.VISIBLE;
    }

    private static void choose(CalendarView page, LocalDate day) {
        int position = dates(page).indexOf(day);
        // The cell's position serves as both the position and the id of the click.
        page.performItemClick(page.getAdapter().getView(position, null, page), position, position);
        settle();
    }

    private static void swipeLeft(ViewPager pager) {
        // The finger starts at 90% of the width and moves left by 80% of it, across the middle.
        drag(pager, pager.getWidth() * 0.9f, pager.getHeight() / 2f, -pager.getWidth() * 0.8f, 0);
    }

    /** A finger down at (x, y), moved by (dx, dy) in steps, and up. */
    private static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 30 ms apart, each a tenth of the distance: a dy of -200 moves 20 px per
            // step, and the up comes at 330 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
    }

    private static View tag(AppDriver app, String name) {
        List<View> views = new ArrayList<>();
        views.add(app.view("content_layout"));
        // A breadth-first walk from content_layout; views are appended as their parents are
        // reached, so the loop ends once all are seen.
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof TripMapSearchClassAll.MyTextView && name.equals(((TextView) v).getText().toString())) {
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                    views.add(((ViewGroup) v).getChildAt(j));
                }
            }
        }
        throw new AssertionError("no tag " + name);
    }

    /** The row of the list whose view idName shows that text. */
    private static View labelled(ViewGroup list, String idName, String text) {
        // Only the list's laid-out children are searched; a row that is not on screen fails the
        // test.
        for (int i = 0; i < list.getChildCount(); i++) {
            View label = find(list.getChildAt(i), idName);
            if (label instanceof TextView && text.equals(((TextView) label).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static int icon(View image) {
        // The resource id the image's drawable was created from, to compare with a mipmap id.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static View find(View root, String idName) {
        // MResource turns the id name into the resource id, looked up in the root's context.
        return root.findViewById(MResource.getId(root.getContext(), idName));
    }

    private static String text(AppDriver app, String idName) {
        return ((TextView) app.view(idName)).getText().toString();
    }
}

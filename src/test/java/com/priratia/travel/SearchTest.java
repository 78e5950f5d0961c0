package com.priratia.travel;

import static com.priratia.travel.MapTabTest.SHINJUKU_STATION;
import static com.priratia.travel.MapTabTest.TOKYO;
import static com.priratia.travel.MapTabTest.assertGeo;
import static com.priratia.travel.MapTabTest.centre;
import static com.priratia.travel.MapTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.priratia.travel.Engine.Interface.IF_Search;
import com.priratia.travel.Engine.Interface.IF_View;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.Engine.Interface.Type.UserMark;
import com.priratia.travel.Engine.NativeInteraction.Displayer;
import com.priratia.travel.Engine.NativeInteraction.EngineNative;
import com.priratia.travel.api.doc.BaseDoc;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.api.search.model.PIF_SRH_POI_infomation;
import com.priratia.travel.api.view.ShowView;
import com.priratia.travel.map.MapOpen;
import com.priratia.travel.map.MapRouteCalcResult;
import com.priratia.travel.search.MapSearchActivity;
import com.priratia.travel.search.MapSearchClassAll;
import com.priratia.travel.search.MapSearchRecommendActivity;
import com.priratia.travel.search.MapSearchRecommendItemClickActivity;
import com.priratia.travel.ui.MyExitDialog;
import com.priratia.travel.ui.MyImageButton;
import com.sun.jna.NativeLong;
import com.sun.jna.Structure;
import com.sun.jna.ptr.IntByReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Search by keyword, category and tag, the hit list and its pages, the hits on the map,
 * a hit's details, the history and the favourites; from the map tab with 东京都 loaded, the car
 * at 东京都厅 (MapTabTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static final long WAIT = 10000;

    /** The hits of a word, nearest first with their distance; the word goes into the history. */
    @Test
    public void aWordListsItsHitsWithTheirDistanceAndGoesIntoTheHistory() throws Exception {
        AppDriver app = search();
        type(app, "拉面");
        app.waitFor(MapSearchRecommendActivity.class, WAIT);
        assertEquals("拉面", text(app, "title"));
        ListView list = (ListView) app.view("map_recommend_list");
        assertEquals(Arrays.asList("新宿西口拉面", "回忆横丁拉面", "初台拉面", "代代木拉面", "歌舞伎町拉面",
                "高田马场拉面", "中野拉面", "四谷拉面"), rows(list, "map_a_title"));
        assertEquals("新宿西口ラーメン", row(list, 0, "map_a_info"));
        assertEquals("510米", row(list, 0, "map_a_distence"));
        assertEquals("3.4公里", row(list, 7, "map_a_distence"));

        app.click("back");
        app.closeFinished();
        assertEquals(Arrays.asList("拉面"), texts((ListView) app.view("list_search_backup")));
    }

    /** A word that nothing answers says so and stays; an empty word does nothing. */
    @Test
    public void aWordWithNoHitSaysSoAndAnEmptyWordDoesNothing() throws Exception {
        AppDriver app = search();
        type(app, "火星");
        assertEquals("没有搜索结果", ShadowToast.getTextOfLatestToast());
        assertFalse(app.follow());
        assertEquals(0, EDBUserdata.getInstance().PIF_UD_GetSearchInputCount());

        ShadowToast.reset();
        type(app, "");
        assertNull(ShadowToast.getLatestToast());
        assertFalse(app.follow());
    }

    /** A category button lists the category's POIs, nearest first. */
    @Test
    public void aCategoryButtonListsItsPois() throws Exception {
        AppDriver app = search();
        assertEquals(Arrays.asList("美食", "酒店", "景点", "购物", "交通", "便利店", "银行", "更多"), categories(app));
        category(app, "景点").performClick();
        app.waitFor(MapSearchRecommendActivity.class, WAIT);
        assertEquals("景点", text(app, "title"));
        ListView list = (ListView) app.view("map_recommend_list");
        assertEquals(Arrays.asList("东京都厅", "花园神社", "明治神宫", "新宿御苑", "代代木公园", "新宿历史博物馆"),
                rows(list, "map_a_title"));
        assertEquals("0米", row(list, 0, "map_a_distence"));
    }

    /** "More" opens the tag grid; around a place 8 km west, a tag finds its POIs within 10 km. */
    @Test
    public void aTagOfTheGridSearchesWithinTenKilometres() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        Activity main = app.current;
        app.click("search");
        app.waitFor(MapSearchActivity.class, WAIT);
        category(app, "更多").performClick();
        app.waitFor(MapSearchClassAll.class, WAIT);
        assertEquals("更多", text(app, "title"));
        List<String> blocks = new ArrayList<>();
        ViewGroup content = (ViewGroup) app.view("content_layout");
        for (int i = 0; i < content.getChildCount(); i++) {
            blocks.add(((TextView) find(content.getChildAt(i), "class_title")).getText().toString());
        }
        assertEquals(Arrays.asList("美食", "酒店", "景点", "购物", "交通", "便利店", "银行"), blocks);

        app.current = main;
        for (int i = 0; i < 4; i++) {
            MapTabTest.drag(app, 200, 0);                   // the centre goes 2 km west each time
        }
        assertGeo(new GeoLocation_t(TOKYO.Longitude - 8840, TOKYO.Latitude), centre());
        app.click("around_btn");
        app.waitFor(MapSearchClassAll.class, WAIT);
        assertEquals("周边检索", text(app, "title"));
        tag(app, "拉面").performClick();
        app.waitFor(MapSearchRecommendActivity.class, WAIT);
        assertEquals("拉面", text(app, "title"));
        List<String> hits = rows((ListView) app.view("map_recommend_list"), "map_a_title");
        assertEquals(Arrays.asList("中野拉面", "初台拉面", "新宿西口拉面", "回忆横丁拉面", "代代木拉面", "歌舞伎町拉面",
                "高田马场拉面"), hits);                       // 四谷拉面 is 11.4 km away
    }

    /** The end of the list loads the next page; at the end of the last one nothing more comes. */
    @Test
    public void theEndOfTheListLoadsTheNextPageUntilTheLast() throws Exception {
        AppDriver app = search();
        category(app, "美食").performClick();
        app.waitFor(MapSearchRecommendActivity.class, WAIT);
        ListView list = (ListView) app.view("map_recommend_list");
        assertEquals(20, rows(list, "map_a_title").size());

        scrollToEnd(list, 25);
        List<String> names = rows(list, "map_a_title");
        assertEquals(25, names.size());
        assertEquals(Arrays.asList("高田马场拉面", "中野居酒屋", "中野拉面", "四谷拉面", "涩谷荞麦面", "神乐坂寿司"),
                names.subList(19, 25));
        int last = 0;
        for (String distance : rows(list, "map_a_distence")) {
            assertTrue(distance, metres(distance) >= last);
            last = metres(distance);
        }

        scrollToEnd(list, 25);                               // the last page: nothing more
        assertEquals(25, rows(list, "map_a_title").size());
    }

    /** A hit's hotel details, where the engine gives them (who 1), are read from the union that holds them. */
    @Test
    public void aHitsHotelDetailsAreRead() {
        IF_Search.PIF_SRH_POI_infomation hit = new IF_Search.PIF_SRH_POI_infomation();
        hit.unstable.who = 1;
        hit.unstable.un.setType(IF_Search.PIF_SRH_Unstable_hotel.class);
        hit.unstable.un.hotel.minRate = 12000;
        hit.write();
        IF_Search.PIF_SRH_POI_infomation read = Structure.newInstance(IF_Search.PIF_SRH_POI_infomation.class, hit.getPointer());
        read.read();
        assertEquals(12000, new PIF_SRH_POI_infomation(read).getHotel().minRate);
    }

    /** A page load cut short by leaving the list, and a page added on the UI thread. */
    @Test
    public void aPageLoadCutShortLeavesTheListWorking() throws Exception {
        AppDriver app = search();
        category(app, "美食").performClick();
        app.waitFor(MapSearchRecommendActivity.class, WAIT);
        pageLoadCutShort(app, 20, 25);
    }

    /** A hit opens the map on it, with a card for each hit; a swipe centres the next; the arrow opens its details. */
    @Test
    @SuppressWarnings("unchecked")
    public void aHitOpensTheMapWithACardForEachHit() throws Exception {
        AppDriver app = search();
        category(app, "景点").performClick();
        app.waitFor(MapSearchRecommendActivity.class, WAIT);
        ListView list = (ListView) app.view("map_recommend_list");
        list.performItemClick(null, 2, 0);                  // the header is position 0: 花园神社
        app.waitFor(MapOpen.class, WAIT);
        settle();
        ViewPager cards = (ViewPager) ((ViewGroup) app.view("linearLayout")).getChildAt(0);
        assertEquals(6, cards.getAdapter().getCount());
        assertEquals(1, cards.getCurrentItem());
        assertEquals("花园神社", text(app, "title"));
        assertGeo(new GeoLocation_t(13970430, 3569380), centre());

        swipeLeft(cards);
        assertEquals(2, cards.getCurrentItem());
        assertEquals("明治神宫", text(app, "title"));
        assertGeo(new GeoLocation_t(13969930, 3567640), centre());
        // The frame shows each hit within it: the chosen one red, the others blue.
        Bitmap frame = frame();
        List<UserMark> hits = (List<UserMark>) BaseDoc.getInstance().getObject("listMark");
        int shown = 0;
        for (int i = 0; i < hits.size(); i++) {
            IntByReference x = new IntByReference(), y = new IntByReference();
            GeoLocation_t at = hits.get(i).getStLocation();
            IF_View.INSTANCE.PIF_MAP_ConvertGeoToDot(new NativeLong(0), new NativeLong(at.Longitude),
                    new NativeLong(at.Latitude), x, y);
            if (x.getValue() >= 0 && x.getValue() < frame.getWidth() && y.getValue() >= 0 && y.getValue() < frame.getHeight()) {
                int pixel = frame.getPixel(x.getValue(), y.getValue());
                assertTrue(hits.get(i).getPoiName(), i == 2 ? Color.red(pixel) > 200 && Color.blue(pixel) < 100
                        : Color.blue(pixel) > 180 && Color.red(pixel) < 60);
                shown++;
            }
        }
        assertEquals(5, shown);                             // 新宿历史博物馆 is 2.1 km east, off the frame
        View card = page(cards, 2);
        assertEquals("3.", ((TextView) find(card, "poi_index")).getText().toString());
        assertEquals("明治神宮", ((TextView) find(card, "info_2")).getText().toString());

        find(card, "right_arrow").performClick();
        app.waitFor(MapSearchRecommendItemClickActivity.class, WAIT);
        assertEquals("明治神宫", text(app, "pio_title"));
    }

    /** The details: names, address, distance; the phone row calls; the favourite button keeps the POI. */
    @Test
    public void theDetailsCallAndKeepThePoi() throws Exception {
        AppDriver app = search();
        category(app, "美食").performClick();
        app.waitFor(MapSearchRecommendActivity.class, WAIT);
        ((ListView) app.view("map_recommend_list")).performItemClick(null, 1, 0);
        app.waitFor(MapOpen.class, WAIT);
        settle();
        find(page((ViewPager) ((ViewGroup) app.view("linearLayout")).getChildAt(0), 0), "right_arrow").performClick();
        app.waitFor(MapSearchRecommendItemClickActivity.class, WAIT);
        assertEquals("详情", text(app, "title"));
        assertEquals("都厅前咖啡", text(app, "pio_title"));
        assertEquals("都庁前カフェ", text(app, "pio_content"));
        assertEquals("東京都新宿区西新宿2-7-2", text(app, "poi_add"));
        assertEquals("129米", text(app, "pio_dis"));

        app.click("tel");
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:03-0000-2019", call.getDataString());

        app.click("document");
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", text(app, "tv_collect"));
        assertFalse(app.view("document").isEnabled());
        EDBUserdata edb = EDBUserdata.getInstance();
        edb.PIF_UD_MakeMemoPointList();
        UserMark kept = edb.PIF_UD_GetMemoPointList(0, 1).get(0);
        assertEquals("都厅前咖啡", kept.getPoiName());
        assertEquals("都庁前カフェ", kept.getOriginalName());
        assertEquals("東京都新宿区西新宿2-7-2", kept.getAddName());
    }

    /** A hit on the map and its details each route to the POI. */
    @Test
    public void aHitAndItsDetailsRouteToThePoi() throws Exception {
        AppDriver app = search();
        category(app, "美食").performClick();
        app.waitFor(MapSearchRecommendActivity.class, WAIT);
        ((ListView) app.view("map_recommend_list")).performItemClick(null, 1, 0);
        app.waitFor(MapOpen.class, WAIT);
        settle();
        app.click("dest_btn");
        app.waitFor(MapRouteCalcResult.class, WAIT);
        assertEquals("129米", text(app, "distance"));

        app.click("back");
        app.closeFinished();
        find(page((ViewPager) ((ViewGroup) app.view("linearLayout")).getChildAt(0), 0), "right_arrow").performClick();
        app.waitFor(MapSearchRecommendItemClickActivity.class, WAIT);
        app.click("dest");
        app.waitFor(MapRouteCalcResult.class, WAIT);
        assertEquals("129米", text(app, "distance"));
    }

    /** The history, newest first: an entry fills the box; the footer clears it. */
    @Test
    public void theHistoryFillsTheBoxAndItsFooterClearsIt() throws Exception {
        AppDriver app = search();
        for (String word : new String[] {"拉面", "寿司"}) {
            type(app, word);
            app.waitFor(MapSearchRecommendActivity.class, WAIT);
            app.click("back");
            app.closeFinished();
        }
        ListView history = (ListView) app.view("list_search_backup");
        assertEquals(Arrays.asList("寿司", "拉面"), texts(history));

        history.performItemClick(null, 1, 1);
        assertEquals("拉面", ((EditText) app.view("map_search_input")).getText().toString());

        footer(history).performClick();
        confirm();
        assertEquals(Arrays.asList(), texts(history));
        assertEquals(View.GONE, footer(history).getVisibility());
        assertEquals(0, EDBUserdata.getInstance().PIF_UD_GetSearchInputCount());
    }

    /** The favourites: one opens on the map, a long press deletes one, the footer clears them. */
    @Test
    public void theFavouritesOpenOnTheMapAndAreDeleted() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        MapTabTest.tap(app, 0, 0);                          // 东京都厅, where the car is
        app.click("document_btn");
        MapTabTest.dragToCentre(app, SHINJUKU_STATION);
        app.click("document_btn");
        app.click("search");
        app.waitFor(MapSearchActivity.class, WAIT);
        app.click("tv_collectlist");
        settle();
        ListView favourites = (ListView) app.view("list_search_collectlist");
        assertEquals(Arrays.asList("新宿站", "东京都厅"), texts(favourites));

        favourites.performItemClick(null, 0, 0);
        app.waitFor(MapOpen.class, WAIT);
        settle();
        assertEquals("新宿站", text(app, "title"));
        assertGeo(SHINJUKU_STATION, centre());
        assertTrue(app.view("iv_incollect").isShown());
        app.click("back");
        app.closeFinished();

        favourites = (ListView) app.view("list_search_collectlist");
        favourites.getOnItemLongClickListener().onItemLongClick(favourites, null, 0, 0);
        confirm();
        assertEquals(Arrays.asList("东京都厅"), texts(favourites));

        footer(favourites).performClick();
        confirm();
        assertEquals(Arrays.asList(), texts(favourites));
        assertEquals(0, EDBUserdata.getInstance().PIF_UD_GetMemoPointCount());
    }

    // ---- helpers ----

    /** The map tab with 东京都 loaded, and its search button tapped. */
    private static AppDriver search() throws Exception {
        AppDriver app = MapTabTest.mapTab(false);
        app.click("search");
        app.waitFor(MapSearchActivity.class, WAIT);
        return app;
    }

    /** Types the word into the search box and presses the keyboard's search key. */
    private static void type(AppDriver app, String word) {
        EditText input = (EditText) app.view("map_search_input");
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.idle();
    }

    private static List<String> categories(AppDriver app) {
        List<String> names = new ArrayList<>();
        for (View v : all(app.view("btn_content"))) {
            if (v instanceof MyImageButton) {
                names.add(((MyImageButton) v).getViewText());
            }
        }
        return names;
    }

    private static MyImageButton category(AppDriver app, String name) {
        for (View v : all(app.view("btn_content"))) {
            if (v instanceof MyImageButton && name.equals(((MyImageButton) v).getViewText())) {
                return (MyImageButton) v;
            }
        }
        throw new AssertionError("no category " + name);
    }

    private static View tag(AppDriver app, String name) {
        for (View v : all(app.view("content_layout"))) {
            if (v instanceof MapSearchClassAll.MyTextView && name.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no tag " + name);
    }

    private static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    views.add(group.getChildAt(j));
                }
            }
        }
        return views;
    }

    /** Drags the list up, slowly, until its end shows and the rows number count. */
    private static void scrollToEnd(ListView list, int count) throws Exception {
        long end = System.currentTimeMillis() + WAIT;
        dragToEnd(list);
        // The loading footer shows until the page is in.
        while (list.getCount() - 2 != count || ((ViewGroup) footer(list)).getChildAt(0).getVisibility() != View.GONE) {
            assertTrue("no page loaded", System.currentTimeMillis() < end);
            Thread.sleep(20);
            AppDriver.idle();
        }
    }

    /** Drags the list up, slowly, until its end shows: the footer asks for the next page. */
    private static void dragToEnd(ListView list) {
        long end = System.currentTimeMillis() + WAIT;
        do {
            float x = list.getWidth() / 2f, y0 = list.getHeight() * 0.9f, y1 = list.getHeight() * 0.1f;
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
            for (int i = 1; i <= 10; i++) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x,
                        y0 + (y1 - y0) * i / 10, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y1, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y1, 0));
            AppDriver.idle();
            assertTrue("the list's end never came", System.currentTimeMillis() < end);
        } while (list.getLastVisiblePosition() < list.getCount() - 1);
    }

    /**
     * A hit list's next page is asked for, and the screen is left and comes back before the page
     * is in: the footer goes, hits open and the page is asked for again. The rows change only when
     * the UI thread takes the page.
     */
    static void pageLoadCutShort(AppDriver app, int shown, int all) throws Exception {
        ListView list = (ListView) app.view("map_recommend_list");
        final List<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable load) {
                loads.add(load);
            }
        });
        dragToEnd(list);
        app.closeFinished();                                // nothing has finished: it pauses and resumes
        assertEquals(View.GONE, ((ViewGroup) footer(list)).getChildAt(0).getVisibility());
        list.performItemClick(null, 1, 0);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        dragToEnd(list);
        assertEquals(2, loads.size());
        Thread load = new Thread(loads.get(1));
        load.start();
        load.join();
        assertEquals(shown + 2, list.getAdapter().getCount());
        AppDriver.idle();
        assertEquals(all + 2, list.getAdapter().getCount());
    }

    /** The list's footer row. */
    private static View footer(ListView list) {
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /** A finger drags the cards left by most of their width: the next card comes. */
    private static void swipeLeft(ViewPager cards) {
        float y = cards.getHeight() / 2f, x0 = cards.getWidth() * 0.9f, x1 = cards.getWidth() * 0.1f;
        long t = SystemClock.uptimeMillis();
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 10; i++) {
            cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
        }
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x1, y, 0));
        settle();
    }

    /** The engine's frame of the map, as the map view gets it. */
    private static Bitmap frame() {
        final Bitmap[] frame = new Bitmap[1];
        EngineNative.getInstance().SetDisplayer(new Displayer() {
            @Override
            public void UpdateImage(Bitmap bmp) {
                frame[0] = bmp.copy(Bitmap.Config.ARGB_8888, false);
            }
        });
        ShowView.getInstance().PIF_VIEW_UpdateAllView();
        return frame[0];
    }

    /** The card that the pager shows for that position. */
    private static View page(ViewPager cards, int position) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            TextView index = (TextView) find(card, "poi_index");
            if (index != null && ((position + 1) + ".").equals(index.getText().toString())) {
                return card;
            }
        }
        throw new AssertionError("no card " + position);
    }

    /** Taps the confirming button of the dialog in front. */
    private static void confirm() {
        MyExitDialog dialog = (MyExitDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(MResource.getId(dialog.getContext(), "confirmButton")).performClick();
        AppDriver.idle();
    }

    /** What the rows of a result list show in that view, the header and footer left out. */
    private static List<String> rows(ListView list, String idName) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getCount() - 2; i++) {
            texts.add(row(list, i, idName));
        }
        return texts;
    }

    private static String row(ListView list, int index, String idName) {
        View row = list.getAdapter().getView(index + 1, null, list);
        return ((TextView) find(row, idName)).getText().toString();
    }

    /** The texts of the shown rows of a list (history or favourites), the footer left out. */
    private static List<String> texts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            View row = list.getAdapter().getView(i, null, list);
            for (View v : all(row)) {
                if (v instanceof TextView && !(v instanceof EditText)) {
                    texts.add(((TextView) v).getText().toString());
                    break;
                }
            }
        }
        return texts;
    }

    private static int metres(String distance) {
        return distance.endsWith("公里") ? (int) Math.round(Double.parseDouble(distance.replace("公里", "")) * 1000)
                : Integer.parseInt(distance.replace("米", ""));
    }

    private static View find(View root, String idName) {
        return root.findViewById(MResource.getId(root.getContext(), idName));
    }

    private static String text(AppDriver app, String idName) {
        return ((TextView) app.view(idName)).getText().toString();
    }
}

/*
 * Robolectric tests of the baike tab, run through AppDriver. The grid's tiles are checked against
 * the ServiceItem.json asset. Loading pages and moving through history are driven by hand: the
 * tests push history entries and call the WebViewClient's callbacks themselves, then check how the
 * toolbar icons change. The subway map is checked geometrically, by mapping the drawable's bounds
 * through the view's image matrix after synthetic one- and two-finger touch events.
 */
package com.priratia.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.baike.BaikeWebViewActivity;
import com.priratia.travel.baike.DragImageView;
import com.priratia.travel.baike.SubwayImageActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

/** The baike tab's service tiles, the service and booking pages, the subway map. */
@RunWith(RobolectricTestRunner.class)
public class BaikeTest {

    /**
     * Upper bound in ms for each waitFor.
     */
    private static final long START = 30000;

    /** Starts the app, skips the notice and opens the baike tab. */
    private static AppDriver baikeTab() throws Exception {
        AppDriver app = AppDriver.launch();
        app.waitFor(MainReccomand.class, START);
        app.click("btn_reject");
        app.waitFor(CommonMainActivity.class, START);
        // The baike tab opens on the same main screen, so no new screen is waited for.
        app.click("news_layout");
        return app;
    }

    /** One tile per ServiceItem.json entry, with its title and its icon. */
    @Test
    public void tabShowsATilePerServiceEntry() throws Exception {
        AppDriver app = baikeTab();
        JSONArray items;
        try (InputStream in = app.current.getAssets().open("ServiceItem.json")) {
            // The \A delimiter makes the scanner return the whole stream as one token, which is
            // the JSON text.
            items = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        GridView grid = (GridView) app.view("gridview");
        assertTrue(grid.isShown());
        // One child per entry only holds if the grid lays out every tile at once.
        assertEquals(items.length(), grid.getChildCount());
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            View tile = grid.getChildAt(i);
            String title = ((TextView) tile.findViewById(MResource.getId(app.current, "baike_txt_down"))).getText().toString();
            // A "wifi" entry is shown as "WIFI"; every other title is shown as written.
            assertEquals(item.getString("ServiceTitle").equals("wifi") ? "WIFI" : item.getString("ServiceTitle"), title);
            // Icon names map to mipmap names by dropping ".png" and lowercasing, e.g. "ABC.png"
            // becomes "abc".
            String icon = item.getString("ServiceIcon").replace(".png", "").toLowerCase();
            ImageView image = (ImageView) tile.findViewById(MResource.getId(app.current, "baike_image_up"));
            assertEquals(MResource.getMipmapId(app.current, icon), shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    /** A tile opens its page; links load in place; back, forward, refresh, close; the loader. */
    @Test
    public void tileOpensItsPageAndTheToolbarWorks() throws Exception {
        AppDriver app = baikeTab();
        GridView grid = (GridView) app.view("gridview");
        // The third tile (position 2) is clicked.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        BaikeWebViewActivity page = app.waitFor(BaikeWebViewActivity.class, START);
        WebView web = (WebView) app.view("webView");
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://service.navi-guide.example/weather", shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // While the page loads, a bird animation plays over a loader and the WebView stays hidden.
        AnimationDrawable bird = (AnimationDrawable) app.view("img_bird").getBackground();
        assertTrue(bird.isRunning());
        assertTrue(app.view("lin_load").isShown());
        assertFalse(web.isShown());
        // Advancing the main looper's clock by 3000 ms runs the loader's delayed hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(app.view("lin_load").isShown());
        assertTrue(web.isShown());

        // The WebView's part: the first page finishes, a link is followed and finishes.
        WebViewClient client = shadow.getWebViewClient();
        // Robolectric's WebView only records URLs, so each load is put into the history by hand
        // before onPageFinished, letting back and forward see it.
        shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
        client.onPageFinished(web, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getLoadsImagesAutomatically());
        // With one page in history the back icon is the plain mipmap; after a second page it
        // becomes the drawable selector.
        assertLook(app, "img_in", "service_in_n", "mipmap");
        assertLook(app, "img_refrash", "service_selector_refrash", "drawable");
        // Returning true means the client handles the link itself, and the shadow shows it was
        // loaded into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://service.navi-guide.example/weather/today"));
        assertEquals("http://service.navi-guide.example/weather/today", shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
        client.onPageFinished(web, shadow.getLastLoadedUrl());
        assertLook(app, "img_in", "service_selector_in", "drawable");
        assertLook(app, "img_out", "service_out_n", "mipmap");

        app.click("img_in");
        assertEquals(1, shadow.getGoBackInvocations());
        // Going back stops the bird animation.
        assertFalse(bird.isRunning());
        client.onPageFinished(web, web.getOriginalUrl());
        // After going back, the forward icon turns into its active selector.
        assertLook(app, "img_out", "service_selector_out", "drawable");
        app.click("img_out");
        assertEquals(1, shadow.getGoForwardInvocations());
        app.click("img_refrash");
        assertEquals(1, shadow.getReloadInvocations());

        // An array lets the anonymous handler record the call, since locals it captures must be
        // effectively final.
        boolean[] cancelled = {false};
        client.onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://bad.example/"));
        // The page's client refuses untrusted certificates by cancelling.
        assertTrue(cancelled[0]);

        app.click("img_close");
        assertTrue(page.isFinishing());
    }

    /**
     * Both the entry name and the type are compared, because a name can exist as both a mipmap and
     * a drawable.
     */
    private static void assertLook(AppDriver app, String button, String name, String type) {
        ImageView view = (ImageView) app.view(button);
        assertEquals(name, app.current.getResources().getResourceEntryName(
                shadowOf(view.getDrawable()).getCreatedFromResId()));
        assertEquals(type, app.current.getResources().getResourceTypeName(
                shadowOf(view.getDrawable()).getCreatedFromResId()));
    }

    /** The hotel button opens the booking page. */
    @Test
    public void hotelButtonOpensTheBookingPage() throws Exception {
        AppDriver app = baikeTab();
        app.click("baike_hotel");
        app.waitFor(BaikeWebViewActivity.class, START);
        assertEquals("http://www.booking.com/index.zh-cn.html?aid=YOUR_AFFILIATE_ID",
                shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
    }

    /** The subway map opens by intent, is fitted to the screen, drags and zooms within it. */
    @Test
    public void subwayMapOpensByIntentAndDragsAndZoomsWithinTheScreen() throws Exception {
        AppDriver app = baikeTab();
        // Started from the current screen; waitFor then opens it through follow().
        app.current.startActivity(new Intent(app.current, SubwayImageActivity.class)
                .putExtra("Title", "北京").putExtra("IMAGE", "subway_map"));
        app.waitFor(SubwayImageActivity.class, START);
        assertEquals("北京地铁路线图", ((TextView) app.view("title")).getText().toString());
        DragImageView map = (DragImageView) app.view("image");
        // The map's bitmap is 480 px wide.
        assertEquals(480, ((BitmapDrawable) map.getDrawable()).getBitmap().getWidth());
        int w = map.getWidth();
        int h = map.getHeight();

        // Fitted: the whole map shows, as wide as the screen, centred.
        RectF fit = shown(map);
        assertEquals(0, fit.left, 0.5);
        assertEquals(w, fit.right, 0.5);
        // The map is fitted to the view's width and centred vertically.
        assertEquals(h / 2f, fit.centerY(), 0.5);

        // A drag of the fitted map leaves it where it is.
        touch(map, MotionEvent.ACTION_DOWN, 100, 100);
        touch(map, MotionEvent.ACTION_MOVE, 200, 180);
        touch(map, MotionEvent.ACTION_UP, 200, 180);
        // A fitted map fills the width, so the drag bounds leave no room to move it.
        assertEquals(fit, shown(map));

        // Pinch out: twice as far apart is twice the size.
        float cx = w / 2f, cy = h / 2f;
        touch(map, MotionEvent.ACTION_DOWN, cx - 20, cy);
        // The second finger's index, 1, is shifted into the action bits of ACTION_POINTER_DOWN.
        touch(map, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 20, cy, cx + 20, cy);
        // The fingers go from 40 px to 80 px apart, a factor of 2.
        touch(map, MotionEvent.ACTION_MOVE, cx - 40, cy, cx + 40, cy);
        assertEquals(2 * fit.width(), shown(map).width(), 0.5);
        // Further out stops at four times the fitted size.
        touch(map, MotionEvent.ACTION_MOVE, cx - 400, cy, cx + 400, cy);
        touch(map, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 400, cy, cx + 400, cy);
        touch(map, MotionEvent.ACTION_UP, cx - 400, cy);
        RectF zoomed = shown(map);
        assertEquals(4 * fit.width(), zoomed.width(), 0.5);

        // Dragged far right and down, the map's left and top edges stop at the screen's.
        touch(map, MotionEvent.ACTION_DOWN, 10, 10);
        // A 5000 px drag overshoots in any case, so the bounds must hold the map back.
        touch(map, MotionEvent.ACTION_MOVE, 10 + 5000, 10 + 5000);
        RectF moved = shown(map);
        assertEquals(0, moved.left, 0.5);
        assertEquals(0, moved.top, 0.5);
        // Far left and up, the right and bottom edges stop at the screen's.
        touch(map, MotionEvent.ACTION_MOVE, 10 - 5000, 10 - 5000);
        touch(map, MotionEvent.ACTION_UP, 10 - 5000, 10 - 5000);
        moved = shown(map);
        assertEquals(w, moved.right, 0.5);
        assertEquals(h, moved.bottom, 0.5);
        assertEquals(zoomed.width(), moved.width(), 0.5);
    }

    /** Where the map's image lies in the view. */
    private static RectF shown(ImageView view) {
        // The drawable's intrinsic bounds, mapped through a copy of the image matrix, give where
        // the image is drawn.
        RectF rect = new RectF(0, 0, view.getDrawable().getIntrinsicWidth(), view.getDrawable().getIntrinsicHeight());
        new Matrix(view.getImageMatrix()).mapRect(rect);
        return rect;
    }

    /** One touch event with one pointer per (x, y) pair. */
    private static void touch(View view, int action, float... xy) {
        // Coordinates are read in (x, y) pairs; a trailing odd value is ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down and event time are both now; no meta state, button state or flags, and a precision
        // of 1 on both axes.
        MotionEvent event = MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once it has been dispatched.
        event.recycle();
    }
}

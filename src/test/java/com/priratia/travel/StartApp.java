package com.priratia.travel;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): runs the app from its launcher under Robolectric, follows the
 * screens it opens and prints each one with its visible texts; a picture of each goes to
 * target/screens. -Dclicks=a,b taps the views with those id names, in turn, when no new screen
 * comes. Not part of the test run: it runs by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String[] clicks = System.getProperty("clicks", "").split(",");
        int next = 0;
        int shown = 0;
        // The device's storage: 8 GB, 4 GB of it free (StatFs has none unless told).
        String storage = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath();
        ShadowStatFs.registerStats(storage, 2 << 20, 1 << 20, 1 << 20);
        AppDriver driver = AppDriver.launch();
        show(driver.current, ++shown);
        long quietSince = System.currentTimeMillis();
        while (true) {
            if (driver.follow()) {
                show(driver.current, ++shown);
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince < 2000) {
                Thread.sleep(50);
            } else if (next < clicks.length && !clicks[next].isEmpty()) {
                System.out.println("tap " + clicks[next]);
                driver.click(clicks[next++]);
                driver.follow();
                show(driver.current, ++shown);
                quietSince = System.currentTimeMillis();
            } else {
                break;
            }
        }
    }

    private static void show(Activity activity, int n) throws Exception {
        System.out.println("== screen " + n + ": " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        texts(root, "   ");
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (picture: " + file + ")");
        }
    }

    private static void texts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), indent);
            }
        }
    }
}

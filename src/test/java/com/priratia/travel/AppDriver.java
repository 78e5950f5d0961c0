package com.priratia.travel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.priratia.travel.Engine.NativeInteraction.EngineNative;
import com.priratia.travel.global.MainActivity;
import com.priratia.travel.payment.Payment;
import com.priratia.travel.payment.PaymentFactory;
import com.priratia.travel.payment.PaymentType;
import com.testin.agent.report.CrashHandler2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Drives the app under Robolectric as a person does: starts it from the launcher, opens each
 * screen the app starts, and taps views by their resource names.
 */
public class AppDriver {
    public Activity current;
    /** The screens opened, the one in front first. */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** The request code each screen was started with, for the result it gives back. */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();

    private static final Thread.UncaughtExceptionHandler VM_HANDLER =
            Thread.getDefaultUncaughtExceptionHandler();

    /**
     * Starts the app from global.MainActivity as a new process does: what a process holds once
     * (the start-up flag, the engine's Java side, the crash handler, the payments made for its
     * screens) starts afresh.
     */
    public static AppDriver launch() throws Exception {
        reset(LauchActivity.class, "mStartNavi", false);
        reset(EngineNative.class, "mEngineNative", null);
        reset(CrashHandler2.class, "instance", null);
        reset(PaymentFactory.class, "payments", new HashMap<PaymentType, Payment>());
        Thread.setDefaultUncaughtExceptionHandler(VM_HANDLER);
        AppDriver driver = new AppDriver();
        driver.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        return driver;
    }

    private static void reset(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Creates, starts and resumes the screen that the intent names (an alias: its target). */
    public Activity open(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        String name = component.getClassName();
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(component, 0);
            if (info.targetActivity != null) {
                name = info.targetActivity;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not in the manifest: opened by its class name
        }
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.push(screen);
        current = screen.get();
        return current;
    }

    /**
     * Takes the screens that have finished off the front, as the system does, and resumes the one
     * that comes to the front.
     */
    public Activity closeFinished() {
        idle();
        while (screens.size() > 1 && screens.peek().get().isFinishing()) {
            Activity done = screens.pop().pause().stop().destroy().get();
            Integer requestCode = requestCodes.remove(done);
            if (requestCode != null && requestCode >= 0) {
                shadowOf(screens.peek().get()).internalCallDispatchActivityResult(null, requestCode,
                        shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
        }
        current = screens.peek().pause().resume().get();
        idle();
        return current;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Delivers what is due on the main thread and opens the next screen started, if any. */
    public boolean follow() throws Exception {
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return false;
        }
        ShadowActivity.IntentForResult started = shadowOf(current).getNextStartedActivityForResult();
        Deque<ActivityController<? extends Activity>> cleared = clearedBy(next);
        open(next);
        if (started != null && started.intent == next) {
            requestCodes.put(current, started.requestCode);
        }
        for (ActivityController<? extends Activity> screen : cleared) {
            screens.remove(screen);
            screen.pause().stop().destroy();
        }
        idle();
        return true;
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, a screen of the started kind that is open goes, with the
     * screens above it, as the system finishes them for a standard launch mode (the front one
     * first); none without the flag or such a screen.
     */
    private Deque<ActivityController<? extends Activity>> clearedBy(Intent next) {
        Deque<ActivityController<? extends Activity>> cleared = new ArrayDeque<>();
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) {
            return cleared;
        }
        for (ActivityController<? extends Activity> screen : screens) {
            cleared.add(screen);
            if (screen.get().getClass().getName().equals(next.getComponent().getClassName())) {
                return cleared;
            }
        }
        return new ArrayDeque<>();
    }

    /**
     * Follows the screens the app opens until one of the given type is in front; worker threads
     * get up to the given time.
     */
    public <T extends Activity> T waitFor(Class<T> type, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!type.isInstance(current)) {
            if (!follow()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("no " + type.getSimpleName() + "; in front: " + current);
                }
                Thread.sleep(50);
            }
        }
        return type.cast(current);
    }

    public View view(String idName) {
        return current.findViewById(MResource.getId(current, idName));
    }

    /** Taps the view with that id name on the screen in front. */
    public void click(String idName) {
        view(idName).performClick();
        idle();
    }
}

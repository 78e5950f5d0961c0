/*
 * Starts the native engine under Robolectric with a new temporary directory as both its asset and
 * storage path, then checks that the start-up listener receives 8193 as its first argument once
 * the main looper is idled. It then checks that switching to a region name with no downloaded data
 * leaves no database loaded. The listener must be set on the shared callback and
 * EngineNative.Create must get that same callback before PIF_Navi_Start runs.
 */
package com.priratia.travel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.priratia.travel.Engine.Interface.IF_SysDirector;
import com.priratia.travel.Engine.Interface.Type.PIF_EnvironmentVariables;
import com.priratia.travel.Engine.NativeInteraction.EngineNative;
import com.priratia.travel.base.MapNatvieCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EngineStartTest {

    @Test
    public void startReachesTheCallbackAndAnUnknownRegionStaysUnloaded() throws Exception {
        // A one-element array lets the anonymous listener write the value it receives; it stays 0
        // if the listener never fires.
        final long[] started = {0};
        MapNatvieCallback callback = MapNatvieCallback.getInstance();
        callback.setOnStartUpListener(new MapNatvieCallback.OnStartUpListener() {
            @Override
            public void onStartUp(long uiEventId, long arg2) {
                started[0] = uiEventId;
            }
        });
        EngineNative.Create(RuntimeEnvironment.getApplication(), callback);

        File storage = Files.createTempDirectory("engine").toFile();
        PIF_EnvironmentVariables env = new PIF_EnvironmentVariables();
        env.engine_assets_path = storage.getPath();
        env.main_storage_path = storage.getPath();
        IF_SysDirector.INSTANCE.PIF_Navi_Start(480, 900, env);
        // The assert follows idling the main looper, so a callback posted there has already run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8193L, started[0]);

        IF_SysDirector.INSTANCE.PIF_SwitchBDB("never-downloaded");
        assertEquals(0, IF_SysDirector.INSTANCE.PIF_GetIsLoadDB());
    }
}

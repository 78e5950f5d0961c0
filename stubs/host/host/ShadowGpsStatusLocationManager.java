/*
 * Stand-in for the device's GPS status service, for the JVM host only. The app targets SDK 16,
 * where LocationManager accepts GpsStatus listeners; Robolectric's LocationManager refuses them
 * on every SDK above 30 whatever the target. This shadow keeps them, as such a device does.
 * Registered in robolectric.properties.
 */
package host;

import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.HashSet;
import java.util.Set;

@Implements(LocationManager.class)
public class ShadowGpsStatusLocationManager extends ShadowLocationManager {
    private final Set<GpsStatus.Listener> listeners = new HashSet<>();

    @Implementation
    @Override
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        listeners.add(listener);
        return true;
    }

    @Implementation
    @Override
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
        listeners.remove(listener);
    }
}

// Stand-in for Urban Airship location (com.urbanairship.android:urbanairship-location 14.x), which no registry here serves: keeps its settings and listeners; no location source here, so no update is delivered.
package com.urbanairship.location;

import android.location.Location;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AirshipLocationManager {

    private static final AirshipLocationManager INSTANCE = new AirshipLocationManager();

    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean locationUpdatesEnabled;
    private volatile boolean backgroundLocationAllowed;

    public static AirshipLocationManager shared() {
        return INSTANCE;
    }

    public void setLocationUpdatesEnabled(boolean enabled) {
        locationUpdatesEnabled = enabled;
    }

    public boolean isBackgroundLocationAllowed() {
        return backgroundLocationAllowed;
    }

    public void setBackgroundLocationAllowed(boolean allowed) {
        backgroundLocationAllowed = allowed;
    }

    public void addLocationListener(LocationListener listener) {
        listeners.add(listener);
    }

    public interface LocationListener {
        void onLocationChanged(Location location);
    }
}

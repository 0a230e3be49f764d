package com.ralrelix.sdk.location4;

import com.ralrelix.sdk.common.ListenerList;
import com.ralrelix.sdk.locationapi.LocationFix;
import com.ralrelix.sdk.locationapi.LocationListener2;

/**
 * Keeps the latest location fix and pushes each new one to registered listeners.
 */
public class LocationHolder implements com.ralrelix.sdk.locationapi.LocationHolderInterface {

    public LocationFix location;
    public ListenerList<LocationListener2> listeners = new ListenerList<>();

    @Override
    public void addListener(LocationListener2 listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized LocationFix getLocation() {
        return location;
    }

    @Override
    public void setLocation(LocationFix location) {
        this.location = location;

        // Listeners are notified on the caller's thread, even when the location is unchanged or
        // null.
        for (LocationListener2 listener : listeners) {
            listener.onLocationChanged(location);
        }
    }
}

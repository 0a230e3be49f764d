/*
 * Keeps the most recent location fix and hands each new fix to every registered LocationListener2.
 */
package com.ralrelix.sdk.location4;

import com.ralrelix.sdk.listeners.WeakObserverList;
import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.location.LocationListener2;

public class LocationHolder implements com.ralrelix.sdk.location.LocationHolderInterface {

    public LocationFix location;
    public WeakObserverList<LocationListener2> listeners = new WeakObserverList<>();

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
        // The stored fix is replaced before listeners are told, so a listener calling getLocation
        // sees the new value.
        this.location = location;

        for (LocationListener2 listener : listeners) {
            // A null location is stored and forwarded to listeners as is.
            listener.addFix(location);
        }
    }
}

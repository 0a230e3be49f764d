/*
 * Watches the device's location mode for the registered listeners. A broadcast receiver is created
 * and registered only when the first listener arrives. It is unregistered and dropped when the
 * list empties, so nothing listens while no one cares. On each mode-change broadcast the receiver
 * reads the current LOCATION_MODE setting and passes both the raw mode and an enabled flag to
 * every listener.
 */
package com.ralrelix.sdk.location;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.provider.Settings;

import com.ralrelix.internal.receiver.GimbalBroadcastReceiver;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.WeakObserverList;
import com.ralrelix.sdk.logging.Logger2;

import java.util.Iterator;

public class LocationModeMonitor extends WeakObserverList<LocationModeListener> {
    public static final Logger2 LOGGER = new Logger2(LocationModeMonitor.class.getName());
    public CommunicationQueue callbacks;
    public GimbalBroadcastReceiver receiver;
    public Context context;

    public LocationModeMonitor(CommunicationQueue callbacks, Context context) {
        this.callbacks = callbacks;
        this.context = context;
    }

    /**
     * Each time the list goes from empty to non-empty, a fresh receiver is built, so
     * add/remove/add cycles never reuse an unregistered receiver.
     */
    @Override
    public void onFirstListener() {
        receiver = new LocationModeReceiver(callbacks, context);
        receiver.register();
    }

    @Override
    public void onListenersEmpty() {
        // The null check covers the list emptying before any receiver was created.
        if(receiver != null)
            receiver.unregister();
        receiver = null;
    }



    /**
     * This inner class is non-static, so it can walk the enclosing monitor's listener list through
     * LocationModeMonitor.this.
     */
    public class LocationModeReceiver extends GimbalBroadcastReceiver {
        public LocationModeReceiver(CommunicationQueue communicationQueue, Context context) {
            super(communicationQueue, context, new IntentFilter(LocationManager.MODE_CHANGED_ACTION));
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored even if they reach this receiver.
            if (LocationManager.MODE_CHANGED_ACTION.equals(intent.getAction())) {
                final Integer currentMode = getLocationMode();
                // A readable mode of 0 (LOCATION_MODE_OFF) gives false and any other mode gives
                // true. An unreadable setting gives null for both values, so listeners must handle
                // null.
                Boolean enabled = currentMode != null ? currentMode != Settings.Secure.LOCATION_MODE_OFF : null;
                Iterator<LocationModeListener> iterator = LocationModeMonitor.this.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onLocationModeChanged(currentMode, enabled);
                }
            }
        }
    }

    /**
     * Returns null instead of throwing when the setting is missing, after logging a warning.
     */
    public Integer getLocationMode() {
        try {
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            LOGGER.logger.warn("Couldn't get setting for LOCATION_MODE", new Object[]{e});
            return null;
        }
    }

}

package com.ralrelix.sdk.establishedupload;

import com.ralrelix.location.established.Location;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.EventStore;
import com.ralrelix.sdk.logging.Logger2;

/**
 * The established locations kept on the device; ready while the app has them switched on.
 */
public class LocationCache {
    public static final Logger2 errorLog = new Logger2(LocationCache.class.getName());

    public final EventStore<String, Location> store;
    public final CommunicationQueue settings;

    public LocationCache(EventStore<String, Location> store, CommunicationQueue settings) {
        this.store = store;
        this.settings = settings;
    }

    public boolean isReady() {
        return settings.isEstablishedLocationsEnabled();
    }
}

package com.ralrelix.sdk.place;

import com.ralrelix.sdk.storage.PlaceStore;

/**
 * Where the SDK keeps its places; set up when the SDK starts.
 */
public class PlaceManager {
    public static PlaceManager instance;

    public final PlaceStore placeStore;

    public PlaceManager(PlaceStore placeStore) {
        this.placeStore = placeStore;
    }

    public static PlaceManager getInstance() {
        return instance;
    }
}

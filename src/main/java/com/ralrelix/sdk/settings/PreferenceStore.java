package com.ralrelix.sdk.settings;

import android.content.SharedPreferences;

import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.sdk.listeners.PreferenceHolder;

/**
 * Which places the device is at: for each, the arrival that began the visit.
 */
public class PreferenceStore extends PreferenceHolder {
    public PreferenceStore(SharedPreferences preferences) {
        super(preferences);
    }

    public InternalPlaceEvent getArrival(String placeUuid) {
        return getObject(placeUuid, InternalPlaceEvent.class, null);
    }

    public void putArrival(String placeUuid, InternalPlaceEvent arrival) {
        put(placeUuid, arrival);
    }

    public void removeArrival(String placeUuid) {
        put(placeUuid, null);
    }
}

/*
 * Persists tracker state in a PreferenceHolder under fixed keys: QUEUE holds pending fixes, while
 * ACTIVE_VISIT and ACTIVE_TRIP hold the ongoing visit and trip. Both getters pass null as the
 * default, so a missing entry reads as null.
 */
package com.ralrelix.sdk.establishedupload;

import com.ralrelix.location.established.ActiveTrip;
import com.ralrelix.location.established.ActiveVisit;
import com.ralrelix.location.established.Fix;
import com.ralrelix.sdk.listeners.PreferenceHolder;

import java.io.IOException;
import java.util.List;

public class ActiveState {

    public PreferenceHolder store;

    public ActiveState(PreferenceHolder store) {

        this.store = store;
    }

    /**
     * Copies the list into an array in the same order, matching the Fix[] type that VisitTracker
     * reads back.
     */
    public void saveQueue(List<Fix> fixes) throws IOException {

        Fix[] fixArray = new Fix[fixes.size()];

        for (int i = 0; i < fixes.size(); i++) {
            fixArray[i] = fixes.get(i);
        }

        store.put("QUEUE", fixArray);
    }

    public ActiveVisit getActiveVisit() {
        return store.getObject("ACTIVE_VISIT", ActiveVisit.class, null);
    }

    public ActiveTrip getActiveTrip() {
        return store.getObject("ACTIVE_TRIP", ActiveTrip.class, null);
    }
}

/*
 * Persists the set of requested geofence UUIDs as a string array under the fixed key
 * requested_geofence_uuids. Reads and writes both go through one UuidArrayPreference bound to the
 * given SharedPreferences.
 */
package com.ralrelix.sdk.geofence;

import android.content.SharedPreferences;

import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.persistence.TypedPreference;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;

/**
 * Persists reqeusted geofence UUIDs in a {@link SharedPreferences} object
 */
public class GeofenceUuidStore {

    public static final Logger2 logger = new Logger2(GeofenceUuidStore.class.getName());

    public SharedPreferences preferences;
    public UuidArrayPreference uuidPreference;

    public GeofenceUuidStore(SharedPreferences preferences) {
        this.preferences = preferences;
        // Must follow the preferences assignment, because the inner preference passes the outer
        // field to its superclass when constructed.
        this.uuidPreference = new UuidArrayPreference();
    }

    public Set<String> getUuids() {
        String[] uuids = (String[]) uuidPreference.read("requested_geofence_uuids");

        // NonNullStringSet drops any nulls in the stored array, and nothing stored gives an empty
        // set.
        Set<String> set = new NonNullStringSet();
        if(uuids != null) Collections.addAll(set, uuids);

        return set;
    }

    public final void saveUuids(Set<String> uuids) {
        try {
            uuidPreference.write(uuids.toArray(new String[0]));
        } catch (IOException e) {
            // A write failure is only logged, so the caller is not told that the set was not
            // saved.
            logger.logger.warn("Could not persist set of geofence UUIDs", new Object[] { e });
        }
    }

    public class UuidArrayPreference extends TypedPreference {

        public UuidArrayPreference() {
            super(preferences, String[].class);
        }

        @Override
        public String getKey(Object value) {
            return "requested_geofence_uuids";
        }
    }
}
